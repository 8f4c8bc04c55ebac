/*
 * Abstract base for the transfer screen binding. It keeps the summary, item and handler variables
 * along with the mapped layouts. Its setters are implemented by concrete bindings, which store the
 * value, set a dirty bit and request a rebind, as TransBinding does.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.download.ui.PreviewFileListener;

public abstract class BaseTransBinding extends ViewDataBinding {

    /* source Databinding 变量 */
    public AudioBaseView transferSummary;
    public BaseViewModel transferItem;
    public PreviewFileListener transferHandler;

    /* uis */
    public final ContentBinding includedTitleBar;
    public final LinearLayout contentView;
    public final LinearLayout shareLayout;
    public final LinearLayout transToFileLayout;
    public final LinearLayout itemLayout;
    public final TextView txTrans;

    public BaseTransBinding(Object bindingComponent, View root, int localFieldCount, ContentBinding includedTitleBar,
                            LinearLayout contentView, LinearLayout shareLayout, LinearLayout transToFileLayout,
                            LinearLayout itemLayout, TextView txTrans) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitleBar = includedTitleBar;
        // Making this binding the container sends the title bar's rebind requests through here; a
        // layout without the include leaves it null.
        if (this.includedTitleBar != null) {
            this.includedTitleBar.mContainingBinding = this;
        }

        this.contentView = contentView;
        this.shareLayout = shareLayout;
        this.transToFileLayout = transToFileLayout;
        this.itemLayout = itemLayout;
        this.txTrans = txTrans;
    }

    /**
     * Each setter is expected to mark its own dirty bit, so only the views that depend on that
     * variable are refreshed.
     */
    public abstract void setTransferSummary(AudioBaseView data);

    public abstract void setTransferItem(BaseViewModel data);

    public abstract void setTransferHandler(PreviewFileListener data);
}
