/*
 * Maps symbolic names to int identifiers for string resources, so other code can name a piece of
 * text with a compile-time constant instead of a bare number. The class has no state and no
 * methods; every member is a public static final int that is read directly by name. The values
 * rise as the names advance in character order, so each name stands for one distinct entry and no
 * two fields share a value. Nothing here loads text: the ints are only keys of the kind an Android
 * resource lookup such as getString(int) takes.
 */
package com.a4x.a4xvideoanalysis;

/**
 * Declared final and made only of static constants, so it is never subclassed and never needs an
 * instance; callers read fields as R$string.name. Each field is a static final int set from a
 * literal, which makes it a compile-time constant: javac copies the number into every class that
 * reads it. Editing a value here therefore changes nothing in already-compiled callers until they
 * are rebuilt too.
 */
public final class R$string {
      /**
       * Under the Android resource ID layout the top byte is the package, the next byte the
       * resource type, and the low two bytes the entry index. Worked: 0x7f13087c splits into
       * package 0x7f, type 0x13 and entry 0x087c (2172), and as a decimal int it is 2130706432 +
       * 1245184 + 2172 = 2131953788. Every value in this class starts with 0x7f13, so only the low
       * two bytes tell entries apart. Because the top byte 0x7f is below 0x80, the value stays
       * positive in a signed int.
       */
      public static final int purchase_limit_alert_title=0x7f13087c;

      /**
       * The entry index here is one above the previous field (0x087d against 0x087c), so
       * neighbouring names hold neighbouring values and a value can be traced back to its name by
       * its place in the listing.
       */
      public static final int purchase_manage_device=0x7f13087d;

      public static final int purchase_purchase_duration=0x7f13087e;

      public static final int purchase_record=0x7f13087f;

      public static final int purchase_support_device=0x7f130880;

      /**
       * The order is by characters, not by meaning: "after" sorts before "before", so the
       * after_content entry gets 0x7f130881, before_content 0x7f130882 and the title 0x7f130883.
       * Nothing in the numbering says which text comes first on screen.
       */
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

      /**
       * Because these are constant expressions, they can serve as case labels in a switch over a
       * resource ID. Two labels with the same value would not compile, and the values in this
       * class are all distinct.
       */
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

      /**
       * Every field is a plain int, so the type system does not separate a string ID from any
       * other int. Passing one where another kind of ID or an ordinary number is expected still
       * compiles; only the lookup at run time can fail.
       */
      public static final int refresh=0x7f1308a6;

      public static final int registrationsharing=0x7f1308a7;

      public static final int reject=0x7f1308a8;

      public static final int reject_audio=0x7f1308a9;

      public static final int release_stop=0x7f1308aa;

      public static final int remember_password=0x7f1308ab;

      /**
       * A name sorts before any longer name it is a prefix of, so remove_device (0x7f1308ac)
       * precedes remove_device_des, _success and _title (0x7f1308ad to 0x7f1308af). The
       * remove_share_device entries then follow at 0x7f1308b0, because "remove_s" sorts after
       * "remove_d".
       */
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

      /**
       * A suffix makes a separate entry with its own ID: resend_after_tip is 0x7f1308dd and
       * resend_after_tip_ios is 0x7f1308de. No lookup links the two, so each must be referenced by
       * its exact name.
       */
      public static final int resend_after_tip=0x7f1308dd;

      public static final int resend_after_tip_ios=0x7f1308de;

      public static final int resent_verification_code=0x7f1308df;

      public static final int reset=0x7f1308e0;

      public static final int reset_password_success=0x7f1308e1;

      public static final int resign_in=0x7f1308e2;

      public static final int restore_purchase_record=0x7f1308e3;

      public static final int restore_successfully=0x7f1308e4;

      /**
       * Sorting uses character codes, so retry2 (0x7f1308e5) comes before retry_view_button_label
       * (0x7f1308e6): the digit '2' is 0x32 and the underscore '_' is 0x5f.
       */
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

