package com.example.addxavlinkage;

public final class R {

/** AAPT generated layout class. Must not be modified. */
public static final class layout {
  private layout() {}

  public static final int a4x_edit_text_common = 0x7f0d0000;

  public static final int a4x_standard_item_common_setting = 0x7f0d0001;

  public static final int abc_action_bar_title_item = 0x7f0d0003;

  public static final int abc_action_bar_up_container = 0x7f0d0004;

  public static final int abc_action_menu_item_layout = 0x7f0d0005;

  public static final int abc_action_menu_layout = 0x7f0d0006;

  public static final int abc_action_mode_bar = 0x7f0d0007;

  public static final int abc_action_mode_close_item_material = 0x7f0d0008;

  public static final int abc_activity_chooser_view = 0x7f0d0009;

  public static final int abc_activity_chooser_view_list_item = 0x7f0d000a;

  public static final int abc_alert_dialog_button_bar_material = 0x7f0d000b;

  public static final int abc_alert_dialog_material = 0x7f0d000c;

  public static final int abc_alert_dialog_title_material = 0x7f0d000d;

  public static final int abc_cascading_menu_item_layout = 0x7f0d000e;

  public static final int abc_dialog_title_material = 0x7f0d000f;

  public static final int abc_expanded_menu_layout = 0x7f0d0010;

  public static final int abc_list_menu_item_checkbox = 0x7f0d0011;

  public static final int abc_list_menu_item_icon = 0x7f0d0012;

  public static final int abc_list_menu_item_layout = 0x7f0d0013;

  public static final int abc_list_menu_item_radio = 0x7f0d0014;

  public static final int abc_popup_menu_header_item_layout = 0x7f0d0015;

  public static final int abc_popup_menu_item_layout = 0x7f0d0016;

  public static final int abc_screen_content_include = 0x7f0d0017;

  public static final int abc_screen_simple = 0x7f0d0018;

  public static final int abc_screen_simple_overlay_action_mode = 0x7f0d0019;

  public static final int abc_screen_toolbar = 0x7f0d001a;

  public static final int abc_search_dropdown_item_icons_2line = 0x7f0d001b;

  public static final int abc_search_view = 0x7f0d001c;

  public static final int abc_select_dialog_material = 0x7f0d001d;

  public static final int abc_tooltip = 0x7f0d001e;

  public static final int activity_ai_assistant = 0x7f0d002a;

  public static final int activity_ai_settings = 0x7f0d002b;

  public static final int activity_album = 0x7f0d002c;

  public static final int activity_alexa_settings;

  public static final int activity_anti_flicker = 0x7f0d002e;

  public static final int activity_authorization;

  public static final int activity_awareness = 0x7f0d0034;

  public static final int activity_car_mark = 0x7f0d003a;

  public static final int activity_car_mark_change_name = 0x7f0d003b;

  public static final int activity_car_mark_detail = 0x7f0d003c;

  public static final int activity_car_mark_notify = 0x7f0d003d;

  public static final int activity_choose_fireware = 0x7f0d003f;

  public static final int activity_device_base_info = 0x7f0d0046;

  public static final int activity_device_language_setting = 0x7f0d0047;

  public static final int activity_device_setting = 0x7f0d0049;

  public static final int activity_device_share_admin = 0x7f0d004a;

  public static final int activity_device_share_guest = 0x7f0d004b;

  public static final int activity_feedback = 0x7f0d004d;

  public static final int activity_feedback_history = 0x7f0d004e;

  public static final int activity_google_auth;

  public static final int activity_image = 0x7f0d0055;

  public static final int activity_install_vh_sim = 0x7f0d0056;

  public static final int activity_invite = 0x7f0d0057;

  public static final int activity_light_manage = 0x7f0d005b;

  public static final int activity_linkage_settings;

  public static final int activity_location = 0x7f0d005d;

  public static final int activity_main = 0x7f0d0061;

  public static final int activity_notification_settings = 0x7f0d0063;

  public static final int activity_pay_dialog = 0x7f0d0066;

  public static final int activity_payment_free = 0x7f0d0067;

  public static final int activity_payment_free_black5 = 0x7f0d0068;

  public static final int activity_payment_free_bottom_first = 0x7f0d0069;

  public static final int activity_payment_free_bottom_off = 0x7f0d006a;

  public static final int activity_rebind_location = 0x7f0d006d;

