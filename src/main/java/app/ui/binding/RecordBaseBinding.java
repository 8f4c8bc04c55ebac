/*
 * Abstract base for the recording screen binding. It holds the record button, the included toolbar
 * binding, the recycler view and three bindable model values, whose setters subclasses implement.
 * The constructor registers the included binding as contained, attaching it to this binding as a
 * child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.cut.LoadingHolder;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

public abstract class RecordBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btToRecord;

  /**
   * Marked nullable, but RecordActivityBinding uses it without a check in hasPendingBindings,
   * invalidateAll and executeBindings, so that subclass needs it present.
   */
  @Nullable
  public final ContentBinding contentBinding;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by setRecordData and passed on to the included binding during executeBindings.
   */
  @Bindable
  public BaseViewModel recordData;

  @Bindable
  public LoadingHolder playState;

  @Bindable
  public AudioBaseView shareData;

  public RecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btToRecord, ContentBinding contentBinding, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btToRecord = btToRecord;
    this.contentBinding = contentBinding;
    setContainedBinding(this.contentBinding);
    this.recyclerView = recyclerView;
  }

  public abstract void setRecordData(@Nullable BaseViewModel recordData);

  public abstract void setPlayState(@Nullable LoadingHolder playState);

  public abstract void setShareData(@Nullable AudioBaseView shareData);
}
