/*
 * Holds the integer ids for this package's mipmap resources as static fields, so code can name an
 * image by identifier instead of by raw number. Most fields are compile-time constants, which
 * javac copies into the bytecode of every class that reads them, so a caller built against one set
 * of values keeps those values until it is rebuilt. Six fields (alexa_error, alexa_logo,
 * alexa_success, google_logo, ic_arrow_black, ic_launcher) are blank finals filled in by the
 * static initializer near the end. Those six are read from this class at run time, which also
 * triggers its one-time static initialization. The class cannot be instantiated and has no
 * behaviour beyond these values.
 */
package com.example.addxavlinkage;

import androidx.annotation.DrawableRes;

/**
 * Java source refers to this top-level class by the full name R$mipmap, since $ is a legal
 * identifier character; being final with only a private constructor, it can be neither subclassed
 * nor instantiated.
 */
public final class R$mipmap {
  @DrawableRes
  public static final int add_az = 2131755008;

  /**
   * add_device_bg is 2131755010 while add_az just above is 2131755008, so neighbouring fields do
   * not always differ by one; computing one id from another by adding an offset is not backed by
   * this listing.
   */
  @DrawableRes
  public static final int add_device_bg = 2131755010;

  /**
   * From add_device_device (2131755011) to add_device_shared_by_other (2131755019) each value is
   * one above the field before it, a run of nine ids.
   */
  @DrawableRes
  public static final int add_device_device = 2131755011;

  @DrawableRes
  public static final int add_device_double_click = 2131755012;

  @DrawableRes
  public static final int add_device_friend = 2131755013;

  @DrawableRes
  public static final int add_device_join = 2131755014;

  @DrawableRes
  public static final int add_device_long_press = 2131755015;

  @DrawableRes
  public static final int add_device_new = 2131755016;

  @DrawableRes
  public static final int add_device_no_bg = 2131755017;

  @DrawableRes
  public static final int add_device_result_progress_bg = 2131755018;

  @DrawableRes
  public static final int add_device_shared_by_other = 2131755019;

  /**
   * The ai_ fields continue the sequence directly, ai_analysis_example at 2131755020 following
   * add_device_shared_by_other at 2131755019.
   */
  @DrawableRes
  public static final int ai_analysis_example = 2131755020;

  @DrawableRes
  public static final int ai_birds = 2131755021;

  @DrawableRes
  public static final int ai_car = 2131755022;

  @DrawableRes
  public static final int ai_demo_set_zone = 2131755023;

  @DrawableRes
  public static final int ai_demo_zone_set_complete = 2131755024;

  @DrawableRes
  public static final int ai_dog = 2131755025;

  @DrawableRes
  public static final int ai_other = 2131755026;

  @DrawableRes
  public static final int ai_package = 2131755027;

  @DrawableRes
  public static final int ai_people = 2131755028;

  /**
   * aiassistant_setting, at 2131755029, is the last inline value before the three blank finals
   * whose values arrive from the static block.
   */
  @DrawableRes
  public static final int aiassistant_setting = 2131755029;

  /**
   * Declared without an initializer, so it is not a compile-time constant; Java requires it to be
   * assigned exactly once in the static initializer, which sets it to 2131755030. Because it is
   * not a constant expression it cannot be used as a case label in a switch or as an annotation
   * argument, and reading it causes this class to initialize first.
   */
  @DrawableRes
  public static final int alexa_error;

  /**
   * Same blank-final pattern as alexa_error; its value, 2131755031, is assigned in the static
   * block and slots between alexa_error and alexa_success.
   */
  @DrawableRes
  public static final int alexa_logo;

  /**
   * Also a blank final; the static block gives it 2131755032, which is exactly one below
   * ap_alive_sdcard_icon, so the statically assigned values belong to the same numeric sequence as
   * the inline ones.
   */
  @DrawableRes
  public static final int alexa_success;

  /**
   * ap_alive_sdcard_icon, at 2131755033, confirms the fit: aiassistant_setting 2131755029, then
   * the three static-block values 2131755030 to 2131755032, then this field.
   */
  @DrawableRes
  public static final int ap_alive_sdcard_icon = 2131755033;

  @DrawableRes
  public static final int app_share_request_dialog_header = 2131755034;

  @DrawableRes
  public static final int app_update_header = 2131755035;

  /**
   * The arrow_ group runs from arrow_below_grey at 2131755036 to arrow_white_up at 2131755045,
   * each one above the last, ten fields in all.
   */
  @DrawableRes
  public static final int arrow_below_grey = 2131755036;

  @DrawableRes
  public static final int arrow_right_blue = 2131755037;

  @DrawableRes
  public static final int arrow_right_grey = 2131755038;

  @DrawableRes
  public static final int arrow_right_grey_small = 2131755039;

  @DrawableRes
  public static final int arrow_right_no_padding = 2131755040;

  @DrawableRes
  public static final int arrow_right_theme = 2131755041;

  @DrawableRes
  public static final int arrow_to_right = 2131755042;

  @DrawableRes
  public static final int arrow_top_grey = 2131755043;

  @DrawableRes
  public static final int arrow_white_down = 2131755044;

  @DrawableRes
  public static final int arrow_white_up = 2131755045;

  /**
   * auto_tips_bg, auto_tips_wifi_strong and auto_tips_wifi_weak take 2131755046 to 2131755048 in
   * name order.
   */
  @DrawableRes
  public static final int auto_tips_bg = 2131755046;

  @DrawableRes
  public static final int auto_tips_wifi_strong = 2131755047;

  @DrawableRes
  public static final int auto_tips_wifi_weak = 2131755048;

  /**
   * The awareness_ fields take 2131755049 through 2131755053; their order here follows the
   * characters of the names, so activity_zone comes before cloud_storage.
   */
  @DrawableRes
  public static final int awareness_activity_zone_img = 2131755049;

  @DrawableRes
  public static final int awareness_cloud_storage_img = 2131755050;

  @DrawableRes
  public static final int awareness_feature_bird_img = 2131755051;

  @DrawableRes
  public static final int awareness_smart_push_img = 2131755052;

  @DrawableRes
  public static final int awareness_video_length_img = 2131755053;

  @DrawableRes
  public static final int az_refresh = 2131755054;

  @DrawableRes
  public static final int back_popwindow = 2131755055;

  /**
   * bg_app_transfer through bg_location hold 2131755056 to 2131755061; bg_cry_2 and bg_cry_3 sit
   * one apart at 2131755059 and 2131755060.
   */
  @DrawableRes
  public static final int bg_app_transfer = 2131755056;

  @DrawableRes
  public static final int bg_cloud_vip = 2131755057;

  @DrawableRes
  public static final int bg_cloud_vip_shadow = 2131755058;

  @DrawableRes
  public static final int bg_cry_2 = 2131755059;

  @DrawableRes
  public static final int bg_cry_3 = 2131755060;

  @DrawableRes
  public static final int bg_location = 2131755061;

  /**
   * The double underscore in bind__devices_connect_bg is part of the identifier as declared;
   * callers must spell it the same way, because a single underscore names no field in this class.
   */
  @DrawableRes
  public static final int bind__devices_connect_bg = 2131755062;

  @DrawableRes
  public static final int bind_page_3_bottom = 2131755063;

  @DrawableRes
  public static final int bind_page_3_top = 2131755064;

  /**
   * bird_new is 2131755066, while bind_page_3_top just above is 2131755064, so the value jumps by
   * two at this point.
   */
  @DrawableRes
  public static final int bird_new = 2131755066;

  @DrawableRes
  public static final int bird_time = 2131755067;

  @DrawableRes
  public static final int bird_visit = 2131755068;

  /**
   * bloodlight_off, bloodlight_on and bloodlight_setting take 2131755069 to 2131755071; the next
   * field, bnav_birds, is 2131755073, another jump of two.
   */
  @DrawableRes
  public static final int bloodlight_off = 2131755069;

  @DrawableRes
  public static final int bloodlight_on = 2131755070;

  @DrawableRes
  public static final int bloodlight_setting = 2131755071;

  /**
   * The bnav_ fields alternate a plain and a _selected name for each item, from bnav_birds at
   * 2131755073 to bnav_mine_selected at 2131755080, each pair holding two adjacent values.
   */
  @DrawableRes
  public static final int bnav_birds = 2131755073;

  @DrawableRes
  public static final int bnav_birds_selected = 2131755074;

  @DrawableRes
  public static final int bnav_device = 2131755075;

  @DrawableRes
  public static final int bnav_device_selected = 2131755076;

  @DrawableRes
  public static final int bnav_library = 2131755077;

  @DrawableRes
  public static final int bnav_library_selected = 2131755078;

  @DrawableRes
  public static final int bnav_mine = 2131755079;

  @DrawableRes
  public static final int bnav_mine_selected = 2131755080;

  /**
   * camera_g0, camera_g0_53 and camera_g0_big are 2131755081 to 2131755083; their order follows
   * comparison of the name characters, with the digits in _53 placed before the letters in _big.
   */
  @DrawableRes
  public static final int camera_g0 = 2131755081;

  @DrawableRes
  public static final int camera_g0_53 = 2131755082;

  @DrawableRes
  public static final int camera_g0_big = 2131755083;

  /**
   * car_mark_no_find_camera is 2131755085, two above camera_g0_big at 2131755083. The car_mark_
   * names, with an underscore, come before carmark_ ones, which have none, and both forms are
   * separate identifiers.
   */
  @DrawableRes
  public static final int car_mark_no_find_camera = 2131755085;

  @DrawableRes
  public static final int car_mark_nosuport = 2131755086;

