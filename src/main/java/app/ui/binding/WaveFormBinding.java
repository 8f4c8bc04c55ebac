/*
 * Abstract base binding for a waveform cut screen. It keeps its seek bar, buttons, handle images,
 * layouts, text views and waveform view as final fields, along with four bindable model values.
 * The included toolbar binding is registered as contained, so it belongs to this binding.
 * Subclasses implement the four setters, each of which takes one of the bindable values.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evmeto.pdf.ui.WaveFormForCutView;

import app.audio.edit.player.CutPlayerView;
import app.recog.albetia.model.CutRange;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

public abstract class WaveFormBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatSeekBar seekBar;

  @Nullable
  public final Button btnPlayPause;

  @Nullable
  public final Button btnSave;

  @Nullable
  public final ContentBinding toolbarLayout;

  @Nullable
  public final ImageView imgLeftHandle;

  @Nullable
  public final ImageView imgRightHandle;

  @Nullable
  public final LinearLayout layoutRange;

  @Nullable
  public final LinearLayout layoutControls;

  @Nullable
  public final TextView textDuration;

  @Nullable
  public final TextView textStart;

  @Nullable
  public final TextView textEnd;

  @Nullable
  public final TextView textSpeed;

  @Nullable
  public final TextView textTitle;

  @Nullable
  public final TextView textCurrent;

  @Nullable
  public final TextView textTotal;

  @Nullable
  public final WaveFormForCutView waveFormForCutView;

  /**
   * The bindable values are plain public fields, written by the subclass setters.
   */
  @Bindable
  public CutPlayerView waveData;

  @Bindable
  public BaseViewModel recordData;

  @Bindable
  public CutRange speedData;

  @Bindable
  public AudioBaseView shareData;

  /**
   * imgSpeedDown, imgSpeedUp, imgWaveRemask and layoutSpeed are accepted but not stored. The other
   * views are kept, with contentBinding stored as toolbarLayout.
   */
  public WaveFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekBar, Button btnPlayPause, Button btnSave,
      ContentBinding contentBinding, ImageView imgSpeedDown, ImageView imgSpeedUp,
      ImageView imgWaveRemask, ImageView imgLeftHandle, ImageView imgRightHandle,
      LinearLayout layoutRange, LinearLayout layoutSpeed,
      LinearLayout layoutControls, TextView textDuration, TextView textStart, TextView textEnd,
      TextView textSpeed, TextView textTitle, TextView textCurrent, TextView textTotal,
      WaveFormForCutView waveFormForCutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.btnPlayPause = btnPlayPause;
    this.btnSave = btnSave;
    this.toolbarLayout = contentBinding;
    // Registering the included binding as contained right after assigning it attaches it to this
    // binding as a child.
    setContainedBinding(this.toolbarLayout);
    this.imgLeftHandle = imgLeftHandle;
    this.imgRightHandle = imgRightHandle;
    this.layoutRange = layoutRange;
    this.layoutControls = layoutControls;
    this.textDuration = textDuration;
    this.textStart = textStart;
    this.textEnd = textEnd;
    this.textSpeed = textSpeed;
    this.textTitle = textTitle;
    this.textCurrent = textCurrent;
    this.textTotal = textTotal;
    this.waveFormForCutView = waveFormForCutView;
  }

  /**
   * Judging by parameter names, setCutPlayerView takes waveData, setViewModel takes recordData,
   * setCutRange takes speedData and setAudioBaseView takes shareData, so the setter names differ
   * from the fields they carry.
   */
  public abstract void setCutPlayerView(@Nullable CutPlayerView waveData);

  public abstract void setViewModel(@Nullable BaseViewModel recordData);

  public abstract void setCutRange(@Nullable CutRange speedData);

  public abstract void setAudioBaseView(@Nullable AudioBaseView shareData);
}
