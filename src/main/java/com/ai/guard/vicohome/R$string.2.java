/*
 * Holds Android string resource identifiers as compile-time int constants, each naming one entry
 * of the app's compiled string table. Code hands these numbers to resource lookups to get the
 * localized text, so the class itself stores only handles and never the text. The class has no
 * methods, no mutable state and no required call order; fields do not depend on one another.
 * Values run without gaps from 0x7f1304f8 to 0x7f1306c1 in the same order as the field names
 * sorted by character code, so a field's position fixes its number.
 */
package com.ai.guard.vicohome;

/**
 * Final and made only of static constants, so it is never subclassed and needs no instance.
 * Because every field is public static final with a constant initializer, javac copies the number
 * into any class that reads it. Editing a value here without recompiling those classes leaves them
 * using the old number.
 */
public final class R$string {
  /**
   * The ID splits into three parts: 0x7f in the top byte for the app package, 0x13 in the next
   * byte, which every field here shares as the resource type, and 0x04f8 = 1272 in the low 16 bits
   * as the entry index. Each following field adds one to this value.
   */
  public static final int follow_instruction_retry=0x7f1304f8;

  public static final int follow_step_retry=0x7f1304f9;

  public static final int for_battery_cameras=0x7f1304fa;

  public static final int for_plugin_cameras=0x7f1304fb;

  /**
   * Entry index 0x04fc = 1276, four above the first field. The rule the sequence keeps is that no
   * two names share a number, so each name resolves to its own text.
   */
  public static final int forbidden=0x7f1304fc;

  /**
   * The name is used exactly as spelled. It follows forbidden because "forc" sorts after "forb",
   * and that is why it receives the next number, 0x7f1304fd.
   */
  public static final int forck_update_share=0x7f1304fd;

  /**
   * The name ends in an underscore, so it sorts before forgot_password_btn: the shorter string is
   * a prefix of the longer one and comes first. That gives 0x7f1304fe here and 0x7f1304ff for the
   * button entry.
   */
  public static final int forgot_password_=0x7f1304fe;

  public static final int forgot_password_btn=0x7f1304ff;

  public static final int forgot_password_not_login_account=0x7f130500;

  public static final int forgot_password_tips=0x7f130501;

  public static final int format=0x7f130502;

  public static final int formatting_cannot_use=0x7f130503;

  public static final int found_event1=0x7f130504;

  public static final int found_event2=0x7f130505;

  public static final int found_video1=0x7f130506;

  public static final int found_video2=0x7f130507;

  public static final int free_30d=0x7f130508;

  public static final int free_30d_plus=0x7f130509;

  public static final int free_info=0x7f13050a;

  public static final int free_trial_1_cam_descr=0x7f13050b;

  public static final int free_trial_4_cams_descr=0x7f13050c;

  public static final int free_trial_4g_per_cam_note=0x7f13050d;

  public static final int free_trial_all_cams_descr=0x7f13050e;

  public static final int free_trial_btn_long=0x7f13050f;

  public static final int free_trial_descr_per_month_long=0x7f130510;

  public static final int free_trial_descr_per_year_long=0x7f130511;

  public static final int free_trial_descr_period_days_count=0x7f130512;

  public static final int free_trial_descr_period_first_month=0x7f130513;

  public static final int free_trial_descr_short=0x7f130514;

  public static final int free_trial_fail_alert_descr=0x7f130515;

  public static final int free_trial_fail_alert_title=0x7f130516;

  public static final int free_trial_guide_awareness_title=0x7f130517;

  public static final int free_trial_guide_page_4g_title=0x7f130518;

  public static final int free_trial_period_days_count_all_capital=0x7f130519;

  public static final int free_trial_period_one_month_all_capital=0x7f13051a;

  public static final int free_trial_skip_btn=0x7f13051b;

  public static final int free_trial_try_btn=0x7f13051c;