  public static final int activity_rebind_location_for_multi_device = 0x7f0d006e;

  public static final int activity_rename_device = 0x7f0d0071;

  public static final int activity_scan_qr = 0x7f0d0073;

  public static final int activity_scan_qr_code = 0x7f0d0074;

  public static final int activity_sdcard_manage = 0x7f0d0076;

  public static final int activity_select_question = 0x7f0d0078;

  public static final int activity_select_time_zone = 0x7f0d0079;

  public static final int activity_selection_device = 0x7f0d007a;

  public static final int activity_setup = 0x7f0d007c;

  public static final int activity_show_doorbell_push_live = 0x7f0d007e;

  public static final int activity_sim4g_plan = 0x7f0d0080;

  public static final int activity_switch_encode = 0x7f0d0081;

  public static final int activity_thirdpart_simcard = 0x7f0d0082;

  public static final int activity_tier_constrast = 0x7f0d0083;

  public static final int activity_tier_constrast_bottom_monkey = 0x7f0d0084;

  public static final int activity_tier_constrast_bottom_normal = 0x7f0d0085;

  public static final int activity_tier_constrast_bottom_tier_1 = 0x7f0d0086;

  public static final int activity_vh_simcard = 0x7f0d008b;

  public static final int activity_video_setting = 0x7f0d008c;

  public static final int activity_vip_4g_service = 0x7f0d008d;

  public static final int activity_vip_service = 0x7f0d008e;

  public static final int activity_web_view = 0x7f0d008f;

  public static final int activity_webrtc_playback = 0x7f0d0091;

  public static final int common_loading_container = 0x7f0d0094;

  public static final int common_permission_dialog = 0x7f0d0095;

  public static final int common_permission_dialog_horizontal = 0x7f0d0096;

  public static final int common_pop_dialog = 0x7f0d0097;

  public static final int common_window = 0x7f0d0098;

  public static final int custom_dialog = 0x7f0d0099;

  public static final int cv_layout_calendar_view = 0x7f0d009a;

  public static final int cv_week_bar = 0x7f0d009b;

  public static final int design_bottom_navigation_item = 0x7f0d009c;

  public static final int design_bottom_sheet_dialog = 0x7f0d009d;

  public static final int design_layout_snackbar = 0x7f0d009e;

  public static final int design_layout_snackbar_include = 0x7f0d009f;

  public static final int design_layout_tab_icon = 0x7f0d00a0;

  public static final int design_layout_tab_text = 0x7f0d00a1;

  public static final int design_menu_item_action_area = 0x7f0d00a2;

  public static final int design_navigation_item = 0x7f0d00a3;

  public static final int design_navigation_item_header = 0x7f0d00a4;

  public static final int design_navigation_item_separator = 0x7f0d00a5;

  public static final int design_navigation_item_subheader = 0x7f0d00a6;

  public static final int design_navigation_menu = 0x7f0d00a7;

  public static final int design_navigation_menu_item = 0x7f0d00a8;

  public static final int design_text_input_end_icon = 0x7f0d00a9;

  public static final int design_text_input_start_icon = 0x7f0d00aa;

  public static final int dialog_add_pre_location = 0x7f0d00ac;

  public static final int dialog_broke_voice_choice = 0x7f0d00b0;

  public static final int dialog_carmark_cardlist = 0x7f0d00b1;

  public static final int dialog_common_corner_message = 0x7f0d00b2;

  public static final int dialog_common_reminder_tips = 0x7f0d00b3;

  public static final int dialog_customer_content = 0x7f0d00b4;

  public static final int dialog_fireware_update = 0x7f0d00b5;

  public static final int dialog_notification = 0x7f0d00c0;

  public static final int dialog_open_ring_warning = 0x7f0d00c1;

  public static final int dialog_payment_choose_device = 0x7f0d00c2;

  public static final int dialog_pre_location_guide = 0x7f0d00c7;

  public static final int dialog_sport_track = 0x7f0d00ca;

  public static final int english_week_bar = 0x7f0d00cc;

  public static final int feedback_item_device_manager = 0x7f0d00ce;

  public static final int floodlight_full_layout = 0x7f0d00cf;

  public static final int floodlight_normal_layout = 0x7f0d00d0;

  public static final int floodlight_split_layout = 0x7f0d00d1;

  public static final int fragment_auto_on_setting = 0x7f0d00d2;