      /**
       * Upper case sorts ahead of lower case here. scan_QR_code (0x7f130904) precedes
       * scan_camera_qr_code (0x7f130906) because 'Q' is 0x51 and 'c' is 0x63.
       */
      public static final int scan_QR_code=0x7f130904;

      public static final int scan_QR_code_directions=0x7f130905;

      public static final int scan_camera_qr_code=0x7f130906;

      public static final int scan_camera_way=0x7f130907;

      public static final int scan_info_des=0x7f130908;

      public static final int scan_info_title=0x7f130909;

      public static final int scan_no_qr_button=0x7f13090a;

      public static final int scan_qr_code_des=0x7f13090b;

      /**
       * Java identifiers are case-sensitive, so scan_qr_code_directions (0x7f13090c) and
       * scan_QR_code_directions (0x7f130905) are two separate fields with different values. A
       * reference that gets the case wrong resolves to the other entry, or fails to compile if no
       * field has that spelling.
       */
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
       * The option suffixes sort as text, not as numbers. "1200s" (0x7f130919) comes before
       * "1800s" (0x7f13091a), and both come before "180s" (0x7f13091b) because '0' is less than
       * 's'. Likewise "300s" precedes "30s", and "600s" precedes "60s". Code that needs these
       * options in numeric order cannot rely on the order of the IDs.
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
       * The same text ordering gives 10s, 120s, 15s, 180s, 20s, 60s for 0x7f130920 through
       * 0x7f130925. The auto option lands last at 0x7f130926 because 'a' (0x61) sorts after every
       * digit.
       */
      public static final int sdCardPirRecordTime_options_10s=0x7f130920;

      public static final int sdCardPirRecordTime_options_120s=0x7f130921;

      public static final int sdCardPirRecordTime_options_15s=0x7f130922;

      public static final int sdCardPirRecordTime_options_180s=0x7f130923;

      public static final int sdCardPirRecordTime_options_20s=0x7f130924;

      public static final int sdCardPirRecordTime_options_60s=0x7f130925;

      public static final int sdCardPirRecordTime_options_auto=0x7f130926;

      /**
       * The bare group name comes first (0x7f130927) because it is a prefix of each option name.
       * Its options and the _des entry then take 0x7f130928 through 0x7f13092b.
       */
      public static final int sdCardVideoModes=0x7f130927;

      public static final int sdCardVideoModes_options_continual=0x7f130928;

      public static final int sdCardVideoModes_options_eventual=0x7f130929;

      public static final int sdCardVideoModes_options_onChargeContinual=0x7f13092a;

      public static final int sdCardVideoModes_options_onChargeContinual_des=0x7f13092b;

      /**
       * These run 10s, 180s, 300s, 30s, 60s at 0x7f13092c to 0x7f130930. Again the sequence is
       * textual, so 180s sits below 30s even though 180 is the larger number.
       */
      public static final int sdCardVideoTime_options_10s=0x7f13092c;

      public static final int sdCardVideoTime_options_180s=0x7f13092d;

      public static final int sdCardVideoTime_options_300s=0x7f13092e;

      public static final int sdCardVideoTime_options_30s=0x7f13092f;

      public static final int sdCardVideoTime_options_60s=0x7f130930;

      /**
       * sd_4g_... follows every sdCard... entry because 'C' (0x43) sorts before '_' (0x5f). That
       * is why the camel-case group sits ahead of the underscore group despite sharing the "sd"
       * start.
       */
      public static final int sd_4g_video_playback_device_data_confirm_desc=0x7f130931;

      public static final int sd_card=0x7f130932;

      public static final int sd_card_emtpy=0x7f130933;

      public static final int sd_card_format_failed=0x7f130934;

      public static final int sd_card_format_remind=0x7f130935;

      public static final int sd_card_format_success=0x7f130936;

      public static final int sd_card_formating=0x7f130937;

      /**
       * This name differs from the one above by a single 't' and holds its own ID (0x7f130938
       * against 0x7f130937). A reference must match one spelling exactly, and the two resolve to
       * separate entries.
       */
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