  /**
   * Sorting puts fri (0x51d), friday (0x51e) and friday_2 (0x51f) next to each other. As a result,
   * adding one to friday yields friday_2 and not another weekday.
   */
  public static final int fri=0x7f13051d;

  public static final int friday=0x7f13051e;

  public static final int friday_2=0x7f13051f;

  public static final int from_time=0x7f130520;

  public static final int front_door=0x7f130521;

  public static final int g4_change_wifi=0x7f130522;

  public static final int g4_change_wifi_tips=0x7f130523;

  public static final int gallery=0x7f130524;

  public static final int garage=0x7f130525;

  public static final int garden=0x7f130526;

  /**
   * The mixed-case name sorts after garden because 'c' follows 'a' in the second character. The
   * capital letters only matter when two names match up to that point.
   */
  public static final int gcm_defaultSenderId=0x7f130527;

  public static final int gen1_activity_zone=0x7f130528;

  public static final int gen1_cloud_storage=0x7f130529;

  public static final int gen1_recording_length=0x7f13052a;

  public static final int gen1_select_limit_reached=0x7f13052b;

  public static final int gen1_smart_push=0x7f13052c;

  public static final int gen2_more_features=0x7f13052d;

  public static final int gen2_product_name=0x7f13052e;

  public static final int gen2_single_plan_title=0x7f13052f;

  public static final int gen2_unlimited_plan_title=0x7f130530;

  public static final int general_save_btn=0x7f130531;

  public static final int get_awareness_first_bt=0x7f130532;

  public static final int get_cloud_size=0x7f130533;

  public static final int get_coupon_bottom=0x7f130534;

  public static final int get_coupon_sec=0x7f130535;

  public static final int get_free=0x7f130536;

  public static final int get_it_button=0x7f130537;

  public static final int get_live_url_error=0x7f130538;

  public static final int get_location_failed=0x7f130539;

  public static final int get_location_static=0x7f13053a;

  public static final int get_new_pushes=0x7f13053b;

  public static final int get_now=0x7f13053c;

  public static final int get_phone_verify_code=0x7f13053d;

  public static final int get_policy_desc=0x7f13053e;

  public static final int get_started=0x7f13053f;

  public static final int get_use_permission=0x7f130540;

  public static final int gif_ad_1=0x7f130541;

  public static final int gif_ad_2=0x7f130542;

  public static final int gif_ad_3=0x7f130543;

  public static final int go_album_download=0x7f130544;

  public static final int go_buy=0x7f130545;

  public static final int go_buy_2=0x7f130546;

  public static final int go_buy_plus=0x7f130547;

  public static final int go_live=0x7f130548;

  public static final int go_on=0x7f130549;

  public static final int go_open=0x7f13054a;

  public static final int go_set=0x7f13054b;

  public static final int go_system_settings=0x7f13054c;

  public static final int go_to_bind=0x7f13054d;

  public static final int go_to_buy=0x7f13054e;

  public static final int good=0x7f13054f;

  /**
   * The int is an index into the resource table and not the key text. Reading the text needs a
   * lookup through Resources at runtime with this ID.
   */
  public static final int google_api_key=0x7f130550;

  public static final int google_app_id=0x7f130551;

  public static final int google_assistant=0x7f130552;

  public static final int google_auth_agree=0x7f130553;

  public static final int google_auth_cancel=0x7f130554;

  public static final int google_auth_cancel_guide=0x7f130555;

  /**
   * This lies two entries after google_auth_cancel_guide (0x555) because "google_c" sorts after
   * "google_a", which keeps the google_ group in character order.
   */
  public static final int google_crash_reporting_api_key=0x7f130556;

  public static final int google_link=0x7f130557;

  public static final int google_permission_des=0x7f130558;

  public static final int google_permission_one=0x7f130559;

  public static final int google_permission_three=0x7f13055a;

  public static final int google_permission_two=0x7f13055b;

  public static final int google_privacy_policy=0x7f13055c;

  /**
   * This is a table handle and not the string's value. Its number is 0x55d, between
   * google_privacy_policy and google_unlink_address.
   */
  public static final int google_storage_bucket=0x7f13055d;

