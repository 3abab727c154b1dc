package com.payment;

/**
 * Holds one int resource ID per string name, ordered by name rather than grouped by feature.
 * Callers should always refer to these fields by name and never copy the hex values into other
 * code. An initialized static final int is a compile-time constant, so Java inlines the value into
 * every class that uses it. If a value changes here, classes compiled against the old one keep the
 * old number until they are recompiled.
 */
public final class R$string {
    public static final int monthly_tab_title = 0x7f1306b9;
    public static final int my_service_title = 0x7f130717;

    /**
     * Each value has the standard Android layout 0xPPTTEEEE. For example, 0x7f130656 splits into
     * package byte 0x7f, type byte 0x13 and entry index 0x0656. Every initialized entry shown here
     * shares the 0x7f13 prefix, so only the low four hex digits tell two strings apart.
     */
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f130656;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f130657;
    /**
     * IDs rise in the sort order of the names, so "m3_..." comes before "mac_address" because the
     * digit '3' sorts before the letter 'a'. A renamed entry can land at a different place in the
     * sequence and take a different ID.
     */
    public static final int mac_address = 0x7f130658;
    public static final int magicpix_turn_on_confirm = 0x7f130659;
    public static final int mail_phone_register_des = 0x7f13065a;
    public static final int mail_registered = 0x7f13065b;
    public static final int make_sure_cemera_on = 0x7f13065c;
    public static final int manual_f = 0x7f13065d;
    public static final int manual_input = 0x7f13065e;
    public static final int mark = 0x7f13065f;
    public static final int mark_first = 0x7f130660;
    public static final int marked_cancle = 0x7f130661;
    public static final int marked_fail = 0x7f130662;
    public static final int marked_success = 0x7f130663;
    public static final int marked_vehicle = 0x7f130664;
    /**
     * The material_ entries take the next IDs in the same sequence as the app's own strings. Their
     * IDs are only as stable as the full list of names around them.
     */
    public static final int material_clock_display_divider = 0x7f130665;
    public static final int material_clock_toggle_content_description = 0x7f130666;
    public static final int material_hour_24h_suffix = 0x7f130667;
    public static final int material_hour_selection = 0x7f130668;
    public static final int material_hour_suffix = 0x7f130669;
    public static final int material_minute_selection = 0x7f13066a;
    public static final int material_minute_suffix = 0x7f13066b;
    public static final int material_motion_easing_accelerated = 0x7f13066c;
    public static final int material_motion_easing_decelerated = 0x7f13066d;
    public static final int material_motion_easing_emphasized = 0x7f13066e;
    public static final int material_motion_easing_linear = 0x7f13066f;
    public static final int material_motion_easing_standard = 0x7f130670;
    public static final int material_slider_range_end = 0x7f130671;
    public static final int material_slider_range_start = 0x7f130672;
    public static final int material_slider_value = 0x7f130673;
    public static final int material_timepicker_am = 0x7f130674;
    public static final int material_timepicker_clock_mode_description = 0x7f130675;
    public static final int material_timepicker_hour = 0x7f130676;
    public static final int material_timepicker_minute = 0x7f130677;
    public static final int material_timepicker_pm = 0x7f130678;
    public static final int material_timepicker_select_time = 0x7f130679;
    public static final int material_timepicker_text_input_mode_description = 0x7f13067a;
    public static final int may_be_connection = 0x7f13067b;
    public static final int mcu_version = 0x7f13067c;
    public static final int mechanical_chime_switch = 0x7f13067d;
    public static final int mechanical_chime_switch_content = 0x7f13067e;
    public static final int mechanical_chime_switch_error = 0x7f13067f;
    public static final int mechanical_chime_switch_error_text = 0x7f130680;
    public static final int mechanical_chime_switch_error_text_link = 0x7f130681;
    public static final int mechanical_chime_switch_pop_content = 0x7f130682;
    public static final int mechanical_chime_switch_pop_helpbt = 0x7f130683;
    public static final int mechanical_chime_switch_pop_title = 0x7f130684;
    public static final int mechanical_chime_volume = 0x7f130685;
    public static final int mechanical_play = 0x7f130686;
    public static final int medium = 0x7f130687;
    public static final int membership_expire = 0x7f130688;
    public static final int membership_tip = 0x7f130689;
    public static final int merge = 0x7f13068a;
    public static final int merge_push = 0x7f13068b;
    public static final int merge_push_tips = 0x7f13068c;
    public static final int merge_push_tips1 = 0x7f13068d;
    public static final int merge_tips = 0x7f13068e;
    public static final int merge_vehicles = 0x7f13068f;
    public static final int merged_failed = 0x7f130690;
    public static final int merged_successfully = 0x7f130691;
    /**
     * The IDs run on one after another from here, but that is not guaranteed across the table.
     * Never derive a neighbouring entry's ID by adding or subtracting from this one.
     */
    public static final int miId = 0x7f130692;
    public static final int miKey = 0x7f130693;
    public static final int microphone = 0x7f130694;
    public static final int microphone_permission = 0x7f130695;
    public static final int microphone_permission_tips = 0x7f130696;
    public static final int migration_statement_1 = 0x7f130697;
    public static final int migration_statement_2_1 = 0x7f130698;
    public static final int migration_statement_2_2 = 0x7f130699;
    public static final int migration_statement_2_3 = 0x7f13069a;
    public static final int migration_statement_3 = 0x7f13069b;
    public static final int migration_statement_3_android = 0x7f13069c;
    public static final int migration_statement_5 = 0x7f13069d;
    public static final int migration_statement_6_1 = 0x7f13069e;
    public static final int migration_statement_6_2 = 0x7f13069f;
    public static final int migration_statement_7 = 0x7f1306a0;
    public static final int migration_statement_7_android = 0x7f1306a1;
    public static final int min30 = 0x7f1306a2;
    public static final int mine = 0x7f1306a3;
    public static final int missed = 0x7f1306a4;
    public static final int mode12h_desc = 0x7f1306a5;
    public static final int mode12h_switch = 0x7f1306a6;
    public static final int model_number = 0x7f1306a7;
    public static final int momo_payment = 0x7f1306a8;
    /**
     * The number just before this one, 0x7f1306a9, belongs to no field in this list. Adding 1 to
     * momo_payment (0x7f1306a8) therefore does not give monday. Look up each entry by name.
     */
    public static final int monday = 0x7f1306aa;
    public static final int monday_2 = 0x7f1306ab;
    public static final int monkey_awareness = 0x7f1306ac;
    /**
     * Entries are sorted by name, not by the numeric suffix. month_10, month_11 and month_12
     * (0x7f1306ae to 0x7f1306b0) sit between month_1 (0x7f1306ad) and month_2 (0x7f1306b1).
     * Turning a month number into an ID with month_1 + (n - 1) gives the wrong string from n = 2
     * onward. For example, n = 2 gives 0x7f1306ae, which is month_10. Map each month to its own
     * field.
     */
    public static final int month_1 = 0x7f1306ad;
    public static final int month_10 = 0x7f1306ae;
    public static final int month_11 = 0x7f1306af;
    public static final int month_12 = 0x7f1306b0;
    public static final int month_2 = 0x7f1306b1;
    public static final int month_3 = 0x7f1306b2;
    public static final int month_4 = 0x7f1306b3;
    public static final int month_5 = 0x7f1306b4;
    public static final int month_6 = 0x7f1306b5;
    public static final int month_7 = 0x7f1306b6;
    public static final int month_8 = 0x7f1306b7;
    public static final int month_9 = 0x7f1306b8;
    /**
     * The number just before this one, 0x7f1306b9, belongs to monthly_tab_title, declared at the
     * top of this list. more is 0x7f1306ba, two past month_9 at 0x7f1306b8.
     */
    public static final int more = 0x7f1306ba;
    public static final int more_data = 0x7f1306bb;
    public static final int more_event = 0x7f1306bc;
    public static final int more_info = 0x7f1306bd;
    public static final int more_pre_location = 0x7f1306be;
    public static final int more_selection = 0x7f1306bf;
    /**
     * The suffixes sort as text, so 180s comes before 30s and 60s. The ID order 0x7f1306c0,
     * 0x7f1306c1, 0x7f1306c2 does not follow the durations 180, 30, 60. Code that builds an option
     * list from these IDs must order it by the duration itself.
     */
    public static final int motionFloodlightTimer_options_180s = 0x7f1306c0;
    public static final int motionFloodlightTimer_options_30s = 0x7f1306c1;
    public static final int motionFloodlightTimer_options_60s = 0x7f1306c2;
    public static final int motion_alarm = 0x7f1306c3;
    public static final int motion_detection = 0x7f1306c4;
    public static final int motion_detection_des = 0x7f1306c5;
    public static final int motion_issue = 0x7f1306c6;
    public static final int motion_sport_auto_is_open = 0x7f1306c7;
    public static final int motion_tracking = 0x7f1306c8;
    public static final int motion_tracking_open = 0x7f1306c9;
    public static final int motion_triggered_floodlight_switch_description = 0x7f1306ca;
    public static final int move_app_name = 0x7f1306cb;
    public static final int mtn_desc = 0x7f1306cc;
    public static final int mtn_go_momo_or_wait = 0x7f1306cd;
    public static final int mtn_momo_payment_title = 0x7f1306ce;
    public static final int mtn_mpesa_payment = 0x7f1306cf;
    /**
     * The mtrl_ entries fill the ID range from 0x7f1306d0 to 0x7f13070d inside the app's own
     * string range. A name added or removed anywhere before them shifts all of their IDs.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1306d0;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1306d1;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1306d2;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1306d3;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1306d4;
    public static final int mtrl_checkbox_button_path_checked = 0x7f1306d5;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f1306d6;
    public static final int mtrl_checkbox_button_path_name = 0x7f1306d7;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1306d8;
    public static final int mtrl_checkbox_state_description_checked = 0x7f1306d9;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1306da;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f1306db;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1306dc;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1306dd;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1306de;
    public static final int mtrl_picker_a11y_next_month = 0x7f1306df;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1306e0;
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1306e1;
    public static final int mtrl_picker_announce_current_selection = 0x7f1306e2;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1306e3;
    public static final int mtrl_picker_cancel = 0x7f1306e4;
    public static final int mtrl_picker_confirm = 0x7f1306e5;
    public static final int mtrl_picker_date_header_selected = 0x7f1306e6;
    public static final int mtrl_picker_date_header_title = 0x7f1306e7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1306e8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1306e9;
    public static final int mtrl_picker_end_date_description = 0x7f1306ea;
    public static final int mtrl_picker_invalid_format = 0x7f1306eb;
    public static final int mtrl_picker_invalid_format_example = 0x7f1306ec;
    public static final int mtrl_picker_invalid_format_use = 0x7f1306ed;
    public static final int mtrl_picker_invalid_range = 0x7f1306ee;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1306ef;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1306f0;
    public static final int mtrl_picker_out_of_range = 0x7f1306f1;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1306f2;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1306f3;
    public static final int mtrl_picker_range_header_selected = 0x7f1306f4;
    public static final int mtrl_picker_range_header_title = 0x7f1306f5;
    public static final int mtrl_picker_range_header_unselected = 0x7f1306f6;
    public static final int mtrl_picker_save = 0x7f1306f7;
    public static final int mtrl_picker_start_date_description = 0x7f1306f8;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1306f9;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1306fa;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1306fb;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1306fc;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1306fd;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1306fe;
    public static final int mtrl_picker_today_description = 0x7f1306ff;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130700;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f130701;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130702;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f130703;
    public static final int mtrl_switch_thumb_group_name = 0x7f130704;
    public static final int mtrl_switch_thumb_path_checked = 0x7f130705;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f130706;
    public static final int mtrl_switch_thumb_path_name = 0x7f130707;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f130708;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f130709;
    public static final int mtrl_switch_track_decoration_path = 0x7f13070a;
    public static final int mtrl_switch_track_path = 0x7f13070b;
    public static final int mtrl_timepicker_cancel = 0x7f13070c;
    public static final int mtrl_timepicker_confirm = 0x7f13070d;
    public static final int multi_choice = 0x7f13070e;
    public static final int my_device = 0x7f13070f;
    public static final int my_house = 0x7f130710;
    public static final int my_service_4g_available_data = 0x7f130711;
    public static final int my_service_4g_available_data_unlimited = 0x7f130712;
    public static final int my_service_4g_change_plan = 0x7f130713;
    public static final int my_service_4g_plan_name = 0x7f130714;
    public static final int my_service_4g_supported_devices_title = 0x7f130715;
    public static final int my_service_page_manage_btn = 0x7f130716;
    /**
     * The number just before this one, 0x7f130717, belongs to my_service_title, declared at the top.
     * n_device_use_this_location is two past my_service_page_manage_btn at 0x7f130716.
     */
    public static final int n_device_use_this_location = 0x7f130718;
    public static final int name_required = 0x7f130719;
    public static final int nearby_devices_perm = 0x7f13071a;
    public static final int nearby_perm_purpose_search_device = 0x7f13071b;
    public static final int nest_day = 0x7f13071c;
    public static final int network_activity_no_connectivity = 0x7f13071d;
    public static final int network_error = 0x7f13071e;
    public static final int network_error_alert_description = 0x7f13071f;
    public static final int network_error_alert_title = 0x7f130720;
    public static final int network_error_our_server = 0x7f130721;
    public static final int network_low = 0x7f130722;
    public static final int network_name = 0x7f130723;
    public static final int network_speed_fast = 0x7f130724;
    public static final int network_speed_slow = 0x7f130725;
    public static final int network_timeout = 0x7f130726;
    public static final int network_unavailable_and_try = 0x7f130727;
    public static final int new_bind_device_name = 0x7f130728;
    public static final int new_device = 0x7f130729;
    public static final int new_feature = 0x7f13072a;
    public static final int new_location = 0x7f13072b;
    public static final int new_password = 0x7f13072c;
    public static final int new_phone = 0x7f13072d;
    public static final int new_version = 0x7f13072e;
    public static final int next = 0x7f13072f;
    public static final int next_format = 0x7f130730;
    /**
     * The same rule applies here: "infrared" sorts before "white", and "high" before "low" and
     * "mid". These IDs carry no ranking of the options they name.
     */
    public static final int nightVisionMode_options_infrared = 0x7f130731;
    public static final int nightVisionMode_options_white = 0x7f130732;
    public static final int nightVisionSensitivity_options_high = 0x7f130733;
    public static final int nightVisionSensitivity_options_low = 0x7f130734;
    public static final int nightVisionSensitivity_options_mid = 0x7f130735;
    public static final int night_mode_red = 0x7f130736;
    public static final int night_mode_white = 0x7f130737;
    public static final int night_version = 0x7f130738;
    public static final int night_version_setting = 0x7f130739;
    public static final int night_version_tips = 0x7f13073a;
    public static final int night_vision_color_descr = 0x7f13073b;
    public static final int night_vision_color_title = 0x7f13073c;
    public static final int night_vision_off_descr = 0x7f13073d;
    public static final int night_vision_on_descr = 0x7f13073e;
    public static final int night_vision_white_black_descr = 0x7f13073f;
    public static final int night_vision_white_black_title = 0x7f130740;
    public static final int no = 0x7f130741;
    public static final int noProduct = 0x7f130742;
    public static final int no_access = 0x7f130743;
    public static final int no_camera = 0x7f130744;
    public static final int no_camera_auth = 0x7f130745;
    public static final int no_device_alert_description = 0x7f130746;
    public static final int no_device_alert_title = 0x7f130747;
    public static final int no_item_selected = 0x7f130748;
    public static final int no_locations = 0x7f130749;
    /**
     * The number just before this one, 0x7f13074a, belongs to no field in this list. no_network is
     * two past no_locations at 0x7f130749.
     */
    public static final int no_network = 0x7f13074b;
    public static final int no_network_cannot_set = 0x7f13074c;
    public static final int no_official_sim_detected_popup = 0x7f13074d;
    public static final int no_official_sim_detected_popup_descri = 0x7f13074e;
    public static final int no_password = 0x7f13074f;
    public static final int no_plan_none_video_history = 0x7f130750;
    public static final int no_plan_title = 0x7f130751;
    public static final int no_position = 0x7f130752;
    public static final int no_qr_code = 0x7f130753;
    public static final int no_response = 0x7f130754;
    public static final int no_resumable_order = 0x7f130755;
    public static final int no_select_timezone = 0x7f130756;
    public static final int no_supper_5g = 0x7f130757;
    public static final int no_tip = 0x7f130758;
    /**
     * The number just before this one, 0x7f130759, belongs to no field in this list.
     * no_wifi_nearby is two past no_tip at 0x7f130758.
     */
    public static final int no_wifi_nearby = 0x7f13075a;
    public static final int no_wifi_signal = 0x7f13075b;
    public static final int nocamera_spt_alexa = 0x7f13075c;
    public static final int nocamera_spt_google = 0x7f13075d;
    public static final int nodata_libary_tip = 0x7f13075e;
    public static final int nodata_tip = 0x7f13075f;
    public static final int not_account_alexa_tips = 0x7f130760;
    public static final int not_account_alexa_tips1 = 0x7f130761;
    public static final int not_account_alexa_tips2 = 0x7f130762;
    public static final int not_account_google_tips = 0x7f130763;
    public static final int not_account_google_tips1 = 0x7f130764;
    public static final int not_account_google_tips2 = 0x7f130765;
    public static final int not_allow = 0x7f130766;
    public static final int not_found = 0x7f130767;
    public static final int not_hear_scan_qr_code = 0x7f130768;
    public static final int not_interconnected = 0x7f130769;
    public static final int not_know = 0x7f13076a;
    public static final int not_logged_in = 0x7f13076b;
    public static final int not_open = 0x7f13076c;
    public static final int not_open_now = 0x7f13076d;
    /**
     * The number just before this one, 0x7f13076e, belongs to no field in this list.
     * not_show_tips_any_more is two past not_open_now at 0x7f13076d.
     */
    public static final int not_show_tips_any_more = 0x7f13076f;
    public static final int not_support_5g = 0x7f130770;
    public static final int not_support_no_official_sim_card = 0x7f130771;
    public static final int not_support_vehicle_marking = 0x7f130772;
    public static final int not_use = 0x7f130773;
    public static final int notication_no_end = 0x7f130774;
    public static final int notification_des = 0x7f130775;
    public static final int notification_des_tips = 0x7f130776;
    public static final int notification_detection_people = 0x7f130777;
    public static final int notification_general = 0x7f130778;
    public static final int notification_help = 0x7f130779;
    public static final int notification_keep_runing_content = 0x7f13077a;
    public static final int notification_keep_runing_title = 0x7f13077b;
    public static final int notification_keep_running = 0x7f13077c;
    public static final int notification_motion_switch = 0x7f13077d;
    public static final int notification_no_item_choose = 0x7f13077e;
    public static final int notification_push = 0x7f13077f;
    public static final int notification_scuess_offline = 0x7f130780;
    public static final int notification_sec = 0x7f130781;
    public static final int notification_setting = 0x7f130782;
    public static final int notification_to_choose_item = 0x7f130783;
    public static final int notification_warm_des = 0x7f130784;
    public static final int notifications = 0x7f130785;
    public static final int notifications_for_marked = 0x7f130786;
    public static final int notifications_for_two = 0x7f130787;
    public static final int notifications_for_unmarked = 0x7f130788;
    public static final int notifications_permission = 0x7f130789;
    public static final int num_new_message = 0x7f13078a;
    public static final int number_az = 0x7f13078b;
    public static final int off_time = 0x7f13078c;
    public static final int office = 0x7f13078d;
    public static final int official_sim_feature_max_speed = 0x7f13078e;
    public static final int official_sim_feature_max_speed_descr = 0x7f13078f;
    public static final int official_sim_feature_multi_carrier = 0x7f130790;
    public static final int official_sim_feature_multi_carrier_descr = 0x7f130791;
    public static final int official_sim_feature_unlimited_data = 0x7f130792;
    public static final int official_sim_feature_unlimited_data_descr = 0x7f130793;
    public static final int offline = 0x7f130794;
    public static final int offline_reconnect = 0x7f130795;
    public static final int ok = 0x7f130796;
    public static final int old_password = 0x7f130797;
    /**
     * one_az and number_az (0x7f13078b) are separate entries with unrelated IDs, even though the
     * names are alike. Pick each one by its own name.
     */
    public static final int one_az = 0x7f130798;
    public static final int online = 0x7f130799;
    public static final int only_video3 = 0x7f13079a;
    public static final int only_video4 = 0x7f13079b;
    public static final int open_bluetooth = 0x7f13079c;
    public static final int open_bluetooth_bonding = 0x7f13079d;
    public static final int open_bluetooth_help_adding = 0x7f13079e;
    public static final int open_fail_retry = 0x7f13079f;
    public static final int open_led = 0x7f1307a0;
    public static final int open_location_Info = 0x7f1307a1;
    public static final int open_location_service = 0x7f1307a2;
    public static final int open_location_wifi = 0x7f1307a3;
    public static final int open_smart = 0x7f1307a4;
    public static final int open_wifi = 0x7f1307a5;
    public static final int open_wifi_ap = 0x7f1307a6;
    public static final int open_wifi_word = 0x7f1307a7;
    public static final int opened = 0x7f1307a8;
    public static final int oppoKey = 0x7f1307a9;
    public static final int oppoSecret = 0x7f1307aa;
    public static final int options_include = 0x7f1307ab;
    public static final int or = 0x7f1307ac;
    public static final int ota_failed_low_power = 0x7f1307ad;
    public static final int other = 0x7f1307ae;
    public static final int other_error_with_code = 0x7f1307af;
    public static final int other_payment_not_detected = 0x7f1307b0;
    public static final int other_plans = 0x7f1307b1;
    public static final int other_plans_des = 0x7f1307b2;
    public static final int out_of_plan = 0x7f1307b3;
    public static final int package_detained = 0x7f1307b4;
    public static final int package_down = 0x7f1307b5;
    public static final int package_guide = 0x7f1307b6;
    public static final int package_guide_five = 0x7f1307b7;
    public static final int package_guide_four = 0x7f1307b8;
    public static final int package_guide_four_tips = 0x7f1307b9;
    public static final int package_guide_four_tips_2 = 0x7f1307ba;
    public static final int package_guide_four_tips_3 = 0x7f1307bb;
    public static final int package_guide_one = 0x7f1307bc;
    public static final int package_guide_six = 0x7f1307bd;
    public static final int package_guide_six_1 = 0x7f1307be;
    public static final int package_guide_six_2 = 0x7f1307bf;
    public static final int package_guide_six_3 = 0x7f1307c0;
    public static final int package_guide_three = 0x7f1307c1;
    public static final int package_guide_two = 0x7f1307c2;
    public static final int package_guide_two_2 = 0x7f1307c3;
    public static final int package_guide_two_3 = 0x7f1307c4;
    public static final int package_guide_two_4 = 0x7f1307c5;
    public static final int package_name = 0x7f1307c6;
    public static final int package_scenes = 0x7f1307c7;
    public static final int package_tag = 0x7f1307c8;
    public static final int package_tips = 0x7f1307c9;
    public static final int package_up = 0x7f1307ca;
    public static final int page_expired = 0x7f1307cb;
    public static final int pan_tilt_calibration = 0x7f1307cc;
    public static final int pan_tilt_calibration_descr = 0x7f1307cd;
    public static final int password_code_error = 0x7f1307ce;
    public static final int password_incorrect = 0x7f1307cf;
    public static final int password_or_code_invalid = 0x7f1307d0;
    public static final int password_toggle_content_description = 0x7f1307d1;
    public static final int path_password_eye = 0x7f1307d2;
    public static final int path_password_eye_mask_strike_through = 0x7f1307d3;
    public static final int path_password_eye_mask_visible = 0x7f1307d4;
    public static final int path_password_strike_through = 0x7f1307d5;
    public static final int pay_all_cams_per_year_descr = 0x7f1307d6;
    public static final int pay_attention_data = 0x7f1307d7;
    public static final int pay_per_cam_per_year_descr = 0x7f1307d8;
    public static final int pay_per_month_all_cams = 0x7f1307d9;
    public static final int pay_per_month_per_cam = 0x7f1307da;
    public static final int pay_per_year_all_cams = 0x7f1307db;
    public static final int pay_per_year_per_cam = 0x7f1307dc;
    /**
     * From here the payment_ entries follow one another in name order. payment_auto_pay
     * (0x7f1307de) and payment_auto_pay_subtext (0x7f1307df) happen to be neighbours only because
     * one name is a prefix of the other. They are not linked in any other way.
     */
    public static final int pay_scuess = 0x7f1307dd;
    public static final int payment_auto_pay = 0x7f1307de;
    public static final int payment_auto_pay_subtext = 0x7f1307df;
    public static final int payment_choose_buy_time = 0x7f1307e0;
    public static final int payment_choose_vip_item_first = 0x7f1307e1;
    public static final int payment_cloud_save = 0x7f1307e2;
    public static final int payment_current_vip = 0x7f1307e3;
    public static final int payment_download_it = 0x7f1307e4;
    public static final int payment_fail_alert_descr = 0x7f1307e5;
    public static final int payment_fail_alert_title = 0x7f1307e6;
    public static final int payment_generate_order = 0x7f1307e7;
    public static final int payment_get_product_list_error = 0x7f1307e8;
    public static final int payment_pay = 0x7f1307e9;
    public static final int payment_pay_failed = 0x7f1307ea;
    public static final int payment_pay_failed_totally = 0x7f1307eb;
}
