/*
 * Binds the audio cut player screen, filling its texts, seek bar and play button from a CutRange
 * and wiring its buttons to a CutPlayerView. Each setter stores its value in a base-class field,
 * sets one dirty bit and requests a rebind; observable changes in the cut range set bits 1-7 the
 * same way. executeBindings takes and clears the bits and redoes only the matching groups: cut
 * range views, click listeners, toolbar handler, toolbar bean. The included toolbar gets the audio
 * base view and view model and is then run from the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.WaveFormForCutView;
import com.xunda.pdf.tool.R;

import app.audio.edit.player.CutPlayerView;
import app.recog.albetia.model.CutRange;
import app.log.DateUtils;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Binds activity_cut_player. The cut range gives the texts, the seek position and the play icon
 * (local fields 1-7); the cut player view handles the buttons; the toolbar gets the audio base
 * view and the view model.
 */
public class ActivityCutPlayerBinding extends WaveFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 21 slots: 0 is the root and 1 the included toolbar; the other indices are views reached
        // through binding tags or the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        // Views that have an id but no binding expression and are passed to the base class by
        // these indices: the waveform at 3, the range row at 4, the control row at 9 and the left
        // handle at 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wave_form_for_cut_view, 3);
        sViewsWithIds.put(R.id.layout_range, 4);
        sViewsWithIds.put(R.id.layout_controls, 9);
        sViewsWithIds.put(R.id.img_left_handle, 20);
    }

    public final LinearLayout mboundView0;
    public final ImageView mboundView8;
    public final ImageView mboundView10;
    public final ImageView mboundView12;
    public final LinearLayout mboundView13;
    /**
     * Seven listener holders, one per CutPlayerView action, created on first use and retargeted on
     * each rebind.
     */
    public OnClickListenerImpl mCutPlayerViewBackOutCutAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mCutPlayerViewBackUpActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mCutPlayerViewFfActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl3 mCutPlayerViewMediaPlayerActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl4 mCutPlayerViewBeisuActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl5 mCutPlayerViewSpeakerActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl6 mCutPlayerViewCutAudioAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityCutPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityCutPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields are reserved; the cut range observables use 1-7. The arguments are
        // ordered by the base constructor's parameters, not by index, so each cast must stay
        // matched to its position.
        super(bindingComponent, root, 8
                , (AppCompatSeekBar) bindings[16]
                , (Button) bindings[11]
                , (Button) bindings[19]
                , (ContentBinding) bindings[1]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[20]
                , (ImageView) bindings[15]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (TextView) bindings[2]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (WaveFormForCutView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only views that carried a binding tag have it cleared here; the views found by id alone
        // are left untouched.
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        this.textStart.setTag(null);
        this.textDuration.setTag(null);
        this.textEnd.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.btnPlayPause.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.textSpeed.setTag(null);
        this.imgRightHandle.setTag(null);
        this.seekBar.setTag(null);
        this.textCurrent.setTag(null);
        this.textTotal.setTag(null);
        this.btnSave.setTag(null);
        setRootTag(root);
        // Every bit starts set; invalidateAll then leaves 0x1000, which all four masks in
        // executeBindings contain, so the first pass sets every view and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x1000 instead of ORing is enough because that bit alone triggers every
            // block.
            mDirtyFlags = 0x1000L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, since it is run from executeBindings here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; data arrives only through the four typed setters.
        return false;
    }

    @Override
    public void setCutPlayerView(CutPlayerView cutPlayerView) {
        // Stored in waveData; bit 0x100 selects only the listener block (mask 0x1100).
        this.waveData = cutPlayerView;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        // Stored in recordData; bit 0x200 selects only the toolbar bean (mask 0x1200).
        this.recordData = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    public void setCutRange(CutRange cutRange) {
        // Stored in speedData; bit 0x400 selects the cut range block (mask 0x14fe).
        this.speedData = cutRange;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        requestRebind();
    }

    @Override
    public void setAudioBaseView(AudioBaseView audioBaseView) {
        // Stored in shareData; bit 0x800 selects only the toolbar handler (mask 0x1800).
        this.shareData = audioBaseView;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field number becomes the bit when the field id is 0: a change to speed (field
        // 5) sets 1 << 5 = 0x20, which the 0x14fe mask picks up.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == 0) {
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
            // Copied and cleared under the lock so a change arriving mid-pass schedules a new pass
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CutPlayerView cutPlayerView = this.waveData;
        BaseViewModel viewModel = this.recordData;
        CutRange cutRange = this.speedData;
        AudioBaseView audioBaseView = this.shareData;
        ObservableLong start = null;
        ObservableLong end = null;
        ObservableLong currentPosition = null;
        ObservableLong totalDuration = null;
        ObservableField<String> speed = null;
        ObservableField<String> fileName = null;
        ObservableInt playIcon = null;
        OnClickListenerImpl backOutCutListener = null;
        OnClickListenerImpl1 backUpActionListener = null;
        OnClickListenerImpl2 ffActionListener = null;
        OnClickListenerImpl3 mediaPlayerActionListener = null;
        OnClickListenerImpl4 beisuActionListener = null;
        OnClickListenerImpl5 speakerActionListener = null;
        OnClickListenerImpl6 cutAudioListener = null;

        // 0x14fe covers bits 1-7 (the observables), 0x400 (a new cut range) and 0x1000
        // (invalidateAll). A new cut player view (0x100) does not match, so texts are not redone
        // when only the handler changes.
        if ((dirtyFlags & 0x14feL) != 0) {
            if (cutRange != null) {
                start = cutRange.start;
                end = cutRange.end;
                currentPosition = cutRange.currentPosition;
                totalDuration = cutRange.totalDuration;
                speed = cutRange.speed;
                fileName = cutRange.fileNameField();
                playIcon = cutRange.playIcon;
            }
            // Registering null drops any earlier observable in that slot, so an old cut range
            // stops triggering rebinds here.
            updateRegistration(1, start);
            updateRegistration(2, end);
            updateRegistration(3, currentPosition);
            updateRegistration(4, totalDuration);
            updateRegistration(5, speed);
            updateRegistration(6, fileName);
            updateRegistration(7, playIcon);
            // Missing observables count as 0, so with no cut range every time text is formatted
            // from 0.
            long startValue = start != null ? start.get() : 0L;
            long endValue = end != null ? end.get() : 0L;
            long current = currentPosition != null ? currentPosition.get() : 0L;
            this.textTitle.setText(fileName != null ? fileName.get() : null);
            this.textStart.setText(DateUtils.formatDuration(startValue));
            this.textEnd.setText(DateUtils.formatDuration(endValue));
            // The shown duration is derived, not stored: start 15000 and end 45000 give
            // formatDuration(30000). An end below the start yields a negative value, which is
            // passed on as is.
            this.textDuration.setText(DateUtils.formatDuration(endValue - startValue));
            this.textSpeed.setText(speed != null ? speed.get() : null);
            this.textCurrent.setText(DateUtils.formatDuration(current));
            this.textTotal.setText(DateUtils.formatDuration(totalDuration != null ? totalDuration.get() : 0L));
            // The long position is narrowed to int, so it must fit the int range for the seek bar
            // to show it.
            this.seekBar.setProgress((int) current);
            int playIconRes = playIcon != null ? playIcon.get() : 0;
            // A zero resource leaves the button's current background in place.
            if (playIconRes != 0) {
                this.btnPlayPause.setBackgroundResource(playIconRes);
            }
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            if (cutPlayerView != null) {
                // Each holder is retargeted at the current cut player view; setValue returns null
                // for a null view, and with no view the locals stay null.
                backOutCutListener = (((mCutPlayerViewBackOutCutAndroidViewViewOnClickListener == null) ? (mCutPlayerViewBackOutCutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mCutPlayerViewBackOutCutAndroidViewViewOnClickListener).setValue(cutPlayerView));
                backUpActionListener = (((mCutPlayerViewBackUpActionAndroidViewViewOnClickListener == null) ? (mCutPlayerViewBackUpActionAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mCutPlayerViewBackUpActionAndroidViewViewOnClickListener).setValue(cutPlayerView));
                ffActionListener = (((mCutPlayerViewFfActionAndroidViewViewOnClickListener == null) ? (mCutPlayerViewFfActionAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mCutPlayerViewFfActionAndroidViewViewOnClickListener).setValue(cutPlayerView));
                mediaPlayerActionListener = (((mCutPlayerViewMediaPlayerActionAndroidViewViewOnClickListener == null) ? (mCutPlayerViewMediaPlayerActionAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mCutPlayerViewMediaPlayerActionAndroidViewViewOnClickListener).setValue(cutPlayerView));
                beisuActionListener = (((mCutPlayerViewBeisuActionAndroidViewViewOnClickListener == null) ? (mCutPlayerViewBeisuActionAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mCutPlayerViewBeisuActionAndroidViewViewOnClickListener).setValue(cutPlayerView));
                speakerActionListener = (((mCutPlayerViewSpeakerActionAndroidViewViewOnClickListener == null) ? (mCutPlayerViewSpeakerActionAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mCutPlayerViewSpeakerActionAndroidViewViewOnClickListener).setValue(cutPlayerView));
                cutAudioListener = (((mCutPlayerViewCutAudioAndroidViewViewOnClickListener == null) ? (mCutPlayerViewCutAudioAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mCutPlayerViewCutAudioAndroidViewViewOnClickListener).setValue(cutPlayerView));
            }
            // With no cut player view these calls pass null and clear all seven click listeners.
            this.mboundView8.setOnClickListener(backOutCutListener);
            this.mboundView10.setOnClickListener(backUpActionListener);
            this.mboundView12.setOnClickListener(ffActionListener);
            this.btnPlayPause.setOnClickListener(mediaPlayerActionListener);
            this.mboundView13.setOnClickListener(beisuActionListener);
            this.imgRightHandle.setOnClickListener(speakerActionListener);
            this.btnSave.setOnClickListener(cutAudioListener);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // Runs when the audio base view changes or on invalidateAll.
            this.toolbarLayout.setHandler(audioBaseView);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // Runs when the view model changes or on invalidateAll.
            this.toolbarLayout.setBean(viewModel);
        }
        // Applies the toolbar's pending bindings after it has received its handler and bean.
        executeBindingsOn(toolbarLayout);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CutPlayerView value;

        public OnClickListenerImpl setValue(CutPlayerView value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tap to the cut player view's backOutCut.
            this.value.backOutCut(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CutPlayerView value;

        public OnClickListenerImpl1 setValue(CutPlayerView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tap to backUpAction.
            this.value.backUpAction(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private CutPlayerView value;

        public OnClickListenerImpl2 setValue(CutPlayerView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tap to ffAction.
            this.value.ffAction(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private CutPlayerView value;

        public OnClickListenerImpl3 setValue(CutPlayerView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the play button tap to mediaPlayerAction.
            this.value.mediaPlayerAction(arg0);
        }
    }

    public static class OnClickListenerImpl4 implements View.OnClickListener {
        private CutPlayerView value;

        public OnClickListenerImpl4 setValue(CutPlayerView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tap to beisuAction.
            this.value.beisuAction(arg0);
        }
    }

    public static class OnClickListenerImpl5 implements View.OnClickListener {
        private CutPlayerView value;

        public OnClickListenerImpl5 setValue(CutPlayerView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the right handle tap to speakerAction.
            this.value.speakerAction(arg0);
        }
    }

    public static class OnClickListenerImpl6 implements View.OnClickListener {
        private CutPlayerView value;

        public OnClickListenerImpl6 setValue(CutPlayerView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the save button tap to cutAudio.
            this.value.cutAudio(arg0);
        }
    }
}
