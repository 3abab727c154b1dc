/*
 * Declares the integer identifiers for layout resources as constants on one holder class, with one
 * public static final int field per layout name. The class keeps no state beyond these constants,
 * and its private constructor means they are reached only statically. Fields are declared in
 * alphabetical order of name, and their values rise in that same order. Every value lies between
 * 0x7f0b0000 and 0x7f0b0277, so each identifier is distinct. Their upper 16 bits are always
 * 0x7f0b, and only the lower half varies from field to field.
 */
package com.ai.addxsettings;

/**
 * Marking the class final blocks subclassing, and the private constructor at the end blocks
 * instances. Together they leave the static constants as the only way to use it. Since no member
 * reads or writes another, the declaration order of the fields carries no runtime dependency.
 */
public final class R$layout {
  /**
   * Each field is a constant variable: a static final primitive initialised with a constant
   * expression. Java therefore copies the literal, here 0x7f0b0000, into any class that reads it,
   * instead of looking the field up at run time. If a value here changes, every class that read it
   * must be recompiled, or it keeps the old number.
   */
  public static final int a4x_edit_text_common=0x7f0b0000;

  /**
   * This value is 0x7f0b0001, exactly one above the previous field, so these first two entries are
   * contiguous. That run does not continue past this line.
   */
  public static final int a4x_standard_item_common_setting=0x7f0b0001;

  /**
   * The numbering jumps from 0x7f0b0001 to 0x7f0b0003, a step of two. Because of such gaps, an
   * identifier cannot be derived by adding an offset to a neighbouring field. Here,
   * a4x_standard_item_common_setting + 1 gives 0x7f0b0002, and no field in this class holds that
   * value.
   */
  public static final int abc_action_bar_title_item=0x7f0b0003;

  public static final int abc_action_bar_up_container=0x7f0b0004;

  public static final int abc_action_menu_item_layout=0x7f0b0005;

  public static final int abc_action_menu_layout=0x7f0b0006;

  public static final int abc_action_mode_bar=0x7f0b0007;

  public static final int abc_action_mode_close_item_material=0x7f0b0008;

  public static final int abc_activity_chooser_view=0x7f0b0009;

  public static final int abc_activity_chooser_view_list_item=0x7f0b000a;

  public static final int abc_alert_dialog_button_bar_material=0x7f0b000b;

  public static final int abc_alert_dialog_material=0x7f0b000c;

  public static final int abc_alert_dialog_title_material=0x7f0b000d;

  public static final int abc_cascading_menu_item_layout=0x7f0b000e;

  public static final int abc_dialog_title_material=0x7f0b000f;

  public static final int abc_expanded_menu_layout=0x7f0b0010;

  public static final int abc_list_menu_item_checkbox=0x7f0b0011;

  public static final int abc_list_menu_item_icon=0x7f0b0012;

  public static final int abc_list_menu_item_layout=0x7f0b0013;

  public static final int abc_list_menu_item_radio=0x7f0b0014;

  public static final int abc_popup_menu_header_item_layout=0x7f0b0015;

  public static final int abc_popup_menu_item_layout=0x7f0b0016;

  public static final int abc_screen_content_include=0x7f0b0017;

  public static final int abc_screen_simple=0x7f0b0018;

  public static final int abc_screen_simple_overlay_action_mode=0x7f0b0019;

  public static final int abc_screen_toolbar=0x7f0b001a;

  public static final int abc_search_dropdown_item_icons_2line=0x7f0b001b;

  public static final int abc_search_view=0x7f0b001c;

  public static final int abc_select_dialog_material=0x7f0b001d;

  /**
   * abc_tooltip is 0x7f0b001e, the last value of the abc_ group. The next field starts at
   * 0x7f0b002a, a jump of 0x0c, or 12, so group boundaries do not fall on round numbers either.
   */
  public static final int abc_tooltip=0x7f0b001e;

  /**
   * The activity_ prefix group begins here. Name order and value order agree across the whole
   * class. The first activity_ entry, at 0x7f0b002a, sorts after the last abc_ entry and is also
   * numerically larger. Any comparison or range check on these ints follows the alphabetical
   * sequence of the names.
   */
  public static final int activity_ai_assistant=0x7f0b002a;

  public static final int activity_ai_settings=0x7f0b002b;

  /**
   * activity_album is 0x7f0b002c and the next field is 0x7f0b002e, a step of two. Even neighbours
   * inside one prefix group need not be adjacent numbers.
   */
  public static final int activity_album=0x7f0b002c;

  public static final int activity_anti_flicker=0x7f0b002e;

