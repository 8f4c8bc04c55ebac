/*
 * Binds the views of a sound-recording screen to two models. A RecordViewModel's observable fields
 * drive texts, icons, colors, enabled states, two switch states and one visibility. A
 * RecordViewActions receives clicks through seven small listener classes. Every change travels as
 * a bit in mDirtyFlags: a field-change handler or a model setter ORs in its bit and asks for a
 * rebind. executeBindings then takes and clears the mask under the lock, reads only the fields
 * whose masks intersect it, and writes the results into the views and the included layout's
 * binding. invalidateAll sets the one bit that every mask contains, so the constructor's call to
 * it forces a full first pass.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import com.airbnb.lottie.LottieAnimationView;
import app.log.CommonUtils;
import com.evmeto.pdf.app.audio.edit.rule.ScrollRulerLayout;
import com.evmeto.pdf.ui.SwitchRoundRectButton;
import com.xunda.pdf.tool.R;

import app.soundrecorder.callback.presenter.RecordViewActions;
import app.soundrecorder.callback.presenter.RecordViewModel;

/**
 * Inherits the named views and the audioViewModel, editViewModel and includedBinding fields from
 * AudioEditBinding. This class adds the views it reaches by array index, the cached click
 * listeners, and all of the dirty-bit bookkeeping.
 */
public class SoundRecordBinding extends AudioEditBinding {

    /**
     * Describes the single included layout, which sits at array slot 20. It is shared by every
     * instance and filled once in the static block.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slots 21 to 26 are looked up only so they can
     * be passed to the parent constructor; no value is ever bound to them.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Views known only by their slot in the bindings array, so each field's number is its index.
     * For example, mboundView12 is bindings[12]. If the layout changes, these casts and indexes
     * must stay aligned with mapBindings.
     */
    public final RelativeLayout mboundView0;
    public final ImageView mboundView10;
    public final TextView mboundView11;
    public final LinearLayout mboundView12;
    public final ImageView mboundView13;
    public final TextView mboundView14;
    public final TextView mboundView15;
    public final TextView mboundView19;
    public final TextView mboundView2;
    public final Button mboundView3;
    public final ImageView mboundView4;
    public final TextView mboundView6;
    public final LinearLayout mboundView9;
    /**
     * Listener instances cached across rebinds. Each is created the first time the audio model is
     * non-null and then reused, with only its value field reassigned.
     */
    public OpenVipListenerImpl mEditViewModelToOpenVipAndroidViewViewOnClickListener;
    public ResetActionImpl mEditViewModelResetActionAndroidViewViewOnClickListener;
    public RecordSmallSplitImpl mEditViewModelRecordSmallSplitAndroidViewViewOnClickListener;
    public RecordSmallActionImpl mEditViewModelRecordSmallActionAndroidViewViewOnClickListener;
    public RecordSaveImpl mEditViewModelRecordSaveAndroidViewViewOnClickListener;
    public HiddeVipHintImpl mEditViewModelHiddeVipHintAndroidViewViewOnClickListener;
    public RecordActionImpl mEditViewModelRecordActionAndroidViewViewOnClickListener;
    // bit mask of the bindings that still have to be applied
    public long mDirtyFlags = -1L;

    static {
        // 27 is the size of the bindings array (slots 0 to 26). It must match the count passed to
        // mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Registers layout_activity_tool_bar as an include placed at slot 20 inside the view at
        // slot 0. The returned array then takes the plain id lookups below.
        sViewsWithIds = d.d.a.a.BindingIdTables.withIncludes(sIncludes, 0, new String[]{"layout_activity_tool_bar"}, new int[]{20}, new int[]{R.layout.layout_activity_tool_bar});
        // Ids mapped here are found by id rather than by tag, which is why their slots (21 to 26)
        // come after every tagged view and the include.
        sViewsWithIds.put(R.id.ll_part_up, 21);
        sViewsWithIds.put(R.id.luyinji, 22);
        sViewsWithIds.put(R.id.ll_bottom, 23);
        sViewsWithIds.put(R.id.tv_hint, 24);
        sViewsWithIds.put(R.id.ll_record, 25);
        sViewsWithIds.put(R.id.tsv, 26);
    }

