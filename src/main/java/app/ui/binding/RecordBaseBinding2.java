/*
 * Abstract binding base for a sound-recording screen that holds an included toolbar binding, the
 * record controls, text views and a waveform view. It also declares presenter and view model
 * fields, which concrete subclasses fill through the two abstract setters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.v2.WaveFormView;

import app.soundrecord.RecordViewModel;
import app.soundrecorder.view.SoundRecorderView;

public abstract class RecordBaseBinding2 extends ViewDataBinding {
    public final ContentBinding toolbarBinding;
    public final ImageView ivState;
    public final LinearLayout llBottom;
    public final LinearLayout llRecord;
    public final TextView tvHint;
    public final TextView tvDuration;
    public final TextView tvFileName;
    public final TextView tvRecordState;
    public final WaveFormView waveFormView;
    public SoundRecorderView presenter;
    public RecordViewModel viewModel;

    public RecordBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ContentBinding toolbarBinding
        , ImageView ivState
        , LinearLayout llBottom
        , LinearLayout llPartUp
        , LinearLayout llRecord
        , LinearLayout llSpare
        , TextView tvHint
        , TextView tvPlayTime
        , TextView tvRecordState
        , TextView tvRecordTime
        , WaveFormView waveFormView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        // Linking the included binding back to this one lets the nested binding route its rebind
        // requests through this containing binding.
        ViewDataBinding binding = this.toolbarBinding;
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        this.ivState = ivState;
        this.llRecord = llRecord;
        // Some fields come from arguments with other names: llBottom from llSpare, tvDuration from
        // tvRecordTime and tvFileName from tvPlayTime. The llBottom and llPartUp arguments are not
        // stored.
        this.llBottom = llSpare;
        this.tvHint = tvHint;
        this.tvDuration = tvRecordTime;
        this.tvFileName = tvPlayTime;
        this.tvRecordState = tvRecordState;
        this.waveFormView = waveFormView;
    }

    public abstract void setPresenter(SoundRecorderView presenter);

    public abstract void setViewModel(RecordViewModel viewModel);
}
