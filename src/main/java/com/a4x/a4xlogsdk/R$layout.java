/*
 * Declares a table of named int constants, one public static final int per layout name, so other
 * code can refer to a layout by a compile-time constant rather than a string. All 224 values share
 * the upper half 0x7f0d and rise strictly from top to bottom, from 0x7f0d0000 to 0x7f0d0277. The
 * class holds no state and has no methods, so it is only ever read.
 */
package com.a4x.a4xlogsdk;

/**
 * Final and given a private constructor, so it can be neither subclassed nor instantiated, and its
 * constants are reached statically, for example R$layout.toast.
 */
public final class R$layout {
    /**
     * Each field is static final with a constant initializer, so Java inlines the number into
     * every class that reads it at compile time. Changing a value here therefore has no effect on
     * already compiled readers until they are rebuilt, and until then they keep using the old
     * number.
     */
    public static final int a4x_edit_text_common = 0x7f0d0000;
    /**
     * The values are not contiguous: this entry is 0x7f0d0001 and the next is 0x7f0d0003. Code
     * must never derive one constant from another by arithmetic, such as adding one to a
     * neighbour.
     */
    public static final int a4x_standard_item_common_setting = 0x7f0d0001;
    /**
     * The abc_ entries from here to abc_tooltip run without a break from 0x7f0d0003 through
     * 0x7f0d001e. That is 28 names on 28 consecutive values, since 0x1e minus 0x03 is 27, plus
     * one.
     */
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
    /**
     * After abc_tooltip at 0x7f0d001e the sequence jumps to 0x7f0d004d, a step of 47. The two
     * activity_ entries after it step by 16 (0x5d) and then 50 (0x8f).
     */
    public static final int activity_feedback = 0x7f0d004d;
    public static final int activity_location = 0x7f0d005d;
    public static final int activity_web_view = 0x7f0d008f;
    /**
     * The common_ entries sit on consecutive values 0x94 to 0x97, then custom_dialog steps to
     * 0x99. Neighbouring names therefore do not imply neighbouring numbers.
     */
    public static final int common_loading_container = 0x7f0d0094;
    public static final int common_permission_dialog = 0x7f0d0095;
    public static final int common_permission_dialog_horizontal = 0x7f0d0096;
    public static final int common_pop_dialog = 0x7f0d0097;
    public static final int custom_dialog = 0x7f0d0099;
    /**
     * The design_ block covers 0x9c to 0xaa with no break, 15 entries, because 0xaa minus 0x9c is
     * 14.
     */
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
    /**
     * From here to layout_my_tool_bar_inflate the values step unevenly. For example, 0xb3 to 0xc0
     * is a step of 13 and 0xf8 to 0x10a is a step of 18, so each constant has to be copied exactly
     * rather than recomputed.
     */
    public static final int dialog_common_corner_message = 0x7f0d00b2;
    public static final int dialog_common_reminder_tips = 0x7f0d00b3;
    public static final int dialog_notification = 0x7f0d00c0;
    public static final int icontoast = 0x7f0d00f5;
    public static final int ime_base_split_test_activity = 0x7f0d00f7;
    public static final int ime_secondary_split_test_activity = 0x7f0d00f8;
    public static final int inflater_float_view = 0x7f0d010a;
    public static final int item_choose_wifi_failed_info = 0x7f0d0123;
    public static final int item_common_choose = 0x7f0d0128;
    public static final int item_common_setting = 0x7f0d0129;
    public static final int item_pop_bottom = 0x7f0d0158;
    public static final int item_tier_contrast = 0x7f0d0166;
    public static final int layout_design_empty_error_base = 0x7f0d0173;
    public static final int layout_dialog_loading = 0x7f0d0180;
    public static final int layout_error = 0x7f0d0182;
    public static final int layout_my_tool_bar = 0x7f0d0189;
    public static final int layout_my_tool_bar_inflate = 0x7f0d018a;
    /**
     * The m3_ entries run from 0x19d to 0x1a1 without a break, five names, and material_ resumes
     * at 0x1a4 after a step of 3.
     */
    public static final int m3_alert_dialog = 0x7f0d019d;
    public static final int m3_alert_dialog_actions = 0x7f0d019e;
    public static final int m3_alert_dialog_title = 0x7f0d019f;
    public static final int m3_auto_complete_simple_item = 0x7f0d01a0;
    public static final int m3_side_sheet_dialog = 0x7f0d01a1;
    /**
     * The material_ names take 0x1a4 through 0x1b1, 14 consecutive values, followed by a step of 4
     * to the first mtrl_ entry at 0x1b5.
     */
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
    /**
     * The mtrl_ block is one unbroken run of 32 names on 0x1b5 through 0x1d4, since 0x1d4 minus
     * 0x1b5 is 31.
     */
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
    /**
     * The notification_ entries run from 0x1d6 to 0x1e4 without a break, 15 names.
     */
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
    public static final int popup_window_common_view = 0x7f0d01e7;
    public static final int popup_window_home = 0x7f0d01e9;
    /**
     * Between popup_window_home at 0x1e9 and this entry at 0x200 the values step by 23. The name
     * pull_to_refresh_verical_head below is spelled as it stands, and readers must use exactly
     * that spelling to compile.
     */
    public static final int pull_to_refresh_header_horizontal = 0x7f0d0200;
    public static final int pull_to_refresh_header_vertical = 0x7f0d0201;
    public static final int pull_to_refresh_verical_head = 0x7f0d0202;
    public static final int quick_view_load_more = 0x7f0d0203;
    /**
     * Seekbar through select_dialog_singlechoice_material are consecutive, 0x204 to 0x207, and
     * continue the run that began at 0x200. That makes 0x200 through 0x207 one run of eight names.
     */
    public static final int seekbar = 0x7f0d0204;
    public static final int select_dialog_item_material = 0x7f0d0205;
    public static final int select_dialog_multichoice_material = 0x7f0d0206;
    public static final int select_dialog_singlechoice_material = 0x7f0d0207;
    public static final int support_simple_spinner_dropdown_item = 0x7f0d0209;
    /**
     * Toast at 0x218 and view_include_register_node at 0x226 each stand apart from their
     * neighbours, with steps of 15 (from 0x209) and 14 (to 0x226) on either side of toast.
     */
    public static final int toast = 0x7f0d0218;
    public static final int view_include_register_node = 0x7f0d0226;
    /**
     * From here to the end of the list the values are unbroken. The zs_ and zui_ names take 0x22d
     * through 0x277, 75 entries and the longest consecutive run in the class, since 0x277 minus
     * 0x22d is 74, plus one.
     */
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
    /**
     * The zui_ names begin at 0x251, directly after zs_view_request_message_composer at 0x250, so
     * both prefixes share one consecutive run.
     */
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
    /**
     * This is the highest value in the class. Its low half 0x277 is 631 in decimal, which exceeds
     * the count of 224 constants because of the skipped values above.
     */
    public static final int zui_view_typing_indicator_content = 0x7f0d0277;

    /**
     * Every member is static, so an instance would carry nothing; making the constructor private
     * stops one from being created outside the class.
     */
    private R$layout() {
    }
}
