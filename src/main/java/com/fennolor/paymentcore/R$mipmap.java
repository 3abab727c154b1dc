/*
 * Holds the integer identifiers of the image assets of the Android mipmap resource type, one
 * public constant per asset. Other code passes these numbers to platform calls such as
 * Resources.getDrawable or ImageView.setImageResource to load the matching image. There are no
 * methods and no mutable state, and each field is a compile-time constant, so reading one copies
 * the number into the reader's own bytecode and does not load or initialize this class. Each value
 * begins with the bytes 0x7f and 0x10 and differs only in its low 16 bits. Down the list the
 * values rise in the same order as the names sort, so a name's place in that order, not its
 * meaning, fixes its number.
 */
package com.fennolor.paymentcore;

/**
 * Declared final, with only a private constructor, so it can be neither subclassed nor
 * instantiated and serves purely as a holder of static constants. The dollar sign is a legal Java
 * identifier character and is part of the class name, so references spell it out in full, for
 * example R$mipmap.close.
 */
public final class R$mipmap {
  /**
   * Under the Android resource id layout each value has three parts. The top byte 0x7f marks the
   * application's own package, the next byte 0x10 is the resource type shared by the fields here,
   * and the low 16 bits are the entry index. For this field the index is 0x0000, the first entry
   * of the type.
   */
  public static final int add_az = 0x7f100000;

  /**
   * Entry index 0x0002, two above add_az. The values are not consecutive, so an id cannot be
   * derived by adding an offset to another constant: add_az + 1 gives 0x7f100001, and no field in
   * this class has that value.
   */
  public static final int add_device_bg = 0x7f100002;

  /**
   * The field is static final with a literal initializer, which makes it a constant variable, so
   * javac copies 0x7f100003 into every class that reads it. Changing a value here has no effect on
   * callers compiled earlier until they are rebuilt against this class.
   */
  public static final int add_device_device = 0x7f100003;

  /**
   * Because these ids are constants, they can serve directly as case labels in a switch over an
   * int id. Two labels with equal values would not compile, and the values here rise strictly down
   * the list, so any two of them can share one switch.
   */
  public static final int add_device_double_click = 0x7f100004;

  public static final int add_device_friend = 0x7f100005;

  public static final int add_device_join = 0x7f100006;

  public static final int add_device_long_press = 0x7f100007;

  /**
   * The name add_device_new sorts before add_device_no_bg because 'e' precedes 'o' at the second
   * letter of the last word. That ordering, not any link between the two images, gives this field
   * index 0x0008, one below the next field.
   */
  public static final int add_device_new = 0x7f100008;

  public static final int add_device_no_bg = 0x7f100009;

  /**
   * Index 0x000a. Indices are written in hex, so this tenth field in name order has the value 10
   * in its low 16 bits.
   */
  public static final int add_device_result_progress_bg = 0x7f10000a;

  public static final int add_device_shared_by_other = 0x7f10000b;

  /**
   * This is the twelfth field in the list but has index 0x000d, which is 13. Counting fields
   * therefore does not give an id; only the literal written here does.
   */
  public static final int ai_birds = 0x7f10000d;

  public static final int ai_car = 0x7f10000e;

  public static final int ai_demo_set_zone = 0x7f10000f;

  public static final int ai_demo_zone_set_complete = 0x7f100010;

  public static final int ai_dog = 0x7f100011;

  public static final int ai_other = 0x7f100012;

  public static final int ai_package = 0x7f100013;

  public static final int ai_people = 0x7f100014;

  /**
   * In ASCII, '_' (0x5F) sorts before 'a' (0x61), so every name beginning "ai_" comes before
   * aiassistant_setting. That puts this field at 0x0015, directly after ai_people at 0x0014, even
   * though the name reads as if it belonged elsewhere.
   */
  public static final int aiassistant_setting = 0x7f100015;

  public static final int alexa_error = 0x7f100016;

  public static final int alexa_logo = 0x7f100017;

  public static final int alexa_success = 0x7f100018;

  public static final int app_share_request_dialog_header = 0x7f10001a;

  public static final int app_update_header = 0x7f10001b;

  public static final int arrow_below_grey = 0x7f10001c;

  public static final int arrow_right_blue = 0x7f10001d;

  /**
   * A name always sorts before any longer name that starts with it. So arrow_right_grey (index
   * 0x001e) comes just before arrow_right_grey_small (0x001f), and the two are unrelated images
   * with separate ids.
   */
  public static final int arrow_right_grey = 0x7f10001e;

  public static final int arrow_right_grey_small = 0x7f10001f;

  public static final int arrow_right_no_padding = 0x7f100020;

  public static final int arrow_right_theme = 0x7f100021;

  public static final int arrow_to_right = 0x7f100022;

  public static final int arrow_top_grey = 0x7f100023;

  public static final int arrow_white_down = 0x7f100024;

  public static final int arrow_white_up = 0x7f100025;

  /**
   * Index 0x002e, which is 46.
   */
  public static final int az_refresh = 0x7f10002e;

  public static final int bg_app_transfer = 0x7f100030;

  public static final int bg_cloud_vip = 0x7f100031;

  public static final int bg_cloud_vip_shadow = 0x7f100032;

  public static final int bg_cry_2 = 0x7f100033;

  public static final int bg_cry_3 = 0x7f100034;

  public static final int bg_location = 0x7f100035;

  /**
   * The double underscore is part of the identifier as it stands. A lookup built from a string,
   * such as a name passed to Resources.getIdentifier, has to reproduce it exactly or it finds
   * nothing.
   */
  public static final int bind__devices_connect_bg = 0x7f100036;

  public static final int bird_new = 0x7f10003a;

  public static final int bird_time = 0x7f10003b;

  public static final int bird_visit = 0x7f10003c;

  /**
   * Each bnav_ image has a separate _selected id. Here the selected one happens to be the base
   * plus one (0x0041 and 0x0042), but only because the two names sort next to each other, not
   * because of any rule in this class. Code that switches between the two states names both
   * fields.
   */
  public static final int bnav_birds = 0x7f100041;

  public static final int bnav_birds_selected = 0x7f100042;

  public static final int bnav_device = 0x7f100043;

  public static final int bnav_device_selected = 0x7f100044;

