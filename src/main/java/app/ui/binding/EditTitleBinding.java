/*
 * Holds the view handles of an editable-text screen with copy, share and go-to-file actions, plus
 * the ZipPreviewListener variable that receives their clicks. The constructor only stores the
 * views it is given; setEditBean is left to the subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.download.ui.ZipPreviewListener;

public abstract  class EditTitleBinding extends ViewDataBinding {

    public final EditText contentView;
    public final LinearLayout copyLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout rootLayout;
    public final TextView goFileText;
    public final TextView titleText;
    /**
     * In EditTitleBindingImpl, setEditBean also schedules wiring of the click listeners. Assigning
     * this field directly skips that wiring and any rebind.
     */
    public ZipPreviewListener editBean;
    public EditTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText contentView, LinearLayout copyLayout, LinearLayout shareLayout
        , LinearLayout rootLayout, RelativeLayout rlTitleBar, TextView goFileText
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.copyLayout = copyLayout;
        this.shareLayout = shareLayout;
        this.rootLayout = rootLayout;
        this.goFileText = goFileText;
        this.titleText = titleText;
    }
    public abstract void setEditBean(ZipPreviewListener editBean);

}