  public static final int fragment_awareness_v1 = 0x7f0d00d3;

  public static final int fragment_awareness_v2 = 0x7f0d00d4;

  public static final int fragment_cannot_question_guide = 0x7f0d00d8;

  public static final int fragment_cloud_service = 0x7f0d00da;

  public static final int fragment_doorbell_ringkey = 0x7f0d00dd;

  public static final int fragment_exchange_vip = 0x7f0d00de;

  public static final int fragment_exchange_vip_detail = 0x7f0d00df;

  public static final int fragment_filter_choose = 0x7f0d00e0;

  public static final int fragment_package_detection_guide = 0x7f0d00e5;

  public static final int fragment_package_detection_guide_root = 0x7f0d00e6;

  public static final int fragment_payment_free_card = 0x7f0d00e7;

  public static final int fragment_payment_image_carousel_card = 0x7f0d00e8;

  public static final int fragment_ringtone_setting = 0x7f0d00e9;

  public static final int fragment_sdcard_control = 0x7f0d00ea;

  public static final int fragment_settting_common = 0x7f0d00eb;

  public static final int fragment_sleep_setting_main = 0x7f0d00ec;

  public static final int fragment_sleep_time_edit = 0x7f0d00ed;

  public static final int fragment_sleep_time_setting = 0x7f0d00ee;

  public static final int fragment_vip_contrast = 0x7f0d00ef;

  public static final int fragment_vip_list = 0x7f0d00f0;

  public static final int fragment_vip_manager = 0x7f0d00f1;

  public static final int fragment_vip_service = 0x7f0d00f2;

  public static final int free_license_limit_layout = 0x7f0d00f4;

  public static final int icontoast = 0x7f0d00f5;

  public static final int ime_base_split_test_activity = 0x7f0d00f7;

  public static final int ime_secondary_split_test_activity = 0x7f0d00f8;

  public static final int include_doorbell_push_live_bottom_btn = 0x7f0d00f9;

  public static final int include_item_ai = 0x7f0d00fa;

  public static final int include_item_setting = 0x7f0d00fb;

  public static final int include_player_center = 0x7f0d00fc;

  public static final int include_player_surface_and_thumb = 0x7f0d00fd;

  public static final int inflate_live_change_voice_normal = 0x7f0d00fe;

  public static final int inflate_live_change_voice_normal_item = 0x7f0d00ff;

  public static final int inflate_live_video_mic = 0x7f0d0100;

  public static final int inflate_live_video_rocker = 0x7f0d0101;

  public static final int inflater_ai_selector_item = 0x7f0d0102;

  public static final int inflater_car_mark_cardlist_item = 0x7f0d0103;

  public static final int inflater_car_mark_desc_label = 0x7f0d0104;

  public static final int inflater_car_mark_error = 0x7f0d0105;

  public static final int inflater_car_mark_label = 0x7f0d0106;

  public static final int inflater_carmark_cardlist = 0x7f0d0107;

  public static final int inflater_carmark_desc_head = 0x7f0d0108;

  public static final int inflater_dialog_car_mark = 0x7f0d0109;

  public static final int inflater_float_view = 0x7f0d010a;

  public static final int inflater_player_ratio_item = 0x7f0d0110;

  public static final int inflater_setting_selector_item = 0x7f0d0111;

  public static final int item_activity_zone = 0x7f0d0113;

  public static final int item_activity_zone_tips = 0x7f0d0114;

  public static final int item_advertisement = 0x7f0d0115;

  public static final int item_ai_analysis = 0x7f0d0116;

  public static final int item_album_image = 0x7f0d0119;

  public static final int item_awareness_banner = 0x7f0d011a;

  public static final int item_awareness_product_desc = 0x7f0d011b;

  public static final int item_awarenessv1_tab = 0x7f0d011c;

  public static final int item_awarenessv2_tab = 0x7f0d011d;

  public static final int item_choose_wifi_failed_info = 0x7f0d0123;

  public static final int item_cloud_save_bird_support_device = 0x7f0d0124;

  public static final int item_cloud_service_package = 0x7f0d0125;

  public static final int item_cloud_service_package_contain = 0x7f0d0126;

  public static final int item_common_check = 0x7f0d0127;

  public static final int item_common_choose = 0x7f0d0128;

  public static final int item_common_setting = 0x7f0d0129;

