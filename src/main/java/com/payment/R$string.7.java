/*
 * Gives each string resource an int handle, one public static final field per string, so code can
 * refer to a piece of text by a compile-time key instead of by the text itself. A field's name
 * matches a string entry, and its value is the key passed to lookups such as Context.getString or
 * TextView.setText. The class has no methods and no mutable state, so callers only read the
 * fields. javac copies each constant initializer into every class that reads it, so these values
 * must match the resource table loaded at run time.
 */
package com.payment;

/**
 * Marked final so it cannot be subclassed. Every member is static, so an instance would carry no
 * data. The class name has the binary form javac gives a nested class named string inside R, which
 * is how Android code usually reaches these fields as R.string.name.
 */
public final class R$string {
    /**
     * In this listing the values rise by one from field to field in name order, so 2131954053 here
     * is followed by 2131954054 for set_az. Treat each value only as an opaque key. Adding one to
     * reach the "next" string depends on an ordering that nothing in the class enforces.
     */
    public final static int set_autopoweron_charge_level4 = 2131954053;
    public final static int set_az = 2131954054;
    public final static int set_buttoncall = 2131954055;
    public final static int set_info_electricity = 2131954056;
    public final static int set_info_hotspot = 2131954057;
    public final static int set_info_hotspotpwd = 2131954058;
    /**
     * The numeric suffixes belong to the names only: status1 is 2131954059 and status2 is
     * 2131954060. Code that picks a status text from a number must map that number to a field
     * itself, because the suffix cannot be read back from the int.
     */
    public final static int set_info_status1 = 2131954059;
    public final static int set_info_status2 = 2131954060;
    public final static int set_pan_tilt_settings = 2131954061;
    public final static int set_power_settings = 2131954062;
    public final static int set_wifi_connect = 2131954063;
    public final static int set_wifi_other_methods_bt = 2131954064;
    public final static int setting_ap_change = 2131954065;
    public final static int setting_ap_connectwifi = 2131954066;
    public final static int setting_call_switch = 2131954067;
    /**
     * The setting_db group holds separate keys for a heading and for its choices. For example,
     * remove_off is 2131954072 and remove_on is 2131954073, so a toggle label must choose one of
     * them from its own boolean.
     */
    public final static int setting_db_charge = 2131954068;
    public final static int setting_db_chargetype1 = 2131954069;
    public final static int setting_db_chargetype2 = 2131954070;
    public final static int setting_db_remove = 2131954071;
    public final static int setting_db_remove_off = 2131954072;
    public final static int setting_db_remove_on = 2131954073;
    public final static int setting_db_ring = 2131954074;
    public final static int setting_db_tone = 2131954075;
    /**
     * tone1 to tone3 are three independent keys, 2131954076 to 2131954078, next to the plain
     * setting_db_tone. Nothing links them, so adding a fourth tone needs a new field here and a
     * matching string entry.
     */
    public final static int setting_db_tone1 = 2131954076;
    public final static int setting_db_tone2 = 2131954077;
    public final static int setting_db_tone3 = 2131954078;
    public final static int setting_e_status = 2131954079;
    public final static int setup_success;
    public final static int seven_day_free_trial_btn;
    public final static int share = 2131954082;
    public final static int share_error = 2131954083;
    /**
     * The 2014 suffix is part of the identifier as written and is carried nowhere else. The field
     * is a key like any other, 2131954084, separate from share_error at 2131954083.
     */
    public final static int share_error_2014 = 2131954084;
    public final static int share_scan_qr_content = 2131954085;
    public final static int share_to = 2131954086;
    /**
     * shared_by and shared_by_ differ only by a trailing underscore, yet they are distinct keys,
     * 2131954087 and 2131954088. Mixing them up still compiles and quietly shows the other string.
     */
    public final static int shared_by = 2131954087;
    public final static int shared_by_ = 2131954088;
    public final static int shared_devices = 2131954089;
    public final static int shared_invalid_qr_code = 2131954090;
    public final static int shared_self_error = 2131954091;
    public final static int sharing = 2131954092;
    /**
     * The base shooting_interval key comes before its cloud, des and sd variants, because names
     * that share a prefix sort with the shorter name first. That order gives 2131954093 for the
     * base and 2131954094 to 2131954096 for the variants.
     */
    public final static int shooting_interval = 2131954093;
    public final static int shooting_interval_cloud = 2131954094;
    public final static int shooting_interval_des = 2131954095;
    public final static int shooting_interval_sd = 2131954096;
    public final static int shot_fail = 2131954097;
    public final static int side_sheet_accessibility_pane_title = 2131954098;
    public final static int side_sheet_behavior = 2131954099;
    /**
     * The sign group covers sign-in and sign-up text: an error message, password prompts, buttons
     * and tips. Each key resolves on its own, so a form that needs both password prompts must look
     * up sign_password_input and sign_password_again_input separately.
     */
    public final static int sign_error_username_empty = 2131954100;
    public final static int sign_in = 2131954101;
    public final static int sign_password_again_input = 2131954102;
    public final static int sign_password_input = 2131954103;
    public final static int sign_up = 2131954104;
    public final static int sign_up_register = 2131954105;
    public final static int sign_up_tips = 2131954106;
    public final static int sign_username_input = 2131954107;
    public final static int signal_strength = 2131954108;
    public final static int signin_status = 2131954109;
    public final static int siren_des = 2131954110;
    public final static int size = 2131954111;
    public final static int skip = 2131954112;
    public final static int skip_guide_text = 2131954113;
    /**
     * The sleep keys run from 2131954114 to 2131954127 in name order. sleep_period_etting is a
     * real identifier as spelled, so code must use that exact spelling, and a search for "setting"
     * will not find it.
     */
    public final static int sleep = 2131954114;
    public final static int sleep_end_time = 2131954115;
    public final static int sleep_end_time_atsteam = 2131954116;
    public final static int sleep_mode = 2131954117;
    public final static int sleep_period = 2131954118;
    public final static int sleep_period_etting = 2131954119;
    public final static int sleep_plan = 2131954120;
    public final static int sleep_prompt = 2131954121;
    public final static int sleep_setting = 2131954122;
    public final static int sleep_start = 2131954123;
    public final static int sleep_start_time = 2131954124;
    public final static int sleep_tips = 2131954125;
    public final static int sleep_work_time = 2131954126;
    public final static int sleeping = 2131954127;
    public final static int smart_camera = 2131954128;
    public final static int smart_common_contrast;
    /**
     * The smart_push group pairs texts with their descriptions, such as other at 2131954132 and
     * other_des at 2131954133. Because the suffixed name sorts after the bare one, the description
     * key is always one above in this run.
     */
    public final static int smart_push = 2131954130;
    public final static int smart_push_novip_des = 2131954131;
    public final static int smart_push_other = 2131954132;
    public final static int smart_push_other_des = 2131954133;
    public final static int smart_push_package_des = 2131954134;
    public final static int smart_push_package_guide = 2131954135;
    public final static int smart_push_tips = 2131954136;
    public final static int smart_push_tips1 = 2131954137;
    public final static int smart_service_desc;
    public final static int sound = 2131954139;
    public final static int source = 2131954140;
    public final static int speaker = 2131954141;
    public final static int speaker_volume = 2131954142;
    public final static int split_screen = 2131954143;
    public final static int sport_auto = 2131954144;
    /**
     * starlight_sensor_descr, 2131954145, and startlight_sensor_descr, 2131954148, are two
     * different fields whose names differ by one letter. Either reference compiles, and each
     * resolves to its own string.
     */
    public final static int starlight_sensor_descr = 2131954145;
    public final static int starlight_sensor_title = 2131954146;
    public final static int start_free_trial_button;
    public final static int startlight_sensor_descr = 2131954148;
    public final static int status_bar_notification_info_overflow = 2131954149;
    public final static int status_led = 2131954150;
    public final static int stay_this_page = 2131954151;
    public final static int storage = 2131954152;
    public final static int storage_space_access = 2131954153;
    public final static int str_inter = 2131954154;
    /**
     * These two keys for streaming-time reminders have similar names but their word order differs,
     * so they do not sit side by side in a search by prefix.
     */
    public final static int streaming_time_4g_reminder = 2131954155;
    public final static int streaming_time_reminder_4g_stay = 2131954156;
    public final static int street_address_2 = 2131954157;
    public final static int strong = 2131954158;
    public final static int submit = 2131954159;
    public final static int submit_bt = 2131954160;
    public final static int submit_deletion = 2131954161;
    public final static int subscribe_btn;
    public final static int subscribe_text = 2131954163;
    public final static int subscribe_to_view_video = 2131954164;
    /**
     * Each weekday shown has a plain key and a _2 key, and the two values are adjacent. sunday is
     * 2131954167 and sunday_2 is 2131954168, and thursday is 2131954223 and thursday_2 is
     * 2131954224. Code must choose which form to show for each day.
     */
    public final static int sunday = 2131954167;
    public final static int sunday_2 = 2131954168;
    public final static int supper_net_work = 2131954169;
    public final static int support_activity_title = 2131954170;
    /**
     * The support keys name messages for article, category and section lists, with separate keys
     * for error and empty results. A list screen needs one key for each case it shows.
     */
    public final static int support_articles_list_fragment_error_message = 2131954171;
    public final static int support_articles_list_fragment_no_articles_found = 2131954172;
    public final static int support_categories_list_fragment_error_message = 2131954173;
    public final static int support_conversations_menu = 2131954174;
    public final static int support_help_search_no_results_label = 2131954175;
    public final static int support_help_see_all_articles_label = 2131954176;
    public final static int support_help_see_all_n_articles_label = 2131954177;
    public final static int support_sections_list_fragment_error_message = 2131954178;
    /**
     * The sure_to keys are confirmation prompts, one per action, running from 2131954179 to
     * 2131954185. Each action's dialog resolves its own key, and no key is shared.
     */
    public final static int sure_to_clear_cache = 2131954179;
    public final static int sure_to_delete_location = 2131954180;
    public final static int sure_to_delete_zone = 2131954181;
    public final static int sure_to_drop_out = 2131954182;
    public final static int sure_to_remove_device = 2131954183;
    public final static int sure_to_turn_alarm_on = 2131954184;
    public final static int sure_to_turn_off_detection = 2131954185;
    /**
     * swicth_264cod_tips1 is spelled differently from switch_264cod_tips on the next line, so a
     * text search for "switch_264" misses this field. Its value, 2131954186, sorts before the
     * correctly ordered switch names for the same reason.
     */
    public final static int swicth_264cod_tips1 = 2131954186;
    public final static int switch_264cod_tips = 2131954187;
    public final static int switch_265cod_tips = 2131954188;
    public final static int switch_265cod_tips2 = 2131954189;
    public final static int switch_account = 2131954190;
    public final static int switch_language = 2131954191;
    public final static int switch_language_descr = 2131954192;
    public final static int switch_resolution_failed = 2131954193;
    public final static int switch_to_auto_now = 2131954194;
    public final static int switch_to_auto_reminder = 2131954195;
    public final static int system_album_name = 2131954196;
    public final static int system_error_try_again = 2131954197;
    public final static int system_permission_center = 2131954198;
    public final static int system_permission_center_allow = 2131954199;
    /**
     * The permission-center keys come in content and title pairs for each permission kind. Since
     * "content" sorts before "title", each content key is one lower: ble_content is 2131954200 and
     * ble_title is 2131954201, and notify_content is 2131954209 and notify_title is 2131954210.
     */
    public final static int system_permission_center_ble_content = 2131954200;
    public final static int system_permission_center_ble_title = 2131954201;
    public final static int system_permission_center_cam_content = 2131954202;
    public final static int system_permission_center_cam_title = 2131954203;
    public final static int system_permission_center_loc_content = 2131954204;
    public final static int system_permission_center_loc_title = 2131954205;
    public final static int system_permission_center_mic_content = 2131954206;
    public final static int system_permission_center_mic_title = 2131954207;
    public final static int system_permission_center_not_allow = 2131954208;
    public final static int system_permission_center_notify_content = 2131954209;
    public final static int system_permission_center_notify_title = 2131954210;
    public final static int system_permission_center_phone_content = 2131954211;
    public final static int system_permission_center_phone_title = 2131954212;
    public final static int system_permission_center_sto_content = 2131954213;
    public final static int system_permission_center_sto_title = 2131954214;
    public final static int system_permission_center_title = 2131954215;
    public final static int system_update = 2131954216;
    public final static int system_version = 2131954217;
    public final static int tap_to_know = 2131954218;
    public final static int terminated_day = 2131954219;
    public final static int terminated_format = 2131954220;
    public final static int thumbnails_only = 2131954222;
    public final static int thursday = 2131954223;
    public final static int thursday_2 = 2131954224;
    public final static int tier_message_bird_fans_note = 2131954225;
    public final static int tier_message_bird_notifacation_describe = 2131954226;
    public final static int tier_message_bird_subcategory_describe = 2131954227;
    /**
     * The eight numbered 4g tier names, 1 through 8, hold 2131954228 through 2131954235. Code that
     * turns a tier number into text must map each number to its field explicitly and should not
     * compute the key from the number.
     */
    public final static int tier_message_name_4g_1 = 2131954228;
    public final static int tier_message_name_4g_2 = 2131954229;
    public final static int tier_message_name_4g_3 = 2131954230;
    public final static int tier_message_name_4g_4 = 2131954231;
    public final static int tier_message_name_4g_5 = 2131954232;
    public final static int tier_message_name_4g_6 = 2131954233;
    public final static int tier_message_name_4g_7 = 2131954234;
    public final static int tier_message_name_4g_8 = 2131954235;
    public final static int tier_message_name_basic_one_device;
    public final static int tier_message_name_basic_two_device;
    public final static int tier_message_name_kiwibit_nolimit_device = 2131954238;
    public final static int tier_message_name_kiwibit_one_device = 2131954239;
    public final static int tier_message_name_kiwibit_two_device = 2131954240;
    public final static int tier_message_name_plus_one_device;
    public final static int tier_message_name_plus_two_device;
    /**
     * The tier_name keys hold display names for plan tiers. lite_new and lite_old are two separate
     * keys, 2131954244 and 2131954245, so code must pick one of them itself.
     */
    public final static int tier_name_basic = 2131954243;
    public final static int tier_name_lite_new = 2131954244;
    public final static int tier_name_lite_old = 2131954245;
    public final static int tier_name_no_plan;
    public final static int tier_name_plus = 2131954247;
    public final static int tier_name_pro = 2131954248;
    public final static int time_zone = 2131954249;
    public final static int timer_unit = 2131954250;
    public final static int tips_ssid_empty = 2131954254;
    public final static int tips_wifi_password_empty = 2131954255;
    public final static int to_coninue_please_check_internet = 2131954256;
    public final static int to_get_phone_wifi = 2131954257;
    public final static int to_get_wifi_list_nearby = 2131954258;
    public final static int to_time = 2131954259;
    /**
     * The trailing 3 in this name is part of the identifier only. Whatever count the resolved text
     * states comes from the string resource and is not checked against any value in code.
     */
    public final static int toast_add_zone_total_3 = 2131954260;
    public final static int toast_change_language = 2131954261;
    public final static int toast_del_all_are_guest = 2131954262;
    public final static int toast_del_one_is_guest = 2131954263;
    public final static int toast_zone_not_playing = 2131954264;
    public final static int today = 2131954265;
    public final static int total = 2131954266;
    /**
     * total_event1 and total_event2, and likewise total_video1 and total_video2, are adjacent key
     * pairs. A screen that builds one sentence from two parts must look up each part on its own.
     */
    public final static int total_event1 = 2131954267;
    public final static int total_event2 = 2131954268;
    public final static int total_video1 = 2131954269;
    public final static int total_video2 = 2131954270;
    public final static int tracking_guide = 2131954271;
    public final static int tracking_guide_2 = 2131954272;
    public final static int tracking_mode = 2131954273;
    public final static int trial_all_cams_per_month;
    public final static int trial_per_cam_per_month;
    public final static int troubleshooting_issue = 2131954276;
    public final static int troubleshooting_issue2 = 2131954277;
    public final static int try_it_free = 2131954278;
    public final static int try_later = 2131954279;
    public final static int tuesday = 2131954281;
    public final static int tuesday_2 = 2131954282;
    public final static int turn_alern = 2131954283;
    public final static int turn_off_push_tips = 2131954284;
    public final static int turn_on_camera = 2131954285;
    public final static int turn_on_camera_directions = 2131954286;
    public final static int turn_on_camera_scanQR = 2131954287;
    public final static int turn_on_location_services = 2131954288;
    public final static int turn_on_location_services_get_wifi = 2131954289;
    public final static int turn_on_location_services_title = 2131954290;
    public final static int turned_off = 2131954291;
    public final static int turned_on_donot_disturb = 2131954292;
    public final static int two_device_plan;
    public final static int twok = 2131954294;
    public final static int twoway_radio = 2131954295;
    public final static int unable_to_load_image = 2131954296;
    public final static int unauthorized = 2131954297;
    public final static int unavailable_before_upgrade = 2131954298;
    public final static int understanc_agree = 2131954299;
    public final static int unheard_scan_qr_code = 2131954300;
    /**
     * The singular and plural unit names are separate keys, such as unit_day at 2131954301 and
     * unit_days at 2131954302. A caller decides by count, taking unit_day for 1 and unit_days for
     * 3.
     */
    public final static int unit_day = 2131954301;
    public final static int unit_days = 2131954302;
    public final static int unit_hour = 2131954303;
    public final static int unit_hours = 2131954304;
    public final static int unlimited_cams_card_title;
    public final static int unlimited_data_4g_plan_name;
    public final static int unmarked_successfully = 2131954307;
    public final static int unmarked_vehicle = 2131954308;
    public final static int unmute_failed_content = 2131954309;
    public final static int unmute_failed_content_guest = 2131954310;
    public final static int unmute_failed_title = 2131954311;
    public final static int update = 2131954312;
    /**
     * The scuess spelling is part of these identifiers and must be used exactly as written.
     * update_user_name_success, spelled differently, sits in the same run at 2131954319.
     */
    public final static int update_device_name_scuess = 2131954313;
    public final static int update_location_scuess = 2131954314;
    public final static int update_now = 2131954315;
    public final static int update_the_latest_version = 2131954316;
    public final static int update_time_string = 2131954317;
    public final static int update_timezone_scuess = 2131954318;
    public final static int update_user_name_success = 2131954319;
    public final static int updating = 2131954320;
    public final static int upgrade_firmware = 2131954321;
    public final static int upgrade_for_free = 2131954322;
    public final static int upgrade_now_btn = 2131954323;
    public final static int upgrade_to_premium_service_title;
    public final static int upgrage_to_plan;
    public final static int uploaded_fail = 2131954326;
    public final static int uploaded_success = 2131954327;
    /**
     * The url keys point to strings whose text is an address. The int itself is not the address,
     * so code must resolve it with getString before opening or loading it.
     */
    public final static int url_doorbell_guide_normal = 2131954328;
    public final static int url_h5_base = 2131954329;
    public final static int url_h5_base_oversea = 2131954330;
    public final static int url_indoor_unit_guide = 2131954331;
    public final static int url_privacy_policy_management = 2131954332;
    public final static int url_terms_of_use_management = 2131954333;
    public final static int use_app_scan = 2131954334;
    public final static int use_coupon = 2131954335;
    public final static int use_guide = 2131954336;
    public final static int user_account_in_protection = 2131954337;
    public final static int user_agreement = 2131954338;
    public final static int user_guide_4 = 2131954339;
    public final static int user_guide_desc_1 = 2131954340;
    public final static int user_guide_package = 2131954341;
    public final static int user_name = 2131954342;
    public final static int user_page_4g_card_descri = 2131954343;
    public final static int user_page_4g_card_title = 2131954344;
    public final static int username_noncompliance = 2131954345;
    public final static int vehicle_approaching = 2131954348;
    public final static int vehicle_leaving = 2131954349;
    public final static int vehicle_name = 2131954350;
    public final static int vehicle_notification = 2131954351;
    public final static int vehicle_parked = 2131954352;
    public final static int verificatio_code_require = 2131954353;
    public final static int verification_code_expired = 2131954354;
    public final static int verification_code_not_right = 2131954355;
    public final static int verification_code_subtitle = 2131954356;
    public final static int verificting_error = 2131954357;
    public final static int verify_identity_desc_1 = 2131954358;
    public final static int verify_network = 2131954359;
    public final static int verify_network_des = 2131954360;
    public final static int verify_send_code = 2131954361;
    public final static int verify_user_info = 2131954362;
    public final static int verify_user_rebind = 2131954363;
    public final static int vicoo_policy = 2131954364;
    /**
     * Names with capital letters sort ahead of names with an underscore at the same position. That
     * puts videoAntiFlickerFrequency_options_50Hz at 2131954365, below video_audio_recording_swt
     * at 2131954370.
     */
    public final static int videoAntiFlickerFrequency_options_50Hz = 2131954365;
    public final static int videoAntiFlickerFrequency_options_60Hz = 2131954366;
    public final static int videoResolution_options_2k = 2131954367;
    public final static int videoResolution_options_high = 2131954368;
    public final static int videoResolution_options_mid = 2131954369;
    public final static int video_audio_recording_swt = 2131954370;
    public final static int video_duration = 2131954371;
    /**
     * The 10, 15 and 20 suffixes appear only in the names. video_duration_10 is 2131954372, and
     * the duration it stands for cannot be computed from that int, so a setting value must map to
     * its field explicitly.
     */
    public final static int video_duration_10 = 2131954372;
    public final static int video_duration_15 = 2131954373;
    public final static int video_duration_20 = 2131954374;
    public final static int video_feedback_agree = 2131954375;
    public final static int video_feedback_cell_other = 2131954376;
    public final static int video_feedback_check = 2131954377;
    public final static int video_hb = 2131954378;
    public final static int video_history_day_count;
    public final static int video_history_day_count_phrase;
    public final static int video_history_title = 2131954381;
    public final static int video_max_below_20m = 2131954382;
    public final static int video_over_day = 2131954383;
    public final static int video_resolution = 2131954384;
    public final static int video_saved_to_ablum = 2131954385;
    public final static int video_saving = 2131954386;
    public final static int video_settings = 2131954387;
    public final static int video_smooth = 2131954388;
    public final static int video_tag = 2131954389;
    public final static int videolist_error = 2131954390;
    public final static int videolist_timeout = 2131954391;
    public final static int view_article_attachments_error = 2131954392;
    public final static int view_article_html_body = 2131954393;
    public final static int view_article_seperator = 2131954394;
    public final static int view_article_vote_prompt = 2131954395;
    public final static int view_camera_feed_notice_msg = 2131954396;
    public final static int view_camera_feed_offline_notice = 2131954397;
    public final static int view_camera_feed_title = 2131954398;
    public final static int vip_activity_zone_descr = 2131954399;
    public final static int vip_activity_zone_title = 2131954400;
    public final static int vip_activity_zone_warning = 2131954401;
    public final static int vip_awareness_title = 2131954402;
    public final static int vip_change_reminder;
    public final static int vip_cloud_free_plan = 2131954404;
    public final static int vip_cloud_storage_60_day_title = 2131954405;
    public final static int vip_cloud_storage_descr = 2131954406;
    public final static int vip_cloud_storage_title = 2131954407;
    public final static int vip_compare_continue_free_btn = 2131954408;
    public final static int vip_compare_feature_title;
    public final static int vip_compare_free_title;
    public final static int vip_compare_page_title = 2131954411;
    public final static int vip_compare_try_btn;
    /**
     * The vip_feature keys label plan features. The record length variants 20s and 3min, and the
     * separate recording_length_20s, are three distinct keys, 2131954426 to 2131954428, so code
     * must pick the one it means.
     */
    public final static int vip_feature_activity_zone = 2131954413;
    public final static int vip_feature_cloud_storage = 2131954414;
    public final static int vip_feature_cloud_storage_day_count = 2131954415;
    public final static int vip_feature_cooldown_time = 2131954416;
    public final static int vip_feature_device_quantity = 2131954417;
    public final static int vip_feature_device_quantity_unlimited = 2131954418;
    public final static int vip_feature_motion_alerts = 2131954419;
    public final static int vip_feature_motion_detection = 2131954420;
    public final static int vip_feature_not_supported = 2131954421;
    public final static int vip_feature_package_detection = 2131954422;
    public final static int vip_feature_person_detection = 2131954423;
    public final static int vip_feature_pet_detection = 2131954424;
    public final static int vip_feature_record_length = 2131954425;
    public final static int vip_feature_record_length_20s = 2131954426;
    public final static int vip_feature_record_length_3min = 2131954427;
    public final static int vip_feature_recording_length_20s = 2131954428;
    public final static int vip_feature_smart_push = 2131954429;
    public final static int vip_feature_vehicle_detection = 2131954430;
    public final static int vip_profile_non_vip_card_descr = 2131954431;
    public final static int vip_profile_non_vip_card_title = 2131954432;
    public final static int vip_recommend_page_title;
    public final static int vip_smart_push_descr = 2131954434;
    public final static int vip_smart_push_title = 2131954435;
    public final static int vip_subscribe_now;
    public final static int vip_video_length_descr = 2131954437;
    public final static int vip_video_length_title = 2131954438;
    public final static int vivoId = 2131954439;
    public final static int vivoKey = 2131954440;
    public final static int vivoSecret = 2131954441;
    /**
     * The eight voiceLanguage option keys run from 2131954442 to 2131954449 in suffix order. Code
     * that stores the chosen option must map it to one of these fields itself.
     */
    public final static int voiceLanguage_options_cn = 2131954442;
    public final static int voiceLanguage_options_de = 2131954443;
    public final static int voiceLanguage_options_en = 2131954444;
    public final static int voiceLanguage_options_es = 2131954445;
    public final static int voiceLanguage_options_fr = 2131954446;
    public final static int voiceLanguage_options_it = 2131954447;
    public final static int voiceLanguage_options_ja = 2131954448;
    public final static int voiceLanguage_options_ru = 2131954449;
    public final static int voice_talk_failed_and_retry = 2131954450;
    public final static int volume = 2131954451;
    public final static int wait_for_permission_tips = 2131954452;
    public final static int wakeup_camera = 2131954453;
    /**
     * weak at 2131954454 and strong at 2131954158 are separate, unrelated keys far apart in the
     * listing. A signal label must choose between them from its own measurement.
     */
    public final static int weak = 2131954454;
    public final static int weak_wifi_notation = 2131954455;
    public final static int wechatAppId = 2131954456;
    public final static int wednesday = 2131954458;
    public final static int wednesday_2 = 2131954459;
    public final static int where_is_qrcode = 2131954460;
    public final static int while_using = 2131954461;
    public final static int white_light = 2131954462;
    public final static int white_tips = 2131954463;
    public final static int whitelight_des = 2131954464;
    public final static int wifi = 2131954465;
    public final static int wifi_channel = 2131954466;
    public final static int wifi_confim = 2131954467;
    public final static int wifi_connect = 2131954468;
    public final static int wifi_issue = 2131954469;
    public final static int wifi_name = 2131954470;
    public final static int wifi_password = 2131954471;
    public final static int wifi_scanning = 2131954472;
    public final static int wifi_setting = 2131954473;
    /**
     * wifi_state and wifi_state_ios are distinct keys, 2131954474 and 2131954475. The latter is
     * the highest value in this listing.
     */
    public final static int wifi_state = 2131954474;
    public final static int wifi_state_ios = 2131954475;
}
