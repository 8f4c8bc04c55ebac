/*
 * Declares the views of a loading screen: an included title bar, a frame container, a progress bar
 * and a loading layout. It also holds three variables whose setters subclasses provide; setToolbar
 * stores loadingBean. The constructor exposes the included ContentBinding under two fields and
 * sets the child's mContainingBinding to this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import core.pdf.app.ui.base.view.BaseView;

public abstract class LoadingBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ProgressBar progressBar;
    public final LinearLayout loadingLayout;
    public BaseView loadingBean;
    public AudioBaseView item;
    public BaseViewModel bean;
    /**
     * Final and assigned from the same argument as titleBar, so both fields always refer to the
     * same object, possibly null.
     */
    public final ContentBinding includedBinding;
    /** The same included title bar, under the name the d.f.a.e.web runnables use. */
    public final ContentBinding titleBar;

    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ContentBinding contentBinding, FrameLayout frameLayout, LinearLayout linearLayout1
            , ProgressBar progressBar, LinearLayout loadingLayout, TextView tvMsg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = contentBinding;
        this.titleBar = contentBinding;
        // Only the child's back link depends on this check; a null argument just leaves both
        // fields null.
        if (this.includedBinding != null) {
            this.includedBinding.mContainingBinding = this;
        }
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
    }
    public abstract void setItem(AudioBaseView item);

    public abstract void setBean(BaseViewModel bean);

    public abstract void setToolbar(BaseView loadingBean);

}
