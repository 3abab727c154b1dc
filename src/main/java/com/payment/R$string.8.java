/*
 * Holds integer identifiers for display text, one public static final int per text key, which
 * other code reads as R$string.name. The fields get their values in two ways. Most keys from
 * wiki_bt onward carry their value in the declaration. The rest are blank finals, filled once by
 * the static initializer when the class is first initialized. There are no methods, and the
 * private constructor and final modifier leave the class as a pure holder of numbers. Within this
 * class, values rise in the same order as the field names sort alphabetically.
 */
package com.payment;

/**
 * Marked final so it cannot be subclassed; all fields are static, so callers reach them through
 * the class name and never need an instance or a subtype.
 */
public final class R$string {
    /**
     * A blank final: it has no initializer, so Java requires exactly one assignment in the static
     * block below. Because it is not a constant expression, other classes read its value at run
     * time instead of having the number copied in, and it cannot be used as a case label in a
     * switch. Example: activity_zones gets 2131951697 in the static block.
     */
    public static final int activity_zones;
    public static final int add_camera_first;
    public static final int available_device;
    public static final int bird_fans_free_plan_title;
    public static final int cam_no_data_plan_admin_user;
    /**
     * When another class first reads cancel, the JVM initializes R$string, which runs the whole
     * static block before the read completes. The caller therefore sees 2131952340 and never the
     * default 0 that an unassigned int field would hold.
     */
    public static final int cancel;
    public static final int change_not_save;
    public static final int change_plan_block_alert_title;
    public static final int change_plan_block_descr;
    public static final int close_btn;
    public static final int cloud_storage_params;
    public static final int cloud_strorage;
    public static final int common_service;
    public static final int confirm;
    public static final int coupon_expire;
    public static final int coupon_used;
    /**
     * data_plan_4g_title and data_usage_4g_tip are neighbours by name, and their values
     * (2131952590, 2131952591) differ by exactly one. Larger steps also occur, such as 2131951697
     * to 2131951700 between activity_zones and add_camera_first; no field in this class holds the
     * values in such gaps.
     */
    public static final int data_plan_4g_title;
    public static final int data_usage_4g_tip;
    public static final int device_manager;
    public static final int device_plan_manage_drag;
    public static final int device_plan_manage_no_device;
    public static final int device_plan_manage_not_support;
    public static final int device_selection_reminder_descr;
    public static final int device_selection_reminder_title;
    /**
     * dialog_payment_ling_content (2131952699) sorts before dialog_payment_ling_title (2131952700)
     * because 'c' precedes 't'. dialog_payment_zone_content follows at 2131952702, so the values
     * keep name order.
     */
    public static final int dialog_payment_ling_content;
    public static final int dialog_payment_ling_title;
    public static final int dialog_payment_zone_content;
    public static final int done;
    public static final int edit;
    public static final int error_no_net;
    public static final int expiry_date;
    public static final int feature_compare_premium_title;
    /**
     * free_30d_plus sorts ahead of every free_trial_ key because '3' precedes 't'. Its value,
     * 2131952905, is correspondingly below free_trial_1_cam_descr's 2131952907.
     */
    public static final int free_30d_plus;
    public static final int free_trial_1_cam_descr;
    public static final int free_trial_4_cams_descr;
    public static final int free_trial_all_cams_descr;
    public static final int free_trial_btn_long;
    public static final int free_trial_descr_per_month_long;
    public static final int free_trial_descr_per_year_long;
    public static final int free_trial_descr_period_days_count;
    public static final int free_trial_descr_period_first_month;
    public static final int free_trial_descr_short;
    public static final int free_trial_fail_alert_descr;
    public static final int free_trial_fail_alert_title;
    public static final int free_trial_guide_awareness_title;
    public static final int free_trial_period_days_count_all_capital;
    public static final int free_trial_period_one_month_all_capital;
    /**
     * gen1_select_limit_reached (2131952939) comes before the three gen2_ keys (2131952942 to
     * 2131952944) both by name and by value.
     */
    public static final int gen1_select_limit_reached;
    public static final int gen2_product_name;
    public static final int gen2_single_plan_title;
    public static final int gen2_unlimited_plan_title;
    public static final int get_awareness_first_bt;
    public static final int get_coupon_bottom;
    public static final int get_coupon_sec;
    public static final int get_free;
    public static final int get_it_button;
    public static final int go_on;
    public static final int got_it;
    public static final int insert_official_sim_descri;
    public static final int insert_official_sim_title;
    public static final int install_official_sim_card_btn;
    /**
     * The matching key by name, yealy_tab_title, is declared much further down, next to
     * wrong_code, because declarations follow name order and 'y' sorts late. Callers must use that
     * identifier exactly as spelled.
     */
    public static final int monthly_tab_title;
    public static final int my_service_title;
    public static final int network_error_alert_description;
    public static final int network_error_alert_title;
    public static final int network_low;
    public static final int no_device_alert_description;
    public static final int no_device_alert_title;
    public static final int no_official_sim_detected_popup;
    public static final int no_official_sim_detected_popup_descri;
    public static final int no_plan_title;
    public static final int not_support_no_official_sim_card;
    public static final int offline;
    public static final int online;
    public static final int open_fail_retry;
    /**
     * The pay_ keys run from 2131953622 (pay_all_cams_per_year_descr) through 2131953624, then the
     * four pay_per_month and pay_per_year keys take 2131953625 to 2131953628 in steps of one.
     */
    public static final int pay_all_cams_per_year_descr;
    public static final int pay_per_cam_per_year_descr;
    public static final int pay_per_month_all_cams;
    public static final int pay_per_month_per_cam;
    public static final int pay_per_year_all_cams;
    public static final int pay_per_year_per_cam;
    /**
     * payment_ keys come after the pay_ keys because, comparing "pay_" with "paym", '_' (code 95)
     * sorts before 'm' (code 109). So pay_per_year_per_cam's 2131953628 stays below
     * payment_cloud_save's 2131953634.
     */
    public static final int payment_cloud_save;
    public static final int payment_fail_alert_descr;
    public static final int payment_fail_alert_title;
    public static final int payment_get_product_list_error;
    public static final int payment_pay_failed_totally;
    public static final int payment_please_choose_time;
    public static final int payment_price;
    public static final int payment_to_buy;
    public static final int payment_user_cancel;
    public static final int per_month;
    public static final int per_year;
    public static final int phone_no_net;
    /**
     * plan is a prefix of plan_activated_alert_descr, so it sorts first; its value 2131953697 sits
     * one below that key's 2131953698.
     */
    public static final int plan;
    public static final int plan_activated_alert_descr;
    public static final int plan_activated_alert_title;
    public static final int plan_basic;
    public static final int plan_hg_four;
    public static final int plan_monkey_unlimited;
    public static final int plan_plus;
    public static final int please_retry;
    public static final int premium;
    public static final int price_note_free_trial;
    public static final int price_note_free_trial_for_annual;
    public static final int price_note_renew_annually;
    public static final int price_note_renew_monthly;
    public static final int privacy_policy;
    /**
     * The three purchase_history_ keys keep name order in their values: next_renewal_time
     * 2131953781, purchase_time 2131953783, refunded 2131953784.
     */
    public static final int purchase_history_next_renewal_time;
    public static final int purchase_history_purchase_time;
    public static final int purchase_history_refunded;
    public static final int purchase_limit_4g_popup_descr;
    public static final int purchase_limit_alert_description;
    public static final int purchase_limit_alert_title;
    public static final int purchase_record;
    public static final int receive_fail;
    public static final int receive_scuess;
    public static final int request_frequent;
    public static final int retry2;
    public static final int save_discount;
    /**
     * secondary_confirm_popup_leave_btn and secondary_confirm_popup_title are consecutive both by
     * name and by value, 2131954001 and 2131954002.
     */
    public static final int secondary_confirm_popup_leave_btn;
    public static final int secondary_confirm_popup_title;
    public static final int select_camera_popup_4g_trial_note;
    public static final int select_camera_popup_upgrade_subscrip_note;
    public static final int select_device_at_least_one;
    public static final int select_official_sim_card_subtitle;
    public static final int select_official_sim_card_title;
    /**
     * service_cloud_desc is the last blank final before the fields with inline values begin. The
     * static block gives it 2131954038, below wiki_bt's 2131954476, so the value order holds
     * across the change in how fields are set.
     */
    public static final int service_cloud_desc;
    /**
     * A constant variable: its initializer is a literal, so the Java compiler copies 2131954476
     * directly into any class that uses wiki_bt. Reading it does not trigger initialization of
     * R$string. Changing this number without recompiling those classes leaves them holding the old
     * value.
     */
    public static final int wiki_bt = 2131954476;
    public static final int wired_connection = 2131954477;
    public static final int wlan_enable_play = 2131954478;
    public static final int wrong_az_tips = 2131954479;
    public static final int wrong_code = 2131954480;
    /**
     * yealy_tab_title interrupts the run of inline values. It is a blank final assigned 2131954481
     * at the end of the static block, which exactly fills the step between wrong_code (2131954480)
     * and yes (2131954482). Unlike its neighbours, its value is read at run time after class
     * initialization.
     */
    public static final int yealy_tab_title;
    public static final int yes = 2131954482;
    /**
     * The zch_ keys form one unbroken block from 2131954483 to 2131954520, one value per field in
     * name order. For example, zch_chat_comment_composer_hint is 2131954485 and zch_chat_ended is
     * 2131954486.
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
    /**
     * This key and the next three take the values 2131954521 to 2131954524. They sort after the
     * zch_ keys ('c' < 'e') and before zone_ ('g' < 'o'), which keeps the values contiguous.
     */
    public static final int zendesk_no_connectivity_error = 2131954521;
    public static final int zendesk_retry_button_label = 2131954522;
    public static final int zg_general_contact_us_button_label_accessibility = 2131954523;
    public static final int zg_general_no_connection_message = 2131954524;
    /**
     * zone_1 through zone_3 take 2131954525 to 2131954527. zone_with_args follows at 2131954528
     * because '3' sorts before 'w'.
     */
    public static final int zone_1 = 2131954525;
    public static final int zone_2 = 2131954526;
    public static final int zone_3 = 2131954527;
    public static final int zone_with_args = 2131954528;
    /**
     * The zs_ keys span 2131954529 to 2131954575. Sub-groups follow name order: engine, general,
     * help_center, request, then view.
     */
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
    /**
     * zs_request_attachment_indicator_accessibility (2131954547) precedes its _n_, _no_ and _one_
     * variants: it sorts first because it begins with 'a', and _n_ comes before _no_ because '_'
     * precedes 'o'. The four values are consecutive.
     */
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
     * The zui_ keys close the class with the largest values, 2131954576 to 2131954617. The
     * attachment indicator variants repeat the ordering of their zs_ counterparts, here at
     * 2131954576 to 2131954579.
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
     * The highest value in the class, 2131954617. zui_unable_open_file sorts after
     * zui_toolbar_title because 'u' follows 't'.
     */
    public static final int zui_unable_open_file = 2131954617;

