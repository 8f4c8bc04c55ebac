/*
 * Binds a settings panel of twenty-one mapped views to a PanelListener view model and a
 * Placeholder source. The constructor maps the views once, stores them and calls invalidateAll.
 * After that, the onChange handlers, dispatched from onFieldChange, record changes as bits in
 * dirtyFlags. executeBindings takes a snapshot of the flags, clears them under the object lock,
 * and updates only the views whose mask intersects that snapshot. Seven small listener classes
 * forward clicks from bound views to PanelListener methods and are reused across rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.PanelListener;
import app.ui.listener.Placeholder;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.log.CommonUtils;
import com.evmeto.pdf.ui.SwitchButton;
import com.xunda.pdf.tool.R;

/**
 * PanelBindingBase supplies the firstSwitch, secondSwitch and seekBar fields and the viewModel and
 * placeholder values that executeBindings reads.
 */
public class SettingsPanelBinding extends PanelBindingBase {

    /**
     * Both tables are null, so mapBindings receives no included layouts and no id-only views.
     */
    public static final SparseIntArray sViewsWithIds;
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public final LinearLayout actionsLayout;
    public final TextView countText;
    public final TextView dateText;
    public final TextView descriptionText;
    public final TextView detailText;
    public final TextView hintText;
    public final TextView infoText;
    public final LinearLayout rootLayout;
    public final TextView nameText;
    public final TextView ownerText;
    public final TextView pageText;
    public final TextView previewText;
    public final TextView sizeText;
    public final TextView statusText;
    public final TextView summaryText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView warningText;
    /**
     * Cached listener instances start null and are created on the first pass that has a non-null
     * view model.
     */
    public SeptenaryClickListener septenaryClickListener;
    public PrimaryClickListener firstClickListener;
    public SecondaryClickListener secondClickListener;
    public TertiaryClickListener thirdClickListener;
    public QuaternaryClickListener fourthClickListener;
    public QuinaryClickListener fifthClickListener;
    public SenaryClickListener sixthClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit layout: the onChange handlers set 0x1 index, 0x2 flag A, 0x4 flag B, 0x8 count, 0x10
     * title and 0x20 progress. 0x40 gates the listener block and 0x80 is tested with the source
     * blocks. 0x100 is the full-invalidate bit. The starting value of -1 counts as dirty until
     * invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags = -1L;

    public SettingsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Indices in the mapped array follow the layout's binding tags, not field order; ret[4],
        // ret[9] and ret[19] go to the base class as the two switches and the seek bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private SettingsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] ret) {
        // The 6 is the count of local observable fields, matching localFieldId 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6, (SwitchButton) ret[4], (SwitchButton) ret[9], (SeekBar) ret[19]);

        rootLayout = (LinearLayout) ret[0];
        // Each tag is cleared once its view is mapped, because the tag served to locate that view
        // during mapBindings.
        rootLayout.setTag(null);
        nameText = (TextView) ret[1];
        nameText.setTag(null);
        sizeText = (TextView) ret[10];
        sizeText.setTag(null);
        statusText = (TextView) ret[11];
        statusText.setTag(null);
        dateText = (TextView) ret[12];
        dateText.setTag(null);
        pageText = (TextView) ret[13];
        pageText.setTag(null);
        ownerText = (TextView) ret[14];
        ownerText.setTag(null);
        valueText = (TextView) ret[15];
        valueText.setTag(null);
        labelText = (TextView) ret[16];
        labelText.setTag(null);
        detailText = (TextView) ret[17];
        detailText.setTag(null);
        hintText = (TextView) ret[18];
        hintText.setTag(null);
        descriptionText = (TextView) ret[2];
        descriptionText.setTag(null);
        countText = (TextView) ret[20];
        countText.setTag(null);
        previewText = (TextView) ret[3];
        previewText.setTag(null);
        actionsLayout = (LinearLayout) ret[5];
        actionsLayout.setTag(null);
        infoText = (TextView) ret[6];
        infoText.setTag(null);
        warningText = (TextView) ret[7];
        warningText.setTag(null);
        summaryText = (TextView) ret[8];
        summaryText.setTag(null);

        this.firstSwitch.setTag(null);
        this.secondSwitch.setTag(null);
        this.seekBar.setTag(null);

