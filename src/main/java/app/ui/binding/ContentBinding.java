package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Binding of the included title bar layout_activity_tool_bar: a status-bar spacer, the bar with back,
 * title and right-hand actions, and the line under it. Its two variables are the handler (back and
 * right-hand clicks) and the bean (texts, visibilities, colour).
 * The including bindings and screens name the spacer statusBar, statusBarView, toolbar, titleBar,
 * divider or tabContent, and the variables' setters differently; all of them reach the same view and
 * the same two variables.
 */
public abstract class ContentBinding extends ViewDataBinding {

    public final View statusBar;
    public final View statusBarView;
    public final View toolbar;
    public final View titleBar;
    public final View divider;
    public final View tabContent;
    public final TextView titleText;
    public final View lineView;

    public AudioBaseView handler;
    public BaseViewModel bean;

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View statusBar, TextView titleText, View lineView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusBar = statusBar;
        this.statusBarView = statusBar;
        this.toolbar = statusBar;
        this.titleBar = statusBar;
        this.divider = statusBar;
        this.tabContent = statusBar;
        this.titleText = titleText;
        this.lineView = lineView;
    }

    public abstract void setHandler(AudioBaseView handler);

    public abstract void setBean(BaseViewModel bean);

    public void setFileInfo(AudioBaseView handler) {
        setHandler(handler);
    }

    public void setItem(AudioBaseView handler) {
        setHandler(handler);
    }

    public void setModel(AudioBaseView handler) {
        setHandler(handler);
    }

    public void setAudioViewModel(AudioBaseView handler) {
        setHandler(handler);
    }

    public void setPresenter(AudioBaseView handler) {
        setHandler(handler);
    }

    public void setShareData(AudioBaseView handler) {
        setHandler(handler);
    }

    public void setToolItemModel(AudioBaseView handler) {
        setHandler(handler);
    }

    public void bindTitle(AudioBaseView handler) {
        setHandler(handler);
    }

    public void setPageInfo(BaseViewModel bean) {
        setBean(bean);
    }

    public void setModel(BaseViewModel bean) {
        setBean(bean);
    }

    public void setEditViewModel(BaseViewModel bean) {
        setBean(bean);
    }

    public void setViewModel(BaseViewModel bean) {
        setBean(bean);
    }

    public void setRecordData(BaseViewModel bean) {
        setBean(bean);
    }

    public void setToolListModel(BaseViewModel bean) {
        setBean(bean);
    }

    public void bindTitle(BaseViewModel bean) {
        setBean(bean);
    }
}
