/*
 * Binds the guidance screen, which has no variables or observables. Construction maps three views
 * and hands the pager and the indicator image to the parent. The only dirty state is the initial
 * full-invalidate bit, which executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

/**
 * Binds activity_guidance: the guide pager and the indicator, with no variables.
 */
public class ActivityGuidanceBinding extends ActivityBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No layouts are included. The pager and the indicator image are found by id at indices 1
        // and 2, and the constructor casts those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vp, 1);
        sViewsWithIds.put(R.id.indicator_image, 2);
    }

    public final RelativeLayout mboundView0;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityGuidanceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityGuidanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ViewPager) bindings[1]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit. It just marks the initial pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to copy onto views, so a pass only clears the flag. After that,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