  public static final int bnav_library = 0x7f100045;

  public static final int bnav_library_selected = 0x7f100046;

  public static final int bnav_mine = 0x7f100047;

  public static final int bnav_mine_selected = 0x7f100048;

  /**
   * The three camera_g0 fields sort as camera_g0, camera_g0_53, camera_g0_big, because the digit
   * '5' (0x35) precedes the letter 'b' (0x62). That gives indices 0x0049, 0x004a and 0x004b.
   */
  public static final int camera_g0 = 0x7f100049;

  public static final int camera_g0_53 = 0x7f10004a;

  public static final int camera_g0_big = 0x7f10004b;

  public static final int check_dui_gou = 0x7f100054;

  public static final int check_dui_gou_filled = 0x7f100055;

  public static final int check_dui_gou_white = 0x7f100056;

  /**
   * The four check_net_ ids hold the indices 0x0057 to 0x005a, one apart. Nothing in this class
   * ties check_net_2 to check_net_0 + 2, though: the adjacency is only what these four literals
   * happen to be. A level number in 0 to 3 therefore maps to an image most robustly through an
   * explicit table of the four fields.
   */
  public static final int check_net_0 = 0x7f100057;

  public static final int check_net_1 = 0x7f100058;

  public static final int check_net_2 = 0x7f100059;

  public static final int check_net_3 = 0x7f10005a;

  /**
   * The name checkbox_item_checked follows check_net_3 because "check_" and "checkb" first differ
   * at the sixth character, and '_' (0x5F) sorts before 'b' (0x62). So the plain "check_" group
   * comes first and this field gets index 0x005b.
   */
  public static final int checkbox_item_checked = 0x7f10005b;

  public static final int checkbox_item_unchecked = 0x7f10005c;

  /**
   * The four close images (close, close_333, close_round, close_white) have separate ids, 0x005d
   * to 0x0060. The base name sorts first, then '3' before the letters.
   */
  public static final int close = 0x7f10005d;

  public static final int close_333 = 0x7f10005e;

  public static final int close_round = 0x7f10005f;

  public static final int close_white = 0x7f100060;

  public static final int cloud_serice_line = 0x7f100061;

  public static final int common_error_load = 0x7f100062;

  public static final int common_error_no_data = 0x7f100063;

  public static final int common_error_nonetwork = 0x7f100064;

  public static final int common_network_error = 0x7f100065;

  /**
   * The spelling compelete is part of the identifier and must be used as written. It sorts before
   * complete_cancel because the names first differ at the fifth character, where 'e' precedes 'l',
   * and that fixes this field's index at 0x0066.
   */
  public static final int compelete_delete = 0x7f100066;

  public static final int complete_cancel = 0x7f100067;

  public static final int complete_ok = 0x7f100068;

  public static final int delete_black = 0x7f100069;

  public static final int delete_white = 0x7f10006a;

  /**
   * The word statue appears in both device status fields and must be written exactly that way in
   * references and in any name-based lookup. The active image has index 0x006b and the offline one
   * 0x006c.
   */
  public static final int device_statue_active = 0x7f10006b;

  public static final int device_statue_offline = 0x7f10006c;

  public static final int dialog_close = 0x7f10006e;

  public static final int edit_az = 0x7f100076;

  public static final int edit_delete = 0x7f100077;

  public static final int edit_text_clear = 0x7f100078;

  /**
   * Each error_ image is a separate constant. A caller that turns an error condition into an image
   * picks among these ints, for example with a switch, because the values carry no error code of
   * their own.
   */
  public static final int error_device_bind_timeout = 0x7f100079;

  public static final int error_device_list_empty = 0x7f10007a;

  public static final int error_failed_get_info = 0x7f10007b;

  public static final int error_net = 0x7f10007c;

  public static final int error_network_unavailable = 0x7f10007d;

  public static final int error_qr_code = 0x7f10007e;

  public static final int error_record_list_empty = 0x7f10007f;

  public static final int error_record_list_exception = 0x7f100080;

  public static final int explore = 0x7f100081;

  /**
   * The closed and open eye images are two unrelated ints (0x0082 and 0x0083). A caller holding a
   * boolean state chooses between them with a conditional expression, not by arithmetic.
   */
  public static final int eye_close = 0x7f100082;

  public static final int eye_open = 0x7f100083;

  public static final int feed_back_add = 0x7f100084;

  public static final int feedback = 0x7f100085;

  public static final int feedback_add_pic = 0x7f100086;

  public static final int feedback_default_user = 0x7f100087;

  public static final int feedback_remove_pic = 0x7f100088;

  public static final int find_location = 0x7f100089;

  public static final int firewate_update_popup_icon = 0x7f10008a;

  /**
   * The flag_ block starts here at index 0x008b. Its suffixes are ordered as plain strings, so
   * flag_ac precedes flag_ad and so on, and each id comes from that position alone.
   */
  public static final int flag_ac = 0x7f10008b;

  public static final int flag_ad = 0x7f10008c;

  public static final int flag_ae = 0x7f10008d;

  public static final int flag_af = 0x7f10008e;

  public static final int flag_ag = 0x7f10008f;

  public static final int flag_ai = 0x7f100090;

  public static final int flag_al = 0x7f100091;

  public static final int flag_am = 0x7f100092;

  public static final int flag_ao = 0x7f100093;

  public static final int flag_aq = 0x7f100094;

  public static final int flag_ar = 0x7f100095;

  public static final int flag_as = 0x7f100096;

  public static final int flag_at = 0x7f100097;

  public static final int flag_au = 0x7f100098;

  public static final int flag_aw = 0x7f100099;

  public static final int flag_ax = 0x7f10009a;

  public static final int flag_az = 0x7f10009b;

  /**
   * Index 0x009c, which is 156. It is the first flag_ name with a second letter 'b' as its leading
   * suffix character, following the last "a" suffix, flag_az, at 0x009b.
   */
  public static final int flag_ba = 0x7f10009c;

  public static final int flag_bb = 0x7f10009d;

  public static final int flag_bd = 0x7f10009e;

  public static final int flag_be = 0x7f10009f;

  public static final int flag_bf = 0x7f1000a0;

  public static final int flag_bg = 0x7f1000a1;

  public static final int flag_bh = 0x7f1000a2;

