/*
 * Binds the toolbar layout to a BaseViewModel bean and an AudioBaseView handler. setHandler and
 * setBean store the object and set dirty bit 0x100 or 0x200, and invalidateAll sets 0x400.
 * executeBindings takes a snapshot of the flags. It re-points the back and right-hand click
 * listeners when any bit in 0x500 is set. It re-reads the bean's eight observables, to set the
 * title, the right-hand text, the visibilities and the background, when any bit in 0x6ff is set.
 * Those observables register as local fields 0-7, so their changes return through onFieldChange as
 * bits 0x1-0x80.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Binds layout_activity_tool_bar. Slot 0 is the root, 1 the status-bar spacer (by id), 2 the bar,
 * 3 the back button, 4 the title, 5 the right-hand text, 6 the right-hand icon and 7 the line.
 * Local fields 0-7 are the bean's observables read in executeBindings.
 */
public class LayoutActivityToolBarBinding extends ContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the status-bar spacer is found by id rather than by binding tag. It lands in slot 1
        // and keeps its tag.
        sViewsWithIds.put(R.id.toolbar_status_bar, 1);
    }

    public final LinearLayout mboundView0;
    public final RelativeLayout mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView5;
    public final ImageView mboundView6;
    /**
     * Listener instances are cached and re-pointed at each new handler instead of being rebuilt.
     */
    public OnClickListenerImpl mHandlerOutActAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mHandlerToolbarRightClickAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public LayoutActivityToolBarBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots, indices 0-7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutActivityToolBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 4 and 7 (spacer, title, line) go to the ContentBinding constructor; the rest
        // are kept here.
        super(bindingComponent, root, 8
                , (View) bindings[1]
                , (TextView) bindings[4]
                , (View) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // titleText and lineView were assigned by the superclass, so their tags are cleared here.
        this.titleText.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.lineView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 lies in both 0x500 (bits 8 and 10) and 0x6ff (bits 0-7, 9 and 10), so a full
            // invalidate runs both blocks.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id; data arrives only through setHandler and setBean.
        return false;
    }

    @Override
    public void setHandler(AudioBaseView handler) {
        this.handler = handler;
        synchronized(this) {
            // 0x100 lies only in 0x500, so a new handler re-wires the listeners and leaves the
            // texts alone.
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setBean(BaseViewModel bean) {
        this.bean = bean;
        synchronized(this) {
            // 0x200 lies only in 0x6ff, so a new bean re-reads every observable but keeps the
            // listeners.
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0-7 follow the updateRegistration order below. For example, a showDivider change on
        // field 6 sets 0x40, which is inside 0x6ff.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == 0) {
            // Field id 0 is "any property": the observable itself changed.
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then reset under the lock, so changes made during the view updates set new bits
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioBaseView handler = this.handler;
        BaseViewModel bean = this.bean;
        OnClickListenerImpl outActListener = null;
        OnClickListenerImpl1 rightClickListener = null;
        ObservableField<String> title = null;
        ObservableField<String> rightText = null;
        ObservableBoolean showBack = null;
        ObservableBoolean showRight = null;
        ObservableBoolean showRightIcon = null;
        ObservableBoolean showTitleBar = null;
        ObservableBoolean showDivider = null;
        ObservableInt backgroundColor = null;

        if ((dirtyFlags & 0x500L) != 0) {
            // A null handler leaves both listeners null, which clears click handling on the back
            // button and on the right-hand text and icon.
            if (handler != null) {
                outActListener = (((mHandlerOutActAndroidViewViewOnClickListener == null)
                        ? (mHandlerOutActAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mHandlerOutActAndroidViewViewOnClickListener).setValue(handler));
                rightClickListener = (((mHandlerToolbarRightClickAndroidViewViewOnClickListener == null)
                        ? (mHandlerToolbarRightClickAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mHandlerToolbarRightClickAndroidViewViewOnClickListener).setValue(handler));
            }
            this.mboundView3.setOnClickListener(outActListener);
            // The right-hand text and icon share one listener, so both call toolbarRightClick.
            this.mboundView5.setOnClickListener(rightClickListener);
            this.mboundView6.setOnClickListener(rightClickListener);
        }
        if ((dirtyFlags & 0x6ffL) != 0) {
            // With a null bean every observable is null: the texts are cleared, the icon is
            // hidden, and the other views stay visible.
            if (bean != null) {
                title = bean.title;
                rightText = bean.rightText;
                showBack = bean.showBackButton;
                showRight = bean.showRightButton;
                showRightIcon = bean.showRightIcon;
                showTitleBar = bean.showTitleBar;
                showDivider = bean.showDivider;
                backgroundColor = bean.backgroundColor;
            }
            updateRegistration(0, title);
            updateRegistration(1, rightText);
            updateRegistration(2, showBack);
            updateRegistration(3, showRight);
            updateRegistration(4, showRightIcon);
            updateRegistration(5, showTitleBar);
            updateRegistration(6, showDivider);
            updateRegistration(7, backgroundColor);
            this.titleText.setText(title != null ? title.get() : null);
            this.mboundView5.setText(rightText != null ? rightText.get() : null);
            // Back, right text, bar and divider hide only when their flag exists and is false; the
            // icon shows only when its flag exists and is true.
            this.mboundView3.setVisibility(showBack == null || showBack.get() ? View.VISIBLE : View.GONE);
            this.mboundView5.setVisibility(showRight == null || showRight.get() ? View.VISIBLE : View.GONE);
            this.mboundView6.setVisibility(showRightIcon != null && showRightIcon.get() ? View.VISIBLE : View.GONE);
            this.mboundView2.setVisibility(showTitleBar == null || showTitleBar.get() ? View.VISIBLE : View.GONE);
            this.lineView.setVisibility(showDivider == null || showDivider.get() ? View.VISIBLE : View.GONE);
            // The value is used as a background resource id. 0, or a missing bean, skips the call,
            // so an earlier background stays in place.
            int colorRes = backgroundColor != null ? backgroundColor.get() : 0;
            if (colorRes != 0) {
                this.mboundView0.setBackgroundResource(colorRes);
            }
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AudioBaseView value;

        public OnClickListenerImpl setValue(AudioBaseView value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener instead of one holding
            // null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The back button calls outAct with the clicked view.
            this.value.outAct(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AudioBaseView value;

        public OnClickListenerImpl1 setValue(AudioBaseView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toolbarRightClick(arg0);
        }
    }
}
