/*
 * Declares one final class of named int constants in the com.ai.addxbind package, with one field
 * per name and a hexadecimal value for each. The class has no methods and no other state. Other
 * code reads a field by name instead of writing the number itself. Each initialised field is a
 * compile-time constant. A value changed here therefore reaches a caller only when that caller is
 * compiled again, because Java copies constant values into the classes that use them.
 */
package com.ai.addxbind;

/**
 * Every initialised field is a static final int with a literal value, so it is a constant variable
 * in Java terms. The compiler copies its value into each class that uses it, and the value can
 * also appear as a switch case label. Editing a number here without rebuilding everything that
 * refers to it leaves old copies in place. Renaming a field breaks every reference to it at
 * compile time.
 */
public final class R$string {
    /**
     * In each run of this file, the values grow by one from field to field as the names go on in
     * alphabetical order. For example, event_summary_setting is 0x7f1304b0 and the next field,
     * events_summary_feature_title, is 0x7f1304b1. A new name slotted into the list does not get a
     * free number between its neighbours, so any added constant needs a value that no other field
     * here uses.
     */
    public static final int event_summary_setting = 0x7f1304b0;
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
     * The sequence skips one value at this point: familiar_vehicle_tips is 0x7f1304c2 and
     * feature_bird_description is 0x7f1304c4, with no field holding 0x7f1304c3. Code that reaches
     * the next entry by adding 1 to a constant would get a number that no name in this class
     * declares.
     */
    public static final int feature_bird_description = 0x7f1304c4;
    public static final int feature_bird_title = 0x7f1304c5;
    public static final int feature_compare_premium_title = 0x7f1304c6;
    public static final int feature_comparison_title = 0x7f1304c7;
    public static final int feature_events_summary_all_capital = 0x7f1304c8;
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
    public static final int find_device_mac_wifi;
    public static final int find_device_mac_wire;
    public static final int find_password_by_email = 0x7f1304d5;
    public static final int find_password_by_phone = 0x7f1304d6;
    public static final int find_qrcode_way = 0x7f1304d7;
    public static final int fireware_is_downloading = 0x7f1304d8;
    public static final int fireware_is_installing = 0x7f1304d9;
    public static final int fireware_is_updating = 0x7f1304da;
    public static final int fireware_need_force_update_tips = 0x7f1304db;
    public static final int fireware_need_update_tips = 0x7f1304dc;
    public static final int fireware_update = 0x7f1304dd;
    public static final int fireware_update_failed = 0x7f1304de;
    public static final int firmware_info = 0x7f1304df;
    public static final int firmware_update_fail;
    public static final int firmware_update_skip = 0x7f1304e1;
    public static final int firmware_update_timeout;
    public static final int firmware_upgraded_successfully;
    public static final int first_year_discount_descr = 0x7f1304e4;
    public static final int five_vehicle_marked = 0x7f1304e5;
    public static final int flash_light_item = 0x7f1304e6;
    public static final int flicker_rate = 0x7f1304e7;
    public static final int floodlight_off_toast = 0x7f1304e8;
    public static final int floodlight_on_toast = 0x7f1304e9;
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
    public static final int forgot_password_btn = 0x7f1304ff;
    public static final int forgot_password_not_login_account = 0x7f130500;
    public static final int forgot_password_tips = 0x7f130501;
    public static final int format = 0x7f130502;
    public static final int formatting_cannot_use = 0x7f130503;
    public static final int found_event1 = 0x7f130504;
    public static final int found_event2 = 0x7f130505;
    public static final int found_video1 = 0x7f130506;
    public static final int found_video2 = 0x7f130507;
    /**
     * free_30d (0x7f130508) and free_30d_plus (0x7f130509) are separate constants. Code that uses
     * one gets a value different from the other, even though the names share a stem.
     */
    public static final int free_30d = 0x7f130508;
    public static final int free_30d_plus = 0x7f130509;
    public static final int free_info = 0x7f13050a;
    public static final int free_trial_1_cam_descr = 0x7f13050b;
    public static final int free_trial_4_cams_descr = 0x7f13050c;
    public static final int free_trial_4g_per_cam_note = 0x7f13050d;
    public static final int free_trial_all_cams_descr = 0x7f13050e;
    public static final int free_trial_btn_long = 0x7f13050f;
    public static final int free_trial_descr_per_month_long = 0x7f130510;
    public static final int free_trial_descr_per_year_long = 0x7f130511;
    public static final int free_trial_descr_period_days_count = 0x7f130512;
    public static final int free_trial_descr_period_first_month = 0x7f130513;
    public static final int free_trial_descr_short = 0x7f130514;
    public static final int free_trial_fail_alert_descr = 0x7f130515;
    public static final int free_trial_fail_alert_title = 0x7f130516;
    public static final int free_trial_guide_awareness_title = 0x7f130517;
    public static final int free_trial_guide_page_4g_title = 0x7f130518;
    public static final int free_trial_period_days_count_all_capital = 0x7f130519;
    public static final int free_trial_period_one_month_all_capital = 0x7f13051a;
    public static final int free_trial_skip_btn = 0x7f13051b;
    public static final int free_trial_try_btn = 0x7f13051c;
    /**
     * friday and friday_2 hold different values, 0x7f13051e and 0x7f13051f, so a caller picks one
     * of the two on purpose. The sequence also skips 0x7f13051d between free_trial_try_btn and
     * friday.
     */
    public static final int friday = 0x7f13051e;
    public static final int friday_2 = 0x7f13051f;
    public static final int from_time = 0x7f130520;
    public static final int front_door = 0x7f130521;
    public static final int g4_change_wifi;
    public static final int g4_change_wifi_tips;
    public static final int gallery = 0x7f130524;
    public static final int garage = 0x7f130525;
    public static final int garden = 0x7f130526;
    public static final int gen1_activity_zone = 0x7f130528;
    public static final int gen1_cloud_storage = 0x7f130529;
    public static final int gen1_recording_length = 0x7f13052a;
    public static final int gen1_select_limit_reached = 0x7f13052b;
    public static final int gen1_smart_push = 0x7f13052c;
    public static final int gen2_more_features = 0x7f13052d;
    public static final int gen2_product_name = 0x7f13052e;
    public static final int gen2_single_plan_title = 0x7f13052f;
    public static final int gen2_unlimited_plan_title = 0x7f130530;
    public static final int general_save_btn = 0x7f130531;
    public static final int get_awareness_first_bt = 0x7f130532;
    public static final int get_cloud_size = 0x7f130533;
    public static final int get_coupon_bottom = 0x7f130534;
    public static final int get_coupon_sec = 0x7f130535;
    public static final int get_free = 0x7f130536;
    public static final int get_it_button = 0x7f130537;
    public static final int get_live_url_error = 0x7f130538;
    public static final int get_location_failed = 0x7f130539;
    public static final int get_location_static = 0x7f13053a;
    public static final int get_new_pushes = 0x7f13053b;
    public static final int get_now = 0x7f13053c;
    public static final int get_phone_verify_code = 0x7f13053d;
    public static final int get_policy_desc = 0x7f13053e;
    public static final int get_started = 0x7f13053f;
    public static final int get_use_permission = 0x7f130540;
    public static final int gif_ad_1 = 0x7f130541;
    public static final int gif_ad_2 = 0x7f130542;
    public static final int gif_ad_3 = 0x7f130543;
    public static final int go_album_download = 0x7f130544;
    public static final int go_buy = 0x7f130545;
    public static final int go_buy_2 = 0x7f130546;
    public static final int go_buy_plus = 0x7f130547;
    public static final int go_live = 0x7f130548;
    public static final int go_on = 0x7f130549;
    public static final int go_open = 0x7f13054a;
    public static final int go_set = 0x7f13054b;
    public static final int go_system_settings;
    public static final int go_to_bind = 0x7f13054d;
    public static final int go_to_buy = 0x7f13054e;
    public static final int good;
    public static final int google_assistant = 0x7f130552;
    public static final int google_auth_agree = 0x7f130553;
    public static final int google_auth_cancel = 0x7f130554;
    public static final int google_auth_cancel_guide = 0x7f130555;
    public static final int google_link = 0x7f130557;
    public static final int google_permission_des = 0x7f130558;
    public static final int google_permission_one = 0x7f130559;
    public static final int google_permission_three = 0x7f13055a;
    public static final int google_permission_two = 0x7f13055b;
    public static final int google_privacy_policy = 0x7f13055c;
    public static final int google_unlink_address = 0x7f13055e;
    public static final int got_it = 0x7f13055f;
    public static final int grant_location_permission = 0x7f130560;
    public static final int guardian_read = 0x7f130561;
    public static final int guest = 0x7f130562;
    public static final int guest_request = 0x7f130563;
    public static final int guide_content_2 = 0x7f130564;
    public static final int guide_content_3 = 0x7f130565;
    public static final int guide_content_4 = 0x7f130566;
    public static final int guide_long_press_power_tips = 0x7f130567;
    public static final int guide_long_press_power_tips_b0 = 0x7f130568;
    public static final int guide_long_press_power_tips_s0 = 0x7f130569;
    public static final int guide_title_2 = 0x7f13056a;
    public static final int guide_title_3 = 0x7f13056b;
    /**
     * h1 and h12 are ordinary constants with consecutive values (0x7f13056c and 0x7f13056d).
     * Nothing in this class links them to any number of hours or other meaning beyond the int each
     * one holds.
     */
    public static final int h1 = 0x7f13056c;
    public static final int h12 = 0x7f13056d;
    public static final int handler_success = 0x7f13056e;
    public static final int hao_to_invite = 0x7f13056f;
    public static final int has_account_and_login = 0x7f130570;
    public static final int have_no_device = 0x7f130571;
    public static final int have_problem = 0x7f130572;
    public static final int hear_beep = 0x7f130573;
    public static final int hear_device_power_on = 0x7f130574;
    public static final int hear_device_power_on_b0 = 0x7f130575;
    public static final int hear_device_power_on_s0 = 0x7f130576;
    public static final int hear_device_voice = 0x7f130577;
    public static final int heard_qr_code = 0x7f130578;
    public static final int heard_scan_finished = 0x7f130579;
    public static final int heard_scan_qr_code = 0x7f13057a;
    public static final int heard_scaning_sound = 0x7f13057b;
    public static final int help = 0x7f13057c;
    public static final int help_center = 0x7f13057d;
    public static final int help_feedback = 0x7f13057e;
    public static final int help_guide = 0x7f13057f;
    public static final int help_search_no_results_label = 0x7f130580;
    public static final int help_search_subtitle_format = 0x7f130581;
    public static final int help_see_all_articles_label = 0x7f130582;
    public static final int help_see_all_n_articles_label = 0x7f130583;
    public static final int hg_awareness = 0x7f130584;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f130585;
    public static final int high = 0x7f130586;
    public static final int high_cod = 0x7f130587;
    public static final int hint_feedback = 0x7f130588;
    public static final int hint_feedback_contact = 0x7f130589;
    public static final int hold_qr_code_in_front = 0x7f13058a;
    public static final int hold_speak = 0x7f13058b;
    public static final int home = 0x7f13058c;
    public static final int home_ap_change = 0x7f13058d;
    public static final int home_back_hotspot = 0x7f13058e;
    public static final int home_device_hotspot = 0x7f13058f;
    public static final int home_device_offline_diagnostic_btn = 0x7f130590;
    public static final int home_device_offline_diagnostic_text = 0x7f130591;
    public static final int home_floodlight_text = 0x7f130592;
    public static final int home_hotspot_connect = 0x7f130593;
    public static final int home_hotspot_goconnect;
    public static final int home_hotspot_pir = 0x7f130595;
    public static final int home_hotspot_power = 0x7f130596;
    public static final int home_hotspot_step1 = 0x7f130597;
    public static final int home_hotspot_step2 = 0x7f130598;
    public static final int home_notconnect_hotspot = 0x7f130599;
    public static final int home_viewdevice = 0x7f13059a;
    public static final int home_wifi_hotspot;
    public static final int hot = 0x7f13059c;
    public static final int hot_country = 0x7f13059d;
    public static final int how_to_add_friend_camera = 0x7f13059e;
    public static final int how_to_open_nightvision = 0x7f13059f;
    public static final int howing_reduced = 0x7f1305a0;
    public static final int human_tracking = 0x7f1305a1;
    public static final int human_tracking_2 = 0x7f1305a2;
    public static final int i_have_read_above_content = 0x7f1305a3;
    public static final int icon_content_description = 0x7f1305a4;
    public static final int id = 0x7f1305a5;
    public static final int if_storage_not_access = 0x7f1305a6;
    public static final int ijkplayer_dummy = 0x7f1305a7;
    public static final int image_and_screen_shot = 0x7f1305a8;
    public static final int image_save_to_ablum = 0x7f1305a9;
    public static final int indicator = 0x7f1305aa;
    public static final int indicator_des = 0x7f1305ab;
    public static final int indoor_chime_bind = 0x7f1305ac;
    public static final int indoor_chime_bind_bt = 0x7f1305ad;
    public static final int indoor_chime_bind_title = 0x7f1305ae;
    public static final int indoor_chime_change = 0x7f1305af;
    public static final int indoor_chime_connect_content = 0x7f1305b0;
    public static final int indoor_chime_down = 0x7f1305b1;
    public static final int indoor_chime_up = 0x7f1305b2;
    public static final int infrared_des = 0x7f1305b3;
    public static final int input_email_new = 0x7f1305b4;
    public static final int input_email_send = 0x7f1305b5;
    public static final int input_new_email = 0x7f1305b6;
    public static final int input_new_phone = 0x7f1305b7;
    public static final int input_phone_number_new = 0x7f1305b8;
    public static final int input_phone_number_simple = 0x7f1305b9;
    public static final int input_phone_number_you_bind = 0x7f1305ba;
    public static final int insert_official_sim_descri = 0x7f1305bb;
    public static final int insert_official_sim_done_btn = 0x7f1305bc;
    public static final int insert_official_sim_title = 0x7f1305bd;
    public static final int install_bracket_1 = 0x7f1305be;
    public static final int install_bracket_2 = 0x7f1305bf;
    public static final int install_official_sim_card_btn = 0x7f1305c0;
    public static final int install_the_camera = 0x7f1305c1;
    public static final int installation_guide = 0x7f1305c2;
    public static final int installation_settings = 0x7f1305c3;
    public static final int installation_suggestions = 0x7f1305c4;
    public static final int installing = 0x7f1305c5;
    public static final int intelligent_recognition = 0x7f1305c6;
    public static final int inter_volume = 0x7f1305c7;
    public static final int interconnect_srt = 0x7f1305c8;
    public static final int interconnected = 0x7f1305c9;
    public static final int interval_time = 0x7f1305ca;
    public static final int interval_time_cloud = 0x7f1305cb;
    public static final int interval_time_sd = 0x7f1305cc;
    public static final int invite = 0x7f1305cd;
    public static final int invite_info_des = 0x7f1305ce;
    public static final int invite_info_des_key_point = 0x7f1305cf;
    public static final int invite_title_des = 0x7f1305d0;
    public static final int invited_join_device = 0x7f1305d1;
    /**
     * Fields with an ios_ prefix are plain int constants like every other field here. Nothing in
     * this class sets them apart by platform, so any choice between the ios_ names and the others
     * happens wherever the constants are used.
     */
    public static final int ios_ZDKRequests_createRequest_leaveAMessage_title = 0x7f1305d2;
    public static final int ios_answer_bot_cell_text_inactivity_get_in_touch_message = 0x7f1305d3;
    public static final int ios_answer_bot_text_label_ask_a_question = 0x7f1305d4;
    public static final int ios_answer_bot_text_label_disabled = 0x7f1305d5;
    public static final int ios_answer_bot_text_label_hi = 0x7f1305d6;
    public static final int ios_conversation_ui_chat_handover_message_selection = 0x7f1305d7;
    public static final int ios_conversation_ui_chat_welcome_message_handover = 0x7f1305d8;
    public static final int is_heard_scan_qr_code = 0x7f1305d9;
    public static final int is_last_location = 0x7f1305da;
    public static final int is_playing = 0x7f1305db;
    public static final int issue_1 = 0x7f1305dc;
    public static final int issue_2 = 0x7f1305dd;
    public static final int item_view_role_description = 0x7f1305de;
    public static final int join_friend_device = 0x7f1305df;
    public static final int join_new_device = 0x7f1305e0;
    public static final int jump_ad = 0x7f1305e1;
    public static final int keep_phone_camera_close = 0x7f1305e2;
    public static final int keep_router = 0x7f1305e3;
    public static final int know = 0x7f1305e4;
    public static final int know_vehicle_popwindow = 0x7f1305e5;
    public static final int known_vehicle = 0x7f1305e6;
    public static final int language = 0x7f1305e7;
    public static final int later = 0x7f1305e8;
    public static final int latest_version = 0x7f1305e9;
    public static final int learn_how_use = 0x7f1305ea;
    public static final int learn_more = 0x7f1305eb;
    public static final int learn_more_2;
    public static final int learn_more_3 = 0x7f1305ed;
    public static final int level_sensitivity = 0x7f1305ee;
    public static final int library_cloud = 0x7f1305ef;
    public static final int library_cloud_storage_off = 0x7f1305f0;
    public static final int library_feedback = 0x7f1305f1;
    public static final int library_feedback_failed = 0x7f1305f2;
    public static final int library_feedback_not_complete = 0x7f1305f3;
    public static final int library_feedback_success = 0x7f1305f4;
    public static final int library_sd_card_no_4g_plan_popup = 0x7f1305f5;
    public static final int library_sdcard = 0x7f1305f6;
    public static final int library_sdcard_no_device = 0x7f1305f7;
    public static final int library_sdcard_select_device = 0x7f1305f8;
    public static final int library_sdcard_select_device_bt = 0x7f1305f9;
    public static final int library_sdcard_wake_device = 0x7f1305fa;
    public static final int library_sign = 0x7f1305fb;
    public static final int library_tips1 = 0x7f1305fc;
    public static final int library_tips2 = 0x7f1305fd;
    public static final int library_tips3 = 0x7f1305fe;
    public static final int library_tips4 = 0x7f1305ff;
    public static final int light_setting = 0x7f130600;
    public static final int like_device_name = 0x7f130601;
    public static final int limit_reached = 0x7f130602;
    public static final int link_to_google = 0x7f130603;
    public static final int live = 0x7f130604;
    public static final int live_alarm = 0x7f130605;
    public static final int live_audio_recording_swt = 0x7f130606;
    public static final int live_failure_auto_guidance = 0x7f130607;
    public static final int live_failure_auto_thanks = 0x7f130608;
    public static final int live_failure_auto_try_btn = 0x7f130609;
    public static final int live_failure_resolution_guidance = 0x7f13060a;
    public static final int live_feed = 0x7f13060b;
    public static final int live_issue = 0x7f13060c;
    public static final int live_network_timeout = 0x7f13060d;
    public static final int live_not_start = 0x7f13060e;
    public static final int live_play = 0x7f13060f;
    public static final int live_play_finish = 0x7f130610;
    public static final int live_resolution = 0x7f130611;
    public static final int live_resolution_auto_descr = 0x7f130612;
    public static final int live_resolution_auto_title = 0x7f130613;
    public static final int live_server_timeout = 0x7f130614;
    public static final int live_stream_error = 0x7f130615;
    public static final int live_stream_timeout = 0x7f130616;
    public static final int live_viewers_limit = 0x7f130617;
    public static final int live_white_light = 0x7f130618;
    public static final int livingroom = 0x7f130619;
    public static final int load_end = 0x7f13061a;
    public static final int load_failed = 0x7f13061b;
    public static final int load_message_error = 0x7f13061c;
    public static final int load_more_title = 0x7f13061d;
    public static final int loading;
    public static final int loading_failed = 0x7f13061f;
    public static final int locating = 0x7f130620;
    public static final int location;
    public static final int location_2 = 0x7f130622;
    public static final int location_address_des = 0x7f130623;
    public static final int location_create_success = 0x7f130624;
    public static final int location_error = 0x7f130625;
    public static final int location_management = 0x7f130626;
    public static final int location_name = 0x7f130627;
    public static final int location_name_error = 0x7f130628;
    public static final int location_name_exist;
    public static final int location_name_required;
    public static final int location_not_ = 0x7f13062b;
    public static final int location_not_save = 0x7f13062c;
    public static final int location_perm_purpose_search_device = 0x7f13062d;
    public static final int location_permission;
    public static final int location_permission_help_adding = 0x7f13062f;
    public static final int location_permission_tips;
    public static final int location_permission_word = 0x7f130631;
    public static final int location_save_success = 0x7f130632;
    public static final int location_selection = 0x7f130633;
    public static final int location_service;
    public static final int location_setting = 0x7f130635;
    public static final int log_in_tips = 0x7f130636;
    public static final int log_update = 0x7f130637;
    public static final int log_upload_fail = 0x7f130638;
    public static final int log_upload_success = 0x7f130639;
    public static final int login_expired = 0x7f13063a;
    public static final int login_other_device = 0x7f13063b;
    public static final int login_way_password = 0x7f13063c;
    public static final int login_way_verify_code = 0x7f13063d;
    public static final int logout = 0x7f13063e;
    public static final int logout_des = 0x7f13063f;
    public static final int long_press_reboot = 0x7f130640;
    public static final int long_press_reboot_directions = 0x7f130641;
    public static final int long_press_reset_button;
    public static final int long_press_the_power_key_b0 = 0x7f130643;
    public static final int loss_aifunction = 0x7f130644;
    public static final int low = 0x7f130645;
    public static final int low_battery_warning = 0x7f130646;
    public static final int low_power = 0x7f130647;
    /**
     * The m3_ names are declared with values in the same sequence as the app's own names,
     * continuing up to 0x7f130653. As far as this class shows, they are indistinguishable from the
     * other fields.
     */
    public static final int m3_exceed_max_badge_text_suffix = 0x7f130648;
    public static final int m3_ref_typeface_brand_medium = 0x7f130649;
    public static final int m3_ref_typeface_brand_regular = 0x7f13064a;
    public static final int m3_ref_typeface_plain_medium = 0x7f13064b;
    public static final int m3_ref_typeface_plain_regular = 0x7f13064c;
    public static final int m3_sys_motion_easing_emphasized = 0x7f13064d;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f13064e;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f13064f;
    public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f130650;
    public static final int m3_sys_motion_easing_legacy = 0x7f130651;
    public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f130652;
    public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f130653;

