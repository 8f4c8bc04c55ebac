/*
 * Binds a login screen layout to a LoginView, a BindPhoneState and two objects passed on to an
 * included toolbar layout. Each setter stores its object in an inherited field, marks a bit in
 * mDirtyFlags and requests a rebind, and the state's observable fields mark their own bits through
 * onFieldChange. executeBindings then snapshots and clears the bits and updates only the views
 * whose masks match: click listeners, visibilities driven by the login type and the agreed flag,
 * and the phone and code texts. Two fixed callbacks route taps back through onItemClick, and the
 * toolbar binding is invalidated and executed together with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.ui.click.OnItemClickListener;
import d.f.a.e.k.login.LoginView;
import d.f.a.e.k.bind.BindPhoneState;
import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

/**
 * Bits of mDirtyFlags: 0x1 login type, 0x2 toolbar, 0x4 agreed flag, 0x8 phone, 0x10 code, 0x20
 * LoginView, 0x40 presenter, 0x80 state, 0x100 toolbar view model, 0x200 full invalidation. Each
 * mask in executeBindings is an OR of these; for example, 0x281 means full invalidation, a new
 * state, or a login type change.
 */
public class LoginBinding extends PdfToolBinding implements OnItemClickListener.ItemClickCallback {
    
    /**
     * Sized for the 23 slots that mapBindings fills; the include data built with it places the
     * toolbar layout at slot 17, which the constructor casts to ContentBinding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(23);
    /**
     * Built together with sIncludes so the included toolbar is mapped; the static block then adds
     * more entries to this map.
     */
    public static final SparseIntArray sViewsWithIds = d.d.a.a.BindingIdTables.withIncludes(sIncludes, 1, new String[]{"layout_activity_tool_bar"},
            new int[]{17}, new int[]{R.layout.layout_activity_tool_bar});
    /**
     * The listener objects are created lazily in executeBindings and reused on later rebinds; only
     * their value field changes when the LoginView does.
     */
    public SendCodeListenerImpl mSendCodeListener;
    public PhoneLoginListenerImpl mPhoneLoginListener;
    public WxLoginListenerImpl mWxLoginListener;
    public LoginListenerImpl mLoginListener;
    public final ScrollView scrollRoot;
    public final LinearLayout tabLayout;
    public final TextView tvCode;
    public final TextView tvGetCode;
    public final TextView loginButton;
    public final LinearLayout tvMark;
    public final TextView passwordLabel;
    /**
     * Slot 12, the login button, under the name this class's bindings give it. It hides the
     * terms CheckBox that PdfToolBinding keeps under the same name (slot 22), which the screen reads.
     */
    public final TextView checkbox;
    public final TextView etCode;
    public final TextView etPhone;
    public final TextView fileName;
    public final android.widget.ImageView icon;
    public final android.widget.ImageView pattern;
    public final LinearLayout size;
    public final LinearLayout spinner;
    public final app.ui.binding.ContentBinding toolbar;
    /**
     * mCallback1 carries source id 1 and goes on tvGetCode; mCallback2 carries source id 2 and
     * goes on loginButton. Both lead back to onItemClick.
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    static {
        // Slots 18 to 22 carry no binding tag, so mapBindings finds them by these ids; slot 22 is
        // the CheckBox handed to the superclass.
        sViewsWithIds.put(R.id.tvHintTip, 18);
        sViewsWithIds.put(R.id.et_phone, 19);
        sViewsWithIds.put(R.id.et_code, 20);
        sViewsWithIds.put(R.id.tv_login_type_label, 21);
        sViewsWithIds.put(R.id.checkbox, 22);
    }
    
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into a 23-element array, one entry per slot, which the private
        // constructor then casts entry by entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching the five cases in onFieldChange. Slot
        // 12 goes up as a TextView and is cast again below as checkbox, while slot 22 goes up as
        // the CheckBox.
        super(bindingComponent, root, 5
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.CheckBox) bindings[22]
            , (app.ui.binding.ContentBinding) bindings[17]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            );
        this.checkbox = (android.widget.TextView) bindings[12];
        this.etCode = (android.widget.TextView) bindings[11];
        this.etPhone = (android.widget.TextView) bindings[13];
        this.fileName = (android.widget.TextView) bindings[5];
        this.icon = (android.widget.ImageView) bindings[6];
        this.pattern = (android.widget.ImageView) bindings[14];
        this.size = (android.widget.LinearLayout) bindings[7];
        this.spinner = (android.widget.LinearLayout) bindings[2];
        this.toolbar = (app.ui.binding.ContentBinding) bindings[17];
        // Clears the tag each tagged view carried so that mapBindings could locate it.
        this.cancelButton.setTag(null);
        this.checkbox.setTag(null);
        this.etCode.setTag(null);
        this.etPhone.setTag(null);
        this.fileName.setTag(null);
        this.fileSizeText.setTag(null);
        this.icon.setTag(null);
        this.pattern.setTag(null);
        this.size.setTag(null);
        this.spinner.setTag(null);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.tabLayout = (android.widget.LinearLayout) bindings[1];
        this.tabLayout.setTag(null);
        this.tvCode = (android.widget.TextView) bindings[10];
        this.tvCode.setTag(null);
        this.tvGetCode = (android.widget.TextView) bindings[15];
        this.tvGetCode.setTag(null);
        this.loginButton = (android.widget.TextView) bindings[16];
        this.loginButton.setTag(null);
        this.tvMark = (android.widget.LinearLayout) bindings[4];
        this.tvMark.setTag(null);
        this.passwordLabel = (android.widget.TextView) bindings[8];
        this.passwordLabel.setTag(null);
        // Registers this binding on the root so that DataBindingUtil.getBinding(root) returns it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new OnItemClickListener(this, 1);
        mCallback2 = new OnItemClickListener(this, 2);
        // Replaces the all-ones initial flags with the single full-invalidation bit, invalidates
        // the toolbar binding too, and schedules the first executeBindings.
        invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means that changes arriving while views are being
        // updated set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginView viewModel = toolViewModel;
        AudioBaseView presenter = pdfItem;
        BindPhoneState state = toolConfig;
        BaseViewModel includedViewModel = pdfSource;
        PhoneLoginListenerImpl phoneLoginListener;
        WxLoginListenerImpl wxLoginListener;
        LoginListenerImpl loginListener;
        SendCodeListenerImpl sendCodeListener;

        // Listeners are built only when a LoginView is present and either it changed or everything
        // was invalidated; otherwise the locals stay null. For example, after bindBaseView(null)
        // the flags hold 0x20, viewModel is null, and null is passed for every listener below.
        if ((dirtyFlags & 0x220L) != 0 && viewModel != null) {
            phoneLoginListener = mPhoneLoginListener;
            if (phoneLoginListener == null) {
                phoneLoginListener = new PhoneLoginListenerImpl();
                mPhoneLoginListener = phoneLoginListener;
            }
            // One instance per listener type is kept and only retargeted, so the same object stays
            // attached across rebinds.
            phoneLoginListener.value = viewModel;
            wxLoginListener = mWxLoginListener;
            if (wxLoginListener == null) {
                wxLoginListener = new WxLoginListenerImpl();
                mWxLoginListener = wxLoginListener;
            }
            wxLoginListener.value = viewModel;
            loginListener = mLoginListener;
            if (loginListener == null) {
                loginListener = new LoginListenerImpl();
                mLoginListener = loginListener;
            }
            loginListener.value = viewModel;
            sendCodeListener = mSendCodeListener;
            if (sendCodeListener == null) {
                sendCodeListener = new SendCodeListenerImpl();
                mSendCodeListener = sendCodeListener;
            }
            sendCodeListener.value = viewModel;
        } else {
            phoneLoginListener = null;
            wxLoginListener = null;
            loginListener = null;
            sendCodeListener = null;
        }

        int typeTwoVisibility;
        int agreedVisibility;
        String phone;
        int codeVisibility;
        int phoneVisibility;
        int notAgreedVisibility;
        int typeOneVisibility;
        String code;
        // The state-derived values are recomputed only when the state, one of its four
        // observables, or everything is dirty (0x29d). Skipped values default to 0 or null, but
        // each one is applied only under the same mask that computes it.
        if ((dirtyFlags & 0x29dL) != 0) {
            if ((dirtyFlags & 0x281L) != 0) {
                ObservableField<Integer> loginType = null;
                if (state != null) {
                    // The login type is read from the state's countdown field.
                    loginType = state.countdown;
                }
                // Registering slot 0 makes later changes to this field call onChangeLoginType,
                // which sets bit 0x1; passing null drops any earlier registration.
                updateRegistration(0, loginType);
                // safeUnbox turns a missing value into 0, so a null state or field hides both
                // groups. With value 1, etPhone and fileSizeText show while etCode and fileName go
                // INVISIBLE (keeping their space); value 2 does the reverse; any other value hides
                // all four.
                int loginTypeValue = ViewDataBinding.safeUnbox(loginType != null ? loginType.get() : null);
                boolean isTypeOne = loginTypeValue == 1;
                boolean isTypeTwo = loginTypeValue == 2;
                if ((dirtyFlags & 0x281L) != 0) {
                    dirtyFlags |= isTypeOne ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x281L) != 0) {
                    dirtyFlags |= isTypeTwo ? 0x200000L : 0x100000L;
                }
                typeOneVisibility = isTypeOne ? View.VISIBLE : View.INVISIBLE;
                typeTwoVisibility = isTypeTwo ? View.VISIBLE : View.INVISIBLE;
            } else {
                typeTwoVisibility = 0;
                typeOneVisibility = 0;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                ObservableBoolean agreed = null;
                if (state != null) {
                    // The agreed flag comes from the state's sending field and is observed in slot
                    // 2.
                    agreed = state.sending;
                }
                updateRegistration(2, agreed);
                boolean agreedValue = false;
                if (agreed != null) {
                    agreedValue = agreed.get();
                }
                if ((dirtyFlags & 0x284L) != 0) {
                    if (agreedValue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    }
                }
                // size and spinner are exclusive: true shows size and removes spinner with GONE,
                // false does the opposite, and a null state counts as false.
                agreedVisibility = agreedValue ? View.VISIBLE : View.GONE;
                notAgreedVisibility = agreedValue ? View.GONE : View.VISIBLE;
            } else {
                notAgreedVisibility = 0;
                agreedVisibility = 0;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                ObservableField<String> phoneField = null;
                if (state != null) {
                    phoneField = state.phone;
                }
                updateRegistration(3, phoneField);
                phone = null;
                if (phoneField != null) {
                    phone = phoneField.get();
                }
                if ((dirtyFlags & 0x288L) != 0) {
                    dirtyFlags |= phone == null ? 0x8000L : 0x4000L;
                }
                // The phone text is observed in slot 3; a null value hides tvCode with INVISIBLE,
                // while an empty string still shows it.
                phoneVisibility = phone == null ? View.INVISIBLE : View.VISIBLE;
            } else {
                phone = null;
                phoneVisibility = 0;
            }
            if ((dirtyFlags & 0x290L) != 0) {
                ObservableField<String> codeField = null;
                if (state != null) {
                    codeField = state.code;
                }
                updateRegistration(4, codeField);
                code = null;
                if (codeField != null) {
                    code = codeField.get();
                }
                if ((dirtyFlags & 0x290L) != 0) {
                    dirtyFlags |= code == null ? 0x800L : 0x400L;
                }
                // The code text in slot 4 follows the same rule for passwordLabel: null hides it,
                // and any other string, the empty one included, shows it.
                codeVisibility = code == null ? View.INVISIBLE : View.VISIBLE;
            } else {
                codeVisibility = 0;
                code = null;
            }
        } else {
            typeOneVisibility = 0;
            notAgreedVisibility = 0;
            phone = null;
            code = null;
            typeTwoVisibility = 0;
            phoneVisibility = 0;
            agreedVisibility = 0;
            codeVisibility = 0;
        }

        // These are attached under the same mask the listeners were built under. icon calls
        // phoneLogin, checkbox calls login, cancelButton calls sendCode, and pattern and tvMark
        // share the wxLogin listener.
        if ((dirtyFlags & 0x220L) != 0) {
            CommonUtils.setClickListener(this.cancelButton, sendCodeListener);
            CommonUtils.setClickListener(this.checkbox, loginListener);
            CommonUtils.setClickListener(this.icon, phoneLoginListener);
            CommonUtils.setClickListener(this.pattern, wxLoginListener);
            CommonUtils.setClickListener(this.tvMark, wxLoginListener);
        }
        // The presenter and the toolbar view model are forwarded to the included binding, each
        // only when its own bit or full invalidation is set.
        if ((dirtyFlags & 0x240L) != 0) {
            this.toolbar.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.toolbar.setViewModel(includedViewModel);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.etCode.setVisibility(typeTwoVisibility);
            this.etPhone.setVisibility(typeOneVisibility);
            this.fileName.setVisibility(typeTwoVisibility);
            this.fileSizeText.setVisibility(typeOneVisibility);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.size.setVisibility(agreedVisibility);
            this.spinner.setVisibility(notAgreedVisibility);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, phone);
            this.tvCode.setVisibility(phoneVisibility);
        }
        // The two fixed callbacks never change, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            CommonUtils.setClickListener(this.tvGetCode, mCallback1);
            CommonUtils.setClickListener(this.loginButton, mCallback2);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordLabel, code);
            this.passwordLabel.setVisibility(codeVisibility);
        }
        // Runs the toolbar's pending bindings in the same pass, after its presenter and view model
        // were set above.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending work in either this binding or the included toolbar counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x200 is part of every mask in executeBindings, so
                // this one bit makes the next pass refresh every view.
                mDirtyFlags = 0x200L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public void bindBaseView(LoginView ViewModel) {
        // Every setter follows the same order: store the object, set its bit under the lock,
        // notify property observers, then request a rebind that later runs executeBindings. Here
        // the bit is 0x20, which rebuilds the click listeners.
        toolViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void bindPdfItem(AudioBaseView Presenter) {
        // Bit 0x40 only re-forwards the presenter to the toolbar.
        pdfItem = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void bindToolConfig(BindPhoneState State) {
        // Bit 0x80 re-reads and re-registers all four state observables, so replacing the state
        // moves the change listeners from the old fields to the new ones.
        toolConfig = State;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void bindPdfSource(BaseViewModel IncludedViewModel) {
        // Bit 0x100 only re-forwards this object to the toolbar as its view model.
        this.pdfSource = IncludedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for slot 2. Only fieldId 0, a change of the whole observable,
     * sets the bit, and returning true makes the library request a rebind.
     */
    public final boolean onChangeAgreed(androidx.databinding.ObservableBoolean Agreed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePhone(androidx.databinding.ObservableField<java.lang.String> Phone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCode(androidx.databinding.ObservableField<java.lang.String> Code, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 lies inside mask 0x281, so the four type-dependent visibilities are recomputed.
     */
    public final boolean onChangeLoginType(androidx.databinding.ObservableField<java.lang.Integer> LoginType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbar(app.ui.binding.ContentBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the slot number given to updateRegistration: 0 login type, 1 toolbar, 2
        // agreed flag, 3 phone, 4 code. Any other slot reports no change.
        switch (localFieldId) {
            case 0: {
                return onChangeLoginType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            }
            case 1: {
                return onChangeToolbar((app.ui.binding.ContentBinding) object, fieldId);
            }
            case 2: {
                return onChangeAgreed((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 3: {
                return onChangePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Source 2 (loginButton) calls showLoading and source 1 (tvGetCode) calls hideLoading;
        // without a LoginView the tap does nothing.
        switch(sourceId) {
            case 2: {
                LoginView viewModel1 = toolViewModel;
                if (viewModel1 != null) {
                    viewModel1.showLoading();
                }
                break;
            }
            case 1: {
                LoginView viewModel2 = toolViewModel;
                if (viewModel2 != null) {
                    viewModel2.hideLoading();
                }
                break;
            }
        }
    }

    /**
     * Each Impl forwards onClick to one LoginView method, passing the tapped view. executeBindings
     * sets value just before attaching, and it attaches a listener only after setting value to a
     * non-null LoginView.
     */
    public static class SendCodeListenerImpl implements View.OnClickListener {
        public LoginView value;

        @Override
        public void onClick(View view) {
            value.sendCode(view);
        }
    }

    public static class LoginListenerImpl implements View.OnClickListener {
        public LoginView value;

        @Override
        public void onClick(View view) {
            value.login(view);
        }
    }

    public static class WxLoginListenerImpl implements View.OnClickListener {
        public LoginView value;

        @Override
        public void onClick(View view) {
            value.wxLogin(view);
        }
    }

    public static class PhoneLoginListenerImpl implements View.OnClickListener {
        public LoginView value;

        @Override
        public void onClick(View view) {
            value.phoneLogin(view);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
