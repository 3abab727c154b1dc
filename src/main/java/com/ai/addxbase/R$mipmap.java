/*
 * Holds a fixed table of 698 named int constants, each a distinct positive value between
 * 2131755008 and 2131756016, with no methods and no mutable state. Callers read a field by name
 * and pass the number on; nothing here looks a value up, checks it or maps it back to a name.
 * Going down the listing, each value is larger than the one above it, and the names run in ASCII
 * order, so digits and the underscore sort before any lowercase letter. That range holds 1009
 * numbers, so 311 of them have no field here and show up as gaps between neighbours.
 */
package com.ai.addxbase;

/**
 * The class is final, so it cannot be subclassed. The dollar sign is an ordinary Java identifier
 * character, so source code must spell the class name with it. Every field is a constant variable
 * in the Java language sense, so the compiler copies its literal into each class that reads it. A
 * changed value here therefore does not reach already compiled readers until they are rebuilt.
 * These fields are also legal as switch case labels.
 */
public final class R$mipmap {
  /**
   * This is the smallest value in the table. No field holds a lower number, and the next field
   * skips one number, leaving 2131755009 without a name in this class.
   */
  public static final int add_az = 2131755008;
  
  /**
   * The add_device_ fields take the ten numbers 2131755010 through 2131755019 with no holes, one
   * per name. add_device_bg comes before add_device_device because 'b' sorts before 'd', and
   * add_device_new comes before add_device_no_bg because 'e' sorts before 'o'.
   */
  public static final int add_device_bg = 2131755010;
  
  public static final int add_device_device = 2131755011;
  
  public static final int add_device_double_click = 2131755012;
  
  public static final int add_device_friend = 2131755013;
  
  public static final int add_device_join = 2131755014;
  
  public static final int add_device_long_press = 2131755015;
  
  public static final int add_device_new = 2131755016;
  
  public static final int add_device_no_bg = 2131755017;
  
  public static final int add_device_result_progress_bg = 2131755018;
  
  public static final int add_device_shared_by_other = 2131755019;
  
  /**
   * One number, 2131755020, is skipped between add_device_shared_by_other and this field. After
   * that the ai_ names run unbroken to ai_people at 2131755028. aiassistant_setting follows at
   * 2131755029 because "ai_" sorts before "aia", the underscore being below every lowercase
   * letter.
   */
  public static final int ai_birds = 2131755021;
  
  public static final int ai_car = 2131755022;
  
  public static final int ai_demo_set_zone = 2131755023;
  
  public static final int ai_demo_zone_set_complete = 2131755024;
  
  public static final int ai_dog = 2131755025;
  
  public static final int ai_other = 2131755026;
  
  public static final int ai_package = 2131755027;
  
  public static final int ai_people = 2131755028;
  
  public static final int aiassistant_setting = 2131755029;
  
  /**
   * alexa_error, alexa_logo and alexa_success occupy 2131755030 to 2131755032 in that order. The
   * next field, app_share_request_dialog_header, is 2131755034, so 2131755033 is unassigned in
   * this class.
   */
  public static final int alexa_error = 2131755030;
  
  public static final int alexa_logo = 2131755031;
  
  public static final int alexa_success = 2131755032;
  
  public static final int app_share_request_dialog_header = 2131755034;
  
  public static final int app_update_header = 2131755035;
  
  /**
   * The arrow_ group spans 2131755036 through 2131755045 without a gap. A name always follows any
   * shorter name that is its prefix, so arrow_right_grey at 2131755038 comes just before
   * arrow_right_grey_small at 2131755039.
   */
  public static final int arrow_below_grey = 2131755036;
  
  public static final int arrow_right_blue = 2131755037;
  
  public static final int arrow_right_grey = 2131755038;
  
  public static final int arrow_right_grey_small = 2131755039;
  
  public static final int arrow_right_no_padding = 2131755040;
  
  public static final int arrow_right_theme = 2131755041;
  
  public static final int arrow_to_right = 2131755042;
  
  public static final int arrow_top_grey = 2131755043;
  
  public static final int arrow_white_down = 2131755044;
  
  public static final int arrow_white_up = 2131755045;
  
  /**
   * The step from arrow_white_up at 2131755045 to this field is 9, so the eight numbers 2131755046
   * to 2131755053 have no name here. A value inside that span is therefore not a field of this
   * class, even though it lies between two fields.
   */
  public static final int az_refresh = 2131755054;
  
  /**
   * The bg_ fields run from 2131755056 to 2131755061. bg_cry_2 and bg_cry_3 are adjacent, so their
   * numeric order matches their digit order. bg_location comes last because 'l' sorts after 'c'.
   */
  public static final int bg_app_transfer = 2131755056;
  
  public static final int bg_cloud_vip = 2131755057;
  
  public static final int bg_cloud_vip_shadow = 2131755058;
  
  public static final int bg_cry_2 = 2131755059;
  
  public static final int bg_cry_3 = 2131755060;
  
  public static final int bg_location = 2131755061;
  
  /**
   * Despite its double underscore, this name sorts after every bg_ name, because the comparison of
   * 'g' with 'i' in the second position settles the order before any underscore is reached. A gap
   * of three numbers, 2131755063 to 2131755065, separates it from bird_new at 2131755066.
   */
  public static final int bind__devices_connect_bg = 2131755062;
  
  public static final int bird_new = 2131755066;
  
  public static final int bird_time = 2131755067;
  
  public static final int bird_visit = 2131755068;
  
  /**
   * Each bnav_ name is followed directly by its _selected form at the next value. bnav_birds is
   * 2131755073 and bnav_birds_selected is 2131755074, and the device, library and mine pairs
   * follow the same pattern at 2131755075/2131755076, 2131755077/2131755078 and
   * 2131755079/2131755080. In every one of these four pairs, the selected value is the plain value
   * plus one.
   */
  public static final int bnav_birds = 2131755073;
  
  public static final int bnav_birds_selected = 2131755074;
  
  public static final int bnav_device = 2131755075;
  
  public static final int bnav_device_selected = 2131755076;
  
  public static final int bnav_library = 2131755077;
  
  public static final int bnav_library_selected = 2131755078;
  