  public static final int flag_bi = 0x7f1000a3;

  public static final int flag_bj = 0x7f1000a4;

  public static final int flag_bl = 0x7f1000a5;

  public static final int flag_bm = 0x7f1000a6;

  public static final int flag_bn = 0x7f1000a7;

  public static final int flag_bo = 0x7f1000a8;

  public static final int flag_bq = 0x7f1000a9;

  public static final int flag_br = 0x7f1000aa;

  public static final int flag_bs = 0x7f1000ab;

  public static final int flag_bt = 0x7f1000ac;

  public static final int flag_bw = 0x7f1000ad;

  public static final int flag_by = 0x7f1000ae;

  public static final int flag_bz = 0x7f1000af;

  public static final int flag_ca = 0x7f1000b0;

  public static final int flag_cc = 0x7f1000b1;

  public static final int flag_cd = 0x7f1000b2;

  public static final int flag_cf = 0x7f1000b3;

  public static final int flag_cg = 0x7f1000b4;

  public static final int flag_ch = 0x7f1000b5;

  public static final int flag_ci = 0x7f1000b6;

  public static final int flag_ck = 0x7f1000b7;

  public static final int flag_cl = 0x7f1000b8;

  public static final int flag_cm = 0x7f1000b9;

  public static final int flag_cn = 0x7f1000ba;

  public static final int flag_co = 0x7f1000bb;

  public static final int flag_cr = 0x7f1000bc;

  public static final int flag_cu = 0x7f1000bd;

  public static final int flag_cv = 0x7f1000be;

  public static final int flag_cw = 0x7f1000bf;

  public static final int flag_cx = 0x7f1000c0;

  public static final int flag_cy = 0x7f1000c1;

  public static final int flag_cz = 0x7f1000c2;

  public static final int flag_de = 0x7f1000c3;

  public static final int flag_dg = 0x7f1000c4;

  public static final int flag_dj = 0x7f1000c5;

  public static final int flag_dk = 0x7f1000c6;

  public static final int flag_dm = 0x7f1000c7;

  public static final int flag_do = 0x7f1000c8;

  public static final int flag_dz = 0x7f1000c9;

  /**
   * A program that chooses one of these images from a string at run time cannot use the constants
   * directly. It has to map the string to an id, for example through Resources.getIdentifier with
   * type "mipmap", and that call returns 0 when no resource has the name. None of the values here
   * is 0, so a 0 result can only mean "not found".
   */
  public static final int flag_ea = 0x7f1000ca;

  public static final int flag_ec = 0x7f1000cb;

  public static final int flag_ee = 0x7f1000cc;

  public static final int flag_eg = 0x7f1000cd;

  public static final int flag_eh = 0x7f1000ce;

  public static final int flag_er = 0x7f1000cf;

  public static final int flag_es = 0x7f1000d0;

  public static final int flag_et = 0x7f1000d1;

  public static final int flag_ez = 0x7f1000d2;

  public static final int flag_fi = 0x7f1000d3;

  public static final int flag_fj = 0x7f1000d4;

  public static final int flag_fk = 0x7f1000d5;

  public static final int flag_fm = 0x7f1000d6;

  public static final int flag_fo = 0x7f1000d7;

  public static final int flag_fr = 0x7f1000d8;

  public static final int flag_ga = 0x7f1000d9;

  public static final int flag_gb = 0x7f1000da;

  public static final int flag_gd = 0x7f1000db;

  public static final int flag_ge = 0x7f1000dc;

  public static final int flag_gf = 0x7f1000dd;

  public static final int flag_gg = 0x7f1000de;

  public static final int flag_gh = 0x7f1000df;

  public static final int flag_gi = 0x7f1000e0;

  public static final int flag_gl = 0x7f1000e1;

  public static final int flag_gm = 0x7f1000e2;

  public static final int flag_gn = 0x7f1000e3;

  public static final int flag_gp = 0x7f1000e4;

  public static final int flag_gq = 0x7f1000e5;

  public static final int flag_gr = 0x7f1000e6;

  public static final int flag_gs = 0x7f1000e7;

  public static final int flag_gt = 0x7f1000e8;

  public static final int flag_gu = 0x7f1000e9;

  public static final int flag_gw = 0x7f1000ea;

  public static final int flag_gy = 0x7f1000eb;

  public static final int flag_hk = 0x7f1000ec;

  public static final int flag_hn = 0x7f1000ed;

  public static final int flag_hr = 0x7f1000ee;

  public static final int flag_ht = 0x7f1000ef;

  public static final int flag_hu = 0x7f1000f0;

  public static final int flag_ic = 0x7f1000f1;

  public static final int flag_id = 0x7f1000f2;

  public static final int flag_ie = 0x7f1000f3;

  public static final int flag_il = 0x7f1000f4;

  public static final int flag_im = 0x7f1000f5;

  public static final int flag_in = 0x7f1000f6;

  public static final int flag_io = 0x7f1000f7;

  public static final int flag_iq = 0x7f1000f8;

  public static final int flag_ir = 0x7f1000f9;

  public static final int flag_is = 0x7f1000fa;

  public static final int flag_it = 0x7f1000fb;

  public static final int flag_je = 0x7f1000fc;

  public static final int flag_jm = 0x7f1000fd;

  public static final int flag_jo = 0x7f1000fe;

  public static final int flag_jp = 0x7f1000ff;

  /**
   * Here the index rolls over from 0x00ff (flag_jp) to 0x0100. The index lives in the low 16 bits,
   * so the carry stays inside the entry part and the type byte 0x10 is unchanged: 0x7f1000ff + 1 =
   * 0x7f100100.
   */
  public static final int flag_ke = 0x7f100100;

  public static final int flag_kg = 0x7f100101;

  public static final int flag_kh = 0x7f100102;

  public static final int flag_ki = 0x7f100103;

  public static final int flag_km = 0x7f100104;

  public static final int flag_kn = 0x7f100105;

  public static final int flag_kp = 0x7f100106;

  public static final int flag_kr = 0x7f100107;

  public static final int flag_kw = 0x7f100108;

  public static final int flag_ky = 0x7f100109;

  public static final int flag_kz = 0x7f10010a;

  public static final int flag_la = 0x7f10010b;

