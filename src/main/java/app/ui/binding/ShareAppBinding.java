package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.pdf.common.dialog.shareapp.click.ShareAppClickListener;

/**
 * Base of the binding for dialog_share_app; the view model takes the share and cancel clicks.
 */
public abstract class ShareAppBinding extends ViewDataBinding {

    public ShareAppClickListener viewModel;

    public ShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ShareAppClickListener viewModel);
}