  public static final int bnav_mine = 2131755079;
  
  public static final int bnav_mine_selected = 2131755080;
  
  /**
   * camera_g0, camera_g0_53 and camera_g0_big take 2131755081 to 2131755083. The bare name is a
   * prefix of the other two, so it comes first, and the digit '5' sorts before 'b', which puts the
   * _53 form in the middle.
   */
  public static final int camera_g0 = 2131755081;
  
  public static final int camera_g0_53 = 2131755082;
  
  public static final int camera_g0_big = 2131755083;
  
  /**
   * After camera_g0_big at 2131755083 the table jumps to 2131755092 here, leaving eight unnamed
   * numbers. The three check_dui_gou forms then run from 2131755092 to 2131755094.
   */
  public static final int check_dui_gou = 2131755092;
  
  public static final int check_dui_gou_filled = 2131755093;
  
  public static final int check_dui_gou_white = 2131755094;
  
  /**
   * check_net_0 to check_net_3 hold four consecutive values, 2131755095 to 2131755098. For this
   * set, the suffix digit equals the value minus check_net_0; for example, check_net_2 is
   * 2131755095 plus 2, which is 2131755097.
   */
  public static final int check_net_0 = 2131755095;
  
  public static final int check_net_1 = 2131755096;
  
  public static final int check_net_2 = 2131755097;
  
  public static final int check_net_3 = 2131755098;
  
  public static final int checkbox_item_checked = 2131755099;
  
  public static final int checkbox_item_unchecked = 2131755100;
  
  /**
   * close, close_333, close_round and close_white take 2131755101 to 2131755104. The bare name
   * comes first as the prefix of the others, and the digits of _333 sort before the letters 'r'
   * and 'w'.
   */
  public static final int close = 2131755101;
  
  public static final int close_333 = 2131755102;
  
  public static final int close_round = 2131755103;
  
  public static final int close_white = 2131755104;
  
  public static final int cloud_serice_line = 2131755105;
  
  public static final int common_error_load = 2131755106;
  
  public static final int common_error_no_data = 2131755107;
  
  public static final int common_error_nonetwork = 2131755108;
  
  public static final int common_network_error = 2131755109;
  
  public static final int compelete_delete = 2131755110;
  
  public static final int complete_cancel = 2131755111;
  
  public static final int complete_ok = 2131755112;
  
  public static final int delete_black = 2131755113;
  
  public static final int delete_white = 2131755114;
  
  public static final int device_statue_active = 2131755115;
  
  public static final int device_statue_offline = 2131755116;
  
  /**
   * device_statue_offline is 2131755116 and this field is 2131755118, so 2131755117 is skipped.
   * The following field, edit_az, jumps again, to 2131755126.
   */
  public static final int dialog_close = 2131755118;
  
  /**
   * From this field at 2131755126, the values run without a single gap through
   * firewate_update_popup_icon at 2131755146. The run then continues through the whole flag_
   * series to flag_zw at 2131755402, for 277 consecutive numbers in all.
   */
  public static final int edit_az = 2131755126;
  
  public static final int edit_delete = 2131755127;
  
  public static final int edit_text_clear = 2131755128;
  
  /**
   * The eight error_ names fill 2131755129 to 2131755136 with no holes. error_net sits just before
   * error_network_unavailable because the shorter name is a prefix of the longer one.
   */
  public static final int error_device_bind_timeout = 2131755129;
  
  public static final int error_device_list_empty = 2131755130;
  
  public static final int error_failed_get_info = 2131755131;
  
  public static final int error_net = 2131755132;
  
  public static final int error_network_unavailable = 2131755133;
  
  public static final int error_qr_code = 2131755134;
  
  public static final int error_record_list_empty = 2131755135;
  
  public static final int error_record_list_exception = 2131755136;
  
  public static final int explore = 2131755137;
  
  public static final int eye_close = 2131755138;
  
  public static final int eye_open = 2131755139;
  
  public static final int feed_back_add = 2131755140;
  
  public static final int feedback = 2131755141;
  
  public static final int feedback_add_pic = 2131755142;
  
  public static final int feedback_default_user = 2131755143;
  
  public static final int feedback_remove_pic = 2131755144;
  
  public static final int find_location = 2131755145;
  
  public static final int firewate_update_popup_icon = 2131755146;
  
  /**
   * The flag_ fields are 256 names holding the 256 consecutive values 2131755147 through
   * 2131755402, sorted by the text after the prefix. Any value in that range names exactly one of
   * them. That value minus 2131755147 gives its zero-based position in this listing, so flag_ae at
   * 2131755149 is position 2.
   */
  public static final int flag_ac = 2131755147;
  
  public static final int flag_ad = 2131755148;
  
  public static final int flag_ae = 2131755149;
  
  public static final int flag_af = 2131755150;
  
  public static final int flag_ag = 2131755151;
  
  public static final int flag_ai = 2131755152;
  
  public static final int flag_al = 2131755153;
  
  public static final int flag_am = 2131755154;
  
  public static final int flag_ao = 2131755155;
  
  public static final int flag_aq = 2131755156;
  
  public static final int flag_ar = 2131755157;
  
  public static final int flag_as = 2131755158;
  
  public static final int flag_at = 2131755159;
  
  public static final int flag_au = 2131755160;
  
  public static final int flag_aw = 2131755161;
  
  public static final int flag_ax = 2131755162;
  
  public static final int flag_az = 2131755163;
  
  public static final int flag_ba = 2131755164;
  
  public static final int flag_bb = 2131755165;
  
  public static final int flag_bd = 2131755166;
  
  public static final int flag_be = 2131755167;
  
  public static final int flag_bf = 2131755168;
  
  public static final int flag_bg = 2131755169;
  
  public static final int flag_bh = 2131755170;
  
  public static final int flag_bi = 2131755171;
  
  public static final int flag_bj = 2131755172;
  
  public static final int flag_bl = 2131755173;
  
  public static final int flag_bm = 2131755174;
  
  public static final int flag_bn = 2131755175;
  
  public static final int flag_bo = 2131755176;
  
  public static final int flag_bq = 2131755177;
  
  public static final int flag_br = 2131755178;
  
  public static final int flag_bs = 2131755179;
  