  public static final int flag_lb = 0x7f10010c;

  public static final int flag_lc = 0x7f10010d;

  public static final int flag_li = 0x7f10010e;

  public static final int flag_lk = 0x7f10010f;

  public static final int flag_lr = 0x7f100110;

  public static final int flag_ls = 0x7f100111;

  public static final int flag_lt = 0x7f100112;

  public static final int flag_lu = 0x7f100113;

  public static final int flag_lv = 0x7f100114;

  public static final int flag_ly = 0x7f100115;

  public static final int flag_ma = 0x7f100116;

  public static final int flag_mc = 0x7f100117;

  public static final int flag_md = 0x7f100118;

  public static final int flag_me = 0x7f100119;

  public static final int flag_mf = 0x7f10011a;

  public static final int flag_mg = 0x7f10011b;

  public static final int flag_mh = 0x7f10011c;

  public static final int flag_mk = 0x7f10011d;

  public static final int flag_ml = 0x7f10011e;

  public static final int flag_mm = 0x7f10011f;

  public static final int flag_mn = 0x7f100120;

  public static final int flag_mo = 0x7f100121;

  public static final int flag_mp = 0x7f100122;

  public static final int flag_mq = 0x7f100123;

  public static final int flag_mr = 0x7f100124;

  public static final int flag_ms = 0x7f100125;

  public static final int flag_mt = 0x7f100126;

  public static final int flag_mu = 0x7f100127;

  public static final int flag_mv = 0x7f100128;

  public static final int flag_mw = 0x7f100129;

  public static final int flag_mx = 0x7f10012a;

  public static final int flag_my = 0x7f10012b;

  public static final int flag_mz = 0x7f10012c;

  public static final int flag_na = 0x7f10012d;

  public static final int flag_nc = 0x7f10012e;

  public static final int flag_ne = 0x7f10012f;

  public static final int flag_nf = 0x7f100130;

  public static final int flag_ng = 0x7f100131;

  public static final int flag_ni = 0x7f100132;

  public static final int flag_nl = 0x7f100133;

  /**
   * Index 0x0134, which is 308. Like the other constants it is an int, not an enum, so the
   * compiler accepts any int where one of these ids is expected. Passing a value from a different
   * resource type gets no compile-time error.
   */
  public static final int flag_no = 0x7f100134;

  public static final int flag_np = 0x7f100135;

  public static final int flag_nr = 0x7f100136;

  public static final int flag_nu = 0x7f100137;

  public static final int flag_nz = 0x7f100138;

  public static final int flag_om = 0x7f100139;

  public static final int flag_pa = 0x7f10013a;

  public static final int flag_pe = 0x7f10013b;

  public static final int flag_pf = 0x7f10013c;

  public static final int flag_pg = 0x7f10013d;

  public static final int flag_ph = 0x7f10013e;

  public static final int flag_pk = 0x7f10013f;

  public static final int flag_pl = 0x7f100140;

  public static final int flag_pm = 0x7f100141;

  public static final int flag_pn = 0x7f100142;

  public static final int flag_pr = 0x7f100143;

  public static final int flag_ps = 0x7f100144;

  public static final int flag_pt = 0x7f100145;

  public static final int flag_pw = 0x7f100146;

  public static final int flag_py = 0x7f100147;

  public static final int flag_qa = 0x7f100148;

  public static final int flag_re = 0x7f100149;

  public static final int flag_ro = 0x7f10014a;

  public static final int flag_rs = 0x7f10014b;

  public static final int flag_ru = 0x7f10014c;

  public static final int flag_rw = 0x7f10014d;

  public static final int flag_sa = 0x7f10014e;

  public static final int flag_sb = 0x7f10014f;

  public static final int flag_sc = 0x7f100150;

  public static final int flag_sd = 0x7f100151;

  public static final int flag_se = 0x7f100152;

  public static final int flag_sg = 0x7f100153;

  public static final int flag_sh = 0x7f100154;

  public static final int flag_si = 0x7f100155;

  public static final int flag_sj = 0x7f100156;

  public static final int flag_sk = 0x7f100157;

  public static final int flag_sl = 0x7f100158;

  public static final int flag_sm = 0x7f100159;

  public static final int flag_sn = 0x7f10015a;

  public static final int flag_so = 0x7f10015b;

  public static final int flag_sr = 0x7f10015c;

  public static final int flag_ss = 0x7f10015d;

  public static final int flag_st = 0x7f10015e;

  public static final int flag_sv = 0x7f10015f;

  public static final int flag_sx = 0x7f100160;

  public static final int flag_sy = 0x7f100161;

  public static final int flag_sz = 0x7f100162;

  public static final int flag_ta = 0x7f100163;

  public static final int flag_tc = 0x7f100164;

  public static final int flag_td = 0x7f100165;

  public static final int flag_tf = 0x7f100166;

  public static final int flag_tg = 0x7f100167;

  public static final int flag_th = 0x7f100168;

  public static final int flag_tj = 0x7f100169;

  public static final int flag_tk = 0x7f10016a;

  public static final int flag_tl = 0x7f10016b;

  public static final int flag_tm = 0x7f10016c;

  public static final int flag_tn = 0x7f10016d;

  public static final int flag_to = 0x7f10016e;

  public static final int flag_tr = 0x7f10016f;

  public static final int flag_tt = 0x7f100170;

  public static final int flag_tv = 0x7f100171;

  public static final int flag_tw = 0x7f100172;

  public static final int flag_tz = 0x7f100173;

  public static final int flag_ua = 0x7f100174;

  public static final int flag_ug = 0x7f100175;

  public static final int flag_um = 0x7f100176;

  public static final int flag_un = 0x7f100177;

  /**
   * The spelling unkonw is part of the name and must be used exactly when a lookup is built from a
   * string. The name sorts between flag_un and flag_us because "un" is a prefix of it and 'n'
   * precedes 's', giving index 0x0178.
   */
  public static final int flag_unkonw = 0x7f100178;

  public static final int flag_us = 0x7f100179;

  public static final int flag_uy = 0x7f10017a;

  public static final int flag_uz = 0x7f10017b;

  public static final int flag_va = 0x7f10017c;

  public static final int flag_vc = 0x7f10017d;

