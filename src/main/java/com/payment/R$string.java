/*
 * Holds named int constants only, with no methods and no state that changes; each name maps to one
 * fixed number. The first half writes its values in decimal and the second half in hex, but both
 * halves share one range. The lowest value, 2131951616, is 0x7f130000, and the highest,
 * payment_pay_failed_totally, is 0x7f1307eb. Within each run the values rise with the names in
 * character-code order: digits sort before uppercase letters, uppercase before '_', and '_' before
 * lowercase letters. The two fields declared at the head of the hex run are the exception.
 */
package com.payment;

/**
 * Final and made only of static fields, so it cannot be extended and no instance is needed to read
 * a value; with no constructor written, the implicit public one still exists. Each field is a
 * compile-time constant, so javac copies the number into every class that reads it. Changing a
 * value here without recompiling those classes leaves them holding the old number. The fields may
 * also serve as switch case labels.
 */
public final class R$string {

    /**
     * First value of the decimal run, 2131951616, which is 0x7f130000 in hex; each later decimal
     * field is this number plus a small offset, End being +1 and Ghz2_4 +2. Names starting with
     * capitals come first because uppercase letters have lower character codes than lowercase
     * ones.
     */
    public static final int Deleting = 2131951616;

    public static final int End = 2131951617;

    /**
     * Ghz2_4 sorts before Ghz5 because the character '2' is compared with '5', one character at a
     * time, and the values 2131951618 and 2131951619 follow that order.
     */
    public static final int Ghz2_4 = 2131951618;

    public static final int Ghz5 = 2131951619;

    public static final int Ignore_version = 2131951620;

    public static final int Indoor_motion_alarm = 2131951621;

    public static final int Install_on_shelf = 2131951622;

    /**
     * A name that is a prefix of another sorts first, so Local_network (2131951623) precedes
     * Local_network_tips1 (2131951624) and Local_network_tips2 (2131951625).
     */
    public static final int Local_network = 2131951623;

    public static final int Local_network_tips1 = 2131951624;

    public static final int Local_network_tips2 = 2131951625;

    /**
     * The seven NS-prefixed names take consecutive ids 2131951626 through 2131951632, ordered by
     * the text after NS: Camera, then LocalNetwork, LocationAlways and LocationWhenInUse, then
     * Microphone, then PhotoLibraryAdd before PhotoLibraryUsage since 'A' is lower than 'U'.
     */
    public static final int NSCameraUsageDescription = 2131951626;

    public static final int NSLocalNetworkUsageDescription = 2131951627;

    public static final int NSLocationAlwaysAndWhenInUseUsageDescription = 2131951628;

    public static final int NSLocationWhenInUseUsageDescription = 2131951629;

    public static final int NSMicrophoneUsageDescription = 2131951630;

    public static final int NSPhotoLibraryAddUsageDescription = 2131951631;

    public static final int NSPhotoLibraryUsageDescription = 2131951632;

    /**
     * No_new_gallery follows the NS names because its second character 'o' (0x6F) is higher than
     * 'S' (0x53), so its id is 2131951633, one past NSPhotoLibraryUsageDescription.
     */
    public static final int No_new_gallery = 2131951633;

    /**
     * 'D' sorts before 'I', so SDcard_video_viewers_limit (2131951634) comes ahead of the
     * SIM_card_APN_setting names, which start at 2131951635.
     */
    public static final int SDcard_video_viewers_limit = 2131951634;

    /**
     * The twelve SIM_card_APN_setting names run from 2131951635 to 2131951646, grouped apn, guide,
     * mcc, mnc; the bare _title form sorts last because its next character 't' is higher than the
     * 'a', 'g' and 'm' that the others have there.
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

    /**
     * The 'm' in Smart is lowercase and so sorts after the uppercase 'I' of SIM, giving 2131951647
     * after the SIM block; Username_inuse at 2131951648 closes the run of names that start with a
     * capital.
     */
    public static final int Smart_assistant = 2131951647;

    public static final int Username_inuse = 2131951648;

    /**
     * First lowercase name, 33 above Deleting (2131951649 minus 2131951616).
     * abc_action_bar_home_description precedes abc_action_bar_up_description on 'h' against 'u',
     * and both precede abc_action_menu_overflow_description on 'b' against 'm'.
     */
    public static final int abc_action_bar_home_description = 2131951649;

    public static final int abc_action_bar_up_description = 2131951650;

    public static final int abc_action_menu_overflow_description = 2131951651;

    public static final int abc_action_mode_done = 2131951652;

    /**
     * The underscore, 0x5F, is lower than every lowercase letter, so
     * abc_activity_chooser_view_see_all (2131951653) comes before
     * abc_activitychooserview_choose_application (2131951654). The second name has 'c' at that
     * point instead.
     */
    public static final int abc_activity_chooser_view_see_all = 2131951653;

    public static final int abc_activitychooserview_choose_application = 2131951654;

    /**
     * The off and on forms share 'o' and then compare 'f' with 'n', so the off entry takes
     * 2131951655 and the on entry 2131951656.
     */
    public static final int abc_capital_off = 2131951655;

    public static final int abc_capital_on = 2131951656;

    /**
     * The nine abc_menu_*_shortcut_label names occupy 2131951657 through 2131951665 in the order
     * alt, ctrl, delete, enter, function, meta, shift, space, sym. abc_prepend_shortcut_label
     * follows at 2131951666 because 'p' is higher than 'm'.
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

    /**
     * abc_search_hint (2131951667) precedes the abc_searchview names because '_' is lower than
     * 'v'. Their five description suffixes then run clear, query, search, submit, voice, up to
     * 2131951672.
     */
    public static final int abc_search_hint = 2131951667;

    public static final int abc_searchview_description_clear = 2131951668;

    public static final int abc_searchview_description_query = 2131951669;

    public static final int abc_searchview_description_search = 2131951670;

    public static final int abc_searchview_description_submit = 2131951671;

    public static final int abc_searchview_description_voice = 2131951672;

    /**
     * abc_shareactionprovider_share_with is a prefix of the next name, so it takes the lower id,
     * 2131951673, and the _application form takes 2131951674.
     */
    public static final int abc_shareactionprovider_share_with = 2131951673;

    public static final int abc_shareactionprovider_share_with_application = 2131951674;

    public static final int abc_toolbar_collapse_description = 2131951675;

    /**
     * The abc names end at 2131951675 because 'c' precedes 'o' after 'ab'. about takes 2131951676
     * and about_str_inter 2131951677, the shorter name first.
     */
    public static final int about = 2131951676;

    public static final int about_str_inter = 2131951677;

    public static final int accept = 2131951678;

    public static final int account_alexa_button = 2131951679;

    /**
     * The failed1, failed2 and failed3 suffixes take 2131951680 to 2131951682 by their final
     * digit. The succeed, succeed_tips1 and succeed_tips2 forms follow at 2131951683 to
     * 2131951685, since a name that is a prefix of others sorts first.
     */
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
     * account_had_been_bind (2131951691) precedes account_no_registered and account_settings
     * because 'h' is lower than 'n' and 's'; the three values step by one.
     */
    public static final int account_had_been_bind = 2131951691;

    public static final int account_no_registered = 2131951692;

    public static final int account_settings = 2131951693;

    /**
     * The names share 'action_trac' and then differ at 'i' against 'k', giving action_tracing_open
     * 2131951694 and action_tracking 2131951695.
     */
    public static final int action_tracing_open = 2131951694;

    public static final int action_tracking = 2131951695;

    /**
     * activity_zone_tips sorts before activity_zones because, after the shared 'activity_zone',
     * '_' is lower than 's'. So the longer name holds 2131951696 and the shorter one 2131951697.
     */
    public static final int activity_zone_tips = 2131951696;

    public static final int activity_zones = 2131951697;

    public static final int add_activity_zone = 2131951698;

    public static final int add_camera_again = 2131951699;

    public static final int add_camera_first = 2131951700;

    public static final int add_camera_now = 2131951701;

    public static final int add_connect_hotspot = 2131951702;

    public static final int add_copied_pwd = 2131951703;

    /**
     * Uppercase letters sort below lowercase, so add_device_AP (2131951704) and add_device_WiFi
     * (2131951705) both precede add_device_long_press (2131951706). A comparison that ignored case
     * would put long_press between them.
     */
    public static final int add_device_AP = 2131951704;

    public static final int add_device_WiFi = 2131951705;

    public static final int add_device_long_press = 2131951706;

    public static final int add_device_name = 2131951707;

    public static final int add_device_plugin = 2131951708;

    /**
     * 'des_key_point' against 'double_des' compares 'e' with 'o', so the first takes 2131951709
     * and the second 2131951710; add_device_power_title then follows at 2131951711.
     */
    public static final int add_device_power_des_key_point = 2131951709;