  public static final int flag_bt = 2131755180;
  
  public static final int flag_bw = 2131755181;
  
  public static final int flag_by = 2131755182;
  
  public static final int flag_bz = 2131755183;
  
  public static final int flag_ca = 2131755184;
  
  public static final int flag_cc = 2131755185;
  
  public static final int flag_cd = 2131755186;
  
  public static final int flag_cf = 2131755187;
  
  public static final int flag_cg = 2131755188;
  
  public static final int flag_ch = 2131755189;
  
  public static final int flag_ci = 2131755190;
  
  public static final int flag_ck = 2131755191;
  
  public static final int flag_cl = 2131755192;
  
  public static final int flag_cm = 2131755193;
  
  public static final int flag_cn = 2131755194;
  
  public static final int flag_co = 2131755195;
  
  public static final int flag_cr = 2131755196;
  
  public static final int flag_cu = 2131755197;
  
  public static final int flag_cv = 2131755198;
  
  public static final int flag_cw = 2131755199;
  
  public static final int flag_cx = 2131755200;
  
  public static final int flag_cy = 2131755201;
  
  public static final int flag_cz = 2131755202;
  
  public static final int flag_de = 2131755203;
  
  public static final int flag_dg = 2131755204;
  
  public static final int flag_dj = 2131755205;
  
  public static final int flag_dk = 2131755206;
  
  public static final int flag_dm = 2131755207;
  
  public static final int flag_do = 2131755208;
  
  public static final int flag_dz = 2131755209;
  
  public static final int flag_ea = 2131755210;
  
  public static final int flag_ec = 2131755211;
  
  public static final int flag_ee = 2131755212;
  
  public static final int flag_eg = 2131755213;
  
  public static final int flag_eh = 2131755214;
  
  public static final int flag_er = 2131755215;
  
  public static final int flag_es = 2131755216;
  
  public static final int flag_et = 2131755217;
  
  public static final int flag_ez = 2131755218;
  
  public static final int flag_fi = 2131755219;
  
  public static final int flag_fj = 2131755220;
  
  public static final int flag_fk = 2131755221;
  
  public static final int flag_fm = 2131755222;
  
  public static final int flag_fo = 2131755223;
  
  public static final int flag_fr = 2131755224;
  
  public static final int flag_ga = 2131755225;
  
  public static final int flag_gb = 2131755226;
  
  public static final int flag_gd = 2131755227;
  
  public static final int flag_ge = 2131755228;
  
  public static final int flag_gf = 2131755229;
  
  public static final int flag_gg = 2131755230;
  
  public static final int flag_gh = 2131755231;
  
  public static final int flag_gi = 2131755232;
  
  public static final int flag_gl = 2131755233;
  
  public static final int flag_gm = 2131755234;
  
  public static final int flag_gn = 2131755235;
  
  public static final int flag_gp = 2131755236;
  
  public static final int flag_gq = 2131755237;
  
  public static final int flag_gr = 2131755238;
  
  public static final int flag_gs = 2131755239;
  
  public static final int flag_gt = 2131755240;
  
  public static final int flag_gu = 2131755241;
  
  public static final int flag_gw = 2131755242;
  
  public static final int flag_gy = 2131755243;
  
  public static final int flag_hk = 2131755244;
  
  public static final int flag_hn = 2131755245;
  
  public static final int flag_hr = 2131755246;
  
  public static final int flag_ht = 2131755247;
  
  public static final int flag_hu = 2131755248;
  
  public static final int flag_ic = 2131755249;
  
  public static final int flag_id = 2131755250;
  
  public static final int flag_ie = 2131755251;
  
  public static final int flag_il = 2131755252;
  
  public static final int flag_im = 2131755253;
  
  public static final int flag_in = 2131755254;
  
  public static final int flag_io = 2131755255;
  
  public static final int flag_iq = 2131755256;
  
  public static final int flag_ir = 2131755257;
  
  public static final int flag_is = 2131755258;
  
  public static final int flag_it = 2131755259;
  
  public static final int flag_je = 2131755260;
  
  public static final int flag_jm = 2131755261;
  
  public static final int flag_jo = 2131755262;
  
  public static final int flag_jp = 2131755263;
  
  public static final int flag_ke = 2131755264;
  
  public static final int flag_kg = 2131755265;
  
  public static final int flag_kh = 2131755266;
  
  public static final int flag_ki = 2131755267;
  
  public static final int flag_km = 2131755268;
  
  public static final int flag_kn = 2131755269;
  
  public static final int flag_kp = 2131755270;
  
  public static final int flag_kr = 2131755271;
  
  public static final int flag_kw = 2131755272;
  
  public static final int flag_ky = 2131755273;
  
  public static final int flag_kz = 2131755274;
  
  public static final int flag_la = 2131755275;
  
  public static final int flag_lb = 2131755276;
  
  public static final int flag_lc = 2131755277;
  
  public static final int flag_li = 2131755278;
  
  public static final int flag_lk = 2131755279;
  
  public static final int flag_lr = 2131755280;
  
  public static final int flag_ls = 2131755281;
  
  public static final int flag_lt = 2131755282;
  
  public static final int flag_lu = 2131755283;
  
  public static final int flag_lv = 2131755284;
  
  public static final int flag_ly = 2131755285;
  
  /**
   * Positions inside the flag run follow directly from the numbers. flag_ma, 2131755286 minus
   * 2131755147, is position 139 of the run, and flag_zw at 2131755402 is position 255, the last of
   * the 256.
   */
  public static final int flag_ma = 2131755286;
  
  public static final int flag_mc = 2131755287;
  
  public static final int flag_md = 2131755288;
  
  public static final int flag_me = 2131755289;
  
  public static final int flag_mf = 2131755290;
  
  public static final int flag_mg = 2131755291;
  
  public static final int flag_mh = 2131755292;
  
  public static final int flag_mk = 2131755293;
  
  public static final int flag_ml = 2131755294;
  
  public static final int flag_mm = 2131755295;
  
  public static final int flag_mn = 2131755296;
  
  public static final int flag_mo = 2131755297;
  
  public static final int flag_mp = 2131755298;
  
