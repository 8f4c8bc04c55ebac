/*
 * Binds the web page screen's layout, which only fills the included title bar from two variables.
 * setItem and setBean store a value, set a dirty bit and request a rebind. executeBindings then
 * hands the item and bean to the included binding and runs its pending bindings. The other views
 * are found once by id and passed to the base class for the screen to use directly.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import core.pdf.app.ui.base.view.BaseView;

/**
 * Binds activity_cashier, the web page screen. item and bean go to the included title bar; the web
 * view is added to frameLayout by the screen, and progressBar shows the page's load progress.
 */
public class ActivityCashierBinding extends LoadingBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven binding slots: 0 is the root, 1 the included title bar, and 2-6 the views found by
        // id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_web_container, 2);
        sViewsWithIds.put(R.id.ll_loading_msg, 3);
        sViewsWithIds.put(R.id.pb_web_progress, 4);
        sViewsWithIds.put(R.id.ll_loading, 5);
        sViewsWithIds.put(R.id.tv_loading_msg, 6);
    }

    public final LinearLayout mboundView0;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityCashierBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCashierBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the included title bar, which onFieldChange reports as
        // field 0.
        super(bindingComponent, root, 1
                , (ContentBinding) bindings[1]
                , (FrameLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (ProgressBar) bindings[4]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is in both masks of executeBindings, so after invalidateAll the item and bean
            // are both passed to the include again.
            mDirtyFlags = 0x10L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, because it is run from this binding's
        // executeBindings.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setItem(AudioBaseView item) {
        this.item = item;
        synchronized(this) {
            // Bit 0x2 marks the item and selects the setItem call (mask 0x12).
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setBean(BaseViewModel bean) {
        this.bean = bean;
        synchronized(this) {
            // Bit 0x4 marks the bean and selects the setBean call (mask 0x14).
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setToolbar(BaseView loadingBean) {
        // Stores the value only, with no dirty bit and no rebind request.
        this.loadingBean = loadingBean;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((ContentBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeIncludedBinding(ContentBinding includedBinding, int fieldId) {
        // Only field id 0 sets bit 0x1; any other field id is reported as not handled.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared together under the lock so a later setter call schedules another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioBaseView item = this.item;
        BaseViewModel bean = this.bean;
        if ((dirtyFlags & 0x12L) != 0) {
            includedBinding.setItem(item);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            includedBinding.setBean(bean);
        }
        // Lets the included title bar apply what it was just given in the same pass.
        executeBindingsOn(includedBinding);
    }
}
