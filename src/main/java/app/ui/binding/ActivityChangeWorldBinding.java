/*
 * Declares the views of the recognised-text editing screen and the four typed setters through
 * which the screen supplies its data. A subclass assigns the views once in the constructor and
 * implements the setters; title, seek state and view model are held in the fields below for that
 * subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import app.recog.model.SeekState;
import app.recog.model.TitleModel;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

/**
 * Base of the binding for activity_change_world: the editable recognised text, the player's seek bar
 * with its moving labels, and the four variables the screen sets.
 */
public abstract class ActivityChangeWorldBinding extends ViewDataBinding {

    public final EditText etContent;
    public final RelativeLayout rlSp;
    public final AppCompatSeekBar seekBar;
    public final TextView tvProgress;
    public final TextView tvMove;
    public final View viewStateBar;

    /**
     * Fields for the values handed in through setView, setViewModel and setBaseModel; setBaseView
     * has no field of its own here.
     */
    public TitleModel mTitleModel;
    public SeekState model;
    public BaseViewModel mRecogModel;

    public ActivityChangeWorldBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText etContent, RelativeLayout rlSp, AppCompatSeekBar seekBar, TextView tvProgress
            , TextView tvMove, View viewStateBar
    ) {
        // The local field count sets how many observables the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.etContent = etContent;
        this.rlSp = rlSp;
        this.seekBar = seekBar;
        this.tvProgress = tvProgress;
        this.tvMove = tvMove;
        this.viewStateBar = viewStateBar;
    }

    /**
     * The abstract setters fix the variable types a subclass must accept, so callers can set data
     * without knowing the concrete binding class.
     */
    public abstract void setView(TitleModel view);

    public abstract void setViewModel(SeekState viewModel);

    public abstract void setBaseView(AudioBaseView baseView);

    public abstract void setBaseModel(BaseViewModel baseModel);
}