  public static final int activity_awareness=0x7f0b0034;

  public static final int activity_car_mark=0x7f0b003a;

  public static final int activity_car_mark_change_name=0x7f0b003b;

  public static final int activity_car_mark_detail=0x7f0b003c;

  public static final int activity_car_mark_notify=0x7f0b003d;

  public static final int activity_choose_fireware=0x7f0b003f;

  public static final int activity_device_base_info=0x7f0b0046;

  public static final int activity_device_language_setting=0x7f0b0047;

  public static final int activity_device_setting=0x7f0b0049;

  public static final int activity_device_share_admin=0x7f0b004a;

  public static final int activity_device_share_guest=0x7f0b004b;

  public static final int activity_feedback=0x7f0b004d;

  public static final int activity_feedback_history=0x7f0b004e;

  public static final int activity_image=0x7f0b0055;

  public static final int activity_install_vh_sim=0x7f0b0056;

  public static final int activity_invite=0x7f0b0057;

  public static final int activity_light_manage=0x7f0b005b;

  public static final int activity_location=0x7f0b005d;

  /**
   * Because these are compile-time constants, they can serve as case labels in a switch over an
   * int. Two labels with the same value would not compile, but that cannot happen among these
   * fields, since every value here is strictly larger than the one before it.
   */
  public static final int activity_main=0x7f0b0061;

  public static final int activity_notification_settings=0x7f0b0063;

  public static final int activity_pay_dialog=0x7f0b0066;

  public static final int activity_payment_free=0x7f0b0067;

  public static final int activity_payment_free_black5=0x7f0b0068;

  public static final int activity_payment_free_bottom_first=0x7f0b0069;

  public static final int activity_payment_free_bottom_off=0x7f0b006a;

  public static final int activity_rebind_location=0x7f0b006d;

  public static final int activity_rebind_location_for_multi_device=0x7f0b006e;

  public static final int activity_rename_device=0x7f0b0071;

  public static final int activity_scan_qr=0x7f0b0073;

  public static final int activity_scan_qr_code=0x7f0b0074;

  public static final int activity_sdcard_manage=0x7f0b0076;

  public static final int activity_select_question=0x7f0b0078;

  public static final int activity_select_time_zone=0x7f0b0079;

  public static final int activity_selection_device=0x7f0b007a;

  public static final int activity_setup=0x7f0b007c;

  public static final int activity_show_doorbell_push_live=0x7f0b007e;

  public static final int activity_sim4g_plan=0x7f0b0080;

  public static final int activity_switch_encode=0x7f0b0081;

  public static final int activity_thirdpart_simcard=0x7f0b0082;

  /**
   * The four activity_tier_constrast fields run 0x7f0b0083, 0x84, 0x85 and 0x86, one apart each.
   * They still share nothing but the name stem; each one is an independent constant.
   */
  public static final int activity_tier_constrast=0x7f0b0083;

  public static final int activity_tier_constrast_bottom_monkey=0x7f0b0084;

  public static final int activity_tier_constrast_bottom_normal=0x7f0b0085;

  public static final int activity_tier_constrast_bottom_tier_1=0x7f0b0086;

  /**
   * After activity_tier_constrast_bottom_tier_1 at 0x7f0b0086, this field is 0x7f0b008b, a step of
   * 5. This is another gap inside the activity_ group.
   */
  public static final int activity_vh_simcard=0x7f0b008b;

  public static final int activity_video_setting=0x7f0b008c;

  public static final int activity_vip_4g_service=0x7f0b008d;

  public static final int activity_vip_service=0x7f0b008e;

  public static final int activity_web_view=0x7f0b008f;

  public static final int activity_webrtc_playback=0x7f0b0091;

  /**
   * From this line through design_text_input_start_icon, the values form one unbroken run. It goes
   * from 0x7f0b0094 to 0x7f0b00aa, which is 0xaa - 0x94 + 1 = 23 values. That covers the 5 common_
   * fields, custom_dialog, the 2 cv_ fields and the 15 design_ fields.
   */
  public static final int common_loading_container=0x7f0b0094;

  public static final int common_permission_dialog=0x7f0b0095;

  public static final int common_permission_dialog_horizontal=0x7f0b0096;

  public static final int common_pop_dialog=0x7f0b0097;

  public static final int common_window=0x7f0b0098;

  public static final int custom_dialog=0x7f0b0099;

  public static final int cv_layout_calendar_view=0x7f0b009a;

  public static final int cv_week_bar=0x7f0b009b;

