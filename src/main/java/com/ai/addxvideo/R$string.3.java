package com.ai.addxvideo;

/**
 * Each field is an Android resource ID for a string entry, not the text itself. Pass it to
 * Resources.getString or TextView.setText(int) to get the text; concatenating it into a String
 * gives the number. Every field with an initializer is a compile-time constant, so javac copies
 * the value into each class that uses it. A class compiled against different values keeps the old
 * ones until it is rebuilt too.
 */
public final class R$string {
/**
 * IDs follow the 0xPPTTEEEE layout: package byte, type byte, then entry index. For 0x7f130954 that
 * is package 0x7f, type 0x13 and entry 0x0954 = 2388. The type and entry indexes hold only for
 * this build, so code should name the field and never store or compare the raw number.
 */
public static final int sections_list_fragment_error_message=0x7f130954;
/**
 * selcet_spot_2 and select_spot_1 are separate entries with their own IDs. Refer to each by its
 * exact field name, as spelled.
 */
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
public static final int select_official_sim_card_subtitle=0x7f130960;
public static final int select_official_sim_card_title=0x7f130961;
public static final int select_one_ai=0x7f130962;
public static final int select_one_option=0x7f130963;
public static final int select_own_sime_card_descr=0x7f130964;
public static final int select_own_sime_card_title=0x7f130965;
public static final int select_sim_card_type_title=0x7f130966;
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
public static final int set_autopoweron=0x7f13097e;
public static final int set_autopoweron_charge=0x7f13097f;
public static final int set_autopoweron_charge_explain=0x7f130980;
public static final int set_autopoweron_charge_level=0x7f130981;
/**
 * The four level fields run from 0x7f130982 to 0x7f130985, three apart, only because no other name
 * sorts between them. Look each one up by name rather than computing level1 plus an offset.
 */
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
 * starlight_sensor_descr (0x7f1309e1) and startlight_sensor_descr (0x7f1309e4) are different
 * entries. Choosing one field over the other shows a different resource.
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
 * sunday and sunday_2 are distinct resources with adjacent IDs. The suffix is part of the name and
 * says nothing about the value.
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
 * IDs rise with the names in alphabetical order. swicth_264cod_tips1 sorts before
 * switch_264cod_tips, so it gets the lower ID, 0x7f130a0a against 0x7f130a0b. Renaming a resource
 * can therefore move its ID and the IDs of its neighbours.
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
 * The 4g_1 to 4g_8 suffixes are only name text. Their IDs happen to run 0x7f130a34 to 0x7f130a3b,
 * but picking one should use a mapping to the fields, not arithmetic on an index.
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
 * Field names copy the resource names exactly, camelCase and underscores included. A resource and
 * a field of another spelling are different symbols.
 */
public static final int videoAntiFlickerFrequency_options_50Hz=0x7f130abd;
public static final int videoAntiFlickerFrequency_options_60Hz=0x7f130abe;
public static final int videoResolution_options_2k=0x7f130abf;
public static final int videoResolution_options_high=0x7f130ac0;
public static final int videoResolution_options_mid=0x7f130ac1;
public static final int video_audio_recording_swt=0x7f130ac2;
public static final int video_duration=0x7f130ac3;
/**
 * The 10, 15 and 20 in these names are not durations the code can read back. The fields hold
 * resource IDs 0x7f130ac4 to 0x7f130ac6, and any seconds value has to come from the string text or
 * elsewhere.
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
public static final int vip_feature_cooldown_time=0x7f130af0;
}