  /**
   * The carmark_ fields run from carmark_close at 2131755087 to carmark_selected at 2131755091 in
   * name order.
   */
  @DrawableRes
  public static final int carmark_close = 2131755087;

  @DrawableRes
  public static final int carmark_delete = 2131755088;

  @DrawableRes
  public static final int carmark_merge = 2131755089;

  @DrawableRes
  public static final int carmark_no_data = 2131755090;

  @DrawableRes
  public static final int carmark_selected = 2131755091;

  /**
   * check_dui_gou, check_dui_gou_filled and check_dui_gou_white are 2131755092 to 2131755094; the
   * shorter name sorts first because it is a prefix of the other two.
   */
  @DrawableRes
  public static final int check_dui_gou = 2131755092;

  @DrawableRes
  public static final int check_dui_gou_filled = 2131755093;

  @DrawableRes
  public static final int check_dui_gou_white = 2131755094;

  /**
   * check_net_0 to check_net_3 are consecutive here, 2131755095 to 2131755098, but since this
   * class also shows jumps between neighbours, deriving one of these from another by adding the
   * suffix digit relies on a layout the class does not guarantee.
   */
  @DrawableRes
  public static final int check_net_0 = 2131755095;

  @DrawableRes
  public static final int check_net_1 = 2131755096;

  @DrawableRes
  public static final int check_net_2 = 2131755097;

  @DrawableRes
  public static final int check_net_3 = 2131755098;

  /**
   * checkbox_item_checked (2131755099) and checkbox_item_unchecked (2131755100) follow check_net_3
   * directly; the carry from 2131755099 to 2131755100 is ordinary decimal arithmetic with no
   * special meaning.
   */
  @DrawableRes
  public static final int checkbox_item_checked = 2131755099;

  @DrawableRes
  public static final int checkbox_item_unchecked = 2131755100;

  /**
   * close, close_333, close_round and close_white take 2131755101 to 2131755104; the bare name
   * sorts before its longer forms.
   */
  @DrawableRes
  public static final int close = 2131755101;

  @DrawableRes
  public static final int close_333 = 2131755102;

  @DrawableRes
  public static final int close_round = 2131755103;

  @DrawableRes
  public static final int close_white = 2131755104;

  @DrawableRes
  public static final int cloud_serice_line = 2131755105;

  /**
   * The common_ error fields hold 2131755106 to 2131755109; common_network_error follows the
   * common_error_ names because the comparison of error_ and network_ is decided at their first
   * letter.
   */
  @DrawableRes
  public static final int common_error_load = 2131755106;

  @DrawableRes
  public static final int common_error_no_data = 2131755107;

  @DrawableRes
  public static final int common_error_nonetwork = 2131755108;

  @DrawableRes
  public static final int common_network_error = 2131755109;

  /**
   * compelete_delete is spelled as declared, so callers must use that spelling; its value
   * 2131755110 places it immediately before complete_cancel at 2131755111.
   */
  @DrawableRes
  public static final int compelete_delete = 2131755110;

  @DrawableRes
  public static final int complete_cancel = 2131755111;

  @DrawableRes
  public static final int complete_ok = 2131755112;

  @DrawableRes
  public static final int delete_black = 2131755113;

  @DrawableRes
  public static final int delete_white = 2131755114;

  /**
   * device_statue_active and device_statue_offline are 2131755115 and 2131755116; dialog_close,
   * next, is 2131755118, a jump of two.
   */
  @DrawableRes
  public static final int device_statue_active = 2131755115;

  @DrawableRes
  public static final int device_statue_offline = 2131755116;

  @DrawableRes
  public static final int dialog_close = 2131755118;

  /**
   * doorbell_accept is 2131755120, two above dialog_close; the doorbell_ group then runs one by
   * one to doorbell_voice_open at 2131755125.
   */
  @DrawableRes
  public static final int doorbell_accept = 2131755120;

  @DrawableRes
  public static final int doorbell_communication_close = 2131755121;

  @DrawableRes
  public static final int doorbell_communication_open = 2131755122;

  @DrawableRes
  public static final int doorbell_shutdown = 2131755123;

  @DrawableRes
  public static final int doorbell_voice_close = 2131755124;

  @DrawableRes
  public static final int doorbell_voice_open = 2131755125;

  @DrawableRes
  public static final int edit_az = 2131755126;

  @DrawableRes
  public static final int edit_delete = 2131755127;

  @DrawableRes
  public static final int edit_text_clear = 2131755128;

  /**
   * The error_ fields, from error_device_bind_timeout at 2131755129 to error_record_list_exception
   * at 2131755136, form a run of eight consecutive values.
   */
  @DrawableRes
  public static final int error_device_bind_timeout = 2131755129;

  @DrawableRes
  public static final int error_device_list_empty = 2131755130;

  @DrawableRes
  public static final int error_failed_get_info = 2131755131;

  @DrawableRes
  public static final int error_net = 2131755132;

  @DrawableRes
  public static final int error_network_unavailable = 2131755133;

  @DrawableRes
  public static final int error_qr_code = 2131755134;

  @DrawableRes
  public static final int error_record_list_empty = 2131755135;

  @DrawableRes
  public static final int error_record_list_exception = 2131755136;

  @DrawableRes
  public static final int explore = 2131755137;

  @DrawableRes
  public static final int eye_close = 2131755138;

  @DrawableRes
  public static final int eye_open = 2131755139;

  /**
   * feed_back_add (2131755140) sorts before feedback (2131755141) because the underscore after
   * feed is compared with the letter b, and the underscore sorts first.
   */
  @DrawableRes
  public static final int feed_back_add = 2131755140;

  @DrawableRes
  public static final int feedback = 2131755141;

  @DrawableRes
  public static final int feedback_add_pic = 2131755142;

  @DrawableRes
  public static final int feedback_default_user = 2131755143;

  @DrawableRes
  public static final int feedback_remove_pic = 2131755144;

  @DrawableRes
  public static final int find_location = 2131755145;

  /**
   * firewate_update_popup_icon is spelled as declared; at 2131755146 it is the field just before
   * the flag_ run begins.
   */
  @DrawableRes
  public static final int firewate_update_popup_icon = 2131755146;

  /**
   * The flag_ fields run from flag_ac at 2131755147 to flag_zw at 2131755402, each exactly one
   * above the field before it, so the run holds 256 consecutive values; 2131755402 minus
   * 2131755147 is 255, plus one for the first field.
   */
  @DrawableRes
  public static final int flag_ac = 2131755147;

  @DrawableRes
  public static final int flag_ad = 2131755148;

  @DrawableRes
  public static final int flag_ae = 2131755149;

  @DrawableRes
  public static final int flag_af = 2131755150;

  @DrawableRes
  public static final int flag_ag = 2131755151;

  @DrawableRes
  public static final int flag_ai = 2131755152;

  @DrawableRes
  public static final int flag_al = 2131755153;

  @DrawableRes
  public static final int flag_am = 2131755154;

  @DrawableRes
  public static final int flag_ao = 2131755155;

  @DrawableRes
  public static final int flag_aq = 2131755156;

  @DrawableRes
  public static final int flag_ar = 2131755157;

  @DrawableRes
  public static final int flag_as = 2131755158;

  @DrawableRes
  public static final int flag_at = 2131755159;

  @DrawableRes
  public static final int flag_au = 2131755160;

  @DrawableRes
  public static final int flag_aw = 2131755161;

  @DrawableRes
  public static final int flag_ax = 2131755162;

  @DrawableRes
  public static final int flag_az = 2131755163;

  @DrawableRes
  public static final int flag_ba = 2131755164;

  @DrawableRes
  public static final int flag_bb = 2131755165;

  @DrawableRes
  public static final int flag_bd = 2131755166;

  @DrawableRes
  public static final int flag_be = 2131755167;

  @DrawableRes
  public static final int flag_bf = 2131755168;

  @DrawableRes
  public static final int flag_bg = 2131755169;

  @DrawableRes
  public static final int flag_bh = 2131755170;

  @DrawableRes
  public static final int flag_bi = 2131755171;

  @DrawableRes
  public static final int flag_bj = 2131755172;

  @DrawableRes
  public static final int flag_bl = 2131755173;

  @DrawableRes
  public static final int flag_bm = 2131755174;

  @DrawableRes
  public static final int flag_bn = 2131755175;

  @DrawableRes
  public static final int flag_bo = 2131755176;

  @DrawableRes
  public static final int flag_bq = 2131755177;

  @DrawableRes
  public static final int flag_br = 2131755178;

  @DrawableRes
  public static final int flag_bs = 2131755179;

  @DrawableRes
  public static final int flag_bt = 2131755180;

  @DrawableRes
  public static final int flag_bw = 2131755181;

  @DrawableRes
  public static final int flag_by = 2131755182;

  @DrawableRes
  public static final int flag_bz = 2131755183;

  @DrawableRes
  public static final int flag_ca = 2131755184;

  @DrawableRes
  public static final int flag_cc = 2131755185;

  @DrawableRes
  public static final int flag_cd = 2131755186;

  @DrawableRes
  public static final int flag_cf = 2131755187;

  @DrawableRes
  public static final int flag_cg = 2131755188;

  @DrawableRes
  public static final int flag_ch = 2131755189;

  @DrawableRes
  public static final int flag_ci = 2131755190;

  @DrawableRes
  public static final int flag_ck = 2131755191;

  @DrawableRes
  public static final int flag_cl = 2131755192;

  @DrawableRes
  public static final int flag_cm = 2131755193;

  @DrawableRes
  public static final int flag_cn = 2131755194;

  @DrawableRes
  public static final int flag_co = 2131755195;

