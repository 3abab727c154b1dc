/*
 * Maps string resource names to fixed int identifiers that Android calls such as getString(int) or
 * setText(int) take in place of literal text. Every member is a public static final int
 * initialised with a literal, so javac copies each value into the classes that read it, and a
 * changed value reaches those classes only when they are recompiled. Values climb in the same
 * order as the names, mostly one step at a time, with a few jumps. There are no methods and no
 * mutable state, so no call order is needed.
 */
package com.fennolor.paymentcore;

/**
 * The class holds only constants, so callers read them through the class name and never need an
 * instance. For example, R$string.ok yields 2131953558. Because the class is final it cannot be
 * subclassed, and no subclass can add names that look like they belong to this set.
 */
public final class R$string {
    /**
     * This is the smallest value here. Each field below is normally one more than the one above,
     * so move_app_name is 2131953354 + 1 = 2131953355. Where the step is larger, a comment further
     * down points it out.
     */
    public static final int motion_triggered_floodlight_switch_description = 2131953354;
    public static final int move_app_name = 2131953355;
    /**
     * The order follows the names, not their meaning. "mo" sorts before "mt", so both
     * motion_triggered_floodlight_switch_description and move_app_name come before this field, and
     * mtn_desc ends up two above the first value.
     */
    public static final int mtn_desc = 2131953356;
    public static final int mtn_go_momo_or_wait = 2131953357;
    public static final int mtn_momo_payment_title = 2131953358;
    public static final int mtn_mpesa_payment = 2131953359;
    /**
     * The mtrl_ names come after the mtn_ names because 'n' sorts before 'r'. Names that share a
     * prefix stay together only because of that sorting, not because of any grouping in the code.
     */
    public static final int mtrl_badge_numberless_content_description = 2131953360;
    public static final int mtrl_checkbox_button_icon_path_checked = 2131953361;
    public static final int mtrl_checkbox_button_icon_path_group_name = 2131953362;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 2131953363;
    public static final int mtrl_checkbox_button_icon_path_name = 2131953364;
    public static final int mtrl_checkbox_button_path_checked = 2131953365;
    public static final int mtrl_checkbox_button_path_group_name = 2131953366;
    public static final int mtrl_checkbox_button_path_name = 2131953367;
    public static final int mtrl_checkbox_button_path_unchecked = 2131953368;
    public static final int mtrl_checkbox_state_description_checked = 2131953369;
    public static final int mtrl_checkbox_state_description_indeterminate = 2131953370;
    public static final int mtrl_checkbox_state_description_unchecked = 2131953371;
    public static final int mtrl_chip_close_icon_content_description = 2131953372;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131953373;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131953374;
    /**
     * The picker names from here through mtrl_picker_toggle_to_year_selection use 2131953375
     * through 2131953411. That is thirty-seven values in a row with no jump, one for each of the
     * thirty-seven fields.
     */
    public static final int mtrl_picker_a11y_next_month = 2131953375;
    public static final int mtrl_picker_a11y_prev_month = 2131953376;
    public static final int mtrl_picker_announce_current_range_selection = 2131953377;
    public static final int mtrl_picker_announce_current_selection = 2131953378;
    public static final int mtrl_picker_announce_current_selection_none = 2131953379;
    public static final int mtrl_picker_cancel = 2131953380;
    public static final int mtrl_picker_confirm = 2131953381;
    public static final int mtrl_picker_date_header_selected = 2131953382;
    public static final int mtrl_picker_date_header_title = 2131953383;
    public static final int mtrl_picker_date_header_unselected = 2131953384;
    public static final int mtrl_picker_day_of_week_column_header = 2131953385;
    public static final int mtrl_picker_end_date_description = 2131953386;
    public static final int mtrl_picker_invalid_format = 2131953387;
    public static final int mtrl_picker_invalid_format_example = 2131953388;
    public static final int mtrl_picker_invalid_format_use = 2131953389;
    public static final int mtrl_picker_invalid_range = 2131953390;
    public static final int mtrl_picker_navigate_to_current_year_description = 2131953391;
    public static final int mtrl_picker_navigate_to_year_description = 2131953392;
    public static final int mtrl_picker_out_of_range = 2131953393;
    public static final int mtrl_picker_range_header_only_end_selected = 2131953394;
    public static final int mtrl_picker_range_header_only_start_selected = 2131953395;
    public static final int mtrl_picker_range_header_selected = 2131953396;
    public static final int mtrl_picker_range_header_title = 2131953397;
    public static final int mtrl_picker_range_header_unselected = 2131953398;
    public static final int mtrl_picker_save = 2131953399;
    public static final int mtrl_picker_start_date_description = 2131953400;
    public static final int mtrl_picker_text_input_date_hint = 2131953401;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131953402;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131953403;
    public static final int mtrl_picker_text_input_day_abbr = 2131953404;
    public static final int mtrl_picker_text_input_month_abbr = 2131953405;
    public static final int mtrl_picker_text_input_year_abbr = 2131953406;
    public static final int mtrl_picker_today_description = 2131953407;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131953408;
    public static final int mtrl_picker_toggle_to_day_selection = 2131953409;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131953410;
    public static final int mtrl_picker_toggle_to_year_selection = 2131953411;
    public static final int mtrl_switch_thumb_group_name = 2131953412;
    public static final int mtrl_switch_thumb_path_checked = 2131953413;
    public static final int mtrl_switch_thumb_path_morphing = 2131953414;
    public static final int mtrl_switch_thumb_path_name = 2131953415;
    public static final int mtrl_switch_thumb_path_pressed = 2131953416;
    public static final int mtrl_switch_thumb_path_unchecked = 2131953417;
    public static final int mtrl_switch_track_decoration_path = 2131953418;
    public static final int mtrl_switch_track_path = 2131953419;
    /**
     * mtrl_timepicker_ follows mtrl_switch_ because 's' sorts before 't'. Code should not assume
     * the picker and timepicker names sit next to each other.
     */
    public static final int mtrl_timepicker_cancel = 2131953420;
    public static final int mtrl_timepicker_confirm = 2131953421;
    /**
     * multi_choice comes after every mtrl_ name because 'u' sorts after 't' at the second letter.
     */
    public static final int multi_choice = 2131953422;
    public static final int my_device = 2131953423;
    public static final int my_house = 2131953424;
    public static final int my_service_4g_available_data = 2131953425;
    public static final int my_service_4g_available_data_unlimited = 2131953426;
    public static final int my_service_4g_change_plan = 2131953427;
    public static final int my_service_4g_plan_name = 2131953428;
    public static final int my_service_4g_supported_devices_title = 2131953429;
    public static final int my_service_page_manage_btn = 2131953430;
    public static final int my_service_title = 2131953431;
    public static final int n_device_use_this_location = 2131953432;
    public static final int name_required = 2131953433;
    public static final int nearby_devices_perm = 2131953434;
    public static final int nearby_perm_purpose_search_device = 2131953435;
    public static final int nest_day = 2131953436;
    public static final int network_activity_no_connectivity = 2131953437;
    public static final int network_error = 2131953438;
    public static final int network_error_alert_description = 2131953439;
    public static final int network_error_alert_title = 2131953440;
    public static final int network_error_our_server = 2131953441;
    public static final int network_low = 2131953442;
    public static final int network_name = 2131953443;
    public static final int network_speed_fast = 2131953444;
    public static final int network_speed_slow = 2131953445;
    public static final int network_timeout = 2131953446;
    public static final int network_unavailable_and_try = 2131953447;
    public static final int new_bind_device_name = 2131953448;
    public static final int new_device = 2131953449;
    public static final int new_feature = 2131953450;
    public static final int new_location = 2131953451;
    public static final int new_password = 2131953452;
    public static final int new_phone = 2131953453;
    public static final int new_version = 2131953454;
    public static final int next = 2131953455;
    public static final int next_format = 2131953456;
    /**
     * Sorting compares character codes. Uppercase 'V' sorts below '_', so nightVisionMode_ and
     * nightVisionSensitivity_ come before night_mode_red even though they share the "night"
     * prefix.
     */
    public static final int nightVisionMode_options_infrared = 2131953457;
    public static final int nightVisionMode_options_white = 2131953458;
    public static final int nightVisionSensitivity_options_high = 2131953459;
    public static final int nightVisionSensitivity_options_low = 2131953460;
    public static final int nightVisionSensitivity_options_mid = 2131953461;
    public static final int night_mode_red = 2131953462;
    public static final int night_mode_white = 2131953463;
    public static final int night_version = 2131953464;
    public static final int night_version_setting = 2131953465;
    public static final int night_version_tips = 2131953466;
    public static final int night_vision_color_descr = 2131953467;
    public static final int night_vision_color_title = 2131953468;
    public static final int night_vision_off_descr = 2131953469;
    public static final int night_vision_on_descr = 2131953470;
    public static final int night_vision_white_black_descr = 2131953471;
    public static final int night_vision_white_black_title = 2131953472;
    /**
     * A name that is a prefix of others sorts first. no is 2131953473, and every no_ name after it
     * has a larger value.
     */
    public static final int no = 2131953473;
    /**
     * noProduct comes before no_access because uppercase 'P' sorts below '_'. Mixed-case names can
     * therefore sit apart from the lowercase names they seem to belong with.
     */
    public static final int noProduct = 2131953474;
    public static final int no_access = 2131953475;
    public static final int no_camera = 2131953476;
    public static final int no_camera_auth = 2131953477;
    public static final int no_device_alert_description = 2131953478;
    public static final int no_device_alert_title = 2131953479;
    public static final int no_item_selected = 2131953480;
    public static final int no_locations = 2131953481;
    /**
     * The step here is two: no_locations is 2131953481 and no_network is 2131953483, so 2131953482
     * is skipped. Code must never compute one identifier by adding an offset to another.
     */
    public static final int no_network = 2131953483;
    public static final int no_network_cannot_set = 2131953484;
    public static final int no_official_sim_detected_popup = 2131953485;
    public static final int no_official_sim_detected_popup_descri = 2131953486;
    public static final int no_password = 2131953487;
    public static final int no_plan_none_video_history = 2131953488;
    public static final int no_plan_title = 2131953489;
    public static final int no_position = 2131953490;
    public static final int no_qr_code = 2131953491;
    public static final int no_response = 2131953492;
    public static final int no_resumable_order = 2131953493;
    public static final int no_select_timezone = 2131953494;
    public static final int no_supper_5g = 2131953495;
    public static final int no_tip = 2131953496;
    /**
     * Another two-step jump: no_tip is 2131953496 and no_wifi_nearby is 2131953498. This is one
     * reason neighbouring fields cannot be treated as a dense array index.
     */
    public static final int no_wifi_nearby = 2131953498;
    public static final int no_wifi_signal = 2131953499;
    public static final int nocamera_spt_alexa = 2131953500;
    public static final int nocamera_spt_google = 2131953501;
    public static final int nodata_libary_tip = 2131953502;
    public static final int nodata_tip = 2131953503;
    public static final int not_account_alexa_tips = 2131953504;
    public static final int not_account_alexa_tips1 = 2131953505;
    public static final int not_account_alexa_tips2 = 2131953506;
    public static final int not_account_google_tips = 2131953507;
    public static final int not_account_google_tips1 = 2131953508;
    public static final int not_account_google_tips2 = 2131953509;
    public static final int not_allow = 2131953510;
    public static final int not_found = 2131953511;
    public static final int not_hear_scan_qr_code = 2131953512;
    public static final int not_interconnected = 2131953513;
    public static final int not_know = 2131953514;
    public static final int not_logged_in = 2131953515;
    public static final int not_open = 2131953516;
    public static final int not_open_now = 2131953517;
    /**
     * not_open_now is 2131953517 and not_show_tips_any_more is 2131953519, so the step is two
     * again. The values below this point sit one higher than a simple count of fields would give.
     */
    public static final int not_show_tips_any_more = 2131953519;
    public static final int not_support_5g = 2131953520;
    public static final int not_support_no_official_sim_card = 2131953521;
    public static final int not_support_vehicle_marking = 2131953522;
    public static final int not_use = 2131953523;
    /**
     * notication_no_end sorts before notification_des because, at the fifth letter, 'c' sorts
     * before 'f'. The names are used exactly as they are spelled.
     */
    public static final int notication_no_end = 2131953524;
    public static final int notification_des = 2131953525;
    public static final int notification_des_tips = 2131953526;
    public static final int notification_detection_people = 2131953527;
    public static final int notification_general = 2131953528;
    public static final int notification_help = 2131953529;
    public static final int notification_keep_runing_content = 2131953530;
    public static final int notification_keep_runing_title = 2131953531;
    public static final int notification_keep_running = 2131953532;
    public static final int notification_motion_switch = 2131953533;
    public static final int notification_no_item_choose = 2131953534;
    public static final int notification_push = 2131953535;
    public static final int notification_scuess_offline = 2131953536;
    public static final int notification_sec = 2131953537;
    public static final int notification_setting = 2131953538;
    public static final int notification_to_choose_item = 2131953539;
    public static final int notification_warm_des = 2131953540;
    public static final int notifications = 2131953541;
    public static final int notifications_for_marked = 2131953542;
    public static final int notifications_for_two = 2131953543;
    public static final int notifications_for_unmarked = 2131953544;
    public static final int notifications_permission = 2131953545;
    public static final int num_new_message = 2131953546;
    /**
     * Nothing in the int type ties these values to string lookups. The compiler cannot tell if one
     * is passed where another kind of identifier or a plain number is expected, so the caller has
     * to keep that straight.
     */
    public static final int number_az = 2131953547;
    public static final int off_time = 2131953548;
    public static final int office = 2131953549;
    public static final int official_sim_feature_max_speed = 2131953550;
    public static final int official_sim_feature_max_speed_descr = 2131953551;
    public static final int official_sim_feature_multi_carrier = 2131953552;
    public static final int official_sim_feature_multi_carrier_descr = 2131953553;
    public static final int official_sim_feature_unlimited_data = 2131953554;
    public static final int official_sim_feature_unlimited_data_descr = 2131953555;
    public static final int offline = 2131953556;
    public static final int offline_reconnect = 2131953557;
    /**
     * The fields are compile-time constants with distinct values, so they can be used as case
     * labels in a switch. Each field is strictly larger than the one above, so no two fields share
     * a value and no two labels can clash.
     */
    public static final int ok = 2131953558;
    public static final int old_password = 2131953559;
    public static final int one_az = 2131953560;
    public static final int online = 2131953561;
    public static final int only_video3 = 2131953562;
    public static final int only_video4 = 2131953563;
    public static final int open_bluetooth = 2131953564;
    public static final int open_bluetooth_bonding = 2131953565;
    public static final int open_bluetooth_help_adding = 2131953566;
    public static final int open_fail_retry = 2131953567;
    public static final int open_led = 2131953568;
    /**
     * open_location_Info comes before open_location_service because uppercase 'I' sorts below
     * lowercase 's'.
     */
    public static final int open_location_Info = 2131953569;
    public static final int open_location_service = 2131953570;
    public static final int open_location_wifi = 2131953571;
    public static final int open_smart = 2131953572;
    public static final int open_wifi = 2131953573;
    public static final int open_wifi_ap = 2131953574;
    public static final int open_wifi_word = 2131953575;
    public static final int opened = 2131953576;
    /**
     * oppoKey and oppoSecret hold only resource identifiers. The text they point to is looked up
     * at run time, so these ints say nothing about its content.
     */
    public static final int oppoKey = 2131953577;
    public static final int oppoSecret = 2131953578;
    public static final int options_include = 2131953579;
    public static final int or = 2131953580;
    public static final int ota_failed_low_power = 2131953581;
    public static final int other = 2131953582;
    public static final int other_error_with_code = 2131953583;
    public static final int other_payment_not_detected = 2131953584;
    public static final int other_plans = 2131953585;
    public static final int other_plans_des = 2131953586;
    public static final int out_of_plan = 2131953587;
    public static final int package_detained = 2131953588;
    public static final int package_down = 2131953589;
    public static final int package_guide = 2131953590;
    /**
     * Numbered words sort as text, so five, four, one, six, three, two is the order here, not 1 to
     * 6. The field order, or the size of a value, must not be taken as the order of the guide
     * steps.
     */
    public static final int package_guide_five = 2131953591;
    public static final int package_guide_four = 2131953592;
    public static final int package_guide_four_tips = 2131953593;
    public static final int package_guide_four_tips_2 = 2131953594;
    public static final int package_guide_four_tips_3 = 2131953595;
    public static final int package_guide_one = 2131953596;
    public static final int package_guide_six = 2131953597;
    /**
     * package_guide_six_1 through package_guide_six_3 use 2131953598 to 2131953600. The digit
     * suffixes do sort in number order, but only because each one is a single digit.
     */
    public static final int package_guide_six_1 = 2131953598;
    public static final int package_guide_six_2 = 2131953599;
    public static final int package_guide_six_3 = 2131953600;
    public static final int package_guide_three = 2131953601;
    public static final int package_guide_two = 2131953602;
    public static final int package_guide_two_2 = 2131953603;
    public static final int package_guide_two_3 = 2131953604;
    public static final int package_guide_two_4 = 2131953605;
    public static final int package_name = 2131953606;
    public static final int package_scenes = 2131953607;
    public static final int package_tag = 2131953608;
    public static final int package_tips = 2131953609;
    public static final int package_up = 2131953610;
    public static final int page_expired = 2131953611;
    public static final int pan_tilt_calibration = 2131953612;
    public static final int pan_tilt_calibration_descr = 2131953613;
    public static final int password_code_error = 2131953614;
    public static final int password_incorrect = 2131953615;
    public static final int password_or_code_invalid = 2131953616;
    public static final int password_toggle_content_description = 2131953617;
    public static final int path_password_eye = 2131953618;
    public static final int path_password_eye_mask_strike_through = 2131953619;
    public static final int path_password_eye_mask_visible = 2131953620;
    public static final int path_password_strike_through = 2131953621;
    /**
     * pay_ names come before payment_ names because "pay_" has '_' where "payment" has 'm', and
     * '_' sorts lower.
     */
    public static final int pay_all_cams_per_year_descr = 2131953622;
    public static final int pay_attention_data = 2131953623;
    public static final int pay_per_cam_per_year_descr = 2131953624;
    public static final int pay_per_month_all_cams = 2131953625;
    public static final int pay_per_month_per_cam = 2131953626;
    public static final int pay_per_year_all_cams = 2131953627;
    public static final int pay_per_year_per_cam = 2131953628;
    public static final int pay_scuess = 2131953629;
    /**
     * payment_auto_pay through payment_vip_update span 2131953630 to 2131953653. That is
     * twenty-four values in a row for twenty-four fields, with no jump.
     */
    public static final int payment_auto_pay = 2131953630;
    public static final int payment_auto_pay_subtext = 2131953631;
    public static final int payment_choose_buy_time = 2131953632;
    public static final int payment_choose_vip_item_first = 2131953633;
    public static final int payment_cloud_save = 2131953634;
    public static final int payment_current_vip = 2131953635;
    public static final int payment_download_it = 2131953636;
    public static final int payment_fail_alert_descr = 2131953637;
    public static final int payment_fail_alert_title = 2131953638;
    public static final int payment_generate_order = 2131953639;
    public static final int payment_get_product_list_error = 2131953640;
    public static final int payment_pay = 2131953641;
    public static final int payment_pay_failed = 2131953642;
    public static final int payment_pay_failed_totally = 2131953643;
    public static final int payment_pay_success = 2131953644;
    public static final int payment_play_store_fail = 2131953645;
    public static final int payment_please_choose_time = 2131953646;
    public static final int payment_price = 2131953647;
    public static final int payment_product_already_paid = 2131953648;
    public static final int payment_product_not_exist = 2131953649;
    public static final int payment_to_buy = 2131953650;
    public static final int payment_user_cancel = 2131953651;
    public static final int payment_verifying = 2131953652;
    public static final int payment_vip_update = 2131953653;
    public static final int pem_des = 2131953654;
    public static final int per_camera = 2131953655;
    public static final int per_month = 2131953656;
    public static final int per_year = 2131953657;
    public static final int permission = 2131953658;
    public static final int permission_dialog_message_get_camera = 2131953659;
    public static final int permission_dialog_message_get_location = 2131953660;
    public static final int permission_dialog_message_get_mircrophone = 2131953661;
    public static final int permission_dialog_message_get_storage = 2131953662;
    public static final int permission_dialog_title = 2131953663;
    public static final int person_alerts = 2131953664;
    public static final int person_alter_tips = 2131953665;
    public static final int phone_already_register = 2131953666;
    public static final int phone_no_net = 2131953667;
    public static final int phone_number = 2131953668;
    public static final int phone_number_bind_success = 2131953669;
    public static final int phone_number_change_success = 2131953670;
    public static final int phone_number_invalid_tips = 2131953671;
    public static final int phone_weak_network_short = 2131953672;
    public static final int photos = 2131953673;
    public static final int photos_permission = 2131953674;
    public static final int photos_permission_tips = 2131953675;
    public static final int pirAi_options_detectPersonAi = 2131953676;
    public static final int pirAi_options_detectPersonAi_pop = 2131953677;
    /**
     * The durations sort as text, not as numbers. "1800s" comes before "180s" because '0' sorts
     * below 's', and 300s comes before 30s for the same reason. The field order must not be read
     * as going from shortest to longest.
     */
    public static final int pirCooldownTime_options_10s = 2131953678;
    public static final int pirCooldownTime_options_1200s = 2131953679;
    public static final int pirCooldownTime_options_1800s = 2131953680;
    public static final int pirCooldownTime_options_180s = 2131953681;
    public static final int pirCooldownTime_options_300s = 2131953682;
    public static final int pirCooldownTime_options_30s = 2131953683;
    public static final int pirCooldownTime_options_600s = 2131953684;
    public static final int pirCooldownTime_options_60s = 2131953685;
    /**
     * pirRecordTime options run 10s, 120s, 15s, 180s, 20s, 60s and then auto, because digits sort
     * below letters. Any list of durations built in field order will not be in ascending time.
     */
    public static final int pirRecordTime_options_10s = 2131953686;
    public static final int pirRecordTime_options_120s = 2131953687;
    public static final int pirRecordTime_options_15s = 2131953688;
    public static final int pirRecordTime_options_180s = 2131953689;
    public static final int pirRecordTime_options_20s = 2131953690;
    public static final int pirRecordTime_options_60s = 2131953691;
    public static final int pirRecordTime_options_auto = 2131953692;
    /**
     * The sensitivity options come in the order auto, high, low, mid, which is alphabetical and
     * not by level. Comparing these values says nothing about which setting is more sensitive.
     */
    public static final int pirSensitivity_options_auto = 2131953693;
    public static final int pirSensitivity_options_high = 2131953694;
    public static final int pirSensitivity_options_low = 2131953695;
    public static final int pirSensitivity_options_mid = 2131953696;
    public static final int plan = 2131953697;
    public static final int plan_activated_alert_descr = 2131953698;
    public static final int plan_activated_alert_title = 2131953699;
    public static final int plan_basic = 2131953700;
    public static final int plan_common = 2131953701;
    public static final int plan_expires = 2131953702;
    public static final int plan_feature_title = 2131953703;
    public static final int plan_hg_four = 2131953704;
    public static final int plan_hg_single = 2131953705;
    public static final int plan_monkey_single = 2131953706;
    public static final int plan_monkey_two = 2131953707;
    public static final int plan_monkey_unlimited = 2131953708;
    public static final int plan_plus = 2131953709;
    public static final int plan_pro = 2131953710;
    public static final int play_next_event = 2131953711;
    public static final int play_previous_event = 2131953712;
    public static final int playback_is_living_now = 2131953713;
    public static final int playback_video = 2131953714;
    public static final int player_days = 2131953715;
    public static final int player_days_hour = 2131953716;
    public static final int player_error = 2131953717;
    public static final int please_install_playstore = 2131953718;
    public static final int please_open_location_service = 2131953719;
    public static final int please_open_permission = 2131953720;
    public static final int please_pay_vip_first = 2131953721;
    public static final int please_pay_vip_first_2 = 2131953722;
    public static final int please_read_policy_and_agree = 2131953723;
    public static final int please_retry = 2131953724;
    public static final int please_scan_qr_code_first = 2131953725;
    public static final int please_select = 2131953726;
    public static final int please_turn_on_motion_detection = 2131953727;
    public static final int please_turn_on_wifi_setting = 2131953728;
    public static final int plugin_camera = 2131953729;
    public static final int plugin_camera_tips = 2131953730;
    public static final int position_deleted = 2131953731;
    public static final int position_tips = 2131953732;
    public static final int postal_code = 2131953733;
    /**
     * The powerSource_ options sort alphabetically too, so battery_power_only comes first and
     * wired comes last. Their relative values carry no meaning beyond that order.
     */
    public static final int powerSource_options_battery_power_only = 2131953734;
    public static final int powerSource_options_plug_in = 2131953735;
    public static final int powerSource_options_solar_panel = 2131953736;
    public static final int powerSource_options_unselected = 2131953737;
    public static final int powerSource_options_wired = 2131953738;
    public static final int power_source_item_name = 2131953739;
    public static final int power_source_page_subtitle = 2131953740;
    public static final int power_source_page_title = 2131953741;
    public static final int pre_location_max_5 = 2131953742;
    public static final int pre_position_add = 2131953743;
    /**
     * The step is two: pre_position_add is 2131953743 and premium is 2131953745.
     */
    public static final int premium = 2131953745;
    public static final int preset_location = 2131953746;
    public static final int price_note_free_trial = 2131953747;
    public static final int price_note_free_trial_for_annual = 2131953748;
    public static final int price_note_renew_annually = 2131953749;
    public static final int price_note_renew_monthly = 2131953750;
    public static final int privacy_and_terms = 2131953751;
    public static final int privacy_policy = 2131953752;
    public static final int problem_and_feedback = 2131953753;
    /**
     * problem_and_feedback is 2131953753 and promo_banner_first_title is 2131953755, another
     * two-step jump.
     */
    public static final int promo_banner_first_title = 2131953755;
    public static final int promo_banner_first_title_discount = 2131953756;
    /**
     * _android and _ios variants follow the plain _discount name because a prefix sorts first, and
     * "a" sorts before "i". Each platform variant is its own identifier with its own value.
     */
    public static final int promo_banner_first_title_discount_android = 2131953757;
    public static final int promo_banner_first_title_discount_ios = 2131953758;
    public static final int promo_banner_first_title_product_name = 2131953759;
    public static final int promo_banner_second_title = 2131953760;
    public static final int promo_plus_popup_button = 2131953761;
    public static final int promo_plus_popup_content = 2131953762;
    public static final int promo_plus_popup_content_android = 2131953763;
    public static final int promo_plus_popup_content_ios = 2131953764;
    public static final int promo_plus_popup_product_discount = 2131953765;
    public static final int promo_plus_popup_product_name = 2131953766;
    public static final int promo_plus_popup_product_price_now_info = 2131953767;
    public static final int promo_plus_popup_product_price_original_info = 2131953768;
    public static final int promo_plus_popup_title = 2131953769;
    public static final int prompt = 2131953770;
    public static final int prompt_volume = 2131953771;
    public static final int province_region = 2131953772;
    /**
     * pull_to_refresh_from_bottom_ names come before pull_to_refresh_pull_label because 'f' sorts
     * before 'p'.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131953773;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131953774;
    public static final int pull_to_refresh_from_bottom_release_label = 2131953775;
    /**
     * This is the largest value. The range 2131953354 to 2131953776 holds 423 values. There are
     * 418 fields here, and five values are skipped at the two-step jumps, which accounts for the
     * difference.
     */
    public static final int pull_to_refresh_pull_label = 2131953776;
}
