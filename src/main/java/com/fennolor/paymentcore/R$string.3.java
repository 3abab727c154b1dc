/*
 * Declares R$string, a final holder of 416 public static final int constants that binds each
 * identifier to one fixed hexadecimal value; it has no methods, no instance fields and no state
 * that changes. Nothing in it calls anything, so callers only read values by name and no call
 * order applies. The values climb in the same code-point order as the identifiers, mostly in steps
 * of one, from 0x7f14035b up to 0x7f1404fe, with exactly four values skipped along the way. Each
 * constant is a compile-time constant, so javac copies its value into every class that reads it,
 * and a changed value reaches those readers only when they are recompiled.
 */
package com.fennolor.paymentcore;

/**
 * Every member below is static, final and set from an int literal, which makes each one a constant
 * expression under the Java language rules. That lets callers use these names directly as case
 * labels in a switch and in other constant contexts. All 416 values are distinct, so no two case
 * labels built from this class can collide. The class is final, so it cannot be subclassed.
 */
public final
class R$string {
    /**
     * First constant and lowest value here, 0x7f14035b. Within an unbroken run each next
     * declaration is the previous value plus one: 0x7f14035b + 1 = 0x7f14035c on the next line,
     * then 0x7f14035d, and so on down the list. That step holds only between neighbours that have
     * no skipped value between them, as the later comments show.
     */
    public static final int common_google_play_services_wear_update_text = 0x7f14035b;
    public static final int common_open_on_phone = 0x7f14035c;
    public static final int common_service = 0x7f14035d;
    public static final int common_signin_button_text = 0x7f14035e;
    public static final int common_signin_button_text_long = 0x7f14035f;
    /**
     * Stepping past a hex digit boundary is still plus one. Here 0x7f14035f + 1 = 0x7f140360,
     * carrying from the last digit into the one before it. Code that compares or subtracts these
     * ids must treat them as plain ints and not as digit strings.
     */
    public static final int config_night_mode = 0x7f140360;
    public static final int confirm = 0x7f140361;
    public static final int confirm_camera_on = 0x7f140362;
    public static final int confirm_model_number = 0x7f140363;
    public static final int confirm_new_password = 0x7f140364;
    public static final int confirm_open = 0x7f140365;
    public static final int confirm_password = 0x7f140366;
    public static final int confirm_scan_state = 0x7f140367;
    public static final int confirm_scan_state_directions = 0x7f140368;
    public static final int confirm_scanning_sound = 0x7f140369;
    public static final int confirm_scanning_sound_window = 0x7f14036a;
    /**
     * The numeric suffixes only order these names within their prefix. confirm_speaker_1 is
     * 0x7f14036b and confirm_speaker_2 is 0x7f14036c, and confirm_speaker_open follows at
     * 0x7f14036d because '_' then 'o' sorts after the digits. Thus the 1 and 2 in the names are
     * not the values they hold.
     */
    public static final int confirm_speaker_1 = 0x7f14036b;
    public static final int confirm_speaker_2 = 0x7f14036c;
    public static final int confirm_speaker_open = 0x7f14036d;
    public static final int congratulation_add_camera = 0x7f14036e;
    /**
     * Upper-case letters sort before lower-case ones because ordering is by character code. This
     * is why connect_5GHz_error_ap_3 (0x7f140379) comes before connect_5ghz_wifi_tips
     * (0x7f14037a): 'G' is 0x47 and 'g' is 0x67. For the same reason the digit '4' in connect_4G_
     * places this whole group ahead of both 5 names.
     */
    public static final int connect_4G_failed_cannot_connect_to_network_title = 0x7f14036f;
    public static final int connect_4G_failed_cannot_recharge_popup_ok_btn = 0x7f140370;
    public static final int connect_4G_failed_cannot_recharge_popup_title = 0x7f140371;
    public static final int connect_4G_failed_mobile_data_recharge_btn = 0x7f140372;
    public static final int connect_4G_failed_need_more_help_btn = 0x7f140373;
    public static final int connect_4G_failed_no_SIM_card_desc = 0x7f140374;
    public static final int connect_4G_failed_no_SIM_card_title = 0x7f140375;
    public static final int connect_4G_failed_retry_btn = 0x7f140376;
    public static final int connect_4G_failed_weak_cellular_signal_desc = 0x7f140377;
    public static final int connect_4G_failed_weak_cellular_signal_title = 0x7f140378;
    public static final int connect_5GHz_error_ap_3 = 0x7f140379;
    public static final int connect_5ghz_wifi_tips = 0x7f14037a;
    public static final int connect_error_ap_1 = 0x7f14037b;
    public static final int connect_error_ap_2 = 0x7f14037c;
    public static final int connect_error_ap_3 = 0x7f14037d;
    public static final int connect_error_ap_4 = 0x7f14037e;
    /**
     * These three consecutive values, 0x7f14037f, 0x7f140380 and 0x7f140381, show a run crossing a
     * boundary without a gap. A range check such as id >= connect_error_failed_1 && id <=
     * connect_error_failed_3 matches exactly these three names here, because nothing else lies
     * between them.
     */
    public static final int connect_error_failed_1 = 0x7f14037f;
    public static final int connect_error_failed_2 = 0x7f140380;
    public static final int connect_error_failed_3 = 0x7f140381;
    public static final int connect_error_ip = 0x7f140382;
    public static final int connect_error_ip_1 = 0x7f140383;
    public static final int connect_error_method = 0x7f140384;
    public static final int connect_error_no_sim_card = 0x7f140385;
    public static final int connect_error_no_voice = 0x7f140386;
    public static final int connect_error_other = 0x7f140387;
    public static final int connect_error_password_1 = 0x7f140388;
    public static final int connect_error_sim_card_no_internet = 0x7f140389;
    public static final int connect_error_sim_card_weak_signal = 0x7f14038a;
    public static final int connect_error_unsupport_ethernet = 0x7f14038b;
    public static final int connect_error_unsupport_wifi = 0x7f14038c;
    public static final int connect_error_wifi = 0x7f14038d;
    public static final int connect_error_wifi_net = 0x7f14038e;
    public static final int connect_failed_cannot_load_live_feed_desc1 = 0x7f14038f;
    public static final int connect_failed_cannot_load_live_feed_desc2 = 0x7f140390;
    public static final int connect_failed_cannot_load_live_feed_title = 0x7f140391;
    public static final int connect_failed_contact_customer_service_btn = 0x7f140392;
    public static final int connect_failed_sim_card_cannot_connect_APN_settings_btn = 0x7f140393;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc1 = 0x7f140394;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc2 = 0x7f140395;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc3 = 0x7f140396;
    public static final int connect_failed_sim_card_expired_title = 0x7f140397;
    public static final int connect_failed_sim_card_suspended_desc1 = 0x7f140398;
    public static final int connect_failed_sim_card_suspended_title = 0x7f140399;
    public static final int connect_find_device = 0x7f14039a;
    public static final int connect_heard_failed = 0x7f14039b;
    public static final int connect_initialize = 0x7f14039c;
    public static final int connect_no_wifi = 0x7f14039d;
    public static final int connect_register = 0x7f14039e;
    public static final int connect_securelink = 0x7f14039f;
    public static final int connect_server = 0x7f1403a0;
    public static final int connect_sever_timeout = 0x7f1403a1;
    public static final int connect_success = 0x7f1403a2;
    public static final int connect_to_wifi = 0x7f1403a3;
    public static final int connect_wifi = 0x7f1403a4;
    /**
     * A name that extends another sorts right after it. connect_wifi is 0x7f1403a4 and
     * connect_wifi2 is 0x7f1403a5. connect_wifi_no_voice_error comes next at 0x7f1403a6 because
     * '2' (0x32) is lower than '_' (0x5f).
     */
    public static final int connect_wifi2 = 0x7f1403a5;
    public static final int connect_wifi_no_voice_error = 0x7f1403a6;
    public static final int connect_wifi_tips = 0x7f1403a7;
    public static final int connect_wifi_unkonw_error = 0x7f1403a8;
    public static final int connecting = 0x7f1403a9;
    public static final int connection_failed = 0x7f1403aa;
    public static final int connection_mode = 0x7f1403ab;
    public static final int contact_admin_set_az = 0x7f1403ac;
    public static final int contact_fragment_title = 0x7f1403ad;
    public static final int continue_btn_free_trial_note = 0x7f1403ae;
    public static final int continue_without_a_plan = 0x7f1403af;
    public static final int continue_without_subscription = 0x7f1403b0;
    public static final int control_bar = 0x7f1403b1;
    /**
     * The trailing numbers sort as text, not as numbers. The order comes out as 10, 180, 30, 300,
     * 60, with values 0x7f1403b2 through 0x7f1403b6. So _180 holds a lower id than _30, and code
     * that needs these in numeric order of their suffix must list them explicitly rather than rely
     * on their values.
     */
    public static final int cool_down_time_interval_time_10 = 0x7f1403b2;
    public static final int cool_down_time_interval_time_180 = 0x7f1403b3;
    public static final int cool_down_time_interval_time_30 = 0x7f1403b4;
    public static final int cool_down_time_interval_time_300 = 0x7f1403b5;
    public static final int cool_down_time_interval_time_60 = 0x7f1403b6;
    public static final int copyright = 0x7f1403b8;
    public static final int copyright_android = 0x7f1403b9;
    /**
     * Mixed-case names follow the same character-code order. countlyKey (0x7f1403ba) sorts before
     * countlyServer (0x7f1403bb) because 'K' is lower than 'S'. Both sort before country
     * (0x7f1403bc) because after "count" the letter 'l' is lower than 'r'.
     */
    public static final int countlyKey = 0x7f1403ba;
    public static final int countlyServer = 0x7f1403bb;
    public static final int country = 0x7f1403bc;
    public static final int country_region = 0x7f1403bd;
    public static final int coupon = 0x7f1403be;
    public static final int coupon_expire = 0x7f1403bf;
    public static final int coupon_used = 0x7f1403c0;
    public static final int create_location = 0x7f1403c1;
    public static final int create_new_password = 0x7f1403c2;
    public static final int create_your_account = 0x7f1403c3;
    public static final int crying_detection = 0x7f1403c4;
    public static final int crying_detection_high = 0x7f1403c5;
    public static final int crying_detection_low = 0x7f1403c6;
    public static final int crying_detection_mid = 0x7f1403c7;
    public static final int crying_detection_on = 0x7f1403c8;
    public static final int crying_tag = 0x7f1403c9;
    public static final int current_location = 0x7f1403ca;
    public static final int currently_spt = 0x7f1403cb;
    public static final int data_acquisition_failed = 0x7f1403cc;
    public static final int data_plan_4g_pic_text = 0x7f1403cd;
    public static final int data_plan_4g_title = 0x7f1403ce;
    public static final int data_usage_4g_tip = 0x7f1403cf;
    /**
     * A bare prefix sorts before its extensions. day is 0x7f1403d0 and day_and_night_auto_mode is
     * 0x7f1403d1, with the _description variant at 0x7f1403d2.
     */
    public static final int day = 0x7f1403d0;
    public static final int day_and_night_auto_mode = 0x7f1403d1;
    public static final int day_and_night_auto_mode_description = 0x7f1403d2;
    public static final int default_common = 0x7f1403d3;
    public static final int default_device_name = 0x7f1403d4;
    public static final int default_filedownloader_notification_content = 0x7f1403d5;
    public static final int default_filedownloader_notification_title = 0x7f1403d6;
    /**
     * Another skipped value: default_filedownloader_notification_title ends at 0x7f1403d6 and
     * delete begins at 0x7f1403d8. No constant here holds 0x7f1403d7, so delete minus one is not a
     * declared id.
     */
    public static final int delete = 0x7f1403d8;
    public static final int delete_account = 0x7f1403d9;
    public static final int delete_account_failed = 0x7f1403da;
    public static final int delete_location_desc = 0x7f1403db;
    public static final int delete_notice_content_0 = 0x7f1403dc;
    public static final int delete_notice_content_1 = 0x7f1403dd;
    public static final int delete_notice_content_2 = 0x7f1403de;
    public static final int delete_notice_content_3 = 0x7f1403df;
    /**
     * The _ios and _ios_link names are ordinary entries in the run, at 0x7f1403e0 and 0x7f1403e1.
     * Their values carry no platform meaning, and delete_notice_title_0 follows directly at
     * 0x7f1403e2 because "content" sorts before "title".
     */
    public static final int delete_notice_content_4_ios = 0x7f1403e0;
    public static final int delete_notice_content_4_ios_link = 0x7f1403e1;
    public static final int delete_notice_title_0 = 0x7f1403e2;
    public static final int delete_notice_title_1 = 0x7f1403e3;
    public static final int delete_notice_title_2 = 0x7f1403e4;
    public static final int delete_notice_title_3 = 0x7f1403e5;
    public static final int delete_notice_title_4 = 0x7f1403e6;
    public static final int delete_one_dialog_message = 0x7f1403e7;
    public static final int delete_photo = 0x7f1403e8;
    public static final int delete_photo_title = 0x7f1403e9;
    public static final int delete_photos = 0x7f1403ea;
    public static final int delete_sleep_time = 0x7f1403eb;
    public static final int delete_success = 0x7f1403ec;
    public static final int delete_this_location = 0x7f1403ed;
    public static final int delete_vehicle = 0x7f1403ee;
    public static final int delete_vehicles = 0x7f1403ef;
    public static final int delete_wifi = 0x7f1403f0;
    public static final int deleted_successfully = 0x7f1403f1;
    public static final int deselect_all = 0x7f1403f2;
    public static final int detail_location = 0x7f1403f3;
    public static final int detection_area = 0x7f1403f4;
    public static final int detection_parcel = 0x7f1403f5;
    public static final int detection_parcel_desc = 0x7f1403f6;
    public static final int detection_pedestrian = 0x7f1403f7;
    public static final int detection_preference = 0x7f1403f8;
    public static final int detection_preference_subtext = 0x7f1403f9;
    public static final int detection_sensitivity = 0x7f1403fa;
    public static final int device_already_bind_by_other = 0x7f1403fb;
    public static final int device_auth_limitation = 0x7f1403fc;
    /**
     * Digits sort before letters. device_b0_default_name (0x7f1403fd) therefore comes ahead of
     * device_bind_heared_common_voice (0x7f1403fe), because '0' is 0x30 and 'i' is 0x69. The same
     * rule places device_g0_, device_k0_ and device_s0_ ahead of the names that share their
     * letter.
     */
    public static final int device_b0_default_name = 0x7f1403fd;
    public static final int device_bind_heared_common_voice = 0x7f1403fe;
    public static final int device_default_name = 0x7f1403ff;
    public static final int device_g0_default_name = 0x7f140400;
    public static final int device_info = 0x7f140401;
    public static final int device_info_4g_iccid = 0x7f140402;
    public static final int device_info_4g_imei = 0x7f140403;
    public static final int device_installing = 0x7f140404;
    public static final int device_ip = 0x7f140405;
    public static final int device_is_updating = 0x7f140406;
    public static final int device_k0_default_name = 0x7f140407;
    public static final int device_language = 0x7f140408;
    /**
     * The nine device_language_ suffix constants occupy the unbroken span 0x7f140409 through
     * 0x7f140411. A bounds check on those two ends covers exactly those nine names here.
     * device_management_network_connection_type (0x7f140412) sits just past the upper end.
     */
    public static final int device_language_cn = 0x7f140409;
    public static final int device_language_en = 0x7f14040a;
    public static final int device_language_es = 0x7f14040b;
    public static final int device_language_fr = 0x7f14040c;
    public static final int device_language_ge = 0x7f14040d;
    public static final int device_language_it = 0x7f14040e;
    public static final int device_language_ja = 0x7f14040f;
    public static final int device_language_pt = 0x7f140410;
    public static final int device_language_ru = 0x7f140411;
    public static final int device_management_network_connection_type = 0x7f140412;
    public static final int device_manager = 0x7f140413;
    public static final int device_name = 0x7f140414;
    public static final int device_name_invalid_tips = 0x7f140415;
    public static final int device_no_access = 0x7f140416;
    public static final int device_no_replied = 0x7f140417;
    public static final int device_not_bound = 0x7f140418;
    public static final int device_offline = 0x7f140419;
    public static final int device_other_device = 0x7f14041a;
    public static final int device_plan_manage = 0x7f14041b;
    public static final int device_plan_manage_drag = 0x7f14041c;
    public static final int device_plan_manage_full_toast = 0x7f14041d;
    public static final int device_plan_manage_no_device = 0x7f14041e;
    public static final int device_plan_manage_not_support = 0x7f14041f;
    public static final int device_plan_manage_unsaved_pop_window_text = 0x7f140420;
    public static final int device_quantity = 0x7f140421;
    public static final int device_restarted_update = 0x7f140422;
    public static final int device_s0_default_name = 0x7f140423;
    public static final int device_selection_reminder_descr = 0x7f140424;
    public static final int device_selection_reminder_title = 0x7f140425;
    public static final int device_setting_4g_signal_strength = 0x7f140426;
    public static final int device_setting_4g_signal_strength_weak_desc = 0x7f140427;
    public static final int device_setting_4g_tap_to_subscribe = 0x7f140428;
    public static final int device_settings = 0x7f140429;
    public static final int device_settings_floodlight_btn = 0x7f14042a;
    public static final int device_settings_no_4g_plan_reminder = 0x7f14042b;
    public static final int device_state = 0x7f14042c;
    /**
     * device_state_ios is simply the next value after device_state: 0x7f14042c + 1 = 0x7f14042d.
     */
    public static final int device_state_ios = 0x7f14042d;
    public static final int device_type_camera = 0x7f14042e;
    public static final int device_type_doorbell = 0x7f14042f;
    public static final int device_type_unknown = 0x7f140430;
    public static final int device_unactivated = 0x7f140431;
    public static final int device_update_scuess = 0x7f140432;
    public static final int diagnose_progress_connect_device_failed_title = 0x7f140433;
    public static final int diagnose_progress_connect_success_title = 0x7f140434;
    public static final int diagnose_progress_connect_to_4g_title = 0x7f140435;
    public static final int diagnose_progress_diagnosing_title = 0x7f140436;
    public static final int dialog_message_cancel_share = 0x7f140437;
    public static final int dialog_message_del_multi_with_guest = 0x7f140438;
    public static final int dialog_message_del_multi_without_guest = 0x7f140439;
    public static final int dialog_payment_cloud_content = 0x7f14043a;
    public static final int dialog_payment_ling_content = 0x7f14043b;
    public static final int dialog_payment_ling_title = 0x7f14043c;
    public static final int dialog_payment_title = 0x7f14043d;
    public static final int dialog_payment_zone_content = 0x7f14043e;
    public static final int dialog_title_del_multi = 0x7f14043f;
    public static final int dialog_title_del_one = 0x7f140440;
    public static final int did_not_hear_scanning_sound = 0x7f140441;
    public static final int ding_dong = 0x7f140442;
    public static final int disable = 0x7f140443;
    public static final int disagree = 0x7f140444;
    public static final int distance = 0x7f140445;
    public static final int district_country = 0x7f140446;
    public static final int do_alarm_tips = 0x7f140447;
    public static final int do_not_disturb = 0x7f140448;
    public static final int do_not_disturb_15min = 0x7f140449;
    public static final int do_not_disturb_15min_describ = 0x7f14044a;
    public static final int do_not_disturb_describ = 0x7f14044b;
    public static final int do_not_update = 0x7f14044c;
    public static final int done = 0x7f14044d;
    public static final int dont_say_green_light = 0x7f14044e;
    /**
     * doorBellRing_options_1 to _3 (0x7f14044f to 0x7f140451) come before
     * doorbellPressNotifyType_options_phone (0x7f140452) because upper-case 'B' (0x42) is lower
     * than 'b' (0x62). The doorbell_ names that follow sort after doorbellP because 'P' (0x50) is
     * lower than '_' (0x5f).
     */
    public static final int doorBellRing_options_1 = 0x7f14044f;
    public static final int doorBellRing_options_2 = 0x7f140450;
    public static final int doorBellRing_options_3 = 0x7f140451;
    public static final int doorbellPressNotifyType_options_phone = 0x7f140452;
    public static final int doorbellPressNotifyType_options_push = 0x7f140453;
    public static final int doorbell_call = 0x7f140454;
    public static final int doorbell_notification_mode = 0x7f140455;
    public static final int doorbell_notification_switch = 0x7f140456;
    public static final int double_click_exit = 0x7f140457;
    public static final int double_click_power = 0x7f140458;
    public static final int double_click_power_button = 0x7f140459;
    public static final int double_click_power_directions = 0x7f14045a;
    public static final int double_click_power_key = 0x7f14045b;
    public static final int double_click_power_key_2 = 0x7f14045c;
    public static final int double_click_power_key_reset = 0x7f14045d;
    public static final int double_click_power_key_reset_next = 0x7f14045e;
    public static final int download = 0x7f14045f;
    public static final int download_done = 0x7f140460;
    public static final int download_error = 0x7f140461;
    public static final int download_faild_and_try = 0x7f140462;
    public static final int download_position = 0x7f140463;
    /**
     * Resolution suffixes sort as text: 1280_720, 1920_1080, 2048_1536, 2304_1296, 2560_1440,
     * 640_360, 640_480. As a result the smallest pair, 640_360, holds 0x7f140469 rather than the
     * lowest id. Each dp_live_ value here is exactly 7 below its dp_record_ twin, for example
     * 0x7f140465 + 7 = 0x7f14046c for 1920_1080, and this holds for all seven pairs.
     */
    public static final int dp_live_revolution_1280_720 = 0x7f140464;
    public static final int dp_live_revolution_1920_1080 = 0x7f140465;
    public static final int dp_live_revolution_2048_1536 = 0x7f140466;
    public static final int dp_live_revolution_2304_1296 = 0x7f140467;
    public static final int dp_live_revolution_2560_1440 = 0x7f140468;
    public static final int dp_live_revolution_640_360 = 0x7f140469;
    public static final int dp_live_revolution_640_480 = 0x7f14046a;
    public static final int dp_record_revolution_1280_720 = 0x7f14046b;
    public static final int dp_record_revolution_1920_1080 = 0x7f14046c;
    public static final int dp_record_revolution_2048_1536 = 0x7f14046d;
    public static final int dp_record_revolution_2304_1296 = 0x7f14046e;
    public static final int dp_record_revolution_2560_1440 = 0x7f14046f;
    public static final int dp_record_revolution_640_360 = 0x7f140470;
    public static final int dp_record_revolution_640_480 = 0x7f140471;
    public static final int drop_out = 0x7f140472;
    public static final int duration_alarm = 0x7f140473;
    public static final int edit = 0x7f140474;
    /**
     * edit2 follows edit by one, 0x7f140474 then 0x7f140475. The value 2 in the name is unrelated
     * to the id.
     */
    public static final int edit2 = 0x7f140475;
    public static final int email = 0x7f140476;
    public static final int email_bind_success = 0x7f140477;
    public static final int email_change_success = 0x7f140478;
    public static final int email_exists = 0x7f140479;
    public static final int email_invalid_tips = 0x7f14047a;
    public static final int email_or_phone_number = 0x7f14047b;
    public static final int email_phone_number_invalid_tips = 0x7f14047c;
    public static final int email_unregister_tips = 0x7f14047d;
    public static final int enable_nearby_devices_perm = 0x7f14047e;
    public static final int enabled = 0x7f14047f;
    public static final int end_do_not_disturb = 0x7f140480;
    /**
     * enewal_clause_key_terms_kb sits between end_do_not_disturb (0x7f140480) and
     * enhancement_trial_expire_reminder (0x7f140482). This is because, after "en", 'd' < 'e' <
     * 'h'. It takes the value 0x7f140481 in that slot.
     */
    public static final int enewal_clause_key_terms_kb = 0x7f140481;
    public static final int enhancement_trial_expire_reminder = 0x7f140482;
    public static final int enter_coupon = 0x7f140483;
    public static final int enter_device_name = 0x7f140484;
    public static final int enter_password = 0x7f140485;
    public static final int enter_pwd_tips_for_del_account = 0x7f140486;
    /**
     * Numbers in these names are part of the identifier only. error_2002 holds 0x7f140487, not
     * 2002, so code that receives a numeric error code cannot use it as a value from this class.
     * It has to map each code to the matching constant by name.
     */
    public static final int error_2002 = 0x7f140487;
    public static final int error_2002_short = 0x7f140488;
    public static final int error_3011 = 0x7f140489;
    public static final int error_3012 = 0x7f14048a;
    public static final int error_3013 = 0x7f14048b;
    public static final int error_a11y_label = 0x7f14048c;
    public static final int error_email_format = 0x7f14048d;
    public static final int error_icon_content_description = 0x7f14048e;
    public static final int error_load_data_failed = 0x7f14048f;
    public static final int error_message = 0x7f140490;
    public static final int error_msg_invalid_email = 0x7f140491;
    public static final int error_msg_invalid_message = 0x7f140492;
    public static final int error_msg_invalid_name = 0x7f140493;
    public static final int error_no_net = 0x7f140494;
    public static final int error_no_register = 0x7f140495;
    public static final int error_phone_email_format = 0x7f140496;
    public static final int error_two_passwork_match = 0x7f140497;
    public static final int error_unknown = 0x7f140498;
    public static final int error_vaild_code = 0x7f140499;
    public static final int ethernet_internet_failed_check_box = 0x7f14049a;
    public static final int ethernet_internet_failed_confirm_window = 0x7f14049b;
    public static final int ethernet_internet_failed_content = 0x7f14049c;
    public static final int ethernet_internet_failed_title = 0x7f14049d;
    public static final int ethernet_ip_failed_title = 0x7f14049e;
    public static final int ethernet_mac_address = 0x7f14049f;
    public static final int ethernet_wire_connect_check_box = 0x7f1404a0;
    public static final int ethernet_wire_connect_confirm_window = 0x7f1404a1;
    public static final int ethernet_wire_connect_content = 0x7f1404a2;
    public static final int ethernet_wire_connect_title = 0x7f1404a3;
    public static final int event_list = 0x7f1404a4;
    /**
     * The event_summary_ group (0x7f1404a5 to 0x7f1404b0) comes before
     * events_summary_feature_title (0x7f1404b1) because '_' (0x5f) is lower than 's' (0x73). Names
     * that look alike may therefore sit twelve ids apart.
     */
    public static final int event_summary_entry_summary_day = 0x7f1404a5;
    public static final int event_summary_entry_summary_hour = 0x7f1404a6;
    public static final int event_summary_entry_text_a = 0x7f1404a7;
    public static final int event_summary_entry_text_b = 0x7f1404a8;
    public static final int event_summary_entry_text_c = 0x7f1404a9;
    public static final int event_summary_entry_text_d = 0x7f1404aa;
    public static final int event_summary_entry_text_default = 0x7f1404ab;
    public static final int event_summary_entry_text_e = 0x7f1404ac;
    public static final int event_summary_feature_descr = 0x7f1404ad;
    public static final int event_summary_notice_close = 0x7f1404ae;
    public static final int event_summary_notice_effect = 0x7f1404af;
    public static final int event_summary_setting = 0x7f1404b0;
    public static final int events_summary_feature_title = 0x7f1404b1;
    /**
     * A third skipped value: events_summary_feature_title is 0x7f1404b1 and expired_code is
     * 0x7f1404b3, so 0x7f1404b2 belongs to no constant here.
     */
    public static final int expired_code = 0x7f1404b3;
    public static final int expired_notification = 0x7f1404b4;
    public static final int expiry_date = 0x7f1404b5;
    public static final int explore = 0x7f1404b6;
    public static final int exposed_dropdown_menu_content_description = 0x7f1404b7;
    public static final int fab_transformation_scrim_behavior = 0x7f1404b8;
    public static final int fab_transformation_sheet_behavior = 0x7f1404b9;
    /**
     * faied_get_sdvideo (0x7f1404ba) sorts before failed_get_infomation (0x7f1404bb) because 'e'
     * is lower than 'l' after "fai". The spelling of each name is what decides its position, so
     * both names must be used exactly as they stand.
     */
    public static final int faied_get_sdvideo = 0x7f1404ba;
    public static final int failed_get_infomation = 0x7f1404bb;
    public static final int failed_information = 0x7f1404bc;
    public static final int failed_restore = 0x7f1404bd;
    public static final int failed_to_add_location = 0x7f1404be;
    public static final int failed_to_delete_and_try = 0x7f1404bf;
    public static final int failed_to_get_information_and_try = 0x7f1404c0;
    public static final int familiar_vehicle = 0x7f1404c1;
    public static final int familiar_vehicle_tips = 0x7f1404c2;
    /**
     * The fourth and last skipped value: familiar_vehicle_tips is 0x7f1404c2 and
     * feature_bird_description is 0x7f1404c4. No constant holds 0x7f1404c3.
     */
    public static final int feature_bird_description = 0x7f1404c4;
    public static final int feature_bird_title = 0x7f1404c5;
    public static final int feature_compare_premium_title = 0x7f1404c6;
    public static final int feature_comparison_title = 0x7f1404c7;
    public static final int feature_events_summary_all_capital = 0x7f1404c8;
    public static final int feedback = 0x7f1404c9;
    public static final int feedback_add_new = 0x7f1404ca;
    public static final int feedback_choose_device_content = 0x7f1404cb;
    public static final int feedback_choose_device_input_default = 0x7f1404cc;
    public static final int feedback_choose_device_subtitle = 0x7f1404cd;
    public static final int feedback_choose_device_title = 0x7f1404ce;
    public static final int feedback_failed = 0x7f1404cf;
    public static final int feedback_number = 0x7f1404d0;
    public static final int feedback_submit_success = 0x7f1404d1;
    public static final int filter = 0x7f1404d2;
    public static final int find_device_mac_wifi = 0x7f1404d3;
    public static final int find_device_mac_wire = 0x7f1404d4;
    public static final int find_password_by_email = 0x7f1404d5;
    public static final int find_password_by_phone = 0x7f1404d6;
    public static final int find_qrcode_way = 0x7f1404d7;
    /**
     * All seven fireware_ names (0x7f1404d8 to 0x7f1404de) come before the firmware_ names
     * (0x7f1404df onward) because 'e' is lower than 'm' after "fir". Code that selects one
     * spelling picks a different block of ids.
     */
    public static final int fireware_is_downloading = 0x7f1404d8;
    public static final int fireware_is_installing = 0x7f1404d9;
    public static final int fireware_is_updating = 0x7f1404da;
    public static final int fireware_need_force_update_tips = 0x7f1404db;
    public static final int fireware_need_update_tips = 0x7f1404dc;
    public static final int fireware_update = 0x7f1404dd;
    public static final int fireware_update_failed = 0x7f1404de;
    public static final int firmware_info = 0x7f1404df;
    public static final int firmware_update_fail = 0x7f1404e0;
    public static final int firmware_update_skip = 0x7f1404e1;
    public static final int firmware_update_timeout = 0x7f1404e2;
    public static final int firmware_upgraded_successfully = 0x7f1404e3;
    public static final int first_year_discount_descr = 0x7f1404e4;
    /**
     * five_vehicle_marked (0x7f1404e5) sorts after first_year_discount_descr (0x7f1404e4) because
     * 'v' is higher than 'r' after "fi".
     */
    public static final int five_vehicle_marked = 0x7f1404e5;
    public static final int flash_light_item = 0x7f1404e6;
    public static final int flicker_rate = 0x7f1404e7;
    public static final int floodlight_off_toast = 0x7f1404e8;
    public static final int floodlight_on_toast = 0x7f1404e9;
    public static final int floodlight_schedule_brightness = 0x7f1404ea;
    public static final int floodlight_schedule_end_time_btn = 0x7f1404eb;
    public static final int floodlight_schedule_next_time_text = 0x7f1404ec;
    public static final int floodlight_schedule_start_end_time_same_toast = 0x7f1404ed;
    public static final int floodlight_schedule_start_time_btn = 0x7f1404ee;
    public static final int floodlight_settings_motion_off_btn = 0x7f1404ef;
    public static final int floodlight_settings_motion_triggered_floodlight_timer_btn = 0x7f1404f0;
    public static final int floodlight_settings_motion_triggered_floodlight_timer_btn_desc = 0x7f1404f1;
    public static final int floodlight_settings_motion_triggered_floodlight_toggle = 0x7f1404f2;
    public static final int floodlight_settings_motion_triggered_floodlight_toggle_desc = 0x7f1404f3;
    public static final int floodlight_settings_schedule_setting_btn = 0x7f1404f4;
    public static final int floodlight_settings_schedule_toggle = 0x7f1404f5;
    /**
     * flymeId (0x7f1404f6) precedes flymeKey (0x7f1404f7) because upper-case 'I' is lower than
     * 'K'. Both sit between floodlight_ and follow_ because 'y' after "fl" is higher than 'o'.
     */
    public static final int flymeId = 0x7f1404f6;
    public static final int flymeKey = 0x7f1404f7;
    public static final int follow_instruction_retry = 0x7f1404f8;
    public static final int follow_step_retry = 0x7f1404f9;
    public static final int for_battery_cameras = 0x7f1404fa;
    public static final int for_plugin_cameras = 0x7f1404fb;
    /**
     * forbidden, forck_update_share and forgot_password_ run 0x7f1404fc, 0x7f1404fd and
     * 0x7f1404fe, ordered by their fourth letters 'b' < 'c' < 'g'.
     */
    public static final int forbidden = 0x7f1404fc;
    public static final int forck_update_share = 0x7f1404fd;
    /**
     * Highest value in the class, 0x7f1404fe, and the trailing underscore is part of the name. The
     * span from 0x7f14035b to here holds 420 values; removing the four skipped ones leaves the 416
     * declared constants.
     */
    public static final int forgot_password_ = 0x7f1404fe;
}