  public static final int google_unlink_address=0x7f13055e;

  public static final int got_it=0x7f13055f;

  public static final int grant_location_permission=0x7f130560;

  public static final int guardian_read=0x7f130561;

  public static final int guest=0x7f130562;

  public static final int guest_request=0x7f130563;

  public static final int guide_content_2=0x7f130564;

  public static final int guide_content_3=0x7f130565;

  public static final int guide_content_4=0x7f130566;

  public static final int guide_long_press_power_tips=0x7f130567;

  public static final int guide_long_press_power_tips_b0=0x7f130568;

  public static final int guide_long_press_power_tips_s0=0x7f130569;

  public static final int guide_title_2=0x7f13056a;

  public static final int guide_title_3=0x7f13056b;

  /**
   * Entry index 0x056c = 1388, which is 116 positions after the first field (0x4f8 + 0x74). h12
   * follows at 0x56d because "h1" is a prefix of "h12".
   */
  public static final int h1=0x7f13056c;

  public static final int h12=0x7f13056d;

  public static final int handler_success=0x7f13056e;

  /**
   * The name is used exactly as spelled. It sorts after handler_success because the third
   * characters compare 'o' above 'n'.
   */
  public static final int hao_to_invite=0x7f13056f;

  public static final int has_account_and_login=0x7f130570;

  public static final int have_no_device=0x7f130571;

  public static final int have_problem=0x7f130572;

  public static final int hear_beep=0x7f130573;

  public static final int hear_device_power_on=0x7f130574;

  public static final int hear_device_power_on_b0=0x7f130575;

  public static final int hear_device_power_on_s0=0x7f130576;

  public static final int hear_device_voice=0x7f130577;

  public static final int heard_qr_code=0x7f130578;

  public static final int heard_scan_finished=0x7f130579;

  public static final int heard_scan_qr_code=0x7f13057a;

  public static final int heard_scaning_sound=0x7f13057b;

  public static final int help=0x7f13057c;

  public static final int help_center=0x7f13057d;

  public static final int help_feedback=0x7f13057e;

  public static final int help_guide=0x7f13057f;

  public static final int help_search_no_results_label=0x7f130580;

  public static final int help_search_subtitle_format=0x7f130581;

  public static final int help_see_all_articles_label=0x7f130582;

  public static final int help_see_all_n_articles_label=0x7f130583;

  public static final int hg_awareness=0x7f130584;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f130585;

  /**
   * Levels are not adjacent in ID order: high is 0x586, low is 0x645 and medium is 0x687. Code
   * that maps a level to text needs an explicit name-to-ID choice and cannot step through the
   * numbers.
   */
  public static final int high=0x7f130586;

  /**
   * Sorted directly after high because "high" is a prefix of this name, which is why it is 0x587.
   */
  public static final int high_cod=0x7f130587;

  public static final int hint_feedback=0x7f130588;

  public static final int hint_feedback_contact=0x7f130589;

  public static final int hold_qr_code_in_front=0x7f13058a;

  public static final int hold_speak=0x7f13058b;

  public static final int home=0x7f13058c;

  public static final int home_ap_change=0x7f13058d;

  public static final int home_back_hotspot=0x7f13058e;

  public static final int home_device_hotspot=0x7f13058f;

  public static final int home_device_offline_diagnostic_btn=0x7f130590;

  public static final int home_device_offline_diagnostic_text=0x7f130591;

  public static final int home_floodlight_text=0x7f130592;

  public static final int home_hotspot_connect=0x7f130593;

  public static final int home_hotspot_goconnect=0x7f130594;

  public static final int home_hotspot_pir=0x7f130595;

  public static final int home_hotspot_power=0x7f130596;

  public static final int home_hotspot_step1=0x7f130597;

  public static final int home_hotspot_step2=0x7f130598;

  public static final int home_notconnect_hotspot=0x7f130599;

  public static final int home_viewdevice=0x7f13059a;

