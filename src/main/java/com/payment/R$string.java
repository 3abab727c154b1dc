package com.payment;

/**
 * Each constant is a string resource id that code passes to Android's resource lookups instead of
 * holding the text. Constants with a literal value are compile-time constants, so Java copies the
 * number into every class that reads them. Changing a value here without recompiling those classes
 * leaves them holding the old id.
 */
public final class R$string {

    /**
     * Ids follow the packed resource layout of package, type and entry. This first value,
     * 2131951616, is 0x7F130000: package byte 0x7F, type byte 0x13, entry 0. Each later constant
     * normally adds one to the entry, so Ghz5 at 2131951619 is entry 3.
     */
    public static final int Deleting = 2131951616;

    /**
     * Fields run in ascending id order, and the names are sorted by character code. That is why
     * capitalised names such as End come before every lowercase name. Putting a new name into this
     * order shifts the ids of all later entries, so an id should not be stored beyond one build.
     */
    public static final int End = 2131951617;

    public static final int Ghz2_4 = 2131951618;

    public static final int Ghz5 = 2131951619;

    public static final int Ignore_version = 2131951620;

    public static final int Indoor_motion_alarm = 2131951621;

    public static final int Install_on_shelf = 2131951622;

    public static final int Local_network = 2131951623;

    public static final int Local_network_tips1 = 2131951624;

    public static final int Local_network_tips2 = 2131951625;

    public static final int NSCameraUsageDescription = 2131951626;

    public static final int NSLocalNetworkUsageDescription = 2131951627;

    public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 2131951628;

    public static final int NSLocationWhenInUseUsageDescription = 2131951629;

    public static final int NSMicrophoneUsageDescription = 2131951630;

    public static final int NSPhotoLibraryAddUsageDescription = 2131951631;

    public static final int NSPhotoLibraryUsageDescription = 2131951632;

    public static final int No_new_gallery = 2131951633;

    public static final int SDcard_video_viewers_limit = 2131951634;

    public static final int SIM_card_APN_setting_apn_placeholder_text = 2131951635;

    public static final int SIM_card_APN_setting_apn_title = 2131951636;

    public static final int SIM_card_APN_setting_apn_warning = 2131951637;

    public static final int SIM_card_APN_setting_guide_learn_more = 2131951638;

    public static final int SIM_card_APN_setting_guide_msg1 = 2131951639;

    public static final int SIM_card_APN_setting_guide_msg2 = 2131951640;

    public static final int SIM_card_APN_setting_guide_title = 2131951641;

    public static final int SIM_card_APN_setting_mcc_placeholder_text = 2131951642;

    public static final int SIM_card_APN_setting_mcc_title = 2131951643;

    public static final int SIM_card_APN_setting_mnc_placeholder_text = 2131951644;

    public static final int SIM_card_APN_setting_mnc_title = 2131951645;

    public static final int SIM_card_APN_setting_title = 2131951646;

    public static final int Smart_assistant = 2131951647;

    public static final int Username_inuse = 2131951648;

    /**
     * The first lowercase name follows straight on from the last capitalised one: Username_inuse
     * is 2131951648 and this is 2131951649. Uppercase letters have lower character codes than
     * lowercase ones, so the capitalised block sorts first.
     */
    public static final int abc_action_bar_home_description = 2131951649;

    public static final int abc_action_bar_up_description = 2131951650;

    public static final int abc_action_menu_overflow_description = 2131951651;

    public static final int abc_action_mode_done = 2131951652;

    public static final int abc_activity_chooser_view_see_all = 2131951653;

    public static final int abc_activitychooserview_choose_application = 2131951654;

    public static final int abc_capital_off = 2131951655;

    public static final int abc_capital_on = 2131951656;

    public static final int abc_menu_alt_shortcut_label = 2131951657;

    public static final int abc_menu_ctrl_shortcut_label = 2131951658;

    public static final int abc_menu_delete_shortcut_label = 2131951659;