  public static final int item_country_letter = 0x7f0d012b;

  public static final int item_device_default_new = 0x7f0d012d;

  public static final int item_device_language = 0x7f0d012e;

  public static final int item_device_manager_vip_top = 0x7f0d0130;

  public static final int item_device_support_4g_manager = 0x7f0d0132;

  public static final int item_device_support_manager = 0x7f0d0133;

  public static final int item_device_supportalexa;

  public static final int item_device_vip_manager = 0x7f0d0135;

  public static final int item_feedback_history = 0x7f0d0138;

  public static final int item_filter_for_fragment = 0x7f0d013c;

  public static final int item_fireware = 0x7f0d013e;

  public static final int item_header_add_pre_location = 0x7f0d0140;

  public static final int item_live_fullscreen_broke_voice_pop_btn = 0x7f0d0149;

  public static final int item_live_fullscreen_pop_btn = 0x7f0d014a;

  public static final int item_live_fun_one_btn = 0x7f0d014b;

  public static final int item_pay_device = 0x7f0d0152;

  public static final int item_payment_free_product_black5 = 0x7f0d0153;

  public static final int item_payment_free_product_monthly = 0x7f0d0154;

  public static final int item_payment_free_product_yealy = 0x7f0d0155;

  public static final int item_picker_view = 0x7f0d0156;

  public static final int item_pop_bottom = 0x7f0d0158;

  public static final int item_pre_location = 0x7f0d0159;

  public static final int item_product_desc = 0x7f0d015a;

  public static final int item_question = 0x7f0d015e;

  public static final int item_rebind_location = 0x7f0d015f;

  public static final int item_rebind_location_for_multi_device = 0x7f0d0160;

  public static final int item_shared_device = 0x7f0d0162;

  public static final int item_shared_permission = 0x7f0d0163;

  public static final int item_sleep_week = 0x7f0d0164;

  public static final int item_tier_contrast = 0x7f0d0166;

  public static final int item_tier_desc = 0x7f0d0167;

  public static final int item_time_zone = 0x7f0d0168;

  public static final int item_user = 0x7f0d0169;

  public static final int item_vip_contract = 0x7f0d016a;

  public static final int item_vip_info = 0x7f0d016b;

  public static final int item_vip_position_manager = 0x7f0d016d;

  public static final int layout_awareness_end = 0x7f0d0171;

  public static final int layout_design_empty_error_base = 0x7f0d0173;

  public static final int layout_device_icons_text = 0x7f0d0175;

  public static final int layout_device_itemgourp = 0x7f0d0176;

  public static final int layout_device_option = 0x7f0d0178;

  public static final int layout_device_radio = 0x7f0d0179;

  public static final int layout_device_radio_icon = 0x7f0d017a;

  public static final int layout_device_seekbar = 0x7f0d017b;

  public static final int layout_device_switch = 0x7f0d017c;

  public static final int layout_device_switch_des = 0x7f0d017d;

  public static final int layout_device_text = 0x7f0d017e;

  public static final int layout_device_text_des = 0x7f0d017f;

  public static final int layout_dialog_loading = 0x7f0d0180;

  public static final int layout_doorbell_push_live_webrtc_player_normal = 0x7f0d0181;

  public static final int layout_error = 0x7f0d0182;

  public static final int layout_error_zone_live_player = 0x7f0d0183;

  public static final int layout_footer_share_device_list = 0x7f0d0184;

  public static final int layout_header_share_device_list = 0x7f0d0185;

  public static final int layout_image_carousel_pay = 0x7f0d0186;

  public static final int layout_location_move = 0x7f0d0188;

  public static final int layout_my_tool_bar = 0x7f0d0189;

  public static final int layout_my_tool_bar_inflate = 0x7f0d018a;

  public static final int layout_nocontrol_webrtc_player_normal = 0x7f0d018b;

  public static final int layout_normal_pay = 0x7f0d018c;

  public static final int layout_popup_window_date_picker = 0x7f0d018d;

  public static final int layout_rocker_position = 0x7f0d018f;

  public static final int layout_video_image_pay = 0x7f0d0190;

  public static final int layout_webrtc_player_full = 0x7f0d0192;

  public static final int layout_webrtc_player_normal = 0x7f0d0193;

  public static final int layout_webrtc_player_split = 0x7f0d0194;

  public static final int layout_webrtc_zone_full = 0x7f0d0195;