    public static final int add_device_power_double_des = 2131951710;

    public static final int add_device_power_title = 2131951711;

    public static final int add_device_push_button = 2131951712;

    public static final int add_device_shared = 2131951713;

    /**
     * add_dif_Cloudvideo and add_dif_SDvideo, at 2131951714 and 2131951715, start their last word
     * with capitals and so precede add_dif_alarm at 2131951716.
     */
    public static final int add_dif_Cloudvideo = 2131951714;

    public static final int add_dif_SDvideo = 2131951715;

    public static final int add_dif_alarm = 2131951716;

    public static final int add_dif_nearstream = 2131951717;

    public static final int add_dif_stream = 2131951718;

    /**
     * add_feature_dif falls between the add_dif names and the add_hotspot names because 'f' lies
     * between 'd' and 'h'; its value is 2131951719.
     */
    public static final int add_feature_dif = 2131951719;

    public static final int add_hotspot_pwd = 2131951720;

    public static final int add_hotspot_ssid = 2131951721;

    public static final int add_hotspot_suit = 2131951722;

    public static final int add_method_check = 2131951723;

    public static final int add_method_hotspot = 2131951724;

    public static final int add_method_wifi = 2131951725;

    /**
     * add_new_camera (2131951726) is a prefix of add_new_camera_now (2131951727), so it comes
     * first. add_new_device_b and add_new_device_g then follow at 2131951728 and 2131951729,
     * ordered by their final letter.
     */
    public static final int add_new_camera = 2131951726;

    public static final int add_new_camera_now = 2131951727;

    public static final int add_new_device_b = 2131951728;

    public static final int add_new_device_g = 2131951729;

    public static final int add_nofind_device = 2131951730;

    public static final int add_notsupport_hotspot = 2131951731;

    public static final int add_other_error = 2131951732;

    /**
     * add_preset_scuess, add_pwd and add_pwd_remember run 2131951733 to 2131951735, since after
     * 'add_p' the letter 'r' is lower than 'w'.
     */
    public static final int add_preset_scuess = 2131951733;

    public static final int add_pwd = 2131951734;

    public static final int add_pwd_remember = 2131951735;

    public static final int add_reselect = 2131951736;

    public static final int add_set_hotspotpwd = 2131951737;

    public static final int add_set_pwd = 2131951738;

    public static final int add_sleep = 2131951739;

    public static final int add_sleep_plan = 2131951740;

    /**
     * Five add_successfully_page_ names follow add_successfully at 2131951742 through 2131951746,
     * ordered add_other_bt, device_list, homebt, nextbt, single_device. The page title at
     * 2131951747 comes last because 't' is higher than 's'.
     */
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

    /**
     * address is a prefix of address1_placeholder and address2_placeholder, so it takes 2131951751
     * and the numbered forms take 2131951752 and 2131951753.
     */
    public static final int address = 2131951751;

    public static final int address1_placeholder = 2131951752;

    public static final int address2_placeholder = 2131951753;

    /**
     * admin and admin_info (2131951754 and 2131951755) are entries apart from b_admin_info at
     * 2131951887. Using one of these names where the other was meant yields a different id.
     */
    public static final int admin = 2131951754;

    public static final int admin_info = 2131951755;

    public static final int admin_sharing_in_same_country = 2131951756;

    public static final int admin_wakeup_camera = 2131951757;

    public static final int advanced_info = 2131951758;

    public static final int after_checking_tips = 2131951759;

    public static final int after_checking_tips1 = 2131951760;

    /**
     * agree (2131951761) precedes agree_and_continue (2131951762) because it is a prefix of that
     * name.
     */
    public static final int agree = 2131951761;

    public static final int agree_and_continue = 2131951762;

    /**
     * ai_analysis, its two description forms and ai_car take 2131951763 to 2131951766. ai_filter
     * and its two des forms take 2131951767 to 2131951769, and ai_pet with ai_pet_hint close the
     * group at 2131951770 and 2131951771.
     */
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
     * Uppercase 'D' (0x44) is lower than '_' (0x5F), so the alarmDuration names come before
     * alarm_no. Within them, '10s' and '15s' share '1' and differ at '0' against '5', and '5s'
     * sorts last because '5' is above '1'. The ids 2131951772, 2131951773 and 2131951774 follow
     * that character order, not the order 5, 10, 15.
     */
    public static final int alarmDuration_options_10s = 2131951772;

    public static final int alarmDuration_options_15s = 2131951773;

    public static final int alarmDuration_options_5s = 2131951774;

    public static final int alarm_no = 2131951775;

    public static final int alarm_on = 2131951776;

    public static final int alarm_playing = 2131951777;

    public static final int alarm_setting = 2131951778;

    public static final int alarm_volume = 2131951779;

    /**
     * alerdy_move_location (2131951780) sorts before alert (2131951781) because, after 'aler', 'd'
     * is lower than 't'.
     */
    public static final int alerdy_move_location = 2131951780;

    public static final int alert = 2131951781;

    public static final int alert_buttom = 2131951782;

    /**
     * The four names from here to 2131951786 share one prefix and order bt, failed_toast,
     * pop_window_text, succeed_toast, each one id above the last.
     */
    public static final int alexa_auth_cancel_bt = 2131951783;

    public static final int alexa_auth_cancel_failed_toast = 2131951784;

    public static final int alexa_auth_cancel_pop_window_text = 2131951785;

    public static final int alexa_auth_cancel_succeed_toast = 2131951786;

    public static final int alexa_link = 2131951787;

    public static final int alexa_link_allow = 2131951788;

    public static final int alexa_link_refuse = 2131951789;

    /**
     * alignqr (2131951790) sorts after the names beginning 'ale' and before all_alerts because 'i'
     * lies between 'e' and 'l'.
     */
    public static final int alignqr = 2131951790;

    /**
     * all_alerts, all_day_mode, all_day_mode_description, all_device and all_screen fill
     * 2131951791 to 2131951795. all_day_mode precedes all_device because 'a' is lower than 'e'
     * after 'all_d'.
     */
    public static final int all_alerts = 2131951791;

    public static final int all_day_mode = 2131951792;

    public static final int all_day_mode_description = 2131951793;

    public static final int all_device = 2131951794;

    public static final int all_screen = 2131951795;

    /**
     * allow (2131951796) sorts before every allow_ name. allowa_camera_permission at 2131951805
     * sorts after all of them because '_' (0x5F) is lower than 'a' (0x61).
     */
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

    /**
     * With 'i' following 'andr', this name takes 2131951813, ahead of every name with 'o' in that
     * place, since 'i' is the lower letter.
     */
    public static final int andriod_storage_perm_recording = 2131951813;

    public static final int android_google_payment_not_detected = 2131951814;

    public static final int android_migration_statement_4 = 2131951815;

    public static final int android_payment_payway_ali = 2131951816;

    public static final int android_payment_payway_wechat = 2131951817;

    /**
     * android_photos_permission (2131951818) precedes the android_storage names because 'p' is
     * lower than 's'. The storage_perm_ forms download, screenshot, share and ticket_upload take
     * 2131951819 to 2131951822, and the storage_permission forms follow because '_' is lower than
     * 'i'.
     */
    public static final int android_photos_permission = 2131951818;

    public static final int android_storage_perm_download = 2131951819;

    public static final int android_storage_perm_screenshot = 2131951820;

    public static final int android_storage_perm_share = 2131951821;

    public static final int android_storage_perm_ticket_upload = 2131951822;

    public static final int android_storage_permission_enable = 2131951823;

    public static final int android_storage_permission_title = 2131951824;

    public static final int androidx_startup = 2131951825;

    /**
     * anti_flicker (2131951826) is a prefix of anti_flicker_setting and anti_flicker_tips, which
     * follow at 2131951827 and 2131951828; b_anti_flicker at 2131951891 is a separate entry.
     */
    public static final int anti_flicker = 2131951826;

    public static final int anti_flicker_setting = 2131951827;

    public static final int anti_flicker_tips = 2131951828;

    /**
     * apayment_success (2131951829) and apaymntt_fail (2131951830) first differ at the sixth
     * character, 'e' against 'n', which fixes their order.
     */
    public static final int apayment_success = 2131951829;

    public static final int apaymntt_fail = 2131951830;

    /**
     * Uppercase 'I' and 'N' are lower than '_', so appInternalName, appName and appNameWithEnv
     * (2131951831 to 2131951833) come before app_build_info at 2131951834. app_name at 2131951837
     * is an entry apart from appName at 2131951832.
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

    /**
     * appbar_scrolling_view_behavior (2131951842) follows every app_ name because 'b' (0x62) is
     * higher than '_' (0x5F). apple_cancle at 2131951843 follows it because 'l' is higher than
     * 'b'.
     */
    public static final int appbar_scrolling_view_behavior = 2131951842;

