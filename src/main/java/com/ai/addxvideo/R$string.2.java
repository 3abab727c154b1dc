/*
 * Maps each named piece of user-facing text to an int handle, so code can pass a number wherever a
 * string resource ID is expected, for example to Context.getString, instead of holding literal
 * text. Nothing here runs: every member is a public static final int on a final class, so callers
 * read the fields directly and there is no instance or shared state. The literal values rise by
 * one in the character order of the names, with the odd jump. Each initialized field is a
 * compile-time constant, so its number is copied into every class that reads it, and a changed
 * value only reaches those readers once they are rebuilt.
 */
package com.ai.addxvideo;

/**
 * Holds only static fields, so it works as a namespace for callers that write R$string.name.
 * Callers bind to the exact field names, so renaming a field breaks every reader even when the
 * value stays the same.
 */
public final class R$string {
    /**
     * The literal values begin here at 2131953610, and page_expired follows at 2131953611. Use the
     * field names, not arithmetic on a neighbour, because the sequence has jumps further down.
     */
    public static final int package_up = 2131953610;
    public static final int page_expired = 2131953611;
    public static final int pan_tilt_calibration = 2131953612;
    public static final int pan_tilt_calibration_descr = 2131953613;
    public static final int password_code_error = 2131953614;
    public static final int password_incorrect = 2131953615;
    public static final int password_or_code_invalid = 2131953616;
    public static final int password_toggle_content_description = 2131953617;
    public static final int path_password_eye = 2131953618;
    public static final int path_password_eye_mask_strike_through = 2131953619;
    public static final int path_password_eye_mask_visible = 2131953620;
    public static final int path_password_strike_through = 2131953621;
    /**
     * The pay_* names differ only in word order, for example pay_per_month_all_cams versus
     * pay_per_year_per_cam, and each has its own value. A caller choosing text by billing period
     * and camera scope must name the exact field, since no field can be derived from another.
     */
    public static final int pay_all_cams_per_year_descr = 2131953622;
    public static final int pay_attention_data;
    public static final int pay_per_cam_per_year_descr = 2131953624;
    public static final int pay_per_month_all_cams = 2131953625;
    public static final int pay_per_month_per_cam = 2131953626;
    public static final int pay_per_year_all_cams = 2131953627;
    public static final int pay_per_year_per_cam = 2131953628;
    public static final int pay_scuess = 2131953629;
    /**
     * The payment_* fields run consecutively from 2131953630 to 2131953653, 24 values in name
     * order. Being adjacent says nothing about meaning, so code that handles a set of payment
     * messages has to list the fields it wants.
     */
    public static final int payment_auto_pay = 2131953630;
    public static final int payment_auto_pay_subtext = 2131953631;
    public static final int payment_choose_buy_time = 2131953632;
    public static final int payment_choose_vip_item_first = 2131953633;
    public static final int payment_cloud_save = 2131953634;
    public static final int payment_current_vip = 2131953635;
    public static final int payment_download_it = 2131953636;
    public static final int payment_fail_alert_descr = 2131953637;
    public static final int payment_fail_alert_title = 2131953638;
    public static final int payment_generate_order = 2131953639;
    public static final int payment_get_product_list_error = 2131953640;
    public static final int payment_pay = 2131953641;
    public static final int payment_pay_failed = 2131953642;
    public static final int payment_pay_failed_totally = 2131953643;
    public static final int payment_pay_success = 2131953644;
    public static final int payment_play_store_fail = 2131953645;
    public static final int payment_please_choose_time = 2131953646;
    public static final int payment_price = 2131953647;
    public static final int payment_product_already_paid = 2131953648;
    public static final int payment_product_not_exist = 2131953649;
    public static final int payment_to_buy = 2131953650;
    public static final int payment_user_cancel = 2131953651;
    public static final int payment_verifying = 2131953652;
    public static final int payment_vip_update = 2131953653;
    public static final int pem_des = 2131953654;
    public static final int per_camera = 2131953655;
    public static final int per_month = 2131953656;
    public static final int per_year = 2131953657;
    public static final int permission = 2131953658;
    /**
     * There is one message per requested capability: camera, location, mircrophone and storage,
     * spelled as in the names. A caller shows the field that matches the permission it is asking
     * for, next to permission_dialog_title.
     */
    public static final int permission_dialog_message_get_camera = 2131953659;
    public static final int permission_dialog_message_get_location = 2131953660;
    public static final int permission_dialog_message_get_mircrophone = 2131953661;
    public static final int permission_dialog_message_get_storage = 2131953662;
    public static final int permission_dialog_title = 2131953663;
    public static final int person_alerts = 2131953664;
    public static final int person_alter_tips = 2131953665;
    public static final int phone_already_register = 2131953666;
    public static final int phone_no_net = 2131953667;
    public static final int phone_number = 2131953668;
    public static final int phone_number_bind_success = 2131953669;
    public static final int phone_number_change_success = 2131953670;
    public static final int phone_number_invalid_tips = 2131953671;
    public static final int phone_weak_network_short;
    public static final int photos = 2131953673;
    public static final int photos_permission = 2131953674;
    public static final int photos_permission_tips = 2131953675;
    public static final int pirAi_options_detectPersonAi = 2131953676;
    public static final int pirAi_options_detectPersonAi_pop = 2131953677;
    /**
     * Names compare character by character, so the options sort as 10s, 1200s, 1800s, 180s, 300s,
     * 30s, 600s, 60s. For example, 1200s gets 2131953679 while 180s gets 2131953681, even though
     * 180 is less than 1200. The values therefore do not rank durations, and mapping a duration to
     * its field needs an explicit table.
     */
    public static final int pirCooldownTime_options_10s = 2131953678;
    public static final int pirCooldownTime_options_1200s = 2131953679;
    public static final int pirCooldownTime_options_1800s = 2131953680;
    public static final int pirCooldownTime_options_180s = 2131953681;
    public static final int pirCooldownTime_options_300s = 2131953682;
    public static final int pirCooldownTime_options_30s = 2131953683;
    public static final int pirCooldownTime_options_600s = 2131953684;
    public static final int pirCooldownTime_options_60s = 2131953685;
    /**
     * Here the order runs 10s (2131953686), 120s (2131953687), 15s (2131953688), then 180s, 20s,
     * 60s, with auto last at 2131953692 because letters sort after digits. Neither the position
     * nor the value of a field gives the record length.
     */
    public static final int pirRecordTime_options_10s = 2131953686;
    public static final int pirRecordTime_options_120s = 2131953687;
    public static final int pirRecordTime_options_15s = 2131953688;
    public static final int pirRecordTime_options_180s = 2131953689;
    public static final int pirRecordTime_options_20s = 2131953690;
    public static final int pirRecordTime_options_60s = 2131953691;
    public static final int pirRecordTime_options_auto = 2131953692;
    /**
     * The four sensitivity options come in the name order auto, high, low, mid. So low
     * (2131953695) is one above high (2131953694), and comparing these values cannot tell which
     * setting is more sensitive.
     */
    public static final int pirSensitivity_options_auto = 2131953693;
    public static final int pirSensitivity_options_high = 2131953694;
    public static final int pirSensitivity_options_low = 2131953695;
    public static final int pirSensitivity_options_mid = 2131953696;
    public static final int plan = 2131953697;
    public static final int plan_activated_alert_descr = 2131953698;
    public static final int plan_activated_alert_title = 2131953699;
    /**
     * The plan_* names cover several tiers and counts, and each is a separate ID. Code that shows
     * the current plan has to map its own plan value to one of these fields, because none of the
     * numbers carries tier information.
     */
    public static final int plan_basic = 2131953700;
    public static final int plan_common = 2131953701;
    public static final int plan_expires = 2131953702;
    public static final int plan_feature_title = 2131953703;
    public static final int plan_hg_four = 2131953704;
    public static final int plan_hg_single = 2131953705;
    public static final int plan_monkey_single = 2131953706;
    public static final int plan_monkey_two = 2131953707;
    public static final int plan_monkey_unlimited = 2131953708;
    public static final int plan_plus = 2131953709;
    public static final int plan_pro = 2131953710;
    public static final int play_next_event = 2131953711;
    public static final int play_previous_event = 2131953712;
    public static final int playback_is_living_now = 2131953713;
    public static final int playback_video = 2131953714;
    public static final int player_days;
    public static final int player_days_hour;
    public static final int player_error = 2131953717;
    public static final int please_install_playstore = 2131953718;
    public static final int please_open_location_service = 2131953719;
    public static final int please_open_permission = 2131953720;
    public static final int please_pay_vip_first = 2131953721;
    public static final int please_pay_vip_first_2 = 2131953722;
    public static final int please_read_policy_and_agree = 2131953723;
    public static final int please_retry = 2131953724;
    /**
     * This field is listed before please_scan_qr_code_first yet is one higher than it (2131953726
     * against 2131953725). The values follow the character order of the names, where 'c' comes
     * before 'e', not the order of the lines, so inferring a value from the field above or below
     * can mislead.
     */
    public static final int please_select = 2131953726;
    public static final int please_scan_qr_code_first = 2131953725;
    public static final int please_turn_on_motion_detection = 2131953727;
    public static final int please_turn_on_wifi_setting = 2131953728;
    public static final int plugin_camera = 2131953729;
    public static final int plugin_camera_tips = 2131953730;
    public static final int position_deleted;
    public static final int position_tips = 2131953732;
    public static final int postal_code = 2131953733;
    /**
     * The power-source options are battery_power_only, plug_in, solar_panel, unselected and wired.
     * Even unselected has an ordinary positive value, 2131953737, not 0, so it cannot serve as a
     * 'no text' marker; a caller that needs one must keep a separate sentinel.
     */
    public static final int powerSource_options_battery_power_only = 2131953734;
    public static final int powerSource_options_plug_in = 2131953735;
    public static final int powerSource_options_solar_panel = 2131953736;
    public static final int powerSource_options_unselected = 2131953737;
    public static final int powerSource_options_wired = 2131953738;
    /**
     * The item name, page subtitle and page title of the power-source screen are three separate
     * IDs. Each view must be given its own field rather than one shared value.
     */
    public static final int power_source_item_name = 2131953739;
    public static final int power_source_page_subtitle = 2131953740;
    public static final int power_source_page_title = 2131953741;
    public static final int pre_location_max_5;
    public static final int pre_position_add;
    public static final int premium = 2131953745;
    public static final int preset_location;
    public static final int price_note_free_trial = 2131953747;
    public static final int price_note_free_trial_for_annual = 2131953748;
    public static final int price_note_renew_annually = 2131953749;
    public static final int price_note_renew_monthly = 2131953750;
    public static final int privacy_and_terms = 2131953751;
    public static final int privacy_policy = 2131953752;
    public static final int problem_and_feedback = 2131953753;
    /**
     * The value here is 2131953755, two above problem_and_feedback at 2131953753. This confirms
     * the numbering has gaps, so no value should be found by adding one to a neighbour.
     */
    public static final int promo_banner_first_title = 2131953755;
    public static final int promo_banner_first_title_discount = 2131953756;
    /**
     * The _android and _ios variants both exist as separate fields with values one apart. Nothing
     * in this class chooses between them by platform, so the caller decides which one it names.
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
     * The pull-to-refresh labels come as two sets of three: pull, refreshing and release, each
     * with a plain form and a from_bottom form. A list that refreshes from both ends picks the set
     * that matches the edge being dragged and the field that matches the current gesture state.
     */
    public static final int pull_to_refresh_from_bottom_pull_label = 2131953773;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131953774;
    public static final int pull_to_refresh_from_bottom_release_label = 2131953775;
    public static final int pull_to_refresh_pull_label = 2131953776;
    public static final int pull_to_refresh_refreshing_label = 2131953777;
    public static final int pull_to_refresh_release_label = 2131953778;
    public static final int purchase_effective_device = 2131953779;
    public static final int purchase_history_current_subscription = 2131953780;
    public static final int purchase_history_next_renewal_time = 2131953781;
    public static final int purchase_history_no_history = 2131953782;
    public static final int purchase_history_purchase_time = 2131953783;
    public static final int purchase_history_refunded = 2131953784;
    public static final int purchase_history_title = 2131953785;
    /**
     * The purchase_limit_* fields hold a 4G popup description and an alert description and title
     * as three distinct IDs. Showing the alert takes both the title and the description fields.
     */
    public static final int purchase_limit_4g_popup_descr = 2131953786;
    public static final int purchase_limit_alert_description = 2131953787;
    public static final int purchase_limit_alert_title = 2131953788;
    public static final int purchase_manage_device = 2131953789;
    public static final int purchase_purchase_duration = 2131953790;
    public static final int purchase_record = 2131953791;
    public static final int purchase_support_device = 2131953792;
    /**
     * The before and after halves of this content are separate entries. Putting other text between
     * them, or joining them, is left to the caller.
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
     * The trailing digits 1, 2 and 3 sort in numeric order here because each is a single
     * character, so qrcode_way1 through qrcode_way3 take the consecutive values 2131953801 to
     * 2131953803.
     */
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
    public static final int ratio_720p;
    public static final int reach_max_live_num = 2131953813;
    public static final int receive_fail = 2131953814;
    public static final int receive_scuess = 2131953815;
    public static final int receive_tips = 2131953816;
    public static final int reconnect;
    public static final int reconnect_camera = 2131953818;
    public static final int reconnect_wifi = 2131953819;
    public static final int reconnect_wifi_button = 2131953820;
    public static final int reconnect_wifi_camera = 2131953821;
    public static final int record_failed;
    public static final int record_success = 2131953823;
    public static final int record_video = 2131953824;
    public static final int record_video_tips = 2131953825;
    public static final int recording_setting = 2131953826;
    public static final int redeem_now = 2131953827;
    public static final int reference_instruction_power = 2131953828;
    public static final int reference_instruction_reboot = 2131953829;
    public static final int refresh;
    public static final int registrationsharing = 2131953831;
    public static final int reject = 2131953832;
    public static final int reject_audio = 2131953833;
    public static final int release_stop;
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
    /**
     * The request_* fields form the largest run in this stretch, from request_activity_title at
     * 2131953848 to request_write_a_message at 2131953884. They cover list, message, dialog and
     * error text as separate IDs, and a screen that uses them names each field it shows.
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
    /**
     * The today and yesterday labels are separate IDs, 2131953871 and 2131953872. Choosing between
     * them, or falling back to a formatted date, is up to the code that renders message times.
     */
    public static final int request_message_date_today = 2131953871;
    public static final int request_message_date_yesterday = 2131953872;
    public static final int request_message_entry_hint = 2131953873;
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
     * The plain and _ios forms of this tip hold separate values, 2131953885 and 2131953886. Code
     * reads whichever one it names.
     */
    public static final int resend_after_tip = 2131953885;
    public static final int resend_after_tip_ios = 2131953886;
    public static final int resent_verification_code = 2131953887;
    public static final int reset = 2131953888;
    public static final int reset_password_success = 2131953889;
    public static final int resign_in = 2131953890;
    public static final int restore_purchase_record = 2131953891;
    public static final int restore_successfully = 2131953892;
    public static final int retry2 = 2131953893;
    public static final int retry_view_button_label = 2131953894;
    /**
     * The review_window_* fields span the choose, satisfied, dissatisfied, submit, skip and toast
     * states. Each state's text is its own ID, so adding a state means adding a field rather than
     * reusing one.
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
     * The value jumps from 2131953912 for same_time_play_most to 2131953914 here, another gap in
     * the sequence. saturday and saturday_2 then follow as two distinct IDs.
     */
    public static final int saturday = 2131953914;
    public static final int saturday_2 = 2131953915;
    public static final int save = 2131953916;
    public static final int save_album = 2131953917;
    public static final int save_discount = 2131953918;
    public static final int save_failed_and_try = 2131953919;
    public static final int save_gb = 2131953920;
    public static final int saved_success = 2131953921;
    public static final int saved_successfully = 2131953922;
    public static final int say_green_light = 2131953923;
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
     * These names end like the pirCooldownTime options but have their own values. For example,
     * sdCardCooldownSeconds_options_60s is 2131953951 while pirCooldownTime_options_60s is
     * 2131953685, so the two families cannot be swapped by suffix alone.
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
     * The sdCardPirRecordTime options repeat the pirRecordTime order (10s, 120s, 15s, 180s, 20s,
     * 60s, auto) at 2131953952 to 2131953958. Their values differ, so each family needs its own
     * mapping.
     */
    public static final int sdCardPirRecordTime_options_10s = 2131953952;
    public static final int sdCardPirRecordTime_options_120s = 2131953953;
    public static final int sdCardPirRecordTime_options_15s = 2131953954;
    public static final int sdCardPirRecordTime_options_180s = 2131953955;
    public static final int sdCardPirRecordTime_options_20s = 2131953956;
    public static final int sdCardPirRecordTime_options_60s = 2131953957;
    public static final int sdCardPirRecordTime_options_auto = 2131953958;
    public static final int sdCardVideoModes = 2131953959;
    /**
     * The three modes continual, eventual and onChargeContinual sort after the family title
     * sdCardVideoModes. Only onChargeContinual has an extra _des description field.
     */
    public static final int sdCardVideoModes_options_continual = 2131953960;
    public static final int sdCardVideoModes_options_eventual = 2131953961;
    public static final int sdCardVideoModes_options_onChargeContinual = 2131953962;
    public static final int sdCardVideoModes_options_onChargeContinual_des = 2131953963;
    /**
     * The order runs 10s, 180s, 300s, 30s, 60s, which again follows character order. Here 30s gets
     * 2131953967, above 300s at 2131953966.
     */
    public static final int sdCardVideoTime_options_10s = 2131953964;
    public static final int sdCardVideoTime_options_180s = 2131953965;
    public static final int sdCardVideoTime_options_300s = 2131953966;
    public static final int sdCardVideoTime_options_30s = 2131953967;
    public static final int sdCardVideoTime_options_60s = 2131953968;
    public static final int sd_4g_video_playback_device_data_confirm_desc;
    public static final int sd_card = 2131953970;
    public static final int sd_card_emtpy = 2131953971;
    public static final int sd_card_format_failed = 2131953972;
    public static final int sd_card_format_remind = 2131953973;
    public static final int sd_card_format_success = 2131953974;
    /**
     * sd_card_formating and sd_card_formatting differ by one letter and hold different values,
     * 2131953975 and 2131953976. Each caller gets the text of the field it names, so changing
     * which name a caller uses changes what appears.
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
    /**
     * The name sdcard_7_24 contains digits but is an ordinary ID, 2131953986, like its neighbours.
     * The digits play no part in how its value is ordered against the other sdcard_ names.
     */
    public static final int sdcard_7_24 = 2131953986;
    public static final int sdcard_auto_video_record_desc = 2131953987;
    public static final int sdcard_has_no_video = 2131953988;
    public static final int sdcard_need_format = 2131953989;
    public static final int sdcard_need_format_shared = 2131953990;
    public static final int sdcard_no_more_video = 2131953991;
    public static final int sdcard_video_duration = 2131953992;
    public static final int sdvideo_error;
    public static final int sdvideo_timeout;
    /**
     * The search field, 2131953995, is distinct from search_buletooth and search_menu_title that
     * follow. A caller must name the exact field it wants.
     */
    public static final int search = 2131953995;
    public static final int search_buletooth = 2131953996;
    public static final int search_menu_title = 2131953997;
    public static final int searchbar_scrolling_view_behavior = 2131953998;
    public static final int searchview_clear_text_content_description = 2131953999;
    public static final int searchview_navigation_content_description = 2131954000;
    public static final int secondary_confirm_popup_leave_btn = 2131954001;
    public static final int secondary_confirm_popup_title = 2131954002;
    /**
     * This is the last and highest value, 2131954003, which is 393 above package_up's 2131953610.
     */
    public static final int seconds = 2131954003;
}