  public static final int flag_ve = 0x7f10017e;

  public static final int flag_vg = 0x7f10017f;

  public static final int flag_vi = 0x7f100180;

  public static final int flag_vn = 0x7f100181;

  public static final int flag_vu = 0x7f100182;

  public static final int flag_wf = 0x7f100183;

  public static final int flag_ws = 0x7f100184;

  public static final int flag_xk = 0x7f100185;

  public static final int flag_ye = 0x7f100186;

  public static final int flag_yt = 0x7f100187;

  public static final int flag_za = 0x7f100188;

  public static final int flag_zm = 0x7f100189;

  /**
   * This is the last field of the flag_ block, at index 0x018a. The next field in the list has a
   * much higher index, 0x0191, so the range of flag ids cannot be taken as "everything up to the
   * next constant".
   */
  public static final int flag_zw = 0x7f10018a;

  public static final int google_logo = 0x7f100191;

  public static final int guide_boot_camera = 0x7f100192;

  public static final int guide_boot_camera_btn = 0x7f100193;

  public static final int guide_boot_hand = 0x7f100194;

  public static final int guide_boot_light = 0x7f100195;

  public static final int help_center = 0x7f100198;

  public static final int home_item_admin = 0x7f10019a;

  public static final int home_item_clock = 0x7f10019b;

  public static final int home_item_setting = 0x7f10019c;

  public static final int home_item_shared = 0x7f10019d;

  public static final int home_rock_view_bg = 0x7f10019e;

  public static final int home_rocker_view_foreground = 0x7f10019f;

  /**
   * The bottom image sorts before the top image because 'b' precedes 't'. That is why bottom has
   * index 0x01a8 and top 0x01a9, whatever their order on screen.
   */
  public static final int ic_add_device_page_1_bottom = 0x7f1001a8;

  public static final int ic_add_device_page_1_top = 0x7f1001a9;

  public static final int ic_add_device_user = 0x7f1001aa;

  public static final int ic_arrow_black = 0x7f1001ad;

  public static final int ic_battery_bg = 0x7f1001af;

  public static final int ic_battery_bg_white = 0x7f1001b0;

  public static final int ic_battery_bind = 0x7f1001b1;

  public static final int ic_battery_charging = 0x7f1001b2;

  public static final int ic_bind_scan = 0x7f1001b9;

  /**
   * The _en variant has its own id, 0x01ba, next to the base scan image at 0x01b9. Choosing
   * between them is up to the caller, since this class holds no per-language mapping.
   */
  public static final int ic_bind_scan_en = 0x7f1001ba;

  public static final int ic_camera_place_holder_big = 0x7f1001bf;

  public static final int ic_camera_place_holder_small = 0x7f1001c0;

  public static final int ic_check = 0x7f1001c1;

  public static final int ic_clock_save_wifi = 0x7f1001c3;

  public static final int ic_close_gray = 0x7f1001c4;

  public static final int ic_cloud_selected = 0x7f1001c5;

  public static final int ic_cloud_white = 0x7f1001c6;

  public static final int ic_common_error_failed = 0x7f1001c7;

  public static final int ic_common_success_ok = 0x7f1001c8;

  public static final int ic_common_time_out = 0x7f1001c9;

  public static final int ic_common_warning_no_data = 0x7f1001ca;

  public static final int ic_crying_bg = 0x7f1001cd;

  public static final int ic_crying_child = 0x7f1001ce;

  public static final int ic_crying_light = 0x7f1001cf;

  public static final int ic_delete_save_wifi = 0x7f1001d0;

  public static final int ic_device_icon = 0x7f1001d1;

  public static final int ic_device_weaknet = 0x7f1001d4;

  public static final int ic_device_weaknet_close = 0x7f1001d5;

  public static final int ic_edit = 0x7f1001d6;

  public static final int ic_error_failed = 0x7f1001d7;

  public static final int ic_exchange_vip = 0x7f1001d8;

  public static final int ic_feedback_question_email = 0x7f1001d9;

  public static final int ic_firebase_update = 0x7f1001da;

  public static final int ic_format_failed = 0x7f1001db;

  public static final int ic_format_success = 0x7f1001dc;

  /**
   * The four ic_guide_ images hold indices 0x01dd to 0x01e0. A page number from 0 to 3 is matched
   * to them through a table of the four fields, which stays correct whatever numbers the literals
   * hold.
   */
  public static final int ic_guide_1 = 0x7f1001dd;

  public static final int ic_guide_2 = 0x7f1001de;

  public static final int ic_guide_3 = 0x7f1001df;

  public static final int ic_guide_4 = 0x7f1001e0;

  public static final int ic_invite_1 = 0x7f1001e2;

  public static final int ic_invite_2 = 0x7f1001e3;

  public static final int ic_invite_3 = 0x7f1001e4;

  public static final int ic_invite_4 = 0x7f1001e5;

  /**
   * Index 0x01e6, which is 486. Like every field here it can be passed anywhere an int resource id
   * is accepted.
   */
  public static final int ic_launcher = 0x7f1001e6;

  public static final int ic_launcher_round = 0x7f1001e7;

  public static final int ic_library_collect = 0x7f1001e8;

  public static final int ic_library_delete = 0x7f1001e9;

  public static final int ic_library_download = 0x7f1001eb;

  public static final int ic_library_share = 0x7f1001f1;

  public static final int ic_library_uncollect = 0x7f1001f3;

  public static final int ic_package_hand = 0x7f1001f8;

  public static final int ic_payment_cloud = 0x7f1001fc;

  public static final int ic_payment_ling = 0x7f1001fe;

  public static final int ic_payment_recording = 0x7f1001ff;

  public static final int ic_payment_three = 0x7f100200;

  /**
   * The names ic_payment_three (0x0200) and ic_payment_zone (0x0202) sort in plain string order,
   * 't' before 'z'. Their indices cross from the 0x01xx range into the 0x02xx range in this
   * stretch.
   */
  public static final int ic_payment_zone = 0x7f100202;

  public static final int ic_permission_key = 0x7f100203;

  public static final int ic_plugin_bind = 0x7f100204;

  public static final int ic_refresh = 0x7f100205;

  public static final int ic_ringtone_duration = 0x7f100206;

  public static final int ic_rocker_disable_main = 0x7f10020c;