    public static final int abc_menu_enter_shortcut_label = 2131951660;

    public static final int abc_menu_function_shortcut_label = 2131951661;

    public static final int abc_menu_meta_shortcut_label = 2131951662;

    public static final int abc_menu_shift_shortcut_label = 2131951663;

    public static final int abc_menu_space_shortcut_label = 2131951664;

    public static final int abc_menu_sym_shortcut_label = 2131951665;

    public static final int abc_prepend_shortcut_label = 2131951666;

    public static final int abc_search_hint = 2131951667;

    public static final int abc_searchview_description_clear = 2131951668;

    public static final int abc_searchview_description_query = 2131951669;

    public static final int abc_searchview_description_search = 2131951670;

    public static final int abc_searchview_description_submit = 2131951671;

    public static final int abc_searchview_description_voice = 2131951672;

    public static final int abc_shareactionprovider_share_with = 2131951673;

    public static final int abc_shareactionprovider_share_with_application = 2131951674;

    public static final int abc_toolbar_collapse_description = 2131951675;

    public static final int about = 2131951676;

    public static final int about_str_inter = 2131951677;

    public static final int accept = 2131951678;

    public static final int account_alexa_button = 2131951679;

    public static final int account_alexa_failed1 = 2131951680;

    public static final int account_alexa_failed2 = 2131951681;

    public static final int account_alexa_failed3 = 2131951682;

    public static final int account_alexa_succeed = 2131951683;

    public static final int account_alexa_succeed_tips1 = 2131951684;

    public static final int account_alexa_succeed_tips2 = 2131951685;

    public static final int account_alexa_tips = 2131951686;

    public static final int account_google_button = 2131951687;

    public static final int account_google_succeed_tips1 = 2131951688;

    public static final int account_google_succeed_tips2 = 2131951689;

    public static final int account_google_tips = 2131951690;

    public static final int account_had_been_bind = 2131951691;

    public static final int account_no_registered = 2131951692;

    public static final int account_settings = 2131951693;

    public static final int action_tracing_open = 2131951694;

    public static final int action_tracking = 2131951695;

    public static final int activity_zone_tips = 2131951696;

    public static final int activity_zones = 2131951697;

    public static final int add_activity_zone = 2131951698;

    public static final int add_camera_again = 2131951699;

    public static final int add_camera_first = 2131951700;

    public static final int add_camera_now = 2131951701;

    public static final int add_connect_hotspot = 2131951702;

    public static final int add_copied_pwd = 2131951703;

    public static final int add_device_AP = 2131951704;

    public static final int add_device_WiFi = 2131951705;

    public static final int add_device_long_press = 2131951706;

    public static final int add_device_name = 2131951707;

    public static final int add_device_plugin = 2131951708;

    public static final int add_device_power_des_key_point = 2131951709;

    public static final int add_device_power_double_des = 2131951710;

    public static final int add_device_power_title = 2131951711;

    public static final int add_device_push_button = 2131951712;

    public static final int add_device_shared = 2131951713;

    public static final int add_dif_Cloudvideo = 2131951714;

    public static final int add_dif_SDvideo = 2131951715;

    public static final int add_dif_alarm = 2131951716;

    public static final int add_dif_nearstream = 2131951717;

    public static final int add_dif_stream = 2131951718;

    public static final int add_feature_dif = 2131951719;

    public static final int add_hotspot_pwd = 2131951720;

    public static final int add_hotspot_ssid = 2131951721;

    public static final int add_hotspot_suit = 2131951722;

    public static final int add_method_check = 2131951723;

    public static final int add_method_hotspot = 2131951724;

    public static final int add_method_wifi = 2131951725;

    public static final int add_new_camera = 2131951726;

    public static final int add_new_camera_now = 2131951727;

    public static final int add_new_device_b = 2131951728;

    public static final int add_new_device_g = 2131951729;

    public static final int add_nofind_device = 2131951730;

    public static final int add_notsupport_hotspot = 2131951731;

    public static final int add_other_error = 2131951732;