  @DrawableRes
  public static final int flag_cr = 2131755196;

  @DrawableRes
  public static final int flag_cu = 2131755197;

  @DrawableRes
  public static final int flag_cv = 2131755198;

  @DrawableRes
  public static final int flag_cw = 2131755199;

  @DrawableRes
  public static final int flag_cx = 2131755200;

  @DrawableRes
  public static final int flag_cy = 2131755201;

  @DrawableRes
  public static final int flag_cz = 2131755202;

  @DrawableRes
  public static final int flag_de = 2131755203;

  @DrawableRes
  public static final int flag_dg = 2131755204;

  @DrawableRes
  public static final int flag_dj = 2131755205;

  @DrawableRes
  public static final int flag_dk = 2131755206;

  @DrawableRes
  public static final int flag_dm = 2131755207;

  @DrawableRes
  public static final int flag_do = 2131755208;

  @DrawableRes
  public static final int flag_dz = 2131755209;

  @DrawableRes
  public static final int flag_ea = 2131755210;

  @DrawableRes
  public static final int flag_ec = 2131755211;

  @DrawableRes
  public static final int flag_ee = 2131755212;

  @DrawableRes
  public static final int flag_eg = 2131755213;

  @DrawableRes
  public static final int flag_eh = 2131755214;

  @DrawableRes
  public static final int flag_er = 2131755215;

  @DrawableRes
  public static final int flag_es = 2131755216;

  @DrawableRes
  public static final int flag_et = 2131755217;

  @DrawableRes
  public static final int flag_ez = 2131755218;

  @DrawableRes
  public static final int flag_fi = 2131755219;

  @DrawableRes
  public static final int flag_fj = 2131755220;

  @DrawableRes
  public static final int flag_fk = 2131755221;

  @DrawableRes
  public static final int flag_fm = 2131755222;

  @DrawableRes
  public static final int flag_fo = 2131755223;

  @DrawableRes
  public static final int flag_fr = 2131755224;

  @DrawableRes
  public static final int flag_ga = 2131755225;

  @DrawableRes
  public static final int flag_gb = 2131755226;

  @DrawableRes
  public static final int flag_gd = 2131755227;

  @DrawableRes
  public static final int flag_ge = 2131755228;

  @DrawableRes
  public static final int flag_gf = 2131755229;

  @DrawableRes
  public static final int flag_gg = 2131755230;

  @DrawableRes
  public static final int flag_gh = 2131755231;

  @DrawableRes
  public static final int flag_gi = 2131755232;

  @DrawableRes
  public static final int flag_gl = 2131755233;

  @DrawableRes
  public static final int flag_gm = 2131755234;

  @DrawableRes
  public static final int flag_gn = 2131755235;

  @DrawableRes
  public static final int flag_gp = 2131755236;

  @DrawableRes
  public static final int flag_gq = 2131755237;

  @DrawableRes
  public static final int flag_gr = 2131755238;

  @DrawableRes
  public static final int flag_gs = 2131755239;

  @DrawableRes
  public static final int flag_gt = 2131755240;

  @DrawableRes
  public static final int flag_gu = 2131755241;

  @DrawableRes
  public static final int flag_gw = 2131755242;

  @DrawableRes
  public static final int flag_gy = 2131755243;

  @DrawableRes
  public static final int flag_hk = 2131755244;

  @DrawableRes
  public static final int flag_hn = 2131755245;

  @DrawableRes
  public static final int flag_hr = 2131755246;

  @DrawableRes
  public static final int flag_ht = 2131755247;

  @DrawableRes
  public static final int flag_hu = 2131755248;

  @DrawableRes
  public static final int flag_ic = 2131755249;

  @DrawableRes
  public static final int flag_id = 2131755250;

  @DrawableRes
  public static final int flag_ie = 2131755251;

  @DrawableRes
  public static final int flag_il = 2131755252;

  @DrawableRes
  public static final int flag_im = 2131755253;

  @DrawableRes
  public static final int flag_in = 2131755254;

  @DrawableRes
  public static final int flag_io = 2131755255;

  @DrawableRes
  public static final int flag_iq = 2131755256;

  @DrawableRes
  public static final int flag_ir = 2131755257;

  @DrawableRes
  public static final int flag_is = 2131755258;

  @DrawableRes
  public static final int flag_it = 2131755259;

  @DrawableRes
  public static final int flag_je = 2131755260;

  @DrawableRes
  public static final int flag_jm = 2131755261;

  @DrawableRes
  public static final int flag_jo = 2131755262;

  @DrawableRes
  public static final int flag_jp = 2131755263;

  @DrawableRes
  public static final int flag_ke = 2131755264;

  @DrawableRes
  public static final int flag_kg = 2131755265;

  @DrawableRes
  public static final int flag_kh = 2131755266;

  @DrawableRes
  public static final int flag_ki = 2131755267;

  @DrawableRes
  public static final int flag_km = 2131755268;

  @DrawableRes
  public static final int flag_kn = 2131755269;

  @DrawableRes
  public static final int flag_kp = 2131755270;

  @DrawableRes
  public static final int flag_kr = 2131755271;

  @DrawableRes
  public static final int flag_kw = 2131755272;

  @DrawableRes
  public static final int flag_ky = 2131755273;

  @DrawableRes
  public static final int flag_kz = 2131755274;

  @DrawableRes
  public static final int flag_la = 2131755275;

  @DrawableRes
  public static final int flag_lb = 2131755276;

  @DrawableRes
  public static final int flag_lc = 2131755277;

  @DrawableRes
  public static final int flag_li = 2131755278;

  @DrawableRes
  public static final int flag_lk = 2131755279;

  @DrawableRes
  public static final int flag_lr = 2131755280;

  @DrawableRes
  public static final int flag_ls = 2131755281;

  @DrawableRes
  public static final int flag_lt = 2131755282;

  @DrawableRes
  public static final int flag_lu = 2131755283;

  @DrawableRes
  public static final int flag_lv = 2131755284;

  @DrawableRes
  public static final int flag_ly = 2131755285;

  @DrawableRes
  public static final int flag_ma = 2131755286;

  @DrawableRes
  public static final int flag_mc = 2131755287;

  @DrawableRes
  public static final int flag_md = 2131755288;

  @DrawableRes
  public static final int flag_me = 2131755289;

  @DrawableRes
  public static final int flag_mf = 2131755290;

  @DrawableRes
  public static final int flag_mg = 2131755291;

  @DrawableRes
  public static final int flag_mh = 2131755292;

  @DrawableRes
  public static final int flag_mk = 2131755293;

  @DrawableRes
  public static final int flag_ml = 2131755294;

  @DrawableRes
  public static final int flag_mm = 2131755295;

  @DrawableRes
  public static final int flag_mn = 2131755296;

  @DrawableRes
  public static final int flag_mo = 2131755297;

  @DrawableRes
  public static final int flag_mp = 2131755298;

  @DrawableRes
  public static final int flag_mq = 2131755299;

  @DrawableRes
  public static final int flag_mr = 2131755300;

  @DrawableRes
  public static final int flag_ms = 2131755301;

  @DrawableRes
  public static final int flag_mt = 2131755302;

  @DrawableRes
  public static final int flag_mu = 2131755303;

  @DrawableRes
  public static final int flag_mv = 2131755304;

  @DrawableRes
  public static final int flag_mw = 2131755305;

  @DrawableRes
  public static final int flag_mx = 2131755306;

  @DrawableRes
  public static final int flag_my = 2131755307;

  @DrawableRes
  public static final int flag_mz = 2131755308;

  @DrawableRes
  public static final int flag_na = 2131755309;

  @DrawableRes
  public static final int flag_nc = 2131755310;

  @DrawableRes
  public static final int flag_ne = 2131755311;

  @DrawableRes
  public static final int flag_nf = 2131755312;

  @DrawableRes
  public static final int flag_ng = 2131755313;

  @DrawableRes
  public static final int flag_ni = 2131755314;

  @DrawableRes
  public static final int flag_nl = 2131755315;

  @DrawableRes
  public static final int flag_no = 2131755316;

  @DrawableRes
  public static final int flag_np = 2131755317;

  @DrawableRes
  public static final int flag_nr = 2131755318;

  @DrawableRes
  public static final int flag_nu = 2131755319;

  @DrawableRes
  public static final int flag_nz = 2131755320;

  @DrawableRes
  public static final int flag_om = 2131755321;

  @DrawableRes
  public static final int flag_pa = 2131755322;

  @DrawableRes
  public static final int flag_pe = 2131755323;

  @DrawableRes
  public static final int flag_pf = 2131755324;

  @DrawableRes
  public static final int flag_pg = 2131755325;

  @DrawableRes
  public static final int flag_ph = 2131755326;

  @DrawableRes
  public static final int flag_pk = 2131755327;

  @DrawableRes
  public static final int flag_pl = 2131755328;

  @DrawableRes
  public static final int flag_pm = 2131755329;

  @DrawableRes
  public static final int flag_pn = 2131755330;

  @DrawableRes
  public static final int flag_pr = 2131755331;

  @DrawableRes
  public static final int flag_ps = 2131755332;

  @DrawableRes
  public static final int flag_pt = 2131755333;

  @DrawableRes
  public static final int flag_pw = 2131755334;

  @DrawableRes
  public static final int flag_py = 2131755335;

  @DrawableRes
  public static final int flag_qa = 2131755336;

  @DrawableRes
  public static final int flag_re = 2131755337;

  @DrawableRes
  public static final int flag_ro = 2131755338;

  @DrawableRes
  public static final int flag_rs = 2131755339;

  @DrawableRes
  public static final int flag_ru = 2131755340;