  /**
   * The 15 design_ fields take 0x7f0b009c to 0x7f0b00aa, and 0xaa - 0x9c + 1 = 15. Each name in
   * the group therefore maps to its own consecutive integer.
   */
  public static final int design_bottom_navigation_item=0x7f0b009c;

  public static final int design_bottom_sheet_dialog=0x7f0b009d;

  public static final int design_layout_snackbar=0x7f0b009e;

  public static final int design_layout_snackbar_include=0x7f0b009f;

  public static final int design_layout_tab_icon=0x7f0b00a0;

  public static final int design_layout_tab_text=0x7f0b00a1;

  public static final int design_menu_item_action_area=0x7f0b00a2;

  public static final int design_navigation_item=0x7f0b00a3;

  public static final int design_navigation_item_header=0x7f0b00a4;

  public static final int design_navigation_item_separator=0x7f0b00a5;

  public static final int design_navigation_item_subheader=0x7f0b00a6;

  public static final int design_navigation_menu=0x7f0b00a7;

  public static final int design_navigation_menu_item=0x7f0b00a8;

  public static final int design_text_input_end_icon=0x7f0b00a9;

  public static final int design_text_input_start_icon=0x7f0b00aa;

  public static final int dialog_add_pre_location=0x7f0b00ac;

  public static final int dialog_broke_voice_choice=0x7f0b00b0;

  public static final int dialog_carmark_cardlist=0x7f0b00b1;

  public static final int dialog_common_corner_message=0x7f0b00b2;

  public static final int dialog_common_reminder_tips=0x7f0b00b3;

  public static final int dialog_customer_content=0x7f0b00b4;

  public static final int dialog_fireware_update=0x7f0b00b5;

  /**
   * dialog_notification is 0x7f0b00c0, right after dialog_fireware_update at 0x7f0b00b5. That is a
   * jump of 0x0b, or 11, within the dialog_ group.
   */
  public static final int dialog_notification=0x7f0b00c0;

  public static final int dialog_open_ring_warning=0x7f0b00c1;

  public static final int dialog_payment_choose_device=0x7f0b00c2;

  public static final int dialog_pre_location_guide=0x7f0b00c7;

  public static final int dialog_sport_track=0x7f0b00ca;

  /**
   * english_week_bar stands alone under its prefix. Its value, 0x7f0b00cc, has no particular link
   * to cv_week_bar at 0x7f0b009b, even though both names end the same way.
   */
  public static final int english_week_bar=0x7f0b00cc;

  public static final int feedback_item_device_manager=0x7f0b00ce;

  public static final int floodlight_full_layout=0x7f0b00cf;

  public static final int floodlight_normal_layout=0x7f0b00d0;

  public static final int floodlight_split_layout=0x7f0b00d1;

  public static final int fragment_auto_on_setting=0x7f0b00d2;

  /**
   * fragment_awareness_v1 at 0x7f0b00d3 and fragment_awareness_v2 at 0x7f0b00d4 are two separate
   * constants. Only the names tie the two versions together; the values are plain consecutive
   * ints.
   */
  public static final int fragment_awareness_v1=0x7f0b00d3;

  public static final int fragment_awareness_v2=0x7f0b00d4;

  public static final int fragment_cannot_question_guide=0x7f0b00d8;

  public static final int fragment_cloud_service=0x7f0b00da;

  public static final int fragment_doorbell_ringkey=0x7f0b00dd;

  public static final int fragment_exchange_vip=0x7f0b00de;

  public static final int fragment_exchange_vip_detail=0x7f0b00df;

  public static final int fragment_filter_choose=0x7f0b00e0;

  public static final int fragment_package_detection_guide=0x7f0b00e5;

  public static final int fragment_package_detection_guide_root=0x7f0b00e6;

  public static final int fragment_payment_free_card=0x7f0b00e7;

  public static final int fragment_payment_image_carousel_card=0x7f0b00e8;

  public static final int fragment_ringtone_setting=0x7f0b00e9;

  public static final int fragment_sdcard_control=0x7f0b00ea;

  public static final int fragment_settting_common=0x7f0b00eb;

  public static final int fragment_sleep_setting_main=0x7f0b00ec;

  public static final int fragment_sleep_time_edit=0x7f0b00ed;

  public static final int fragment_sleep_time_setting=0x7f0b00ee;

  public static final int fragment_vip_contrast=0x7f0b00ef;

  public static final int fragment_vip_list=0x7f0b00f0;

  public static final int fragment_vip_manager=0x7f0b00f1;

  public static final int fragment_vip_service=0x7f0b00f2;

  public static final int free_license_limit_layout=0x7f0b00f4;

