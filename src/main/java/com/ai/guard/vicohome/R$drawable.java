/*
 * Maps drawable names to fixed int ids, one public static final int per name, so Java code can
 * hand a drawable to Android APIs that take a resource id instead of an object. The class has no
 * behaviour and no mutable state: the values are constants, nothing inside the class reads or
 * writes them, and the only constructor is private. Every value uses the usual Android packed
 * layout: a top byte of 0x7f, a type byte of 0x08 shared by all entries here, and a 16-bit entry
 * index. The indices run without a gap from 0x003b to 0x02f7 and rise in the same order as the
 * names sort, character by character.
 */
package com.ai.guard.vicohome;

/**
 * The type is final and has only a private constructor, so it serves as a namespace: callers read
 * the members as static fields and never need an object. Each field is a static final int set from
 * a literal, which makes it a compile-time constant under the Java language rules. Classes that
 * use it therefore get the number copied into their own bytecode, and they may use it as a switch
 * case label. A value edited here reaches those classes only after they are recompiled.
 */
public final class R$drawable {
  /**
   * Lowest id in the class. Split into its parts, 0x7f08003b gives 0x7f in the top byte, 0x08 in
   * the next byte, and 0x003b, which is 59, as the entry index. Each later field is exactly one
   * above the field before it. A field's index therefore equals 59 plus the number of fields above
   * it; the entry just below is 0x003c, index 60.
   */
  public static final int a4x_bg_effaf7_r100 = 0x7f08003b;
  /**
   * Shows the one-step rule: 0x7f08003c minus 0x7f08003b is 1. No part of the name, such as the
   * trailing r8 here or r100 above, feeds into the number. Only the field's place in the sorted
   * list decides it, and the number alone is what reaches the Android APIs that receive it.
   */
  public static final int a4x_bg_theme_r8 = 0x7f08003c;
  public static final int a4x_button_rect_white_gray = 0x7f08003d;
  public static final int a4x_cloud_yellow_half_circle = 0x7f08003e;
  public static final int a4x_divider_horizontal_line_8 = 0x7f08003f;
  public static final int a4x_divider_vertical_gray_1 = 0x7f080040;
  public static final int a4x_divider_vertical_gray_half_1 = 0x7f080041;
  public static final int a4x_divider_vertical_line_6 = 0x7f080042;
  public static final int a4x_ic_edit_bg_theme = 0x7f080043;
  public static final int a4x_rotate_loading_picture = 0x7f080044;
  public static final int a4x_selector_edittext_forcus_normal = 0x7f080045;
  public static final int a4x_selector_press_gray_normal_white_bottom_left_r12 = 0x7f080046;
  public static final int a4x_selector_press_gray_normal_white_bottom_right_r12 = 0x7f080047;
  public static final int a4x_selector_state_theme_half_circle = 0x7f080048;
  public static final int a4x_shape_gray_circle = 0x7f080049;
  public static final int a4x_shape_green_circle = 0x7f08004a;
  public static final int a4x_shape_rect_bottom = 0x7f08004b;
  public static final int a4x_shape_rect_golden_hard_r32 = 0x7f08004c;
  public static final int a4x_shape_rect_gray_circle = 0x7f08004d;
  public static final int a4x_shape_rect_grayhard_r12 = 0x7f08004e;
  public static final int a4x_shape_rect_grayhard_r8 = 0x7f08004f;
  public static final int a4x_shape_rect_graynormal_r8 = 0x7f080050;
  public static final int a4x_shape_rect_green_circle = 0x7f080051;
  public static final int a4x_shape_rect_green_hard_r32 = 0x7f080052;
  public static final int a4x_shape_rect_green_hard_r8 = 0x7f080053;
  public static final int a4x_shape_rect_stroke_theme_r12 = 0x7f080054;
  public static final int a4x_shape_rect_theme_half_circle = 0x7f080055;
  public static final int a4x_shape_rect_theme_r4 = 0x7f080056;
  public static final int a4x_shape_rect_themelight_half_circle = 0x7f080057;
  public static final int a4x_shape_rect_white_circle = 0x7f080058;
  public static final int a4x_shape_rect_white_hard = 0x7f080059;
  public static final int a4x_shape_rect_white_r32 = 0x7f08005a;
  public static final int a4x_shape_shadow_corner_12 = 0x7f08005b;
  public static final int a4x_shape_stroke_black_s1r8 = 0x7f08005c;
  public static final int a4x_shape_stroke_white_s1r8 = 0x7f08005d;
  public static final int a4x_shape_white_bg_radius_12 = 0x7f08005e;
  public static final int a4x_shape_white_bg_radius_12_dash_gray = 0x7f08005f;
  public static final int a4x_shape_white_bg_radius_12_dash_theme = 0x7f080060;
  /**
   * First abc_ entry, at index 0x61 = 97, directly after the last a4x_ entry at 0x60 = 96. The
   * a4x_ run therefore holds 0x60 − 0x3b + 1 = 38 ids. The two runs meet here because names are
   * compared character by character: both start with a, and the second characters 4 (code 0x34)
   * and b (code 0x62) put every a4x_ name first.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080061;
  public static final int abc_action_bar_item_background_material = 0x7f080062;
  public static final int abc_btn_borderless_material = 0x7f080063;
  public static final int abc_btn_check_material = 0x7f080064;
  public static final int abc_btn_check_material_anim = 0x7f080065;
  /**
   * Numeric tails in these names are zero padded, as in 000 and 015, so their character order
   * matches their numeric order. The _000 tail takes 0x66 and the _015 tail takes 0x67. The same
   * holds a few entries below for 00001 and 00012 at 0x6e and 0x6f.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080066;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080067;
  public static final int abc_btn_colored_material = 0x7f080068;
  public static final int abc_btn_default_mtrl_shape = 0x7f080069;
  public static final int abc_btn_radio_material = 0x7f08006a;
  public static final int abc_btn_radio_material_anim = 0x7f08006b;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08006c;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08006d;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08006e;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08006f;
  public static final int abc_cab_background_internal_bg = 0x7f080070;
  public static final int abc_cab_background_top_material = 0x7f080071;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080072;
  public static final int abc_control_background_material = 0x7f080073;
  public static final int abc_dialog_material_background = 0x7f080074;
  public static final int abc_edit_text_material = 0x7f080075;
  public static final int abc_ic_ab_back_material = 0x7f080076;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080077;
  public static final int abc_ic_clear_material = 0x7f080078;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080079;
  public static final int abc_ic_go_search_api_material = 0x7f08007a;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08007b;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08007c;
  public static final int abc_ic_menu_overflow_material = 0x7f08007d;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08007e;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08007f;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080080;
  public static final int abc_ic_search_api_material = 0x7f080081;
  public static final int abc_ic_voice_search_api_material = 0x7f080082;
  public static final int abc_item_background_holo_dark = 0x7f080083;
  public static final int abc_item_background_holo_light = 0x7f080084;
  public static final int abc_list_divider_material = 0x7f080085;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080086;
  public static final int abc_list_focused_holo = 0x7f080087;
  public static final int abc_list_longpressed_holo = 0x7f080088;
  public static final int abc_list_pressed_holo_dark = 0x7f080089;
  public static final int abc_list_pressed_holo_light = 0x7f08008a;
  /**
   * Within a shared prefix, the first character that differs decides the order. After
   * abc_list_selector_, the next letters are b, d and h, so background_transition comes first,
   * disabled next and the plain holo entries last. Each pair is ordered dark then light, because d
   * precedes l, which gives ids 0x8b through 0x90.
   */
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08008b;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08008c;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08008d;
  public static final int abc_list_selector_disabled_holo_light = 0x7f08008e;
  public static final int abc_list_selector_holo_dark = 0x7f08008f;
  public static final int abc_list_selector_holo_light = 0x7f080090;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080091;
  public static final int abc_popup_background_mtrl_mult = 0x7f080092;
  public static final int abc_ratingbar_indicator_material = 0x7f080093;
  public static final int abc_ratingbar_material = 0x7f080094;
  public static final int abc_ratingbar_small_material = 0x7f080095;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080096;
  /**
   * The _000 and _005 tails keep numeric order through zero padding and take 0x97 and 0x98. The
   * shorter off_mtrl_alpha name above sorts before both because o precedes t at the first
   * differing character.
   */
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080097;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080098;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080099;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08009a;
  public static final int abc_seekbar_thumb_material = 0x7f08009b;
  public static final int abc_seekbar_tick_mark_material = 0x7f08009c;
  public static final int abc_seekbar_track_material = 0x7f08009d;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f08009e;
  public static final int abc_spinner_textfield_background_material = 0x7f08009f;
  /**
   * The star entries take 0xa0 and 0xa1. The black name is first because b precedes h, the first
   * letter where abc_star_black and abc_star_half differ.
   */
  public static final int abc_star_black_48dp = 0x7f0800a0;
  public static final int abc_star_half_black_48dp = 0x7f0800a1;
  public static final int abc_switch_thumb_material = 0x7f0800a2;
  public static final int abc_switch_track_mtrl_alpha = 0x7f0800a3;
  public static final int abc_tab_indicator_material = 0x7f0800a4;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800a5;
  public static final int abc_text_cursor_material = 0x7f0800a6;
  public static final int abc_text_select_handle_left_mtrl = 0x7f0800a7;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f0800a8;
  public static final int abc_text_select_handle_right_mtrl = 0x7f0800a9;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800aa;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f0800ab;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800ac;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800ad;
  public static final int abc_textfield_search_material = 0x7f0800ae;
  public static final int abc_vector_test = 0x7f0800af;
  /**
   * The abc_ run ends just above at 0xaf = 175, giving 0xaf − 0x61 + 1 = 79 ids. This entry takes
   * 0xb0 = 176 because add follows abc at the second character, where d comes after b.
   */
  public static final int add_location_item_bg = 0x7f0800b0;
  public static final int ap_wifi_hand_theme_click = 0x7f0800b1;
  public static final int avd_hide_password = 0x7f0800b2;
  public static final int avd_show_password = 0x7f0800b3;
  /**
   * Start of the bg_ run at 0xb4 = 180, the largest block in the class. It continues to 0x13a =
   * 314, which is 314 − 180 + 1 = 135 ids. Digits and letters inside these names take part only in
   * sorting, as plain characters; for example, bg_f4f0f7_corners_12 sorts after bg_edit_ names
   * because f follows e.
   */
  public static final int bg_a10theme_corners_12 = 0x7f0800b4;
  public static final int bg_awareness_item_price = 0x7f0800b5;
  public static final int bg_awareness_item_price_selected = 0x7f0800b6;
  public static final int bg_black15_corners_8 = 0x7f0800b7;
  public static final int bg_call_green = 0x7f0800b8;
  public static final int bg_call_red = 0x7f0800b9;
  public static final int bg_circle_fill_gray = 0x7f0800ba;
  /**
   * A name that is a prefix of another sorts first. So bg_circle_fill_gray at 0xba comes one place
   * before bg_circle_fill_gray_mic_focus at 0xbb, and the other bg_circle_fill_ names follow from
   * 0xbc.
   */
  public static final int bg_circle_fill_gray_mic_focus = 0x7f0800bb;
  public static final int bg_circle_fill_green = 0x7f0800bc;
  public static final int bg_circle_fill_red = 0x7f0800bd;
  public static final int bg_circle_fill_themecolor = 0x7f0800be;
  public static final int bg_circle_fill_themecolor_10 = 0x7f0800bf;
  public static final int bg_circle_fill_white = 0x7f0800c0;
  public static final int bg_circle_fill_white_stoke_333333 = 0x7f0800c1;
  public static final int bg_circle_fill_white_stoke_themecolor = 0x7f0800c2;
  public static final int bg_circle_fill_yellow = 0x7f0800c3;
  public static final int bg_circle_gray = 0x7f0800c4;
  public static final int bg_circle_stoke_white = 0x7f0800c5;
  public static final int bg_cloud_radius = 0x7f0800c6;
  public static final int bg_cloud_save_bird_1 = 0x7f0800c7;
  public static final int bg_cloud_save_percent = 0x7f0800c8;
  public static final int bg_cloud_service_buy = 0x7f0800c9;
  public static final int bg_common_half_circle_gray_selector = 0x7f0800ca;
  public static final int bg_corners_20_gray = 0x7f0800cb;
  public static final int bg_corners_20_top_gray = 0x7f0800cc;
  public static final int bg_corners_60_gray = 0x7f0800cd;
  public static final int bg_corners_60_red = 0x7f0800ce;
  public static final int bg_corners_60_themecolor = 0x7f0800cf;
  /**
   * Ordering is by character, not by number. After bg_corners_, the tokens 20, 60 and 8 compare on
   * their first digits 2, 6 and 8. The _8_ entries at 0xd0 to 0xd2 therefore follow the _60_
   * entries ending at 0xcf, although 8 is smaller than 60 as a number.
   */
  public static final int bg_corners_8_bottom_gray_gradient = 0x7f0800d0;
  public static final int bg_corners_8_top_stroke_07000000 = 0x7f0800d1;
  public static final int bg_corners_8_top_white = 0x7f0800d2;
  public static final int bg_divider_color_f6f7f9_corner_8 = 0x7f0800d3;
  public static final int bg_divider_corner_8 = 0x7f0800d4;
  public static final int bg_edit_color_theme_circle = 0x7f0800d5;
  public static final int bg_f4f0f7_corners_12 = 0x7f0800d6;
  public static final int bg_fef8eb_corners_12 = 0x7f0800d7;
  public static final int bg_fill_02_white_corners_8 = 0x7f0800d8;
  public static final int bg_fill_33000000_corners_8 = 0x7f0800d9;
  public static final int bg_fill_9f9f9f_corners_8 = 0x7f0800da;
  public static final int bg_fill_b6b6b6_corners_8 = 0x7f0800db;
  public static final int bg_fill_f4f4f4_corners_8 = 0x7f0800dc;
  public static final int bg_fill_f5f6fa_corners_8 = 0x7f0800dd;
  public static final int bg_fill_f5f6fa_corners_whole = 0x7f0800de;
  public static final int bg_fill_f6f7f9_corners_12 = 0x7f0800df;
  public static final int bg_fill_f6f7f9_trigle = 0x7f0800e0;
  public static final int bg_fill_gray_corners_8 = 0x7f0800e1;
  /**
   * Here a100 comes before a10 even though it is longer. Both share a10, then the next characters
   * are 0 (code 0x30) and _ (code 0x5f), and the lower code wins. The three ids are 0xe2, 0xe3 and
   * 0xe4, with a50 last because 5 follows 1.
   */
  public static final int bg_fill_theme_color_a100_corners_whole = 0x7f0800e2;
  public static final int bg_fill_theme_color_a10_corners_whole = 0x7f0800e3;
  public static final int bg_fill_theme_color_a50_corners_whole = 0x7f0800e4;
  public static final int bg_fill_themecolor_corners_8 = 0x7f0800e5;
  public static final int bg_fill_themecolor_corners_whole = 0x7f0800e6;
  public static final int bg_fill_white_a20_corners_whole = 0x7f0800e7;
  public static final int bg_fill_white_corners_8 = 0x7f0800e8;
  public static final int bg_fill_white_corners_whole = 0x7f0800e9;
  public static final int bg_fill_white_shadow_stroke_a20_000000_corners_8 = 0x7f0800ea;
  public static final int bg_fill_white_stroke_333333_corners_whole = 0x7f0800eb;
  public static final int bg_fill_white_stroke_gray_corners_8 = 0x7f0800ec;
  public static final int bg_fill_white_stroke_themecolor_corners_8 = 0x7f0800ed;
  public static final int bg_free_contract_select_free = 0x7f0800ee;
  public static final int bg_full_color_theme = 0x7f0800ef;
  public static final int bg_gen_two_select_vip = 0x7f0800f0;
  public static final int bg_gradient = 0x7f0800f1;
  public static final int bg_gradient_bottom = 0x7f0800f2;
  /**
   * The same character rule orders the tails 11, 12 and 8 as 0xf3 = 243, 0xf4 = 244 and 0xf5 =
   * 245. The _8 name lands last even though it has the smallest number.
   */
  public static final int bg_gray_corners_11 = 0x7f0800f3;
  public static final int bg_gray_corners_12 = 0x7f0800f4;
  public static final int bg_gray_corners_8 = 0x7f0800f5;
  public static final int bg_gray_stroke_devider_corner_8 = 0x7f0800f6;
  public static final int bg_gray_stroke_gray_8 = 0x7f0800f7;
  public static final int bg_grey_radius_32 = 0x7f0800f8;
  public static final int bg_item_add_device = 0x7f0800f9;
  public static final int bg_item_library_bg = 0x7f0800fa;
  public static final int bg_item_library_shadow = 0x7f0800fb;
  public static final int bg_item_library_shadow_2 = 0x7f0800fc;
  public static final int bg_item_price = 0x7f0800fd;
  public static final int bg_item_price_normal = 0x7f0800fe;
  public static final int bg_item_price_payfree = 0x7f0800ff;
  /**
   * Index 0x100 = 256 is the first here to need a third hex digit. The entry field is 16 bits
   * wide, so the value is still written as 0x7f080100 and the top two bytes are unchanged. The
   * entry just above, payfree, holds 0xff = 255.
   */
  public static final int bg_item_price_selected = 0x7f080100;
  public static final int bg_item_price_white_content_normal = 0x7f080101;
  public static final int bg_item_price_white_content_selected = 0x7f080102;
  public static final int bg_item_supportalexa = 0x7f080103;
  public static final int bg_library_payment_banner = 0x7f080104;
  public static final int bg_license = 0x7f080105;
  public static final int bg_light_green_radius_32 = 0x7f080106;
  public static final int bg_network_cable = 0x7f080107;
  public static final int bg_orange_corners_20 = 0x7f080108;
  public static final int bg_orange_corners_6 = 0x7f080109;
  public static final int bg_payment_common_top = 0x7f08010a;
  public static final int bg_payment_payway = 0x7f08010b;
  public static final int bg_peyment_popwindow = 0x7f08010c;
  public static final int bg_radius_32 = 0x7f08010d;
  public static final int bg_radius_4 = 0x7f08010e;
  public static final int bg_radius_8 = 0x7f08010f;
  public static final int bg_radius_left_32 = 0x7f080110;
  public static final int bg_radius_right_32 = 0x7f080111;
  public static final int bg_saved_wifi = 0x7f080112;
  public static final int bg_selctor_theme_circle_gray = 0x7f080113;
  public static final int bg_select_corners_12 = 0x7f080114;
  public static final int bg_selector_r8 = 0x7f080115;
  public static final int bg_shadow_common_top_gray = 0x7f080116;
  public static final int bg_shadow_common_top_gray_light = 0x7f080117;
  public static final int bg_shadow_pop = 0x7f080118;
  public static final int bg_shape_rect_theme_stroke = 0x7f080119;
  public static final int bg_stroke_theme_r100 = 0x7f08011a;
  public static final int bg_theme_r20 = 0x7f08011b;
  public static final int bg_top_radius_shadow = 0x7f08011c;
  public static final int bg_user_banner = 0x7f08011d;
  public static final int bg_user_banner_discount_pay = 0x7f08011e;
  public static final int bg_user_banner_time = 0x7f08011f;
  /**
   * bg_vip, at 0x120 = 288, sits before every bg_vip_ name because it is their prefix. The eleven
   * names below that share bg_vip_ fill 0x121 through 0x12b, with the 4g name first because the
   * digit 4 sorts below any letter.
   */
  public static final int bg_vip = 0x7f080120;
  public static final int bg_vip_4g_service = 0x7f080121;
  public static final int bg_vip_contrack_unselect_free = 0x7f080122;
  public static final int bg_vip_contract = 0x7f080123;
  public static final int bg_vip_contract_select_vip = 0x7f080124;
  public static final int bg_vip_corner_16_banner = 0x7f080125;
  public static final int bg_vip_error_message = 0x7f080126;
  public static final int bg_vip_linear_black = 0x7f080127;
  public static final int bg_vip_mine = 0x7f080128;
  public static final int bg_vip_mine_4g = 0x7f080129;
  public static final int bg_vip_service = 0x7f08012a;
  public static final int bg_vip_user_banner_gap = 0x7f08012b;
  public static final int bg_white_alpha_20_corners_10 = 0x7f08012c;
  public static final int bg_white_corners_11 = 0x7f08012d;
  public static final int bg_white_corners_12 = 0x7f08012e;
  public static final int bg_white_corners_16 = 0x7f08012f;
  public static final int bg_white_corners_24 = 0x7f080130;
  public static final int bg_white_corners_32 = 0x7f080131;
  public static final int bg_white_corners_8 = 0x7f080132;
  public static final int bg_white_solide_white = 0x7f080133;
  public static final int bg_white_stroke_24838383_corners_8 = 0x7f080134;
  public static final int bg_white_stroke_gray_corners_10 = 0x7f080135;
  public static final int bg_white_stroke_gray_corners_8 = 0x7f080136;
  public static final int bg_white_stroke_theme_r8 = 0x7f080137;
  public static final int bg_white_stroke_warning_corners_8 = 0x7f080138;
  public static final int bg_wifi_half_circle_gray_selector = 0x7f080139;
  public static final int bg_yellow_corners_12 = 0x7f08013a;
  /**
   * First name after the bg_ run, at index 0x13b = 315; bi follows bg because i comes after g. The
   * four bnav_ ids below, 0x13c to 0x13f, are adjacent in this listing because no other name sorts
   * between the first and last of them.
   */
  public static final int bind_check_network_0 = 0x7f08013b;
  public static final int bnav_birds = 0x7f08013c;
  public static final int bnav_device = 0x7f08013d;
  public static final int bnav_library = 0x7f08013e;
  public static final int bnav_mine = 0x7f08013f;
  public static final int bottom_round_theme_alpha_5 = 0x7f080140;
  public static final int bottom_round_white = 0x7f080141;
  /**
   * Within btn_checkbox_, checked_mtrl sorts before checked_to_unchecked_mtrl_animation because m
   * precedes t. The unchecked pair follows the checked pair because u follows c. These four ids
   * are 0x142 to 0x145, and the btn_radio_ group continues the count at 0x146.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f080142;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080143;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f080144;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080145;
  public static final int btn_radio_off_mtrl = 0x7f080146;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080147;
  public static final int btn_radio_on_mtrl = 0x7f080148;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080149;
  public static final int camera_statue_point_offline = 0x7f08014a;
  public static final int camera_statue_point_online = 0x7f08014b;
  public static final int camera_statue_point_sleep = 0x7f08014c;
  public static final int card_view_r8 = 0x7f08014d;
  public static final int checkbox_green = 0x7f08014e;
  public static final int checkbox_green_payitem = 0x7f08014f;
  public static final int checkbox_green_white = 0x7f080150;
  /**
   * circle, at 0x151 = 337, is a complete name and also the prefix of circle_fill_green and the
   * names after it. It therefore takes the first index of that group, and circle_fill_green takes
   * 0x152.
   */
  public static final int circle = 0x7f080151;
  public static final int circle_fill_green = 0x7f080152;
  public static final int circle_fill_red = 0x7f080153;
  public static final int circle_fill_transparent_stroke_white = 0x7f080154;
  public static final int circle_fill_white = 0x7f080155;
  public static final int circle_half_black = 0x7f080156;
  public static final int circle_rect_fill_grey_border_white_selector = 0x7f080157;
  public static final int circle_theme = 0x7f080158;
  public static final int close = 0x7f080159;
  public static final int close_half_black_white = 0x7f08015a;
  public static final int color_selected_theme_normal_black = 0x7f08015b;
  public static final int common_full_open_on_phone = 0x7f08015c;
  /**
   * Eighteen consecutive ids, 0x15d to 0x16e, share one long common_ prefix and differ only in
   * their tails. All icon tails come before all text tails, and within each, dark sorts before
   * disabled (a precedes i), with light after both. A tail with extra words such as _focused or
   * _normal_background follows its shorter form.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f08015d;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08015e;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08015f;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080160;
  public static final int common_google_signin_btn_icon_disabled = 0x7f080161;
  public static final int common_google_signin_btn_icon_light = 0x7f080162;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080163;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080164;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080165;
  public static final int common_google_signin_btn_text_dark = 0x7f080166;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080167;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080168;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080169;
  public static final int common_google_signin_btn_text_disabled = 0x7f08016a;
  public static final int common_google_signin_btn_text_light = 0x7f08016b;
  public static final int common_google_signin_btn_text_light_focused = 0x7f08016c;
  public static final int common_google_signin_btn_text_light_normal = 0x7f08016d;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08016e;
  /**
   * Four divider entries with tails 12, 16, 3 and 8 take 0x16f to 0x172 in that order. They sort
   * by first digit 1, 1, 3, 8, then by second digit for the two that start with 1. A reader
   * expecting numeric order would pair the tail 3 with the wrong id.
   */
  public static final int common_horizantal_devider_12 = 0x7f08016f;
  public static final int common_horizantal_devider_16 = 0x7f080170;
  public static final int common_horizantal_devider_3 = 0x7f080171;
  public static final int common_horizantal_devider_8 = 0x7f080172;
  public static final int common_selector_theme_bg = 0x7f080173;
  /**
   * corner takes 0x174 and corner_4_theme takes 0x175, by the prefix rule. The cv_ name after them
   * follows because v comes after o.
   */
  public static final int corner = 0x7f080174;
  public static final int corner_4_theme = 0x7f080175;
  public static final int cv_bg_material = 0x7f080176;
  public static final int dash = 0x7f080177;
  public static final int default_ptr_flip = 0x7f080178;
  public static final int default_ptr_rotate = 0x7f080179;
  public static final int design_fab_background = 0x7f08017a;
  public static final int design_ic_visibility = 0x7f08017b;
  public static final int design_ic_visibility_off = 0x7f08017c;
  public static final int design_password_eye = 0x7f08017d;
  public static final int design_snackbar_background = 0x7f08017e;
  /**
   * The horizontal and vertical names take 0x17f and 0x180 because h precedes v. The signal_level
   * names follow at 0x181 and 0x182, because s follows p at the first letter after device_.
   */
  public static final int device_power_level_horizontal = 0x7f08017f;
  public static final int device_power_level_vertical = 0x7f080180;
  public static final int device_signal_level = 0x7f080181;
  public static final int device_signal_level_black = 0x7f080182;
  /**
   * The dialog_ names run from 0x183 to 0x18b, nine ids. Within them, bg precedes bottom, bottom
   * precedes common, and top comes last, each decided at the first letter where the names differ.
   */
  public static final int dialog_bg_radius_8 = 0x7f080183;
  public static final int dialog_bottom_normal_ripple = 0x7f080184;
  public static final int dialog_bottom_radius = 0x7f080185;
  public static final int dialog_bottom_radius_gray = 0x7f080186;
  public static final int dialog_bottom_radius_ripple = 0x7f080187;
  public static final int dialog_bottom_radius_ripple_12 = 0x7f080188;
  public static final int dialog_common_left = 0x7f080189;
  public static final int dialog_common_right = 0x7f08018a;
  public static final int dialog_top_radius = 0x7f08018b;
  public static final int divider_horizontal = 0x7f08018c;
  public static final int divider_line = 0x7f08018d;
  public static final int drag_shape = 0x7f08018e;
  public static final int edit_cursor_shape = 0x7f08018f;
  /**
   * empty_drawable holds 0x190 = 400. There are 400 − 59 = 341 fields above it, which matches the
   * rule that each field's index is 59 plus the count of fields before it.
   */
  public static final int empty_drawable = 0x7f080190;
  public static final int exchange_vip_bg = 0x7f080191;
  public static final int filter_bg_selector = 0x7f080192;
  public static final int foreround_common_selector = 0x7f080193;
  public static final int gen2_icon = 0x7f080194;
  public static final int giveamark_star = 0x7f080195;
  public static final int googleg_disabled_color_18 = 0x7f080196;
  public static final int googleg_standard_color_18 = 0x7f080197;
  public static final int grey_theme_r8_color_bg_selector = 0x7f080198;
  public static final int height_8dp = 0x7f080199;
  public static final int home_add_device_r25_selector = 0x7f08019a;
  public static final int hot_country_bg = 0x7f08019b;
  /**
   * The ic_ run begins here at 0x19c = 412 and ends with ic_warning at 0x1de = 478, which is 67
   * ids. It starts after hot_country_bg because i follows h.
   */
  public static final int ic_add = 0x7f08019c;
  public static final int ic_add_device = 0x7f08019d;
  public static final int ic_add_with_theme_bg = 0x7f08019e;
  public static final int ic_arrow_back_black_24 = 0x7f08019f;
  public static final int ic_arrow_down_24dp = 0x7f0801a0;
  public static final int ic_available_data = 0x7f0801a1;
  public static final int ic_awareness_one_banner = 0x7f0801a2;
  public static final int ic_back = 0x7f0801a3;
  public static final int ic_bg_banner = 0x7f0801a4;
  public static final int ic_bluetooth_nearby = 0x7f0801a5;
  public static final int ic_call_answer = 0x7f0801a6;
  public static final int ic_call_answer_low = 0x7f0801a7;
  public static final int ic_call_answer_video = 0x7f0801a8;
  public static final int ic_call_answer_video_low = 0x7f0801a9;
  public static final int ic_call_decline = 0x7f0801aa;
  public static final int ic_call_decline_low = 0x7f0801ab;
  public static final int ic_circle_gray = 0x7f0801ac;
  public static final int ic_clear_black_24 = 0x7f0801ad;
  public static final int ic_clock_black_24dp = 0x7f0801ae;
  public static final int ic_close = 0x7f0801af;
  public static final int ic_close_bg_circle_color_white = 0x7f0801b0;
  public static final int ic_edit = 0x7f0801b1;
  public static final int ic_edit_gray = 0x7f0801b2;
  /**
   * The ic_guide_index_1 to _4 names take 0x1b3 to 0x1b6. In this listing, ic_guide_index_n
   * therefore equals 0x7f0801b2 + n for n from 1 to 4. That arithmetic holds only while no other
   * name sorts between them; the fields themselves keep their values in every case.
   */
  public static final int ic_guide_index_1 = 0x7f0801b3;
  public static final int ic_guide_index_2 = 0x7f0801b4;
  public static final int ic_guide_index_3 = 0x7f0801b5;
  public static final int ic_guide_index_4 = 0x7f0801b6;
  public static final int ic_keyboard_black_24dp = 0x7f0801b7;
  public static final int ic_launcher_background = 0x7f0801b8;
  public static final int ic_m3_chip_check = 0x7f0801b9;
  public static final int ic_m3_chip_checked_circle = 0x7f0801ba;
  public static final int ic_m3_chip_close = 0x7f0801bb;
  public static final int ic_mtrl_checked_circle = 0x7f0801bc;
  public static final int ic_mtrl_chip_checked_black = 0x7f0801bd;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0801be;
  public static final int ic_mtrl_chip_close_circle = 0x7f0801bf;
  public static final int ic_normal_card_bg_gray = 0x7f0801c0;
  public static final int ic_normal_card_bg_gray_layer = 0x7f0801c1;
  public static final int ic_open = 0x7f0801c2;
  public static final int ic_password_ap_set_line_line = 0x7f0801c3;
  public static final int ic_payment_payway_normal = 0x7f0801c4;
  public static final int ic_payment_payway_selected = 0x7f0801c5;
  public static final int ic_photo = 0x7f0801c6;
  public static final int ic_rocker_auto = 0x7f0801c7;
  public static final int ic_search_black_24 = 0x7f0801c8;
  public static final int ic_select_card_bg_white = 0x7f0801c9;
  public static final int ic_selected_little_icon = 0x7f0801ca;
  public static final int ic_svg_anim_error = 0x7f0801cb;
  public static final int ic_svg_anim_loading = 0x7f0801cc;
  public static final int ic_svg_anim_ok = 0x7f0801cd;
  public static final int ic_svg_anim_waiting = 0x7f0801ce;
  public static final int ic_svg_error = 0x7f0801cf;
  public static final int ic_svg_loading = 0x7f0801d0;
  public static final int ic_svg_success = 0x7f0801d1;
  public static final int ic_svg_waiting = 0x7f0801d2;
  public static final int ic_svg_wifi_single_full = 0x7f0801d3;
  public static final int ic_svg_wifi_single_min = 0x7f0801d4;
  public static final int ic_svg_wifi_single_none = 0x7f0801d5;
  public static final int ic_svg_wifi_single_normal = 0x7f0801d6;
  public static final int ic_update_svg = 0x7f0801d7;
  public static final int ic_user_banner = 0x7f0801d8;
  public static final int ic_user_banner_end = 0x7f0801d9;
  /**
   * The ic_voice_1 to _4 names take 0x1da to 0x1dd, so here ic_voice_n equals 0x7f0801d9 + n for n
   * from 1 to 4. This relation rests on adjacency in sorted order, just like the guide index ids
   * above.
   */
  public static final int ic_voice_1 = 0x7f0801da;
  public static final int ic_voice_2 = 0x7f0801db;
  public static final int ic_voice_3 = 0x7f0801dc;
  public static final int ic_voice_4 = 0x7f0801dd;
  public static final int ic_warning = 0x7f0801de;
  public static final int indicator_arrow = 0x7f0801df;
  public static final int indicator_bg_bottom = 0x7f0801e0;
  public static final int indicator_bg_top = 0x7f0801e1;
  public static final int live_bottom_bg = 0x7f0801e2;
  public static final int live_error_bg = 0x7f0801e3;
  public static final int live_error_button = 0x7f0801e4;
  public static final int live_progress_bar = 0x7f0801e5;
  public static final int live_ratio_bg = 0x7f0801e6;
  public static final int live_record_time_bg = 0x7f0801e7;
  public static final int live_sleep_bg = 0x7f0801e8;
  public static final int live_top_bg = 0x7f0801e9;
  public static final int lock = 0x7f0801ea;
  /**
   * The m3_ names follow lock because m comes after l. They come before material_ because 3 (code
   * 0x33) is lower than a (code 0x61). The m3_ run fills 0x1eb through 0x1f6, twelve ids.
   */
  public static final int m3_appbar_background = 0x7f0801eb;
  public static final int m3_avd_hide_password = 0x7f0801ec;
  public static final int m3_avd_show_password = 0x7f0801ed;
  public static final int m3_bottom_sheet_drag_handle = 0x7f0801ee;
  public static final int m3_password_eye = 0x7f0801ef;
  public static final int m3_popupmenu_background_overlay = 0x7f0801f0;
  public static final int m3_radiobutton_ripple = 0x7f0801f1;
  public static final int m3_selection_control_ripple = 0x7f0801f2;
  public static final int m3_tabs_background = 0x7f0801f3;
  public static final int m3_tabs_line_indicator = 0x7f0801f4;
  public static final int m3_tabs_rounded_line_indicator = 0x7f0801f5;
  public static final int m3_tabs_transparent_background = 0x7f0801f6;
  public static final int material_cursor_drawable = 0x7f0801f7;
  public static final int material_ic_calendar_black_24dp = 0x7f0801f8;
  public static final int material_ic_clear_black_24dp = 0x7f0801f9;
  public static final int material_ic_edit_black_24dp = 0x7f0801fa;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0801fb;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0801fc;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0801fd;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0801fe;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0801ff;
  /**
   * This entry holds 0x200 = 512, and the one above holds 0x1ff = 511. As with 0x100, crossing a
   * hex digit boundary changes nothing but the low bits, and the type byte stays 0x08.
   */
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080200;
  public static final int message_dialog_btn_bg_red = 0x7f080201;
  public static final int message_dialog_btn_bg_theme = 0x7f080202;
  public static final int message_dialog_btn_cancel = 0x7f080203;
  public static final int message_dialog_btn_delete = 0x7f080204;
  public static final int message_dialog_btn_delete_green = 0x7f080205;
  public static final int mine_edit_text_bg = 0x7f080206;
  public static final int miui_back_drawable = 0x7f080207;
  public static final int miui_thumb_drawable = 0x7f080208;
  /**
   * The mtrl_ run spans 0x209 = 521 to 0x22d = 557, which is 0x22d − 0x209 + 1 = 37 ids. It
   * follows the miui_ names because t comes after i at the second character.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f080209;
  public static final int mtrl_checkbox_button = 0x7f08020a;
  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f08020b;
  public static final int mtrl_checkbox_button_icon = 0x7f08020c;
  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f08020d;
  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f08020e;
  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f08020f;
  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080210;
  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080211;
  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080212;
  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f080213;
  public static final int mtrl_dialog_background = 0x7f080214;
  public static final int mtrl_dropdown_arrow = 0x7f080215;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080216;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080217;
  public static final int mtrl_ic_cancel = 0x7f080218;
  public static final int mtrl_ic_check_mark = 0x7f080219;
  public static final int mtrl_ic_checkbox_checked = 0x7f08021a;
  public static final int mtrl_ic_checkbox_unchecked = 0x7f08021b;
  public static final int mtrl_ic_error = 0x7f08021c;
  public static final int mtrl_ic_indeterminate = 0x7f08021d;
  public static final int mtrl_navigation_bar_item_background = 0x7f08021e;
  public static final int mtrl_popupmenu_background = 0x7f08021f;
  public static final int mtrl_popupmenu_background_overlay = 0x7f080220;
  /**
   * The bare mtrl_switch_thumb name takes 0x221 and is followed by nine longer variants at 0x222
   * to 0x22a. Among these, checked precedes checked_pressed, which precedes checked_unchecked,
   * because p precedes u after the shared checked_.
   */
  public static final int mtrl_switch_thumb = 0x7f080221;
  public static final int mtrl_switch_thumb_checked = 0x7f080222;
  public static final int mtrl_switch_thumb_checked_pressed = 0x7f080223;
  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f080224;
  public static final int mtrl_switch_thumb_pressed = 0x7f080225;
  public static final int mtrl_switch_thumb_pressed_checked = 0x7f080226;
  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f080227;
  public static final int mtrl_switch_thumb_unchecked = 0x7f080228;
  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f080229;
  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f08022a;
  public static final int mtrl_switch_track = 0x7f08022b;
  public static final int mtrl_switch_track_decoration = 0x7f08022c;
  public static final int mtrl_tabs_default_indicator = 0x7f08022d;
  /**
   * navigation_empty_icon, at 0x22e = 558, comes directly after the last mtrl_ entry because the
   * first letter n follows m.
   */
  public static final int navigation_empty_icon = 0x7f08022e;
  public static final int new_day_left_bg = 0x7f08022f;
  public static final int new_day_right_bg = 0x7f080230;
  /**
   * The notification_ run fills 0x231 through 0x23e, fourteen ids. Bare names such as
   * notification_bg precede their longer variants such as notification_bg_low.
   */
  public static final int notification_action_background = 0x7f080231;
  public static final int notification_bg = 0x7f080232;
  public static final int notification_bg_low = 0x7f080233;
  public static final int notification_bg_low_normal = 0x7f080234;
  public static final int notification_bg_low_pressed = 0x7f080235;
  public static final int notification_bg_normal = 0x7f080236;
  public static final int notification_bg_normal_pressed = 0x7f080237;
  public static final int notification_icon = 0x7f080238;
  public static final int notification_icon_background = 0x7f080239;
  public static final int notification_oversize_large_icon_bg = 0x7f08023a;
  public static final int notification_setting_tip_bg = 0x7f08023b;
  public static final int notification_template_icon_bg = 0x7f08023c;
  public static final int notification_template_icon_low_bg = 0x7f08023d;
  public static final int notification_tile_bg = 0x7f08023e;
  /**
   * This name comes after every notification_ name although both start with notif. The sixth
   * characters differ, i in notification and y in notify, and i is lower, so this entry takes
   * 0x23f.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f08023f;
  public static final int password_eye = 0x7f080240;
  public static final int permission_bg = 0x7f080241;
  public static final int permission_bg_horizontal = 0x7f080242;
  public static final int permission_desc_bg = 0x7f080243;
  public static final int placeholder_rect_gray_r12 = 0x7f080244;
  /**
   * The three playback selector names take 0x245, 0x246 and 0x247. car comes first, then people
   * before pet, because o precedes t at their third letter.
   */
  public static final int playback_car_selector = 0x7f080245;
  public static final int playback_people_selector = 0x7f080246;
  public static final int playback_pet_selector = 0x7f080247;
  public static final int playback_seek_progress = 0x7f080248;
  public static final int popup_download_bg = 0x7f080249;
  public static final int preference_list_divider_material = 0x7f08024a;
  public static final int price_vertical_devider = 0x7f08024b;
  public static final int progress_bar_loading = 0x7f08024c;
  public static final int progress_horizontal_big = 0x7f08024d;
  public static final int progress_horizontal_circle = 0x7f08024e;
  public static final int progressbar_app_download = 0x7f08024f;
  public static final int rect_fill_transparent_stroke_white = 0x7f080250;
  public static final int rect_shadow = 0x7f080251;
  public static final int red_stat = 0x7f080252;
  public static final int rocker_auto = 0x7f080253;
  public static final int rocker_auto_selector_full = 0x7f080254;
  public static final int round_stroke_btn = 0x7f080255;
  public static final int sample_footer_loading = 0x7f080256;
  public static final int sample_footer_loading_progress = 0x7f080257;
  public static final int scan_label = 0x7f080258;
  public static final int scan_light = 0x7f080259;
  /**
   * The seekbar_ names fill 0x25a through 0x262, nine ids, and the selector_ names continue from
   * 0x263. seekbar sorts before selector because the third letters are e and l.
   */
  public static final int seekbar_background = 0x7f08025a;
  public static final int seekbar_bloodlight_full = 0x7f08025b;
  public static final int seekbar_bloodlight_normal = 0x7f08025c;
  public static final int seekbar_bloodlight_thumb_full_bg = 0x7f08025d;
  public static final int seekbar_bloodlight_thumb_normal = 0x7f08025e;
  public static final int seekbar_bloodlight_thumb_normal_bg = 0x7f08025f;
  public static final int seekbar_horizontal = 0x7f080260;
  public static final int seekbar_secondaryprogress = 0x7f080261;
  public static final int seekbar_thumb = 0x7f080262;
  public static final int selector_enable_theme_color = 0x7f080263;
  public static final int selector_gray_theme_r8 = 0x7f080264;
  public static final int selector_gray_theme_r8_bind = 0x7f080265;
  public static final int selector_grey_theme = 0x7f080266;
  public static final int selector_white_r8_selector = 0x7f080267;
  public static final int setup_step_bg = 0x7f080268;
  public static final int setup_wifi_speed = 0x7f080269;
  public static final int splash_bg = 0x7f08026a;
  public static final int splash_bg_total = 0x7f08026b;
  public static final int sub_flag_bg = 0x7f08026c;
  public static final int switch_btn = 0x7f08026d;
  public static final int tab_indictor_bg = 0x7f08026e;
  public static final int test_level_drawable = 0x7f08026f;
  public static final int text_bg_grey = 0x7f080270;
  public static final int text_btn_board_grey = 0x7f080271;
  public static final int text_btn_theme_color_select_press_r8_selector = 0x7f080272;
  public static final int text_theme_underline_bg_transparent = 0x7f080273;
  public static final int text_theme_underline_bg_white = 0x7f080274;
  /**
   * theme2_splash_bg, at 0x275 = 629, comes before the theme_2_ names at 0x276 to 0x27c. After the
   * shared theme, the characters 2 (code 0x32) and _ (code 0x5f) are compared, and 2 is lower.
   */
  public static final int theme2_splash_bg = 0x7f080275;
  public static final int theme_2_bg_white_corner = 0x7f080276;
  public static final int theme_2_bg_white_corner_circle = 0x7f080277;
  public static final int theme_2_main_home = 0x7f080278;
  public static final int theme_2_main_library = 0x7f080279;
  public static final int theme_2_main_mine = 0x7f08027a;
  public static final int theme_2_settings_header = 0x7f08027b;
  public static final int theme_2_wifi_signal_level = 0x7f08027c;
  public static final int theme_border_btn_bg = 0x7f08027d;
  public static final int theme_round_radius_bg = 0x7f08027e;
  public static final int tic_ic_check_small_full = 0x7f08027f;
  public static final int tier_contrast_bg_header_bg = 0x7f080280;
  public static final int toast_bg = 0x7f080281;
  public static final int toast_bg_theme = 0x7f080282;
  public static final int tooltip_frame_dark = 0x7f080283;
  public static final int tooltip_frame_light = 0x7f080284;
  public static final int unlock = 0x7f080285;
  public static final int vertical_devider_12 = 0x7f080286;
  /**
   * The video_ run spans 0x287 = 647 to 0x2a6 = 678, which is 32 ids. Its play and pause names
   * order bare forms ahead of the _normal and _pressed variants, by the same prefix rule.
   */
  public static final int video_back = 0x7f080287;
  public static final int video_backward_icon = 0x7f080288;
  public static final int video_brightness_6_white_36dp = 0x7f080289;
  public static final int video_click_error_selector = 0x7f08028a;
  public static final int video_click_pause_selector = 0x7f08028b;
  public static final int video_click_play_selector = 0x7f08028c;
  public static final int video_dialog_progress = 0x7f08028d;
  public static final int video_dialog_progress_bg = 0x7f08028e;
  public static final int video_enlarge = 0x7f08028f;
  public static final int video_error_bg = 0x7f080290;
  public static final int video_error_normal = 0x7f080291;
  public static final int video_error_pressed = 0x7f080292;
  public static final int video_error_step_bg = 0x7f080293;
  public static final int video_forward_icon = 0x7f080294;
  public static final int video_jump_btn_bg = 0x7f080295;
  public static final int video_loading = 0x7f080296;
  public static final int video_loading_bg = 0x7f080297;
  public static final int video_pause_normal = 0x7f080298;
  public static final int video_pause_pressed = 0x7f080299;
  public static final int video_play_normal = 0x7f08029a;
  public static final int video_play_pressed = 0x7f08029b;
  public static final int video_progress = 0x7f08029c;
  public static final int video_seek_progress = 0x7f08029d;
  public static final int video_seek_thumb = 0x7f08029e;
  public static final int video_seek_thumb_normal = 0x7f08029f;
  public static final int video_seek_thumb_pressed = 0x7f0802a0;
  public static final int video_shadow_bg = 0x7f0802a1;
  public static final int video_shrink = 0x7f0802a2;
  public static final int video_small_close = 0x7f0802a3;
  public static final int video_title_bg = 0x7f0802a4;
  public static final int video_volume_icon = 0x7f0802a5;
  public static final int video_volume_progress_bg = 0x7f0802a6;
  public static final int voice_icon_anim = 0x7f0802a7;
  public static final int white_bg_radius_12 = 0x7f0802a8;
  public static final int white_grey_rect_selector = 0x7f0802a9;
  public static final int white_round_bg_alpha_80 = 0x7f0802aa;
  /**
   * wifi_signal_level holds 0x2ab = 683, while theme_2_wifi_signal_level above holds 0x27c. Every
   * value in the class rises by one from the last, so no two fields share an id, even where one
   * name contains another.
   */
  public static final int wifi_signal_level = 0x7f0802ab;
  /**
   * The z names are ordered zch_, then zg_, zone_, zs_ and zui_, following the second letters c,
   * g, o, s and u. The zch_ pair takes 0x2ac and 0x2ad.
   */
  public static final int zch_ic_trigger_message_avatar_16 = 0x7f0802ac;
  public static final int zch_trigger_message_avatar = 0x7f0802ad;
  public static final int zg_toolbar_shadow = 0x7f0802ae;
  public static final int zone_item_bg = 0x7f0802af;
  /**
   * The zs_ run spans 0x2b0 to 0x2d5, which is 0x2d5 − 0x2b0 + 1 = 38 ids. Within it, the help_
   * names precede the request_ names, and the toolbar_ and vote_ names come after, by their first
   * letters.
   */
  public static final int zs_contact_leave_message = 0x7f0802b0;
  public static final int zs_create_ticket_fab = 0x7f0802b1;
  public static final int zs_help_conversations_icon_dark = 0x7f0802b2;
  public static final int zs_help_conversations_icon_light = 0x7f0802b3;
  public static final int zs_help_ic_expand_more = 0x7f0802b4;
  public static final int zs_help_ic_expand_more_black_24dp = 0x7f0802b5;
  public static final int zs_help_ic_list_dark = 0x7f0802b6;
  public static final int zs_help_ic_list_light = 0x7f0802b7;
  public static final int zs_help_separator = 0x7f0802b8;
  public static final int zs_ic_thumb_down = 0x7f0802b9;
  public static final int zs_ic_thumb_up = 0x7f0802ba;
  public static final int zs_request_attachment_actionview_badge = 0x7f0802bb;
  public static final int zs_request_attachment_carousel_button = 0x7f0802bc;
  public static final int zs_request_attachments_indicator_counter_background = 0x7f0802bd;
  public static final int zs_request_bubble_agent = 0x7f0802be;
  public static final int zs_request_bubble_user = 0x7f0802bf;
  public static final int zs_request_carousel_remove_button = 0x7f0802c0;
  public static final int zs_request_conversations_disabled_menu_ic_add_attachments = 0x7f0802c1;
  public static final int zs_request_conversations_disabled_menu_ic_send = 0x7f0802c2;
  public static final int zs_request_dropshadow = 0x7f0802c3;
  public static final int zs_request_ic_attach_file = 0x7f0802c4;
  public static final int zs_request_ic_delete = 0x7f0802c5;
  public static final int zs_request_ic_retry = 0x7f0802c6;
  public static final int zs_request_ic_send = 0x7f0802c7;
  public static final int zs_request_icon_back = 0x7f0802c8;
  public static final int zs_request_input_shadow = 0x7f0802c9;
  public static final int zs_request_list_account_icon = 0x7f0802ca;
  public static final int zs_request_list_empty_icon = 0x7f0802cb;
  public static final int zs_request_list_gray_circle = 0x7f0802cc;
  public static final int zs_request_toolbar_progress_bar = 0x7f0802cd;
  public static final int zs_request_toolbar_shadow = 0x7f0802ce;
  public static final int zs_toolbar_search_icon = 0x7f0802cf;
  public static final int zs_toolbar_search_icon_disabled = 0x7f0802d0;
  public static final int zs_toolbar_search_selector = 0x7f0802d1;
  public static final int zs_vote_button_disabled_shadow = 0x7f0802d2;
  public static final int zs_vote_button_enabled_shadow = 0x7f0802d3;
  public static final int zs_vote_button_shadow_selector = 0x7f0802d4;
  public static final int zs_zendesk_product_logo = 0x7f0802d5;
  /**
   * The zui_ run spans 0x2d6 = 726 to 0x2f4 = 756, 31 ids. Its avatar and avd names come first,
   * then the background names, because after av the letters a and d compare.
   */
  public static final int zui_avatar_bot_default = 0x7f0802d6;
  public static final int zui_avd_typing_indicator = 0x7f0802d7;
  public static final int zui_background_agent_cell = 0x7f0802d8;
  public static final int zui_background_attachments_indicator_counter = 0x7f0802d9;
  public static final int zui_background_cell_errored = 0x7f0802da;
  public static final int zui_background_cell_file = 0x7f0802db;
  public static final int zui_background_cell_options_content = 0x7f0802dc;
  public static final int zui_background_cell_options_footer = 0x7f0802dd;
  public static final int zui_background_composer_disabled = 0x7f0802de;
  public static final int zui_background_composer_inactive = 0x7f0802df;
  public static final int zui_background_composer_pressed = 0x7f0802e0;
  public static final int zui_background_composer_selected = 0x7f0802e1;
  public static final int zui_background_end_user_cell = 0x7f0802e2;
  public static final int zui_background_progressbar = 0x7f0802e3;
  public static final int zui_background_response_option = 0x7f0802e4;
  public static final int zui_background_response_option_selected = 0x7f0802e5;
  public static final int zui_background_supplementary_label = 0x7f0802e6;
  public static final int zui_background_typing_indicator_dot = 0x7f0802e7;
  public static final int zui_cell_option_background = 0x7f0802e8;
  public static final int zui_composer = 0x7f0802e9;
  public static final int zui_ic_article = 0x7f0802ea;
  public static final int zui_ic_attach_file = 0x7f0802eb;
  public static final int zui_ic_back = 0x7f0802ec;
  public static final int zui_ic_default_avatar_16 = 0x7f0802ed;
  public static final int zui_ic_insert_drive_file = 0x7f0802ee;
  public static final int zui_ic_send = 0x7f0802ef;
  public static final int zui_ic_status_fail = 0x7f0802f0;
  public static final int zui_ic_status_pending = 0x7f0802f1;
  public static final int zui_ic_status_sent = 0x7f0802f2;
  public static final int zui_shadow_toolbar = 0x7f0802f3;
  public static final int zui_view_stacked_response_options_divider = 0x7f0802f4;
  /**
   * zuia_ names follow every zui_ name because, after the shared zui, the character _ (code 0x5f)
   * is lower than a (code 0x61). These last three names take 0x2f5 to 0x2f7.
   */
  public static final int zuia_ic_camera = 0x7f0802f5;
  public static final int zuia_ic_document = 0x7f0802f6;
  /**
   * Last and highest id, 0x2f7 = 759. From 59 to 759 inclusive there are 759 − 59 + 1 = 701
   * indices, matching the 701 fields; with each value one above the last, no index is skipped or
   * used twice.
   */
  public static final int zuia_ic_gallery = 0x7f0802f7;

  /**
   * Private and empty: with no accessible constructor, no other class can create an instance with
   * new or extend this type. Nothing needs an instance, because every member is static.
   */
  private R$drawable() {
  }
}