  public static final int home_wifi_hotspot=0x7f13059b;

  public static final int hot=0x7f13059c;

  public static final int hot_country=0x7f13059d;

  public static final int how_to_add_friend_camera=0x7f13059e;

  public static final int how_to_open_nightvision=0x7f13059f;

  public static final int howing_reduced=0x7f1305a0;

  public static final int human_tracking=0x7f1305a1;

  public static final int human_tracking_2=0x7f1305a2;

  public static final int i_have_read_above_content=0x7f1305a3;

  public static final int icon_content_description=0x7f1305a4;

  /**
   * A plain two-letter name. Its number 0x7f1305a5 comes only from its sorted place, between
   * icon_content_description and if_storage_not_access.
   */
  public static final int id=0x7f1305a5;

  public static final int if_storage_not_access=0x7f1305a6;

  public static final int ijkplayer_dummy=0x7f1305a7;

  public static final int image_and_screen_shot=0x7f1305a8;

  public static final int image_save_to_ablum=0x7f1305a9;

  public static final int indicator=0x7f1305aa;

  public static final int indicator_des=0x7f1305ab;

  public static final int indoor_chime_bind=0x7f1305ac;

  public static final int indoor_chime_bind_bt=0x7f1305ad;

  public static final int indoor_chime_bind_title=0x7f1305ae;

  public static final int indoor_chime_change=0x7f1305af;

  public static final int indoor_chime_connect_content=0x7f1305b0;

  public static final int indoor_chime_down=0x7f1305b1;

  public static final int indoor_chime_up=0x7f1305b2;

  public static final int infrared_des=0x7f1305b3;

  public static final int input_email_new=0x7f1305b4;

  public static final int input_email_send=0x7f1305b5;

  public static final int input_new_email=0x7f1305b6;

  public static final int input_new_phone=0x7f1305b7;

  public static final int input_phone_number_new=0x7f1305b8;

  public static final int input_phone_number_simple=0x7f1305b9;

  public static final int input_phone_number_you_bind=0x7f1305ba;

  public static final int insert_official_sim_descri=0x7f1305bb;

  public static final int insert_official_sim_done_btn=0x7f1305bc;

  public static final int insert_official_sim_title=0x7f1305bd;

  public static final int install_bracket_1=0x7f1305be;

  public static final int install_bracket_2=0x7f1305bf;

  public static final int install_official_sim_card_btn=0x7f1305c0;

  public static final int install_the_camera=0x7f1305c1;

  public static final int installation_guide=0x7f1305c2;

  public static final int installation_settings=0x7f1305c3;

  public static final int installation_suggestions=0x7f1305c4;

  public static final int installing=0x7f1305c5;

  public static final int intelligent_recognition=0x7f1305c6;

  public static final int inter_volume=0x7f1305c7;

  public static final int interconnect_srt=0x7f1305c8;

  public static final int interconnected=0x7f1305c9;

  public static final int interval_time=0x7f1305ca;

  public static final int interval_time_cloud=0x7f1305cb;

  public static final int interval_time_sd=0x7f1305cc;

  public static final int invite=0x7f1305cd;

  public static final int invite_info_des=0x7f1305ce;

  public static final int invite_info_des_key_point=0x7f1305cf;

  public static final int invite_title_des=0x7f1305d0;

  public static final int invited_join_device=0x7f1305d1;

  /**
   * Upper-case letters have lower character codes than lower-case ones, so "ios_Z" sorts ahead of
   * "ios_a" and this entry takes the first ios_ number, 0x5d2. A case-insensitive order would have
   * placed it last in the ios_ group.
   */
  public static final int ios_ZDKRequests_createRequest_leaveAMessage_title=0x7f1305d2;

  public static final int ios_answer_bot_cell_text_inactivity_get_in_touch_message=0x7f1305d3;

  public static final int ios_answer_bot_text_label_ask_a_question=0x7f1305d4;

  public static final int ios_answer_bot_text_label_disabled=0x7f1305d5;

