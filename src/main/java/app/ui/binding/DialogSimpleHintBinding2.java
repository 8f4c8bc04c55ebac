/*
 * Binds the simple hint dialog: an optional title, the hint text, a cancel button and a confirm
 * button. setClickHandler and setHandler store the handler or the model and set dirty bit 0x20 or
 * 0x40. executeBindings takes a snapshot of the flags, then re-reads the model's five observables
 * and re-points the two click listeners, each only when its own bits are set. The observables are
 * registered as local fields 0-4, so a later change to one comes back through onFieldChange as bit
 * 1<<id and triggers another pass. All reads and writes of mDirtyFlags are synchronized on the
 * binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.dialog.ClickHandler;
import app.dialog.DefaultClickHandler;

/**
 * Binds dialog_simple_hint: an optional title, the hint, and the cancel (onHintPositive) and confirm
 * (onHintNegative) buttons with their texts.
 */
public class DialogSimpleHintBinding2 extends DialogSimpleHintBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView1;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    /**
     * These listener objects are created once and then re-pointed at each new handler.
     */
    public OnClickListenerImpl mHandlerOnHintPositiveAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mHandlerOnHintNegativeAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public DialogSimpleHintBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogSimpleHintBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per observable read from the model.
        super(bindingComponent, root, 5);
        // Slots follow the layout order: 0 root, 1 title, 2 hint, 3 cancel button, 4 confirm
        // button.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is the invalidate-all bit, and both masks in executeBindings include it. 0xdf
            // covers bits 0-4, 6 and 7; 0xa0 covers bits 5 and 7.
            mDirtyFlags = 0x80L;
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
        // No variable id is accepted, so the handler and the model reach this binding only through
        // the typed setters.
        return false;
    }

    @Override
    public void setClickHandler(ClickHandler handler) {
        this.handler = handler;
        synchronized(this) {
            // Bit 0x20 falls only in the 0xa0 mask, so a new handler re-attaches the listeners
            // without re-reading the texts.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(DefaultClickHandler model) {
        this.viewModel = model;
        // Both fields get the same model, but executeBindings reads only viewModel.
        this.content = model;
        synchronized(this) {
            // Bit 0x40 falls only in the 0xdf mask. For example, flags of 0x40 re-read the texts
            // and leave the listeners alone.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field id 0 means the observable itself changed. For example, a change to cancelText
        // (local field 2) sets 0x4, which lies in 0xdf, so the model block runs again.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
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
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated then sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler handler = this.handler;
        DefaultClickHandler model = this.viewModel;
        ObservableBoolean showTitle = null;
        ObservableField<String> hint = null;
        ObservableField<String> cancelText = null;
        ObservableField<String> confirmText = null;
        ObservableBoolean showCancel = null;
        OnClickListenerImpl onHintPositiveListener = null;
        OnClickListenerImpl1 onHintNegativeListener = null;

        if ((dirtyFlags & 0xdfL) != 0) {
            // With a null model all five observables stay null. Registration is dropped, the title
            // is hidden, the texts become null and the cancel button stays visible.
            if (model != null) {
            showTitle = model.showTitle;
                hint = model.hint;
                cancelText = model.cancelText;
                confirmText = model.confirmText;
                showCancel = model.showCancel;
            }
            updateRegistration(0, showTitle);
            updateRegistration(1, hint);
            updateRegistration(2, cancelText);
            updateRegistration(3, confirmText);
            updateRegistration(4, showCancel);
            // The title shows only when showTitle exists and is true. The cancel button hides only
            // when showCancel exists and is false.
            this.mboundView1.setVisibility(showTitle != null && showTitle.get() ? View.VISIBLE : View.GONE);
            this.mboundView2.setText(hint != null ? hint.get() : null);
            this.mboundView3.setText(cancelText != null ? cancelText.get() : null);
            this.mboundView3.setVisibility(showCancel == null || showCancel.get() ? View.VISIBLE : View.GONE);
            this.mboundView4.setText(confirmText != null ? confirmText.get() : null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // With a null handler both listeners stay null, and the buttons are left with no click
            // listener.
            if (handler != null) {
                onHintPositiveListener = (((mHandlerOnHintPositiveAndroidViewViewOnClickListener == null) ? (mHandlerOnHintPositiveAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerOnHintPositiveAndroidViewViewOnClickListener).setValue(handler));
                onHintNegativeListener = (((mHandlerOnHintNegativeAndroidViewViewOnClickListener == null) ? (mHandlerOnHintNegativeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerOnHintNegativeAndroidViewViewOnClickListener).setValue(handler));
            }
            // The cancel view is wired to onHintPositive and the confirm view to onHintNegative.
            this.mboundView3.setOnClickListener(onHintPositiveListener);
            this.mboundView4.setOnClickListener(onHintNegativeListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandler value;

        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the view gets no listener rather than one
            // holding null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onHintPositive(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private ClickHandler value;

        public OnClickListenerImpl1 setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onHintNegative(arg0);
        }
    }
}
