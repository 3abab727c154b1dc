/*
 * Defines 836 integer constants, each a distinct resource ID that code can refer to by name
 * instead of by its hex value. The fields form two runs: common_service through
 * forgot_password_btn, with values from 0x7f13035d to 0x7f1304ff, and mtn_desc through
 * pull_to_refresh_refreshing_label, with values from 0x7f1206cc to 0x7f120871. Within each run the
 * names are sorted by character code, and each value is larger than the one above it. There are no
 * methods and no mutable state, and every field is a compile-time constant.
 */
package com.a4x.flutter_boost_channel_plugin;

/**
 * String resource IDs.
 */
public final class R$string {
  /**
   * common_service holds the lowest value of the first run, 0x7f13035d. The values below it count
   * up by one per field: common_signin_button_text is 0x7f13035e and
   * common_signin_button_text_long is 0x7f13035f.
   */
  public static final int common_service = 0x7f13035d;
  /**
   * Each field here is a static final int with a constant initializer, so Java copies the number
   * into any class that reads it when that class is compiled. Changing a value here has no effect
   * on such a class until it is compiled again. Because these are constant expressions, they can
   * also serve as case labels in a switch.
   */
  public static final int common_signin_button_text = 0x7f13035e;
  public static final int common_signin_button_text_long = 0x7f13035f;
  /**
   * config_night_mode sorts after common_signin_button_text_long because 'f' in "conf" follows 'm'
   * in "comm". Its value 0x7f130360 carries from 0x...35f to 0x...360 and keeps the count going.
   */
  public static final int config_night_mode = 0x7f130360;
  /**
   * confirm, with no suffix, comes before confirm_camera_on because a name that is a prefix of a
   * longer name sorts first. Its value 0x7f130361 is one above config_night_mode.
   */
  public static final int confirm = 0x7f130361;
  public static final int confirm_camera_on = 0x7f130362;
  public static final int confirm_model_number = 0x7f130363;
  public static final int confirm_new_password = 0x7f130364;
  public static final int confirm_open = 0x7f130365;
  public static final int confirm_password = 0x7f130366;
  public static final int confirm_scan_state = 0x7f130367;
  public static final int confirm_scan_state_directions = 0x7f130368;
  public static final int confirm_scanning_sound = 0x7f130369;
  public static final int confirm_scanning_sound_window = 0x7f13036a;
  public static final int confirm_speaker_1 = 0x7f13036b;
  public static final int confirm_speaker_2 = 0x7f13036c;
  public static final int confirm_speaker_open = 0x7f13036d;
  public static final int congratulation_add_camera = 0x7f13036e;
  /**
   * The connect_4G_failed_ names come before the connect_5 names because the digit '4' sorts
   * before '5'. The ten connect_4G_failed_ fields take 0x7f13036f through 0x7f130378.
   */
  public static final int connect_4G_failed_cannot_connect_to_network_title = 0x7f13036f;
  public static final int connect_4G_failed_cannot_recharge_popup_ok_btn = 0x7f130370;
  public static final int connect_4G_failed_cannot_recharge_popup_title = 0x7f130371;
  public static final int connect_4G_failed_mobile_data_recharge_btn = 0x7f130372;
  public static final int connect_4G_failed_need_more_help_btn = 0x7f130373;
  public static final int connect_4G_failed_no_SIM_card_desc = 0x7f130374;
  public static final int connect_4G_failed_no_SIM_card_title = 0x7f130375;
  public static final int connect_4G_failed_retry_btn = 0x7f130376;
  public static final int connect_4G_failed_weak_cellular_signal_desc = 0x7f130377;
  public static final int connect_4G_failed_weak_cellular_signal_title = 0x7f130378;
  /**
   * connect_5GHz_error_ap_3 and connect_5ghz_wifi_tips differ only in letter case, yet they are
   * separate fields. Uppercase 'G' (0x47) sorts before lowercase 'g' (0x67), which puts them at
   * 0x7f130379 and 0x7f13037a in that order. Java identifiers are case-sensitive, so a reference
   * must match the case exactly.
   */
  public static final int connect_5GHz_error_ap_3 = 0x7f130379;
  public static final int connect_5ghz_wifi_tips = 0x7f13037a;
  public static final int connect_error_ap_1 = 0x7f13037b;
  public static final int connect_error_ap_2 = 0x7f13037c;
  public static final int connect_error_ap_3 = 0x7f13037d;
  public static final int connect_error_ap_4 = 0x7f13037e;
  public static final int connect_error_failed_1 = 0x7f13037f;
  public static final int connect_error_failed_2 = 0x7f130380;
  public static final int connect_error_failed_3 = 0x7f130381;
  /**
   * connect_error_ip is 0x7f130382 and connect_error_ip_1 is 0x7f130383. The bare name sorts first
   * because it is a prefix of the suffixed one.
   */
  public static final int connect_error_ip = 0x7f130382;
  public static final int connect_error_ip_1 = 0x7f130383;
  public static final int connect_error_method = 0x7f130384;
  public static final int connect_error_no_sim_card = 0x7f130385;
  public static final int connect_error_no_voice = 0x7f130386;
  public static final int connect_error_other = 0x7f130387;
  public static final int connect_error_password_1 = 0x7f130388;
  public static final int connect_error_sim_card_no_internet = 0x7f130389;
  public static final int connect_error_sim_card_weak_signal = 0x7f13038a;
  public static final int connect_error_unsupport_ethernet = 0x7f13038b;
  public static final int connect_error_unsupport_wifi = 0x7f13038c;
  public static final int connect_error_wifi = 0x7f13038d;
  public static final int connect_error_wifi_net = 0x7f13038e;
  public static final int connect_failed_cannot_load_live_feed_desc1 = 0x7f13038f;
  public static final int connect_failed_cannot_load_live_feed_desc2 = 0x7f130390;
  public static final int connect_failed_cannot_load_live_feed_title = 0x7f130391;
  public static final int connect_failed_contact_customer_service_btn = 0x7f130392;
  public static final int connect_failed_sim_card_cannot_connect_APN_settings_btn = 0x7f130393;
  public static final int connect_failed_sim_card_cannot_connect_internet_desc1 = 0x7f130394;
  public static final int connect_failed_sim_card_cannot_connect_internet_desc2 = 0x7f130395;
  public static final int connect_failed_sim_card_cannot_connect_internet_desc3 = 0x7f130396;
  public static final int connect_failed_sim_card_expired_title = 0x7f130397;
  public static final int connect_failed_sim_card_suspended_desc1 = 0x7f130398;
  public static final int connect_failed_sim_card_suspended_title = 0x7f130399;
  public static final int connect_find_device = 0x7f13039a;
  public static final int connect_heard_failed = 0x7f13039b;
  public static final int connect_initialize = 0x7f13039c;
  public static final int connect_no_wifi = 0x7f13039d;
  public static final int connect_register = 0x7f13039e;
  public static final int connect_securelink = 0x7f13039f;
  public static final int connect_server = 0x7f1303a0;
  public static final int connect_sever_timeout = 0x7f1303a1;
  public static final int connect_success = 0x7f1303a2;
  public static final int connect_to_wifi = 0x7f1303a3;
  public static final int connect_wifi = 0x7f1303a4;
  public static final int connect_wifi2 = 0x7f1303a5;
  public static final int connect_wifi_no_voice_error = 0x7f1303a6;
  public static final int connect_wifi_tips = 0x7f1303a7;
  public static final int connect_wifi_unkonw_error = 0x7f1303a8;
  /**
   * connecting (0x7f1303a9) comes after every connect_ name because 'i' follows '_' in character
   * order. The 58 connect_ fields therefore span 0x7f13036f to 0x7f1303a8 with no break: 0x3a8 -
   * 0x36f = 57, plus one.
   */
  public static final int connecting = 0x7f1303a9;
  public static final int connection_failed = 0x7f1303aa;
  public static final int connection_mode = 0x7f1303ab;
  public static final int contact_admin_set_az = 0x7f1303ac;
  public static final int contact_fragment_title = 0x7f1303ad;
  public static final int continue_btn_free_trial_note = 0x7f1303ae;
  public static final int continue_without_a_plan = 0x7f1303af;
  public static final int continue_without_subscription = 0x7f1303b0;
  public static final int control_bar = 0x7f1303b1;
  /**
   * The cool_down_time_interval_time_ suffixes are compared as text, not as numbers. That gives
   * the order 10, 180, 30, 300, 60 for the values 0x7f1303b2 through 0x7f1303b6. Code that needs
   * the numeric order of the intervals cannot take it from the ID order.
   */
  public static final int cool_down_time_interval_time_10 = 0x7f1303b2;
  public static final int cool_down_time_interval_time_180 = 0x7f1303b3;
  public static final int cool_down_time_interval_time_30 = 0x7f1303b4;
  public static final int cool_down_time_interval_time_300 = 0x7f1303b5;
  public static final int cool_down_time_interval_time_60 = 0x7f1303b6;
  public static final int copy = 0x7f1303b7;
  public static final int copyright = 0x7f1303b8;
  public static final int copyright_android = 0x7f1303b9;
  public static final int countlyKey = 0x7f1303ba;
  public static final int countlyServer = 0x7f1303bb;
  public static final int country = 0x7f1303bc;
  public static final int country_region = 0x7f1303bd;
  public static final int coupon = 0x7f1303be;
  public static final int coupon_expire = 0x7f1303bf;
  public static final int coupon_used = 0x7f1303c0;
  public static final int create_location = 0x7f1303c1;
  public static final int create_new_password = 0x7f1303c2;
  public static final int create_your_account = 0x7f1303c3;
  /**
   * crying_detection (0x7f1303c4) is followed by its _high, _low, _mid and _on variants in
   * alphabetical order, not by level. The IDs 0x7f1303c5 to 0x7f1303c8 therefore say nothing about
   * which sensitivity is greater.
   */
  public static final int crying_detection = 0x7f1303c4;
  public static final int crying_detection_high = 0x7f1303c5;
  public static final int crying_detection_low = 0x7f1303c6;
  public static final int crying_detection_mid = 0x7f1303c7;
  public static final int crying_detection_on = 0x7f1303c8;
  public static final int crying_tag = 0x7f1303c9;
  public static final int current_location = 0x7f1303ca;
  public static final int currently_spt = 0x7f1303cb;
  public static final int data_acquisition_failed = 0x7f1303cc;
  public static final int data_plan_4g_pic_text = 0x7f1303cd;
  public static final int data_plan_4g_title = 0x7f1303ce;
  public static final int data_usage_4g_tip = 0x7f1303cf;
  /**
   * day is 0x7f1303d0 and is followed by day_and_night_auto_mode (0x7f1303d1), then by its
   * _description (0x7f1303d2). Each name sits directly before the longer names that extend it.
   */
  public static final int day = 0x7f1303d0;
  public static final int day_and_night_auto_mode = 0x7f1303d1;
  public static final int day_and_night_auto_mode_description = 0x7f1303d2;
  public static final int default_common = 0x7f1303d3;
  public static final int default_device_name = 0x7f1303d4;
  public static final int default_filedownloader_notification_content = 0x7f1303d5;
  public static final int default_filedownloader_notification_title = 0x7f1303d6;
  /**
   * delete is 0x7f1303d8, two above default_filedownloader_notification_title at 0x7f1303d6. No
   * field here has the value 0x7f1303d7. Deriving one ID from another by adding an offset across
   * this point gives a number that belongs to no field.
   */
  public static final int delete = 0x7f1303d8;
  public static final int delete_account = 0x7f1303d9;
  public static final int delete_account_failed = 0x7f1303da;
  public static final int delete_location_desc = 0x7f1303db;
  public static final int delete_notice_content_0 = 0x7f1303dc;
  public static final int delete_notice_content_1 = 0x7f1303dd;
  public static final int delete_notice_content_2 = 0x7f1303de;
  public static final int delete_notice_content_3 = 0x7f1303df;
  /**
   * delete_notice_content_ has plain indices 0 through 3 only. Index 4 appears solely as 4_ios
   * (0x7f1303e0) and 4_ios_link (0x7f1303e1). Code that builds the content name from a number must
   * treat 4 separately.
   */
  public static final int delete_notice_content_4_ios = 0x7f1303e0;
  public static final int delete_notice_content_4_ios_link = 0x7f1303e1;
  /**
   * delete_notice_title_0 through _4 are five consecutive values, 0x7f1303e2 to 0x7f1303e6. For
   * the values shown, title N equals delete_notice_title_0 plus N; for example, N = 3 gives
   * 0x7f1303e5. This holds only because no other name sorts between them.
   */
  public static final int delete_notice_title_0 = 0x7f1303e2;
  public static final int delete_notice_title_1 = 0x7f1303e3;
  public static final int delete_notice_title_2 = 0x7f1303e4;
  public static final int delete_notice_title_3 = 0x7f1303e5;
  public static final int delete_notice_title_4 = 0x7f1303e6;
  public static final int delete_one_dialog_message = 0x7f1303e7;
  public static final int delete_photo = 0x7f1303e8;
  public static final int delete_photo_title = 0x7f1303e9;
  public static final int delete_photos = 0x7f1303ea;
  public static final int delete_sleep_time = 0x7f1303eb;
  public static final int delete_success = 0x7f1303ec;
  public static final int delete_this_location = 0x7f1303ed;
  public static final int delete_vehicle = 0x7f1303ee;
  public static final int delete_vehicles = 0x7f1303ef;
  public static final int delete_wifi = 0x7f1303f0;
  public static final int deleted_successfully = 0x7f1303f1;
  public static final int deselect_all = 0x7f1303f2;
  public static final int detail_location = 0x7f1303f3;
  /**
   * The seven detection_ fields run from 0x7f1303f4 to 0x7f1303fa. detection_parcel and
   * detection_parcel_desc are adjacent, at 0x7f1303f5 and 0x7f1303f6, because the _desc form only
   * extends the shorter name.
   */
  public static final int detection_area = 0x7f1303f4;
  public static final int detection_parcel = 0x7f1303f5;
  public static final int detection_parcel_desc = 0x7f1303f6;
  public static final int detection_pedestrian = 0x7f1303f7;
  public static final int detection_preference = 0x7f1303f8;
  public static final int detection_preference_subtext = 0x7f1303f9;
  public static final int detection_sensitivity = 0x7f1303fa;
  /**
   * The 56 device_ fields, from device_already_bind_by_other to device_update_scuess, take
   * 0x7f1303fb through 0x7f130432 with no break: 0x432 - 0x3fb = 55, plus one.
   */
  public static final int device_already_bind_by_other = 0x7f1303fb;
  public static final int device_auth_limitation = 0x7f1303fc;
  public static final int device_b0_default_name = 0x7f1303fd;
  public static final int device_bind_heared_common_voice = 0x7f1303fe;
  public static final int device_default_name = 0x7f1303ff;
  public static final int device_g0_default_name = 0x7f130400;
  public static final int device_info = 0x7f130401;
  public static final int device_info_4g_iccid = 0x7f130402;
  public static final int device_info_4g_imei = 0x7f130403;
  public static final int device_installing = 0x7f130404;
  public static final int device_ip = 0x7f130405;
  public static final int device_is_updating = 0x7f130406;
  public static final int device_k0_default_name = 0x7f130407;
  public static final int device_language = 0x7f130408;
  /**
   * The nine device_language_ fields run from 0x7f130409 to 0x7f130411. Their suffixes are ordered
   * by letter: cn, en, es, fr, ge, it, ja, pt, ru.
   */
  public static final int device_language_cn = 0x7f130409;
  public static final int device_language_en = 0x7f13040a;
  public static final int device_language_es = 0x7f13040b;
  public static final int device_language_fr = 0x7f13040c;
  public static final int device_language_ge = 0x7f13040d;
  public static final int device_language_it = 0x7f13040e;
  public static final int device_language_ja = 0x7f13040f;
  public static final int device_language_pt = 0x7f130410;
  public static final int device_language_ru = 0x7f130411;
  public static final int device_management_network_connection_type = 0x7f130412;
  public static final int device_manager = 0x7f130413;
  public static final int device_name = 0x7f130414;
  public static final int device_name_invalid_tips = 0x7f130415;
  public static final int device_no_access = 0x7f130416;
  public static final int device_no_replied = 0x7f130417;
  public static final int device_not_bound = 0x7f130418;
  public static final int device_offline = 0x7f130419;
  public static final int device_other_device = 0x7f13041a;
  public static final int device_plan_manage = 0x7f13041b;
  public static final int device_plan_manage_drag = 0x7f13041c;
  public static final int device_plan_manage_full_toast = 0x7f13041d;
  public static final int device_plan_manage_no_device = 0x7f13041e;
  public static final int device_plan_manage_not_support = 0x7f13041f;
  public static final int device_plan_manage_unsaved_pop_window_text = 0x7f130420;
  public static final int device_quantity = 0x7f130421;
  public static final int device_restarted_update = 0x7f130422;
  public static final int device_s0_default_name = 0x7f130423;
  public static final int device_selection_reminder_descr = 0x7f130424;
  public static final int device_selection_reminder_title = 0x7f130425;
  public static final int device_setting_4g_signal_strength = 0x7f130426;
  public static final int device_setting_4g_signal_strength_weak_desc = 0x7f130427;
  public static final int device_setting_4g_tap_to_subscribe = 0x7f130428;
  public static final int device_settings = 0x7f130429;
  public static final int device_settings_floodlight_btn = 0x7f13042a;
  public static final int device_settings_no_4g_plan_reminder = 0x7f13042b;
  public static final int device_state = 0x7f13042c;
  public static final int device_state_ios = 0x7f13042d;
  /**
   * device_type_camera, device_type_doorbell and device_type_unknown are 0x7f13042e, 0x7f13042f
   * and 0x7f130430. The last comes after the other two only because 'u' sorts after 'c' and 'd'.
   */
  public static final int device_type_camera = 0x7f13042e;
  public static final int device_type_doorbell = 0x7f13042f;
  public static final int device_type_unknown = 0x7f130430;
  public static final int device_unactivated = 0x7f130431;
  public static final int device_update_scuess = 0x7f130432;
  /**
   * The four diagnose_progress_ fields, 0x7f130433 to 0x7f130436, are ordered by text:
   * connect_device_failed, connect_success, connect_to_4g, diagnosing. Their order reflects
   * spelling, not any sequence of steps.
   */
  public static final int diagnose_progress_connect_device_failed_title = 0x7f130433;
  public static final int diagnose_progress_connect_success_title = 0x7f130434;
  public static final int diagnose_progress_connect_to_4g_title = 0x7f130435;
  public static final int diagnose_progress_diagnosing_title = 0x7f130436;
  /**
   * The ten dialog_ fields group by their second word: message, then payment, then title. They
   * span 0x7f130437 to 0x7f130440.
   */
  public static final int dialog_message_cancel_share = 0x7f130437;
  public static final int dialog_message_del_multi_with_guest = 0x7f130438;
  public static final int dialog_message_del_multi_without_guest = 0x7f130439;
  public static final int dialog_payment_cloud_content = 0x7f13043a;
  public static final int dialog_payment_ling_content = 0x7f13043b;
  public static final int dialog_payment_ling_title = 0x7f13043c;
  public static final int dialog_payment_title = 0x7f13043d;
  public static final int dialog_payment_zone_content = 0x7f13043e;
  public static final int dialog_title_del_multi = 0x7f13043f;
  public static final int dialog_title_del_one = 0x7f130440;
  public static final int did_not_hear_scanning_sound = 0x7f130441;
  public static final int ding_dong = 0x7f130442;
  public static final int disable = 0x7f130443;
  public static final int disagree = 0x7f130444;
  public static final int distance = 0x7f130445;
  public static final int district_country = 0x7f130446;
  public static final int do_alarm_tips = 0x7f130447;
  /**
   * do_not_disturb is 0x7f130448. The _15min variants (0x7f130449 and 0x7f13044a) come before
   * _describ (0x7f13044b) because digits sort before letters.
   */
  public static final int do_not_disturb = 0x7f130448;
  public static final int do_not_disturb_15min = 0x7f130449;
  public static final int do_not_disturb_15min_describ = 0x7f13044a;
  public static final int do_not_disturb_describ = 0x7f13044b;
  public static final int do_not_update = 0x7f13044c;
  public static final int done = 0x7f13044d;
  public static final int dont_say_green_light = 0x7f13044e;
  /**
   * doorBellRing_options_1 to _3 (0x7f13044f to 0x7f130451) come before
   * doorbellPressNotifyType_options_ because uppercase 'B' (0x42) sorts before lowercase 'b'
   * (0x62). doorbellPressNotifyType_ in turn precedes doorbell_call because 'P' (0x50) sorts
   * before '_' (0x5f).
   */
  public static final int doorBellRing_options_1 = 0x7f13044f;
  public static final int doorBellRing_options_2 = 0x7f130450;
  public static final int doorBellRing_options_3 = 0x7f130451;
  public static final int doorbellPressNotifyType_options_phone = 0x7f130452;
  public static final int doorbellPressNotifyType_options_push = 0x7f130453;
  public static final int doorbell_call = 0x7f130454;
  public static final int doorbell_notification_mode = 0x7f130455;
  public static final int doorbell_notification_switch = 0x7f130456;
  /**
   * The eight double_click_ fields take 0x7f130457 through 0x7f13045e. double_click_power_key,
   * _key_2, _key_reset and _key_reset_next each follow the shorter name they extend.
   */
  public static final int double_click_exit = 0x7f130457;
  public static final int double_click_power = 0x7f130458;
  public static final int double_click_power_button = 0x7f130459;
  public static final int double_click_power_directions = 0x7f13045a;
  public static final int double_click_power_key = 0x7f13045b;
  public static final int double_click_power_key_2 = 0x7f13045c;
  public static final int double_click_power_key_reset = 0x7f13045d;
  public static final int double_click_power_key_reset_next = 0x7f13045e;
  public static final int download = 0x7f13045f;
  public static final int download_done = 0x7f130460;
  public static final int download_error = 0x7f130461;
  public static final int download_faild_and_try = 0x7f130462;
  public static final int download_position = 0x7f130463;
  /**
   * The dp_live_revolution_ suffixes compare as text, so 1280_720, 1920_1080, 2048_1536, 2304_1296
   * and 2560_1440 all come before the two names starting with 640. The seven values run from
   * 0x7f130464 to 0x7f13046a.
   */
  public static final int dp_live_revolution_1280_720 = 0x7f130464;
  public static final int dp_live_revolution_1920_1080 = 0x7f130465;
  public static final int dp_live_revolution_2048_1536 = 0x7f130466;
  public static final int dp_live_revolution_2304_1296 = 0x7f130467;
  public static final int dp_live_revolution_2560_1440 = 0x7f130468;
  public static final int dp_live_revolution_640_360 = 0x7f130469;
  public static final int dp_live_revolution_640_480 = 0x7f13046a;
  /**
   * The dp_record_revolution_ fields repeat the same seven suffixes in the same order, from
   * 0x7f13046b to 0x7f130471. Each record ID is the live ID with the same suffix plus 7; for
   * 1280_720, 0x7f130464 + 7 = 0x7f13046b.
   */
  public static final int dp_record_revolution_1280_720 = 0x7f13046b;
  public static final int dp_record_revolution_1920_1080 = 0x7f13046c;
  public static final int dp_record_revolution_2048_1536 = 0x7f13046d;
  public static final int dp_record_revolution_2304_1296 = 0x7f13046e;
  public static final int dp_record_revolution_2560_1440 = 0x7f13046f;
  public static final int dp_record_revolution_640_360 = 0x7f130470;
  public static final int dp_record_revolution_640_480 = 0x7f130471;
  public static final int drop_out = 0x7f130472;
  public static final int duration_alarm = 0x7f130473;
  public static final int edit = 0x7f130474;
  public static final int edit2 = 0x7f130475;
  /**
   * The eight email fields, email through email_unregister_tips, take 0x7f130476 to 0x7f13047d.
   * email_or_phone_number comes before email_phone_number_invalid_tips because 'o' sorts before
   * 'p'.
   */
  public static final int email = 0x7f130476;
  public static final int email_bind_success = 0x7f130477;
  public static final int email_change_success = 0x7f130478;
  public static final int email_exists = 0x7f130479;
  public static final int email_invalid_tips = 0x7f13047a;
  public static final int email_or_phone_number = 0x7f13047b;
  public static final int email_phone_number_invalid_tips = 0x7f13047c;
  public static final int email_unregister_tips = 0x7f13047d;
  public static final int enable_nearby_devices_perm = 0x7f13047e;
  public static final int enabled = 0x7f13047f;
  public static final int end_do_not_disturb = 0x7f130480;
  public static final int enewal_clause_key_terms_kb = 0x7f130481;
  public static final int enhancement_trial_expire_reminder = 0x7f130482;
  public static final int enter_coupon = 0x7f130483;
  public static final int enter_device_name = 0x7f130484;
  public static final int enter_password = 0x7f130485;
  public static final int enter_pwd_tips_for_del_account = 0x7f130486;
  /**
   * error_2002 and error_2002_short come before error_3011 through error_3013. Because digits sort
   * before letters, every numbered error_ field precedes error_a11y_label at 0x7f13048c.
   */
  public static final int error_2002 = 0x7f130487;
  public static final int error_2002_short = 0x7f130488;
  public static final int error_3011 = 0x7f130489;
  public static final int error_3012 = 0x7f13048a;
  public static final int error_3013 = 0x7f13048b;
  public static final int error_a11y_label = 0x7f13048c;
  public static final int error_email_format = 0x7f13048d;
  public static final int error_icon_content_description = 0x7f13048e;
  public static final int error_load_data_failed = 0x7f13048f;
  public static final int error_message = 0x7f130490;
  public static final int error_msg_invalid_email = 0x7f130491;
  public static final int error_msg_invalid_message = 0x7f130492;
  public static final int error_msg_invalid_name = 0x7f130493;
  public static final int error_no_net = 0x7f130494;
  public static final int error_no_register = 0x7f130495;
  public static final int error_phone_email_format = 0x7f130496;
  public static final int error_two_passwork_match = 0x7f130497;
  public static final int error_unknown = 0x7f130498;
  public static final int error_vaild_code = 0x7f130499;
  /**
   * ethernet_internet_failed_ has four suffixes, check_box, confirm_window, content and title, at
   * 0x7f13049a to 0x7f13049d. ethernet_wire_connect_ uses the same four suffixes in the same
   * order, six values higher: 0x7f13049a + 6 = 0x7f1304a0.
   */
  public static final int ethernet_internet_failed_check_box = 0x7f13049a;
  public static final int ethernet_internet_failed_confirm_window = 0x7f13049b;
  public static final int ethernet_internet_failed_content = 0x7f13049c;
  public static final int ethernet_internet_failed_title = 0x7f13049d;
  public static final int ethernet_ip_failed_title = 0x7f13049e;
  public static final int ethernet_mac_address = 0x7f13049f;
  public static final int ethernet_wire_connect_check_box = 0x7f1304a0;
  public static final int ethernet_wire_connect_confirm_window = 0x7f1304a1;
  public static final int ethernet_wire_connect_content = 0x7f1304a2;
  public static final int ethernet_wire_connect_title = 0x7f1304a3;
  /**
   * event_list (0x7f1304a4) comes before every event_summary_ field because 'l' sorts before 's'.
   */
  public static final int event_list = 0x7f1304a4;
  public static final int event_summary_entry_summary_day = 0x7f1304a5;
  public static final int event_summary_entry_summary_hour = 0x7f1304a6;
  /**
   * Among the event_summary_entry_text_ suffixes, default falls between d and e because it starts
   * with d and is longer. That places it at 0x7f1304ab, between 0x7f1304aa and 0x7f1304ac.
   */
  public static final int event_summary_entry_text_a = 0x7f1304a7;
  public static final int event_summary_entry_text_b = 0x7f1304a8;
  public static final int event_summary_entry_text_c = 0x7f1304a9;
  public static final int event_summary_entry_text_d = 0x7f1304aa;
  public static final int event_summary_entry_text_default = 0x7f1304ab;
  public static final int event_summary_entry_text_e = 0x7f1304ac;
  public static final int event_summary_feature_descr = 0x7f1304ad;
  public static final int event_summary_notice_close = 0x7f1304ae;
  public static final int event_summary_notice_effect = 0x7f1304af;
  public static final int event_summary_setting = 0x7f1304b0;
  /**
   * events_summary_feature_title (0x7f1304b1) follows every event_summary_ field because 's'
   * (0x73) sorts after '_' (0x5f).
   */
  public static final int events_summary_feature_title = 0x7f1304b1;
  public static final int expand_button_title = 0x7f1304b2;
  public static final int expired_code = 0x7f1304b3;
  public static final int expired_notification = 0x7f1304b4;
  public static final int expiry_date = 0x7f1304b5;
  public static final int explore = 0x7f1304b6;
  public static final int exposed_dropdown_menu_content_description = 0x7f1304b7;
  public static final int fab_transformation_scrim_behavior = 0x7f1304b8;
  public static final int fab_transformation_sheet_behavior = 0x7f1304b9;
  public static final int faied_get_sdvideo = 0x7f1304ba;
  public static final int failed_get_infomation = 0x7f1304bb;
  public static final int failed_information = 0x7f1304bc;
  public static final int failed_restore = 0x7f1304bd;
  public static final int failed_to_add_location = 0x7f1304be;
  public static final int failed_to_delete_and_try = 0x7f1304bf;
  public static final int failed_to_get_information_and_try = 0x7f1304c0;
  public static final int familiar_vehicle = 0x7f1304c1;
  public static final int familiar_vehicle_tips = 0x7f1304c2;
  /**
   * feature_bird_description is 0x7f1304c4, two above familiar_vehicle_tips at 0x7f1304c2. No
   * field here has the value 0x7f1304c3.
   */
  public static final int feature_bird_description = 0x7f1304c4;
  public static final int feature_bird_title = 0x7f1304c5;
  public static final int feature_compare_premium_title = 0x7f1304c6;
  public static final int feature_comparison_title = 0x7f1304c7;
  public static final int feature_events_summary_all_capital = 0x7f1304c8;
  /**
   * feedback is 0x7f1304c9, and the eight feedback_ names that extend it follow directly, ending
   * at feedback_submit_success, 0x7f1304d1.
   */
  public static final int feedback = 0x7f1304c9;
  public static final int feedback_add_new = 0x7f1304ca;
  public static final int feedback_choose_device_content = 0x7f1304cb;
  public static final int feedback_choose_device_input_default = 0x7f1304cc;
  public static final int feedback_choose_device_subtitle = 0x7f1304cd;
  public static final int feedback_choose_device_title = 0x7f1304ce;
  public static final int feedback_failed = 0x7f1304cf;
  public static final int feedback_number = 0x7f1304d0;
  public static final int feedback_submit_success = 0x7f1304d1;
  public static final int filter = 0x7f1304d2;
  public static final int find_device_mac_wifi = 0x7f1304d3;
  public static final int find_device_mac_wire = 0x7f1304d4;
  public static final int find_password_by_email = 0x7f1304d5;
  public static final int find_password_by_phone = 0x7f1304d6;
  public static final int find_qrcode_way = 0x7f1304d7;
  /**
   * fireware_ and firmware_ are distinct prefixes, so references must use each exactly as written.
   * The seven fireware_ fields (0x7f1304d8 to 0x7f1304de) come first because 'e' sorts before 'm';
   * the firmware_ fields follow at 0x7f1304df.
   */
  public static final int fireware_is_downloading = 0x7f1304d8;
  public static final int fireware_is_installing = 0x7f1304d9;
  public static final int fireware_is_updating = 0x7f1304da;
  public static final int fireware_need_force_update_tips = 0x7f1304db;
  public static final int fireware_need_update_tips = 0x7f1304dc;
  public static final int fireware_update = 0x7f1304dd;
  public static final int fireware_update_failed = 0x7f1304de;
  public static final int firmware_info = 0x7f1304df;
  public static final int firmware_update_fail = 0x7f1304e0;
  public static final int firmware_update_skip = 0x7f1304e1;
  public static final int firmware_update_timeout = 0x7f1304e2;
  public static final int firmware_upgraded_successfully = 0x7f1304e3;
  public static final int first_year_discount_descr = 0x7f1304e4;
  public static final int five_vehicle_marked = 0x7f1304e5;
  public static final int flash_light_item = 0x7f1304e6;
  public static final int flicker_rate = 0x7f1304e7;
  public static final int floodlight_off_toast = 0x7f1304e8;
  public static final int floodlight_on_toast = 0x7f1304e9;
  /**
   * floodlight_schedule_ fields (0x7f1304ea to 0x7f1304ee) precede floodlight_settings_ fields
   * (0x7f1304ef to 0x7f1304f5) because "sc" sorts before "se".
   */
  public static final int floodlight_schedule_brightness = 0x7f1304ea;
  public static final int floodlight_schedule_end_time_btn = 0x7f1304eb;
  public static final int floodlight_schedule_next_time_text = 0x7f1304ec;
  public static final int floodlight_schedule_start_end_time_same_toast = 0x7f1304ed;
  public static final int floodlight_schedule_start_time_btn = 0x7f1304ee;
  public static final int floodlight_settings_motion_off_btn = 0x7f1304ef;
  public static final int floodlight_settings_motion_triggered_floodlight_timer_btn = 0x7f1304f0;
  public static final int floodlight_settings_motion_triggered_floodlight_timer_btn_desc = 0x7f1304f1;
  public static final int floodlight_settings_motion_triggered_floodlight_toggle = 0x7f1304f2;
  public static final int floodlight_settings_motion_triggered_floodlight_toggle_desc = 0x7f1304f3;
  public static final int floodlight_settings_schedule_setting_btn = 0x7f1304f4;
  public static final int floodlight_settings_schedule_toggle = 0x7f1304f5;
  public static final int flymeId = 0x7f1304f6;
  public static final int flymeKey = 0x7f1304f7;
  public static final int follow_instruction_retry = 0x7f1304f8;
  public static final int follow_step_retry = 0x7f1304f9;
  public static final int for_battery_cameras = 0x7f1304fa;
  public static final int for_plugin_cameras = 0x7f1304fb;
  public static final int forbidden = 0x7f1304fc;
  public static final int forck_update_share = 0x7f1304fd;
  public static final int forgot_password_ = 0x7f1304fe;
  /**
   * forgot_password_btn, 0x7f1304ff, is the highest value in the first run. The run has 417 fields
   * spread over the 419 values from 0x7f13035d to 0x7f1304ff; the two values no field uses are
   * 0x7f1303d7 and 0x7f1304c3.
   */
  public static final int forgot_password_btn = 0x7f1304ff;