  /**
   * icontoast, at 0x7f0b00f5, and toast, further down at 0x7f0b0218, are unrelated constants.
   * Alphabetical order puts them far apart even though their names overlap.
   */
  public static final int icontoast=0x7f0b00f5;

  public static final int ime_base_split_test_activity=0x7f0b00f7;

  public static final int ime_secondary_split_test_activity=0x7f0b00f8;

  public static final int include_doorbell_push_live_bottom_btn=0x7f0b00f9;

  public static final int include_item_ai=0x7f0b00fa;

  public static final int include_item_setting=0x7f0b00fb;

  public static final int include_player_center=0x7f0b00fc;

  public static final int include_player_surface_and_thumb=0x7f0b00fd;

  public static final int inflate_live_change_voice_normal=0x7f0b00fe;

  public static final int inflate_live_change_voice_normal_item=0x7f0b00ff;

  public static final int inflate_live_video_mic=0x7f0b0100;

  public static final int inflate_live_video_rocker=0x7f0b0101;

  public static final int inflater_ai_selector_item=0x7f0b0102;

  public static final int inflater_car_mark_cardlist_item=0x7f0b0103;

  public static final int inflater_car_mark_desc_label=0x7f0b0104;

  public static final int inflater_car_mark_error=0x7f0b0105;

  public static final int inflater_car_mark_label=0x7f0b0106;

  public static final int inflater_carmark_cardlist=0x7f0b0107;

  public static final int inflater_carmark_desc_head=0x7f0b0108;

  public static final int inflater_dialog_car_mark=0x7f0b0109;

  public static final int inflater_float_view=0x7f0b010a;

  /**
   * The values jump from 0x7f0b010a for inflater_float_view to 0x7f0b0110 here, a step of 6 inside
   * the inflater_ group.
   */
  public static final int inflater_player_ratio_item=0x7f0b0110;

  public static final int inflater_setting_selector_item=0x7f0b0111;

  /**
   * The item_ group starts here at 0x7f0b0113 and ends at item_vip_position_manager, 0x7f0b016d.
   * Gaps inside it mean the number of fields is smaller than the span of values.
   */
  public static final int item_activity_zone=0x7f0b0113;

  public static final int item_activity_zone_tips=0x7f0b0114;

  public static final int item_advertisement=0x7f0b0115;

  public static final int item_ai_analysis=0x7f0b0116;

  public static final int item_album_image=0x7f0b0119;

  public static final int item_awareness_banner=0x7f0b011a;

  public static final int item_awareness_product_desc=0x7f0b011b;

  public static final int item_awarenessv1_tab=0x7f0b011c;

  public static final int item_awarenessv2_tab=0x7f0b011d;

  public static final int item_choose_wifi_failed_info=0x7f0b0123;

  public static final int item_cloud_save_bird_support_device=0x7f0b0124;

  public static final int item_cloud_service_package=0x7f0b0125;

  public static final int item_cloud_service_package_contain=0x7f0b0126;

  public static final int item_common_check=0x7f0b0127;

  public static final int item_common_choose=0x7f0b0128;

  public static final int item_common_setting=0x7f0b0129;

  public static final int item_country_letter=0x7f0b012b;

  public static final int item_device_default_new=0x7f0b012d;

  public static final int item_device_language=0x7f0b012e;

  public static final int item_device_manager_vip_top=0x7f0b0130;

  public static final int item_device_support_4g_manager=0x7f0b0132;

  public static final int item_device_support_manager=0x7f0b0133;

  public static final int item_device_vip_manager=0x7f0b0135;

  public static final int item_feedback_history=0x7f0b0138;

  public static final int item_filter_for_fragment=0x7f0b013c;

  public static final int item_fireware=0x7f0b013e;

  public static final int item_header_add_pre_location=0x7f0b0140;

  public static final int item_live_fullscreen_broke_voice_pop_btn=0x7f0b0149;

  public static final int item_live_fullscreen_pop_btn=0x7f0b014a;

  public static final int item_live_fun_one_btn=0x7f0b014b;

  public static final int item_pay_device=0x7f0b0152;

  public static final int item_payment_free_product_black5=0x7f0b0153;

  public static final int item_payment_free_product_monthly=0x7f0b0154;

  public static final int item_payment_free_product_yealy=0x7f0b0155;

  public static final int item_picker_view=0x7f0b0156;

  public static final int item_pop_bottom=0x7f0b0158;

  public static final int item_pre_location=0x7f0b0159;

  public static final int item_product_desc=0x7f0b015a;

  public static final int item_question=0x7f0b015e;

