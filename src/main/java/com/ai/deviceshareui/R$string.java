/*
 * Holds a flat table of 435 named int constants and nothing else: there are no methods, no mutable
 * state and no order of calls to respect. Values rise by exactly one from field to field in
 * declaration order, which is also ascending character-code order of the names, except at three
 * small gaps. Because each field is a compile-time constant, the compiler copies its number into
 * every class that reads it. A changed value therefore reaches other classes only after they are
 * recompiled.
 */
package com.ai.deviceshareui;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but an instance carries no instance fields; every value is read through
 * the class name, as in R$string.reset.
 */
public final class R$string {
        /**
         * This is the smallest value in the table. Up to the first gap, a field's value is
         * 2131953790 plus its zero-based position. For example, purchase_support_device is third,
         * at position 2, so it holds 2131953790 + 2 = 2131953792, which matches its literal.
         */
        public static final int purchase_purchase_duration = 2131953790;
        /**
         * No two fields share a value, because the values strictly increase. Any subset of these
         * constants can therefore appear together as case labels in one switch without a
         * duplicate-label compile error.
         */
        public static final int purchase_record = 2131953791;
        public static final int purchase_support_device = 2131953792;
        /**
         * The three push_bird_fans_ fields sit together because "after" sorts before "before", and
         * both sort before "title". Their values run 2131953793, 2131953794, 2131953795.
         */
        public static final int push_bird_fans_after_content = 2131953793;
        public static final int push_bird_fans_before_content = 2131953794;
        public static final int push_bird_fans_title = 2131953795;
        public static final int push_group_tips = 2131953796;
        public static final int push_permission = 2131953797;
        public static final int pwd_error = 2131953798;
        public static final int qr_expire = 2131953799;
        public static final int qr_scurss = 2131953800;
        /**
         * The trailing digit orders these three fields, so qrcode_way3 equals qrcode_way1 + 2
         * (2131953803 = 2131953801 + 2). Such arithmetic holds only inside a stretch with no gap,
         * and it ties any caller to this exact layout.
         */
        public static final int qrcode_way1 = 2131953801;
        public static final int qrcode_way2 = 2131953802;
        public static final int qrcode_way3 = 2131953803;
        /**
         * Every question_ field comes before every questions_ field because '_' (code 95) sorts
         * below 's' (code 115). That puts question_type at 2131953805, directly before
         * questions_contact at 2131953806.
         */
        public static final int question_reply = 2131953804;
        public static final int question_type = 2131953805;
        public static final int questions_contact = 2131953806;
        public static final int questions_pictures = 2131953807;
        public static final int questions_statement_error = 2131953808;
        public static final int quick_connect = 2131953809;
        public static final int quick_connect_tips = 2131953810;
        public static final int rate_add_attachment = 2131953811;
        public static final int ratio_720p = 2131953812;
        public static final int reach_max_live_num = 2131953813;
        public static final int receive_fail = 2131953814;
        public static final int receive_scuess = 2131953815;
        public static final int receive_tips = 2131953816;
        public static final int reconnect = 2131953817;
        public static final int reconnect_camera = 2131953818;
        public static final int reconnect_wifi = 2131953819;
        public static final int reconnect_wifi_button = 2131953820;
        public static final int reconnect_wifi_camera = 2131953821;
        /**
         * The record_ fields come before recording_setting for the same reason: at the seventh
         * character, '_' (95) is lower than 'i' (105).
         */
        public static final int record_failed = 2131953822;
        public static final int record_success = 2131953823;
        public static final int record_video = 2131953824;
        public static final int record_video_tips = 2131953825;
        public static final int recording_setting = 2131953826;
        public static final int redeem_now = 2131953827;
        public static final int reference_instruction_power = 2131953828;
        public static final int reference_instruction_reboot = 2131953829;
        public static final int refresh = 2131953830;
        public static final int registrationsharing = 2131953831;
        public static final int reject = 2131953832;
        public static final int reject_audio = 2131953833;
        public static final int release_stop = 2131953834;
        public static final int remember_password = 2131953835;
        public static final int remove_device = 2131953836;
        public static final int remove_device_des = 2131953837;
        public static final int remove_device_success = 2131953838;
        public static final int remove_device_title = 2131953839;
        public static final int remove_share_device_des = 2131953840;
        public static final int remove_share_device_title = 2131953841;
        public static final int remove_tag_tips = 2131953842;
        /**
         * A name that is a prefix of another sorts first. So renewal_clause_key_terms (2131953844)
         * precedes renewal_clause_key_terms_kb (2131953845).
         */
        public static final int renewal_clause_key_clause = 2131953843;
        public static final int renewal_clause_key_terms = 2131953844;
        public static final int renewal_clause_key_terms_kb = 2131953845;
        public static final int renewal_download_tips = 2131953846;
        public static final int replay = 2131953847;
        /**
         * The request_ family fills 2131953848 through 2131953884 without a gap, so it forms one
         * unbroken run of 37 consecutive values.
         */
        public static final int request_activity_title = 2131953848;
        public static final int request_attachment_generic_unknown_app = 2131953849;
        public static final int request_dialog_body_unsaved_changes = 2131953850;
        public static final int request_dialog_button_label_cancel = 2131953851;
        public static final int request_dialog_button_label_delete = 2131953852;
        public static final int request_dialog_title_unsaved_changes = 2131953853;
        public static final int request_email_entry_hint = 2131953854;
        public static final int request_error = 2131953855;
        public static final int request_error_create_request = 2131953856;
        public static final int request_error_load_comments = 2131953857;
        public static final int request_expired = 2131953858;
        public static final int request_file_attachment_download_in_progress = 2131953859;
        public static final int request_frequent = 2131953860;
        public static final int request_list_activity_title = 2131953861;
        public static final int request_list_empty_start_conversation = 2131953862;
        public static final int request_list_empty_text = 2131953863;
        public static final int request_list_error_message = 2131953864;
        public static final int request_list_fragment_error_message = 2131953865;
        public static final int request_list_me = 2131953866;
        public static final int request_list_re = 2131953867;
        public static final int request_list_ticket_closed = 2131953868;
        public static final int request_menu_button_label_add_attachments = 2131953869;
        public static final int request_menu_button_label_send = 2131953870;
        public static final int request_message_date_today = 2131953871;
        public static final int request_message_date_yesterday = 2131953872;
        public static final int request_message_entry_hint = 2131953873;
        /**
         * request_message_status_delivered and request_messages_status_error differ in their
         * prefix, yet they are neighbours (2131953875 and 2131953876) because "request_message_"
         * sorts just below "request_messages".
         */
        public static final int request_message_inline_image_title_format = 2131953874;
        public static final int request_message_status_delivered = 2131953875;
        public static final int request_messages_status_error = 2131953876;
        public static final int request_name_entry_hint = 2131953877;
        public static final int request_permission_title = 2131953878;
        public static final int request_retry_dialog_delete_message = 2131953879;
        public static final int request_retry_dialog_retry = 2131953880;
        public static final int request_system_message_closed_ticket = 2131953881;
        public static final int request_timeout_and_try = 2131953882;
        public static final int request_toolbar_last_reply = 2131953883;
        public static final int request_write_a_message = 2131953884;
        /**
         * resend_after_tip, resend_after_tip_ios, resent_verification_code and reset follow one
         * another by character order. Note that 'd' < 't' at the sixth letter, which places the
         * two resend_ fields ahead of resent_.
         */
        public static final int resend_after_tip = 2131953885;
        public static final int resend_after_tip_ios = 2131953886;
        public static final int resent_verification_code = 2131953887;
        public static final int reset = 2131953888;
        public static final int reset_password_success = 2131953889;
        public static final int resign_in = 2131953890;
        public static final int restore_purchase_record = 2131953891;
        public static final int restore_successfully = 2131953892;
        /**
         * retry2 precedes retry_view_button_label because the digit '2' (50) is lower than '_'
         * (95).
         */
        public static final int retry2 = 2131953893;
        public static final int retry_view_button_label = 2131953894;
        public static final int review_window_choose_dissatisfied = 2131953895;
        public static final int review_window_choose_satisfied = 2131953896;
        public static final int review_window_choose_title = 2131953897;
        public static final int review_window_dissatisfied_feedback = 2131953898;
        public static final int review_window_dissatisfied_title = 2131953899;
        public static final int review_window_fail_toast = 2131953900;
        public static final int review_window_satisfied_go_bt = 2131953901;
        public static final int review_window_satisfied_title = 2131953902;
        public static final int review_window_skip = 2131953903;
        public static final int review_window_submit = 2131953904;
        public static final int review_window_success_toast = 2131953905;
        public static final int root_warning_title = 2131953906;
        public static final int rotate_image = 2131953907;
        public static final int rotate_image_open = 2131953908;
        public static final int same_email = 2131953909;
        public static final int same_one_vehicle = 2131953910;
        public static final int same_phone = 2131953911;
        /**
         * This is the last value in the first unbroken run. The run starts at 2131953790 and ends
         * here at 2131953912, covering 123 fields.
         */
        public static final int same_time_play_most = 2131953912;
        /**
         * This is the first gap. No field holds 2131953913, so the offset rule from the first
         * field stops here. From saturday onward, a field's value is 2131953914 plus its distance
         * from saturday, until the next gap. The weekday fields are spread out by name order:
         * saturday is 2131953914, sunday is 2131954167 and thursday is 2131954223. Their values
         * therefore do not follow the days of the week.
         */
        public static final int saturday = 2131953914;
        public static final int saturday_2 = 2131953915;
        /**
         * save_gb (2131953920) precedes saved_success (2131953921) because '_' (95) sorts below
         * 'd' (100).
         */
        public static final int save = 2131953916;
        public static final int save_album = 2131953917;
        public static final int save_discount = 2131953918;
        public static final int save_failed_and_try = 2131953919;
        public static final int save_gb = 2131953920;
        public static final int saved_success = 2131953921;
        public static final int saved_successfully = 2131953922;
        public static final int say_green_light = 2131953923;
        /**
         * Uppercase letters sort before lowercase ones, so scan_QR_code ('Q', 81) comes before
         * scan_camera_qr_code ('c', 99). Java names are case-sensitive. As a result,
         * scan_QR_code_directions (2131953925) and scan_qr_code_directions (2131953932) are
         * distinct constants with different values.
         */
        public static final int scan_QR_code = 2131953924;
        public static final int scan_QR_code_directions = 2131953925;
        public static final int scan_camera_qr_code = 2131953926;
        public static final int scan_camera_way = 2131953927;
        public static final int scan_info_des = 2131953928;
        public static final int scan_info_title = 2131953929;
        public static final int scan_no_qr_button = 2131953930;
        public static final int scan_qr_code_des = 2131953931;
        public static final int scan_qr_code_directions = 2131953932;
        public static final int scan_qr_code_failed = 2131953933;
        public static final int scan_qr_code_notice1 = 2131953934;
        public static final int scan_qr_code_notice2 = 2131953935;
        public static final int scan_qr_code_notice_title1 = 2131953936;
        public static final int scan_qr_code_notice_title2 = 2131953937;
        public static final int scan_qrcode_by_phone = 2131953938;
        public static final int scan_the_qr_code = 2131953939;
        public static final int scene = 2131953940;
        public static final int schedule_time = 2131953941;
        public static final int screenshot_sharing = 2131953942;
        public static final int screenshots = 2131953943;
        /**
         * These eight fields are ordered by characters, not by duration. The sequence is 10s,
         * 1200s, 1800s, 180s, 300s, 30s, 600s, 60s. For example, 1800s (2131953946) comes before
         * 180s (2131953947) because at the fourth character '0' (48) is lower than 's' (115). A
         * field's position in this run tells nothing about how long its duration is.
         */
        public static final int sdCardCooldownSeconds_options_10s = 2131953944;
        public static final int sdCardCooldownSeconds_options_1200s = 2131953945;
        public static final int sdCardCooldownSeconds_options_1800s = 2131953946;
        public static final int sdCardCooldownSeconds_options_180s = 2131953947;
        public static final int sdCardCooldownSeconds_options_300s = 2131953948;
        public static final int sdCardCooldownSeconds_options_30s = 2131953949;
        public static final int sdCardCooldownSeconds_options_600s = 2131953950;
        public static final int sdCardCooldownSeconds_options_60s = 2131953951;
        /**
         * The same character order applies here: 10s, 120s, 15s, 180s, 20s, 60s, and then auto.
         * The value auto comes last because letters sort above digits. Its value is 2131953958.
         */
        public static final int sdCardPirRecordTime_options_10s = 2131953952;
        public static final int sdCardPirRecordTime_options_120s = 2131953953;
        public static final int sdCardPirRecordTime_options_15s = 2131953954;
        public static final int sdCardPirRecordTime_options_180s = 2131953955;
        public static final int sdCardPirRecordTime_options_20s = 2131953956;
        public static final int sdCardPirRecordTime_options_60s = 2131953957;
        public static final int sdCardPirRecordTime_options_auto = 2131953958;
        /**
         * The bare name sdCardVideoModes precedes its _options_ fields because it is their prefix.
         * onChargeContinual_des comes directly after onChargeContinual for the same reason.
         */
        public static final int sdCardVideoModes = 2131953959;
        public static final int sdCardVideoModes_options_continual = 2131953960;
        public static final int sdCardVideoModes_options_eventual = 2131953961;
        public static final int sdCardVideoModes_options_onChargeContinual = 2131953962;
        public static final int sdCardVideoModes_options_onChargeContinual_des = 2131953963;
        /**
         * 300s (2131953966) precedes 30s (2131953967). As with the other duration runs, "300s"
         * sorts below "30s" because '0' is lower than 's'.
         */
        public static final int sdCardVideoTime_options_10s = 2131953964;
        public static final int sdCardVideoTime_options_180s = 2131953965;
        public static final int sdCardVideoTime_options_300s = 2131953966;
        public static final int sdCardVideoTime_options_30s = 2131953967;
        public static final int sdCardVideoTime_options_60s = 2131953968;
        /**
         * The three spellings sdCard, sd_ and sdcard_ are different prefixes. They fall into
         * separate blocks because 'C' (67) < '_' (95) < 'c' (99). A search for one spelling will
         * not find fields that use the others.
         */
        public static final int sd_4g_video_playback_device_data_confirm_desc = 2131953969;
        public static final int sd_card = 2131953970;
        public static final int sd_card_emtpy = 2131953971;
        public static final int sd_card_format_failed = 2131953972;
        public static final int sd_card_format_remind = 2131953973;
        public static final int sd_card_format_success = 2131953974;
        /**
         * sd_card_formating (2131953975) and sd_card_formatting (2131953976) are separate
         * constants. Comparing a value against one of them never matches the other.
         */
        public static final int sd_card_formating = 2131953975;
        public static final int sd_card_formatting = 2131953976;
        public static final int sd_card_not_exist = 2131953977;
        public static final int sd_card_storage = 2131953978;
        public static final int sd_error = 2131953979;
        public static final int sd_error_format_sure = 2131953980;
        public static final int sd_format_error = 2131953981;
        public static final int sd_is_formatting = 2131953982;
        public static final int sd_management = 2131953983;
        public static final int sd_no_data_date = 2131953984;
        public static final int sd_supper = 2131953985;
        public static final int sdcard_7_24 = 2131953986;
        public static final int sdcard_auto_video_record_desc = 2131953987;
        public static final int sdcard_has_no_video = 2131953988;
        public static final int sdcard_need_format = 2131953989;
        public static final int sdcard_need_format_shared = 2131953990;
        public static final int sdcard_no_more_video = 2131953991;
        public static final int sdcard_video_duration = 2131953992;
        public static final int sdvideo_error = 2131953993;
        public static final int sdvideo_timeout = 2131953994;
        public static final int search = 2131953995;
        public static final int search_buletooth = 2131953996;
        public static final int search_menu_title = 2131953997;
        /**
         * searchbar_scrolling_view_behavior follows search_menu_title because '_' (95) sorts below
         * 'b' (98). This puts every search_ field between search and searchbar_.
         */
        public static final int searchbar_scrolling_view_behavior = 2131953998;
        public static final int searchview_clear_text_content_description = 2131953999;
        public static final int searchview_navigation_content_description = 2131954000;
        public static final int secondary_confirm_popup_leave_btn = 2131954001;
        public static final int secondary_confirm_popup_title = 2131954002;
        public static final int seconds = 2131954003;
        public static final int sections_list_fragment_error_message = 2131954004;
        /**
         * selcet_spot_2 sorts before every select_ field because 'c' < 'e' at the fourth letter.
         * It therefore holds 2131954005, while select_spot_1 holds 2131954023, eighteen values
         * away.
         */
        public static final int selcet_spot_2 = 2131954005;
        public static final int select_4vehicle = 2131954006;
        public static final int select_all = 2131954007;
        public static final int select_camera = 2131954008;
        public static final int select_camera_popup_4g_descri = 2131954009;
        public static final int select_camera_popup_4g_trial_note = 2131954010;
        public static final int select_camera_popup_upgrade_subscrip_note = 2131954011;
        public static final int select_device = 2131954012;
        public static final int select_device_at_least_one = 2131954013;
        public static final int select_items = 2131954014;
        public static final int select_network = 2131954015;
        public static final int select_official_sim_card_subtitle = 2131954016;
        public static final int select_official_sim_card_title = 2131954017;
        public static final int select_one_ai = 2131954018;
        public static final int select_one_option = 2131954019;
        public static final int select_own_sime_card_descr = 2131954020;
        public static final int select_own_sime_card_title = 2131954021;
        public static final int select_sim_card_type_title = 2131954022;
        public static final int select_spot_1 = 2131954023;
        public static final int select_street = 2131954024;
        public static final int select_terms = 2131954025;
        public static final int select_wifi_title = 2131954026;
        public static final int send_log = 2131954027;
        public static final int send_log_tips = 2131954028;
        public static final int sendingcode = 2131954029;
        public static final int sensitivity_level = 2131954030;
        public static final int sent_alarm_failed = 2131954031;
        public static final int sent_alarm_successfully = 2131954032;
        public static final int sepvalue = 2131954033;
        public static final int serial_number = 2131954034;
        public static final int server_error = 2131954035;
        public static final int service_already_activated = 2131954036;
        public static final int service_center = 2131954037;
        public static final int service_cloud_desc = 2131954038;
        public static final int service_cloud_desc_hg = 2131954039;
        public static final int service_detail = 2131954040;
        public static final int service_status_expired = 2131954041;
        public static final int service_status_expiring_soon = 2131954042;
        public static final int service_status_no_plan = 2131954043;
        public static final int service_status_renew = 2131954044;
        public static final int set = 2131954045;
        public static final int set_autopoweron = 2131954046;
        public static final int set_autopoweron_charge = 2131954047;
        public static final int set_autopoweron_charge_explain = 2131954048;
        public static final int set_autopoweron_charge_level = 2131954049;
        /**
         * The four charge levels are consecutive, from 2131954050 to 2131954053. So level n equals
         * set_autopoweron_charge_level1 + n − 1 only while this run stays unbroken.
         */
        public static final int set_autopoweron_charge_level1 = 2131954050;
        public static final int set_autopoweron_charge_level2 = 2131954051;
        public static final int set_autopoweron_charge_level3 = 2131954052;
        public static final int set_autopoweron_charge_level4 = 2131954053;
        public static final int set_az = 2131954054;
        public static final int set_buttoncall = 2131954055;
        public static final int set_info_electricity = 2131954056;
        public static final int set_info_hotspot = 2131954057;
        public static final int set_info_hotspotpwd = 2131954058;
        public static final int set_info_status1 = 2131954059;
        public static final int set_info_status2 = 2131954060;
        public static final int set_pan_tilt_settings = 2131954061;
        public static final int set_power_settings = 2131954062;
        public static final int set_wifi_connect = 2131954063;
        public static final int set_wifi_other_methods_bt = 2131954064;
        public static final int setting_ap_change = 2131954065;
        public static final int setting_ap_connectwifi = 2131954066;
        public static final int setting_call_switch = 2131954067;
        public static final int setting_db_charge = 2131954068;
        public static final int setting_db_chargetype1 = 2131954069;
        public static final int setting_db_chargetype2 = 2131954070;
        public static final int setting_db_remove = 2131954071;
        public static final int setting_db_remove_off = 2131954072;
        public static final int setting_db_remove_on = 2131954073;
        public static final int setting_db_ring = 2131954074;
        public static final int setting_db_tone = 2131954075;
        public static final int setting_db_tone1 = 2131954076;
        public static final int setting_db_tone2 = 2131954077;
        public static final int setting_db_tone3 = 2131954078;
        public static final int setting_e_status = 2131954079;
        public static final int setup_success = 2131954080;
        public static final int seven_day_free_trial_btn = 2131954081;
        public static final int share = 2131954082;
        public static final int share_error = 2131954083;
        public static final int share_error_2014 = 2131954084;
        public static final int share_scan_qr_content = 2131954085;
        public static final int share_to = 2131954086;
        /**
         * shared_by (2131954087) and shared_by_ (2131954088) differ only by a trailing underscore.
         * They are distinct fields with distinct values.
         */
        public static final int shared_by = 2131954087;
        public static final int shared_by_ = 2131954088;
        public static final int shared_devices = 2131954089;
        public static final int shared_invalid_qr_code = 2131954090;
        public static final int shared_self_error = 2131954091;
        public static final int sharing = 2131954092;
        public static final int shooting_interval = 2131954093;
        public static final int shooting_interval_cloud = 2131954094;
        public static final int shooting_interval_des = 2131954095;
        public static final int shooting_interval_sd = 2131954096;
        public static final int shot_fail = 2131954097;
        public static final int side_sheet_accessibility_pane_title = 2131954098;
        public static final int side_sheet_behavior = 2131954099;
        public static final int sign_error_username_empty = 2131954100;
        public static final int sign_in = 2131954101;
        public static final int sign_password_again_input = 2131954102;
        public static final int sign_password_input = 2131954103;
        public static final int sign_up = 2131954104;
        public static final int sign_up_register = 2131954105;
        public static final int sign_up_tips = 2131954106;
        public static final int sign_username_input = 2131954107;
        public static final int signal_strength = 2131954108;
        public static final int signin_status = 2131954109;
        public static final int siren_des = 2131954110;
        public static final int size = 2131954111;
        public static final int skip = 2131954112;
        public static final int skip_guide_text = 2131954113;
        /**
         * The sleep_ family runs from 2131954114 to 2131954126, and sleeping follows at 2131954127
         * because '_' sorts below 'i'.
         */
        public static final int sleep = 2131954114;
        public static final int sleep_end_time = 2131954115;
        public static final int sleep_end_time_atsteam = 2131954116;
        public static final int sleep_mode = 2131954117;
        public static final int sleep_period = 2131954118;
        public static final int sleep_period_etting = 2131954119;
        public static final int sleep_plan = 2131954120;
        public static final int sleep_prompt = 2131954121;
        public static final int sleep_setting = 2131954122;
        public static final int sleep_start = 2131954123;
        public static final int sleep_start_time = 2131954124;
        public static final int sleep_tips = 2131954125;
        public static final int sleep_work_time = 2131954126;
        public static final int sleeping = 2131954127;
        public static final int smart_camera = 2131954128;
        public static final int smart_common_contrast = 2131954129;
        public static final int smart_push = 2131954130;
        public static final int smart_push_novip_des = 2131954131;
        public static final int smart_push_other = 2131954132;
        public static final int smart_push_other_des = 2131954133;
        public static final int smart_push_package_des = 2131954134;
        public static final int smart_push_package_guide = 2131954135;
        public static final int smart_push_tips = 2131954136;
        public static final int smart_push_tips1 = 2131954137;
        public static final int smart_service_desc = 2131954138;
        public static final int sound = 2131954139;
        public static final int source = 2131954140;
        public static final int speaker = 2131954141;
        public static final int speaker_volume = 2131954142;
        public static final int split_screen = 2131954143;
        public static final int sport_auto = 2131954144;
        /**
         * starlight_sensor_descr (2131954145) and startlight_sensor_descr (2131954148) are
         * different fields. start_free_trial_button sorts between them because "starl" < "start_"
         * < "startl".
         */
        public static final int starlight_sensor_descr = 2131954145;
        public static final int starlight_sensor_title = 2131954146;
        public static final int start_free_trial_button = 2131954147;
        public static final int startlight_sensor_descr = 2131954148;
        public static final int status_bar_notification_info_overflow = 2131954149;
        public static final int status_led = 2131954150;
        public static final int stay_this_page = 2131954151;
        public static final int storage = 2131954152;
        public static final int storage_space_access = 2131954153;
        public static final int str_inter = 2131954154;
        public static final int streaming_time_4g_reminder = 2131954155;
        public static final int streaming_time_reminder_4g_stay = 2131954156;
        public static final int street_address_2 = 2131954157;
        public static final int strong = 2131954158;
        public static final int submit = 2131954159;
        public static final int submit_bt = 2131954160;
        public static final int submit_deletion = 2131954161;
        public static final int subscribe_btn = 2131954162;
        public static final int subscribe_text = 2131954163;
        public static final int subscribe_to_view_video = 2131954164;
        /**
         * This is the second gap. subscribe_to_view_video holds 2131954164 and sunday holds
         * 2131954167, so neither 2131954165 nor 2131954166 belongs to any field. From here, a
         * field's value is 2131954167 plus its distance from sunday, until the next gap.
         */
        public static final int sunday = 2131954167;
        public static final int sunday_2 = 2131954168;
        public static final int supper_net_work = 2131954169;
        public static final int support_activity_title = 2131954170;
        public static final int support_articles_list_fragment_error_message = 2131954171;
        public static final int support_articles_list_fragment_no_articles_found = 2131954172;
        public static final int support_categories_list_fragment_error_message = 2131954173;
        public static final int support_conversations_menu = 2131954174;
        public static final int support_help_search_no_results_label = 2131954175;
        public static final int support_help_see_all_articles_label = 2131954176;
        public static final int support_help_see_all_n_articles_label = 2131954177;
        public static final int support_sections_list_fragment_error_message = 2131954178;
        public static final int sure_to_clear_cache = 2131954179;
        public static final int sure_to_delete_location = 2131954180;
        public static final int sure_to_delete_zone = 2131954181;
        public static final int sure_to_drop_out = 2131954182;
        public static final int sure_to_remove_device = 2131954183;
        public static final int sure_to_turn_alarm_on = 2131954184;
        public static final int sure_to_turn_off_detection = 2131954185;
        /**
         * swicth_264cod_tips1 sorts ahead of all switch_ fields because 'c' < 't' at the fifth
         * letter. It takes 2131954186, just before switch_264cod_tips at 2131954187.
         */
        public static final int swicth_264cod_tips1 = 2131954186;
        public static final int switch_264cod_tips = 2131954187;
        public static final int switch_265cod_tips = 2131954188;
        public static final int switch_265cod_tips2 = 2131954189;
        public static final int switch_account = 2131954190;
        public static final int switch_language = 2131954191;
        public static final int switch_language_descr = 2131954192;
        public static final int switch_resolution_failed = 2131954193;
        public static final int switch_to_auto_now = 2131954194;
        public static final int switch_to_auto_reminder = 2131954195;
        public static final int system_album_name = 2131954196;
        public static final int system_error_try_again = 2131954197;
        /**
         * Within the system_permission_center family, the bare name comes first at 2131954198. The
         * plain suffix _title sorts after every longer suffix, so system_permission_center_title
         * lands last at 2131954215.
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
        public static final int system_permission_center_not_allow = 2131954208;
        public static final int system_permission_center_notify_content = 2131954209;
        public static final int system_permission_center_notify_title = 2131954210;
        public static final int system_permission_center_phone_content = 2131954211;
        public static final int system_permission_center_phone_title = 2131954212;
        public static final int system_permission_center_sto_content = 2131954213;
        public static final int system_permission_center_sto_title = 2131954214;
        public static final int system_permission_center_title = 2131954215;
        public static final int system_update = 2131954216;
        public static final int system_version = 2131954217;
        public static final int tap_to_know = 2131954218;
        public static final int terminated_day = 2131954219;
        public static final int terminated_format = 2131954220;
        /**
         * This is the third gap. terminated_format holds 2131954220 and thumbnails_only holds
         * 2131954222, so 2131954221 is unused. Counting all three gaps, four values are missing
         * from the span.
         */
        public static final int thumbnails_only = 2131954222;
        public static final int thursday = 2131954223;
        public static final int thursday_2 = 2131954224;
        public static final int tier_message_bird_fans_note = 2131954225;
        public static final int tier_message_bird_notifacation_describe = 2131954226;
        public static final int tier_message_bird_subcategory_describe = 2131954227;
        /**
         * This is the largest value. The span from 2131953790 to 2131954228 covers 439 integers,
         * of which 435 are used and 4 are left by the gaps. Integer.MAX_VALUE, 2147483647, lies
         * 15529419 above this value, so adding a small offset to any field here cannot overflow an
         * int.
         */
        public static final int tier_message_name_4g_1 = 2131954228;
    }
