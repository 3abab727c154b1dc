/*
 * Maps string resource names to the integer ids that Android resource lookups such as
 * Context.getString take, with one public static final int per name. The fields come in two kinds.
 * Some get their number in their own declaration, which makes them compile-time constants that the
 * Java compiler copies into each class that reads them. The rest are blank finals filled in by the
 * static initializer at the end, so readers fetch them from this class at run time once it is
 * initialized. Across the whole class the numbers rise in declaration order, and being final, no
 * field changes after initialization.
 */
package com.a4x.a4xlibrary;

/**
 * Final, with the private constructor below, so it is neither subclassed nor instantiated; every
 * member is static and is reached as R$string.name.
 */
public final class R$string {
    /**
     * ai_car has no initializer here, so it is a blank final that the static initializer sets to
     * 2131951766; the compiler requires exactly one assignment to it inside that block, so
     * deleting that assignment or adding a second one stops the class from compiling.
     */
    public static final int ai_car;
    public static final int ai_pet;
    public static final int all_screen;
    /**
     * Because it is not a constant variable, this field cannot serve as a case label in a switch
     * statement; code branching on android_storage_perm_download or android_storage_perm_share
     * must compare with if-else instead, whereas an inline-assigned field such as volume may be
     * used as a case label.
     */
    public static final int android_storage_perm_download;
    public static final int android_storage_perm_share;
    /**
     * bird and camera are read from this class each time code uses them, so a change to their
     * numbers in the static initializer reaches callers without recompiling those callers, unlike
     * the inline constants further down.
     */
    public static final int bird;
    public static final int cam_no_data_plan_shared_user;
    public static final int camera;
    public static final int camera_not_activated;
    public static final int camera_poor_network_short;
    public static final int camera_sleep;
    /**
     * Callers turn this id into text through a resource lookup such as getString(R$string.cancel);
     * concatenating the int straight into a message yields the decimal 2131952340, not the label.
     */
    public static final int cancel;
    public static final int choose;
    public static final int close_btn;
    public static final int contact_admin_set_az;
    /**
     * Similar names still mean separate ids: dialog_message_del_multi_with_guest is 2131952696 and
     * dialog_message_del_multi_without_guest is 2131952697, so picking the wrong field shows a
     * different string with no compile-time or run-time error.
     */
    public static final int delete;
    public static final int delete_one_dialog_message;
    public static final int delete_success;
    public static final int deselect_all;
    public static final int device_no_access;
    public static final int dialog_message_del_multi_with_guest;
    public static final int dialog_message_del_multi_without_guest;
    public static final int dialog_title_del_multi;
    public static final int dialog_title_del_one;
    public static final int do_alarm_tips;
    public static final int download;
    public static final int download_faild_and_try;
    public static final int edit2;
    public static final int error_2002;
    public static final int error_no_net;
    public static final int faied_get_sdvideo;
    public static final int failed_to_delete_and_try;
    public static final int failed_to_get_information_and_try;
    public static final int filter;
    public static final int fireware_is_updating;
    public static final int fireware_need_force_update_tips;
    public static final int go_album_download;
    public static final int library_feedback;
    public static final int library_feedback_failed;
    public static final int library_feedback_success;
    public static final int library_sd_card_no_4g_plan_popup;
    public static final int library_sdcard_wake_device;
    public static final int library_sign;
    public static final int library_tips1;
    public static final int library_tips2;
    public static final int mark;
    public static final int marked_cancle;
    public static final int marked_fail;
    public static final int marked_success;
    public static final int missed;
    public static final int network_timeout;
    public static final int next;
    public static final int no_item_selected;
    public static final int nodata_libary_tip;
    public static final int notification_detection_people;
    public static final int other;
    public static final int package_detained;
    public static final int package_down;
    public static final int package_tag;
    public static final int package_up;
    public static final int pay_attention_data;
    public static final int privacy_policy;
    public static final int question_reply;
    public static final int record_success;
    public static final int sd_card_not_exist;
    public static final int sd_error;
    public static final int sdvideo_error;
    public static final int sdvideo_timeout;
    /**
     * select_all and deselect_all are unrelated numbers, 2131954007 and 2131952626, so a toggle
     * that switches labels must swap between the two fields rather than derive one from the other.
     */
    public static final int select_all;
    public static final int sent_alarm_failed;
    public static final int sent_alarm_successfully;
    public static final int set_az;
    public static final int setting_db_remove;
    public static final int setting_db_ring;
    public static final int share_error;
    public static final int smart_camera;
    public static final int subscribe_btn;
    public static final int sure_to_turn_alarm_on;
    public static final int toast_del_all_are_guest;
    public static final int toast_del_one_is_guest;
    public static final int total_event2;
    public static final int total_video2;
    public static final int vehicle_approaching;
    public static final int vehicle_leaving;
    public static final int vehicle_parked;
    public static final int video_feedback_agree;
    public static final int video_feedback_check;
    /**
     * video_over_day is the first field with its value in its own declaration, which makes it a
     * constant variable: the compiler inlines 2131954383 into each class that reads it, so
     * changing the number here without recompiling those classes leaves them using the old id.
     */
    public static final int video_over_day = 2131954383;
    public static final int video_resolution = 2131954384;
    public static final int video_saved_to_ablum = 2131954385;
    public static final int video_saving = 2131954386;
    public static final int video_settings = 2131954387;
    public static final int video_smooth = 2131954388;
    /**
     * video_tag, videolist_error and videolist_timeout have no initializer although their
     * neighbours do, so these three are read at run time and trigger class initialization, while
     * video_over_day above is inlined by the compiler; their initializer values 2131954389 to
     * 2131954391 fill the slots between video_smooth at 2131954388 and
     * view_article_attachments_error at 2131954392.
     */
    public static final int video_tag;
    public static final int videolist_error;
    public static final int videolist_timeout;
    /**
     * From here the inline ids run in unbroken steps of one, from 2131954392 for
     * view_article_attachments_error to 2131954481 for yealy_tab_title, one number per declared
     * field.
     */
    public static final int view_article_attachments_error = 2131954392;
    public static final int view_article_html_body = 2131954393;
    public static final int view_article_seperator = 2131954394;
    public static final int view_article_vote_prompt = 2131954395;
    public static final int view_camera_feed_notice_msg = 2131954396;
    public static final int view_camera_feed_offline_notice = 2131954397;
    public static final int view_camera_feed_title = 2131954398;
    public static final int vip_activity_zone_descr = 2131954399;
    public static final int vip_activity_zone_title = 2131954400;
    public static final int vip_activity_zone_warning = 2131954401;
    public static final int vip_awareness_title = 2131954402;
    public static final int vip_change_reminder = 2131954403;
    public static final int vip_cloud_free_plan = 2131954404;
    public static final int vip_cloud_storage_60_day_title = 2131954405;
    public static final int vip_cloud_storage_descr = 2131954406;
    public static final int vip_cloud_storage_title = 2131954407;
    public static final int vip_compare_continue_free_btn = 2131954408;
    public static final int vip_compare_feature_title = 2131954409;
    public static final int vip_compare_free_title = 2131954410;
    public static final int vip_compare_page_title = 2131954411;
    public static final int vip_compare_try_btn = 2131954412;
    public static final int vip_feature_activity_zone = 2131954413;
    public static final int vip_feature_cloud_storage = 2131954414;
    public static final int vip_feature_cloud_storage_day_count = 2131954415;
    public static final int vip_feature_cooldown_time = 2131954416;
    public static final int vip_feature_device_quantity = 2131954417;
    public static final int vip_feature_device_quantity_unlimited = 2131954418;
    public static final int vip_feature_motion_alerts = 2131954419;
    public static final int vip_feature_motion_detection = 2131954420;
    public static final int vip_feature_not_supported = 2131954421;
    public static final int vip_feature_package_detection = 2131954422;
    public static final int vip_feature_person_detection = 2131954423;
    public static final int vip_feature_pet_detection = 2131954424;
    public static final int vip_feature_record_length = 2131954425;
    /**
     * vip_feature_record_length_20s at 2131954426 and vip_feature_recording_length_20s at
     * 2131954428 differ only slightly in name but are distinct ids, so swapping one for the other
     * compiles and silently shows different text.
     */
    public static final int vip_feature_record_length_20s = 2131954426;
    public static final int vip_feature_record_length_3min = 2131954427;
    public static final int vip_feature_recording_length_20s = 2131954428;
    public static final int vip_feature_smart_push = 2131954429;
    public static final int vip_feature_vehicle_detection = 2131954430;
    public static final int vip_profile_non_vip_card_descr = 2131954431;
    public static final int vip_profile_non_vip_card_title = 2131954432;
    public static final int vip_recommend_page_title = 2131954433;
    public static final int vip_smart_push_descr = 2131954434;
    public static final int vip_smart_push_title = 2131954435;
    public static final int vip_subscribe_now = 2131954436;
    public static final int vip_video_length_descr = 2131954437;
    public static final int vip_video_length_title = 2131954438;
    /**
     * vivoId, vivoKey and vivoSecret hold only resource ids, 2131954439 to 2131954441; whatever
     * text they name has to be read through a resource lookup, and the numbers here carry none of
     * it.
     */
    public static final int vivoId = 2131954439;
    public static final int vivoKey = 2131954440;
    public static final int vivoSecret = 2131954441;
    /**
     * The eight voiceLanguage_options fields run from 2131954442 to 2131954449 in the order cn,
     * de, en, es, fr, it, ja, ru; nothing here groups them into an array, so code that picks one
     * by position must list the fields itself.
     */
    public static final int voiceLanguage_options_cn = 2131954442;
    public static final int voiceLanguage_options_de = 2131954443;
    public static final int voiceLanguage_options_en = 2131954444;
    public static final int voiceLanguage_options_es = 2131954445;
    public static final int voiceLanguage_options_fr = 2131954446;
    public static final int voiceLanguage_options_it = 2131954447;
    public static final int voiceLanguage_options_ja = 2131954448;
    public static final int voiceLanguage_options_ru = 2131954449;
    public static final int voice_talk_failed_and_retry = 2131954450;
    public static final int volume = 2131954451;
    public static final int wait_for_permission_tips = 2131954452;
    public static final int wakeup_camera = 2131954453;
    public static final int weak = 2131954454;
    public static final int weak_wifi_notation = 2131954455;
    public static final int wechatAppId = 2131954456;
    public static final int wed = 2131954457;
    public static final int wednesday = 2131954458;
    public static final int wednesday_2 = 2131954459;
    public static final int where_is_qrcode = 2131954460;
    public static final int while_using = 2131954461;
    public static final int white_light = 2131954462;
    public static final int white_tips = 2131954463;
    public static final int whitelight_des = 2131954464;
    public static final int wifi = 2131954465;
    public static final int wifi_channel = 2131954466;
    public static final int wifi_confim = 2131954467;
    public static final int wifi_connect = 2131954468;
    public static final int wifi_issue = 2131954469;
    public static final int wifi_name = 2131954470;
    public static final int wifi_password = 2131954471;
    public static final int wifi_scanning = 2131954472;
    public static final int wifi_setting = 2131954473;
    public static final int wifi_state = 2131954474;
    public static final int wifi_state_ios = 2131954475;
    public static final int wiki_bt = 2131954476;
    public static final int wired_connection = 2131954477;
    public static final int wlan_enable_play = 2131954478;
    public static final int wrong_az_tips = 2131954479;
    public static final int wrong_code = 2131954480;
    public static final int yealy_tab_title = 2131954481;
    /**
     * yes is the only field after videolist_timeout without an initializer; the static initializer
     * gives it 2131954482, the number between yealy_tab_title at 2131954481 and
     * zch_account_availability_failed at 2131954483, and unlike its neighbours it is read at run
     * time and cannot be a switch case label.
     */
    public static final int yes;
    /**
     * The zch_ ids continue the unbroken run, from 2131954483 for zch_account_availability_failed
     * to 2131954520 for zch_request_transcript.
     */
    public static final int zch_account_availability_failed = 2131954483;
    public static final int zch_chat_comment_acknowledgement = 2131954484;
    public static final int zch_chat_comment_composer_hint = 2131954485;
    public static final int zch_chat_ended = 2131954486;
    public static final int zch_chat_handover_message_selection = 2131954487;
    public static final int zch_chat_rating_comment_action_label = 2131954488;
    public static final int zch_chat_rating_comment_prompt_message = 2131954489;
    public static final int zch_chat_rating_label_bad = 2131954490;
    public static final int zch_chat_rating_label_good = 2131954491;
    public static final int zch_chat_rating_request_prompt = 2131954492;
    public static final int zch_chat_transcript_email_prompt = 2131954493;
    public static final int zch_chat_transcript_prompt = 2131954494;
    public static final int zch_chat_transcript_request_confirmation = 2131954495;
    public static final int zch_chat_welcome_message_handover = 2131954496;
    public static final int zch_end_chat = 2131954497;
    public static final int zch_member_join = 2131954498;
    public static final int zch_member_leave = 2131954499;
    public static final int zch_offline_form_completion_acknowledgement = 2131954500;
    public static final int zch_offline_form_introduction_message = 2131954501;
    public static final int zch_offline_form_message_field_prompt = 2131954502;
    public static final int zch_offline_form_welcome_message = 2131954503;
    public static final int zch_offline_message = 2131954504;
    public static final int zch_pre_chat_department_field_message = 2131954505;
    public static final int zch_pre_chat_email_field_hint = 2131954506;
    public static final int zch_pre_chat_email_field_invalid_message = 2131954507;
    public static final int zch_pre_chat_email_field_message = 2131954508;
    public static final int zch_pre_chat_introduction_greeting = 2131954509;
    public static final int zch_pre_chat_introduction_message = 2131954510;
    public static final int zch_pre_chat_message_acknowledgement = 2131954511;
    public static final int zch_pre_chat_name_field_hint = 2131954512;
    public static final int zch_pre_chat_name_field_message = 2131954513;
    public static final int zch_pre_chat_phone_field_hint = 2131954514;
    public static final int zch_pre_chat_phone_field_message = 2131954515;
    public static final int zch_pre_chat_response_accepted_message = 2131954516;
    public static final int zch_pre_chat_skip_button = 2131954517;
    public static final int zch_pre_chat_welcome_message = 2131954518;
    public static final int zch_queue_position = 2131954519;
    public static final int zch_request_transcript = 2131954520;
    public static final int zendesk_no_connectivity_error = 2131954521;
    public static final int zendesk_retry_button_label = 2131954522;
    public static final int zg_general_contact_us_button_label_accessibility = 2131954523;
    public static final int zg_general_no_connection_message = 2131954524;
    /**
     * zone_1, zone_2 and zone_3 are 2131954525 to 2131954527; that zone_n equals 2131954524 plus n
     * for n from 1 to 3 follows only from this ordering and is no rule the class keeps, so mapping
     * a number to one of them should name the field explicitly.
     */
    public static final int zone_1 = 2131954525;
    public static final int zone_2 = 2131954526;
    public static final int zone_3 = 2131954527;
    public static final int zone_with_args = 2131954528;
    public static final int zs_engine_greeting_message = 2131954529;
    public static final int zs_engine_message_retry_button = 2131954530;
    public static final int zs_engine_message_send_error_message = 2131954531;
    public static final int zs_engine_request_created_conversations_enabled_message = 2131954532;
    public static final int zs_engine_request_created_conversations_off_message = 2131954533;
    public static final int zs_engine_request_created_request_list_button = 2131954534;
    public static final int zs_engine_request_creation_email_prompt_hint = 2131954535;
    public static final int zs_engine_request_creation_email_prompt_message = 2131954536;
    public static final int zs_engine_request_creation_email_validation_failed_message = 2131954537;
    public static final int zs_general_contact_us_button_label_accessibility = 2131954538;
    public static final int zs_general_referrer_logo_label_accessibility = 2131954539;
    public static final int zs_help_center_content_loaded_accessibility = 2131954540;
    public static final int zs_help_center_search_loaded_accessibility = 2131954541;
    public static final int zs_request_announce_comment_created_accessibility = 2131954542;
    public static final int zs_request_announce_comment_failed_accessibility = 2131954543;
    public static final int zs_request_announce_comments_loaded_accessibility = 2131954544;
    public static final int zs_request_attachment_carousel_attachment_accessibility = 2131954545;
    public static final int zs_request_attachment_carousel_remove_attachment_accessibility = 2131954546;
    public static final int zs_request_attachment_indicator_accessibility = 2131954547;
    public static final int zs_request_attachment_indicator_n_attachments_selected_accessibility = 2131954548;
    public static final int zs_request_attachment_indicator_no_attachments_selected_accessibility = 2131954549;
    public static final int zs_request_attachment_indicator_one_attachments_selected_accessibility = 2131954550;
    public static final int zs_request_contact_option_leave_a_message = 2131954551;
    public static final int zs_request_list_content_load_failed_accessibility = 2131954552;
    public static final int zs_request_list_content_loaded_accessibility = 2131954553;
    public static final int zs_request_list_content_loaded_empty_accessibility = 2131954554;
    public static final int zs_request_list_content_loading_accessibility = 2131954555;
    public static final int zs_request_message_agent_file_accessibility = 2131954556;
    public static final int zs_request_message_agent_image_accessibility = 2131954557;
    public static final int zs_request_message_agent_sent_accessibility = 2131954558;
    public static final int zs_request_message_agent_text_accessibility = 2131954559;
    public static final int zs_request_message_user_error_accessibility = 2131954560;
    public static final int zs_request_message_user_file_accessibility = 2131954561;
    public static final int zs_request_message_user_image_accessibility = 2131954562;
    public static final int zs_request_message_user_sent_accessibility = 2131954563;
    public static final int zs_request_message_user_text_accessibility = 2131954564;
    public static final int zs_request_toolbar_accessibility = 2131954565;
    public static final int zs_view_article_error = 2131954566;
    public static final int zs_view_article_loaded_accessibility = 2131954567;
    public static final int zs_view_article_loading_title = 2131954568;
    public static final int zs_view_article_vote_no_accessibility = 2131954569;
    public static final int zs_view_article_vote_no_remove_accessibility = 2131954570;
    public static final int zs_view_article_vote_yes_accessibility = 2131954571;
    public static final int zs_view_article_vote_yes_remove_accessibility = 2131954572;
    public static final int zs_view_article_voted_failed_accessibility_announce = 2131954573;
    public static final int zs_view_article_voted_no_accessibility_announce = 2131954574;
    public static final int zs_view_article_voted_yes_accessibility_announce = 2131954575;
    /**
     * These zui_attachment_indicator_ fields, 2131954576 to 2131954579, repeat the suffixes of the
     * zs_request_attachment_indicator_ fields at 2131954547 to 2131954550 but are different ids,
     * so the two sets are not interchangeable.
     */
    public static final int zui_attachment_indicator_accessibility = 2131954576;
    public static final int zui_attachment_indicator_n_attachments_selected_accessibility = 2131954577;
    public static final int zui_attachment_indicator_no_attachments_selected_accessibility = 2131954578;
    public static final int zui_attachment_indicator_one_attachments_selected_accessibility = 2131954579;
    public static final int zui_bot_label = 2131954580;
    public static final int zui_button_label_no = 2131954581;
    public static final int zui_button_label_yes = 2131954582;
    public static final int zui_camera_permission_denied = 2131954583;
    public static final int zui_camera_permission_denied_settings = 2131954584;
    public static final int zui_cell_text_suggested_article_header = 2131954585;
    public static final int zui_cell_text_suggested_articles_header = 2131954586;
    public static final int zui_default_bot_name = 2131954587;
    public static final int zui_dialog_email_error = 2131954588;
    public static final int zui_dialog_email_hint = 2131954589;
    public static final int zui_failed_message_copy = 2131954590;
    public static final int zui_failed_message_delete = 2131954591;
    public static final int zui_failed_message_retry = 2131954592;
    public static final int zui_hint_type_message = 2131954593;
    public static final int zui_label_camera_menu = 2131954594;
    public static final int zui_label_connecting = 2131954595;
    public static final int zui_label_dialog_delete_btn = 2131954596;
    public static final int zui_label_dialog_retry_btn = 2131954597;
    public static final int zui_label_document_menu = 2131954598;
    public static final int zui_label_failed = 2131954599;
    public static final int zui_label_gallery_menu = 2131954600;
    public static final int zui_label_reconnecting = 2131954601;
    public static final int zui_label_reconnecting_failed = 2131954602;
    public static final int zui_label_send = 2131954603;
    public static final int zui_label_sent = 2131954604;
    public static final int zui_label_tap_retry = 2131954605;
    public static final int zui_message_log_article_opened_formatter = 2131954606;
    public static final int zui_message_log_article_suggestion_message = 2131954607;
    public static final int zui_message_log_attachment_sending_failed = 2131954608;
    public static final int zui_message_log_default_visitor_name = 2131954609;
    public static final int zui_message_log_message_attachment_type_not_supported = 2131954610;
    public static final int zui_message_log_message_attachments_not_supported = 2131954611;
    public static final int zui_message_log_message_failed_to_send = 2131954612;
    public static final int zui_message_log_message_file_exceeds_max_size = 2131954613;
    public static final int zui_message_log_transfer_option_selection_formatter = 2131954614;
    public static final int zui_retry_button_label = 2131954615;
    public static final int zui_toolbar_title = 2131954616;
    /**
     * zui_unable_open_file, at 2131954617, is the highest id in the class and ends the run that
     * starts at 2131954383 with video_over_day: 235 declared fields, each one above the last.
     */
    public static final int zui_unable_open_file = 2131954617;

