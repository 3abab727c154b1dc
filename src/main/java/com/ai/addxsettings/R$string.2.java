/*
 * Declares one public static final int per string name, so code can pass a single integer wherever
 * a string resource is expected; the class holds no state and runs no logic. The values are all
 * distinct. Sorting the names by character code sorts the values as well: they step by one from
 * 2131954173 (support_categories_list_fragment_error_message) to 2131954345
 * (username_noncompliance), then from 2131954348 (vehicle_approaching) to 2131954568
 * (zs_view_article_loading_title). Each field is a constant expression, so the Java compiler
 * copies its value into every class that reads it, and a changed number reaches callers only when
 * they are recompiled.
 */
package com.ai.addxsettings;

// String resource identifiers.
public final class R$string {
    /**
     * sure_to_delete_location is declared before the support_ names, yet its value, 2131954180, is
     * larger than theirs (2131954173 to 2131954178). Declaration order has no effect, since
     * reading a field yields only its number.
     */
    public static final int sure_to_delete_location = 2131954180;
    public static final int sure_to_delete_zone = 2131954181;
    public static final int sure_to_remove_device = 2131954183;
    /**
     * The six support_ entries run from 2131954173 through 2131954178 in the order listed, and
     * sure_to_clear_cache continues the run at 2131954179. The values follow the names sorted by
     * character code, not the position of each line.
     */
    public static final int support_categories_list_fragment_error_message = 2131954173;
    public static final int support_conversations_menu = 2131954174;
    public static final int support_help_search_no_results_label = 2131954175;
    public static final int support_help_see_all_articles_label = 2131954176;
    public static final int support_help_see_all_n_articles_label = 2131954177;
    public static final int support_sections_list_fragment_error_message = 2131954178;
    /**
     * Fills the slot between support_sections_list_fragment_error_message (2131954178) and
     * sure_to_delete_location (2131954180). sure_to_drop_out below likewise fills 2131954182,
     * between the two sure_to_delete entries and sure_to_remove_device (2131954183).
     */
    public static final int sure_to_clear_cache = 2131954179;
    public static final int sure_to_drop_out = 2131954182;
    /**
     * From here to time_zone, each line is one greater than the line before. Any field in that run
     * therefore has the value 2131954184 plus its distance in lines from this one; for example,
     * system_update, thirty-two lines down, is 2131954216.
     */
    public static final int sure_to_turn_alarm_on = 2131954184;
    public static final int sure_to_turn_off_detection = 2131954185;
    public static final int swicth_264cod_tips1 = 2131954186;
    /**
     * switch_264cod_tips (2131954187) and switch_265cod_tips (2131954188) differ by one only
     * because of name order; the number inside a name has no tie to the field's value.
     */
    public static final int switch_264cod_tips = 2131954187;
    public static final int switch_265cod_tips = 2131954188;
    public static final int switch_265cod_tips2 = 2131954189;
    public static final int switch_account = 2131954190;
    public static final int switch_language = 2131954191;
    public static final int switch_language_descr = 2131954192;
    public static final int switch_resolution_failed = 2131954193;
    public static final int switch_to_auto_now = 2131954194;
    public static final int switch_to_auto_reminder = 2131954195;
    /**
     * As constant expressions, these fields can serve as case labels in a switch on an int id, and
     * the values being distinct keeps such a switch free of duplicate labels.
     */
    public static final int system_album_name = 2131954196;
    public static final int system_error_try_again = 2131954197;
    /**
     * The system_permission_center_ group pairs a _content and a _title name per topic (ble, cam,
     * loc, mic, notify, phone, sto). Because content sorts before title, each pair's content value
     * is one below its title value; for example, cam_content is 2131954202 and cam_title is
     * 2131954203.
     */
    public static final int system_permission_center = 2131954198;
    public static final int system_permission_center_allow = 2131954199;
    public static final int system_permission_center_ble_content = 2131954200;
    public static final int system_permission_center_ble_title = 2131954201;
    public static final int system_permission_center_cam_content = 2131954202;
    public static final int system_permission_center_cam_title = 2131954203;
    public static final int system_permission_center_loc_content = 2131954204;
    public static final int system_permission_center_loc_title = 2131954205;
    public static final int system_permission_center_mic_content = 2131954206;
    public static final int system_permission_center_mic_title = 2131954207;
    /**
     * system_permission_center_allow (2131954199) and this entry are the group's two standalone
     * answers. not_allow sorts before notify_ because the underscore has a lower code than 'i',
     * which places it at 2131954208, between the mic and notify pairs.
     */
    public static final int system_permission_center_not_allow = 2131954208;
    public static final int system_permission_center_notify_content = 2131954209;
    public static final int system_permission_center_notify_title = 2131954210;
    public static final int system_permission_center_phone_content = 2131954211;
    public static final int system_permission_center_phone_title = 2131954212;
    public static final int system_permission_center_sto_content = 2131954213;
    public static final int system_permission_center_sto_title = 2131954214;
    /**
     * The bare group title comes after every topic pair, at 2131954215, since 'title' sorts after
     * 'sto_'. Code that wants the group heading has to name this field rather than a topic's
     * _title field.
     */
    public static final int system_permission_center_title = 2131954215;
    public static final int system_update = 2131954216;
    public static final int system_version = 2131954217;
    public static final int tap_to_know = 2131954218;
    public static final int terminated_day = 2131954219;
    public static final int terminated_format = 2131954220;
    /**
     * Each weekday the list reaches has three names: a short form (thu, tue, wed), a full name and
     * a _2 variant, each with its own value. No field here links one form to another, so a caller
     * picks the form by naming it.
     */
    public static final int thu = 2131954221;
    public static final int thumbnails_only = 2131954222;
    public static final int thursday = 2131954223;
    public static final int thursday_2 = 2131954224;
    public static final int tier_message_bird_fans_note = 2131954225;
    public static final int tier_message_bird_notifacation_describe = 2131954226;
    public static final int tier_message_bird_subcategory_describe = 2131954227;
    /**
     * The eight tier_message_name_4g_ entries carry 1 to 8 in their names and take 2131954228 to
     * 2131954235 in value. That one-to-one match comes only from name order, not from any rule in
     * this class, so reading the named field is the only dependable lookup.
     */
    public static final int tier_message_name_4g_1 = 2131954228;
    public static final int tier_message_name_4g_2 = 2131954229;
    public static final int tier_message_name_4g_3 = 2131954230;
    public static final int tier_message_name_4g_4 = 2131954231;
    public static final int tier_message_name_4g_5 = 2131954232;
    public static final int tier_message_name_4g_6 = 2131954233;
    public static final int tier_message_name_4g_7 = 2131954234;
    public static final int tier_message_name_4g_8 = 2131954235;
    /**
     * In each device pair, one_device precedes two_device because 'o' sorts before 't': basic is
     * 2131954236 and 2131954237, plus is 2131954241 and 2131954242. kiwibit_nolimit_device
     * (2131954238) precedes kiwibit_one_device (2131954239) because 'n' sorts before 'o'.
     */
    public static final int tier_message_name_basic_one_device = 2131954236;
    public static final int tier_message_name_basic_two_device = 2131954237;
    public static final int tier_message_name_kiwibit_nolimit_device = 2131954238;
    public static final int tier_message_name_kiwibit_one_device = 2131954239;
    public static final int tier_message_name_kiwibit_two_device = 2131954240;
    public static final int tier_message_name_plus_one_device = 2131954241;
    public static final int tier_message_name_plus_two_device = 2131954242;
    /**
     * Six tier_name_ entries run from 2131954243 to 2131954248. lite_new and lite_old each have a
     * value of their own, so a caller chooses between them explicitly.
     */
    public static final int tier_name_basic = 2131954243;
    public static final int tier_name_lite_new = 2131954244;
    public static final int tier_name_lite_old = 2131954245;
    public static final int tier_name_no_plan = 2131954246;
    public static final int tier_name_plus = 2131954247;
    public static final int tier_name_pro = 2131954248;
    /**
     * time_zone (2131954249) ends the run that started at sure_to_turn_alarm_on. The next declared
     * field jumps to 2131954259, and the sequence resumes at timer_unit with 2131954250.
     */
    public static final int time_zone = 2131954249;
    /**
     * to_time is declared here, but its value, 2131954259, belongs between to_get_wifi_list_nearby
     * (2131954258) and toast_add_zone_total_3 (2131954260), where its name sorts. Moving the line
     * would change nothing at run time.
     */
    public static final int to_time = 2131954259;
    /**
     * timer_unit takes 2131954250, one above time_zone, because 'time_' sorts before 'timer': the
     * underscore has a lower character code than 'r'. From here the lines again rise by one, up to
     * to_get_wifi_list_nearby at 2131954258.
     */
    public static final int timer_unit = 2131954250;
    public static final int tips_not_wifi = 2131954251;
    public static final int tips_not_wifi_cancel = 2131954252;
    public static final int tips_not_wifi_confirm = 2131954253;
    public static final int tips_ssid_empty = 2131954254;
    public static final int tips_wifi_password_empty = 2131954255;
    public static final int to_coninue_please_check_internet = 2131954256;
    public static final int to_get_phone_wifi = 2131954257;
    public static final int to_get_wifi_list_nearby = 2131954258;
    /**
     * Resumes after to_time: toast_add_zone_total_3 is 2131954260, and each following line adds
     * one through username_noncompliance at 2131954345, a run of 86 values.
     */
    public static final int toast_add_zone_total_3 = 2131954260;
    public static final int toast_change_language = 2131954261;
    public static final int toast_del_all_are_guest = 2131954262;
    public static final int toast_del_one_is_guest = 2131954263;
    public static final int toast_zone_not_playing = 2131954264;
    public static final int today = 2131954265;
    public static final int total = 2131954266;
    /**
     * total_event1, total_event2, total_video1 and total_video2 are four independent ids
     * (2131954267 to 2131954270). The digit in each name is part of the name only and is neither
     * derived from nor added to the value.
     */
    public static final int total_event1 = 2131954267;
    public static final int total_event2 = 2131954268;
    public static final int total_video1 = 2131954269;
    public static final int total_video2 = 2131954270;
    public static final int tracking_guide = 2131954271;
    public static final int tracking_guide_2 = 2131954272;
    public static final int tracking_mode = 2131954273;
    public static final int trial_all_cams_per_month = 2131954274;
    public static final int trial_per_cam_per_month = 2131954275;
    public static final int troubleshooting_issue = 2131954276;
    public static final int troubleshooting_issue2 = 2131954277;
    public static final int try_it_free = 2131954278;
    public static final int try_later = 2131954279;
    public static final int tue = 2131954280;
    public static final int tuesday = 2131954281;
    public static final int tuesday_2 = 2131954282;
    public static final int turn_alern = 2131954283;
    public static final int turn_off_push_tips = 2131954284;
    public static final int turn_on_camera = 2131954285;
    public static final int turn_on_camera_directions = 2131954286;
    public static final int turn_on_camera_scanQR = 2131954287;
    public static final int turn_on_location_services = 2131954288;
    public static final int turn_on_location_services_get_wifi = 2131954289;
    public static final int turn_on_location_services_title = 2131954290;
    public static final int turned_off = 2131954291;
    public static final int turned_on_donot_disturb = 2131954292;
    public static final int two_device_plan = 2131954293;
    public static final int twok = 2131954294;
    public static final int twoway_radio = 2131954295;
    public static final int unable_to_load_image = 2131954296;
    public static final int unauthorized = 2131954297;
    public static final int unavailable_before_upgrade = 2131954298;
    public static final int understanc_agree = 2131954299;
    public static final int unheard_scan_qr_code = 2131954300;
    /**
     * unit_day, unit_days, unit_hour and unit_hours give the singular and plural names separate
     * values (2131954301 to 2131954304). This class holds no plural logic, so choosing between
     * them by count is left to the caller.
     */
    public static final int unit_day = 2131954301;
    public static final int unit_days = 2131954302;
    public static final int unit_hour = 2131954303;
    public static final int unit_hours = 2131954304;
    public static final int unlimited_cams_card_title = 2131954305;
    public static final int unlimited_data_4g_plan_name = 2131954306;
    public static final int unmarked_successfully = 2131954307;
    public static final int unmarked_vehicle = 2131954308;
    public static final int unmute_failed_content = 2131954309;
    public static final int unmute_failed_content_guest = 2131954310;
    public static final int unmute_failed_title = 2131954311;
    /**
     * update (2131954312) sorts before update_device_name_scuess because a name that is a prefix
     * of another comes first. The same holds for total before total_event1 and for video_duration
     * before video_duration_10.
     */
    public static final int update = 2131954312;
    public static final int update_device_name_scuess = 2131954313;
    public static final int update_location_scuess = 2131954314;
    public static final int update_now = 2131954315;
    public static final int update_the_latest_version = 2131954316;
    public static final int update_time_string = 2131954317;
    public static final int update_timezone_scuess = 2131954318;
    public static final int update_user_name_success = 2131954319;
    public static final int updating = 2131954320;
    public static final int upgrade_firmware = 2131954321;
    public static final int upgrade_for_free = 2131954322;
    public static final int upgrade_now_btn = 2131954323;
    public static final int upgrade_to_premium_service_title = 2131954324;
    public static final int upgrage_to_plan = 2131954325;
    public static final int uploaded_fail = 2131954326;
    public static final int uploaded_success = 2131954327;
    /**
     * The url_ fields are ints like the rest, so they carry no address text themselves; whatever
     * string they name has to be looked up by its id.
     */
    public static final int url_doorbell_guide_normal = 2131954328;
    public static final int url_h5_base = 2131954329;
    public static final int url_h5_base_oversea = 2131954330;
    public static final int url_indoor_unit_guide = 2131954331;
    public static final int url_privacy_policy_management = 2131954332;
    public static final int url_terms_of_use_management = 2131954333;
    public static final int use_app_scan = 2131954334;
    public static final int use_coupon = 2131954335;
    public static final int use_guide = 2131954336;
    public static final int user_account_in_protection = 2131954337;
    public static final int user_agreement = 2131954338;
    public static final int user_guide_4 = 2131954339;
    public static final int user_guide_desc_1 = 2131954340;
    public static final int user_guide_package = 2131954341;
    public static final int user_name = 2131954342;
    public static final int user_page_4g_card_descri = 2131954343;
    public static final int user_page_4g_card_title = 2131954344;
    public static final int username_noncompliance = 2131954345;
    /**
     * vehicle_approaching is 2131954348, three above username_noncompliance (2131954345) on the
     * line before. From here every line adds one again until the last field at 2131954568, a run
     * of 221 values.
     */
    public static final int vehicle_approaching = 2131954348;
    public static final int vehicle_leaving = 2131954349;
    public static final int vehicle_name = 2131954350;
    public static final int vehicle_notification = 2131954351;
    public static final int vehicle_parked = 2131954352;
    public static final int verificatio_code_require = 2131954353;
    public static final int verification_code_expired = 2131954354;
    public static final int verification_code_not_right = 2131954355;
    public static final int verification_code_subtitle = 2131954356;
    public static final int verificting_error = 2131954357;
    public static final int verify_identity_desc_1 = 2131954358;
    public static final int verify_network = 2131954359;
    public static final int verify_network_des = 2131954360;
    public static final int verify_send_code = 2131954361;
    public static final int verify_user_info = 2131954362;
    public static final int verify_user_rebind = 2131954363;
    public static final int vicoo_policy = 2131954364;
    /**
     * Names with a capital letter sort before names with an underscore at the same position,
     * because uppercase letters have lower codes than '_'. So
     * videoAntiFlickerFrequency_options_50Hz (2131954365) and videoResolution_options_2k
     * (2131954367) come before video_audio_recording_swt (2131954370).
     */
    public static final int videoAntiFlickerFrequency_options_50Hz = 2131954365;
    public static final int videoAntiFlickerFrequency_options_60Hz = 2131954366;
    /**
     * The three videoResolution_options_ entries are ordered 2k, high, mid, because digits sort
     * before letters. Their value order is not a resolution order, so ranking options by comparing
     * these ids gives no meaningful result.
     */
    public static final int videoResolution_options_2k = 2131954367;
    public static final int videoResolution_options_high = 2131954368;
    public static final int videoResolution_options_mid = 2131954369;
    public static final int video_audio_recording_swt = 2131954370;
    public static final int video_duration = 2131954371;
    /**
     * video_duration_10, _15 and _20 rise with the number in their names (2131954372 to
     * 2131954374) only because of string order. The ids are not durations and cannot be read as
     * seconds.
     */
    public static final int video_duration_10 = 2131954372;
    public static final int video_duration_15 = 2131954373;
    public static final int video_duration_20 = 2131954374;
    public static final int video_feedback_agree = 2131954375;
    public static final int video_feedback_cell_other = 2131954376;
    public static final int video_feedback_check = 2131954377;
    public static final int video_hb = 2131954378;
    public static final int video_history_day_count = 2131954379;
    public static final int video_history_day_count_phrase = 2131954380;
    public static final int video_history_title = 2131954381;
    public static final int video_max_below_20m = 2131954382;
    public static final int video_over_day = 2131954383;
    public static final int video_resolution = 2131954384;
    public static final int video_saved_to_ablum = 2131954385;
    public static final int video_saving = 2131954386;
    public static final int video_settings = 2131954387;
    public static final int video_smooth = 2131954388;
    public static final int video_tag = 2131954389;
    public static final int videolist_error = 2131954390;
    public static final int videolist_timeout = 2131954391;
    public static final int view_article_attachments_error = 2131954392;
    public static final int view_article_html_body = 2131954393;
    public static final int view_article_seperator = 2131954394;
    public static final int view_article_vote_prompt = 2131954395;
    public static final int view_camera_feed_notice_msg = 2131954396;
    public static final int view_camera_feed_offline_notice = 2131954397;
    public static final int view_camera_feed_title = 2131954398;
    /**
     * The vip_ names span 2131954399 to 2131954438, forty values. They interleave vip_feature_,
     * vip_compare_ and the other subgroups strictly by name, so related titles and descriptions
     * need not be adjacent in value.
     */
    public static final int vip_activity_zone_descr = 2131954399;
    public static final int vip_activity_zone_title = 2131954400;
    public static final int vip_activity_zone_warning = 2131954401;
    public static final int vip_awareness_title = 2131954402;
    public static final int vip_change_reminder = 2131954403;
    public static final int vip_cloud_free_plan = 2131954404;
    public static final int vip_cloud_storage_60_day_title = 2131954405;
    public static final int vip_cloud_storage_descr = 2131954406;
    public static final int vip_cloud_storage_title = 2131954407;
    public static final int vip_compare_continue_free_btn = 2131954408;
    public static final int vip_compare_feature_title = 2131954409;
    public static final int vip_compare_free_title = 2131954410;
    public static final int vip_compare_page_title = 2131954411;
    public static final int vip_compare_try_btn = 2131954412;
    public static final int vip_feature_activity_zone = 2131954413;
    public static final int vip_feature_cloud_storage = 2131954414;
    public static final int vip_feature_cloud_storage_day_count = 2131954415;
    public static final int vip_feature_cooldown_time = 2131954416;
    public static final int vip_feature_device_quantity = 2131954417;
    public static final int vip_feature_device_quantity_unlimited = 2131954418;
    public static final int vip_feature_motion_alerts = 2131954419;
    public static final int vip_feature_motion_detection = 2131954420;
    public static final int vip_feature_not_supported = 2131954421;
    public static final int vip_feature_package_detection = 2131954422;
    public static final int vip_feature_person_detection = 2131954423;
    public static final int vip_feature_pet_detection = 2131954424;
    public static final int vip_feature_record_length = 2131954425;
    /**
     * vip_feature_record_length_20s (2131954426) sorts before vip_feature_record_length_3min
     * (2131954427) because '2' has a lower code than '3'. vip_feature_recording_length_20s is a
     * different name with its own value, 2131954428.
     */
    public static final int vip_feature_record_length_20s = 2131954426;
    public static final int vip_feature_record_length_3min = 2131954427;
    public static final int vip_feature_recording_length_20s = 2131954428;
    public static final int vip_feature_smart_push = 2131954429;
    public static final int vip_feature_vehicle_detection = 2131954430;
    public static final int vip_profile_non_vip_card_descr = 2131954431;
    public static final int vip_profile_non_vip_card_title = 2131954432;
    public static final int vip_recommend_page_title = 2131954433;
    public static final int vip_smart_push_descr = 2131954434;
    public static final int vip_smart_push_title = 2131954435;
    public static final int vip_subscribe_now = 2131954436;
    public static final int vip_video_length_descr = 2131954437;
    public static final int vip_video_length_title = 2131954438;
    public static final int vivoId = 2131954439;
    public static final int vivoKey = 2131954440;
    public static final int vivoSecret = 2131954441;
    /**
     * Eight voiceLanguage_options_ entries use two-letter suffixes and run from 2131954442 to
     * 2131954449 in suffix order cn, de, en, es, fr, it, ja, ru. The suffix is part of the name,
     * and no field maps it to a value.
     */
    public static final int voiceLanguage_options_cn = 2131954442;
    public static final int voiceLanguage_options_de = 2131954443;
    public static final int voiceLanguage_options_en = 2131954444;
    public static final int voiceLanguage_options_es = 2131954445;
    public static final int voiceLanguage_options_fr = 2131954446;
    public static final int voiceLanguage_options_it = 2131954447;
    public static final int voiceLanguage_options_ja = 2131954448;
    public static final int voiceLanguage_options_ru = 2131954449;
    /**
     * voice_talk_failed_and_retry (2131954450) follows the voiceLanguage_ entries since 'L' sorts
     * before '_'. volume then takes 2131954451 because 'voic' sorts before 'volu'.
     */
    public static final int voice_talk_failed_and_retry = 2131954450;
    public static final int volume = 2131954451;
    public static final int wait_for_permission_tips = 2131954452;
    public static final int wakeup_camera = 2131954453;
    public static final int weak = 2131954454;
    public static final int weak_wifi_notation = 2131954455;
    public static final int wechatAppId = 2131954456;
    /**
     * wed (2131954457) and wednesday (2131954458) differ by one only because the shorter name is a
     * prefix of the longer; wednesday_2 follows at 2131954459 for the same reason.
     */
    public static final int wed = 2131954457;
    public static final int wednesday = 2131954458;
    public static final int wednesday_2 = 2131954459;
    public static final int where_is_qrcode = 2131954460;
    public static final int while_using = 2131954461;
    public static final int white_light = 2131954462;
    public static final int white_tips = 2131954463;
    public static final int whitelight_des = 2131954464;
    /**
     * wifi (2131954465) precedes every wifi_ name because it is their prefix. wifi_state
     * (2131954474) and wifi_state_ios (2131954475) are separate entries, so each form is chosen by
     * naming its own field.
     */
    public static final int wifi = 2131954465;
    public static final int wifi_channel = 2131954466;
    public static final int wifi_confim = 2131954467;
    public static final int wifi_connect = 2131954468;
    public static final int wifi_issue = 2131954469;
    public static final int wifi_name = 2131954470;
    public static final int wifi_password = 2131954471;
    public static final int wifi_scanning = 2131954472;
    public static final int wifi_setting = 2131954473;
    public static final int wifi_state = 2131954474;
    public static final int wifi_state_ios = 2131954475;
    public static final int wiki_bt = 2131954476;
    public static final int wired_connection = 2131954477;
    public static final int wlan_enable_play = 2131954478;
    public static final int wrong_az_tips = 2131954479;
    public static final int wrong_code = 2131954480;
    public static final int yealy_tab_title = 2131954481;
    public static final int yes = 2131954482;
    /**
     * The zch_ names run from 2131954483 to 2131954520, thirty-eight values. Inside the group the
     * rest of each name sets the order, so the zch_chat_ entries come before zch_end_chat and the
     * zch_pre_chat_ entries.
     */
    public static final int zch_account_availability_failed = 2131954483;
    public static final int zch_chat_comment_acknowledgement = 2131954484;
    public static final int zch_chat_comment_composer_hint = 2131954485;
    public static final int zch_chat_ended = 2131954486;
    public static final int zch_chat_handover_message_selection = 2131954487;
    public static final int zch_chat_rating_comment_action_label = 2131954488;
    public static final int zch_chat_rating_comment_prompt_message = 2131954489;
    public static final int zch_chat_rating_label_bad = 2131954490;
    public static final int zch_chat_rating_label_good = 2131954491;
    public static final int zch_chat_rating_request_prompt = 2131954492;
    public static final int zch_chat_transcript_email_prompt = 2131954493;
    public static final int zch_chat_transcript_prompt = 2131954494;
    public static final int zch_chat_transcript_request_confirmation = 2131954495;
    public static final int zch_chat_welcome_message_handover = 2131954496;
    public static final int zch_end_chat = 2131954497;
    public static final int zch_member_join = 2131954498;
    public static final int zch_member_leave = 2131954499;
    public static final int zch_offline_form_completion_acknowledgement = 2131954500;
    public static final int zch_offline_form_introduction_message = 2131954501;
    public static final int zch_offline_form_message_field_prompt = 2131954502;
    public static final int zch_offline_form_welcome_message = 2131954503;
    public static final int zch_offline_message = 2131954504;
    public static final int zch_pre_chat_department_field_message = 2131954505;
    public static final int zch_pre_chat_email_field_hint = 2131954506;
    public static final int zch_pre_chat_email_field_invalid_message = 2131954507;
    public static final int zch_pre_chat_email_field_message = 2131954508;
    public static final int zch_pre_chat_introduction_greeting = 2131954509;
    public static final int zch_pre_chat_introduction_message = 2131954510;
    public static final int zch_pre_chat_message_acknowledgement = 2131954511;
    public static final int zch_pre_chat_name_field_hint = 2131954512;
    public static final int zch_pre_chat_name_field_message = 2131954513;
    public static final int zch_pre_chat_phone_field_hint = 2131954514;
    public static final int zch_pre_chat_phone_field_message = 2131954515;
    public static final int zch_pre_chat_response_accepted_message = 2131954516;
    public static final int zch_pre_chat_skip_button = 2131954517;
    public static final int zch_pre_chat_welcome_message = 2131954518;
    public static final int zch_queue_position = 2131954519;
    public static final int zch_request_transcript = 2131954520;
    public static final int zendesk_no_connectivity_error = 2131954521;
    public static final int zendesk_retry_button_label = 2131954522;
    public static final int zg_general_contact_us_button_label_accessibility = 2131954523;
    public static final int zg_general_no_connection_message = 2131954524;
    /**
     * zone_1, zone_2 and zone_3 take 2131954525 to 2131954527, and zone_with_args follows at
     * 2131954528. Code that picks a zone label by index has to map the index to one of these
     * fields itself, since nothing here computes that mapping.
     */
    public static final int zone_1 = 2131954525;
    public static final int zone_2 = 2131954526;
    public static final int zone_3 = 2131954527;
    public static final int zone_with_args = 2131954528;
    /**
     * The zs_ names close the list with forty values, from 2131954529 to 2131954568. The
     * zs_engine_ entries sort before the zs_general_, zs_help_center_, zs_request_ and zs_view_
     * ones.
     */
    public static final int zs_engine_greeting_message = 2131954529;
    public static final int zs_engine_message_retry_button = 2131954530;
    public static final int zs_engine_message_send_error_message = 2131954531;
    public static final int zs_engine_request_created_conversations_enabled_message = 2131954532;
    public static final int zs_engine_request_created_conversations_off_message = 2131954533;
    public static final int zs_engine_request_created_request_list_button = 2131954534;
    public static final int zs_engine_request_creation_email_prompt_hint = 2131954535;
    public static final int zs_engine_request_creation_email_prompt_message = 2131954536;
    public static final int zs_engine_request_creation_email_validation_failed_message = 2131954537;
    public static final int zs_general_contact_us_button_label_accessibility = 2131954538;
    public static final int zs_general_referrer_logo_label_accessibility = 2131954539;
    public static final int zs_help_center_content_loaded_accessibility = 2131954540;
    public static final int zs_help_center_search_loaded_accessibility = 2131954541;
    public static final int zs_request_announce_comment_created_accessibility = 2131954542;
    public static final int zs_request_announce_comment_failed_accessibility = 2131954543;
    public static final int zs_request_announce_comments_loaded_accessibility = 2131954544;
    /**
     * Within zs_request_, the attachment accessibility names group by their middle words. The n,
     * no and one variants of the indicator therefore sit together at 2131954548 to 2131954550,
     * with n_ first because '_' sorts before 'o'.
     */
    public static final int zs_request_attachment_carousel_attachment_accessibility = 2131954545;
    public static final int zs_request_attachment_carousel_remove_attachment_accessibility = 2131954546;
    public static final int zs_request_attachment_indicator_accessibility = 2131954547;
    public static final int zs_request_attachment_indicator_n_attachments_selected_accessibility = 2131954548;
    public static final int zs_request_attachment_indicator_no_attachments_selected_accessibility = 2131954549;
    public static final int zs_request_attachment_indicator_one_attachments_selected_accessibility = 2131954550;
    public static final int zs_request_contact_option_leave_a_message = 2131954551;
    public static final int zs_request_list_content_load_failed_accessibility = 2131954552;
    public static final int zs_request_list_content_loaded_accessibility = 2131954553;
    public static final int zs_request_list_content_loaded_empty_accessibility = 2131954554;
    public static final int zs_request_list_content_loading_accessibility = 2131954555;
    /**
     * The message entries split first by agent or user and then by kind: file, image, sent and
     * text, plus error for the user. This gives agent 2131954556 to 2131954559 and user 2131954560
     * to 2131954564.
     */
    public static final int zs_request_message_agent_file_accessibility = 2131954556;
    public static final int zs_request_message_agent_image_accessibility = 2131954557;
    public static final int zs_request_message_agent_sent_accessibility = 2131954558;
    public static final int zs_request_message_agent_text_accessibility = 2131954559;
    public static final int zs_request_message_user_error_accessibility = 2131954560;
    public static final int zs_request_message_user_file_accessibility = 2131954561;
    public static final int zs_request_message_user_image_accessibility = 2131954562;
    public static final int zs_request_message_user_sent_accessibility = 2131954563;
    public static final int zs_request_message_user_text_accessibility = 2131954564;
    public static final int zs_request_toolbar_accessibility = 2131954565;
    public static final int zs_view_article_error = 2131954566;
    public static final int zs_view_article_loaded_accessibility = 2131954567;
    /**
     * The last and largest value, 2131954568, still sits 15,529,079 below the int limit of
     * 2147483647, so every id here fits a signed 32-bit int without overflow.
     */
    public static final int zs_view_article_loading_title = 2131954568;
}
