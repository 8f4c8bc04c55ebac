/*
 * Binds a layout of four radio buttons, three seek bars and several labels to a ConfirmListener
 * and an EmptyHolder held in the superclass. executeBindings snapshots and clears mDirtyFlags,
 * then updates only the views whose bits are set. It attaches two click handlers when the listener
 * or everything changed, and for each of four observable slots it updates either one label and one
 * seek bar or the radio group. With a null state every slot resolves to fixed values: labels read
 * "0", seek bars sit at 0 and only rb1 is checked. onFieldChange turns changes in slots 0 to 3
 * into bits 0x1 to 0x8.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.log.CommonUtils;

import app.ui.listener.ConfirmListener;
import app.ui.listener.EmptyHolder;

/**
 * Bits: 0x1 slot 0 (radio group), 0x2 slot 1 (titleLabel and sb2), 0x4 slot 2 (footerLabel and
 * sb1), 0x8 slot 3 (valueLabel and sb3), 0x40 full invalidation. 0x10 appears only in the handler
 * mask and 0x20 in every state-reading mask.
 */
public class RadioSeekBinding extends AbstractRadioSeekBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public ItemClickHandler mSkipHandler;

    public ConfirmHandler mConfirmHandler;

    public final LinearLayout rootLayout;

    public final ImageView iconView;

    public final TextView titleLabel;

    public final TextView valueLabel;

    public final TextView headerLabel;

    public final TextView footerLabel;

    public RadioSeekBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, mapBindings fills 13 slots from layout tags alone, and the private
        // constructor casts every index from 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private RadioSeekBinding(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The 4 is the number of observable slots, one per case in onFieldChange. Slots 3 to 6
        // become rb1 to rb4, and slots 7, 9 and 11 become sb1, sb2 and sb3, interleaved with the
        // labels at 8, 10 and 12.
        super(bindingComponent, root, 4
                , (android.widget.RadioButton) bindings[3]
                , (android.widget.RadioButton) bindings[4]
                , (android.widget.RadioButton) bindings[5]
                , (android.widget.RadioButton) bindings[6]
                , (android.widget.SeekBar) bindings[7]
                , (android.widget.SeekBar) bindings[9]
                , (android.widget.SeekBar) bindings[11]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[10];
        this.titleLabel.setTag(null);
        this.valueLabel = (android.widget.TextView) bindings[12];
        this.valueLabel.setTag(null);
        this.headerLabel = (android.widget.TextView) bindings[2];
        this.headerLabel.setTag(null);
        this.footerLabel = (android.widget.TextView) bindings[8];
        this.footerLabel.setTag(null);

        // The seven superclass views lose their layout tags as well, now that mapBindings has
        // found them.
        this.rb1.setTag(null);
        this.rb2.setTag(null);
        this.rb3.setTag(null);
        this.rb4.setTag(null);
        this.sb1.setTag(null);
        this.sb2.setTag(null);
        this.sb3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the all-ones initial flags with 0x40 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmListener viewModel = this.viewModel;
        EmptyHolder state = this.state;
        String valueText = null;
        ConfirmHandler confirmHandler;
        ItemClickHandler skipHandler;

        // The handlers are created once and reused, with each rebind only pointing value at the
        // current listener. Without a listener both locals stay null, and null is what gets
        // attached below.
        if ((dirtyFlags & 0x50L) != 0 && viewModel != null) {
            confirmHandler = mConfirmHandler;
            if (confirmHandler == null) {
                confirmHandler = new ConfirmHandler();
                mConfirmHandler = confirmHandler;
            }
            confirmHandler.value = viewModel;
            skipHandler = mSkipHandler;
            if (skipHandler == null) {
                skipHandler = new ItemClickHandler();
                mSkipHandler = skipHandler;
            }
            skipHandler.value = viewModel;
        } else {
            confirmHandler = null;
            skipHandler = null;
        }
        boolean rb1Checked;
        String titleText;
        String footerText;
        // a non-null state has no readable fields here, so reading one throws
        if ((dirtyFlags & 0x6fL) != 0) {
            // Mask 0x61 covers slot 0, the state and full invalidation. With a null state, slot 0
            // is unregistered by passing null and rb1 is marked checked.
            if ((dirtyFlags & 0x61L) != 0) {
                if (state != null) {
                    throw null;
                }
                updateRegistration(0, (ObservableInt) null);
                rb1Checked = true;
            } else {
                rb1Checked = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (state != null) {
                    throw null;
                }
                updateRegistration(1, (ObservableInt) null);
                // String.valueOf(0) yields "0", so without a state the title shows 0; the footer
                // and value labels get the same text below.
                titleText = String.valueOf(0);
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (state != null) {
                    throw null;
                }
                updateRegistration(2, (ObservableInt) null);
                footerText = String.valueOf(0);
            } else {
                footerText = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (state != null) {
                    throw null;
                }
                updateRegistration(3, (ObservableInt) null);
                valueText = String.valueOf(0);
            }
        } else {
            titleText = null;
            footerText = null;
            rb1Checked = false;
        }
        // Taps on iconView call onSkipClick and taps on headerLabel call confirm on the listener.
        if ((dirtyFlags & 0x50L) != 0) {
            CommonUtils.setClickListener(this.iconView, skipHandler);
            CommonUtils.setClickListener(this.headerLabel, confirmHandler);
        }
        // Each label is updated together with one seek bar under the same mask, and that bar's
        // progress is set to the literal 0 whatever the label text.
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, titleText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sb2, 0);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueLabel, valueText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sb3, 0);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerLabel, footerText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.sb1, 0);
        }
        // rb1Checked is computed under this same mask and is true whenever this block runs, so
        // each pass that touches the group leaves only rb1 checked.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb1, rb1Checked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb2, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb3, false);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rb4, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since there is no included layout to ask.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask of executeBindings, so the next pass sets every handler,
            // label, seek bar and radio button.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls: 0 radio group, 1 title and sb2, 2
        // footer and sb1, 3 value and sb3.
        switch (localFieldId) {
            case 0: {
                return onChangeVolume((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeBrightness((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeContrast((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 3: {
                return onChangeSpeed((androidx.databinding.ObservableInt) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, a whole-value change, sets bit 0x1 and returns true so the library schedules
     * a rebind; other ids are ignored.
     */
    public final boolean onChangeVolume(androidx.databinding.ObservableInt Volume, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeBrightness(androidx.databinding.ObservableInt Brightness, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeContrast(androidx.databinding.ObservableInt Contrast, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSpeed(androidx.databinding.ObservableInt Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards a tap to the listener's confirm method. executeBindings sets value before the
     * handler is attached to headerLabel.
     */
    public static class ConfirmHandler implements android.view.View.OnClickListener {
        public app.ui.listener.ConfirmListener value;


        @Override
        public void onClick(android.view.View arg0) {
            value.confirm(arg0);
        }
    }

    /**
     * Forwards taps on iconView to the listener's onSkipClick.
     */
    public static class ItemClickHandler implements android.view.View.OnClickListener {
        public app.ui.listener.ConfirmListener value;

        @Override
        public void onClick(android.view.View arg0) {
            value.onSkipClick(arg0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // With neither an include map nor an id map, every bound view must carry a layout tag for
        // mapBindings to find it.
        sIncludes = null;
        sViewsWithIds = null;
    }

}