  public static final int ic_saved_wifi = 0x7f10020d;

  public static final int ic_scan_foreground = 0x7f10020e;

  public static final int ic_share_user = 0x7f100210;

  public static final int ic_small = 0x7f100224;

  public static final int ic_video_over_day = 0x7f10022a;

  public static final int ic_vip_exchange_top = 0x7f10022c;

  public static final int ic_vip_redeem_new_top = 0x7f10022d;

  public static final int ic_voice_icon = 0x7f10022e;

  public static final int ic_warning = 0x7f10022f;

  public static final int ic_warning_yellow_small = 0x7f100230;

  public static final int ic_wing = 0x7f100235;

  public static final int ic_zendesk_chat = 0x7f100237;

  public static final int icon_arrow_left = 0x7f100238;

  public static final int icon_arrow_left_white = 0x7f100239;

  public static final int icon_arrow_right = 0x7f10023a;

  public static final int icon_arrow_up = 0x7f10023b;

  public static final int icon_close = 0x7f10023c;

  public static final int indoorunit_pair_add = 0x7f10023e;

  public static final int indoorunit_pair_main = 0x7f10023f;

  public static final int indoorunit_pair_reduce = 0x7f100240;

  public static final int indoorunit_pair_switch = 0x7f100241;

  public static final int indoorunit_pair_sync = 0x7f100242;

  public static final int junan_webview = 0x7f100248;

  public static final int library_afilter_device_ok = 0x7f100249;

  public static final int library_birds = 0x7f10024a;

  public static final int library_black = 0x7f10024b;

  public static final int library_black_border = 0x7f10024c;

  public static final int library_call = 0x7f10024d;

  public static final int library_checkbox_selected = 0x7f10024e;

  public static final int library_cry = 0x7f10024f;

  public static final int library_dismantle = 0x7f100250;

  public static final int library_doorbell = 0x7f100251;

  public static final int library_down = 0x7f100252;

  public static final int library_filter_close = 0x7f100253;

  public static final int library_filter_doorbell = 0x7f100254;

  public static final int library_filter_record = 0x7f100255;

  /**
   * The checked and unchecked states of the library item are separate images with ids 0x0256 and
   * 0x0257. Any state drawable or code that toggles between them references both constants.
   */
  public static final int library_item_checked = 0x7f100256;

  public static final int library_item_unchecked = 0x7f100257;

  public static final int library_license_img = 0x7f100258;

  public static final int library_local_file = 0x7f100259;

  public static final int library_mark = 0x7f10025a;

  public static final int library_marked = 0x7f10025b;

  public static final int library_missing = 0x7f10025c;

  public static final int library_more = 0x7f10025d;

  public static final int library_notify_has = 0x7f10025e;

  public static final int library_package = 0x7f10025f;

  public static final int library_person = 0x7f100260;

  public static final int library_pet = 0x7f100261;

  public static final int library_play = 0x7f100262;

  public static final int library_remote_file = 0x7f100263;

  public static final int library_stay = 0x7f100264;

  public static final int library_tag_unknown = 0x7f100265;

  public static final int library_top_padding = 0x7f100266;

  public static final int library_up = 0x7f100267;

  public static final int library_vehicle = 0x7f100268;

  public static final int light_color_bg = 0x7f10026a;

  public static final int light_cry_2 = 0x7f10026b;

  public static final int light_cry_3 = 0x7f10026c;

  public static final int light_focus = 0x7f10026d;

  public static final int live_ani = 0x7f100270;

  public static final int live_full_back = 0x7f100284;

  public static final int live_last_mic = 0x7f100288;

  public static final int live_loading = 0x7f10028e;

  public static final int live_no_full_add_device_big = 0x7f100292;

  public static final int live_no_full_add_device_small = 0x7f100293;

  public static final int live_no_full_pause_multi = 0x7f100295;

  public static final int live_no_full_play_default = 0x7f100296;

  public static final int live_no_full_play_multi = 0x7f100297;

  /**
   * The loading_ images (black, live, theme_66, white) hold indices 0x029e to 0x02a1. The digits
   * in theme_66 are part of the name and say nothing about the value.
   */
  public static final int loading_black = 0x7f10029e;

  public static final int loading_live = 0x7f10029f;

  public static final int loading_theme_66 = 0x7f1002a0;

  public static final int loading_white = 0x7f1002a1;

  /**
   * The six location_default_ ids run from 0x02a2 to 0x02a7 in name order: backyard, bedroom,
   * garden, hall, living_room, office. This order need not match any list shown to the user.
   */
  public static final int location_default_backyard = 0x7f1002a2;

  public static final int location_default_bedroom = 0x7f1002a3;

  public static final int location_default_garden = 0x7f1002a4;

  public static final int location_default_hall = 0x7f1002a5;

  public static final int location_default_living_room = 0x7f1002a6;

  public static final int location_default_office = 0x7f1002a7;

  public static final int location_theme_small = 0x7f1002a9;

  public static final int mic_fill_black = 0x7f1002ac;

  public static final int mine_4g_save = 0x7f1002af;

  public static final int mine_about = 0x7f1002b0;

  public static final int mine_account = 0x7f1002b1;

  public static final int mine_app_language = 0x7f1002b2;

  public static final int mine_camera_manage = 0x7f1002b4;

  public static final int mine_cloud_save = 0x7f1002b5;

  public static final int mine_edit = 0x7f1002b6;

  public static final int mine_get_friend = 0x7f1002b7;

  public static final int mine_location_manager = 0x7f1002b8;

  public static final int mine_my_service = 0x7f1002b9;

  public static final int mine_password = 0x7f1002ba;

  /**
   * The three not_find_qr_page_ images have consecutive indices 0x02be to 0x02c0. As with the
   * guide images, a page number is mapped to them through the fields themselves.
   */
  public static final int not_find_qr_page_1 = 0x7f1002be;

  public static final int not_find_qr_page_2 = 0x7f1002bf;

  public static final int not_find_qr_page_3 = 0x7f1002c0;

  public static final int notification_ai_icon = 0x7f1002c2;

  public static final int notification_setting_detection_bg = 0x7f1002c5;

  public static final int notify_setting_all_alert = 0x7f1002c6;