  public static final int flag_mq = 2131755299;
  
  public static final int flag_mr = 2131755300;
  
  public static final int flag_ms = 2131755301;
  
  public static final int flag_mt = 2131755302;
  
  public static final int flag_mu = 2131755303;
  
  public static final int flag_mv = 2131755304;
  
  public static final int flag_mw = 2131755305;
  
  public static final int flag_mx = 2131755306;
  
  public static final int flag_my = 2131755307;
  
  public static final int flag_mz = 2131755308;
  
  public static final int flag_na = 2131755309;
  
  public static final int flag_nc = 2131755310;
  
  public static final int flag_ne = 2131755311;
  
  public static final int flag_nf = 2131755312;
  
  public static final int flag_ng = 2131755313;
  
  public static final int flag_ni = 2131755314;
  
  public static final int flag_nl = 2131755315;
  
  public static final int flag_no = 2131755316;
  
  public static final int flag_np = 2131755317;
  
  public static final int flag_nr = 2131755318;
  
  public static final int flag_nu = 2131755319;
  
  public static final int flag_nz = 2131755320;
  
  public static final int flag_om = 2131755321;
  
  public static final int flag_pa = 2131755322;
  
  public static final int flag_pe = 2131755323;
  
  public static final int flag_pf = 2131755324;
  
  public static final int flag_pg = 2131755325;
  
  public static final int flag_ph = 2131755326;
  
  public static final int flag_pk = 2131755327;
  
  public static final int flag_pl = 2131755328;
  
  public static final int flag_pm = 2131755329;
  
  public static final int flag_pn = 2131755330;
  
  public static final int flag_pr = 2131755331;
  
  public static final int flag_ps = 2131755332;
  
  public static final int flag_pt = 2131755333;
  
  public static final int flag_pw = 2131755334;
  
  public static final int flag_py = 2131755335;
  
  public static final int flag_qa = 2131755336;
  
  public static final int flag_re = 2131755337;
  
  public static final int flag_ro = 2131755338;
  
  public static final int flag_rs = 2131755339;
  
  public static final int flag_ru = 2131755340;
  
  public static final int flag_rw = 2131755341;
  
  public static final int flag_sa = 2131755342;
  
  public static final int flag_sb = 2131755343;
  
  public static final int flag_sc = 2131755344;
  
  public static final int flag_sd = 2131755345;
  
  public static final int flag_se = 2131755346;
  
  public static final int flag_sg = 2131755347;
  
  public static final int flag_sh = 2131755348;
  
  public static final int flag_si = 2131755349;
  
  public static final int flag_sj = 2131755350;
  
  public static final int flag_sk = 2131755351;
  
  public static final int flag_sl = 2131755352;
  
  public static final int flag_sm = 2131755353;
  
  public static final int flag_sn = 2131755354;
  
  public static final int flag_so = 2131755355;
  
  public static final int flag_sr = 2131755356;
  
  public static final int flag_ss = 2131755357;
  
  public static final int flag_st = 2131755358;
  
  public static final int flag_sv = 2131755359;
  
  public static final int flag_sx = 2131755360;
  
  public static final int flag_sy = 2131755361;
  
  public static final int flag_sz = 2131755362;
  
  public static final int flag_ta = 2131755363;
  
  public static final int flag_tc = 2131755364;
  
  public static final int flag_td = 2131755365;
  
  public static final int flag_tf = 2131755366;
  
  public static final int flag_tg = 2131755367;
  
  public static final int flag_th = 2131755368;
  
  public static final int flag_tj = 2131755369;
  
  public static final int flag_tk = 2131755370;
  
  public static final int flag_tl = 2131755371;
  
  public static final int flag_tm = 2131755372;
  
  public static final int flag_tn = 2131755373;
  
  public static final int flag_to = 2131755374;
  
  public static final int flag_tr = 2131755375;
  
  public static final int flag_tt = 2131755376;
  
  public static final int flag_tv = 2131755377;
  
  public static final int flag_tw = 2131755378;
  
  public static final int flag_tz = 2131755379;
  
  public static final int flag_ua = 2131755380;
  
  public static final int flag_ug = 2131755381;
  
  public static final int flag_um = 2131755382;
  
  public static final int flag_un = 2131755383;
  
  /**
   * flag_un at 2131755383 and this field at 2131755384 sit together because flag_un is a prefix of
   * this longer name. flag_us at 2131755385 follows next, since 'k' sorts before 's'.
   */
  public static final int flag_unkonw = 2131755384;
  
  public static final int flag_us = 2131755385;
  
  public static final int flag_uy = 2131755386;
  
  public static final int flag_uz = 2131755387;
  
  public static final int flag_va = 2131755388;
  
  public static final int flag_vc = 2131755389;
  
  public static final int flag_ve = 2131755390;
  
  public static final int flag_vg = 2131755391;
  
  public static final int flag_vi = 2131755392;
  
  public static final int flag_vn = 2131755393;
  
  public static final int flag_vu = 2131755394;
  
  public static final int flag_wf = 2131755395;
  
  public static final int flag_ws = 2131755396;
  
  public static final int flag_xk = 2131755397;
  
  public static final int flag_ye = 2131755398;
  
  public static final int flag_yt = 2131755399;
  
  public static final int flag_za = 2131755400;
  
  public static final int flag_zm = 2131755401;
  
  public static final int flag_zw = 2131755402;
  
  /**
   * flag_zw at 2131755402 closes the gap-free run that began at edit_az. This field is 2131755409,
   * so the six numbers 2131755403 to 2131755408 have no name here.
   */
  public static final int google_logo = 2131755409;
  
  /**
   * The guide_boot_ names hold 2131755410 to 2131755413. help_center then comes at 2131755416 and
   * home_item_admin at 2131755418, leaving 2131755414, 2131755415 and 2131755417 without a field.
   */
  public static final int guide_boot_camera = 2131755410;
  
  public static final int guide_boot_camera_btn = 2131755411;
  
  public static final int guide_boot_hand = 2131755412;
  
  public static final int guide_boot_light = 2131755413;
  
  public static final int help_center = 2131755416;
  
  public static final int home_item_admin = 2131755418;
  
  public static final int home_item_clock = 2131755419;
  
