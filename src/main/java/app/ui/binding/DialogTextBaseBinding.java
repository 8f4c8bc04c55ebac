/*
 * Abstract ViewDataBinding base whose constructor takes a confirm view and a content view and
 * forwards the component, root and field count.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogTextBaseBinding extends ViewDataBinding {

    public DialogTextBaseBinding(Object bindingComponent, View root_, int localFieldCount
                , TextView confirm, TextView tvContent
                ) {
        super(bindingComponent, root_, localFieldCount
                );
    }
}
