/*
 * Binds the audio-cut screen by keeping one long of dirty bits that records which inputs changed;
 * executeBindings reads and clears it under the lock, then refreshes only the views whose bits are
 * set. The model's four ObservableInt fields and its title field are registered as local fields 0
 * to 4, so a change to any of them reaches onFieldChange, which sets that field's bit.
 * setViewModel and setHandler set bits 64 and 128 and request a rebind, while invalidateAll
 * replaces the flags with 256, a bit inside every mask, so the next pass refreshes everything. The
 * included title bar is invalidated together with this binding, and its own bindings run at the
 * end of each pass.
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

import app.log.CommonUtils;
import com.evmeto.pdf.ui.v2.AlbeTiaWFView;
import com.xunda.pdf.tool.R;

import app.cut.handler.AlbeTiaHandler;
import app.cut.model.AlbeTiaViewModel;
import app.log.DateUtils;

public class AlbeTiaBinding extends ActivityAlbeTiaBinding {

    /**
     * Include slots for the single toolbar layout, sized to the ten entries of the mapped views
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar include is placed in slot 8 of the views array, and the waveform view is
        // found by its id in slot 9, so its tag is not cleared in the constructor.
        VIEW_IDS = d.d.a.a.BindingIdTables.withIncludes(INCLUDES, 0, new String[]{"layout_activity_tool_bar"}, new int[]{8}, new int[]{R.layout.layout_activity_tool_bar});
        VIEW_IDS.put(R.id.audio_cut_view, 9);
    }

    /**
     * Bits are 1 start time, 2 end time, 4 audio action, 8 duration, 16 title, 32 included title
     * bar, 64 view model, 128 handler and 256 full invalidation. The -1 set in the constructor is
     * overwritten with 256 by invalidateAll.
     */
    public long dirtyFlags;
    public final LinearLayout rootLayout;
    public final TextView tvStartTime;
    public final TextView tvEndTime;
    public final TextView tvDuration;
    public final ImageView ivAudioAction;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    /**
     * These listeners are created on the first pass that has a handler and are reused afterwards;
     * later passes only swap their handler reference.
     */
    public AlbeTiaBinding.AudioActionClickListener audioActionListener;
    public AlbeTiaBinding.ConfirmClickListener confirmListener;
    public AlbeTiaBinding.CancelClickListener cancelListener;

    public AlbeTiaBinding(DataBindingComponent bindingComponent, View root) {
        // Views are mapped before the private constructor runs so the resulting array can feed the
        // super call, which Java requires to come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEW_IDS));
    }

    private AlbeTiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields are used: ids 0 to 4 for the model's observables and 5 for the included
        // title bar.
        super(bindingComponent, root, 6, (AlbeTiaWFView) bindings[9], (ContentBinding) bindings[8],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings locates views through their binding tags, so each tag is cleared once its
        // view has been found.
        this.rootLayout.setTag(null);
        this.tvStartTime = (TextView) bindings[2];
        this.tvStartTime.setTag(null);
        this.tvEndTime = (TextView) bindings[3];
        this.tvEndTime.setTag(null);
        this.tvDuration = (TextView) bindings[4];
        this.tvDuration.setTag(null);
        this.ivAudioAction = (ImageView) bindings[5];
        this.ivAudioAction.setTag(null);
        this.tvCancel = (TextView) bindings[6];
        this.tvCancel.setTag(null);
        this.tvConfirm = (TextView) bindings[7];
        this.tvConfirm.setTag(null);
        this.tvTitle.setTag(null);
        // Storing this binding on the root view lets the data binding library return it for that
        // view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This ends with flags set to 256, so the first pass fills every view and attaches the
        // listeners.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed in one locked step, so a change arriving during the rest
        // of the pass sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AlbeTiaViewModel viewModel = this.model;
        AlbeTiaHandler handler = this.handler;
        String durationText = null;
        int audioActionRes = 0;
        String startTimeText = null;
        String endTimeText = null;
        String titleText = null;
        // 0x15f joins the five observable bits with the model bit and full invalidation; when none
        // of them is set, no model value is read.
        if ((dirtyFlags & 0x15fL) != 0L) {
            // 0x141 means start time, model or invalidation. For example, a start time change sets
            // only bit 1, so this block and the tvStartTime update below run while end time,
            // duration, icon and title are left alone.
            if ((dirtyFlags & 0x141L) != 0L) {
                ObservableInt startTime = null;
                if (viewModel != null) {
                    startTime = viewModel.startTime;
                }

                // Re-registering local field 0 drops the listener on a previous model's observable
                // and listens to the current one; a null value only removes the registration.
                this.updateRegistration(0, startTime);
                // When the model or its field is null, 0 is formatted instead.
                startTimeText = DateUtils.formatDuration(startTime != null ? startTime.get() : 0);
            }

            if ((dirtyFlags & 0x142L) != 0L) {
                ObservableInt endTime = null;
                if (viewModel != null) {
                    endTime = viewModel.endTime;
                }

                this.updateRegistration(1, endTime);
                endTimeText = DateUtils.formatDuration(endTime != null ? endTime.get() : 0);
            }

            if ((dirtyFlags & 0x144L) != 0L) {
                ObservableInt audioAction = null;
                if (viewModel != null) {
                    audioAction = viewModel.audioAction;
                }

                this.updateRegistration(2, audioAction);
                if (audioAction != null) {
                    // The value is used as an image resource id and stays 0 when the model or the
                    // field is null.
                    audioActionRes = audioAction.get();
                }
            }

            if ((dirtyFlags & 0x148L) != 0L) {
                ObservableInt duration = null;
                if (viewModel != null) {
                    duration = viewModel.duration;
                }

                this.updateRegistration(3, duration);
                durationText = DateUtils.formatDuration(duration != null ? duration.get() : 0);
            }

            if ((dirtyFlags & 0x150L) != 0L) {
                ObservableField<String> title = null;
                if (viewModel != null) {
                    title = viewModel.title;
                }

                this.updateRegistration(4, title);
                if (title != null) {
                    titleText = title.get();
                }
            }
        }
        // 0x180 means handler (128) or full invalidation (256), so a model or observable change
        // leaves the listeners alone.
        long handlerFlags = dirtyFlags & 0x180L;
        AlbeTiaBinding.AudioActionClickListener audioActionListener;
        AlbeTiaBinding.ConfirmClickListener confirmListener;
        AlbeTiaBinding.CancelClickListener cancelListener;
        // With a null handler all three locals stay null, and the views below receive null
        // listeners rather than ones pointing at no handler.
        if (handlerFlags != 0L && handler != null) {
            if (this.audioActionListener == null) {
                audioActionListener = new AlbeTiaBinding.AudioActionClickListener();
                this.audioActionListener = audioActionListener;
            } else {
                audioActionListener = this.audioActionListener;
            }

            audioActionListener.value = handler;
            if (this.confirmListener == null) {
                confirmListener = new AlbeTiaBinding.ConfirmClickListener();
                this.confirmListener = confirmListener;
            } else {
                confirmListener = this.confirmListener;
            }

            confirmListener.value = handler;
            if (this.cancelListener == null) {
                cancelListener = new AlbeTiaBinding.CancelClickListener();
                this.cancelListener = cancelListener;
            } else {
                cancelListener = this.cancelListener;
            }

            cancelListener.value = handler;
        } else {
            audioActionListener = null;
            cancelListener = null;
            confirmListener = null;
        }

        // The title bar also receives the handler when it is null.
        if (handlerFlags != 0L) {
            this.includedTitleBar.bindTitle(handler);
            CommonUtils.setClickListener(this.ivAudioAction, audioActionListener);
            CommonUtils.setClickListener(this.tvCancel, cancelListener);
            CommonUtils.setClickListener(this.tvConfirm, confirmListener);
        }

        // 0x140 means model (64) or invalidation (256); the title bar is rebound with the current
        // model, which may be null.
        if ((dirtyFlags & 0x140L) != 0L) {
            this.includedTitleBar.bindTitle(viewModel);
        }

        if ((dirtyFlags & 0x141L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStartTime, startTimeText);
        }

        if ((dirtyFlags & 0x142L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, endTimeText);
        }

        if ((dirtyFlags & 0x148L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, durationText);
        }

        if ((dirtyFlags & 0x144L) != 0L) {
            this.ivAudioAction.setImageResource(audioActionRes);
        }

        if ((dirtyFlags & 0x150L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }

        // Runs the included title bar's own pending bindings after this pass has handed it new
        // values.
        ViewDataBinding.executeBindingsOn(this.includedTitleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while this binding has unprocessed bits or while the included title bar
        // still has pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These local field ids match the updateRegistration calls in executeBindings. Each
        // handler only sets a bit and returns true, and that return value makes the library
        // schedule a rebind.
        switch (localFieldId) {
            case 0:
                return this.onStartTimeChange((ObservableInt) object, fieldId);
            case 1:
                return this.onEndTimeChange((ObservableInt) object, fieldId);
            case 2:
                return this.onAudioActionChange((ObservableInt) object, fieldId);
            case 3:
                return this.onDurationChange((ObservableInt) object, fieldId);
            case 4:
                return this.onTitleChange((ObservableField) object, fieldId);
            case 5:
                return this.onIncludedTitleBarChange((ContentBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed in. Because 256 is part of every mask in
            // executeBindings, a single pass after this call refreshes every view.
            this.dirtyFlags = 256L;
        }

        this.includedTitleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setViewModel(AlbeTiaViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
            // Bit 64 is part of every observable mask and of the title bar mask, so all
            // model-backed text and the icon are read again.
            this.dirtyFlags |= (long) 64;
        }

        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    public final boolean onStartTimeChange(ObservableInt observable, int fieldId) {
        // ObservableInt.set reports field id 0; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }

        return false;
    }

    public final boolean onEndTimeChange(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }

        return false;
    }

    public final boolean onAudioActionChange(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }

        return false;
    }

    public final boolean onDurationChange(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }

        return false;
    }

    public final boolean onTitleChange(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 16;
                return true;
            }
        }

        return false;
    }

    /**
     * No mask in executeBindings reads bit 32; it only keeps hasPendingBindings true until the
     * next pass.
     */
    public final boolean onIncludedTitleBarChange(ContentBinding binding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 32;
                return true;
            }
        }

        return false;
    }

    @Override
    public void setHandler(AlbeTiaHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 128 matches only the 0x180 mask, so a handler change rebinds the listeners and
            // the title bar handler but no text.
            this.dirtyFlags |= (long) 128;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Forwards a click to the handler's confirm method. Its value is set in executeBindings before
     * the listener is attached to tvConfirm.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        public AlbeTiaHandler value;

        public ConfirmClickListener() {
        }

        @Override
        public void onClick(View view) {
            this.value.confirm(view);
        }

    }

    /**
     * Forwards a click to the handler's canel method and is attached to tvCancel.
     */
    public static class CancelClickListener implements View.OnClickListener {
        public AlbeTiaHandler value;

        public CancelClickListener() {
        }

        @Override
        public void onClick(View view) {
            this.value.canel(view);
        }

    }

    /**
     * Forwards a click on the audio action icon to the handler's audioAction method.
     */
    public static class AudioActionClickListener implements View.OnClickListener {
        public AlbeTiaHandler value;

        public AudioActionClickListener() {
        }

        @Override
        public void onClick(View view) {
            this.value.audioAction(view);
        }

    }


}