  public static final int home_item_setting = 2131755420;
  
  public static final int home_item_shared = 2131755421;
  
  /**
   * home_rock_view_bg at 2131755422 sorts before home_rocker_view_foreground at 2131755423. After
   * the shared "home_rock", the underscore is compared with 'e', and the underscore has the lower
   * code.
   */
  public static final int home_rock_view_bg = 2131755422;
  
  public static final int home_rocker_view_foreground = 2131755423;
  
  /**
   * The ic_ block starts here at 2131755432 and ends with ic_zendesk_chat at 2131755575, but only
   * part of that span is named. ic_arrow_black at 2131755437 follows ic_add_device_user at
   * 2131755434, and similar holes recur, such as 2131755443 to 2131755448 before ic_bind_scan.
   */
  public static final int ic_add_device_page_1_bottom = 2131755432;
  
  public static final int ic_add_device_page_1_top = 2131755433;
  
  public static final int ic_add_device_user = 2131755434;
  
  public static final int ic_arrow_black = 2131755437;
  
  /**
   * The four ic_battery_ fields are consecutive, from 2131755439 to 2131755442.
   * ic_battery_bg_white directly follows ic_battery_bg as its extension.
   */
  public static final int ic_battery_bg = 2131755439;
  
  public static final int ic_battery_bg_white = 2131755440;
  
  public static final int ic_battery_bind = 2131755441;
  
  public static final int ic_battery_charging = 2131755442;
  
  public static final int ic_bind_scan = 2131755449;
  
  public static final int ic_bind_scan_en = 2131755450;
  
  public static final int ic_camera_place_holder_big = 2131755455;
  
  public static final int ic_camera_place_holder_small = 2131755456;
  
  public static final int ic_check = 2131755457;
  
  public static final int ic_clock_save_wifi = 2131755459;
  
  public static final int ic_close_gray = 2131755460;
  
  public static final int ic_cloud_selected = 2131755461;
  
  public static final int ic_cloud_white = 2131755462;
  
  public static final int ic_common_error_failed = 2131755463;
  
  public static final int ic_common_success_ok = 2131755464;
  
  public static final int ic_common_time_out = 2131755465;
  
  public static final int ic_common_warning_no_data = 2131755466;
  
  public static final int ic_crying_bg = 2131755469;
  
  public static final int ic_crying_child = 2131755470;
  
  public static final int ic_crying_light = 2131755471;
  
  public static final int ic_delete_save_wifi = 2131755472;
  
  public static final int ic_device_icon = 2131755473;
  
  public static final int ic_device_weaknet = 2131755476;
  
  public static final int ic_device_weaknet_close = 2131755477;
  
  public static final int ic_edit = 2131755478;
  
  public static final int ic_error_failed = 2131755479;
  
  public static final int ic_exchange_vip = 2131755480;
  
  public static final int ic_feedback_question_email = 2131755481;
  
  public static final int ic_firebase_update = 2131755482;
  
  public static final int ic_format_failed = 2131755483;
  
  public static final int ic_format_success = 2131755484;
  
  /**
   * ic_guide_1 to ic_guide_4 hold 2131755485 to 2131755488, and ic_invite_1 to ic_invite_4 hold
   * 2131755490 to 2131755493. In each set the value rises by one per suffix step, and the two sets
   * are separated by the single unnamed 2131755489.
   */
  public static final int ic_guide_1 = 2131755485;
  
  public static final int ic_guide_2 = 2131755486;
  
  public static final int ic_guide_3 = 2131755487;
  
  public static final int ic_guide_4 = 2131755488;
  
  public static final int ic_invite_1 = 2131755490;
  
  public static final int ic_invite_2 = 2131755491;
  
  public static final int ic_invite_3 = 2131755492;
  
  public static final int ic_invite_4 = 2131755493;
  
  /**
   * ic_launcher and ic_launcher_round are adjacent, at 2131755494 and 2131755495, in the same
   * bare-then-extended order seen throughout the table.
   */
  public static final int ic_launcher = 2131755494;
  
  public static final int ic_launcher_round = 2131755495;
  
  public static final int ic_library_collect = 2131755496;
  
  public static final int ic_library_delete = 2131755497;
  
  public static final int ic_library_download = 2131755499;
  
  public static final int ic_library_share = 2131755505;
  
  public static final int ic_library_uncollect = 2131755507;
  
  public static final int ic_package_hand = 2131755512;
  
  /**
   * The ic_payment_ fields are not consecutive. ic_payment_cloud is 2131755516 and ic_payment_ling
   * is 2131755518; ic_payment_recording and ic_payment_three follow at 2131755519 and 2131755520,
   * and ic_payment_zone is 2131755522.
   */
  public static final int ic_payment_cloud = 2131755516;
  
  public static final int ic_payment_ling = 2131755518;
  
  public static final int ic_payment_recording = 2131755519;
  
  public static final int ic_payment_three = 2131755520;
  
  public static final int ic_payment_zone = 2131755522;
  
  public static final int ic_permission_key = 2131755523;
  
  public static final int ic_plugin_bind = 2131755524;
  
  public static final int ic_refresh = 2131755525;
  
  public static final int ic_ringtone_duration = 2131755526;
  
  public static final int ic_rocker_disable_main = 2131755532;
  
  public static final int ic_saved_wifi = 2131755533;
  
  public static final int ic_scan_foreground = 2131755534;
  
  public static final int ic_share_user = 2131755536;
  
  public static final int ic_small = 2131755556;
  
  public static final int ic_video_over_day = 2131755562;
  
  public static final int ic_vip_exchange_top = 2131755564;
  
  public static final int ic_vip_redeem_new_top = 2131755565;
  
  public static final int ic_voice_icon = 2131755566;
  
  public static final int ic_warning = 2131755567;
  
  public static final int ic_warning_yellow_small = 2131755568;
  
  public static final int ic_wing = 2131755573;
  
  public static final int ic_zendesk_chat = 2131755575;
  
  /**
   * This field at 2131755576 comes right after ic_zendesk_chat at 2131755575 because "ic_" sorts
   * before "ico", the underscore being below the lowercase 'o'.
   */
  public static final int icon_arrow_left = 2131755576;
  