    public static final int add_preset_scuess = 2131951733;

    public static final int add_pwd = 2131951734;

    public static final int add_pwd_remember = 2131951735;

    public static final int add_reselect = 2131951736;

    public static final int add_set_hotspotpwd = 2131951737;

    public static final int add_set_pwd = 2131951738;

    public static final int add_sleep = 2131951739;

    public static final int add_sleep_plan = 2131951740;

    public static final int add_successfully = 2131951741;

    public static final int add_successfully_page_add_other_bt = 2131951742;

    public static final int add_successfully_page_device_list = 2131951743;

    public static final int add_successfully_page_homebt = 2131951744;

    public static final int add_successfully_page_nextbt = 2131951745;

    public static final int add_successfully_page_single_device = 2131951746;

    public static final int add_successfully_page_title = 2131951747;

    public static final int add_timeout = 2131951748;

    public static final int add_way_choose = 2131951749;

    public static final int add_wifi_suit = 2131951750;

    public static final int address = 2131951751;

    public static final int address1_placeholder = 2131951752;

    public static final int address2_placeholder = 2131951753;

    public static final int admin = 2131951754;

    public static final int admin_info = 2131951755;

    public static final int admin_sharing_in_same_country = 2131951756;

    public static final int admin_wakeup_camera = 2131951757;

    public static final int advanced_info = 2131951758;

    public static final int after_checking_tips = 2131951759;

    public static final int after_checking_tips1 = 2131951760;

    public static final int agree = 2131951761;

    public static final int agree_and_continue = 2131951762;

    public static final int ai_analysis = 2131951763;

    public static final int ai_analysis_description = 2131951764;

    public static final int ai_analysis_description1 = 2131951765;

    public static final int ai_car = 2131951766;

    public static final int ai_filter = 2131951767;

    public static final int ai_filter_des = 2131951768;

    public static final int ai_filter_des2 = 2131951769;

    public static final int ai_pet = 2131951770;

    public static final int ai_pet_hint = 2131951771;

    public static final int alarmDuration_options_10s = 2131951772;

    public static final int alarmDuration_options_15s = 2131951773;

    public static final int alarmDuration_options_5s = 2131951774;

    public static final int alarm_no = 2131951775;

    public static final int alarm_on = 2131951776;

    public static final int alarm_playing = 2131951777;

    public static final int alarm_setting = 2131951778;

    public static final int alarm_volume = 2131951779;

    public static final int alerdy_move_location = 2131951780;

    public static final int alert = 2131951781;

    public static final int alert_buttom = 2131951782;

    public static final int alexa_auth_cancel_bt = 2131951783;

    public static final int alexa_auth_cancel_failed_toast = 2131951784;

    public static final int alexa_auth_cancel_pop_window_text = 2131951785;

    public static final int alexa_auth_cancel_succeed_toast = 2131951786;

    public static final int alexa_link = 2131951787;

    public static final int alexa_link_allow = 2131951788;

    public static final int alexa_link_refuse = 2131951789;

    public static final int alignqr = 2131951790;

    public static final int all_alerts = 2131951791;

    public static final int all_day_mode = 2131951792;

    public static final int all_day_mode_description = 2131951793;

    public static final int all_device = 2131951794;

    public static final int all_screen = 2131951795;

    public static final int allow = 2131951796;

    public static final int allow_bluetooth_permission = 2131951797;

    public static final int allow_bluetooth_permission_button = 2131951798;

    public static final int allow_camera_permission = 2131951799;

    public static final int allow_libary = 2131951800;

    public static final int allow_location_permission = 2131951801;

    public static final int allow_location_permission_for_camera = 2131951802;

    public static final int allow_location_permission_get_wifi = 2131951803;

    public static final int allow_location_permission_title = 2131951804;

    public static final int allowa_camera_permission = 2131951805;

    public static final int already_ignore = 2131951806;

    public static final int already_long_press = 2131951807;

    public static final int already_register = 2131951808;

