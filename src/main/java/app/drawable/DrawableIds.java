/*
 * Holds named int constants for drawable entries, one public static final field per name, for
 * other code to read by name instead of by number. The fields come in two kinds. Most get their
 * value right in the declaration, so they are compile-time constants. The rest are declared
 * without a value and get it in the static block at the end of the class. Nothing here computes
 * anything; each field holds exactly the number written for it, either beside it or in that block.
 */
package app.drawable;

/**
 * Declared final, so it cannot be subclassed. It only exposes static fields, so callers never need
 * an instance.
 */
public final class DrawableIds {
    /**
     * This is a blank final: it has no value here and gets one once, in the static block. Because
     * its initializer is not a constant expression, callers read it at run time. Such a read
     * triggers initialization of this class, and the field cannot be used as a switch case label.
     * Each field declared this way must be assigned exactly once in that block, or the class will
     * not compile.
     */
    public static final int kf_cancel;
    /**
     * This field has its value in the declaration, so it is a constant variable. Callers that read
     * it get 2131165288 copied into their own compiled code, and reading it does not initialize
     * this class. As a result, changing this number only reaches callers after they are recompiled
     * too. The field can also be used directly as a switch case label.
     */
    public static final int avd_hide_password=2131165288;
    public static final int notification_tile_bg=2131165684;
    /**
     * Another blank final. Its value, 2131165551, is set in the static block and not on this line.
     * Anyone looking up its number should check that block.
     */
    public static final int kf_chat_failure_msgs;
    public static final int kf_icon_chat_emoji_checked=2131165585;
    public static final int image_download_fail_icon;
    public static final int kf_image_download_fail_icon;
    public static final int timelline_dot_bottom=2131165865;
    public static final int abc_text_select_handle_left_mtrl_light=2131165268;
    public static final int tooltip_frame_light=2131165870;
    public static final int timelline_dot_normal=2131165867;
    public static final int notification_bg=2131165675;
    public static final int kf_d1;
    public static final int kf_input_bar_bg_normal;
    public static final int kf_icon_chat_vedio=2131165592;
    public static final int kf_bg_my_label_unselected;
    public static final int ic_calendar_black_24dp=2131165454;
    public static final int kf_d2;
    public static final int kf_v_anim2_left=2131165626;
    public static final int progressbar_refresh=2131165695;
    public static final int abc_item_background_holo_light=2131165234;
    public static final int chat_unreadcount=2131165327;
    public static final int abc_ratingbar_material=2131165250;
    public static final int kf_chat_file_download=2131165552;
    public static final int abc_btn_default_mtrl_shape=2131165201;
    public static final int abc_text_select_handle_left_mtrl_dark=2131165267;
    public static final int icon_common_problem_group_close=2131165499;
    public static final int kf_input_bar_bg_active;
    public static final int kf_icon_main_button=2131165595;
    public static final int mtrl_dropdown_arrow=2131165661;
    public static final int abc_seekbar_track_material=2131165259;
    public static final int abc_text_select_handle_middle_mtrl_dark=2131165269;
    /**
     * The emoji_kf_N values follow the text order of their names, not the number N. For example,
     * emoji_kf_1 is 2131165386, emoji_kf_10 is 2131165387 and emoji_kf_2 is 2131165397. So adding
     * N - 1 to emoji_kf_1 does not give emoji_kf_N: for N = 2 it gives 2131165387, which is
     * emoji_kf_10. Look each one up by name.
     */
    public static final int emoji_kf_10=2131165387;
    public static final int ic_menu_arrow_up_black_24dp=2131165472;
    /**
     * The kf_chatto_voice_playing_f1, f2 and f3 fields are blank finals assigned in the static
     * block, to 2131165569, 2131165570 and 2131165571. The plain kf_chatto_voice_playing field is
     * a separate constant, 2131165568, declared further down.
     */
    public static final int kf_chatto_voice_playing_f1;
    public static final int abc_btn_colored_material=2131165200;
    public static final int kf_chatto_voice_playing_f3;
    public static final int kf_v_anim3_left=2131165628;
    public static final int ic_keyboard_arrow_right_black_24dp=2131165460;
    public static final int abc_btn_radio_material_anim=2131165203;
    public static final int kf_bg_my_label_selected;
    public static final int abc_btn_radio_material=2131165202;
    public static final int ic_clear_black_24dp=2131165455;
    public static final int notification_icon_background=2131165681;
    public static final int abc_list_pressed_holo_dark=2131165239;
    public static final int design_fab_background=2131165353;
    public static final int design_snackbar_background=2131165357;
    public static final int icon_back=2131165490;
    public static final int kf_face_del_ico_pressed=2131165577;
    public static final int emoji_kf_3=2131165408;
    public static final int abc_ratingbar_indicator_material=2131165249;
    public static final int kf_chatto_voice_playing_f2;
    public static final int abc_btn_radio_to_on_mtrl_000=2131165204;
    public static final int abc_btn_check_to_on_mtrl_015=2131165199;
    public static final int btn_checkbox_checked_mtrl=2131165302;
    public static final int kf_robot_useful_blue;
    public static final int ic_keyboard_arrow_left_black_24dp=2131165459;
    public static final int abc_tab_indicator_mtrl_alpha=2131165265;
    public static final int kf_chatfrom_voice_playing=2131165559;
    public static final int emoji_kf_17=2131165394;
    public static final int kf_icon_chat_investigate;
    public static final int kf_v3=2131165618;
    public static final int notification_template_icon_low_bg=2131165683;
    public static final int kf_main_background=2131165605;
    public static final int ic_mtrl_chip_checked_black=2131165474;
    public static final int notify_panel_notification_icon_bg=2131165685;
    public static final int abc_list_longpressed_holo=2131165238;
    public static final int kf_chat_camera_f=2131165549;
    public static final int abc_textfield_default_mtrl_alpha=2131165274;
    public static final int icon_common_problem_search_close=2131165501;
    public static final int emoji_kf_7=2131165423;
    public static final int abc_ic_star_black_48dp=2131165228;
    public static final int ic_menu_arrow_down_black_24dp=2131165471;
    public static final int kf_robot_useless_blue;
    public static final int tooltip_frame_dark=2131165869;
    public static final int abc_scrubber_track_mtrl_alpha=2131165256;
    public static final int kf_icon_chat_question;
    /**
     * kf_v1 through kf_v7 hold consecutive values from 2131165616 to 2131165622. Here, and only in
     * this group, kf_v1 plus (n - 1) does give kf_vn for n from 1 to 7. For example, n = 4 gives
     * 2131165619, the value of kf_v4.
     */
    public static final int kf_v1=2131165616;
    public static final int abc_ic_go_search_api_material=2131165218;
    public static final int kf_face_del_ico_dafeult=2131165576;
    public static final int notification_template_icon_bg=2131165682;
    public static final int kf_icon_chat_photo=2131165589;
    public static final int notification_bg_normal_pressed=2131165680;
    public static final int abc_text_select_handle_middle_mtrl_light=2131165270;
    public static final int emoji_kf_4=2131165419;
    /**
     * The kf_v_anim fields alternate with their _left variants. kf_v_anim1 is 2131165623,
     * kf_v_anim1_left is 2131165624, kf_v_anim2 is 2131165625, and so on up to kf_v_anim3_left at
     * 2131165628. So the step between kf_v_animN values is 2, not 1.
     */
    public static final int kf_v_anim1_left=2131165624;
    public static final int emoji_kf_20=2131165398;
    public static final int abc_cab_background_top_material=2131165209;
    public static final int icon_cpmmon_problem_child=2131165502;
    public static final int abc_textfield_search_material=2131165277;
    public static final int abc_ratingbar_small_material=2131165251;
    public static final int emoji_kf_13=2131165390;
    public static final int kf_recorder;
    public static final int bg_flow_item=2131165293;
    public static final int emoji_kf_31=2131165410;
    public static final int emoji_kf_25=2131165403;
    public static final int btn_radio_off_mtrl=2131165313;
    public static final int kf_radiobutton_selector;
    public static final int abc_scrubber_primary_mtrl_alpha=2131165255;
    public static final int emoji_kf_15=2131165392;
    public static final int kf_ic_get_app_grey600_36dp=2131165583;
    public static final int kf_face_del_icon;
    public static final int notification_action_background=2131165674;
    public static final int bg_chat_tag_label=2131165290;
    public static final int kf_icon_chat_pic;
    public static final int emoji_kf_6=2131165422;
    public static final int abc_edit_text_material=2131165213;
    public static final int notification_bg_low=2131165676;
    public static final int notification_bg_low_pressed=2131165678;
    public static final int kf_investigate_cancel_btn=2131165599;
    public static final int abc_btn_check_to_on_mtrl_000=2131165198;
    public static final int kf_coner_bg=2131165572;
    public static final int abc_seekbar_tick_mark_material=2131165258;
    public static final int abc_popup_background_mtrl_mult=2131165248;
    public static final int kf_v7=2131165622;
    public static final int kf_robot_useless_grey;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131165303;
    public static final int kf_head_default_robot;
    public static final int kf_pic_thumb_bg;
    public static final int bg_order_button=2131165295;
    public static final int kf_item_viewpager=2131165604;
    public static final int test_custom_background=2131165864;
    public static final int abc_dialog_material_background=2131165212;
    public static final int mtrl_ic_cancel=2131165664;
    public static final int kf_dialog_loading_bg=2131165575;
    public static final int avd_show_password=2131165289;
    public static final int design_password_eye=2131165356;
    public static final int icon_checkmore=2131165498;
    public static final int notification_bg_low_normal=2131165677;
    public static final int emoji_kf_33=2131165412;
    public static final int kf_chatto_bg_normal;
    public static final int abc_btn_borderless_material=2131165195;
    public static final int abc_btn_check_material=2131165196;
    public static final int kf_selector_firstmine_text_color=2131165614;
    public static final int kf_chat_camera_t=2131165550;
    public static final int kf_selector_select_my_labels=2131165615;
    public static final int mtrl_ic_arrow_drop_up=2131165663;
    /**
     * kf_chatfrom_voice_playing_f1, f2 and f3 get consecutive values in the static block:
     * 2131165560, 2131165561 and 2131165562. kf_chatfrom_voice_playing itself is a separate
     * constant, 2131165559.
     */
    public static final int kf_chatfrom_voice_playing_f1;
    public static final int icon_shop_close=2131165524;
    public static final int kf_chat_file_icon=2131165553;
    public static final int emoji_kf_16=2131165393;
    public static final int kf_chatting_setmode_keyboard_btn=2131165563;
    public static final int kf_investigate_edittext=2131165600;
    public static final int abc_list_selector_holo_light=2131165246;
    public static final int abc_textfield_search_activated_mtrl_alpha=2131165275;
    public static final int emoji_kf_36=2131165415;
    public static final int abc_text_select_handle_right_mtrl_dark=2131165271;
    public static final int abc_list_selector_background_transition_holo_dark=2131165241;
    public static final int emoji_kf_14=2131165391;
    public static final int abc_list_divider_mtrl_alpha=2131165236;
    public static final int abc_textfield_activated_mtrl_alpha=2131165273;
    public static final int btn_radio_on_to_off_mtrl_animation=2131165316;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131165253;
    public static final int emoji_kf_11=2131165388;
    public static final int btn_radio_on_mtrl=2131165315;
    public static final int bg_circle_fe6b6b=2131165291;
    public static final int kf_chatfrom_bg_normal;
    public static final int kf_investigate_select=2131165602;
    public static final int abc_seekbar_thumb_material=2131165257;
    public static final int kf_robot_useful_grey;
    public static final int kf_icon_chat_file;
    /**
     * This field is a blank final set to 2131165875 in the static block. white_shape_radius2,
     * declared near the end, is a separate constant field with the value 2131165876.
     */
    public static final int white_shape_radius;
    public static final int kf_chat_send_btn_selector=2131165555;
    public static final int kf_ic_cycle=2131165582;
    public static final int emoji_kf_32=2131165411;
    public static final int abc_ic_clear_material=2131165216;
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131165247;
    public static final int emoji_kf_35=2131165414;
    public static final int emoji_kf_1=2131165386;
    public static final int emoji_kf_21=2131165399;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131165254;
    public static final int emoji_kf_5=2131165421;
    public static final int abc_cab_background_top_mtrl_alpha=2131165210;
    public static final int abc_switch_track_mtrl_alpha=2131165263;
    public static final int abc_list_focused_holo=2131165237;
    public static final int kf_icon_chattype_add=2131165594;
    public static final int kf_offlinedialog_et_bg=2131165606;
    public static final int abc_btn_switch_to_on_mtrl_00001=2131165206;
    public static final int abc_control_background_material=2131165211;
    public static final int emoji_kf_26=2131165404;
    public static final int design_bottom_navigation_item_background=2131165352;
    public static final int kf_investigate_unselect=2131165603;
    public static final int mtrl_ic_arrow_drop_down=2131165662;
    public static final int kf_chatto_voice_playing=2131165568;
    public static final int emoji_kf_2=2131165397;
    public static final int abc_list_selector_disabled_holo_light=2131165244;
    public static final int abc_btn_check_material_anim=2131165197;
    public static final int emoji_kf_30=2131165409;
    public static final int emoji_kf_40=2131165420;
    public static final int kf_chat_tips_bg=2131165556;
    public static final int emoji_kf_23=2131165401;
    public static final int ic_edit_black_24dp=2131165457;
    public static final int emoji_kf_24=2131165402;
    public static final int notification_bg_normal=2131165679;
    public static final int emoji_kf_27=2131165405;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131165305;
    public static final int kf_head_default_local;
    public static final int kf_chat_unreadcount=2131165557;
    public static final int emoji_kf_37=2131165416;
    public static final int mtrl_dialog_background=2131165660;
    public static final int navigation_empty_icon=2131165669;
    public static final int setting=2131165751;
    public static final int emoji_kf_34=2131165413;
    public static final int kf_voice_to_short;
    public static final int mtrl_tabs_default_indicator=2131165668;
    public static final int emoji_kf_8=2131165424;
    public static final int abc_scrubber_control_off_mtrl_alpha=2131165252;
    public static final int emoji_kf_22=2131165400;
    public static final int abc_tab_indicator_material=2131165264;
    public static final int emoji_kf_38=2131165417;
    public static final int abc_switch_thumb_material=2131165262;
    public static final int abc_list_selector_background_transition_holo_light=2131165242;
    public static final int abc_btn_switch_to_on_mtrl_00012=2131165207;
    public static final int kf_v_anim2=2131165625;
    public static final int kf_v2=2131165617;
    public static final int abc_ic_star_half_black_48dp=2131165231;
    /**
     * A blank final set to 2131165691 in the static block. It is a separate field from
     * kf_pic_thumb_bg, which gets 2131165607 there.
     */
    public static final int pic_thumb_bg;
    public static final int kf_icon_chat_voice=2131165593;
    public static final int kf_investigate_ok_btn=2131165601;
    public static final int abc_text_cursor_material=2131165266;
    public static final int kf_ic_launcher;
    public static final int design_ic_visibility=2131165354;
    public static final int abc_ic_star_half_black_16dp=2131165229;
    public static final int emoji_kf_18=2131165395;
    public static final int abc_ic_ab_back_material=2131165214;
    public static final int kf_chatfrom_voice_playing_f3;
    public static final int mtrl_ic_error=2131165665;
    public static final int abc_ic_menu_share_mtrl_alpha=2131165224;
    public static final int abc_ic_star_black_36dp=2131165227;
    public static final int kf_chatfrom_voice_playing_f2;
    public static final int kf_v6=2131165621;
    public static final int emoji_kf_29=2131165407;
    public static final int kf_icon_chat_emoji_normal=2131165586;
    public static final int abc_list_pressed_holo_light=2131165240;
    public static final int mtrl_popupmenu_background=2131165666;
    public static final int ic_mtrl_checked_circle=2131165473;
    public static final int abc_btn_radio_to_on_mtrl_015=2131165205;
    public static final int abc_text_select_handle_right_mtrl_light=2131165272;
    public static final int emoji_kf_9=2131165425;
    public static final int emoji_kf_39=2131165418;
    public static final int design_ic_visibility_off=2131165355;
    public static final int abc_cab_background_internal_bg=2131165208;
    public static final int emoji_kf_28=2131165406;
    public static final int abc_ic_voice_search_api_material=2131165232;
    public static final int emoji_kf_19=2131165396;
    public static final int kf_v_anim1=2131165623;
    public static final int abc_list_selector_holo_dark=2131165245;
    public static final int abc_list_divider_material=2131165235;
    public static final int emoji_kf_12=2131165389;
    public static final int kf_v5=2131165620;
    public static final int abc_ic_menu_overflow_material=2131165221;
    public static final int ic_mtrl_chip_checked_circle=2131165475;
    public static final int mtrl_popupmenu_background_dark=2131165667;
    public static final int abc_ic_arrow_drop_right_black_24dp=2131165215;
    public static final int kf_ic_arrow_left=2131165581;
    public static final int icon_common_problem_group_open=2131165500;
    public static final int title_bar_back=2131165868;
    public static final int abc_ab_share_pack_mtrl_alpha=2131165193;
    public static final int abc_action_bar_item_background_material=2131165194;
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131165217;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131165219;
    public static final int abc_ic_menu_cut_mtrl_alpha=2131165220;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131165222;
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131165223;
    public static final int abc_ic_search_api_material=2131165225;
    public static final int abc_ic_star_black_16dp=2131165226;
    public static final int abc_ic_star_half_black_36dp=2131165230;
    public static final int abc_item_background_holo_dark=2131165233;
    public static final int abc_list_selector_disabled_holo_dark=2131165243;
    public static final int abc_spinner_mtrl_am_alpha=2131165260;
    public static final int abc_spinner_textfield_background_material=2131165261;
    public static final int abc_textfield_search_default_mtrl_alpha=2131165276;
    public static final int abc_vector_test=2131165278;
    public static final int bg_order_bg_radis=2131165294;
    public static final int bg_order_button_fill=2131165296;
    public static final int btn_checkbox_unchecked_mtrl=2131165304;
    public static final int btn_radio_off_to_on_mtrl_animation=2131165314;
    public static final int dialog_background=2131165377;
    public static final int ic_mtrl_chip_close_circle=2131165476;
    public static final int kf_ask_like_icon_liked=2131165543;
    public static final int kf_btn_recorder_normal;
    public static final int kf_btn_recorder_press;
    public static final int kf_chat_file_icon_from=2131165554;
    public static final int kf_chatting_setmode_keyboard_btn_normal=2131165564;
    public static final int kf_chatting_setmode_keyboard_btn_pressed=2131165565;
    public static final int kf_chatto_bg_normal2=2131165567;
    public static final int kf_v4=2131165619;
    public static final int kf_v_anim3=2131165627;
    public static final int marker=2131165653;
    public static final int timelline_dot_first=2131165866;
    public static final int white_shape_radius2=2131165876;

