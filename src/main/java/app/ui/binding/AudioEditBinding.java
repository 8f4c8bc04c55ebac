/*
 * Holds typed references to the views of one layout, plus a nested ContentBinding, for a
 * data-binding subclass to drive. The constructor receives each view already looked up, stores it
 * in a final field and links the nested binding back to this one. The two view-model fields,
 * audioViewModel and editViewModel, are assigned through abstract setters that the concrete
 * subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeto.pdf.app.audio.edit.rule.ScrollRulerLayout;
import com.evmeto.pdf.ui.SwitchRoundRectButton;

import app.soundrecorder.callback.presenter.RecordViewActions;
import app.soundrecorder.callback.presenter.RecordViewModel;

public abstract class AudioEditBinding extends ViewDataBinding {

    @NonNull
    public final ContentBinding includedBinding;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    public final LottieAnimationView luyinji;
    @NonNull
    public final ScrollRulerLayout tsv;
    @NonNull
    public final TextView tvFirst;
    @NonNull
    public final TextView tvFourth;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final SwitchRoundRectButton switchFirst;
    @NonNull
    public final SwitchRoundRectButton switchSecond;
    /**
     * Both view models are public and mutable, with no null checks; their setters below are
     * abstract, so how a new value reaches the views depends entirely on the subclass.
     */
    public RecordViewActions audioViewModel;
    public RecordViewModel editViewModel;

    public AudioEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ContentBinding includedBinding
            , ImageView ivIcon
            , LinearLayout llOuter
            , LinearLayout llInner
            , LinearLayout llFirst
            , LinearLayout llSecond
            , LottieAnimationView luyinji
            , SwitchRoundRectButton switch_first
            , SwitchRoundRectButton switch_second
            , ScrollRulerLayout tsv
            , TextView tvFirst
            , TextView tvSecond
            , TextView tvThird
            , TextView tvFourth
    ) {
        // The superclass keeps the binding component, the root view and the number of observable
        // local fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        // The included binding may be null, in which case mContainingBinding is left untouched.
        ViewDataBinding localBinding = this.includedBinding;
        if (localBinding != null) {
            // The nested binding records this binding as the one containing it, tying the included
            // layout to this outer binding.
            localBinding.mContainingBinding = this;
        }
        this.ivIcon = ivIcon;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.luyinji = luyinji;
        this.switchFirst = switch_first;
        this.switchSecond = switch_second;
        this.tsv = tsv;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }

    public abstract void setAudioViewModel(@Nullable RecordViewActions audioViewModel);

    public abstract void setEditViewModel(@Nullable RecordViewModel editViewModel);
}