    /**
     * Public entry point. It walks the inflated hierarchy once and hands the resulting view array
     * to the private constructor, which does the casts.
     */
    public SoundRecordBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings fills a 27-slot array from the root, using sIncludes for slot 20 and
        // sViewsWithIds for slots 21 to 26. A null slot would fail later, when setTag is called on
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the mapped view array. It pushes the named views to the parent, casts the rest into
     * fields, and ends with invalidateAll so nothing is shown unbound.
     */
    private SoundRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots this binding tracks. It matches local field ids 0
        // to 16 used by updateRegistration and onFieldChange. The argument order below pairs each
        // array index with the parent's view parameters, so reordering it would put views in the
        // wrong fields or break a cast.
        super(bindingComponent, root, 17
                , (ContentBinding) bindings[20]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[1]
                , (LottieAnimationView) bindings[22]
                , (SwitchRoundRectButton) bindings[8]
                , (SwitchRoundRectButton) bindings[7]
                , (ScrollRulerLayout) bindings[26]
                , (TextView) bindings[24]
                , (TextView) bindings[5]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
        );
        // Clears the tag each bound view carried in the layout, so the mapping tag does not stay
        // on the view after binding.
        this.ivIcon.setTag(null);
        this.llSecond.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView19 = (TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.switchFirst.setTag(null);
        this.switchSecond.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        // Stores this binding on the root under the data-binding tag id, so the library can later
        // find the existing binding for this view instead of creating a new one.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the all-fields bit and requests a rebind, so the first executeBindings reads every
        // observable and attaches every listener.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and resets the mask under the same lock the setters and change handlers use. A
        // bit set on another thread after the copy survives for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both models once into locals, so a setter running during this pass cannot swap a
        // model halfway through the computation.
        RecordViewActions audioViewModel = this.audioViewModel;
        RecordViewModel editViewModel = this.editViewModel;
        OpenVipListenerImpl editViewModelToOpenVipAndroidViewViewOnClickListener;
        ResetActionImpl editViewModelResetActionAndroidViewViewOnClickListener;
        RecordSmallSplitImpl editViewModelRecordSmallSplitAndroidViewViewOnClickListener;
        RecordSmallActionImpl editViewModelRecordSmallActionAndroidViewViewOnClickListener;
        HiddeVipHintImpl editViewModelHiddeVipHintAndroidViewViewOnClickListener;
        RecordSaveImpl editViewModelRecordSaveAndroidViewViewOnClickListener;
        RecordActionImpl editViewModelRecordActionAndroidViewViewOnClickListener;

        // 0xa0000 is the audio-model bit 0x20000 plus the all-fields bit 0x80000. Replacing only
        // the edit model (0x40000) therefore leaves the listeners untouched. Although their names
        // mention editViewModel, each listener is fed audioViewModel.
        if (((dirtyFlags & 0xa0000L) != 0) && (audioViewModel != null)) {
            // the listener instances are created once and reused on every rebind
            editViewModelToOpenVipAndroidViewViewOnClickListener = mEditViewModelToOpenVipAndroidViewViewOnClickListener;
            if (editViewModelToOpenVipAndroidViewViewOnClickListener == null) {
                editViewModelToOpenVipAndroidViewViewOnClickListener = new OpenVipListenerImpl();
                mEditViewModelToOpenVipAndroidViewViewOnClickListener = editViewModelToOpenVipAndroidViewViewOnClickListener;
            }
            // Repointing the cached listener at the current audio model makes a later
            // setAudioViewModel take effect without creating a new listener object.
            editViewModelToOpenVipAndroidViewViewOnClickListener.value = audioViewModel;
            editViewModelResetActionAndroidViewViewOnClickListener = mEditViewModelResetActionAndroidViewViewOnClickListener;
            if (editViewModelResetActionAndroidViewViewOnClickListener == null) {
                editViewModelResetActionAndroidViewViewOnClickListener = new ResetActionImpl();
                mEditViewModelResetActionAndroidViewViewOnClickListener = editViewModelResetActionAndroidViewViewOnClickListener;
            }
            editViewModelResetActionAndroidViewViewOnClickListener.value = audioViewModel;
            editViewModelRecordSmallSplitAndroidViewViewOnClickListener = mEditViewModelRecordSmallSplitAndroidViewViewOnClickListener;
            if (editViewModelRecordSmallSplitAndroidViewViewOnClickListener == null) {
                editViewModelRecordSmallSplitAndroidViewViewOnClickListener = new RecordSmallSplitImpl();
                mEditViewModelRecordSmallSplitAndroidViewViewOnClickListener = editViewModelRecordSmallSplitAndroidViewViewOnClickListener;
            }
            editViewModelRecordSmallSplitAndroidViewViewOnClickListener.value = audioViewModel;
            editViewModelRecordSmallActionAndroidViewViewOnClickListener = mEditViewModelRecordSmallActionAndroidViewViewOnClickListener;
            if (editViewModelRecordSmallActionAndroidViewViewOnClickListener == null) {
                editViewModelRecordSmallActionAndroidViewViewOnClickListener = new RecordSmallActionImpl();
                mEditViewModelRecordSmallActionAndroidViewViewOnClickListener = editViewModelRecordSmallActionAndroidViewViewOnClickListener;
            }
            editViewModelRecordSmallActionAndroidViewViewOnClickListener.value = audioViewModel;
            editViewModelHiddeVipHintAndroidViewViewOnClickListener = mEditViewModelHiddeVipHintAndroidViewViewOnClickListener;
            if (editViewModelHiddeVipHintAndroidViewViewOnClickListener == null) {
                editViewModelHiddeVipHintAndroidViewViewOnClickListener = new HiddeVipHintImpl();
                mEditViewModelHiddeVipHintAndroidViewViewOnClickListener = editViewModelHiddeVipHintAndroidViewViewOnClickListener;
            }
            editViewModelHiddeVipHintAndroidViewViewOnClickListener.value = audioViewModel;
            editViewModelRecordSaveAndroidViewViewOnClickListener = mEditViewModelRecordSaveAndroidViewViewOnClickListener;
            if (editViewModelRecordSaveAndroidViewViewOnClickListener == null) {
                editViewModelRecordSaveAndroidViewViewOnClickListener = new RecordSaveImpl();
                mEditViewModelRecordSaveAndroidViewViewOnClickListener = editViewModelRecordSaveAndroidViewViewOnClickListener;
            }
            editViewModelRecordSaveAndroidViewViewOnClickListener.value = audioViewModel;
            editViewModelRecordActionAndroidViewViewOnClickListener = mEditViewModelRecordActionAndroidViewViewOnClickListener;
            if (editViewModelRecordActionAndroidViewViewOnClickListener == null) {
                editViewModelRecordActionAndroidViewViewOnClickListener = new RecordActionImpl();
                mEditViewModelRecordActionAndroidViewViewOnClickListener = editViewModelRecordActionAndroidViewViewOnClickListener;
            }
            editViewModelRecordActionAndroidViewViewOnClickListener.value = audioViewModel;
        } else {
            // Reached when the audio model is null or its bit is clear. If the 0xa0000 bits are
            // set, the apply step below then hands these null listeners to
            // CommonUtils.setClickListener, so a null audio model detaches the click targets
            // rather than keeping stale ones.
            editViewModelToOpenVipAndroidViewViewOnClickListener = null;
            editViewModelResetActionAndroidViewViewOnClickListener = null;
            editViewModelRecordActionAndroidViewViewOnClickListener = null;
            editViewModelRecordSmallSplitAndroidViewViewOnClickListener = null;
            editViewModelRecordSmallActionAndroidViewViewOnClickListener = null;
            editViewModelHiddeVipHintAndroidViewViewOnClickListener = null;
            editViewModelRecordSaveAndroidViewViewOnClickListener = null;
        }

        boolean editViewModelVipHintEnabledBoolean;
        String editViewModelHintTextGet;
        String editViewModelPlayTextGet;
        int editViewModelVisibleViewVISIBLEViewGONE;
        String editViewModelSecondaryTextGet;
        boolean editViewSaveEnabledBoolean;
        boolean editViewModelNoiseEnabledBoolean;
        boolean editViewControlEnabledBoolean;
        Drawable drawableControlEnabledMboundView13IconSoundEditCj;
        int colorControlEnabledMboundView14;
        Drawable drawableControlEnabledMboundView12AndroidDrawableSelectorCoverStrokeRadio5MboundView12AndroidDrawableShapeRectangleRadius5Dcdde3;
        String editViewModelRecordTimeGet;
        String editViewModelTimeTextGet;
        boolean editViewResetEnabledBoolean;
        String strRecordingFlagTvSecondSoundRecordSoundRecordDefault;
        boolean editViewModelAdvancedVisibleBoolean;
        int editViewModelLogoImageGet;
        String editViewModelStatusTextGet;
        int colorSaveEnabledMboundView11;
        int editViewModelPlayIconGet;
        Drawable drawableSaveEnabledMboundView9;

        // 0xdfeff covers bits 0 to 7, 9 to 16, 18 and 19. It leaves out 0x100 and the audio-model
        // bit 0x20000, neither of which feeds any observable read, so a change to the audio model
        // alone skips this whole block.
        if ((dirtyFlags & 0xdfeffL) != 0) {

            // Each field mask has the form bit | 0x40000 | 0x80000, so a field is re-read when it
            // changed, when the edit model was replaced, or on invalidateAll. For example, with
            // flags 0x1, 0x1 & 0xc0001 is nonzero and playText is read, while 0x1 & 0xc0002 is 0,
            // so secondaryText stays null and its view is skipped too.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableField<String> editViewModelPlayText = editViewModel != null ? editViewModel.playText : null;
                // Registers the observable under local id 0, replacing whatever was registered
                // there before. A later change to it therefore arrives at onFieldChange as case 0,
                // and a null model unregisters the slot.
                updateRegistration(0, editViewModelPlayText);
                editViewModelPlayTextGet = editViewModelPlayText != null ? editViewModelPlayText.get() : null;
            } else {
                editViewModelPlayTextGet = null;
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableField<String> editViewModelSecondaryText = editViewModel != null ? editViewModel.secondaryText : null;
                updateRegistration(1, editViewModelSecondaryText);
                editViewModelSecondaryTextGet = editViewModelSecondaryText != null ? editViewModelSecondaryText.get() : null;
            } else {
                editViewModelSecondaryTextGet = null;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableBoolean editViewModelResetEnabled = editViewModel != null ? editViewModel.resetEnabled : null;
                updateRegistration(2, editViewModelResetEnabled);
                // A missing model or observable reads as false. Booleans never come through as an
                // unboxed null.
                editViewResetEnabledBoolean = editViewModelResetEnabled != null && editViewModelResetEnabled.get();
            } else {
                editViewResetEnabledBoolean = false;
            }
            // Kept in a local because the same masked value is tested again inside the branch.
            long controlEnabledFlags = dirtyFlags & 0xc0008L;
            if (controlEnabledFlags != 0) {
                ObservableBoolean editViewModelControlEnabled = editViewModel != null ? editViewModel.controlEnabled : null;
                updateRegistration(3, editViewModelControlEnabled);
                editViewControlEnabledBoolean = editViewModelControlEnabled != null && editViewModelControlEnabled.get();
                if (controlEnabledFlags != 0) {
                    if (editViewControlEnabledBoolean) {
                        dirtyFlags = dirtyFlags | 0x200000L | 0x800000L | 0x8000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100000L | 0x400000L | 0x4000000L;
                    }
                }
                // One flag picks three resources together. When true, the result is color_3A4AFB,
                // icon_sound_edit_cj and selector_cover_stroke_radio_5; when false, it is
                // color_DCDDE3, icon_sound_edit_cj_hs and shape_rectangle_radius_5_dcdde3.
                colorControlEnabledMboundView14 = getColorFromResource(this.mboundView14,
                        editViewControlEnabledBoolean ? R.color.color_3A4AFB : R.color.color_DCDDE3);
                drawableControlEnabledMboundView13IconSoundEditCj = getDrawableFromResource(mboundView13,
                        editViewControlEnabledBoolean ? R.drawable.icon_sound_edit_cj : R.drawable.icon_sound_edit_cj_hs);
                drawableControlEnabledMboundView12AndroidDrawableSelectorCoverStrokeRadio5MboundView12AndroidDrawableShapeRectangleRadius5Dcdde3 = getDrawableFromResource(mboundView12,
                        editViewControlEnabledBoolean ? R.drawable.selector_cover_stroke_radio_5 : R.drawable.shape_rectangle_radius_5_dcdde3);
            } else {
                drawableControlEnabledMboundView13IconSoundEditCj = null;
                drawableControlEnabledMboundView12AndroidDrawableSelectorCoverStrokeRadio5MboundView12AndroidDrawableShapeRectangleRadius5Dcdde3 = null;
                editViewControlEnabledBoolean = false;
                colorControlEnabledMboundView14 = 0;
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableField<String> editViewModelRecordTime = editViewModel != null ? editViewModel.recordTime : null;
                updateRegistration(4, editViewModelRecordTime);
                editViewModelRecordTimeGet = editViewModelRecordTime != null ? editViewModelRecordTime.get() : null;
            } else {
                editViewModelRecordTimeGet = null;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableField<String> editViewModelTimeText = editViewModel != null ? editViewModel.timeText : null;
                updateRegistration(5, editViewModelTimeText);
                editViewModelTimeTextGet = editViewModelTimeText != null ? editViewModelTimeText.get() : null;
            } else {
                editViewModelTimeTextGet = null;
            }
            // recordingFlag chooses between two string resources for tvSecond instead of supplying
            // text itself. true gives sound_record and false gives sound_record_default.
            long recordingFlagFlags = dirtyFlags & 0xc0040L;
            if (recordingFlagFlags != 0) {
                ObservableBoolean editViewModelRecordingFlag = editViewModel != null ? editViewModel.recordingFlag : null;
                updateRegistration(6, editViewModelRecordingFlag);
                boolean editViewModelRecordingFlagBoolean = editViewModelRecordingFlag != null && editViewModelRecordingFlag.get();
                if (recordingFlagFlags != 0) {
                    dirtyFlags |= editViewModelRecordingFlagBoolean ? 0x20000000L : 0x10000000L;
                }
                // The text is resolved through tvSecond's own resources, so it follows that view's
                // context configuration.
                Resources resources = tvSecond.getResources();
                strRecordingFlagTvSecondSoundRecordSoundRecordDefault = resources.getString(
                        editViewModelRecordingFlagBoolean ? R.string.sound_record : R.string.sound_record_default);
            } else {
                strRecordingFlagTvSecondSoundRecordSoundRecordDefault = null;
            }
            long saveEnabledFlags = dirtyFlags & 0xc0080L;
            // saveEnabled drives the text color of mboundView11 and the background and enabled
            // state of mboundView9. The text of mboundView11 comes separately from playText.
            if (saveEnabledFlags != 0) {
                ObservableBoolean editViewModelSaveEnabled = editViewModel != null ? editViewModel.saveEnabled : null;
                updateRegistration(7, editViewModelSaveEnabled);
                editViewSaveEnabledBoolean = editViewModelSaveEnabled != null && editViewModelSaveEnabled.get();
                if (saveEnabledFlags != 0) {
                    if (editViewSaveEnabledBoolean) {
                        dirtyFlags = dirtyFlags | 0x2000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000L | 0x40000000L;
                    }
                }
                colorSaveEnabledMboundView11 = getColorFromResource(mboundView11,
                        editViewSaveEnabledBoolean ? R.color.color_3A4AFB : R.color.color_DCDDE3);
                if (editViewSaveEnabledBoolean) {
                    drawableSaveEnabledMboundView9 = getDrawableFromResource(this.mboundView9, R.drawable.selector_cover_stroke_radio_5);
                } else {
                    drawableSaveEnabledMboundView9 = getDrawableFromResource(this.mboundView9, R.drawable.shape_rectangle_radius_5_dcdde3);
                }
            } else {
                drawableSaveEnabledMboundView9 = null;
                editViewSaveEnabledBoolean = false;
                colorSaveEnabledMboundView11 = 0;
            }
            // The only visibility binding. false maps to View.GONE, which removes llSecond from
            // layout rather than just hiding it.
            long visibleFlags = dirtyFlags & 0xc0200L;
            if (visibleFlags != 0) {
                ObservableBoolean editViewModelVisible = editViewModel != null ? editViewModel.visible : null;
                updateRegistration(9, editViewModelVisible);
                boolean editViewModelVisibleBoolean = editViewModelVisible != null && editViewModelVisible.get();
                if (visibleFlags != 0) {
                    dirtyFlags |= editViewModelVisibleBoolean ? 0x200000000L : 0x100000000L;
                }
                editViewModelVisibleViewVISIBLEViewGONE = editViewModelVisibleBoolean ? View.VISIBLE : View.GONE;
            } else {
                editViewModelVisibleViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableBoolean editViewModelNoiseEnabled = editViewModel != null ? editViewModel.noiseEnabled : null;
                updateRegistration(10, editViewModelNoiseEnabled);
                editViewModelNoiseEnabledBoolean = editViewModelNoiseEnabled != null && editViewModelNoiseEnabled.get();
            } else {
                editViewModelNoiseEnabledBoolean = false;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableBoolean editViewModelAdvancedVisible = editViewModel != null ? editViewModel.advancedVisible : null;
                updateRegistration(11, editViewModelAdvancedVisible);
                editViewModelAdvancedVisibleBoolean = editViewModelAdvancedVisible != null && editViewModelAdvancedVisible.get();
            } else {
                editViewModelAdvancedVisibleBoolean = false;
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableInt editViewModelLogoImage = editViewModel != null ? editViewModel.logoImage : null;
                updateRegistration(12, editViewModelLogoImage);
                // ObservableInt values default to 0 when the model or field is missing. That 0 is
                // then passed as the resource id to setImageResource.
                editViewModelLogoImageGet = editViewModelLogoImage != null ? editViewModelLogoImage.get() : 0;
            } else {
                editViewModelLogoImageGet = 0;
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<String> editViewModelStatusText = editViewModel != null ? editViewModel.statusText : null;
                updateRegistration(13, editViewModelStatusText);
                editViewModelStatusTextGet = editViewModelStatusText != null ? editViewModelStatusText.get() : null;
            } else {
                editViewModelStatusTextGet = null;
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableInt editViewModelPlayIcon = editViewModel != null ? editViewModel.playIcon : null;
                updateRegistration(14, editViewModelPlayIcon);
                editViewModelPlayIconGet = editViewModelPlayIcon != null ? editViewModelPlayIcon.get() : 0;
            } else {
                editViewModelPlayIconGet = 0;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableField<String> editViewModelHintText = editViewModel != null ? editViewModel.hintText : null;
                updateRegistration(15, editViewModelHintText);
                editViewModelHintTextGet = editViewModelHintText != null ? editViewModelHintText.get() : null;
            } else {
                editViewModelHintTextGet = null;
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableBoolean editViewModelVipHintEnabled = editViewModel != null ? editViewModel.vipHintEnabled : null;
                updateRegistration(16, editViewModelVipHintEnabled);
                editViewModelVipHintEnabledBoolean = editViewModelVipHintEnabled != null && editViewModelVipHintEnabled.get();
            } else {
                editViewModelVipHintEnabledBoolean = false;
            }
        } else {
            // The no-field-dirty path, for example when only the audio model changed. These
            // defaults are never applied, because every apply mask below that would use them is
            // also clear.
            drawableSaveEnabledMboundView9 = null;
            editViewModelLogoImageGet = 0;
            editViewResetEnabledBoolean = false;
            editViewModelVisibleViewVISIBLEViewGONE = 0;
            editViewModelPlayIconGet = 0;
            colorSaveEnabledMboundView11 = 0;
            editViewSaveEnabledBoolean = false;
            editViewModelPlayTextGet = null;
            drawableControlEnabledMboundView12AndroidDrawableSelectorCoverStrokeRadio5MboundView12AndroidDrawableShapeRectangleRadius5Dcdde3 = null;
            editViewControlEnabledBoolean = false;
            drawableControlEnabledMboundView13IconSoundEditCj = null;
            colorControlEnabledMboundView14 = 0;
            editViewModelVipHintEnabledBoolean = false;
            editViewModelTimeTextGet = null;
            editViewModelStatusTextGet = null;
            editViewModelRecordTimeGet = null;
            editViewModelAdvancedVisibleBoolean = false;
            editViewModelNoiseEnabledBoolean = false;
            strRecordingFlagTvSecondSoundRecordSoundRecordDefault = null;
            editViewModelHintTextGet = null;
            editViewModelSecondaryTextGet = null;
        }

