/*
 * Abstract binding base that keeps the single GridLayout handed in by a subclass and passes the
 * rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.GridLayout;

import androidx.databinding.ViewDataBinding;

public abstract class GridBindingBase2 extends ViewDataBinding {
    // views
    public final GridLayout GridLayout1;

    public GridBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
                               GridLayout GridLayout1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.GridLayout1 = GridLayout1;

    }
}