  public static final int ios_answer_bot_text_label_hi=0x7f1305d6;

  public static final int ios_conversation_ui_chat_handover_message_selection=0x7f1305d7;

  public static final int ios_conversation_ui_chat_welcome_message_handover=0x7f1305d8;

  public static final int is_heard_scan_qr_code=0x7f1305d9;

  public static final int is_last_location=0x7f1305da;

  public static final int is_playing=0x7f1305db;

  public static final int issue_1=0x7f1305dc;

  public static final int issue_2=0x7f1305dd;

  public static final int item_view_role_description=0x7f1305de;

  public static final int join_friend_device=0x7f1305df;

  public static final int join_new_device=0x7f1305e0;

  public static final int jump_ad=0x7f1305e1;

  public static final int keep_phone_camera_close=0x7f1305e2;

  public static final int keep_router=0x7f1305e3;

  public static final int know=0x7f1305e4;

  public static final int know_vehicle_popwindow=0x7f1305e5;

  public static final int known_vehicle=0x7f1305e6;

  public static final int language=0x7f1305e7;

  /**
   * Entry 0x5e8 sits between language and latest_version: "lat" is after "lan", and "later" is a
   * prefix of "latest..." up to its fifth character, where 'r' sorts before 's'.
   */
  public static final int later=0x7f1305e8;

  public static final int latest_version=0x7f1305e9;

  public static final int learn_how_use=0x7f1305ea;

  public static final int learn_more=0x7f1305eb;

  public static final int learn_more_2=0x7f1305ec;

  public static final int learn_more_3=0x7f1305ed;

  public static final int level_sensitivity=0x7f1305ee;

  public static final int library_cloud=0x7f1305ef;

  public static final int library_cloud_storage_off=0x7f1305f0;

  public static final int library_feedback=0x7f1305f1;

  public static final int library_feedback_failed=0x7f1305f2;

  public static final int library_feedback_not_complete=0x7f1305f3;

  public static final int library_feedback_success=0x7f1305f4;

  public static final int library_sd_card_no_4g_plan_popup=0x7f1305f5;

  public static final int library_sdcard=0x7f1305f6;

  public static final int library_sdcard_no_device=0x7f1305f7;

  public static final int library_sdcard_select_device=0x7f1305f8;

  public static final int library_sdcard_select_device_bt=0x7f1305f9;

  public static final int library_sdcard_wake_device=0x7f1305fa;

  public static final int library_sign=0x7f1305fb;

  public static final int library_tips1=0x7f1305fc;

  public static final int library_tips2=0x7f1305fd;

  public static final int library_tips3=0x7f1305fe;

  public static final int library_tips4=0x7f1305ff;

  public static final int light_setting=0x7f130600;

  public static final int like_device_name=0x7f130601;

  public static final int limit_reached=0x7f130602;

  public static final int link_to_google=0x7f130603;

  public static final int live=0x7f130604;

  public static final int live_alarm=0x7f130605;

  public static final int live_audio_recording_swt=0x7f130606;

  public static final int live_failure_auto_guidance=0x7f130607;

  public static final int live_failure_auto_thanks=0x7f130608;

  public static final int live_failure_auto_try_btn=0x7f130609;

  public static final int live_failure_resolution_guidance=0x7f13060a;

  public static final int live_feed=0x7f13060b;

  public static final int live_issue=0x7f13060c;

  public static final int live_network_timeout=0x7f13060d;

  public static final int live_not_start=0x7f13060e;

  public static final int live_play=0x7f13060f;

  public static final int live_play_finish=0x7f130610;

  public static final int live_resolution=0x7f130611;

  public static final int live_resolution_auto_descr=0x7f130612;

  public static final int live_resolution_auto_title=0x7f130613;

  public static final int live_server_timeout=0x7f130614;

  public static final int live_stream_error=0x7f130615;

  public static final int live_stream_timeout=0x7f130616;

  public static final int live_viewers_limit=0x7f130617;

