/*
 * Abstract base for the split screen binding, holding its handler and model variables, the split
 * action text view and the included title bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.audio.base.AudioModel;
import app.audio.contract.AudioContract;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class BaseSplitBinding extends ViewDataBinding {

    public AudioContract splitHandler;
    public AudioModel splitViewModel;

    /* ui */
    public final TextView tvSplitAction;
    public final ContentBinding includedTitleBar;

    public BaseSplitBinding(Object bindingComponent, View root, int localFieldCount, TextView tvSplitAction,
                            ContentBinding includedTitleBar, SwipeRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.tvSplitAction = tvSplitAction;
        this.includedTitleBar = includedTitleBar;
        // Linking the title bar to this binding sends its rebind requests through here; a null
        // title bar is skipped.
        if (this.includedTitleBar != null) {
            this.includedTitleBar.mContainingBinding = this;
        }

    }
}