    static {
        // Runs once, when the class is initialized, and gives every blank final declared above its
        // only value. The assignments are listed in ascending order of value, which here is also
        // alphabetical order of name. Their values fill gaps between the inline constants. For
        // example, kf_icon_chat_investigate (2131165588) and kf_icon_chat_pic (2131165590) fall on
        // either side of the inline kf_icon_chat_photo (2131165589).
        image_download_fail_icon=2131165540;
        kf_bg_my_label_selected=2131165544;
        kf_bg_my_label_unselected=2131165545;
        kf_btn_recorder_normal=2131165546;
        kf_btn_recorder_press=2131165547;
        // kf_cancel is declared first in the class but assigned here. Its place follows the sorted
        // order of this block, not the order of the declarations.
        kf_cancel=2131165548;
        kf_chat_failure_msgs=2131165551;
        kf_chatfrom_bg_normal=2131165558;
        // The three frame fields f1, f2 and f3 for kf_chatfrom_voice_playing are assigned together
        // here, one value apart. Code that steps through them can rely on that gap only because
        // these three lines set it.
        kf_chatfrom_voice_playing_f1=2131165560;
        kf_chatfrom_voice_playing_f2=2131165561;
        kf_chatfrom_voice_playing_f3=2131165562;
        kf_chatto_bg_normal=2131165566;
        // The matching frames for kf_chatto_voice_playing are also one value apart: 2131165569 to
        // 2131165571. There is a gap of several values between this run and the kf_chatfrom run
        // above.
        kf_chatto_voice_playing_f1=2131165569;
        kf_chatto_voice_playing_f2=2131165570;
        kf_chatto_voice_playing_f3=2131165571;
        // kf_d1 and kf_d2 are set to consecutive values, 2131165573 and 2131165574.
        kf_d1=2131165573;
        kf_d2=2131165574;
        kf_face_del_icon=2131165578;
        kf_head_default_local=2131165579;
        kf_head_default_robot=2131165580;
        kf_ic_launcher=2131165584;
        // kf_icon_chat_file and kf_icon_chat_investigate are consecutive here. Other kf_icon_chat_
        // fields, such as kf_icon_chat_photo, are constants declared inline instead.
        kf_icon_chat_file=2131165587;
        kf_icon_chat_investigate=2131165588;
        kf_icon_chat_pic=2131165590;
        kf_icon_chat_question=2131165591;
        kf_image_download_fail_icon=2131165596;
        // kf_input_bar_bg_active (2131165597) comes before kf_input_bar_bg_normal (2131165598)
        // because the block is sorted by name.
        kf_input_bar_bg_active=2131165597;
        kf_input_bar_bg_normal=2131165598;
        kf_pic_thumb_bg=2131165607;
        kf_radiobutton_selector=2131165608;
        kf_recorder=2131165609;
        // The four kf_robot_ fields take the consecutive values 2131165610 to 2131165613, ordered
        // useful_blue, useful_grey, useless_blue, useless_grey.
        kf_robot_useful_blue=2131165610;
        kf_robot_useful_grey=2131165611;
        kf_robot_useless_blue=2131165612;
        kf_robot_useless_grey=2131165613;
        kf_voice_to_short=2131165629;
        pic_thumb_bg=2131165691;
        // This is the last assignment in the block. After it runs, every blank final in the class
        // has been given its one value.
        white_shape_radius=2131165875;
    }
}