  public static final int notify_setting_person_alter = 0x7f1002c7;

  public static final int package_detection_guide_1 = 0x7f1002c9;

  public static final int package_detection_guide_2 = 0x7f1002ca;

  /**
   * The spelling paymeng is part of both of these names. They sort before payment_cloud because
   * 'g' (0x67) precedes 't' (0x74), giving indices 0x02cb and 0x02cc, ahead of payment_cloud at
   * 0x02cd.
   */
  public static final int paymeng_ai_area = 0x7f1002cb;

  public static final int paymeng_ai_notify = 0x7f1002cc;

  public static final int payment_cloud = 0x7f1002cd;

  public static final int payment_what = 0x7f1002ce;

  public static final int permission_bg_push = 0x7f1002cf;

  public static final int permission_camera = 0x7f1002d0;

  public static final int permission_location = 0x7f1002d1;

  public static final int permission_mic = 0x7f1002d2;

  public static final int permission_pic = 0x7f1002d3;

  public static final int permission_storage = 0x7f1002d4;

  public static final int pir = 0x7f1002d5;

  public static final int pir_call_notify_off = 0x7f1002d6;

  public static final int pir_dialog_email = 0x7f1002d7;

  public static final int pir_doorbell = 0x7f1002d8;

  public static final int pir_notify_off = 0x7f1002d9;

  public static final int pir_notify_on = 0x7f1002da;

  public static final int playback_car = 0x7f1002db;

  public static final int playback_car_unchecked = 0x7f1002dc;

  public static final int playback_live_sound_enable = 0x7f1002de;

  public static final int playback_people = 0x7f1002df;

  public static final int playback_people_unchecked = 0x7f1002e0;

  public static final int playback_pet = 0x7f1002e1;

  public static final int playback_pet_unchecked = 0x7f1002e2;

  public static final int playback_pointer_head = 0x7f1002e3;

  public static final int playback_sdcard_not_exit = 0x7f1002e4;

  public static final int player_back_white = 0x7f1002e5;

  public static final int player_delete = 0x7f1002e6;

  public static final int player_delete_theme = 0x7f1002e7;

  public static final int player_downaload = 0x7f1002e8;

  public static final int player_download_theme = 0x7f1002e9;

  public static final int player_pause = 0x7f1002ea;

  public static final int player_share = 0x7f1002eb;

  public static final int player_share_theme = 0x7f1002ec;

  public static final int player_start = 0x7f1002ed;

  public static final int player_un_mark_theme = 0x7f1002ee;

  public static final int player_unmark = 0x7f1002ef;

  /**
   * The power_horizontal_ names sort character by character, not by numeric value: "100" < "20" <
   * "40" < "5" < "60" < "80" < "charging". So _100 gets the lowest index, 0x02f7, and _80 gets
   * 0x02fc.
   */
  public static final int power_horizontal_100 = 0x7f1002f7;

  public static final int power_horizontal_20 = 0x7f1002f8;

  public static final int power_horizontal_40 = 0x7f1002f9;

  /**
   * The field _5 lies between _40 (0x02f9) and _60 (0x02fb) because '5' falls between '4' and '6'.
   * A battery percentage therefore cannot be turned into one of these ids by arithmetic on the
   * values. Mapping levels to images means picking the field by range in code, for example 100 for
   * full and 5 for the lowest level shown.
   */
  public static final int power_horizontal_5 = 0x7f1002fa;

  public static final int power_horizontal_60 = 0x7f1002fb;

  public static final int power_horizontal_80 = 0x7f1002fc;

  public static final int power_horizontal_charging = 0x7f1002fd;

  public static final int pre_location_guide = 0x7f100300;

  public static final int preposition = 0x7f100303;

  public static final int pull_to_refresh = 0x7f100305;

  public static final int question = 0x7f100309;

  public static final int question_qrcode_scan = 0x7f10030a;

  /**
   * The three ratio_ ids (auto, high, sd) are 0x030b to 0x030d, in name order. The caller decides
   * which one matches the current quality setting.
   */
  public static final int ratio_auto = 0x7f10030b;

  public static final int ratio_high = 0x7f10030c;

  public static final int ratio_sd = 0x7f10030d;

  public static final int retry = 0x7f10030f;

  public static final int retry_gray = 0x7f100310;

  public static final int right_arrow = 0x7f100311;

  public static final int ring_black = 0x7f100312;

  public static final int ring_focus_ani = 0x7f100313;

  /**
   * The enabled and disabled maximum-ring images have separate ids, 0x0315 and 0x0316. The
   * _disable form sorts right after its base name because it extends it.
   */
  public static final int ring_max = 0x7f100315;

  public static final int ring_max_disable = 0x7f100316;

  public static final int ring_min = 0x7f100317;

  public static final int rock_close = 0x7f100319;

  public static final int rocker = 0x7f10031b;

  public static final int rocker_black = 0x7f10031c;

  public static final int rocker_edit_location = 0x7f10031d;

  public static final int root_warning = 0x7f10031f;

  public static final int rotate_juhua = 0x7f100320;

  public static final int round = 0x7f100321;

  public static final int scale_srceen = 0x7f100322;

  public static final int scan_qr_code_rect = 0x7f100326;

  public static final int sdcard_no_network = 0x7f100327;

  public static final int search_icon = 0x7f100328;

  public static final int seek_bar_tear = 0x7f100329;

  public static final int seekbar_thumb = 0x7f10032a;

  public static final int set_black = 0x7f10032b;

  public static final int setting_ai = 0x7f10032c;

  public static final int setting_alarm = 0x7f10032d;

  public static final int setting_black = 0x7f10032e;

  public static final int setting_black_border = 0x7f10032f;

  public static final int setting_car = 0x7f100330;

  public static final int setting_device_call = 0x7f100331;

  public static final int setting_device_info = 0x7f100332;

  public static final int setting_device_ring = 0x7f100333;

  public static final int setting_device_status = 0x7f100334;

  public static final int setting_dog = 0x7f100335;

  public static final int setting_flood_light = 0x7f100336;

  public static final int setting_flood_light_small = 0x7f100337;

  public static final int setting_install_boot = 0x7f100338;

  public static final int setting_light = 0x7f100339;

  public static final int setting_notify = 0x7f10033b;

