/*
 * Holds a flat table of named int ids that other code passes around in place of the text each one
 * names. It has no methods besides an empty private constructor, no instance state and no required
 * call order, and every field is a public static final int set from a hexadecimal literal. Because
 * of that, the Java compiler treats each field as a compile-time constant and copies its value
 * into any class that reads it, so reading a field never runs code here. In declaration order the
 * values rise strictly from 0x7f130a2c to 0x7f130bb9 but skip some numbers, so they work as opaque
 * keys rather than indices.
 */
package com.a4x.tracker_snowplow;

// Generated string resource identifier constants; the private constructor prevents instantiation.
public final class R$string {
    /**
     * The literal 0x7f130a2c is copied into each class that reads terminated_format when that
     * class is compiled, so changing it here reaches those classes only after they are rebuilt.
     * The next field holds 0x7f130a2e, not 0x7f130a2d, so an id in this table can never be found
     * by adding one to its neighbour.
     */
    public static final int terminated_format = 0x7f130a2c;
    public static final int thumbnails_only = 0x7f130a2e;
    /**
     * thursday (0x7f130a2f) and thursday_2 (0x7f130a30) are separate ids one apart, and tuesday
     * and wednesday form the same kind of pair below. Both members of a pair are plain ints, so
     * passing the wrong one compiles without complaint and only shows up at run time as a
     * different entry.
     */
    public static final int thursday = 0x7f130a2f;
    public static final int thursday_2 = 0x7f130a30;
    /**
     * Every value in the class is larger than the one declared before it, so no two fields share
     * an id. That makes any of these tier_message_bird_* constants usable as a map key without
     * clashing with another field here.
     */
    public static final int tier_message_bird_fans_note = 0x7f130a31;
    public static final int tier_message_bird_notifacation_describe = 0x7f130a32;
    public static final int tier_message_bird_subcategory_describe = 0x7f130a33;
    /**
     * The eight tier_message_name_4g_* ids run without a gap from 0x7f130a34 (_1) to 0x7f130a3b
     * (_8), but nothing in the class enforces that run. Code that picks one by its suffix number
     * should index an explicit array of these fields rather than compute 0x7f130a34 plus an
     * offset, since other stretches of this table skip values.
     */
    public static final int tier_message_name_4g_1 = 0x7f130a34;
    public static final int tier_message_name_4g_2 = 0x7f130a35;
    public static final int tier_message_name_4g_3 = 0x7f130a36;
    public static final int tier_message_name_4g_4 = 0x7f130a37;
    public static final int tier_message_name_4g_5 = 0x7f130a38;
    public static final int tier_message_name_4g_6 = 0x7f130a39;
    public static final int tier_message_name_4g_7 = 0x7f130a3a;
    public static final int tier_message_name_4g_8 = 0x7f130a3b;
    /**
     * The device-count variants sit at 0x7f130a3c through 0x7f130a42. A reference binds to the
     * exact identifier, so renaming a field breaks its users at build time. Changing a value
     * breaks nothing visible until classes holding the old inlined copy are rebuilt.
     */
    public static final int tier_message_name_basic_one_device = 0x7f130a3c;
    public static final int tier_message_name_basic_two_device = 0x7f130a3d;
    public static final int tier_message_name_kiwibit_nolimit_device = 0x7f130a3e;
    public static final int tier_message_name_kiwibit_one_device = 0x7f130a3f;
    public static final int tier_message_name_kiwibit_two_device = 0x7f130a40;
    public static final int tier_message_name_plus_one_device = 0x7f130a41;
    public static final int tier_message_name_plus_two_device = 0x7f130a42;
    /**
     * The six tier_name_* ids are consecutive, 0x7f130a43 to 0x7f130a48. tier_name_lite_new and
     * tier_name_lite_old are two distinct keys, so each must be referenced explicitly and neither
     * can stand in for the other.
     */
    public static final int tier_name_basic = 0x7f130a43;
    public static final int tier_name_lite_new = 0x7f130a44;
    public static final int tier_name_lite_old = 0x7f130a45;
    public static final int tier_name_no_plan = 0x7f130a46;
    public static final int tier_name_plus = 0x7f130a47;
    public static final int tier_name_pro = 0x7f130a48;
    public static final int time_zone = 0x7f130a49;
    /**
     * timer_unit holds 0x7f130a4a and tips_ssid_empty on the next line holds 0x7f130a4e, a step of
     * four, so the spacing between adjacent fields is not fixed.
     */
    public static final int timer_unit = 0x7f130a4a;
    public static final int tips_ssid_empty = 0x7f130a4e;
    public static final int tips_wifi_password_empty = 0x7f130a4f;
    public static final int to_coninue_please_check_internet = 0x7f130a50;
    public static final int to_get_phone_wifi = 0x7f130a51;
    public static final int to_get_wifi_list_nearby = 0x7f130a52;
    public static final int to_time = 0x7f130a53;
    /**
     * As compile-time constants, these ints are legal case labels in a switch statement. javac
     * rejects duplicate labels, and none can arise among fields of this class because no value
     * repeats.
     */
    public static final int toast_add_zone_total_3 = 0x7f130a54;
    public static final int toast_change_language = 0x7f130a55;
    public static final int toast_del_all_are_guest = 0x7f130a56;
    public static final int toast_del_one_is_guest = 0x7f130a57;
    public static final int toast_zone_not_playing = 0x7f130a58;
    public static final int today = 0x7f130a59;
    public static final int total = 0x7f130a5a;
    /**
     * total_event1 and total_event2 (0x7f130a5b, 0x7f130a5c) and total_video1 and total_video2
     * (0x7f130a5d, 0x7f130a5e) form two adjacent pairs. The trailing digit belongs only to the
     * name and has no arithmetic link to the value.
     */
    public static final int total_event1 = 0x7f130a5b;
    public static final int total_event2 = 0x7f130a5c;
    public static final int total_video1 = 0x7f130a5d;
    public static final int total_video2 = 0x7f130a5e;
    public static final int tracking_guide = 0x7f130a5f;
    public static final int tracking_guide_2 = 0x7f130a60;
    public static final int tracking_mode = 0x7f130a61;
    public static final int trial_all_cams_per_month = 0x7f130a62;
    public static final int trial_per_cam_per_month = 0x7f130a63;
    public static final int troubleshooting_issue = 0x7f130a64;
    public static final int troubleshooting_issue2 = 0x7f130a65;
    public static final int try_it_free = 0x7f130a66;
    public static final int try_later = 0x7f130a67;
    /**
     * tuesday jumps to 0x7f130a69 from try_later's 0x7f130a67, another uneven step. tuesday_2
     * follows at 0x7f130a6a, matching the thursday pair above.
     */
    public static final int tuesday = 0x7f130a69;
    public static final int tuesday_2 = 0x7f130a6a;
    public static final int turn_alern = 0x7f130a6b;
    public static final int turn_off_push_tips = 0x7f130a6c;
    public static final int turn_on_camera = 0x7f130a6d;
    public static final int turn_on_camera_directions = 0x7f130a6e;
    public static final int turn_on_camera_scanQR = 0x7f130a6f;
    public static final int turn_on_location_services = 0x7f130a70;
    public static final int turn_on_location_services_get_wifi = 0x7f130a71;
    public static final int turn_on_location_services_title = 0x7f130a72;
    public static final int turned_off = 0x7f130a73;
    public static final int turned_on_donot_disturb = 0x7f130a74;
    public static final int two_device_plan = 0x7f130a75;
    public static final int twok = 0x7f130a76;
    public static final int twoway_radio = 0x7f130a77;
    public static final int unable_to_load_image = 0x7f130a78;
    public static final int unauthorized = 0x7f130a79;
    public static final int unavailable_before_upgrade = 0x7f130a7a;
    public static final int understanc_agree = 0x7f130a7b;
    public static final int unheard_scan_qr_code = 0x7f130a7c;
    /**
     * unit_day, unit_days, unit_hour and unit_hours occupy 0x7f130a7d to 0x7f130a80 as four
     * independent ids. Any choice among them by count happens in the code that reads them, because
     * nothing here relates one to another.
     */
    public static final int unit_day = 0x7f130a7d;
    public static final int unit_days = 0x7f130a7e;
    public static final int unit_hour = 0x7f130a7f;
    public static final int unit_hours = 0x7f130a80;
    public static final int unlimited_cams_card_title = 0x7f130a81;
    public static final int unlimited_data_4g_plan_name = 0x7f130a82;
    public static final int unmarked_successfully = 0x7f130a83;
    public static final int unmarked_vehicle = 0x7f130a84;
    public static final int unmute_failed_content = 0x7f130a85;
    public static final int unmute_failed_content_guest = 0x7f130a86;
    public static final int unmute_failed_title = 0x7f130a87;
    public static final int update = 0x7f130a88;
    public static final int update_device_name_scuess = 0x7f130a89;
    public static final int update_location_scuess = 0x7f130a8a;
    public static final int update_now = 0x7f130a8b;
    public static final int update_the_latest_version = 0x7f130a8c;
    public static final int update_time_string = 0x7f130a8d;
    public static final int update_timezone_scuess = 0x7f130a8e;
    public static final int update_user_name_success = 0x7f130a8f;
    public static final int updating = 0x7f130a90;
    public static final int upgrade_firmware = 0x7f130a91;
    public static final int upgrade_for_free = 0x7f130a92;
    public static final int upgrade_now_btn = 0x7f130a93;
    public static final int upgrade_to_premium_service_title = 0x7f130a94;
    public static final int upgrage_to_plan = 0x7f130a95;
    public static final int uploaded_fail = 0x7f130a96;
    public static final int uploaded_success = 0x7f130a97;
    /**
     * The url_* fields are ordinary int ids like the rest, running from 0x7f130a98 to 0x7f130a9d.
     * The int itself carries none of the text it is keyed to, so it cannot be parsed or compared
     * as an address.
     */
    public static final int url_doorbell_guide_normal = 0x7f130a98;
    public static final int url_h5_base = 0x7f130a99;
    public static final int url_h5_base_oversea = 0x7f130a9a;
    public static final int url_indoor_unit_guide = 0x7f130a9b;
    public static final int url_privacy_policy_management = 0x7f130a9c;
    public static final int url_terms_of_use_management = 0x7f130a9d;
    public static final int use_app_scan = 0x7f130a9e;
    public static final int use_coupon = 0x7f130a9f;
    public static final int use_guide = 0x7f130aa0;
    public static final int user_account_in_protection = 0x7f130aa1;
    public static final int user_agreement = 0x7f130aa2;
    public static final int user_guide_4 = 0x7f130aa3;
    public static final int user_guide_desc_1 = 0x7f130aa4;
    public static final int user_guide_package = 0x7f130aa5;
    public static final int user_name = 0x7f130aa6;
    public static final int user_page_4g_card_descri = 0x7f130aa7;
    public static final int user_page_4g_card_title = 0x7f130aa8;
    public static final int username_noncompliance = 0x7f130aa9;
    /**
     * v7_preference_off (0x7f130aaa) and v7_preference_on (0x7f130aab) are adjacent. Code must not
     * infer a state from which value is lower, because each value is only a key.
     */
    public static final int v7_preference_off = 0x7f130aaa;
    public static final int v7_preference_on = 0x7f130aab;
    public static final int vehicle_approaching = 0x7f130aac;
    public static final int vehicle_leaving = 0x7f130aad;
    public static final int vehicle_name = 0x7f130aae;
    public static final int vehicle_notification = 0x7f130aaf;
    public static final int vehicle_parked = 0x7f130ab0;
    public static final int verificatio_code_require = 0x7f130ab1;
    public static final int verification_code_expired = 0x7f130ab2;
    public static final int verification_code_not_right = 0x7f130ab3;
    public static final int verification_code_subtitle = 0x7f130ab4;
    public static final int verificting_error = 0x7f130ab5;
    public static final int verify_identity_desc_1 = 0x7f130ab6;
    public static final int verify_network = 0x7f130ab7;
    public static final int verify_network_des = 0x7f130ab8;
    public static final int verify_send_code = 0x7f130ab9;
    public static final int verify_user_info = 0x7f130aba;
    public static final int verify_user_rebind = 0x7f130abb;
    public static final int vicoo_policy = 0x7f130abc;
    /**
     * These names mix camelCase with underscores, and Java identifiers are case-sensitive, so a
     * reference must match the spelling exactly. The 50 and 60 are part of the names only: the
     * values are 0x7f130abd and 0x7f130abe.
     */
    public static final int videoAntiFlickerFrequency_options_50Hz = 0x7f130abd;
    public static final int videoAntiFlickerFrequency_options_60Hz = 0x7f130abe;
    public static final int videoResolution_options_2k = 0x7f130abf;
    public static final int videoResolution_options_high = 0x7f130ac0;
    public static final int videoResolution_options_mid = 0x7f130ac1;
    public static final int video_audio_recording_swt = 0x7f130ac2;
    public static final int video_duration = 0x7f130ac3;
    /**
     * The suffix is not data. video_duration_10 is 0x7f130ac4, _15 is 0x7f130ac5 and _20 is
     * 0x7f130ac6, so no duration can be read from a field's value and it has to be supplied
     * separately.
     */
    public static final int video_duration_10 = 0x7f130ac4;
    public static final int video_duration_15 = 0x7f130ac5;
    public static final int video_duration_20 = 0x7f130ac6;
    public static final int video_feedback_agree = 0x7f130ac7;
    public static final int video_feedback_cell_other = 0x7f130ac8;
    public static final int video_feedback_check = 0x7f130ac9;
    public static final int video_hb = 0x7f130aca;
    public static final int video_history_day_count = 0x7f130acb;
    public static final int video_history_day_count_phrase = 0x7f130acc;
    public static final int video_history_title = 0x7f130acd;
    public static final int video_max_below_20m = 0x7f130ace;
    public static final int video_over_day = 0x7f130acf;
    public static final int video_resolution = 0x7f130ad0;
    public static final int video_saved_to_ablum = 0x7f130ad1;
    public static final int video_saving = 0x7f130ad2;
    public static final int video_settings = 0x7f130ad3;
    public static final int video_smooth = 0x7f130ad4;
    public static final int video_tag = 0x7f130ad5;
    public static final int videolist_error = 0x7f130ad6;
    public static final int videolist_timeout = 0x7f130ad7;
    public static final int view_article_attachments_error = 0x7f130ad8;
    public static final int view_article_html_body = 0x7f130ad9;
    public static final int view_article_seperator = 0x7f130ada;
    public static final int view_article_vote_prompt = 0x7f130adb;
    public static final int view_camera_feed_notice_msg = 0x7f130adc;
    public static final int view_camera_feed_offline_notice = 0x7f130add;
    public static final int view_camera_feed_title = 0x7f130ade;
    public static final int vip_activity_zone_descr = 0x7f130adf;
    public static final int vip_activity_zone_title = 0x7f130ae0;
    public static final int vip_activity_zone_warning = 0x7f130ae1;
    public static final int vip_awareness_title = 0x7f130ae2;
    public static final int vip_change_reminder = 0x7f130ae3;
    public static final int vip_cloud_free_plan = 0x7f130ae4;
    /**
     * The same rule applies here: the 60 in vip_cloud_storage_60_day_title lives only in the
     * identifier, while the value is 0x7f130ae5.
     */
    public static final int vip_cloud_storage_60_day_title = 0x7f130ae5;
    public static final int vip_cloud_storage_descr = 0x7f130ae6;
    public static final int vip_cloud_storage_title = 0x7f130ae7;
    public static final int vip_compare_continue_free_btn = 0x7f130ae8;
    public static final int vip_compare_feature_title = 0x7f130ae9;
    public static final int vip_compare_free_title = 0x7f130aea;
    public static final int vip_compare_page_title = 0x7f130aeb;
    public static final int vip_compare_try_btn = 0x7f130aec;
    public static final int vip_feature_activity_zone = 0x7f130aed;
    public static final int vip_feature_cloud_storage = 0x7f130aee;
    public static final int vip_feature_cloud_storage_day_count = 0x7f130aef;
    public static final int vip_feature_cooldown_time = 0x7f130af0;
    public static final int vip_feature_device_quantity = 0x7f130af1;
    public static final int vip_feature_device_quantity_unlimited = 0x7f130af2;
    public static final int vip_feature_motion_alerts = 0x7f130af3;
    public static final int vip_feature_motion_detection = 0x7f130af4;
    public static final int vip_feature_not_supported = 0x7f130af5;
    public static final int vip_feature_package_detection = 0x7f130af6;
    public static final int vip_feature_person_detection = 0x7f130af7;
    public static final int vip_feature_pet_detection = 0x7f130af8;
    public static final int vip_feature_record_length = 0x7f130af9;
    /**
     * vip_feature_record_length_20s, vip_feature_record_length_3min and
     * vip_feature_recording_length_20s are three separate ids (0x7f130afa, 0x7f130afb,
     * 0x7f130afc). The two 20s names differ by one word, so picking the wrong one causes no
     * compile error.
     */
    public static final int vip_feature_record_length_20s = 0x7f130afa;
    public static final int vip_feature_record_length_3min = 0x7f130afb;
    public static final int vip_feature_recording_length_20s = 0x7f130afc;
    public static final int vip_feature_smart_push = 0x7f130afd;
    public static final int vip_feature_vehicle_detection = 0x7f130afe;
    public static final int vip_profile_non_vip_card_descr = 0x7f130aff;
    public static final int vip_profile_non_vip_card_title = 0x7f130b00;
    public static final int vip_recommend_page_title = 0x7f130b01;
    public static final int vip_smart_push_descr = 0x7f130b02;
    public static final int vip_smart_push_title = 0x7f130b03;
    public static final int vip_subscribe_now = 0x7f130b04;
    public static final int vip_video_length_descr = 0x7f130b05;
    public static final int vip_video_length_title = 0x7f130b06;
    public static final int vivoId = 0x7f130b07;
    public static final int vivoKey = 0x7f130b08;
    public static final int vivoSecret = 0x7f130b09;
    /**
     * The eight voiceLanguage_options_* ids are contiguous, from 0x7f130b0a for _cn to 0x7f130b11
     * for _ru. Mapping a language code to one of them needs an explicit table, because the suffix
     * letters have no numeric relation to the values.
     */
    public static final int voiceLanguage_options_cn = 0x7f130b0a;
    public static final int voiceLanguage_options_de = 0x7f130b0b;
    public static final int voiceLanguage_options_en = 0x7f130b0c;
    public static final int voiceLanguage_options_es = 0x7f130b0d;
    public static final int voiceLanguage_options_fr = 0x7f130b0e;
    public static final int voiceLanguage_options_it = 0x7f130b0f;
    public static final int voiceLanguage_options_ja = 0x7f130b10;
    public static final int voiceLanguage_options_ru = 0x7f130b11;
    public static final int voice_talk_failed_and_retry = 0x7f130b12;
    public static final int volume = 0x7f130b13;
    public static final int wait_for_permission_tips = 0x7f130b14;
    public static final int wakeup_camera = 0x7f130b15;
    public static final int weak = 0x7f130b16;
    public static final int weak_wifi_notation = 0x7f130b17;
    public static final int wechatAppId = 0x7f130b18;
    /**
     * wednesday starts at 0x7f130b1a after the previous field's 0x7f130b18, another skipped step,
     * and wednesday_2 follows at 0x7f130b1b.
     */
    public static final int wednesday = 0x7f130b1a;
    public static final int wednesday_2 = 0x7f130b1b;
    public static final int where_is_qrcode = 0x7f130b1c;
    public static final int while_using = 0x7f130b1d;
    public static final int white_light = 0x7f130b1e;
    public static final int white_tips = 0x7f130b1f;
    public static final int whitelight_des = 0x7f130b20;
    public static final int wifi = 0x7f130b21;
    public static final int wifi_channel = 0x7f130b22;
    public static final int wifi_confim = 0x7f130b23;
    public static final int wifi_connect = 0x7f130b24;
    public static final int wifi_issue = 0x7f130b25;
    public static final int wifi_name = 0x7f130b26;
    public static final int wifi_password = 0x7f130b27;
    public static final int wifi_scanning = 0x7f130b28;
    public static final int wifi_setting = 0x7f130b29;
    public static final int wifi_state = 0x7f130b2a;
    public static final int wifi_state_ios = 0x7f130b2b;
    public static final int wiki_bt = 0x7f130b2c;
    public static final int wired_connection = 0x7f130b2d;
    public static final int wlan_enable_play = 0x7f130b2e;
    public static final int wrong_az_tips = 0x7f130b2f;
    public static final int wrong_code = 0x7f130b30;
    public static final int yealy_tab_title = 0x7f130b31;
    public static final int yes = 0x7f130b32;
    /**
     * The zch_ prefix groups fields by name only. The class has no nested types, so these fields
     * share one flat namespace with every other field here, and their run is unbroken from
     * 0x7f130b33 to 0x7f130b58.
     */
    public static final int zch_account_availability_failed = 0x7f130b33;
    public static final int zch_chat_comment_acknowledgement = 0x7f130b34;
    public static final int zch_chat_comment_composer_hint = 0x7f130b35;
    public static final int zch_chat_ended = 0x7f130b36;
    public static final int zch_chat_handover_message_selection = 0x7f130b37;
    public static final int zch_chat_rating_comment_action_label = 0x7f130b38;
    public static final int zch_chat_rating_comment_prompt_message = 0x7f130b39;
    public static final int zch_chat_rating_label_bad = 0x7f130b3a;
    public static final int zch_chat_rating_label_good = 0x7f130b3b;
    public static final int zch_chat_rating_request_prompt = 0x7f130b3c;
    public static final int zch_chat_transcript_email_prompt = 0x7f130b3d;
    public static final int zch_chat_transcript_prompt = 0x7f130b3e;
    public static final int zch_chat_transcript_request_confirmation = 0x7f130b3f;
    public static final int zch_chat_welcome_message_handover = 0x7f130b40;
    public static final int zch_end_chat = 0x7f130b41;
    public static final int zch_member_join = 0x7f130b42;
    public static final int zch_member_leave = 0x7f130b43;
    public static final int zch_offline_form_completion_acknowledgement = 0x7f130b44;
    public static final int zch_offline_form_introduction_message = 0x7f130b45;
    public static final int zch_offline_form_message_field_prompt = 0x7f130b46;
    public static final int zch_offline_form_welcome_message = 0x7f130b47;
    public static final int zch_offline_message = 0x7f130b48;
    public static final int zch_pre_chat_department_field_message = 0x7f130b49;
    public static final int zch_pre_chat_email_field_hint = 0x7f130b4a;
    public static final int zch_pre_chat_email_field_invalid_message = 0x7f130b4b;
    public static final int zch_pre_chat_email_field_message = 0x7f130b4c;
    public static final int zch_pre_chat_introduction_greeting = 0x7f130b4d;
    public static final int zch_pre_chat_introduction_message = 0x7f130b4e;
    public static final int zch_pre_chat_message_acknowledgement = 0x7f130b4f;
    public static final int zch_pre_chat_name_field_hint = 0x7f130b50;
    public static final int zch_pre_chat_name_field_message = 0x7f130b51;
    public static final int zch_pre_chat_phone_field_hint = 0x7f130b52;
    public static final int zch_pre_chat_phone_field_message = 0x7f130b53;
    public static final int zch_pre_chat_response_accepted_message = 0x7f130b54;
    public static final int zch_pre_chat_skip_button = 0x7f130b55;
    public static final int zch_pre_chat_welcome_message = 0x7f130b56;
    public static final int zch_queue_position = 0x7f130b57;
    public static final int zch_request_transcript = 0x7f130b58;
    public static final int zendesk_no_connectivity_error = 0x7f130b59;
    public static final int zendesk_retry_button_label = 0x7f130b5a;
    /**
     * zg_general_contact_us_button_label_accessibility (0x7f130b5b) and
     * zs_general_contact_us_button_label_accessibility (0x7f130b6a) differ only in prefix, and
     * each is its own key.
     */
    public static final int zg_general_contact_us_button_label_accessibility = 0x7f130b5b;
    public static final int zg_general_no_connection_message = 0x7f130b5c;
    /**
     * zone_1 to zone_3 hold 0x7f130b5d to 0x7f130b5f, and zone_with_args follows at 0x7f130b60. As
     * elsewhere, the digit is not the value, so zone 2 reaches 0x7f130b5e only through the field
     * name.
     */
    public static final int zone_1 = 0x7f130b5d;
    public static final int zone_2 = 0x7f130b5e;
    public static final int zone_3 = 0x7f130b5f;
    public static final int zone_with_args = 0x7f130b60;
    /**
     * The zs_engine_* ids run consecutively from 0x7f130b61 to 0x7f130b69, ahead of the
     * zs_general_* and zs_help_center_* entries that continue the same prefix.
     */
    public static final int zs_engine_greeting_message = 0x7f130b61;
    public static final int zs_engine_message_retry_button = 0x7f130b62;
    public static final int zs_engine_message_send_error_message = 0x7f130b63;
    public static final int zs_engine_request_created_conversations_enabled_message = 0x7f130b64;
    public static final int zs_engine_request_created_conversations_off_message = 0x7f130b65;
    public static final int zs_engine_request_created_request_list_button = 0x7f130b66;
    public static final int zs_engine_request_creation_email_prompt_hint = 0x7f130b67;
    public static final int zs_engine_request_creation_email_prompt_message = 0x7f130b68;
    public static final int zs_engine_request_creation_email_validation_failed_message = 0x7f130b69;
    public static final int zs_general_contact_us_button_label_accessibility = 0x7f130b6a;
    public static final int zs_general_referrer_logo_label_accessibility = 0x7f130b6b;
    public static final int zs_help_center_content_loaded_accessibility = 0x7f130b6c;
    public static final int zs_help_center_search_loaded_accessibility = 0x7f130b6d;
    public static final int zs_request_announce_comment_created_accessibility = 0x7f130b6e;
    public static final int zs_request_announce_comment_failed_accessibility = 0x7f130b6f;
    public static final int zs_request_announce_comments_loaded_accessibility = 0x7f130b70;
    public static final int zs_request_attachment_carousel_attachment_accessibility = 0x7f130b71;
    public static final int zs_request_attachment_carousel_remove_attachment_accessibility = 0x7f130b72;
    public static final int zs_request_attachment_indicator_accessibility = 0x7f130b73;
    /**
     * The n, no and one variants are three ids (0x7f130b74, 0x7f130b75, 0x7f130b76). Selecting one
     * by attachment count is left to callers, because nothing here relates them.
     */
    public static final int zs_request_attachment_indicator_n_attachments_selected_accessibility = 0x7f130b74;
    public static final int zs_request_attachment_indicator_no_attachments_selected_accessibility = 0x7f130b75;
    public static final int zs_request_attachment_indicator_one_attachments_selected_accessibility = 0x7f130b76;
    public static final int zs_request_contact_option_leave_a_message = 0x7f130b77;
    public static final int zs_request_list_content_load_failed_accessibility = 0x7f130b78;
    public static final int zs_request_list_content_loaded_accessibility = 0x7f130b79;
    public static final int zs_request_list_content_loaded_empty_accessibility = 0x7f130b7a;
    public static final int zs_request_list_content_loading_accessibility = 0x7f130b7b;
    public static final int zs_request_message_agent_file_accessibility = 0x7f130b7c;
    public static final int zs_request_message_agent_image_accessibility = 0x7f130b7d;
    public static final int zs_request_message_agent_sent_accessibility = 0x7f130b7e;
    public static final int zs_request_message_agent_text_accessibility = 0x7f130b7f;
    public static final int zs_request_message_user_error_accessibility = 0x7f130b80;
    public static final int zs_request_message_user_file_accessibility = 0x7f130b81;
    public static final int zs_request_message_user_image_accessibility = 0x7f130b82;
    public static final int zs_request_message_user_sent_accessibility = 0x7f130b83;
    public static final int zs_request_message_user_text_accessibility = 0x7f130b84;
    public static final int zs_request_toolbar_accessibility = 0x7f130b85;
    public static final int zs_view_article_error = 0x7f130b86;
    public static final int zs_view_article_loaded_accessibility = 0x7f130b87;
    public static final int zs_view_article_loading_title = 0x7f130b88;
    public static final int zs_view_article_vote_no_accessibility = 0x7f130b89;
    public static final int zs_view_article_vote_no_remove_accessibility = 0x7f130b8a;
    public static final int zs_view_article_vote_yes_accessibility = 0x7f130b8b;
    public static final int zs_view_article_vote_yes_remove_accessibility = 0x7f130b8c;
    public static final int zs_view_article_voted_failed_accessibility_announce = 0x7f130b8d;
    public static final int zs_view_article_voted_no_accessibility_announce = 0x7f130b8e;
    public static final int zs_view_article_voted_yes_accessibility_announce = 0x7f130b8f;
    /**
     * These zui_attachment_indicator_* names mirror the zs_request_attachment_indicator_* names
     * above but hold different values: 0x7f130b90 to 0x7f130b93, against 0x7f130b73 to 0x7f130b76.
     * The two families are therefore not interchangeable.
     */
    public static final int zui_attachment_indicator_accessibility = 0x7f130b90;
    public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 0x7f130b91;
    public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 0x7f130b92;
    public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 0x7f130b93;
    public static final int zui_bot_label = 0x7f130b94;
    public static final int zui_button_label_no = 0x7f130b95;
    public static final int zui_button_label_yes = 0x7f130b96;
    public static final int zui_camera_permission_denied = 0x7f130b97;
    public static final int zui_camera_permission_denied_settings = 0x7f130b98;
    public static final int zui_cell_text_suggested_article_header = 0x7f130b99;
    public static final int zui_cell_text_suggested_articles_header = 0x7f130b9a;
    public static final int zui_default_bot_name = 0x7f130b9b;
    public static final int zui_dialog_email_error = 0x7f130b9c;
    public static final int zui_dialog_email_hint = 0x7f130b9d;
    public static final int zui_failed_message_copy = 0x7f130b9e;
    public static final int zui_failed_message_delete = 0x7f130b9f;
    public static final int zui_failed_message_retry = 0x7f130ba0;
    public static final int zui_hint_type_message = 0x7f130ba1;
    public static final int zui_label_camera_menu = 0x7f130ba2;
    public static final int zui_label_connecting = 0x7f130ba3;
    public static final int zui_label_dialog_delete_btn = 0x7f130ba4;
    public static final int zui_label_dialog_retry_btn = 0x7f130ba5;
    public static final int zui_label_document_menu = 0x7f130ba6;
    public static final int zui_label_failed = 0x7f130ba7;
    public static final int zui_label_gallery_menu = 0x7f130ba8;
    public static final int zui_label_reconnecting = 0x7f130ba9;
    public static final int zui_label_reconnecting_failed = 0x7f130baa;
    public static final int zui_label_send = 0x7f130bab;
    public static final int zui_label_sent = 0x7f130bac;
    public static final int zui_label_tap_retry = 0x7f130bad;
    public static final int zui_message_log_article_opened_formatter = 0x7f130bae;
    public static final int zui_message_log_article_suggestion_message = 0x7f130baf;
    public static final int zui_message_log_attachment_sending_failed = 0x7f130bb0;
    public static final int zui_message_log_default_visitor_name = 0x7f130bb1;
    public static final int zui_message_log_message_attachment_type_not_supported = 0x7f130bb2;
    public static final int zui_message_log_message_attachments_not_supported = 0x7f130bb3;
    public static final int zui_message_log_message_failed_to_send = 0x7f130bb4;
    public static final int zui_message_log_message_file_exceeds_max_size = 0x7f130bb5;
    public static final int zui_message_log_transfer_option_selection_formatter = 0x7f130bb6;
    public static final int zui_retry_button_label = 0x7f130bb7;
    public static final int zui_toolbar_title = 0x7f130bb8;
    /**
     * zui_unable_open_file holds 0x7f130bb9, the largest value in the class and the end of its
     * ascending run.
     */
    public static final int zui_unable_open_file = 0x7f130bb9;

    /**
     * The class is already final, and this empty constructor is its only one, so no code outside
     * the class can call new on it. Nothing is assigned because all state is static. Reading a
     * constant field does not trigger class initialization, since its value is fixed at compile
     * time, so this class may never be initialized at all.
     */
    private R$string() {
    }
}
