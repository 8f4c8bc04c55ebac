/*
 * Keeps the audio split screen's views in step with a SplitViewModel and an AudioSplitView handler
 * through Android data binding. The setters and the observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * reapplies only the groups of views whose bits are set. The view model's five observables feed
 * the start, split and end time texts, the play icon and the title. The view model and handler
 * also go to the included title bar, and three reused click listeners forward taps to the handler.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.app.audio.split.view.AudioSplitWaveView;
import com.xunda.pdf.tool.R;

import app.audio.split.AudioSplitView;
import app.audio.split.SplitViewModel;
import app.log.DateUtils;

/**
 * Binds activity_audio_split. Local fields 0-4 are the view model's startTime, endTime, progress (the
 * play icon), duration (the split position) and fileName; field 5 is the included title bar.
 */
public class ActivityAudioSplitBinding extends BaseWaveBinding {

    /**
     * Slot 0 (the root) includes layout_activity_tool_bar, whose binding goes into index 1 of the
     * 10-entry bindings array built by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        // Views that carry an id but no binding expression: the wave view is placed at index 3,
        // which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aswv, 3);
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final ImageView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;
    /**
     * Listener instances are created on first need and then reused; each rebind only points them
     * at the current handler.
     */
    public OnClickListenerImpl mWaveHandlerAudioActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mWaveHandlerCanelAndroidViewViewOnClickListener;
    public OnClickListenerImpl2 mWaveHandlerConfirmAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns the views and the include binding
     * indexed as sIncludes and sViewsWithIds describe.
     */
    public ActivityAudioSplitBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAudioSplitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are reserved: 0-4 for the view model's observables and 5 for the
        // included title bar. The casts follow the indices fixed by sIncludes and sViewsWithIds.
        super(bindingComponent, root, 6
                , (AudioSplitWaveView) bindings[3]
                , (ContentBinding) bindings[1]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that mapBindings used to find these views,
        // so the tags are free for other use.
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Every bit of mDirtyFlags starts set, and invalidateAll then leaves the single 0x100 bit,
        // which all three masks in executeBindings contain, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since 0x100 already selects every block in executeBindings;
            // the included binding is invalidated separately so its own views refresh too.
            mDirtyFlags = 0x100L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a flag set by another thread is seen; the included title
            // bar is asked next because its pending work runs through executeBindingsOn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the view model and handler can only be given through
        // the typed setters below.
        return false;
    }

    @Override
    public void setWaveViewModel(SplitViewModel waveViewModel) {
        this.waveViewModel = waveViewModel;
        synchronized(this) {
            // Bit 0x40 marks the view model; it selects the observable block (0x15f) and the title
            // bar bean (0x140), but not the listener block.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setWaveHandler(AudioSplitView waveHandler) {
        this.waveHandler = waveHandler;
        synchronized(this) {
            // Bit 0x80 marks the handler and selects only the listener block (0x180).
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 is taken as a change, and the local field number becomes the bit: field
        // 2 (progress) sets 1 << 2 = 0x4.
        if (localFieldId >= 0 && localFieldId <= 5 && fieldId == 0) {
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
        // Flags are copied and cleared in one locked step, so a change that arrives while views
        // are being set marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SplitViewModel waveViewModel = this.waveViewModel;
        AudioSplitView waveHandler = this.waveHandler;
        ObservableInt startTime = null;
        ObservableInt endTime = null;
        ObservableInt progress = null;
        ObservableInt duration = null;
        ObservableField<String> fileName = null;
        OnClickListenerImpl audioActionListener = null;
        OnClickListenerImpl1 canelListener = null;
        OnClickListenerImpl2 confirmListener = null;

        // 0x15f is bits 0-4, 0x40 and 0x100. Example: a duration change sets 0x8; 0x8 & 0x15f is
        // nonzero so the texts are redone, while 0x8 & 0x140 and 0x8 & 0x180 are zero, leaving the
        // title bar and listeners alone.
        if ((dirtyFlags & 0x15fL) != 0) {
            if (waveViewModel != null) {
                startTime = waveViewModel.startTime;
                endTime = waveViewModel.endTime;
                progress = waveViewModel.progress;
                duration = waveViewModel.duration;
                fileName = waveViewModel.fileName;
            }
            // A null observable (no view model) drops any earlier registration in that slot, so a
            // replaced view model stops notifying this binding.
            updateRegistration(0, startTime);
            updateRegistration(1, endTime);
            updateRegistration(2, progress);
            updateRegistration(3, duration);
            updateRegistration(4, fileName);
            // Without a view model each time text is formatted from 0.
            this.mboundView4.setText(DateUtils.formatDuration(startTime != null ? startTime.get() : 0));
            this.mboundView5.setText(DateUtils.formatDuration(duration != null ? duration.get() : 0));
            this.mboundView6.setText(DateUtils.formatDuration(endTime != null ? endTime.get() : 0));
            int progressRes = progress != null ? progress.get() : 0;
            // A zero resource leaves the icon as it was instead of clearing it.
            if (progressRes != 0) {
                this.mboundView7.setImageResource(progressRes);
            }
            this.tvTitle.setText(fileName != null ? fileName.get() : null);
        }
        // Runs only when the view model changed or everything was invalidated, so the title bar is
        // not rebound on every time update.
        if ((dirtyFlags & 0x140L) != 0) {
            this.includedTitleBar.setBean(waveViewModel);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            if (waveHandler != null) {
                // setValue returns null for a null handler, and with no handler the locals stay
                // null, so the setOnClickListener calls below clear the three click listeners.
                audioActionListener = (((mWaveHandlerAudioActionAndroidViewViewOnClickListener == null)
                        ? (mWaveHandlerAudioActionAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mWaveHandlerAudioActionAndroidViewViewOnClickListener).setValue(waveHandler));
                canelListener = (((mWaveHandlerCanelAndroidViewViewOnClickListener == null)
                        ? (mWaveHandlerCanelAndroidViewViewOnClickListener = new OnClickListenerImpl1())
                        : mWaveHandlerCanelAndroidViewViewOnClickListener).setValue(waveHandler));
                confirmListener = (((mWaveHandlerConfirmAndroidViewViewOnClickListener == null)
                        ? (mWaveHandlerConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl2())
                        : mWaveHandlerConfirmAndroidViewViewOnClickListener).setValue(waveHandler));
            }
            this.includedTitleBar.setHandler(waveHandler);
            this.mboundView7.setOnClickListener(audioActionListener);
            this.mboundView8.setOnClickListener(canelListener);
            this.mboundView9.setOnClickListener(confirmListener);
        }
        // Runs the included title bar's pending bindings after it has been given the current bean
        // and handler.
        executeBindingsOn(includedTitleBar);
    }

    /**
     * Forwards a tap on the play icon to the handler's audioAction.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AudioSplitView value;

        public OnClickListenerImpl setValue(AudioSplitView value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener and clear it.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.audioAction(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AudioSplitView value;

        public OnClickListenerImpl1 setValue(AudioSplitView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the handler's canel with the tapped view.
            this.value.canel(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private AudioSplitView value;

        public OnClickListenerImpl2 setValue(AudioSplitView value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Calls the handler's confirm with the tapped view.
            this.value.confirm(arg0);
        }
    }
}