  public static final int setting_person = 0x7f10033c;

  public static final int setting_position = 0x7f10033d;

  public static final int setting_poweron = 0x7f10033e;

  public static final int setting_rotate_calibration = 0x7f10033f;

  public static final int setting_sdcard = 0x7f100340;

  public static final int setting_sdcard_video = 0x7f100341;

  public static final int setting_senior = 0x7f100342;

  public static final int setting_share = 0x7f100343;

  public static final int setting_sleep = 0x7f100344;

  public static final int setting_sport = 0x7f100345;

  public static final int setting_video = 0x7f100346;

  public static final int setting_voice = 0x7f100347;

  /**
   * The four setting_wifi_ images (kind, no, strong, weak) hold indices 0x0349 to 0x034c in string
   * order. That order does not run from weakest to strongest signal, so a signal level is matched
   * to them explicitly.
   */
  public static final int setting_wifi_kind = 0x7f100349;

  public static final int setting_wifi_no = 0x7f10034a;

  public static final int setting_wifi_strong = 0x7f10034b;

  public static final int setting_wifi_weak = 0x7f10034c;

  public static final int setting_zone = 0x7f10034d;

  public static final int setup_desc_wifi_scan = 0x7f10034e;

  public static final int share_request_dialog_camera = 0x7f100350;

  public static final int share_request_dialog_permission = 0x7f100351;

  public static final int share_request_dialog_user = 0x7f100352;

  public static final int share_success_icon = 0x7f100353;

  public static final int sleep = 0x7f10035f;

  public static final int sleep_black = 0x7f100360;

  public static final int sleep_setting_main_top = 0x7f100361;

  public static final int sleep_setting_plan_top = 0x7f100362;

  public static final int sleep_top_main_close = 0x7f100363;

  public static final int sport_move_focus = 0x7f100367;

  public static final int sport_person_focus = 0x7f100368;

  /**
   * Each tier_common_ image has a tier_vip_ counterpart with a different id. For example,
   * tier_common_cloud is 0x03ad and tier_vip_cloud is 0x03b2. The two sets are not a fixed
   * distance apart, because tier_contrast_ names sort between them.
   */
  public static final int tier_common_area = 0x7f1003ac;

  public static final int tier_common_cloud = 0x7f1003ad;

  public static final int tier_common_notify = 0x7f1003ae;

  public static final int tier_contrast_bg_header_bg = 0x7f1003af;

  public static final int tier_contrast_icon0 = 0x7f1003b0;

  public static final int tier_vip_area = 0x7f1003b1;

  public static final int tier_vip_cloud = 0x7f1003b2;

  public static final int tier_vip_cloud_hg = 0x7f1003b3;

  public static final int tier_vip_notify = 0x7f1003b4;

  /**
   * The tnav_ ids (0x03b6 to 0x03bd) are ordered by name. The two ui_mode images sort last because
   * "ui" follows the other suffixes.
   */
  public static final int tnav_arrow_down = 0x7f1003b6;

  public static final int tnav_arrow_left = 0x7f1003b7;

  public static final int tnav_arrow_up = 0x7f1003b8;

  public static final int tnav_filter = 0x7f1003b9;

  public static final int tnav_library_left = 0x7f1003ba;

  public static final int tnav_library_right = 0x7f1003bb;

  public static final int tnav_ui_mode_default = 0x7f1003bc;

  public static final int tnav_ui_mode_split = 0x7f1003bd;

  public static final int toast_close = 0x7f1003be;

  public static final int update_dialog_header_bg = 0x7f1003bf;

  public static final int update_dialog_header_tink = 0x7f1003c0;

  public static final int vicohome_error_record_list_empty = 0x7f1003c2;

  public static final int video_blue = 0x7f1003c3;

  public static final int voice_max = 0x7f1003ce;

  public static final int voice_min = 0x7f1003cf;

  public static final int voice_no = 0x7f1003d0;

  public static final int voice_talk = 0x7f1003d1;

  public static final int wait_bg = 0x7f1003d2;

  /**
   * The four wifi_black_level_ ids run from 0x03d3 (level 0) to 0x03d6 (level 3). Here the digit
   * order and the numeric order agree only because each level is a single digit. A fifth level
   * numbered 10 would sort between _1 and _2.
   */
  public static final int wifi_black_level_0 = 0x7f1003d3;

  public static final int wifi_black_level_1 = 0x7f1003d4;

  public static final int wifi_black_level_2 = 0x7f1003d5;

  public static final int wifi_black_level_3 = 0x7f1003d6;

  public static final int wifi_cable = 0x7f1003d7;

  public static final int wifi_kind = 0x7f1003d8;

  public static final int wifi_kind_head = 0x7f1003d9;

  /**
   * The wifi_no index, 0x03de, is five above wifi_kind_head at 0x03d9, so the pairs in this group
   * are not spaced evenly. Code pairing a base image with its _head form names both fields rather
   * than adding an offset.
   */
  public static final int wifi_no = 0x7f1003de;

  public static final int wifi_no_head = 0x7f1003df;

  public static final int wifi_scanning = 0x7f1003e0;

  public static final int wifi_strong = 0x7f1003e2;

  public static final int wifi_strong_head = 0x7f1003e3;

  public static final int wifi_weak = 0x7f1003e4;

  public static final int wifi_weak_head = 0x7f1003e5;

  public static final int x_grey = 0x7f1003e7;

  public static final int xiangji_white = 0x7f1003e8;

  public static final int xiaolaba = 0x7f1003e9;

  public static final int yuyin = 0x7f1003ea;

  public static final int zone_close = 0x7f1003eb;

  public static final int zoom_in = 0x7f1003ef;

  /**
   * This is the highest value here, index 0x03f0, which is 1008. The full value 0x7f1003f0 is
   * below Integer.MAX_VALUE (0x7fffffff), and its top bit is clear, so every constant in this
   * class is a positive int and can be compared or stored without any sign handling.
   */
  public static final int zoom_out = 0x7f1003f0;

  /**
   * The only constructor is private, so no code outside this class can create an instance, and
   * nothing inside it does. Without this declaration javac would add a public no-argument
   * constructor, letting callers create useless instances of a class that only holds constants.
   */
  private R$mipmap() {}
}
