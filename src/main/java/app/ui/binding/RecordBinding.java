/*
 * Binds a recording screen to a SoundRecorderView presenter and a RecordViewModel, and drives an
 * included toolbar ContentBinding. The view model's observables sit in local slots 0 to 5, 7 and
 * 8, and the toolbar sits in slot 6. Each change ORs its own bit into mDirtyFlags, and the setters
 * add 0x200 for the presenter and 0x400 for the view model. executeBindings takes and clears the
 * flags, rereads only the observables whose bit, view-model bit or full-refresh bit is set, writes
 * them to their views, forwards presenter and view model to the toolbar, and finally runs the
 * toolbar's own bindings.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.evmeto.pdf.ui.v2.WaveFormView;
import com.xunda.pdf.tool.R;

import app.soundrecord.RecordViewModel;
import app.soundrecorder.view.SoundRecorderView;
import d.d.a.a.BindingIdTables;

public class RecordBinding extends RecordBaseBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout mboundView0;
    public final TextView mboundView2;
    public final Button mboundView3;
    public final ImageView mboundView4;
    public final TextView mboundView6;
    public OpenVipClickListener toOpenVipListener;
    public HideVipHintClickListener hideVipHintListener;
    public RecordClickListener recordListener;
    /**
     * Bit 1 << n belongs to local slot n (0x1 to 0x100). 0x200 marks the presenter, 0x400 the view
     * model and 0x800 a full refresh. The initial -1 keeps hasPendingBindings true until the first
     * pass.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Declares the toolbar layout as an include at slot 10, which the private constructor
        // casts to ContentBinding; the id-only views that follow take slots 11 to 15.
        sViewsWithIds = BindingIdTables.withIncludes(sIncludes, 0, new String[]{"layout_activity_tool_bar"}, new int[]{10}, new int[]{R.layout.layout_activity_tool_bar});
        sViewsWithIds.put(R.id.ll_part_up, 11);
        sViewsWithIds.put(R.id.ll_bottom, 12);
        sViewsWithIds.put(R.id.tv_hint, 13);
        sViewsWithIds.put(R.id.ll_record, 14);
        sViewsWithIds.put(R.id.waveFormView, 15);
    }

    public RecordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the sixteen slots also sized by the include table, and the private
        // constructor reads them by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private RecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine local slots cover the eight view-model observables and the toolbar binding. Through
        // the base constructor, slot 8 becomes ivState, slot 1 llBottom, slot 5 tvFileName, slot 9
        // tvDuration and slot 7 tvRecordState.
        super(bindingComponent, root, 9
                , (ContentBinding) bindings[10]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (WaveFormView) bindings[15]
        );
        this.ivState.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvFileName.setTag(null);
        this.tvRecordState.setTag(null);
        this.tvDuration.setTag(null);
        // Stores this binding on the root under the data-binding id, then invalidateAll schedules
        // the first full pass, toolbar included.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 is part of every mask executeBindings tests, so the next pass redoes every
            // view, listener and toolbar hand-off.
            mDirtyFlags = 0x800L;
        }
        // The toolbar is invalidated as well, so that its own pass at the end of executeBindings
        // also refreshes everything.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding runs the
        // toolbar's bindings at the end of its own pass.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number given to updateRegistration for that observable; slot
        // 6 is the toolbar binding itself, and unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDuration(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeViewModelStateIcon(((ObservableInt) object), fieldId);
            case 2:
                return onChangeViewModelVipButtonText(((ObservableField<String>) object), fieldId);
            case 3:
                return onChangeViewModelRecordTime(((ObservableField<String>) object), fieldId);
            case 4:
                return onChangeViewModelVipHintText(((ObservableField<String>) object), fieldId);
            case 5:
                return onChangeViewModelRecording(((ObservableBoolean) object), fieldId);
            case 6:
                return onChangeToolbarBinding((ContentBinding) object, fieldId);
            case 7:
                return onChangeViewModelRecordState(((ObservableField<String>) object), fieldId);
            case 8:
                return onChangeViewModelVipHintVisible(((ObservableBoolean) object), fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, which an observable reports when its value is set as a whole, marks bit 0x1
     * and returns true to request a rebind. The other onChange methods below follow the same rule,
     * each with its own bit.
     */
    public final boolean onChangeViewModelDuration(ObservableField<String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelStateIcon(ObservableInt ViewModelStateIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVipButtonText(ObservableField<String> ViewModelVipButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRecordTime(ObservableField<String> ViewModelRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVipHintText(ObservableField<String> ViewModelVipHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRecording(ObservableBoolean ViewModelRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 is in none of the masks executeBindings tests, so a toolbar change updates no view
     * here; the toolbar's own bindings still run at the end of the pass.
     */
    public final boolean onChangeToolbarBinding(ContentBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelRecordState(ObservableField<String> ViewModelRecordState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelVipHintVisible(ObservableBoolean ViewModelVipHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(SoundRecorderView presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x200 is only inside mask 0xa00, so a new presenter rebinds the three click
            // listeners and the toolbar's presenter and nothing else.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel(RecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x400 is inside 0xdbf, 0xd00 and every 0xc.. mask but not 0xa00. A new view model is
            // therefore reread, re-registered and passed to the toolbar, while the listeners are
            // left as they are.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a change that arrives during the
        // pass set fresh bits for a later pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SoundRecorderView presenter = this.presenter;
        RecordViewModel viewModel = this.viewModel;

        OpenVipClickListener presenterToOpenVipAndroidViewViewOnClickListener = null;
        HideVipHintClickListener presenterHideVipHintAndroidViewViewOnClickListener = null;
        RecordClickListener presenterRecordAndroidViewViewOnClickListener = null;
        String viewModelDurationGet = null;
        int viewModelStateIconGet = 0;
        String viewModelVipButtonTextGet = null;
        String viewModelRecordTimeGet = null;
        String viewModelVipHintTextGet = null;
        String viewModelRecordingSoundRecordSoundRecordDefault = null;
        String viewModelRecordStateGet = null;
        int viewModelVipHintVisibleViewVISIBLEViewGONE = 0;

        // The three listener objects are created once and reused, and each pass only repoints
        // their value. With a null presenter the locals stay null and null listeners are handed to
        // CommonUtils.setClickListener below.
        if ((dirtyFlags & 0xa00L) != 0 && presenter != null) {
            // read presenter::toOpenVip
            toOpenVipListener = ((toOpenVipListener == null) ? new OpenVipClickListener() : toOpenVipListener);
            toOpenVipListener.value = presenter;
            presenterToOpenVipAndroidViewViewOnClickListener = toOpenVipListener;

            // read presenter::hiddeVipHint
            hideVipHintListener = ((hideVipHintListener == null) ? new HideVipHintClickListener() : hideVipHintListener);
            hideVipHintListener.value = presenter;
            presenterHideVipHintAndroidViewViewOnClickListener = hideVipHintListener;

            // read presenter::recordAction
            recordListener = ((recordListener == null) ? new RecordClickListener() : recordListener);
            recordListener.value = presenter;
            presenterRecordAndroidViewViewOnClickListener = recordListener;
        }

        // 0xdbf joins the view-model and full-refresh bits with every observable bit except 0x40,
        // so a change to only the presenter or the toolbar skips all reads here.
        if ((dirtyFlags & 0xdbfL) != 0) {

            // Each group's mask is its own bit plus 0x400 and 0x800. Example: setting the duration
            // yields flags 0x1, which meets only 0xc01, so only tvDuration is rewritten.
            if ((dirtyFlags & 0xc01L) != 0) {
                ObservableField<String> viewModelDuration;
                if (viewModel != null) {
                    // read viewModel.duration
                    viewModelDuration = viewModel.duration;
                } else {
                    viewModelDuration = null;
                }
                // Points slot 0 at the current duration field, or at null, so a field from a
                // replaced view model no longer triggers this binding.
                updateRegistration(0, viewModelDuration);

                if (viewModelDuration != null) {
                    // read viewModel.duration.get()
                    viewModelDurationGet = viewModelDuration.get();
                }
            }

            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableInt viewModelStateIcon;
                if (viewModel != null) {
                    // read viewModel.stateIcon
                    viewModelStateIcon = viewModel.stateIcon;
                } else {
                    viewModelStateIcon = null;
                }
                updateRegistration(1, viewModelStateIcon);

                // A null view model or field leaves viewModelStateIconGet at 0, and that 0 is
                // passed straight to setImageResource.
                if (viewModelStateIcon != null) {
                    // read viewModel.stateIcon.get()
                    viewModelStateIconGet = viewModelStateIcon.get();
                }
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> viewModelVipButtonText;
                if (viewModel != null) {
                    // read viewModel.vipButtonText
                    viewModelVipButtonText = viewModel.vipButtonText;
                } else {
                    viewModelVipButtonText = null;
                }
                updateRegistration(2, viewModelVipButtonText);

                if (viewModelVipButtonText != null) {
                    // read viewModel.vipButtonText.get()
                    viewModelVipButtonTextGet = viewModelVipButtonText.get();
                }
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<String> viewModelRecordTime;
                if (viewModel != null) {
                    // read viewModel.recordTime
                    viewModelRecordTime = viewModel.recordTime;
                } else {
                    viewModelRecordTime = null;
                }
                updateRegistration(3, viewModelRecordTime);

                if (viewModelRecordTime != null) {
                    // read viewModel.recordTime.get()
                    viewModelRecordTimeGet = viewModelRecordTime.get();
                }
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                ObservableField<String> viewModelVipHintText;
                if (viewModel != null) {
                    // read viewModel.vipHintText
                    viewModelVipHintText = viewModel.vipHintText;
                } else {
                    viewModelVipHintText = null;
                }
                updateRegistration(4, viewModelVipHintText);

                if (viewModelVipHintText != null) {
                    // read viewModel.vipHintText.get()
                    viewModelVipHintTextGet = viewModelVipHintText.get();
                }
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableBoolean viewModelRecording;
                if (viewModel != null) {
                    // read viewModel.recording
                    viewModelRecording = viewModel.recording;
                } else {
                    viewModelRecording = null;
                }
                updateRegistration(5, viewModelRecording);

                boolean viewModelRecordingGet = false;
                if (viewModelRecording != null) {
                    // read viewModel.recording.get()
                    viewModelRecordingGet = viewModelRecording.get();
                }

                if ((dirtyFlags & 0xc20L) != 0) {
                    if (viewModelRecordingGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.recording.get() ? @string/sound_record : @string/sound_record_default
                Resources resources;
                int stringId;
                // Chooses between two string resources read through tvFileName's resources.
                // Example: recording true gives R.string.sound_record; false, or a missing view
                // model or field, gives R.string.sound_record_default, so tvFileName always
                // receives a resource string here.
                if (viewModelRecordingGet) {
                    resources = tvFileName.getResources();
                    stringId = R.string.sound_record;
                } else {
                    resources = tvFileName.getResources();
                    stringId = R.string.sound_record_default;
                }
                viewModelRecordingSoundRecordSoundRecordDefault = resources.getString(stringId);
            }

            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> viewModelRecordState;
                if (viewModel != null) {
                    // read viewModel.recordState
                    viewModelRecordState = viewModel.recordState;
                } else {
                    viewModelRecordState = null;
                }
                updateRegistration(7, viewModelRecordState);

                if (viewModelRecordState != null) {
                    // read viewModel.recordState.get()
                    viewModelRecordStateGet = viewModelRecordState.get();
                }
            }

            // Mask 0xd00 is bit 0x100 plus the view-model and full-refresh bits.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableBoolean viewModelVipHintVisible;
                if (viewModel != null) {
                    // read viewModel.vipHintVisible
                    viewModelVipHintVisible = viewModel.vipHintVisible;
                } else {
                    viewModelVipHintVisible = null;
                }
                updateRegistration(8, viewModelVipHintVisible);

                // A null view model, field or false value gives View.GONE for llBottom; only a
                // true value shows it.
                boolean viewModelVipHintVisibleGet = false;
                if (viewModelVipHintVisible != null) {
                    // read viewModel.vipHintVisible.get()
                    viewModelVipHintVisibleGet = viewModelVipHintVisible.get();
                }

                if ((dirtyFlags & 0xd00L) != 0) {
                    if (viewModelVipHintVisibleGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.vipHintVisible.get() ? View.VISIBLE : View.GONE
                viewModelVipHintVisibleViewVISIBLEViewGONE = ((viewModelVipHintVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // The presenter goes to the toolbar. ivState gets recordAction, mboundView3 gets toOpenVip
        // and mboundView4 gets hiddeVipHint.
        if ((dirtyFlags & 0xa00L) != 0) {
            toolbarBinding.setPresenter(presenter);
            CommonUtils.setClickListener(this.ivState, presenterRecordAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView3, presenterToOpenVipAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView4, presenterHideVipHintAndroidViewViewOnClickListener);
        }
        // The toolbar receives the view model only when bit 0x400 or 0x800 is set.
        if ((dirtyFlags & 0xc00L) != 0) {
            toolbarBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            this.ivState.setImageResource(viewModelStateIconGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.llBottom.setVisibility(viewModelVipHintVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelVipHintTextGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelVipButtonTextGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelRecordTimeGet);
        }
        // tvFileName is the view from slot 5 and shows the string chosen from the recording flag.
        if ((dirtyFlags & 0xc20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFileName, viewModelRecordingSoundRecordSoundRecordDefault);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordState, viewModelRecordStateGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, viewModelDurationGet);
        }
        // Runs the toolbar's pending bindings after this binding's own updates on every pass,
        // whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * Forwards a click to value.recordAction; attached to ivState.
     */
    public static class RecordClickListener implements View.OnClickListener {
        public SoundRecorderView value;

        @Override
        public void onClick(View view) {
            value.recordAction(view);
        }
    }

    /**
     * Forwards a click to value.hiddeVipHint; attached to mboundView4.
     */
    public static class HideVipHintClickListener implements View.OnClickListener {
        public SoundRecorderView value;

        @Override
        public void onClick(View arg0) {
            value.hiddeVipHint(arg0);
        }
    }

    /**
     * Forwards a click to value.toOpenVip; attached to mboundView3.
     */
    public static class OpenVipClickListener implements View.OnClickListener {
        public SoundRecorderView value;

        @Override
        public void onClick(View arg0) {
            value.toOpenVip(arg0);
        }
    }
}
