/*
 * Binds the external audio import screen. Four observables from the import model drive a hint
 * bar's visibility and three texts. One listener supplies three click handlers, and two variables
 * are forwarded to the included toolbar. Setters and observable changes each set a dirty bit and
 * request a rebind; executeBindings copies the flags, clears them and updates only the groups
 * whose bits are set. The bits are 0x2 hintVisible, 0x4 title, 0x8 subtitle, 0x10 formatHint, 0x20
 * listener, 0x40 audioImportModel, 0x80 audioBaseView, 0x100 viewModel and 0x200 full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

import app.file.action.VipImportListener;
import app.file.audio.AudioImportModel;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Binds activity_import_external_audio. Local fields 1-4 are the import model's hintVisible, title,
 * subtitle and formatHint; the listener handles the hint bar and the import button.
 */
public class ActivityImportExternalAudioBinding extends ImportExternalAudioBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine views are mapped. The toolbar layout is included at index 1 under the root at 0,
        // and the constructor passes it to the parent as a ContentBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The import tip text is found by id at index 6 and passed up as the parent's first view.
        sViewsWithIds.put(R.id.tv_import_tip, 6);
    }

    public final LinearLayout mboundView0;
    public final LinearLayout mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final ImageView mboundView5;
    public final TextView mboundView7;
    public final TextView mboundView8;
    /**
     * Cached click wrappers, one per listener method. Each is created on first use and then
     * retargeted to the current listener on later passes.
     */
    public OnClickListenerImpl mListenerHideVipHintAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mListenerImportFileAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mListenerToOpenVipAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityImportExternalAudioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityImportExternalAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local observable slots, 0 to 4. Slots 1 to 4 hold the import model's four
        // observables.
        super(bindingComponent, root, 5
                , (TextView) bindings[6]
                , (ContentBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only the full-invalidate bit. Every update block below tests 0x200, so this
            // is enough to redo them all.
            mDirtyFlags = 0x200L;
        }
        // The included toolbar is invalidated too, because this binding drives its pass through
        // executeBindingsOn.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here as well.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables arrive only through the typed setters below.
        return false;
    }

    @Override
    public void setListener(VipImportListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Each setter ORs in its own bit, leaving earlier bits intact so a single pass handles
            // all of them.
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setAudioImportModel(AudioImportModel audioImportModel) {
        this.audioImportModel = audioImportModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setAudioBaseView(AudioBaseView audioBaseView) {
        this.audioBaseView = audioBaseView;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only a whole-object change (field id 0) on slots 0 to 4 and sets 1 shifted by
        // the slot. For example, a title change on slot 2 sets 0x4. Any other field id is ignored
        // and returns false.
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
        synchronized(this) {
            // The flags are read and cleared under the lock. Changes made while binding set new
            // bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipImportListener listener = this.listener;
        AudioImportModel audioImportModel = this.audioImportModel;
        AudioBaseView audioBaseView = this.audioBaseView;
        BaseViewModel viewModel = this.viewModel;
        ObservableBoolean hintVisible = null;
        ObservableField<String> title = null;
        ObservableField<String> subtitle = null;
        ObservableField<String> formatHint = null;
        OnClickListenerImpl hideVipHintListener = null;
        OnClickListenerImpl1 importFileListener = null;
        OnClickListenerImpl2 toOpenVipListener = null;

        // 0x25e is 0x200 | 0x40 | 0x10 | 0x8 | 0x4 | 0x2. A new model, or a change in any one of
        // its four observables, rebinds all four views in this block.
        if ((dirtyFlags & 0x25eL) != 0) {
            if (audioImportModel != null) {
                hintVisible = audioImportModel.hintVisible;
                title = audioImportModel.title;
                subtitle = audioImportModel.subtitle;
                // formatHint comes from a getter while the other three are fields. Whatever it
                // returns is registered on slot 4 like the rest.
                formatHint = audioImportModel.getFormatHint();
            }
            // Registering each slot again stops listening to the previous model's observable and
            // starts on the current one, or on none when the model is null.
            updateRegistration(1, hintVisible);
            updateRegistration(2, title);
            updateRegistration(3, subtitle);
            updateRegistration(4, formatHint);
            // The hint bar is shown only when hintVisible exists and is true. A null model hides
            // it.
            this.mboundView2.setVisibility(hintVisible != null && hintVisible.get() ? View.VISIBLE : View.GONE);
            // A missing observable sets null text. For example, with no model, the title, subtitle
            // and format hint views all end up with null text.
            this.mboundView3.setText(title != null ? title.get() : null);
            this.mboundView4.setText(subtitle != null ? subtitle.get() : null);
            this.mboundView7.setText(formatHint != null ? formatHint.get() : null);
        }
        // 0x220 covers a new listener or a full invalidate. With a null listener, all three
        // wrappers stay null and the three views lose their click listeners.
        if ((dirtyFlags & 0x220L) != 0) {
            if (listener != null) {
                hideVipHintListener = (((mListenerHideVipHintAndroidViewViewOnClickListener == null) ? (mListenerHideVipHintAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerHideVipHintAndroidViewViewOnClickListener).setValue(listener));
                importFileListener = (((mListenerImportFileAndroidViewViewOnClickListener == null) ? (mListenerImportFileAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mListenerImportFileAndroidViewViewOnClickListener).setValue(listener));
                toOpenVipListener = (((mListenerToOpenVipAndroidViewViewOnClickListener == null) ? (mListenerToOpenVipAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mListenerToOpenVipAndroidViewViewOnClickListener).setValue(listener));
            }
            this.mboundView5.setOnClickListener(hideVipHintListener);
            this.mboundView8.setOnClickListener(importFileListener);
            // The subtitle text view doubles as the button that calls toOpenVip.
            this.mboundView4.setOnClickListener(toOpenVipListener);
        }
        // Toolbar variables are forwarded only when their own bit (0x80 or 0x100) or the
        // full-invalidate bit is set.
        if ((dirtyFlags & 0x280L) != 0) {
            this.toolbar.setHandler(audioBaseView);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            this.toolbar.setBean(viewModel);
        }
        // Flushes the toolbar's pending bindings now, after its variables were set above.
        executeBindingsOn(toolbar);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private VipImportListener value;

        public OnClickListenerImpl setValue(VipImportListener value) {
            this.value = value;
            // Returns null when the listener is null, so the view gets no click listener instead
            // of one that cannot forward.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.hideVipHint(arg0);
        }
    }

    /**
     * Same wrapper as OnClickListenerImpl, but a click calls importFile on the listener.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private VipImportListener value;

        public OnClickListenerImpl1 setValue(VipImportListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.importFile(arg0);
        }
    }

    /**
     * Same wrapper again, forwarding a click to toOpenVip.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private VipImportListener value;

        public OnClickListenerImpl2 setValue(VipImportListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.toOpenVip(arg0);
        }
    }
}