  public static final int item_rebind_location=0x7f0b015f;

  public static final int item_rebind_location_for_multi_device=0x7f0b0160;

  public static final int item_shared_device=0x7f0b0162;

  public static final int item_shared_permission=0x7f0b0163;

  public static final int item_sleep_week=0x7f0b0164;

  public static final int item_tier_contrast=0x7f0b0166;

  public static final int item_tier_desc=0x7f0b0167;

  public static final int item_time_zone=0x7f0b0168;

  public static final int item_user=0x7f0b0169;

  public static final int item_vip_contract=0x7f0b016a;

  public static final int item_vip_info=0x7f0b016b;

  public static final int item_vip_position_manager=0x7f0b016d;

  /**
   * The layout_ prefix is part of the field name only. Fields with this prefix are typed and
   * stored exactly like every other entry in the class.
   */
  public static final int layout_awareness_end=0x7f0b0171;

  public static final int layout_design_empty_error_base=0x7f0b0173;

  public static final int layout_device_icons_text=0x7f0b0175;

  public static final int layout_device_itemgourp=0x7f0b0176;

  public static final int layout_device_option=0x7f0b0178;

  public static final int layout_device_radio=0x7f0b0179;

  public static final int layout_device_radio_icon=0x7f0b017a;

  public static final int layout_device_seekbar=0x7f0b017b;

  public static final int layout_device_switch=0x7f0b017c;

  public static final int layout_device_switch_des=0x7f0b017d;

  public static final int layout_device_text=0x7f0b017e;

  public static final int layout_device_text_des=0x7f0b017f;

  public static final int layout_dialog_loading=0x7f0b0180;

  public static final int layout_doorbell_push_live_webrtc_player_normal=0x7f0b0181;

  public static final int layout_error=0x7f0b0182;

  public static final int layout_error_zone_live_player=0x7f0b0183;

  public static final int layout_footer_share_device_list=0x7f0b0184;

  public static final int layout_header_share_device_list=0x7f0b0185;

  public static final int layout_image_carousel_pay=0x7f0b0186;

  public static final int layout_location_move=0x7f0b0188;

  public static final int layout_my_tool_bar=0x7f0b0189;

  public static final int layout_my_tool_bar_inflate=0x7f0b018a;

  public static final int layout_nocontrol_webrtc_player_normal=0x7f0b018b;

  public static final int layout_normal_pay=0x7f0b018c;

  public static final int layout_popup_window_date_picker=0x7f0b018d;

  public static final int layout_rocker_position=0x7f0b018f;

  public static final int layout_video_image_pay=0x7f0b0190;

  /**
   * layout_webrtc_player_full, _normal and _split, and layout_webrtc_zone_full and _normal, run
   * 0x7f0b0192 through 0x7f0b0196. layout_zone_live_player follows at 0x7f0b0197, so these six
   * fields are contiguous.
   */
  public static final int layout_webrtc_player_full=0x7f0b0192;

  public static final int layout_webrtc_player_normal=0x7f0b0193;

  public static final int layout_webrtc_player_split=0x7f0b0194;

  public static final int layout_webrtc_zone_full=0x7f0b0195;

  public static final int layout_webrtc_zone_normal=0x7f0b0196;

  public static final int layout_zone_live_player=0x7f0b0197;

  /**
   * A field name is a Java identifier, so callers must spell it exactly as declared, as in
   * live_plager_full_error_page here. Renaming a field breaks every reference at compile time.
   * Changing only its value compiles silently and affects just the classes that get recompiled.
   */
  public static final int live_plager_full_error_page=0x7f0b0198;

  public static final int live_plager_no_full_error_default_page=0x7f0b0199;

  public static final int live_plager_no_full_error_multi_page1=0x7f0b019a;

  public static final int live_video_bottom_extend_opt=0x7f0b019b;

  public static final int long_time_live_full_layout=0x7f0b019c;

  /**
   * The m3_ names begin with a letter followed by a digit, which Java allows in identifiers.
   * Alphabetical order places this group after long_time_live_full_layout and before the material_
   * fields.
   */
  public static final int m3_alert_dialog=0x7f0b019d;

  public static final int m3_alert_dialog_actions=0x7f0b019e;

  public static final int m3_alert_dialog_title=0x7f0b019f;

  public static final int m3_auto_complete_simple_item=0x7f0b01a0;

  public static final int m3_side_sheet_dialog=0x7f0b01a1;

  public static final int material_chip_input_combo=0x7f0b01a4;

  public static final int material_clock_display=0x7f0b01a5;

