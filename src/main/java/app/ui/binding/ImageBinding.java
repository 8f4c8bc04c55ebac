/*
 * Abstract data-binding base for a layout of seven ImageViews; its constructor forwards the
 * binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img_back, ImageView img_c, ImageView img_end, ImageView img_start, ImageView img_start2, ImageView img_start3, ImageView img_start4) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
