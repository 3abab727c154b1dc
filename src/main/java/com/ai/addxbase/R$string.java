/*
 * Assigns each string resource name a fixed int id through 762 public static final int fields,
 * with no methods and no state. Every value shares the upper half 0x7f13, the lower half runs from
 * 0x0000 to 0x02fb, and no two fields hold the same value. Fields appear in name order by
 * character code: digits come first, then capitals, then '_', then small letters. Along that order
 * the ids mostly rise by one, with the exceptions noted below. Each initializer is a compile-time
 * constant, so javac copies the number into every class that reads it, and a changed value reaches
 * those readers only after they are recompiled too.
 */
package com.ai.addxbase;

/**
 * Holds only constants, so reading an id needs no instance, no set-up call and no call order. The
 * fields are final, so nothing at run time can change them. To map a number back to a name, a
 * reader has to scan the fields, because the class is sorted by name and not by value.
 */
public final class R$string {
  /**
   * Lowest id in the class. The lower half is 0x0000 and the whole value in decimal is 2131951616.
   * Every value here has a top byte of 0x7f, which keeps the sign bit clear, so each id is a
   * positive int and none of them equals 0. A check such as id > 0 therefore holds for every
   * field.
   */
  public static final int Deleting=0x7f130000;
  /**
   * Each next name in order adds one to the previous value: Deleting is 0x7f130000, End is
   * 0x7f130001 and Ghz2_4 is 0x7f130002. Only the lower half moves.
   */
  public static final int End=0x7f130001;
  public static final int Ghz2_4=0x7f130002;
  public static final int Ghz5=0x7f130003;
  public static final int Ignore_version=0x7f130004;
  public static final int Indoor_motion_alarm=0x7f130005;
  public static final int Install_on_shelf=0x7f130006;
  public static final int Local_network=0x7f130007;
  public static final int Local_network_tips1=0x7f130008;
  public static final int Local_network_tips2=0x7f130009;
  /**
   * Seven names sharing the NS prefix take 0x7f13000a through 0x7f130010 in an unbroken run. Here
   * they are plain int ids like every other field, and this class gives them no special handling.
   */
  public static final int NSCameraUsageDescription=0x7f13000a;
  public static final int NSLocalNetworkUsageDescription=0x7f13000b;
  public static final int NSLocationAlwaysAndWhenInUseUsageDescription=0x7f13000c;
  public static final int NSLocationWhenInUseUsageDescription=0x7f13000d;
  public static final int NSMicrophoneUsageDescription=0x7f13000e;
  public static final int NSPhotoLibraryAddUsageDescription=0x7f13000f;
  public static final int NSPhotoLibraryUsageDescription=0x7f130010;
  public static final int No_new_gallery=0x7f130011;
  public static final int SDcard_video_viewers_limit=0x7f130012;
  /**
   * The twelve SIM_card_APN_setting_ names sit together from 0x7f130013 to 0x7f13001e because name
   * order keeps a shared prefix together. Inside the group, the bare SIM_card_APN_setting_title
   * comes last at 0x7f13001e, since at the first differing character 't' sorts after 'a', 'g' and
   * 'm'.
   */
  public static final int SIM_card_APN_setting_apn_placeholder_text=0x7f130013;
  public static final int SIM_card_APN_setting_apn_title=0x7f130014;
  public static final int SIM_card_APN_setting_apn_warning=0x7f130015;
  public static final int SIM_card_APN_setting_guide_learn_more=0x7f130016;
  public static final int SIM_card_APN_setting_guide_msg1=0x7f130017;
  public static final int SIM_card_APN_setting_guide_msg2=0x7f130018;
  public static final int SIM_card_APN_setting_guide_title=0x7f130019;
  public static final int SIM_card_APN_setting_mcc_placeholder_text=0x7f13001a;
  public static final int SIM_card_APN_setting_mcc_title=0x7f13001b;
  public static final int SIM_card_APN_setting_mnc_placeholder_text=0x7f13001c;
  public static final int SIM_card_APN_setting_mnc_title=0x7f13001d;
  public static final int SIM_card_APN_setting_title=0x7f13001e;
  public static final int Smart_assistant=0x7f13001f;
  /**
   * Last of the names led by a capital letter, at 0x7f130020. Every capital sorts before every
   * small letter, so the lower-case names that follow simply continue the count at 0x7f130021.
   */
  public static final int Username_inuse=0x7f130020;
  /**
   * The 27 names with the abc_ prefix take the consecutive run 0x7f130021 to 0x7f13003b, since
   * 0x3b minus 0x21 is 26 and both ends are counted.
   */
  public static final int abc_action_bar_home_description=0x7f130021;
  public static final int abc_action_bar_up_description=0x7f130022;
  public static final int abc_action_menu_overflow_description=0x7f130023;
  public static final int abc_action_mode_done=0x7f130024;
  public static final int abc_activity_chooser_view_see_all=0x7f130025;
  public static final int abc_activitychooserview_choose_application=0x7f130026;
  public static final int abc_capital_off=0x7f130027;
  public static final int abc_capital_on=0x7f130028;
  public static final int abc_menu_alt_shortcut_label=0x7f130029;
  public static final int abc_menu_ctrl_shortcut_label=0x7f13002a;
  public static final int abc_menu_delete_shortcut_label=0x7f13002b;
  public static final int abc_menu_enter_shortcut_label=0x7f13002c;
  public static final int abc_menu_function_shortcut_label=0x7f13002d;
  public static final int abc_menu_meta_shortcut_label=0x7f13002e;
  public static final int abc_menu_shift_shortcut_label=0x7f13002f;
  public static final int abc_menu_space_shortcut_label=0x7f130030;
  public static final int abc_menu_sym_shortcut_label=0x7f130031;
  public static final int abc_prepend_shortcut_label=0x7f130032;
  public static final int abc_search_hint=0x7f130033;
  public static final int abc_searchview_description_clear=0x7f130034;
  public static final int abc_searchview_description_query=0x7f130035;
  public static final int abc_searchview_description_search=0x7f130036;
  public static final int abc_searchview_description_submit=0x7f130037;
  public static final int abc_searchview_description_voice=0x7f130038;
  public static final int abc_shareactionprovider_share_with=0x7f130039;
  public static final int abc_shareactionprovider_share_with_application=0x7f13003a;
  public static final int abc_toolbar_collapse_description=0x7f13003b;
  /**
   * The count carries straight on after the abc_ run: abc_toolbar_collapse_description is
   * 0x7f13003b and about is 0x7f13003c.
   */
  public static final int about=0x7f13003c;
  public static final int about_str_inter=0x7f13003d;
  public static final int accept=0x7f13003e;
  public static final int account_alexa_button=0x7f13003f;
  public static final int account_alexa_failed1=0x7f130040;
  public static final int account_alexa_failed2=0x7f130041;
  public static final int account_alexa_failed3=0x7f130042;
  public static final int account_alexa_succeed=0x7f130043;
  public static final int account_alexa_succeed_tips1=0x7f130044;
  public static final int account_alexa_succeed_tips2=0x7f130045;
  public static final int account_alexa_tips=0x7f130046;
  public static final int account_google_button=0x7f130047;
  public static final int account_google_succeed_tips1=0x7f130048;
  public static final int account_google_succeed_tips2=0x7f130049;
  public static final int account_google_tips=0x7f13004a;
  public static final int account_had_been_bind=0x7f13004b;
  public static final int account_no_registered=0x7f13004c;
  public static final int account_settings=0x7f13004d;
  public static final int action_tracing_open=0x7f13004e;
  public static final int action_tracking=0x7f13004f;
  public static final int activity_zone_tips=0x7f130050;
  public static final int activity_zones=0x7f130051;
  public static final int add_activity_zone=0x7f130052;
  public static final int add_camera_again=0x7f130053;
  public static final int add_camera_first=0x7f130054;
  public static final int add_camera_now=0x7f130055;
  public static final int add_connect_hotspot=0x7f130056;
  public static final int add_copied_pwd=0x7f130057;
  /**
   * add_device_AP (0x7f130058) and add_device_WiFi (0x7f130059) come before add_device_long_press
   * (0x7f13005a), because their capital 'A' and 'W' sort before the small 'l'.
   */
  public static final int add_device_AP=0x7f130058;
  public static final int add_device_WiFi=0x7f130059;
  public static final int add_device_long_press=0x7f13005a;
  public static final int add_device_name=0x7f13005b;
  public static final int add_device_plugin=0x7f13005c;
  public static final int add_device_power_des_key_point=0x7f13005d;
  public static final int add_device_power_double_des=0x7f13005e;
  public static final int add_device_power_title=0x7f13005f;
  public static final int add_device_push_button=0x7f130060;
  public static final int add_device_shared=0x7f130061;
  /**
   * The same rule puts add_dif_Cloudvideo and add_dif_SDvideo (0x7f130062, 0x7f130063) ahead of
   * add_dif_alarm (0x7f130064). Capital 'C' and 'S' precede small 'a'.
   */
  public static final int add_dif_Cloudvideo=0x7f130062;
  public static final int add_dif_SDvideo=0x7f130063;
  public static final int add_dif_alarm=0x7f130064;
  public static final int add_dif_nearstream=0x7f130065;
  public static final int add_dif_stream=0x7f130066;
  public static final int add_feature_dif=0x7f130067;
  public static final int add_hotspot_pwd=0x7f130068;
  public static final int add_hotspot_ssid=0x7f130069;
  public static final int add_hotspot_suit=0x7f13006a;
  public static final int add_method_check=0x7f13006b;
  public static final int add_method_hotspot=0x7f13006c;
  public static final int add_method_wifi=0x7f13006d;
  public static final int add_new_camera=0x7f13006e;
  public static final int add_new_camera_now=0x7f13006f;
  public static final int add_new_device_b=0x7f130070;
  public static final int add_new_device_g=0x7f130071;
  public static final int add_nofind_device=0x7f130072;
  public static final int add_notsupport_hotspot=0x7f130073;
  public static final int add_other_error=0x7f130074;
  public static final int add_preset_scuess=0x7f130075;
  public static final int add_pwd=0x7f130076;
  public static final int add_pwd_remember=0x7f130077;
  public static final int add_reselect=0x7f130078;
  public static final int add_set_hotspotpwd=0x7f130079;
  public static final int add_set_pwd=0x7f13007a;
  public static final int add_sleep=0x7f13007b;
  public static final int add_sleep_plan=0x7f13007c;
  public static final int add_successfully=0x7f13007d;
  public static final int add_successfully_page_add_other_bt=0x7f13007e;
  public static final int add_successfully_page_device_list=0x7f13007f;
  public static final int add_successfully_page_homebt=0x7f130080;
  public static final int add_successfully_page_nextbt=0x7f130081;
  public static final int add_successfully_page_single_device=0x7f130082;
  public static final int add_successfully_page_title=0x7f130083;
  public static final int add_timeout=0x7f130084;
  public static final int add_way_choose=0x7f130085;
  public static final int add_wifi_suit=0x7f130086;
  public static final int address=0x7f130087;
  public static final int address1_placeholder=0x7f130088;
  public static final int address2_placeholder=0x7f130089;
  public static final int admin=0x7f13008a;
  public static final int admin_info=0x7f13008b;
  public static final int admin_sharing_in_same_country=0x7f13008c;
  public static final int admin_wakeup_camera=0x7f13008d;
  public static final int advanced_info=0x7f13008e;
  public static final int after_checking_tips=0x7f13008f;
  public static final int after_checking_tips1=0x7f130090;
  public static final int agree=0x7f130091;
  public static final int agree_and_continue=0x7f130092;
  public static final int ai_analysis=0x7f130093;
  public static final int ai_analysis_description=0x7f130094;
  public static final int ai_analysis_description1=0x7f130095;
  public static final int ai_car=0x7f130096;
  public static final int ai_filter=0x7f130097;
  public static final int ai_filter_des=0x7f130098;
  public static final int ai_filter_des2=0x7f130099;
  public static final int ai_pet=0x7f13009a;
  public static final int ai_pet_hint=0x7f13009b;
  /**
   * The three alarmDuration_options_ ids follow text order, not the numbers inside the names.
   * "10s" sorts before "15s", and both sort before "5s" because '1' is below '5'. The 5s option
   * therefore holds the highest of the three, 0x7f13009e, while 10s holds 0x7f13009c.
   */
  public static final int alarmDuration_options_10s=0x7f13009c;
  public static final int alarmDuration_options_15s=0x7f13009d;
  public static final int alarmDuration_options_5s=0x7f13009e;
  /**
   * alarm_no (0x7f13009f) comes after all three alarmDuration_ ids. At the sixth character, 'D'
   * (0x44) sorts before '_' (0x5f).
   */
  public static final int alarm_no=0x7f13009f;
  public static final int alarm_on=0x7f1300a0;
  public static final int alarm_playing=0x7f1300a1;
  public static final int alarm_setting=0x7f1300a2;
  public static final int alarm_volume=0x7f1300a3;
  public static final int alerdy_move_location=0x7f1300a4;
  public static final int alert=0x7f1300a5;
  public static final int alert_buttom=0x7f1300a6;
  public static final int alexa_auth_cancel_bt=0x7f1300a7;
  public static final int alexa_auth_cancel_failed_toast=0x7f1300a8;
  public static final int alexa_auth_cancel_pop_window_text=0x7f1300a9;
  public static final int alexa_auth_cancel_succeed_toast=0x7f1300aa;
  public static final int alexa_link=0x7f1300ab;
  public static final int alexa_link_allow=0x7f1300ac;
  public static final int alexa_link_refuse=0x7f1300ad;
  public static final int alignqr=0x7f1300ae;
  public static final int all_alerts=0x7f1300af;
  public static final int all_day_mode=0x7f1300b0;
  public static final int all_day_mode_description=0x7f1300b1;
  public static final int all_device=0x7f1300b2;
  public static final int all_screen=0x7f1300b3;
  public static final int allow=0x7f1300b4;
  public static final int allow_bluetooth_permission=0x7f1300b5;
  public static final int allow_bluetooth_permission_button=0x7f1300b6;
  public static final int allow_camera_permission=0x7f1300b7;
  public static final int allow_libary=0x7f1300b8;
  public static final int allow_location_permission=0x7f1300b9;
  public static final int allow_location_permission_for_camera=0x7f1300ba;
  public static final int allow_location_permission_get_wifi=0x7f1300bb;
  public static final int allow_location_permission_title=0x7f1300bc;
  public static final int allowa_camera_permission=0x7f1300bd;
  public static final int already_ignore=0x7f1300be;
  public static final int already_long_press=0x7f1300bf;
  public static final int already_register=0x7f1300c0;
  public static final int alter_location=0x7f1300c1;
  public static final int amazon_alexa=0x7f1300c2;
  public static final int analysis_item=0x7f1300c3;
  public static final int and=0x7f1300c4;
  public static final int andriod_storage_perm_recording=0x7f1300c5;
  public static final int android_google_payment_not_detected=0x7f1300c6;
  public static final int android_migration_statement_4=0x7f1300c7;
  public static final int android_payment_payway_ali=0x7f1300c8;
  public static final int android_payment_payway_wechat=0x7f1300c9;
  public static final int android_photos_permission=0x7f1300ca;
  public static final int android_storage_perm_download=0x7f1300cb;
  public static final int android_storage_perm_screenshot=0x7f1300cc;
  public static final int android_storage_perm_share=0x7f1300cd;
  public static final int android_storage_perm_ticket_upload=0x7f1300ce;
  public static final int android_storage_permission_enable=0x7f1300cf;
  public static final int android_storage_permission_title=0x7f1300d0;
  public static final int androidx_startup=0x7f1300d1;
  public static final int anti_flicker=0x7f1300d2;
  public static final int anti_flicker_setting=0x7f1300d3;
  public static final int anti_flicker_tips=0x7f1300d4;
  public static final int apayment_success=0x7f1300d5;
  public static final int apaymntt_fail=0x7f1300d6;
  /**
   * appInternalName, appName and appNameWithEnv (0x7f1300d7 to 0x7f1300d9) precede app_build_info
   * (0x7f1300da), because their capital fourth letters sort before '_'.
   */
  public static final int appInternalName=0x7f1300d7;
  public static final int appName=0x7f1300d8;
  public static final int appNameWithEnv=0x7f1300d9;
  public static final int app_build_info=0x7f1300da;
  public static final int app_is_update_to_date=0x7f1300db;
  public static final int app_lang_follow_system=0x7f1300dc;
  /**
   * app_name (0x7f1300dd) and appName (0x7f1300d8) are two separate constants with different
   * values. Code that holds one of these ids cannot be compared against the other.
   */
  public static final int app_name=0x7f1300dd;
  public static final int app_transfer_content=0x7f1300de;
  public static final int app_transfer_content_logout=0x7f1300df;
  public static final int app_update=0x7f1300e0;
  public static final int app_version=0x7f1300e1;
  /**
   * appbar_scrolling_view_behavior (0x7f1300e2) follows every app_ name, because at the fourth
   * character '_' sorts before 'b'.
   */
  public static final int appbar_scrolling_view_behavior=0x7f1300e2;
  public static final int apple_cancle=0x7f1300e3;
  public static final int apple_reject=0x7f1300e4;
  public static final int articles_list_fragment_error_message=0x7f1300e5;
  public static final int articles_list_fragment_no_articles_found=0x7f1300e6;
  public static final int ask_request_list_failed_request_message=0x7f1300e7;
  /**
   * Consecutive fields are not always one apart. ask_request_list_failed_request_message holds
   * 0x7f1300e7 and this field holds 0x7f1300ea. A field's position in the list therefore cannot
   * stand in for its lower half, and from here on the two differ by two.
   */
  public static final int audio_recording_instr=0x7f1300ea;
  public static final int audio_setting=0x7f1300eb;
  public static final int auto=0x7f1300ec;
  public static final int auto_ota=0x7f1300ed;
  public static final int auto_ota_content=0x7f1300ee;
  public static final int auto_ota_status_off=0x7f1300ef;
  public static final int auto_ota_status_on=0x7f1300f0;
  public static final int auto_ota_switch=0x7f1300f1;
  public static final int auto_ota_title=0x7f1300f2;
  public static final int auto_power_on_page_descr=0x7f1300f3;
  public static final int auto_power_on_page_title=0x7f1300f4;
  public static final int auto_sleep=0x7f1300f5;
  public static final int auto_sleep_prompt=0x7f1300f6;
  public static final int auto_sleep_subtext=0x7f1300f7;
  public static final int auto_switch_alexa=0x7f1300f8;
  public static final int auto_switch_google=0x7f1300f9;
  public static final int auto_video_record_desc=0x7f1300fa;
  public static final int available_2_4g_are_follows=0x7f1300fb;
  public static final int available_device=0x7f1300fc;
  public static final int available_fireware=0x7f1300fd;
  public static final int awareness_bird_fans=0x7f1300fe;
  public static final int awareness_service=0x7f1300ff;
  public static final int awareness_table_1_device=0x7f130100;
  public static final int awareness_table_2_device=0x7f130101;
  public static final int awareness_table_4_device=0x7f130102;
  public static final int awareness_table_device_number=0x7f130103;
  public static final int awareness_table_unlimited_device=0x7f130104;
  public static final int awareness_trial_expire_reminder=0x7f130105;
  public static final int awareness_trial_expire_today_reminder=0x7f130106;
  public static final int awarenessbasic=0x7f130107;
  public static final int awarenessplus=0x7f130108;
  public static final int awarenesspro=0x7f130109;
  /**
   * b_Enhancement_product_name (0x7f13010a) heads the b_ names because its capital 'E' sorts
   * before every small letter, including the 'a' of b_about_app (0x7f13010b).
   */
  public static final int b_Enhancement_product_name=0x7f13010a;
  public static final int b_about_app=0x7f13010b;
  public static final int b_account=0x7f13010c;
  public static final int b_activity_pay_card_days=0x7f13010d;
  public static final int b_add_new_device=0x7f13010e;
  public static final int b_admin_info=0x7f13010f;
  public static final int b_alarm_turn_on_btn=0x7f130110;
  public static final int b_alexa=0x7f130111;
  public static final int b_all_screen=0x7f130112;
  public static final int b_anti_flicker=0x7f130113;
  public static final int b_app_store=0x7f130114;
  public static final int b_appearance=0x7f130115;
  public static final int b_appearance_auto_btn=0x7f130116;
  public static final int b_appearance_dark=0x7f130117;
  public static final int b_appearance_light=0x7f130118;
  public static final int b_area1=0x7f130119;
  public static final int b_area2=0x7f13011a;
  public static final int b_area3=0x7f13011b;
  public static final int b_audible_alarm_desc=0x7f13011c;
  public static final int b_auto_night_vision=0x7f13011d;
  public static final int b_auto_on_after_charge=0x7f13011e;
  public static final int b_auto_on_after_charge_desc=0x7f13011f;
  public static final int b_auto_update=0x7f130120;
  public static final int b_back_today=0x7f130121;
  public static final int b_benefits_comparison=0x7f130122;
  public static final int b_black_white_mode=0x7f130123;
  public static final int b_black_white_mode_desc=0x7f130124;
  public static final int b_camera_off_low_battery=0x7f130125;
  public static final int b_camera_off_solar=0x7f130126;
  public static final int b_camera_offline=0x7f130127;
  public static final int b_cancel_anytime=0x7f130128;
  public static final int b_cannot_receive_code=0x7f130129;
  public static final int b_cannot_switch=0x7f13012a;
  public static final int b_cannot_take_screenshot=0x7f13012b;
  public static final int b_change_login_pwd_tips=0x7f13012c;
  public static final int b_change_password_tips=0x7f13012d;
  public static final int b_check_now_btn=0x7f13012e;
  public static final int b_classification=0x7f13012f;
  public static final int b_classification_desc=0x7f130130;
  public static final int b_cloud=0x7f130131;
  public static final int b_cloud_cooldown=0x7f130132;
  public static final int b_cloud_cooldown_time=0x7f130133;
  public static final int b_cloud_recording_duration_desc=0x7f130134;
  public static final int b_color_mode=0x7f130135;
  public static final int b_color_mode_desc=0x7f130136;
  public static final int b_congratulations_title=0x7f130137;
  public static final int b_country_region=0x7f130138;
  public static final int b_create_new_password=0x7f130139;
  public static final int b_da_add_btn=0x7f13013a;
  public static final int b_da_desc1=0x7f13013b;
  public static final int b_da_desc2=0x7f13013c;
  public static final int b_da_number=0x7f13013d;
  public static final int b_da_purchase_desc=0x7f13013e;
  public static final int b_delete_notice_content_4_ios=0x7f13013f;
  public static final int b_delete_notice_title_4=0x7f130140;
  public static final int b_detection_area=0x7f130141;
  public static final int b_detection_sensitivity=0x7f130142;
  public static final int b_device_is_updating=0x7f130143;
  public static final int b_device_settings=0x7f130144;
  public static final int b_device_sharing_desc=0x7f130145;
  public static final int b_device_sleep=0x7f130146;
  public static final int b_device_sleep_desc=0x7f130147;
  public static final int b_dialog_payment_title=0x7f130148;
  public static final int b_do_alarm_tips=0x7f130149;
  public static final int b_downloading=0x7f13014a;
  /**
   * b_enhancemen_basic_name (0x7f13014b) and b_enhancement_basic_name (0x7f13014e) differ by one
   * letter but are separate ids. The same holds for b_enhancemen_plus_name (0x7f13014c) and
   * b_enhancement_plus_name (0x7f130153). Each pair resolves to different numbers.
   */
  public static final int b_enhancemen_basic_name=0x7f13014b;
  public static final int b_enhancemen_plus_name=0x7f13014c;
  public static final int b_enhancement=0x7f13014d;
  public static final int b_enhancement_basic_name=0x7f13014e;
  public static final int b_enhancement_benefits1=0x7f13014f;
  public static final int b_enhancement_benefits2=0x7f130150;
  public static final int b_enhancement_benefits4=0x7f130151;
  public static final int b_enhancement_page=0x7f130152;
  public static final int b_enhancement_plus_name=0x7f130153;
  public static final int b_enter_email=0x7f130154;
  public static final int b_error_email_format=0x7f130155;
  public static final int b_error_failed_access=0x7f130156;
  public static final int b_error_no_register=0x7f130157;
  public static final int b_error_two_passwork_match=0x7f130158;
  public static final int b_error_vaild_code=0x7f130159;
  public static final int b_event=0x7f13015a;
  public static final int b_event_notification=0x7f13015b;
  public static final int b_event_number=0x7f13015c;
  public static final int b_feedback=0x7f13015d;
  public static final int b_fireware_need_update_tips=0x7f13015e;
  public static final int b_firmware_update_failed=0x7f13015f;
  public static final int b_firmware_update_popup_desc1=0x7f130160;
  public static final int b_firmware_update_popup_desc2=0x7f130161;
  public static final int b_firmware_update_popup_desc3=0x7f130162;
  public static final int b_firmware_update_popup_title=0x7f130163;
  public static final int b_firmware_update_popup_upgtade_btn=0x7f130164;
  public static final int b_firmware_updating_popup_desc=0x7f130165;
  public static final int b_flashlight_alarm=0x7f130166;
  public static final int b_flashlight_alarm_desc=0x7f130167;
  public static final int b_flicker_rate=0x7f130168;
  public static final int b_flicker_rate_desc=0x7f130169;
  public static final int b_forck_update_share=0x7f13016a;
  public static final int b_forgot_password=0x7f13016b;
  public static final int b_forgot_password_tips=0x7f13016c;
  public static final int b_free_trial_btn_long=0x7f13016d;
  public static final int b_gen2_single_plan_title=0x7f13016e;
  public static final int b_gen2_unlimited_plan_title=0x7f13016f;
  public static final int b_general_and=0x7f130170;
  public static final int b_general_cancel_btn=0x7f130171;
  public static final int b_general_close_btn=0x7f130172;
  public static final int b_general_confirm_btn=0x7f130173;
  public static final int b_general_continue_btn=0x7f130174;
  public static final int b_general_delete_btn=0x7f130175;
  public static final int b_general_done_btn=0x7f130176;
  public static final int b_general_download_btn=0x7f130177;
  public static final int b_general_edit_btn=0x7f130178;
  public static final int b_general_got_it_btn=0x7f130179;
  public static final int b_general_mark_btn=0x7f13017a;
  public static final int b_general_medium=0x7f13017b;
  public static final int b_general_ok_btn=0x7f13017c;
  public static final int b_general_reconnect_btn=0x7f13017d;
  public static final int b_general_reset_btn=0x7f13017e;
  public static final int b_general_retry_btn=0x7f13017f;
  public static final int b_general_save_btn=0x7f130180;

/**
 * String resource identifiers.
 */
  public static final int b_go_buy_plus = 0x7f130181;
  /**
   * Numbering runs on without a break past the block comment above b_go_buy_plus:
   * b_general_save_btn holds 0x7f130180, b_go_buy_plus 0x7f130181 and b_go_set 0x7f130182.
   */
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
  public static final int b_motion_detection_notification = 0x7f1301a6;
  public static final int b_motion_recording = 0x7f1301a7;
  public static final int b_motion_recording_desc1 = 0x7f1301a8;
  public static final int b_motion_recording_desc2 = 0x7f1301a9;
  public static final int b_next_step_btn = 0x7f1301aa;
  public static final int b_no_enhancement_desc = 0x7f1301ab;
  public static final int b_no_enhancement_title = 0x7f1301ac;
  public static final int b_no_purchase_history = 0x7f1301ad;
  public static final int b_non_motion = 0x7f1301ae;
  public static final int b_notification = 0x7f1301af;
  public static final int b_notification_settings = 0x7f1301b0;
  public static final int b_off_time = 0x7f1301b1;
  public static final int b_others_desc = 0x7f1301b2;
  public static final int b_package_desc = 0x7f1301b3;
  public static final int b_package_detection = 0x7f1301b4;
  public static final int b_package_notice = 0x7f1301b5;
  public static final int b_page_about_log = 0x7f1301b6;
  public static final int b_page_about_redeem_code = 0x7f1301b7;
  public static final int b_page_add_new_desc2 = 0x7f1301b8;
  public static final int b_page_alexa_desc1 = 0x7f1301b9;
  public static final int b_page_alexa_desc2 = 0x7f1301ba;
  public static final int b_page_alexa_desc3 = 0x7f1301bb;
  public static final int b_page_alexa_device = 0x7f1301bc;
  public static final int b_page_alexa_interconnect = 0x7f1301bd;
  public static final int b_page_alexa_link_failed_popup = 0x7f1301be;
  public static final int b_page_alexa_link_failed_popup_btn = 0x7f1301bf;
  public static final int b_page_alexa_linked = 0x7f1301c0;
  public static final int b_page_alexa_linking = 0x7f1301c1;
  public static final int b_page_alexa_unlink_btn = 0x7f1301c2;
  public static final int b_page_alexa_unlink_popup_desc = 0x7f1301c3;
  public static final int b_page_alexa_unlink_popup_title = 0x7f1301c4;
  public static final int b_page_auto_update_text = 0x7f1301c5;
  public static final int b_page_feedback_q3 = 0x7f1301c6;
  public static final int b_page_motion_detection_decs1 = 0x7f1301c7;
  public static final int b_page_schedule_setting_activation_date = 0x7f1301c8;
  public static final int b_page_schedule_setting_add_btn = 0x7f1301c9;
  public static final int b_page_schedule_setting_desc = 0x7f1301ca;
  public static final int b_page_schedule_setting_sleep_period = 0x7f1301cb;
  public static final int b_page_schedule_setting_start_time = 0x7f1301cc;
  public static final int b_page_schedule_setting_work_time = 0x7f1301cd;
  public static final int b_page_sharing_qr_expire = 0x7f1301ce;
  public static final int b_pay_1month_btn = 0x7f1301cf;
  public static final int b_pay_cancel_anytime = 0x7f1301d0;
  public static final int b_pay_change_plan = 0x7f1301d1;
  public static final int b_pay_device_manage = 0x7f1301d2;
  public static final int b_pay_device_not_included = 0x7f1301d3;
  public static final int b_pay_function_description = 0x7f1301d4;
  public static final int b_pay_function_description_desc = 0x7f1301d5;
  public static final int b_pay_per_month_all_cams = 0x7f1301d6;
  public static final int b_pay_per_month_per_cam = 0x7f1301d7;
  public static final int b_pay_per_year_all_cams = 0x7f1301d8;
  public static final int b_pay_per_year_per_cam = 0x7f1301d9;
  /**
   * b_pay_sccuess (0x7f1301da) and b_pay_scuess (0x7f1301db) are two distinct constants whose
   * names differ by one letter. Each is its own id.
   */
  public static final int b_pay_sccuess = 0x7f1301da;
  public static final int b_pay_scuess = 0x7f1301db;
  public static final int b_pay_support_device = 0x7f1301dc;
  public static final int b_pay_upgrade_now = 0x7f1301dd;
  public static final int b_pay_valid_device = 0x7f1301de;
  public static final int b_pay_valid_quantity = 0x7f1301df;
  public static final int b_pay_valid_until = 0x7f1301e0;
  public static final int b_payment_cloud_save = 0x7f1301e1;
  public static final int b_payment_product_already_paid = 0x7f1301e2;
  /**
   * A name that is a prefix of another sorts first, so b_person (0x7f1301e3) comes right before
   * b_person_detection (0x7f1301e4).
   */
  public static final int b_person = 0x7f1301e3;
  public static final int b_person_detection = 0x7f1301e4;
  public static final int b_pet_detection = 0x7f1301e5;
  public static final int b_photo_purchase_desc = 0x7f1301e6;
  public static final int b_please_pay_vip_first = 0x7f1301e7;
  public static final int b_power_settings = 0x7f1301e8;
  public static final int b_premium = 0x7f1301e9;
  public static final int b_price_note_free_trial = 0x7f1301ea;
  public static final int b_privacy_policy = 0x7f1301eb;
  public static final int b_purchase_record = 0x7f1301ec;
  public static final int b_read_and_agree = 0x7f1301ed;
  public static final int b_record_audio = 0x7f1301ee;
  public static final int b_record_success = 0x7f1301ef;
  public static final int b_recording_resolution = 0x7f1301f0;
  public static final int b_recording_setting = 0x7f1301f1;
  public static final int b_region_share_pop_up = 0x7f1301f2;
  public static final int b_remember_password = 0x7f1301f3;
  public static final int b_renewal_clause_key_terms = 0x7f1301f4;
  public static final int b_renewal_download_tips = 0x7f1301f5;
  public static final int b_resend_after = 0x7f1301f6;
  public static final int b_rolling_history = 0x7f1301f7;
  public static final int b_rotate_image = 0x7f1301f8;
  public static final int b_rotate_image_desc = 0x7f1301f9;
  public static final int b_sat = 0x7f1301fa;
  public static final int b_schedule_setting = 0x7f1301fb;
  public static final int b_schedule_sleep = 0x7f1301fc;
  public static final int b_schedule_sleep_desc = 0x7f1301fd;
  public static final int b_screen_record_failed = 0x7f1301fe;
  public static final int b_screen_shot_failed = 0x7f1301ff;
  public static final int b_sd_card = 0x7f130200;
  public static final int b_sd_card_format_btn = 0x7f130201;
  public static final int b_sd_card_format_popup1_desc = 0x7f130202;
  public static final int b_sd_card_format_popup_desc = 0x7f130203;
  public static final int b_sd_card_formatted_failed = 0x7f130204;
  public static final int b_sd_card_formatting = 0x7f130205;
  public static final int b_sd_card_incorrect_format = 0x7f130206;
  public static final int b_sd_card_management = 0x7f130207;
  public static final int b_sd_card_management_null = 0x7f130208;
  public static final int b_sd_card_video = 0x7f130209;
  public static final int b_sd_choose_device = 0x7f13020a;
  public static final int b_select_all_btn = 0x7f13020b;
  public static final int b_set_area = 0x7f13020c;
  public static final int b_set_password = 0x7f13020d;
  public static final int b_share_title = 0x7f13020e;
  public static final int b_share_to = 0x7f13020f;
  public static final int b_shared_da = 0x7f130210;
  public static final int b_sign_in = 0x7f130211;
  public static final int b_sign_password_again_input = 0x7f130212;
  public static final int b_sign_password_input = 0x7f130213;
  public static final int b_sign_up = 0x7f130214;
  public static final int b_sign_up_tips = 0x7f130215;
  public static final int b_sign_username_input = 0x7f130216;
  public static final int b_sleep_mode = 0x7f130217;
  public static final int b_smart_notification = 0x7f130218;
  public static final int b_smart_push_novip_des = 0x7f130219;
  public static final int b_subscribe_to_view_video = 0x7f13021a;
  public static final int b_sun = 0x7f13021b;
  public static final int b_tab_activity = 0x7f13021c;
  public static final int b_thu = 0x7f13021d;
  public static final int b_tier_name_basic = 0x7f13021e;
  public static final int b_tier_name_plus = 0x7f13021f;
  public static final int b_turned_off = 0x7f130220;
  public static final int b_tus = 0x7f130221;
  public static final int b_unmute_failed_content = 0x7f130222;
  public static final int b_unmute_failed_content_guest = 0x7f130223;
  public static final int b_unmute_failed_title = 0x7f130224;
  public static final int b_user_agreement = 0x7f130225;
  public static final int b_user_permissions = 0x7f130226;
  public static final int b_user_permissions_desc = 0x7f130227;
  public static final int b_vehicle = 0x7f130228;
  public static final int b_vehicle_approach = 0x7f130229;
  public static final int b_vehicle_detection = 0x7f13022a;
  public static final int b_vehicle_leave = 0x7f13022b;
  public static final int b_vehicle_parked = 0x7f13022c;
  public static final int b_verification_code = 0x7f13022d;
  public static final int b_verification_code_send = 0x7f13022e;
  public static final int b_video = 0x7f13022f;
  public static final int b_video_number = 0x7f130230;
  public static final int b_video_settings = 0x7f130231;
  public static final int b_view_app = 0x7f130232;
  /**
   * b_vip_Enhancement_title (0x7f130233) precedes b_vip_activity_zone_descr (0x7f130234), because
   * capital 'E' sorts before small 'a'.
   */
  public static final int b_vip_Enhancement_title = 0x7f130233;
  public static final int b_vip_activity_zone_descr = 0x7f130234;
  public static final int b_vip_activity_zone_title = 0x7f130235;
  public static final int b_vip_change_reminder = 0x7f130236;
  public static final int b_vip_cloud_free_plan = 0x7f130237;
  public static final int b_vip_cloud_storage_60_day_title = 0x7f130238;
  public static final int b_vip_cloud_storage_descr = 0x7f130239;
  public static final int b_vip_feature_cloud_storage_day_count = 0x7f13023a;
  /**
   * b_vip_feature_record_length_3min (0x7f13023b) sorts before b_vip_feature_recording_length_20s
   * (0x7f13023c). After "record", the '_' is compared with 'i', and '_' is lower.
   */
  public static final int b_vip_feature_record_length_3min = 0x7f13023b;
  public static final int b_vip_feature_recording_length_20s = 0x7f13023c;
  public static final int b_vip_profile_non_vip_card_descr = 0x7f13023d;
  public static final int b_vip_recommend_page_title = 0x7f13023e;
  public static final int b_vip_smart_push_descr = 0x7f13023f;
  public static final int b_vip_smart_push_title = 0x7f130240;
  public static final int b_vip_video_length_descr = 0x7f130241;
  public static final int b_vip_video_length_title = 0x7f130242;
  public static final int b_wed = 0x7f130243;
  public static final int b_zero_recording_gap = 0x7f130244;
  /**
   * back_door (0x7f130245) follows every b_ name. After the shared 'b', the '_' of b_ sorts before
   * the 'a' of back.
   */
  public static final int back_door = 0x7f130245;
  public static final int batter_low_upgrade = 0x7f130246;
  public static final int battery_camera = 0x7f130247;
  public static final int battery_camera_tips = 0x7f130248;
  public static final int battery_issue = 0x7f130249;
  public static final int battery_level = 0x7f13024a;
  public static final int bed_room = 0x7f13024b;
  public static final int before_offline = 0x7f13024c;
  public static final int belvedere_image_stream_unknown_app = 0x7f13024d;
  /**
   * bind_111 (0x7f13024e) is the first of the bind_ names, because the digit '1' sorts before
   * every letter and before '_'.
   */
  public static final int bind_111 = 0x7f13024e;
  public static final int bind_ap_alert_connect = 0x7f13024f;
  public static final int bind_ap_alert_descr_android = 0x7f130250;
  public static final int bind_ap_alert_descr_ios = 0x7f130251;
  public static final int bind_ap_alert_join_ios = 0x7f130252;
  public static final int bind_ap_alert_title_android = 0x7f130253;
  public static final int bind_ap_content = 0x7f130254;
  public static final int bind_ap_help_content = 0x7f130255;
  public static final int bind_ap_help_title = 0x7f130256;
  public static final int bind_ap_help_wifi_pw = 0x7f130257;
  public static final int bind_ap_no_found_ap = 0x7f130258;
  public static final int bind_ap_title = 0x7f130259;
  public static final int bind_connect_ap_page_descr = 0x7f13025a;
  public static final int bind_connect_ap_page_title = 0x7f13025b;
  public static final int bind_db_select_way_content = 0x7f13025c;
  public static final int bind_db_select_way_title = 0x7f13025d;
  public static final int bind_db_select_way_way1_bt = 0x7f13025e;
  public static final int bind_db_select_way_way1_text = 0x7f13025f;
  public static final int bind_db_select_way_way2_text = 0x7f130260;
  public static final int bind_device_b0_step0_desc = 0x7f130261;
  public static final int bind_device_delete = 0x7f130262;
  public static final int bind_device_g_step0_desc = 0x7f130263;
  public static final int bind_device_guide = 0x7f130264;
  public static final int bind_device_guide_confirm = 0x7f130265;
  public static final int bind_device_guide_confirm_window = 0x7f130266;
  public static final int bind_device_save_wifi = 0x7f130267;
  public static final int bind_device_saved = 0x7f130268;
  public static final int bind_device_scan = 0x7f130269;
  public static final int bind_device_scan_failed = 0x7f13026a;
  public static final int bind_device_scan_failed_2 = 0x7f13026b;
  public static final int bind_device_skip = 0x7f13026c;
  public static final int bind_result_scuess = 0x7f13026d;
  public static final int bind_result_scuess_check = 0x7f13026e;
  public static final int bind_step_wifi_finish = 0x7f13026f;
  /**
   * Value order and declaration order part ways in this group. bird is 0x7f130270 and bird_exist
   * is 0x7f130272, while 0x7f130271 belongs to bird_find_subcategory, which is declared further
   * down. A reader that assumes each field's value is one more than the field above it gets this
   * stretch wrong.
   */
  public static final int bird = 0x7f130270;
  public static final int bird_exist = 0x7f130272;
  public static final int bird_fans_free_plan_price = 0x7f130273;
  public static final int bird_fans_free_plan_price_finish = 0x7f130274;
  public static final int bird_fans_free_plan_title = 0x7f130275;
  public static final int bird_feedback_failed = 0x7f130276;
  public static final int bird_feedback_input_text = 0x7f130277;
  public static final int bird_feedback_mark = 0x7f130278;
  public static final int bird_feedback_success = 0x7f130279;
  public static final int bird_feedback_title = 0x7f13027a;
  /**
   * bird_find_subcategory is declared here, after bird_feedback_title, because "fe" sorts before
   * "fi". Its value, 0x7f130271, lies between bird and bird_exist. It is the only field in the
   * class whose value is lower than that of the field declared just above it.
   */
  public static final int bird_find_subcategory = 0x7f130271;
  /**
   * After the out-of-place bird_find_subcategory, the count resumes from bird_feedback_title's
   * 0x7f13027a. bird_found_days takes 0x7f13027b, and the run rises by one again to the end of the
   * class.
   */
  public static final int bird_found_days = 0x7f13027b;
  public static final int bird_found_hours = 0x7f13027c;
  public static final int bird_found_now = 0x7f13027d;
  public static final int bird_list_enter_bt = 0x7f13027e;
  public static final int bird_list_feedback_bt = 0x7f13027f;
  public static final int bird_list_percentage = 0x7f130280;
  public static final int bird_list_title = 0x7f130281;
  public static final int bird_tab = 0x7f130282;
  public static final int bird_tab_null_desc = 0x7f130283;
  public static final int bird_tab_null_title = 0x7f130284;
  public static final int bird_tab_title1 = 0x7f130285;
  public static final int bird_tab_title2 = 0x7f130286;
  public static final int bird_toast_no_record = 0x7f130287;
  public static final int bird_toast_record_expired = 0x7f130288;
  public static final int bird_unbind_feeder = 0x7f130289;
  public static final int bird_visits_time = 0x7f13028a;
  public static final int bluetooth = 0x7f13028b;
  public static final int bluetooth_permission = 0x7f13028c;
  public static final int bluetooth_system_center = 0x7f13028d;
  public static final int bluetooth_tips1 = 0x7f13028e;
  public static final int bluetooth_tips2 = 0x7f13028f;
  /**
   * bottom_sheet_behavior (0x7f130290) precedes bottomsheet_action_collapse (0x7f130291). At the
   * seventh character, '_' sorts before 's'.
   */
  public static final int bottom_sheet_behavior = 0x7f130290;
  public static final int bottomsheet_action_collapse = 0x7f130291;
  public static final int bottomsheet_action_expand = 0x7f130292;
  public static final int bottomsheet_action_expand_halfway = 0x7f130293;
  public static final int bottomsheet_drag_handle_clicked = 0x7f130294;
  public static final int bottomsheet_drag_handle_content_description = 0x7f130295;
  public static final int bt_new_device_pop = 0x7f130296;
  public static final int bt_no_found_device = 0x7f130297;
  public static final int bt_no_found_device_link = 0x7f130298;
  public static final int bt_searching_device = 0x7f130299;
  public static final int bt_select_device = 0x7f13029a;
  public static final int build_env = 0x7f13029b;
  public static final int bulb_camera = 0x7f13029c;
  public static final int bulb_camera_tips = 0x7f13029d;
  public static final int buy = 0x7f13029e;
  public static final int buy_desc = 0x7f13029f;
  public static final int calibrate_in_progress = 0x7f1302a0;
  public static final int calibrate_start = 0x7f1302a1;
  public static final int calibrate_success = 0x7f1302a2;
  public static final int calibrating_now_try_later = 0x7f1302a3;
  /**
   * The call_notification_ ids (0x7f1302a4 to 0x7f1302aa) come before the calling_ ids (from
   * 0x7f1302ab), because '_' sorts before 'i' at the fifth character.
   */
  public static final int call_notification_answer_action = 0x7f1302a4;
  public static final int call_notification_answer_video_action = 0x7f1302a5;
  public static final int call_notification_decline_action = 0x7f1302a6;
  public static final int call_notification_hang_up_action = 0x7f1302a7;
  public static final int call_notification_incoming_text = 0x7f1302a8;
  public static final int call_notification_ongoing_text = 0x7f1302a9;
  public static final int call_notification_screening_text = 0x7f1302aa;
  public static final int calling_accept_bt = 0x7f1302ab;
  public static final int calling_decline_bt = 0x7f1302ac;
  public static final int calling_mute_bt = 0x7f1302ad;
  public static final int calling_speaker_bt = 0x7f1302ae;
  public static final int cam_no_data_plan_admin_user = 0x7f1302af;
  public static final int cam_no_data_plan_shared_user = 0x7f1302b0;
  public static final int camera = 0x7f1302b1;
  public static final int camera_alarm = 0x7f1302b2;
  public static final int camera_alarm_tips = 0x7f1302b3;
  public static final int camera_alarm_white_tips = 0x7f1302b4;
  public static final int camera_deleted = 0x7f1302b5;
  /**
   * Capital suffixes sort by their own letters: camera_info_ICCID (0x7f1302b6) precedes
   * camera_info_IMEI (0x7f1302b7) since 'C' is below 'M'. Both precede camera_is_offline because
   * 'n' is below 's'.
   */
  public static final int camera_info_ICCID = 0x7f1302b6;
  public static final int camera_info_IMEI = 0x7f1302b7;
  public static final int camera_is_offline = 0x7f1302b8;
  public static final int camera_line_busy = 0x7f1302b9;
  public static final int camera_location = 0x7f1302ba;
  public static final int camera_not_activated = 0x7f1302bb;
  public static final int camera_not_activated_short = 0x7f1302bc;
  public static final int camera_off = 0x7f1302bd;
  /**
   * camera_off_low_battery (0x7f1302be) and b_camera_off_low_battery (0x7f130125) are separate
   * ids, as are camera_off_solar and b_camera_off_solar. A name with the b_ prefix never shares a
   * value with its unprefixed twin.
   */
  public static final int camera_off_low_battery = 0x7f1302be;
  public static final int camera_off_solar = 0x7f1302bf;
  public static final int camera_offline_desc = 0x7f1302c0;
  public static final int camera_offline_official_SIM_desc = 0x7f1302c1;
  public static final int camera_offline_third_party_SIM_desc = 0x7f1302c2;
  public static final int camera_permission = 0x7f1302c3;
  public static final int camera_permission_tips = 0x7f1302c4;
  public static final int camera_poor_network = 0x7f1302c5;
  public static final int camera_poor_network_short = 0x7f1302c6;
  public static final int camera_serial_number = 0x7f1302c7;
  public static final int camera_sleep = 0x7f1302c8;
  public static final int camera_sleep_open = 0x7f1302c9;
  public static final int camera_wake_up = 0x7f1302ca;
  public static final int camera_white_tips = 0x7f1302cb;
  public static final int camera_will_not_record = 0x7f1302cc;
  public static final int can_move_this_location = 0x7f1302cd;
  public static final int can_not_find_camera_qr_code = 0x7f1302ce;
  public static final int can_not_find_qr_code = 0x7f1302cf;
  public static final int can_not_find_reset = 0x7f1302d0;
  public static final int can_not_get_ssid = 0x7f1302d1;
  public static final int can_not_get_ssid_short = 0x7f1302d2;
  public static final int can_not_power_up = 0x7f1302d3;
  public static final int cancel = 0x7f1302d4;
  /**
   * cancel_anytime (0x7f1302d5), b_cancel_anytime (0x7f130128) and b_pay_cancel_anytime
   * (0x7f1301d0) are three distinct constants. Likewise, cannot_receive_code, cannot_switch and
   * cannot_take_screenshot each differ from their b_ counterparts (0x7f130129, 0x7f13012a,
   * 0x7f13012b).
   */
  public static final int cancel_anytime = 0x7f1302d5;
  public static final int cannot_receive_code = 0x7f1302d6;
  public static final int cannot_receive_code_reason1 = 0x7f1302d7;
  public static final int cannot_receive_code_reason2 = 0x7f1302d8;
  public static final int cannot_receive_code_reason3 = 0x7f1302d9;
  public static final int cannot_receive_code_reason4 = 0x7f1302da;
  public static final int cannot_receive_code_reason5 = 0x7f1302db;
  public static final int cannot_receive_code_reason6 = 0x7f1302dc;
  /**
   * cannot_receive_code_reason_bold1 (0x7f1302dd) follows cannot_receive_code_reason6
   * (0x7f1302dc). After "reason", the digit '6' sorts before '_'.
   */
  public static final int cannot_receive_code_reason_bold1 = 0x7f1302dd;
  public static final int cannot_receive_code_reason_bold2 = 0x7f1302de;
  public static final int cannot_switch = 0x7f1302df;
  public static final int cannot_take_screenshot = 0x7f1302e0;
  public static final int car_reid_describ = 0x7f1302e1;
  public static final int categories_list_fragment_error_message = 0x7f1302e2;
  public static final int change = 0x7f1302e3;
  public static final int change_binding_email = 0x7f1302e4;
  public static final int change_binding_phone = 0x7f1302e5;
  public static final int change_email = 0x7f1302e6;
  public static final int change_net_device_power_des = 0x7f1302e7;
  public static final int change_net_device_power_des_key_point = 0x7f1302e8;
  public static final int change_not_save = 0x7f1302e9;
  public static final int change_notification = 0x7f1302ea;
  public static final int change_password = 0x7f1302eb;
  public static final int change_password_failed = 0x7f1302ec;
  public static final int change_password_success = 0x7f1302ed;
  public static final int change_password_tips = 0x7f1302ee;
  public static final int change_phone = 0x7f1302ef;
  public static final int change_plan_block_alert_title = 0x7f1302f0;
  public static final int change_plan_block_descr = 0x7f1302f1;
  /**
   * change_statement_2 (0x7f1302f3) precedes change_statement_2_email (0x7f1302f4) because a
   * shorter prefix sorts first. change_statement_5 (0x7f1302f5) comes after both, since '5' is
   * above '2'.
   */
  public static final int change_statement_1 = 0x7f1302f2;
  public static final int change_statement_2 = 0x7f1302f3;
  public static final int change_statement_2_email = 0x7f1302f4;
  public static final int change_statement_5 = 0x7f1302f5;
  public static final int change_vehicle_name = 0x7f1302f6;
  public static final int change_voice = 0x7f1302f7;
  public static final int change_voice_girl = 0x7f1302f8;
  public static final int change_voice_man = 0x7f1302f9;
  public static final int change_voice_monster = 0x7f1302fa;
  /**
   * Highest id in the class. The lower half is 0x02fb, which is 763, and the decimal value is
   * 2131952379. Across 762 fields, the values 0 through 763 with two steps skipped give every
   * field its own number.
   */
  public static final int change_voice_normal = 0x7f1302fb;
}
