/*
 * Gives each of a long list of string names a fixed int identifier. Each field is a public static
 * final int, so code writes the name and the matching number is what travels at run time. Nothing
 * here computes anything. The values are constant variables in the Java language sense, so each
 * reading class gets its own copy of the value when it is compiled, and a changed value reaches
 * only the classes recompiled afterwards. Over long stretches the values rise by one as the names
 * run in character-code order: capitals come before '_', and '_' comes before lowercase letters. A
 * few entries and gaps depart from that pattern.
 */
package com.fennolor.paymentcore;

/**
 * Declared final and holding only static fields, it serves purely as a namespace that callers read
 * through the class name, with no instance needed. Every initialized field is a constant
 * expression, so any of them can also serve as a case label in a switch over an int identifier.
 */
public final class R$string {
    /**
     * Lowest value in the table, 2131951616, with End one above at 2131951617, and each following
     * line in this run adds one more. The type is a bare int that carries no tag. A method taking
     * an int cannot tell this identifier from any other number, so code must take care to pass the
     * field it means.
     */
    public static final int Deleting = 2131951616;
    public static final int End = 2131951617;
    /**
     * Ghz2_4 (2131951618) sorts ahead of Ghz5 (2131951619) because the character '2' comes before
     * '5'. The digits here are text in a name, not quantities, so nothing about the entries can be
     * worked out by comparing them as numbers.
     */
    public static final int Ghz2_4 = 2131951618;
    public static final int Ghz5 = 2131951619;
    public static final int Ignore_version = 2131951620;
    public static final int Indoor_motion_alarm = 2131951621;
    public static final int Install_on_shelf = 2131951622;
    public static final int Local_network = 2131951623;
    public static final int Local_network_tips1 = 2131951624;
    public static final int Local_network_tips2 = 2131951625;
    /**
     * The NS...UsageDescription names follow character order: NSCameraUsageDescription at
     * 2131951626, NSLocalNetworkUsageDescription at 2131951627, then the two location entries at
     * 2131951628 and 2131951629, because "LocalN" sorts before "Locati". The shared prefix groups
     * nothing at run time, so each is a separate identifier that callers must name exactly.
     */
    public static final int NSCameraUsageDescription = 2131951626;
    public static final int NSLocalNetworkUsageDescription = 2131951627;
    public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 2131951628;
    public static final int NSLocationWhenInUseUsageDescription = 2131951629;
    public static final int NSMicrophoneUsageDescription = 2131951630;
    public static final int NSPhotoLibraryAddUsageDescription = 2131951631;
    public static final int NSPhotoLibraryUsageDescription = 2131951632;
    public static final int No_new_gallery = 2131951633;
    public static final int SDcard_video_viewers_limit = 2131951634;
    /**
     * The SIM_card_APN_setting entries are ordered by their whole name. So apn_placeholder_text
     * (2131951635) comes before apn_title (2131951636), and the bare SIM_card_APN_setting_title
     * comes last at 2131951646, because 't' follows 'a', 'g' and 'm'.
     */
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
    /**
     * Last capitalized name, at 2131951648. The next value, 2131951649, goes to
     * abc_action_bar_home_description. Capital letters have lower character codes than lowercase
     * ones, which is why Deleting through Username_inuse sit ahead of every name here that starts
     * in lowercase.
     */
    public static final int Username_inuse = 2131951648;
    /**
     * The abc_ run spans 2131951649 to 2131951675 without a break. Renaming any of these fields
     * breaks every reference to it by name. Keeping the name while changing the number still
     * compiles everywhere, but leaves classes compiled earlier holding the old value.
     */
    public static final int abc_action_bar_home_description = 2131951649;
    public static final int abc_action_bar_up_description = 2131951650;
    public static final int abc_action_menu_overflow_description = 2131951651;
    public static final int abc_action_mode_done = 2131951652;
    public static final int abc_activity_chooser_view_see_all = 2131951653;
    public static final int abc_activitychooserview_choose_application = 2131951654;
    public static final int abc_capital_off = 2131951655;
    public static final int abc_capital_on = 2131951656;
    /**
     * The abc_menu_*_shortcut_label fields run alt, ctrl, delete, enter, function, meta, shift,
     * space and sym, each one above the last, from 2131951657 to 2131951665.
     * abc_prepend_shortcut_label then follows at 2131951666 because "pr" sorts after "me".
     */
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
    /**
     * about (2131951676) is immediately followed by about_str_inter (2131951677). A name that is a
     * prefix of another always sorts first, and that ordering holds for every such pair shown in
     * this table.
     */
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
    /**
     * account_had_been_bind (2131951691) and account_no_registered (2131951692) are adjacent only
     * through name order. Nothing in the language ties the two together, and each must be read by
     * its own field.
     */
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
    /**
     * add_dif_Cloudvideo (2131951714) and add_dif_SDvideo (2131951715) come before add_dif_alarm
     * (2131951716) because capital C and S sort below lowercase a. Case inside a name therefore
     * changes where an entry lands, but not how it is used.
     */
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
    /**
     * The add_successfully_page_ group holds add_other_bt, device_list, homebt, nextbt,
     * single_device and title at 2131951742 to 2131951747. Plain add_successfully sits just before
     * it at 2131951741, following the prefix rule.
     */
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
    /**
     * address (2131951751) comes before address1_placeholder (2131951752) by the prefix rule. The
     * digit then decides between the two placeholders: '1' gives 2131951752 and '2' gives
     * 2131951753.
     */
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
    /**
     * alarmDuration_options_10s (2131951772), _15s (2131951773) and _5s (2131951774) follow text
     * order, so the five-second option has the largest value. A caller that maps a chosen duration
     * to its label needs an explicit lookup, because neither the identifiers nor their order track
     * the seconds. alarmDuration_ also precedes alarm_no, since 'D' sorts before '_'.
     */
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
    /**
     * allowa_camera_permission (2131951805) is a different field from allow_camera_permission
     * (2131951799). Because 'a' sorts after '_', the extra letter places it after every name
     * beginning with allow_.
     */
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
     * appInternalName (2131951831), appName (2131951832) and appNameWithEnv (2131951833) sort
     * ahead of app_build_info (2131951834) because capital letters come before '_'. app_name, at
     * 2131951837, is a separate entry from appName. The two names differ only in case and an
     * underscore, so swapping one for the other in a caller picks a different identifier.
     */
    public static final int appInternalName = 2131951831;
    public static final int appName = 2131951832;
    public static final int appNameWithEnv = 2131951833;
    public static final int app_build_info = 2131951834;
    public static final int app_is_update_to_date = 2131951835;
    public static final int app_lang_follow_system = 2131951836;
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
     * audio_recording_instr has 2131951850, while the entry before it,
     * ask_request_list_failed_request_message, has 2131951847. No field in this class holds
     * 2131951848 or 2131951849. The values are therefore not dense, and the number of fields
     * cannot be worked out from the lowest and highest value.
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
    /**
     * The digits put available_2_4g_are_follows (2131951867) ahead of available_device
     * (2131951868), because '2' sorts before any letter.
     */
    public static final int available_2_4g_are_follows = 2131951867;
    public static final int available_device = 2131951868;
    public static final int available_fireware = 2131951869;
    public static final int awareness_bird_fans;
    public static final int awareness_service = 2131951871;
    /**
     * awareness_table_1_device, _2_device and _4_device sit at 2131951872, 2131951873 and
     * 2131951874. The digit in a name is not an offset: _4_ is only two above _1_, not three.
     */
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
     * First b_ entry, at 2131951882. Its capital E sorts before every lowercase letter, so it
     * comes ahead of b_about_app (2131951883). The b_ prefix marks no separate table; these are
     * ordinary members of this class.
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
    /**
     * b_area1 through b_area3 are consecutive at 2131951897 to 2131951899. Picking one by adding
     * an index to b_area1 works only while they stay adjacent, because each is an independent
     * literal.
     */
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
    /**
     * b_cannot_receive_code (2131951913) and cannot_receive_code (2131952342) are distinct fields
     * with distinct values. The same holds for b_cannot_switch and cannot_switch, and for
     * b_cannot_take_screenshot and cannot_take_screenshot. Editing one of a pair leaves the other
     * unchanged.
     */
    public static final int b_cannot_receive_code = 2131951913;
    public static final int b_cannot_switch = 2131951914;
    public static final int b_cannot_take_screenshot = 2131951915;
    public static final int b_change_login_pwd_tips = 2131951916;
    public static final int b_change_password_tips = 2131951917;
    public static final int b_check_now_btn = 2131951918;
    public static final int b_classification = 2131951919;
    public static final int b_classification_desc = 2131951920;
    public static final int b_cloud = 2131951921;
    /**
     * b_cloud_cooldown (2131951922) and b_cloud_cooldown_time (2131951923) are neighbours only by
     * the prefix rule. Each is read on its own.
     */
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
    /**
     * b_enhancemen_basic_name (2131951947) and b_enhancement_basic_name (2131951950) are two
     * different fields, and so are the plus pair at 2131951948 and 2131951955. They sort apart
     * because the shorter spelling has '_' where the longer has 't', and '_' comes first.
     * b_enhancement (2131951949) falls between them for the same reason.
     */
    public static final int b_enhancemen_basic_name = 2131951947;
    public static final int b_enhancemen_plus_name = 2131951948;
    public static final int b_enhancement = 2131951949;
    public static final int b_enhancement_basic_name = 2131951950;
    /**
     * b_enhancement_benefits1, 2 and 4 are consecutive at 2131951951 to 2131951953. The ID cannot
     * be computed from the digit in the name: benefits4 is the base plus two, not plus three.
     */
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
    /**
     * b_firmware_update_popup_desc1 to desc3 run from 2131951968 to 2131951970. popup_title
     * (2131951971) comes next because "t" sorts after "d", and popup_upgtade_btn (2131951972)
     * follows it.
     */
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
    /**
     * The b_general_ entries, from 2131951984 to 2131952000, are mostly button labels.
     * b_general_and (2131951984) and b_general_medium (2131951995) are mixed in by name order, not
     * by kind, so the run cannot be treated as a set of buttons by range.
     */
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
    public static final int b_intelligent_notifications = 2131952010;
    public static final int b_intelligent_notifications_desc = 2131952011;
    public static final int b_intelligent_notifications_enhancement = 2131952012;
    public static final int b_intelligent_notifications_no_plan = 2131952013;
    public static final int b_intelligent_push = 2131952014;
    public static final int b_intelligent_push_subscribe_desc = 2131952015;
    public static final int b_light_sensitivity = 2131952016;
    public static final int b_live_audio = 2131952017;
    public static final int b_live_audio_desc = 2131952018;
    public static final int b_live_failure_auto_guidance = 2131952019;
    public static final int b_live_failure_auto_try_btn = 2131952020;
    public static final int b_live_server_timeout = 2131952021;
    public static final int b_live_view_alarm = 2131952022;
    public static final int b_live_view_history = 2131952023;
    /**
     * b_live_view_magicPix keeps a capital P in the middle of its name. Only the first differing
     * character decides the order, and 'm' places it between b_live_view_history (2131952023) and
     * b_live_view_sound (2131952025).
     */
    public static final int b_live_view_magicPix = 2131952024;
    public static final int b_live_view_sound = 2131952025;
    public static final int b_live_view_speaking_text = 2131952026;
    public static final int b_live_view_status_live_text = 2131952027;
    public static final int b_live_view_tap_to_speak_text = 2131952028;
    public static final int b_live_view_white_light = 2131952029;
    public static final int b_live_viewers_limit = 2131952030;
    public static final int b_loading_failed = 2131952031;
    public static final int b_log_in_tips = 2131952032;
    public static final int b_mar = 2131952033;
    public static final int b_marked = 2131952034;
    public static final int b_may = 2131952035;
    public static final int b_merge_push = 2131952036;
    public static final int b_merge_push_desc = 2131952037;
    public static final int b_motion_detection_notification = 2131952038;
    public static final int b_motion_recording = 2131952039;

