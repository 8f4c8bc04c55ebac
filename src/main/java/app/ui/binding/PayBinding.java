/*
 * Binds a layout rooted at a SwipeRefreshLayout with 44 further views found by id, exposing them
 * through ListPageBaseBinding. The public constructor has mapBindings collect those views into a
 * 45-slot array. The private constructor then casts each slot into the superclass's view
 * parameters, tags the root and calls invalidateAll. Pending work is a bit set in dirtyFlags
 * guarded by the instance lock: invalidateAll sets it and requests a rebind, hasPendingBindings
 * tests it, and executeBindings clears it. No observable fields are tracked, so field changes
 * never mark anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lihang.ShadowLayout;
import com.xunda.pdf.tool.R;

public class PayBinding extends ListPageBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; keys take slots 1 to 44 and slot 0 is
     * read as the SwipeRefreshLayout root, so every index stays below the 45 passed to
     * mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.all, 1);
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.sc_clt, 3);
        sViewsWithIds.put(R.id.line_1_1, 4);
        sViewsWithIds.put(R.id.line_9_9, 5);
        sViewsWithIds.put(R.id.line_1_11, 6);
        sViewsWithIds.put(R.id.line_9_91, 7);
        sViewsWithIds.put(R.id.tv_bw, 8);
        sViewsWithIds.put(R.id.recyclerview1, 9);
        sViewsWithIds.put(R.id.v_title_bar, 10);
        sViewsWithIds.put(R.id.iv_title_bar, 11);
        sViewsWithIds.put(R.id.mShadowLayout, 12);
        sViewsWithIds.put(R.id.bt, 13);
        sViewsWithIds.put(R.id.line_10, 14);
        sViewsWithIds.put(R.id.line_90, 15);
        sViewsWithIds.put(R.id.line_05, 16);
        sViewsWithIds.put(R.id.line_95, 17);
        sViewsWithIds.put(R.id.line_50, 18);
        sViewsWithIds.put(R.id.line, 19);
        sViewsWithIds.put(R.id.n_pay_c_l, 20);
        sViewsWithIds.put(R.id.tv_ndhy, 21);
        sViewsWithIds.put(R.id.slt_ndhy, 22);
        sViewsWithIds.put(R.id.ry_nd, 23);
        sViewsWithIds.put(R.id.line_nd_center, 24);
        sViewsWithIds.put(R.id.tv_nd_title, 25);
        sViewsWithIds.put(R.id.ll_nd_center, 26);
        sViewsWithIds.put(R.id.img_nd_center, 27);
        sViewsWithIds.put(R.id.tv_nd_discut, 28);
        sViewsWithIds.put(R.id.tv_zshy, 29);
        sViewsWithIds.put(R.id.slt_zshy, 30);
        sViewsWithIds.put(R.id.ry_ev, 31);
        sViewsWithIds.put(R.id.line_zs_center, 32);
        sViewsWithIds.put(R.id.tv_zs_title, 33);
        sViewsWithIds.put(R.id.ll_zs_center, 34);
        sViewsWithIds.put(R.id.img_zs_center, 35);
        sViewsWithIds.put(R.id.tv_zs_discut, 36);
        sViewsWithIds.put(R.id.ry_wxzf, 37);
        sViewsWithIds.put(R.id.img_wx, 38);
        sViewsWithIds.put(R.id.img_wxzf, 39);
        sViewsWithIds.put(R.id.ry_zfbzf, 40);
        sViewsWithIds.put(R.id.img_zfb, 41);
        sViewsWithIds.put(R.id.img_zfbzf, 42);
        sViewsWithIds.put(R.id.ry_buy_once, 43);
        sViewsWithIds.put(R.id.tv_pay_price, 44);
    }

    public PayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree below root and fills a 45-entry array, putting a view
        // whose id is a key of sViewsWithIds at that key's index; for example, R.id.tv_pay_price
        // lands at index 44 and is passed on as the next-to-last argument. Because sIncludes is
        // null, no included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private PayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order, so index 13 comes
        // second. A view of a different type at a mapped id makes its cast throw
        // ClassCastException, and a slot left empty passes null. A local field count of 0 means no
        // observable objects are registered.
        super(bindingComponent, root, 0,

                (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[27]
                , (ImageView) bindings[38]
                , (ImageView) bindings[39]
                , (ImageView) bindings[41]
                , (ImageView) bindings[42]
                , (TextView) bindings[35]
                , (ImageView) bindings[11]
                , (View) bindings[19]
                , (Guideline) bindings[16]
                , (Guideline) bindings[14]
                , (Guideline) bindings[4]
                , (Guideline) bindings[6]
                , (Guideline) bindings[18]
                , (Guideline) bindings[15]
                , (Guideline) bindings[17]
                , (Guideline) bindings[5]
                , (Guideline) bindings[7]
                , (Guideline) bindings[24]
                , (Guideline) bindings[32]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[34]
                , (ShadowLayout) bindings[12]
                , (LinearLayout) bindings[20]
                , (RecyclerView) bindings[9]
                , (RelativeLayout) bindings[43]
                , (ConstraintLayout) bindings[31]
                , (ConstraintLayout) bindings[23]
                , (RelativeLayout) bindings[37]
                , (RelativeLayout) bindings[40]
                , (ConstraintLayout) bindings[3]
                , (NestedScrollView) bindings[2]
                , (ShadowLayout) bindings[22]
                , (ShadowLayout) bindings[30]
                , (SwipeRefreshLayout) bindings[0]
                , (TextView) bindings[8]
                , (TextView) bindings[28]
                , (TextView) bindings[25]
                , (TextView) bindings[21]
                , (TextView) bindings[44]
                , (TextView) bindings[36]
                , (TextView) bindings[33]
                , (TextView) bindings[29]
                , (View) bindings[10]
        );

        // The root's own tag is cleared, then setRootTag associates this binding with the root
        // view.
        this.swipeRefreshLayout.setTag(null);

        setRootTag(root);
        // This runs after the dirtyFlags initializer, which executes once super returns, so the -1
        // start value is replaced by 0x2 before construction ends and a first bind is requested.
        invalidateAll();
    }

    /**
     * Bit set of pending changes, where any nonzero value means a bind is pending; apart from the
     * -1 initializer, the only values written are 0x2 by invalidateAll and 0 by executeBindings.
     */
    public long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change notification never marks the binding dirty or triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the lock, so hasPendingBindings returns false
        // afterwards until invalidateAll sets 0x2 again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
