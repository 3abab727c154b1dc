/*
 * Holds a flat table of named int constants, one per string entry, with no methods and no state
 * beyond these fields. Every field is a public static final int set from a hex literal, and the
 * values rise by exactly one per field in the order the names sort byte by byte: uppercase letters
 * and underscore come before lowercase, and digits are compared one character at a time. The 419
 * fields take 422 consecutive values from 0x7f1306cc to 0x7f130871, and three values in that span
 * are skipped.
 */
package com.belvovia.flutter.flutter_module;

/**
 * The class is final, so it cannot be subclassed to add or shadow fields. No constructor is
 * written, so Java supplies a default one, but there are no instance members, so only the static
 * fields are of use. Each field is a constant variable, so the compiler copies its literal into
 * every class that reads it. A changed value here reaches those classes only after they are
 * recompiled too.
 */
public final class R$string {
    /**
     * This is the lowest value in the class: 0x7f1306cc, or 2131953356 in decimal. The top byte
     * 0x7f leaves the sign bit clear, so every value here is a positive int, and signed comparison
     * of any two fields agrees with their hex order.
     */
    public static final int mtn_desc=0x7f1306cc;
    public static final int mtn_go_momo_or_wait=0x7f1306cd;
    /**
     * This sits one below mtn_mpesa_payment (0x7f1306ce against 0x7f1306cf) because "mo" sorts
     * before "mp". That same rule places mtn_go_momo_or_wait just ahead of it.
     */
    public static final int mtn_momo_payment_title=0x7f1306ce;
    public static final int mtn_mpesa_payment=0x7f1306cf;
    /**
     * From here the mtrl_ names run without a break through 0x7f13070d. Because every field is a
     * compile-time constant, any of them may serve as a switch case label, and the strictly rising
     * values keep such labels from colliding.
     */
    public static final int mtrl_badge_numberless_content_description=0x7f1306d0;
    public static final int mtrl_checkbox_button_icon_path_checked=0x7f1306d1;
    public static final int mtrl_checkbox_button_icon_path_group_name=0x7f1306d2;
    public static final int mtrl_checkbox_button_icon_path_indeterminate=0x7f1306d3;
    public static final int mtrl_checkbox_button_icon_path_name=0x7f1306d4;
    public static final int mtrl_checkbox_button_path_checked=0x7f1306d5;
    public static final int mtrl_checkbox_button_path_group_name=0x7f1306d6;
    public static final int mtrl_checkbox_button_path_name=0x7f1306d7;
    public static final int mtrl_checkbox_button_path_unchecked=0x7f1306d8;
    public static final int mtrl_checkbox_state_description_checked=0x7f1306d9;
    public static final int mtrl_checkbox_state_description_indeterminate=0x7f1306da;
    public static final int mtrl_checkbox_state_description_unchecked=0x7f1306db;
    public static final int mtrl_chip_close_icon_content_description=0x7f1306dc;
    public static final int mtrl_exceed_max_badge_number_content_description=0x7f1306dd;
    public static final int mtrl_exceed_max_badge_number_suffix=0x7f1306de;
    /**
     * next_month takes 0x7f1306df and prev_month takes 0x7f1306e0 because 'n' sorts before 'p'.
     * The order of ids follows spelling, not any meaning of the names.
     */
    public static final int mtrl_picker_a11y_next_month=0x7f1306df;
    public static final int mtrl_picker_a11y_prev_month=0x7f1306e0;
    public static final int mtrl_picker_announce_current_range_selection=0x7f1306e1;
    public static final int mtrl_picker_announce_current_selection=0x7f1306e2;
    public static final int mtrl_picker_announce_current_selection_none=0x7f1306e3;
    public static final int mtrl_picker_cancel=0x7f1306e4;
    public static final int mtrl_picker_confirm=0x7f1306e5;
    public static final int mtrl_picker_date_header_selected=0x7f1306e6;
    public static final int mtrl_picker_date_header_title=0x7f1306e7;
    public static final int mtrl_picker_date_header_unselected=0x7f1306e8;
    public static final int mtrl_picker_day_of_week_column_header=0x7f1306e9;
    public static final int mtrl_picker_end_date_description=0x7f1306ea;
    public static final int mtrl_picker_invalid_format=0x7f1306eb;
    public static final int mtrl_picker_invalid_format_example=0x7f1306ec;
    public static final int mtrl_picker_invalid_format_use=0x7f1306ed;
    public static final int mtrl_picker_invalid_range=0x7f1306ee;
    public static final int mtrl_picker_navigate_to_current_year_description=0x7f1306ef;
    public static final int mtrl_picker_navigate_to_year_description=0x7f1306f0;
    public static final int mtrl_picker_out_of_range=0x7f1306f1;
    public static final int mtrl_picker_range_header_only_end_selected=0x7f1306f2;
    public static final int mtrl_picker_range_header_only_start_selected=0x7f1306f3;
    public static final int mtrl_picker_range_header_selected=0x7f1306f4;
    public static final int mtrl_picker_range_header_title=0x7f1306f5;
    public static final int mtrl_picker_range_header_unselected=0x7f1306f6;
    public static final int mtrl_picker_save=0x7f1306f7;
    public static final int mtrl_picker_start_date_description=0x7f1306f8;
    public static final int mtrl_picker_text_input_date_hint=0x7f1306f9;
    public static final int mtrl_picker_text_input_date_range_end_hint=0x7f1306fa;
    public static final int mtrl_picker_text_input_date_range_start_hint=0x7f1306fb;
    public static final int mtrl_picker_text_input_day_abbr=0x7f1306fc;
    public static final int mtrl_picker_text_input_month_abbr=0x7f1306fd;
    public static final int mtrl_picker_text_input_year_abbr=0x7f1306fe;
    public static final int mtrl_picker_today_description=0x7f1306ff;
    public static final int mtrl_picker_toggle_to_calendar_input_mode=0x7f130700;
    public static final int mtrl_picker_toggle_to_day_selection=0x7f130701;
    public static final int mtrl_picker_toggle_to_text_input_mode=0x7f130702;
    public static final int mtrl_picker_toggle_to_year_selection=0x7f130703;
    public static final int mtrl_switch_thumb_group_name=0x7f130704;
    public static final int mtrl_switch_thumb_path_checked=0x7f130705;
    public static final int mtrl_switch_thumb_path_morphing=0x7f130706;
    public static final int mtrl_switch_thumb_path_name=0x7f130707;
    public static final int mtrl_switch_thumb_path_pressed=0x7f130708;
    public static final int mtrl_switch_thumb_path_unchecked=0x7f130709;
    public static final int mtrl_switch_track_decoration_path=0x7f13070a;
    public static final int mtrl_switch_track_path=0x7f13070b;
    public static final int mtrl_timepicker_cancel=0x7f13070c;
    public static final int mtrl_timepicker_confirm=0x7f13070d;
    /**
     * This follows the last mtrl_ field because "mu" sorts after "mt". Its value, 0x7f13070e, is
     * exactly one above mtrl_timepicker_confirm.
     */
    public static final int multi_choice=0x7f13070e;
    public static final int my_device=0x7f13070f;
    public static final int my_house=0x7f130710;
    public static final int my_service_4g_available_data=0x7f130711;
    public static final int my_service_4g_available_data_unlimited=0x7f130712;
    public static final int my_service_4g_change_plan=0x7f130713;
    public static final int my_service_4g_plan_name=0x7f130714;
    public static final int my_service_4g_supported_devices_title=0x7f130715;
    public static final int my_service_page_manage_btn=0x7f130716;
    public static final int my_service_title=0x7f130717;
    public static final int n_device_use_this_location=0x7f130718;
    public static final int name_required=0x7f130719;
    public static final int nearby_devices_perm=0x7f13071a;
    public static final int nearby_perm_purpose_search_device=0x7f13071b;
    public static final int nest_day=0x7f13071c;
    public static final int network_activity_no_connectivity=0x7f13071d;
    public static final int network_error=0x7f13071e;
    public static final int network_error_alert_description=0x7f13071f;
    public static final int network_error_alert_title=0x7f130720;
    public static final int network_error_our_server=0x7f130721;
    public static final int network_low=0x7f130722;
    public static final int network_name=0x7f130723;
    public static final int network_speed_fast=0x7f130724;
    public static final int network_speed_slow=0x7f130725;
    public static final int network_timeout=0x7f130726;
    public static final int network_unavailable_and_try=0x7f130727;
    public static final int new_bind_device_name=0x7f130728;
    public static final int new_device=0x7f130729;
    public static final int new_feature=0x7f13072a;
    public static final int new_location=0x7f13072b;
    public static final int new_password=0x7f13072c;
    public static final int new_phone=0x7f13072d;
    public static final int new_version=0x7f13072e;
    public static final int next=0x7f13072f;
    public static final int next_format=0x7f130730;
    /**
     * The camelCase names come before night_mode_red because 'V' (0x56) sorts below '_' (0x5F).
     * All three nightVision... fields therefore take lower values than the night_ fields that
     * follow.
     */
    public static final int nightVisionMode_options_infrared=0x7f130731;
    public static final int nightVisionMode_options_white=0x7f130732;
    /**
     * Within this group the order is high, low, mid, giving 0x7f130733, 0x7f130734 and 0x7f130735.
     * Code that takes the smallest id as the lowest setting would pick the "high" name, so the
     * values carry no ranking.
     */
    public static final int nightVisionSensitivity_options_high=0x7f130733;
    public static final int nightVisionSensitivity_options_low=0x7f130734;
    public static final int nightVisionSensitivity_options_mid=0x7f130735;
    public static final int night_mode_red=0x7f130736;
    public static final int night_mode_white=0x7f130737;
    public static final int night_version=0x7f130738;
    public static final int night_version_setting=0x7f130739;
    public static final int night_version_tips=0x7f13073a;
    public static final int night_vision_color_descr=0x7f13073b;
    public static final int night_vision_color_title=0x7f13073c;
    public static final int night_vision_off_descr=0x7f13073d;
    public static final int night_vision_on_descr=0x7f13073e;
    public static final int night_vision_white_black_descr=0x7f13073f;
    public static final int night_vision_white_black_title=0x7f130740;
    /**
     * "no" is a prefix of every no... name below it, and a shorter prefix sorts first, so this
     * gets the smallest value of that run: 0x7f130741.
     */
    public static final int no=0x7f130741;
    /**
     * noProduct sorts ahead of no_access because 'P' (0x50) is below '_' (0x5F). That is why it
     * takes 0x7f130742, one above no.
     */
    public static final int noProduct=0x7f130742;
    public static final int no_access=0x7f130743;
    public static final int no_camera=0x7f130744;
    public static final int no_camera_auth=0x7f130745;
    public static final int no_device_alert_description=0x7f130746;
    public static final int no_device_alert_title=0x7f130747;
    public static final int no_item_selected=0x7f130748;
    /**
     * The values step by two here: no_locations is 0x7f130749 and no_network is 0x7f13074b. No
     * field in this class holds 0x7f13074a, so an id must never be derived by adding an offset to
     * a neighbour.
     */
    public static final int no_locations=0x7f130749;
    public static final int no_network=0x7f13074b;
    public static final int no_network_cannot_set=0x7f13074c;
    public static final int no_official_sim_detected_popup=0x7f13074d;
    public static final int no_official_sim_detected_popup_descri=0x7f13074e;
    public static final int no_password=0x7f13074f;
    public static final int no_plan_none_video_history=0x7f130750;
    public static final int no_plan_title=0x7f130751;
    public static final int no_position=0x7f130752;
    public static final int no_qr_code=0x7f130753;
    public static final int no_response=0x7f130754;
    public static final int no_resumable_order=0x7f130755;
    public static final int no_select_timezone=0x7f130756;
    public static final int no_supper_5g=0x7f130757;
    /**
     * A second step of two follows: no_tip is 0x7f130758 and no_wifi_nearby is 0x7f13075a. No
     * field here equals 0x7f130759.
     */
    public static final int no_tip=0x7f130758;
    public static final int no_wifi_nearby=0x7f13075a;
    public static final int no_wifi_signal=0x7f13075b;
    /**
     * nocamera_spt_alexa comes after every no_ name because 'c' (0x63) sorts above '_' (0x5F). Its
     * value, 0x7f13075c, is one above no_wifi_signal.
     */
    public static final int nocamera_spt_alexa=0x7f13075c;
    public static final int nocamera_spt_google=0x7f13075d;
    public static final int nodata_libary_tip=0x7f13075e;
    public static final int nodata_tip=0x7f13075f;
    /**
     * The not_ names follow nodata_tip because 't' sorts after 'd'. They form one run of
     * consecutive values starting at 0x7f130760.
     */
    public static final int not_account_alexa_tips=0x7f130760;
    public static final int not_account_alexa_tips1=0x7f130761;
    public static final int not_account_alexa_tips2=0x7f130762;
    public static final int not_account_google_tips=0x7f130763;
    public static final int not_account_google_tips1=0x7f130764;
    public static final int not_account_google_tips2=0x7f130765;
    public static final int not_allow=0x7f130766;
    public static final int not_found=0x7f130767;
    public static final int not_hear_scan_qr_code=0x7f130768;
    public static final int not_interconnected=0x7f130769;
    public static final int not_know=0x7f13076a;
    public static final int not_logged_in=0x7f13076b;
    public static final int not_open=0x7f13076c;
    public static final int not_open_now=0x7f13076d;
    public static final int not_set=0x7f13076e;
    public static final int not_show_tips_any_more=0x7f13076f;
    public static final int not_support_5g=0x7f130770;
    public static final int not_support_no_official_sim_card=0x7f130771;
    public static final int not_support_vehicle_marking=0x7f130772;
    public static final int not_use=0x7f130773;
    /**
     * notication_no_end sorts after not_use because '_' (0x5F) comes before 'i' (0x69). It takes
     * 0x7f130774, and the notification_ names continue from there.
     */
    public static final int notication_no_end=0x7f130774;
    public static final int notification_des=0x7f130775;
    public static final int notification_des_tips=0x7f130776;
    public static final int notification_detection_people=0x7f130777;
    public static final int notification_general=0x7f130778;
    public static final int notification_help=0x7f130779;
    public static final int notification_keep_runing_content=0x7f13077a;
    public static final int notification_keep_runing_title=0x7f13077b;
    public static final int notification_keep_running=0x7f13077c;
    public static final int notification_motion_switch=0x7f13077d;
    public static final int notification_no_item_choose=0x7f13077e;
    public static final int notification_push=0x7f13077f;
    public static final int notification_scuess_offline=0x7f130780;
    public static final int notification_sec=0x7f130781;
    public static final int notification_setting=0x7f130782;
    public static final int notification_to_choose_item=0x7f130783;
    public static final int notification_warm_des=0x7f130784;
    public static final int notifications=0x7f130785;
    public static final int notifications_for_marked=0x7f130786;
    public static final int notifications_for_two=0x7f130787;
    public static final int notifications_for_unmarked=0x7f130788;
    public static final int notifications_permission=0x7f130789;
    /**
     * This follows notifications_permission because 'u' sorts above 'o'. The value 0x7f13078a is
     * one above 0x7f130789.
     */
    public static final int num_new_message=0x7f13078a;
    public static final int number_az=0x7f13078b;
    public static final int off_time=0x7f13078c;
    public static final int office=0x7f13078d;
    public static final int official_sim_feature_max_speed=0x7f13078e;
    public static final int official_sim_feature_max_speed_descr=0x7f13078f;
    public static final int official_sim_feature_multi_carrier=0x7f130790;
    public static final int official_sim_feature_multi_carrier_descr=0x7f130791;
    public static final int official_sim_feature_unlimited_data=0x7f130792;
    public static final int official_sim_feature_unlimited_data_descr=0x7f130793;
    public static final int offline=0x7f130794;
    public static final int offline_reconnect=0x7f130795;
    /**
     * "ok" lands after offline_reconnect because 'k' sorts above 'f'. Short names are placed
     * purely by spelling, so this takes 0x7f130796.
     */
    public static final int ok=0x7f130796;
    public static final int old_password=0x7f130797;
    /**
     * one_az follows old_password because 'n' sorts above 'l', which gives it 0x7f130798.
     */
    public static final int one_az=0x7f130798;
    public static final int online=0x7f130799;
    public static final int only_video3=0x7f13079a;
    public static final int only_video4=0x7f13079b;
    public static final int open_bluetooth=0x7f13079c;
    public static final int open_bluetooth_bonding=0x7f13079d;
    public static final int open_bluetooth_help_adding=0x7f13079e;
    public static final int open_fail_retry=0x7f13079f;
    public static final int open_led=0x7f1307a0;
    /**
     * The capital in open_location_Info puts it before open_location_service, because 'I' (0x49)
     * is below 's' (0x73). It takes 0x7f1307a1, one below the service entry.
     */
    public static final int open_location_Info=0x7f1307a1;
    public static final int open_location_service=0x7f1307a2;
    public static final int open_location_wifi=0x7f1307a3;
    public static final int open_smart=0x7f1307a4;
    public static final int open_wifi=0x7f1307a5;
    public static final int open_wifi_ap=0x7f1307a6;
    public static final int open_wifi_word=0x7f1307a7;
    /**
     * "opened" comes after open_wifi_word because the fifth characters compare '_' (0x5F) below
     * 'e' (0x65). It takes 0x7f1307a8.
     */
    public static final int opened=0x7f1307a8;
    public static final int oppoKey=0x7f1307a9;
    public static final int oppoSecret=0x7f1307aa;
    public static final int options_include=0x7f1307ab;
    public static final int or=0x7f1307ac;
    public static final int ota_failed_low_power=0x7f1307ad;
    public static final int other=0x7f1307ae;
    public static final int other_error_with_code=0x7f1307af;
    public static final int other_payment_not_detected=0x7f1307b0;
    public static final int other_plans=0x7f1307b1;
    public static final int other_plans_des=0x7f1307b2;
    public static final int out_of_plan=0x7f1307b3;
    public static final int package_detained=0x7f1307b4;
    public static final int package_down=0x7f1307b5;
    public static final int package_guide=0x7f1307b6;
    public static final int package_guide_five=0x7f1307b7;
    public static final int package_guide_four=0x7f1307b8;
    public static final int package_guide_four_tips=0x7f1307b9;
    public static final int package_guide_four_tips_2=0x7f1307ba;
    public static final int package_guide_four_tips_3=0x7f1307bb;
    public static final int package_guide_one=0x7f1307bc;
    public static final int package_guide_six=0x7f1307bd;
    public static final int package_guide_six_1=0x7f1307be;
    public static final int package_guide_six_2=0x7f1307bf;
    public static final int package_guide_six_3=0x7f1307c0;
    public static final int package_guide_three=0x7f1307c1;
    public static final int package_guide_two=0x7f1307c2;
    public static final int package_guide_two_2=0x7f1307c3;
    public static final int package_guide_two_3=0x7f1307c4;
    public static final int package_guide_two_4=0x7f1307c5;
    /**
     * package_name follows package_guide_two_4 because 'n' sorts after 'g'. The numbered
     * package_guide_ fields are likewise ordered by their spelled words and suffixes, not by any
     * sequence.
     */
    public static final int package_name=0x7f1307c6;
    public static final int package_scenes=0x7f1307c7;
    public static final int package_tag=0x7f1307c8;
    public static final int package_tips=0x7f1307c9;
    public static final int package_up=0x7f1307ca;
    public static final int page_expired=0x7f1307cb;
    public static final int pan_tilt_calibration=0x7f1307cc;
    public static final int pan_tilt_calibration_descr=0x7f1307cd;
    public static final int password_code_error=0x7f1307ce;
    public static final int password_incorrect=0x7f1307cf;
    public static final int password_or_code_invalid=0x7f1307d0;
    public static final int password_toggle_content_description=0x7f1307d1;
    public static final int path_password_eye=0x7f1307d2;
    public static final int path_password_eye_mask_strike_through=0x7f1307d3;
    public static final int path_password_eye_mask_visible=0x7f1307d4;
    public static final int path_password_strike_through=0x7f1307d5;
    public static final int pay_all_cams_per_year_descr=0x7f1307d6;
    public static final int pay_attention_data=0x7f1307d7;
    public static final int pay_per_cam_per_year_descr=0x7f1307d8;
    public static final int pay_per_month_all_cams=0x7f1307d9;
    public static final int pay_per_month_per_cam=0x7f1307da;
    public static final int pay_per_year_all_cams=0x7f1307db;
    public static final int pay_per_year_per_cam=0x7f1307dc;
    public static final int pay_scuess=0x7f1307dd;
    public static final int payment_auto_pay=0x7f1307de;
    public static final int payment_auto_pay_subtext=0x7f1307df;
    public static final int payment_choose_buy_time=0x7f1307e0;
    public static final int payment_choose_vip_item_first=0x7f1307e1;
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
    public static final int per_camera=0x7f1307f7;
    public static final int per_month=0x7f1307f8;
    public static final int per_year=0x7f1307f9;
    /**
     * "permission" is a prefix of the permission_dialog_ names that follow, so it sorts first
     * among them and takes 0x7f1307fa.
     */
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
     * pirAi comes before pirCooldownTime because 'A' sorts below 'C'. The camelCase segment
     * decides the order before any underscore is reached.
     */
    public static final int pirAi_options_detectPersonAi=0x7f13080c;
    public static final int pirAi_options_detectPersonAi_pop=0x7f13080d;
    /**
     * The suffixes are compared as text, so the order runs 10s, 1200s, 1800s, 180s, 300s, 30s,
     * 600s, 60s. For example, 1800s is 0x7f130810 and 180s is 0x7f130811, because after "180" the
     * next characters compare '0' below 's'. Ascending ids are therefore not ascending durations.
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
     * The same text order holds here. 120s (0x7f130817) comes before 15s (0x7f130818), and auto is
     * last at 0x7f13081c because letters sort above digits.
     */
    public static final int pirRecordTime_options_10s=0x7f130816;
    public static final int pirRecordTime_options_120s=0x7f130817;
    public static final int pirRecordTime_options_15s=0x7f130818;
    public static final int pirRecordTime_options_180s=0x7f130819;
    public static final int pirRecordTime_options_20s=0x7f13081a;
    public static final int pirRecordTime_options_60s=0x7f13081b;
    public static final int pirRecordTime_options_auto=0x7f13081c;
    /**
     * The values run auto, high, low, mid, from 0x7f13081d to 0x7f130820. As a result, low
     * (0x7f13081f) lies above high (0x7f13081e) even though the names suggest the reverse.
     */
    public static final int pirSensitivity_options_auto=0x7f13081d;
    public static final int pirSensitivity_options_high=0x7f13081e;
    public static final int pirSensitivity_options_low=0x7f13081f;
    public static final int pirSensitivity_options_mid=0x7f130820;
    /**
     * "plan" follows the pir... names because 'l' sorts above 'i'. It is a prefix of the plan_
     * names after it, so it takes the lowest value of that run: 0x7f130821.
     */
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
    /**
     * player_days comes after playback_video because 'e' sorts above 'b' at the fifth character.
     * It takes 0x7f130833.
     */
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
     * powerSource_options_ names precede power_source_ names because 'S' (0x53) is below '_'
     * (0x5F). All five options take 0x7f130846 to 0x7f13084a before power_source_item_name.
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
    /**
     * "premium" follows preference_copied because 'm' sorts above 'f' at the fourth character,
     * which gives it 0x7f130851.
     */
    public static final int premium=0x7f130851;
    public static final int preset_location=0x7f130852;
    public static final int price_note_free_trial=0x7f130853;
    public static final int price_note_free_trial_for_annual=0x7f130854;
    public static final int price_note_renew_annually=0x7f130855;
    public static final int price_note_renew_monthly=0x7f130856;
    public static final int privacy_and_terms=0x7f130857;
    public static final int privacy_policy=0x7f130858;
    /**
     * The third step of two is here: problem_and_feedback is 0x7f130859 and
     * promo_banner_first_title is 0x7f13085b. No field in the class holds 0x7f13085a.
     */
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
    /**
     * "prompt" follows all promo_ names because 'p' sorts above 'o' at the fifth character. It
     * takes 0x7f13086a.
     */
    public static final int prompt=0x7f13086a;
    public static final int prompt_volume=0x7f13086b;
    public static final int province_region=0x7f13086c;
    /**
     * The from_bottom labels come before the plain pull_to_refresh_ labels because "from_bottom"
     * sorts below "pull" and "refreshing" at that position. They take 0x7f13086d to 0x7f13086f.
     */
    public static final int pull_to_refresh_from_bottom_pull_label=0x7f13086d;
    public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f13086e;
    public static final int pull_to_refresh_from_bottom_release_label=0x7f13086f;
    public static final int pull_to_refresh_pull_label=0x7f130870;
    /**
     * This is the highest value in the class: 0x7f130871, or 2131953777 in decimal. That is 421
     * above the first field, so the span covers 422 values for 419 fields, which accounts for
     * exactly the three skipped values.
     */
    public static final int pull_to_refresh_refreshing_label=0x7f130871;
}