    public static final int alter_location = 2131951809;

    public static final int amazon_alexa = 2131951810;

    public static final int analysis_item = 2131951811;

    public static final int and = 2131951812;

    public static final int andriod_storage_perm_recording = 2131951813;

    public static final int android_google_payment_not_detected = 2131951814;

    public static final int android_migration_statement_4 = 2131951815;

    public static final int android_payment_payway_ali = 2131951816;

    public static final int android_payment_payway_wechat = 2131951817;

    public static final int android_photos_permission = 2131951818;

    public static final int android_storage_perm_download = 2131951819;

    public static final int android_storage_perm_screenshot = 2131951820;

    public static final int android_storage_perm_share = 2131951821;

    public static final int android_storage_perm_ticket_upload = 2131951822;

    public static final int android_storage_permission_enable = 2131951823;

    public static final int android_storage_permission_title = 2131951824;

    public static final int androidx_startup = 2131951825;

    public static final int anti_flicker = 2131951826;

    public static final int anti_flicker_setting = 2131951827;

    public static final int anti_flicker_tips = 2131951828;

    public static final int apayment_success = 2131951829;

    public static final int apaymntt_fail = 2131951830;

    /**
     * Within this group, appInternalName, appName and appNameWithEnv sort before app_build_info
     * because capital letters have lower codes than the underscore. That keeps the ids 2131951831
     * to 2131951833 ahead of 2131951834.
     */
    public static final int appInternalName = 2131951831;

    public static final int appName = 2131951832;

    public static final int appNameWithEnv = 2131951833;

    public static final int app_build_info = 2131951834;

    public static final int app_is_update_to_date = 2131951835;

    public static final int app_lang_follow_system = 2131951836;

    /**
     * app_name and appName are separate entries with separate ids, 2131951837 and 2131951832. Code
     * that reads one does not see text stored under the other.
     */
    public static final int app_name = 2131951837;

    public static final int app_transfer_content = 2131951838;

    public static final int app_transfer_content_logout = 2131951839;

    public static final int app_update = 2131951840;

    public static final int app_version = 2131951841;

    public static final int appbar_scrolling_view_behavior = 2131951842;

    public static final int apple_cancle = 2131951843;

    public static final int apple_reject = 2131951844;

    public static final int articles_list_fragment_error_message = 2131951845;

    public static final int articles_list_fragment_no_articles_found = 2131951846;

    public static final int ask_request_list_failed_request_message = 2131951847;

    /**
     * Ids are not always consecutive. The previous entry is 2131951847 and this one is 2131951850,
     * so 2131951848 and 2131951849 are not used by any field here. Always look an id up by its
     * name and never work it out from a neighbour's value plus an offset.
     */
    public static final int audio_recording_instr = 2131951850;

    public static final int audio_setting = 2131951851;

    public static final int auto = 2131951852;

    public static final int auto_ota = 2131951853;

    public static final int auto_ota_content = 2131951854;

    public static final int auto_ota_status_off = 2131951855;

    public static final int auto_ota_status_on = 2131951856;

    public static final int auto_ota_switch = 2131951857;

    public static final int auto_ota_title = 2131951858;

    public static final int auto_power_on_page_descr = 2131951859;

    public static final int auto_power_on_page_title = 2131951860;

    public static final int auto_sleep = 2131951861;

    public static final int auto_sleep_prompt = 2131951862;

    public static final int auto_sleep_subtext = 2131951863;

    public static final int auto_switch_alexa = 2131951864;

    public static final int auto_switch_google = 2131951865;

    public static final int auto_video_record_desc = 2131951866;

    public static final int available_2_4g_are_follows = 2131951867;

    public static final int available_device = 2131951868;

    public static final int available_fireware = 2131951869;

    public static final int awareness_bird_fans = 2131951870;

    public static final int awareness_service = 2131951871;

    public static final int awareness_table_1_device = 2131951872;

    public static final int awareness_table_2_device = 2131951873;

