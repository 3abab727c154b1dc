package com.payment;

/**
 * Integer identifiers for string entries, one field per entry name. Every field given a literal is
 * a compile-time constant, so Java copies the number into each class that reads it. Changing a
 * value here leaves already-built callers holding the old number until they are rebuilt too.
 */
public final class R$string {
    /**
     * Values rise by one for each field in name order, starting here. Every assigned value in this
     * class is distinct. Two names sharing a value would look up the same string.
     */
    public static final int check_email_sample = 2131952397;
    public static final int check_for_update_version = 2131952398;
    public static final int check_inbox_des = 2131952399;
    public static final int check_net_config = 2131952400;
    public static final int check_requirements = 2131952401;
    public static final int check_update_version = 2131952402;
    public static final int check_wifi_0 = 2131952403;
    public static final int check_wifi_1 = 2131952404;
    public static final int check_wifi_2 = 2131952405;
    public static final int check_wifi_3 = 2131952406;
    public static final int check_wifi_4 = 2131952407;
    public static final int check_wifi_no = 2131952408;
    public static final int check_your_inbox = 2131952409;
    public static final int chime_setting_title = 2131952410;
    public static final int choose = 2131952411;
    public static final int choose_camera_type = 2131952412;
    public static final int choose_connect_way_4g = 2131952413;
    public static final int choose_connect_way_ethernet = 2131952414;
    public static final int choose_connect_way_title = 2131952415;
    public static final int choose_connect_way_wifi = 2131952416;
    public static final int choose_error_msg = 2131952417;
    public static final int choose_firmware_update = 2131952418;
    public static final int choose_location = 2131952419;
    public static final int choose_other_wifi = 2131952420;
    public static final int choose_question_type = 2131952421;
    public static final int city = 2131952422;
    public static final int clear_cache = 2131952423;
    public static final int clear_cache_des = 2131952424;
    public static final int clear_cache_not_affect_download_media = 2131952425;
    public static final int clear_text_end_icon_content_description = 2131952426;
    public static final int click_support = 2131952427;
    public static final int close = 2131952428;
    public static final int close_btn = 2131952429;
    public static final int close_combiend = 2131952430;
    public static final int close_combiend_tips = 2131952431;
    public static final int close_led = 2131952432;
    public static final int close_motion_detection_tip = 2131952433;
    public static final int cloud_auto_video_record_desc = 2131952434;
    public static final int cloud_service = 2131952435;
    public static final int cloud_service_buy = 2131952436;
    public static final int cloud_size_change = 2131952437;
    public static final int cloud_storage = 2131952438;
    public static final int cloud_storage_params = 2131952439;
    public static final int cloud_strorage = 2131952440;
    /**
     * The next value jumps from 2131952441 to 2131952459, a step of 18. That leaves 17 ids between
     * these two fields that no field in this class uses. Numbering resumes one apart after the
     * jump.
     */
    public static final int cloud_video_duration = 2131952441;
    /**
     * Names are ordered by character code, not case-insensitively. 'M' (77) sorts before '_' (95),
     * so commonMotionBody comes ahead of common_format.
     */
    public static final int commonMotionBody = 2131952459;
    public static final int common_format = 2131952460;
    public static final int common_google_play_services_enable_button = 2131952461;
    public static final int common_google_play_services_enable_text = 2131952462;
    public static final int common_google_play_services_enable_title = 2131952463;
    public static final int common_google_play_services_install_button = 2131952464;
    public static final int common_google_play_services_install_text = 2131952465;
    public static final int common_google_play_services_install_title = 2131952466;
    public static final int common_google_play_services_notification_channel_name = 2131952467;
    public static final int common_google_play_services_notification_ticker = 2131952468;
    public static final int common_google_play_services_unknown_issue = 2131952469;
    public static final int common_google_play_services_unsupported_text = 2131952470;
    public static final int common_google_play_services_update_button = 2131952471;
    public static final int common_google_play_services_update_text = 2131952472;
    public static final int common_google_play_services_update_title = 2131952473;
    public static final int common_google_play_services_updating_text = 2131952474;
    public static final int common_google_play_services_wear_update_text = 2131952475;
    public static final int common_open_on_phone = 2131952476;
    public static final int common_service = 2131952477;
    public static final int common_signin_button_text = 2131952478;
    public static final int common_signin_button_text_long = 2131952479;
    public static final int config_night_mode = 2131952480;
    public static final int confirm = 2131952481;
    public static final int confirm_camera_on = 2131952482;
    public static final int confirm_model_number = 2131952483;
    public static final int confirm_new_password = 2131952484;
    public static final int confirm_open = 2131952485;
    public static final int confirm_password = 2131952486;
    public static final int confirm_scan_state = 2131952487;
    public static final int confirm_scan_state_directions = 2131952488;
    public static final int confirm_scanning_sound = 2131952489;
    public static final int confirm_scanning_sound_window = 2131952490;
    public static final int confirm_speaker_1 = 2131952491;
    public static final int confirm_speaker_2 = 2131952492;
    public static final int confirm_speaker_open = 2131952493;
    public static final int congratulation_add_camera = 2131952494;
    /**
     * Digits sort before letters, and upper case before lower case. connect_4G... therefore
     * precedes connect_5GHz..., which precedes connect_5ghz_wifi_tips ('G' is 71, 'g' is 103).
     * Keep that order in mind when searching for a neighbour by value.
     */
    public static final int connect_4G_failed_cannot_connect_to_network_title = 2131952495;
    public static final int connect_4G_failed_cannot_recharge_popup_ok_btn = 2131952496;
    public static final int connect_4G_failed_cannot_recharge_popup_title = 2131952497;
    public static final int connect_4G_failed_mobile_data_recharge_btn = 2131952498;
    public static final int connect_4G_failed_need_more_help_btn = 2131952499;
    public static final int connect_4G_failed_no_SIM_card_desc = 2131952500;
    public static final int connect_4G_failed_no_SIM_card_title = 2131952501;
    public static final int connect_4G_failed_retry_btn = 2131952502;
    public static final int connect_4G_failed_weak_cellular_signal_desc = 2131952503;
    public static final int connect_4G_failed_weak_cellular_signal_title = 2131952504;
    public static final int connect_5GHz_error_ap_3 = 2131952505;
    public static final int connect_5ghz_wifi_tips = 2131952506;
    public static final int connect_error_ap_1 = 2131952507;
    public static final int connect_error_ap_2 = 2131952508;
    public static final int connect_error_ap_3 = 2131952509;
    public static final int connect_error_ap_4 = 2131952510;
    public static final int connect_error_failed_1 = 2131952511;
    public static final int connect_error_failed_2 = 2131952512;
    public static final int connect_error_failed_3 = 2131952513;
    public static final int connect_error_ip = 2131952514;
    public static final int connect_error_ip_1 = 2131952515;
    public static final int connect_error_method = 2131952516;
    public static final int connect_error_no_sim_card = 2131952517;
    public static final int connect_error_no_voice = 2131952518;
    public static final int connect_error_other = 2131952519;
    public static final int connect_error_password_1 = 2131952520;
    public static final int connect_error_sim_card_no_internet = 2131952521;
    public static final int connect_error_sim_card_weak_signal = 2131952522;
    public static final int connect_error_unsupport_ethernet = 2131952523;
    public static final int connect_error_unsupport_wifi = 2131952524;
    public static final int connect_error_wifi = 2131952525;
    public static final int connect_error_wifi_net = 2131952526;
    public static final int connect_failed_cannot_load_live_feed_desc1 = 2131952527;
    public static final int connect_failed_cannot_load_live_feed_desc2 = 2131952528;
    public static final int connect_failed_cannot_load_live_feed_title = 2131952529;
    public static final int connect_failed_contact_customer_service_btn = 2131952530;
    public static final int connect_failed_sim_card_cannot_connect_APN_settings_btn = 2131952531;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc1 = 2131952532;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc2 = 2131952533;
    public static final int connect_failed_sim_card_cannot_connect_internet_desc3 = 2131952534;
    public static final int connect_failed_sim_card_expired_title = 2131952535;
    public static final int connect_failed_sim_card_suspended_desc1 = 2131952536;
    public static final int connect_failed_sim_card_suspended_title = 2131952537;
    public static final int connect_find_device = 2131952538;
    public static final int connect_heard_failed = 2131952539;
    public static final int connect_initialize = 2131952540;
    public static final int connect_no_wifi = 2131952541;
    public static final int connect_register = 2131952542;
    public static final int connect_securelink = 2131952543;
    public static final int connect_server = 2131952544;
    public static final int connect_sever_timeout = 2131952545;
    public static final int connect_success = 2131952546;
    public static final int connect_to_wifi = 2131952547;
    public static final int connect_wifi = 2131952548;
    public static final int connect_wifi2 = 2131952549;
    public static final int connect_wifi_no_voice_error = 2131952550;
    public static final int connect_wifi_tips = 2131952551;
    public static final int connect_wifi_unkonw_error = 2131952552;
    public static final int connecting = 2131952553;
    public static final int connection_failed = 2131952554;
    public static final int connection_mode = 2131952555;
    public static final int contact_admin_set_az = 2131952556;
    public static final int contact_fragment_title = 2131952557;
    public static final int continue_btn_free_trial_note = 2131952558;
    public static final int continue_without_a_plan = 2131952559;
    public static final int continue_without_subscription = 2131952560;
    public static final int control_bar = 2131952561;
    /**
     * The numeric suffixes are compared as text, not as numbers. That gives the order 10, 180, 30,
     * 300, 60 rather than 10, 30, 60, 180, 300. The ids follow that text order, so a larger id
     * does not mean a longer interval.
     */
    public static final int cool_down_time_interval_time_10 = 2131952562;
    public static final int cool_down_time_interval_time_180 = 2131952563;
    public static final int cool_down_time_interval_time_30 = 2131952564;
    public static final int cool_down_time_interval_time_300 = 2131952565;
    public static final int cool_down_time_interval_time_60 = 2131952566;
    public static final int copyright = 2131952568;
    public static final int copyright_android = 2131952569;
    public static final int countlyKey = 2131952570;
    public static final int countlyServer = 2131952571;
    public static final int country = 2131952572;
    public static final int country_region = 2131952573;
    public static final int coupon = 2131952574;
    public static final int coupon_expire = 2131952575;
    public static final int coupon_used = 2131952576;
    public static final int create_location = 2131952577;
    public static final int create_new_password = 2131952578;
    public static final int create_your_account = 2131952579;
    public static final int crying_detection = 2131952580;
    public static final int crying_detection_high = 2131952581;
    public static final int crying_detection_low = 2131952582;
    public static final int crying_detection_mid = 2131952583;
    public static final int crying_detection_on = 2131952584;
    public static final int crying_tag = 2131952585;
    public static final int current_location = 2131952586;
    public static final int currently_spt = 2131952587;
    public static final int data_acquisition_failed = 2131952588;
    public static final int data_plan_4g_pic_text = 2131952589;
    public static final int data_plan_4g_title = 2131952590;
    public static final int data_usage_4g_tip = 2131952591;
    public static final int day = 2131952592;
    public static final int day_and_night_auto_mode = 2131952593;
    public static final int day_and_night_auto_mode_description = 2131952594;
    public static final int default_common = 2131952595;
    public static final int default_device_name = 2131952596;
    public static final int default_filedownloader_notification_content = 2131952597;
    public static final int default_filedownloader_notification_title = 2131952598;
    /**
     * Value 2131952599 is skipped between default_filedownloader_notification_title and delete.
     * Nearby ids differ by two here, not one.
     */
    public static final int delete = 2131952600;
    public static final int delete_account = 2131952601;
    public static final int delete_account_failed = 2131952602;
    public static final int delete_location_desc = 2131952603;
    public static final int delete_notice_content_0 = 2131952604;
    public static final int delete_notice_content_1 = 2131952605;
    public static final int delete_notice_content_2 = 2131952606;
    public static final int delete_notice_content_3 = 2131952607;
    public static final int delete_notice_content_4_ios = 2131952608;
    public static final int delete_notice_content_4_ios_link = 2131952609;
    public static final int delete_notice_title_0 = 2131952610;
    public static final int delete_notice_title_1 = 2131952611;
    public static final int delete_notice_title_2 = 2131952612;
    public static final int delete_notice_title_3 = 2131952613;
    public static final int delete_notice_title_4 = 2131952614;
    public static final int delete_one_dialog_message = 2131952615;
    public static final int delete_photo = 2131952616;
    public static final int delete_photo_title = 2131952617;
    public static final int delete_photos = 2131952618;
    public static final int delete_sleep_time = 2131952619;
    public static final int delete_success = 2131952620;
    public static final int delete_this_location = 2131952621;
    public static final int delete_vehicle = 2131952622;
    public static final int delete_vehicles = 2131952623;
    public static final int delete_wifi = 2131952624;
    public static final int deleted_successfully = 2131952625;
    public static final int deselect_all = 2131952626;
    public static final int detail_location = 2131952627;
    public static final int detection_area = 2131952628;
    public static final int detection_parcel = 2131952629;
    public static final int detection_parcel_desc = 2131952630;
    public static final int detection_pedestrian = 2131952631;
    public static final int detection_preference = 2131952632;
    public static final int detection_preference_subtext = 2131952633;
    public static final int detection_sensitivity = 2131952634;
    public static final int device_already_bind_by_other = 2131952635;
    public static final int device_auth_limitation = 2131952636;
    public static final int device_b0_default_name = 2131952637;
    public static final int device_bind_heared_common_voice = 2131952638;
    public static final int device_default_name = 2131952639;
    public static final int device_g0_default_name = 2131952640;
    public static final int device_info = 2131952641;
    public static final int device_info_4g_iccid = 2131952642;
    public static final int device_info_4g_imei = 2131952643;
    public static final int device_installing = 2131952644;
    public static final int device_ip = 2131952645;
    public static final int device_is_updating = 2131952646;
    public static final int device_k0_default_name = 2131952647;
    public static final int device_language = 2131952648;
    public static final int device_language_cn = 2131952649;
    public static final int device_language_en = 2131952650;
    public static final int device_language_es = 2131952651;
    public static final int device_language_fr = 2131952652;
    public static final int device_language_ge = 2131952653;
    public static final int device_language_it = 2131952654;
    public static final int device_language_ja = 2131952655;
    public static final int device_language_pt = 2131952656;
    public static final int device_language_ru = 2131952657;
    public static final int device_management_network_connection_type = 2131952658;
    public static final int device_manager = 2131952659;
    public static final int device_name = 2131952660;
    public static final int device_name_invalid_tips = 2131952661;
    public static final int device_no_access = 2131952662;
    public static final int device_no_replied = 2131952663;
    public static final int device_not_bound = 2131952664;
    public static final int device_offline = 2131952665;
    public static final int device_other_device = 2131952666;
    public static final int device_plan_manage = 2131952667;
    public static final int device_plan_manage_drag = 2131952668;
    public static final int device_plan_manage_full_toast = 2131952669;
    public static final int device_plan_manage_no_device = 2131952670;
    public static final int device_plan_manage_not_support = 2131952671;
    public static final int device_plan_manage_unsaved_pop_window_text = 2131952672;
    public static final int device_quantity = 2131952673;
    public static final int device_restarted_update = 2131952674;
    public static final int device_s0_default_name = 2131952675;
    public static final int device_selection_reminder_descr = 2131952676;
    public static final int device_selection_reminder_title = 2131952677;
    public static final int device_setting_4g_signal_strength = 2131952678;
    public static final int device_setting_4g_signal_strength_weak_desc = 2131952679;
    public static final int device_setting_4g_tap_to_subscribe = 2131952680;
    public static final int device_settings = 2131952681;
    public static final int device_settings_floodlight_btn = 2131952682;
    public static final int device_settings_no_4g_plan_reminder = 2131952683;
    public static final int device_state = 2131952684;
    public static final int device_state_ios = 2131952685;
    public static final int device_type_camera = 2131952686;
    public static final int device_type_doorbell = 2131952687;
    public static final int device_type_unknown = 2131952688;
    public static final int device_unactivated = 2131952689;
    public static final int device_update_scuess = 2131952690;
    public static final int diagnose_progress_connect_device_failed_title = 2131952691;
    public static final int diagnose_progress_connect_success_title = 2131952692;
    public static final int diagnose_progress_connect_to_4g_title = 2131952693;
    public static final int diagnose_progress_diagnosing_title = 2131952694;
    public static final int dialog_message_cancel_share = 2131952695;
    public static final int dialog_message_del_multi_with_guest = 2131952696;
    public static final int dialog_message_del_multi_without_guest = 2131952697;
    public static final int dialog_payment_cloud_content = 2131952698;
    public static final int dialog_payment_ling_content = 2131952699;
    public static final int dialog_payment_ling_title = 2131952700;
    public static final int dialog_payment_title = 2131952701;
    public static final int dialog_payment_zone_content = 2131952702;
    public static final int dialog_title_del_multi = 2131952703;
    public static final int dialog_title_del_one = 2131952704;
    public static final int did_not_hear_scanning_sound = 2131952705;
    public static final int ding_dong = 2131952706;
    public static final int disable = 2131952707;
    public static final int disagree = 2131952708;
    public static final int distance = 2131952709;
    public static final int district_country = 2131952710;
    public static final int do_alarm_tips = 2131952711;
    public static final int do_not_disturb = 2131952712;
    public static final int do_not_disturb_15min = 2131952713;
    public static final int do_not_disturb_15min_describ = 2131952714;
    public static final int do_not_disturb_describ = 2131952715;
    public static final int do_not_update = 2131952716;
    public static final int done = 2131952717;
    public static final int dont_say_green_light = 2131952718;
    /**
     * Because 'B' (66) sorts before 'b' (98), doorBellRing_options_* precedes
     * doorbellPressNotifyType_options_*, even though the names read alike.
     */
    public static final int doorBellRing_options_1 = 2131952719;
    public static final int doorBellRing_options_2 = 2131952720;
    public static final int doorBellRing_options_3 = 2131952721;
    public static final int doorbellPressNotifyType_options_phone = 2131952722;
    public static final int doorbellPressNotifyType_options_push = 2131952723;
    public static final int doorbell_call = 2131952724;
    public static final int doorbell_notification_mode = 2131952725;
    public static final int doorbell_notification_switch = 2131952726;
    public static final int double_click_exit = 2131952727;
    public static final int double_click_power = 2131952728;
    public static final int double_click_power_button = 2131952729;
    public static final int double_click_power_directions = 2131952730;
    public static final int double_click_power_key = 2131952731;
    public static final int double_click_power_key_2 = 2131952732;
    public static final int double_click_power_key_reset = 2131952733;
    public static final int double_click_power_key_reset_next = 2131952734;
    public static final int download = 2131952735;
    public static final int download_done = 2131952736;
    public static final int download_error = 2131952737;
    public static final int download_faild_and_try = 2131952738;
    public static final int download_position = 2131952739;
    /**
     * The resolutions sort as text, so 1280, 1920, 2048, 2304, 2560 come before 640. The ids
     * therefore do not rise with pixel count; 640_360 has a higher id than 2560_1440.
     */
    public static final int dp_live_revolution_1280_720 = 2131952740;
    public static final int dp_live_revolution_1920_1080 = 2131952741;
    public static final int dp_live_revolution_2048_1536 = 2131952742;
    public static final int dp_live_revolution_2304_1296 = 2131952743;
    public static final int dp_live_revolution_2560_1440 = 2131952744;
    public static final int dp_live_revolution_640_360 = 2131952745;
    public static final int dp_live_revolution_640_480 = 2131952746;
    /**
     * The record resolutions follow the same text order as the live ones above. Each record id is
     * exactly 7 above the live id with the same suffix, e.g. 2131952747 - 2131952740 = 7 for
     * 1280_720.
     */
    public static final int dp_record_revolution_1280_720 = 2131952747;
    public static final int dp_record_revolution_1920_1080 = 2131952748;
    public static final int dp_record_revolution_2048_1536 = 2131952749;
    public static final int dp_record_revolution_2304_1296 = 2131952750;
    public static final int dp_record_revolution_2560_1440 = 2131952751;
    public static final int dp_record_revolution_640_360 = 2131952752;
    public static final int dp_record_revolution_640_480 = 2131952753;
    public static final int drop_out = 2131952754;
    public static final int duration_alarm = 2131952755;
    public static final int edit = 2131952756;
    public static final int edit2 = 2131952757;
    public static final int email = 2131952758;
    public static final int email_bind_success = 2131952759;
    public static final int email_change_success = 2131952760;
    public static final int email_exists = 2131952761;
    public static final int email_invalid_tips = 2131952762;
    public static final int email_or_phone_number = 2131952763;
    public static final int email_phone_number_invalid_tips = 2131952764;
    public static final int email_unregister_tips = 2131952765;
    public static final int enable_nearby_devices_perm = 2131952766;
    public static final int enabled = 2131952767;
    public static final int end_do_not_disturb = 2131952768;
    public static final int enewal_clause_key_terms_kb = 2131952769;
    public static final int enhancement_trial_expire_reminder = 2131952770;
    public static final int enter_coupon = 2131952771;
    public static final int enter_device_name = 2131952772;
    public static final int enter_password = 2131952773;
    public static final int enter_pwd_tips_for_del_account = 2131952774;
    /**
     * The number in these names is part of the name only. The field value is an unrelated resource
     * id, e.g. error_2002 holds 2131952775, not 2002.
     */
    public static final int error_2002 = 2131952775;
    /**
     * The _short entry sorts directly after its base name because '_' comes after the end of the
     * shorter string, giving ids 2131952775 and 2131952776.
     */
    public static final int error_2002_short = 2131952776;
    public static final int error_3011 = 2131952777;
    public static final int error_3012 = 2131952778;
    public static final int error_3013 = 2131952779;
    public static final int error_a11y_label = 2131952780;
    public static final int error_email_format = 2131952781;
    public static final int error_icon_content_description = 2131952782;
    public static final int error_load_data_failed = 2131952783;
    public static final int error_message = 2131952784;
    public static final int error_msg_invalid_email = 2131952785;
    public static final int error_msg_invalid_message = 2131952786;
    public static final int error_msg_invalid_name = 2131952787;
    public static final int error_no_net = 2131952788;
    public static final int error_no_register = 2131952789;
    public static final int error_phone_email_format = 2131952790;
    public static final int error_two_passwork_match = 2131952791;
    public static final int error_unknown = 2131952792;
    public static final int error_vaild_code = 2131952793;
    public static final int ethernet_internet_failed_check_box = 2131952794;
    public static final int ethernet_internet_failed_confirm_window = 2131952795;
    public static final int ethernet_internet_failed_content = 2131952796;
    public static final int ethernet_internet_failed_title = 2131952797;
    public static final int ethernet_ip_failed_title = 2131952798;
    public static final int ethernet_mac_address = 2131952799;
    public static final int ethernet_wire_connect_check_box = 2131952800;
    public static final int ethernet_wire_connect_confirm_window = 2131952801;
    public static final int ethernet_wire_connect_content = 2131952802;
    public static final int ethernet_wire_connect_title = 2131952803;
    public static final int event_list = 2131952804;
    /**
     * The a to d suffixes give four consecutive ids, 2131952807 to 2131952810, in letter order.
     */
    public static final int event_summary_entry_summary_day = 2131952805;
    public static final int event_summary_entry_summary_hour = 2131952806;
    public static final int event_summary_entry_text_a = 2131952807;
    public static final int event_summary_entry_text_b = 2131952808;
    public static final int event_summary_entry_text_c = 2131952809;
    public static final int event_summary_entry_text_d = 2131952810;
}