  @DrawableRes
  public static final int flag_rw = 2131755341;

  @DrawableRes
  public static final int flag_sa = 2131755342;

  @DrawableRes
  public static final int flag_sb = 2131755343;

  @DrawableRes
  public static final int flag_sc = 2131755344;

  @DrawableRes
  public static final int flag_sd = 2131755345;

  @DrawableRes
  public static final int flag_se = 2131755346;

  @DrawableRes
  public static final int flag_sg = 2131755347;

  @DrawableRes
  public static final int flag_sh = 2131755348;

  @DrawableRes
  public static final int flag_si = 2131755349;

  @DrawableRes
  public static final int flag_sj = 2131755350;

  @DrawableRes
  public static final int flag_sk = 2131755351;

  @DrawableRes
  public static final int flag_sl = 2131755352;

  @DrawableRes
  public static final int flag_sm = 2131755353;

  @DrawableRes
  public static final int flag_sn = 2131755354;

  @DrawableRes
  public static final int flag_so = 2131755355;

  @DrawableRes
  public static final int flag_sr = 2131755356;

  @DrawableRes
  public static final int flag_ss = 2131755357;

  @DrawableRes
  public static final int flag_st = 2131755358;

  @DrawableRes
  public static final int flag_sv = 2131755359;

  @DrawableRes
  public static final int flag_sx = 2131755360;

  @DrawableRes
  public static final int flag_sy = 2131755361;

  @DrawableRes
  public static final int flag_sz = 2131755362;

  @DrawableRes
  public static final int flag_ta = 2131755363;

  @DrawableRes
  public static final int flag_tc = 2131755364;

  @DrawableRes
  public static final int flag_td = 2131755365;

  @DrawableRes
  public static final int flag_tf = 2131755366;

  @DrawableRes
  public static final int flag_tg = 2131755367;

  @DrawableRes
  public static final int flag_th = 2131755368;

  @DrawableRes
  public static final int flag_tj = 2131755369;

  @DrawableRes
  public static final int flag_tk = 2131755370;

  @DrawableRes
  public static final int flag_tl = 2131755371;

  @DrawableRes
  public static final int flag_tm = 2131755372;

  @DrawableRes
  public static final int flag_tn = 2131755373;

  @DrawableRes
  public static final int flag_to = 2131755374;

  @DrawableRes
  public static final int flag_tr = 2131755375;

  @DrawableRes
  public static final int flag_tt = 2131755376;

  @DrawableRes
  public static final int flag_tv = 2131755377;

  @DrawableRes
  public static final int flag_tw = 2131755378;

  @DrawableRes
  public static final int flag_tz = 2131755379;

  @DrawableRes
  public static final int flag_ua = 2131755380;

  @DrawableRes
  public static final int flag_ug = 2131755381;

  @DrawableRes
  public static final int flag_um = 2131755382;

  @DrawableRes
  public static final int flag_un = 2131755383;

  /**
   * flag_unkonw is spelled as declared and takes 2131755384, between flag_un at 2131755383 and
   * flag_us at 2131755385; a lookup that builds a flag_ name from a string and then selects a
   * field by that name has to produce this exact spelling for this entry.
   */
  @DrawableRes
  public static final int flag_unkonw = 2131755384;

  @DrawableRes
  public static final int flag_us = 2131755385;

  @DrawableRes
  public static final int flag_uy = 2131755386;

  @DrawableRes
  public static final int flag_uz = 2131755387;

  @DrawableRes
  public static final int flag_va = 2131755388;

  @DrawableRes
  public static final int flag_vc = 2131755389;

  @DrawableRes
  public static final int flag_ve = 2131755390;

  @DrawableRes
  public static final int flag_vg = 2131755391;

  @DrawableRes
  public static final int flag_vi = 2131755392;

  @DrawableRes
  public static final int flag_vn = 2131755393;

  @DrawableRes
  public static final int flag_vu = 2131755394;

  @DrawableRes
  public static final int flag_wf = 2131755395;

  @DrawableRes
  public static final int flag_ws = 2131755396;

  @DrawableRes
  public static final int flag_xk = 2131755397;

  @DrawableRes
  public static final int flag_ye = 2131755398;

  @DrawableRes
  public static final int flag_yt = 2131755399;

  @DrawableRes
  public static final int flag_za = 2131755400;

  @DrawableRes
  public static final int flag_zm = 2131755401;

  /**
   * flag_zw, at 2131755402, ends the flag_ run; full_screen follows at 2131755403.
   */
  @DrawableRes
  public static final int flag_zw = 2131755402;

  /**
   * full_screen is 2131755403, while google_logo, next, receives 2131755409 from the static block,
   * so six values separate these neighbours.
   */
  @DrawableRes
  public static final int full_screen = 2131755403;

  /**
   * Blank final assigned 2131755409 in the static initializer; like the other five such fields, it
   * is not inlined into callers and reading it initializes this class.
   */
  @DrawableRes
  public static final int google_logo;

  /**
   * The guide_boot_ fields take 2131755410 to 2131755413, starting just after google_logo's static
   * value.
   */
  @DrawableRes
  public static final int guide_boot_camera = 2131755410;

  @DrawableRes
  public static final int guide_boot_camera_btn = 2131755411;

  @DrawableRes
  public static final int guide_boot_hand = 2131755412;

  @DrawableRes
  public static final int guide_boot_light = 2131755413;

  @DrawableRes
  public static final int head_thirdpart_sim = 2131755414;

  @DrawableRes
  public static final int head_vh_sim = 2131755415;

  @DrawableRes
  public static final int help_center = 2131755416;

  /**
   * home_item_admin is 2131755418, two above help_center at 2131755416; the home_ fields then run
   * one by one to home_rocker_view_foreground at 2131755423.
   */
  @DrawableRes
  public static final int home_item_admin = 2131755418;

  @DrawableRes
  public static final int home_item_clock = 2131755419;

  @DrawableRes
  public static final int home_item_setting = 2131755420;

  @DrawableRes
  public static final int home_item_shared = 2131755421;

  @DrawableRes
  public static final int home_rock_view_bg = 2131755422;

  @DrawableRes
  public static final int home_rocker_view_foreground = 2131755423;

  /**
   * The ic_a4x_ fields span 2131755424 to 2131755431; alipay and appstore_pay compare equal
   * through ap, and then l sorts before p.
   */
  @DrawableRes
  public static final int ic_a4x_alipay = 2131755424;

  @DrawableRes
  public static final int ic_a4x_appstore_pay = 2131755425;

  @DrawableRes
  public static final int ic_a4x_cloudsave_bird_1 = 2131755426;

  @DrawableRes
  public static final int ic_a4x_cloudsave_bird_2 = 2131755427;

  @DrawableRes
  public static final int ic_a4x_empty = 2131755428;

  @DrawableRes
  public static final int ic_a4x_pay_history_empty = 2131755429;

  @DrawableRes
  public static final int ic_a4x_playstore_pay = 2131755430;

  @DrawableRes
  public static final int ic_a4x_wechat_pay = 2131755431;

  /**
   * The ic_add_device_ fields hold 2131755432 to 2131755434; ic_arrow_black, next, is a blank
   * final that receives 2131755437.
   */
  @DrawableRes
  public static final int ic_add_device_page_1_bottom = 2131755432;

  @DrawableRes
  public static final int ic_add_device_page_1_top = 2131755433;

  @DrawableRes
  public static final int ic_add_device_user = 2131755434;

  /**
   * Blank final set to 2131755437 in the static block, three above ic_add_device_user at
   * 2131755434 and one below ic_awareness_upward at 2131755438.
   */
  @DrawableRes
  public static final int ic_arrow_black;

  @DrawableRes
  public static final int ic_awareness_upward = 2131755438;

  /**
   * The ic_battery_ fields go from 2131755439 to 2131755442; ic_bind_scan then jumps to
   * 2131755449.
   */
  @DrawableRes
  public static final int ic_battery_bg = 2131755439;

  @DrawableRes
  public static final int ic_battery_bg_white = 2131755440;

  @DrawableRes
  public static final int ic_battery_bind = 2131755441;

  @DrawableRes
  public static final int ic_battery_charging = 2131755442;

  @DrawableRes
  public static final int ic_bind_scan = 2131755449;

  @DrawableRes
  public static final int ic_bind_scan_en = 2131755450;

  /**
   * ic_camera_place_holder_big and _small are 2131755455 and 2131755456, after a jump of five from
   * ic_bind_scan_en at 2131755450.
   */
  @DrawableRes
  public static final int ic_camera_place_holder_big = 2131755455;

  @DrawableRes
  public static final int ic_camera_place_holder_small = 2131755456;

  @DrawableRes
  public static final int ic_check = 2131755457;

  @DrawableRes
  public static final int ic_clock_save_wifi = 2131755459;

  @DrawableRes
  public static final int ic_close_gray = 2131755460;

  @DrawableRes
  public static final int ic_cloud_selected = 2131755461;

  @DrawableRes
  public static final int ic_cloud_white = 2131755462;

  @DrawableRes
  public static final int ic_common_error_failed = 2131755463;

  @DrawableRes
  public static final int ic_common_success_ok = 2131755464;

  @DrawableRes
  public static final int ic_common_time_out = 2131755465;

  @DrawableRes
  public static final int ic_common_warning_no_data = 2131755466;

  /**
   * ic_crying_bg is 2131755469, three above ic_common_warning_no_data at 2131755466; the three
   * ic_crying_ fields then run through 2131755471.
   */
  @DrawableRes
  public static final int ic_crying_bg = 2131755469;

  @DrawableRes
  public static final int ic_crying_child = 2131755470;