  public static final int live_white_light=0x7f130618;

  public static final int livingroom=0x7f130619;

  public static final int load_end=0x7f13061a;

  public static final int load_failed=0x7f13061b;

  public static final int load_message_error=0x7f13061c;

  public static final int load_more_title=0x7f13061d;

  /**
   * loading (0x61e) comes before loading_failed (0x61f) because a name sorts ahead of any longer
   * name it is a prefix of.
   */
  public static final int loading=0x7f13061e;

  public static final int loading_failed=0x7f13061f;

  public static final int locating=0x7f130620;

  public static final int location=0x7f130621;

  public static final int location_2=0x7f130622;

  public static final int location_address_des=0x7f130623;

  public static final int location_create_success=0x7f130624;

  public static final int location_error=0x7f130625;

  public static final int location_management=0x7f130626;

  public static final int location_name=0x7f130627;

  public static final int location_name_error=0x7f130628;

  public static final int location_name_exist=0x7f130629;

  /**
   * The name ends in an underscore and sorts right after location_name_required because
   * "location_na" < "location_no". It precedes location_not_save at 0x62c.
   */
  public static final int location_name_required=0x7f13062a;

  public static final int location_not_=0x7f13062b;

  public static final int location_not_save=0x7f13062c;

  public static final int location_perm_purpose_search_device=0x7f13062d;

  public static final int location_permission=0x7f13062e;

  public static final int location_permission_help_adding=0x7f13062f;

  public static final int location_permission_tips=0x7f130630;

  public static final int location_permission_word=0x7f130631;

  public static final int location_save_success=0x7f130632;

  public static final int location_selection=0x7f130633;

  public static final int location_service=0x7f130634;

  public static final int location_setting=0x7f130635;

  public static final int log_in_tips=0x7f130636;

  public static final int log_update=0x7f130637;

  public static final int log_upload_fail=0x7f130638;

  public static final int log_upload_success=0x7f130639;

  public static final int login_expired=0x7f13063a;

  public static final int login_other_device=0x7f13063b;

  public static final int login_way_password=0x7f13063c;

  public static final int login_way_verify_code=0x7f13063d;

  public static final int logout=0x7f13063e;

  public static final int logout_des=0x7f13063f;

  public static final int long_press_reboot=0x7f130640;

  public static final int long_press_reboot_directions=0x7f130641;

  public static final int long_press_reset_button=0x7f130642;

  public static final int long_press_the_power_key_b0=0x7f130643;

  public static final int loss_aifunction=0x7f130644;

  /**
   * Entry 0x645. It sits far from high (0x586) and medium (0x687) because the IDs follow spelling
   * and not meaning.
   */
  public static final int low=0x7f130645;

  public static final int low_battery_warning=0x7f130646;

  public static final int low_power=0x7f130647;

  /**
   * The digit '3' (0x33) sorts before every lower-case letter, so all m3_ entries (0x648 to 0x657)
   * fall between low_power and mac_address.
   */
  public static final int m3_exceed_max_badge_text_suffix=0x7f130648;

  public static final int m3_ref_typeface_brand_medium=0x7f130649;

  public static final int m3_ref_typeface_brand_regular=0x7f13064a;

  public static final int m3_ref_typeface_plain_medium=0x7f13064b;

  public static final int m3_ref_typeface_plain_regular=0x7f13064c;

  public static final int m3_sys_motion_easing_emphasized=0x7f13064d;

  public static final int m3_sys_motion_easing_emphasized_accelerate=0x7f13064e;

  public static final int m3_sys_motion_easing_emphasized_decelerate=0x7f13064f;

  public static final int m3_sys_motion_easing_emphasized_path_data=0x7f130650;

  public static final int m3_sys_motion_easing_legacy=0x7f130651;

  public static final int m3_sys_motion_easing_legacy_accelerate=0x7f130652;

  public static final int m3_sys_motion_easing_legacy_decelerate=0x7f130653;

  public static final int m3_sys_motion_easing_linear=0x7f130654;

