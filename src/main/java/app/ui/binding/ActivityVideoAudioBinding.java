/*
 * Drives the video-audio screen from a VideoAudioState, a VideoActionListener and two title bar
 * inputs. The four setters set bits 0x80, 0x40, 0x100 and 0x200. Changes inside the state's five
 * observables arrive through onFieldChange as bits 0x2 to 0x20. executeBindings takes a snapshot
 * of the bits, then re-registers the observables, formats position and duration, sets the
 * selection text, play icon and hint visibility, and attaches five click wrappers around the
 * handler. It then forwards the toolbar inputs to the included title bar and flushes it. The
 * constructor tags the mapped views and calls invalidateAll, so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.v2.WaveFormForCutView;
import com.xunda.pdf.tool.R;

import app.log.DateUtils;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;
import app.video.player.VideoActionListener;
import app.video.player.VideoAudioState;

/**
 * Binds activity_video_audio. Local fields 1-5 are the state's position, duration, selectedText,
 * iconRes (the play icon) and hintVisible; the click handler takes the video, hint and selection
 * clicks.
 */
public class ActivityVideoAudioBinding extends VideoAudioBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen binding slots: the root in slot 0 includes the title bar layout, whose binding
        // is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // The surface and waveform views have ids but no binding expressions; they are only
        // located, in slots 3 and 10, and passed to the superclass.
        sViewsWithIds.put(R.id.surface_view, 3);
        sViewsWithIds.put(R.id.wave_form_for_cut_view, 10);
    }

    public final LinearLayout mboundView0;
    public final FrameLayout mboundView2;
    public final ImageView mboundView4;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    public final TextView mboundView11;
    public final TextView mboundView12;
    public final TextView mboundView13;
    /**
     * There is one lazily created click wrapper per handler method. Each is reused across passes
     * and repointed at the current handler every time the click block runs.
     */
    public OnClickListenerImpl mClickHandlerOnTouchBGAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mClickHandlerVideoActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mClickHandlerHideHintAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mClickHandlerResetAndroidViewViewOnClickListener;
    /**
     * Dirty bits in mDirtyFlags: 0x1 local field 0, 0x2 to 0x20 local fields 1 to 5, 0x40 click
     * handler, 0x80 state, 0x100 toolbar handler, 0x200 toolbar model, 0x400 invalidate all.
     */
    public OnClickListenerImpl4 mClickHandlerConfirmSelectAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityVideoAudioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityVideoAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed local fields, ids 0 to 5; executeBindings registers the state's five
        // observables as ids 1 to 5.
        super(bindingComponent, root, 6
                , (View) bindings[5]
                , (SurfaceView) bindings[3]
                , (ContentBinding) bindings[1]
                , (WaveFormForCutView) bindings[10]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        // hintView is tagged like the other bound views because its visibility is set in
        // executeBindings.
        this.hintView.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        // Starting with the invalidate bit set makes the first pass bind the state, the listeners
        // and the title bar even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x400 is part of every mask in executeBindings (0x4be, 0x440, 0x500, 0x600), so this
            // single bit forces a full pass; the title bar is invalidated as well.
            mDirtyFlags = 0x400L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar counts too, since executeBindings flushes it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so callers must use the typed setters below.
        return false;
    }

    @Override
    public void setClickHandler(VideoActionListener clickHandler) {
        // Bit 0x40 makes the next pass reattach all five click listeners.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setState(VideoAudioState state) {
        // Bit 0x80 makes the next pass reread and re-register all five observables. Replacing the
        // state therefore stops observing the old state's fields.
        this.state = state;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setToolbarHandler(AudioBaseView toolbarHandler) {
        // Bit 0x100 makes the next pass call titleBar.setHandler.
        this.toolbarHandler = toolbarHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setToolbarModel(BaseViewModel toolbarModel) {
        // Bit 0x200 makes the next pass call titleBar.setBean.
        this.toolbarModel = toolbarModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field n maps to bit 1 << n. For example, the position observable is field 1, so
        // its change sets 0x2, which falls in mask 0x4be and reruns the whole state block. Only
        // fieldId 0 counts; other ids and fields outside 0 to 5 return false.
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == 0) {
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
            // The snapshot and clear happen under the lock, so an observable change during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoActionListener clickHandler = this.clickHandler;
        VideoAudioState state = this.state;
        AudioBaseView toolbarHandler = this.toolbarHandler;
        BaseViewModel toolbarModel = this.toolbarModel;
        ObservableLong position = null;
        ObservableLong duration = null;
        ObservableField<String> selectedText = null;
        ObservableInt iconRes = null;
        ObservableBoolean hintVisible = null;
        OnClickListenerImpl onTouchBGListener = null;
        OnClickListenerImpl1 videoActionListener = null;
        OnClickListenerImpl2 hideHintListener = null;
        OnClickListenerImpl3 resetListener = null;
        OnClickListenerImpl4 confirmSelectListener = null;

        // 0x4be is the invalidate bit 0x400, the state bit 0x80 and the observable bits 0x2 to
        // 0x20. The handler and toolbar bits are not in it, so flags of only 0x40 skip this block.
        if ((dirtyFlags & 0x4beL) != 0) {
            // With a null state every local stays null. The registrations below then drop all five
            // observers, and the views fall back to their defaults.
            if (state != null) {
                position = state.position;
                duration = state.duration;
                selectedText = state.selectedText;
                iconRes = state.iconRes;
                hintVisible = state.hintVisible;
            }
            // Registering on every pass ties ids 1 to 5 to the current observables, so a later
            // set() on any of them comes back through onFieldChange.
            updateRegistration(1, position);
            updateRegistration(2, duration);
            updateRegistration(3, selectedText);
            updateRegistration(4, iconRes);
            updateRegistration(5, hintVisible);
            // A missing position or duration is formatted as 0L by DateUtils.formatDuration.
            this.mboundView8.setText(DateUtils.formatDuration(position != null ? position.get() : 0L));
            this.mboundView9.setText(DateUtils.formatDuration(duration != null ? duration.get() : 0L));
            this.mboundView11.setText(selectedText != null ? selectedText.get() : null);
            int iconResValue = iconRes != null ? iconRes.get() : 0;
            // A resource id of 0 skips setImageResource, so the play icon keeps its previous image
            // rather than being cleared.
            if (iconResValue != 0) {
                this.mboundView4.setImageResource(iconResValue);
            }
            // The hint is visible only for a non-null observable that holds true; otherwise it is
            // GONE and takes no layout space.
            this.hintView.setVisibility(hintVisible != null && hintVisible.get() ? View.VISIBLE : View.GONE);
        }
        // 0x440 is the invalidate bit or the click-handler bit. A null handler leaves all five
        // locals null and clears the click listeners on the five views.
        if ((dirtyFlags & 0x440L) != 0) {
            if (clickHandler != null) {
                onTouchBGListener = (((mClickHandlerOnTouchBGAndroidViewViewOnClickListener == null) ? (mClickHandlerOnTouchBGAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickHandlerOnTouchBGAndroidViewViewOnClickListener).setValue(clickHandler));
                videoActionListener = (((mClickHandlerVideoActionAndroidViewViewOnClickListener == null) ? (mClickHandlerVideoActionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickHandlerVideoActionAndroidViewViewOnClickListener).setValue(clickHandler));
                hideHintListener = (((mClickHandlerHideHintAndroidViewViewOnClickListener == null) ? (mClickHandlerHideHintAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickHandlerHideHintAndroidViewViewOnClickListener).setValue(clickHandler));
                resetListener = (((mClickHandlerResetAndroidViewViewOnClickListener == null) ? (mClickHandlerResetAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mClickHandlerResetAndroidViewViewOnClickListener).setValue(clickHandler));
                confirmSelectListener = (((mClickHandlerConfirmSelectAndroidViewViewOnClickListener == null) ? (mClickHandlerConfirmSelectAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mClickHandlerConfirmSelectAndroidViewViewOnClickListener).setValue(clickHandler));
            }
            this.mboundView2.setOnClickListener(onTouchBGListener);
            this.mboundView4.setOnClickListener(videoActionListener);
            this.mboundView7.setOnClickListener(hideHintListener);
            this.mboundView12.setOnClickListener(resetListener);
            this.mboundView13.setOnClickListener(confirmSelectListener);
        }
        // Masks 0x500 and 0x600 each pair the invalidate bit with one toolbar bit, so the two
        // title bar inputs update independently of each other.
        if ((dirtyFlags & 0x500L) != 0) {
            this.titleBar.setHandler(toolbarHandler);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.titleBar.setBean(toolbarModel);
        }
        // The title bar binding's own pending work runs on every pass, after its handler and bean
        // were updated above.
        executeBindingsOn(titleBar);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private VideoActionListener value;

        /**
         * This returns null for a null handler, so no view gets a wrapper whose onClick would
         * dereference a null value. The wrapper is attached to mboundView2 and calls onTouchBG.
         */
        public OnClickListenerImpl setValue(VideoActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onTouchBG(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private VideoActionListener value;

        /**
         * Attached to mboundView4, the image whose icon comes from iconRes; clicks are forwarded
         * to videoAction.
         */
        public OnClickListenerImpl1 setValue(VideoActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.videoAction(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private VideoActionListener value;

        /**
         * Attached to mboundView7; clicks are forwarded to hideHint.
         */
        public OnClickListenerImpl2 setValue(VideoActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.hideHint(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private VideoActionListener value;

        /**
         * Attached to mboundView12; clicks are forwarded to reset.
         */
        public OnClickListenerImpl3 setValue(VideoActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.reset(arg0);
        }
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private VideoActionListener value;

        /**
         * Attached to mboundView13; clicks are forwarded to confirmSelect.
         */
        public OnClickListenerImpl4 setValue(VideoActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.confirmSelect(arg0);
        }
    }
}