    public static final int awareness_table_4_device = 2131951874;

    public static final int awareness_table_device_number = 2131951875;

    public static final int awareness_table_unlimited_device = 2131951876;

    public static final int awareness_trial_expire_reminder = 2131951877;

    public static final int awareness_trial_expire_today_reminder = 2131951878;

    public static final int awarenessbasic = 2131951879;

    public static final int awarenessplus = 2131951880;

    public static final int awarenesspro = 2131951881;

    /**
     * The b_ names keep the same single step between ids as the rest of the class, from 2131951882
     * here to 2131952010 at the end. Their prefix only affects where they sort, not how their ids
     * are formed.
     */
    public static final int b_Enhancement_product_name = 2131951882;

    public static final int b_about_app = 2131951883;

    public static final int b_account = 2131951884;

    public static final int b_activity_pay_card_days = 2131951885;

    public static final int b_add_new_device = 2131951886;

    public static final int b_admin_info = 2131951887;

    public static final int b_alarm_turn_on_btn = 2131951888;

    public static final int b_alexa = 2131951889;

    public static final int b_all_screen = 2131951890;

    public static final int b_anti_flicker = 2131951891;

    public static final int b_app_store = 2131951892;

    public static final int b_appearance = 2131951893;

    public static final int b_appearance_auto_btn = 2131951894;

    public static final int b_appearance_dark = 2131951895;

    public static final int b_appearance_light = 2131951896;

    public static final int b_area1 = 2131951897;

    public static final int b_area2 = 2131951898;

    public static final int b_area3 = 2131951899;

    public static final int b_audible_alarm_desc = 2131951900;

    public static final int b_auto_night_vision = 2131951901;

    public static final int b_auto_on_after_charge = 2131951902;

    public static final int b_auto_on_after_charge_desc = 2131951903;

    public static final int b_auto_update = 2131951904;

    public static final int b_back_today = 2131951905;

    public static final int b_benefits_comparison = 2131951906;

    public static final int b_black_white_mode = 2131951907;

    public static final int b_black_white_mode_desc = 2131951908;

    public static final int b_camera_off_low_battery = 2131951909;

    public static final int b_camera_off_solar = 2131951910;

    public static final int b_camera_offline = 2131951911;

    public static final int b_cancel_anytime = 2131951912;

    public static final int b_cannot_receive_code = 2131951913;

    public static final int b_cannot_switch = 2131951914;

    public static final int b_cannot_take_screenshot = 2131951915;

    public static final int b_change_login_pwd_tips = 2131951916;

    public static final int b_change_password_tips = 2131951917;

    public static final int b_check_now_btn = 2131951918;

    public static final int b_classification = 2131951919;

    public static final int b_classification_desc = 2131951920;

    public static final int b_cloud = 2131951921;

    public static final int b_cloud_cooldown = 2131951922;

    public static final int b_cloud_cooldown_time = 2131951923;

    public static final int b_cloud_recording_duration_desc = 2131951924;

    public static final int b_color_mode = 2131951925;

    public static final int b_color_mode_desc = 2131951926;

    public static final int b_congratulations_title = 2131951927;

    public static final int b_country_region = 2131951928;

    public static final int b_create_new_password = 2131951929;

    public static final int b_da_add_btn = 2131951930;

    public static final int b_da_desc1 = 2131951931;

    public static final int b_da_desc2 = 2131951932;

    public static final int b_da_number = 2131951933;

    public static final int b_da_purchase_desc = 2131951934;

    public static final int b_delete_notice_content_4_ios = 2131951935;

    public static final int b_delete_notice_title_4 = 2131951936;

    public static final int b_detection_area = 2131951937;

    public static final int b_detection_sensitivity = 2131951938;

    public static final int b_device_is_updating = 2131951939;

    public static final int b_device_settings = 2131951940;

    public static final int b_device_sharing_desc = 2131951941;

    public static final int b_device_sleep = 2131951942;

    public static final int b_device_sleep_desc = 2131951943;

