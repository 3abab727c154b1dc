/*
 * Holds one int constant for each layout resource, the ID that Android calls such as
 * Activity.setContentView or LayoutInflater.inflate take to pick the XML layout of the same name.
 * Each value is a fixed integer literal, and the values rise with the names in alphabetical order,
 * from a4x_edit_text_common to zui_view_typing_indicator_content. Each field is static final and
 * set from a literal, so javac copies the number into every class that reads it. A changed value
 * here therefore reaches callers only when they are recompiled as well.
 */
package com.a4x.a4xvideoanalysis;

/**
 * The class is final and its constructor is private, so it can be neither subclassed nor
 * instantiated and serves only as a holder for the constants below.
 */
public final class R$layout {
    /**
     * This is the smallest value in the class, 2131558400. Every later field holds a larger number
     * than the one above it, so no two layout IDs in this class are equal.
     */
    public static final int a4x_edit_text_common = 2131558400;
    /**
     * The value here is one more than the line above, but the next step goes from 2131558401 to
     * 2131558403. Callers must therefore never compute one layout ID by adding an offset to
     * another; they should use the named field.
     */
    public static final int a4x_standard_item_common_setting = 2131558401;
    /**
     * The abc_ entries from here down to abc_tooltip run unbroken from 2131558403 to 2131558430,
     * one apart, twenty-eight IDs in the order of their names.
     */
    public static final int abc_action_bar_title_item = 2131558403;
    public static final int abc_action_bar_up_container = 2131558404;
    public static final int abc_action_menu_item_layout = 2131558405;
    public static final int abc_action_menu_layout = 2131558406;
    public static final int abc_action_mode_bar = 2131558407;
    public static final int abc_action_mode_close_item_material = 2131558408;
    public static final int abc_activity_chooser_view = 2131558409;
    public static final int abc_activity_chooser_view_list_item = 2131558410;
    public static final int abc_alert_dialog_button_bar_material = 2131558411;
    public static final int abc_alert_dialog_material = 2131558412;
    public static final int abc_alert_dialog_title_material = 2131558413;
    public static final int abc_cascading_menu_item_layout = 2131558414;
    public static final int abc_dialog_title_material = 2131558415;
    public static final int abc_expanded_menu_layout = 2131558416;
    public static final int abc_list_menu_item_checkbox = 2131558417;
    public static final int abc_list_menu_item_icon = 2131558418;
    public static final int abc_list_menu_item_layout = 2131558419;
    public static final int abc_list_menu_item_radio = 2131558420;
    public static final int abc_popup_menu_header_item_layout = 2131558421;
    public static final int abc_popup_menu_item_layout = 2131558422;
    public static final int abc_screen_content_include = 2131558423;
    public static final int abc_screen_simple = 2131558424;
    public static final int abc_screen_simple_overlay_action_mode = 2131558425;
    public static final int abc_screen_toolbar = 2131558426;
    public static final int abc_search_dropdown_item_icons_2line = 2131558427;
    public static final int abc_search_view = 2131558428;
    public static final int abc_select_dialog_material = 2131558429;
    public static final int abc_tooltip = 2131558430;
    /**
     * activity_feedback, activity_location and activity_web_view are the kind of ID handed to
     * Activity.setContentView. The step from 2131558430 above to 2131558477 here shows again that
     * the values of neighbouring names need not be adjacent.
     */
    public static final int activity_feedback = 2131558477;
    public static final int activity_location = 2131558493;
    public static final int activity_web_view = 2131558543;
    /**
     * These four common_ entries take 2131558548 through 2131558551. The plain and _horizontal
     * permission dialogs are two resources with two IDs, so code switches between them by passing
     * the other constant, not by any flag in this class.
     */
    public static final int common_loading_container = 2131558548;
    public static final int common_permission_dialog = 2131558549;
    public static final int common_permission_dialog_horizontal = 2131558550;
    public static final int common_pop_dialog = 2131558551;
    public static final int custom_dialog = 2131558553;
    /**
     * The design_ entries run one apart from 2131558556 to 2131558570, fifteen IDs that keep the
     * alphabetical order of the rest.
     */
    public static final int design_bottom_navigation_item = 2131558556;
    public static final int design_bottom_sheet_dialog = 2131558557;
    public static final int design_layout_snackbar = 2131558558;
    public static final int design_layout_snackbar_include = 2131558559;
    public static final int design_layout_tab_icon = 2131558560;
    public static final int design_layout_tab_text = 2131558561;
    public static final int design_menu_item_action_area = 2131558562;
    public static final int design_navigation_item = 2131558563;
    public static final int design_navigation_item_header = 2131558564;
    public static final int design_navigation_item_separator = 2131558565;
    public static final int design_navigation_item_subheader = 2131558566;
    public static final int design_navigation_menu = 2131558567;
    public static final int design_navigation_menu_item = 2131558568;
    public static final int design_text_input_end_icon = 2131558569;
    public static final int design_text_input_start_icon = 2131558570;
    /**
     * The dialog_ values 2131558573, 2131558578, 2131558579 and 2131558592 keep the rising order
     * despite the uneven steps between them.
     */
    public static final int dialog_ai_bird_analysis = 2131558573;
    public static final int dialog_common_corner_message = 2131558578;
    public static final int dialog_common_reminder_tips = 2131558579;
    public static final int dialog_notification = 2131558592;
    /**
     * icontoast here and toast further down are two separate resources, 2131558645 and 2131558936.
     * Passing one constant in place of the other inflates a different layout.
     */
    public static final int icontoast = 2131558645;
    public static final int ime_base_split_test_activity = 2131558647;
    public static final int ime_secondary_split_test_activity = 2131558648;
    public static final int inflater_float_view = 2131558666;
    /**
     * The item_ entries span 2131558679 to 2131558758. item_common_choose and item_common_setting
     * sit one apart at 2131558696 and 2131558697, the same as their names sit in order.
     */
    public static final int item_ai_bird_analysis_list = 2131558679;
    public static final int item_ai_bird_searched = 2131558680;
    public static final int item_choose_wifi_failed_info = 2131558691;
    public static final int item_common_choose = 2131558696;
    public static final int item_common_setting = 2131558697;
    public static final int item_pop_bottom = 2131558744;
    public static final int item_tier_contrast = 2131558758;
    public static final int layout_design_empty_error_base = 2131558771;
    public static final int layout_dialog_loading = 2131558784;
    public static final int layout_error = 2131558786;
    /**
     * layout_my_tool_bar and layout_my_tool_bar_inflate are distinct IDs, 2131558793 and
     * 2131558794. Inflating one never yields the other, despite the shared name stem.
     */
    public static final int layout_my_tool_bar = 2131558793;
    public static final int layout_my_tool_bar_inflate = 2131558794;
    /**
     * The five m3_ entries run one apart from 2131558813 to 2131558817.
     */
    public static final int m3_alert_dialog = 2131558813;
    public static final int m3_alert_dialog_actions = 2131558814;
    public static final int m3_alert_dialog_title = 2131558815;
    public static final int m3_auto_complete_simple_item = 2131558816;
    public static final int m3_side_sheet_dialog = 2131558817;
    /**
     * The fourteen material_ entries run one apart from 2131558820 to 2131558833. The _land clock
     * toggle is its own ID, separate from the plain one above it.
     */
    public static final int material_chip_input_combo = 2131558820;
    public static final int material_clock_display = 2131558821;
    public static final int material_clock_display_divider = 2131558822;
    public static final int material_clock_period_toggle = 2131558823;
    public static final int material_clock_period_toggle_land = 2131558824;
    public static final int material_clockface_textview = 2131558825;
    public static final int material_clockface_view = 2131558826;
    public static final int material_radial_view_group = 2131558827;
    public static final int material_textinput_timepicker = 2131558828;
    public static final int material_time_chip = 2131558829;
    public static final int material_time_input = 2131558830;
    public static final int material_timepicker = 2131558831;
    public static final int material_timepicker_dialog = 2131558832;
    public static final int material_timepicker_textinput_display = 2131558833;
    /**
     * The thirty-two mtrl_ entries run one apart from 2131558837 to 2131558868. This is the
     * longest unbroken run in the class.
     */
    public static final int mtrl_alert_dialog = 2131558837;
    public static final int mtrl_alert_dialog_actions = 2131558838;
    public static final int mtrl_alert_dialog_title = 2131558839;
    public static final int mtrl_alert_select_dialog_item = 2131558840;
    public static final int mtrl_alert_select_dialog_multichoice = 2131558841;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131558842;
    public static final int mtrl_auto_complete_simple_item = 2131558843;
    public static final int mtrl_calendar_day = 2131558844;
    public static final int mtrl_calendar_day_of_week = 2131558845;
    public static final int mtrl_calendar_days_of_week = 2131558846;
    public static final int mtrl_calendar_horizontal = 2131558847;
    public static final int mtrl_calendar_month = 2131558848;
    public static final int mtrl_calendar_month_labeled = 2131558849;
    public static final int mtrl_calendar_month_navigation = 2131558850;
    public static final int mtrl_calendar_months = 2131558851;
    public static final int mtrl_calendar_vertical = 2131558852;
    public static final int mtrl_calendar_year = 2131558853;
    public static final int mtrl_layout_snackbar = 2131558854;
    public static final int mtrl_layout_snackbar_include = 2131558855;
    public static final int mtrl_navigation_rail_item = 2131558856;
    public static final int mtrl_picker_actions = 2131558857;
    public static final int mtrl_picker_dialog = 2131558858;
    public static final int mtrl_picker_fullscreen = 2131558859;
    public static final int mtrl_picker_header_dialog = 2131558860;
    public static final int mtrl_picker_header_fullscreen = 2131558861;
    public static final int mtrl_picker_header_selection_text = 2131558862;
    public static final int mtrl_picker_header_title_text = 2131558863;
    public static final int mtrl_picker_header_toggle = 2131558864;
    public static final int mtrl_picker_text_input_date = 2131558865;
    public static final int mtrl_picker_text_input_date_range = 2131558866;
    public static final int mtrl_search_bar = 2131558867;
    public static final int mtrl_search_view = 2131558868;
    /**
     * The fifteen notification_ entries run one apart from 2131558870 to 2131558884. Values like
     * these can be passed to the RemoteViews constructor, which takes its layout as an int ID.
     */
    public static final int notification_action = 2131558870;
    public static final int notification_action_tombstone = 2131558871;
    public static final int notification_media_action = 2131558872;
    public static final int notification_media_cancel_action = 2131558873;
    public static final int notification_template_big_media = 2131558874;
    public static final int notification_template_big_media_custom = 2131558875;
    public static final int notification_template_big_media_narrow = 2131558876;
    public static final int notification_template_big_media_narrow_custom = 2131558877;
    public static final int notification_template_custom_big = 2131558878;
    public static final int notification_template_icon_group = 2131558879;
    public static final int notification_template_lines_media = 2131558880;
    public static final int notification_template_media = 2131558881;
    public static final int notification_template_media_custom = 2131558882;
    public static final int notification_template_part_chronometer = 2131558883;
    public static final int notification_template_part_time = 2131558884;
    public static final int popup_window_common_view = 2131558887;
    public static final int popup_window_home = 2131558889;
    /**
     * The horizontal and vertical headers, 2131558912 and 2131558913, are separate layouts, and
     * the third pull_to_refresh_ entry follows at 2131558914.
     */
    public static final int pull_to_refresh_header_horizontal = 2131558912;
    public static final int pull_to_refresh_header_vertical = 2131558913;
    public static final int pull_to_refresh_verical_head = 2131558914;
    public static final int quick_view_load_more = 2131558915;
    /**
     * seekbar is an ordinary layout ID like the rest, 2131558916, and it is unrelated to any
     * widget class of a similar name.
     */
    public static final int seekbar = 2131558916;
    public static final int select_dialog_item_material = 2131558917;
    public static final int select_dialog_multichoice_material = 2131558918;
    public static final int select_dialog_singlechoice_material = 2131558919;
    /**
     * An ID such as this one can be passed to ArrayAdapter.setDropDownViewResource, which takes
     * the drop-down row layout as an int.
     */
    public static final int support_simple_spinner_dropdown_item = 2131558921;
    public static final int toast = 2131558936;
    /**
     * view_include_register_node, 2131558950, is the last entry before the zs_ group begins.
     */
    public static final int view_include_register_node = 2131558950;
    /**
     * The thirty-six zs_ entries run one apart from 2131558957 to 2131558992. The nested names,
     * such as zs_activity_request_list_scene_data, are each their own resource with their own ID.
     */
    public static final int zs_activity_help_center = 2131558957;
    public static final int zs_activity_request = 2131558958;
    public static final int zs_activity_request_list = 2131558959;
    public static final int zs_activity_request_list_empty_logo = 2131558960;
    public static final int zs_activity_request_list_scene_data = 2131558961;
    public static final int zs_activity_request_list_scene_empty = 2131558962;
    public static final int zs_activity_view_article = 2131558963;
    public static final int zs_fragment_help = 2131558964;
    public static final int zs_request_agent_attachment_generic = 2131558965;
    public static final int zs_request_agent_attachment_image = 2131558966;
    public static final int zs_request_agent_message = 2131558967;
    public static final int zs_request_attachment_actionview = 2131558968;
    public static final int zs_request_carousel_file = 2131558969;
    public static final int zs_request_carousel_image = 2131558970;
    public static final int zs_request_date_message = 2131558971;
    public static final int zs_request_dialog_retry = 2131558972;
    public static final int zs_request_list_ticket_item = 2131558973;
    public static final int zs_request_system_message = 2131558974;
    public static final int zs_request_toolbar_content = 2131558975;
    public static final int zs_request_user_attachment_generic = 2131558976;
    public static final int zs_request_user_attachment_image = 2131558977;
    public static final int zs_request_user_message = 2131558978;
    public static final int zs_row_action = 2131558979;
    public static final int zs_row_article = 2131558980;
    public static final int zs_row_article_attachment = 2131558981;
    public static final int zs_row_category = 2131558982;
    public static final int zs_row_loading_progress = 2131558983;
    public static final int zs_row_no_articles_found = 2131558984;
    public static final int zs_row_padding = 2131558985;
    public static final int zs_row_search_article = 2131558986;
    public static final int zs_row_section = 2131558987;
    public static final int zs_view_article_voting = 2131558988;
    public static final int zs_view_request_attachments_indicator = 2131558989;
    public static final int zs_view_request_conversations_disabled = 2131558990;
    public static final int zs_view_request_conversations_enabled = 2131558991;
    public static final int zs_view_request_message_composer = 2131558992;
    /**
     * The thirty-nine zui_ entries run one apart from 2131558993 to 2131559031. The change from
     * 2131558999 to 2131559000 at zui_cell_articles_response is just the next number, not a new
     * range.
     */
    public static final int zui_activity_messaging = 2131558993;
    public static final int zui_banner_lost_connection = 2131558994;
    public static final int zui_cell_action_options = 2131558995;
    public static final int zui_cell_agent_file_view = 2131558996;
    public static final int zui_cell_agent_image_view = 2131558997;
    public static final int zui_cell_agent_message_view = 2131558998;
    public static final int zui_cell_agent_response_label = 2131558999;
    public static final int zui_cell_articles_response = 2131559000;
    public static final int zui_cell_end_user_file_view = 2131559001;
    public static final int zui_cell_end_user_image_view = 2131559002;
    public static final int zui_cell_end_user_message = 2131559003;
    public static final int zui_cell_file_content = 2131559004;
    public static final int zui_cell_response_options = 2131559005;
    public static final int zui_cell_response_options_stacked = 2131559006;
    public static final int zui_cell_system_message = 2131559007;
    public static final int zui_cell_typing_indicator = 2131559008;
    public static final int zui_layout_navbar = 2131559009;
    public static final int zui_messaging_dialog = 2131559010;
    public static final int zui_response_options_option = 2131559011;
    public static final int zui_response_options_selected_option = 2131559012;
    public static final int zui_view_action_option = 2131559013;
    public static final int zui_view_action_options_content = 2131559014;
    public static final int zui_view_agent_file_cell_content = 2131559015;
    public static final int zui_view_agent_image_cell_content = 2131559016;
    public static final int zui_view_article = 2131559017;
    public static final int zui_view_article_suggestion = 2131559018;
    public static final int zui_view_articles_response_content = 2131559019;
    public static final int zui_view_attachment_menu = 2131559020;
    public static final int zui_view_attachments_indicator = 2131559021;
    public static final int zui_view_avatar = 2131559022;
    public static final int zui_view_end_user_file_cell_content = 2131559023;
    public static final int zui_view_end_user_image_cell_content = 2131559024;
    public static final int zui_view_end_user_message_cell_content = 2131559025;
    public static final int zui_view_input_box = 2131559026;
    public static final int zui_view_messaging = 2131559027;
    public static final int zui_view_response_options_content = 2131559028;
    public static final int zui_view_system_message = 2131559029;
    public static final int zui_view_text_response_content = 2131559030;
    /**
     * This is the largest value in the class, 2131559031, and it closes the rising sequence.
     */
    public static final int zui_view_typing_indicator_content = 2131559031;

    /**
     * The constructor is empty and private, so no instance is ever made, and every use goes
     * through the static fields, for example R$layout.toast.
     */
    private R$layout() {
    }
}
