/*
 * Binds the speech audio player screen. Five observables from the audio state set the text, play
 * icon, two time labels and seek bar. One action listener supplies two click handlers, and two
 * variables go to the included toolbar. Setters and observable changes set dirty bits and request
 * a rebind; executeBindings takes and clears the flags, then updates only the groups whose bits
 * are set. The bits are 0x2 to 0x20 for the five observables, 0x40 actionListener, 0x80
 * audioState, 0x100 item, 0x200 viewModel and 0x400 full invalidate.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import com.xunda.pdf.tool.R;

import app.log.DateUtils;
import app.ui.audio.AudioActionListener;
import app.ui.audio.AudioState;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Binds activity_player_tx_speech_audio. Local fields 1-5 are the audio state's title (the text),
 * pageCount (the play icon), timestamp, duration and position (seconds, the seek bar's progress).
 */
public class ActivityPlayerTxSpeechAudioBinding extends PlayerTxSpeechAudioBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eight views are mapped. The toolbar layout is included at index 1 under the root at 0
        // and handed to the parent as includedBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"layout_activity_tool_bar"},
                new int[] {1},
                new int[] {R.layout.layout_activity_tool_bar});
        // No id lookups are needed: every view the constructor uses comes from the mapped slots.
        sViewsWithIds = null;
    }

    public final LinearLayout mboundView0;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final ImageView mboundView6;
    public final TextView mboundView7;
    /**
     * Cached click wrappers. Each is created once, then retargeted to the current action listener
     * on later passes.
     */
    public OnClickListenerImpl mActionListenerAudioActionAndroidViewViewOnClickListener;
    public OnClickListenerImpl1 mActionListenerSaveAudioAndroidViewViewOnClickListener;
    // bit field
    public long mDirtyFlags = -1L;

    public ActivityPlayerTxSpeechAudioBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPlayerTxSpeechAudioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, 0 to 5. Slots 1 to 5 hold the audio state's observables.
        super(bindingComponent, root, 6
                , (TextView) bindings[2]
                , (ContentBinding) bindings[1]
                , (SeekBar) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.seekBar.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns only the full-invalidate bit. Every update block tests 0x400, so one bit
            // redoes them all.
            mDirtyFlags = 0x400L;
        }
        // The included toolbar is invalidated as well, since it is bound in the same pass.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending here.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables come only through the typed setters.
        return false;
    }

    @Override
    public void setActionListener(AudioActionListener actionListener) {
        this.actionListener = actionListener;
        synchronized(this) {
            // Each setter ORs in its own bit, leaving earlier bits for the same pass.
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setBean(AudioState audioState) {
        this.audioState = audioState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setItem(AudioBaseView item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Accepts only a whole-object change (field id 0) on slots 0 to 5 and sets 1 shifted by
        // the slot. For example, a position change on slot 5 sets 0x20.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so changes made during binding set
            // fresh bits and start another pass.
            mDirtyFlags = 0;
        }
        AudioActionListener actionListener = this.actionListener;
        AudioState audioState = this.audioState;
        AudioBaseView item = this.item;
        BaseViewModel viewModel = this.viewModel;
        ObservableField<String> title = null;
        ObservableInt pageCount = null;
        ObservableLong timestamp = null;
        ObservableLong duration = null;
        ObservableInt position = null;
        OnClickListenerImpl audioActionListener = null;
        OnClickListenerImpl1 saveAudioListener = null;

        // 0x4be is 0x400 | 0x80 | 0x20 | 0x10 | 0x8 | 0x4 | 0x2. A new audio state, or a change in
        // any of its five observables, rebinds all five views in this block.
        if ((dirtyFlags & 0x4beL) != 0) {
            if (audioState != null) {
                title = audioState.getTitle();
                pageCount = audioState.pageCount;
                timestamp = audioState.timestamp;
                duration = audioState.duration;
                position = audioState.position;
            }
            // Registering each slot again moves listening from the old state's observables to the
            // current ones, or to none when audioState is null.
            updateRegistration(1, title);
            updateRegistration(2, pageCount);
            updateRegistration(3, timestamp);
            updateRegistration(4, duration);
            updateRegistration(5, position);
            this.contentText.setText(title != null ? title.get() : null);
            // pageCount is used as a drawable resource id for the play button.
            int playIconRes = pageCount != null ? pageCount.get() : 0;
            // A zero id, including a missing state, skips setImageResource, so the button keeps
            // whatever image it already shows.
            if (playIconRes != 0) {
                this.mboundView6.setImageResource(playIconRes);
            }
            // A missing timestamp or duration is formatted as 0L rather than skipped, so both
            // labels always get text.
            this.mboundView4.setText(DateUtils.formatDuration(timestamp != null ? timestamp.get() : 0L));
            this.mboundView5.setText(DateUtils.formatDuration(duration != null ? duration.get() : 0L));
            // A missing position puts the seek bar's progress at 0.
            this.seekBar.setProgress(position != null ? position.get() : 0);
        }
        // 0x440 covers a new action listener or a full invalidate. With a null listener, the play
        // and save buttons lose their click listeners.
        if ((dirtyFlags & 0x440L) != 0) {
            if (actionListener != null) {
                audioActionListener = (((mActionListenerAudioActionAndroidViewViewOnClickListener == null) ? (mActionListenerAudioActionAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActionListenerAudioActionAndroidViewViewOnClickListener).setValue(actionListener));
                saveAudioListener = (((mActionListenerSaveAudioAndroidViewViewOnClickListener == null) ? (mActionListenerSaveAudioAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mActionListenerSaveAudioAndroidViewViewOnClickListener).setValue(actionListener));
            }
            this.mboundView6.setOnClickListener(audioActionListener);
            this.mboundView7.setOnClickListener(saveAudioListener);
        }
        // item and viewModel are forwarded to the toolbar only when their bit (0x100 or 0x200) or
        // the full-invalidate bit is set.
        if ((dirtyFlags & 0x500L) != 0) {
            this.includedBinding.setItem(item);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            this.includedBinding.setBean(viewModel);
        }
        // Runs the toolbar's pending bindings now, after its variables were set in this pass.
        executeBindingsOn(includedBinding);
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private AudioActionListener value;

        public OnClickListenerImpl setValue(AudioActionListener value) {
            this.value = value;
            // Returns null when the listener is null, so the play button is left without a
            // listener rather than one that cannot forward.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.audioAction(arg0);
        }
    }

    /**
     * Same wrapper as OnClickListenerImpl, but a click goes to saveAudio.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private AudioActionListener value;

        public OnClickListenerImpl1 setValue(AudioActionListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.saveAudio(arg0);
        }
    }
}
