package com.ai.addxbind;

/**
 * Holds the string resource IDs as compile-time constant ints. javac copies such values into every
 * class that reads them, so a changed number only reaches classes that are recompiled against this
 * one. Each value must equal the entry of the same name in the resource table packaged with the
 * app, because lookups such as Resources.getString go by the number alone.
 */
public final class R$string {
	/**
	 * Every ID shares the top byte 0x7f, the application package in Android's resource ID layout,
	 * and keeps the entry index in the low 16 bits. For example, 0x7f1307e2 has entry index
	 * 0x07e2, which is 2018.
	 */
	public static final int payment_cloud_save=0x7f1307e2;
	public static final int payment_current_vip=0x7f1307e3;
	public static final int payment_download_it=0x7f1307e4;
	public static final int payment_fail_alert_descr=0x7f1307e5;
	public static final int payment_fail_alert_title=0x7f1307e6;
	public static final int payment_generate_order=0x7f1307e7;
	public static final int payment_get_product_list_error=0x7f1307e8;
	public static final int payment_pay=0x7f1307e9;
	public static final int payment_pay_failed=0x7f1307ea;
	public static final int payment_pay_failed_totally=0x7f1307eb;
	public static final int payment_pay_success=0x7f1307ec;
	public static final int payment_play_store_fail=0x7f1307ed;
	public static final int payment_please_choose_time=0x7f1307ee;
	public static final int payment_price=0x7f1307ef;
	public static final int payment_product_already_paid=0x7f1307f0;
	public static final int payment_product_not_exist=0x7f1307f1;
	public static final int payment_to_buy=0x7f1307f2;
	public static final int payment_user_cancel=0x7f1307f3;
	public static final int payment_verifying=0x7f1307f4;
	public static final int payment_vip_update=0x7f1307f5;
	public static final int pem_des=0x7f1307f6;
	public static final int per_camera=0x7f1307f7;
	public static final int per_month=0x7f1307f8;
	public static final int per_year=0x7f1307f9;
	public static final int permission=0x7f1307fa;
	public static final int permission_dialog_message_get_camera=0x7f1307fb;
	public static final int permission_dialog_message_get_location=0x7f1307fc;
	public static final int permission_dialog_message_get_mircrophone=0x7f1307fd;
	public static final int permission_dialog_message_get_storage=0x7f1307fe;
	public static final int permission_dialog_title=0x7f1307ff;
	/**
	 * Names run in ASCII order, and the values rise with them across the file. Upper case sorts
	 * before '_', and '_' sorts before lower case. That is why scan_QR_code precedes
	 * scan_camera_way, sdCard* precedes sd_*, and sd_* precedes sdcard_*.
	 */
	public static final int person_alerts=0x7f130800;
	public static final int person_alter_tips=0x7f130801;
	public static final int phone_already_register=0x7f130802;
	public static final int phone_no_net=0x7f130803;
	public static final int phone_number=0x7f130804;
	public static final int phone_number_bind_success=0x7f130805;
	public static final int phone_number_change_success=0x7f130806;
	public static final int phone_number_invalid_tips=0x7f130807;
	public static final int phone_weak_network_short=0x7f130808;
	public static final int photos=0x7f130809;
	public static final int photos_permission=0x7f13080a;
	public static final int photos_permission_tips=0x7f13080b;
	public static final int pirAi_options_detectPersonAi=0x7f13080c;
	public static final int pirAi_options_detectPersonAi_pop=0x7f13080d;
	/**
	 * The suffixes are sorted as text, not as numbers. The order is 10, 1200, 1800, 180, 300, 30,
	 * 600, 60 seconds. Code that maps a number of seconds to one of these IDs must pick it by
	 * name, not by field position or value order.
	 */
	public static final int pirCooldownTime_options_10s=0x7f13080e;
	public static final int pirCooldownTime_options_1200s=0x7f13080f;
	public static final int pirCooldownTime_options_1800s=0x7f130810;
	public static final int pirCooldownTime_options_180s=0x7f130811;
	public static final int pirCooldownTime_options_300s=0x7f130812;
	public static final int pirCooldownTime_options_30s=0x7f130813;
	public static final int pirCooldownTime_options_600s=0x7f130814;
	public static final int pirCooldownTime_options_60s=0x7f130815;
	/**
	 * The same text ordering applies here: 10, 120, 15, 180, 20, 60, then auto last. Neither the
	 * value order nor the field order follows the record length.
	 */
	public static final int pirRecordTime_options_10s=0x7f130816;
	public static final int pirRecordTime_options_120s=0x7f130817;
	public static final int pirRecordTime_options_15s=0x7f130818;
	public static final int pirRecordTime_options_180s=0x7f130819;
	public static final int pirRecordTime_options_20s=0x7f13081a;
	public static final int pirRecordTime_options_60s=0x7f13081b;
	public static final int pirRecordTime_options_auto=0x7f13081c;
	/**
	 * These are in alphabetical order (auto, high, low, mid), not in order of sensitivity level,
	 * so rising IDs do not mean rising sensitivity.
	 */
	public static final int pirSensitivity_options_auto=0x7f13081d;
	public static final int pirSensitivity_options_high=0x7f13081e;
	public static final int pirSensitivity_options_low=0x7f13081f;
	public static final int pirSensitivity_options_mid=0x7f130820;
	public static final int plan=0x7f130821;
	public static final int plan_activated_alert_descr=0x7f130822;
	public static final int plan_activated_alert_title=0x7f130823;
	public static final int plan_basic=0x7f130824;
	public static final int plan_common=0x7f130825;
	public static final int plan_expires=0x7f130826;
	public static final int plan_feature_title=0x7f130827;
	public static final int plan_hg_four=0x7f130828;
	public static final int plan_hg_single=0x7f130829;
	public static final int plan_monkey_single=0x7f13082a;
	public static final int plan_monkey_two=0x7f13082b;
	public static final int plan_monkey_unlimited=0x7f13082c;
	public static final int plan_plus=0x7f13082d;
	public static final int plan_pro=0x7f13082e;
	public static final int play_next_event=0x7f13082f;
	public static final int play_previous_event=0x7f130830;
	public static final int playback_is_living_now=0x7f130831;
	public static final int playback_video=0x7f130832;
	public static final int player_days=0x7f130833;
	public static final int player_days_hour=0x7f130834;
	public static final int player_error=0x7f130835;
	public static final int please_install_playstore=0x7f130836;
	public static final int please_open_location_service=0x7f130837;
	public static final int please_open_permission=0x7f130838;
	public static final int please_pay_vip_first=0x7f130839;
	public static final int please_pay_vip_first_2=0x7f13083a;
	public static final int please_read_policy_and_agree=0x7f13083b;
	public static final int please_retry=0x7f13083c;
	public static final int please_scan_qr_code_first=0x7f13083d;
	public static final int please_select=0x7f13083e;
	public static final int please_turn_on_motion_detection=0x7f13083f;
	public static final int please_turn_on_wifi_setting=0x7f130840;
	public static final int plugin_camera=0x7f130841;
	public static final int plugin_camera_tips=0x7f130842;
	public static final int position_deleted=0x7f130843;
	public static final int position_tips=0x7f130844;
	public static final int postal_code=0x7f130845;
	/**
	 * The power source options are in alphabetical order as well. The unselected entry falls
	 * between solar_panel and wired, so its position says nothing about being a default or a first
	 * choice.
	 */
	public static final int powerSource_options_battery_power_only=0x7f130846;
	public static final int powerSource_options_plug_in=0x7f130847;
	public static final int powerSource_options_solar_panel=0x7f130848;
	public static final int powerSource_options_unselected=0x7f130849;
	public static final int powerSource_options_wired=0x7f13084a;
	public static final int power_source_item_name=0x7f13084b;
	public static final int power_source_page_subtitle=0x7f13084c;
	public static final int power_source_page_title=0x7f13084d;
	public static final int pre_location_max_5=0x7f13084e;
	public static final int pre_position_add=0x7f13084f;
	public static final int preference_copied=0x7f130850;
	public static final int premium=0x7f130851;
	public static final int preset_location=0x7f130852;
	public static final int price_note_free_trial=0x7f130853;
	public static final int price_note_free_trial_for_annual=0x7f130854;
	public static final int price_note_renew_annually=0x7f130855;
	public static final int price_note_renew_monthly=0x7f130856;
	public static final int privacy_and_terms=0x7f130857;
	public static final int privacy_policy=0x7f130858;
	public static final int problem_and_feedback=0x7f130859;
	public static final int promo_banner_first_title=0x7f13085b;
	public static final int promo_banner_first_title_discount=0x7f13085c;
	/**
	 * The _android and _ios variants each have their own ID alongside the plain entry. A caller
	 * gets only the text of the one it names, and never a per-platform pick.
	 */
	public static final int promo_banner_first_title_discount_android=0x7f13085d;
	public static final int promo_banner_first_title_discount_ios=0x7f13085e;
	public static final int promo_banner_first_title_product_name=0x7f13085f;
	public static final int promo_banner_second_title=0x7f130860;
	public static final int promo_plus_popup_button=0x7f130861;
	public static final int promo_plus_popup_content=0x7f130862;
	public static final int promo_plus_popup_content_android=0x7f130863;
	/**
	 * As with the banner titles, the plain, _android and _ios popup contents are three separate
	 * IDs with no fallback between them.
	 */
	public static final int promo_plus_popup_content_ios=0x7f130864;
	public static final int promo_plus_popup_product_discount=0x7f130865;
	public static final int promo_plus_popup_product_name=0x7f130866;
	public static final int promo_plus_popup_product_price_now_info=0x7f130867;
	public static final int promo_plus_popup_product_price_original_info=0x7f130868;
	public static final int promo_plus_popup_title=0x7f130869;
	public static final int prompt=0x7f13086a;
	public static final int prompt_volume=0x7f13086b;
	public static final int province_region=0x7f13086c;
	public static final int pull_to_refresh_from_bottom_pull_label=0x7f13086d;
	public static final int pull_to_refresh_from_bottom_refreshing_label=0x7f13086e;
	public static final int pull_to_refresh_from_bottom_release_label=0x7f13086f;
	public static final int pull_to_refresh_pull_label=0x7f130870;
	public static final int pull_to_refresh_refreshing_label=0x7f130871;
	public static final int pull_to_refresh_release_label=0x7f130872;
	public static final int purchase_effective_device=0x7f130873;
	public static final int purchase_history_current_subscription=0x7f130874;
	public static final int purchase_history_next_renewal_time=0x7f130875;
	public static final int purchase_history_no_history=0x7f130876;
	public static final int purchase_history_purchase_time=0x7f130877;
	public static final int purchase_history_refunded=0x7f130878;
	public static final int purchase_history_title=0x7f130879;
	public static final int purchase_limit_4g_popup_descr=0x7f13087a;
	public static final int purchase_limit_alert_description=0x7f13087b;
	public static final int purchase_limit_alert_title=0x7f13087c;
	public static final int purchase_manage_device=0x7f13087d;
	public static final int purchase_purchase_duration=0x7f13087e;
	public static final int purchase_record=0x7f13087f;
	public static final int purchase_support_device=0x7f130880;
	public static final int push_bird_fans_after_content=0x7f130881;
	public static final int push_bird_fans_before_content=0x7f130882;
	public static final int push_bird_fans_title=0x7f130883;
	public static final int push_group_tips=0x7f130884;
	public static final int push_permission=0x7f130885;
	public static final int pwd_error=0x7f130886;
	public static final int qr_expire=0x7f130887;
	public static final int qr_scurss=0x7f130888;
	public static final int qrcode_way1=0x7f130889;
	public static final int qrcode_way2=0x7f13088a;
	public static final int qrcode_way3=0x7f13088b;
	public static final int question_reply=0x7f13088c;
	public static final int question_type=0x7f13088d;
	public static final int questions_contact=0x7f13088e;
	public static final int questions_pictures=0x7f13088f;
	public static final int questions_statement_error=0x7f130890;
	public static final int quick_connect=0x7f130891;
	public static final int quick_connect_tips=0x7f130892;
	public static final int rate_add_attachment=0x7f130893;
	public static final int ratio_720p=0x7f130894;
	public static final int reach_max_live_num=0x7f130895;
	public static final int receive_fail=0x7f130896;
	public static final int receive_scuess=0x7f130897;
	public static final int receive_tips=0x7f130898;
	public static final int reconnect=0x7f130899;
	public static final int reconnect_camera=0x7f13089a;
	public static final int reconnect_wifi=0x7f13089b;
	public static final int reconnect_wifi_button=0x7f13089c;
	public static final int reconnect_wifi_camera=0x7f13089d;
	public static final int record_failed=0x7f13089e;
	public static final int record_success=0x7f13089f;
	public static final int record_video=0x7f1308a0;
	public static final int record_video_tips=0x7f1308a1;
	public static final int recording_setting=0x7f1308a2;
	public static final int redeem_now=0x7f1308a3;
	public static final int reference_instruction_power=0x7f1308a4;
	public static final int reference_instruction_reboot=0x7f1308a5;
	public static final int refresh=0x7f1308a6;
	public static final int registrationsharing=0x7f1308a7;
	public static final int reject=0x7f1308a8;
	public static final int reject_audio=0x7f1308a9;
	public static final int release_stop=0x7f1308aa;
	public static final int remember_password=0x7f1308ab;
	public static final int remove_device=0x7f1308ac;
	public static final int remove_device_des=0x7f1308ad;
	public static final int remove_device_success=0x7f1308ae;
	public static final int remove_device_title=0x7f1308af;
	public static final int remove_share_device_des=0x7f1308b0;
	public static final int remove_share_device_title=0x7f1308b1;
	public static final int remove_tag_tips=0x7f1308b2;
	public static final int renewal_clause_key_clause=0x7f1308b3;
	public static final int renewal_clause_key_terms=0x7f1308b4;
	public static final int renewal_clause_key_terms_kb=0x7f1308b5;
	public static final int renewal_download_tips=0x7f1308b6;
	public static final int replay=0x7f1308b7;
	public static final int request_activity_title=0x7f1308b8;
	public static final int request_attachment_generic_unknown_app=0x7f1308b9;
	public static final int request_dialog_body_unsaved_changes=0x7f1308ba;
	public static final int request_dialog_button_label_cancel=0x7f1308bb;
	public static final int request_dialog_button_label_delete=0x7f1308bc;
	public static final int request_dialog_title_unsaved_changes=0x7f1308bd;
	public static final int request_email_entry_hint=0x7f1308be;
	public static final int request_error=0x7f1308bf;
	public static final int request_error_create_request=0x7f1308c0;
	public static final int request_error_load_comments=0x7f1308c1;
	public static final int request_expired=0x7f1308c2;
	public static final int request_file_attachment_download_in_progress=0x7f1308c3;
	public static final int request_frequent=0x7f1308c4;
	public static final int request_list_activity_title=0x7f1308c5;
	public static final int request_list_empty_start_conversation=0x7f1308c6;
	public static final int request_list_empty_text=0x7f1308c7;
	public static final int request_list_error_message=0x7f1308c8;
	public static final int request_list_fragment_error_message=0x7f1308c9;
	public static final int request_list_me=0x7f1308ca;
	public static final int request_list_re=0x7f1308cb;
	public static final int request_list_ticket_closed=0x7f1308cc;
	public static final int request_menu_button_label_add_attachments=0x7f1308cd;
	public static final int request_menu_button_label_send=0x7f1308ce;
	public static final int request_message_date_today=0x7f1308cf;
	public static final int request_message_date_yesterday=0x7f1308d0;
	public static final int request_message_entry_hint=0x7f1308d1;
	public static final int request_message_inline_image_title_format=0x7f1308d2;
	public static final int request_message_status_delivered=0x7f1308d3;
	public static final int request_messages_status_error=0x7f1308d4;
	public static final int request_name_entry_hint=0x7f1308d5;
	public static final int request_permission_title=0x7f1308d6;
	public static final int request_retry_dialog_delete_message=0x7f1308d7;
	public static final int request_retry_dialog_retry=0x7f1308d8;
	public static final int request_system_message_closed_ticket=0x7f1308d9;
	public static final int request_timeout_and_try=0x7f1308da;
	public static final int request_toolbar_last_reply=0x7f1308db;
	public static final int request_write_a_message=0x7f1308dc;
	public static final int resend_after_tip=0x7f1308dd;
	public static final int resend_after_tip_ios=0x7f1308de;
	public static final int resent_verification_code=0x7f1308df;
	public static final int reset=0x7f1308e0;
	public static final int reset_password_success=0x7f1308e1;
	public static final int resign_in=0x7f1308e2;
	public static final int restore_purchase_record=0x7f1308e3;
	public static final int restore_successfully=0x7f1308e4;
	public static final int retry2=0x7f1308e5;
	public static final int retry_view_button_label=0x7f1308e6;
	public static final int review_window_choose_dissatisfied=0x7f1308e7;
	public static final int review_window_choose_satisfied=0x7f1308e8;
	public static final int review_window_choose_title=0x7f1308e9;
	public static final int review_window_dissatisfied_feedback=0x7f1308ea;
	public static final int review_window_dissatisfied_title=0x7f1308eb;
	public static final int review_window_fail_toast=0x7f1308ec;
	public static final int review_window_satisfied_go_bt=0x7f1308ed;
	public static final int review_window_satisfied_title=0x7f1308ee;
	public static final int review_window_skip=0x7f1308ef;
	public static final int review_window_submit=0x7f1308f0;
	public static final int review_window_success_toast=0x7f1308f1;
	public static final int root_warning_title=0x7f1308f2;
	public static final int rotate_image=0x7f1308f3;
	public static final int rotate_image_open=0x7f1308f4;
	public static final int same_email=0x7f1308f5;
	public static final int same_one_vehicle=0x7f1308f6;
	public static final int same_phone=0x7f1308f7;
	public static final int same_time_play_most=0x7f1308f8;
	/**
	 * saturday and saturday_2 are separate entries with separate IDs. Pointing a view at one never
	 * changes what the other shows.
	 */
	public static final int saturday=0x7f1308fa;
	public static final int saturday_2=0x7f1308fb;
	public static final int save=0x7f1308fc;
	public static final int save_album=0x7f1308fd;
	public static final int save_discount=0x7f1308fe;
	public static final int save_failed_and_try=0x7f1308ff;
	public static final int save_gb=0x7f130900;
	public static final int saved_success=0x7f130901;
	public static final int saved_successfully=0x7f130902;
	public static final int say_green_light=0x7f130903;
	public static final int scan_QR_code=0x7f130904;
	public static final int scan_QR_code_directions=0x7f130905;
	public static final int scan_camera_qr_code=0x7f130906;
	public static final int scan_camera_way=0x7f130907;
	public static final int scan_info_des=0x7f130908;
	public static final int scan_info_title=0x7f130909;
	public static final int scan_no_qr_button=0x7f13090a;
	public static final int scan_qr_code_des=0x7f13090b;
	public static final int scan_qr_code_directions=0x7f13090c;
	public static final int scan_qr_code_failed=0x7f13090d;
	public static final int scan_qr_code_notice1=0x7f13090e;
	public static final int scan_qr_code_notice2=0x7f13090f;
	public static final int scan_qr_code_notice_title1=0x7f130910;
	public static final int scan_qr_code_notice_title2=0x7f130911;
	public static final int scan_qrcode_by_phone=0x7f130912;
	public static final int scan_the_qr_code=0x7f130913;
	public static final int scene=0x7f130914;
	public static final int schedule_time=0x7f130915;
	public static final int screenshot_sharing=0x7f130916;
	public static final int screenshots=0x7f130917;
	/**
	 * This group repeats the PIR cooldown set under its own IDs, and it is sorted as text in the
	 * same way. A chosen cooldown has to be looked up again here, because the PIR IDs cannot be
	 * reused or shifted by a fixed offset.
	 */
	public static final int sdCardCooldownSeconds_options_10s=0x7f130918;
	public static final int sdCardCooldownSeconds_options_1200s=0x7f130919;
	public static final int sdCardCooldownSeconds_options_1800s=0x7f13091a;
	public static final int sdCardCooldownSeconds_options_180s=0x7f13091b;
	public static final int sdCardCooldownSeconds_options_300s=0x7f13091c;
	public static final int sdCardCooldownSeconds_options_30s=0x7f13091d;
	public static final int sdCardCooldownSeconds_options_600s=0x7f13091e;
	public static final int sdCardCooldownSeconds_options_60s=0x7f13091f;
	/**
	 * The record-time set is also duplicated here with distinct IDs and the same text ordering:
	 * 10, 120, 15, 180, 20, 60, auto.
	 */
	public static final int sdCardPirRecordTime_options_10s=0x7f130920;
	public static final int sdCardPirRecordTime_options_120s=0x7f130921;
	public static final int sdCardPirRecordTime_options_15s=0x7f130922;
	public static final int sdCardPirRecordTime_options_180s=0x7f130923;
	public static final int sdCardPirRecordTime_options_20s=0x7f130924;
	public static final int sdCardPirRecordTime_options_60s=0x7f130925;
	public static final int sdCardPirRecordTime_options_auto=0x7f130926;
	public static final int sdCardVideoModes=0x7f130927;
	/**
	 * These mode options sit in alphabetical order: continual, eventual, onChargeContinual. The
	 * _des entry is a separate string, not a mode of its own.
	 */
	public static final int sdCardVideoModes_options_continual=0x7f130928;
	public static final int sdCardVideoModes_options_eventual=0x7f130929;
	public static final int sdCardVideoModes_options_onChargeContinual=0x7f13092a;
	public static final int sdCardVideoModes_options_onChargeContinual_des=0x7f13092b;
	/**
	 * The video-time suffixes sort as text too: 10, 180, 300, 30, 60 seconds.
	 */
	public static final int sdCardVideoTime_options_10s=0x7f13092c;
	public static final int sdCardVideoTime_options_180s=0x7f13092d;
	public static final int sdCardVideoTime_options_300s=0x7f13092e;
	public static final int sdCardVideoTime_options_30s=0x7f13092f;
	public static final int sdCardVideoTime_options_60s=0x7f130930;
	public static final int sd_4g_video_playback_device_data_confirm_desc=0x7f130931;
	public static final int sd_card=0x7f130932;
	public static final int sd_card_emtpy=0x7f130933;
	public static final int sd_card_format_failed=0x7f130934;
	public static final int sd_card_format_remind=0x7f130935;
	public static final int sd_card_format_success=0x7f130936;
	/**
	 * These two names differ by one letter and map to different IDs. They are not interchangeable,
	 * and switching a caller from one to the other changes which text it shows.
	 */
	public static final int sd_card_formating=0x7f130937;
	public static final int sd_card_formatting=0x7f130938;
	public static final int sd_card_not_exist=0x7f130939;
	public static final int sd_card_storage=0x7f13093a;
	public static final int sd_error=0x7f13093b;
	public static final int sd_error_format_sure=0x7f13093c;
	public static final int sd_format_error=0x7f13093d;
	public static final int sd_is_formatting=0x7f13093e;
	public static final int sd_management=0x7f13093f;
	public static final int sd_no_data_date=0x7f130940;
	public static final int sd_supper=0x7f130941;
	public static final int sdcard_7_24=0x7f130942;
	public static final int sdcard_auto_video_record_desc=0x7f130943;
	public static final int sdcard_has_no_video=0x7f130944;
	public static final int sdcard_need_format=0x7f130945;
	public static final int sdcard_need_format_shared=0x7f130946;
	public static final int sdcard_no_more_video=0x7f130947;
	public static final int sdcard_video_duration=0x7f130948;
	public static final int sdvideo_error=0x7f130949;
	public static final int sdvideo_timeout=0x7f13094a;
	public static final int search=0x7f13094b;
	public static final int search_buletooth=0x7f13094c;
	public static final int search_menu_title=0x7f13094d;
	public static final int searchbar_scrolling_view_behavior=0x7f13094e;
	public static final int searchview_clear_text_content_description=0x7f13094f;
	public static final int searchview_navigation_content_description=0x7f130950;
	public static final int secondary_confirm_popup_leave_btn=0x7f130951;
	public static final int secondary_confirm_popup_title=0x7f130952;
	public static final int seconds=0x7f130953;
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
}