        // Storing this binding under the dataBinding key lets DataBindingUtil.getBinding(root)
        // return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // This sets dirtyFlags to 0x100, so the first executeBindings pass updates every view.
        invalidateAll();
    }

    /**
     * Handler for local field 4. Only fieldId 0, the whole-value change, sets bit 0x10 and returns
     * true; any other id returns false.
     */
    public final boolean onChangeTitle(ObservableField<String> field, int index) {
        if (index == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirty;
        // Because the snapshot and clear happen together under the lock, a bit that a handler sets
        // during the view updates lands in the fresh dirtyFlags and triggers another pass instead
        // of being lost.
        synchronized(this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        // Both values are read once into locals, so the whole pass works with one consistent pair.
        PanelListener SettingsPanelViewModel = viewModel;
        Placeholder source = placeholder;
        SeptenaryClickListener septenaryListener;
        PrimaryClickListener primaryListener;
        SecondaryClickListener secondaryListener;
        TertiaryClickListener tertiaryListener;
        QuaternaryClickListener quaternaryListener;
        QuinaryClickListener quinaryListener;
        SenaryClickListener senaryListener;
        // the click listeners are created once and reused, pointing at the current view model
        if ((dirty & 0x140L) != 0L && SettingsPanelViewModel != null) {
            septenaryListener = septenaryClickListener;
            if (septenaryListener == null) {
                septenaryListener = new SeptenaryClickListener();
                septenaryClickListener = septenaryListener;
            }

            septenaryListener.value = SettingsPanelViewModel;
            primaryListener = firstClickListener;
            if (primaryListener == null) {
                primaryListener = new PrimaryClickListener();
                firstClickListener = primaryListener;
            }

            primaryListener.value = SettingsPanelViewModel;
            secondaryListener = secondClickListener;
            if (secondaryListener == null) {
                secondaryListener = new SecondaryClickListener();
                secondClickListener = secondaryListener;
            }

            secondaryListener.value = SettingsPanelViewModel;
            tertiaryListener = thirdClickListener;
            if (tertiaryListener == null) {
                tertiaryListener = new TertiaryClickListener();
                thirdClickListener = tertiaryListener;
            }

            tertiaryListener.value = SettingsPanelViewModel;
            quaternaryListener = fourthClickListener;
            if (quaternaryListener == null) {
                quaternaryListener = new QuaternaryClickListener();
                fourthClickListener = quaternaryListener;
            }

            quaternaryListener.value = SettingsPanelViewModel;
            quinaryListener = fifthClickListener;
            if (quinaryListener == null) {
                quinaryListener = new QuinaryClickListener();
                fifthClickListener = quinaryListener;
            }

            quinaryListener.value = SettingsPanelViewModel;
            senaryListener = sixthClickListener;
            if (senaryListener == null) {
                senaryListener = new SenaryClickListener();
                sixthClickListener = senaryListener;
            }

            senaryListener.value = SettingsPanelViewModel;
        } else {
            senaryListener = null;
            septenaryListener = null;
            primaryListener = null;
            secondaryListener = null;
            tertiaryListener = null;
            quaternaryListener = null;
            quinaryListener = null;
        }

        int previewTextColor;
        int warningTextColor;
        int infoTextColor;
        int sizeTextColor;
        int statusTextColor;
        int dateTextColor;
        int pageTextColor;
        int ownerTextColor;
        int valueTextColor;
        int labelTextColor;
        int detailTextColor;
        int hintTextColor;
        int countTextColor;
        int summaryTextColor;
        String dateString;
        String labelString;
        String countString;
        // 0x1bf covers the six observable bits, 0x80 and 0x100 but not 0x40, so a view-model-only
        // change skips this block. Example: onChangeCount sets 0x8. Since 0x8 & 0x1bf is non-zero
        // and only the inner mask 0x188 also matches, only labelString is computed.
        if ((dirty & 0x1bfL) != 0L) {
            // a non-null source always fails here
            if ((dirty & 0x181L) != 0L) {
                if (source != null) {
                    throw null;
                }
                // With a null source, registration 0 is dropped and dateText will show the text
                // "0".
                updateRegistration(0, null);
                dateString = String.valueOf(0);
            } else {
                dateString = null;
            }
            if ((dirty & 0x182L) != 0L) {
                if (source != null) {
                    throw null;
                }
                // Registration 1 is dropped, and all three colours below resolve from the same
                // color_invalid resource against each view's context.
                updateRegistration(1, null);
                if ((dirty & 0x182L) != 0L) {
                    dirty |= 0x80000L;
                    dirty |= 0x80000000L;
                    dirty |= 0x800000000L;
                }
                previewTextColor = ViewDataBinding.getColorFromResource(previewText, R.color.color_invalid);
                warningTextColor = ViewDataBinding.getColorFromResource(warningText, R.color.color_invalid);
                infoTextColor = ViewDataBinding.getColorFromResource(infoText, R.color.color_invalid);
            } else {
                previewTextColor = 0;
                warningTextColor = 0;
                infoTextColor = 0;
            }
            if ((dirty & 0x184L) != 0L) {
                if (source != null) {
                    throw null;
                }
                // Flag B or a full rebind resolves eleven text colours, all from color_invalid.
                updateRegistration(2, null);
                if ((dirty & 0x184L) != 0L) {
                    dirty |= 512L;
                    dirty |= 2048L;
                    dirty |= 8192L;
                    dirty |= 32768L;
                    dirty |= 131072L;
                    dirty |= 2097152L;
                    dirty |= 8388608L;
                    dirty |= 33554432L;
                    dirty |= 134217728L;
                    dirty |= 536870912L;
                    dirty |= 8589934592L;
                }
                valueTextColor = ViewDataBinding.getColorFromResource(valueText, R.color.color_invalid);
                labelTextColor = ViewDataBinding.getColorFromResource(labelText, R.color.color_invalid);
                sizeTextColor = ViewDataBinding.getColorFromResource(sizeText, R.color.color_invalid);
                pageTextColor = ViewDataBinding.getColorFromResource(pageText, R.color.color_invalid);
                ownerTextColor = ViewDataBinding.getColorFromResource(ownerText, R.color.color_invalid);
                statusTextColor = ViewDataBinding.getColorFromResource(statusText, R.color.color_invalid);
                summaryTextColor = ViewDataBinding.getColorFromResource(summaryText, R.color.color_invalid);
                hintTextColor = ViewDataBinding.getColorFromResource(hintText, R.color.color_invalid);
                dateTextColor = ViewDataBinding.getColorFromResource(dateText, R.color.color_invalid);
                countTextColor = ViewDataBinding.getColorFromResource(countText, R.color.color_invalid);
                detailTextColor = ViewDataBinding.getColorFromResource(detailText, R.color.color_invalid);
            } else {
                detailTextColor = 0;
                valueTextColor = 0;
                labelTextColor = 0;
                sizeTextColor = 0;
                pageTextColor = 0;
                ownerTextColor = 0;
                statusTextColor = 0;
                summaryTextColor = 0;
                hintTextColor = 0;
                dateTextColor = 0;
                countTextColor = 0;
            }
            if ((dirty & 0x188L) != 0L) {
                if (source != null) {
                    throw null;
                }
                updateRegistration(3, null);
                labelString = String.valueOf(0);
            } else {
                labelString = null;
            }
            // A title change only drops registration 4; the warningText update below shares mask
            // 0x190 and sets its text to null.
            if ((dirty & 0x190L) != 0L) {
                if (source != null) {
                    throw null;
                }
                updateRegistration(4, null);
            }
            // Progress and count share mask 0x1a0, so countText shows "0" and the seek bar is
            // reset to 0 in the same pass.
            if ((dirty & 0x1a0L) != 0L) {
                if (source != null) {
                    throw null;
                }
                updateRegistration(5, null);
                countString = String.valueOf(0);
            } else {
                countString = null;
            }
        } else {
            sizeTextColor = 0;
            statusTextColor = 0;
            dateTextColor = 0;
            pageTextColor = 0;
            ownerTextColor = 0;
            valueTextColor = 0;
            labelTextColor = 0;
            detailTextColor = 0;
            hintTextColor = 0;
            countTextColor = 0;
            summaryTextColor = 0;
            dateString = null;
            labelString = null;
            countString = null;
            previewTextColor = 0;
            infoTextColor = 0;
            warningTextColor = 0;
        }
        // Click mapping: nameText goes to share, statusText to cancel, pageText to save, valueText
        // to edit, detailText to play, descriptionText to more and actionsLayout to stop.
        if ((dirty & 0x140L) != 0L) {
            CommonUtils.setClickListener(nameText, quinaryListener);
            CommonUtils.setClickListener(statusText, septenaryListener);
            CommonUtils.setClickListener(pageText, senaryListener);
            CommonUtils.setClickListener(valueText, quaternaryListener);
            CommonUtils.setClickListener(detailText, primaryListener);
            CommonUtils.setClickListener(descriptionText, secondaryListener);
            CommonUtils.setClickListener(actionsLayout, tertiaryListener);
        }
        // Applies the eleven flag B colours and sets secondSwitch unchecked on every such pass.
        if ((dirty & 0x184L) != 0L) {
            sizeText.setTextColor(sizeTextColor);
            statusText.setTextColor(statusTextColor);
            dateText.setTextColor(dateTextColor);
            pageText.setTextColor(pageTextColor);
            ownerText.setTextColor(ownerTextColor);
            valueText.setTextColor(valueTextColor);
            labelText.setTextColor(labelTextColor);
            detailText.setTextColor(detailTextColor);
            hintText.setTextColor(hintTextColor);
            countText.setTextColor(countTextColor);
            summaryText.setTextColor(summaryTextColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(secondSwitch, false);
        }
        // dateText, labelText and countText each change only when their own bit, 0x80 or 0x100 is
        // set, so one field change rewrites one text.
        if ((dirty & 0x181L) != 0L) {
            TextViewBindingAdapter.setText(dateText, dateString);
        }
        if ((dirty & 0x188L) != 0L) {
            TextViewBindingAdapter.setText(labelText, labelString);
        }
        if ((dirty & 0x1a0L) != 0L) {
            TextViewBindingAdapter.setText(countText, countString);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(seekBar, 0);
        }
        // Flag A or a full rebind recolours the three remaining texts and sets firstSwitch
        // unchecked.
        if ((dirty & 0x182L) != 0L) {
            previewText.setTextColor(previewTextColor);
            infoText.setTextColor(infoTextColor);
            warningText.setTextColor(warningTextColor);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(firstSwitch, false);
        }
        if ((dirty & 0x190L) != 0L) {
            TextViewBindingAdapter.setText(warningText, (CharSequence) null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock as every writer; any non-zero value reports pending work.
        synchronized(this) {
            if (dirtyFlags != 0x0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 256L;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object ref, int fieldId) {
        // Casts follow the local field ids: 0 index, 1 flag A, 2 flag B, 3 count, 4 title, 5
        // progress. An unknown id returns false, and a true result makes ViewDataBinding request a
        // rebind.
        boolean res = false;
        switch(localFieldId) {
            case 0:
                res = onChangeIndex((ObservableInt) ref, fieldId);
                break;
            case 1:
                res = onChangeFlagA((ObservableBoolean) ref, fieldId);
                break;
            case 2:
                res = onChangeFlagB((ObservableBoolean) ref, fieldId);
                break;
            case 3:
                res = onChangeCount((ObservableInt) ref, fieldId);
                break;
            case 4:
                res = onChangeTitle((ObservableField) ref, fieldId);
                break;
            case 5:
                res = onChangeProgress((ObservableInt) ref, fieldId);
                break;
        }

        return res;
    }

    /**
     * Sets bit 0x2, read through mask 0x182, only for fieldId 0.
     */
    public final boolean onChangeFlagA(ObservableBoolean ref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }

            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x4, read through mask 0x184, only for fieldId 0.
     */
    public final boolean onChangeFlagB(ObservableBoolean ref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }

            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x1, read through mask 0x181, only for fieldId 0.
     */
    public final boolean onChangeIndex(ObservableInt ref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }

            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x8, read through mask 0x188, only for fieldId 0.
     */
    public final boolean onChangeCount(ObservableInt ref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }

            return true;
        }
        return false;
    }

    /**
     * Sets bit 0x20, read through mask 0x1a0, only for fieldId 0.
     */
    public final boolean onChangeProgress(ObservableInt ref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }

            return true;
        }
        return false;
    }

    /**
     * executeBindings assigns value before attaching the listener, and a click passes the view to
     * onCancelClick; the same pattern holds for every listener class below.
     */
    public static class SeptenaryClickListener implements View.OnClickListener {

        public PanelListener value;

        @Override
        public void onClick(View v) {
            value.onCancelClick(v);
        }
    }

    /**
     * Attached to detailText; forwards to onPlayClick.
     */
    public static class PrimaryClickListener implements View.OnClickListener {

        public PanelListener value;

        @Override
        public void onClick(View v) {
            value.onPlayClick(v);
        }
    }

    /**
     * Attached to descriptionText; forwards to onMoreClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {

        public PanelListener value;

        @Override
        public void onClick(View v) {
            value.onMoreClick(v);
        }
    }

    /**
     * Attached to actionsLayout; forwards to onStopClick.
     */
    public static class TertiaryClickListener implements View.OnClickListener {

        public PanelListener value;

        @Override
        public void onClick(View v) {
            value.onStopClick(v);
        }
    }

    /**
     * Attached to valueText; forwards to onEditClick.
     */
    public static class QuaternaryClickListener implements View.OnClickListener {

        public PanelListener value;

        @Override
        public void onClick(View v) {
            value.onEditClick(v);
        }
    }

    /**
     * Attached to nameText; forwards to onShareClick.
     */
    public static class QuinaryClickListener implements View.OnClickListener {

        public PanelListener value;

        @Override
        public void onClick(View v) {
            value.onShareClick(v);
        }
    }

    /**
     * Attached to pageText; forwards to onSaveClick.
     */
    public static class SenaryClickListener implements View.OnClickListener {

        public PanelListener value;

        @Override
        public void onClick(View v) {
            value.onSaveClick(v);
        }
    }

}