  @DrawableRes
  public static final int ic_crying_light = 2131755471;

  @DrawableRes
  public static final int ic_delete_save_wifi = 2131755472;

  @DrawableRes
  public static final int ic_device_icon = 2131755473;

  @DrawableRes
  public static final int ic_device_play = 2131755474;

  @DrawableRes
  public static final int ic_device_vip_touch_flag = 2131755475;

  @DrawableRes
  public static final int ic_device_weaknet = 2131755476;

  @DrawableRes
  public static final int ic_device_weaknet_close = 2131755477;

  @DrawableRes
  public static final int ic_edit = 2131755478;

  @DrawableRes
  public static final int ic_error_failed = 2131755479;

  @DrawableRes
  public static final int ic_exchange_vip = 2131755480;

  @DrawableRes
  public static final int ic_feedback_question_email = 2131755481;

  @DrawableRes
  public static final int ic_firebase_update = 2131755482;

  @DrawableRes
  public static final int ic_format_failed = 2131755483;

  @DrawableRes
  public static final int ic_format_success = 2131755484;

  /**
   * ic_guide_1 to ic_guide_4 are consecutive at 2131755485 to 2131755488; ic_invite_1 starts at
   * 2131755490, a jump of two.
   */
  @DrawableRes
  public static final int ic_guide_1 = 2131755485;

  @DrawableRes
  public static final int ic_guide_2 = 2131755486;

  @DrawableRes
  public static final int ic_guide_3 = 2131755487;

  @DrawableRes
  public static final int ic_guide_4 = 2131755488;

  @DrawableRes
  public static final int ic_invite_1 = 2131755490;

  @DrawableRes
  public static final int ic_invite_2 = 2131755491;

  @DrawableRes
  public static final int ic_invite_3 = 2131755492;

  @DrawableRes
  public static final int ic_invite_4 = 2131755493;

  /**
   * Blank final that the static block sets to 2131755494; ic_launcher_round, declared inline just
   * below, is 2131755495, so the two differ by one even though only one of them is a compile-time
   * constant.
   */
  @DrawableRes
  public static final int ic_launcher;

  @DrawableRes
  public static final int ic_launcher_round = 2131755495;

  @DrawableRes
  public static final int ic_library_collect = 2131755496;

  @DrawableRes
  public static final int ic_library_delete = 2131755497;

  /**
   * ic_library_download is 2131755499 and ic_library_share is 2131755505, so consecutive fields in
   * this group are not always adjacent values.
   */
  @DrawableRes
  public static final int ic_library_download = 2131755499;

  @DrawableRes
  public static final int ic_library_share = 2131755505;

  @DrawableRes
  public static final int ic_library_uncollect = 2131755507;

  @DrawableRes
  public static final int ic_light_close = 2131755508;

  @DrawableRes
  public static final int ic_light_open = 2131755509;

  @DrawableRes
  public static final int ic_package_hand = 2131755512;

  /**
   * The ic_payment_ fields run from 2131755515 to 2131755522, except that ic_payment_cloud at
   * 2131755516 is followed by ic_payment_ling at 2131755518.
   */
  @DrawableRes
  public static final int ic_payment_ali = 2131755515;

  @DrawableRes
  public static final int ic_payment_cloud = 2131755516;

  @DrawableRes
  public static final int ic_payment_ling = 2131755518;

  @DrawableRes
  public static final int ic_payment_recording = 2131755519;

  @DrawableRes
  public static final int ic_payment_three = 2131755520;

  @DrawableRes
  public static final int ic_payment_wechat = 2131755521;

  @DrawableRes
  public static final int ic_payment_zone = 2131755522;

  @DrawableRes
  public static final int ic_permission_key = 2131755523;

  @DrawableRes
  public static final int ic_plugin_bind = 2131755524;

  @DrawableRes
  public static final int ic_refresh = 2131755525;

  @DrawableRes
  public static final int ic_ringtone_duration = 2131755526;

  /**
   * The ic_rocker fields take 2131755527 to 2131755532; the bare ic_rocker name sorts before
   * ic_rocker_bg and the rest.
   */
  @DrawableRes
  public static final int ic_rocker = 2131755527;

  @DrawableRes
  public static final int ic_rocker_bg = 2131755528;

  @DrawableRes
  public static final int ic_rocker_button_mode = 2131755529;

  @DrawableRes
  public static final int ic_rocker_button_mode_white = 2131755530;

  @DrawableRes
  public static final int ic_rocker_disable_live = 2131755531;

  @DrawableRes
  public static final int ic_rocker_disable_main = 2131755532;

  @DrawableRes
  public static final int ic_saved_wifi = 2131755533;

  @DrawableRes
  public static final int ic_scan_foreground = 2131755534;

  @DrawableRes
  public static final int ic_share_user = 2131755536;

  /**
   * ic_sim4g_full_0 to ic_sim4g_full_4 are 2131755538 to 2131755542, and ic_sim4g_single_0 to _4
   * are 2131755545 to 2131755549; the two runs are separated by ic_sim4g_max_speed and
   * ic_sim4g_multi_carrier_support.
   */
  @DrawableRes
  public static final int ic_sim4g_full_0 = 2131755538;

  @DrawableRes
  public static final int ic_sim4g_full_1 = 2131755539;

  @DrawableRes
  public static final int ic_sim4g_full_2 = 2131755540;

  @DrawableRes
  public static final int ic_sim4g_full_3 = 2131755541;

  @DrawableRes
  public static final int ic_sim4g_full_4 = 2131755542;

  @DrawableRes
  public static final int ic_sim4g_max_speed = 2131755543;

  @DrawableRes
  public static final int ic_sim4g_multi_carrier_support = 2131755544;

  @DrawableRes
  public static final int ic_sim4g_single_0 = 2131755545;

  @DrawableRes
  public static final int ic_sim4g_single_1 = 2131755546;

  @DrawableRes
  public static final int ic_sim4g_single_2 = 2131755547;

  @DrawableRes
  public static final int ic_sim4g_single_3 = 2131755548;

  @DrawableRes
  public static final int ic_sim4g_single_4 = 2131755549;

  /**
   * ic_sleep_main_live is 2131755555, six above ic_sim4g_single_4 at 2131755549.
   */
  @DrawableRes
  public static final int ic_sleep_main_live = 2131755555;

  @DrawableRes
  public static final int ic_small = 2131755556;

  @DrawableRes
  public static final int ic_unlimited_data = 2131755558;

  @DrawableRes
  public static final int ic_video_device_upgrade = 2131755559;

  @DrawableRes
  public static final int ic_video_img_error = 2131755560;

  @DrawableRes
  public static final int ic_video_network_device_disconnect = 2131755561;

  @DrawableRes
  public static final int ic_video_over_day = 2131755562;

  @DrawableRes
  public static final int ic_vip_error_message = 2131755563;

  @DrawableRes
  public static final int ic_vip_exchange_top = 2131755564;

  @DrawableRes
  public static final int ic_vip_redeem_new_top = 2131755565;

  @DrawableRes
  public static final int ic_voice_icon = 2131755566;

  @DrawableRes
  public static final int ic_warning = 2131755567;

  @DrawableRes
  public static final int ic_warning_yellow_small = 2131755568;

  @DrawableRes
  public static final int ic_wing = 2131755573;

  @DrawableRes
  public static final int ic_zendesk_chat = 2131755575;

  /**
   * The icon_ fields, from 2131755576 to 2131755581, sort after every ic_ field because the letter
   * o after ic is compared with the underscore, and the underscore sorts first.
   */
  @DrawableRes
  public static final int icon_arrow_left = 2131755576;

  @DrawableRes
  public static final int icon_arrow_left_white = 2131755577;

  @DrawableRes
  public static final int icon_arrow_right = 2131755578;

  @DrawableRes
  public static final int icon_arrow_up = 2131755579;

  @DrawableRes
  public static final int icon_close = 2131755580;

  @DrawableRes
  public static final int icon_vip_service_video_history = 2131755581;

  /**
   * indoorunit_pair_add through indoorunit_pair_sync hold 2131755582 to 2131755586 in name order.
   */
  @DrawableRes
  public static final int indoorunit_pair_add = 2131755582;

  @DrawableRes
  public static final int indoorunit_pair_main = 2131755583;

  @DrawableRes
  public static final int indoorunit_pair_reduce = 2131755584;

  @DrawableRes
  public static final int indoorunit_pair_switch = 2131755585;

  @DrawableRes
  public static final int indoorunit_pair_sync = 2131755586;

  @DrawableRes
  public static final int install_vh_sim = 2131755587;

  @DrawableRes
  public static final int junan_webview = 2131755592;

  /**
   * The library_ fields form a long consecutive run, from library_afilter_device_ok at 2131755593
   * to library_vehicle at 2131755624.
   */
  @DrawableRes
  public static final int library_afilter_device_ok = 2131755593;

  @DrawableRes
  public static final int library_birds = 2131755594;

  @DrawableRes
  public static final int library_black = 2131755595;

  @DrawableRes
  public static final int library_black_border = 2131755596;

  @DrawableRes
  public static final int library_call = 2131755597;

  @DrawableRes
  public static final int library_checkbox_selected = 2131755598;

  @DrawableRes
  public static final int library_cry = 2131755599;

  @DrawableRes
  public static final int library_dismantle = 2131755600;

  @DrawableRes
  public static final int library_doorbell = 2131755601;

  @DrawableRes
  public static final int library_down = 2131755602;

  @DrawableRes
  public static final int library_filter_close = 2131755603;

  @DrawableRes
  public static final int library_filter_doorbell = 2131755604;

