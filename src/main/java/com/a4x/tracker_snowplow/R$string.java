/*
 * Maps each string resource name to a fixed int ID that Android code passes to lookups such as
 * Context.getString or Resources.getText to get the text for the current locale. The fields hold
 * no text themselves. Every field is a public static final int initialised with a literal, so it
 * is a compile-time constant that javac copies into each class that reads it. A value edited here
 * therefore reaches other classes only after they are recompiled. Values rise strictly down the
 * list, so no two fields share an ID.
 */
package com.a4x.tracker_snowplow;

// Generated resource class holding the integer IDs of string resources.
public final class R$string {
    /**
     * The numbering follows ASCII order of the names, and uppercase letters sort before lowercase
     * ones. That is why Deleting takes the lowest value shown and the capitalised names run from
     * here to Username_inuse at 0x7f130020, before abc_action_bar_home_description at 0x7f130021.
     */
    public static final int Deleting = 0x7f130000;
    public static final int End = 0x7f130001;
    public static final int Ghz2_4 = 0x7f130002;
    public static final int Ghz5 = 0x7f130003;
    public static final int Ignore_version = 0x7f130004;
    public static final int Indoor_motion_alarm = 0x7f130005;
    public static final int Install_on_shelf = 0x7f130006;
    public static final int Local_network = 0x7f130007;
    public static final int Local_network_tips1 = 0x7f130008;
    public static final int Local_network_tips2 = 0x7f130009;
    public static final int NSCameraUsageDescription = 0x7f13000a;
    public static final int NSLocalNetworkUsageDescription = 0x7f13000b;
    public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 0x7f13000c;
    public static final int NSLocationWhenInUseUsageDescription = 0x7f13000d;
    public static final int NSMicrophoneUsageDescription = 0x7f13000e;
    public static final int NSPhotoLibraryAddUsageDescription = 0x7f13000f;
    public static final int NSPhotoLibraryUsageDescription = 0x7f130010;
    public static final int No_new_gallery = 0x7f130011;
    public static final int SDcard_video_viewers_limit = 0x7f130012;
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
    public static final int Username_inuse = 0x7f130020;
    public static final int abc_action_bar_home_description = 0x7f130021;
    public static final int abc_action_bar_up_description = 0x7f130022;
    public static final int abc_action_menu_overflow_description = 0x7f130023;
    public static final int abc_action_mode_done = 0x7f130024;
    public static final int abc_activity_chooser_view_see_all = 0x7f130025;
    public static final int abc_activitychooserview_choose_application = 0x7f130026;
    public static final int abc_capital_off = 0x7f130027;
    public static final int abc_capital_on = 0x7f130028;
    public static final int abc_menu_alt_shortcut_label = 0x7f130029;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f13002a;
    public static final int abc_menu_delete_shortcut_label = 0x7f13002b;
    public static final int abc_menu_enter_shortcut_label = 0x7f13002c;
    public static final int abc_menu_function_shortcut_label = 0x7f13002d;
    public static final int abc_menu_meta_shortcut_label = 0x7f13002e;
    public static final int abc_menu_shift_shortcut_label = 0x7f13002f;
    public static final int abc_menu_space_shortcut_label = 0x7f130030;
    public static final int abc_menu_sym_shortcut_label = 0x7f130031;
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
     * The IDs follow the sorted names, not the durations the names mention. Comparing character by
     * character, "10s" and "15s" sort before "5s", so 5s gets 0x7f13009e, the highest of the
     * three. Code that needs the options in duration order must order them itself and cannot rely
     * on the IDs.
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
    /**
     * The next field's value is 0x7f1300ea, not 0x7f1300e8. Values are not always consecutive, so
     * an ID must never be computed by adding an offset to a neighbouring constant; always refer to
     * the field by name.
     */
    public static final int ask_request_list_failed_request_message = 0x7f1300e7;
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
    public static final int b_gen2_single_plan_title = 0x7f13016e;
    public static final int b_gen2_unlimited_plan_title = 0x7f13016f;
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
    public static final int b_live_view_magicPix = 0x7f130198;
    public static final int b_live_view_sound = 0x7f130199;
    public static final int b_live_view_speaking_text = 0x7f13019a;
    public static final int b_live_view_status_live_text = 0x7f13019b;
    public static final int b_live_view_tap_to_speak_text = 0x7f13019c;
    public static final int b_live_view_white_light = 0x7f13019d;
    public static final int b_live_viewers_limit = 0x7f13019e;
    public static final int b_loading_failed = 0x7f13019f;
    public static final int b_log_in_tips = 0x7f1301a0;
    public static final int b_mar = 0x7f1301a1;
    public static final int b_marked = 0x7f1301a2;
    public static final int b_may = 0x7f1301a3;
    public static final int b_merge_push = 0x7f1301a4;
    public static final int b_merge_push_desc = 0x7f1301a5;

/**
 * String resource identifier constants.
 */
    public static final int confirm_speaker_open=0x7f13036d;
    public static final int congratulation_add_camera=0x7f13036e;
    public static final int connect_4G_failed_cannot_connect_to_network_title=0x7f13036f;
    public static final int connect_4G_failed_cannot_recharge_popup_ok_btn=0x7f130370;
    public static final int connect_4G_failed_cannot_recharge_popup_title=0x7f130371;
    public static final int connect_4G_failed_mobile_data_recharge_btn=0x7f130372;
    public static final int connect_4G_failed_need_more_help_btn=0x7f130373;
    public static final int connect_4G_failed_no_SIM_card_desc=0x7f130374;
    public static final int connect_4G_failed_no_SIM_card_title=0x7f130375;
    public static final int connect_4G_failed_retry_btn=0x7f130376;
    public static final int connect_4G_failed_weak_cellular_signal_desc=0x7f130377;
    public static final int connect_4G_failed_weak_cellular_signal_title=0x7f130378;
    public static final int connect_5GHz_error_ap_3=0x7f130379;
    public static final int connect_5ghz_wifi_tips=0x7f13037a;
    public static final int connect_error_ap_1=0x7f13037b;
    public static final int connect_error_ap_2=0x7f13037c;
    public static final int connect_error_ap_3=0x7f13037d;
    public static final int connect_error_ap_4=0x7f13037e;
    public static final int connect_error_failed_1=0x7f13037f;
    public static final int connect_error_failed_2=0x7f130380;
    public static final int connect_error_failed_3=0x7f130381;
    public static final int connect_error_ip=0x7f130382;
    public static final int connect_error_ip_1=0x7f130383;
    public static final int connect_error_method=0x7f130384;
    public static final int connect_error_no_sim_card=0x7f130385;
    public static final int connect_error_no_voice=0x7f130386;
    public static final int connect_error_other=0x7f130387;
    public static final int connect_error_password_1=0x7f130388;
    public static final int connect_error_sim_card_no_internet=0x7f130389;
    public static final int connect_error_sim_card_weak_signal=0x7f13038a;
    public static final int connect_error_unsupport_ethernet=0x7f13038b;
    public static final int connect_error_unsupport_wifi=0x7f13038c;
    public static final int connect_error_wifi=0x7f13038d;
    public static final int connect_error_wifi_net=0x7f13038e;
    public static final int connect_failed_cannot_load_live_feed_desc1=0x7f13038f;
    public static final int connect_failed_cannot_load_live_feed_desc2=0x7f130390;
    public static final int connect_failed_cannot_load_live_feed_title=0x7f130391;
    public static final int connect_failed_contact_customer_service_btn=0x7f130392;
    public static final int connect_failed_sim_card_cannot_connect_APN_settings_btn=0x7f130393;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc1=0x7f130394;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc2=0x7f130395;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc3=0x7f130396;
    public static final int connect_failed_sim_card_expired_title=0x7f130397;
    public static final int connect_failed_sim_card_suspended_desc1=0x7f130398;
    public static final int connect_failed_sim_card_suspended_title=0x7f130399;
    public static final int connect_find_device=0x7f13039a;
    public static final int connect_heard_failed=0x7f13039b;
    public static final int connect_initialize=0x7f13039c;
    public static final int connect_no_wifi=0x7f13039d;
    public static final int connect_register=0x7f13039e;
    public static final int connect_securelink=0x7f13039f;
    public static final int connect_server=0x7f1303a0;
    public static final int connect_sever_timeout=0x7f1303a1;
    public static final int connect_success=0x7f1303a2;
    public static final int connect_to_wifi=0x7f1303a3;
    public static final int connect_wifi=0x7f1303a4;
    public static final int connect_wifi2=0x7f1303a5;
    public static final int connect_wifi_no_voice_error=0x7f1303a6;
    public static final int connect_wifi_tips=0x7f1303a7;
    public static final int connect_wifi_unkonw_error=0x7f1303a8;
    public static final int connecting=0x7f1303a9;
    public static final int connection_failed=0x7f1303aa;
    public static final int connection_mode=0x7f1303ab;
    public static final int contact_admin_set_az=0x7f1303ac;
    public static final int contact_fragment_title=0x7f1303ad;
    public static final int continue_btn_free_trial_note=0x7f1303ae;
    public static final int continue_without_a_plan=0x7f1303af;
    public static final int continue_without_subscription=0x7f1303b0;
    public static final int control_bar=0x7f1303b1;
    /**
     * Like the alarm durations, these are sorted as text. 10, 180, 30, 300, 60 is the ID order, so
     * 180 falls between 10 and 30. Any picker that lists the intervals by seconds must sort by its
     * own numbers.
     */
    public static final int cool_down_time_interval_time_10=0x7f1303b2;
    public static final int cool_down_time_interval_time_180=0x7f1303b3;
    public static final int cool_down_time_interval_time_30=0x7f1303b4;
    public static final int cool_down_time_interval_time_300=0x7f1303b5;
    public static final int cool_down_time_interval_time_60=0x7f1303b6;
    public static final int copy=0x7f1303b7;
    public static final int copyright=0x7f1303b8;
    public static final int copyright_android=0x7f1303b9;
    /**
     * This field, like every other here, is only the ID. The configured string is read at runtime
     * through the resource system, so changing that string's text in the resource files needs no
     * change to this constant or its callers.
     */
    public static final int countlyKey=0x7f1303ba;
    public static final int countlyServer=0x7f1303bb;
    public static final int country=0x7f1303bc;
    public static final int country_region=0x7f1303bd;
    public static final int coupon=0x7f1303be;
    public static final int coupon_expire=0x7f1303bf;
    public static final int coupon_used=0x7f1303c0;
    public static final int create_location=0x7f1303c1;
    public static final int create_new_password=0x7f1303c2;
    public static final int create_your_account=0x7f1303c3;
    public static final int crying_detection=0x7f1303c4;
    public static final int crying_detection_high=0x7f1303c5;
    public static final int crying_detection_low=0x7f1303c6;
    public static final int crying_detection_mid=0x7f1303c7;
    public static final int crying_detection_on=0x7f1303c8;
    public static final int crying_tag=0x7f1303c9;
    public static final int current_location=0x7f1303ca;
    public static final int currently_spt=0x7f1303cb;
    public static final int data_acquisition_failed=0x7f1303cc;
    public static final int data_plan_4g_pic_text=0x7f1303cd;
    public static final int data_plan_4g_title=0x7f1303ce;
    public static final int data_usage_4g_tip=0x7f1303cf;
    public static final int day=0x7f1303d0;
    public static final int day_and_night_auto_mode=0x7f1303d1;
    public static final int day_and_night_auto_mode_description=0x7f1303d2;
    public static final int default_common=0x7f1303d3;
    public static final int default_device_name=0x7f1303d4;
    public static final int default_filedownloader_notification_content=0x7f1303d5;
    public static final int default_filedownloader_notification_title=0x7f1303d6;
    /**
     * delete is 0x7f1303d8, while default_filedownloader_notification_title just above is
     * 0x7f1303d6. This is another point where the values step by more than one, so neighbouring
     * IDs cannot be used to reach each other.
     */
    public static final int delete=0x7f1303d8;
    public static final int delete_account=0x7f1303d9;
    public static final int delete_account_failed=0x7f1303da;
    public static final int delete_location_desc=0x7f1303db;
    public static final int delete_notice_content_0=0x7f1303dc;
    public static final int delete_notice_content_1=0x7f1303dd;
    public static final int delete_notice_content_2=0x7f1303de;
    public static final int delete_notice_content_3=0x7f1303df;
    public static final int delete_notice_content_4_ios=0x7f1303e0;
    public static final int delete_notice_content_4_ios_link=0x7f1303e1;
    public static final int delete_notice_title_0=0x7f1303e2;
    public static final int delete_notice_title_1=0x7f1303e3;
    public static final int delete_notice_title_2=0x7f1303e4;
    public static final int delete_notice_title_3=0x7f1303e5;
    public static final int delete_notice_title_4=0x7f1303e6;
    public static final int delete_one_dialog_message=0x7f1303e7;
    public static final int delete_photo=0x7f1303e8;
    public static final int delete_photo_title=0x7f1303e9;
    public static final int delete_photos=0x7f1303ea;
    public static final int delete_sleep_time=0x7f1303eb;
    public static final int delete_success=0x7f1303ec;
    public static final int delete_this_location=0x7f1303ed;
    public static final int delete_vehicle=0x7f1303ee;
    public static final int delete_vehicles=0x7f1303ef;
    public static final int delete_wifi=0x7f1303f0;
    public static final int deleted_successfully=0x7f1303f1;
    public static final int deselect_all=0x7f1303f2;
    public static final int detail_location=0x7f1303f3;
    public static final int detection_area=0x7f1303f4;
    public static final int detection_parcel=0x7f1303f5;
    public static final int detection_parcel_desc=0x7f1303f6;
    public static final int detection_pedestrian=0x7f1303f7;
    public static final int detection_preference=0x7f1303f8;
    public static final int detection_preference_subtext=0x7f1303f9;
    public static final int detection_sensitivity=0x7f1303fa;
    public static final int device_already_bind_by_other=0x7f1303fb;
    public static final int device_auth_limitation=0x7f1303fc;
    public static final int device_b0_default_name=0x7f1303fd;
    public static final int device_bind_heared_common_voice=0x7f1303fe;
    public static final int device_default_name=0x7f1303ff;
    public static final int device_g0_default_name=0x7f130400;
    public static final int device_info=0x7f130401;
    public static final int device_info_4g_iccid=0x7f130402;
    public static final int device_info_4g_imei=0x7f130403;
    public static final int device_installing=0x7f130404;
    public static final int device_ip=0x7f130405;
    public static final int device_is_updating=0x7f130406;
    public static final int device_k0_default_name=0x7f130407;
    public static final int device_language=0x7f130408;
    public static final int device_language_cn=0x7f130409;
    public static final int device_language_en=0x7f13040a;
    public static final int device_language_es=0x7f13040b;
    public static final int device_language_fr=0x7f13040c;
    public static final int device_language_ge=0x7f13040d;
    public static final int device_language_it=0x7f13040e;
    public static final int device_language_ja=0x7f13040f;
    public static final int device_language_pt=0x7f130410;
    public static final int device_language_ru=0x7f130411;
    public static final int device_management_network_connection_type=0x7f130412;
    public static final int device_manager=0x7f130413;
    public static final int device_name=0x7f130414;
    public static final int device_name_invalid_tips=0x7f130415;
    public static final int device_no_access=0x7f130416;
    public static final int device_no_replied=0x7f130417;
    public static final int device_not_bound=0x7f130418;
    public static final int device_offline=0x7f130419;
    public static final int device_other_device=0x7f13041a;
    public static final int device_plan_manage=0x7f13041b;
    public static final int device_plan_manage_drag=0x7f13041c;
    public static final int device_plan_manage_full_toast=0x7f13041d;
    public static final int device_plan_manage_no_device=0x7f13041e;
    public static final int device_plan_manage_not_support=0x7f13041f;
    public static final int device_plan_manage_unsaved_pop_window_text=0x7f130420;
    public static final int device_quantity=0x7f130421;
    public static final int device_restarted_update=0x7f130422;
    public static final int device_s0_default_name=0x7f130423;
    public static final int device_selection_reminder_descr=0x7f130424;
    public static final int device_selection_reminder_title=0x7f130425;
    public static final int device_setting_4g_signal_strength=0x7f130426;
    public static final int device_setting_4g_signal_strength_weak_desc=0x7f130427;
    public static final int device_setting_4g_tap_to_subscribe=0x7f130428;
    public static final int device_settings=0x7f130429;
    public static final int device_settings_floodlight_btn=0x7f13042a;
    public static final int device_settings_no_4g_plan_reminder=0x7f13042b;
    public static final int device_state=0x7f13042c;
    public static final int device_state_ios=0x7f13042d;
    public static final int device_type_camera=0x7f13042e;
    public static final int device_type_doorbell=0x7f13042f;
    public static final int device_type_unknown=0x7f130430;
    public static final int device_unactivated=0x7f130431;
    public static final int device_update_scuess=0x7f130432;
    public static final int diagnose_progress_connect_device_failed_title=0x7f130433;
    public static final int diagnose_progress_connect_success_title=0x7f130434;
    public static final int diagnose_progress_connect_to_4g_title=0x7f130435;
    public static final int diagnose_progress_diagnosing_title=0x7f130436;
    public static final int dialog_message_cancel_share=0x7f130437;
    public static final int dialog_message_del_multi_with_guest=0x7f130438;
    public static final int dialog_message_del_multi_without_guest=0x7f130439;
    public static final int dialog_payment_cloud_content=0x7f13043a;
    public static final int dialog_payment_ling_content=0x7f13043b;
    public static final int dialog_payment_ling_title=0x7f13043c;
    public static final int dialog_payment_title=0x7f13043d;
    public static final int dialog_payment_zone_content=0x7f13043e;
    public static final int dialog_title_del_multi=0x7f13043f;
    public static final int dialog_title_del_one=0x7f130440;
    public static final int did_not_hear_scanning_sound=0x7f130441;
    public static final int ding_dong=0x7f130442;
    public static final int disable=0x7f130443;
    public static final int disagree=0x7f130444;
    public static final int distance=0x7f130445;
    public static final int district_country=0x7f130446;
    public static final int do_alarm_tips=0x7f130447;
    public static final int do_not_disturb=0x7f130448;
    public static final int do_not_disturb_15min=0x7f130449;
    public static final int do_not_disturb_15min_describ=0x7f13044a;
    public static final int do_not_disturb_describ=0x7f13044b;
    public static final int do_not_update=0x7f13044c;
    public static final int done=0x7f13044d;
    public static final int dont_say_green_light=0x7f13044e;
    public static final int doorBellRing_options_1=0x7f13044f;
    public static final int doorBellRing_options_2=0x7f130450;
    public static final int doorBellRing_options_3=0x7f130451;
    public static final int doorbellPressNotifyType_options_phone=0x7f130452;
    public static final int doorbellPressNotifyType_options_push=0x7f130453;
    public static final int doorbell_call=0x7f130454;
    public static final int doorbell_notification_mode=0x7f130455;
    public static final int doorbell_notification_switch=0x7f130456;
    public static final int double_click_exit=0x7f130457;
    public static final int double_click_power=0x7f130458;
    public static final int double_click_power_button=0x7f130459;
    public static final int double_click_power_directions=0x7f13045a;
    public static final int double_click_power_key=0x7f13045b;
    public static final int double_click_power_key_2=0x7f13045c;
    public static final int double_click_power_key_reset=0x7f13045d;
    public static final int double_click_power_key_reset_next=0x7f13045e;
    public static final int download=0x7f13045f;
    public static final int download_done=0x7f130460;
    public static final int download_error=0x7f130461;
    public static final int download_faild_and_try=0x7f130462;
    public static final int download_position=0x7f130463;
    /**
     * The resolution suffixes are ordered as text, not by pixel count. 1280_720 sorts before
     * 1920_1080, and 640_360 and 640_480 come last because '6' sorts after '2'. A resolution
     * chooser that uses these IDs should keep its own mapping from resolution to ID rather than
     * relying on ID order.
     */
    public static final int dp_live_revolution_1280_720=0x7f130464;
    public static final int dp_live_revolution_1920_1080=0x7f130465;
    public static final int dp_live_revolution_2048_1536=0x7f130466;
    public static final int dp_live_revolution_2304_1296=0x7f130467;
    public static final int dp_live_revolution_2560_1440=0x7f130468;
    public static final int dp_live_revolution_640_360=0x7f130469;
    public static final int dp_live_revolution_640_480=0x7f13046a;
    public static final int dp_record_revolution_1280_720=0x7f13046b;
    public static final int dp_record_revolution_1920_1080=0x7f13046c;
    public static final int dp_record_revolution_2048_1536=0x7f13046d;
    public static final int dp_record_revolution_2304_1296=0x7f13046e;
    public static final int dp_record_revolution_2560_1440=0x7f13046f;
    public static final int dp_record_revolution_640_360=0x7f130470;
    public static final int dp_record_revolution_640_480=0x7f130471;
    public static final int drop_out=0x7f130472;
    public static final int duration_alarm=0x7f130473;
    public static final int edit=0x7f130474;
    public static final int edit2=0x7f130475;
    public static final int email=0x7f130476;
    public static final int email_bind_success=0x7f130477;
    public static final int email_change_success=0x7f130478;
    public static final int email_exists=0x7f130479;
    public static final int email_invalid_tips=0x7f13047a;
    public static final int email_or_phone_number=0x7f13047b;
    public static final int email_phone_number_invalid_tips=0x7f13047c;
    public static final int email_unregister_tips=0x7f13047d;
    public static final int enable_nearby_devices_perm=0x7f13047e;
    public static final int enabled=0x7f13047f;
    public static final int end_do_not_disturb=0x7f130480;
    public static final int enewal_clause_key_terms_kb=0x7f130481;
    public static final int enhancement_trial_expire_reminder=0x7f130482;
    public static final int enter_coupon=0x7f130483;
    public static final int enter_device_name=0x7f130484;
    public static final int enter_password=0x7f130485;
    public static final int enter_pwd_tips_for_del_account=0x7f130486;
    public static final int error_2002=0x7f130487;
    public static final int error_2002_short=0x7f130488;
    public static final int error_3011=0x7f130489;
    public static final int error_3012=0x7f13048a;
    public static final int error_3013=0x7f13048b;
    public static final int error_a11y_label=0x7f13048c;
    public static final int error_email_format=0x7f13048d;
    public static final int error_icon_content_description=0x7f13048e;
    public static final int error_load_data_failed=0x7f13048f;
    public static final int error_message=0x7f130490;
    public static final int error_msg_invalid_email=0x7f130491;
    public static final int error_msg_invalid_message=0x7f130492;
    public static final int error_msg_invalid_name=0x7f130493;
    public static final int error_no_net=0x7f130494;
    public static final int error_no_register=0x7f130495;
    public static final int error_phone_email_format=0x7f130496;
    public static final int error_two_passwork_match=0x7f130497;
    public static final int error_unknown=0x7f130498;
    public static final int error_vaild_code=0x7f130499;
    public static final int ethernet_internet_failed_check_box=0x7f13049a;
    public static final int ethernet_internet_failed_confirm_window=0x7f13049b;
    public static final int ethernet_internet_failed_content=0x7f13049c;
    public static final int ethernet_internet_failed_title=0x7f13049d;
    public static final int ethernet_ip_failed_title=0x7f13049e;
    public static final int ethernet_mac_address=0x7f13049f;
    public static final int ethernet_wire_connect_check_box=0x7f1304a0;
    public static final int ethernet_wire_connect_confirm_window=0x7f1304a1;
    public static final int ethernet_wire_connect_content=0x7f1304a2;
    public static final int ethernet_wire_connect_title=0x7f1304a3;
    public static final int event_list=0x7f1304a4;
    public static final int event_summary_entry_summary_day=0x7f1304a5;
    public static final int event_summary_entry_summary_hour=0x7f1304a6;
    public static final int event_summary_entry_text_a=0x7f1304a7;
    public static final int event_summary_entry_text_b=0x7f1304a8;
    public static final int event_summary_entry_text_c=0x7f1304a9;
    public static final int event_summary_entry_text_d=0x7f1304aa;
    public static final int event_summary_entry_text_default=0x7f1304ab;
    public static final int event_summary_entry_text_e=0x7f1304ac;
    public static final int event_summary_feature_descr=0x7f1304ad;
    public static final int event_summary_notice_close=0x7f1304ae;
    public static final int event_summary_notice_effect=0x7f1304af;
    public static final int event_summary_setting=0x7f1304b0;
    public static final int events_summary_feature_title=0x7f1304b1;
    public static final int expand_button_title=0x7f1304b2;
    public static final int expired_code=0x7f1304b3;
    public static final int expired_notification=0x7f1304b4;
    public static final int expiry_date=0x7f1304b5;
    public static final int explore=0x7f1304b6;
    public static final int exposed_dropdown_menu_content_description=0x7f1304b7;
    public static final int fab_transformation_scrim_behavior=0x7f1304b8;
    public static final int fab_transformation_sheet_behavior=0x7f1304b9;
    public static final int faied_get_sdvideo=0x7f1304ba;
    public static final int failed_get_infomation=0x7f1304bb;
    public static final int failed_information=0x7f1304bc;
    public static final int failed_restore=0x7f1304bd;
    public static final int failed_to_add_location=0x7f1304be;
    public static final int failed_to_delete_and_try=0x7f1304bf;
    public static final int failed_to_get_information_and_try=0x7f1304c0;
    public static final int familiar_vehicle=0x7f1304c1;
    public static final int familiar_vehicle_tips=0x7f1304c2;
    /**
     * feature_bird_description is 0x7f1304c4, but familiar_vehicle_tips above is 0x7f1304c2. The
     * step of two is one more place where arithmetic on IDs would land on the wrong value.
     */
    public static final int feature_bird_description=0x7f1304c4;
    public static final int feature_bird_title=0x7f1304c5;
    public static final int feature_compare_premium_title=0x7f1304c6;
    public static final int feature_comparison_title=0x7f1304c7;
    public static final int feature_events_summary_all_capital=0x7f1304c8;
    public static final int feedback=0x7f1304c9;
    public static final int feedback_add_new=0x7f1304ca;
    public static final int feedback_choose_device_content=0x7f1304cb;
    public static final int feedback_choose_device_input_default=0x7f1304cc;
    public static final int feedback_choose_device_subtitle=0x7f1304cd;
    public static final int feedback_choose_device_title=0x7f1304ce;
    public static final int feedback_failed=0x7f1304cf;
    public static final int feedback_number=0x7f1304d0;
    public static final int feedback_submit_success=0x7f1304d1;
    public static final int filter=0x7f1304d2;
    public static final int find_device_mac_wifi=0x7f1304d3;
    public static final int find_device_mac_wire=0x7f1304d4;
    public static final int find_password_by_email=0x7f1304d5;
    public static final int find_password_by_phone=0x7f1304d6;
    public static final int find_qrcode_way=0x7f1304d7;
    public static final int fireware_is_downloading=0x7f1304d8;
    public static final int fireware_is_installing=0x7f1304d9;
    public static final int fireware_is_updating=0x7f1304da;
    public static final int fireware_need_force_update_tips=0x7f1304db;
    public static final int fireware_need_update_tips=0x7f1304dc;
    public static final int fireware_update=0x7f1304dd;
    public static final int fireware_update_failed=0x7f1304de;
    public static final int firmware_info=0x7f1304df;
    public static final int firmware_update_fail=0x7f1304e0;
    public static final int firmware_update_skip=0x7f1304e1;
    public static final int firmware_update_timeout=0x7f1304e2;
    public static final int firmware_upgraded_successfully=0x7f1304e3;
    public static final int first_year_discount_descr=0x7f1304e4;
    public static final int five_vehicle_marked=0x7f1304e5;
    public static final int flash_light_item=0x7f1304e6;
    public static final int flicker_rate=0x7f1304e7;
    public static final int floodlight_off_toast=0x7f1304e8;
    public static final int floodlight_on_toast=0x7f1304e9;
    public static final int floodlight_schedule_brightness=0x7f1304ea;
    public static final int floodlight_schedule_end_time_btn=0x7f1304eb;
    public static final int floodlight_schedule_next_time_text=0x7f1304ec;
    public static final int floodlight_schedule_start_end_time_same_toast=0x7f1304ed;
    public static final int floodlight_schedule_start_time_btn=0x7f1304ee;
    public static final int floodlight_settings_motion_off_btn=0x7f1304ef;
    public static final int floodlight_settings_motion_triggered_floodlight_timer_btn=0x7f1304f0;
    public static final int floodlight_settings_motion_triggered_floodlight_timer_btn_desc=0x7f1304f1;
    public static final int floodlight_settings_motion_triggered_floodlight_toggle=0x7f1304f2;
    public static final int floodlight_settings_motion_triggered_floodlight_toggle_desc=0x7f1304f3;
    public static final int floodlight_settings_schedule_setting_btn=0x7f1304f4;
    public static final int floodlight_settings_schedule_toggle=0x7f1304f5;
    public static final int flymeId=0x7f1304f6;
    public static final int flymeKey=0x7f1304f7;
    public static final int follow_instruction_retry=0x7f1304f8;
    public static final int follow_step_retry=0x7f1304f9;
    public static final int for_battery_cameras=0x7f1304fa;
    public static final int for_plugin_cameras=0x7f1304fb;
    public static final int forbidden=0x7f1304fc;
    public static final int forck_update_share=0x7f1304fd;
    public static final int forgot_password_=0x7f1304fe;
    public static final int forgot_password_btn=0x7f1304ff;
    public static final int forgot_password_not_login_account=0x7f130500;
    public static final int forgot_password_tips=0x7f130501;
    public static final int format=0x7f130502;
    public static final int formatting_cannot_use=0x7f130503;
    public static final int found_event1=0x7f130504;
    public static final int found_event2=0x7f130505;
    public static final int found_video1=0x7f130506;
    public static final int found_video2=0x7f130507;
    public static final int free_30d=0x7f130508;
    public static final int free_30d_plus=0x7f130509;
    public static final int free_info=0x7f13050a;
    public static final int free_trial_1_cam_descr=0x7f13050b;
    /**
     * This is the highest value in the class. A new string resource gets its place and ID from the
     * resource build, so values here should not be edited by hand. Such an edit would also leave
     * other compiled classes still holding the old inlined values.
     */
    public static final int free_trial_4_cams_descr=0x7f13050c;
}