  public static final int icon_arrow_left_white = 2131755577;
  
  public static final int icon_arrow_right = 2131755578;
  
  public static final int icon_arrow_up = 2131755579;
  
  public static final int icon_close = 2131755580;
  
  public static final int indoorunit_pair_add = 2131755582;
  
  public static final int indoorunit_pair_main = 2131755583;
  
  public static final int indoorunit_pair_reduce = 2131755584;
  
  public static final int indoorunit_pair_switch = 2131755585;
  
  public static final int indoorunit_pair_sync = 2131755586;
  
  /**
   * This field at 2131755592 is followed directly by the library_ block. That block runs unbroken
   * from 2131755593 to library_vehicle at 2131755624, 32 names in 32 numbers.
   */
  public static final int junan_webview = 2131755592;
  
  public static final int library_afilter_device_ok = 2131755593;
  
  public static final int library_birds = 2131755594;
  
  public static final int library_black = 2131755595;
  
  public static final int library_black_border = 2131755596;
  
  public static final int library_call = 2131755597;
  
  public static final int library_checkbox_selected = 2131755598;
  
  public static final int library_cry = 2131755599;
  
  public static final int library_dismantle = 2131755600;
  
  public static final int library_doorbell = 2131755601;
  
  public static final int library_down = 2131755602;
  
  public static final int library_filter_close = 2131755603;
  
  public static final int library_filter_doorbell = 2131755604;
  
  public static final int library_filter_record = 2131755605;
  
  public static final int library_item_checked = 2131755606;
  
  public static final int library_item_unchecked = 2131755607;
  
  public static final int library_license_img = 2131755608;
  
  public static final int library_local_file = 2131755609;
  
  public static final int library_mark = 2131755610;
  
  public static final int library_marked = 2131755611;
  
  public static final int library_missing = 2131755612;
  
  public static final int library_more = 2131755613;
  
  public static final int library_notify_has = 2131755614;
  
  public static final int library_package = 2131755615;
  
  public static final int library_person = 2131755616;
  
  public static final int library_pet = 2131755617;
  
  public static final int library_play = 2131755618;
  
  public static final int library_remote_file = 2131755619;
  
  public static final int library_stay = 2131755620;
  
  public static final int library_tag_unknown = 2131755621;
  
  public static final int library_top_padding = 2131755622;
  
  public static final int library_up = 2131755623;
  
  public static final int library_vehicle = 2131755624;
  
  public static final int light_color_bg = 2131755626;
  
  public static final int light_cry_2 = 2131755627;
  
  public static final int light_cry_3 = 2131755628;
  
  public static final int light_focus = 2131755629;
  
  /**
   * The next field, live_full_back, is 2131755652, which leaves a gap of 19 unnamed numbers after
   * this one. The live_ names after it are also spread out, with holes before live_last_mic,
   * live_loading and the live_no_full_ entries.
   */
  public static final int live_ani = 2131755632;
  
  public static final int live_full_back = 2131755652;
  
  public static final int live_last_mic = 2131755656;
  
  public static final int live_loading = 2131755662;
  
  public static final int live_no_full_add_device_big = 2131755666;
  
  public static final int live_no_full_add_device_small = 2131755667;
  
  public static final int live_no_full_pause_multi = 2131755669;
  
  public static final int live_no_full_play_default = 2131755670;
  
  public static final int live_no_full_play_multi = 2131755671;
  
  /**
   * The four loading_ fields and the six location_default_ fields form one gap-free run from
   * 2131755678 to 2131755687. location_theme_small at 2131755689 follows after a one-number gap.
   */
  public static final int loading_black = 2131755678;
  
  public static final int loading_live = 2131755679;
  
  public static final int loading_theme_66 = 2131755680;
  
  public static final int loading_white = 2131755681;
  
  public static final int location_default_backyard = 2131755682;
  
  public static final int location_default_bedroom = 2131755683;
  
  public static final int location_default_garden = 2131755684;
  
  public static final int location_default_hall = 2131755685;
  
  public static final int location_default_living_room = 2131755686;
  
  public static final int location_default_office = 2131755687;
  
  public static final int location_theme_small = 2131755689;
  
  public static final int mic_fill_black = 2131755692;
  
  /**
   * mine_4g_save at 2131755695 sorts first in the mine_ group because the digit '4' sorts before
   * every letter. mine_about follows at 2131755696, and 2131755699 is skipped before
   * mine_camera_manage.
   */
  public static final int mine_4g_save = 2131755695;
  
  public static final int mine_about = 2131755696;
  
  public static final int mine_account = 2131755697;
  
  public static final int mine_app_language = 2131755698;
  
  public static final int mine_camera_manage = 2131755700;
  
  public static final int mine_cloud_save = 2131755701;
  
  public static final int mine_edit = 2131755702;
  
  public static final int mine_get_friend = 2131755703;
  
  public static final int mine_location_manager = 2131755704;
  
  public static final int mine_my_service = 2131755705;
  
  public static final int mine_password = 2131755706;
  
  /**
   * not_find_qr_page_1 to not_find_qr_page_3 are consecutive, from 2131755710 to 2131755712. The
   * page digit therefore equals the value minus 2131755709.
   */
  public static final int not_find_qr_page_1 = 2131755710;
  
  public static final int not_find_qr_page_2 = 2131755711;
  
  public static final int not_find_qr_page_3 = 2131755712;
  
  public static final int notification_ai_icon = 2131755714;
  
  public static final int notification_setting_detection_bg = 2131755717;
  
  public static final int notify_setting_all_alert = 2131755718;
  
  public static final int notify_setting_person_alter = 2131755719;
  
  public static final int package_detection_guide_1 = 2131755721;
  
  public static final int package_detection_guide_2 = 2131755722;
  
  public static final int paymeng_ai_area = 2131755723;
  
  public static final int paymeng_ai_notify = 2131755724;
  
  public static final int payment_cloud = 2131755725;
  
  public static final int payment_what = 2131755726;
  
  public static final int permission_bg_push = 2131755727;
  
  public static final int permission_camera = 2131755728;
  
  public static final int permission_location = 2131755729;
  
  public static final int permission_mic = 2131755730;
  