  /**
   * mtn_desc at 0x7f1206cc is the lowest value of the second run. Every value in this run is below
   * 0x7f130000, so the two runs never overlap and one numeric comparison tells which run an ID
   * falls in.
   */
  public static final int mtn_desc=0x7f1206cc;
  public static final int mtn_go_momo_or_wait=0x7f1206cd;
  public static final int mtn_momo_payment_title=0x7f1206ce;
  public static final int mtn_mpesa_payment=0x7f1206cf;
  /**
   * The 62 mtrl_ fields run without a break from 0x7f1206d0 to 0x7f12070d: 0x70d - 0x6d0 = 61,
   * plus one.
   */
  public static final int mtrl_badge_numberless_content_description=0x7f1206d0;
  public static final int mtrl_checkbox_button_icon_path_checked=0x7f1206d1;
  public static final int mtrl_checkbox_button_icon_path_group_name=0x7f1206d2;
  public static final int mtrl_checkbox_button_icon_path_indeterminate=0x7f1206d3;
  public static final int mtrl_checkbox_button_icon_path_name=0x7f1206d4;
  public static final int mtrl_checkbox_button_path_checked=0x7f1206d5;
  public static final int mtrl_checkbox_button_path_group_name=0x7f1206d6;
  public static final int mtrl_checkbox_button_path_name=0x7f1206d7;
  public static final int mtrl_checkbox_button_path_unchecked=0x7f1206d8;
  public static final int mtrl_checkbox_state_description_checked=0x7f1206d9;
  public static final int mtrl_checkbox_state_description_indeterminate=0x7f1206da;
  public static final int mtrl_checkbox_state_description_unchecked=0x7f1206db;
  public static final int mtrl_chip_close_icon_content_description=0x7f1206dc;
  public static final int mtrl_exceed_max_badge_number_content_description=0x7f1206dd;
  public static final int mtrl_exceed_max_badge_number_suffix=0x7f1206de;
  /**
   * The 37 mtrl_picker_ fields take 0x7f1206df through 0x7f120703. The a11y_ names come first
   * because 'a' sorts before every other letter that starts a suffix here.
   */
  public static final int mtrl_picker_a11y_next_month=0x7f1206df;
  public static final int mtrl_picker_a11y_prev_month=0x7f1206e0;
  public static final int mtrl_picker_announce_current_range_selection=0x7f1206e1;
  public static final int mtrl_picker_announce_current_selection=0x7f1206e2;
  public static final int mtrl_picker_announce_current_selection_none=0x7f1206e3;
  public static final int mtrl_picker_cancel=0x7f1206e4;
  public static final int mtrl_picker_confirm=0x7f1206e5;
  public static final int mtrl_picker_date_header_selected=0x7f1206e6;
  public static final int mtrl_picker_date_header_title=0x7f1206e7;
  public static final int mtrl_picker_date_header_unselected=0x7f1206e8;
  public static final int mtrl_picker_day_of_week_column_header=0x7f1206e9;
  public static final int mtrl_picker_end_date_description=0x7f1206ea;
  public static final int mtrl_picker_invalid_format=0x7f1206eb;
  public static final int mtrl_picker_invalid_format_example=0x7f1206ec;
  public static final int mtrl_picker_invalid_format_use=0x7f1206ed;
  public static final int mtrl_picker_invalid_range=0x7f1206ee;
  public static final int mtrl_picker_navigate_to_current_year_description=0x7f1206ef;
  public static final int mtrl_picker_navigate_to_year_description=0x7f1206f0;
  public static final int mtrl_picker_out_of_range=0x7f1206f1;
  public static final int mtrl_picker_range_header_only_end_selected=0x7f1206f2;
  public static final int mtrl_picker_range_header_only_start_selected=0x7f1206f3;
  public static final int mtrl_picker_range_header_selected=0x7f1206f4;
  public static final int mtrl_picker_range_header_title=0x7f1206f5;
  public static final int mtrl_picker_range_header_unselected=0x7f1206f6;
  public static final int mtrl_picker_save=0x7f1206f7;
  public static final int mtrl_picker_start_date_description=0x7f1206f8;
  public static final int mtrl_picker_text_input_date_hint=0x7f1206f9;
  public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1206fa;
  public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1206fb;
  public static final int mtrl_picker_text_input_day_abbr=0x7f1206fc;
  public static final int mtrl_picker_text_input_month_abbr=0x7f1206fd;
  public static final int mtrl_picker_text_input_year_abbr=0x7f1206fe;
  public static final int mtrl_picker_today_description=0x7f1206ff;
  public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f120700;
  public static final int mtrl_picker_toggle_to_day_selection=0x7f120701;
  public static final int mtrl_picker_toggle_to_text_input_mode=0x7f120702;
  public static final int mtrl_picker_toggle_to_year_selection=0x7f120703;
  /**
   * The eight mtrl_switch_ fields (0x7f120704 to 0x7f12070b) sort by their third word: thumb
   * before track, since 'h' precedes 'r'.
   */
  public static final int mtrl_switch_thumb_group_name=0x7f120704;
  public static final int mtrl_switch_thumb_path_checked=0x7f120705;
  public static final int mtrl_switch_thumb_path_morphing=0x7f120706;
  public static final int mtrl_switch_thumb_path_name=0x7f120707;
  public static final int mtrl_switch_thumb_path_pressed=0x7f120708;
  public static final int mtrl_switch_thumb_path_unchecked=0x7f120709;
  public static final int mtrl_switch_track_decoration_path=0x7f12070a;
  public static final int mtrl_switch_track_path=0x7f12070b;
  public static final int mtrl_timepicker_cancel=0x7f12070c;
  public static final int mtrl_timepicker_confirm=0x7f12070d;
  public static final int multi_choice=0x7f12070e;
  public static final int my_device=0x7f12070f;
  public static final int my_house=0x7f120710;
  /**
   * The my_service_ fields follow my_house because 's' sorts after 'h'. my_service_4g_ names
   * precede my_service_page_manage_btn because digits sort before letters.
   */
  public static final int my_service_4g_available_data=0x7f120711;
  public static final int my_service_4g_available_data_unlimited=0x7f120712;
  public static final int my_service_4g_change_plan=0x7f120713;
  public static final int my_service_4g_plan_name=0x7f120714;
  public static final int my_service_4g_supported_devices_title=0x7f120715;
  public static final int my_service_page_manage_btn=0x7f120716;
  public static final int my_service_title=0x7f120717;
  /**
   * n_device_use_this_location (0x7f120718) sorts before name_required because '_' (0x5f) is lower
   * than 'a' (0x61).
   */
  public static final int n_device_use_this_location=0x7f120718;
  public static final int name_required=0x7f120719;
  public static final int nearby_devices_perm=0x7f12071a;
  public static final int nearby_perm_purpose_search_device=0x7f12071b;
  public static final int nest_day=0x7f12071c;
  /**
   * The eleven network_ fields run from 0x7f12071d to 0x7f120727. network_error is directly
   * followed by network_error_alert_description, network_error_alert_title and
   * network_error_our_server, which extend it.
   */
  public static final int network_activity_no_connectivity=0x7f12071d;
  public static final int network_error=0x7f12071e;
  public static final int network_error_alert_description=0x7f12071f;
  public static final int network_error_alert_title=0x7f120720;
  public static final int network_error_our_server=0x7f120721;
  public static final int network_low=0x7f120722;
  public static final int network_name=0x7f120723;
  public static final int network_speed_fast=0x7f120724;
  public static final int network_speed_slow=0x7f120725;
  public static final int network_timeout=0x7f120726;
  public static final int network_unavailable_and_try=0x7f120727;
  /**
   * The seven new_ fields take 0x7f120728 to 0x7f12072e. next (0x7f12072f) and next_format
   * (0x7f120730) follow them because 'x' sorts after 'w'.
   */
  public static final int new_bind_device_name=0x7f120728;
  public static final int new_device=0x7f120729;
  public static final int new_feature=0x7f12072a;
  public static final int new_location=0x7f12072b;
  public static final int new_password=0x7f12072c;
  public static final int new_phone=0x7f12072d;
  public static final int new_version=0x7f12072e;
  public static final int next=0x7f12072f;
  public static final int next_format=0x7f120730;
  /**
   * nightVisionMode_ and nightVisionSensitivity_ come before night_mode_red because uppercase 'V'
   * (0x56) sorts before '_' (0x5f).
   */
  public static final int nightVisionMode_options_infrared=0x7f120731;
  public static final int nightVisionMode_options_white=0x7f120732;
  /**
   * nightVisionSensitivity_options_high, _low and _mid are 0x7f120733 to 0x7f120735 in
   * alphabetical order, which is not the order of the levels.
   */
  public static final int nightVisionSensitivity_options_high=0x7f120733;
  public static final int nightVisionSensitivity_options_low=0x7f120734;
  public static final int nightVisionSensitivity_options_mid=0x7f120735;
  public static final int night_mode_red=0x7f120736;
  public static final int night_mode_white=0x7f120737;
  /**
   * night_version, night_version_setting and night_version_tips come before night_vision_ because
   * "ve" sorts before "vi".
   */
  public static final int night_version=0x7f120738;
  public static final int night_version_setting=0x7f120739;
  public static final int night_version_tips=0x7f12073a;
  public static final int night_vision_color_descr=0x7f12073b;
  public static final int night_vision_color_title=0x7f12073c;
  public static final int night_vision_off_descr=0x7f12073d;
  public static final int night_vision_on_descr=0x7f12073e;
  public static final int night_vision_white_black_descr=0x7f12073f;
  public static final int night_vision_white_black_title=0x7f120740;
  /**
   * no (0x7f120741) is followed by noProduct because 'P' (0x50) sorts before '_' (0x5f). The no_
   * names then start at 0x7f120743 with no_access.
   */
  public static final int no=0x7f120741;
  public static final int noProduct=0x7f120742;
  public static final int no_access=0x7f120743;
  public static final int no_camera=0x7f120744;
  public static final int no_camera_auth=0x7f120745;
  public static final int no_device_alert_description=0x7f120746;
  public static final int no_device_alert_title=0x7f120747;
  public static final int no_item_selected=0x7f120748;
  public static final int no_locations=0x7f120749;
  /**
   * no_network is 0x7f12074b, two above no_locations at 0x7f120749. No field here has the value
   * 0x7f12074a.
   */
  public static final int no_network=0x7f12074b;
  public static final int no_network_cannot_set=0x7f12074c;
  public static final int no_official_sim_detected_popup=0x7f12074d;
  public static final int no_official_sim_detected_popup_descri=0x7f12074e;
  public static final int no_password=0x7f12074f;
  public static final int no_plan_none_video_history=0x7f120750;
  public static final int no_plan_title=0x7f120751;
  public static final int no_position=0x7f120752;
  public static final int no_qr_code=0x7f120753;
  public static final int no_response=0x7f120754;
  public static final int no_resumable_order=0x7f120755;
  public static final int no_select_timezone=0x7f120756;
  public static final int no_supper_5g=0x7f120757;
  public static final int no_tip=0x7f120758;
  /**
   * no_wifi_nearby is 0x7f12075a, two above no_tip at 0x7f120758. No field here has the value
   * 0x7f120759.
   */
  public static final int no_wifi_nearby=0x7f12075a;
  public static final int no_wifi_signal=0x7f12075b;
  /**
   * The nocamera_ fields follow every no_ field because 'c' (0x63) sorts after '_' (0x5f).
   * nodata_libary_tip and nodata_tip follow them in turn.
   */
  public static final int nocamera_spt_alexa=0x7f12075c;
  public static final int nocamera_spt_google=0x7f12075d;
  public static final int nodata_libary_tip=0x7f12075e;
  public static final int nodata_tip=0x7f12075f;
  public static final int not_account_alexa_tips=0x7f120760;
  public static final int not_account_alexa_tips1=0x7f120761;
  public static final int not_account_alexa_tips2=0x7f120762;
  public static final int not_account_google_tips=0x7f120763;
  public static final int not_account_google_tips1=0x7f120764;
  public static final int not_account_google_tips2=0x7f120765;
  /**
   * The not_ fields run from not_allow at 0x7f120766 to not_use at 0x7f120773. Names built on
   * not_support_ stay together because they share that prefix.
   */
  public static final int not_allow=0x7f120766;
  public static final int not_found=0x7f120767;
  public static final int not_hear_scan_qr_code=0x7f120768;
  public static final int not_interconnected=0x7f120769;
  public static final int not_know=0x7f12076a;
  public static final int not_logged_in=0x7f12076b;
  public static final int not_open=0x7f12076c;
  public static final int not_open_now=0x7f12076d;
  public static final int not_set=0x7f12076e;
  public static final int not_show_tips_any_more=0x7f12076f;
  public static final int not_support_5g=0x7f120770;
  public static final int not_support_no_official_sim_card=0x7f120771;
  public static final int not_support_vehicle_marking=0x7f120772;
  public static final int not_use=0x7f120773;
  public static final int notication_no_end=0x7f120774;
  /**
   * The sixteen notification_ fields take 0x7f120775 to 0x7f120784. notifications (0x7f120785)
   * follows them because 's' sorts after '_'.
   */
  public static final int notification_des=0x7f120775;
  public static final int notification_des_tips=0x7f120776;
  public static final int notification_detection_people=0x7f120777;
  public static final int notification_general=0x7f120778;
  public static final int notification_help=0x7f120779;
  public static final int notification_keep_runing_content=0x7f12077a;
  public static final int notification_keep_runing_title=0x7f12077b;
  public static final int notification_keep_running=0x7f12077c;
  public static final int notification_motion_switch=0x7f12077d;
  public static final int notification_no_item_choose=0x7f12077e;
  public static final int notification_push=0x7f12077f;
  public static final int notification_scuess_offline=0x7f120780;
  public static final int notification_sec=0x7f120781;
  public static final int notification_setting=0x7f120782;
  public static final int notification_to_choose_item=0x7f120783;
  public static final int notification_warm_des=0x7f120784;
  public static final int notifications=0x7f120785;
  public static final int notifications_for_marked=0x7f120786;
  public static final int notifications_for_two=0x7f120787;
  public static final int notifications_for_unmarked=0x7f120788;
  public static final int notifications_permission=0x7f120789;
  public static final int num_new_message=0x7f12078a;
  public static final int number_az=0x7f12078b;
  public static final int off_time=0x7f12078c;
  public static final int office=0x7f12078d;
  /**
   * Each official_sim_feature_ name is directly followed by its _descr form, so for the three
   * pairs shown the description ID is the title ID plus 1. For example, max_speed is 0x7f12078e
   * and max_speed_descr is 0x7f12078f.
   */
  public static final int official_sim_feature_max_speed=0x7f12078e;
  public static final int official_sim_feature_max_speed_descr=0x7f12078f;
  public static final int official_sim_feature_multi_carrier=0x7f120790;
  public static final int official_sim_feature_multi_carrier_descr=0x7f120791;
  public static final int official_sim_feature_unlimited_data=0x7f120792;
  public static final int official_sim_feature_unlimited_data_descr=0x7f120793;
  public static final int offline=0x7f120794;
  public static final int offline_reconnect=0x7f120795;
  public static final int ok=0x7f120796;
  public static final int old_password=0x7f120797;
  public static final int one_az=0x7f120798;
  public static final int online=0x7f120799;
  public static final int only_video3=0x7f12079a;
  public static final int only_video4=0x7f12079b;
  /**
   * The twelve open_ fields span 0x7f12079c to 0x7f1207a7. open_location_Info sorts before
   * open_location_service because uppercase 'I' precedes lowercase 's'.
   */
  public static final int open_bluetooth=0x7f12079c;
  public static final int open_bluetooth_bonding=0x7f12079d;
  public static final int open_bluetooth_help_adding=0x7f12079e;
  public static final int open_fail_retry=0x7f12079f;
  public static final int open_led=0x7f1207a0;
  public static final int open_location_Info=0x7f1207a1;
  public static final int open_location_service=0x7f1207a2;
  public static final int open_location_wifi=0x7f1207a3;
  public static final int open_smart=0x7f1207a4;
  public static final int open_wifi=0x7f1207a5;
  public static final int open_wifi_ap=0x7f1207a6;
  public static final int open_wifi_word=0x7f1207a7;
  public static final int opened=0x7f1207a8;
  public static final int oppoKey=0x7f1207a9;
  public static final int oppoSecret=0x7f1207aa;
  public static final int options_include=0x7f1207ab;
  public static final int or=0x7f1207ac;
  public static final int ota_failed_low_power=0x7f1207ad;
  public static final int other=0x7f1207ae;
  public static final int other_error_with_code=0x7f1207af;
  public static final int other_payment_not_detected=0x7f1207b0;
  public static final int other_plans=0x7f1207b1;
  public static final int other_plans_des=0x7f1207b2;
  public static final int out_of_plan=0x7f1207b3;
  public static final int package_detained=0x7f1207b4;
  public static final int package_down=0x7f1207b5;
  /**
   * The package_guide_ suffixes are number words compared as text: five, four, one, six, three,
   * two. package_guide_one therefore falls at 0x7f1207bc, after the four_ group.
   */
  public static final int package_guide=0x7f1207b6;
  public static final int package_guide_five=0x7f1207b7;
  public static final int package_guide_four=0x7f1207b8;
  public static final int package_guide_four_tips=0x7f1207b9;
  public static final int package_guide_four_tips_2=0x7f1207ba;
  public static final int package_guide_four_tips_3=0x7f1207bb;
  public static final int package_guide_one=0x7f1207bc;
  public static final int package_guide_six=0x7f1207bd;
  public static final int package_guide_six_1=0x7f1207be;
  public static final int package_guide_six_2=0x7f1207bf;
  public static final int package_guide_six_3=0x7f1207c0;
  public static final int package_guide_three=0x7f1207c1;
  public static final int package_guide_two=0x7f1207c2;
  public static final int package_guide_two_2=0x7f1207c3;
  public static final int package_guide_two_3=0x7f1207c4;
  public static final int package_guide_two_4=0x7f1207c5;
  public static final int package_name=0x7f1207c6;
  public static final int package_scenes=0x7f1207c7;
  public static final int package_tag=0x7f1207c8;
  public static final int package_tips=0x7f1207c9;
  public static final int package_up=0x7f1207ca;
  public static final int page_expired=0x7f1207cb;
  public static final int pan_tilt_calibration=0x7f1207cc;
  public static final int pan_tilt_calibration_descr=0x7f1207cd;
  /**
   * password_code_error, password_incorrect, password_or_code_invalid and
   * password_toggle_content_description are four consecutive values, 0x7f1207ce to 0x7f1207d1.
   */
  public static final int password_code_error=0x7f1207ce;
  public static final int password_incorrect=0x7f1207cf;
  public static final int password_or_code_invalid=0x7f1207d0;
  public static final int password_toggle_content_description=0x7f1207d1;
  /**
   * The four path_password_ fields (0x7f1207d2 to 0x7f1207d5) put eye before strike_through. The
   * two eye_mask_ names follow the bare eye name they extend.
   */
  public static final int path_password_eye=0x7f1207d2;
  public static final int path_password_eye_mask_strike_through=0x7f1207d3;
  public static final int path_password_eye_mask_visible=0x7f1207d4;
  public static final int path_password_strike_through=0x7f1207d5;
  public static final int pay_all_cams_per_year_descr=0x7f1207d6;
  public static final int pay_attention_data=0x7f1207d7;
  public static final int pay_per_cam_per_year_descr=0x7f1207d8;
  public static final int pay_per_month_all_cams=0x7f1207d9;
  public static final int pay_per_month_per_cam=0x7f1207da;
  public static final int pay_per_year_all_cams=0x7f1207db;
  public static final int pay_per_year_per_cam=0x7f1207dc;
  public static final int pay_scuess=0x7f1207dd;
  /**
   * The 24 payment_ fields run from 0x7f1207de to 0x7f1207f5 without a break: 0x7f5 - 0x7de = 23,
   * plus one.
   */
  public static final int payment_auto_pay=0x7f1207de;
  public static final int payment_auto_pay_subtext=0x7f1207df;
  public static final int payment_choose_buy_time=0x7f1207e0;
  public static final int payment_choose_vip_item_first=0x7f1207e1;
  public static final int payment_cloud_save=0x7f1207e2;
  public static final int payment_current_vip=0x7f1207e3;
  public static final int payment_download_it=0x7f1207e4;
  public static final int payment_fail_alert_descr=0x7f1207e5;
  public static final int payment_fail_alert_title=0x7f1207e6;
  public static final int payment_generate_order=0x7f1207e7;
  public static final int payment_get_product_list_error=0x7f1207e8;
  public static final int payment_pay=0x7f1207e9;
  public static final int payment_pay_failed=0x7f1207ea;
  public static final int payment_pay_failed_totally=0x7f1207eb;
  public static final int payment_pay_success=0x7f1207ec;
  public static final int payment_play_store_fail=0x7f1207ed;
  public static final int payment_please_choose_time=0x7f1207ee;
  public static final int payment_price=0x7f1207ef;
  public static final int payment_product_already_paid=0x7f1207f0;
  public static final int payment_product_not_exist=0x7f1207f1;
  public static final int payment_to_buy=0x7f1207f2;
  public static final int payment_user_cancel=0x7f1207f3;
  public static final int payment_verifying=0x7f1207f4;
  public static final int payment_vip_update=0x7f1207f5;
  public static final int pem_des=0x7f1207f6;
  public static final int per_camera=0x7f1207f7;
  public static final int per_month=0x7f1207f8;
  public static final int per_year=0x7f1207f9;
  public static final int permission=0x7f1207fa;
  /**
   * The four permission_dialog_message_get_ fields (0x7f1207fb to 0x7f1207fe) precede
   * permission_dialog_title at 0x7f1207ff because 'm' sorts before 't'.
   */
  public static final int permission_dialog_message_get_camera=0x7f1207fb;
  public static final int permission_dialog_message_get_location=0x7f1207fc;
  public static final int permission_dialog_message_get_mircrophone=0x7f1207fd;
  public static final int permission_dialog_message_get_storage=0x7f1207fe;
  public static final int permission_dialog_title=0x7f1207ff;
  public static final int person_alerts=0x7f120800;
  public static final int person_alter_tips=0x7f120801;
  public static final int phone_already_register=0x7f120802;
  public static final int phone_no_net=0x7f120803;
  public static final int phone_number=0x7f120804;
  public static final int phone_number_bind_success=0x7f120805;
  public static final int phone_number_change_success=0x7f120806;
  public static final int phone_number_invalid_tips=0x7f120807;
  public static final int phone_weak_network_short=0x7f120808;
  /**
   * photos, photos_permission and photos_permission_tips are 0x7f120809, 0x7f12080a and
   * 0x7f12080b. Each name extends the one before it.
   */
  public static final int photos=0x7f120809;
  public static final int photos_permission=0x7f12080a;
  public static final int photos_permission_tips=0x7f12080b;
  public static final int pirAi_options_detectPersonAi=0x7f12080c;
  public static final int pirAi_options_detectPersonAi_pop=0x7f12080d;
  /**
   * The pirCooldownTime_options_ suffixes compare as text: 10s, 1200s, 1800s, 180s, 300s, 30s,
   * 600s, 60s. 1800s comes before 180s because '0' sorts before 's'. The values run from
   * 0x7f12080e to 0x7f120815.
   */
  public static final int pirCooldownTime_options_10s=0x7f12080e;
  public static final int pirCooldownTime_options_1200s=0x7f12080f;
  public static final int pirCooldownTime_options_1800s=0x7f120810;
  public static final int pirCooldownTime_options_180s=0x7f120811;
  public static final int pirCooldownTime_options_300s=0x7f120812;
  public static final int pirCooldownTime_options_30s=0x7f120813;
  public static final int pirCooldownTime_options_600s=0x7f120814;
  public static final int pirCooldownTime_options_60s=0x7f120815;
  /**
   * pirRecordTime_options_ runs 10s, 120s, 15s, 180s, 20s, 60s, then auto last at 0x7f12081c,
   * since digits sort before letters.
   */
  public static final int pirRecordTime_options_10s=0x7f120816;
  public static final int pirRecordTime_options_120s=0x7f120817;
  public static final int pirRecordTime_options_15s=0x7f120818;
  public static final int pirRecordTime_options_180s=0x7f120819;
  public static final int pirRecordTime_options_20s=0x7f12081a;
  public static final int pirRecordTime_options_60s=0x7f12081b;
  public static final int pirRecordTime_options_auto=0x7f12081c;
  /**
   * pirSensitivity_options_auto, _high, _low and _mid are 0x7f12081d to 0x7f120820, ordered by
   * letter.
   */
  public static final int pirSensitivity_options_auto=0x7f12081d;
  public static final int pirSensitivity_options_high=0x7f12081e;
  public static final int pirSensitivity_options_low=0x7f12081f;
  public static final int pirSensitivity_options_mid=0x7f120820;
  /**
   * plan (0x7f120821) is followed by the plan_ names that extend it, from
   * plan_activated_alert_descr at 0x7f120822 through plan_pro at 0x7f12082e.
   */
  public static final int plan=0x7f120821;
  public static final int plan_activated_alert_descr=0x7f120822;
  public static final int plan_activated_alert_title=0x7f120823;
  public static final int plan_basic=0x7f120824;
  public static final int plan_common=0x7f120825;
  public static final int plan_expires=0x7f120826;
  public static final int plan_feature_title=0x7f120827;
  public static final int plan_hg_four=0x7f120828;
  public static final int plan_hg_single=0x7f120829;
  public static final int plan_monkey_single=0x7f12082a;
  public static final int plan_monkey_two=0x7f12082b;
  public static final int plan_monkey_unlimited=0x7f12082c;
  public static final int plan_plus=0x7f12082d;
  public static final int plan_pro=0x7f12082e;
  public static final int play_next_event=0x7f12082f;
  public static final int play_previous_event=0x7f120830;
  public static final int playback_is_living_now=0x7f120831;
  public static final int playback_video=0x7f120832;
  public static final int player_days=0x7f120833;
  public static final int player_days_hour=0x7f120834;
  public static final int player_error=0x7f120835;
  public static final int please_install_playstore=0x7f120836;
  public static final int please_open_location_service=0x7f120837;
  public static final int please_open_permission=0x7f120838;
  public static final int please_pay_vip_first=0x7f120839;
  public static final int please_pay_vip_first_2=0x7f12083a;
  public static final int please_read_policy_and_agree=0x7f12083b;
  public static final int please_retry=0x7f12083c;
  public static final int please_scan_qr_code_first=0x7f12083d;
  public static final int please_select=0x7f12083e;
  public static final int please_turn_on_motion_detection=0x7f12083f;
  public static final int please_turn_on_wifi_setting=0x7f120840;
  public static final int plugin_camera=0x7f120841;
  public static final int plugin_camera_tips=0x7f120842;
  public static final int position_deleted=0x7f120843;
  public static final int position_tips=0x7f120844;
  public static final int postal_code=0x7f120845;
  /**
   * The five powerSource_options_ fields (0x7f120846 to 0x7f12084a) come before
   * power_source_item_name because 'S' (0x53) sorts before '_' (0x5f).
   */
  public static final int powerSource_options_battery_power_only=0x7f120846;
  public static final int powerSource_options_plug_in=0x7f120847;
  public static final int powerSource_options_solar_panel=0x7f120848;
  public static final int powerSource_options_unselected=0x7f120849;
  public static final int powerSource_options_wired=0x7f12084a;
  public static final int power_source_item_name=0x7f12084b;
  public static final int power_source_page_subtitle=0x7f12084c;
  public static final int power_source_page_title=0x7f12084d;
  /**
   * pre_location_max_5 and pre_position_add come before preference_copied because '_' (0x5f) sorts
   * before 'f' (0x66).
   */
  public static final int pre_location_max_5=0x7f12084e;
  public static final int pre_position_add=0x7f12084f;
  public static final int preference_copied=0x7f120850;
  public static final int premium=0x7f120851;
  public static final int preset_location=0x7f120852;
  /**
   * The four price_note_ fields take 0x7f120853 to 0x7f120856. free_trial and
   * free_trial_for_annual come before the renew_ names because 'f' precedes 'r'.
   */
  public static final int price_note_free_trial=0x7f120853;
  public static final int price_note_free_trial_for_annual=0x7f120854;
  public static final int price_note_renew_annually=0x7f120855;
  public static final int price_note_renew_monthly=0x7f120856;
  public static final int privacy_and_terms=0x7f120857;
  public static final int privacy_policy=0x7f120858;
  public static final int problem_and_feedback=0x7f120859;
  /**
   * promo_banner_first_title is 0x7f12085b, two above problem_and_feedback at 0x7f120859. No field
   * here has the value 0x7f12085a.
   */
  public static final int promo_banner_first_title=0x7f12085b;
  /**
   * promo_banner_first_title_discount is 0x7f12085c, and its _android and _ios variants follow at
   * 0x7f12085d and 0x7f12085e, because 'a' sorts before 'i'.
   */
  public static final int promo_banner_first_title_discount=0x7f12085c;
  public static final int promo_banner_first_title_discount_android=0x7f12085d;
  public static final int promo_banner_first_title_discount_ios=0x7f12085e;
  public static final int promo_banner_first_title_product_name=0x7f12085f;
  public static final int promo_banner_second_title=0x7f120860;
  /**
   * The nine promo_plus_popup_ fields span 0x7f120861 to 0x7f120869. The content entry is directly
   * followed by its _android and _ios variants.
   */
  public static final int promo_plus_popup_button=0x7f120861;
  public static final int promo_plus_popup_content=0x7f120862;
  public static final int promo_plus_popup_content_android=0x7f120863;
  public static final int promo_plus_popup_content_ios=0x7f120864;
  public static final int promo_plus_popup_product_discount=0x7f120865;
  public static final int promo_plus_popup_product_name=0x7f120866;
  public static final int promo_plus_popup_product_price_now_info=0x7f120867;
  public static final int promo_plus_popup_product_price_original_info=0x7f120868;
  public static final int promo_plus_popup_title=0x7f120869;
  public static final int prompt=0x7f12086a;
  public static final int prompt_volume=0x7f12086b;
  public static final int province_region=0x7f12086c;
  /**
   * The pull_to_refresh_from_bottom_ fields come before pull_to_refresh_pull_label because 'f'
   * sorts before 'p'.
   */
  public static final int pull_to_refresh_from_bottom_pull_label=0x7f12086d;
  public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f12086e;
  public static final int pull_to_refresh_from_bottom_release_label=0x7f12086f;
  public static final int pull_to_refresh_pull_label=0x7f120870;
  /**
   * pull_to_refresh_refreshing_label, 0x7f120871, is the highest value of the second run. That run
   * has 419 fields over the 422 values from 0x7f1206cc to 0x7f120871; the three values no field
   * uses are 0x7f12074a, 0x7f120759 and 0x7f12085a.
   */
  public static final int pull_to_refresh_refreshing_label=0x7f120871;
}