  @DrawableRes
  public static final int library_filter_record = 2131755605;

  /**
   * library_item_checked (2131755606) and library_item_unchecked (2131755607) are adjacent;
   * elsewhere in this class checked and unchecked pairs are not always adjacent, so pairing by
   * offset is not supported.
   */
  @DrawableRes
  public static final int library_item_checked = 2131755606;

  @DrawableRes
  public static final int library_item_unchecked = 2131755607;

  @DrawableRes
  public static final int library_license_img = 2131755608;

  @DrawableRes
  public static final int library_local_file = 2131755609;

  @DrawableRes
  public static final int library_mark = 2131755610;

  @DrawableRes
  public static final int library_marked = 2131755611;

  @DrawableRes
  public static final int library_missing = 2131755612;

  @DrawableRes
  public static final int library_more = 2131755613;

  @DrawableRes
  public static final int library_notify_has = 2131755614;

  @DrawableRes
  public static final int library_package = 2131755615;

  @DrawableRes
  public static final int library_person = 2131755616;

  @DrawableRes
  public static final int library_pet = 2131755617;

  @DrawableRes
  public static final int library_play = 2131755618;

  @DrawableRes
  public static final int library_remote_file = 2131755619;

  @DrawableRes
  public static final int library_stay = 2131755620;

  @DrawableRes
  public static final int library_tag_unknown = 2131755621;

  @DrawableRes
  public static final int library_top_padding = 2131755622;

  @DrawableRes
  public static final int library_up = 2131755623;

  @DrawableRes
  public static final int library_vehicle = 2131755624;

  /**
   * light_black to light_white take 2131755625 to 2131755630; light_cry_2 and light_cry_3 are
   * adjacent at 2131755627 and 2131755628.
   */
  @DrawableRes
  public static final int light_black = 2131755625;

  @DrawableRes
  public static final int light_color_bg = 2131755626;

  @DrawableRes
  public static final int light_cry_2 = 2131755627;

  @DrawableRes
  public static final int light_cry_3 = 2131755628;

  @DrawableRes
  public static final int light_focus = 2131755629;

  @DrawableRes
  public static final int light_white = 2131755630;

  @DrawableRes
  public static final int linkage_empty = 2131755631;

  @DrawableRes
  public static final int live_ani = 2131755632;

  /**
   * The live_change_voice_ fields pair a _black and a _white name for each voice, 2131755633 to
   * 2131755642, with _black always one below its _white partner in this run.
   */
  @DrawableRes
  public static final int live_change_voice_animal_black = 2131755633;

  @DrawableRes
  public static final int live_change_voice_animal_white = 2131755634;

  @DrawableRes
  public static final int live_change_voice_default_black = 2131755635;

  @DrawableRes
  public static final int live_change_voice_default_white = 2131755636;

  @DrawableRes
  public static final int live_change_voice_girl_black = 2131755637;

  @DrawableRes
  public static final int live_change_voice_girl_white = 2131755638;

  @DrawableRes
  public static final int live_change_voice_normal_black = 2131755639;

  @DrawableRes
  public static final int live_change_voice_normal_white = 2131755640;

  @DrawableRes
  public static final int live_change_voice_uncle_black = 2131755641;

  @DrawableRes
  public static final int live_change_voice_uncle_white = 2131755642;

  /**
   * live_collapse is 2131755644, two above live_change_voice_uncle_white at 2131755642.
   */
  @DrawableRes
  public static final int live_collapse = 2131755644;

  @DrawableRes
  public static final int live_default_cover = 2131755645;

  @DrawableRes
  public static final int live_default_cover_4_3 = 2131755646;

  @DrawableRes
  public static final int live_error = 2131755647;

  /**
   * The double underscore in live_error__no_access is part of the name as declared; at 2131755648
   * it sorts before live_error_unactivated at 2131755649 because its second underscore is compared
   * with u.
   */
  @DrawableRes
  public static final int live_error__no_access = 2131755648;

  @DrawableRes
  public static final int live_error_unactivated = 2131755649;

  @DrawableRes
  public static final int live_exception = 2131755650;

  @DrawableRes
  public static final int live_expand = 2131755651;

  @DrawableRes
  public static final int live_full_back = 2131755652;

  @DrawableRes
  public static final int live_full_mic = 2131755653;

  @DrawableRes
  public static final int live_full_setting = 2131755654;

  @DrawableRes
  public static final int live_help = 2131755655;

  /**
   * The live_last_ fields hold 2131755656 to 2131755661; sound_disable sorts before sound_enable
   * by its first differing letter.
   */
  @DrawableRes
  public static final int live_last_mic = 2131755656;

  @DrawableRes
  public static final int live_last_record = 2131755657;

  @DrawableRes
  public static final int live_last_ring = 2131755658;

  @DrawableRes
  public static final int live_last_sound_disable = 2131755659;

  @DrawableRes
  public static final int live_last_sound_enable = 2131755660;

  @DrawableRes
  public static final int live_last_take_photo = 2131755661;

  @DrawableRes
  public static final int live_loading = 2131755662;

  @DrawableRes
  public static final int live_magicpix_auto = 2131755663;

  @DrawableRes
  public static final int live_magicpix_close = 2131755664;

  @DrawableRes
  public static final int live_no_access = 2131755665;

  /**
   * The live_no_full_ fields take 2131755666 to 2131755671, alternating _default and _multi
   * endings for pause and play.
   */
  @DrawableRes
  public static final int live_no_full_add_device_big = 2131755666;

  @DrawableRes
  public static final int live_no_full_add_device_small = 2131755667;

  @DrawableRes
  public static final int live_no_full_pause_default = 2131755668;

  @DrawableRes
  public static final int live_no_full_pause_multi = 2131755669;

  @DrawableRes
  public static final int live_no_full_play_default = 2131755670;

  @DrawableRes
  public static final int live_no_full_play_multi = 2131755671;

  @DrawableRes
  public static final int live_normal_sport_track = 2131755672;

  @DrawableRes
  public static final int live_offline = 2131755673;

  @DrawableRes
  public static final int live_sleep = 2131755674;

  @DrawableRes
  public static final int live_sound_disable = 2131755675;

  @DrawableRes
  public static final int live_sound_enable = 2131755676;

  @DrawableRes
  public static final int live_timeout = 2131755677;

  @DrawableRes
  public static final int loading_black = 2131755678;

  @DrawableRes
  public static final int loading_live = 2131755679;

  @DrawableRes
  public static final int loading_theme_66 = 2131755680;

  @DrawableRes
  public static final int loading_white = 2131755681;

  /**
   * The location_default_ fields take 2131755682 to 2131755687; location_theme_small, next, is
   * 2131755689.
   */
  @DrawableRes
  public static final int location_default_backyard = 2131755682;

  @DrawableRes
  public static final int location_default_bedroom = 2131755683;

  @DrawableRes
  public static final int location_default_garden = 2131755684;

  @DrawableRes
  public static final int location_default_hall = 2131755685;

  @DrawableRes
  public static final int location_default_living_room = 2131755686;

  @DrawableRes
  public static final int location_default_office = 2131755687;

  @DrawableRes
  public static final int location_theme_small = 2131755689;

  @DrawableRes
  public static final int lowpowershutdown = 2131755691;

  @DrawableRes
  public static final int mic_fill_black = 2131755692;

  @DrawableRes
  public static final int mic_min = 2131755693;

  /**
   * mine_4g_save is 2131755695, and the mine_ fields then run to mine_password at 2131755706,
   * except for a jump from mine_app_language at 2131755698 to mine_camera_manage at 2131755700.
   */
  @DrawableRes
  public static final int mine_4g_save = 2131755695;

  @DrawableRes
  public static final int mine_about = 2131755696;

  @DrawableRes
  public static final int mine_account = 2131755697;

  @DrawableRes
  public static final int mine_app_language = 2131755698;

  @DrawableRes
  public static final int mine_camera_manage = 2131755700;

  @DrawableRes
  public static final int mine_cloud_save = 2131755701;

  @DrawableRes
  public static final int mine_edit = 2131755702;

  @DrawableRes
  public static final int mine_get_friend = 2131755703;

  @DrawableRes
  public static final int mine_location_manager = 2131755704;

  @DrawableRes
  public static final int mine_my_service = 2131755705;

  @DrawableRes
  public static final int mine_password = 2131755706;

  @DrawableRes
  public static final int more = 2131755707;

  @DrawableRes
  public static final int motion_warning_camera = 2131755708;

  @DrawableRes
  public static final int no_pre_position_tip = 2131755709;

  /**
   * not_find_qr_page_1 to _3 are consecutive at 2131755710 to 2131755712.
   */
  @DrawableRes
  public static final int not_find_qr_page_1 = 2131755710;

  @DrawableRes
  public static final int not_find_qr_page_2 = 2131755711;

  @DrawableRes
  public static final int not_find_qr_page_3 = 2131755712;

  @DrawableRes
  public static final int notification_advertisement = 2131755713;

  @DrawableRes
  public static final int notification_ai_icon = 2131755714;

  @DrawableRes
  public static final int notification_email = 2131755715;

  @DrawableRes
  public static final int notification_other = 2131755716;

  @DrawableRes
  public static final int notification_setting_detection_bg = 2131755717;

  @DrawableRes
  public static final int notify_setting_all_alert = 2131755718;

  @DrawableRes
  public static final int notify_setting_person_alter = 2131755719;

  @DrawableRes
  public static final int package_detection_guide_1 = 2131755721;

  @DrawableRes
  public static final int package_detection_guide_2 = 2131755722;