  public static final int layout_webrtc_zone_normal = 0x7f0d0196;

  public static final int layout_zone_live_player = 0x7f0d0197;

  public static final int live_plager_full_error_page = 0x7f0d0198;

  public static final int live_plager_no_full_error_default_page = 0x7f0d0199;

  public static final int live_plager_no_full_error_multi_page1 = 0x7f0d019a;

  public static final int live_video_bottom_extend_opt = 0x7f0d019b;

  public static final int long_time_live_full_layout = 0x7f0d019c;

  public static final int m3_alert_dialog = 0x7f0d019d;

  public static final int m3_alert_dialog_actions = 0x7f0d019e;

  public static final int m3_alert_dialog_title = 0x7f0d019f;

  public static final int m3_auto_complete_simple_item = 0x7f0d01a0;

  public static final int m3_side_sheet_dialog = 0x7f0d01a1;

  public static final int material_chip_input_combo = 0x7f0d01a4;

  public static final int material_clock_display = 0x7f0d01a5;

  public static final int material_clock_display_divider = 0x7f0d01a6;

  public static final int material_clock_period_toggle = 0x7f0d01a7;

  public static final int material_clock_period_toggle_land = 0x7f0d01a8;

  public static final int material_clockface_textview = 0x7f0d01a9;

  public static final int material_clockface_view = 0x7f0d01aa;

  public static final int material_radial_view_group = 0x7f0d01ab;

  public static final int material_textinput_timepicker = 0x7f0d01ac;

  public static final int material_time_chip = 0x7f0d01ad;

  public static final int material_time_input = 0x7f0d01ae;

  public static final int material_timepicker = 0x7f0d01af;

  public static final int material_timepicker_dialog = 0x7f0d01b0;

  public static final int material_timepicker_textinput_display = 0x7f0d01b1;

  public static final int merge_auto_switch_layout = 0x7f0d01b2;

  public static final int merge_live_ani = 0x7f0d01b3;

  public static final int merge_toast_live_mic = 0x7f0d01b4;

  public static final int mtrl_alert_dialog = 0x7f0d01b5;

  public static final int mtrl_alert_dialog_actions = 0x7f0d01b6;

  public static final int mtrl_alert_dialog_title = 0x7f0d01b7;

  public static final int mtrl_alert_select_dialog_item = 0x7f0d01b8;

  public static final int mtrl_alert_select_dialog_multichoice = 0x7f0d01b9;

  public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0d01ba;

  public static final int mtrl_auto_complete_simple_item = 0x7f0d01bb;

  public static final int mtrl_calendar_day = 0x7f0d01bc;

  public static final int mtrl_calendar_day_of_week = 0x7f0d01bd;

  public static final int mtrl_calendar_days_of_week = 0x7f0d01be;

  public static final int mtrl_calendar_horizontal = 0x7f0d01bf;

  public static final int mtrl_calendar_month = 0x7f0d01c0;

  public static final int mtrl_calendar_month_labeled = 0x7f0d01c1;

  public static final int mtrl_calendar_month_navigation = 0x7f0d01c2;

  public static final int mtrl_calendar_months = 0x7f0d01c3;

  public static final int mtrl_calendar_vertical = 0x7f0d01c4;

  public static final int mtrl_calendar_year = 0x7f0d01c5;

  public static final int mtrl_layout_snackbar = 0x7f0d01c6;

  public static final int mtrl_layout_snackbar_include = 0x7f0d01c7;

  public static final int mtrl_navigation_rail_item = 0x7f0d01c8;

  public static final int mtrl_picker_actions = 0x7f0d01c9;

  public static final int mtrl_picker_dialog = 0x7f0d01ca;

  public static final int mtrl_picker_fullscreen = 0x7f0d01cb;

  public static final int mtrl_picker_header_dialog = 0x7f0d01cc;

  public static final int mtrl_picker_header_fullscreen = 0x7f0d01cd;

  public static final int mtrl_picker_header_selection_text = 0x7f0d01ce;

  public static final int mtrl_picker_header_title_text = 0x7f0d01cf;

  public static final int mtrl_picker_header_toggle = 0x7f0d01d0;

  public static final int mtrl_picker_text_input_date = 0x7f0d01d1;

  public static final int mtrl_picker_text_input_date_range = 0x7f0d01d2;

  public static final int mtrl_search_bar = 0x7f0d01d3;