    public static final int apple_cancle = 2131951843;

    public static final int apple_reject = 2131951844;

    public static final int articles_list_fragment_error_message = 2131951845;

    public static final int articles_list_fragment_no_articles_found = 2131951846;

    public static final int ask_request_list_failed_request_message = 2131951847;

    /**
     * The step from the previous field is 3 (2131951850 minus 2131951847), not 1. A field's id
     * cannot be derived from a neighbour by adding an offset; each must be read from its own
     * field.
     */
    public static final int audio_recording_instr = 2131951850;

    public static final int audio_setting = 2131951851;

    public static final int auto = 2131951852;

    /**
     * auto_ota (2131951853) is a prefix of the five auto_ota_ names at 2131951854 to 2131951858,
     * which order content, status_off, status_on, switch, title; status_off precedes status_on on
     * 'f' against 'n'.
     */
    public static final int auto_ota = 2131951853;

    public static final int auto_ota_content = 2131951854;

    public static final int auto_ota_status_off = 2131951855;

    public static final int auto_ota_status_on = 2131951856;

    public static final int auto_ota_switch = 2131951857;

    public static final int auto_ota_title = 2131951858;

    public static final int auto_power_on_page_descr = 2131951859;

    public static final int auto_power_on_page_title = 2131951860;

    /**
     * auto_sleep is a prefix of auto_sleep_prompt and auto_sleep_subtext, so the three take
     * 2131951861, 2131951862 and 2131951863 in that order.
     */
    public static final int auto_sleep = 2131951861;

    public static final int auto_sleep_prompt = 2131951862;

    public static final int auto_sleep_subtext = 2131951863;

    public static final int auto_switch_alexa = 2131951864;

    public static final int auto_switch_google = 2131951865;

    public static final int auto_video_record_desc = 2131951866;

    /**
     * Digits sort below letters, so available_2_4g_are_follows (2131951867) precedes
     * available_device (2131951868) and available_fireware (2131951869).
     */
    public static final int available_2_4g_are_follows = 2131951867;

    public static final int available_device = 2131951868;

    public static final int available_fireware = 2131951869;

    public static final int awareness_bird_fans = 2131951870;

    public static final int awareness_service = 2131951871;

    /**
     * The awareness_table_ names sort by character code. The digits '1', '2' and '4' come first at
     * 2131951872 to 2131951874, then device_number and unlimited_device at 2131951875 and
     * 2131951876.
     */
    public static final int awareness_table_1_device = 2131951872;

    public static final int awareness_table_2_device = 2131951873;

    public static final int awareness_table_4_device = 2131951874;

    public static final int awareness_table_device_number = 2131951875;

    public static final int awareness_table_unlimited_device = 2131951876;

    public static final int awareness_trial_expire_reminder = 2131951877;

    public static final int awareness_trial_expire_today_reminder = 2131951878;

    /**
     * awarenessbasic, awarenessplus and awarenesspro (2131951879 to 2131951881) follow every
     * awareness_ name because lowercase letters are higher than '_'. plus precedes pro since 'l'
     * is lower than 'r'.
     */
    public static final int awarenessbasic = 2131951879;

    public static final int awarenessplus = 2131951880;

    public static final int awarenesspro = 2131951881;

    /**
     * Uppercase 'E' puts this name at 2131951882, the lowest of the b_ names, while the lowercase
     * b_enhancement names sit at 2131951949 and above.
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
     * b_area1 to b_area3 take 2131951897 to 2131951899 by their final digit. b_audible_alarm_desc
     * follows at 2131951900 because 'u' is higher than 'r' after 'b_a'.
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

    /**
     * b_camera_off_low_battery (2131951909) and b_camera_off_solar (2131951910) order on 'l'
     * against 's'. b_camera_offline at 2131951911 follows both because '_' is lower than 'l'.
     */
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

    /**
     * b_cloud (2131951921) is a prefix of b_cloud_cooldown (2131951922), which in turn is a prefix
     * of b_cloud_cooldown_time (2131951923). b_cloud_recording_duration_desc follows at 2131951924
     * because 'r' is higher than 'c'.
     */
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

    /**
     * b_delete_notice_content_4_ios (2131951935) and b_delete_notice_title_4 (2131951936) are
     * separate from delete_notice_content_4_ios (2131952608) and delete_notice_title_4
     * (2131952614). In each pair shown here that differs only by the b_ prefix, the two ids
     * differ.
     */
    public static final int b_delete_notice_content_4_ios = 2131951935;

    public static final int b_delete_notice_title_4 = 2131951936;

    public static final int b_detection_area = 2131951937;

    public static final int b_detection_sensitivity = 2131951938;

    public static final int b_device_is_updating = 2131951939;

    public static final int b_device_settings = 2131951940;

    public static final int b_device_sharing_desc = 2131951941;

    public static final int b_device_sleep = 2131951942;

    public static final int b_device_sleep_desc = 2131951943;

    /**
     * b_dialog_payment_title is 2131951944, while dialog_payment_title is 2131952701. The b_
     * prefix puts a name among the b entries, about 700 ids lower here.
     */
    public static final int b_dialog_payment_title = 2131951944;

    public static final int b_do_alarm_tips = 2131951945;

    public static final int b_downloading = 2131951946;

    /**
     * b_enhancemen_basic_name and b_enhancemen_plus_name (2131951947, 2131951948) come before
     * b_enhancement (2131951949), because after the shared 'b_enhancemen' the character '_' is
     * lower than 't'. b_enhancement_basic_name and b_enhancement_plus_name sit at 2131951950 and
     * 2131951955, so each spelling has its own ids.
     */
    public static final int b_enhancemen_basic_name = 2131951947;

    public static final int b_enhancemen_plus_name = 2131951948;

    public static final int b_enhancement = 2131951949;

    public static final int b_enhancement_basic_name = 2131951950;

    /**
     * The benefit names take 2131951951, 2131951952 and 2131951953 for the suffixes 1, 2 and 4.
     * Ids follow sort position, so a suffix digit does not predict the offset.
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

    /**
     * b_fireware_need_update_tips (2131951966) precedes the b_firmware names, which start at
     * 2131951967, because after 'b_fir' the letter 'e' is lower than 'm'.
     */
    public static final int b_fireware_need_update_tips = 2131951966;

    public static final int b_firmware_update_failed = 2131951967;

    /**
     * The popup names run desc1, desc2, desc3, title and upgtade_btn, at 2131951968 to 2131951972.
     * b_firmware_updating_popup_desc follows at 2131951973 because after 'b_firmware_updat' the
     * letter 'e' is lower than 'i'.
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

    public static final int b_general_and = 2131951984;

    /**
     * The sixteen b_general_ names from b_general_cancel_btn at 2131951985 to b_general_save_btn
     * at 2131952000 step by one. b_general_and at 2131951984 precedes them because 'a' is lower
     * than 'c', and close precedes confirm because 'l' is lower than 'o'.
     */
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

    /**
     * reconnect, reset and retry share 're' and then order on 'c', 's' and 't', giving 2131951997,
     * 2131951998 and 2131951999.
     */
    public static final int b_general_retry_btn = 2131951999;

    public static final int b_general_save_btn = 2131952000;

    public static final int b_go_buy_plus = 2131952001;

    public static final int b_go_set = 2131952002;

    public static final int b_google_play = 2131952003;

    /**
     * b_how_to_share (2131952004) is a prefix of its desc1, desc2 and desc3 forms, which take
     * 2131952005 to 2131952007.
     */
    public static final int b_how_to_share = 2131952004;

    public static final int b_how_to_share_desc1 = 2131952005;

    public static final int b_how_to_share_desc2 = 2131952006;

    public static final int b_how_to_share_desc3 = 2131952007;

    /**
     * b_indicator_light (2131952008) and b_indicator_light_desc (2131952009) sit just below
     * b_intelligent_notifications, because 'd' in indicator is lower than 't' in intelligent.
     */
    public static final int b_indicator_light = 2131952008;

    public static final int b_indicator_light_desc = 2131952009;

    /**
     * This is the highest id before the block from check_email_sample, at 2131952010, which is
     * entry 0x18A of the same type.
     * Any name added after it in sort order would take the next value, 2131952011.
     */
    public static final int b_intelligent_notifications = 2131952010;