	/**
	 * The values continue from 0x7f1307e2 here, far above the 0x7f130653 of the field before. So
	 * the numbers in this class form separate runs rather than one unbroken range, and no code
	 * should work out a value from a field's position in the list.
	 */
	public static final int payment_cloud_save=0x7f1307e2;
	public static final int payment_current_vip=0x7f1307e3;
	public static final int payment_download_it=0x7f1307e4;
	public static final int payment_fail_alert_descr=0x7f1307e5;
	public static final int payment_fail_alert_title=0x7f1307e6;
	public static final int payment_generate_order=0x7f1307e7;
	public static final int payment_get_product_list_error=0x7f1307e8;
	public static final int payment_pay=0x7f1307e9;
	public static final int payment_pay_failed=0x7f1307ea;
	public static final int payment_pay_failed_totally=0x7f1307eb;
	public static final int payment_pay_success=0x7f1307ec;
	public static final int payment_play_store_fail=0x7f1307ed;
	public static final int payment_please_choose_time=0x7f1307ee;
	public static final int payment_price=0x7f1307ef;
	public static final int payment_product_already_paid=0x7f1307f0;
	public static final int payment_product_not_exist=0x7f1307f1;
	public static final int payment_to_buy=0x7f1307f2;
	public static final int payment_user_cancel=0x7f1307f3;
	public static final int payment_verifying=0x7f1307f4;
	public static final int payment_vip_update=0x7f1307f5;
	public static final int pem_des=0x7f1307f6;
	/**
	 * per_camera, per_month and per_year are three consecutive constants (0x7f1307f7 to
	 * 0x7f1307f9). A caller selects among them by name, because nothing in the values encodes a
	 * unit.
	 */
	public static final int per_camera=0x7f1307f7;
	public static final int per_month=0x7f1307f8;
	public static final int per_year=0x7f1307f9;
	public static final int permission=0x7f1307fa;
	public static final int permission_dialog_message_get_camera=0x7f1307fb;
	public static final int permission_dialog_message_get_location=0x7f1307fc;
	public static final int permission_dialog_message_get_mircrophone=0x7f1307fd;
	public static final int permission_dialog_message_get_storage=0x7f1307fe;
	public static final int permission_dialog_title=0x7f1307ff;
	public static final int person_alerts=0x7f130800;
	public static final int person_alter_tips=0x7f130801;
	public static final int phone_already_register=0x7f130802;
	public static final int phone_no_net=0x7f130803;
	public static final int phone_number=0x7f130804;
	public static final int phone_number_bind_success=0x7f130805;
	public static final int phone_number_change_success=0x7f130806;
	public static final int phone_number_invalid_tips=0x7f130807;
	public static final int phone_weak_network_short=0x7f130808;
	public static final int photos=0x7f130809;
	public static final int photos_permission=0x7f13080a;
	public static final int photos_permission_tips=0x7f13080b;
	/**
	 * The pirAi option and its _pop companion are adjacent but distinct values (0x7f13080c and
	 * 0x7f13080d). Code must pass the one it needs, since neither value can be derived from the
	 * other apart from their neighbouring position.
	 */
	public static final int pirAi_options_detectPersonAi=0x7f13080c;
	public static final int pirAi_options_detectPersonAi_pop=0x7f13080d;
	/**
	 * The cooldown options get their values in alphabetical order of name, not in order of the
	 * duration in the name. The order runs 10s=0x7f13080e, 1200s=0x7f13080f, 1800s=0x7f130810,
	 * 180s=0x7f130811, 300s=0x7f130812, 30s=0x7f130813, 600s=0x7f130814, 60s=0x7f130815. Sorting
	 * these constants by value would put 1200s before 30s, so code that orders durations must not
	 * rely on the constants.
	 */
	public static final int pirCooldownTime_options_10s=0x7f13080e;
	public static final int pirCooldownTime_options_1200s=0x7f13080f;
	public static final int pirCooldownTime_options_1800s=0x7f130810;
	public static final int pirCooldownTime_options_180s=0x7f130811;
	public static final int pirCooldownTime_options_300s=0x7f130812;
	public static final int pirCooldownTime_options_30s=0x7f130813;
	public static final int pirCooldownTime_options_600s=0x7f130814;
	public static final int pirCooldownTime_options_60s=0x7f130815;
	/**
	 * The record-time options also follow name order, and the auto option comes last because
	 * letters sort after digits. The order runs 10s=0x7f130816, 120s=0x7f130817, 15s=0x7f130818,
	 * 180s=0x7f130819, 20s=0x7f13081a, 60s=0x7f13081b, auto=0x7f13081c. Here 120s holds a smaller
	 * value than 15s.
	 */
	public static final int pirRecordTime_options_10s=0x7f130816;
	public static final int pirRecordTime_options_120s=0x7f130817;
	public static final int pirRecordTime_options_15s=0x7f130818;
	public static final int pirRecordTime_options_180s=0x7f130819;
	public static final int pirRecordTime_options_20s=0x7f13081a;
	public static final int pirRecordTime_options_60s=0x7f13081b;
	public static final int pirRecordTime_options_auto=0x7f13081c;
	/**
	 * Sensitivity options are numbered auto=0x7f13081d, high=0x7f13081e, low=0x7f13081f,
	 * mid=0x7f130820. Comparing the values gives high < low < mid, so these constants cannot stand
	 * in for a sensitivity level when comparing or sorting.
	 */
	public static final int pirSensitivity_options_auto=0x7f13081d;
	public static final int pirSensitivity_options_high=0x7f13081e;
	public static final int pirSensitivity_options_low=0x7f13081f;
	public static final int pirSensitivity_options_mid=0x7f130820;
	public static final int plan=0x7f130821;
	public static final int plan_activated_alert_descr=0x7f130822;
	public static final int plan_activated_alert_title=0x7f130823;
	public static final int plan_basic=0x7f130824;
	public static final int plan_common=0x7f130825;
	public static final int plan_expires=0x7f130826;
	public static final int plan_feature_title=0x7f130827;
	public static final int plan_hg_four=0x7f130828;
	public static final int plan_hg_single=0x7f130829;
	public static final int plan_monkey_single=0x7f13082a;
	public static final int plan_monkey_two=0x7f13082b;
	public static final int plan_monkey_unlimited=0x7f13082c;
	public static final int plan_plus=0x7f13082d;
	public static final int plan_pro=0x7f13082e;
	public static final int play_next_event=0x7f13082f;
	public static final int play_previous_event=0x7f130830;
	public static final int playback_is_living_now=0x7f130831;
	public static final int playback_video=0x7f130832;
	public static final int player_days=0x7f130833;
	public static final int player_days_hour=0x7f130834;
	public static final int player_error=0x7f130835;
	public static final int please_install_playstore=0x7f130836;
	public static final int please_open_location_service=0x7f130837;
	public static final int please_open_permission=0x7f130838;
	public static final int please_pay_vip_first=0x7f130839;
	public static final int please_pay_vip_first_2=0x7f13083a;
	public static final int please_read_policy_and_agree=0x7f13083b;
	public static final int please_retry=0x7f13083c;
	public static final int please_scan_qr_code_first=0x7f13083d;
	public static final int please_select=0x7f13083e;
	public static final int please_turn_on_motion_detection=0x7f13083f;
	public static final int please_turn_on_wifi_setting=0x7f130840;
	public static final int plugin_camera=0x7f130841;
	public static final int plugin_camera_tips=0x7f130842;
	public static final int position_deleted=0x7f130843;
	public static final int position_tips=0x7f130844;
	public static final int postal_code=0x7f130845;
	/**
	 * The five powerSource options run from 0x7f130846 to 0x7f13084a in name order, with
	 * unselected just before wired. Code that maps a setting to one of these constants needs its
	 * own explicit mapping, because the values give no usable index.
	 */
	public static final int powerSource_options_battery_power_only=0x7f130846;
	public static final int powerSource_options_plug_in=0x7f130847;
	public static final int powerSource_options_solar_panel=0x7f130848;
	public static final int powerSource_options_unselected=0x7f130849;
	public static final int powerSource_options_wired=0x7f13084a;
	public static final int power_source_item_name=0x7f13084b;
	public static final int power_source_page_subtitle=0x7f13084c;
	public static final int power_source_page_title=0x7f13084d;
	public static final int pre_location_max_5=0x7f13084e;
	public static final int pre_position_add=0x7f13084f;
	public static final int preference_copied=0x7f130850;
	public static final int premium=0x7f130851;
	public static final int preset_location=0x7f130852;
	public static final int price_note_free_trial=0x7f130853;
	public static final int price_note_free_trial_for_annual=0x7f130854;
	public static final int price_note_renew_annually=0x7f130855;
	public static final int price_note_renew_monthly=0x7f130856;
	public static final int privacy_and_terms=0x7f130857;
	public static final int privacy_policy=0x7f130858;
	public static final int problem_and_feedback=0x7f130859;
	public static final int promo_banner_first_title=0x7f13085b;
	public static final int promo_banner_first_title_discount=0x7f13085c;
	public static final int promo_banner_first_title_discount_android=0x7f13085d;
	public static final int promo_banner_first_title_discount_ios=0x7f13085e;
	public static final int promo_banner_first_title_product_name=0x7f13085f;
	public static final int promo_banner_second_title=0x7f130860;
	public static final int promo_plus_popup_button=0x7f130861;
	public static final int promo_plus_popup_content=0x7f130862;
	public static final int promo_plus_popup_content_android=0x7f130863;
	public static final int promo_plus_popup_content_ios=0x7f130864;
	public static final int promo_plus_popup_product_discount=0x7f130865;
	public static final int promo_plus_popup_product_name=0x7f130866;
	public static final int promo_plus_popup_product_price_now_info=0x7f130867;
	public static final int promo_plus_popup_product_price_original_info=0x7f130868;
	public static final int promo_plus_popup_title=0x7f130869;
	public static final int prompt=0x7f13086a;
	public static final int prompt_volume=0x7f13086b;
	public static final int province_region=0x7f13086c;
	/**
	 * The six pull_to_refresh constants form two parallel triples of pull, refreshing and release,
	 * one with the from_bottom infix and one without. A caller selects the triple by field name,
	 * since the values alone say nothing about direction.
	 */
	public static final int pull_to_refresh_from_bottom_pull_label=0x7f13086d;
	public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f13086e;
	public static final int pull_to_refresh_from_bottom_release_label=0x7f13086f;
	public static final int pull_to_refresh_pull_label=0x7f130870;
	public static final int pull_to_refresh_refreshing_label=0x7f130871;
	public static final int pull_to_refresh_release_label=0x7f130872;
	public static final int purchase_effective_device=0x7f130873;
	public static final int purchase_history_current_subscription=0x7f130874;
	public static final int purchase_history_next_renewal_time=0x7f130875;
	public static final int purchase_history_no_history=0x7f130876;
	public static final int purchase_history_purchase_time=0x7f130877;
	public static final int purchase_history_refunded=0x7f130878;
	public static final int purchase_history_title=0x7f130879;
	public static final int purchase_limit_4g_popup_descr=0x7f13087a;
	public static final int purchase_limit_alert_description=0x7f13087b;
	public static final int purchase_limit_alert_title=0x7f13087c;
	public static final int purchase_manage_device=0x7f13087d;
	public static final int purchase_purchase_duration=0x7f13087e;
	public static final int purchase_record=0x7f13087f;
	public static final int purchase_support_device=0x7f130880;
	public static final int push_bird_fans_after_content=0x7f130881;
	public static final int push_bird_fans_before_content=0x7f130882;
	public static final int push_bird_fans_title=0x7f130883;
	public static final int push_group_tips=0x7f130884;
	public static final int push_permission=0x7f130885;
	public static final int pwd_error=0x7f130886;
	public static final int qr_expire=0x7f130887;
	public static final int qr_scurss=0x7f130888;
	public static final int qrcode_way1=0x7f130889;
	public static final int qrcode_way2=0x7f13088a;
	public static final int qrcode_way3=0x7f13088b;
	public static final int question_reply=0x7f13088c;
	public static final int question_type=0x7f13088d;
	public static final int questions_contact=0x7f13088e;
	public static final int questions_pictures=0x7f13088f;
	public static final int questions_statement_error=0x7f130890;
	public static final int quick_connect=0x7f130891;
	public static final int quick_connect_tips=0x7f130892;
	public static final int rate_add_attachment=0x7f130893;
	/**
	 * ratio_720p is a name bound to 0x7f130894. Its value is unrelated to the number 720, so it
	 * cannot serve as a resolution.
	 */
	public static final int ratio_720p=0x7f130894;
	public static final int reach_max_live_num=0x7f130895;
	public static final int receive_fail=0x7f130896;
	public static final int receive_scuess=0x7f130897;
	public static final int receive_tips=0x7f130898;
	public static final int reconnect=0x7f130899;
	public static final int reconnect_camera=0x7f13089a;
	public static final int reconnect_wifi=0x7f13089b;
	public static final int reconnect_wifi_button=0x7f13089c;
	public static final int reconnect_wifi_camera=0x7f13089d;
	public static final int record_failed=0x7f13089e;
	public static final int record_success=0x7f13089f;
	public static final int record_video=0x7f1308a0;
	public static final int record_video_tips=0x7f1308a1;
	public static final int recording_setting=0x7f1308a2;
	public static final int redeem_now=0x7f1308a3;
	public static final int reference_instruction_power=0x7f1308a4;
	public static final int reference_instruction_reboot=0x7f1308a5;
	public static final int refresh=0x7f1308a6;
	public static final int registrationsharing=0x7f1308a7;
	public static final int reject=0x7f1308a8;
	public static final int reject_audio=0x7f1308a9;
	public static final int release_stop=0x7f1308aa;
	public static final int remember_password=0x7f1308ab;
	public static final int remove_device=0x7f1308ac;
	public static final int remove_device_des=0x7f1308ad;
	public static final int remove_device_success=0x7f1308ae;
	public static final int remove_device_title=0x7f1308af;
	public static final int remove_share_device_des=0x7f1308b0;
	public static final int remove_share_device_title=0x7f1308b1;
	public static final int remove_tag_tips=0x7f1308b2;
	public static final int renewal_clause_key_clause=0x7f1308b3;
	public static final int renewal_clause_key_terms=0x7f1308b4;
	public static final int renewal_clause_key_terms_kb=0x7f1308b5;
	public static final int renewal_download_tips=0x7f1308b6;
	public static final int replay=0x7f1308b7;
	public static final int request_activity_title=0x7f1308b8;
	public static final int request_attachment_generic_unknown_app=0x7f1308b9;
	public static final int request_dialog_body_unsaved_changes=0x7f1308ba;
	public static final int request_dialog_button_label_cancel=0x7f1308bb;
	public static final int request_dialog_button_label_delete=0x7f1308bc;
	public static final int request_dialog_title_unsaved_changes=0x7f1308bd;
	public static final int request_email_entry_hint=0x7f1308be;
	public static final int request_error=0x7f1308bf;
	public static final int request_error_create_request=0x7f1308c0;
	public static final int request_error_load_comments=0x7f1308c1;
	public static final int request_expired=0x7f1308c2;
	public static final int request_file_attachment_download_in_progress=0x7f1308c3;
	public static final int request_frequent=0x7f1308c4;
	public static final int request_list_activity_title=0x7f1308c5;
	public static final int request_list_empty_start_conversation=0x7f1308c6;
	public static final int request_list_empty_text=0x7f1308c7;
	public static final int request_list_error_message=0x7f1308c8;
	public static final int request_list_fragment_error_message=0x7f1308c9;
	public static final int request_list_me=0x7f1308ca;
	public static final int request_list_re=0x7f1308cb;
	public static final int request_list_ticket_closed=0x7f1308cc;
	public static final int request_menu_button_label_add_attachments=0x7f1308cd;
	public static final int request_menu_button_label_send=0x7f1308ce;
	public static final int request_message_date_today=0x7f1308cf;
	public static final int request_message_date_yesterday=0x7f1308d0;
	public static final int request_message_entry_hint=0x7f1308d1;
	public static final int request_message_inline_image_title_format=0x7f1308d2;
	public static final int request_message_status_delivered=0x7f1308d3;
	public static final int request_messages_status_error=0x7f1308d4;
	public static final int request_name_entry_hint=0x7f1308d5;
	public static final int request_permission_title=0x7f1308d6;
	public static final int request_retry_dialog_delete_message=0x7f1308d7;
	public static final int request_retry_dialog_retry=0x7f1308d8;
	public static final int request_system_message_closed_ticket=0x7f1308d9;
	public static final int request_timeout_and_try=0x7f1308da;
	public static final int request_toolbar_last_reply=0x7f1308db;
	public static final int request_write_a_message=0x7f1308dc;
	public static final int resend_after_tip=0x7f1308dd;
	public static final int resend_after_tip_ios=0x7f1308de;
	public static final int resent_verification_code=0x7f1308df;
	public static final int reset=0x7f1308e0;
	public static final int reset_password_success=0x7f1308e1;
	public static final int resign_in=0x7f1308e2;
	public static final int restore_purchase_record=0x7f1308e3;
	public static final int restore_successfully=0x7f1308e4;
	public static final int retry2=0x7f1308e5;
	public static final int retry_view_button_label=0x7f1308e6;
	public static final int review_window_choose_dissatisfied=0x7f1308e7;
	public static final int review_window_choose_satisfied=0x7f1308e8;
	public static final int review_window_choose_title=0x7f1308e9;
	public static final int review_window_dissatisfied_feedback=0x7f1308ea;
	public static final int review_window_dissatisfied_title=0x7f1308eb;
	public static final int review_window_fail_toast=0x7f1308ec;
	public static final int review_window_satisfied_go_bt=0x7f1308ed;
	public static final int review_window_satisfied_title=0x7f1308ee;
	public static final int review_window_skip=0x7f1308ef;
	public static final int review_window_submit=0x7f1308f0;
	public static final int review_window_success_toast=0x7f1308f1;
	public static final int root_warning_title=0x7f1308f2;
	public static final int rotate_image=0x7f1308f3;
	public static final int rotate_image_open=0x7f1308f4;
	public static final int same_email=0x7f1308f5;
	public static final int same_one_vehicle=0x7f1308f6;
	public static final int same_phone=0x7f1308f7;
	public static final int same_time_play_most=0x7f1308f8;
	public static final int saturday=0x7f1308fa;
	public static final int saturday_2=0x7f1308fb;
	public static final int save=0x7f1308fc;
	public static final int save_album=0x7f1308fd;
	public static final int save_discount=0x7f1308fe;
	public static final int save_failed_and_try=0x7f1308ff;
	public static final int save_gb=0x7f130900;
	public static final int saved_success=0x7f130901;
	public static final int saved_successfully=0x7f130902;
	public static final int say_green_light=0x7f130903;
	public static final int scan_QR_code=0x7f130904;
	public static final int scan_QR_code_directions=0x7f130905;
	public static final int scan_camera_qr_code=0x7f130906;
	public static final int scan_camera_way=0x7f130907;
	public static final int scan_info_des=0x7f130908;
	public static final int scan_info_title=0x7f130909;
	public static final int scan_no_qr_button=0x7f13090a;
	public static final int scan_qr_code_des=0x7f13090b;
	public static final int scan_qr_code_directions=0x7f13090c;
	public static final int scan_qr_code_failed=0x7f13090d;
	public static final int scan_qr_code_notice1=0x7f13090e;
	public static final int scan_qr_code_notice2=0x7f13090f;
	public static final int scan_qr_code_notice_title1=0x7f130910;
	public static final int scan_qr_code_notice_title2=0x7f130911;
	public static final int scan_qrcode_by_phone=0x7f130912;
	public static final int scan_the_qr_code=0x7f130913;
	public static final int scene=0x7f130914;
	public static final int schedule_time=0x7f130915;
	public static final int screenshot_sharing=0x7f130916;
	public static final int screenshots=0x7f130917;
	/**
	 * The sdCardCooldownSeconds options use the same duration suffixes as the pirCooldownTime
	 * options but have their own values. For example, the 10s option is 0x7f130918 here and
	 * 0x7f13080e in the other set. Mixing a constant from one set into code that expects the other
	 * gives a different entry, with nothing to catch it at compile time because both are plain
	 * ints.
	 */
	public static final int sdCardCooldownSeconds_options_10s=0x7f130918;
	public static final int sdCardCooldownSeconds_options_1200s=0x7f130919;
	public static final int sdCardCooldownSeconds_options_1800s=0x7f13091a;
	public static final int sdCardCooldownSeconds_options_180s=0x7f13091b;
	public static final int sdCardCooldownSeconds_options_300s=0x7f13091c;
	public static final int sdCardCooldownSeconds_options_30s=0x7f13091d;
	public static final int sdCardCooldownSeconds_options_600s=0x7f13091e;
	public static final int sdCardCooldownSeconds_options_60s=0x7f13091f;
	/**
	 * Like the pirRecordTime set, these options are in name order with auto last, from
	 * 10s=0x7f130920 to auto=0x7f130926. The values are distinct from the matching pirRecordTime
	 * constants.
	 */
	public static final int sdCardPirRecordTime_options_10s=0x7f130920;
	public static final int sdCardPirRecordTime_options_120s=0x7f130921;
	public static final int sdCardPirRecordTime_options_15s=0x7f130922;
	public static final int sdCardPirRecordTime_options_180s=0x7f130923;
	public static final int sdCardPirRecordTime_options_20s=0x7f130924;
	public static final int sdCardPirRecordTime_options_60s=0x7f130925;
	public static final int sdCardPirRecordTime_options_auto=0x7f130926;
	/**
	 * sdCardVideoModes is a constant in its own right (0x7f130927), separate from its four options
	 * that follow it with the next values. The onChargeContinual option has a further _des
	 * constant (0x7f13092b) that no other option in this set has.
	 */
	public static final int sdCardVideoModes=0x7f130927;
	public static final int sdCardVideoModes_options_continual=0x7f130928;
	public static final int sdCardVideoModes_options_eventual=0x7f130929;
	public static final int sdCardVideoModes_options_onChargeContinual=0x7f13092a;
	public static final int sdCardVideoModes_options_onChargeContinual_des=0x7f13092b;
	/**
	 * This duration set has five options, numbered 10s=0x7f13092c, 180s=0x7f13092d,
	 * 300s=0x7f13092e, 30s=0x7f13092f, 60s=0x7f130930. The order is alphabetical again, so 180s
	 * and 300s hold smaller values than 30s and 60s.
	 */
	public static final int sdCardVideoTime_options_10s=0x7f13092c;
	public static final int sdCardVideoTime_options_180s=0x7f13092d;
	public static final int sdCardVideoTime_options_300s=0x7f13092e;
	public static final int sdCardVideoTime_options_30s=0x7f13092f;
	public static final int sdCardVideoTime_options_60s=0x7f130930;
	public static final int sd_4g_video_playback_device_data_confirm_desc=0x7f130931;
	public static final int sd_card=0x7f130932;
	public static final int sd_card_emtpy=0x7f130933;
	public static final int sd_card_format_failed=0x7f130934;
	public static final int sd_card_format_remind=0x7f130935;
	public static final int sd_card_format_success=0x7f130936;
	public static final int sd_card_formating=0x7f130937;
	public static final int sd_card_formatting=0x7f130938;
	public static final int sd_card_not_exist=0x7f130939;
	public static final int sd_card_storage=0x7f13093a;
	public static final int sd_error=0x7f13093b;
	public static final int sd_error_format_sure=0x7f13093c;
	public static final int sd_format_error=0x7f13093d;
	public static final int sd_is_formatting=0x7f13093e;
	public static final int sd_management=0x7f13093f;
	public static final int sd_no_data_date=0x7f130940;
	public static final int sd_supper=0x7f130941;
	public static final int sdcard_7_24=0x7f130942;
	public static final int sdcard_auto_video_record_desc=0x7f130943;
	public static final int sdcard_has_no_video=0x7f130944;
	public static final int sdcard_need_format=0x7f130945;
	public static final int sdcard_need_format_shared=0x7f130946;
	public static final int sdcard_no_more_video=0x7f130947;
	public static final int sdcard_video_duration=0x7f130948;
	public static final int sdvideo_error=0x7f130949;
	public static final int sdvideo_timeout=0x7f13094a;
	public static final int search=0x7f13094b;
	public static final int search_buletooth=0x7f13094c;
	public static final int search_menu_title=0x7f13094d;
	public static final int searchbar_scrolling_view_behavior=0x7f13094e;
	public static final int searchview_clear_text_content_description=0x7f13094f;
	public static final int searchview_navigation_content_description=0x7f130950;
	public static final int secondary_confirm_popup_leave_btn=0x7f130951;
	public static final int secondary_confirm_popup_title=0x7f130952;
	/**
	 * seconds holds its own value, 0x7f130953. It is unrelated to the option constants above,
	 * whose names carry their durations as suffixes.
	 */
	public static final int seconds=0x7f130953;
	public static final int sections_list_fragment_error_message=0x7f130954;
	public static final int selcet_spot_2=0x7f130955;
	public static final int select_4vehicle=0x7f130956;
	public static final int select_all=0x7f130957;
	public static final int select_camera=0x7f130958;
	public static final int select_camera_popup_4g_descri=0x7f130959;
	public static final int select_camera_popup_4g_trial_note=0x7f13095a;
	public static final int select_camera_popup_upgrade_subscrip_note=0x7f13095b;
	public static final int select_device=0x7f13095c;
	public static final int select_device_at_least_one=0x7f13095d;
	public static final int select_items=0x7f13095e;
	public static final int select_network=0x7f13095f;
	public static final int select_official_sim_card_subtitle=0x7f130960;
	public static final int select_official_sim_card_title=0x7f130961;
	public static final int select_one_ai=0x7f130962;
	public static final int select_one_option=0x7f130963;
	public static final int select_own_sime_card_descr=0x7f130964;
	public static final int select_own_sime_card_title=0x7f130965;
	public static final int select_sim_card_type_title=0x7f130966;
	public static final int select_spot_1=0x7f130967;
	public static final int select_street=0x7f130968;
	public static final int select_terms=0x7f130969;
	public static final int select_wifi_title=0x7f13096a;
	public static final int send_log=0x7f13096b;
	public static final int send_log_tips=0x7f13096c;
	public static final int sendingcode=0x7f13096d;
	/**
	 * sensitivity_level, at 0x7f13096e, is the last and highest-valued field in the class. A new
	 * constant after it needs a value that no field here already uses.
	 */
	public static final int sensitivity_level=0x7f13096e;
}