  public static final int permission_pic = 2131755731;
  
  public static final int permission_storage = 2131755732;
  
  /**
   * pir at 2131755733 comes before pir_call_notify_off at 2131755734 as the bare prefix.
   * pir_notify_off and pir_notify_on follow in that order because 'f' sorts before 'n'.
   */
  public static final int pir = 2131755733;
  
  public static final int pir_call_notify_off = 2131755734;
  
  public static final int pir_dialog_email = 2131755735;
  
  public static final int pir_doorbell = 2131755736;
  
  public static final int pir_notify_off = 2131755737;
  
  public static final int pir_notify_on = 2131755738;
  
  /**
   * playback_car, playback_people and playback_pet are each followed by their _unchecked form at
   * the next value, such as 2131755743 and 2131755744 for people. 2131755741, between the car pair
   * and playback_live_sound_enable, has no name here.
   */
  public static final int playback_car = 2131755739;
  
  public static final int playback_car_unchecked = 2131755740;
  
  public static final int playback_live_sound_enable = 2131755742;
  
  public static final int playback_people = 2131755743;
  
  public static final int playback_people_unchecked = 2131755744;
  
  public static final int playback_pet = 2131755745;
  
  public static final int playback_pet_unchecked = 2131755746;
  
  public static final int playback_pointer_head = 2131755747;
  
  public static final int playback_sdcard_not_exit = 2131755748;
  
  /**
   * The player_ fields fill 2131755749 to 2131755759 without holes. player_downaload sorts before
   * player_download_theme because, after "player_down", 'a' comes before 'l'.
   */
  public static final int player_back_white = 2131755749;
  
  public static final int player_delete = 2131755750;
  
  public static final int player_delete_theme = 2131755751;
  
  public static final int player_downaload = 2131755752;
  
  public static final int player_download_theme = 2131755753;
  
  public static final int player_pause = 2131755754;
  
  public static final int player_share = 2131755755;
  
  public static final int player_share_theme = 2131755756;
  
  public static final int player_start = 2131755757;
  
  public static final int player_un_mark_theme = 2131755758;
  
  public static final int player_unmark = 2131755759;
  
  /**
   * The power_horizontal_ values follow the text order of the suffix, not numeric order. _100 is
   * 2131755767, _20 is 2131755768, _40 is 2131755769, _5 is 2131755770, _60 is 2131755771, _80 is
   * 2131755772, and _charging is 2131755773. "100" sorts before "20" and "5" sorts after "40", so
   * ranking these values does not rank the numbers in their names.
   */
  public static final int power_horizontal_100 = 2131755767;
  
  public static final int power_horizontal_20 = 2131755768;
  
  public static final int power_horizontal_40 = 2131755769;
  
  public static final int power_horizontal_5 = 2131755770;
  
  public static final int power_horizontal_60 = 2131755771;
  
  public static final int power_horizontal_80 = 2131755772;
  
  public static final int power_horizontal_charging = 2131755773;
  
  public static final int pre_location_guide = 2131755776;
  
  public static final int preposition = 2131755779;
  
  public static final int pull_to_refresh = 2131755781;
  
  public static final int question = 2131755785;
  
  public static final int question_qrcode_scan = 2131755786;
  
  /**
   * ratio_auto, ratio_high and ratio_sd hold 2131755787 to 2131755789, in alphabetical order of
   * the suffix.
   */
  public static final int ratio_auto = 2131755787;
  
  public static final int ratio_high = 2131755788;
  
  public static final int ratio_sd = 2131755789;
  
  public static final int retry = 2131755791;
  
  public static final int retry_gray = 2131755792;
  
  public static final int right_arrow = 2131755793;
  
  public static final int ring_black = 2131755794;
  
  public static final int ring_focus_ani = 2131755795;
  
  /**
   * ring_focus_ani at 2131755795 and this field are separated by the unnamed 2131755796.
   * ring_max_disable follows at 2131755798 as the extension of this name, and ring_min comes after
   * it at 2131755799.
   */
  public static final int ring_max = 2131755797;
  
  public static final int ring_max_disable = 2131755798;
  
  public static final int ring_min = 2131755799;
  
  public static final int rock_close = 2131755801;
  
  /**
   * rocker, rocker_black and rocker_edit_location run from 2131755803 to 2131755805, after
   * rock_close at 2131755801. "rock_" precedes "rocke" because the underscore sorts before 'e'.
   */
  public static final int rocker = 2131755803;
  
  public static final int rocker_black = 2131755804;
  
  public static final int rocker_edit_location = 2131755805;
  
  public static final int root_warning = 2131755807;
  
  public static final int rotate_juhua = 2131755808;
  
  public static final int round = 2131755809;
  
  public static final int scale_srceen = 2131755810;
  
  public static final int scan_qr_code_rect = 2131755814;
  
  public static final int sdcard_no_network = 2131755815;
  
  public static final int search_icon = 2131755816;
  
  public static final int seek_bar_tear = 2131755817;
  
  public static final int seekbar_thumb = 2131755818;
  
  public static final int set_black = 2131755819;
  
  /**
   * The setting_ fields run from this one at 2131755820 to setting_zone at 2131755853, with two
   * holes: 2131755834 between setting_light and setting_notify, and 2131755848 between
   * setting_voice and setting_wifi_kind. set_black at 2131755819 precedes the whole group because
   * "set_" sorts before "sett".
   */
  public static final int setting_ai = 2131755820;
  
  public static final int setting_alarm = 2131755821;
  
  public static final int setting_black = 2131755822;
  
  public static final int setting_black_border = 2131755823;
  
  public static final int setting_car = 2131755824;
  
  public static final int setting_device_call = 2131755825;
  
  public static final int setting_device_info = 2131755826;
  
  public static final int setting_device_ring = 2131755827;
  
  public static final int setting_device_status = 2131755828;
  
  public static final int setting_dog = 2131755829;
  
  public static final int setting_flood_light = 2131755830;
  
  public static final int setting_flood_light_small = 2131755831;
  
  public static final int setting_install_boot = 2131755832;
  
  public static final int setting_light = 2131755833;
  
  public static final int setting_notify = 2131755835;
  