        /**
         * b_motion_recording_desc1 (2131952040) and desc2 (2131952041) carry on directly from
         * b_motion_recording (2131952039). The deeper indentation from this line onward means
         * nothing to the Java compiler; these are still members of the same class.
         */
        public static final int b_motion_recording_desc1 = 2131952040;
        public static final int b_motion_recording_desc2 = 2131952041;
        public static final int b_next_step_btn = 2131952042;
        public static final int b_no_enhancement_desc = 2131952043;
        public static final int b_no_enhancement_title = 2131952044;
        public static final int b_no_purchase_history = 2131952045;
        public static final int b_non_motion = 2131952046;
        public static final int b_notification = 2131952047;
        public static final int b_notification_settings = 2131952048;
        public static final int b_off_time = 2131952049;
        public static final int b_others_desc = 2131952050;
        public static final int b_package_desc = 2131952051;
        public static final int b_package_detection = 2131952052;
        public static final int b_package_notice = 2131952053;
        /**
         * The b_page_ entries start at 2131952054 with b_page_about_log and end at 2131952078 with
         * b_page_sharing_qr_expire. Their sub-prefixes (about, alexa-linked pages,
         * schedule_setting, sharing) sort as plain text within that span.
         */
        public static final int b_page_about_log = 2131952054;
        public static final int b_page_about_redeem_code = 2131952055;
        public static final int b_page_add_new_desc2 = 2131952056;
        public static final int b_page_alexa_desc1 = 2131952057;
        public static final int b_page_alexa_desc2 = 2131952058;
        public static final int b_page_alexa_desc3 = 2131952059;
        public static final int b_page_alexa_device = 2131952060;
        public static final int b_page_alexa_interconnect = 2131952061;
        public static final int b_page_alexa_link_failed_popup = 2131952062;
        public static final int b_page_alexa_link_failed_popup_btn = 2131952063;
        public static final int b_page_alexa_linked = 2131952064;
        public static final int b_page_alexa_linking = 2131952065;
        public static final int b_page_alexa_unlink_btn = 2131952066;
        public static final int b_page_alexa_unlink_popup_desc = 2131952067;
        public static final int b_page_alexa_unlink_popup_title = 2131952068;
        public static final int b_page_auto_update_text = 2131952069;
        public static final int b_page_feedback_q3 = 2131952070;
        public static final int b_page_motion_detection_decs1 = 2131952071;
        /**
         * The schedule setting group holds activation_date, add_btn, desc, sleep_period,
         * start_time and work_time at 2131952072 to 2131952077. This is alphabetical order, not
         * the order in which anything is shown.
         */
        public static final int b_page_schedule_setting_activation_date = 2131952072;
        public static final int b_page_schedule_setting_add_btn = 2131952073;
        public static final int b_page_schedule_setting_desc = 2131952074;
        public static final int b_page_schedule_setting_sleep_period = 2131952075;
        public static final int b_page_schedule_setting_start_time = 2131952076;
        public static final int b_page_schedule_setting_work_time = 2131952077;
        public static final int b_page_sharing_qr_expire = 2131952078;
        /**
         * b_pay_1month_btn (2131952079) opens the b_pay_ run because a digit sorts below every
         * letter.
         */
        public static final int b_pay_1month_btn = 2131952079;
        public static final int b_pay_cancel_anytime = 2131952080;
        public static final int b_pay_change_plan = 2131952081;
        public static final int b_pay_device_manage = 2131952082;
        public static final int b_pay_device_not_included = 2131952083;
        public static final int b_pay_function_description = 2131952084;
        public static final int b_pay_function_description_desc = 2131952085;
        /**
         * The four b_pay_per_ fields run month_all_cams, month_per_cam, year_all_cams and
         * year_per_cam at 2131952086 to 2131952089. A caller could pick one as the base plus
         * period times two plus scope, but only while this order and adjacency hold. For example,
         * year with per-camera scope gives 2131952086 + 1×2 + 1 = 2131952089.
         */
        public static final int b_pay_per_month_all_cams = 2131952086;
        public static final int b_pay_per_month_per_cam = 2131952087;
        public static final int b_pay_per_year_all_cams = 2131952088;
        public static final int b_pay_per_year_per_cam = 2131952089;
        /**
         * b_pay_sccuess (2131952090) and b_pay_scuess (2131952091) are separate constants one
         * apart. A caller gets exactly the one it names.
         */
        public static final int b_pay_sccuess = 2131952090;
        public static final int b_pay_scuess = 2131952091;
        public static final int b_pay_support_device = 2131952092;
        public static final int b_pay_upgrade_now = 2131952093;
        public static final int b_pay_valid_device = 2131952094;
        public static final int b_pay_valid_quantity = 2131952095;
        public static final int b_pay_valid_until = 2131952096;
        /**
         * b_payment_cloud_save (2131952097) follows b_pay_valid_until (2131952096), because "pay_"
         * sorts before "paym".
         */
        public static final int b_payment_cloud_save = 2131952097;
        public static final int b_payment_product_already_paid = 2131952098;
        public static final int b_person = 2131952099;
        public static final int b_person_detection = 2131952100;
        public static final int b_pet_detection = 2131952101;
        public static final int b_photo_purchase_desc = 2131952102;
        public static final int b_please_pay_vip_first = 2131952103;
        public static final int b_power_settings = 2131952104;
        public static final int b_premium = 2131952105;
        public static final int b_price_note_free_trial = 2131952106;
        public static final int b_privacy_policy = 2131952107;
        public static final int b_purchase_record = 2131952108;
        public static final int b_read_and_agree = 2131952109;
        public static final int b_record_audio = 2131952110;
        public static final int b_record_success = 2131952111;
        public static final int b_recording_resolution = 2131952112;
        public static final int b_recording_setting = 2131952113;
        public static final int b_region_share_pop_up = 2131952114;
        public static final int b_remember_password = 2131952115;
        public static final int b_renewal_clause_key_terms = 2131952116;
        public static final int b_renewal_download_tips = 2131952117;
        public static final int b_resend_after = 2131952118;
        public static final int b_rolling_history = 2131952119;
        public static final int b_rotate_image = 2131952120;
        public static final int b_rotate_image_desc = 2131952121;
        public static final int b_sat = 2131952122;
        public static final int b_schedule_setting = 2131952123;
        public static final int b_schedule_sleep = 2131952124;
        public static final int b_schedule_sleep_desc = 2131952125;
        public static final int b_screen_record_failed = 2131952126;
        public static final int b_screen_shot_failed = 2131952127;
        /**
         * b_sd_card (2131952128) comes before every b_sd_card_ entry up to b_sd_card_video
         * (2131952137). b_sd_choose_device follows at 2131952138, because 'h' sorts after 'a'.
         */
        public static final int b_sd_card = 2131952128;
        public static final int b_sd_card_format_btn = 2131952129;
        /**
         * b_sd_card_format_popup1_desc (2131952130) sorts before b_sd_card_format_popup_desc
         * (2131952131), because the digit '1' has a lower code than '_'.
         */
        public static final int b_sd_card_format_popup1_desc = 2131952130;
        public static final int b_sd_card_format_popup_desc = 2131952131;
        public static final int b_sd_card_formatted_failed = 2131952132;
        public static final int b_sd_card_formatting = 2131952133;
        public static final int b_sd_card_incorrect_format = 2131952134;
        public static final int b_sd_card_management = 2131952135;
        public static final int b_sd_card_management_null = 2131952136;
        public static final int b_sd_card_video = 2131952137;
        public static final int b_sd_choose_device = 2131952138;
        public static final int b_select_all_btn = 2131952139;
        public static final int b_set_area = 2131952140;
        public static final int b_set_password = 2131952141;
        public static final int b_share_title = 2131952142;
        public static final int b_share_to = 2131952143;
        public static final int b_shared_da = 2131952144;
        public static final int b_sign_in = 2131952145;
        public static final int b_sign_password_again_input = 2131952146;
        public static final int b_sign_password_input = 2131952147;
        public static final int b_sign_up = 2131952148;
        public static final int b_sign_up_tips = 2131952149;
        public static final int b_sign_username_input = 2131952150;
        public static final int b_sleep_mode = 2131952151;
        public static final int b_smart_notification = 2131952152;
        public static final int b_smart_push_novip_des = 2131952153;
        public static final int b_subscribe_to_view_video = 2131952154;
        public static final int b_sun = 2131952155;
        public static final int b_tab_activity = 2131952156;
        public static final int b_thu = 2131952157;
        /**
         * b_tier_name_basic (2131952158) and b_tier_name_plus (2131952159) are the only b_tier_
         * fields. They are unrelated by value to the enhancement names at 2131951947 to
         * 2131951955.
         */
        public static final int b_tier_name_basic = 2131952158;
        public static final int b_tier_name_plus = 2131952159;
        public static final int b_turned_off = 2131952160;
        public static final int b_tus = 2131952161;
        public static final int b_unmute_failed_content = 2131952162;
        public static final int b_unmute_failed_content_guest = 2131952163;
        public static final int b_unmute_failed_title = 2131952164;
        public static final int b_user_agreement = 2131952165;
        public static final int b_user_permissions = 2131952166;
        public static final int b_user_permissions_desc = 2131952167;
        public static final int b_vehicle = 2131952168;
        public static final int b_vehicle_approach = 2131952169;
        public static final int b_vehicle_detection = 2131952170;
        public static final int b_vehicle_leave = 2131952171;
        public static final int b_vehicle_parked = 2131952172;
        public static final int b_verification_code = 2131952173;
        public static final int b_verification_code_send = 2131952174;
        public static final int b_video = 2131952175;
        public static final int b_video_number = 2131952176;
        public static final int b_video_settings = 2131952177;
        public static final int b_view_app = 2131952178;
        /**
         * b_vip_Enhancement_title (2131952179) comes before b_vip_activity_zone_descr (2131952180)
         * because capital E sorts below lowercase a, the same rule that opens the b_ run.
         */
        public static final int b_vip_Enhancement_title = 2131952179;
        public static final int b_vip_activity_zone_descr = 2131952180;
        public static final int b_vip_activity_zone_title = 2131952181;
        public static final int b_vip_change_reminder = 2131952182;
        public static final int b_vip_cloud_free_plan = 2131952183;
        public static final int b_vip_cloud_storage_60_day_title = 2131952184;
        public static final int b_vip_cloud_storage_descr = 2131952185;
        /**
         * b_vip_feature_cloud_storage_day_count, b_vip_feature_record_length_3min and
         * b_vip_feature_recording_length_20s hold 2131952186 to 2131952188. The 3min entry comes
         * first because "record_" sorts before "recordi". The durations in the names play no part
         * in the values.
         */
        public static final int b_vip_feature_cloud_storage_day_count = 2131952186;
        public static final int b_vip_feature_record_length_3min = 2131952187;
        public static final int b_vip_feature_recording_length_20s = 2131952188;
        public static final int b_vip_profile_non_vip_card_descr = 2131952189;
        public static final int b_vip_recommend_page_title = 2131952190;
        public static final int b_vip_smart_push_descr = 2131952191;
        public static final int b_vip_smart_push_title = 2131952192;
        public static final int b_vip_video_length_descr = 2131952193;
        public static final int b_vip_video_length_title = 2131952194;
        public static final int b_wed = 2131952195;
        public static final int b_zero_recording_gap = 2131952196;
        /**
         * back_door (2131952197) follows b_zero_recording_gap (2131952196) and so closes the b_
         * run. Comparing "b_" with "ba", '_' (code 95) sorts before 'a' (code 97), so every b_
         * name comes first.
         */
        public static final int back_door = 2131952197;
        public static final int batter_low_upgrade = 2131952198;
        public static final int battery_camera = 2131952199;
        public static final int battery_camera_tips = 2131952200;
        public static final int battery_issue = 2131952201;
        public static final int battery_level = 2131952202;
        public static final int bed_room = 2131952203;
        public static final int before_offline = 2131952204;
        public static final int belvedere_image_stream_unknown_app = 2131952205;
        /**
         * bind_111 (2131952206) opens the bind_ entries because digits sort below letters. The
         * name's digits are text only.
         */
        public static final int bind_111 = 2131952206;
        public static final int bind_ap_alert_connect = 2131952207;
        /**
         * bind_ap_alert_descr_android (2131952208) and bind_ap_alert_descr_ios (2131952209) are
         * separate fields. A caller picks one explicitly, because no lookup by platform exists in
         * this class.
         */
        public static final int bind_ap_alert_descr_android = 2131952208;
        public static final int bind_ap_alert_descr_ios = 2131952209;
        public static final int bind_ap_alert_join_ios = 2131952210;
        public static final int bind_ap_alert_title_android = 2131952211;
        public static final int bind_ap_content = 2131952212;
        public static final int bind_ap_help_content = 2131952213;
        public static final int bind_ap_help_title = 2131952214;
        public static final int bind_ap_help_wifi_pw = 2131952215;
        public static final int bind_ap_no_found_ap = 2131952216;
        public static final int bind_ap_title = 2131952217;
        public static final int bind_connect_ap_page_descr = 2131952218;
        public static final int bind_connect_ap_page_title = 2131952219;
        public static final int bind_db_select_way_content = 2131952220;
        public static final int bind_db_select_way_title = 2131952221;
        public static final int bind_db_select_way_way1_bt = 2131952222;
        public static final int bind_db_select_way_way1_text = 2131952223;
        public static final int bind_db_select_way_way2_text = 2131952224;
        public static final int bind_device_b0_step0_desc = 2131952225;
        public static final int bind_device_delete = 2131952226;
        public static final int bind_device_g_step0_desc = 2131952227;
        public static final int bind_device_guide = 2131952228;
        public static final int bind_device_guide_confirm = 2131952229;
        public static final int bind_device_guide_confirm_window = 2131952230;
        public static final int bind_device_save_wifi = 2131952231;
        public static final int bind_device_saved = 2131952232;
        public static final int bind_device_scan = 2131952233;
        public static final int bind_device_scan_failed = 2131952234;
        public static final int bind_device_scan_failed_2 = 2131952235;
        public static final int bind_device_skip = 2131952236;
        public static final int bind_result_scuess = 2131952237;
        public static final int bind_result_scuess_check = 2131952238;
        public static final int bind_step_wifi_finish = 2131952239;
        /**
         * bird has 2131952240, and the value directly above it, 2131952241, belongs to
         * bird_find_subcategory, which is listed further down. bird_exist therefore starts at
         * 2131952242.
         */
        public static final int bird = 2131952240;
        public static final int bird_exist = 2131952242;
        public static final int bird_fans_free_plan_price = 2131952243;
        public static final int bird_fans_free_plan_price_finish = 2131952244;
        public static final int bird_fans_free_plan_title = 2131952245;
        public static final int bird_feedback_failed = 2131952246;
        public static final int bird_feedback_input_text = 2131952247;
        public static final int bird_feedback_mark = 2131952248;
        public static final int bird_feedback_success = 2131952249;
        public static final int bird_feedback_title = 2131952250;
        /**
         * Although listed between bird_feedback_title (2131952250) and bird_found_days
         * (2131952251), this field holds 2131952241. Its line follows name order while its value
         * does not, so code must not assume that values rise down the file. No other bird_ field
         * shown shares this value.
         */
        public static final int bird_find_subcategory = 2131952241;
        public static final int bird_found_days = 2131952251;
        public static final int bird_found_hours = 2131952252;
        public static final int bird_found_now = 2131952253;
        public static final int bird_list_enter_bt = 2131952254;
        public static final int bird_list_feedback_bt = 2131952255;
        public static final int bird_list_percentage = 2131952256;
        public static final int bird_list_title = 2131952257;
        public static final int bird_tab = 2131952258;
        public static final int bird_tab_null_desc = 2131952259;
        public static final int bird_tab_null_title = 2131952260;
        public static final int bird_tab_title1 = 2131952261;
        public static final int bird_tab_title2 = 2131952262;
        public static final int bird_toast_no_record = 2131952263;
        public static final int bird_toast_record_expired = 2131952264;
        public static final int bird_unbind_feeder = 2131952265;
        public static final int bird_visits_time = 2131952266;
        public static final int bluetooth = 2131952267;
        public static final int bluetooth_permission = 2131952268;
        public static final int bluetooth_system_center = 2131952269;
        public static final int bluetooth_tips1 = 2131952270;
        public static final int bluetooth_tips2 = 2131952271;
        /**
         * bottom_sheet_behavior (2131952272) sorts before bottomsheet_action_collapse
         * (2131952273), because '_' comes before 's'.
         */
        public static final int bottom_sheet_behavior = 2131952272;
        public static final int bottomsheet_action_collapse = 2131952273;
        public static final int bottomsheet_action_expand = 2131952274;
        public static final int bottomsheet_action_expand_halfway = 2131952275;
        public static final int bottomsheet_drag_handle_clicked = 2131952276;
        public static final int bottomsheet_drag_handle_content_description = 2131952277;
        /**
         * The bt_ names follow the bottomsheet_ names because 't' sorts after 'o', and they run
         * from bt_new_device_pop (2131952278) to bt_select_device (2131952282).
         */
        public static final int bt_new_device_pop = 2131952278;
        public static final int bt_no_found_device = 2131952279;
        public static final int bt_no_found_device_link = 2131952280;
        public static final int bt_searching_device = 2131952281;
        public static final int bt_select_device = 2131952282;
        public static final int build_env = 2131952283;
        public static final int bulb_camera = 2131952284;
        public static final int bulb_camera_tips = 2131952285;
        public static final int buy = 2131952286;
        public static final int buy_desc = 2131952287;
        public static final int calibrate_in_progress = 2131952288;
        public static final int calibrate_start = 2131952289;
        public static final int calibrate_success = 2131952290;
        public static final int calibrating_now_try_later = 2131952291;
        public static final int call_notification_answer_action = 2131952292;
        public static final int call_notification_answer_video_action = 2131952293;
        public static final int call_notification_decline_action = 2131952294;
        public static final int call_notification_hang_up_action = 2131952295;
        public static final int call_notification_incoming_text = 2131952296;
        public static final int call_notification_ongoing_text = 2131952297;
        public static final int call_notification_screening_text = 2131952298;
        /**
         * calling_accept_bt (2131952299) comes after every call_notification_ entry (2131952292 to
         * 2131952298), because "call_" sorts before "calli".
         */
        public static final int calling_accept_bt = 2131952299;
        public static final int calling_decline_bt = 2131952300;
        public static final int calling_mute_bt = 2131952301;
        public static final int calling_speaker_bt = 2131952302;
        /**
         * cam_no_data_plan_admin_user (2131952303) and cam_no_data_plan_shared_user (2131952304)
         * come before camera (2131952305), because "cam_" sorts ahead of "came".
         */
        public static final int cam_no_data_plan_admin_user = 2131952303;
        public static final int cam_no_data_plan_shared_user = 2131952304;
        public static final int camera = 2131952305;
        public static final int camera_alarm = 2131952306;
        public static final int camera_alarm_tips = 2131952307;
        public static final int camera_alarm_white_tips = 2131952308;
        public static final int camera_deleted = 2131952309;
        /**
         * camera_info_ICCID (2131952310) comes before camera_info_IMEI (2131952311) because 'C'
         * sorts before 'M'. Both are uppercase-only suffixes.
         */
        public static final int camera_info_ICCID = 2131952310;
        public static final int camera_info_IMEI = 2131952311;
        public static final int camera_is_offline = 2131952312;
        public static final int camera_line_busy = 2131952313;
        public static final int camera_location = 2131952314;
        public static final int camera_not_activated = 2131952315;
        public static final int camera_not_activated_short = 2131952316;
        public static final int camera_off = 2131952317;
        public static final int camera_off_low_battery = 2131952318;
        public static final int camera_off_solar = 2131952319;
        public static final int camera_offline_desc = 2131952320;
        /**
         * camera_offline_official_SIM_desc (2131952321) and camera_offline_third_party_SIM_desc
         * (2131952322) are separate entries next to camera_offline_desc (2131952320). The choice
         * between the three is up to the caller.
         */
        public static final int camera_offline_official_SIM_desc = 2131952321;
        public static final int camera_offline_third_party_SIM_desc = 2131952322;
        public static final int camera_permission = 2131952323;
        public static final int camera_permission_tips = 2131952324;
        public static final int camera_poor_network = 2131952325;
        public static final int camera_poor_network_short = 2131952326;
        public static final int camera_serial_number = 2131952327;
        public static final int camera_sleep = 2131952328;
        public static final int camera_sleep_open = 2131952329;
        public static final int camera_wake_up = 2131952330;
        public static final int camera_white_tips = 2131952331;
        public static final int camera_will_not_record = 2131952332;
        public static final int can_move_this_location = 2131952333;
        public static final int can_not_find_camera_qr_code = 2131952334;
        public static final int can_not_find_qr_code = 2131952335;
        public static final int can_not_find_reset = 2131952336;
        /**
         * can_not_get_ssid (2131952337) and can_not_get_ssid_short (2131952338) are full and short
         * variants by name. The same pattern appears with camera_not_activated and
         * camera_not_activated_short (2131952315 and 2131952316), and with camera_poor_network
         * (2131952325 and 2131952326).
         */
        public static final int can_not_get_ssid = 2131952337;
        public static final int can_not_get_ssid_short = 2131952338;
        public static final int can_not_power_up = 2131952339;
        public static final int cancel = 2131952340;
        public static final int cancel_anytime = 2131952341;
        public static final int cannot_receive_code = 2131952342;
        /**
         * cannot_receive_code_reason1 to reason6 hold 2131952343 to 2131952348. reason_bold1 and
         * reason_bold2 follow at 2131952349 and 2131952350 because '_' sorts after every digit. A
         * loop that counts eight steps from reason1 would run into the bold entries: step 6,
         * counting from 0, gives 2131952349, which is reason_bold1.
         */
        public static final int cannot_receive_code_reason1 = 2131952343;
        public static final int cannot_receive_code_reason2 = 2131952344;
        public static final int cannot_receive_code_reason3 = 2131952345;
        public static final int cannot_receive_code_reason4 = 2131952346;
        public static final int cannot_receive_code_reason5 = 2131952347;
        public static final int cannot_receive_code_reason6 = 2131952348;
        public static final int cannot_receive_code_reason_bold1 = 2131952349;
        public static final int cannot_receive_code_reason_bold2 = 2131952350;
        public static final int cannot_switch = 2131952351;
        public static final int cannot_take_screenshot = 2131952352;
        public static final int car_reid_describ = 2131952353;
        public static final int categories_list_fragment_error_message = 2131952354;
        public static final int change = 2131952355;
        public static final int change_binding_email = 2131952356;
        public static final int change_binding_phone = 2131952357;
        public static final int change_email = 2131952358;
        public static final int change_net_device_power_des = 2131952359;
        public static final int change_net_device_power_des_key_point = 2131952360;
        public static final int change_not_save = 2131952361;
        public static final int change_notification = 2131952362;
        public static final int change_password = 2131952363;
        public static final int change_password_failed = 2131952364;
        public static final int change_password_success = 2131952365;
        public static final int change_password_tips = 2131952366;
        public static final int change_phone = 2131952367;
        public static final int change_plan_block_alert_title = 2131952368;
        public static final int change_plan_block_descr = 2131952369;
        /**
         * change_statement_1, change_statement_2, change_statement_2_email and change_statement_5
         * run from 2131952370 to 2131952373. The numbers in the names skip, but the values do not,
         * so the statement number is not an offset.
         */
        public static final int change_statement_1 = 2131952370;
        public static final int change_statement_2 = 2131952371;
        public static final int change_statement_2_email = 2131952372;
        public static final int change_statement_5 = 2131952373;
        public static final int change_vehicle_name = 2131952374;
        /**
         * change_voice (2131952375) is followed by the four variants girl, man, monster and normal
         * at 2131952376 to 2131952379, in alphabetical order.
         */
        public static final int change_voice = 2131952375;
        public static final int change_voice_girl = 2131952376;
        public static final int change_voice_man = 2131952377;
        public static final int change_voice_monster = 2131952378;
        public static final int change_voice_normal = 2131952379;
        public static final int change_wifi = 2131952380;
        public static final int change_wifi_network = 2131952381;
        /**
         * The three character_counter_ entries run from 2131952382 to 2131952384.
         * overflowed_content_description comes between content_description and pattern only by
         * text order.
         */
        public static final int character_counter_content_description = 2131952382;
        public static final int character_counter_overflowed_content_description = 2131952383;
        public static final int character_counter_pattern = 2131952384;
        /**
         * chargeAutoPowerOnCapacity_options_100pct (2131952385) has the lowest value, because '1'
         * sorts before '2', '5' and '7'; 25pct, 50pct and 75pct follow at 2131952386 to
         * 2131952388. Mapping a percentage to its label by arithmetic fails: 25 matches the second
         * entry, not the first.
         */
        public static final int chargeAutoPowerOnCapacity_options_100pct = 2131952385;
        public static final int chargeAutoPowerOnCapacity_options_25pct = 2131952386;
        public static final int chargeAutoPowerOnCapacity_options_50pct = 2131952387;
        public static final int chargeAutoPowerOnCapacity_options_75pct = 2131952388;
        public static final int charging = 2131952389;
        public static final int charging_completed = 2131952390;
        /**
         * check_device_emit_beep_sound_check_text, msg1 to msg3, next_btn and title run from
         * 2131952391 to 2131952396. The messages are adjacent, so msg1 plus 2 gives msg3 at
         * 2131952394.
         */
        public static final int check_device_emit_beep_sound_check_text = 2131952391;
        public static final int check_device_emit_beep_sound_msg1 = 2131952392;
        public static final int check_device_emit_beep_sound_msg2 = 2131952393;
        public static final int check_device_emit_beep_sound_msg3 = 2131952394;
        public static final int check_device_emit_beep_sound_next_btn = 2131952395;
        public static final int check_device_emit_beep_sound_title = 2131952396;
        public static final int check_email_sample = 2131952397;
        public static final int check_for_update_version = 2131952398;
        public static final int check_inbox_des = 2131952399;
        public static final int check_net_config = 2131952400;
        public static final int check_requirements = 2131952401;
        public static final int check_update_version = 2131952402;
        /**
         * check_wifi_0 through check_wifi_4 hold 2131952403 to 2131952407, and check_wifi_no
         * follows at 2131952408. Code that reaches check_wifi_n by adding n to check_wifi_0
         * depends on this adjacency. With n = 5 it would land on check_wifi_no rather than a
         * numbered entry.
         */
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
        /**
         * choose_connect_way_4g (2131952413) comes before ethernet, title and wifi (2131952414 to
         * 2131952416) because a digit sorts below letters.
         */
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
        /**
         * clear_cache (2131952423), clear_cache_des (2131952424) and
         * clear_cache_not_affect_download_media (2131952425) share a prefix and sit together for
         * that reason alone.
         */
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
        /**
         * cloud_storage (2131952438) and cloud_strorage (2131952440) are two fields, with
         * cloud_storage_params between them at 2131952439. Which identifier a caller gets depends
         * on the exact spelling it uses.
         */
        public static final int cloud_storage = 2131952438;
        public static final int cloud_storage_params = 2131952439;
        public static final int cloud_strorage = 2131952440;
        /**
         * cloud_video_duration has 2131952441, and the next field listed, commonMotionBody, has
         * 2131952459. No field in this class holds any value from 2131952442 to 2131952458.
         */
        public static final int cloud_video_duration = 2131952441;
        /**
         * commonMotionBody (2131952459) comes before common_format (2131952460) because capital M
         * sorts below '_'. The same rule earlier places alarmDuration_ before alarm_.
         */
        public static final int commonMotionBody = 2131952459;
        public static final int common_format = 2131952460;
        /**
         * The common_ entries from here to the end run from 2131952461 to 2131952474 in name
         * order: the enable, install, notification, unknown, unsupported, update and updating
         * groups.
         */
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
        /**
         * Highest value in the table, 2131952474. The values shown span 2131951616 to this number,
         * but with the gaps noted above, that span says nothing exact about how many fields exist.
         */
        public static final int common_google_play_services_updating_text = 2131952474;
}
