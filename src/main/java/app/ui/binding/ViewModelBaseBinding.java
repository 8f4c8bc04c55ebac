/*
 * Abstract ViewDataBinding base that holds a public FileMoreClickListener and declares
 * setViewModel for subclasses. Its constructor only forwards its arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.file.more.FileMoreClickListener;

public abstract class ViewModelBaseBinding extends ViewDataBinding {

    public FileMoreClickListener viewModel;

    public ViewModelBaseBinding(Object bindingComponent, View root_, int localFieldCount
                ) {
        super(bindingComponent, root_, localFieldCount
                );
    }

    public abstract void setViewModel(@Nullable FileMoreClickListener viewModel);
}