  public static final int material_clock_display_divider=0x7f0b01a6;

  public static final int material_clock_period_toggle=0x7f0b01a7;

  public static final int material_clock_period_toggle_land=0x7f0b01a8;

  public static final int material_clockface_textview=0x7f0b01a9;

  public static final int material_clockface_view=0x7f0b01aa;

  public static final int material_radial_view_group=0x7f0b01ab;

  public static final int material_textinput_timepicker=0x7f0b01ac;

  public static final int material_time_chip=0x7f0b01ad;

  public static final int material_time_input=0x7f0b01ae;

  public static final int material_timepicker=0x7f0b01af;

  public static final int material_timepicker_dialog=0x7f0b01b0;

  public static final int material_timepicker_textinput_display=0x7f0b01b1;

  public static final int merge_auto_switch_layout=0x7f0b01b2;

  public static final int merge_live_ani=0x7f0b01b3;

  public static final int merge_toast_live_mic=0x7f0b01b4;

  public static final int mtrl_alert_dialog=0x7f0b01b5;

  public static final int mtrl_alert_dialog_actions=0x7f0b01b6;

  public static final int mtrl_alert_dialog_title=0x7f0b01b7;

  public static final int mtrl_alert_select_dialog_item=0x7f0b01b8;

  public static final int mtrl_alert_select_dialog_multichoice=0x7f0b01b9;

  public static final int mtrl_alert_select_dialog_singlechoice=0x7f0b01ba;

  public static final int mtrl_auto_complete_simple_item=0x7f0b01bb;

  /**
   * The ten mtrl_calendar_ fields take 0x7f0b01bc through 0x7f0b01c5 with no gaps, since 0x1c5 -
   * 0x1bc + 1 = 10.
   */
  public static final int mtrl_calendar_day=0x7f0b01bc;

  public static final int mtrl_calendar_day_of_week=0x7f0b01bd;

  public static final int mtrl_calendar_days_of_week=0x7f0b01be;

  public static final int mtrl_calendar_horizontal=0x7f0b01bf;

  public static final int mtrl_calendar_month=0x7f0b01c0;

  public static final int mtrl_calendar_month_labeled=0x7f0b01c1;

  public static final int mtrl_calendar_month_navigation=0x7f0b01c2;

  public static final int mtrl_calendar_months=0x7f0b01c3;

  public static final int mtrl_calendar_vertical=0x7f0b01c4;

  public static final int mtrl_calendar_year=0x7f0b01c5;

  public static final int mtrl_layout_snackbar=0x7f0b01c6;

  public static final int mtrl_layout_snackbar_include=0x7f0b01c7;

  public static final int mtrl_navigation_rail_item=0x7f0b01c8;

  public static final int mtrl_picker_actions=0x7f0b01c9;

  public static final int mtrl_picker_dialog=0x7f0b01ca;

  public static final int mtrl_picker_fullscreen=0x7f0b01cb;

  public static final int mtrl_picker_header_dialog=0x7f0b01cc;

  public static final int mtrl_picker_header_fullscreen=0x7f0b01cd;

  public static final int mtrl_picker_header_selection_text=0x7f0b01ce;

  public static final int mtrl_picker_header_title_text=0x7f0b01cf;

  public static final int mtrl_picker_header_toggle=0x7f0b01d0;

  public static final int mtrl_picker_text_input_date=0x7f0b01d1;

  public static final int mtrl_picker_text_input_date_range=0x7f0b01d2;

  public static final int mtrl_search_bar=0x7f0b01d3;

  public static final int mtrl_search_view=0x7f0b01d4;

  /**
   * The 15 notification_ fields run from 0x7f0b01d6 to 0x7f0b01e4 without a gap, since 0x1e4 -
   * 0x1d6 + 1 = 15.
   */
  public static final int notification_action=0x7f0b01d6;

  public static final int notification_action_tombstone=0x7f0b01d7;

  public static final int notification_media_action=0x7f0b01d8;

  public static final int notification_media_cancel_action=0x7f0b01d9;

  public static final int notification_template_big_media=0x7f0b01da;

  public static final int notification_template_big_media_custom=0x7f0b01db;

  public static final int notification_template_big_media_narrow=0x7f0b01dc;

  public static final int notification_template_big_media_narrow_custom=0x7f0b01dd;

  public static final int notification_template_custom_big=0x7f0b01de;

  public static final int notification_template_icon_group=0x7f0b01df;

  public static final int notification_template_lines_media=0x7f0b01e0;

  public static final int notification_template_media=0x7f0b01e1;

  public static final int notification_template_media_custom=0x7f0b01e2;