    /**
     * Keeps code outside this class from creating instances; nothing needs one, since every field
     * is static.
     */
    private R$string() {
    }

    static {
        // The static initializer runs once, when the class is first initialized, and assigns each
        // blank final declared above exactly once; reading any of those fields through this class
        // triggers that initialization first, so callers always see the assigned numbers.
        ai_car = 2131951766;
        ai_pet = 2131951770;
        all_screen = 2131951795;
        android_storage_perm_download = 2131951819;
        android_storage_perm_share = 2131951821;
        // The assignments keep declaration order, so values ascend down the block, from 2131951766
        // for ai_car to 2131954482 for yes; an entry placed out of order would still compile but
        // would break that ascending layout.
        bird = 2131952240;
        cam_no_data_plan_shared_user = 2131952304;
        camera = 2131952305;
        camera_not_activated = 2131952315;
        camera_poor_network_short = 2131952326;
        camera_sleep = 2131952328;
        cancel = 2131952340;
        choose = 2131952411;
        close_btn = 2131952429;
        contact_admin_set_az = 2131952556;
        // delete at 2131952600 and delete_success at 2131952620 are set here; as blank finals they
        // are written once and then stay fixed while the class is loaded.
        delete = 2131952600;
        delete_one_dialog_message = 2131952615;
        delete_success = 2131952620;
        deselect_all = 2131952626;
        device_no_access = 2131952662;
        dialog_message_del_multi_with_guest = 2131952696;
        dialog_message_del_multi_without_guest = 2131952697;
        dialog_title_del_multi = 2131952703;
        dialog_title_del_one = 2131952704;
        do_alarm_tips = 2131952711;
        download = 2131952735;
        download_faild_and_try = 2131952738;
        edit2 = 2131952757;
        // The digits in error_2002 are part of the name only; the field's value is 2131952775.
        error_2002 = 2131952775;
        error_no_net = 2131952788;
        faied_get_sdvideo = 2131952826;
        failed_to_delete_and_try = 2131952831;
        failed_to_get_information_and_try = 2131952832;
        filter = 2131952850;
        fireware_is_updating = 2131952858;
        fireware_need_force_update_tips = 2131952859;
        go_album_download = 2131952964;
        library_feedback = 2131953137;
        // library_feedback_failed gets 2131953138 and library_feedback_success 2131953140, a step
        // of two, so ids in this class cannot be found by adding a fixed offset to a neighbour.
        library_feedback_failed = 2131953138;
        library_feedback_success = 2131953140;
        library_sd_card_no_4g_plan_popup = 2131953141;
        library_sdcard_wake_device = 2131953146;
        library_sign = 2131953147;
        library_tips1 = 2131953148;
        library_tips2 = 2131953149;
        mark = 2131953247;
        marked_cancle = 2131953249;
        marked_fail = 2131953250;
        marked_success = 2131953251;
        missed = 2131953316;
        network_timeout = 2131953446;
        next = 2131953455;
        no_item_selected = 2131953480;
        nodata_libary_tip = 2131953502;
        notification_detection_people = 2131953527;
        other = 2131953582;
        // package_detained and package_down take the adjacent numbers 2131953588 and 2131953589,
        // but package_tag jumps to 2131953608, nineteen higher than package_down.
        package_detained = 2131953588;
        package_down = 2131953589;
        package_tag = 2131953608;
        package_up = 2131953610;
        pay_attention_data = 2131953623;
        privacy_policy = 2131953752;
        question_reply = 2131953804;
        record_success = 2131953823;
        sd_card_not_exist = 2131953977;
        sd_error = 2131953979;
        sdvideo_error = 2131953993;
        sdvideo_timeout = 2131953994;
        select_all = 2131954007;
        sent_alarm_failed = 2131954031;
        sent_alarm_successfully = 2131954032;
        set_az = 2131954054;
        setting_db_remove = 2131954071;
        setting_db_ring = 2131954074;
        share_error = 2131954083;
        smart_camera = 2131954128;
        subscribe_btn = 2131954162;
        sure_to_turn_alarm_on = 2131954184;
        toast_del_all_are_guest = 2131954262;
        toast_del_one_is_guest = 2131954263;
        total_event2 = 2131954268;
        total_video2 = 2131954270;
        // vehicle_approaching and vehicle_leaving are adjacent at 2131954348 and 2131954349, while
        // vehicle_parked is 2131954352, three higher, so the three cannot be reached by stepping
        // one id at a time.
        vehicle_approaching = 2131954348;
        vehicle_leaving = 2131954349;
        vehicle_parked = 2131954352;
        video_feedback_agree = 2131954375;
        video_feedback_check = 2131954377;
        // video_tag, videolist_error and videolist_timeout get 2131954389, 2131954390 and
        // 2131954391, continuing the inline run that stops at video_smooth's 2131954388.
        video_tag = 2131954389;
        videolist_error = 2131954390;
        videolist_timeout = 2131954391;
        // yes is the last assignment; the compiler checks that each blank final is definitely
        // assigned by the end of this block, so a field declared above without an initializer and
        // left out of this list would be a compile error.
        yes = 2131954482;
    }
}
