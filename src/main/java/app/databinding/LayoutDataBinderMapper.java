/*
 * Turns an inflated layout's root view into its binding object. A static table maps each layout
 * resource id to an index from 1 to 57. getDataBinder switches on that index, checks the root
 * view's tag against the expected "layout/<name>_0" string, and constructs the matching binding
 * class with the given component. A layout missing from the table yields null, a missing tag
 * raises RuntimeException, and a mismatched tag raises IllegalArgumentException. The array
 * overload checks only the first view's tag and then returns null, and collectDependencies adds
 * one more mapper from the androidx base adapters library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.AlbeTiaBinding;
import app.ui.binding.ShareDialogBinding;
import app.ui.binding.HintDialogBinding;
import app.ui.binding.ActivityCutPlayerBinding;
import app.ui.binding.DialogShareAppBinding;
import app.ui.binding.ActivityFormatConversionBinding2;
import app.ui.binding.DialogShareAppFileBinding;
import app.ui.binding.ActivityGuidanceBinding;
import app.ui.binding.DialogShareForMeBinding;
import app.ui.binding.ActivityHelperCentreBinding;
import app.ui.binding.DialogSimpleHintBinding2;
import app.ui.binding.ActivityImportExternalAudioBinding;
import app.ui.binding.DialogSimpleSigleHintBinding;
import app.ui.binding.ActivityLaunchBinding;
import app.ui.binding.SettingsPanelBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.RadioSeekBinding;
import app.ui.binding.TabHostBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.ToolBarActivityBinding;
import app.ui.binding.FileListBinding;
import app.ui.binding.PayOrderBinding;
import app.ui.binding.ToolsGridBinding;
import app.ui.binding.FileInfoBinding;
import app.ui.binding.RecyclerPageBinding;
import app.ui.binding.VipItemBinding;
import app.ui.binding.TransProgressBinding;
import app.ui.binding.ActivityAboutBinding;
import app.ui.binding.FragmentRecordBinding;
import app.ui.binding.ActivityPlayerTxSpeechAudioBinding;
import app.ui.binding.ConstraintBinding;
import app.ui.binding.TransBinding;
import app.ui.binding.EmptyBinding;
import app.ui.binding.ActivitySelectAudioFileBinding;
import app.ui.binding.SplitBinding;
import app.ui.binding.ActivityAudioSplitBinding;
import app.ui.binding.LayoutActivityToolBarBinding;
import app.ui.binding.SearchPageBinding;
import app.ui.binding.PaymentListBinding;
import app.ui.binding.GridBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.PhoneLoginBinding;
import app.ui.binding.RecordBinding;
import app.ui.binding.PayBinding;
import app.ui.binding.SoundRecordBinding;
import app.ui.binding.TempImagesBinding;
import app.ui.binding.TabPagerBindingImpl;
import app.ui.binding.SingleLayoutBindingImpl;
import app.ui.binding.ConfirmDialogBindingImpl;
import app.ui.binding.GridPageBindingImpl;
import app.ui.binding.EditTitleBindingImpl;
import app.ui.binding.ActivityCashierBinding;
import app.ui.binding.ActivityVideoAudioBinding;
import app.ui.binding.SeekBarBinding;
import app.ui.binding.ConfirmDialogBinding2;
import app.ui.binding.TransitionBinding;
import app.ui.binding.RecordActivityBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses the androidx DataBinderMapper so the data binding runtime can ask it for a binding by
 * layout id. Its only state is the static LAYOUT_IDS table, which is filled when the class loads,
 * before either getDataBinder overload can run.
 */
public class LayoutDataBinderMapper extends DataBinderMapper {