        if ((dirtyFlags & 0xa0000L) != 0) {
            // The included layout receives the same audio model, whether or not it is null,
            // whenever this binding's audio bit or the all-fields bit is set.
            this.includedBinding.setAudioViewModel(audioViewModel);
            // The seven click targets are paired with actions: ivIcon to recordAction,
            // mboundView12 to recordSmallSplit, mboundView15 to resetAction, mboundView19 to
            // recordSave, mboundView3 to toOpenVip, mboundView4 to hiddeVipHint and mboundView9 to
            // recordSmallAction.
            CommonUtils.setClickListener(this.ivIcon, editViewModelRecordActionAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView12, editViewModelRecordSmallSplitAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView15, editViewModelResetActionAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView19, editViewModelRecordSaveAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView3, editViewModelToOpenVipAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView4, editViewModelHiddeVipHintAndroidViewViewOnClickListener);
            CommonUtils.setClickListener(this.mboundView9, editViewModelRecordSmallActionAndroidViewViewOnClickListener);
        }
        // 0xc0000 means the edit model was replaced or everything was invalidated. Only then is
        // the new model forwarded to the included binding.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.includedBinding.setEditViewModel(editViewModel);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            this.ivIcon.setImageResource(editViewModelLogoImageGet);
        }
        // The resetEnabled value enables or disables three views at once: the icon, mboundView15
        // and tvThird.
        if ((dirtyFlags & 0xc0004L) != 0) {
            this.ivIcon.setEnabled(editViewResetEnabledBoolean);
            this.mboundView15.setEnabled(editViewResetEnabledBoolean);
            this.tvThird.setEnabled(editViewResetEnabledBoolean);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            this.llSecond.setVisibility(editViewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.mboundView10.setImageResource(editViewModelPlayIconGet);
        }
        // The color, background and enabled state come from the same flag, so the save control's
        // look and clickability always change together.
        if ((dirtyFlags & 0xc0080L) != 0) {
            this.mboundView11.setTextColor(colorSaveEnabledMboundView11);
            View saveLayout = this.mboundView9;
            int sdkInt = Build.VERSION.SDK_INT;
            saveLayout.setBackground(drawableSaveEnabledMboundView9);
            this.mboundView9.setEnabled(editViewSaveEnabledBoolean);
        }
        // playText is written into the same TextView whose color the saveEnabled block sets. The
        // two updates run under independent masks.
        if ((dirtyFlags & 0xc0001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, editViewModelPlayTextGet);
        }
        // controlEnabled drives the whole control group: the background and enabled state of
        // mboundView12 plus its icon and label color.
        if ((dirtyFlags & 0xc0008L) != 0) {
            View controlLayout = this.mboundView12;
            int sdkInt = Build.VERSION.SDK_INT;
            controlLayout.setBackground(drawableControlEnabledMboundView12AndroidDrawableSelectorCoverStrokeRadio5MboundView12AndroidDrawableShapeRectangleRadius5Dcdde3);
            this.mboundView12.setEnabled(editViewControlEnabledBoolean);
            this.mboundView13.setImageDrawable(drawableControlEnabledMboundView13IconSoundEditCj);
            this.mboundView14.setTextColor(colorControlEnabledMboundView14);
        }
        // mboundView19's enabled state follows vipHintEnabled, while its click goes to recordSave
        // through the listener set above.
        if ((dirtyFlags & 0xd0000L) != 0) {
            this.mboundView19.setEnabled(editViewModelVipHintEnabledBoolean);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, editViewModelTimeTextGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, editViewModelStatusTextGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, editViewModelRecordTimeGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            // The switch states are pushed one way only. Nothing in this binding writes a user's
            // toggle back into advancedVisible or noiseEnabled.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchFirst, editViewModelAdvancedVisibleBoolean);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchSecond, editViewModelNoiseEnabledBoolean);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecond, strRecordingFlagTvSecondSoundRecordSoundRecordDefault);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvThird, editViewModelHintTextGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFourth, editViewModelSecondaryTextGet);
        }
        // Runs after the models have been handed to the included binding, so that layout applies
        // its own pending changes in the same pass.
        executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80000L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeActionText((ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeSaveEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeRecording((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeRecordTime((ObservableField<java.lang.String>) object, fieldId);
            case 5:
                return onChangeHintText((ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeRecordFlag((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeSmallSplitFlag((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeBottomBinding((ContentBinding) object, fieldId);
            case 9:
                return onChangeHintVisible((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeSmallActionFlag((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeSplitFlag((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeIconResource((ObservableInt) object, fieldId);
            case 13:
                return onChangeButtonText((ObservableField<java.lang.String>) object, fieldId);
            case 14:
                return onChangeCloseIcon((ObservableInt) object, fieldId);
            case 15:
                return onChangeSaveText((ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onChangeVipHintEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Pattern shared by every handler below: only a notification with field id 0 sets the slot's
     * bit under the lock and returns true, while any other id is ignored. Slot 0 holds playText,
     * which feeds the text of mboundView11.
     */
    public final boolean onChangeTitle(ObservableField<java.lang.String> EditViewModelPlayText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds secondaryText. Its bit 0x2 refreshes tvFourth's text.
     */
    public final boolean onChangeActionText(ObservableField<java.lang.String> EditViewModelSecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds resetEnabled, despite the handler's name. Bit 0x4 re-enables or disables
     * ivIcon, mboundView15 and tvThird.
     */
    public final boolean onChangeSaveEnabled(ObservableBoolean EditViewModelResetEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds controlEnabled. Bit 0x8 refreshes the background, enabled state, icon and label
     * color of the control group.
     */
    public final boolean onChangeRecording(ObservableBoolean EditViewModelControlEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds recordTime, shown in mboundView6.
     */
    public final boolean onChangeRecordTime(ObservableField<java.lang.String> EditViewModelRecordTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds timeText, shown in mboundView2, not the hint text the name suggests.
     */
    public final boolean onChangeHintText(ObservableField<java.lang.String> EditViewModelTimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds recordingFlag. Bit 0x40 reselects tvSecond's string resource.
     */
    public final boolean onChangeRecordFlag(ObservableBoolean EditViewModelRecordingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds saveEnabled. Bit 0x80 refreshes the color of mboundView11 and the background
     * and enabled state of mboundView9.
     */
    public final boolean onChangeSmallSplitFlag(ObservableBoolean EditViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Marks bit 0x100 when notified with field id 0. The included layout's binding was passed into
     * the parent as the object of this slot.
     */
    public final boolean onChangeBottomBinding(ContentBinding bottomBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds visible. Bit 0x200 switches llSecond between VISIBLE and GONE.
     */
    public final boolean onChangeHintVisible(ObservableBoolean EditViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds noiseEnabled, which sets the checked state of switchSecond.
     */
    public final boolean onChangeSmallActionFlag(ObservableBoolean EditViewModelNoiseEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 holds advancedVisible, which sets the checked state of switchFirst.
     */
    public final boolean onChangeSplitFlag(ObservableBoolean EditViewModelAdvancedVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 holds logoImage, the drawable resource id shown in ivIcon.
     */
    public final boolean onChangeIconResource(ObservableInt EditViewModelLogoImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 holds statusText, which becomes the label of the Button mboundView3.
     */
    public final boolean onChangeButtonText(ObservableField<java.lang.String> EditViewModelStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 holds playIcon, the image resource for mboundView10.
     */
    public final boolean onChangeCloseIcon(ObservableInt EditViewModelPlayIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 holds hintText, which is written into tvThird.
     */
    public final boolean onChangeSaveText(ObservableField<java.lang.String> EditViewModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16, the last id covered by the count of 17 given to the parent constructor, holds
     * vipHintEnabled. It drives the enabled state of mboundView19.
     */
    public final boolean onChangeVipHintEnabled(ObservableBoolean EditViewModelVipHintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAudioViewModel(RecordViewActions AudioViewModel) {
        this.audioViewModel = AudioViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        // Notifies property id 5 to anything observing this binding, then schedules the rebind
        // that consumes the bit.
        notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    public void setEditViewModel(RecordViewModel EditViewModel) {
        this.editViewModel = EditViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Forwards clicks on mboundView3 to toOpenVip on the audio model stored in value. value is
     * assigned in executeBindings before the listener is attached.
     */
    public static class OpenVipListenerImpl implements android.view.View.OnClickListener {
        public RecordViewActions value;

        @Override
        public void onClick(android.view.View view) {
            value.toOpenVip(view);
        }
    }

    /**
     * Forwards clicks on mboundView15 to resetAction on the current audio model.
     */
    public static class ResetActionImpl implements android.view.View.OnClickListener {
        public RecordViewActions value;

        @Override
        public void onClick(android.view.View view) {
            value.resetAction(view);
        }
    }

    /**
     * Forwards clicks on mboundView12 to recordSmallSplit. That view's enabled state comes from
     * controlEnabled.
     */
    public static class RecordSmallSplitImpl implements android.view.View.OnClickListener {
        public RecordViewActions value;

        @Override
        public void onClick(android.view.View view) {
            value.recordSmallSplit(view);
        }
    }

    /**
     * Forwards clicks on mboundView9 to recordSmallAction. That view's enabled state comes from
     * saveEnabled.
     */
    public static class RecordSmallActionImpl implements android.view.View.OnClickListener {
        public RecordViewActions value;

        @Override
        public void onClick(android.view.View view) {
            value.recordSmallAction(view);
        }
    }

    /**
     * Forwards clicks on mboundView19 to recordSave. That view's enabled state comes from
     * vipHintEnabled.
     */
    public static class RecordSaveImpl implements android.view.View.OnClickListener {
        public RecordViewActions value;

        @Override
        public void onClick(android.view.View view) {
            value.recordSave(view);
        }
    }

    /**
     * Forwards clicks on the ImageView mboundView4 to hiddeVipHint on the current audio model.
     */
    public static class HiddeVipHintImpl implements android.view.View.OnClickListener {
        public RecordViewActions value;

        @Override
        public void onClick(android.view.View view) {
            value.hiddeVipHint(view);
        }
    }

    /**
     * Forwards clicks on ivIcon to recordAction. ivIcon's image comes from logoImage and its
     * enabled state from resetEnabled.
     */
    public static class RecordActionImpl implements android.view.View.OnClickListener {
        public RecordViewActions value;

        @Override
        public void onClick(android.view.View view) {
            value.recordAction(view);
        }
    }
}
