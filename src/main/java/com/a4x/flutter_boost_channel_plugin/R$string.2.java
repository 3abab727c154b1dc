package com.a4x.flutter_boost_channel_plugin;

/**
 * Maps each string resource name to its integer resource ID. Code passes these IDs to Android's
 * resource APIs, such as getString, to fetch the text for the current locale. Every field is a
 * public static final int compile-time constant, so javac copies the number into each class that
 * reads it. If these numbers are regenerated, every class that uses them must be recompiled with
 * this class. Otherwise the old copies keep pointing at whatever resource now holds that ID.
 */
public final class R$string {
  /**
   * An Android resource ID is packed as 0xPPTTEEEE: package byte, type byte, then a 16-bit entry
   * index. Here 0x7f is the package, 0x12 is the type shared by every field below, and 0x06cc is
   * entry 1740 of that type.
   */
  public static final int mtn_desc=0x7f1206cc;
  public static final int mtn_go_momo_or_wait=0x7f1206cd;
  public static final int mtn_momo_payment_title=0x7f1206ce;
  public static final int mtn_mpesa_payment=0x7f1206cf;
  /**
   * The mtrl_ names draw IDs from the same 0x12 type as the app's own strings, with no separate
   * range. This entry takes 0x6d0, directly after mtn_mpesa_payment at 0x6cf. That only holds if
   * names are unique across both sets.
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
  /**
   * Numbering continues straight from the mtrl_ block: mtrl_timepicker_confirm is 0x70d and this
   * is 0x70e. Entries are ordered by name in one sequence, not grouped by where a string came
   * from.
   */
  public static final int multi_choice=0x7f12070e;
  public static final int my_device=0x7f12070f;
  public static final int my_house=0x7f120710;
  public static final int my_service_4g_available_data=0x7f120711;
  public static final int my_service_4g_available_data_unlimited=0x7f120712;
  public static final int my_service_4g_change_plan=0x7f120713;
  public static final int my_service_4g_plan_name=0x7f120714;
  public static final int my_service_4g_supported_devices_title=0x7f120715;
  public static final int my_service_page_manage_btn=0x7f120716;
  public static final int my_service_title=0x7f120717;
  public static final int n_device_use_this_location=0x7f120718;
  public static final int name_required=0x7f120719;
  public static final int nearby_devices_perm=0x7f12071a;
  public static final int nearby_perm_purpose_search_device=0x7f12071b;
  public static final int nest_day=0x7f12071c;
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
   * Names are ordered by character code, not case-insensitively. 'V' (0x56) sorts before '_'
   * (0x5F), so nightVisionMode_options_infrared (0x731) comes before night_mode_red (0x736).
   */
  public static final int nightVisionMode_options_infrared=0x7f120731;
  public static final int nightVisionMode_options_white=0x7f120732;
  public static final int nightVisionSensitivity_options_high=0x7f120733;
  public static final int nightVisionSensitivity_options_low=0x7f120734;
  public static final int nightVisionSensitivity_options_mid=0x7f120735;
  public static final int night_mode_red=0x7f120736;
  public static final int night_mode_white=0x7f120737;
  public static final int night_version=0x7f120738;
  public static final int night_version_setting=0x7f120739;
  public static final int night_version_tips=0x7f12073a;
  public static final int night_vision_color_descr=0x7f12073b;
  public static final int night_vision_color_title=0x7f12073c;
  public static final int night_vision_off_descr=0x7f12073d;
  public static final int night_vision_on_descr=0x7f12073e;
  public static final int night_vision_white_black_descr=0x7f12073f;
  public static final int night_vision_white_black_title=0x7f120740;
  public static final int no=0x7f120741;
  /**
   * The same character-code ordering puts noProduct (0x742) ahead of no_access (0x743), because
   * 'P' (0x50) sorts before '_' (0x5F).
   */
  public static final int noProduct=0x7f120742;
  public static final int no_access=0x7f120743;
  public static final int no_camera=0x7f120744;
  public static final int no_camera_auth=0x7f120745;
  public static final int no_device_alert_description=0x7f120746;
  public static final int no_device_alert_title=0x7f120747;
  public static final int no_item_selected=0x7f120748;
  public static final int no_locations=0x7f120749;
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
  public static final int no_wifi_nearby=0x7f12075a;
  public static final int no_wifi_signal=0x7f12075b;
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
  public static final int password_code_error=0x7f1207ce;
  public static final int password_incorrect=0x7f1207cf;
  public static final int password_or_code_invalid=0x7f1207d0;
  public static final int password_toggle_content_description=0x7f1207d1;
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
  public static final int photos=0x7f120809;
  public static final int photos_permission=0x7f12080a;
  public static final int photos_permission_tips=0x7f12080b;
  public static final int pirAi_options_detectPersonAi=0x7f12080c;
  public static final int pirAi_options_detectPersonAi_pop=0x7f12080d;
  /**
   * Entries are ordered as text, so the numbers inside the names are not sorted by size. The order
   * runs 10s (0x80e), 1200s, 1800s, 180s, 300s, 30s, 600s, 60s (0x815). Code that needs these
   * options shortest to longest cannot rely on ID order and has to list the IDs explicitly.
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
   * The text ordering gives 10s, 120s, 15s, 180s, 20s, 60s, then auto (0x81c) last, because digits
   * sort before letters. The IDs are therefore not in duration order.
   */
  public static final int pirRecordTime_options_10s=0x7f120816;
  public static final int pirRecordTime_options_120s=0x7f120817;
  public static final int pirRecordTime_options_15s=0x7f120818;
  public static final int pirRecordTime_options_180s=0x7f120819;
  public static final int pirRecordTime_options_20s=0x7f12081a;
  public static final int pirRecordTime_options_60s=0x7f12081b;
  public static final int pirRecordTime_options_auto=0x7f12081c;
  /**
   * auto (0x81d) comes before high, low and mid here only because of alphabetical order. The IDs
   * carry no meaning about sensitivity level.
   */
  public static final int pirSensitivity_options_auto=0x7f12081d;
  public static final int pirSensitivity_options_high=0x7f12081e;
  public static final int pirSensitivity_options_low=0x7f12081f;
  public static final int pirSensitivity_options_mid=0x7f120820;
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
   * powerSource_options_* (0x846 to 0x84a) sort before power_source_* (0x84b to 0x84d) for the
   * same reason: 'S' sorts before '_'. The two families are not numbered together even though the
   * names look alike.
   */
  public static final int powerSource_options_battery_power_only=0x7f120846;
  public static final int powerSource_options_plug_in=0x7f120847;
  public static final int powerSource_options_solar_panel=0x7f120848;
  public static final int powerSource_options_unselected=0x7f120849;
  public static final int powerSource_options_wired=0x7f12084a;
  public static final int power_source_item_name=0x7f12084b;
  public static final int power_source_page_subtitle=0x7f12084c;
  public static final int power_source_page_title=0x7f12084d;
  public static final int pre_location_max_5=0x7f12084e;
  public static final int pre_position_add=0x7f12084f;
  public static final int preference_copied=0x7f120850;
  public static final int premium=0x7f120851;
  public static final int preset_location=0x7f120852;
  public static final int price_note_free_trial=0x7f120853;
  public static final int price_note_free_trial_for_annual=0x7f120854;
  public static final int price_note_renew_annually=0x7f120855;
  public static final int price_note_renew_monthly=0x7f120856;
  public static final int privacy_and_terms=0x7f120857;
  public static final int privacy_policy=0x7f120858;
  public static final int problem_and_feedback=0x7f120859;
  public static final int promo_banner_first_title=0x7f12085b;
  public static final int promo_banner_first_title_discount=0x7f12085c;
  public static final int promo_banner_first_title_discount_android=0x7f12085d;
  public static final int promo_banner_first_title_discount_ios=0x7f12085e;
  public static final int promo_banner_first_title_product_name=0x7f12085f;
  public static final int promo_banner_second_title=0x7f120860;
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
  public static final int pull_to_refresh_from_bottom_pull_label=0x7f12086d;
  public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f12086e;
  public static final int pull_to_refresh_from_bottom_release_label=0x7f12086f;
  public static final int pull_to_refresh_pull_label=0x7f120870;
  /**
   * This is the highest ID in this class. 0x0871 is entry 2161 of type 0x12, which is 421 entries
   * after mtn_desc at 1740.
   */
  public static final int pull_to_refresh_refreshing_label=0x7f120871;
}