  public static final int m3_sys_motion_easing_standard=0x7f130655;

  public static final int m3_sys_motion_easing_standard_accelerate=0x7f130656;

  public static final int m3_sys_motion_easing_standard_decelerate=0x7f130657;

  /**
   * First entry after the m3_ run. "ma" comes after "m3" because 'a' has a higher code than '3'.
   */
  public static final int mac_address=0x7f130658;

  public static final int magicpix_turn_on_confirm=0x7f130659;

  public static final int mail_phone_register_des=0x7f13065a;

  public static final int mail_registered=0x7f13065b;

  public static final int make_sure_cemera_on=0x7f13065c;

  public static final int manual_f=0x7f13065d;

  public static final int manual_input=0x7f13065e;

  public static final int mark=0x7f13065f;

  public static final int mark_first=0x7f130660;

  public static final int marked_cancle=0x7f130661;

  public static final int marked_fail=0x7f130662;

  public static final int marked_success=0x7f130663;

  public static final int marked_vehicle=0x7f130664;

  /**
   * The material_ entries run from 0x665 to 0x67a. They sit between marked_vehicle and
   * may_be_connection because "mat" sorts after "mar" and before "may".
   */
  public static final int material_clock_display_divider=0x7f130665;

  public static final int material_clock_toggle_content_description=0x7f130666;

  public static final int material_hour_24h_suffix=0x7f130667;

  public static final int material_hour_selection=0x7f130668;

  public static final int material_hour_suffix=0x7f130669;

  public static final int material_minute_selection=0x7f13066a;

  public static final int material_minute_suffix=0x7f13066b;

  public static final int material_motion_easing_accelerated=0x7f13066c;

  public static final int material_motion_easing_decelerated=0x7f13066d;

  public static final int material_motion_easing_emphasized=0x7f13066e;

  public static final int material_motion_easing_linear=0x7f13066f;

  public static final int material_motion_easing_standard=0x7f130670;

  public static final int material_slider_range_end=0x7f130671;

  public static final int material_slider_range_start=0x7f130672;

  public static final int material_slider_value=0x7f130673;

  public static final int material_timepicker_am=0x7f130674;

  public static final int material_timepicker_clock_mode_description=0x7f130675;

  public static final int material_timepicker_hour=0x7f130676;

  public static final int material_timepicker_minute=0x7f130677;

  public static final int material_timepicker_pm=0x7f130678;

  public static final int material_timepicker_select_time=0x7f130679;

  public static final int material_timepicker_text_input_mode_description=0x7f13067a;

  public static final int may_be_connection=0x7f13067b;

  public static final int mcu_version=0x7f13067c;

  public static final int mechanical_chime_switch=0x7f13067d;

  public static final int mechanical_chime_switch_content=0x7f13067e;

  public static final int mechanical_chime_switch_error=0x7f13067f;

  public static final int mechanical_chime_switch_error_text=0x7f130680;

  public static final int mechanical_chime_switch_error_text_link=0x7f130681;

  public static final int mechanical_chime_switch_pop_content=0x7f130682;

  public static final int mechanical_chime_switch_pop_helpbt=0x7f130683;

  public static final int mechanical_chime_switch_pop_title=0x7f130684;

  public static final int mechanical_chime_volume=0x7f130685;

  public static final int mechanical_play=0x7f130686;

  public static final int medium=0x7f130687;

  public static final int membership_expire=0x7f130688;

  public static final int membership_tip=0x7f130689;

  public static final int merge=0x7f13068a;

  public static final int merge_push=0x7f13068b;

  public static final int merge_push_tips=0x7f13068c;

  public static final int merge_push_tips1=0x7f13068d;

  public static final int merge_tips=0x7f13068e;

  public static final int merge_vehicles=0x7f13068f;

  public static final int merged_failed=0x7f130690;

  public static final int merged_successfully=0x7f130691;

  public static final int miId=0x7f130692;

  public static final int miKey=0x7f130693;

