package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.file.action.FileActionListener;

/**
 * Holds the view references for the transition screen. Subclasses pass the views by position, so
 * the order of their arguments must follow this constructor's parameter list.
 */
public abstract class TransitionBaseBinding extends ViewDataBinding {

    /**
     * Read by subclasses in executeBindings to build the click listeners.
     */
    public FileActionListener viewModel;
    @NonNull
    public final TextView afterTransText;
    @NonNull
    public final TextView beforeTransText;
    @NonNull
    public final TextView fileName;
    @NonNull
    public final LinearLayout completeLayout;
    @NonNull
    public final RelativeLayout transitionLayout;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LottieAnimationView progress;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final RelativeLayout titleBarLayout;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView fileOpenText;
    @NonNull
    public final TextView vipText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView toolbarTitleText;
    @NonNull
    public final TextView progressValueText;
    /**
     * The names the result, progress and VIP handlers of the four conversion screens use. The
     * concrete binding sets each one in its constructor to the view of the same slot as the field
     * named beside it.
     */
    public LinearLayout resultLayout;       // ll_complete, as completeLayout
    public RelativeLayout progressLayout;   // ll_transition, as transitionLayout
    public RelativeLayout convertingLayout; // ll_transition, as transitionLayout
    public LinearLayout actionLayout;       // action_layout
    public LinearLayout vipBanner;          // as mainLayout
    public LinearLayout vipLayout;          // as mainLayout
    public TextView vipTip;                 // tv_vip_txt, as progressValueText
    public TextView adContainer;            // tv_vip_txt, as progressValueText
    public TextView statusText;             // progress_txt, as progressText
    public TextView convertPercentText;     // tv_trans_progress, as toolbarTitleText
    public TextView convertProgressText;    // tv_trans_progress, as toolbarTitleText
    public TextView convertProgress;        // tv_trans_progress, as toolbarTitleText
    public TextView percentText;            // tv_progress, as vipText
    public TextView downloadProgressText;   // tv_progress, as vipText
    public TextView downloadProgress;       // tv_progress, as vipText

    public TransitionBaseBinding(Object bindingComponent, View root_, int localFieldCount
                , android.widget.TextView afterTransText, android.widget.TextView beforeTransText, android.widget.TextView fileName, android.widget.LinearLayout ll1, android.widget.LinearLayout ll2, android.widget.LinearLayout llComplete, android.widget.RelativeLayout llTransition, android.widget.LinearLayout mainLayout, com.airbnb.lottie.LottieAnimationView progress, android.widget.TextView progressTxt, android.widget.RelativeLayout rlTitleBar, android.widget.LinearLayout root, android.widget.TextView tvFileopen, android.widget.TextView tvProgress, android.widget.TextView tvTitle, android.widget.TextView tvToolbarTitle, android.widget.TextView tvTransProgress, android.widget.TextView tvVipTxt
                ) {
        // The local field count comes from the subclass, and it caps the observable slots the base
        // class can register.
        super(bindingComponent, root_, localFieldCount
                );
        this.afterTransText = afterTransText;
        this.beforeTransText = beforeTransText;
        this.fileName = fileName;
        this.completeLayout = llComplete;
        this.transitionLayout = llTransition;
        this.mainLayout = mainLayout;
        this.progress = progress;
        this.progressText = progressTxt;
        this.titleBarLayout = rlTitleBar;
        this.rootView = root;
        this.fileOpenText = tvFileopen;
        this.vipText = tvProgress;
        this.titleText = tvTitle;
        this.toolbarTitleText = tvTransProgress;
        this.progressValueText = tvVipTxt;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind. A null model leaves the
     * clickable views with null listeners.
     */
    public abstract void setViewModel(@Nullable FileActionListener viewModel);
}
