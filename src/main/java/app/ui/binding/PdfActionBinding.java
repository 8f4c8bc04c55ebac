/*
 * Abstract base for bindings that include a toolbar binding and carry four view-model variables.
 * Each variable has an abstract setter and a public field, which FileInfoBinding writes in its
 * setters and reads in executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.pay.home.BackHomeView;
import app.pay.model.OrderInfoViewModel;

public abstract class PdfActionBinding extends ViewDataBinding {
    public final ContentBinding titleBar;

    public PdfActionBinding(Object bindingComponent, View root, int localFieldCount, ContentBinding titleBar, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Skipped when the layout has no included toolbar; otherwise this binding is recorded as
        // the toolbar's containing binding.
        if (titleBar != null) {
            titleBar.mContainingBinding = this;
        }
    }


    public abstract void setOrderInfo(OrderInfoViewModel userInfoViewModel);

    public abstract void setToolListModel(BaseViewModel audioListModel);

    public abstract void setBackHomeView(BackHomeView recyclerConvertResultModel);

    public abstract void setToolbarView(AudioBaseView audioDetailsModel);

    public OrderInfoViewModel userInfoModel;

    public BaseViewModel toolListModel;

    public BackHomeView viewModel;

    public AudioBaseView toolItemModel;
}
