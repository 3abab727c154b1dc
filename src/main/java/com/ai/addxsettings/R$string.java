/*
 * Maps named text entries to fixed int identifiers, each a public static final constant that other
 * code reads by name instead of writing the number. The class holds no state and runs no logic.
 * Since it has only constants, no call order matters. Every value shares the high half 0x7f13. The
 * low half rises down the listing, one per entry except for a single gap, and follows the names in
 * byte order of their characters.
 */
package com.ai.addxsettings;

/**
 * Generated string resource identifiers.
 */
public final class R$string {

    /**
     * Deleting takes offset zero, 0x7f130000, which is 2131951616 in decimal; an id printed with
     * Integer.toString shows that decimal form, so subtracting 2131951616 from a printed value
     * gives the offset to find here, for example 2131951649 minus 2131951616 is 33, or 0x21, the
     * value of abc_action_bar_home_description.
     */
    public static final int Deleting = 0x7f130000;
    /**
     * Each initializer is a constant expression, so javac copies the number into every class that
     * reads it and these names may serve as switch case labels; a changed value here reaches a
     * caller only after that caller is recompiled.
     */
    public static final int End = 0x7f130001;
    public static final int Ghz2_4 = 0x7f130002;
    public static final int Ghz5 = 0x7f130003;
    public static final int Ignore_version = 0x7f130004;
    public static final int Indoor_motion_alarm = 0x7f130005;
    public static final int Install_on_shelf = 0x7f130006;
    public static final int Local_network = 0x7f130007;
    public static final int Local_network_tips1 = 0x7f130008;
    public static final int Local_network_tips2 = 0x7f130009;
    /**
     * The seven names starting with NS form one run from 0x7f13000a to 0x7f130010; within it the
     * first uppercase letter after NS decides the order, so Camera (C) precedes LocalNetwork (L),
     * Location, Microphone and PhotoLibrary.
     */
    public static final int NSCameraUsageDescription = 0x7f13000a;
    public static final int NSLocalNetworkUsageDescription = 0x7f13000b;
    public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 0x7f13000c;
    public static final int NSLocationWhenInUseUsageDescription = 0x7f13000d;
    public static final int NSMicrophoneUsageDescription = 0x7f13000e;
    public static final int NSPhotoLibraryAddUsageDescription = 0x7f13000f;
    public static final int NSPhotoLibraryUsageDescription = 0x7f130010;
    /**
     * No_new_gallery comes after the whole NS run because lowercase o (0x6f) sorts above uppercase
     * S (0x53); its value 0x7f130011 simply continues the count from
     * NSPhotoLibraryUsageDescription at 0x7f130010.
     */
    public static final int No_new_gallery = 0x7f130011;
    /**
     * SDcard_video_viewers_limit precedes the SIM names since D (0x44) is below I (0x49) at the
     * second character, which gives it 0x7f130012, one before the SIM run.
     */
    public static final int SDcard_video_viewers_limit = 0x7f130012;
    /**
     * Twelve SIM_card_APN_setting names run from 0x7f130013 to 0x7f13001e; the bare
     * SIM_card_APN_setting_title comes last because t sorts after the a, g and m that begin the
     * other suffixes.
     */
    public static final int SIM_card_APN_setting_apn_placeholder_text = 0x7f130013;
    public static final int SIM_card_APN_setting_apn_title = 0x7f130014;
    public static final int SIM_card_APN_setting_apn_warning = 0x7f130015;
    public static final int SIM_card_APN_setting_guide_learn_more = 0x7f130016;
    public static final int SIM_card_APN_setting_guide_msg1 = 0x7f130017;
    public static final int SIM_card_APN_setting_guide_msg2 = 0x7f130018;
    public static final int SIM_card_APN_setting_guide_title = 0x7f130019;
    public static final int SIM_card_APN_setting_mcc_placeholder_text = 0x7f13001a;
    public static final int SIM_card_APN_setting_mcc_title = 0x7f13001b;
    public static final int SIM_card_APN_setting_mnc_placeholder_text = 0x7f13001c;
    public static final int SIM_card_APN_setting_mnc_title = 0x7f13001d;
    public static final int SIM_card_APN_setting_title = 0x7f13001e;
    public static final int Smart_assistant = 0x7f13001f;
    /**
     * Username_inuse at 0x7f130020 closes the uppercase names; every name starting with a
     * lowercase letter sorts after it, so the next value, 0x7f130021, goes to the first abc_
     * entry.
     */
    public static final int Username_inuse = 0x7f130020;
    /**
     * Twenty-seven abc_ names follow, offsets 33 through 59 (0x21 to 0x3b), kept side by side
     * because a shared prefix keeps them adjacent in byte order.
     */
    public static final int abc_action_bar_home_description = 0x7f130021;
    public static final int abc_action_bar_up_description = 0x7f130022;
    public static final int abc_action_menu_overflow_description = 0x7f130023;
    public static final int abc_action_mode_done = 0x7f130024;
    public static final int abc_activity_chooser_view_see_all = 0x7f130025;
    public static final int abc_activitychooserview_choose_application = 0x7f130026;
    public static final int abc_capital_off = 0x7f130027;
    public static final int abc_capital_on = 0x7f130028;
    /**
     * The nine abc_menu_ shortcut labels hold 0x7f130029 to 0x7f130031, ordered by the word
     * between menu_ and _shortcut: alt, ctrl, delete, enter, function, meta, shift, space, sym.
     */
    public static final int abc_menu_alt_shortcut_label = 0x7f130029;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f13002a;
    public static final int abc_menu_delete_shortcut_label = 0x7f13002b;
    public static final int abc_menu_enter_shortcut_label = 0x7f13002c;
    public static final int abc_menu_function_shortcut_label = 0x7f13002d;
    public static final int abc_menu_meta_shortcut_label = 0x7f13002e;
    public static final int abc_menu_shift_shortcut_label = 0x7f13002f;
    public static final int abc_menu_space_shortcut_label = 0x7f130030;
    public static final int abc_menu_sym_shortcut_label = 0x7f130031;
    /**
     * abc_prepend_shortcut_label shares the _shortcut_label ending yet sits after the menu labels,
     * since p follows m; order depends on the start of a name, not its ending.
     */
    public static final int abc_prepend_shortcut_label = 0x7f130032;
    public static final int abc_search_hint = 0x7f130033;
    public static final int abc_searchview_description_clear = 0x7f130034;
    public static final int abc_searchview_description_query = 0x7f130035;
    public static final int abc_searchview_description_search = 0x7f130036;
    public static final int abc_searchview_description_submit = 0x7f130037;
    public static final int abc_searchview_description_voice = 0x7f130038;
    public static final int abc_shareactionprovider_share_with = 0x7f130039;
    public static final int abc_shareactionprovider_share_with_application = 0x7f13003a;
    public static final int abc_toolbar_collapse_description = 0x7f13003b;
    public static final int about = 0x7f13003c;
    public static final int about_str_inter = 0x7f13003d;
    public static final int accept = 0x7f13003e;
    public static final int account_alexa_button = 0x7f13003f;
    /**
     * The numbered account_alexa_failed1 to failed3 are separate constants with consecutive values
     * 0x7f130040 to 0x7f130042; nothing here links them, so code choosing one by an index has to
     * map the index to the right name itself.
     */
    public static final int account_alexa_failed1 = 0x7f130040;
    public static final int account_alexa_failed2 = 0x7f130041;
    public static final int account_alexa_failed3 = 0x7f130042;
    public static final int account_alexa_succeed = 0x7f130043;
    public static final int account_alexa_succeed_tips1 = 0x7f130044;
    public static final int account_alexa_succeed_tips2 = 0x7f130045;
    public static final int account_alexa_tips = 0x7f130046;
    public static final int account_google_button = 0x7f130047;
    public static final int account_google_succeed_tips1 = 0x7f130048;
    public static final int account_google_succeed_tips2 = 0x7f130049;
    public static final int account_google_tips = 0x7f13004a;
    public static final int account_had_been_bind = 0x7f13004b;
    public static final int account_no_registered = 0x7f13004c;
    public static final int account_settings = 0x7f13004d;
    public static final int action_tracing_open = 0x7f13004e;
    public static final int action_tracking = 0x7f13004f;
    public static final int activity_zone_tips = 0x7f130050;
    public static final int activity_zones = 0x7f130051;
    public static final int add_activity_zone = 0x7f130052;
    public static final int add_camera_again = 0x7f130053;
    public static final int add_camera_first = 0x7f130054;
    public static final int add_camera_now = 0x7f130055;
    public static final int add_connect_hotspot = 0x7f130056;
    public static final int add_copied_pwd = 0x7f130057;
    /**
     * Uppercase suffixes sort first inside the add_device_ run, so add_device_AP (0x7f130058) and
     * add_device_WiFi (0x7f130059) come before add_device_long_press even though l would precede W
     * if case were ignored.
     */
    public static final int add_device_AP = 0x7f130058;
    public static final int add_device_WiFi = 0x7f130059;
    public static final int add_device_long_press = 0x7f13005a;
    public static final int add_device_name = 0x7f13005b;
    public static final int add_device_plugin = 0x7f13005c;
    public static final int add_device_power_des_key_point = 0x7f13005d;
    public static final int add_device_power_double_des = 0x7f13005e;
    public static final int add_device_power_title = 0x7f13005f;
    public static final int add_device_push_button = 0x7f130060;
    public static final int add_device_shared = 0x7f130061;
    public static final int add_dif_Cloudvideo = 0x7f130062;
    public static final int add_dif_SDvideo = 0x7f130063;
    public static final int add_dif_alarm = 0x7f130064;
    public static final int add_dif_nearstream = 0x7f130065;
    public static final int add_dif_stream = 0x7f130066;
    public static final int add_feature_dif = 0x7f130067;
    public static final int add_hotspot_pwd = 0x7f130068;
    public static final int add_hotspot_ssid = 0x7f130069;
    public static final int add_hotspot_suit = 0x7f13006a;
    public static final int add_method_check = 0x7f13006b;
    public static final int add_method_hotspot = 0x7f13006c;
    public static final int add_method_wifi = 0x7f13006d;
    public static final int add_new_camera = 0x7f13006e;
    public static final int add_new_camera_now = 0x7f13006f;
    /**
     * add_new_device_b and add_new_device_g differ only in their last letter and hold 0x7f130070
     * and 0x7f130071; using one in place of the other still compiles, so the compiler catches no
     * mix-up between them.
     */
    public static final int add_new_device_b = 0x7f130070;
    public static final int add_new_device_g = 0x7f130071;
    public static final int add_nofind_device = 0x7f130072;
    public static final int add_notsupport_hotspot = 0x7f130073;
    public static final int add_other_error = 0x7f130074;
    public static final int add_preset_scuess = 0x7f130075;
    public static final int add_pwd = 0x7f130076;
    public static final int add_pwd_remember = 0x7f130077;
    public static final int add_reselect = 0x7f130078;
    public static final int add_set_hotspotpwd = 0x7f130079;
    public static final int add_set_pwd = 0x7f13007a;
    public static final int add_sleep = 0x7f13007b;
    public static final int add_sleep_plan = 0x7f13007c;
    /**
     * add_successfully at 0x7f13007d comes before the six add_successfully_page_ names because a
     * name that is a prefix of others sorts ahead of them.
     */
    public static final int add_successfully = 0x7f13007d;
    public static final int add_successfully_page_add_other_bt = 0x7f13007e;
    public static final int add_successfully_page_device_list = 0x7f13007f;
    public static final int add_successfully_page_homebt = 0x7f130080;
    public static final int add_successfully_page_nextbt = 0x7f130081;
    public static final int add_successfully_page_single_device = 0x7f130082;
    public static final int add_successfully_page_title = 0x7f130083;
    public static final int add_timeout = 0x7f130084;
    public static final int add_way_choose = 0x7f130085;
    public static final int add_wifi_suit = 0x7f130086;
    public static final int address = 0x7f130087;
    public static final int address1_placeholder = 0x7f130088;
    public static final int address2_placeholder = 0x7f130089;
    public static final int admin = 0x7f13008a;
    public static final int admin_info = 0x7f13008b;
    public static final int admin_sharing_in_same_country = 0x7f13008c;
    public static final int admin_wakeup_camera = 0x7f13008d;
    public static final int advanced_info = 0x7f13008e;
    public static final int after_checking_tips = 0x7f13008f;
    public static final int after_checking_tips1 = 0x7f130090;
    public static final int agree = 0x7f130091;
    public static final int agree_and_continue = 0x7f130092;
    /**
     * ai_analysis_description (0x7f130094) and ai_analysis_description1 (0x7f130095) are adjacent
     * distinct ids; the trailing digit only lengthens the name, placing it right after its bare
     * form.
     */
    public static final int ai_analysis = 0x7f130093;
    public static final int ai_analysis_description = 0x7f130094;
    public static final int ai_analysis_description1 = 0x7f130095;
    public static final int ai_car = 0x7f130096;
    public static final int ai_filter = 0x7f130097;
    public static final int ai_filter_des = 0x7f130098;
    public static final int ai_filter_des2 = 0x7f130099;
    public static final int ai_pet = 0x7f13009a;
    public static final int ai_pet_hint = 0x7f13009b;
    /**
     * alarmDuration_options_ sorts ahead of alarm_no because uppercase D (0x44) is below the
     * underscore (0x5f); inside the group 10s and 15s precede 5s since comparison goes character
     * by character, 1 before 5, giving 0x7f13009c, 0x7f13009d and 0x7f13009e.
     */
    public static final int alarmDuration_options_10s = 0x7f13009c;
    public static final int alarmDuration_options_15s = 0x7f13009d;
    public static final int alarmDuration_options_5s = 0x7f13009e;
    public static final int alarm_no = 0x7f13009f;
    public static final int alarm_on = 0x7f1300a0;
    public static final int alarm_playing = 0x7f1300a1;
    public static final int alarm_setting = 0x7f1300a2;
    public static final int alarm_volume = 0x7f1300a3;
    public static final int alerdy_move_location = 0x7f1300a4;
    public static final int alert = 0x7f1300a5;
    public static final int alert_buttom = 0x7f1300a6;
    public static final int alexa_auth_cancel_bt = 0x7f1300a7;
    public static final int alexa_auth_cancel_failed_toast = 0x7f1300a8;
    public static final int alexa_auth_cancel_pop_window_text = 0x7f1300a9;
    public static final int alexa_auth_cancel_succeed_toast = 0x7f1300aa;
    public static final int alexa_link = 0x7f1300ab;
    public static final int alexa_link_allow = 0x7f1300ac;
    public static final int alexa_link_refuse = 0x7f1300ad;
    public static final int alignqr = 0x7f1300ae;
    public static final int all_alerts = 0x7f1300af;
    public static final int all_day_mode = 0x7f1300b0;
    public static final int all_day_mode_description = 0x7f1300b1;
    public static final int all_device = 0x7f1300b2;
    public static final int all_screen = 0x7f1300b3;
    /**
     * allow at 0x7f1300b4 and allowa_camera_permission at 0x7f1300bd bracket every allow_ entry,
     * because the underscore (0x5f) sorts below lowercase a (0x61); allow_camera_permission at
     * 0x7f1300b7 is a different id from allowa_camera_permission.
     */
    public static final int allow = 0x7f1300b4;
    public static final int allow_bluetooth_permission = 0x7f1300b5;
    public static final int allow_bluetooth_permission_button = 0x7f1300b6;
    public static final int allow_camera_permission = 0x7f1300b7;
    public static final int allow_libary = 0x7f1300b8;
    public static final int allow_location_permission = 0x7f1300b9;
    public static final int allow_location_permission_for_camera = 0x7f1300ba;
    public static final int allow_location_permission_get_wifi = 0x7f1300bb;
    public static final int allow_location_permission_title = 0x7f1300bc;
    public static final int allowa_camera_permission = 0x7f1300bd;
    public static final int already_ignore = 0x7f1300be;
    public static final int already_long_press = 0x7f1300bf;
    public static final int already_register = 0x7f1300c0;
    public static final int alter_location = 0x7f1300c1;
    public static final int amazon_alexa = 0x7f1300c2;
    public static final int analysis_item = 0x7f1300c3;
    public static final int and = 0x7f1300c4;
    /**
     * andriod_storage_perm_recording at 0x7f1300c5 sorts before every android_ name as i precedes
     * o at the fifth character; callers must write each identifier exactly as it stands, since the
     * two spellings name different constants.
     */
    public static final int andriod_storage_perm_recording = 0x7f1300c5;
    public static final int android_google_payment_not_detected = 0x7f1300c6;
    public static final int android_migration_statement_4 = 0x7f1300c7;
    public static final int android_payment_payway_ali = 0x7f1300c8;
    public static final int android_payment_payway_wechat = 0x7f1300c9;
    public static final int android_photos_permission = 0x7f1300ca;
    public static final int android_storage_perm_download = 0x7f1300cb;
    public static final int android_storage_perm_screenshot = 0x7f1300cc;
    public static final int android_storage_perm_share = 0x7f1300cd;
    public static final int android_storage_perm_ticket_upload = 0x7f1300ce;
    public static final int android_storage_permission_enable = 0x7f1300cf;
    public static final int android_storage_permission_title = 0x7f1300d0;
    /**
     * androidx_startup at 0x7f1300d1 follows all android_ names because x sorts above the
     * underscore at the eighth character.
     */
    public static final int androidx_startup = 0x7f1300d1;
    public static final int anti_flicker = 0x7f1300d2;
    public static final int anti_flicker_setting = 0x7f1300d3;
    public static final int anti_flicker_tips = 0x7f1300d4;
    public static final int apayment_success = 0x7f1300d5;
    public static final int apaymntt_fail = 0x7f1300d6;
    public static final int appInternalName = 0x7f1300d7;
    public static final int appName = 0x7f1300d8;
    public static final int appNameWithEnv = 0x7f1300d9;
    public static final int app_build_info = 0x7f1300da;
    public static final int app_is_update_to_date = 0x7f1300db;
    public static final int app_lang_follow_system = 0x7f1300dc;
    public static final int app_name = 0x7f1300dd;
    public static final int app_transfer_content = 0x7f1300de;
    public static final int app_transfer_content_logout = 0x7f1300df;
    public static final int app_update = 0x7f1300e0;
    public static final int app_version = 0x7f1300e1;
    public static final int appbar_scrolling_view_behavior = 0x7f1300e2;
    public static final int apple_cancle = 0x7f1300e3;
    public static final int apple_reject = 0x7f1300e4;
    public static final int articles_list_fragment_error_message = 0x7f1300e5;
    public static final int articles_list_fragment_no_articles_found = 0x7f1300e6;
    public static final int ask_request_list_failed_request_message = 0x7f1300e7;
    /**
     * The count skips here: ask_request_list_failed_request_message holds 0x7f1300e7 and
     * audio_recording_instr takes 0x7f1300ea, so no constant in the class holds 0x7f1300e8 or
     * 0x7f1300e9, and from this entry on each offset is two more than its position in the listing.
     */
    public static final int audio_recording_instr = 0x7f1300ea;
    public static final int audio_setting = 0x7f1300eb;
    public static final int auto = 0x7f1300ec;
    public static final int auto_ota = 0x7f1300ed;
    public static final int auto_ota_content = 0x7f1300ee;
    public static final int auto_ota_status_off = 0x7f1300ef;
    public static final int auto_ota_status_on = 0x7f1300f0;
    public static final int auto_ota_switch = 0x7f1300f1;
    public static final int auto_ota_title = 0x7f1300f2;
    public static final int auto_power_on_page_descr = 0x7f1300f3;
    public static final int auto_power_on_page_title = 0x7f1300f4;
    public static final int auto_sleep = 0x7f1300f5;
    public static final int auto_sleep_prompt = 0x7f1300f6;
    public static final int auto_sleep_subtext = 0x7f1300f7;
    public static final int auto_switch_alexa = 0x7f1300f8;
    public static final int auto_switch_google = 0x7f1300f9;
    public static final int auto_video_record_desc = 0x7f1300fa;
    public static final int available_2_4g_are_follows = 0x7f1300fb;
    public static final int available_device = 0x7f1300fc;
    public static final int available_fireware = 0x7f1300fd;
    public static final int awareness_bird_fans = 0x7f1300fe;
    public static final int awareness_service = 0x7f1300ff;
    /**
     * The digits in the awareness_table_ names are part of the identifiers only; these three
     * constants hold 0x7f130100 to 0x7f130102 by sort position, with 1, 2 and 4 ordered as
     * characters.
     */
    public static final int awareness_table_1_device = 0x7f130100;
    public static final int awareness_table_2_device = 0x7f130101;
    public static final int awareness_table_4_device = 0x7f130102;
    public static final int awareness_table_device_number = 0x7f130103;
    public static final int awareness_table_unlimited_device = 0x7f130104;
    public static final int awareness_trial_expire_reminder = 0x7f130105;
    public static final int awareness_trial_expire_today_reminder = 0x7f130106;
    public static final int awarenessbasic = 0x7f130107;
    public static final int awarenessplus = 0x7f130108;
    public static final int awarenesspro = 0x7f130109;
    /**
     * The b_ block opens with b_Enhancement_product_name at 0x7f13010a because its uppercase E
     * sorts below every lowercase letter; the lowercase enhancement names appear much later, from
     * 0x7f13014b.
     */
    public static final int b_Enhancement_product_name = 0x7f13010a;
    public static final int b_about_app = 0x7f13010b;
    public static final int b_account = 0x7f13010c;
    public static final int b_activity_pay_card_days = 0x7f13010d;
    public static final int b_add_new_device = 0x7f13010e;
    public static final int b_admin_info = 0x7f13010f;
    public static final int b_alarm_turn_on_btn = 0x7f130110;
    public static final int b_alexa = 0x7f130111;
    public static final int b_all_screen = 0x7f130112;
    public static final int b_anti_flicker = 0x7f130113;
    public static final int b_app_store = 0x7f130114;
    public static final int b_appearance = 0x7f130115;
    public static final int b_appearance_auto_btn = 0x7f130116;
    public static final int b_appearance_dark = 0x7f130117;
    public static final int b_appearance_light = 0x7f130118;
    public static final int b_area1 = 0x7f130119;
    public static final int b_area2 = 0x7f13011a;
    public static final int b_area3 = 0x7f13011b;
    public static final int b_audible_alarm_desc = 0x7f13011c;
    public static final int b_auto_night_vision = 0x7f13011d;
    public static final int b_auto_on_after_charge = 0x7f13011e;
    public static final int b_auto_on_after_charge_desc = 0x7f13011f;
    public static final int b_auto_update = 0x7f130120;
    public static final int b_back_today = 0x7f130121;
    public static final int b_benefits_comparison = 0x7f130122;
    public static final int b_black_white_mode = 0x7f130123;
    public static final int b_black_white_mode_desc = 0x7f130124;
    public static final int b_camera_off_low_battery = 0x7f130125;
    public static final int b_camera_off_solar = 0x7f130126;
    public static final int b_camera_offline = 0x7f130127;
    public static final int b_cancel_anytime = 0x7f130128;
    public static final int b_cannot_receive_code = 0x7f130129;
    public static final int b_cannot_switch = 0x7f13012a;
    public static final int b_cannot_take_screenshot = 0x7f13012b;
    public static final int b_change_login_pwd_tips = 0x7f13012c;
    public static final int b_change_password_tips = 0x7f13012d;
    public static final int b_check_now_btn = 0x7f13012e;
    public static final int b_classification = 0x7f13012f;
    public static final int b_classification_desc = 0x7f130130;
    public static final int b_cloud = 0x7f130131;
    public static final int b_cloud_cooldown = 0x7f130132;
    public static final int b_cloud_cooldown_time = 0x7f130133;
    public static final int b_cloud_recording_duration_desc = 0x7f130134;
    public static final int b_color_mode = 0x7f130135;
    public static final int b_color_mode_desc = 0x7f130136;
    public static final int b_congratulations_title = 0x7f130137;
    public static final int b_country_region = 0x7f130138;
    public static final int b_create_new_password = 0x7f130139;
    public static final int b_da_add_btn = 0x7f13013a;
    public static final int b_da_desc1 = 0x7f13013b;
    public static final int b_da_desc2 = 0x7f13013c;
    public static final int b_da_number = 0x7f13013d;
    public static final int b_da_purchase_desc = 0x7f13013e;
    public static final int b_delete_notice_content_4_ios = 0x7f13013f;
    public static final int b_delete_notice_title_4 = 0x7f130140;
    public static final int b_detection_area = 0x7f130141;
    public static final int b_detection_sensitivity = 0x7f130142;
    public static final int b_device_is_updating = 0x7f130143;
    public static final int b_device_settings = 0x7f130144;
    public static final int b_device_sharing_desc = 0x7f130145;
    public static final int b_device_sleep = 0x7f130146;
    public static final int b_device_sleep_desc = 0x7f130147;
    public static final int b_dialog_payment_title = 0x7f130148;
    public static final int b_do_alarm_tips = 0x7f130149;
    public static final int b_downloading = 0x7f13014a;
    /**
     * b_enhancemen_basic_name (0x7f13014b) and b_enhancement_basic_name (0x7f13014e) are different
     * constants; the shorter stem sorts first because the underscore precedes t, and the two plus
     * variants likewise sit apart at 0x7f13014c and 0x7f130153.
     */
    public static final int b_enhancemen_basic_name = 0x7f13014b;
    public static final int b_enhancemen_plus_name = 0x7f13014c;
    public static final int b_enhancement = 0x7f13014d;
    public static final int b_enhancement_basic_name = 0x7f13014e;
    public static final int b_enhancement_benefits1 = 0x7f13014f;
    public static final int b_enhancement_benefits2 = 0x7f130150;
    public static final int b_enhancement_benefits4 = 0x7f130151;
    public static final int b_enhancement_page = 0x7f130152;
    public static final int b_enhancement_plus_name = 0x7f130153;
    public static final int b_enter_email = 0x7f130154;
    public static final int b_error_email_format = 0x7f130155;
    public static final int b_error_failed_access = 0x7f130156;
    public static final int b_error_no_register = 0x7f130157;
    public static final int b_error_two_passwork_match = 0x7f130158;
    public static final int b_error_vaild_code = 0x7f130159;
    public static final int b_event = 0x7f13015a;
    public static final int b_event_notification = 0x7f13015b;
    public static final int b_event_number = 0x7f13015c;
    public static final int b_feedback = 0x7f13015d;
    public static final int b_fireware_need_update_tips = 0x7f13015e;
    public static final int b_firmware_update_failed = 0x7f13015f;
    public static final int b_firmware_update_popup_desc1 = 0x7f130160;
    public static final int b_firmware_update_popup_desc2 = 0x7f130161;
    public static final int b_firmware_update_popup_desc3 = 0x7f130162;
    public static final int b_firmware_update_popup_title = 0x7f130163;
    public static final int b_firmware_update_popup_upgtade_btn = 0x7f130164;
    public static final int b_firmware_updating_popup_desc = 0x7f130165;
    public static final int b_flashlight_alarm = 0x7f130166;
    public static final int b_flashlight_alarm_desc = 0x7f130167;
    public static final int b_flicker_rate = 0x7f130168;
    public static final int b_flicker_rate_desc = 0x7f130169;
    public static final int b_forck_update_share = 0x7f13016a;
    public static final int b_forgot_password = 0x7f13016b;
    public static final int b_forgot_password_tips = 0x7f13016c;
    public static final int b_free_trial_btn_long = 0x7f13016d;
    /**
     * The b_gen2_ names sort before b_general_ because the digit 2 (0x32) is below e (0x65) at the
     * fifth character.
     */
    public static final int b_gen2_single_plan_title = 0x7f13016e;
    public static final int b_gen2_unlimited_plan_title = 0x7f13016f;
    /**
     * The b_general_ run spans 17 names from 0x7f130170 to 0x7f130180, a difference of 16;
     * b_general_and leads it since its suffix starts with a.
     */
    public static final int b_general_and = 0x7f130170;
    public static final int b_general_cancel_btn = 0x7f130171;
    public static final int b_general_close_btn = 0x7f130172;
    public static final int b_general_confirm_btn = 0x7f130173;
    public static final int b_general_continue_btn = 0x7f130174;
    public static final int b_general_delete_btn = 0x7f130175;
    public static final int b_general_done_btn = 0x7f130176;
    public static final int b_general_download_btn = 0x7f130177;
    public static final int b_general_edit_btn = 0x7f130178;
    public static final int b_general_got_it_btn = 0x7f130179;
    public static final int b_general_mark_btn = 0x7f13017a;
    public static final int b_general_medium = 0x7f13017b;
    public static final int b_general_ok_btn = 0x7f13017c;
    public static final int b_general_reconnect_btn = 0x7f13017d;
    public static final int b_general_reset_btn = 0x7f13017e;
    public static final int b_general_retry_btn = 0x7f13017f;
    public static final int b_general_save_btn = 0x7f130180;
    public static final int b_go_buy_plus = 0x7f130181;
    public static final int b_go_set = 0x7f130182;
    public static final int b_google_play = 0x7f130183;
    public static final int b_how_to_share = 0x7f130184;
    public static final int b_how_to_share_desc1 = 0x7f130185;
    public static final int b_how_to_share_desc2 = 0x7f130186;
    public static final int b_how_to_share_desc3 = 0x7f130187;
    public static final int b_indicator_light = 0x7f130188;
    public static final int b_indicator_light_desc = 0x7f130189;
    /**
     * b_intelligent_notifications at 0x7f13018a precedes its three suffixed forms, and
     * b_intelligent_push at 0x7f13018e follows them because n sorts before p.
     */
    public static final int b_intelligent_notifications = 0x7f13018a;
    public static final int b_intelligent_notifications_desc = 0x7f13018b;
    public static final int b_intelligent_notifications_enhancement = 0x7f13018c;
    public static final int b_intelligent_notifications_no_plan = 0x7f13018d;
    public static final int b_intelligent_push = 0x7f13018e;
    public static final int b_intelligent_push_subscribe_desc = 0x7f13018f;
    public static final int b_light_sensitivity = 0x7f130190;
    public static final int b_live_audio = 0x7f130191;
    public static final int b_live_audio_desc = 0x7f130192;
    public static final int b_live_failure_auto_guidance = 0x7f130193;
    public static final int b_live_failure_auto_try_btn = 0x7f130194;
    public static final int b_live_server_timeout = 0x7f130195;
    public static final int b_live_view_alarm = 0x7f130196;
    public static final int b_live_view_history = 0x7f130197;
    /**
     * The capital P in b_live_view_magicPix does not affect its place; the order is already
     * decided at m, which puts it after history and before sound.
     */
    public static final int b_live_view_magicPix = 0x7f130198;
    public static final int b_live_view_sound = 0x7f130199;
    public static final int b_live_view_speaking_text = 0x7f13019a;
    /**
     * The last entry holds 0x7f13019b, offset 411, which is 2131951616 plus 411, or 2131952027,
     * the largest value here; offsets 0 to 411 give 412 slots, and without the two skipped values
     * that leaves 410 constants, all positive ints.
     */
    public static final int b_live_view_status_live_text = 0x7f13019b;
}