    // Maps layout resource ids to the internal indexes used by getDataBinder.
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(57);
    static {
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder reads 0 as a layout this mapper does not handle. A layout given index 0
        // could never reach its case.
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_about, 1);
        // The index is only a switch label. Case 2 below builds AlbeTiaBinding for this layout, so
        // a binding class name need not echo its layout name, and the pairing is recorded in the
        // switch alone.
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_audio_cut, 2);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_audio_join, 3);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_audio_split, 4);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_audio_split_list, 5);
        // Index 6 leads to case 6, which builds PhoneLoginBinding once the root tag is
        // "layout/activity_banding_phone_0".
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_banding_phone, 6);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_buy, 7);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_buy_material_tips, 8);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_buy_privilege, 9);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_camera, 10);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_cashier, 11);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_change_world, 12);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_complete_trans, 13);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_cut_audio, 14);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_cut_player, 15);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_format_conversion, 16);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_guidance, 17);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_helper_centre, 18);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_import_external_audio, 19);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_launch, 20);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_login, 21);
        // activity_main gets index 22, and case 22 builds TabHostBinding for it.
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_main, 22);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_more_functions, 23);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_open_vip, 24);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_pay_success, 25);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_pic_trans, 26);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_player_tx_speech_audio, 27);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_preview, 28);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_select_audio_file, 29);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_select_audio_kind_file, 30);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_setting, 31);
        // The two recorder layouts on this line and the next get separate indexes, 32 and 33. They
        // resolve to different classes, RecordBinding and SoundRecordBinding, and each accepts
        // only its own tag.
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_sound_recorder, 32);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_sound_recorder_v2, 33);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_tx_material, 34);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_tx_material_detail, 35);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_txt_preview, 36);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.activity_video_audio, 37);
        // The dialog_ entries from here to 47 follow the same scheme as the activity layouts:
        // their own index, case and tag string.
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_buy_vip_hint, 38);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_file_more, 39);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_pay_confrim, 40);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_share_app, 41);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_share_app_file, 42);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_share_for_me, 43);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_simple_hint, 44);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_simple_sigle_hint, 45);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_speech_bg_audio, 46);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.dialog_speech_setting, 47);
        // The fragment_ layouts take indexes 48 to 55 and are resolved the same way as activities
        // and dialogs.
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_audio_file, 48);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_file, 49);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_home, 50);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_material, 51);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_me, 52);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_record, 53);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_record_v2, 54);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.fragment_scren_transf_asr, 55);
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.layout_activity_tool_bar, 56);
        // Last entry. Indexes run from 1 to 57 with no gaps or repeats, matching the initial
        // capacity of 57, which only presizes the array. A new layout needs a put here with the
        // next free index and a case with that same number in getDataBinder.
        LAYOUT_IDS.put(com.xunda.pdf.tool.R.layout.test, 57);
    }

    /**
     * Resolves a single root view by turning the layout id into an index and picking a case. Each
     * case either returns a new binding for the view or throws. Ids outside the table return null,
     * so the caller can try other mappers for them.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id missing from the table, such as a layout from a library module, gives 0 here. The
        // method then skips straight to return null without reading the view's tag at all.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this mapper, so views
            // from other layouts are never required to carry a tag here.
            Object tag = view.getTag();
            if(tag == null) {
                // A known layout whose root view has no tag cannot be matched to any case, so this
                // throws instead of returning null.
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag with one fixed string, return a new
            // binding on a match, otherwise throw. The tag is never used to pick among several
            // classes.
            switch(localizedLayoutId) {
                case  1:
                    // Trace: for the activity_about layout id the table gives 1. A root tag of
                    // "layout/activity_about_0" passes this equals check, and an
                    // ActivityAboutBinding is built on the view.
                    if("layout/activity_about_0".equals(tag)) {
                        return new ActivityAboutBinding(component, view);
                    }
                    // Any other tag ends up here, for example "layout/activity_about_1" or the tag
                    // of a different layout such as "layout/activity_login_0". The exception
                    // message includes the received tag.
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case  2:
                    if("layout/activity_audio_cut_0".equals(tag)) {
                        // This case builds AlbeTiaBinding for the activity_audio_cut layout. The
                        // tag check is the same as in every other case.
                        return new AlbeTiaBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_cut is invalid. Received: " + tag);
                case  3:
                    if("layout/activity_audio_join_0".equals(tag)) {
                        return new SplitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_join is invalid. Received: " + tag);
                case  4:
                    if("layout/activity_audio_split_0".equals(tag)) {
                        return new ActivityAudioSplitBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_split is invalid. Received: " + tag);
                case  5:
                    if("layout/activity_audio_split_list_0".equals(tag)) {
                        return new PaymentListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_audio_split_list is invalid. Received: " + tag);
                case  6:
                    if("layout/activity_banding_phone_0".equals(tag)) {
                        return new PhoneLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_banding_phone is invalid. Received: " + tag);
                case  7:
                    if("layout/activity_buy_0".equals(tag)) {
                        return new PayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy is invalid. Received: " + tag);
                case  8:
                    if("layout/activity_buy_material_tips_0".equals(tag)) {
                        return new TempImagesBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_material_tips is invalid. Received: " + tag);
                case  9:
                    if("layout/activity_buy_privilege_0".equals(tag)) {
                        // Some cases construct classes ending in Impl directly, as here and in
                        // cases 10, 34, 35 and 36. The mapper does not treat them differently from
                        // the others.
                        return new SingleLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_buy_privilege is invalid. Received: " + tag);
                case  10:
                    if("layout/activity_camera_0".equals(tag)) {
                        return new GridPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
                case  11:
                    if("layout/activity_cashier_0".equals(tag)) {
                        return new ActivityCashierBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cashier is invalid. Received: " + tag);
                case  12:
                    if("layout/activity_change_world_0".equals(tag)) {
                        return new SeekBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_change_world is invalid. Received: " + tag);
                case  13:
                    if("layout/activity_complete_trans_0".equals(tag)) {
                        return new TransitionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_complete_trans is invalid. Received: " + tag);
                case  14:
                    if("layout/activity_cut_audio_0".equals(tag)) {
                        return new RecordActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cut_audio is invalid. Received: " + tag);
                case  15:
                    if("layout/activity_cut_player_0".equals(tag)) {
                        return new ActivityCutPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_cut_player is invalid. Received: " + tag);
                case  16:
                    if("layout/activity_format_conversion_0".equals(tag)) {
                        return new ActivityFormatConversionBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_format_conversion is invalid. Received: " + tag);
                case  17:
                    if("layout/activity_guidance_0".equals(tag)) {
                        return new ActivityGuidanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_guidance is invalid. Received: " + tag);
                case  18:
                    if("layout/activity_helper_centre_0".equals(tag)) {
                        return new ActivityHelperCentreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_helper_centre is invalid. Received: " + tag);
                case  19:
                    if("layout/activity_import_external_audio_0".equals(tag)) {
                        return new ActivityImportExternalAudioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_import_external_audio is invalid. Received: " + tag);
                case  20:
                    if("layout/activity_launch_0".equals(tag)) {
                        return new ActivityLaunchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_launch is invalid. Received: " + tag);
                case  21:
                    if("layout/activity_login_0".equals(tag)) {
                        // Trace: the activity_login id maps to 21. Tag "layout/activity_login_0"
                        // returns a new LoginBinding, and tag "layout/activity_main_0" falls
                        // through to the throw below.
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                case  22:
                    if("layout/activity_main_0".equals(tag)) {
                        // Case 22 ties activity_main to TabHostBinding, matching the put with
                        // index 22 in the table.
                        return new TabHostBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case  23:
                    if("layout/activity_more_functions_0".equals(tag)) {
                        return new ToolBarActivityBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_functions is invalid. Received: " + tag);
                case  24:
                    if("layout/activity_open_vip_0".equals(tag)) {
                        return new PayOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_open_vip is invalid. Received: " + tag);
                case  25:
                    if("layout/activity_pay_success_0".equals(tag)) {
                        return new FileInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
                case  26:
                    if("layout/activity_pic_trans_0".equals(tag)) {
                        return new TransProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_pic_trans is invalid. Received: " + tag);
                case  27:
                    if("layout/activity_player_tx_speech_audio_0".equals(tag)) {
                        return new ActivityPlayerTxSpeechAudioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_player_tx_speech_audio is invalid. Received: " + tag);
                case  28:
                    if("layout/activity_preview_0".equals(tag)) {
                        return new TransBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
                case  29:
                    if("layout/activity_select_audio_file_0".equals(tag)) {
                        return new ActivitySelectAudioFileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_audio_file is invalid. Received: " + tag);
                case  30:
                    if("layout/activity_select_audio_kind_file_0".equals(tag)) {
                        return new SearchPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_audio_kind_file is invalid. Received: " + tag);
                case  31:
                    if("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case  32:
                    if("layout/activity_sound_recorder_0".equals(tag)) {
                        return new RecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sound_recorder is invalid. Received: " + tag);
                case  33:
                    if("layout/activity_sound_recorder_v2_0".equals(tag)) {
                        return new SoundRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sound_recorder_v2 is invalid. Received: " + tag);
                case  34:
                    if("layout/activity_tx_material_0".equals(tag)) {
                        return new TabPagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tx_material is invalid. Received: " + tag);
                case  35:
                    if("layout/activity_tx_material_detail_0".equals(tag)) {
                        return new ConfirmDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_tx_material_detail is invalid. Received: " + tag);
                case  36:
                    if("layout/activity_txt_preview_0".equals(tag)) {
                        return new EditTitleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_txt_preview is invalid. Received: " + tag);
                case  37:
                    if("layout/activity_video_audio_0".equals(tag)) {
                        return new ActivityVideoAudioBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_audio is invalid. Received: " + tag);
                case  38:
                    if("layout/dialog_buy_vip_hint_0".equals(tag)) {
                        // The dialog layouts from this case through case 47 are checked in exactly
                        // the same way as the activity layouts.
                        return new ConfirmDialogBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_buy_vip_hint is invalid. Received: " + tag);
                case  39:
                    if("layout/dialog_file_more_0".equals(tag)) {
                        return new ShareDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_file_more is invalid. Received: " + tag);
                case  40:
                    if("layout/dialog_pay_confrim_0".equals(tag)) {
                        return new HintDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_pay_confrim is invalid. Received: " + tag);
                case  41:
                    if("layout/dialog_share_app_0".equals(tag)) {
                        return new DialogShareAppBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
                case  42:
                    if("layout/dialog_share_app_file_0".equals(tag)) {
                        return new DialogShareAppFileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share_app_file is invalid. Received: " + tag);
                case  43:
                    if("layout/dialog_share_for_me_0".equals(tag)) {
                        return new DialogShareForMeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_share_for_me is invalid. Received: " + tag);
                case  44:
                    if("layout/dialog_simple_hint_0".equals(tag)) {
                        return new DialogSimpleHintBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_simple_hint is invalid. Received: " + tag);
                case  45:
                    if("layout/dialog_simple_sigle_hint_0".equals(tag)) {
                        return new DialogSimpleSigleHintBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_simple_sigle_hint is invalid. Received: " + tag);
                case  46:
                    if("layout/dialog_speech_bg_audio_0".equals(tag)) {
                        return new SettingsPanelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_speech_bg_audio is invalid. Received: " + tag);
                case  47:
                    if("layout/dialog_speech_setting_0".equals(tag)) {
                        return new RadioSeekBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_speech_setting is invalid. Received: " + tag);
                case  48:
                    if("layout/fragment_audio_file_0".equals(tag)) {
                        // The fragment layouts, cases 48 to 55, pass their component and view
                        // unchanged to their binding constructors, as the other cases do.
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_file is invalid. Received: " + tag);
                case  49:
                    if("layout/fragment_file_0".equals(tag)) {
                        return new FileListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_file is invalid. Received: " + tag);
                case  50:
                    if("layout/fragment_home_0".equals(tag)) {
                        return new ToolsGridBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                case  51:
                    if("layout/fragment_material_0".equals(tag)) {
                        return new RecyclerPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_material is invalid. Received: " + tag);
                case  52:
                    if("layout/fragment_me_0".equals(tag)) {
                        return new VipItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                case  53:
                    if("layout/fragment_record_0".equals(tag)) {
                        return new FragmentRecordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
                case  54:
                    if("layout/fragment_record_v2_0".equals(tag)) {
                        return new ConstraintBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_record_v2 is invalid. Received: " + tag);
                case  55:
                    if("layout/fragment_scren_transf_asr_0".equals(tag)) {
                        // fragment_scren_transf_asr is matched using its own spelling, both in the
                        // table and in this tag string. The tag compare is exact, so both must
                        // stay identical to the layout's name.
                        return new EmptyBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scren_transf_asr is invalid. Received: " + tag);
                case  56:
                    if("layout/layout_activity_tool_bar_0".equals(tag)) {
                        return new LayoutActivityToolBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_activity_tool_bar is invalid. Received: " + tag);
                case  57:
                    if("layout/test_0".equals(tag)) {
                        // Index 57, the last case, builds GridBinding for the test layout.
                        return new GridBinding(component, view);
                    }
                    // Last case: a mismatched tag for the test layout throws like every other
                    // case. There is no default branch, but indexes outside 1 to 57 cannot come
                    // from LAYOUT_IDS.
                    throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
            }
        }
        // Reached only when the layout id is missing from the table. The returned null tells the
        // caller that this mapper has no binding for that layout.
        return null;
    }

    /**
     * Overload for a layout whose root is given as several views. It uses the same table and the
     * same tag rule, but reads only the first view's tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the table lookup, so views[0] below is never
        // read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload, so an unknown id again gives 0 and returns
        // null.
        int localizedLayoutId = LAYOUT_IDS.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view is checked. Tags on the other views in the array are never read.
            Object tag = views[0].getTag();
            if(tag == null) {
                // A known layout whose first view has no tag throws, as in the single-view
                // overload.
                throw new RuntimeException("view must have a tag");
            }
            // This switch has no cases, so once a tagged first view passes the check, control
            // leaves the block and the method returns null.
            switch(localizedLayoutId) {
            }
        }
        // Returned both for unknown layout ids and, given the empty switch above, for known ones.
        return null;
    }

    /**
     * Lists further mappers for the data binding runtime to use alongside this one, for layouts
     * outside LAYOUT_IDS.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance of the base adapters mapper is created on every call, and the returned
        // list holds only that one element.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
