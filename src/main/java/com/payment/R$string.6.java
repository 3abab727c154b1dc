/*
 * Maps string resource names to fixed int identifiers, so other code can refer to a localized text
 * by a constant instead of by its name. Callers pass these ints to Android resource lookups such
 * as Context.getString or TextView.setText, and the platform returns the text for the current
 * locale. Entries are sorted by the character codes of their names. The literal identifiers shown
 * rise strictly down the list, so identifier order follows name order. Every member is a static
 * final int, so nothing here changes at run time and no call order matters.
 */
package com.payment;

/**
 * Being final, the class cannot be subclassed. Its members are read as static fields, never
 * through an instance. For example, a layout helper that shows the payment success message reads
 * payment_pay_success and passes 2131953644 to the resource lookup.
 */
public final class R$string {
    /**
     * A static final int with a literal initializer is a constant variable in Java. The compiler
     * therefore copies 2131953644 into every class that reads this field. Editing the number here
     * has no effect on those classes until they are recompiled. The same holds for every field in
     * this class that has a literal.
     */
    public static final int payment_pay_success = 2131953644;
    /**
     * Within a run the identifiers step by one. payment_play_store_fail is 2131953645, one more
     * than payment_pay_success at 2131953644. An edited value can be checked against its
     * neighbours this way.
     */
    public static final int payment_play_store_fail = 2131953645;
    public static final int payment_please_choose_time;
    public static final int payment_price;
    /**
     * The literals do not form one unbroken sequence: 2131953645 two fields up is followed here by
     * 2131953648. Look up each name directly instead of deriving one identifier from another by
     * adding an offset, because such arithmetic gives the wrong name wherever the sequence breaks.
     */
    public static final int payment_product_already_paid = 2131953648;
    public static final int payment_product_not_exist = 2131953649;
    public static final int payment_to_buy;
    public static final int payment_user_cancel;
    public static final int payment_verifying = 2131953652;
    public static final int payment_vip_update = 2131953653;
    /**
     * pem_des sorts before per_camera because their third characters are 'm' (109) and 'r' (114).
     * Every literal identifier in this class is distinct. Giving a field a neighbour's value would
     * make the two names indistinguishable to any code that compares identifiers, for example in
     * switch case labels.
     */
    public static final int pem_des = 2131953654;
    public static final int per_camera = 2131953655;
    public static final int per_month;
    public static final int per_year;
    /**
     * permission (2131953658) follows the per_* entries because at the fourth character 'm' (109)
     * has a higher code than '_' (95). The ordering is by raw character code, not by dictionary
     * rules that ignore punctuation.
     */
    public static final int permission = 2131953658;
    /**
     * The four permission_dialog_message_get_* entries take 2131953659 to 2131953662 in the text
     * order of their suffixes. The suffix spelling is part of the name callers compile against, so
     * changing it means renaming every reference as well.
     */
    public static final int permission_dialog_message_get_camera = 2131953659;
    public static final int permission_dialog_message_get_location = 2131953660;
    public static final int permission_dialog_message_get_mircrophone = 2131953661;
    public static final int permission_dialog_message_get_storage = 2131953662;
    public static final int permission_dialog_title = 2131953663;
    public static final int person_alerts = 2131953664;
    public static final int person_alter_tips = 2131953665;
    public static final int phone_already_register = 2131953666;
    public static final int phone_no_net;
    /**
     * phone_number sorts after phone_no_net because at the seventh character '_' (95) comes before
     * 'u' (117). Its identifier 2131953668 lies between phone_already_register at 2131953666 and
     * phone_number_bind_success at 2131953669.
     */
    public static final int phone_number = 2131953668;
    public static final int phone_number_bind_success = 2131953669;
    public static final int phone_number_change_success = 2131953670;
    public static final int phone_number_invalid_tips = 2131953671;
    public static final int phone_weak_network_short = 2131953672;
    public static final int photos = 2131953673;
    public static final int photos_permission = 2131953674;
    public static final int photos_permission_tips = 2131953675;
    /**
     * Names sort by character code, not case-insensitively. pirAi precedes pirCooldownTime because
     * 'A' (65) is below 'C' (67), and the identifiers 2131953676 and 2131953678 follow the same
     * order.
     */
    public static final int pirAi_options_detectPersonAi = 2131953676;
    public static final int pirAi_options_detectPersonAi_pop = 2131953677;
    public static final int pirCooldownTime_options_10s = 2131953678;
    /**
     * Option names sort as text, not by the seconds they carry. _1200s (2131953679) comes before
     * _180s (2131953681) because the third digit is '2' in one and '8' in the other. Code that
     * lists these durations in time order must arrange them itself rather than rely on identifier
     * order.
     */
    public static final int pirCooldownTime_options_1200s = 2131953679;
    public static final int pirCooldownTime_options_1800s = 2131953680;
    public static final int pirCooldownTime_options_180s = 2131953681;
    public static final int pirCooldownTime_options_300s = 2131953682;
    public static final int pirCooldownTime_options_30s = 2131953683;
    public static final int pirCooldownTime_options_600s = 2131953684;
    public static final int pirCooldownTime_options_60s = 2131953685;
    /**
     * The seven pirRecordTime_* entries run without gaps from 2131953686 to 2131953692. _auto
     * sorts last because the letter 'a' (97) has a higher code than any digit (48 to 57).
     */
    public static final int pirRecordTime_options_10s = 2131953686;
    public static final int pirRecordTime_options_120s = 2131953687;
    public static final int pirRecordTime_options_15s = 2131953688;
    public static final int pirRecordTime_options_180s = 2131953689;
    public static final int pirRecordTime_options_20s = 2131953690;
    public static final int pirRecordTime_options_60s = 2131953691;
    public static final int pirRecordTime_options_auto = 2131953692;
    /**
     * The sensitivity levels appear as auto, high, low, mid with identifiers 2131953693 to
     * 2131953696. That is alphabetical order, not strength order. An index taken from these
     * identifiers therefore ranks high below low and mid, which callers must not treat as a scale.
     */
    public static final int pirSensitivity_options_auto = 2131953693;
    public static final int pirSensitivity_options_high = 2131953694;
    public static final int pirSensitivity_options_low = 2131953695;
    public static final int pirSensitivity_options_mid = 2131953696;
    public static final int plan;
    public static final int plan_activated_alert_descr;
    public static final int plan_activated_alert_title;
    public static final int plan_basic;
    public static final int plan_common = 2131953701;
    public static final int plan_expires = 2131953702;
    public static final int plan_feature_title = 2131953703;
    public static final int plan_hg_four;
    public static final int plan_hg_single = 2131953705;
    public static final int plan_monkey_single = 2131953706;
    public static final int plan_monkey_two = 2131953707;
    public static final int plan_monkey_unlimited;
    public static final int plan_plus;
    public static final int plan_pro = 2131953710;
    public static final int play_next_event = 2131953711;
    public static final int play_previous_event = 2131953712;
    /**
     * playback_is_living_now sorts after play_previous_event because at the fifth character '_'
     * (95) is below 'b' (98). The identifiers 2131953712 and 2131953713 continue one step apart
     * across the two groups.
     */
    public static final int playback_is_living_now = 2131953713;
    public static final int playback_video = 2131953714;
    public static final int player_days = 2131953715;
    public static final int player_days_hour = 2131953716;
    public static final int player_error = 2131953717;
    public static final int please_install_playstore = 2131953718;
    public static final int please_open_location_service = 2131953719;
    public static final int please_open_permission = 2131953720;
    public static final int please_pay_vip_first = 2131953721;
    public static final int please_pay_vip_first_2 = 2131953722;
    public static final int please_read_policy_and_agree = 2131953723;
    public static final int please_retry;
    public static final int please_scan_qr_code_first = 2131953725;
    public static final int please_select = 2131953726;
    public static final int please_turn_on_motion_detection = 2131953727;
    public static final int please_turn_on_wifi_setting = 2131953728;
    public static final int plugin_camera = 2131953729;
    public static final int plugin_camera_tips = 2131953730;
    public static final int position_deleted = 2131953731;
    public static final int position_tips = 2131953732;
    public static final int postal_code = 2131953733;
    public static final int powerSource_options_battery_power_only = 2131953734;
    public static final int powerSource_options_plug_in = 2131953735;
    public static final int powerSource_options_solar_panel = 2131953736;
    public static final int powerSource_options_unselected = 2131953737;
    public static final int powerSource_options_wired = 2131953738;
    public static final int power_source_item_name = 2131953739;
    public static final int power_source_page_subtitle = 2131953740;
    public static final int power_source_page_title = 2131953741;
    public static final int pre_location_max_5 = 2131953742;
    public static final int pre_position_add = 2131953743;
    public static final int premium;
    public static final int preset_location = 2131953746;
    public static final int price_note_free_trial;
    public static final int price_note_free_trial_for_annual;
    public static final int price_note_renew_annually;
    public static final int price_note_renew_monthly;
    public static final int privacy_and_terms = 2131953751;
    public static final int privacy_policy;
    public static final int problem_and_feedback = 2131953753;
    /**
     * problem_and_feedback two fields up holds 2131953753, and this entry holds 2131953755. No
     * literal in the class equals 2131953754, so a value assigned by hand here must be checked
     * against both neighbours, not simply taken as the previous one plus one.
     */
    public static final int promo_banner_first_title = 2131953755;
    public static final int promo_banner_first_title_discount = 2131953756;
    /**
     * The _android and _ios variants of the discount title are separate entries (2131953757 and
     * 2131953758) beside the plain one at 2131953756. Code that picks text per platform chooses
     * between three distinct identifiers, and changing one text never changes the others.
     */
    public static final int promo_banner_first_title_discount_android = 2131953757;
    public static final int promo_banner_first_title_discount_ios = 2131953758;
    public static final int promo_banner_first_title_product_name = 2131953759;
    public static final int promo_banner_second_title = 2131953760;
    public static final int promo_plus_popup_button = 2131953761;
    public static final int promo_plus_popup_content = 2131953762;
    public static final int promo_plus_popup_content_android = 2131953763;
    public static final int promo_plus_popup_content_ios = 2131953764;
    public static final int promo_plus_popup_product_discount = 2131953765;
    public static final int promo_plus_popup_product_name = 2131953766;
    public static final int promo_plus_popup_product_price_now_info = 2131953767;
    public static final int promo_plus_popup_product_price_original_info = 2131953768;
    public static final int promo_plus_popup_title = 2131953769;
    public static final int prompt = 2131953770;
    public static final int prompt_volume = 2131953771;
    public static final int province_region = 2131953772;
    /**
     * The from_bottom labels (2131953773 to 2131953775) sort before the plain pull, refreshing and
     * release labels (2131953776 to 2131953778). At the first differing character 'f' (102) is
     * below 'p' (112) and 'r' (114).
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131953773;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131953774;
    public static final int pull_to_refresh_from_bottom_release_label = 2131953775;
    public static final int pull_to_refresh_pull_label = 2131953776;
    public static final int pull_to_refresh_refreshing_label = 2131953777;
    public static final int pull_to_refresh_release_label = 2131953778;
    public static final int purchase_effective_device = 2131953779;
    public static final int purchase_history_current_subscription = 2131953780;
    public static final int purchase_history_next_renewal_time;
    public static final int purchase_history_no_history = 2131953782;
    public static final int purchase_history_purchase_time;
    public static final int purchase_history_refunded;
    public static final int purchase_history_title = 2131953785;
    public static final int purchase_limit_4g_popup_descr;
    public static final int purchase_limit_alert_description;
    public static final int purchase_limit_alert_title;
    public static final int purchase_manage_device = 2131953789;
    public static final int purchase_purchase_duration = 2131953790;
    public static final int purchase_record;
    public static final int purchase_support_device = 2131953792;
    public static final int push_bird_fans_after_content = 2131953793;
    public static final int push_bird_fans_before_content = 2131953794;
    public static final int push_bird_fans_title = 2131953795;
    public static final int push_group_tips = 2131953796;
    public static final int push_permission = 2131953797;
    public static final int pwd_error = 2131953798;
    public static final int qr_expire = 2131953799;
    public static final int qr_scurss = 2131953800;
    public static final int qrcode_way1 = 2131953801;
    public static final int qrcode_way2 = 2131953802;
    public static final int qrcode_way3 = 2131953803;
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
    public static final int receive_fail;
    public static final int receive_scuess;
    public static final int receive_tips = 2131953816;
    public static final int reconnect = 2131953817;
    public static final int reconnect_camera = 2131953818;
    public static final int reconnect_wifi = 2131953819;
    public static final int reconnect_wifi_button = 2131953820;
    public static final int reconnect_wifi_camera = 2131953821;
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
    public static final int renewal_clause_key_clause = 2131953843;
    public static final int renewal_clause_key_terms = 2131953844;
    public static final int renewal_clause_key_terms_kb = 2131953845;
    public static final int renewal_download_tips = 2131953846;
    public static final int replay = 2131953847;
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
    public static final int request_frequent;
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
     * Names in the request_* family differ only in their later words, so a caller that types a
     * similar name still compiles but shows different text. The whole family, from 2131953848 to
     * 2131953884, must be referenced by exact name.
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
    public static final int resend_after_tip = 2131953885;
    public static final int resend_after_tip_ios = 2131953886;
    public static final int resent_verification_code = 2131953887;
    public static final int reset = 2131953888;
    public static final int reset_password_success = 2131953889;
    public static final int resign_in = 2131953890;
    public static final int restore_purchase_record = 2131953891;
    public static final int restore_successfully = 2131953892;
    public static final int retry2;
    public static final int retry_view_button_label = 2131953894;
    /**
     * The eleven review_window_* entries run without gaps from 2131953895 to 2131953905, in text
     * order of their suffixes. For example, _skip at 2131953903 comes before _submit at 2131953904
     * because 'k' (107) is below 'u' (117).
     */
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
    public static final int same_time_play_most = 2131953912;
    /**
     * same_time_play_most holds 2131953912 and saturday holds 2131953914. No literal in this class
     * uses 2131953913, so the one-step rule breaks here as well.
     */
    public static final int saturday = 2131953914;
    public static final int saturday_2 = 2131953915;
    public static final int save = 2131953916;
    public static final int save_album = 2131953917;
    public static final int save_discount;
    public static final int save_failed_and_try = 2131953919;
    public static final int save_gb = 2131953920;
    public static final int saved_success = 2131953921;
    public static final int saved_successfully = 2131953922;
    public static final int say_green_light = 2131953923;
    /**
     * scan_QR_code sorts ahead of scan_camera_qr_code and scan_qr_code_des because uppercase 'Q'
     * (81) is below lowercase 'c' (99) and 'q' (113). Java names are case-sensitive, so
     * scan_QR_code_directions (2131953925) and scan_qr_code_directions (2131953932) are two
     * separate constants, and swapping their case in a caller silently selects the other text.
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
     * The sdCard* groups sort before sd_4g_* and sd_card because uppercase 'C' (67) is below '_'
     * (95). The same text-order rule places _1200s before _180s here, as in the pirCooldownTime
     * group. These eight cooldown entries run from 2131953944 to 2131953951.
     */
    public static final int sdCardCooldownSeconds_options_10s = 2131953944;
    public static final int sdCardCooldownSeconds_options_1200s = 2131953945;
    public static final int sdCardCooldownSeconds_options_1800s = 2131953946;
    public static final int sdCardCooldownSeconds_options_180s = 2131953947;
    public static final int sdCardCooldownSeconds_options_300s = 2131953948;
    public static final int sdCardCooldownSeconds_options_30s = 2131953949;
    public static final int sdCardCooldownSeconds_options_600s = 2131953950;
    public static final int sdCardCooldownSeconds_options_60s = 2131953951;
    public static final int sdCardPirRecordTime_options_10s = 2131953952;
    public static final int sdCardPirRecordTime_options_120s = 2131953953;
    public static final int sdCardPirRecordTime_options_15s = 2131953954;
    public static final int sdCardPirRecordTime_options_180s = 2131953955;
    public static final int sdCardPirRecordTime_options_20s = 2131953956;
    public static final int sdCardPirRecordTime_options_60s = 2131953957;
    public static final int sdCardPirRecordTime_options_auto = 2131953958;
    public static final int sdCardVideoModes = 2131953959;
    public static final int sdCardVideoModes_options_continual = 2131953960;
    public static final int sdCardVideoModes_options_eventual = 2131953961;
    public static final int sdCardVideoModes_options_onChargeContinual = 2131953962;
    public static final int sdCardVideoModes_options_onChargeContinual_des = 2131953963;
    /**
     * In the sdCardVideoTime group, _300s (2131953966) precedes _30s (2131953967). After the
     * shared "30" the next characters are '0' (48) and 's' (115), and the lower code sorts first.
     */
    public static final int sdCardVideoTime_options_10s = 2131953964;
    public static final int sdCardVideoTime_options_180s = 2131953965;
    public static final int sdCardVideoTime_options_300s = 2131953966;
    public static final int sdCardVideoTime_options_30s = 2131953967;
    public static final int sdCardVideoTime_options_60s = 2131953968;
    /**
     * sd_4g_video_playback_device_data_confirm_desc sorts before sd_card because at the fourth
     * character '4' (52) is below 'c' (99).
     */
    public static final int sd_4g_video_playback_device_data_confirm_desc = 2131953969;
    public static final int sd_card = 2131953970;
    public static final int sd_card_emtpy = 2131953971;
    public static final int sd_card_format_failed = 2131953972;
    public static final int sd_card_format_remind = 2131953973;
    public static final int sd_card_format_success = 2131953974;
    /**
     * sd_card_formating (2131953975) and sd_card_formatting (2131953976) are distinct names one
     * identifier apart. Referencing the wrong spelling still compiles and shows whichever text
     * belongs to that identifier.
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
    /**
     * sd_supper precedes sdcard_7_24 because at the third character '_' (95) is below 'c' (99).
     * The identifiers 2131953985 and 2131953986 reflect that order.
     */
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
    public static final int searchbar_scrolling_view_behavior = 2131953998;
    public static final int searchview_clear_text_content_description = 2131953999;
    public static final int searchview_navigation_content_description = 2131954000;
    public static final int secondary_confirm_popup_leave_btn;
    public static final int secondary_confirm_popup_title;
    public static final int seconds = 2131954003;
    public static final int sections_list_fragment_error_message = 2131954004;
    /**
     * selcet_spot_2 (2131954005) and select_spot_1 (2131954023) are spelled differently, so they
     * sort 18 identifiers apart. A caller must use each spelling exactly as declared here.
     */
    public static final int selcet_spot_2 = 2131954005;
    public static final int select_4vehicle = 2131954006;
    public static final int select_all = 2131954007;
    public static final int select_camera = 2131954008;
    public static final int select_camera_popup_4g_descri = 2131954009;
    public static final int select_camera_popup_4g_trial_note;
    public static final int select_camera_popup_upgrade_subscrip_note;
    public static final int select_device = 2131954012;
    public static final int select_device_at_least_one;
    public static final int select_items = 2131954014;
    public static final int select_network = 2131954015;
    public static final int select_official_sim_card_subtitle;
    public static final int select_official_sim_card_title;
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
    public static final int service_cloud_desc;
    public static final int service_cloud_desc_hg;
    public static final int service_detail;
    /**
     * The four service_status_* entries (expired, expiring_soon, no_plan, renew) take 2131954041
     * to 2131954044 in that text order. expired precedes expiring_soon because at the differing
     * character 'e' (101) is below 'i' (105).
     */
    public static final int service_status_expired = 2131954041;
    public static final int service_status_expiring_soon = 2131954042;
    public static final int service_status_no_plan = 2131954043;
    public static final int service_status_renew = 2131954044;
    /**
     * set, at 2131954045, sorts before set_autopoweron because a name that is a prefix of a longer
     * name sorts first.
     */
    public static final int set = 2131954045;
    public static final int set_autopoweron = 2131954046;
    public static final int set_autopoweron_charge = 2131954047;
    public static final int set_autopoweron_charge_explain = 2131954048;
    /**
     * set_autopoweron_charge_level comes before its numbered variants 1 to 3 by the same prefix
     * rule, and the four take 2131954049 to 2131954052. The last of these, 2131954052, is the
     * highest literal identifier in this class.
     */
    public static final int set_autopoweron_charge_level = 2131954049;
    public static final int set_autopoweron_charge_level1 = 2131954050;
    public static final int set_autopoweron_charge_level2 = 2131954051;
    public static final int set_autopoweron_charge_level3 = 2131954052;
}