    /**
     * The only constructor, and it is private, so Java supplies no public one and no code outside
     * this class can create an R$string.
     */
    private R$string() {
    }

    static {
        // The static block runs once, when the class is first initialized, for example on the
        // first read of any blank-final field from another class. Each statement is a plain store
        // of a literal with no calls. No assignment reads another field, so their relative order
        // does not affect the result.
        activity_zones = 2131951697;
        add_camera_first = 2131951700;
        available_device = 2131951868;
        bird_fans_free_plan_title = 2131952245;
        cam_no_data_plan_admin_user = 2131952303;
        cancel = 2131952340;
        change_not_save = 2131952361;
        change_plan_block_alert_title = 2131952368;
        change_plan_block_descr = 2131952369;
        close_btn = 2131952429;
        cloud_storage_params = 2131952439;
        cloud_strorage = 2131952440;
        common_service = 2131952477;
        confirm = 2131952481;
        coupon_expire = 2131952575;
        coupon_used = 2131952576;
        data_plan_4g_title = 2131952590;
        data_usage_4g_tip = 2131952591;
        device_manager = 2131952659;
        device_plan_manage_drag = 2131952668;
        device_plan_manage_no_device = 2131952670;
        device_plan_manage_not_support = 2131952671;
        device_selection_reminder_descr = 2131952676;
        device_selection_reminder_title = 2131952677;
        dialog_payment_ling_content = 2131952699;
        dialog_payment_ling_title = 2131952700;
        dialog_payment_zone_content = 2131952702;
        done = 2131952717;
        edit = 2131952756;
        error_no_net = 2131952788;
        expiry_date = 2131952821;
        feature_compare_premium_title = 2131952838;
        // free_30d_plus gets 2131952905 here. Two values are skipped before
        // free_trial_1_cam_descr's 2131952907, so no field in this class holds 2131952906.
        free_30d_plus = 2131952905;
        free_trial_1_cam_descr = 2131952907;
        free_trial_4_cams_descr = 2131952908;
        free_trial_all_cams_descr = 2131952910;
        free_trial_btn_long = 2131952911;
        free_trial_descr_per_month_long = 2131952912;
        free_trial_descr_per_year_long = 2131952913;
        free_trial_descr_period_days_count = 2131952914;
        free_trial_descr_period_first_month = 2131952915;
        free_trial_descr_short = 2131952916;
        free_trial_fail_alert_descr = 2131952917;
        free_trial_fail_alert_title = 2131952918;
        free_trial_guide_awareness_title = 2131952919;
        free_trial_period_days_count_all_capital = 2131952921;
        free_trial_period_one_month_all_capital = 2131952922;
        gen1_select_limit_reached = 2131952939;
        gen2_product_name = 2131952942;
        gen2_single_plan_title = 2131952943;
        gen2_unlimited_plan_title = 2131952944;
        get_awareness_first_bt = 2131952946;
        get_coupon_bottom = 2131952948;
        get_coupon_sec = 2131952949;
        get_free = 2131952950;
        get_it_button = 2131952951;
        go_on = 2131952969;
        got_it = 2131952991;
        insert_official_sim_descri = 2131953083;
        insert_official_sim_title = 2131953085;
        install_official_sim_card_btn = 2131953088;
        // monthly_tab_title is assigned 2131953337 in name order. Its counterpart yealy_tab_title
        // is assigned at the very end of this block.
        monthly_tab_title = 2131953337;
        my_service_title = 2131953431;
        network_error_alert_description = 2131953439;
        network_error_alert_title = 2131953440;
        network_low = 2131953442;
        no_device_alert_description = 2131953478;
        no_device_alert_title = 2131953479;
        no_official_sim_detected_popup = 2131953485;
        no_official_sim_detected_popup_descri = 2131953486;
        no_plan_title = 2131953489;
        not_support_no_official_sim_card = 2131953521;
        offline = 2131953556;
        online = 2131953561;
        open_fail_retry = 2131953567;
        pay_all_cams_per_year_descr = 2131953622;
        pay_per_cam_per_year_descr = 2131953624;
        pay_per_month_all_cams = 2131953625;
        pay_per_month_per_cam = 2131953626;
        pay_per_year_all_cams = 2131953627;
        pay_per_year_per_cam = 2131953628;
        payment_cloud_save = 2131953634;
        payment_fail_alert_descr = 2131953637;
        payment_fail_alert_title = 2131953638;
        payment_get_product_list_error = 2131953640;
        payment_pay_failed_totally = 2131953643;
        payment_please_choose_time = 2131953646;
        payment_price = 2131953647;
        payment_to_buy = 2131953650;
        payment_user_cancel = 2131953651;
        per_month = 2131953656;
        per_year = 2131953657;
        phone_no_net = 2131953667;
        plan = 2131953697;
        plan_activated_alert_descr = 2131953698;
        plan_activated_alert_title = 2131953699;
        plan_basic = 2131953700;
        plan_hg_four = 2131953704;
        plan_monkey_unlimited = 2131953708;
        plan_plus = 2131953709;
        please_retry = 2131953724;
        premium = 2131953745;
        price_note_free_trial = 2131953747;
        price_note_free_trial_for_annual = 2131953748;
        price_note_renew_annually = 2131953749;
        price_note_renew_monthly = 2131953750;
        privacy_policy = 2131953752;
        purchase_history_next_renewal_time = 2131953781;
        purchase_history_purchase_time = 2131953783;
        purchase_history_refunded = 2131953784;
        purchase_limit_4g_popup_descr = 2131953786;
        purchase_limit_alert_description = 2131953787;
        purchase_limit_alert_title = 2131953788;
        purchase_record = 2131953791;
        receive_fail = 2131953814;
        receive_scuess = 2131953815;
        request_frequent = 2131953860;
        retry2 = 2131953893;
        save_discount = 2131953918;
        secondary_confirm_popup_leave_btn = 2131954001;
        secondary_confirm_popup_title = 2131954002;
        select_camera_popup_4g_trial_note = 2131954010;
        select_camera_popup_upgrade_subscrip_note = 2131954011;
        select_device_at_least_one = 2131954013;
        select_official_sim_card_subtitle = 2131954016;
        select_official_sim_card_title = 2131954017;
        // service_cloud_desc gets 2131954038; the inline constants that start at wiki_bt lie above
        // this value.
        service_cloud_desc = 2131954038;
        service_cloud_desc_hg = 2131954039;
        service_detail = 2131954040;
        setup_success = 2131954080;
        seven_day_free_trial_btn = 2131954081;
        smart_common_contrast = 2131954129;
        smart_service_desc = 2131954138;
        start_free_trial_button = 2131954147;
        subscribe_btn = 2131954162;
        tier_message_name_basic_one_device = 2131954236;
        tier_message_name_basic_two_device = 2131954237;
        tier_message_name_plus_one_device = 2131954241;
        tier_message_name_plus_two_device = 2131954242;
        tier_name_no_plan = 2131954246;
        trial_all_cams_per_month = 2131954274;
        trial_per_cam_per_month = 2131954275;
        two_device_plan = 2131954293;
        unlimited_cams_card_title = 2131954305;
        unlimited_data_4g_plan_name = 2131954306;
        upgrade_to_premium_service_title = 2131954324;
        upgrage_to_plan = 2131954325;
        video_history_day_count = 2131954379;
        video_history_day_count_phrase = 2131954380;
        vip_change_reminder = 2131954403;
        vip_compare_feature_title = 2131954409;
        vip_compare_free_title = 2131954410;
        vip_compare_try_btn = 2131954412;
        vip_recommend_page_title = 2131954433;
        vip_subscribe_now = 2131954436;
        // yealy_tab_title is assigned last, outside the alphabetical run, because its declaration
        // sits among the inline-valued fields. This is harmless because no assignment in the block
        // depends on another.
        yealy_tab_title = 2131954481;
    }
}