  /**
   * paymeng_ai_area and paymeng_ai_notify are spelled as declared, at 2131755723 and 2131755724,
   * and sort before payment_cloud because g precedes t.
   */
  @DrawableRes
  public static final int paymeng_ai_area = 2131755723;

  @DrawableRes
  public static final int paymeng_ai_notify = 2131755724;

  @DrawableRes
  public static final int payment_cloud = 2131755725;

  @DrawableRes
  public static final int payment_what = 2131755726;

  /**
   * The permission_ fields run from 2131755727 to 2131755732 in name order.
   */
  @DrawableRes
  public static final int permission_bg_push = 2131755727;

  @DrawableRes
  public static final int permission_camera = 2131755728;

  @DrawableRes
  public static final int permission_location = 2131755729;

  @DrawableRes
  public static final int permission_mic = 2131755730;

  @DrawableRes
  public static final int permission_pic = 2131755731;

  @DrawableRes
  public static final int permission_storage = 2131755732;

  /**
   * pir is 2131755733, and the pir_ variants follow through pir_notify_on at 2131755738; the bare
   * name sorts first.
   */
  @DrawableRes
  public static final int pir = 2131755733;

  @DrawableRes
  public static final int pir_call_notify_off = 2131755734;

  @DrawableRes
  public static final int pir_dialog_email = 2131755735;

  @DrawableRes
  public static final int pir_doorbell = 2131755736;

  @DrawableRes
  public static final int pir_notify_off = 2131755737;

  @DrawableRes
  public static final int pir_notify_on = 2131755738;

  /**
   * The playback_ fields pair each plain name with an _unchecked variant one value higher, for
   * example playback_car 2131755739 and playback_car_unchecked 2131755740.
   */
  @DrawableRes
  public static final int playback_car = 2131755739;

  @DrawableRes
  public static final int playback_car_unchecked = 2131755740;

  @DrawableRes
  public static final int playback_live_full_screen = 2131755741;

  @DrawableRes
  public static final int playback_live_sound_enable = 2131755742;

  @DrawableRes
  public static final int playback_people = 2131755743;

  @DrawableRes
  public static final int playback_people_unchecked = 2131755744;

  @DrawableRes
  public static final int playback_pet = 2131755745;

  @DrawableRes
  public static final int playback_pet_unchecked = 2131755746;

  @DrawableRes
  public static final int playback_pointer_head = 2131755747;

  @DrawableRes
  public static final int playback_sdcard_not_exit = 2131755748;

  @DrawableRes
  public static final int player_back_white = 2131755749;

  @DrawableRes
  public static final int player_delete = 2131755750;

  @DrawableRes
  public static final int player_delete_theme = 2131755751;

  /**
   * player_downaload is spelled as declared, at 2131755752, and is a separate field from
   * player_download_theme at 2131755753.
   */
  @DrawableRes
  public static final int player_downaload = 2131755752;

  @DrawableRes
  public static final int player_download_theme = 2131755753;

  @DrawableRes
  public static final int player_pause = 2131755754;

  @DrawableRes
  public static final int player_share = 2131755755;

  @DrawableRes
  public static final int player_share_theme = 2131755756;

  @DrawableRes
  public static final int player_start = 2131755757;

  @DrawableRes
  public static final int player_un_mark_theme = 2131755758;

  @DrawableRes
  public static final int player_unmark = 2131755759;

  /**
   * The numbers in these names do not set their order: the names compare character by character,
   * so power_100 (2131755760) comes before power_20 (2131755761) and power_5 (2131755763) sits
   * between power_40 and power_60. Code that maps a level number to a field must go by name, not
   * by position.
   */
  @DrawableRes
  public static final int power_100 = 2131755760;

  @DrawableRes
  public static final int power_20 = 2131755761;

  @DrawableRes
  public static final int power_40 = 2131755762;

  @DrawableRes
  public static final int power_5 = 2131755763;

  @DrawableRes
  public static final int power_60 = 2131755764;

  @DrawableRes
  public static final int power_80 = 2131755765;

  @DrawableRes
  public static final int power_charging = 2131755766;

  /**
   * The power_horizontal_ fields repeat the same name ordering, 100, 20, 40, 5, 60, 80, then
   * charging, at 2131755767 to 2131755773.
   */
  @DrawableRes
  public static final int power_horizontal_100 = 2131755767;

  @DrawableRes
  public static final int power_horizontal_20 = 2131755768;

  @DrawableRes
  public static final int power_horizontal_40 = 2131755769;

  @DrawableRes
  public static final int power_horizontal_5 = 2131755770;

  @DrawableRes
  public static final int power_horizontal_60 = 2131755771;

  @DrawableRes
  public static final int power_horizontal_80 = 2131755772;

  @DrawableRes
  public static final int power_horizontal_charging = 2131755773;

  /**
   * pre_location_add through pre_location_guide take 2131755774 to 2131755776; prelocation_black,
   * without the underscore, is a separate name at 2131755777.
   */
  @DrawableRes
  public static final int pre_location_add = 2131755774;

  @DrawableRes
  public static final int pre_location_delete = 2131755775;

  @DrawableRes
  public static final int pre_location_guide = 2131755776;

  @DrawableRes
  public static final int prelocation_black = 2131755777;

  @DrawableRes
  public static final int prelocation_white = 2131755778;

  @DrawableRes
  public static final int preposition = 2131755779;

  @DrawableRes
  public static final int pull_to_refresh = 2131755781;

  @DrawableRes
  public static final int question = 2131755785;

  @DrawableRes
  public static final int question_qrcode_scan = 2131755786;

  /**
   * ratio_auto, ratio_high and ratio_sd are consecutive at 2131755787 to 2131755789; retry, next,
   * is 2131755791.
   */
  @DrawableRes
  public static final int ratio_auto = 2131755787;

  @DrawableRes
  public static final int ratio_high = 2131755788;

  @DrawableRes
  public static final int ratio_sd = 2131755789;

  @DrawableRes
  public static final int retry = 2131755791;

  @DrawableRes
  public static final int retry_gray = 2131755792;

  @DrawableRes
  public static final int right_arrow = 2131755793;

  /**
   * The ring_ fields go from ring_black at 2131755794 to ring_white at 2131755800, one value each.
   */
  @DrawableRes
  public static final int ring_black = 2131755794;

  @DrawableRes
  public static final int ring_focus_ani = 2131755795;

  @DrawableRes
  public static final int ring_focus_min = 2131755796;

  @DrawableRes
  public static final int ring_max = 2131755797;

  @DrawableRes
  public static final int ring_max_disable = 2131755798;

  @DrawableRes
  public static final int ring_min = 2131755799;

  @DrawableRes
  public static final int ring_white = 2131755800;

  /**
   * rock_close is 2131755801, and rocker, next, is 2131755803, a jump of two.
   */
  @DrawableRes
  public static final int rock_close = 2131755801;

  @DrawableRes
  public static final int rocker = 2131755803;

  @DrawableRes
  public static final int rocker_black = 2131755804;

  @DrawableRes
  public static final int rocker_edit_location = 2131755805;

  @DrawableRes
  public static final int rocker_white = 2131755806;

  @DrawableRes
  public static final int root_warning = 2131755807;

  @DrawableRes
  public static final int rotate_juhua = 2131755808;

  @DrawableRes
  public static final int round = 2131755809;

  /**
   * scale_srceen is spelled as declared, at 2131755810.
   */
  @DrawableRes
  public static final int scale_srceen = 2131755810;

  @DrawableRes
  public static final int scan_feedback = 2131755812;

  @DrawableRes
  public static final int scan_qr_code_rect = 2131755814;

  @DrawableRes
  public static final int sdcard_no_network = 2131755815;

  @DrawableRes
  public static final int search_icon = 2131755816;

  @DrawableRes
  public static final int seek_bar_tear = 2131755817;

  @DrawableRes
  public static final int seekbar_thumb = 2131755818;

  @DrawableRes
  public static final int set_black = 2131755819;

  /**
   * The setting_ fields run from setting_ai at 2131755820 to setting_zone at 2131755853, one value
   * each, except for a jump of two from setting_light at 2131755833 to setting_notify at
   * 2131755835.
   */
  @DrawableRes
  public static final int setting_ai = 2131755820;

  @DrawableRes
  public static final int setting_alarm = 2131755821;

  @DrawableRes
  public static final int setting_black = 2131755822;

  @DrawableRes
  public static final int setting_black_border = 2131755823;

  @DrawableRes
  public static final int setting_car = 2131755824;

  @DrawableRes
  public static final int setting_device_call = 2131755825;

  @DrawableRes
  public static final int setting_device_info = 2131755826;

  @DrawableRes
  public static final int setting_device_ring = 2131755827;

  @DrawableRes
  public static final int setting_device_status = 2131755828;

  @DrawableRes
  public static final int setting_dog = 2131755829;

  @DrawableRes
  public static final int setting_flood_light = 2131755830;

  @DrawableRes
  public static final int setting_flood_light_small = 2131755831;

  @DrawableRes
  public static final int setting_install_boot = 2131755832;

  @DrawableRes
  public static final int setting_light = 2131755833;

  @DrawableRes
  public static final int setting_notify = 2131755835;

  @DrawableRes
  public static final int setting_person = 2131755836;

  @DrawableRes
  public static final int setting_position = 2131755837;

  @DrawableRes
  public static final int setting_poweron = 2131755838;

  @DrawableRes
  public static final int setting_rotate_calibration = 2131755839;

  @DrawableRes
  public static final int setting_sdcard = 2131755840;

  @DrawableRes
  public static final int setting_sdcard_video = 2131755841;

  @DrawableRes
  public static final int setting_senior = 2131755842;

  @DrawableRes
  public static final int setting_share = 2131755843;