  public static final int microphone=0x7f130694;

  public static final int microphone_permission=0x7f130695;

  public static final int microphone_permission_tips=0x7f130696;

  public static final int migration_statement_1=0x7f130697;

  public static final int migration_statement_2_1=0x7f130698;

  public static final int migration_statement_2_2=0x7f130699;

  public static final int migration_statement_2_3=0x7f13069a;

  public static final int migration_statement_3=0x7f13069b;

  public static final int migration_statement_3_android=0x7f13069c;

  public static final int migration_statement_5=0x7f13069d;

  public static final int migration_statement_6_1=0x7f13069e;

  public static final int migration_statement_6_2=0x7f13069f;

  public static final int migration_statement_7=0x7f1306a0;

  public static final int migration_statement_7_android=0x7f1306a1;

  /**
   * Lands at 0x6a2, after the migration_ entries, because 'n' sorts after 'g' in the third
   * character.
   */
  public static final int min30=0x7f1306a2;

  public static final int mine=0x7f1306a3;

  public static final int missed=0x7f1306a4;

  /**
   * The digit '1' sorts below 'l', so mode12h_desc (0x6a5) and mode12h_switch (0x6a6) come before
   * model_number (0x6a7).
   */
  public static final int mode12h_desc=0x7f1306a5;

  public static final int mode12h_switch=0x7f1306a6;

  public static final int model_number=0x7f1306a7;

  public static final int momo_payment=0x7f1306a8;

  public static final int mon=0x7f1306a9;

  /**
   * monday is 0x6aa while friday is 0x51e, so weekday IDs are far apart. The same pattern holds
   * here: mon, monday and monday_2 are adjacent, and monday + 1 gives monday_2.
   */
  public static final int monday=0x7f1306aa;

  public static final int monday_2=0x7f1306ab;

  public static final int monkey_awareness=0x7f1306ac;

  /**
   * Numbers in names sort as text, so month_1 (0x6ad) is followed by month_10 (0x6ae), month_11
   * and month_12 before month_2 (0x6b1). For example, month_1 + 1 gives month_10 and not month_2,
   * so computing a month's ID by adding an offset to month_1 picks the wrong entry for months 2 to
   * 12.
   */
  public static final int month_1=0x7f1306ad;

  public static final int month_10=0x7f1306ae;

  public static final int month_11=0x7f1306af;

  public static final int month_12=0x7f1306b0;

  /**
   * month_2 is at 0x6b1, three entries after month_1 because the three two-digit months sort
   * between them. month_9 ends the run at 0x6b8.
   */
  public static final int month_2=0x7f1306b1;

  public static final int month_3=0x7f1306b2;

  public static final int month_4=0x7f1306b3;

  public static final int month_5=0x7f1306b4;

  public static final int month_6=0x7f1306b5;

  public static final int month_7=0x7f1306b6;

  public static final int month_8=0x7f1306b7;

  public static final int month_9=0x7f1306b8;

  public static final int monthly_tab_title=0x7f1306b9;

  /**
   * Sorts after monthly_tab_title because the third characters compare 'r' above 'n'. It starts
   * the more_ group at 0x6ba.
   */
  public static final int more=0x7f1306ba;

  public static final int more_data=0x7f1306bb;

  public static final int more_event=0x7f1306bc;

  public static final int more_info=0x7f1306bd;

  public static final int more_pre_location=0x7f1306be;

  public static final int more_selection=0x7f1306bf;

  /**
   * Order follows the text and not the duration: '1' sorts before '3', so the 180s option (0x6c0)
   * comes ahead of the 30s option (0x6c1).
   */
  public static final int motionFloodlightTimer_options_180s=0x7f1306c0;

  /**
   * Last value, with entry index 0x06c1 = 1729. From the first index, 1272, that gives 1729 − 1272
   * + 1 = 458 fields, which matches the count of constants declared, so the sequence has no gaps.
   */
  public static final int motionFloodlightTimer_options_30s=0x7f1306c1;
}
