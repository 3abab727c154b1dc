/*
 * Holds a fixed table that maps each drawable name to an int identifier. The table follows the
 * layout of Android's generated R resource classes. Every entry is a public static final int set
 * from a literal, so each one is a compile-time constant. The class has no methods, no mutable
 * state and no required call order. Callers simply read a field by name, for example
 * R$drawable.bg_radius_8, and get the stored number. In this listing the values rise in the same
 * order as the alphabetically sorted names. That keeps every identifier distinct.
 */
package com.a4x.a4xlibrary;

/**
 * Declaring the class final stops any subclass from adding or hiding entries. The private
 * constructor at the end stops instances from being made. Together they leave the class usable
 * only as a namespace of constants. None of the fields can be reassigned, so the table reads the
 * same for the whole run.
 */
public final class R$drawable {
    /**
     * Each field here is a constant variable, because it is static, final, primitive and set from
     * a literal. The Java compiler therefore copies the literal into every class that reads the
     * field. For example, a read of a4x_bg_effaf7_r100 compiles straight to 2131230779. If a value
     * in this table changes, classes compiled earlier keep the old number until they are
     * recompiled too. Reading such a constant also does not trigger initialization of this class.
     */
    public static final int a4x_bg_effaf7_r100 = 2131230779;
    /**
     * This value, 2131230780, is one above the previous entry's 2131230779. That step shows the
     * rule the whole table keeps: a later name never gets a smaller or equal number. Because of
     * this, no two names share an identifier, so any value found at runtime points back to exactly
     * one name.
     */
    public static final int a4x_bg_theme_r8 = 2131230780;
    public static final int a4x_button_rect_white_gray = 2131230781;
    public static final int a4x_cloud_yellow_half_circle = 2131230782;
    public static final int a4x_divider_horizontal_line_8 = 2131230783;
    public static final int a4x_divider_vertical_gray_1 = 2131230784;
    public static final int a4x_divider_vertical_gray_half_1 = 2131230785;
    public static final int a4x_divider_vertical_line_6 = 2131230786;
    public static final int a4x_ic_edit_bg_theme = 2131230787;
    public static final int a4x_rotate_loading_picture = 2131230788;
    public static final int a4x_selector_edittext_forcus_normal = 2131230789;
    public static final int a4x_selector_press_gray_normal_white_bottom_left_r12 = 2131230790;
    public static final int a4x_selector_press_gray_normal_white_bottom_right_r12 = 2131230791;
    public static final int a4x_selector_state_theme_half_circle = 2131230792;
    public static final int a4x_shape_gray_circle = 2131230793;
    public static final int a4x_shape_green_circle = 2131230794;
    public static final int a4x_shape_rect_bottom = 2131230795;
    public static final int a4x_shape_rect_golden_hard_r32 = 2131230796;
    public static final int a4x_shape_rect_gray_circle = 2131230797;
    public static final int a4x_shape_rect_grayhard_r12 = 2131230798;
    public static final int a4x_shape_rect_grayhard_r8 = 2131230799;
    public static final int a4x_shape_rect_graynormal_r8 = 2131230800;
    public static final int a4x_shape_rect_green_circle = 2131230801;
    public static final int a4x_shape_rect_green_hard_r32 = 2131230802;
    public static final int a4x_shape_rect_green_hard_r8 = 2131230803;
    public static final int a4x_shape_rect_stroke_theme_r12 = 2131230804;
    public static final int a4x_shape_rect_theme_half_circle = 2131230805;
    public static final int a4x_shape_rect_theme_r4 = 2131230806;
    public static final int a4x_shape_rect_themelight_half_circle = 2131230807;
    public static final int a4x_shape_rect_white_circle = 2131230808;
    public static final int a4x_shape_rect_white_hard = 2131230809;
    public static final int a4x_shape_rect_white_r32 = 2131230810;
    public static final int a4x_shape_shadow_corner_12 = 2131230811;
    public static final int a4x_shape_stroke_black_s1r8 = 2131230812;
    public static final int a4x_shape_stroke_white_s1r8 = 2131230813;
    public static final int a4x_shape_white_bg_radius_12 = 2131230814;
    public static final int a4x_shape_white_bg_radius_12_dash_gray = 2131230815;
    public static final int a4x_shape_white_bg_radius_12_dash_theme = 2131230816;
    /**
     * The abc entries carry on the same number sequence as the a4x entries. This name takes
     * 2131230817, directly after a4x_shape_white_bg_radius_12_dash_theme at 2131230816. The
     * ordering runs across prefixes, not separately within each one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230817;
    public static final int abc_action_bar_item_background_material = 2131230818;
    public static final int abc_btn_borderless_material = 2131230819;
    public static final int abc_btn_check_material = 2131230820;
    public static final int abc_btn_check_material_anim = 2131230821;
    /**
     * Constant variables can serve as case labels in a switch. Since every value here is
     * different, a switch over any set of these names compiles without duplicate-label errors. For
     * example, case abc_btn_check_to_on_mtrl_000 and case abc_btn_check_to_on_mtrl_015 resolve to
     * 2131230822 and 2131230823.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230822;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230823;
    public static final int abc_btn_colored_material = 2131230824;
    public static final int abc_btn_default_mtrl_shape = 2131230825;
    public static final int abc_btn_radio_material = 2131230826;
    public static final int abc_btn_radio_material_anim = 2131230827;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230828;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230829;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230830;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230831;
    public static final int abc_cab_background_internal_bg = 2131230832;
    public static final int abc_cab_background_top_material = 2131230833;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230834;
    public static final int abc_control_background_material = 2131230835;
    public static final int abc_dialog_material_background = 2131230836;
    public static final int abc_edit_text_material = 2131230837;
    public static final int abc_ic_ab_back_material = 2131230838;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230839;
    public static final int abc_ic_clear_material = 2131230840;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230841;
    public static final int abc_ic_go_search_api_material = 2131230842;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230843;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230844;
    public static final int abc_ic_menu_overflow_material = 2131230845;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230846;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230847;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230848;
    public static final int abc_ic_search_api_material = 2131230849;
    public static final int abc_ic_voice_search_api_material = 2131230850;
    public static final int abc_item_background_holo_dark = 2131230851;
    public static final int abc_item_background_holo_light = 2131230852;
    public static final int abc_list_divider_material = 2131230853;
    public static final int abc_list_divider_mtrl_alpha = 2131230854;
    public static final int abc_list_focused_holo = 2131230855;
    public static final int abc_list_longpressed_holo = 2131230856;
    public static final int abc_list_pressed_holo_dark = 2131230857;
    public static final int abc_list_pressed_holo_light = 2131230858;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230859;
    public static final int abc_list_selector_background_transition_holo_light = 2131230860;
    public static final int abc_list_selector_disabled_holo_dark = 2131230861;
    public static final int abc_list_selector_disabled_holo_light = 2131230862;
    public static final int abc_list_selector_holo_dark = 2131230863;
    public static final int abc_list_selector_holo_light = 2131230864;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230865;
    public static final int abc_popup_background_mtrl_mult = 2131230866;
    public static final int abc_ratingbar_indicator_material = 2131230867;
    public static final int abc_ratingbar_material = 2131230868;
    public static final int abc_ratingbar_small_material = 2131230869;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230870;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230871;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230872;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230873;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230874;
    public static final int abc_seekbar_thumb_material = 2131230875;
    public static final int abc_seekbar_tick_mark_material = 2131230876;
    public static final int abc_seekbar_track_material = 2131230877;
    public static final int abc_spinner_mtrl_am_alpha = 2131230878;
    public static final int abc_spinner_textfield_background_material = 2131230879;
    public static final int abc_star_black_48dp = 2131230880;
    public static final int abc_star_half_black_48dp = 2131230881;
    public static final int abc_switch_thumb_material = 2131230882;
    public static final int abc_switch_track_mtrl_alpha = 2131230883;
    public static final int abc_tab_indicator_material = 2131230884;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230885;
    public static final int abc_text_cursor_material = 2131230886;
    public static final int abc_text_select_handle_left_mtrl = 2131230887;
    public static final int abc_text_select_handle_middle_mtrl = 2131230888;
    public static final int abc_text_select_handle_right_mtrl = 2131230889;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230890;
    public static final int abc_textfield_default_mtrl_alpha = 2131230891;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230892;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230893;
    public static final int abc_textfield_search_material = 2131230894;
    public static final int abc_vector_test = 2131230895;
    /**
     * The avd entries come after the abc block and still rise in value: 2131230898 here, then
     * 2131230899 for avd_show_password.
     */
    public static final int avd_hide_password = 2131230898;
    public static final int avd_show_password = 2131230899;
    /**
     * The bg_ block is the largest group in the table. It runs from 2131230900 here up to
     * bg_yellow_corners_12 at 2131231034. Names in it are sorted character by character. So
     * bg_circle_* sorts before bg_corners_*, and bg_fill_* sorts before bg_gradient.
     */
    public static final int bg_a10theme_corners_12 = 2131230900;
    public static final int bg_awareness_item_price = 2131230901;
    public static final int bg_awareness_item_price_selected = 2131230902;
    public static final int bg_black15_corners_8 = 2131230903;
    /**
     * The bg_circle_ entries sit together, from 2131230906 up to bg_circle_stoke_white at
     * 2131230917. Their names are used exactly as spelled. Code that reads them must match that
     * spelling letter for letter, or the reference will not compile.
     */
    public static final int bg_circle_fill_gray = 2131230906;
    public static final int bg_circle_fill_gray_mic_focus = 2131230907;
    public static final int bg_circle_fill_green = 2131230908;
    public static final int bg_circle_fill_red = 2131230909;
    public static final int bg_circle_fill_themecolor = 2131230910;
    public static final int bg_circle_fill_themecolor_10 = 2131230911;
    public static final int bg_circle_fill_white = 2131230912;
    public static final int bg_circle_fill_white_stoke_333333 = 2131230913;
    public static final int bg_circle_fill_white_stoke_themecolor = 2131230914;
    public static final int bg_circle_fill_yellow = 2131230915;
    public static final int bg_circle_gray = 2131230916;
    public static final int bg_circle_stoke_white = 2131230917;
    public static final int bg_cloud_save_percent = 2131230920;
    /**
     * The bg_corners_ entries cover 2131230923 through 2131230930. Sorting puts bg_corners_20_*
     * before bg_corners_60_* and bg_corners_8_*, because names are compared as text and not as
     * numbers. For example, "2" sorts before "6", which sorts before "8".
     */
    public static final int bg_corners_20_gray = 2131230923;
    public static final int bg_corners_20_top_gray = 2131230924;
    public static final int bg_corners_60_gray = 2131230925;
    public static final int bg_corners_60_red = 2131230926;
    public static final int bg_corners_60_themecolor = 2131230927;
    public static final int bg_corners_8_bottom_gray_gradient = 2131230928;
    public static final int bg_corners_8_top_stroke_07000000 = 2131230929;
    public static final int bg_corners_8_top_white = 2131230930;
    public static final int bg_f4f0f7_corners_12 = 2131230934;
    public static final int bg_fef8eb_corners_12 = 2131230935;
    public static final int bg_fill_02_white_corners_8 = 2131230936;
    public static final int bg_fill_33000000_corners_8 = 2131230937;
    public static final int bg_fill_9f9f9f_corners_8 = 2131230938;
    public static final int bg_fill_b6b6b6_corners_8 = 2131230939;
    public static final int bg_fill_f4f4f4_corners_8 = 2131230940;
    public static final int bg_fill_f5f6fa_corners_8 = 2131230941;
    public static final int bg_fill_f5f6fa_corners_whole = 2131230942;
    public static final int bg_fill_f6f7f9_corners_12 = 2131230943;
    public static final int bg_fill_f6f7f9_trigle = 2131230944;
    public static final int bg_fill_gray_corners_8 = 2131230945;
    public static final int bg_fill_theme_color_a100_corners_whole = 2131230946;
    public static final int bg_fill_theme_color_a10_corners_whole = 2131230947;
    public static final int bg_fill_theme_color_a50_corners_whole = 2131230948;
    public static final int bg_fill_themecolor_corners_8 = 2131230949;
    public static final int bg_fill_themecolor_corners_whole = 2131230950;
    public static final int bg_fill_white_a20_corners_whole = 2131230951;
    public static final int bg_fill_white_corners_8 = 2131230952;
    public static final int bg_fill_white_corners_whole = 2131230953;
    public static final int bg_fill_white_shadow_stroke_a20_000000_corners_8 = 2131230954;
    public static final int bg_fill_white_stroke_333333_corners_whole = 2131230955;
    public static final int bg_fill_white_stroke_gray_corners_8 = 2131230956;
    public static final int bg_fill_white_stroke_themecolor_corners_8 = 2131230957;
    /**
     * The alphabetical order is the only thing that places these entries.
     * bg_free_contract_select_free (2131230958) comes before bg_gen_two_select_vip (2131230960)
     * because "f" sorts before "g".
     */
    public static final int bg_free_contract_select_free = 2131230958;
    public static final int bg_gen_two_select_vip = 2131230960;
    public static final int bg_gradient = 2131230961;
    public static final int bg_gradient_bottom = 2131230962;
    public static final int bg_gray_corners_11 = 2131230963;
    public static final int bg_gray_corners_12 = 2131230964;
    public static final int bg_gray_corners_8 = 2131230965;
    public static final int bg_gray_stroke_devider_corner_8 = 2131230966;
    public static final int bg_gray_stroke_gray_8 = 2131230967;
    public static final int bg_item_add_device = 2131230969;
    public static final int bg_item_library_bg = 2131230970;
    public static final int bg_item_library_shadow = 2131230971;
    public static final int bg_item_library_shadow_2 = 2131230972;
    public static final int bg_item_price = 2131230973;
    public static final int bg_item_price_normal = 2131230974;
    public static final int bg_item_price_payfree = 2131230975;
    public static final int bg_item_price_selected = 2131230976;
    public static final int bg_item_price_white_content_normal = 2131230977;
    public static final int bg_item_price_white_content_selected = 2131230978;
    public static final int bg_library_payment_banner = 2131230980;
    public static final int bg_license = 2131230981;
    public static final int bg_light_green_radius_32 = 2131230982;
    public static final int bg_orange_corners_20 = 2131230984;
    public static final int bg_orange_corners_6 = 2131230985;
    public static final int bg_payment_common_top = 2131230986;
    public static final int bg_payment_payway = 2131230987;
    public static final int bg_peyment_popwindow = 2131230988;
    public static final int bg_radius_32 = 2131230989;
    public static final int bg_radius_4 = 2131230990;
    public static final int bg_radius_8 = 2131230991;
    public static final int bg_radius_left_32 = 2131230992;
    public static final int bg_saved_wifi = 2131230994;
    public static final int bg_selctor_theme_circle_gray = 2131230995;
    public static final int bg_select_corners_12 = 2131230996;
    public static final int bg_selector_r8 = 2131230997;
    public static final int bg_shadow_common_top_gray = 2131230998;
    public static final int bg_shadow_common_top_gray_light = 2131230999;
    public static final int bg_shape_rect_theme_stroke = 2131231001;
    public static final int bg_stroke_theme_r100 = 2131231002;
    public static final int bg_theme_r20 = 2131231003;
    public static final int bg_top_radius_shadow = 2131231004;
    public static final int bg_vip = 2131231008;
    public static final int bg_vip_4g_service = 2131231009;
    public static final int bg_vip_contrack_unselect_free = 2131231010;
    public static final int bg_vip_contract = 2131231011;
    public static final int bg_vip_contract_select_vip = 2131231012;
    public static final int bg_vip_error_message = 2131231014;
    public static final int bg_vip_linear_black = 2131231015;
    public static final int bg_vip_mine = 2131231016;
    public static final int bg_vip_mine_4g = 2131231017;
    public static final int bg_vip_service = 2131231018;
    public static final int bg_white_alpha_20_corners_10 = 2131231020;
    public static final int bg_white_corners_11 = 2131231021;
    public static final int bg_white_corners_12 = 2131231022;
    public static final int bg_white_corners_16 = 2131231023;
    public static final int bg_white_corners_24 = 2131231024;
    public static final int bg_white_corners_32 = 2131231025;
    public static final int bg_white_corners_8 = 2131231026;
    public static final int bg_white_solide_white = 2131231027;
    public static final int bg_white_stroke_24838383_corners_8 = 2131231028;
    public static final int bg_white_stroke_gray_corners_10 = 2131231029;
    public static final int bg_white_stroke_gray_corners_8 = 2131231030;
    public static final int bg_white_stroke_theme_r8 = 2131231031;
    public static final int bg_white_stroke_warning_corners_8 = 2131231032;
    public static final int bg_yellow_corners_12 = 2131231034;
    /**
     * The four bnav_ entries hold consecutive values, 2131231036 to 2131231039. Even so, each
     * should be read by its own name. The table alone does not promise that they stay consecutive.
     */
    public static final int bnav_birds = 2131231036;
    public static final int bnav_device = 2131231037;
    public static final int bnav_library = 2131231038;
    public static final int bnav_mine = 2131231039;
    public static final int bottom_round_theme_alpha_5 = 2131231040;
    public static final int bottom_round_white = 2131231041;
    /**
     * The eight btn_ entries fill 2131231042 through 2131231049 without a break. The checkbox
     * names come before the radio names, just as the sorting requires.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231042;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231043;
    public static final int btn_checkbox_unchecked_mtrl = 2131231044;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231045;
    public static final int btn_radio_off_mtrl = 2131231046;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231047;
    public static final int btn_radio_on_mtrl = 2131231048;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231049;
    /**
     * The three camera_statue_point_ entries are consecutive: offline is 2131231050, online is
     * 2131231051 and sleep is 2131231052. Any code that picks one by status should go through the
     * field names rather than add to a base value.
     */
    public static final int camera_statue_point_offline = 2131231050;
    public static final int camera_statue_point_online = 2131231051;
    public static final int camera_statue_point_sleep = 2131231052;
    public static final int card_view_r8 = 2131231053;
    public static final int checkbox_green = 2131231054;
    public static final int checkbox_green_payitem = 2131231055;
    public static final int checkbox_green_white = 2131231056;
    /**
     * The single-word names circle, close, dash and lock obey the same ordering rule as the longer
     * names. For example, circle (2131231057) comes right before circle_fill_green (2131231058),
     * because a shorter prefix sorts first.
     */
    public static final int circle = 2131231057;
    public static final int circle_fill_green = 2131231058;
    public static final int circle_fill_red = 2131231059;
    public static final int circle_fill_transparent_stroke_white = 2131231060;
    public static final int circle_fill_white = 2131231061;
    public static final int circle_half_black = 2131231062;
    public static final int circle_rect_fill_grey_border_white_selector = 2131231063;
    public static final int circle_theme = 2131231064;
    public static final int close = 2131231065;
    public static final int close_half_black_white = 2131231066;
    public static final int color_selected_theme_normal_black = 2131231067;
    public static final int common_full_open_on_phone = 2131231068;
    public static final int common_google_signin_btn_icon_dark = 2131231069;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231070;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231071;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231072;
    public static final int common_google_signin_btn_icon_disabled = 2131231073;
    public static final int common_google_signin_btn_icon_light = 2131231074;
    public static final int common_google_signin_btn_icon_light_focused = 2131231075;
    public static final int common_google_signin_btn_icon_light_normal = 2131231076;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231077;
    public static final int common_google_signin_btn_text_dark = 2131231078;
    public static final int common_google_signin_btn_text_dark_focused = 2131231079;
    public static final int common_google_signin_btn_text_dark_normal = 2131231080;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231081;
    public static final int common_google_signin_btn_text_disabled = 2131231082;
    public static final int common_google_signin_btn_text_light = 2131231083;
    public static final int common_google_signin_btn_text_light_focused = 2131231084;
    public static final int common_google_signin_btn_text_light_normal = 2131231085;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231086;
    /**
     * The common_horizantal_devider_ names sort by text, so the 12 and 16 variants come before 3
     * and 8. That gives 12 at 2131231087, 16 at 2131231088, 3 at 2131231089 and 8 at 2131231090. A
     * bigger number in the name does not mean a bigger identifier.
     */
    public static final int common_horizantal_devider_12 = 2131231087;
    public static final int common_horizantal_devider_16 = 2131231088;
    public static final int common_horizantal_devider_3 = 2131231089;
    public static final int common_horizantal_devider_8 = 2131231090;
    public static final int common_selector_theme_bg = 2131231091;
    public static final int corner_4_theme = 2131231093;
    public static final int cv_bg_material = 2131231094;
    public static final int dash = 2131231095;
    public static final int default_ptr_flip = 2131231096;
    public static final int default_ptr_rotate = 2131231097;
    public static final int design_fab_background = 2131231098;
    public static final int design_ic_visibility = 2131231099;
    public static final int design_ic_visibility_off = 2131231100;
    public static final int design_password_eye = 2131231101;
    public static final int design_snackbar_background = 2131231102;
    /**
     * The device_ entries run from 2131231103 to 2131231106. Each one is separate, and only the
     * name ties it to its use.
     */
    public static final int device_power_level_horizontal = 2131231103;
    public static final int device_power_level_vertical = 2131231104;
    public static final int device_signal_level = 2131231105;
    public static final int device_signal_level_black = 2131231106;
    public static final int dialog_bg_radius_8 = 2131231107;
    public static final int dialog_bottom_normal_ripple = 2131231108;
    public static final int dialog_bottom_radius_gray = 2131231110;
    public static final int dialog_bottom_radius_ripple = 2131231111;
    public static final int dialog_bottom_radius_ripple_12 = 2131231112;
    public static final int dialog_common_left = 2131231113;
    public static final int dialog_common_right = 2131231114;
    public static final int dialog_top_radius = 2131231115;
    public static final int divider_horizontal = 2131231116;
    public static final int divider_line = 2131231117;
    public static final int drag_shape = 2131231118;
    public static final int edit_cursor_shape = 2131231119;
    public static final int empty_drawable = 2131231120;
    public static final int exchange_vip_bg = 2131231121;
    public static final int filter_bg_selector = 2131231122;
    public static final int foreround_common_selector = 2131231123;
    public static final int gen2_icon = 2131231124;
    public static final int googleg_disabled_color_18 = 2131231126;
    public static final int googleg_standard_color_18 = 2131231127;
    public static final int grey_theme_r8_color_bg_selector = 2131231128;
    public static final int height_8dp = 2131231129;
    public static final int home_add_device_r25_selector = 2131231130;
    public static final int hot_country_bg = 2131231131;
    /**
     * The ic_ block starts here at 2131231132 and ends with ic_warning at 2131231198. Since the
     * values follow sorted names, a new ic_ entry added between two existing ones would need a
     * number between theirs to keep the order.
     */
    public static final int ic_add = 2131231132;
    public static final int ic_add_device = 2131231133;
    public static final int ic_add_with_theme_bg = 2131231134;
    public static final int ic_arrow_back_black_24 = 2131231135;
    public static final int ic_available_data = 2131231137;
    public static final int ic_awareness_one_banner = 2131231138;
    public static final int ic_back = 2131231139;
    public static final int ic_bluetooth_nearby = 2131231141;
    public static final int ic_call_answer = 2131231142;
    public static final int ic_call_answer_low = 2131231143;
    public static final int ic_call_answer_video = 2131231144;
    public static final int ic_call_answer_video_low = 2131231145;
    public static final int ic_call_decline = 2131231146;
    public static final int ic_call_decline_low = 2131231147;
    public static final int ic_circle_gray = 2131231148;
    public static final int ic_clear_black_24 = 2131231149;
    public static final int ic_clock_black_24dp = 2131231150;
    public static final int ic_close = 2131231151;
    public static final int ic_edit = 2131231153;
    public static final int ic_edit_gray = 2131231154;
    /**
     * The ic_guide_index_1 to ic_guide_index_4 entries take 2131231155 to 2131231158, in step with
     * their suffixes. That holds only because the suffixes are single digits. A tenth entry named
     * ic_guide_index_10 would sort right after ic_guide_index_1.
     */
    public static final int ic_guide_index_1 = 2131231155;
    public static final int ic_guide_index_2 = 2131231156;
    public static final int ic_guide_index_3 = 2131231157;
    public static final int ic_guide_index_4 = 2131231158;
    public static final int ic_keyboard_black_24dp = 2131231159;
    public static final int ic_launcher_background = 2131231160;
    public static final int ic_m3_chip_check = 2131231161;
    public static final int ic_m3_chip_checked_circle = 2131231162;
    public static final int ic_m3_chip_close = 2131231163;
    public static final int ic_mtrl_checked_circle = 2131231164;
    public static final int ic_mtrl_chip_checked_black = 2131231165;
    public static final int ic_mtrl_chip_checked_circle = 2131231166;
    public static final int ic_mtrl_chip_close_circle = 2131231167;
    public static final int ic_normal_card_bg_gray = 2131231168;
    public static final int ic_normal_card_bg_gray_layer = 2131231169;
    public static final int ic_open = 2131231170;
    public static final int ic_payment_payway_normal = 2131231172;
    public static final int ic_payment_payway_selected = 2131231173;
    public static final int ic_photo = 2131231174;
    public static final int ic_rocker_auto = 2131231175;
    public static final int ic_search_black_24 = 2131231176;
    public static final int ic_select_card_bg_white = 2131231177;
    public static final int ic_selected_little_icon = 2131231178;
    /**
     * The ic_svg_anim_ entries take 2131231179 to 2131231182. The plain ic_svg_ entries follow at
     * 2131231183 to 2131231186. Within each set, error, loading, ok/success and waiting appear in
     * alphabetical order.
     */
    public static final int ic_svg_anim_error = 2131231179;
    public static final int ic_svg_anim_loading = 2131231180;
    public static final int ic_svg_anim_ok = 2131231181;
    public static final int ic_svg_anim_waiting = 2131231182;
    public static final int ic_svg_error = 2131231183;
    public static final int ic_svg_loading = 2131231184;
    public static final int ic_svg_success = 2131231185;
    public static final int ic_svg_waiting = 2131231186;
    /**
     * The ic_voice_1 to ic_voice_4 entries take 2131231194 to 2131231197. Because of this,
     * ic_voice_1 + (n - 1) happens to equal ic_voice_n for n from 1 to 4 in this table. Naming
     * each field directly avoids depending on that spacing.
     */
    public static final int ic_voice_1 = 2131231194;
    public static final int ic_voice_2 = 2131231195;
    public static final int ic_voice_3 = 2131231196;
    public static final int ic_voice_4 = 2131231197;
    public static final int ic_warning = 2131231198;
    public static final int indicator_arrow = 2131231199;
    public static final int indicator_bg_bottom = 2131231200;
    public static final int indicator_bg_top = 2131231201;
    public static final int live_bottom_bg = 2131231202;
    public static final int live_error_bg = 2131231203;
    public static final int live_error_button = 2131231204;
    public static final int live_progress_bar = 2131231205;
    public static final int live_ratio_bg = 2131231206;
    public static final int live_record_time_bg = 2131231207;
    public static final int live_sleep_bg = 2131231208;
    public static final int live_top_bg = 2131231209;
    public static final int lock = 2131231210;
    /**
     * The m3_ entries sit between lock (2131231210) and material_cursor_drawable (2131231223),
     * covering 2131231211 to 2131231222.
     */
    public static final int m3_appbar_background = 2131231211;
    public static final int m3_avd_hide_password = 2131231212;
    public static final int m3_avd_show_password = 2131231213;
    public static final int m3_bottom_sheet_drag_handle = 2131231214;
    public static final int m3_password_eye = 2131231215;
    public static final int m3_popupmenu_background_overlay = 2131231216;
    public static final int m3_radiobutton_ripple = 2131231217;
    public static final int m3_selection_control_ripple = 2131231218;
    public static final int m3_tabs_background = 2131231219;
    public static final int m3_tabs_line_indicator = 2131231220;
    public static final int m3_tabs_rounded_line_indicator = 2131231221;
    public static final int m3_tabs_transparent_background = 2131231222;
    /**
     * The material_ entries take 2131231223 to 2131231232 and then give way to message_dialog_ at
     * 2131231233. That follows from "mat" sorting before "mes".
     */
    public static final int material_cursor_drawable = 2131231223;
    public static final int material_ic_calendar_black_24dp = 2131231224;
    public static final int material_ic_clear_black_24dp = 2131231225;
    public static final int material_ic_edit_black_24dp = 2131231226;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231227;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231228;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231229;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231230;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231231;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231232;
    public static final int message_dialog_btn_bg_red = 2131231233;
    public static final int message_dialog_btn_bg_theme = 2131231234;
    public static final int message_dialog_btn_cancel = 2131231235;
    public static final int message_dialog_btn_delete = 2131231236;
    public static final int message_dialog_btn_delete_green = 2131231237;
    public static final int mine_edit_text_bg = 2131231238;
    public static final int miui_back_drawable = 2131231239;
    public static final int miui_thumb_drawable = 2131231240;
    /**
     * The mtrl_ block runs from 2131231241 to 2131231277. It lists each state combination as its
     * own constant, so checked_unchecked and unchecked_checked are two different identifiers.
     */
    public static final int mtrl_bottomsheet_drag_handle = 2131231241;
    public static final int mtrl_checkbox_button = 2131231242;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231243;
    public static final int mtrl_checkbox_button_icon = 2131231244;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231245;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231246;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231247;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231248;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231249;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231250;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231251;
    public static final int mtrl_dialog_background = 2131231252;
    public static final int mtrl_dropdown_arrow = 2131231253;
    public static final int mtrl_ic_arrow_drop_down = 2131231254;
    public static final int mtrl_ic_arrow_drop_up = 2131231255;
    public static final int mtrl_ic_cancel = 2131231256;
    public static final int mtrl_ic_check_mark = 2131231257;
    public static final int mtrl_ic_checkbox_checked = 2131231258;
    public static final int mtrl_ic_checkbox_unchecked = 2131231259;
    public static final int mtrl_ic_error = 2131231260;
    public static final int mtrl_ic_indeterminate = 2131231261;
    public static final int mtrl_navigation_bar_item_background = 2131231262;
    public static final int mtrl_popupmenu_background = 2131231263;
    public static final int mtrl_popupmenu_background_overlay = 2131231264;
    /**
     * The ten mtrl_switch_thumb entries fill 2131231265 to 2131231274. After them come
     * mtrl_switch_track at 2131231275 and mtrl_switch_track_decoration at 2131231276.
     */
    public static final int mtrl_switch_thumb = 2131231265;
    public static final int mtrl_switch_thumb_checked = 2131231266;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231267;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231268;
    public static final int mtrl_switch_thumb_pressed = 2131231269;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231270;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231271;
    public static final int mtrl_switch_thumb_unchecked = 2131231272;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231273;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231274;
    public static final int mtrl_switch_track = 2131231275;
    public static final int mtrl_switch_track_decoration = 2131231276;
    public static final int mtrl_tabs_default_indicator = 2131231277;
    public static final int navigation_empty_icon = 2131231278;
    public static final int new_day_left_bg = 2131231279;
    public static final int new_day_right_bg = 2131231280;
    /**
     * The notification_ entries run from 2131231281 to 2131231294.
     * notify_panel_notification_icon_bg at 2131231295 comes after them because "notification"
     * sorts before "notify".
     */
    public static final int notification_action_background = 2131231281;
    public static final int notification_bg = 2131231282;
    public static final int notification_bg_low = 2131231283;
    public static final int notification_bg_low_normal = 2131231284;
    public static final int notification_bg_low_pressed = 2131231285;
    public static final int notification_bg_normal = 2131231286;
    public static final int notification_bg_normal_pressed = 2131231287;
    public static final int notification_icon = 2131231288;
    public static final int notification_icon_background = 2131231289;
    public static final int notification_oversize_large_icon_bg = 2131231290;
    public static final int notification_setting_tip_bg = 2131231291;
    public static final int notification_template_icon_bg = 2131231292;
    public static final int notification_template_icon_low_bg = 2131231293;
    public static final int notification_tile_bg = 2131231294;
    public static final int notify_panel_notification_icon_bg = 2131231295;
    public static final int password_eye = 2131231296;
    public static final int permission_bg = 2131231297;
    public static final int permission_bg_horizontal = 2131231298;
    public static final int permission_desc_bg = 2131231299;
    public static final int placeholder_rect_gray_r12 = 2131231300;
    public static final int playback_car_selector = 2131231301;
    public static final int playback_people_selector = 2131231302;
    public static final int playback_pet_selector = 2131231303;
    public static final int playback_seek_progress = 2131231304;
    public static final int popup_download_bg = 2131231305;
    public static final int price_vertical_devider = 2131231307;
    public static final int progress_bar_loading = 2131231308;
    public static final int progress_horizontal_big = 2131231309;
    public static final int progress_horizontal_circle = 2131231310;
    public static final int progressbar_app_download = 2131231311;
    public static final int rect_fill_transparent_stroke_white = 2131231312;
    public static final int rect_shadow = 2131231313;
    /**
     * The rocker_auto (2131231315) and rocker_auto_selector_full (2131231316) entries are separate
     * from ic_rocker_auto (2131231175). A shared word in two names does not link their values.
     */
    public static final int rocker_auto = 2131231315;
    public static final int rocker_auto_selector_full = 2131231316;
    public static final int round_stroke_btn = 2131231317;
    public static final int sample_footer_loading = 2131231318;
    public static final int sample_footer_loading_progress = 2131231319;
    public static final int scan_label = 2131231320;
    public static final int scan_light = 2131231321;
    /**
     * The seekbar_ entries take 2131231322 to 2131231330. The seekbar_bloodlight_* names sit
     * between seekbar_background and seekbar_horizontal because of alphabetical order.
     */
    public static final int seekbar_background = 2131231322;
    public static final int seekbar_bloodlight_full = 2131231323;
    public static final int seekbar_bloodlight_normal = 2131231324;
    public static final int seekbar_bloodlight_thumb_full_bg = 2131231325;
    public static final int seekbar_bloodlight_thumb_normal = 2131231326;
    public static final int seekbar_bloodlight_thumb_normal_bg = 2131231327;
    public static final int seekbar_horizontal = 2131231328;
    public static final int seekbar_secondaryprogress = 2131231329;
    public static final int seekbar_thumb = 2131231330;
    public static final int selector_enable_theme_color = 2131231331;
    public static final int selector_gray_theme_r8 = 2131231332;
    public static final int selector_grey_theme = 2131231334;
    public static final int selector_white_r8_selector = 2131231335;
    public static final int setup_step_bg = 2131231336;
    public static final int setup_wifi_speed = 2131231337;
    public static final int sub_flag_bg = 2131231340;
    public static final int switch_btn = 2131231341;
    public static final int tab_indictor_bg = 2131231342;
    public static final int test_level_drawable = 2131231343;
    public static final int text_bg_grey = 2131231344;
    public static final int text_btn_board_grey = 2131231345;
    public static final int text_btn_theme_color_select_press_r8_selector = 2131231346;
    public static final int text_theme_underline_bg_transparent = 2131231347;
    public static final int text_theme_underline_bg_white = 2131231348;
    /**
     * The theme_2_ entries take 2131231350 to 2131231356. They sort before theme_border_btn_bg
     * (2131231357) because the digit "2" comes before the letter "b" in character order.
     */
    public static final int theme_2_bg_white_corner = 2131231350;
    public static final int theme_2_bg_white_corner_circle = 2131231351;
    public static final int theme_2_main_home = 2131231352;
    public static final int theme_2_main_library = 2131231353;
    public static final int theme_2_main_mine = 2131231354;
    public static final int theme_2_settings_header = 2131231355;
    public static final int theme_2_wifi_signal_level = 2131231356;
    public static final int theme_border_btn_bg = 2131231357;
    public static final int theme_round_radius_bg = 2131231358;
    public static final int tic_ic_check_small_full = 2131231359;
    public static final int tier_contrast_bg_header_bg = 2131231360;
    public static final int toast_bg = 2131231361;
    public static final int toast_bg_theme = 2131231362;
    public static final int tooltip_frame_dark = 2131231363;
    public static final int tooltip_frame_light = 2131231364;
    public static final int unlock = 2131231365;
    /**
     * The video_ block runs from 2131231367 to 2131231398. Its click, error, pause, play and seek
     * names each get their own value, including the normal and pressed variants.
     */
    public static final int video_back = 2131231367;
    public static final int video_backward_icon = 2131231368;
    public static final int video_brightness_6_white_36dp = 2131231369;
    public static final int video_click_error_selector = 2131231370;
    public static final int video_click_pause_selector = 2131231371;
    public static final int video_click_play_selector = 2131231372;
    public static final int video_dialog_progress = 2131231373;
    public static final int video_dialog_progress_bg = 2131231374;
    public static final int video_enlarge = 2131231375;
    public static final int video_error_bg = 2131231376;
    public static final int video_error_normal = 2131231377;
    public static final int video_error_pressed = 2131231378;
    public static final int video_error_step_bg = 2131231379;
    public static final int video_forward_icon = 2131231380;
    public static final int video_jump_btn_bg = 2131231381;
    public static final int video_loading = 2131231382;
    public static final int video_loading_bg = 2131231383;
    public static final int video_pause_normal = 2131231384;
    public static final int video_pause_pressed = 2131231385;
    public static final int video_play_normal = 2131231386;
    public static final int video_play_pressed = 2131231387;
    public static final int video_progress = 2131231388;
    public static final int video_seek_progress = 2131231389;
    public static final int video_seek_thumb = 2131231390;
    public static final int video_seek_thumb_normal = 2131231391;
    public static final int video_seek_thumb_pressed = 2131231392;
    public static final int video_shadow_bg = 2131231393;
    public static final int video_shrink = 2131231394;
    public static final int video_small_close = 2131231395;
    public static final int video_title_bg = 2131231396;
    public static final int video_volume_icon = 2131231397;
    public static final int video_volume_progress_bg = 2131231398;
    public static final int voice_icon_anim = 2131231399;
    public static final int white_bg_radius_12 = 2131231400;
    public static final int white_grey_rect_selector = 2131231401;
    public static final int white_round_bg_alpha_80 = 2131231402;
    public static final int wifi_signal_level = 2131231403;
    /**
     * The z-prefixed entries close out the table. zch_ takes 2131231404 and 2131231405, followed
     * by zg_toolbar_shadow at 2131231406 and zone_item_bg at 2131231407.
     */
    public static final int zch_ic_trigger_message_avatar_16 = 2131231404;
    public static final int zch_trigger_message_avatar = 2131231405;
    public static final int zg_toolbar_shadow = 2131231406;
    public static final int zone_item_bg = 2131231407;
    /**
     * The zs_ entries take 2131231408 to 2131231445, sorted by the text after the prefix, with
     * help, ic, request, toolbar and vote in that order.
     */
    public static final int zs_contact_leave_message = 2131231408;
    public static final int zs_create_ticket_fab = 2131231409;
    public static final int zs_help_conversations_icon_dark = 2131231410;
    public static final int zs_help_conversations_icon_light = 2131231411;
    public static final int zs_help_ic_expand_more = 2131231412;
    public static final int zs_help_ic_expand_more_black_24dp = 2131231413;
    public static final int zs_help_ic_list_dark = 2131231414;
    public static final int zs_help_ic_list_light = 2131231415;
    public static final int zs_help_separator = 2131231416;
    public static final int zs_ic_thumb_down = 2131231417;
    public static final int zs_ic_thumb_up = 2131231418;
    public static final int zs_request_attachment_actionview_badge = 2131231419;
    public static final int zs_request_attachment_carousel_button = 2131231420;
    public static final int zs_request_attachments_indicator_counter_background = 2131231421;
    public static final int zs_request_bubble_agent = 2131231422;
    public static final int zs_request_bubble_user = 2131231423;
    public static final int zs_request_carousel_remove_button = 2131231424;
    public static final int zs_request_conversations_disabled_menu_ic_add_attachments = 2131231425;
    public static final int zs_request_conversations_disabled_menu_ic_send = 2131231426;
    public static final int zs_request_dropshadow = 2131231427;
    public static final int zs_request_ic_attach_file = 2131231428;
    public static final int zs_request_ic_delete = 2131231429;
    public static final int zs_request_ic_retry = 2131231430;
    public static final int zs_request_ic_send = 2131231431;
    public static final int zs_request_icon_back = 2131231432;
    public static final int zs_request_input_shadow = 2131231433;
    public static final int zs_request_list_account_icon = 2131231434;
    public static final int zs_request_list_empty_icon = 2131231435;
    public static final int zs_request_list_gray_circle = 2131231436;
    public static final int zs_request_toolbar_progress_bar = 2131231437;
    public static final int zs_request_toolbar_shadow = 2131231438;
    public static final int zs_toolbar_search_icon = 2131231439;
    public static final int zs_toolbar_search_icon_disabled = 2131231440;
    public static final int zs_toolbar_search_selector = 2131231441;
    public static final int zs_vote_button_disabled_shadow = 2131231442;
    public static final int zs_vote_button_enabled_shadow = 2131231443;
    public static final int zs_vote_button_shadow_selector = 2131231444;
    public static final int zs_zendesk_product_logo = 2131231445;
    /**
     * The zui_ entries take 2131231446 to 2131231476. zuia_ follows because "zui_" sorts before
     * "zuia" in character order, since '_' has a lower code than 'a'.
     */
    public static final int zui_avatar_bot_default = 2131231446;
    public static final int zui_avd_typing_indicator = 2131231447;
    public static final int zui_background_agent_cell = 2131231448;
    public static final int zui_background_attachments_indicator_counter = 2131231449;
    public static final int zui_background_cell_errored = 2131231450;
    public static final int zui_background_cell_file = 2131231451;
    public static final int zui_background_cell_options_content = 2131231452;
    public static final int zui_background_cell_options_footer = 2131231453;
    public static final int zui_background_composer_disabled = 2131231454;
    public static final int zui_background_composer_inactive = 2131231455;
    public static final int zui_background_composer_pressed = 2131231456;
    public static final int zui_background_composer_selected = 2131231457;
    public static final int zui_background_end_user_cell = 2131231458;
    public static final int zui_background_progressbar = 2131231459;
    public static final int zui_background_response_option = 2131231460;
    public static final int zui_background_response_option_selected = 2131231461;
    public static final int zui_background_supplementary_label = 2131231462;
    public static final int zui_background_typing_indicator_dot = 2131231463;
    public static final int zui_cell_option_background = 2131231464;
    public static final int zui_composer = 2131231465;
    public static final int zui_ic_article = 2131231466;
    public static final int zui_ic_attach_file = 2131231467;
    public static final int zui_ic_back = 2131231468;
    public static final int zui_ic_default_avatar_16 = 2131231469;
    public static final int zui_ic_insert_drive_file = 2131231470;
    public static final int zui_ic_send = 2131231471;
    public static final int zui_ic_status_fail = 2131231472;
    public static final int zui_ic_status_pending = 2131231473;
    public static final int zui_ic_status_sent = 2131231474;
    public static final int zui_shadow_toolbar = 2131231475;
    public static final int zui_view_stacked_response_options_divider = 2131231476;
    public static final int zuia_ic_camera = 2131231477;
    public static final int zuia_ic_document = 2131231478;
    /**
     * zuia_ic_gallery holds the largest value in the table, 2131231479. That is 700 above the
     * smallest value, 2131230779, and 16252168 below Integer.MAX_VALUE (2147483647). So every
     * entry is a positive number that fits in an int.
     */
    public static final int zuia_ic_gallery = 2131231479;

    /**
     * The private constructor is the only constructor, so no code outside this class can create an
     * instance. Every member is static, which means an instance would add nothing.
     */
    private R$drawable() {
    }
}
