/*
 * Gives fixed int identifiers to names, one public static final int per name, and no two fields
 * here share a value; every value lies between 0x7f1301a8 and 0x7f13036f. The class has no methods
 * or state beyond these constants, so other code reads a field directly and passes the number on
 * wherever such an identifier is expected. Fields are listed in ASCII order of their names, and
 * values mostly climb by one per line, so a field's position usually predicts its value, with a
 * few marked exceptions. Each field is a compile-time constant, so javac copies the literal into
 * every class that reads it, and a changed value reaches those classes only after they are
 * recompiled.
 */
package com.ai.feedbackui;

/**
 * Declared final so no subclass can be made, and every field is static, so reading one needs no
 * instance; the only way to change the number behind a name is to edit its literal here and
 * rebuild every class that uses it.
 */
public final class R$string {
    /**
     * Starts an unbroken run: from 0x7f1301a8 each following field is exactly one above the field
     * before it, through bird at 0x7f130270, which gives 201 consecutive values (0x270 - 0x1a8 =
     * 0xc8 = 200, plus this one).
     */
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
     * This field and the next have near-identical names but distinct values, 0x7f1301da here and
     * 0x7f1301db below, so callers must name the exact field they mean; swapping one for the other
     * yields a different identifier, not an alias.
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
    /**
     * Values follow the sorted names and nothing else: this field gets 0x7f1301fa while b_sun
     * further down gets 0x7f13021b and b_thu gets 0x7f13021d, so no identifier in this group can
     * be derived from another by adding a weekday offset.
     */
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
     * Sits before b_vip_activity_zone_descr because uppercase 'E' (0x45) sorts below lowercase 'a'
     * (0x61) in ASCII, so it takes 0x7f130233 and the lowercase names after it follow from
     * 0x7f130234.
     */
    public static final int b_vip_Enhancement_title = 0x7f130233;
    public static final int b_vip_activity_zone_descr = 0x7f130234;
    public static final int b_vip_activity_zone_title = 0x7f130235;
    public static final int b_vip_change_reminder = 0x7f130236;
    public static final int b_vip_cloud_free_plan = 0x7f130237;
    public static final int b_vip_cloud_storage_60_day_title = 0x7f130238;
    public static final int b_vip_cloud_storage_descr = 0x7f130239;
    public static final int b_vip_feature_cloud_storage_day_count = 0x7f13023a;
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
    public static final int back_door = 0x7f130245;
    public static final int batter_low_upgrade = 0x7f130246;
    public static final int battery_camera = 0x7f130247;
    public static final int battery_camera_tips = 0x7f130248;
    public static final int battery_issue = 0x7f130249;
    public static final int battery_level = 0x7f13024a;
    public static final int bed_room = 0x7f13024b;
    public static final int before_offline = 0x7f13024c;
    public static final int belvedere_image_stream_unknown_app = 0x7f13024d;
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
     * Ends the first run at 0x7f130270; the value one above it, 0x7f130271, goes not to the next
     * line but to bird_find_subcategory further down.
     */
    public static final int bird = 0x7f130270;
    /**
     * Skips 0x7f130271 and resumes at 0x7f130272, then climbs by one per line through
     * bird_feedback_title at 0x7f13027a.
     */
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
     * Listed where its name sorts, after bird_feedback_title, but holds 0x7f130271, the value
     * skipped after bird, so values drop at this line; any check that treats the values as rising
     * down the list does not hold here.
     */
    public static final int bird_find_subcategory = 0x7f130271;
    /**
     * Picks up after bird_feedback_title with 0x7f13027b, and from here each field is again one
     * above the one before it through cloud_video_duration at 0x7f130339, a run of 191 values
     * (0x339 - 0x27b = 0xbe = 190, plus this one).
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
     * Precedes the bottomsheet_ names because '_' (0x5f) sorts below 's' (0x73), which is why this
     * field holds 0x7f130290 and bottomsheet_action_collapse holds 0x7f130291.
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
    public static final int camera_info_ICCID = 0x7f1302b6;
    public static final int camera_info_IMEI = 0x7f1302b7;
    public static final int camera_is_offline = 0x7f1302b8;
    public static final int camera_line_busy = 0x7f1302b9;
    public static final int camera_location = 0x7f1302ba;
    public static final int camera_not_activated = 0x7f1302bb;
    public static final int camera_not_activated_short = 0x7f1302bc;
    public static final int camera_off = 0x7f1302bd;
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
     * Distinct from b_pay_cancel_anytime, which holds 0x7f1301d0; the two names differ only by
     * prefix and map to different identifiers, 0x7f1302d5 here.
     */
    public static final int cancel_anytime = 0x7f1302d5;
    public static final int cannot_receive_code = 0x7f1302d6;
    /**
     * The six numbered reasons are consecutive, so reasonN equals 0x7f1302d6 + N for N from 1 to
     * 6, for example reason4 at 0x7f1302da; the two bold entries follow at 0x7f1302dd and
     * 0x7f1302de because "_bold" sorts after the digits.
     */
    public static final int cannot_receive_code_reason1 = 0x7f1302d7;
    public static final int cannot_receive_code_reason2 = 0x7f1302d8;
    public static final int cannot_receive_code_reason3 = 0x7f1302d9;
    public static final int cannot_receive_code_reason4 = 0x7f1302da;
    public static final int cannot_receive_code_reason5 = 0x7f1302db;
    public static final int cannot_receive_code_reason6 = 0x7f1302dc;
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
     * Numbered names here do not imply a contiguous number range: change_statement_2_email takes
     * 0x7f1302f4 between 2 and 5, and no field in this class is named change_statement_3 or
     * change_statement_4.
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
    public static final int change_voice_normal = 0x7f1302fb;
    public static final int change_wifi = 0x7f1302fc;
    public static final int change_wifi_network = 0x7f1302fd;
    public static final int character_counter_content_description = 0x7f1302fe;
    public static final int character_counter_overflowed_content_description = 0x7f1302ff;
    public static final int character_counter_pattern = 0x7f130300;
    /**
     * The four options are ordered as text, not as numbers, since '1' sorts before '2': 100pct
     * gets 0x7f130301, 25pct 0x7f130302, 50pct 0x7f130303 and 75pct 0x7f130304, so comparing these
     * identifiers says nothing about the percentages they are named for.
     */
    public static final int chargeAutoPowerOnCapacity_options_100pct = 0x7f130301;
    public static final int chargeAutoPowerOnCapacity_options_25pct = 0x7f130302;
    public static final int chargeAutoPowerOnCapacity_options_50pct = 0x7f130303;
    public static final int chargeAutoPowerOnCapacity_options_75pct = 0x7f130304;
    public static final int charging = 0x7f130305;
    public static final int charging_completed = 0x7f130306;
    public static final int check_device_emit_beep_sound_check_text = 0x7f130307;
    public static final int check_device_emit_beep_sound_msg1 = 0x7f130308;
    public static final int check_device_emit_beep_sound_msg2 = 0x7f130309;
    public static final int check_device_emit_beep_sound_msg3 = 0x7f13030a;
    public static final int check_device_emit_beep_sound_next_btn = 0x7f13030b;
    public static final int check_device_emit_beep_sound_title = 0x7f13030c;
    public static final int check_email_sample = 0x7f13030d;
    public static final int check_for_update_version = 0x7f13030e;
    public static final int check_inbox_des = 0x7f13030f;
    public static final int check_net_config = 0x7f130310;
    public static final int check_requirements = 0x7f130311;
    public static final int check_update_version = 0x7f130312;
    /**
     * The five numbered entries are consecutive, so check_wifi_N equals 0x7f130313 + N for N from
     * 0 to 4, for example check_wifi_3 at 0x7f130316; check_wifi_no follows at 0x7f130318 because
     * letters sort after digits.
     */
    public static final int check_wifi_0 = 0x7f130313;
    public static final int check_wifi_1 = 0x7f130314;
    public static final int check_wifi_2 = 0x7f130315;
    public static final int check_wifi_3 = 0x7f130316;
    public static final int check_wifi_4 = 0x7f130317;
    public static final int check_wifi_no = 0x7f130318;
    public static final int check_your_inbox = 0x7f130319;
    public static final int chime_setting_title = 0x7f13031a;
    public static final int choose = 0x7f13031b;
    public static final int choose_camera_type = 0x7f13031c;
    /**
     * The title sorts between the option names, so its value 0x7f13031f lies between ethernet at
     * 0x7f13031e and wifi at 0x7f130320 rather than before or after the whole group.
     */
    public static final int choose_connect_way_4g = 0x7f13031d;
    public static final int choose_connect_way_ethernet = 0x7f13031e;
    public static final int choose_connect_way_title = 0x7f13031f;
    public static final int choose_connect_way_wifi = 0x7f130320;
    public static final int choose_error_msg = 0x7f130321;
    public static final int choose_firmware_update = 0x7f130322;
    public static final int choose_location = 0x7f130323;
    public static final int choose_other_wifi = 0x7f130324;
    public static final int choose_question_type = 0x7f130325;
    public static final int city = 0x7f130326;
    public static final int clear_cache = 0x7f130327;
    public static final int clear_cache_des = 0x7f130328;
    public static final int clear_cache_not_affect_download_media = 0x7f130329;
    public static final int clear_text_end_icon_content_description = 0x7f13032a;
    public static final int click_support = 0x7f13032b;
    public static final int close = 0x7f13032c;
    public static final int close_btn = 0x7f13032d;
    public static final int close_combiend = 0x7f13032e;
    public static final int close_combiend_tips = 0x7f13032f;
    public static final int close_led = 0x7f130330;
    public static final int close_motion_detection_tip = 0x7f130331;
    public static final int cloud_auto_video_record_desc = 0x7f130332;
    public static final int cloud_service = 0x7f130333;
    public static final int cloud_service_buy = 0x7f130334;
    public static final int cloud_size_change = 0x7f130335;
    /**
     * Distinct from cloud_strorage two lines down: this field holds 0x7f130336 and that one
     * 0x7f130338, with cloud_storage_params at 0x7f130337 between them.
     */
    public static final int cloud_storage = 0x7f130336;
    public static final int cloud_storage_params = 0x7f130337;
    public static final int cloud_strorage = 0x7f130338;
    public static final int cloud_video_duration = 0x7f130339;
    /**
     * Breaks the one-step run: after cloud_video_duration at 0x7f130339 this field jumps to
     * 0x7f13034b, so no field in this class holds any of the 17 values 0x7f13033a through
     * 0x7f13034a. It also sorts before common_format because 'M' (0x4d) is below '_' (0x5f).
     */
    public static final int commonMotionBody = 0x7f13034b;
    public static final int common_format = 0x7f13034c;
    /**
     * Jumps again, from 0x7f13034c to 0x7f13035d, so the 16 values 0x7f13034d through 0x7f13035c
     * belong to no field in this class.
     */
    public static final int common_service = 0x7f13035d;
    /**
     * A third, smaller jump: 0x7f13035e and 0x7f13035f belong to no field in this class, and this
     * field takes 0x7f130360.
     */
    public static final int config_night_mode = 0x7f130360;
    /**
     * Resumes a one-step run that lasts to the end of the class, 15 values from 0x7f130361 here up
     * to 0x7f13036f (0x36f - 0x361 = 0xe = 14, plus this one).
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
     * Last and highest value in the class, 0x7f13036f; an identifier above it, or below the first
     * field's 0x7f1301a8, matches no field here.
     */
    public static final int connect_4G_failed_cannot_connect_to_network_title = 0x7f13036f;
}