  public static final int mtrl_search_view = 0x7f0d01d4;

  public static final int notification_action = 0x7f0d01d6;

  public static final int notification_action_tombstone = 0x7f0d01d7;

  public static final int notification_media_action = 0x7f0d01d8;

  public static final int notification_media_cancel_action = 0x7f0d01d9;

  public static final int notification_template_big_media = 0x7f0d01da;

  public static final int notification_template_big_media_custom = 0x7f0d01db;

  public static final int notification_template_big_media_narrow = 0x7f0d01dc;

  public static final int notification_template_big_media_narrow_custom = 0x7f0d01dd;

  public static final int notification_template_custom_big = 0x7f0d01de;

  public static final int notification_template_icon_group = 0x7f0d01df;

  public static final int notification_template_lines_media = 0x7f0d01e0;

  public static final int notification_template_media = 0x7f0d01e1;

  public static final int notification_template_media_custom = 0x7f0d01e2;

  public static final int notification_template_part_chronometer = 0x7f0d01e3;

  public static final int notification_template_part_time = 0x7f0d01e4;

  public static final int playback_webrtc_player_full = 0x7f0d01e5;

  public static final int playback_webrtc_player_normal = 0x7f0d01e6;

  public static final int popup_window_common_view = 0x7f0d01e7;

  public static final int popup_window_home = 0x7f0d01e9;

  public static final int popuwindow_fullscreen_auto_tips = 0x7f0d01eb;

  public static final int popwindow_fullscreen_broke_voice = 0x7f0d01ec;

  public static final int popwindow_fullscreen_menu = 0x7f0d01ed;

  public static final int popwindow_fullscreen_ratio = 0x7f0d01ee;

  public static final int popwindow_payment_choose_payway = 0x7f0d01ef;

  public static final int pull_to_refresh_header_horizontal = 0x7f0d0200;

  public static final int pull_to_refresh_header_vertical = 0x7f0d0201;

  public static final int pull_to_refresh_verical_head = 0x7f0d0202;

  public static final int quick_view_load_more = 0x7f0d0203;

  public static final int seekbar = 0x7f0d0204;

  public static final int select_dialog_item_material = 0x7f0d0205;

  public static final int select_dialog_multichoice_material = 0x7f0d0206;

  public static final int select_dialog_singlechoice_material = 0x7f0d0207;

  public static final int support_simple_spinner_dropdown_item = 0x7f0d0209;

  public static final int toast = 0x7f0d0218;

  public static final int video_brightness = 0x7f0d021a;

  public static final int video_layout_ad = 0x7f0d021b;

  public static final int video_layout_custom = 0x7f0d021c;

  public static final int video_layout_normal = 0x7f0d021d;

  public static final int video_layout_sample_ad = 0x7f0d021e;

  public static final int video_layout_standard = 0x7f0d021f;

  public static final int video_progress_dialog = 0x7f0d0222;

  public static final int video_volume_dialog = 0x7f0d0223;

  public static final int view_include_register_node = 0x7f0d0226;

  public static final int viewstub_device_weaknet = 0x7f0d0227;

  public static final int zone_activity = 0x7f0d022c;

  public static final int zs_activity_help_center = 0x7f0d022d;

  public static final int zs_activity_request = 0x7f0d022e;

  public static final int zs_activity_request_list = 0x7f0d022f;

  public static final int zs_activity_request_list_empty_logo = 0x7f0d0230;

  public static final int zs_activity_request_list_scene_data = 0x7f0d0231;

  public static final int zs_activity_request_list_scene_empty = 0x7f0d0232;

  public static final int zs_activity_view_article = 0x7f0d0233;

  public static final int zs_fragment_help = 0x7f0d0234;

  public static final int zs_request_agent_attachment_generic = 0x7f0d0235;

  public static final int zs_request_agent_attachment_image = 0x7f0d0236;

  public static final int zs_request_agent_message = 0x7f0d0237;

  public static final int zs_request_attachment_actionview = 0x7f0d0238;

  public static final int zs_request_carousel_file = 0x7f0d0239;

  public static final int zs_request_carousel_image = 0x7f0d023a;

  public static final int zs_request_date_message = 0x7f0d023b;

  public static final int zs_request_dialog_retry = 0x7f0d023c;

  public static final int zs_request_list_ticket_item = 0x7f0d023d;