  @DrawableRes
  public static final int setting_sleep = 2131755844;

  @DrawableRes
  public static final int setting_sport = 2131755845;

  @DrawableRes
  public static final int setting_video = 2131755846;

  @DrawableRes
  public static final int setting_voice = 2131755847;

  @DrawableRes
  public static final int setting_white = 2131755848;

  /**
   * The setting_wifi_ fields take 2131755849 to 2131755852; the order kind, no, strong, weak
   * follows their letters.
   */
  @DrawableRes
  public static final int setting_wifi_kind = 2131755849;

  @DrawableRes
  public static final int setting_wifi_no = 2131755850;

  @DrawableRes
  public static final int setting_wifi_strong = 2131755851;

  @DrawableRes
  public static final int setting_wifi_weak = 2131755852;

  @DrawableRes
  public static final int setting_zone = 2131755853;

  @DrawableRes
  public static final int setup_desc_wifi_scan = 2131755854;

  @DrawableRes
  public static final int share_request_close_dialog = 2131755855;

  @DrawableRes
  public static final int share_request_dialog_camera = 2131755856;

  @DrawableRes
  public static final int share_request_dialog_permission = 2131755857;

  @DrawableRes
  public static final int share_request_dialog_user = 2131755858;

  @DrawableRes
  public static final int share_success_icon = 2131755859;

  @DrawableRes
  public static final int shutdown = 2131755860;

  /**
   * sim4g_live_black is 2131755864, four above shutdown at 2131755860.
   */
  @DrawableRes
  public static final int sim4g_live_black = 2131755864;

  @DrawableRes
  public static final int sim4g_pay_bg = 2131755865;

  @DrawableRes
  public static final int sim_maximum_speed_icon = 2131755868;

  @DrawableRes
  public static final int sim_multi_carrier_icon = 2131755869;

  @DrawableRes
  public static final int sim_unlimited_data_icon = 2131755870;

  @DrawableRes
  public static final int sleep = 2131755871;

  @DrawableRes
  public static final int sleep_black = 2131755872;

  @DrawableRes
  public static final int sleep_setting_main_top = 2131755873;

  @DrawableRes
  public static final int sleep_setting_plan_top = 2131755874;

  @DrawableRes
  public static final int sleep_top_main_close = 2131755875;

  @DrawableRes
  public static final int splash_bg = 2131755876;

  /**
   * sport_move_focus is 2131755879, three above splash_bg at 2131755876; the sport_ fields then
   * run to 2131755882.
   */
  @DrawableRes
  public static final int sport_move_focus = 2131755879;

  @DrawableRes
  public static final int sport_person_focus = 2131755880;

  @DrawableRes
  public static final int sport_track_move = 2131755881;

  @DrawableRes
  public static final int sport_track_person = 2131755882;

  /**
   * theme2_rocker and theme2_speaker are 2131755887 and 2131755888.
   */
  @DrawableRes
  public static final int theme2_rocker = 2131755887;

  @DrawableRes
  public static final int theme2_speaker = 2131755888;

  /**
   * tier_common_area is 2131755948, sixty above theme2_speaker at 2131755888, the widest jump
   * between neighbouring fields in this class.
   */
  @DrawableRes
  public static final int tier_common_area = 2131755948;

  @DrawableRes
  public static final int tier_common_cloud = 2131755949;

  @DrawableRes
  public static final int tier_common_notify = 2131755950;

  @DrawableRes
  public static final int tier_contrast_bg_header_bg = 2131755951;

  @DrawableRes
  public static final int tier_contrast_icon0 = 2131755952;

  @DrawableRes
  public static final int tier_vip_area = 2131755953;

  @DrawableRes
  public static final int tier_vip_cloud = 2131755954;

  @DrawableRes
  public static final int tier_vip_cloud_hg = 2131755955;

  @DrawableRes
  public static final int tier_vip_notify = 2131755956;

  @DrawableRes
  public static final int tips_info_icon = 2131755957;

  /**
   * The tnav_ fields take 2131755958 to 2131755965 in name order.
   */
  @DrawableRes
  public static final int tnav_arrow_down = 2131755958;

  @DrawableRes
  public static final int tnav_arrow_left = 2131755959;

  @DrawableRes
  public static final int tnav_arrow_up = 2131755960;

  @DrawableRes
  public static final int tnav_filter = 2131755961;

  @DrawableRes
  public static final int tnav_library_left = 2131755962;

  @DrawableRes
  public static final int tnav_library_right = 2131755963;

  @DrawableRes
  public static final int tnav_ui_mode_default = 2131755964;

  @DrawableRes
  public static final int tnav_ui_mode_split = 2131755965;

  @DrawableRes
  public static final int toast_close = 2131755966;

  @DrawableRes
  public static final int update_dialog_header_bg = 2131755967;

  @DrawableRes
  public static final int update_dialog_header_tink = 2131755968;

  @DrawableRes
  public static final int uploadlog = 2131755969;

  @DrawableRes
  public static final int vicohome_error_record_list_empty = 2131755970;

  @DrawableRes
  public static final int video_blue = 2131755971;

  @DrawableRes
  public static final int video_recording = 2131755972;

  @DrawableRes
  public static final int video_starlight_sensor = 2131755973;

  @DrawableRes
  public static final int video_starlight_sensor_info = 2131755974;

  @DrawableRes
  public static final int vip_activity_zone_img = 2131755975;

  @DrawableRes
  public static final int vip_cloud_storage_img = 2131755976;

  @DrawableRes
  public static final int vip_smart_push_img = 2131755977;

  @DrawableRes
  public static final int vip_video_length_img = 2131755978;

  @DrawableRes
  public static final int voice_black_notalk = 2131755979;

  @DrawableRes
  public static final int voice_black_talk = 2131755980;

  @DrawableRes
  public static final int voice_green_talk = 2131755981;

  @DrawableRes
  public static final int voice_max = 2131755982;

  @DrawableRes
  public static final int voice_min = 2131755983;

  @DrawableRes
  public static final int voice_no = 2131755984;

  @DrawableRes
  public static final int voice_talk = 2131755985;

  @DrawableRes
  public static final int wait_bg = 2131755986;

  /**
   * wifi_black_level_0 to _3 are 2131755987 to 2131755990; wifi_level_0 to _3, further down, are
   * 2131755994 to 2131755997.
   */
  @DrawableRes
  public static final int wifi_black_level_0 = 2131755987;

  @DrawableRes
  public static final int wifi_black_level_1 = 2131755988;

  @DrawableRes
  public static final int wifi_black_level_2 = 2131755989;

  @DrawableRes
  public static final int wifi_black_level_3 = 2131755990;

  @DrawableRes
  public static final int wifi_cable = 2131755991;

  @DrawableRes
  public static final int wifi_kind = 2131755992;

  @DrawableRes
  public static final int wifi_kind_head = 2131755993;

  @DrawableRes
  public static final int wifi_level_0 = 2131755994;

  @DrawableRes
  public static final int wifi_level_1 = 2131755995;

  @DrawableRes
  public static final int wifi_level_2 = 2131755996;

  @DrawableRes
  public static final int wifi_level_3 = 2131755997;

  @DrawableRes
  public static final int wifi_no = 2131755998;

  @DrawableRes
  public static final int wifi_no_head = 2131755999;

  /**
   * wifi_scanning is 2131756000, one above wifi_no_head at 2131755999; the change in the leading
   * digits is ordinary decimal carry, and the values go on rising by one.
   */
  @DrawableRes
  public static final int wifi_scanning = 2131756000;

  @DrawableRes
  public static final int wifi_speed = 2131756001;

  @DrawableRes
  public static final int wifi_strong = 2131756002;

  @DrawableRes
  public static final int wifi_strong_head = 2131756003;

  @DrawableRes
  public static final int wifi_weak = 2131756004;

  @DrawableRes
  public static final int wifi_weak_head = 2131756005;

  @DrawableRes
  public static final int wifi_white = 2131756006;

  @DrawableRes
  public static final int x_grey = 2131756007;

  @DrawableRes
  public static final int xiangji_white = 2131756008;

  @DrawableRes
  public static final int xiaolaba = 2131756009;

  @DrawableRes
  public static final int yuyin = 2131756010;

  @DrawableRes
  public static final int zone_close = 2131756011;

  @DrawableRes
  public static final int zone_delete = 2131756012;

  @DrawableRes
  public static final int zone_name_edit = 2131756013;

  @DrawableRes
  public static final int zone_save = 2131756014;

  @DrawableRes
  public static final int zoom_in = 2131756015;

  /**
   * zoom_out, at 2131756016, is the last field and holds the highest value in this class.
   */
  @DrawableRes
  public static final int zoom_out = 2131756016;

  static {
    // Runs once, when the class is first initialized, before any read of the six blank finals can
    // return. Each of them must be assigned here exactly once, or the class will not compile. Any
    // value changed here reaches callers without rebuilding them, unlike the inline constants
    // above.
    alexa_error = 2131755030;
    alexa_logo = 2131755031;
    alexa_success = 2131755032;
    // 2131755409 is six above full_screen (2131755403) and one below guide_boot_camera
    // (2131755410), so this value also keeps the class's ascending order.
    google_logo = 2131755409;
    // 2131755437 places ic_arrow_black between ic_add_device_user (2131755434) and
    // ic_awareness_upward (2131755438).
    ic_arrow_black = 2131755437;
    // 2131755494 is one below ic_launcher_round's inline 2131755495.
    ic_launcher = 2131755494;
  }

  /**
   * As the only constructor, it is private, so no code outside this class can create an instance.
   */
  private R$mipmap() {}
}
