/*
 * Binds the about screen's layout to a presenter and a toolbar view model. The constructor maps
 * the inflated views into eleven slots, with slot 1 the included toolbar layout, and hands them to
 * the base binding. setPresenter and setViewModel store their value, set a dirty bit and request a
 * rebind. executeBindings later takes and clears those bits under the lock, wires the text views
 * in slots 7 and 8 to the presenter's onPlayStart and onPlayStop, passes the presenter and view
 * model to the toolbar, and then runs the toolbar's own bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

import app.player.PlayerView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Binds activity_about. The presenter is the toolbar handler and opens the two agreements
 * (onPlayStart, onPlayStop); the view model is the toolbar bean.
 */
public class ActivityAboutBinding extends BaseDataBinding {

    /**
     * Eleven slots with one include: the toolbar layout inside the root (slot 0) is placed in slot
     * 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        // Views reached by id, with their slot; slots 7 and 8 are absent because they are the
        // bound text views, which mapBindings finds through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_1, 2);
        sViewsWithIds.put(R.id.gl_2, 3);
        sViewsWithIds.put(R.id.gl_3, 4);
        sViewsWithIds.put(R.id.gl_4, 5);
        sViewsWithIds.put(R.id.tv_label_1, 6);
        sViewsWithIds.put(R.id.tv_label_4, 9);
        sViewsWithIds.put(R.id.tv_label_5, 10);
    }

    public final ConstraintLayout mboundView0;
    public final TextView mboundView7;
    public final TextView mboundView8;
    /**
     * Kept between passes so each rebind reuses one listener per text view and only swaps the
     * presenter it calls.
     */
    public OnClickListenerImpl mPresenterOnPlayStartAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mPresenterOnPlayStopAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ContentBinding) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (Guideline) bindings[4]
                , (Guideline) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds listeners and bean even before any setter
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 stands for everything and is in both masks of executeBindings; the other
            // bits are 0x1 for a toolbar change, 0x2 for the presenter and 0x4 for the view model.
            mDirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id; callers must use setPresenter and setViewModel.
        return false;
    }

    @Override
    public void setPresenter(PlayerView presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((ContentBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets bit 0x1, which is in neither mask of executeBindings, so it only marks this
     * binding as pending.
     */
    public final boolean onChangeToolbarBinding(ContentBinding toolbarBinding, int fieldId) {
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
            // Flags are read and cleared together under the lock, so a setter running meanwhile
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlayerView presenter = this.presenter;
        BaseViewModel viewModel = this.viewModel;
        OnClickListenerImpl startListener = null;
        OnClickListenerImpl1 stopListener = null;

        // 0xa covers the presenter bit (0x2) and a full invalidate (0x8). For example, after only
        // setPresenter the flags are 0x2, so this block runs and the view-model block (0xc) does
        // not.
        if ((dirtyFlags & 0xaL) != 0) {
            if (presenter != null) {
                // With a null presenter both listeners stay null, so the two text views lose their
                // click handlers.
                startListener = (((mPresenterOnPlayStartAndroidViewViewOnClickListener == null)
                        ? (mPresenterOnPlayStartAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mPresenterOnPlayStartAndroidViewViewOnClickListener).setValue(presenter));
                stopListener = (((mPresenterOnPlayStopAndroidViewViewOnClickListener == null)
                        ? (mPresenterOnPlayStopAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mPresenterOnPlayStopAndroidViewViewOnClickListener).setValue(presenter));
            }
            this.toolbarBinding.setHandler(presenter);
            this.mboundView7.setOnClickListener(startListener);
            this.mboundView8.setOnClickListener(stopListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbarBinding.setBean(viewModel);
        }
        // Runs the toolbar's pending bindings after its handler and bean have been set above.
        executeBindingsOn(toolbarBinding);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private PlayerView value;

        public OnClickListenerImpl setValue(PlayerView value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPlayStart();
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private PlayerView value;

        public OnClickListenerImpl1 setValue(PlayerView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPlayStop();
        }
    }
}
