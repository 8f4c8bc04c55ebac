/*
 * Binds a layout holding a file icon, four text rows and an included toolbar to four view-model
 * variables, and tracks pending work as bits in one dirtyFlags mask. Setters and observable-field
 * callbacks only set bits and request a rebind. executeBindings then takes the mask under the
 * lock, clears it, and updates only the views whose bits are set. The four order text fields are
 * registered as observables under local ids 0, 1, 3 and 4, so their later set() calls return
 * through onFieldChange as bits 0x1, 0x2, 0x8 and 0x10. The two toolbar models are passed on to
 * the included titleBar binding, and the back-home view model drives two reusable click listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.pay.home.BackHomeView;
import app.pay.model.OrderInfoViewModel;

public class FileInfoBinding extends PdfActionBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Nine slots: indices 0 to 6 are tagged views of this layout, 7 is the included toolbar
        // layout and 8 is the title view found by id, which matches the count passed to
        // mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(9);
        VIEWS_WITH_IDS = d.d.a.a.BindingIdTables.withIncludes(INCLUDES, 0,
                new String[]{"layout_activity_tool_bar"},
                new int[]{7},
                new int[]{R.layout.layout_activity_tool_bar});
        VIEWS_WITH_IDS.put(R.id.tv_title, 8);
    }

    /**
     * Bits 0x1, 0x2, 0x8 and 0x10 are the four observable fields, 0x4 is the toolbar, 0x20 to
     * 0x100 are the four variables and 0x200 is a full refresh; every access is guarded by
     * synchronized (this).
     */
    public long dirtyFlags = -1L;
    public final LinearLayout container;
    /**
     * Created on the first bind and then kept, so later binds only change the view model they
     * point at.
     */
    public BackHomeClickListener jBlankListener;
    public OutActClickListener outActListener;

    public final ImageView ivFileIcon;
    public final TextView tvUserId;
    public final TextView tvFieldOne;
    public final TextView tvFieldTwo;
    public final TextView tvFieldThree;
    public final TextView tvFieldFour;

    public FileInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    private FileInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 local observable slots, which match local ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5, (ContentBinding) bindings[7],
                (TextView) bindings[8]);

        container = (LinearLayout) bindings[0];
        container.setTag(null);
        ivFileIcon = (ImageView) bindings[1];
        ivFileIcon.setTag(null);
        tvUserId = (TextView) bindings[2];
        tvUserId.setTag(null);
        tvFieldOne = (TextView) bindings[3];
        tvFieldOne.setTag(null);
        tvFieldTwo = (TextView) bindings[4];
        tvFieldTwo.setTag(null);
        tvFieldThree = (TextView) bindings[5];
        tvFieldThree.setTag(null);
        tvFieldFour = (TextView) bindings[6];
        tvFieldFour.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 appears in every mask in executeBindings, so it alone
            // makes every block run; the included toolbar is invalidated as well.
            dirtyFlags = 0x200L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending while any bit remains or while the included toolbar still has
            // its own pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOrderInfo(OrderInfoViewModel userInfoModel) {
        // The model is stored before the bit is set so the rebind reads the new value. 0x20 is in
        // all four text masks, so every order text row is re-read and its observable is
        // re-registered.
        this.userInfoModel = userInfoModel;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setToolbarView(AudioBaseView toolItemModel) {
        this.toolItemModel = toolItemModel;
        synchronized (this) {
            // 0x40 triggers only the hand-off of this model to the toolbar.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setToolListModel(BaseViewModel toolListModel) {
        this.toolListModel = toolListModel;
        synchronized (this) {
            // 0x80 triggers only setToolListModel on the toolbar.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setBackHomeView(BackHomeView viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x100 retargets both click listeners and touches no text.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by the local id it was registered under; any other id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeField1((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeField2((ObservableField<String>) object, fieldId);
            case 2 :
                return onTitleBarChanged((ContentBinding) object, fieldId);
            case 3 :
                return onChangeField3((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeField4((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeField1(ObservableField<String> field1, int fieldId) {
        // ObservableField reports its changes with field id 0. Only that id marks the bit, and any
        // other id returns false; the four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField2(ObservableField<String> field2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is set here but appears in no mask of executeBindings; toolbar updates run through
     * executeBindingsOn instead.
     */
    public final boolean onTitleBarChanged(ContentBinding TitleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField3(ObservableField<String> field3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeField4(ObservableField<String> field4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // pass sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ObservableField<String> field2 = null;
        OutActClickListener outActListener = null;
        ObservableField<String> field3 = null;
        ObservableField<String> field1 = null;
        OrderInfoViewModel userInfoModel = this.userInfoModel;
        AudioBaseView toolItemModel = this.toolItemModel;
        BaseViewModel toolListModel = this.toolListModel;
        String orderNoField4 = null;
        BackHomeView viewModel = this.viewModel;
        ObservableField<String> field4 = null;
        String orderPriceField2 = null;
        String vipNameField1 = null;
        String userIdField3 = null;
        BackHomeClickListener jBlankListener = null;
        // 0x23b combines the full-refresh bit, the model bit and the four field bits, and leaves
        // out 0x4. For example, if only the order number field changes, dirtyFlags is 0x2. That
        // passes this test and the 0x222 test but fails 0x221, 0x228 and 0x230, so only tvUserId
        // is rewritten.
        if ((dirtyFlags & 0x23bL) != 0) {
            if ((dirtyFlags & 0x221L) != 0) {


                if (userInfoModel != null) {
                    // read userInfoModel.userId
                    field2 = userInfoModel.userId;
                }
                // Registering under id 0 moves the listener to the current field, or unregisters
                // it when field2 is null, so later set() calls on userId mark 0x1.
                updateRegistration(0, field2);


                // With a null model or field the local stays null, and that null is what the text
                // adapter receives.
                if (field2 != null) {
                    // read userInfoModel.userId.get()
                    userIdField3 = field2.get();
                }
            }
            if ((dirtyFlags & 0x222L) != 0) {


                if (userInfoModel != null) {
                    // read userInfoModel.orderNo
                    field1 = userInfoModel.orderNo;
                }
                updateRegistration(1, field1);


                if (field1 != null) {
                    // read userInfoModel.orderNo.get()
                    orderNoField4 = field1.get();
                }
            }
            if ((dirtyFlags & 0x228L) != 0) {


                if (userInfoModel != null) {
                    // read userInfoModel.vipName
                    field3 = userInfoModel.vipName;
                }
                updateRegistration(3, field3);


                if (field3 != null) {
                    // read userInfoModel.vipName.get()
                    vipNameField1 = field3.get();
                }
            }
            if ((dirtyFlags & 0x230L) != 0) {


                if (userInfoModel != null) {
                    // read userInfoModel.orderPrice
                    field4 = userInfoModel.orderPrice;
                }
                updateRegistration(4, field4);


                if (field4 != null) {
                    // read userInfoModel.orderPrice.get()
                    orderPriceField2 = field4.get();
                }
            }
        }
        // Listeners are retargeted only when viewModel is non-null. If it is null, the locals stay
        // null and null is passed to setClickListener for both views, while the cached fields keep
        // their previous target.
        if ((dirtyFlags & 0x300L) != 0) {

            if (viewModel != null) {

                jBlankListener = this.jBlankListener;
                if (jBlankListener == null) {
                    jBlankListener = new BackHomeClickListener();
                    this.jBlankListener = jBlankListener;

                }

                jBlankListener.value = viewModel;

                outActListener = this.outActListener;
                if (outActListener == null) {
                    outActListener = new OutActClickListener();
                    this.outActListener = outActListener;

                }

                outActListener.value = viewModel;
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            this.titleBar.setToolItemModel(toolItemModel);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.titleBar.setToolListModel(toolListModel);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // ivFileIcon leads to outAct and tvFieldFour leads to backHome on the view model.
            CommonUtils.setClickListener(this.ivFileIcon, outActListener);
            CommonUtils.setClickListener(this.tvFieldFour, jBlankListener);
        }
        // The text pairing follows this code: tvUserId shows orderNo, tvFieldOne shows vipName,
        // tvFieldTwo shows orderPrice and tvFieldThree shows userId.
        if ((dirtyFlags & 0x222L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserId, orderNoField4);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldOne, vipNameField1);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldTwo, orderPriceField2);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFieldThree, userIdField3);
        }
        // Runs the included toolbar's own pending bindings, including values just passed on by the
        // blocks above.
        executeBindingsOn(titleBar);
    }

    /**
     * onClick dereferences value, so a click before executeBindings has assigned it throws
     * NullPointerException; the same holds for the class below.
     */
    public static class OutActClickListener implements View.OnClickListener{
        public BackHomeView value;

        @Override
        public void onClick(View arg0) {
            this.value.outAct(arg0);
        }
    }
    public static class BackHomeClickListener implements View.OnClickListener{
        public BackHomeView value;

        @Override
        public void onClick(View arg0) {
            this.value.backHome(arg0);
        }
    }
}