      /**
       * The sdcard_ names follow all sd_ names because 'c' (0x63) sorts after '_' (0x5f). As a
       * result, sd_card and sdcard entries are not adjacent even where the words look alike.
       */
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

      /**
       * The spelling selcet places this entry at 0x7f130955, ahead of select_4vehicle, because 'c'
       * sorts before 'e'. select_spot_1 sits far away at 0x7f130967, so the two spot entries are
       * not neighbours in the numbering.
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

      /**
       * set is a legal field name, since it is not a reserved word in Java, and the same holds for
       * save, size and source further on.
       */
      public static final int set=0x7f13097d;

      public static final int set_autopoweron=0x7f13097e;

      public static final int set_autopoweron_charge=0x7f13097f;

      public static final int set_autopoweron_charge_explain=0x7f130980;

      public static final int set_autopoweron_charge_level=0x7f130981;

      /**
       * With single-digit suffixes, text order matches numeric order. level is a prefix and comes
       * first at 0x7f130981, then level1 to level4 take 0x7f130982 to 0x7f130985 in sequence,
       * unlike the multi-digit second counts above.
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

      /**
       * A trailing underscore is legal in an identifier and creates a new entry. shared_by_
       * (0x7f1309a8) comes directly after shared_by (0x7f1309a7) because it extends that name by
       * one character.
       */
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

      /**
       * A digit suffix after a full name sorts directly after it, so smart_push_tips1 takes
       * 0x7f1309d9, one above smart_push_tips.
       */
      public static final int smart_push_tips1=0x7f1309d9;

      public static final int smart_service_desc=0x7f1309da;

      public static final int sound=0x7f1309db;

      public static final int source=0x7f1309dc;

      public static final int speaker=0x7f1309dd;

      public static final int speaker_volume=0x7f1309de;

      public static final int split_screen=0x7f1309df;

      public static final int sport_auto=0x7f1309e0;

      /**
       * starlight_sensor_descr (0x7f1309e1) and startlight_sensor_descr (0x7f1309e4) are not
       * neighbours. "starl" sorts before "start", and start_free_trial_button (0x7f1309e3) falls
       * between them because '_' sorts before 'l'.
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
       * sunday and sunday_2 follow the same prefix rule as saturday and saturday_2, with the
       * suffixed name one above the plain one (0x7f1309f8 against 0x7f1309f7).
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
       * swicth_264cod_tips1 (0x7f130a0a) sorts before switch_264cod_tips (0x7f130a0b) because
       * "swic" precedes "swit". The odd spelling therefore puts this entry at the head of the
       * switch_ run.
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
       * The bare group name is a prefix of every system_permission_center_ field, so it takes the
       * lowest value of the group, 0x7f130a16. Within each pair, _content precedes _title because
       * 'c' sorts before 't'. For example, ble_content is 0x7f130a18 and ble_title is 0x7f130a19.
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

      /**
       * This entry is not a prefix of the others, so it sorts by its next characters. "title"
       * comes after "sto_title" because 't' follows 's', which makes it the last of the group at
       * 0x7f130a27.
       */
      public static final int system_permission_center_title=0x7f130a27;

      public static final int system_update=0x7f130a28;

      public static final int system_version=0x7f130a29;

      public static final int tap_to_know=0x7f130a2a;

      /**
       * terminated_day and terminated_format are separate entries. Their names share the
       * terminated_ start, and their values differ by one (0x7f130a2b and 0x7f130a2c).
       */
      public static final int terminated_day=0x7f130a2b;

      public static final int terminated_format=0x7f130a2c;

      public static final int thumbnails_only=0x7f130a2e;

      public static final int thursday=0x7f130a2f;

      public static final int thursday_2=0x7f130a30;

      public static final int tier_message_bird_fans_note=0x7f130a31;

      /**
       * This is the last field and holds the highest value in the class, 0x7f130a32, whose entry
       * index is 0x0a32 or 2610 in decimal. A field added after it in name order would need a
       * larger value to keep the values rising with the names.
       */
      public static final int tier_message_bird_notifacation_describe=0x7f130a32;

}
