/*
 * Binds a phone-verification layout to two models: a BindPhoneData whose phone and code
 * ObservableFields feed two text views, and a BindPhoneView whose methods back three click
 * listeners. Setters and field-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes the flags, clears them under the lock and refreshes only the
 * views whose bits are set. The bits are 0x1 phone, 0x2 code, 0x4 item model, 0x8 view model and
 * 0x10 full refresh, so masks 0x15, 0x16 and 0x18 select the phone views, the code views and the
 * listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

import d.f.a.e.k.bind.BindPhoneData;
import d.f.a.e.k.bind.BindPhoneView;

public class PhoneLoginBinding extends EditBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ImageView mboundView1;
    public final LinearLayout mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView5;
    public final Button mboundView6;
    public OnClickListenerImpl mValueToBindCommandAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mValueToBindCommandAndroidViewViewOnClickListener2;
    public OnClickListenerImpl1 mValueToBindCommandAndroidViewViewOnClickListener1;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true before the first pass;
     * the constructor's invalidateAll then replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Views that carry only an id, not a binding tag, get fixed slots 7 to 9 in the array
        // built by mapBindings; the tagged views take slots 0 to 6, filling the ten slots the
        // public constructor asks for.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_state_bar, 7);
        sViewsWithIds.put(R.id.et_phone, 8);
        sViewsWithIds.put(R.id.et_code, 9);
    }
    public final LinearLayout mboundView0;

    public PhoneLoginBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated root and returns the ten view slots, which the private
        // constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PhoneLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observable slot 0 for the phone field and slot 1 for
        // the code field, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
        , (Button) bindings[4]
        , (EditText) bindings[9]
        , (EditText) bindings[8]
        , (View) bindings[7]
        );
        this.btnConfirm.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (Button) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root under the data-binding id so the root view leads back to
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies inside all three masks executeBindings tests (0x15, 0x16, 0x18), so
                // the next pass refreshes both text views and all listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setItemModel(BindPhoneData itemModel) {
        this.itemModel = itemModel;
        synchronized(this) {
            // Bit 0x4 is inside 0x15 and 0x16 but not 0x18, so a new item model re-registers and
            // redraws both text views while leaving the click listeners untouched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange for slot 1. Only fieldId 0, which an ObservableField reports
     * when its value is set, marks bit 0x2 and returns true to ask for a rebind.
     */
    public final boolean onChangeItemModelCode(ObservableField<String> ItemModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for slot 0, marking bit 0x1 so that only the phone text view is refreshed.
     */
    public final boolean onChangeItemModelPhone(ObservableField<String> ItemModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BindPhoneView viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 only meets mask 0x18, so changing the view model rebinds the three listeners
            // and leaves the text views alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for phone, 1 for code; any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemModelPhone(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeItemModelCode(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemModelPhoneGet = null;
        ObservableField<String> itemModelPhone = null;
        boolean itemModelCodeEmpty = false;
        int itemModelCodeEmptyViewGONEViewVISIBLE = 0;
        int itemModelPhoneEmptyViewGONEViewVISIBLE = 0;
        boolean itemModelPhoneEmpty = false;
        ObservableField<String> itemModelCode = null;
        BindPhoneView viewModel = this.viewModel;
        String itemModelCodeGet = null;
        BindPhoneData itemModel = this.itemModel;
        OnClickListenerImpl viewModelBindPhoneListener = null;
        OnClickListenerImpl1 viewModelOutActListener = null;
        OnClickListenerImpl2 viewModelSendCodeListener = null;

        // 0x17 is the union of the phone and code masks, so a change that sets only 0x8 (view
        // model) skips this block.
        if ((dirtyFlags & 0x17L) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.phone
                            itemModelPhone = itemModel.phone;
                        }
                        // Points slot 0 at the current phone field, or at null when there is no
                        // model, so later sets on it reach onChangeItemModelPhone.
                        updateRegistration(0, itemModelPhone);

                        // A null model, null field or null value all leave itemModelPhoneGet null,
                        // which hides the phone text view with View.GONE; any non-null string,
                        // even an empty one, keeps it VISIBLE.
                        if (itemModelPhone != null) {
                            // read itemModel.phone.get()
                            itemModelPhoneGet = itemModelPhone.get();
                        }

                        // read itemModel.phone.get() == null
                        itemModelPhoneEmpty = (itemModelPhoneGet) == (null);
                    if((dirtyFlags & 0x15L) != 0) {
                        if(itemModelPhoneEmpty) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                        // read itemModel.phone.get() == null ? View.GONE : View.VISIBLE
                        itemModelPhoneEmptyViewGONEViewVISIBLE = ((itemModelPhoneEmpty) ? (View.GONE) : (View.VISIBLE));
                }

                if ((dirtyFlags & 0x16L) != 0) {

                        if (itemModel != null) {
                            // read itemModel.code
                            itemModelCode = itemModel.code;
                        }
                        // Same registration for the code field in slot 1; as with the phone, a
                        // null code value hides its text view.
                        updateRegistration(1, itemModelCode);

                        if (itemModelCode != null) {
                            // read itemModel.code.get()
                            itemModelCodeGet = itemModelCode.get();
                        }

                        // read itemModel.code.get() == null
                        itemModelCodeEmpty = (itemModelCodeGet) == (null);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(itemModelCodeEmpty) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        // read itemModel.code.get() == null ? View.GONE : View.VISIBLE
                        itemModelCodeEmptyViewGONEViewVISIBLE = ((itemModelCodeEmpty) ? (View.GONE) : (View.VISIBLE));
                }
        }
        // Each listener object is created once and reused, and each pass only points its value at
        // the current view model. With a null view model this block is skipped and all three
        // locals stay null.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelBindPhoneListener = mValueToBindCommandAndroidViewViewOnClickListener;
                if (viewModelBindPhoneListener == null) {
                    viewModelBindPhoneListener = new OnClickListenerImpl();
                    mValueToBindCommandAndroidViewViewOnClickListener = viewModelBindPhoneListener;
                }
                viewModelBindPhoneListener.value = viewModel;
                viewModelSendCodeListener = mValueToBindCommandAndroidViewViewOnClickListener2;
                if (viewModelSendCodeListener == null) {
                    viewModelSendCodeListener = new OnClickListenerImpl2();
                    mValueToBindCommandAndroidViewViewOnClickListener2 = viewModelSendCodeListener;
                }
                viewModelSendCodeListener.value = viewModel;
                viewModelOutActListener = mValueToBindCommandAndroidViewViewOnClickListener1;
                if (viewModelOutActListener == null) {
                    viewModelOutActListener = new OnClickListenerImpl1();
                    mValueToBindCommandAndroidViewViewOnClickListener1 = viewModelOutActListener;
                }
                viewModelOutActListener.value = viewModel;
        }

        // Also runs when the view model is null, and then passes null listeners to
        // CommonUtils.setClickListener. btnConfirm gets sendCode, mboundView1 and mboundView2 get
        // outAct, and mboundView6 gets bindPhone.
        if ((dirtyFlags & 0x18L) != 0) {
            CommonUtils.setClickListener(this.btnConfirm, viewModelSendCodeListener);
            CommonUtils.setClickListener(this.mboundView1, viewModelOutActListener);
            CommonUtils.setClickListener(this.mboundView2, viewModelOutActListener);
            CommonUtils.setClickListener(this.mboundView6, viewModelBindPhoneListener);
        }
        // Example: after a phone value is set the flags are 0x1, which meets 0x15 but neither 0x16
        // nor 0x18, so only mboundView3's text and visibility change.
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemModelPhoneGet);
            this.mboundView3.setVisibility(itemModelPhoneEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemModelCodeGet);
            this.mboundView5.setVisibility(itemModelCodeEmptyViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * Forwards the click to value.outAct; executeBindings sets value to a non-null view model
         * before attaching the listener.
         */
        public BindPhoneView value;
        @Override
        public void onClick(View arg0) { value.outAct(arg0); }
    }
    /**
     * Forwards to value.sendCode; attached to btnConfirm.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        public BindPhoneView value;
        @Override
        public void onClick(View arg0) { value.sendCode(arg0); }
    }
    /**
     * Forwards to value.bindPhone; attached to mboundView6.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        public BindPhoneView value;
        @Override
        public void onClick(View arg0) { value.bindPhone(arg0); }
    }
}
