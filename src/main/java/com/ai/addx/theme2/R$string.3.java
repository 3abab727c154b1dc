/*
 * Gives each named string a fixed int identifier, held as a public static final field of one final
 * class that cannot be instantiated. No method here reads or writes these fields; other code reads
 * them directly, and because each is a compile-time constant, the compiler copies the number into
 * every class that names it. There is no mutable state and no call order to respect: a field can
 * be read at any time, and reading one does not trigger initialization of this class. Fields are
 * listed in sorted order of their names, and their values rise in that same order, so no two
 * fields share a value.
 */
package com.ai.addx.theme2;

/**
 * The class is final and its only constructor is private, so it holds constants and nothing else:
 * it has no instances, no instance fields and no static initializer block. Every value is positive
 * and below Integer.MAX_VALUE (2147483647). The largest, zui_unable_open_file at 2131954617,
 * leaves a margin of 15529030, so storing or comparing these values as int never overflows.
 * Because the values strictly rise, any set of them can serve as case labels in one switch without
 * a duplicate-label error.
 */
public final class R$string {
    /**
     * Smart_assistant comes first because the names are ordered by character code. Uppercase 'S'
     * (83) sorts before every lowercase letter, so this capitalized name precedes about
     * (2131951676) and holds the smallest value, 2131951647. Keeping values rising with the names
     * depends on placing any new name by this same character-code rule.
     */
    public static final int Smart_assistant = 2131951647;
    /**
     * A reference such as R$string.about in another class compiles to the literal 2131951676,
     * because a static final int with a constant initializer is a constant variable. Changing the
     * number here does not reach classes already compiled against the old one. They keep
     * 2131951676 until they are recompiled, so a renumbering has to be rebuilt together with every
     * class that reads these fields.
     */
    public static final int about = 2131951676;
    public static final int action_tracing_open = 2131951694;
    public static final int action_tracking = 2131951695;
    public static final int ai_car = 2131951766;
    public static final int ai_pet = 2131951770;
    public static final int control_bar = 2131952561;
    /**
     * deselect_all (2131952626) and select_all (2131954007) are separate constants that lie far
     * apart in value, because their names sort by their first characters, 'd' and 's'. Nothing in
     * the numbers links the two as a pair. Code that switches between them has to name both fields
     * rather than derive one value from the other.
     */
    public static final int deselect_all = 2131952626;
    public static final int device_manager = 2131952659;
    public static final int explore = 2131952822;
    public static final int feedback = 2131952841;
    public static final int gallery = 2131952932;
    public static final int go_open = 2131952970;
    public static final int good = 2131952975;
    /**
     * guide_content_2 through guide_content_4 hold the consecutive values 2131952996, 2131952997
     * and 2131952998. Adding 1 to guide_content_2 gives guide_content_3 only for these exact
     * values; reassigning either field breaks such arithmetic, while code that names the field
     * directly keeps working.
     */
    public static final int guide_content_2 = 2131952996;
    public static final int guide_content_3 = 2131952997;
    public static final int guide_content_4 = 2131952998;
    public static final int guide_title_2 = 2131953002;
    public static final int guide_title_3 = 2131953003;
    public static final int help_center = 2131953021;
    public static final int home = 2131953036;
    public static final int join_friend_device = 2131953119;
    public static final int language = 2131953127;
    public static final int library_cloud = 2131953135;
    public static final int library_sdcard = 2131953142;
    public static final int location_management = 2131953190;
    public static final int mine = 2131953315;
    public static final int no_wifi_signal = 2131953499;
    public static final int notification_detection_people = 2131953527;
    /**
     * The package_ names sort as "de" < "do" < "t" < "u", which gives package_detained 2131953588,
     * package_down 2131953589, package_tag 2131953608 and package_up 2131953610. Their order
     * follows spelling alone, so no ranking or sequence can be read from the values.
     */
    public static final int package_detained = 2131953588;
    public static final int package_down = 2131953589;
    public static final int package_tag = 2131953608;
    public static final int package_up = 2131953610;
    public static final int select_all = 2131954007;
    /**
     * str_inter (2131954154) precedes strong (2131954158) because '_' (95) is below 'o' (111) at
     * the fourth character. The same rule places an underscored name before a longer word that
     * shares its start.
     */
    public static final int str_inter = 2131954154;
    public static final int strong = 2131954158;
    public static final int tips_wifi_password_empty = 2131954255;
    public static final int to_coninue_please_check_internet = 2131954256;
    public static final int to_get_phone_wifi = 2131954257;
    public static final int to_get_wifi_list_nearby = 2131954258;
    public static final int to_time = 2131954259;
    public static final int toast_add_zone_total_3 = 2131954260;
    public static final int toast_change_language = 2131954261;
    public static final int toast_del_all_are_guest = 2131954262;
    public static final int toast_del_one_is_guest = 2131954263;
    public static final int toast_zone_not_playing = 2131954264;
    /**
     * today (2131954265) precedes total (2131954266) because 'd' is below 't' at the third
     * character. A name that is a prefix of another sorts first, so total comes right before
     * total_event1 (2131954267).
     */
    public static final int today = 2131954265;
    public static final int total = 2131954266;
    /**
     * total_event1 and total_event2 (2131954267, 2131954268) sort ahead of total_video1 and
     * total_video2 (2131954269, 2131954270) because the word before the digit is compared before
     * the digit itself, 'e' below 'v'. Each name ending in 1 or 2 is its own unrelated constant,
     * not an index into a list.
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
    /**
     * tuesday and tuesday_2 are distinct IDs, 2131954281 and 2131954282. Code that uses one of
     * them must name the intended field, because the values carry no link between the two beyond
     * their order.
     */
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
    /**
     * turned_off (2131954291) precedes turned_on_donot_disturb (2131954292) because, after the
     * shared "turned_o", 'f' is below 'n'. The names share a start but hold independent values.
     */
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
     * unit_day (2131954301) is a prefix of unit_days (2131954302) and so sorts first. Nothing here
     * picks between the two for a given count; any caller that needs one has to choose the field
     * itself.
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
    /**
     * upgrage_to_plan is spelled as written, and code that finds fields by name sees exactly that
     * spelling. Class.getField("upgrage_to_plan") returns this field, while any other spelling
     * throws NoSuchFieldException. Renaming it also breaks every source reference to it at compile
     * time.
     */
    public static final int upgrage_to_plan = 2131954325;
    public static final int uploaded_fail = 2131954326;
    public static final int uploaded_success = 2131954327;
    public static final int url_doorbell_guide_normal = 2131954328;
    /**
     * Every url_ field, like all the others, has type int. url_h5_base holds only the number
     * 2131954329, and no text of any kind is stored in this class, so code that needs the text
     * behind a name cannot take it from here.
     */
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
     * videoAntiFlickerFrequency_ and videoResolution_ come before video_audio_recording_swt
     * because 'A' (65) and 'R' (82) are both below '_' (95). That ordering gives the five option
     * fields 2131954365 through 2131954369, ahead of 2131954370.
     */
    public static final int videoAntiFlickerFrequency_options_50Hz = 2131954365;
    public static final int videoAntiFlickerFrequency_options_60Hz = 2131954366;
    public static final int videoResolution_options_2k = 2131954367;
    public static final int videoResolution_options_high = 2131954368;
    public static final int videoResolution_options_mid = 2131954369;
    public static final int video_audio_recording_swt = 2131954370;
    /**
     * video_duration (2131954371) is a prefix of the three suffixed names and so precedes them.
     * After it, _10, _15 and _20 take 2131954372, 2131954373 and 2131954374. Character order
     * matches numeric order here only because each suffix has two digits.
     */
    public static final int video_duration = 2131954371;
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
    /**
     * vip_feature_record_length_20s (2131954425 + 1 = 2131954426) sorts before
     * vip_feature_record_length_3min (2131954427) because '2' is below '3', not because of any
     * length of time. vip_feature_recording_length_20s (2131954428) follows both, since "record_"
     * sorts before "recordi": '_' (95) is below 'i' (105).
     */
    public static final int vip_feature_record_length = 2131954425;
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
     * The eight voiceLanguage_options_ fields take every value from 2131954442 to 2131954449,
     * ordered by the spelling of their two-letter suffixes, cn first and ru last. An offset such
     * as voiceLanguage_options_ja minus voiceLanguage_options_cn equals 6 only while these exact
     * values stay in place.
     */
    public static final int voiceLanguage_options_cn = 2131954442;
    public static final int voiceLanguage_options_de = 2131954443;
    public static final int voiceLanguage_options_en = 2131954444;
    public static final int voiceLanguage_options_es = 2131954445;
    public static final int voiceLanguage_options_fr = 2131954446;
    public static final int voiceLanguage_options_it = 2131954447;
    public static final int voiceLanguage_options_ja = 2131954448;
    public static final int voiceLanguage_options_ru = 2131954449;
    public static final int voice_talk_failed_and_retry = 2131954450;
    public static final int volume = 2131954451;
    public static final int wait_for_permission_tips = 2131954452;
    public static final int wakeup_camera = 2131954453;
    public static final int weak = 2131954454;
    public static final int weak_wifi_notation = 2131954455;
    public static final int wechatAppId = 2131954456;
    public static final int wednesday = 2131954458;
    public static final int wednesday_2 = 2131954459;
    public static final int where_is_qrcode = 2131954460;
    public static final int while_using = 2131954461;
    public static final int white_light = 2131954462;
    public static final int white_tips = 2131954463;
    public static final int whitelight_des = 2131954464;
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
     * The zch_ fields run from 2131954483 to 2131954520, one value per name in spelling order. For
     * example, zch_pre_chat_email_field_hint (2131954506) precedes
     * zch_pre_chat_email_field_invalid_message (2131954507) and zch_pre_chat_email_field_message
     * (2131954508), because 'h' < 'i' < 'm'.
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
     * Digits (48 to 57) sort below letters, so zone_1, zone_2 and zone_3 take 2131954525,
     * 2131954526 and 2131954527, and zone_with_args follows at 2131954528. Each of these is a
     * separate constant; none is computed from a zone number.
     */
    public static final int zone_1 = 2131954525;
    public static final int zone_2 = 2131954526;
    public static final int zone_3 = 2131954527;
    public static final int zone_with_args = 2131954528;
    /**
     * The zs_ names follow the zone_ names because their second characters compare as 'o' (111)
     * below 's' (115). The zs_engine_ fields therefore begin at 2131954529.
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
    public static final int zs_view_article_loading_title = 2131954568;
    public static final int zs_view_article_vote_no_accessibility = 2131954569;
    public static final int zs_view_article_vote_no_remove_accessibility = 2131954570;
    public static final int zs_view_article_vote_yes_accessibility = 2131954571;
    public static final int zs_view_article_vote_yes_remove_accessibility = 2131954572;
    public static final int zs_view_article_voted_failed_accessibility_announce = 2131954573;
    public static final int zs_view_article_voted_no_accessibility_announce = 2131954574;
    public static final int zs_view_article_voted_yes_accessibility_announce = 2131954575;
    /**
     * Among the zui_attachment_indicator_ fields, the bare _accessibility name (2131954576) comes
     * first because 'a' is below 'n'. Then come the _n_ (2131954577), _no_ (2131954578) and _one_
     * (2131954579) names, with "no" before "one" because 'n' is below 'o'.
     */
    public static final int zui_attachment_indicator_accessibility = 2131954576;
    public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 2131954577;
    public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 2131954578;
    public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 2131954579;
    public static final int zui_bot_label = 2131954580;
    public static final int zui_button_label_no = 2131954581;
    public static final int zui_button_label_yes = 2131954582;
    public static final int zui_camera_permission_denied = 2131954583;
    public static final int zui_camera_permission_denied_settings = 2131954584;
    public static final int zui_cell_text_suggested_article_header = 2131954585;
    public static final int zui_cell_text_suggested_articles_header = 2131954586;
    public static final int zui_default_bot_name = 2131954587;
    public static final int zui_dialog_email_error = 2131954588;
    public static final int zui_dialog_email_hint = 2131954589;
    public static final int zui_failed_message_copy = 2131954590;
    public static final int zui_failed_message_delete = 2131954591;
    public static final int zui_failed_message_retry = 2131954592;
    public static final int zui_hint_type_message = 2131954593;
    public static final int zui_label_camera_menu = 2131954594;
    public static final int zui_label_connecting = 2131954595;
    public static final int zui_label_dialog_delete_btn = 2131954596;
    public static final int zui_label_dialog_retry_btn = 2131954597;
    public static final int zui_label_document_menu = 2131954598;
    public static final int zui_label_failed = 2131954599;
    public static final int zui_label_gallery_menu = 2131954600;
    public static final int zui_label_reconnecting = 2131954601;
    public static final int zui_label_reconnecting_failed = 2131954602;
    public static final int zui_label_send = 2131954603;
    public static final int zui_label_sent = 2131954604;
    public static final int zui_label_tap_retry = 2131954605;
    public static final int zui_message_log_article_opened_formatter = 2131954606;
    public static final int zui_message_log_article_suggestion_message = 2131954607;
    public static final int zui_message_log_attachment_sending_failed = 2131954608;
    public static final int zui_message_log_default_visitor_name = 2131954609;
    public static final int zui_message_log_message_attachment_type_not_supported = 2131954610;
    public static final int zui_message_log_message_attachments_not_supported = 2131954611;
    public static final int zui_message_log_message_failed_to_send = 2131954612;
    public static final int zui_message_log_message_file_exceeds_max_size = 2131954613;
    public static final int zui_message_log_transfer_option_selection_formatter = 2131954614;
    public static final int zui_retry_button_label = 2131954615;
    public static final int zui_toolbar_title = 2131954616;
    public static final int zui_unable_open_file = 2131954617;

    /**
     * This is the only constructor, so Java adds no public default one. Being private, it blocks
     * new R$string() from any other class. The body is empty because every value lives in static
     * constants that need no setup.
     */
    private R$string() {
    }
}