  public static final int zs_request_system_message = 0x7f0d023e;

  public static final int zs_request_toolbar_content = 0x7f0d023f;

  public static final int zs_request_user_attachment_generic = 0x7f0d0240;

  public static final int zs_request_user_attachment_image = 0x7f0d0241;

  public static final int zs_request_user_message = 0x7f0d0242;

  public static final int zs_row_action = 0x7f0d0243;

  public static final int zs_row_article = 0x7f0d0244;

  public static final int zs_row_article_attachment = 0x7f0d0245;

  public static final int zs_row_category = 0x7f0d0246;

  public static final int zs_row_loading_progress = 0x7f0d0247;

  public static final int zs_row_no_articles_found = 0x7f0d0248;

  public static final int zs_row_padding = 0x7f0d0249;

  public static final int zs_row_search_article = 0x7f0d024a;

  public static final int zs_row_section = 0x7f0d024b;

  public static final int zs_view_article_voting = 0x7f0d024c;

  public static final int zs_view_request_attachments_indicator = 0x7f0d024d;

  public static final int zs_view_request_conversations_disabled = 0x7f0d024e;

  public static final int zs_view_request_conversations_enabled = 0x7f0d024f;

  public static final int zs_view_request_message_composer = 0x7f0d0250;

  public static final int zui_activity_messaging = 0x7f0d0251;

  public static final int zui_banner_lost_connection = 0x7f0d0252;

  public static final int zui_cell_action_options = 0x7f0d0253;

  public static final int zui_cell_agent_file_view = 0x7f0d0254;

  public static final int zui_cell_agent_image_view = 0x7f0d0255;

  public static final int zui_cell_agent_message_view = 0x7f0d0256;

  public static final int zui_cell_agent_response_label = 0x7f0d0257;

  public static final int zui_cell_articles_response = 0x7f0d0258;

  public static final int zui_cell_end_user_file_view = 0x7f0d0259;

  public static final int zui_cell_end_user_image_view = 0x7f0d025a;

  public static final int zui_cell_end_user_message = 0x7f0d025b;

  public static final int zui_cell_file_content = 0x7f0d025c;

  public static final int zui_cell_response_options = 0x7f0d025d;

  public static final int zui_cell_response_options_stacked = 0x7f0d025e;

  public static final int zui_cell_system_message = 0x7f0d025f;

  public static final int zui_cell_typing_indicator = 0x7f0d0260;

  public static final int zui_layout_navbar = 0x7f0d0261;

  public static final int zui_messaging_dialog = 0x7f0d0262;

  public static final int zui_response_options_option = 0x7f0d0263;

  public static final int zui_response_options_selected_option = 0x7f0d0264;

  public static final int zui_view_action_option = 0x7f0d0265;

  public static final int zui_view_action_options_content = 0x7f0d0266;

  public static final int zui_view_agent_file_cell_content = 0x7f0d0267;

  public static final int zui_view_agent_image_cell_content = 0x7f0d0268;

  public static final int zui_view_article = 0x7f0d0269;

  public static final int zui_view_article_suggestion = 0x7f0d026a;

  public static final int zui_view_articles_response_content = 0x7f0d026b;

  public static final int zui_view_attachment_menu = 0x7f0d026c;

  public static final int zui_view_attachments_indicator = 0x7f0d026d;

  public static final int zui_view_avatar = 0x7f0d026e;

  public static final int zui_view_end_user_file_cell_content = 0x7f0d026f;

  public static final int zui_view_end_user_image_cell_content = 0x7f0d0270;

  public static final int zui_view_end_user_message_cell_content = 0x7f0d0271;

  public static final int zui_view_input_box = 0x7f0d0272;

  public static final int zui_view_messaging = 0x7f0d0273;

  public static final int zui_view_response_options_content = 0x7f0d0274;

  public static final int zui_view_system_message = 0x7f0d0275;

  public static final int zui_view_text_response_content = 0x7f0d0276;

  public static final int zui_view_typing_indicator_content = 0x7f0d0277;

  // Assigned here rather than inline, so these are not compile-time constants.
  static {
    activity_alexa_settings = 0x7f0d002d;
    activity_authorization = 0x7f0d0033;
    activity_google_auth = 0x7f0d0052;
    activity_linkage_settings = 0x7f0d005c;
    item_device_supportalexa = 0x7f0d0134;
  }
}
}