  public static final int notification_template_part_chronometer=0x7f0b01e3;

  public static final int notification_template_part_time=0x7f0b01e4;

  public static final int playback_webrtc_player_full=0x7f0b01e5;

  public static final int playback_webrtc_player_normal=0x7f0b01e6;

  public static final int popup_window_common_view=0x7f0b01e7;

  public static final int popup_window_home=0x7f0b01e9;

  /**
   * The order popup_window_*, then popuwindow_*, then popwindow_* follows character-by-character
   * comparison. "popu" comes before "popw" because 'u' sorts before 'w', and "popup" comes before
   * "popuw" because 'p' sorts before 'u'. The values rise in the same order, 0x1e7, 0x1e9, 0x1eb
   * and 0x1ec.
   */
  public static final int popuwindow_fullscreen_auto_tips=0x7f0b01eb;

  public static final int popwindow_fullscreen_broke_voice=0x7f0b01ec;

  public static final int popwindow_fullscreen_menu=0x7f0b01ed;

  public static final int popwindow_fullscreen_ratio=0x7f0b01ee;

  public static final int popwindow_payment_choose_payway=0x7f0b01ef;

  /**
   * The values jump from 0x7f0b01ef for popwindow_payment_choose_payway to 0x7f0b0200 here, a step
   * of 0x11, or 17. This is the widest gap between neighbouring fields in the class.
   */
  public static final int pull_to_refresh_header_horizontal=0x7f0b0200;

  public static final int pull_to_refresh_header_vertical=0x7f0b0201;

  public static final int pull_to_refresh_verical_head=0x7f0b0202;

  public static final int quick_view_load_more=0x7f0b0203;

  /**
   * seekbar has a one-word name and no prefix group, at 0x7f0b0204. It sits between
   * quick_view_load_more and the select_dialog_ fields purely by alphabetical order.
   */
  public static final int seekbar=0x7f0b0204;

  public static final int select_dialog_item_material=0x7f0b0205;

  public static final int select_dialog_multichoice_material=0x7f0b0206;

  public static final int select_dialog_singlechoice_material=0x7f0b0207;

  public static final int support_simple_spinner_dropdown_item=0x7f0b0209;

  /**
   * toast is 0x7f0b0218, following support_simple_spinner_dropdown_item at 0x7f0b0209, a step of
   * 15.
   */
  public static final int toast=0x7f0b0218;

  public static final int video_brightness=0x7f0b021a;

  public static final int video_layout_ad=0x7f0b021b;

  public static final int video_layout_custom=0x7f0b021c;

  public static final int video_layout_normal=0x7f0b021d;

  public static final int video_layout_sample_ad=0x7f0b021e;

  public static final int video_layout_standard=0x7f0b021f;

  public static final int video_progress_dialog=0x7f0b0222;

  public static final int video_volume_dialog=0x7f0b0223;

  public static final int view_include_register_node=0x7f0b0226;

  public static final int viewstub_device_weaknet=0x7f0b0227;

  /**
   * zone_activity is 0x7f0b022c, a step of 5 after viewstub_device_weaknet at 0x7f0b0227. From
   * here to the end of the class, every value is exactly one above the one before.
   */
  public static final int zone_activity=0x7f0b022c;

  /**
   * The 36 zs_ fields fill 0x7f0b022d through 0x7f0b0250, and 0x250 - 0x22d + 1 = 36. Their names
   * sort as plain strings, so zs_activity_request_list_empty_logo follows
   * zs_activity_request_list.
   */
  public static final int zs_activity_help_center=0x7f0b022d;

  public static final int zs_activity_request=0x7f0b022e;

  public static final int zs_activity_request_list=0x7f0b022f;

  public static final int zs_activity_request_list_empty_logo=0x7f0b0230;

  public static final int zs_activity_request_list_scene_data=0x7f0b0231;

  public static final int zs_activity_request_list_scene_empty=0x7f0b0232;

  public static final int zs_activity_view_article=0x7f0b0233;

  public static final int zs_fragment_help=0x7f0b0234;

  public static final int zs_request_agent_attachment_generic=0x7f0b0235;

  public static final int zs_request_agent_attachment_image=0x7f0b0236;

  public static final int zs_request_agent_message=0x7f0b0237;

  public static final int zs_request_attachment_actionview=0x7f0b0238;

  public static final int zs_request_carousel_file=0x7f0b0239;

  public static final int zs_request_carousel_image=0x7f0b023a;

  public static final int zs_request_date_message=0x7f0b023b;

  public static final int zs_request_dialog_retry=0x7f0b023c;

