package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.pdf.common.dialog.shareapp.click.ShareAppAndFileClickListener;

/**
 * Base of the binding for dialog_share_app_file; the view model takes the save, share and cancel
 * clicks.
 */
public abstract class ShareAppAndFileBinding extends ViewDataBinding {

    public ShareAppAndFileClickListener viewModel;

    public ShareAppAndFileBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(ShareAppAndFileClickListener viewModel);
}
