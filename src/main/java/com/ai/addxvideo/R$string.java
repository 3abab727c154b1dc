/*
 * Declares int constants that each name a string resource of the Android app, so code can refer to
 * text without holding the text itself. A caller passes one of these values to a resource lookup
 * such as Context.getString or Resources.getString, which returns the text stored under that
 * identifier for the current configuration, or to a widget method such as TextView.setText(int),
 * which does the lookup itself. The class has no methods and no mutable state, so there is no call
 * order to respect. Going down the listing, each value is larger than the one on the line above
 * it, so no two shown constants share a value.
 */
package com.ai.addxvideo;

/**
 * Has no declared constructor, so Java supplies a public no-argument one. Every member is static,
 * so callers read fields as R$string.name and never need an instance. Marking the class final only
 * stops subclassing and has no effect on how the constants are read.
 */
public final class R$string {
  /**
   * Each field is a static final int with a constant initializer, which makes it a constant
   * variable in Java. Its value is copied into every class that reads it when that class is built,
   * so editing a value here does not change classes that were built against the old value.
   */
  public static final int check_device_emit_beep_sound_msg2=0x7f130309;
  public static final int check_device_emit_beep_sound_msg3=0x7f13030a;
  public static final int check_device_emit_beep_sound_next_btn=0x7f13030b;
  public static final int check_device_emit_beep_sound_title=0x7f13030c;
  /**
   * Resources.getString throws Resources.NotFoundException when the app's resource table holds no
   * entry for the id it is given. Any int passed in, including one of these, must match an entry
   * that really exists in the app being run.
   */
  public static final int check_email_sample=0x7f13030d;
  public static final int check_for_update_version=0x7f13030e;
  public static final int check_inbox_des=0x7f13030f;
  public static final int check_net_config=0x7f130310;
  public static final int check_requirements=0x7f130311;
  public static final int check_update_version=0x7f130312;
  /**
   * The five check_wifi_ constants run in consecutive values, 0x7f130313 to 0x7f130317, so
   * check_wifi_0 + 3 happens to equal check_wifi_3. The int type does not enforce this, so code
   * that picks one by a number has to map that number to the right field. check_wifi_no follows at
   * 0x7f130318 and is not part of the numbered run.
   */
  public static final int check_wifi_0=0x7f130313;
  public static final int check_wifi_1=0x7f130314;
  public static final int check_wifi_2=0x7f130315;
  public static final int check_wifi_3=0x7f130316;
  public static final int check_wifi_4=0x7f130317;
  public static final int check_wifi_no=0x7f130318;
  public static final int check_your_inbox=0x7f130319;
  public static final int chime_setting_title=0x7f13031a;
  public static final int choose=0x7f13031b;
  public static final int choose_camera_type=0x7f13031c;
  /**
   * The three choose_connect_way_ options for 4g, ethernet and wifi are separate ids, 0x7f13031d,
   * 0x7f13031e and 0x7f130320. choose_connect_way_title sits between them at 0x7f13031f, so
   * stepping from the first option by one lands on the title rather than on the next option.
   */
  public static final int choose_connect_way_4g=0x7f13031d;
  public static final int choose_connect_way_ethernet=0x7f13031e;
  public static final int choose_connect_way_title=0x7f13031f;
  public static final int choose_connect_way_wifi=0x7f130320;
  public static final int choose_error_msg=0x7f130321;
  public static final int choose_firmware_update=0x7f130322;
  public static final int choose_location=0x7f130323;
  public static final int choose_other_wifi=0x7f130324;
  public static final int choose_question_type=0x7f130325;
  public static final int city=0x7f130326;
  public static final int clear_cache=0x7f130327;
  public static final int clear_cache_des=0x7f130328;
  public static final int clear_cache_not_affect_download_media=0x7f130329;
  public static final int clear_text_end_icon_content_description=0x7f13032a;
  public static final int click_support=0x7f13032b;
  public static final int close=0x7f13032c;
  public static final int close_btn=0x7f13032d;
  /**
   * close, close_btn, close_combiend and close_combiend_tips are four distinct ids, 0x7f13032c
   * through 0x7f13032f. Whichever one a caller passes decides which stored text is shown.
   */
  public static final int close_combiend=0x7f13032e;
  public static final int close_combiend_tips=0x7f13032f;
  public static final int close_led=0x7f130330;
  public static final int close_motion_detection_tip=0x7f130331;
  public static final int cloud_auto_video_record_desc=0x7f130332;
  public static final int cloud_service=0x7f130333;
  public static final int cloud_service_buy=0x7f130334;
  public static final int cloud_size_change=0x7f130335;
  public static final int cloud_storage=0x7f130336;
  public static final int cloud_storage_params=0x7f130337;
  /**
   * cloud_strorage (0x7f130338) and cloud_storage (0x7f130336) are different fields with different
   * values. Swapping one name for the other changes which resource entry is looked up.
   */
  public static final int cloud_strorage=0x7f130338;
  public static final int cloud_video_duration=0x7f130339;
  /**
   * Java identifiers are case sensitive, so commonMotionBody (0x7f13034b) and common_format
   * (0x7f13034c) are unrelated fields. The camel-case name does not join the underscore-separated
   * common_ group that follows.
   */
  public static final int commonMotionBody=0x7f13034b;
  public static final int common_format=0x7f13034c;
  /**
   * The common_google_play_services_ constants form one prefixed group at 0x7f13034d to
   * 0x7f13035b. Sharing a prefix gives them no common behavior: each is looked up on its own, and
   * a caller picks between the install, enable, update and other variants by naming the field.
   */
  public static final int common_google_play_services_enable_button=0x7f13034d;
  public static final int common_google_play_services_enable_text=0x7f13034e;
  public static final int common_google_play_services_enable_title=0x7f13034f;
  public static final int common_google_play_services_install_button=0x7f130350;
  public static final int common_google_play_services_install_text=0x7f130351;
  public static final int common_google_play_services_install_title=0x7f130352;
  public static final int common_google_play_services_notification_channel_name=0x7f130353;
  public static final int common_google_play_services_notification_ticker=0x7f130354;
  public static final int common_google_play_services_unknown_issue=0x7f130355;
  public static final int common_google_play_services_unsupported_text=0x7f130356;
  public static final int common_google_play_services_update_button=0x7f130357;
  public static final int common_google_play_services_update_text=0x7f130358;
  public static final int common_google_play_services_update_title=0x7f130359;
  public static final int common_google_play_services_updating_text=0x7f13035a;
  public static final int common_google_play_services_wear_update_text=0x7f13035b;
  public static final int common_open_on_phone=0x7f13035c;
  public static final int common_service=0x7f13035d;
  public static final int common_signin_button_text=0x7f13035e;
  public static final int common_signin_button_text_long=0x7f13035f;
  public static final int config_night_mode=0x7f130360;
  public static final int confirm=0x7f130361;
  public static final int confirm_camera_on=0x7f130362;
  public static final int confirm_model_number=0x7f130363;
  public static final int confirm_new_password=0x7f130364;
  public static final int confirm_open=0x7f130365;
  public static final int confirm_password=0x7f130366;
  public static final int confirm_scan_state=0x7f130367;
  public static final int confirm_scan_state_directions=0x7f130368;
  public static final int confirm_scanning_sound=0x7f130369;
  public static final int confirm_scanning_sound_window=0x7f13036a;
  public static final int confirm_speaker_1=0x7f13036b;
  public static final int confirm_speaker_2=0x7f13036c;
  public static final int confirm_speaker_open=0x7f13036d;
  public static final int congratulation_add_camera=0x7f13036e;
  /**
   * The connect_4G_failed_ group spells 4G in upper case. connect_5GHz_error_ap_3 (0x7f130379) and
   * connect_5ghz_wifi_tips (0x7f13037a) differ in case as well, so a reference has to match each
   * spelling exactly to compile.
   */
  public static final int connect_4G_failed_cannot_connect_to_network_title=0x7f13036f;
  public static final int connect_4G_failed_cannot_recharge_popup_ok_btn=0x7f130370;
  public static final int connect_4G_failed_cannot_recharge_popup_title=0x7f130371;
  public static final int connect_4G_failed_mobile_data_recharge_btn=0x7f130372;
  public static final int connect_4G_failed_need_more_help_btn=0x7f130373;
  public static final int connect_4G_failed_no_SIM_card_desc=0x7f130374;
  public static final int connect_4G_failed_no_SIM_card_title=0x7f130375;
  public static final int connect_4G_failed_retry_btn=0x7f130376;
  public static final int connect_4G_failed_weak_cellular_signal_desc=0x7f130377;
  public static final int connect_4G_failed_weak_cellular_signal_title=0x7f130378;
  public static final int connect_5GHz_error_ap_3=0x7f130379;
  public static final int connect_5ghz_wifi_tips=0x7f13037a;
  /**
   * connect_error_ap_1 to connect_error_ap_4 take four consecutive values, 0x7f13037b to
   * 0x7f13037e. connect_error_failed_1 to _3 follow at 0x7f13037f to 0x7f130381. Both runs start
   * their suffix at 1, so an index counted from 0 has to have one added before it is matched to a
   * suffix.
   */
  public static final int connect_error_ap_1=0x7f13037b;
  public static final int connect_error_ap_2=0x7f13037c;
  public static final int connect_error_ap_3=0x7f13037d;
  public static final int connect_error_ap_4=0x7f13037e;
  public static final int connect_error_failed_1=0x7f13037f;
  public static final int connect_error_failed_2=0x7f130380;
  public static final int connect_error_failed_3=0x7f130381;
  public static final int connect_error_ip=0x7f130382;
  public static final int connect_error_ip_1=0x7f130383;
  public static final int connect_error_method=0x7f130384;
  public static final int connect_error_no_sim_card=0x7f130385;
  public static final int connect_error_no_voice=0x7f130386;
  public static final int connect_error_other=0x7f130387;
  public static final int connect_error_password_1=0x7f130388;
  public static final int connect_error_sim_card_no_internet=0x7f130389;
  public static final int connect_error_sim_card_weak_signal=0x7f13038a;
  public static final int connect_error_unsupport_ethernet=0x7f13038b;
  public static final int connect_error_unsupport_wifi=0x7f13038c;
  public static final int connect_error_wifi=0x7f13038d;
  public static final int connect_error_wifi_net=0x7f13038e;
  /**
   * The connect_failed_ constants split into _title, _desc1, _desc2 and _btn entries, each a
   * separate id. Code that fills a title view and description views makes one lookup per id; one
   * value never returns several texts.
   */
  public static final int connect_failed_cannot_load_live_feed_desc1=0x7f13038f;
  public static final int connect_failed_cannot_load_live_feed_desc2=0x7f130390;
  public static final int connect_failed_cannot_load_live_feed_title=0x7f130391;
  public static final int connect_failed_contact_customer_service_btn=0x7f130392;
  public static final int connect_failed_sim_card_cannot_connect_APN_settings_btn=0x7f130393;
  public static final int connect_failed_sim_card_cannot_connect_internet_desc1=0x7f130394;
  public static final int connect_failed_sim_card_cannot_connect_internet_desc2=0x7f130395;
  public static final int connect_failed_sim_card_cannot_connect_internet_desc3=0x7f130396;
  public static final int connect_failed_sim_card_expired_title=0x7f130397;
  public static final int connect_failed_sim_card_suspended_desc1=0x7f130398;
  public static final int connect_failed_sim_card_suspended_title=0x7f130399;
  public static final int connect_find_device=0x7f13039a;
  public static final int connect_heard_failed=0x7f13039b;
  public static final int connect_initialize=0x7f13039c;
  public static final int connect_no_wifi=0x7f13039d;
  public static final int connect_register=0x7f13039e;
  public static final int connect_securelink=0x7f13039f;
  public static final int connect_server=0x7f1303a0;
  public static final int connect_sever_timeout=0x7f1303a1;
  public static final int connect_success=0x7f1303a2;
  public static final int connect_to_wifi=0x7f1303a3;
  public static final int connect_wifi=0x7f1303a4;
  public static final int connect_wifi2=0x7f1303a5;
  public static final int connect_wifi_no_voice_error=0x7f1303a6;
  public static final int connect_wifi_tips=0x7f1303a7;
  public static final int connect_wifi_unkonw_error=0x7f1303a8;
  public static final int connecting=0x7f1303a9;
  public static final int connection_failed=0x7f1303aa;
  public static final int connection_mode=0x7f1303ab;
  public static final int contact_admin_set_az=0x7f1303ac;
  public static final int contact_fragment_title=0x7f1303ad;
  public static final int continue_btn_free_trial_note=0x7f1303ae;
  public static final int continue_without_a_plan=0x7f1303af;
  public static final int continue_without_subscription=0x7f1303b0;
  public static final int control_bar=0x7f1303b1;
  /**
   * The number at the end of each cool_down_time_interval_time_ name is part of the identifier
   * only and is not the field's value. For example, cool_down_time_interval_time_10 holds
   * 0x7f1303b2, not 10. The values follow the listing, which treats the suffixes as text: _180
   * (0x7f1303b3) comes before _30 (0x7f1303b4), so value order does not match numeric order.
   */
  public static final int cool_down_time_interval_time_10=0x7f1303b2;
  public static final int cool_down_time_interval_time_180=0x7f1303b3;
  public static final int cool_down_time_interval_time_30=0x7f1303b4;
  public static final int cool_down_time_interval_time_300=0x7f1303b5;
  public static final int cool_down_time_interval_time_60=0x7f1303b6;
  public static final int copyright=0x7f1303b8;
  public static final int copyright_android=0x7f1303b9;
  /**
   * Like every entry here, countlyKey and countlyServer are only ids. getString returns their
   * stored content as a String, and code that needs any other type must convert that text itself.
   */
  public static final int countlyKey=0x7f1303ba;
  public static final int countlyServer=0x7f1303bb;
  public static final int country=0x7f1303bc;
  public static final int country_region=0x7f1303bd;
  public static final int coupon=0x7f1303be;
  public static final int coupon_expire=0x7f1303bf;
  public static final int coupon_used=0x7f1303c0;
  public static final int create_location=0x7f1303c1;
  public static final int create_new_password=0x7f1303c2;
  public static final int create_your_account=0x7f1303c3;
  /**
   * crying_detection_high, _low and _mid take 0x7f1303c5, 0x7f1303c6 and 0x7f1303c7. This is the
   * order of the suffixes as text, not of any level, so code that maps a level to text has to pick
   * each field by name rather than by comparing values.
   */
  public static final int crying_detection=0x7f1303c4;
  public static final int crying_detection_high=0x7f1303c5;
  public static final int crying_detection_low=0x7f1303c6;
  public static final int crying_detection_mid=0x7f1303c7;
  public static final int crying_detection_on=0x7f1303c8;
  public static final int crying_tag=0x7f1303c9;
  public static final int current_location=0x7f1303ca;
  public static final int currently_spt=0x7f1303cb;
  public static final int data_acquisition_failed=0x7f1303cc;
  public static final int data_plan_4g_pic_text=0x7f1303cd;
  public static final int data_plan_4g_title=0x7f1303ce;
  public static final int data_usage_4g_tip=0x7f1303cf;
  public static final int day=0x7f1303d0;
  public static final int day_and_night_auto_mode=0x7f1303d1;
  public static final int day_and_night_auto_mode_description=0x7f1303d2;
  /**
   * default_common, default_device_name and the two default_filedownloader_ entries are ordinary
   * string ids like the rest. The default prefix gives them no fallback role; a lookup returns
   * only the text stored under the exact id it is passed.
   */
  public static final int default_common=0x7f1303d3;
  public static final int default_device_name=0x7f1303d4;
  public static final int default_filedownloader_notification_content=0x7f1303d5;
  public static final int default_filedownloader_notification_title=0x7f1303d6;
  public static final int delete=0x7f1303d8;
  public static final int delete_account=0x7f1303d9;
  public static final int delete_account_failed=0x7f1303da;
  public static final int delete_location_desc=0x7f1303db;
  /**
   * delete_notice_content_0 to _3 take 0x7f1303dc to 0x7f1303df, and the next value, 0x7f1303e0,
   * belongs to delete_notice_content_4_ios. Adding 4 to delete_notice_content_0 therefore reaches
   * the _4_ios entry. The matching titles, delete_notice_title_0 to _4, run without a break from
   * 0x7f1303e2 to 0x7f1303e6.
   */
  public static final int delete_notice_content_0=0x7f1303dc;
  public static final int delete_notice_content_1=0x7f1303dd;
  public static final int delete_notice_content_2=0x7f1303de;
  public static final int delete_notice_content_3=0x7f1303df;
  public static final int delete_notice_content_4_ios=0x7f1303e0;
  public static final int delete_notice_content_4_ios_link=0x7f1303e1;
  public static final int delete_notice_title_0=0x7f1303e2;
  public static final int delete_notice_title_1=0x7f1303e3;
  public static final int delete_notice_title_2=0x7f1303e4;
  public static final int delete_notice_title_3=0x7f1303e5;
  public static final int delete_notice_title_4=0x7f1303e6;
  public static final int delete_one_dialog_message=0x7f1303e7;
  public static final int delete_photo=0x7f1303e8;
  public static final int delete_photo_title=0x7f1303e9;
  public static final int delete_photos=0x7f1303ea;
  public static final int delete_sleep_time=0x7f1303eb;
  public static final int delete_success=0x7f1303ec;
  public static final int delete_this_location=0x7f1303ed;
  /**
   * delete_vehicle (0x7f1303ee) and delete_vehicles (0x7f1303ef) are two plain string ids. Nothing
   * here chooses between them by a count; the caller passes whichever one it wants shown.
   */
  public static final int delete_vehicle=0x7f1303ee;
  public static final int delete_vehicles=0x7f1303ef;
  public static final int delete_wifi=0x7f1303f0;
  public static final int deleted_successfully=0x7f1303f1;
  public static final int deselect_all=0x7f1303f2;
  public static final int detail_location=0x7f1303f3;
  public static final int detection_area=0x7f1303f4;
  public static final int detection_parcel=0x7f1303f5;
  public static final int detection_parcel_desc=0x7f1303f6;
  public static final int detection_pedestrian=0x7f1303f7;
  public static final int detection_preference=0x7f1303f8;
  public static final int detection_preference_subtext=0x7f1303f9;
  public static final int detection_sensitivity=0x7f1303fa;
  public static final int device_already_bind_by_other=0x7f1303fb;
  public static final int device_auth_limitation=0x7f1303fc;
  public static final int device_b0_default_name=0x7f1303fd;
  public static final int device_bind_heared_common_voice=0x7f1303fe;
  public static final int device_default_name=0x7f1303ff;
  public static final int device_g0_default_name=0x7f130400;
  public static final int device_info=0x7f130401;
  public static final int device_info_4g_iccid=0x7f130402;
  public static final int device_info_4g_imei=0x7f130403;
  public static final int device_installing=0x7f130404;
  public static final int device_ip=0x7f130405;
  public static final int device_is_updating=0x7f130406;
  public static final int device_k0_default_name=0x7f130407;
  /**
   * There is one device_language_ constant per suffix (cn, en, es, fr, ge, it, ja, pt, ru), at
   * 0x7f130409 to 0x7f130411. They are listed by the text of the suffix, so code that maps a
   * language setting to a label has to look up each field by name and must not depend on position.
   */
  public static final int device_language=0x7f130408;
  public static final int device_language_cn=0x7f130409;
  public static final int device_language_en=0x7f13040a;
  public static final int device_language_es=0x7f13040b;
  public static final int device_language_fr=0x7f13040c;
  public static final int device_language_ge=0x7f13040d;
  public static final int device_language_it=0x7f13040e;
  public static final int device_language_ja=0x7f13040f;
  public static final int device_language_pt=0x7f130410;
  public static final int device_language_ru=0x7f130411;
  public static final int device_management_network_connection_type=0x7f130412;
  public static final int device_manager=0x7f130413;
  public static final int device_name=0x7f130414;
  public static final int device_name_invalid_tips=0x7f130415;
  public static final int device_no_access=0x7f130416;
  public static final int device_no_replied=0x7f130417;
  public static final int device_not_bound=0x7f130418;
  public static final int device_offline=0x7f130419;
  public static final int device_other_device=0x7f13041a;
  public static final int device_plan_manage=0x7f13041b;
  public static final int device_plan_manage_drag=0x7f13041c;
  public static final int device_plan_manage_full_toast=0x7f13041d;
  public static final int device_plan_manage_no_device=0x7f13041e;
  public static final int device_plan_manage_not_support=0x7f13041f;
  public static final int device_plan_manage_unsaved_pop_window_text=0x7f130420;
  public static final int device_quantity=0x7f130421;
  public static final int device_restarted_update=0x7f130422;
  public static final int device_s0_default_name=0x7f130423;
  public static final int device_selection_reminder_descr=0x7f130424;
  public static final int device_selection_reminder_title=0x7f130425;
  /**
   * The device_setting_4g_ and device_settings_ prefixes differ by one letter and name unrelated
   * ids. device_setting_4g_signal_strength is 0x7f130426 and device_settings is 0x7f130429, so a
   * misspelled reference resolves to a different field or fails to compile.
   */
  public static final int device_setting_4g_signal_strength=0x7f130426;
  public static final int device_setting_4g_signal_strength_weak_desc=0x7f130427;
  public static final int device_setting_4g_tap_to_subscribe=0x7f130428;
  public static final int device_settings=0x7f130429;
  public static final int device_settings_floodlight_btn=0x7f13042a;
  public static final int device_settings_no_4g_plan_reminder=0x7f13042b;
  public static final int device_state=0x7f13042c;
  public static final int device_state_ios=0x7f13042d;
  public static final int device_type_camera=0x7f13042e;
  public static final int device_type_doorbell=0x7f13042f;
  public static final int device_type_unknown=0x7f130430;
  public static final int device_unactivated=0x7f130431;
  public static final int device_update_scuess=0x7f130432;
  public static final int diagnose_progress_connect_device_failed_title=0x7f130433;
  public static final int diagnose_progress_connect_success_title=0x7f130434;
  public static final int diagnose_progress_connect_to_4g_title=0x7f130435;
  public static final int diagnose_progress_diagnosing_title=0x7f130436;
  public static final int dialog_message_cancel_share=0x7f130437;
  public static final int dialog_message_del_multi_with_guest=0x7f130438;
  public static final int dialog_message_del_multi_without_guest=0x7f130439;
  public static final int dialog_payment_cloud_content=0x7f13043a;
  public static final int dialog_payment_ling_content=0x7f13043b;
  public static final int dialog_payment_ling_title=0x7f13043c;
  public static final int dialog_payment_title=0x7f13043d;
  public static final int dialog_payment_zone_content=0x7f13043e;
  public static final int dialog_title_del_multi=0x7f13043f;
  public static final int dialog_title_del_one=0x7f130440;
  public static final int did_not_hear_scanning_sound=0x7f130441;
  public static final int ding_dong=0x7f130442;
  public static final int disable=0x7f130443;
  public static final int disagree=0x7f130444;
  public static final int distance=0x7f130445;
  public static final int district_country=0x7f130446;
  public static final int do_alarm_tips=0x7f130447;
  public static final int do_not_disturb=0x7f130448;
  public static final int do_not_disturb_15min=0x7f130449;
  public static final int do_not_disturb_15min_describ=0x7f13044a;
  public static final int do_not_disturb_describ=0x7f13044b;
  public static final int do_not_update=0x7f13044c;
  public static final int done=0x7f13044d;
  public static final int dont_say_green_light=0x7f13044e;
  public static final int doorBellRing_options_1=0x7f13044f;
  public static final int doorBellRing_options_2=0x7f130450;
  public static final int doorBellRing_options_3=0x7f130451;
  public static final int doorbellPressNotifyType_options_phone=0x7f130452;
  public static final int doorbellPressNotifyType_options_push=0x7f130453;
  public static final int doorbell_call=0x7f130454;
  public static final int doorbell_notification_mode=0x7f130455;
  public static final int doorbell_notification_switch=0x7f130456;
  public static final int double_click_exit=0x7f130457;
  public static final int double_click_power=0x7f130458;
  public static final int double_click_power_button=0x7f130459;
  public static final int double_click_power_directions=0x7f13045a;
  public static final int double_click_power_key=0x7f13045b;
  public static final int double_click_power_key_2=0x7f13045c;
  public static final int double_click_power_key_reset=0x7f13045d;
  public static final int double_click_power_key_reset_next=0x7f13045e;
  public static final int download=0x7f13045f;
  public static final int download_done=0x7f130460;
  public static final int download_error=0x7f130461;
  public static final int download_faild_and_try=0x7f130462;
  public static final int download_position=0x7f130463;
  /**
   * The width and height in each dp_live_revolution_ name are part of the identifier only. Because
   * suffixes are ordered as text, 640_360 (0x7f130469) comes after 2560_1440 (0x7f130468). Each
   * dp_record_revolution_ field is the matching live field plus 7, for example 1280_720 gives
   * 0x7f130464 + 7 = 0x7f13046b. That offset holds only because both runs have the same seven
   * sizes next to each other.
   */
  public static final int dp_live_revolution_1280_720=0x7f130464;
  public static final int dp_live_revolution_1920_1080=0x7f130465;
  public static final int dp_live_revolution_2048_1536=0x7f130466;
  public static final int dp_live_revolution_2304_1296=0x7f130467;
  public static final int dp_live_revolution_2560_1440=0x7f130468;
  public static final int dp_live_revolution_640_360=0x7f130469;
  public static final int dp_live_revolution_640_480=0x7f13046a;
  public static final int dp_record_revolution_1280_720=0x7f13046b;
  public static final int dp_record_revolution_1920_1080=0x7f13046c;
  public static final int dp_record_revolution_2048_1536=0x7f13046d;
  public static final int dp_record_revolution_2304_1296=0x7f13046e;
  public static final int dp_record_revolution_2560_1440=0x7f13046f;
  public static final int dp_record_revolution_640_360=0x7f130470;
  public static final int dp_record_revolution_640_480=0x7f130471;
  public static final int drop_out=0x7f130472;
  public static final int duration_alarm=0x7f130473;
  /**
   * edit and edit2 are separate ids, 0x7f130474 and 0x7f130475. The digit is part of the name, and
   * the field without a digit does not act as a base for the one with it.
   */
  public static final int edit=0x7f130474;
  public static final int edit2=0x7f130475;
  public static final int email=0x7f130476;
  public static final int email_bind_success=0x7f130477;
  public static final int email_change_success=0x7f130478;
  public static final int email_exists=0x7f130479;
  public static final int email_invalid_tips=0x7f13047a;
  public static final int email_or_phone_number=0x7f13047b;
  public static final int email_phone_number_invalid_tips=0x7f13047c;
  public static final int email_unregister_tips=0x7f13047d;
  public static final int enable_nearby_devices_perm=0x7f13047e;
  public static final int enabled=0x7f13047f;
  public static final int end_do_not_disturb=0x7f130480;
  public static final int enewal_clause_key_terms_kb=0x7f130481;
  public static final int enhancement_trial_expire_reminder=0x7f130482;
  public static final int enter_coupon=0x7f130483;
  public static final int enter_device_name=0x7f130484;
  public static final int enter_password=0x7f130485;
  public static final int enter_pwd_tips_for_del_account=0x7f130486;
  /**
   * error_2002 holds 0x7f130487, not 2002. Code that starts from a numeric code such as 2002 or
   * 3011 has to choose error_2002 or error_3011 explicitly, for example in a switch.
   * error_2002_short (0x7f130488) is a separate entry that such a mapping must also name on its
   * own.
   */
  public static final int error_2002=0x7f130487;
  public static final int error_2002_short=0x7f130488;
  public static final int error_3011=0x7f130489;
  public static final int error_3012=0x7f13048a;
  public static final int error_3013=0x7f13048b;
  public static final int error_a11y_label=0x7f13048c;
  public static final int error_email_format=0x7f13048d;
  public static final int error_icon_content_description=0x7f13048e;
  public static final int error_load_data_failed=0x7f13048f;
  public static final int error_message=0x7f130490;
  public static final int error_msg_invalid_email=0x7f130491;
  public static final int error_msg_invalid_message=0x7f130492;
  public static final int error_msg_invalid_name=0x7f130493;
  public static final int error_no_net=0x7f130494;
  public static final int error_no_register=0x7f130495;
  public static final int error_phone_email_format=0x7f130496;
  public static final int error_two_passwork_match=0x7f130497;
  public static final int error_unknown=0x7f130498;
  public static final int error_vaild_code=0x7f130499;
  /**
   * The four ethernet_internet_failed_ ids run from 0x7f13049a to 0x7f13049d for the check box,
   * confirm window, content and title. Each view that shows one of them needs its own lookup.
   */
  public static final int ethernet_internet_failed_check_box=0x7f13049a;
  public static final int ethernet_internet_failed_confirm_window=0x7f13049b;
  public static final int ethernet_internet_failed_content=0x7f13049c;
  public static final int ethernet_internet_failed_title=0x7f13049d;

/**
 * TextView.setText(int) resolves a resource id itself. Turning one of these ints into text with
 * String.valueOf shows digits instead of the resource: sections_list_fragment_error_message is
 * 0x7f130954, so String.valueOf gives "2131954004". Since the top byte is 0x7f, the sign bit is
 * clear and every value here is a positive int.
 */
public static final int sections_list_fragment_error_message=0x7f130954;
public static final int selcet_spot_2=0x7f130955;
public static final int select_4vehicle=0x7f130956;
public static final int select_all=0x7f130957;
public static final int select_camera=0x7f130958;
public static final int select_camera_popup_4g_descri=0x7f130959;
public static final int select_camera_popup_4g_trial_note=0x7f13095a;
public static final int select_camera_popup_upgrade_subscrip_note=0x7f13095b;
public static final int select_device=0x7f13095c;
public static final int select_device_at_least_one=0x7f13095d;
public static final int select_items=0x7f13095e;
public static final int select_network=0x7f13095f;
/**
 * select_official_sim_card_ and select_own_sime_card_ are spelled differently (sim versus sime)
 * and hold different values, 0x7f130960 to 0x7f130961 and 0x7f130964 to 0x7f130965. Each reference
 * has to use the exact spelling shown.
 */
public static final int select_official_sim_card_subtitle=0x7f130960;
public static final int select_official_sim_card_title=0x7f130961;
public static final int select_one_ai=0x7f130962;
public static final int select_one_option=0x7f130963;
public static final int select_own_sime_card_descr=0x7f130964;
public static final int select_own_sime_card_title=0x7f130965;
public static final int select_sim_card_type_title=0x7f130966;
/**
 * select_spot_1 (0x7f130967) and selcet_spot_2 (0x7f130955) are spelled differently and sit far
 * apart in value. Code that steps from the first to the second cannot reach it by adding one.
 */
public static final int select_spot_1=0x7f130967;
public static final int select_street=0x7f130968;
public static final int select_terms=0x7f130969;
public static final int select_wifi_title=0x7f13096a;
public static final int send_log=0x7f13096b;
public static final int send_log_tips=0x7f13096c;
public static final int sendingcode=0x7f13096d;
public static final int sensitivity_level=0x7f13096e;
public static final int sent_alarm_failed=0x7f13096f;
public static final int sent_alarm_successfully=0x7f130970;
public static final int sepvalue=0x7f130971;
public static final int serial_number=0x7f130972;
public static final int server_error=0x7f130973;
public static final int service_already_activated=0x7f130974;
public static final int service_center=0x7f130975;
public static final int service_cloud_desc=0x7f130976;
public static final int service_cloud_desc_hg=0x7f130977;
public static final int service_detail=0x7f130978;
public static final int service_status_expired=0x7f130979;
public static final int service_status_expiring_soon=0x7f13097a;
public static final int service_status_no_plan=0x7f13097b;
public static final int service_status_renew=0x7f13097c;
public static final int set=0x7f13097d;
/**
 * set_autopoweron_charge_level (0x7f130981) is followed by _level1 to _level4 at 0x7f130982 to
 * 0x7f130985. For a level n from 1 to 4, the base plus n lands on the numbered field. For n equal
 * to 0, it lands on the base entry itself.
 */
public static final int set_autopoweron=0x7f13097e;
public static final int set_autopoweron_charge=0x7f13097f;
public static final int set_autopoweron_charge_explain=0x7f130980;
public static final int set_autopoweron_charge_level=0x7f130981;
public static final int set_autopoweron_charge_level1=0x7f130982;
public static final int set_autopoweron_charge_level2=0x7f130983;
public static final int set_autopoweron_charge_level3=0x7f130984;
public static final int set_autopoweron_charge_level4=0x7f130985;
public static final int set_az=0x7f130986;
public static final int set_buttoncall=0x7f130987;
public static final int set_info_electricity=0x7f130988;
public static final int set_info_hotspot=0x7f130989;
public static final int set_info_hotspotpwd=0x7f13098a;
public static final int set_info_status1=0x7f13098b;
public static final int set_info_status2=0x7f13098c;
public static final int set_pan_tilt_settings=0x7f13098d;
public static final int set_power_settings=0x7f13098e;
public static final int set_wifi_connect=0x7f13098f;
public static final int set_wifi_other_methods_bt=0x7f130990;
public static final int setting_ap_change=0x7f130991;
public static final int setting_ap_connectwifi=0x7f130992;
public static final int setting_call_switch=0x7f130993;
/**
 * setting_db_chargetype1 and _2 (0x7f130995, 0x7f130996) and setting_db_tone1 to _3 (0x7f13099c to
 * 0x7f13099e) each follow an entry without a digit: setting_db_charge and setting_db_tone. A
 * one-based index added to the entry just before the first numbered field gives the matching id.
 * For example, tone 2 gives 0x7f13099b + 2 = 0x7f13099d.
 */
public static final int setting_db_charge=0x7f130994;
public static final int setting_db_chargetype1=0x7f130995;
public static final int setting_db_chargetype2=0x7f130996;
public static final int setting_db_remove=0x7f130997;
public static final int setting_db_remove_off=0x7f130998;
public static final int setting_db_remove_on=0x7f130999;
public static final int setting_db_ring=0x7f13099a;
public static final int setting_db_tone=0x7f13099b;
public static final int setting_db_tone1=0x7f13099c;
public static final int setting_db_tone2=0x7f13099d;
public static final int setting_db_tone3=0x7f13099e;
public static final int setting_e_status=0x7f13099f;
public static final int setup_success=0x7f1309a0;
public static final int seven_day_free_trial_btn=0x7f1309a1;
public static final int share=0x7f1309a2;
public static final int share_error=0x7f1309a3;
public static final int share_error_2014=0x7f1309a4;
public static final int share_scan_qr_content=0x7f1309a5;
public static final int share_to=0x7f1309a6;
/**
 * shared_by (0x7f1309a7) and shared_by_ (0x7f1309a8) differ only by the trailing underscore and
 * are two separate fields. Dropping or adding that underscore in a reference changes which entry
 * is read.
 */
public static final int shared_by=0x7f1309a7;
public static final int shared_by_=0x7f1309a8;
public static final int shared_devices=0x7f1309a9;
public static final int shared_invalid_qr_code=0x7f1309aa;
public static final int shared_self_error=0x7f1309ab;
public static final int sharing=0x7f1309ac;
public static final int shooting_interval=0x7f1309ad;
public static final int shooting_interval_cloud=0x7f1309ae;
public static final int shooting_interval_des=0x7f1309af;
public static final int shooting_interval_sd=0x7f1309b0;
public static final int shot_fail=0x7f1309b1;
public static final int side_sheet_accessibility_pane_title=0x7f1309b2;
public static final int side_sheet_behavior=0x7f1309b3;
public static final int sign_error_username_empty=0x7f1309b4;
public static final int sign_in=0x7f1309b5;
public static final int sign_password_again_input=0x7f1309b6;
public static final int sign_password_input=0x7f1309b7;
public static final int sign_up=0x7f1309b8;
public static final int sign_up_register=0x7f1309b9;
public static final int sign_up_tips=0x7f1309ba;
public static final int sign_username_input=0x7f1309bb;
public static final int signal_strength=0x7f1309bc;
public static final int signin_status=0x7f1309bd;
public static final int siren_des=0x7f1309be;
public static final int size=0x7f1309bf;
public static final int skip=0x7f1309c0;
public static final int skip_guide_text=0x7f1309c1;
/**
 * The sleep_ constants all share one prefix but are independent ids, from sleep (0x7f1309c2) to
 * sleeping (0x7f1309cf). Some screens show several of them at once, such as a start and an end
 * time, and each of those texts needs its own lookup.
 */
public static final int sleep=0x7f1309c2;
public static final int sleep_end_time=0x7f1309c3;
public static final int sleep_end_time_atsteam=0x7f1309c4;
public static final int sleep_mode=0x7f1309c5;
public static final int sleep_period=0x7f1309c6;
public static final int sleep_period_etting=0x7f1309c7;
public static final int sleep_plan=0x7f1309c8;
public static final int sleep_prompt=0x7f1309c9;
public static final int sleep_setting=0x7f1309ca;
public static final int sleep_start=0x7f1309cb;
public static final int sleep_start_time=0x7f1309cc;
public static final int sleep_tips=0x7f1309cd;
public static final int sleep_work_time=0x7f1309ce;
public static final int sleeping=0x7f1309cf;
public static final int smart_camera=0x7f1309d0;
public static final int smart_common_contrast=0x7f1309d1;
/**
 * smart_push_tips (0x7f1309d8) and smart_push_tips1 (0x7f1309d9) are neighboring but separate
 * entries. The digit does not make the second one a continuation of the first, and each has to be
 * looked up on its own.
 */
public static final int smart_push=0x7f1309d2;
public static final int smart_push_novip_des=0x7f1309d3;
public static final int smart_push_other=0x7f1309d4;
public static final int smart_push_other_des=0x7f1309d5;
public static final int smart_push_package_des=0x7f1309d6;
public static final int smart_push_package_guide=0x7f1309d7;
public static final int smart_push_tips=0x7f1309d8;
public static final int smart_push_tips1=0x7f1309d9;
public static final int smart_service_desc=0x7f1309da;
public static final int sound=0x7f1309db;
public static final int source=0x7f1309dc;
public static final int speaker=0x7f1309dd;
public static final int speaker_volume=0x7f1309de;
public static final int split_screen=0x7f1309df;
public static final int sport_auto=0x7f1309e0;
/**
 * starlight_sensor_descr (0x7f1309e1) and startlight_sensor_descr (0x7f1309e4) differ by one
 * letter and are different fields. A reference resolves only to the exact name it spells.
 */
public static final int starlight_sensor_descr=0x7f1309e1;
public static final int starlight_sensor_title=0x7f1309e2;
public static final int start_free_trial_button=0x7f1309e3;
public static final int startlight_sensor_descr=0x7f1309e4;
public static final int status_bar_notification_info_overflow=0x7f1309e5;
public static final int status_led=0x7f1309e6;
public static final int stay_this_page=0x7f1309e7;
public static final int storage=0x7f1309e8;
public static final int storage_space_access=0x7f1309e9;
public static final int str_inter=0x7f1309ea;
public static final int streaming_time_4g_reminder=0x7f1309eb;
public static final int streaming_time_reminder_4g_stay=0x7f1309ec;
public static final int street_address_2=0x7f1309ed;
public static final int strong=0x7f1309ee;
public static final int submit=0x7f1309ef;
public static final int submit_bt=0x7f1309f0;
public static final int submit_deletion=0x7f1309f1;
public static final int subscribe_btn=0x7f1309f2;
public static final int subscribe_text=0x7f1309f3;
public static final int subscribe_to_view_video=0x7f1309f4;
/**
 * Each weekday shown has two entries, such as sunday and sunday_2 (0x7f1309f7, 0x7f1309f8),
 * thursday and thursday_2, tuesday and tuesday_2. Within a pair the _2 field is always one more
 * than the plain one. The pairs are not spaced evenly, though, so stepping from one day to the
 * next needs the named fields.
 */
public static final int sunday=0x7f1309f7;
public static final int sunday_2=0x7f1309f8;
public static final int supper_net_work=0x7f1309f9;
public static final int support_activity_title=0x7f1309fa;
public static final int support_articles_list_fragment_error_message=0x7f1309fb;
public static final int support_articles_list_fragment_no_articles_found=0x7f1309fc;
public static final int support_categories_list_fragment_error_message=0x7f1309fd;
public static final int support_conversations_menu=0x7f1309fe;
public static final int support_help_search_no_results_label=0x7f1309ff;
public static final int support_help_see_all_articles_label=0x7f130a00;
public static final int support_help_see_all_n_articles_label=0x7f130a01;
public static final int support_sections_list_fragment_error_message=0x7f130a02;
public static final int sure_to_clear_cache=0x7f130a03;
public static final int sure_to_delete_location=0x7f130a04;
public static final int sure_to_delete_zone=0x7f130a05;
public static final int sure_to_drop_out=0x7f130a06;
public static final int sure_to_remove_device=0x7f130a07;
public static final int sure_to_turn_alarm_on=0x7f130a08;
public static final int sure_to_turn_off_detection=0x7f130a09;
/**
 * swicth_264cod_tips1, switch_264cod_tips, switch_265cod_tips and switch_265cod_tips2 are four ids
 * from 0x7f130a0a to 0x7f130a0d. Their spellings and suffixes differ, so each reference must match
 * one of them exactly to compile.
 */
public static final int swicth_264cod_tips1=0x7f130a0a;
public static final int switch_264cod_tips=0x7f130a0b;
public static final int switch_265cod_tips=0x7f130a0c;
public static final int switch_265cod_tips2=0x7f130a0d;
public static final int switch_account=0x7f130a0e;
public static final int switch_language=0x7f130a0f;
public static final int switch_language_descr=0x7f130a10;
public static final int switch_resolution_failed=0x7f130a11;
public static final int switch_to_auto_now=0x7f130a12;
public static final int switch_to_auto_reminder=0x7f130a13;
public static final int system_album_name=0x7f130a14;
public static final int system_error_try_again=0x7f130a15;
/**
 * The system_permission_center_ group pairs a _title with a _content entry for each suffix (ble,
 * cam, loc, mic, notify, phone, sto). For every suffix the _content field is one less than its
 * _title field, for example cam_content 0x7f130a1a and cam_title 0x7f130a1b.
 */
public static final int system_permission_center=0x7f130a16;
public static final int system_permission_center_allow=0x7f130a17;
public static final int system_permission_center_ble_content=0x7f130a18;
public static final int system_permission_center_ble_title=0x7f130a19;
public static final int system_permission_center_cam_content=0x7f130a1a;
public static final int system_permission_center_cam_title=0x7f130a1b;
public static final int system_permission_center_loc_content=0x7f130a1c;
public static final int system_permission_center_loc_title=0x7f130a1d;
public static final int system_permission_center_mic_content=0x7f130a1e;
public static final int system_permission_center_mic_title=0x7f130a1f;
public static final int system_permission_center_not_allow=0x7f130a20;
public static final int system_permission_center_notify_content=0x7f130a21;
public static final int system_permission_center_notify_title=0x7f130a22;
public static final int system_permission_center_phone_content=0x7f130a23;
public static final int system_permission_center_phone_title=0x7f130a24;
public static final int system_permission_center_sto_content=0x7f130a25;
public static final int system_permission_center_sto_title=0x7f130a26;
public static final int system_permission_center_title=0x7f130a27;
public static final int system_update=0x7f130a28;
public static final int system_version=0x7f130a29;
public static final int tap_to_know=0x7f130a2a;
public static final int terminated_day=0x7f130a2b;
public static final int terminated_format=0x7f130a2c;
public static final int thumbnails_only=0x7f130a2e;
public static final int thursday=0x7f130a2f;
public static final int thursday_2=0x7f130a30;
public static final int tier_message_bird_fans_note=0x7f130a31;
public static final int tier_message_bird_notifacation_describe=0x7f130a32;
public static final int tier_message_bird_subcategory_describe=0x7f130a33;
/**
 * tier_message_name_4g_1 to _8 take eight consecutive values, 0x7f130a34 to 0x7f130a3b. For n from
 * 1 to 8, tier_message_name_4g_1 + (n - 1) gives the matching field. Past 8 the same arithmetic
 * reaches tier_message_name_basic_one_device (0x7f130a3c) instead.
 */
public static final int tier_message_name_4g_1=0x7f130a34;
public static final int tier_message_name_4g_2=0x7f130a35;
public static final int tier_message_name_4g_3=0x7f130a36;
public static final int tier_message_name_4g_4=0x7f130a37;
public static final int tier_message_name_4g_5=0x7f130a38;
public static final int tier_message_name_4g_6=0x7f130a39;
public static final int tier_message_name_4g_7=0x7f130a3a;
public static final int tier_message_name_4g_8=0x7f130a3b;
public static final int tier_message_name_basic_one_device=0x7f130a3c;
public static final int tier_message_name_basic_two_device=0x7f130a3d;
public static final int tier_message_name_kiwibit_nolimit_device=0x7f130a3e;
public static final int tier_message_name_kiwibit_one_device=0x7f130a3f;
public static final int tier_message_name_kiwibit_two_device=0x7f130a40;
public static final int tier_message_name_plus_one_device=0x7f130a41;
public static final int tier_message_name_plus_two_device=0x7f130a42;
/**
 * The tier_name_ entries are listed by the text of their suffix (basic, lite_new, lite_old,
 * no_plan, plus, pro) and take 0x7f130a43 to 0x7f130a48. Code that maps a plan value to one of
 * them has to name each field, since the value order follows spelling, not any ranking.
 */
public static final int tier_name_basic=0x7f130a43;
public static final int tier_name_lite_new=0x7f130a44;
public static final int tier_name_lite_old=0x7f130a45;
public static final int tier_name_no_plan=0x7f130a46;
public static final int tier_name_plus=0x7f130a47;
public static final int tier_name_pro=0x7f130a48;
public static final int time_zone=0x7f130a49;
public static final int timer_unit=0x7f130a4a;
public static final int tips_not_wifi=0x7f130a4b;
public static final int tips_not_wifi_cancel=0x7f130a4c;
public static final int tips_not_wifi_confirm=0x7f130a4d;
public static final int tips_ssid_empty=0x7f130a4e;
public static final int tips_wifi_password_empty=0x7f130a4f;
public static final int to_coninue_please_check_internet=0x7f130a50;
public static final int to_get_phone_wifi=0x7f130a51;
public static final int to_get_wifi_list_nearby=0x7f130a52;
public static final int to_time=0x7f130a53;
/**
 * The toast_ entries are ordinary string ids. Whatever code passes one of them to a toast or
 * dialog is what decides how the text is shown.
 */
public static final int toast_add_zone_total_3=0x7f130a54;
public static final int toast_change_language=0x7f130a55;
public static final int toast_del_all_are_guest=0x7f130a56;
public static final int toast_del_one_is_guest=0x7f130a57;
public static final int toast_zone_not_playing=0x7f130a58;
public static final int today=0x7f130a59;
public static final int total=0x7f130a5a;
public static final int total_event1=0x7f130a5b;
public static final int total_event2=0x7f130a5c;
public static final int total_video1=0x7f130a5d;
public static final int total_video2=0x7f130a5e;
public static final int tracking_guide=0x7f130a5f;
public static final int tracking_guide_2=0x7f130a60;
public static final int tracking_mode=0x7f130a61;
public static final int trial_all_cams_per_month=0x7f130a62;
public static final int trial_per_cam_per_month=0x7f130a63;
public static final int troubleshooting_issue=0x7f130a64;
public static final int troubleshooting_issue2=0x7f130a65;
public static final int try_it_free=0x7f130a66;
public static final int try_later=0x7f130a67;
public static final int tuesday=0x7f130a69;
public static final int tuesday_2=0x7f130a6a;
public static final int turn_alern=0x7f130a6b;
public static final int turn_off_push_tips=0x7f130a6c;
public static final int turn_on_camera=0x7f130a6d;
public static final int turn_on_camera_directions=0x7f130a6e;
public static final int turn_on_camera_scanQR=0x7f130a6f;
public static final int turn_on_location_services=0x7f130a70;
public static final int turn_on_location_services_get_wifi=0x7f130a71;
public static final int turn_on_location_services_title=0x7f130a72;
public static final int turned_off=0x7f130a73;
public static final int turned_on_donot_disturb=0x7f130a74;
public static final int two_device_plan=0x7f130a75;
public static final int twok=0x7f130a76;
public static final int twoway_radio=0x7f130a77;
public static final int unable_to_load_image=0x7f130a78;
public static final int unauthorized=0x7f130a79;
public static final int unavailable_before_upgrade=0x7f130a7a;
public static final int understanc_agree=0x7f130a7b;
public static final int unheard_scan_qr_code=0x7f130a7c;
/**
 * unit_day, unit_days, unit_hour and unit_hours are four plain string ids, 0x7f130a7d to
 * 0x7f130a80. Nothing in this class chooses a form by a count, so the caller passes the one it
 * wants; for example, a count of 1 and a count of 2 both need the caller's own check.
 */
public static final int unit_day=0x7f130a7d;
public static final int unit_days=0x7f130a7e;
public static final int unit_hour=0x7f130a7f;
public static final int unit_hours=0x7f130a80;
public static final int unlimited_cams_card_title=0x7f130a81;
public static final int unlimited_data_4g_plan_name=0x7f130a82;
public static final int unmarked_successfully=0x7f130a83;
public static final int unmarked_vehicle=0x7f130a84;
public static final int unmute_failed_content=0x7f130a85;
public static final int unmute_failed_content_guest=0x7f130a86;
public static final int unmute_failed_title=0x7f130a87;
public static final int update=0x7f130a88;
public static final int update_device_name_scuess=0x7f130a89;
public static final int update_location_scuess=0x7f130a8a;
public static final int update_now=0x7f130a8b;
public static final int update_the_latest_version=0x7f130a8c;
public static final int update_time_string=0x7f130a8d;
public static final int update_timezone_scuess=0x7f130a8e;
public static final int update_user_name_success=0x7f130a8f;
public static final int updating=0x7f130a90;
public static final int upgrade_firmware=0x7f130a91;
public static final int upgrade_for_free=0x7f130a92;
public static final int upgrade_now_btn=0x7f130a93;
public static final int upgrade_to_premium_service_title=0x7f130a94;
public static final int upgrage_to_plan=0x7f130a95;
public static final int uploaded_fail=0x7f130a96;
public static final int uploaded_success=0x7f130a97;
/**
 * The url_ entries are string ids too. The value 0x7f130a99 for url_h5_base is an identifier, not
 * an address, and the address text is only available by passing it to getString. url_h5_base and
 * url_h5_base_oversea are separate fields, and the caller picks between them.
 */
public static final int url_doorbell_guide_normal=0x7f130a98;
public static final int url_h5_base=0x7f130a99;
public static final int url_h5_base_oversea=0x7f130a9a;
public static final int url_indoor_unit_guide=0x7f130a9b;
public static final int url_privacy_policy_management=0x7f130a9c;
public static final int url_terms_of_use_management=0x7f130a9d;
public static final int use_app_scan=0x7f130a9e;
public static final int use_coupon=0x7f130a9f;
public static final int use_guide=0x7f130aa0;
public static final int user_account_in_protection=0x7f130aa1;
public static final int user_agreement=0x7f130aa2;
public static final int user_guide_4=0x7f130aa3;
public static final int user_guide_desc_1=0x7f130aa4;
public static final int user_guide_package=0x7f130aa5;
public static final int user_name=0x7f130aa6;
public static final int user_page_4g_card_descri=0x7f130aa7;
public static final int user_page_4g_card_title=0x7f130aa8;
public static final int username_noncompliance=0x7f130aa9;
public static final int vehicle_approaching=0x7f130aac;
public static final int vehicle_leaving=0x7f130aad;
public static final int vehicle_name=0x7f130aae;
public static final int vehicle_notification=0x7f130aaf;
public static final int vehicle_parked=0x7f130ab0;
public static final int verificatio_code_require=0x7f130ab1;
public static final int verification_code_expired=0x7f130ab2;
public static final int verification_code_not_right=0x7f130ab3;
public static final int verification_code_subtitle=0x7f130ab4;
public static final int verificting_error=0x7f130ab5;
public static final int verify_identity_desc_1=0x7f130ab6;
public static final int verify_network=0x7f130ab7;
public static final int verify_network_des=0x7f130ab8;
public static final int verify_send_code=0x7f130ab9;
public static final int verify_user_info=0x7f130aba;
public static final int verify_user_rebind=0x7f130abb;
public static final int vicoo_policy=0x7f130abc;
/**
 * videoAntiFlickerFrequency_options_50Hz and _60Hz hold 0x7f130abd and 0x7f130abe. The frequency
 * in the name is not the value, so code that turns a stored frequency into a label has to map 50
 * or 60 to the field itself.
 */
public static final int videoAntiFlickerFrequency_options_50Hz=0x7f130abd;
public static final int videoAntiFlickerFrequency_options_60Hz=0x7f130abe;
/**
 * videoResolution_options_2k, _high and _mid are listed by suffix text, at 0x7f130abf to
 * 0x7f130ac1. The value order therefore does not rank the resolutions, and a selected option has
 * to be matched to its field by name.
 */
public static final int videoResolution_options_2k=0x7f130abf;
public static final int videoResolution_options_high=0x7f130ac0;
public static final int videoResolution_options_mid=0x7f130ac1;
public static final int video_audio_recording_swt=0x7f130ac2;
public static final int video_duration=0x7f130ac3;
/**
 * The number in video_duration_10, _15 and _20 is part of each name only; video_duration_10 holds
 * 0x7f130ac4, not 10. These three take consecutive values after video_duration (0x7f130ac3), so
 * adding 1 to 3 to that base reaches them in turn.
 */
public static final int video_duration_10=0x7f130ac4;
public static final int video_duration_15=0x7f130ac5;
public static final int video_duration_20=0x7f130ac6;
public static final int video_feedback_agree=0x7f130ac7;
public static final int video_feedback_cell_other=0x7f130ac8;
public static final int video_feedback_check=0x7f130ac9;
public static final int video_hb=0x7f130aca;
public static final int video_history_day_count=0x7f130acb;
public static final int video_history_day_count_phrase=0x7f130acc;
public static final int video_history_title=0x7f130acd;
public static final int video_max_below_20m=0x7f130ace;
public static final int video_over_day=0x7f130acf;
public static final int video_resolution=0x7f130ad0;
public static final int video_saved_to_ablum=0x7f130ad1;
public static final int video_saving=0x7f130ad2;
public static final int video_settings=0x7f130ad3;
public static final int video_smooth=0x7f130ad4;
public static final int video_tag=0x7f130ad5;
public static final int videolist_error=0x7f130ad6;
public static final int videolist_timeout=0x7f130ad7;
public static final int view_article_attachments_error=0x7f130ad8;
public static final int view_article_html_body=0x7f130ad9;
public static final int view_article_seperator=0x7f130ada;
public static final int view_article_vote_prompt=0x7f130adb;
public static final int view_camera_feed_notice_msg=0x7f130adc;
public static final int view_camera_feed_offline_notice=0x7f130add;
public static final int view_camera_feed_title=0x7f130ade;
/**
 * The vip_ entries continue to the end of the class as independent ids, from
 * vip_activity_zone_descr (0x7f130adf) to vip_feature_cooldown_time (0x7f130af0). They can be read
 * in any order and any number of times, since each read only returns a fixed int.
 */
public static final int vip_activity_zone_descr=0x7f130adf;
public static final int vip_activity_zone_title=0x7f130ae0;
public static final int vip_activity_zone_warning=0x7f130ae1;
public static final int vip_awareness_title=0x7f130ae2;
public static final int vip_change_reminder=0x7f130ae3;
public static final int vip_cloud_free_plan=0x7f130ae4;
public static final int vip_cloud_storage_60_day_title=0x7f130ae5;
public static final int vip_cloud_storage_descr=0x7f130ae6;
public static final int vip_cloud_storage_title=0x7f130ae7;
public static final int vip_compare_continue_free_btn=0x7f130ae8;
public static final int vip_compare_feature_title=0x7f130ae9;
public static final int vip_compare_free_title=0x7f130aea;
public static final int vip_compare_page_title=0x7f130aeb;
public static final int vip_compare_try_btn=0x7f130aec;
public static final int vip_feature_activity_zone=0x7f130aed;
public static final int vip_feature_cloud_storage=0x7f130aee;
public static final int vip_feature_cloud_storage_day_count=0x7f130aef;
/**
 * vip_feature_cooldown_time is the last and largest value shown, 0x7f130af0. Like every other
 * field, it is inlined into the classes that read it, so a change to this value only reaches those
 * classes once they are built again.
 */
public static final int vip_feature_cooldown_time=0x7f130af0;
}