    /**
     * This value is 781 above Deleting (2131952397 minus 2131951616). From here the ids climb by
     * one per name again, check_for_update_version taking 2131952398.
     */
    public static final int check_email_sample = 2131952397;
    public static final int check_for_update_version = 2131952398;
    public static final int check_inbox_des = 2131952399;
    public static final int check_net_config = 2131952400;
    public static final int check_requirements = 2131952401;
    public static final int check_update_version = 2131952402;
    /**
     * check_wifi_0 to check_wifi_4 take 2131952403 to 2131952407, and check_wifi_no follows at
     * 2131952408 because digits sort below letters.
     */
    public static final int check_wifi_0 = 2131952403;
    public static final int check_wifi_1 = 2131952404;
    public static final int check_wifi_2 = 2131952405;
    public static final int check_wifi_3 = 2131952406;
    public static final int check_wifi_4 = 2131952407;
    public static final int check_wifi_no = 2131952408;
    public static final int check_your_inbox = 2131952409;
    /**
     * chime_setting_title (2131952410) sorts after every check_ name because, after 'ch', 'i' is
     * higher than 'e'.
     */
    public static final int chime_setting_title = 2131952410;
    public static final int choose = 2131952411;
    public static final int choose_camera_type = 2131952412;
    /**
     * choose_connect_way_4g (2131952413) precedes the ethernet, title and wifi forms because the
     * digit '4' sorts below any lowercase letter.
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
    public static final int clear_cache = 2131952423;
    public static final int clear_cache_des = 2131952424;
    public static final int clear_cache_not_affect_download_media = 2131952425;
    public static final int clear_text_end_icon_content_description = 2131952426;
    public static final int click_support = 2131952427;
    /**
     * close (2131952428) is a prefix of close_btn, close_combiend, close_combiend_tips, close_led
     * and close_motion_detection_tip, which take 2131952429 to 2131952433.
     */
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
    public static final int cloud_video_duration = 2131952441;
    /**
     * The step from cloud_video_duration (2131952441) to here is 18. commonMotionBody sorts before
     * common_format because uppercase 'M' is lower than '_'.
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
    /**
     * confirm_speaker_1 and confirm_speaker_2 (2131952491, 2131952492) precede
     * confirm_speaker_open (2131952493) because digits sort below lowercase letters.
     */
    public static final int confirm_speaker_1 = 2131952491;
    public static final int confirm_speaker_2 = 2131952492;
    public static final int confirm_speaker_open = 2131952493;
    public static final int congratulation_add_camera = 2131952494;
    /**
     * Names beginning connect_4G and connect_5GHz sort before connect_5ghz and every lowercase
     * connect_ name. Digits sort first, and uppercase 'G' (0x47) is lower than lowercase 'g'
     * (0x67). The ten connect_4G_failed names span 2131952495 to 2131952504.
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
    /**
     * connect_error_ap_1 to connect_error_ap_4 (2131952507 to 2131952510) and
     * connect_error_failed_1 to connect_error_failed_3 (2131952511 to 2131952513) each order by
     * their last digit.
     */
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
    /**
     * The desc1 and desc2 forms precede the title form (2131952527, 2131952528, 2131952529)
     * because 'd' is lower than 't'.
     */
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
    /**
     * connect_find_device (2131952538) follows every connect_failed_ name because, after
     * 'connect_f', 'i' is higher than 'a'.
     */
    public static final int connect_find_device = 2131952538;
    public static final int connect_heard_failed = 2131952539;
    public static final int connect_initialize = 2131952540;
    public static final int connect_no_wifi = 2131952541;
    public static final int connect_register = 2131952542;
    public static final int connect_securelink = 2131952543;
    public static final int connect_server = 2131952544;
    /**
     * connect_server (2131952544) precedes connect_sever_timeout (2131952545) on 'r' against 'v'.
     * connect_success (2131952546) follows both because 'u' is higher than 'e' after 'connect_s'.
     */
    public static final int connect_sever_timeout = 2131952545;
    public static final int connect_success = 2131952546;
    public static final int connect_to_wifi = 2131952547;
    /**
     * connect_wifi (2131952548) is a prefix of connect_wifi2 (2131952549) and of the three
     * connect_wifi_ names. connect_wifi2 precedes those because '2' is lower than '_'.
     */
    public static final int connect_wifi = 2131952548;
    public static final int connect_wifi2 = 2131952549;
    public static final int connect_wifi_no_voice_error = 2131952550;
    public static final int connect_wifi_tips = 2131952551;
    public static final int connect_wifi_unkonw_error = 2131952552;
    /**
     * connecting (2131952553) follows every connect_ name because 'i' is higher than '_' after
     * 'connect'.
     */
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
     * The five interval names order by characters, not by number: 10, 180, 30, 300, 60 take
     * 2131952562 to 2131952566. '180' precedes '30' because '1' is lower than '3', and '30'
     * precedes '300' as its prefix.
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
    /**
     * coupon (2131952574) is a prefix of coupon_expire and coupon_used, at 2131952575 and
     * 2131952576, ordered 'e' before 'u'.
     */
    public static final int coupon = 2131952574;
    public static final int coupon_expire = 2131952575;
    public static final int coupon_used = 2131952576;
    public static final int create_location = 2131952577;
    public static final int create_new_password = 2131952578;
    public static final int create_your_account = 2131952579;
    /**
     * crying_detection (2131952580) is a prefix of the high, low, mid and on forms, at 2131952581
     * to 2131952584. crying_tag at 2131952585 follows because 't' is higher than 'd'.
     */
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
    /**
     * day (2131952592) precedes day_and_night_auto_mode and its _description form, at 2131952593
     * and 2131952594, by the prefix rule.
     */
    public static final int day = 2131952592;
    public static final int day_and_night_auto_mode = 2131952593;
    public static final int day_and_night_auto_mode_description = 2131952594;
    public static final int default_common = 2131952595;
    public static final int default_device_name = 2131952596;
    /**
     * The content form (2131952597) precedes the title form (2131952598) on 'c' against 't';
     * delete then jumps two, to 2131952600.
     */
    public static final int default_filedownloader_notification_content = 2131952597;
    public static final int default_filedownloader_notification_title = 2131952598;
    /**
     * delete (2131952600) is a prefix of every delete_ name, and those fill 2131952601 to
     * 2131952624. deleted_successfully follows at 2131952625 because 'd' is higher than '_'.
     */
    public static final int delete = 2131952600;
    public static final int delete_account = 2131952601;
    public static final int delete_account_failed = 2131952602;
    public static final int delete_location_desc = 2131952603;
    /**
     * The content forms _0 to _3, then _4_ios and _4_ios_link, take 2131952604 to 2131952609. The
     * title forms _0 to _4 follow at 2131952610 to 2131952614, because content precedes title on
     * 'c' against 't'.
     */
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
    /**
     * delete_photo (2131952616) precedes delete_photo_title (2131952617), which precedes
     * delete_photos (2131952618), because '_' is lower than 's'.
     */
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
    /**
     * device_b0_default_name (2131952637) precedes device_bind_heared_common_voice (2131952638)
     * because, after 'device_b', the digit '0' is lower than 'i'. device_g0_default_name at
     * 2131952640 follows device_default_name on 'd' against 'g'.
     */
    public static final int device_b0_default_name = 2131952637;
    public static final int device_bind_heared_common_voice = 2131952638;
    public static final int device_default_name = 2131952639;
    public static final int device_g0_default_name = 2131952640;
    public static final int device_info = 2131952641;
    /**
     * device_info (2131952641) is a prefix of device_info_4g_iccid and device_info_4g_imei, which
     * take 2131952642 and 2131952643, ordered 'c' before 'm'.
     */
    public static final int device_info_4g_iccid = 2131952642;
    public static final int device_info_4g_imei = 2131952643;
    public static final int device_installing = 2131952644;
    public static final int device_ip = 2131952645;
    public static final int device_is_updating = 2131952646;
    public static final int device_k0_default_name = 2131952647;
    public static final int device_language = 2131952648;
    /**
     * The nine device_language_ codes follow device_language (2131952648) and take 2131952649 to
     * 2131952657 in letter order: cn, en, es, fr, ge, it, ja, pt, ru.
     */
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
    /**
     * The device_setting_4g_ names (2131952678 to 2131952680) precede device_settings (2131952681)
     * because, after 'device_setting', '_' is lower than 's'.
     */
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
    /**
     * do_not_disturb (2131952712) is a prefix of do_not_disturb_15min (2131952713),
     * do_not_disturb_15min_describ (2131952714) and do_not_disturb_describ (2131952715); the digit
     * '1' sorts before 'd'.
     */
    public static final int do_not_disturb = 2131952712;
    public static final int do_not_disturb_15min = 2131952713;
    public static final int do_not_disturb_15min_describ = 2131952714;
    public static final int do_not_disturb_describ = 2131952715;
    /**
     * do_not_update (2131952716) precedes done (2131952717) because, after 'do', '_' is lower than
     * 'n'.
     */
    public static final int do_not_update = 2131952716;
    public static final int done = 2131952717;
    public static final int dont_say_green_light = 2131952718;
    /**
     * The doorBellRing_options_ forms (2131952719 to 2131952721) and the
     * doorbellPressNotifyType_options_ forms (2131952722, 2131952723) precede doorbell_call.
     * Uppercase 'B' is lower than 'b', and uppercase 'P' is lower than '_'.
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
     * The seven live forms follow character order, 1280, 1920, 2048, 2304, 2560, 640_360, 640_480,
     * at 2131952740 to 2131952746, so 640 comes last though it is the smallest number. The record
     * forms repeat that pattern at 2131952747 to 2131952753.
     */
    public static final int dp_live_revolution_1280_720 = 2131952740;
    public static final int dp_live_revolution_1920_1080 = 2131952741;
    public static final int dp_live_revolution_2048_1536 = 2131952742;
    public static final int dp_live_revolution_2304_1296 = 2131952743;
    public static final int dp_live_revolution_2560_1440 = 2131952744;
    public static final int dp_live_revolution_640_360 = 2131952745;
    public static final int dp_live_revolution_640_480 = 2131952746;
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
     * error_2002, error_2002_short and error_3011 to error_3013 hold 2131952775 to 2131952779 and
     * sort before error_a11y_label because digits sort below letters. The digits are compared as
     * characters, not as whole numbers.
     */
    public static final int error_2002 = 2131952775;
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
     * The event_summary_entry_ names end the decimal part at 2131952810, which is 1194 above
     * Deleting. In hex that is 0x7f1304aa, below the first hex value here, 0x7f130656.
     */
    public static final int event_summary_entry_summary_day = 2131952805;
    public static final int event_summary_entry_summary_hour = 2131952806;
    public static final int event_summary_entry_text_a = 2131952807;
    public static final int event_summary_entry_text_b = 2131952808;
    public static final int event_summary_entry_text_c = 2131952809;
    public static final int event_summary_entry_text_d = 2131952810;

