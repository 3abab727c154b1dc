/*
 * Declares a fixed table of named int constants and nothing else: there are no methods, no mutable
 * state and no required call order. A reference to any field by name yields its number, and since
 * each is a static final int set from a literal, the Java compiler copies that number into the
 * referencing class at compile time instead of reading the field at run time. The names run in
 * character-code order, and the numbers fill one unbroken range from 2131952011 to 2131952396 with
 * each value used exactly once; a single entry sits out of numeric step with its neighbours.
 */
package com.payment;

/**
 * The class is final, so it cannot be subclassed, and it declares no constructor, so Java supplies
 * a public no-argument one; no member needs an instance. All 386 fields are constant variables
 * under the language rules. A value edited here does not reach any class already compiled against
 * the old value until that class is recompiled too, so a renumbering has to rebuild every user
 * along with this file. The compiler also accepts any int wherever one of these is expected, so
 * nothing here ties a value to a purpose.
 */
public final class R$string {
    /**
     * This is the first value of the run. Each following line adds exactly one while the names
     * climb in character-code order, so a field's value can be checked from its position:
     * b_live_audio sits six lines below and holds 2131952011 + 6 = 2131952017. To keep that
     * pairing when a name is inserted, every later value must shift up by one, and that in turn
     * forces the recompilation described for the class.
     */
    public static final int b_intelligent_notifications_desc = 2131952011;
    public static final int b_intelligent_notifications_enhancement = 2131952012;
    public static final int b_intelligent_notifications_no_plan = 2131952013;
    public static final int b_intelligent_push = 2131952014;
    public static final int b_intelligent_push_subscribe_desc = 2131952015;
    public static final int b_light_sensitivity = 2131952016;
    public static final int b_live_audio = 2131952017;
    public static final int b_live_audio_desc = 2131952018;
    public static final int b_live_failure_auto_guidance = 2131952019;
    public static final int b_live_failure_auto_try_btn = 2131952020;
    public static final int b_live_server_timeout = 2131952021;
    public static final int b_live_view_alarm = 2131952022;
    public static final int b_live_view_history = 2131952023;
    public static final int b_live_view_magicPix = 2131952024;
    public static final int b_live_view_sound = 2131952025;
    public static final int b_live_view_speaking_text = 2131952026;
    public static final int b_live_view_status_live_text = 2131952027;
    public static final int b_live_view_tap_to_speak_text = 2131952028;
    public static final int b_live_view_white_light = 2131952029;
    public static final int b_live_viewers_limit = 2131952030;
    public static final int b_loading_failed = 2131952031;
    public static final int b_log_in_tips = 2131952032;
    /**
     * Names are compared one character at a time, so short names fall among longer ones by their
     * letters alone. b_mar follows b_log_in_tips because 'm' comes after 'l'. b_marked follows
     * b_mar because a longer name that shares the whole shorter name as its start always sorts
     * after it. Their values, 2131952033 through 2131952035, stay in the one-step run.
     */
    public static final int b_mar = 2131952033;
    public static final int b_marked = 2131952034;
    public static final int b_may = 2131952035;
    public static final int b_merge_push = 2131952036;
    public static final int b_merge_push_desc = 2131952037;
    public static final int b_motion_detection_notification = 2131952038;
    public static final int b_motion_recording = 2131952039;
    public static final int b_motion_recording_desc1 = 2131952040;
    public static final int b_motion_recording_desc2 = 2131952041;
    public static final int b_next_step_btn = 2131952042;
    public static final int b_no_enhancement_desc = 2131952043;
    public static final int b_no_enhancement_title = 2131952044;
    public static final int b_no_purchase_history = 2131952045;
    public static final int b_non_motion = 2131952046;
    public static final int b_notification = 2131952047;
    public static final int b_notification_settings = 2131952048;
    public static final int b_off_time = 2131952049;
    public static final int b_others_desc = 2131952050;
    public static final int b_package_desc = 2131952051;
    public static final int b_package_detection = 2131952052;
    public static final int b_package_notice = 2131952053;
    /**
     * Every name starting with b_page_ lies in one contiguous block from here down to
     * b_page_sharing_qr_expire. The block covers 2131952054 through 2131952078, which is 25
     * consecutive values. A new b_page_ name placed inside the block moves every value below it,
     * including all the payment entries that follow.
     */
    public static final int b_page_about_log = 2131952054;
    public static final int b_page_about_redeem_code = 2131952055;
    public static final int b_page_add_new_desc2 = 2131952056;
    public static final int b_page_alexa_desc1 = 2131952057;
    public static final int b_page_alexa_desc2 = 2131952058;
    public static final int b_page_alexa_desc3 = 2131952059;
    public static final int b_page_alexa_device = 2131952060;
    public static final int b_page_alexa_interconnect = 2131952061;
    public static final int b_page_alexa_link_failed_popup = 2131952062;
    public static final int b_page_alexa_link_failed_popup_btn = 2131952063;
    public static final int b_page_alexa_linked = 2131952064;
    public static final int b_page_alexa_linking = 2131952065;
    public static final int b_page_alexa_unlink_btn = 2131952066;
    public static final int b_page_alexa_unlink_popup_desc = 2131952067;
    public static final int b_page_alexa_unlink_popup_title = 2131952068;
    public static final int b_page_auto_update_text = 2131952069;
    public static final int b_page_feedback_q3 = 2131952070;
    public static final int b_page_motion_detection_decs1 = 2131952071;
    public static final int b_page_schedule_setting_activation_date = 2131952072;
    public static final int b_page_schedule_setting_add_btn = 2131952073;
    public static final int b_page_schedule_setting_desc = 2131952074;
    public static final int b_page_schedule_setting_sleep_period = 2131952075;
    public static final int b_page_schedule_setting_start_time = 2131952076;
    public static final int b_page_schedule_setting_work_time = 2131952077;
    public static final int b_page_sharing_qr_expire = 2131952078;
    /**
     * The b_pay_ names take 2131952079 through 2131952096, 18 values. Within them,
     * b_pay_per_month_all_cams precedes b_pay_per_month_per_cam because 'a' sorts before 'p', and
     * the same holds for the two per_year names. Each of those four gets its own number, one
     * apart.
     */
    public static final int b_pay_1month_btn = 2131952079;
    public static final int b_pay_cancel_anytime = 2131952080;
    public static final int b_pay_change_plan = 2131952081;
    public static final int b_pay_device_manage = 2131952082;
    public static final int b_pay_device_not_included = 2131952083;
    public static final int b_pay_function_description = 2131952084;
    public static final int b_pay_function_description_desc = 2131952085;
    public static final int b_pay_per_month_all_cams = 2131952086;
    public static final int b_pay_per_month_per_cam = 2131952087;
    public static final int b_pay_per_year_all_cams = 2131952088;
    public static final int b_pay_per_year_per_cam = 2131952089;
    /**
     * b_pay_sccuess and b_pay_scuess are separate fields holding 2131952090 and 2131952091. A
     * reference by either name receives only its own number, so the two names cannot be swapped or
     * folded into one without changing what each reference gets.
     */
    public static final int b_pay_sccuess = 2131952090;
    public static final int b_pay_scuess = 2131952091;
    public static final int b_pay_support_device = 2131952092;
    public static final int b_pay_upgrade_now = 2131952093;
    public static final int b_pay_valid_device = 2131952094;
    public static final int b_pay_valid_quantity = 2131952095;
    public static final int b_pay_valid_until = 2131952096;
    /**
     * The b_payment_ names come after every b_pay_ name because, after the shared b_pay, '_' (code
     * 95) sorts before 'm' (code 109). So b_pay_valid_until at 2131952096 is followed directly by
     * b_payment_cloud_save at 2131952097.
     */
    public static final int b_payment_cloud_save = 2131952097;
    public static final int b_payment_product_already_paid = 2131952098;
    public static final int b_person = 2131952099;
    public static final int b_person_detection = 2131952100;
    public static final int b_pet_detection = 2131952101;
    public static final int b_photo_purchase_desc = 2131952102;
    public static final int b_please_pay_vip_first = 2131952103;
    public static final int b_power_settings = 2131952104;
    public static final int b_premium = 2131952105;
    public static final int b_price_note_free_trial = 2131952106;
    public static final int b_privacy_policy = 2131952107;
    public static final int b_purchase_record = 2131952108;
    public static final int b_read_and_agree = 2131952109;
    public static final int b_record_audio = 2131952110;
    public static final int b_record_success = 2131952111;
    public static final int b_recording_resolution = 2131952112;
    public static final int b_recording_setting = 2131952113;
    public static final int b_region_share_pop_up = 2131952114;
    public static final int b_remember_password = 2131952115;
    public static final int b_renewal_clause_key_terms = 2131952116;
    public static final int b_renewal_download_tips = 2131952117;
    public static final int b_resend_after = 2131952118;
    public static final int b_rolling_history = 2131952119;
    public static final int b_rotate_image = 2131952120;
    public static final int b_rotate_image_desc = 2131952121;
    public static final int b_sat = 2131952122;
    public static final int b_schedule_setting = 2131952123;
    public static final int b_schedule_sleep = 2131952124;
    public static final int b_schedule_sleep_desc = 2131952125;
    public static final int b_screen_record_failed = 2131952126;
    public static final int b_screen_shot_failed = 2131952127;
    public static final int b_sd_card = 2131952128;
    public static final int b_sd_card_format_btn = 2131952129;
    public static final int b_sd_card_format_popup1_desc = 2131952130;
    public static final int b_sd_card_format_popup_desc = 2131952131;
    public static final int b_sd_card_formatted_failed = 2131952132;
    public static final int b_sd_card_formatting = 2131952133;
    public static final int b_sd_card_incorrect_format = 2131952134;
    public static final int b_sd_card_management = 2131952135;
    public static final int b_sd_card_management_null = 2131952136;
    public static final int b_sd_card_video = 2131952137;
    public static final int b_sd_choose_device = 2131952138;
    public static final int b_select_all_btn = 2131952139;
    public static final int b_set_area = 2131952140;
    public static final int b_set_password = 2131952141;
    public static final int b_share_title = 2131952142;
    public static final int b_share_to = 2131952143;
    public static final int b_shared_da = 2131952144;
    public static final int b_sign_in = 2131952145;
    public static final int b_sign_password_again_input = 2131952146;
    public static final int b_sign_password_input = 2131952147;
    public static final int b_sign_up = 2131952148;
    public static final int b_sign_up_tips = 2131952149;
    public static final int b_sign_username_input = 2131952150;
    public static final int b_sleep_mode = 2131952151;
    public static final int b_smart_notification = 2131952152;
    public static final int b_smart_push_novip_des = 2131952153;
    public static final int b_subscribe_to_view_video = 2131952154;
    public static final int b_sun = 2131952155;
    public static final int b_tab_activity = 2131952156;
    public static final int b_thu = 2131952157;
    public static final int b_tier_name_basic = 2131952158;
    public static final int b_tier_name_plus = 2131952159;
    public static final int b_turned_off = 2131952160;
    public static final int b_tus = 2131952161;
    public static final int b_unmute_failed_content = 2131952162;
    public static final int b_unmute_failed_content_guest = 2131952163;
    public static final int b_unmute_failed_title = 2131952164;
    public static final int b_user_agreement = 2131952165;
    public static final int b_user_permissions = 2131952166;
    public static final int b_user_permissions_desc = 2131952167;
    public static final int b_vehicle = 2131952168;
    public static final int b_vehicle_approach = 2131952169;
    public static final int b_vehicle_detection = 2131952170;
    public static final int b_vehicle_leave = 2131952171;
    public static final int b_vehicle_parked = 2131952172;
    public static final int b_verification_code = 2131952173;
    public static final int b_verification_code_send = 2131952174;
    public static final int b_video = 2131952175;
    public static final int b_video_number = 2131952176;
    public static final int b_video_settings = 2131952177;
    public static final int b_view_app = 2131952178;
    /**
     * An uppercase letter sorts before any lowercase one, because 'E' is code 69 and 'a' is code
     * 97. That is why b_vip_Enhancement_title, at 2131952179, comes ahead of
     * b_vip_activity_zone_descr even though a case-blind order would put it after.
     */
    public static final int b_vip_Enhancement_title = 2131952179;
    public static final int b_vip_activity_zone_descr = 2131952180;
    public static final int b_vip_activity_zone_title = 2131952181;
    public static final int b_vip_change_reminder = 2131952182;
    public static final int b_vip_cloud_free_plan = 2131952183;
    public static final int b_vip_cloud_storage_60_day_title = 2131952184;
    public static final int b_vip_cloud_storage_descr = 2131952185;
    public static final int b_vip_feature_cloud_storage_day_count = 2131952186;
    public static final int b_vip_feature_record_length_3min = 2131952187;
    public static final int b_vip_feature_recording_length_20s = 2131952188;
    public static final int b_vip_profile_non_vip_card_descr = 2131952189;
    public static final int b_vip_recommend_page_title = 2131952190;
    public static final int b_vip_smart_push_descr = 2131952191;
    public static final int b_vip_smart_push_title = 2131952192;
    public static final int b_vip_video_length_descr = 2131952193;
    public static final int b_vip_video_length_title = 2131952194;
    public static final int b_wed = 2131952195;
    public static final int b_zero_recording_gap = 2131952196;
    /**
     * back_door is the first name after the whole b_ block. Comparing b_ with ba, '_' (95) sorts
     * before 'a' (97), so all 186 b_ entries, 2131952011 through 2131952196, come first and
     * back_door takes 2131952197.
     */
    public static final int back_door = 2131952197;
    public static final int batter_low_upgrade = 2131952198;
    public static final int battery_camera = 2131952199;
    public static final int battery_camera_tips = 2131952200;
    public static final int battery_issue = 2131952201;
    public static final int battery_level = 2131952202;
    public static final int bed_room = 2131952203;
    public static final int before_offline = 2131952204;
    public static final int belvedere_image_stream_unknown_app = 2131952205;
    /**
     * Digits sort before letters, since '1' is code 49 and 'a' is code 97. That is why bind_111 at
     * 2131952206 precedes every bind_ap_ name, and those bind_ap_ names then take 2131952207
     * through 2131952217 in order.
     */
    public static final int bind_111 = 2131952206;
    public static final int bind_ap_alert_connect = 2131952207;
    public static final int bind_ap_alert_descr_android = 2131952208;
    public static final int bind_ap_alert_descr_ios = 2131952209;
    public static final int bind_ap_alert_join_ios = 2131952210;
    public static final int bind_ap_alert_title_android = 2131952211;
    public static final int bind_ap_content = 2131952212;
    public static final int bind_ap_help_content = 2131952213;
    public static final int bind_ap_help_title = 2131952214;
    public static final int bind_ap_help_wifi_pw = 2131952215;
    public static final int bind_ap_no_found_ap = 2131952216;
    public static final int bind_ap_title = 2131952217;
    public static final int bind_connect_ap_page_descr = 2131952218;
    public static final int bind_connect_ap_page_title = 2131952219;
    public static final int bind_db_select_way_content = 2131952220;
    public static final int bind_db_select_way_title = 2131952221;
    public static final int bind_db_select_way_way1_bt = 2131952222;
    public static final int bind_db_select_way_way1_text = 2131952223;
    public static final int bind_db_select_way_way2_text = 2131952224;
    public static final int bind_device_b0_step0_desc = 2131952225;
    public static final int bind_device_delete = 2131952226;
    public static final int bind_device_g_step0_desc = 2131952227;
    public static final int bind_device_guide = 2131952228;
    public static final int bind_device_guide_confirm = 2131952229;
    public static final int bind_device_guide_confirm_window = 2131952230;
    public static final int bind_device_save_wifi = 2131952231;
    public static final int bind_device_saved = 2131952232;
    public static final int bind_device_scan = 2131952233;
    public static final int bind_device_scan_failed = 2131952234;
    public static final int bind_device_scan_failed_2 = 2131952235;
    public static final int bind_device_skip = 2131952236;
    public static final int bind_result_scuess = 2131952237;
    public static final int bind_result_scuess_check = 2131952238;
    public static final int bind_step_wifi_finish = 2131952239;
    /**
     * This is where the run breaks from its position rule. bird holds 2131952240, but 2131952241
     * is not on bird_exist; it belongs to bird_find_subcategory further down. bird_exist through
     * bird_feedback_title hold 2131952242 through 2131952250. By position, bird_exist is 230 lines
     * after the first entry and would be expected to hold 2131952011 + 230 = 2131952241, one less
     * than it actually has.
     */
    public static final int bird = 2131952240;
    public static final int bird_exist = 2131952242;
    public static final int bird_fans_free_plan_price = 2131952243;
    public static final int bird_fans_free_plan_price_finish = 2131952244;
    public static final int bird_fans_free_plan_title = 2131952245;
    public static final int bird_feedback_failed = 2131952246;
    public static final int bird_feedback_input_text = 2131952247;
    public static final int bird_feedback_mark = 2131952248;
    public static final int bird_feedback_success = 2131952249;
    public static final int bird_feedback_title = 2131952250;
    /**
     * This entry takes the value skipped above. It is the only field whose number is lower than
     * that of the name before it: 2131952241 comes right after 2131952250. Its name is still in
     * order, because bird_feedback sorts before bird_find ('e' before 'i') and bird_find before
     * bird_found ('i' before 'o'). From bird_found_days onward the position rule holds again with
     * no offset: that line is 240 after the first, and it holds 2131952251.
     */
    public static final int bird_find_subcategory = 2131952241;
    public static final int bird_found_days = 2131952251;
    public static final int bird_found_hours = 2131952252;
    public static final int bird_found_now = 2131952253;
    public static final int bird_list_enter_bt = 2131952254;
    public static final int bird_list_feedback_bt = 2131952255;
    public static final int bird_list_percentage = 2131952256;
    public static final int bird_list_title = 2131952257;
    public static final int bird_tab = 2131952258;
    public static final int bird_tab_null_desc = 2131952259;
    public static final int bird_tab_null_title = 2131952260;
    public static final int bird_tab_title1 = 2131952261;
    public static final int bird_tab_title2 = 2131952262;
    public static final int bird_toast_no_record = 2131952263;
    public static final int bird_toast_record_expired = 2131952264;
    public static final int bird_unbind_feeder = 2131952265;
    public static final int bird_visits_time = 2131952266;
    public static final int bluetooth = 2131952267;
    public static final int bluetooth_permission = 2131952268;
    public static final int bluetooth_system_center = 2131952269;
    public static final int bluetooth_tips1 = 2131952270;
    public static final int bluetooth_tips2 = 2131952271;
    /**
     * bottom_sheet_behavior precedes the bottomsheet_ names because, after the shared bottom, '_'
     * (95) sorts before 's' (115). The bt_ names come after the whole bottom group because 'o'
     * sorts before 't'.
     */
    public static final int bottom_sheet_behavior = 2131952272;
    public static final int bottomsheet_action_collapse = 2131952273;
    public static final int bottomsheet_action_expand = 2131952274;
    public static final int bottomsheet_action_expand_halfway = 2131952275;
    public static final int bottomsheet_drag_handle_clicked = 2131952276;
    public static final int bottomsheet_drag_handle_content_description = 2131952277;
    public static final int bt_new_device_pop = 2131952278;
    public static final int bt_no_found_device = 2131952279;
    public static final int bt_no_found_device_link = 2131952280;
    public static final int bt_searching_device = 2131952281;
    public static final int bt_select_device = 2131952282;
    public static final int build_env = 2131952283;
    public static final int bulb_camera = 2131952284;
    public static final int bulb_camera_tips = 2131952285;
    public static final int buy = 2131952286;
    public static final int buy_desc = 2131952287;
    public static final int calibrate_in_progress = 2131952288;
    public static final int calibrate_start = 2131952289;
    public static final int calibrate_success = 2131952290;
    public static final int calibrating_now_try_later = 2131952291;
    public static final int call_notification_answer_action = 2131952292;
    public static final int call_notification_answer_video_action = 2131952293;
    public static final int call_notification_decline_action = 2131952294;
    public static final int call_notification_hang_up_action = 2131952295;
    public static final int call_notification_incoming_text = 2131952296;
    public static final int call_notification_ongoing_text = 2131952297;
    public static final int call_notification_screening_text = 2131952298;
    /**
     * The calling_ names follow all the call_notification_ names because, after the shared call,
     * '_' sorts before 'i'. In the same way, calibrate_ names precede calibrating_now_try_later
     * because 'e' sorts before 'i'. The values stay one apart throughout, with calling_accept_bt
     * at 2131952299.
     */
    public static final int calling_accept_bt = 2131952299;
    public static final int calling_decline_bt = 2131952300;
    public static final int calling_mute_bt = 2131952301;
    public static final int calling_speaker_bt = 2131952302;
    public static final int cam_no_data_plan_admin_user = 2131952303;
    public static final int cam_no_data_plan_shared_user = 2131952304;
    public static final int camera = 2131952305;
    public static final int camera_alarm = 2131952306;
    public static final int camera_alarm_tips = 2131952307;
    public static final int camera_alarm_white_tips = 2131952308;
    public static final int camera_deleted = 2131952309;
    public static final int camera_info_ICCID = 2131952310;
    public static final int camera_info_IMEI = 2131952311;
    public static final int camera_is_offline = 2131952312;
    public static final int camera_line_busy = 2131952313;
    public static final int camera_location = 2131952314;
    public static final int camera_not_activated = 2131952315;
    public static final int camera_not_activated_short = 2131952316;
    public static final int camera_off = 2131952317;
    public static final int camera_off_low_battery = 2131952318;
    public static final int camera_off_solar = 2131952319;
    public static final int camera_offline_desc = 2131952320;
    public static final int camera_offline_official_SIM_desc = 2131952321;
    public static final int camera_offline_third_party_SIM_desc = 2131952322;
    public static final int camera_permission = 2131952323;
    public static final int camera_permission_tips = 2131952324;
    public static final int camera_poor_network = 2131952325;
    public static final int camera_poor_network_short = 2131952326;
    public static final int camera_serial_number = 2131952327;
    public static final int camera_sleep = 2131952328;
    public static final int camera_sleep_open = 2131952329;
    public static final int camera_wake_up = 2131952330;
    public static final int camera_white_tips = 2131952331;
    public static final int camera_will_not_record = 2131952332;
    public static final int can_move_this_location = 2131952333;
    public static final int can_not_find_camera_qr_code = 2131952334;
    public static final int can_not_find_qr_code = 2131952335;
    public static final int can_not_find_reset = 2131952336;
    public static final int can_not_get_ssid = 2131952337;
    public static final int can_not_get_ssid_short = 2131952338;
    public static final int can_not_power_up = 2131952339;
    /**
     * cancel at 2131952340 comes before cancel_anytime because a name that forms the whole start
     * of a longer one always sorts first. The cannot_ names follow both, because after the shared
     * canc, 'c' sorts before 'n'.
     */
    public static final int cancel = 2131952340;
    public static final int cancel_anytime = 2131952341;
    public static final int cannot_receive_code = 2131952342;
    public static final int cannot_receive_code_reason1 = 2131952343;
    public static final int cannot_receive_code_reason2 = 2131952344;
    public static final int cannot_receive_code_reason3 = 2131952345;
    public static final int cannot_receive_code_reason4 = 2131952346;
    public static final int cannot_receive_code_reason5 = 2131952347;
    public static final int cannot_receive_code_reason6 = 2131952348;
    public static final int cannot_receive_code_reason_bold1 = 2131952349;
    public static final int cannot_receive_code_reason_bold2 = 2131952350;
    public static final int cannot_switch = 2131952351;
    public static final int cannot_take_screenshot = 2131952352;
    public static final int car_reid_describ = 2131952353;
    public static final int categories_list_fragment_error_message = 2131952354;
    public static final int change = 2131952355;
    public static final int change_binding_email = 2131952356;
    public static final int change_binding_phone = 2131952357;
    public static final int change_email = 2131952358;
    public static final int change_net_device_power_des = 2131952359;
    public static final int change_net_device_power_des_key_point = 2131952360;
    public static final int change_not_save = 2131952361;
    public static final int change_notification = 2131952362;
    public static final int change_password = 2131952363;
    public static final int change_password_failed = 2131952364;
    public static final int change_password_success = 2131952365;
    public static final int change_password_tips = 2131952366;
    public static final int change_phone = 2131952367;
    public static final int change_plan_block_alert_title = 2131952368;
    public static final int change_plan_block_descr = 2131952369;
    public static final int change_statement_1 = 2131952370;
    public static final int change_statement_2 = 2131952371;
    public static final int change_statement_2_email = 2131952372;
    public static final int change_statement_5 = 2131952373;
    public static final int change_vehicle_name = 2131952374;
    public static final int change_voice = 2131952375;
    public static final int change_voice_girl = 2131952376;
    public static final int change_voice_man = 2131952377;
    public static final int change_voice_monster = 2131952378;
    public static final int change_voice_normal = 2131952379;
    public static final int change_wifi = 2131952380;
    public static final int change_wifi_network = 2131952381;
    public static final int character_counter_content_description = 2131952382;
    public static final int character_counter_overflowed_content_description = 2131952383;
    public static final int character_counter_pattern = 2131952384;
    /**
     * Order here is by text, not by the amount named. The character '1' sorts before '2', so the
     * 100pct name gets the lowest of the four values, 2131952385, and is followed by 25pct, 50pct
     * and 75pct at 2131952386 through 2131952388. A lookup that treats a higher value as a larger
     * percentage would read these wrongly.
     */
    public static final int chargeAutoPowerOnCapacity_options_100pct = 2131952385;
    public static final int chargeAutoPowerOnCapacity_options_25pct = 2131952386;
    public static final int chargeAutoPowerOnCapacity_options_50pct = 2131952387;
    public static final int chargeAutoPowerOnCapacity_options_75pct = 2131952388;
    public static final int charging = 2131952389;
    public static final int charging_completed = 2131952390;
    public static final int check_device_emit_beep_sound_check_text = 2131952391;
    public static final int check_device_emit_beep_sound_msg1 = 2131952392;
    public static final int check_device_emit_beep_sound_msg2 = 2131952393;
    public static final int check_device_emit_beep_sound_msg3 = 2131952394;
    public static final int check_device_emit_beep_sound_next_btn = 2131952395;
    /**
     * This is the last and highest value. It sits 385 lines after the first, and 2131952011 + 385
     * = 2131952396, so the range closes exactly with 386 distinct numbers and no gap. The one
     * entry out of step moves a value without leaving a hole.
     */
    public static final int check_device_emit_beep_sound_title = 2131952396;
}