  public static final int setting_person = 2131755836;
  
  public static final int setting_position = 2131755837;
  
  public static final int setting_poweron = 2131755838;
  
  public static final int setting_rotate_calibration = 2131755839;
  
  public static final int setting_sdcard = 2131755840;
  
  public static final int setting_sdcard_video = 2131755841;
  
  public static final int setting_senior = 2131755842;
  
  public static final int setting_share = 2131755843;
  
  public static final int setting_sleep = 2131755844;
  
  public static final int setting_sport = 2131755845;
  
  public static final int setting_video = 2131755846;
  
  public static final int setting_voice = 2131755847;
  
  /**
   * setting_wifi_kind, setting_wifi_no, setting_wifi_strong and setting_wifi_weak hold 2131755849
   * to 2131755852, in text order of the suffix.
   */
  public static final int setting_wifi_kind = 2131755849;
  
  public static final int setting_wifi_no = 2131755850;
  
  public static final int setting_wifi_strong = 2131755851;
  
  public static final int setting_wifi_weak = 2131755852;
  
  public static final int setting_zone = 2131755853;
  
  public static final int setup_desc_wifi_scan = 2131755854;
  
  public static final int share_request_dialog_camera = 2131755856;
  
  public static final int share_request_dialog_permission = 2131755857;
  
  public static final int share_request_dialog_user = 2131755858;
  
  public static final int share_success_icon = 2131755859;
  
  public static final int sleep = 2131755871;
  
  public static final int sleep_black = 2131755872;
  
  public static final int sleep_setting_main_top = 2131755873;
  
  public static final int sleep_setting_plan_top = 2131755874;
  
  public static final int sleep_top_main_close = 2131755875;
  
  public static final int sport_move_focus = 2131755879;
  
  public static final int sport_person_focus = 2131755880;
  
  /**
   * After sport_person_focus at 2131755880, this field jumps to 2131755948. The 67 numbers from
   * 2131755881 to 2131755947 form the widest gap in the table.
   */
  public static final int tier_common_area = 2131755948;
  
  public static final int tier_common_cloud = 2131755949;
  
  public static final int tier_common_notify = 2131755950;
  
  public static final int tier_contrast_bg_header_bg = 2131755951;
  
  public static final int tier_contrast_icon0 = 2131755952;
  
  public static final int tier_vip_area = 2131755953;
  
  public static final int tier_vip_cloud = 2131755954;
  
  public static final int tier_vip_cloud_hg = 2131755955;
  
  public static final int tier_vip_notify = 2131755956;
  
  /**
   * The eight tnav_ fields fill 2131755958 to 2131755965 with no holes. toast_close and the two
   * update_dialog_ fields continue that run to 2131755968.
   */
  public static final int tnav_arrow_down = 2131755958;
  
  public static final int tnav_arrow_left = 2131755959;
  
  public static final int tnav_arrow_up = 2131755960;
  
  public static final int tnav_filter = 2131755961;
  
  public static final int tnav_library_left = 2131755962;
  
  public static final int tnav_library_right = 2131755963;
  
  public static final int tnav_ui_mode_default = 2131755964;
  
  public static final int tnav_ui_mode_split = 2131755965;
  
  public static final int toast_close = 2131755966;
  
  public static final int update_dialog_header_bg = 2131755967;
  
  public static final int update_dialog_header_tink = 2131755968;
  
  /**
   * This field at 2131755970 precedes video_blue at 2131755971 because "vic" sorts before "vid".
   * The voice_ group then starts at 2131755982, after ten unnamed numbers.
   */
  public static final int vicohome_error_record_list_empty = 2131755970;
  
  public static final int video_blue = 2131755971;
  
  public static final int voice_max = 2131755982;
  
  public static final int voice_min = 2131755983;
  
  public static final int voice_no = 2131755984;
  
  public static final int voice_talk = 2131755985;
  
  public static final int wait_bg = 2131755986;
  
  /**
   * wifi_black_level_0 to wifi_black_level_3 are consecutive, from 2131755987 to 2131755990. The
   * level digit therefore equals the value minus wifi_black_level_0.
   */
  public static final int wifi_black_level_0 = 2131755987;
  
  public static final int wifi_black_level_1 = 2131755988;
  
  public static final int wifi_black_level_2 = 2131755989;
  
  public static final int wifi_black_level_3 = 2131755990;
  
  public static final int wifi_cable = 2131755991;
  
  /**
   * wifi_kind, wifi_no, wifi_strong and wifi_weak are each followed by their _head form at the
   * next value; for example, this field is 2131755992 and wifi_kind_head is 2131755993. Numbers
   * are skipped between pairs, such as 2131755994 to 2131755997 before wifi_no.
   */
  public static final int wifi_kind = 2131755992;
  
  public static final int wifi_kind_head = 2131755993;
  
  public static final int wifi_no = 2131755998;
  
  public static final int wifi_no_head = 2131755999;
  
  public static final int wifi_scanning = 2131756000;
  
  public static final int wifi_strong = 2131756002;
  
  public static final int wifi_strong_head = 2131756003;
  
  public static final int wifi_weak = 2131756004;
  
  public static final int wifi_weak_head = 2131756005;
  
  /**
   * x_grey at 2131756007 precedes xiangji_white at 2131756008 because the underscore sorts below
   * 'i'. The run then continues without gaps to zone_close at 2131756011.
   */
  public static final int x_grey = 2131756007;
  
  public static final int xiangji_white = 2131756008;
  
  public static final int xiaolaba = 2131756009;
  
  public static final int yuyin = 2131756010;
  
  public static final int zone_close = 2131756011;
  
  /**
   * zoom_in at 2131756015 and zoom_out at 2131756016 are the two largest values. zoom_out is the
   * maximum, 15727631 below Integer.MAX_VALUE, so adding small offsets to any field here cannot
   * overflow an int.
   */
  public static final int zoom_in = 2131756015;
  
  public static final int zoom_out = 2131756016;
  
  /**
   * This private no-argument constructor replaces the implicit public one, so code outside the
   * class cannot create an instance. Nothing inside the class calls it either, so ordinary use
   * never produces an R$mipmap object.
   */
  private R$mipmap() {}
}
