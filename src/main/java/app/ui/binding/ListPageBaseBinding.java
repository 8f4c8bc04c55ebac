/*
 * Abstract data-binding base for a list page that keeps five of the views its constructor
 * receives: a shadow layout, a recycler view, a nested scroll view, a swipe-refresh container and
 * a divider. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores only those five views. It drops every other view argument, so a
 * subclass that needs one must keep its own reference.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lihang.ShadowLayout;

import app.pay.model.PayStateViewModel;

public abstract class ListPageBaseBinding extends ViewDataBinding {
    public final ShadowLayout mShadowLayout;
    public final RecyclerView recyclerview1;
    public final NestedScrollView scrollview;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final View viewDivider;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass or caller
     * assigns it.
     */
    public PayStateViewModel listPresenter;

    /**
     * A concrete subclass must pass its mapped views in exactly this argument order. A swapped
     * argument would compile whenever the types match, but it would store the wrong view.
     */
    public ListPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout bottomLayout
        , ConstraintLayout cl1
        , TextView freeHint
        , ImageView ic1
        , ImageView ic3
        , ImageView ic4
        , ImageView ic5
        , TextView at
        , ImageView ivClose
        , View mView15
        , Guideline mll1
        , Guideline mll10
        , Guideline mll11
        , Guideline mll2
        , Guideline mll3
        , Guideline mll4
        , Guideline mll5
        , Guideline mll6
        , Guideline mll7
        , Guideline mll8
        , Guideline mll9
        , LinearLayout mLl2
        , LinearLayout mLl7
        , ShadowLayout mShadowLayout
        , LinearLayout mTagLayout
        , RecyclerView recyclerview1
        , RelativeLayout rl1
        , ConstraintLayout rl3
        , ConstraintLayout rl4
        , RelativeLayout rl5
        , RelativeLayout rl6
        , ConstraintLayout rlCoupon
        , NestedScrollView scrollview
        , ShadowLayout shadowLayout1
        , ShadowLayout shadowLayout3
        , SwipeRefreshLayout swipeRefreshLayout
        , TextView tv1
        , TextView tv2
        , TextView tv4
        , TextView tv5
        , TextView tv6
        , TextView tvCoupon
        , TextView tvTitle1
        , TextView tvTitle3
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mShadowLayout = mShadowLayout;
        this.recyclerview1 = recyclerview1;
        this.scrollview = scrollview;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewDivider = viewDivider;
    }
}