  public static final int zs_request_list_ticket_item=0x7f0b023d;

  public static final int zs_request_system_message=0x7f0b023e;

  public static final int zs_request_toolbar_content=0x7f0b023f;

  public static final int zs_request_user_attachment_generic=0x7f0b0240;

  public static final int zs_request_user_attachment_image=0x7f0b0241;

  public static final int zs_request_user_message=0x7f0b0242;

  public static final int zs_row_action=0x7f0b0243;

  public static final int zs_row_article=0x7f0b0244;

  public static final int zs_row_article_attachment=0x7f0b0245;

  public static final int zs_row_category=0x7f0b0246;

  public static final int zs_row_loading_progress=0x7f0b0247;

  public static final int zs_row_no_articles_found=0x7f0b0248;

  public static final int zs_row_padding=0x7f0b0249;

  public static final int zs_row_search_article=0x7f0b024a;

  public static final int zs_row_section=0x7f0b024b;

  public static final int zs_view_article_voting=0x7f0b024c;

  public static final int zs_view_request_attachments_indicator=0x7f0b024d;

  public static final int zs_view_request_conversations_disabled=0x7f0b024e;

  public static final int zs_view_request_conversations_enabled=0x7f0b024f;

  public static final int zs_view_request_message_composer=0x7f0b0250;

  /**
   * The zui_ group starts at 0x7f0b0251, one past the last zs_ value. Its 39 fields run to
   * 0x7f0b0277, and 0x277 - 0x251 + 1 = 39.
   */
  public static final int zui_activity_messaging=0x7f0b0251;

  public static final int zui_banner_lost_connection=0x7f0b0252;

  public static final int zui_cell_action_options=0x7f0b0253;

  public static final int zui_cell_agent_file_view=0x7f0b0254;

  public static final int zui_cell_agent_image_view=0x7f0b0255;

  public static final int zui_cell_agent_message_view=0x7f0b0256;

  public static final int zui_cell_agent_response_label=0x7f0b0257;

  public static final int zui_cell_articles_response=0x7f0b0258;

  public static final int zui_cell_end_user_file_view=0x7f0b0259;

  public static final int zui_cell_end_user_image_view=0x7f0b025a;

  public static final int zui_cell_end_user_message=0x7f0b025b;

  public static final int zui_cell_file_content=0x7f0b025c;

  public static final int zui_cell_response_options=0x7f0b025d;

  public static final int zui_cell_response_options_stacked=0x7f0b025e;

  public static final int zui_cell_system_message=0x7f0b025f;

  public static final int zui_cell_typing_indicator=0x7f0b0260;

  public static final int zui_layout_navbar=0x7f0b0261;

  public static final int zui_messaging_dialog=0x7f0b0262;

  public static final int zui_response_options_option=0x7f0b0263;

  public static final int zui_response_options_selected_option=0x7f0b0264;

  public static final int zui_view_action_option=0x7f0b0265;

  public static final int zui_view_action_options_content=0x7f0b0266;

  public static final int zui_view_agent_file_cell_content=0x7f0b0267;

  public static final int zui_view_agent_image_cell_content=0x7f0b0268;

  public static final int zui_view_article=0x7f0b0269;

  public static final int zui_view_article_suggestion=0x7f0b026a;

  public static final int zui_view_articles_response_content=0x7f0b026b;

  public static final int zui_view_attachment_menu=0x7f0b026c;

  public static final int zui_view_attachments_indicator=0x7f0b026d;

  public static final int zui_view_avatar=0x7f0b026e;

  public static final int zui_view_end_user_file_cell_content=0x7f0b026f;

  public static final int zui_view_end_user_image_cell_content=0x7f0b0270;

  public static final int zui_view_end_user_message_cell_content=0x7f0b0271;

  public static final int zui_view_input_box=0x7f0b0272;

  public static final int zui_view_messaging=0x7f0b0273;

  public static final int zui_view_response_options_content=0x7f0b0274;

  public static final int zui_view_system_message=0x7f0b0275;

  public static final int zui_view_text_response_content=0x7f0b0276;

  /**
   * This is the largest value in the class. At 0x7f0b0277 it is still far below Integer.MAX_VALUE,
   * 0x7fffffff, so every identifier here is a positive int. Ordinary signed comparisons keep the
   * same order as the declarations.
   */
  public static final int zui_view_typing_indicator_content=0x7f0b0277;

  /**
   * The empty private constructor is the only constructor, so no code outside this class can
   * create an instance. The class is used solely through its static fields.
   */
  private R$layout() {
  }
}
