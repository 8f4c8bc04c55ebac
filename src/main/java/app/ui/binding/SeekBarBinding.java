/*
 * Binds a seek-bar screen to three models. A TitleModel backs four click listeners, and a
 * SeekState supplies observable duration, speed text, play icon and recognized text. A
 * BaseViewModel supplies an observable title. Setters and observable callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings then snapshots and clears those bits and
 * updates only the views whose bits are set; invalidateAll's bit 0x200 makes every view update.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;
import com.xunda.pdf.tool.R;

import androidx.databinding.DataBindingComponent;
import app.log.DateUtils;
import app.recog.model.SeekState;
import app.recog.model.TitleModel;
import app.ui.feature.common.model.AudioBaseView;
import app.ui.feature.common.model.BaseViewModel;

public class SeekBarBinding extends ActivityChangeWorldBinding {
    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 12 are views found by id. Slots 0 to 7 are the root and the seven views that
     * receive values or listeners, giving 13 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_state_bar, 8);
        sViewsWithIds.put(R.id.seekBar, 9);
        sViewsWithIds.put(R.id.tv_fake_thumb, 10);
        sViewsWithIds.put(R.id.rl_sp, 11);
        sViewsWithIds.put(R.id.tvMove, 12);
    }
    /**
     * Each listener object is created on first use and reused on later passes; a rebind only
     * repoints its value at the current TitleModel.
     */
    public ConfirmChangeListener confirmChangeListener;
    public SpeedListener speedListener;
    public MediaListener mediaListener;
    public CloseListener closeListener;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final ImageView mediaButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView speedIcon;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView confirmText;
    /**
     * Bits: 0x1 duration, 0x2 speed text, 0x4 model title, 0x8 play icon and 0x10 recognized text
     * come from observable callbacks. 0x80 is a new SeekState and 0x100 a new BaseViewModel. The
     * value starts as -1 until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;
    public SeekBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private SeekBarBinding(DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // Five local fields, ids 0 to 4, one for each observable registered in executeBindings and
        // dispatched in onFieldChange. Slot 4, the edit text, goes up to the superclass with the
        // id-mapped views.
        super(bindingComponent, view, 5
                , (EditText) bindings[4], (RelativeLayout) bindings[11], (AppCompatSeekBar) bindings[9], (TextView) bindings[10], (TextView) bindings[12], (View) bindings[8]
                );
        etContent.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        // A view's tag was only needed to locate its slot during mapping, so it is cleared once
        // the view is stored.
        rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        closeButton.setTag(null);
        this.mediaButton = (ImageView) bindings[2];
        mediaButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        titleText.setTag(null);
        this.speedIcon = (ImageView) bindings[5];
        speedIcon.setTag(null);
        this.timeText = (TextView) bindings[6];
        timeText.setTag(null);
        this.confirmText = (TextView) bindings[7];
        confirmText.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a bit set by another thread during this
        // pass is kept for the next rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stateSpeedTextGet = null;
        // The models are read into locals once, so a setter that runs mid-pass does not mix two
        // models in one pass; it sets its own bit and a later pass picks it up.
        TitleModel titleModel = mTitleModel;
        android.view.View.OnClickListener titleModelBeisuActionAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener titleModelCloseAction = null;
        int statePlayIconGet = 0;
        java.lang.String recogModelTitleGet = null;
        android.view.View.OnClickListener titleModelConfirmChangeTxAndroidViewViewOnClickListener = null;
        java.lang.String StateRecogTxget = null;
        SeekState state = model;
        java.lang.String formattedDuration = null;
        android.view.View.OnClickListener titleModelMediaActionAndroidViewViewOnClickListener = null;
        BaseViewModel recogModel = mRecogModel;
        // bit 0x40: title model changed, bit 0x200: full rebind
        long titleModelDirty = dirtyFlags & 0x240L;

        // With a null TitleModel, the four listener locals stay null, and null is what the
        // click-listener calls below receive.
        if (titleModelDirty != 0 && titleModel != null) {
                if (confirmChangeListener == null) {
                        confirmChangeListener = new ConfirmChangeListener();
                }
                confirmChangeListener.value = titleModel;
                titleModelConfirmChangeTxAndroidViewViewOnClickListener = confirmChangeListener;
                if (speedListener == null) {
                        speedListener = new SpeedListener();
                }
                speedListener.value = titleModel;
                titleModelBeisuActionAndroidViewViewOnClickListener = speedListener;
                if (mediaListener == null) {
                        mediaListener = new MediaListener();
                }
                mediaListener.value = titleModel;
                titleModelMediaActionAndroidViewViewOnClickListener = mediaListener;
                if (closeListener == null) {
                        closeListener = new CloseListener();
                }
                closeListener.value = titleModel;
                titleModelCloseAction = closeListener;
        }
        // 0x29b combines the full-rebind and new-SeekState bits with the four SeekState observable
        // bits. The reads are skipped when, for example, only the model title changed (0x4).
        if ((dirtyFlags & 0x29bL) != 0) {
                if ((dirtyFlags & 0x281L) != 0) {
                        // Each inner mask is 0x280 plus one observable's bit. For example, a
                        // speed-text change sets 0x2: 0x2 & 0x282 is nonzero, so only the speed
                        // text is read and confirmText updated, while 0x2 & 0x281 is 0 and the
                        // duration is skipped.
                        ObservableLong stateDuration = (state != null) ? state.duration : null;
                        // Moves registration id 0 onto the current duration observable, so its
                        // later changes reach onFieldChange as id 0. With no SeekState, null is
                        // registered.
                        updateRegistration(0, stateDuration);
                        // A missing SeekState or duration is formatted as 0.
                        formattedDuration = DateUtils.formatDuration((stateDuration != null) ? stateDuration.get() : 0L);
                }
                if ((dirtyFlags & 0x282L) != 0) {
                        ObservableField<String> stateSpeedText = (state != null) ? state.speedText : null;
                        updateRegistration(1, stateSpeedText);
                        stateSpeedTextGet = (stateSpeedText != null) ? stateSpeedText.get() : null;
                }
                if ((dirtyFlags & 0x288L) != 0) {
                        ObservableInt statePlayIcon = (state != null) ? state.playIcon : null;
                        updateRegistration(3, statePlayIcon);
                        // With no SeekState, the resource id later passed to setImageResource is
                        // 0.
                        statePlayIconGet = (statePlayIcon != null) ? statePlayIcon.get() : 0;
                }
                if ((dirtyFlags & 0x290L) != 0) {
                        ObservableField<String> stateRecogTx = (state != null) ? state.recogTx : null;
                        updateRegistration(4, stateRecogTx);
                        StateRecogTxget = (stateRecogTx != null) ? stateRecogTx.get() : null;
                }
        }
        // 0x304 is full rebind (0x200), a new BaseViewModel (0x100) or a title change (0x4); each
        // of these re-registers id 2 on the current title.
        long recogModelDirty = dirtyFlags & 0x304L;
        if (recogModelDirty != 0) {
                ObservableField<String> recogModelTitle = (recogModel != null) ? recogModel.title : null;
                updateRegistration(2, recogModelTitle);
                recogModelTitleGet = (recogModelTitle != null) ? recogModelTitle.get() : null;
        }

        // View writes come after all reads, and each uses the same mask as its read, so a view is
        // written only with a value computed in this pass.
        if ((dirtyFlags & 0x290L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, StateRecogTxget);
        }
        if (titleModelDirty != 0) {
                // As wired here, the close button calls outAct, the media button confirmChangeTx,
                // the speed icon mediaAction and the confirm text beisuAction.
                CommonUtils.setClickListener(this.closeButton, titleModelCloseAction);
                CommonUtils.setClickListener(this.mediaButton, titleModelConfirmChangeTxAndroidViewViewOnClickListener);
                CommonUtils.setClickListener(this.speedIcon, titleModelMediaActionAndroidViewViewOnClickListener);
                CommonUtils.setClickListener(this.confirmText, titleModelBeisuActionAndroidViewViewOnClickListener);
        }
        if (recogModelDirty != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, recogModelTitleGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {
                this.speedIcon.setImageResource(statePlayIconGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, formattedDuration);
        }
        if ((dirtyFlags & 0x282L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, stateSpeedTextGet);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x200 is inside every mask in
                // executeBindings (0x240, 0x29b, 0x281, 0x282, 0x288, 0x290, 0x304), so the next
                // pass reads and writes everything.
                dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the initial -1; only executeBindings sets the flags
        // back to 0.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setView(@Nullable TitleModel TitleModel) {
        // Sets 0x40 so the next pass points all four listeners at the new TitleModel. It then
        // reports property id 5 to this binding's own observers.
        this.mTitleModel = TitleModel;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBaseView(@Nullable AudioBaseView AudioView) {
    }
    @Override
    public void setViewModel(@Nullable SeekState State) {
        // 0x80 is inside every SeekState mask, so the next pass re-registers ids 0, 1, 3 and 4 on
        // the new state's observables, which replaces the registrations on the old ones.
        this.model = State;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBaseModel(@Nullable BaseViewModel RecogModel) {
        // 0x100 makes the next pass re-register id 2 on the new model's title and rewrite
        // titleText.
        this.mRecogModel = RecogModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the registration id given to updateRegistration. Returning true makes
        // ViewDataBinding schedule a rebind; an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStateDuration((androidx.databinding.ObservableLong) object, fieldId);
            case 1 :
                return onChangeStateSpeedText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeRecogModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatePlayIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeStateRecogTx((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateDuration(androidx.databinding.ObservableLong StateDuration, int fieldId) {
        // Only fieldId 0, which an observable reports when its whole value changes, marks the bit.
        // Any other field id returns false and causes no rebind; the four handlers below follow
        // the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateSpeedText(androidx.databinding.ObservableField<java.lang.String> StateSpeedText, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeRecogModelTitle(androidx.databinding.ObservableField<java.lang.String> RecogModelTitle, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeStatePlayIcon(androidx.databinding.ObservableInt StatePlayIcon, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeStateRecogTx(androidx.databinding.ObservableField<java.lang.String> StateRecogTx, int fieldId) {
        if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    // Listener Stub Implementations
    public static class ConfirmChangeListener implements android.view.View.OnClickListener{
        /**
         * Each listener passes the clicked view to one TitleModel method. executeBindings sets
         * value to a non-null model before attaching the listener.
         */
        public TitleModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirmChangeTx(arg0); 
        }
    }
    public static class SpeedListener implements android.view.View.OnClickListener{
        public TitleModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.beisuAction(arg0); 
        }
    }
    public static class MediaListener implements android.view.View.OnClickListener{
        public TitleModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.mediaAction(arg0); 
        }
    }
    public static class CloseListener implements android.view.View.OnClickListener{
        public TitleModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }
}