    /**
     * Its value 0x7f1306b9 falls between month_9 and more in sequence, yet the field is declared
     * ahead of them. A field's position in the source has no bearing on its number; the literal
     * alone fixes it.
     */
    public static final int monthly_tab_title = 0x7f1306b9;
    /**
     * 0x7f130717 is 0x5E, or 94, above monthly_tab_title; in value it belongs between
     * my_service_page_manage_btn and n_device_use_this_location.
     */
    public static final int my_service_title = 0x7f130717;

    /**
     * First id of the ordered hex run, 0x7f130656, which is 2131953238, or 1622 above Deleting.
     * Hex and decimal literals produce the same int type, so values from both runs compare
     * directly. The digit '3' sorts below 'a', so the m3_ names precede mac_address at 0x7f130658.
     */
    public static final int m3_sys_motion_easing_standard_accelerate = 0x7f130656;
    public static final int m3_sys_motion_easing_standard_decelerate = 0x7f130657;
    public static final int mac_address = 0x7f130658;
    public static final int magicpix_turn_on_confirm = 0x7f130659;
    public static final int mail_phone_register_des = 0x7f13065a;
    public static final int mail_registered = 0x7f13065b;
    public static final int make_sure_cemera_on = 0x7f13065c;
    public static final int manual_f = 0x7f13065d;
    public static final int manual_input = 0x7f13065e;
    /**
     * mark (0x7f13065f) is a prefix of mark_first (0x7f130660). The marked_ names follow from
     * 0x7f130661 because, after 'mark', '_' is lower than 'e'.
     */
    public static final int mark = 0x7f13065f;
    public static final int mark_first = 0x7f130660;
    public static final int marked_cancle = 0x7f130661;
    public static final int marked_fail = 0x7f130662;
    public static final int marked_success = 0x7f130663;
    public static final int marked_vehicle = 0x7f130664;
    /**
     * The material_ names span 0x7f130665 to 0x7f13067a, 22 ids in all. material_hour_24h_suffix
     * precedes material_hour_selection and material_hour_suffix because the digit '2' sorts below
     * 's'.
     */
    public static final int material_clock_display_divider = 0x7f130665;
    public static final int material_clock_toggle_content_description = 0x7f130666;
    public static final int material_hour_24h_suffix = 0x7f130667;
    public static final int material_hour_selection = 0x7f130668;
    public static final int material_hour_suffix = 0x7f130669;
    public static final int material_minute_selection = 0x7f13066a;
    public static final int material_minute_suffix = 0x7f13066b;
    public static final int material_motion_easing_accelerated = 0x7f13066c;
    public static final int material_motion_easing_decelerated = 0x7f13066d;
    public static final int material_motion_easing_emphasized = 0x7f13066e;
    public static final int material_motion_easing_linear = 0x7f13066f;
    public static final int material_motion_easing_standard = 0x7f130670;
    public static final int material_slider_range_end = 0x7f130671;
    public static final int material_slider_range_start = 0x7f130672;
    public static final int material_slider_value = 0x7f130673;
    /**
     * The material_timepicker_ names order am, clock_mode_description, hour, minute, pm,
     * select_time, text_input_mode_description, at 0x7f130674 to 0x7f13067a.
     */
    public static final int material_timepicker_am = 0x7f130674;
    public static final int material_timepicker_clock_mode_description = 0x7f130675;
    public static final int material_timepicker_hour = 0x7f130676;
    public static final int material_timepicker_minute = 0x7f130677;
    public static final int material_timepicker_pm = 0x7f130678;
    public static final int material_timepicker_select_time = 0x7f130679;
    public static final int material_timepicker_text_input_mode_description = 0x7f13067a;
    /**
     * may_be_connection (0x7f13067b) follows the material_ names because, after 'ma', 'y' is
     * higher than 't'.
     */
    public static final int may_be_connection = 0x7f13067b;
    public static final int mcu_version = 0x7f13067c;
    /**
     * mechanical_chime_switch (0x7f13067d) is a prefix of the content, error, error_text,
     * error_text_link, pop_content, pop_helpbt and pop_title forms at 0x7f13067e to 0x7f130684.
     * mechanical_chime_volume at 0x7f130685 follows because 'v' is higher than 's'.
     */
    public static final int mechanical_chime_switch = 0x7f13067d;
    public static final int mechanical_chime_switch_content = 0x7f13067e;
    public static final int mechanical_chime_switch_error = 0x7f13067f;
    public static final int mechanical_chime_switch_error_text = 0x7f130680;
    public static final int mechanical_chime_switch_error_text_link = 0x7f130681;
    public static final int mechanical_chime_switch_pop_content = 0x7f130682;
    public static final int mechanical_chime_switch_pop_helpbt = 0x7f130683;
    public static final int mechanical_chime_switch_pop_title = 0x7f130684;
    public static final int mechanical_chime_volume = 0x7f130685;
    public static final int mechanical_play = 0x7f130686;
    public static final int medium = 0x7f130687;
    public static final int membership_expire = 0x7f130688;
    public static final int membership_tip = 0x7f130689;
    /**
     * merge (0x7f13068a) is a prefix of merge_push, its tips forms, merge_tips and merge_vehicles,
     * up to 0x7f13068f. merged_failed follows at 0x7f130690 because 'd' is higher than '_'.
     */
    public static final int merge = 0x7f13068a;
    public static final int merge_push = 0x7f13068b;
    public static final int merge_push_tips = 0x7f13068c;
    public static final int merge_push_tips1 = 0x7f13068d;
    public static final int merge_tips = 0x7f13068e;
    public static final int merge_vehicles = 0x7f13068f;
    public static final int merged_failed = 0x7f130690;
    public static final int merged_successfully = 0x7f130691;
    public static final int miId = 0x7f130692;
    public static final int miKey = 0x7f130693;
    public static final int microphone = 0x7f130694;
    public static final int microphone_permission = 0x7f130695;
    public static final int microphone_permission_tips = 0x7f130696;
    /**
     * The migration_statement_ suffixes order by characters: 1, 2_1, 2_2, 2_3, 3, 3_android, 5,
     * 6_1, 6_2, 7, 7_android, at 0x7f130697 to 0x7f1306a1. android_migration_statement_4, at
     * 2131951815, is a separate entry far below.
     */
    public static final int migration_statement_1 = 0x7f130697;
    public static final int migration_statement_2_1 = 0x7f130698;
    public static final int migration_statement_2_2 = 0x7f130699;
    public static final int migration_statement_2_3 = 0x7f13069a;
    public static final int migration_statement_3 = 0x7f13069b;
    public static final int migration_statement_3_android = 0x7f13069c;
    public static final int migration_statement_5 = 0x7f13069d;
    public static final int migration_statement_6_1 = 0x7f13069e;
    public static final int migration_statement_6_2 = 0x7f13069f;
    public static final int migration_statement_7 = 0x7f1306a0;
    public static final int migration_statement_7_android = 0x7f1306a1;
    /**
     * min30 (0x7f1306a2) precedes mine (0x7f1306a3) because, after 'min', '3' is lower than 'e'.
     */
    public static final int min30 = 0x7f1306a2;
    public static final int mine = 0x7f1306a3;
    public static final int missed = 0x7f1306a4;
    /**
     * mode12h_desc and mode12h_switch (0x7f1306a5, 0x7f1306a6) precede model_number (0x7f1306a7)
     * because, after 'mode', '1' sorts below 'l'.
     */
    public static final int mode12h_desc = 0x7f1306a5;
    public static final int mode12h_switch = 0x7f1306a6;
    public static final int model_number = 0x7f1306a7;
    public static final int momo_payment = 0x7f1306a8;
    /**
     * The step from momo_payment at 0x7f1306a8 to monday at 0x7f1306aa is two, so the id between
     * them has no name here.
     */
    public static final int monday = 0x7f1306aa;
    public static final int monday_2 = 0x7f1306ab;
    public static final int monkey_awareness = 0x7f1306ac;
    /**
     * The twelve month_ names take 0x7f1306ad to 0x7f1306b8 in the character order 1, 10, 11, 12,
     * 2, 3, and so on up to 9. month_10 is 0x7f1306ae, one above month_1, and month_2 is
     * 0x7f1306b1. Pick a month by its field, never by adding the month number to month_1.
     */
    public static final int month_1 = 0x7f1306ad;
    public static final int month_10 = 0x7f1306ae;
    public static final int month_11 = 0x7f1306af;
    public static final int month_12 = 0x7f1306b0;
    public static final int month_2 = 0x7f1306b1;
    public static final int month_3 = 0x7f1306b2;
    public static final int month_4 = 0x7f1306b3;
    public static final int month_5 = 0x7f1306b4;
    public static final int month_6 = 0x7f1306b5;
    public static final int month_7 = 0x7f1306b6;
    public static final int month_8 = 0x7f1306b7;
    public static final int month_9 = 0x7f1306b8;
    /**
     * The number just before this one, 0x7f1306b9, belongs to monthly_tab_title, declared at the
     * top of this block. more is 0x7f1306ba, two past month_9 at 0x7f1306b8.
     */
    public static final int more = 0x7f1306ba;
    public static final int more_data = 0x7f1306bb;
    public static final int more_event = 0x7f1306bc;
    public static final int more_info = 0x7f1306bd;
    public static final int more_pre_location = 0x7f1306be;
    public static final int more_selection = 0x7f1306bf;
    /**
     * The motionFloodlightTimer_options_ forms (0x7f1306c0 to 0x7f1306c2) precede motion_alarm
     * because uppercase 'F' is lower than '_'. Inside the group, '180s', '30s' and '60s' order by
     * their first digit.
     */
    public static final int motionFloodlightTimer_options_180s = 0x7f1306c0;
    public static final int motionFloodlightTimer_options_30s = 0x7f1306c1;
    public static final int motionFloodlightTimer_options_60s = 0x7f1306c2;
    public static final int motion_alarm = 0x7f1306c3;
    public static final int motion_detection = 0x7f1306c4;
    public static final int motion_detection_des = 0x7f1306c5;
    public static final int motion_issue = 0x7f1306c6;
    public static final int motion_sport_auto_is_open = 0x7f1306c7;
    public static final int motion_tracking = 0x7f1306c8;
    public static final int motion_tracking_open = 0x7f1306c9;
    public static final int motion_triggered_floodlight_switch_description = 0x7f1306ca;
    public static final int move_app_name = 0x7f1306cb;
    public static final int mtn_desc = 0x7f1306cc;
    public static final int mtn_go_momo_or_wait = 0x7f1306cd;
    public static final int mtn_momo_payment_title = 0x7f1306ce;
    public static final int mtn_mpesa_payment = 0x7f1306cf;
    /**
     * The mtrl_ names run from 0x7f1306d0 to 0x7f13070d, 62 ids. The
     * mtrl_checkbox_button_icon_path_ forms precede the mtrl_checkbox_button_path_ forms because
     * 'i' is lower than 'p'.
     */
    public static final int mtrl_badge_numberless_content_description = 0x7f1306d0;
    public static final int mtrl_checkbox_button_icon_path_checked = 0x7f1306d1;
    public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f1306d2;
    public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f1306d3;
    public static final int mtrl_checkbox_button_icon_path_name = 0x7f1306d4;
    public static final int mtrl_checkbox_button_path_checked = 0x7f1306d5;
    public static final int mtrl_checkbox_button_path_group_name = 0x7f1306d6;
    public static final int mtrl_checkbox_button_path_name = 0x7f1306d7;
    public static final int mtrl_checkbox_button_path_unchecked = 0x7f1306d8;
    public static final int mtrl_checkbox_state_description_checked = 0x7f1306d9;
    public static final int mtrl_checkbox_state_description_indeterminate = 0x7f1306da;
    public static final int mtrl_checkbox_state_description_unchecked = 0x7f1306db;
    public static final int mtrl_chip_close_icon_content_description = 0x7f1306dc;
    public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1306dd;
    public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1306de;
    /**
     * The a11y forms come first among the picker names: after 'mtrl_picker_a', the digit '1' is
     * lower than the 'n' of announce.
     */
    public static final int mtrl_picker_a11y_next_month = 0x7f1306df;
    public static final int mtrl_picker_a11y_prev_month = 0x7f1306e0;
    /**
     * announce_current_range_selection precedes announce_current_selection on 'r' against 's'.
     * announce_current_selection is a prefix of announce_current_selection_none, so the three take
     * 0x7f1306e1 to 0x7f1306e3.
     */
    public static final int mtrl_picker_announce_current_range_selection = 0x7f1306e1;
    public static final int mtrl_picker_announce_current_selection = 0x7f1306e2;
    public static final int mtrl_picker_announce_current_selection_none = 0x7f1306e3;
    public static final int mtrl_picker_cancel = 0x7f1306e4;
    public static final int mtrl_picker_confirm = 0x7f1306e5;
    public static final int mtrl_picker_date_header_selected = 0x7f1306e6;
    public static final int mtrl_picker_date_header_title = 0x7f1306e7;
    public static final int mtrl_picker_date_header_unselected = 0x7f1306e8;
    public static final int mtrl_picker_day_of_week_column_header = 0x7f1306e9;
    public static final int mtrl_picker_end_date_description = 0x7f1306ea;
    /**
     * invalid_format (0x7f1306eb) is a prefix of its _example and _use forms. invalid_range
     * follows at 0x7f1306ee because 'r' is higher than 'f'.
     */
    public static final int mtrl_picker_invalid_format = 0x7f1306eb;
    public static final int mtrl_picker_invalid_format_example = 0x7f1306ec;
    public static final int mtrl_picker_invalid_format_use = 0x7f1306ed;
    public static final int mtrl_picker_invalid_range = 0x7f1306ee;
    public static final int mtrl_picker_navigate_to_current_year_description = 0x7f1306ef;
    public static final int mtrl_picker_navigate_to_year_description = 0x7f1306f0;
    public static final int mtrl_picker_out_of_range = 0x7f1306f1;
    public static final int mtrl_picker_range_header_only_end_selected = 0x7f1306f2;
    public static final int mtrl_picker_range_header_only_start_selected = 0x7f1306f3;
    public static final int mtrl_picker_range_header_selected = 0x7f1306f4;
    public static final int mtrl_picker_range_header_title = 0x7f1306f5;
    public static final int mtrl_picker_range_header_unselected = 0x7f1306f6;
    public static final int mtrl_picker_save = 0x7f1306f7;
    public static final int mtrl_picker_start_date_description = 0x7f1306f8;
    public static final int mtrl_picker_text_input_date_hint = 0x7f1306f9;
    public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1306fa;
    public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1306fb;
    public static final int mtrl_picker_text_input_day_abbr = 0x7f1306fc;
    public static final int mtrl_picker_text_input_month_abbr = 0x7f1306fd;
    public static final int mtrl_picker_text_input_year_abbr = 0x7f1306fe;
    public static final int mtrl_picker_today_description = 0x7f1306ff;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130700;
    public static final int mtrl_picker_toggle_to_day_selection = 0x7f130701;
    public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130702;
    public static final int mtrl_picker_toggle_to_year_selection = 0x7f130703;
    /**
     * The mtrl_switch_thumb_ names (0x7f130704 to 0x7f130709) precede the mtrl_switch_track_ names
     * (0x7f13070a, 0x7f13070b) because, after 'mtrl_switch_t', 'h' is lower than 'r'.
     */
    public static final int mtrl_switch_thumb_group_name = 0x7f130704;
    public static final int mtrl_switch_thumb_path_checked = 0x7f130705;
    public static final int mtrl_switch_thumb_path_morphing = 0x7f130706;
    public static final int mtrl_switch_thumb_path_name = 0x7f130707;
    public static final int mtrl_switch_thumb_path_pressed = 0x7f130708;
    public static final int mtrl_switch_thumb_path_unchecked = 0x7f130709;
    public static final int mtrl_switch_track_decoration_path = 0x7f13070a;
    public static final int mtrl_switch_track_path = 0x7f13070b;
    /**
     * mtrl_timepicker_cancel and mtrl_timepicker_confirm (0x7f13070c, 0x7f13070d) are separate
     * from mtrl_picker_cancel and mtrl_picker_confirm (0x7f1306e4, 0x7f1306e5), so a similar name
     * does not give the same id.
     */
    public static final int mtrl_timepicker_cancel = 0x7f13070c;
    public static final int mtrl_timepicker_confirm = 0x7f13070d;
    public static final int multi_choice = 0x7f13070e;
    public static final int my_device = 0x7f13070f;
    public static final int my_house = 0x7f130710;
    /**
     * The my_service_4g_ names precede my_service_page_manage_btn because '4' sorts below 'p'.
     * my_service_4g_available_data is a prefix of the _unlimited form, giving 0x7f130711 and
     * 0x7f130712.
     */
    public static final int my_service_4g_available_data = 0x7f130711;
    public static final int my_service_4g_available_data_unlimited = 0x7f130712;
    public static final int my_service_4g_change_plan = 0x7f130713;
    public static final int my_service_4g_plan_name = 0x7f130714;
    public static final int my_service_4g_supported_devices_title = 0x7f130715;
    public static final int my_service_page_manage_btn = 0x7f130716;
    /**
     * The number just before this one, 0x7f130717, belongs to my_service_title, declared at the top of this block.
     * n_device_use_this_location is two past my_service_page_manage_btn at 0x7f130716.
     */
    public static final int n_device_use_this_location = 0x7f130718;
    public static final int name_required = 0x7f130719;
    public static final int nearby_devices_perm = 0x7f13071a;
    public static final int nearby_perm_purpose_search_device = 0x7f13071b;
    public static final int nest_day = 0x7f13071c;
    public static final int network_activity_no_connectivity = 0x7f13071d;
    /**
     * network_error (0x7f13071e) is a prefix of the alert_description, alert_title and our_server
     * forms at 0x7f13071f to 0x7f130721, ordered 'a' before 'o'.
     */
    public static final int network_error = 0x7f13071e;
    public static final int network_error_alert_description = 0x7f13071f;
    public static final int network_error_alert_title = 0x7f130720;
    public static final int network_error_our_server = 0x7f130721;
    public static final int network_low = 0x7f130722;
    public static final int network_name = 0x7f130723;
    public static final int network_speed_fast = 0x7f130724;
    public static final int network_speed_slow = 0x7f130725;
    public static final int network_timeout = 0x7f130726;
    public static final int network_unavailable_and_try = 0x7f130727;
    public static final int new_bind_device_name = 0x7f130728;
    public static final int new_device = 0x7f130729;
    public static final int new_feature = 0x7f13072a;
    public static final int new_location = 0x7f13072b;
    public static final int new_password = 0x7f13072c;
    public static final int new_phone = 0x7f13072d;
    public static final int new_version = 0x7f13072e;
    public static final int next = 0x7f13072f;
    public static final int next_format = 0x7f130730;
    /**
     * The nightVision names (0x7f130731 to 0x7f130735) precede night_mode_red because uppercase
     * 'V' is lower than '_'. nightVisionMode precedes nightVisionSensitivity on 'M' against 'S'.
     */
    public static final int nightVisionMode_options_infrared = 0x7f130731;
    public static final int nightVisionMode_options_white = 0x7f130732;
    public static final int nightVisionSensitivity_options_high = 0x7f130733;
    public static final int nightVisionSensitivity_options_low = 0x7f130734;
    public static final int nightVisionSensitivity_options_mid = 0x7f130735;
    public static final int night_mode_red = 0x7f130736;
    public static final int night_mode_white = 0x7f130737;
    /**
     * night_version (0x7f130738) and its _setting and _tips forms precede the night_vision_ names,
     * which start at 0x7f13073b, because 'e' is lower than 'i' after 'night_v'.
     */
    public static final int night_version = 0x7f130738;
    public static final int night_version_setting = 0x7f130739;
    public static final int night_version_tips = 0x7f13073a;
    public static final int night_vision_color_descr = 0x7f13073b;
    public static final int night_vision_color_title = 0x7f13073c;
    public static final int night_vision_off_descr = 0x7f13073d;
    public static final int night_vision_on_descr = 0x7f13073e;
    public static final int night_vision_white_black_descr = 0x7f13073f;
    public static final int night_vision_white_black_title = 0x7f130740;
    /**
     * no (0x7f130741) is a prefix of every name after it that begins with 'no'. noProduct at
     * 0x7f130742 precedes no_access because uppercase 'P' is lower than '_'.
     */
    public static final int no = 0x7f130741;
    public static final int noProduct = 0x7f130742;
    public static final int no_access = 0x7f130743;
    public static final int no_camera = 0x7f130744;
    public static final int no_camera_auth = 0x7f130745;
    public static final int no_device_alert_description = 0x7f130746;
    public static final int no_device_alert_title = 0x7f130747;
    public static final int no_item_selected = 0x7f130748;
    public static final int no_locations = 0x7f130749;
    /**
     * no_network is 0x7f13074b, two above no_locations at 0x7f130749, so the id between them has
     * no name here.
     */
    public static final int no_network = 0x7f13074b;
    public static final int no_network_cannot_set = 0x7f13074c;
    public static final int no_official_sim_detected_popup = 0x7f13074d;
    public static final int no_official_sim_detected_popup_descri = 0x7f13074e;
    public static final int no_password = 0x7f13074f;
    public static final int no_plan_none_video_history = 0x7f130750;
    public static final int no_plan_title = 0x7f130751;
    public static final int no_position = 0x7f130752;
    public static final int no_qr_code = 0x7f130753;
    public static final int no_response = 0x7f130754;
    public static final int no_resumable_order = 0x7f130755;
    public static final int no_select_timezone = 0x7f130756;
    public static final int no_supper_5g = 0x7f130757;
    public static final int no_tip = 0x7f130758;
    /**
     * no_wifi_nearby is 0x7f13075a, two above no_tip at 0x7f130758. no_wifi_signal follows at
     * 0x7f13075b, ordered 'n' before 's'.
     */
    public static final int no_wifi_nearby = 0x7f13075a;
    public static final int no_wifi_signal = 0x7f13075b;
    /**
     * The nocamera_ and nodata_ names (0x7f13075c to 0x7f13075f) follow every no_ name because
     * lowercase letters are higher than '_'.
     */
    public static final int nocamera_spt_alexa = 0x7f13075c;
    public static final int nocamera_spt_google = 0x7f13075d;
    public static final int nodata_libary_tip = 0x7f13075e;
    public static final int nodata_tip = 0x7f13075f;
    public static final int not_account_alexa_tips = 0x7f130760;
    public static final int not_account_alexa_tips1 = 0x7f130761;
    public static final int not_account_alexa_tips2 = 0x7f130762;
    public static final int not_account_google_tips = 0x7f130763;
    public static final int not_account_google_tips1 = 0x7f130764;
    public static final int not_account_google_tips2 = 0x7f130765;
    public static final int not_allow = 0x7f130766;
    public static final int not_found = 0x7f130767;
    public static final int not_hear_scan_qr_code = 0x7f130768;
    public static final int not_interconnected = 0x7f130769;
    public static final int not_know = 0x7f13076a;
    public static final int not_logged_in = 0x7f13076b;
    public static final int not_open = 0x7f13076c;
    public static final int not_open_now = 0x7f13076d;
    /**
     * not_show_tips_any_more is 0x7f13076f, two above not_open_now at 0x7f13076d.
     */
    public static final int not_show_tips_any_more = 0x7f13076f;
    public static final int not_support_5g = 0x7f130770;
    public static final int not_support_no_official_sim_card = 0x7f130771;
    public static final int not_support_vehicle_marking = 0x7f130772;
    public static final int not_use = 0x7f130773;
    /**
     * notication_no_end (0x7f130774) sorts after every not_ name because '_' is lower than 'i'. It
     * comes before notification_des because, after 'noti', 'c' is lower than 'f'.
     */
    public static final int notication_no_end = 0x7f130774;
    public static final int notification_des = 0x7f130775;
    public static final int notification_des_tips = 0x7f130776;
    public static final int notification_detection_people = 0x7f130777;
    public static final int notification_general = 0x7f130778;
    public static final int notification_help = 0x7f130779;
    public static final int notification_keep_runing_content = 0x7f13077a;
    public static final int notification_keep_runing_title = 0x7f13077b;
    public static final int notification_keep_running = 0x7f13077c;
    public static final int notification_motion_switch = 0x7f13077d;
    public static final int notification_no_item_choose = 0x7f13077e;
    public static final int notification_push = 0x7f13077f;
    public static final int notification_scuess_offline = 0x7f130780;
    public static final int notification_sec = 0x7f130781;
    public static final int notification_setting = 0x7f130782;
    public static final int notification_to_choose_item = 0x7f130783;
    public static final int notification_warm_des = 0x7f130784;
    /**
     * notifications (0x7f130785) follows every notification_ name because 's' is higher than '_'.
     * It is a prefix of the notifications_for_ forms and notifications_permission, at 0x7f130786
     * to 0x7f130789.
     */
    public static final int notifications = 0x7f130785;
    public static final int notifications_for_marked = 0x7f130786;
    public static final int notifications_for_two = 0x7f130787;
    public static final int notifications_for_unmarked = 0x7f130788;
    public static final int notifications_permission = 0x7f130789;
    public static final int num_new_message = 0x7f13078a;
    public static final int number_az = 0x7f13078b;
    public static final int off_time = 0x7f13078c;
    public static final int office = 0x7f13078d;
    /**
     * Each official_sim_feature_ name is a prefix of its _descr form, so the pairs take adjacent
     * ids: max_speed at 0x7f13078e and 0x7f13078f, multi_carrier at 0x7f130790 and 0x7f130791,
     * unlimited_data at 0x7f130792 and 0x7f130793.
     */
    public static final int official_sim_feature_max_speed = 0x7f13078e;
    public static final int official_sim_feature_max_speed_descr = 0x7f13078f;
    public static final int official_sim_feature_multi_carrier = 0x7f130790;
    public static final int official_sim_feature_multi_carrier_descr = 0x7f130791;
    public static final int official_sim_feature_unlimited_data = 0x7f130792;
    public static final int official_sim_feature_unlimited_data_descr = 0x7f130793;
    public static final int offline = 0x7f130794;
    public static final int offline_reconnect = 0x7f130795;
    public static final int ok = 0x7f130796;
    public static final int old_password = 0x7f130797;
    public static final int one_az = 0x7f130798;
    public static final int online = 0x7f130799;
    public static final int only_video3 = 0x7f13079a;
    public static final int only_video4 = 0x7f13079b;
    public static final int open_bluetooth = 0x7f13079c;
    public static final int open_bluetooth_bonding = 0x7f13079d;
    public static final int open_bluetooth_help_adding = 0x7f13079e;
    public static final int open_fail_retry = 0x7f13079f;
    public static final int open_led = 0x7f1307a0;
    /**
     * open_location_Info (0x7f1307a1) precedes open_location_service (0x7f1307a2) because
     * uppercase 'I' is lower than 's'.
     */
    public static final int open_location_Info = 0x7f1307a1;
    public static final int open_location_service = 0x7f1307a2;
    public static final int open_location_wifi = 0x7f1307a3;
    public static final int open_smart = 0x7f1307a4;
    /**
     * open_wifi (0x7f1307a5) is a prefix of open_wifi_ap and open_wifi_word. opened at 0x7f1307a8
     * follows all open_ names because 'e' is higher than '_'.
     */
    public static final int open_wifi = 0x7f1307a5;
    public static final int open_wifi_ap = 0x7f1307a6;
    public static final int open_wifi_word = 0x7f1307a7;
    public static final int opened = 0x7f1307a8;
    public static final int oppoKey = 0x7f1307a9;
    public static final int oppoSecret = 0x7f1307aa;
    public static final int options_include = 0x7f1307ab;
    public static final int or = 0x7f1307ac;
    public static final int ota_failed_low_power = 0x7f1307ad;
    public static final int other = 0x7f1307ae;
    public static final int other_error_with_code = 0x7f1307af;
    public static final int other_payment_not_detected = 0x7f1307b0;
    public static final int other_plans = 0x7f1307b1;
    public static final int other_plans_des = 0x7f1307b2;
    public static final int out_of_plan = 0x7f1307b3;
    public static final int package_detained = 0x7f1307b4;
    public static final int package_down = 0x7f1307b5;
    /**
     * package_guide (0x7f1307b6) is a prefix of the fifteen package_guide_ names at 0x7f1307b7 to
     * 0x7f1307c5. Their order is by letters, five, four, one, six, three, two, so a name's place
     * does not match the word it ends in.
     */
    public static final int package_guide = 0x7f1307b6;
    public static final int package_guide_five = 0x7f1307b7;
    public static final int package_guide_four = 0x7f1307b8;
    public static final int package_guide_four_tips = 0x7f1307b9;
    public static final int package_guide_four_tips_2 = 0x7f1307ba;
    public static final int package_guide_four_tips_3 = 0x7f1307bb;
    public static final int package_guide_one = 0x7f1307bc;
    public static final int package_guide_six = 0x7f1307bd;
    public static final int package_guide_six_1 = 0x7f1307be;
    public static final int package_guide_six_2 = 0x7f1307bf;
    public static final int package_guide_six_3 = 0x7f1307c0;
    public static final int package_guide_three = 0x7f1307c1;
    public static final int package_guide_two = 0x7f1307c2;
    public static final int package_guide_two_2 = 0x7f1307c3;
    public static final int package_guide_two_3 = 0x7f1307c4;
    public static final int package_guide_two_4 = 0x7f1307c5;
    public static final int package_name = 0x7f1307c6;
    public static final int package_scenes = 0x7f1307c7;
    public static final int package_tag = 0x7f1307c8;
    public static final int package_tips = 0x7f1307c9;
    public static final int package_up = 0x7f1307ca;
    public static final int page_expired = 0x7f1307cb;
    public static final int pan_tilt_calibration = 0x7f1307cc;
    public static final int pan_tilt_calibration_descr = 0x7f1307cd;
    public static final int password_code_error = 0x7f1307ce;
    public static final int password_incorrect = 0x7f1307cf;
    public static final int password_or_code_invalid = 0x7f1307d0;
    /**
     * The password_ names (0x7f1307ce to 0x7f1307d1) precede the path_password_ names, which start
     * at 0x7f1307d2, because after 'pa' the letter 's' is lower than 't'.
     */
    public static final int password_toggle_content_description = 0x7f1307d1;
    public static final int path_password_eye = 0x7f1307d2;
    public static final int path_password_eye_mask_strike_through = 0x7f1307d3;
    public static final int path_password_eye_mask_visible = 0x7f1307d4;
    public static final int path_password_strike_through = 0x7f1307d5;
    /**
     * The pay_ names run 0x7f1307d6 to 0x7f1307dd and precede the payment_ names because, after
     * 'pay', '_' is lower than 'm'.
     */
    public static final int pay_all_cams_per_year_descr = 0x7f1307d6;
    public static final int pay_attention_data = 0x7f1307d7;
    public static final int pay_per_cam_per_year_descr = 0x7f1307d8;
    public static final int pay_per_month_all_cams = 0x7f1307d9;
    public static final int pay_per_month_per_cam = 0x7f1307da;
    public static final int pay_per_year_all_cams = 0x7f1307db;
    public static final int pay_per_year_per_cam = 0x7f1307dc;
    public static final int pay_scuess = 0x7f1307dd;
    /**
     * payment_auto_pay (0x7f1307de) is a prefix of payment_auto_pay_subtext, so the shorter name
     * takes the lower id and the _subtext form takes 0x7f1307df.
     */
    public static final int payment_auto_pay = 0x7f1307de;
    public static final int payment_auto_pay_subtext = 0x7f1307df;
    public static final int payment_choose_buy_time = 0x7f1307e0;
    public static final int payment_choose_vip_item_first = 0x7f1307e1;
    public static final int payment_cloud_save = 0x7f1307e2;
    public static final int payment_current_vip = 0x7f1307e3;
    public static final int payment_download_it = 0x7f1307e4;
    public static final int payment_fail_alert_descr = 0x7f1307e5;
    public static final int payment_fail_alert_title = 0x7f1307e6;
    public static final int payment_generate_order = 0x7f1307e7;
    public static final int payment_get_product_list_error = 0x7f1307e8;
    /**
     * payment_pay (0x7f1307e9) is a prefix of payment_pay_failed (0x7f1307ea), which is a prefix
     * of payment_pay_failed_totally (0x7f1307eb). That last value, 2131953643, is the highest in
     * the class and stays below Integer.MAX_VALUE, so every id here is a positive int.
     */
    public static final int payment_pay = 0x7f1307e9;
    public static final int payment_pay_failed = 0x7f1307ea;
    public static final int payment_pay_failed_totally = 0x7f1307eb;
}