    public static final int b_dialog_payment_title = 2131951944;

    public static final int b_do_alarm_tips = 2131951945;

    public static final int b_downloading = 2131951946;

    public static final int b_enhancemen_basic_name = 2131951947;

    public static final int b_enhancemen_plus_name = 2131951948;

    public static final int b_enhancement = 2131951949;

    public static final int b_enhancement_basic_name = 2131951950;

    public static final int b_enhancement_benefits1 = 2131951951;

    public static final int b_enhancement_benefits2 = 2131951952;

    public static final int b_enhancement_benefits4 = 2131951953;

    public static final int b_enhancement_page = 2131951954;

    public static final int b_enhancement_plus_name = 2131951955;

    public static final int b_enter_email = 2131951956;

    public static final int b_error_email_format = 2131951957;

    public static final int b_error_failed_access = 2131951958;

    public static final int b_error_no_register = 2131951959;

    public static final int b_error_two_passwork_match = 2131951960;

    public static final int b_error_vaild_code = 2131951961;

    public static final int b_event = 2131951962;

    public static final int b_event_notification = 2131951963;

    public static final int b_event_number = 2131951964;

    public static final int b_feedback = 2131951965;

    public static final int b_fireware_need_update_tips = 2131951966;

    public static final int b_firmware_update_failed = 2131951967;

    public static final int b_firmware_update_popup_desc1 = 2131951968;

    public static final int b_firmware_update_popup_desc2 = 2131951969;

    public static final int b_firmware_update_popup_desc3 = 2131951970;

    public static final int b_firmware_update_popup_title = 2131951971;

    public static final int b_firmware_update_popup_upgtade_btn = 2131951972;

    public static final int b_firmware_updating_popup_desc = 2131951973;

    public static final int b_flashlight_alarm = 2131951974;

    public static final int b_flashlight_alarm_desc = 2131951975;

    public static final int b_flicker_rate = 2131951976;

    public static final int b_flicker_rate_desc = 2131951977;

    public static final int b_forck_update_share = 2131951978;

    public static final int b_forgot_password = 2131951979;

    public static final int b_forgot_password_tips = 2131951980;

    public static final int b_free_trial_btn_long = 2131951981;

    public static final int b_gen2_single_plan_title = 2131951982;

    public static final int b_gen2_unlimited_plan_title = 2131951983;

    public static final int b_general_and = 2131951984;

    public static final int b_general_cancel_btn = 2131951985;

    public static final int b_general_close_btn = 2131951986;

    public static final int b_general_confirm_btn = 2131951987;

    public static final int b_general_continue_btn = 2131951988;

    public static final int b_general_delete_btn = 2131951989;

    public static final int b_general_done_btn = 2131951990;

    public static final int b_general_download_btn = 2131951991;

    public static final int b_general_edit_btn = 2131951992;

    public static final int b_general_got_it_btn = 2131951993;

    public static final int b_general_mark_btn = 2131951994;

    public static final int b_general_medium = 2131951995;

    public static final int b_general_ok_btn = 2131951996;

    public static final int b_general_reconnect_btn = 2131951997;

    public static final int b_general_reset_btn = 2131951998;

    public static final int b_general_retry_btn = 2131951999;

    public static final int b_general_save_btn = 2131952000;

    public static final int b_go_buy_plus = 2131952001;

    public static final int b_go_set = 2131952002;

    public static final int b_google_play = 2131952003;

    public static final int b_how_to_share = 2131952004;

    public static final int b_how_to_share_desc1 = 2131952005;

    public static final int b_how_to_share_desc2 = 2131952006;

    public static final int b_how_to_share_desc3 = 2131952007;

    public static final int b_indicator_light = 2131952008;

    public static final int b_indicator_light_desc = 2131952009;

    /**
     * This is the highest id in the class at 2131952010, which is entry 0x18A of the same type.
     * Any name added after it in sort order would take the next value, 2131952011.
     */
    public static final int b_intelligent_notifications = 2131952010;
}
