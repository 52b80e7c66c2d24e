/*
 * Maps 1,081 string resource names to fixed int ids, so code can pass a name such as
 * R$string.cancel wherever an int marked @StringRes is expected. The ids run upward one step at a
 * time, from 2131820544 to 2131821624. Each field is a static final int with a literal
 * initializer, so Java treats it as a compile-time constant and copies the number into every class
 * that reads it; nothing is computed at run time. There is no other state, and the private
 * constructor keeps outside code from making an instance.
 */
package com.dranevel.yuanwang;

import androidx.annotation.StringRes;

/**
 * Declared final, so no subclass can add or hide ids. Every field is static, so callers read them
 * through the class name and never through an instance.
 */
public final class R$string {
  @StringRes
  public static final int abc_action_bar_home_description = 2131820544;

  /**
   * Worked case of the position rule: 2131820545 − 2131820544 = 1, so this is the second entry.
   * The same subtraction places any later field.
   */
  @StringRes
  public static final int abc_action_bar_up_description = 2131820545;

  @StringRes
  public static final int abc_action_menu_overflow_description = 2131820546;

  @StringRes
  public static final int abc_action_mode_done = 2131820547;

  @StringRes
  public static final int abc_activity_chooser_view_see_all = 2131820548;

  @StringRes
  public static final int abc_activitychooserview_choose_application = 2131820549;

  @StringRes
  public static final int abc_capital_off = 2131820550;

  @StringRes
  public static final int abc_capital_on = 2131820551;

  @StringRes
  public static final int abc_menu_alt_shortcut_label = 2131820552;

  @StringRes
  public static final int abc_menu_ctrl_shortcut_label = 2131820553;

  @StringRes
  public static final int abc_menu_delete_shortcut_label = 2131820554;

  @StringRes
  public static final int abc_menu_enter_shortcut_label = 2131820555;

  @StringRes
  public static final int abc_menu_function_shortcut_label = 2131820556;

  @StringRes
  public static final int abc_menu_meta_shortcut_label = 2131820557;

  @StringRes
  public static final int abc_menu_shift_shortcut_label = 2131820558;

  @StringRes
  public static final int abc_menu_space_shortcut_label = 2131820559;

  @StringRes
  public static final int abc_menu_sym_shortcut_label = 2131820560;

  @StringRes
  public static final int abc_prepend_shortcut_label = 2131820561;

  @StringRes
  public static final int abc_search_hint = 2131820562;

  @StringRes
  public static final int abc_searchview_description_clear = 2131820563;

  @StringRes
  public static final int abc_searchview_description_query = 2131820564;

  @StringRes
  public static final int abc_searchview_description_search = 2131820565;

  @StringRes
  public static final int abc_searchview_description_submit = 2131820566;

  @StringRes
  public static final int abc_searchview_description_voice = 2131820567;

  @StringRes
  public static final int abc_shareactionprovider_share_with = 2131820568;

  @StringRes
  public static final int abc_shareactionprovider_share_with_application = 2131820569;

  /**
   * Last of the 27 abc_ fields, which fill positions 0 to 26 (2131820544 to 2131820570). The next
   * name, about, takes position 27.
   */
  @StringRes
  public static final int abc_toolbar_collapse_description = 2131820570;

  /**
   * about (2131820571) and about_date (2131820572) differ by exactly one because the two names sit
   * next to each other in the list.
   */
  @StringRes
  public static final int about = 2131820571;

  @StringRes
  public static final int about_date = 2131820572;

  @StringRes
  public static final int ac_search_no_result_pre = 2131820573;

  @StringRes
  public static final int ac_search_no_result_suffix = 2131820574;

  /**
   * accept sits at 2131820575, position 31: 2131820575 − 2131820544 = 31, four past about.
   */
  @StringRes
  public static final int accept = 2131820575;

  @StringRes
  public static final int actionbar_chatroom_btn = 2131820576;

  @StringRes
  public static final int actionbar_contact = 2131820577;

  @StringRes
  public static final int actionbar_conversation = 2131820578;

  @StringRes
  public static final int actionbar_me = 2131820579;

  @StringRes
  public static final int actionbar_msg = 2131820580;

  /**
   * add is 2131820581, position 37. A value compared against this id must match it exactly; a
   * neighbouring name such as add_friend is 2131820582, a different resource.
   */
  @StringRes
  public static final int add = 2131820581;

  @StringRes
  public static final int add_friend = 2131820582;

  @StringRes
  public static final int add_friend_to_group_title = 2131820583;

  @StringRes
  public static final int add_friend_without_confirm = 2131820584;

  @StringRes
  public static final int add_to_blacklist = 2131820585;

  @StringRes
  public static final int add_to_blacklist_success_hint = 2131820586;

  @StringRes
  public static final int add_to_friend = 2131820587;

  @StringRes
  public static final int added = 2131820588;

  @StringRes
  public static final int adding_group_member_hint = 2131820589;

  @StringRes
  public static final int adding_hint = 2131820590;

  @StringRes
  public static final int album = 2131820591;

  @StringRes
  public static final int all_day_remind_hit = 2131820592;

  @StringRes
  public static final int all_group_members = 2131820593;

  @StringRes
  public static final int all_images = 2131820594;

  @StringRes
  public static final int already_select = 2131820595;

  /**
   * Four app_dialog_ fields follow, holding 2131820596 to 2131820599. These are separate ids from
   * the plain cancel and ok fields further down, even where the names look alike.
   */
  @StringRes
  public static final int app_dialog_cancel = 2131820596;

  @StringRes
  public static final int app_dialog_confirm = 2131820597;

  @StringRes
  public static final int app_dialog_ok = 2131820598;

  @StringRes
  public static final int app_dialog_title = 2131820599;

  /**
   * app_name is 2131820600, position 56.
   */
  @StringRes
  public static final int app_name = 2131820600;

  /**
   * Nine app_updater_ fields run from 2131820601 to 2131820609 with no gap. This matters only if
   * code ever iterates the block by adding one to an id.
   */
  @StringRes
  public static final int app_updater_error_notification_content = 2131820601;

  @StringRes
  public static final int app_updater_error_notification_content_re_download = 2131820602;

  @StringRes
  public static final int app_updater_error_notification_title = 2131820603;

  @StringRes
  public static final int app_updater_finish_notification_content = 2131820604;

  @StringRes
  public static final int app_updater_finish_notification_title = 2131820605;

  @StringRes
  public static final int app_updater_progress_notification_content = 2131820606;

  @StringRes
  public static final int app_updater_progress_notification_title = 2131820607;

  @StringRes
  public static final int app_updater_start_notification_content = 2131820608;

  @StringRes
  public static final int app_updater_start_notification_title = 2131820609;

  @StringRes
  public static final int appbar_scrolling_view_behavior = 2131820610;

  @StringRes
  public static final int area = 2131820611;

  @StringRes
  public static final int audio = 2131820612;

  @StringRes
  public static final int background_msg_remind_time = 2131820613;

  /**
   * Nine basepopup_ fields hold 2131820614 to 2131820622.
   */
  @StringRes
  public static final int basepopup_error_decorview = 2131820614;

  @StringRes
  public static final int basepopup_error_destroyed = 2131820615;

  @StringRes
  public static final int basepopup_error_non_act_context = 2131820616;

  @StringRes
  public static final int basepopup_error_thread = 2131820617;

  @StringRes
  public static final int basepopup_has_been_shown = 2131820618;

  @StringRes
  public static final int basepopup_host = 2131820619;

  @StringRes
  public static final int basepopup_shown_successful = 2131820620;

  @StringRes
  public static final int basepopup_window_not_prepare = 2131820621;

  @StringRes
  public static final int basepopup_window_prepared = 2131820622;

  @StringRes
  public static final int begin_time = 2131820623;

  @StringRes
  public static final int birthday = 2131820624;

  @StringRes
  public static final int bottom_sheet_behavior = 2131820625;

  @StringRes
  public static final int bottomsheet_action_expand_halfway = 2131820626;

  /**
   * Four brvah_ fields hold 2131820627 to 2131820630.
   */
  @StringRes
  public static final int brvah_load_complete = 2131820627;

  @StringRes
  public static final int brvah_load_end = 2131820628;

  @StringRes
  public static final int brvah_load_failed = 2131820629;

  @StringRes
  public static final int brvah_loading = 2131820630;

  @StringRes
  public static final int btn_original = 2131820631;

  @StringRes
  public static final int btn_send = 2131820632;

  @StringRes
  public static final int btn_text_send = 2131820633;

  @StringRes
  public static final int btn_text_speak = 2131820634;

  @StringRes
  public static final int btn_text_speak_over = 2131820635;

  @StringRes
  public static final int camera_not_prepared = 2131820636;

  /**
   * cancel is 2131820637 (position 93). Many other names also end in cancel, each with its own
   * value: app_dialog_cancel 2131820596, hms_cancel 2131820758, jmui_cancel 2131820796,
   * text_cancel 2131821385, versionchecklib_cancel 2131821608. Passing one where another is
   * expected selects a different resource.
   */
  @StringRes
  public static final int cancel = 2131820637;

  /**
   * Eight change_ fields hold 2131820638 to 2131820645.
   */
  @StringRes
  public static final int change_avatar = 2131820638;

  @StringRes
  public static final int change_nickname_hint = 2131820639;

  @StringRes
  public static final int change_old_password_hit = 2131820640;

  @StringRes
  public static final int change_password = 2131820641;

  @StringRes
  public static final int change_password_hit = 2131820642;

  @StringRes
  public static final int change_password_message = 2131820643;

  @StringRes
  public static final int change_password_re_hit = 2131820644;

  @StringRes
  public static final int change_password_title = 2131820645;

  /**
   * Three character_counter_ fields hold 2131820646 to 2131820648.
   */
  @StringRes
  public static final int character_counter_content_description = 2131820646;

  @StringRes
  public static final int character_counter_overflowed_content_description = 2131820647;

  @StringRes
  public static final int character_counter_pattern = 2131820648;

  @StringRes
  public static final int chat_detail_add = 2131820649;

  @StringRes
  public static final int chat_detail_group_title = 2131820650;

  @StringRes
  public static final int chat_detail_title = 2131820651;

  @StringRes
  public static final int chat_peoples_num = 2131820652;

  @StringRes
  public static final int chip_text = 2131820653;

  @StringRes
  public static final int choose = 2131820654;

  @StringRes
  public static final int choose_album_title = 2131820655;

  @StringRes
  public static final int clear_text_end_icon_content_description = 2131820656;

  @StringRes
  public static final int close_all_day_remind = 2131820657;

  @StringRes
  public static final int combine_title = 2131820658;

  @StringRes
  public static final int commit = 2131820659;

  @StringRes
  public static final int complete = 2131820660;

  @StringRes
  public static final int confirm_password = 2131820661;

  @StringRes
  public static final int connect_failed_toast = 2131820662;

  /**
   * The two cpb_default_ fields are 2131820663 and 2131820664.
   */
  @StringRes
  public static final int cpb_default_rotation_speed = 2131820663;

  @StringRes
  public static final int cpb_default_sweep_speed = 2131820664;

  @StringRes
  public static final int create_group = 2131820665;

  @StringRes
  public static final int create_user = 2131820666;

  @StringRes
  public static final int creating_hint = 2131820667;

  @StringRes
  public static final int creating_msg = 2131820668;

  @StringRes
  public static final int crop_image_title = 2131820669;

  @StringRes
  public static final int cross_app_key = 2131820670;

  @StringRes
  public static final int decline_friend_invitation = 2131820671;

  @StringRes
  public static final int delete_friend_dialog_title = 2131820672;

  @StringRes
  public static final int delete_group_by_creator = 2131820673;

  @StringRes
  public static final int deleted_by_creator = 2131820674;

  @StringRes
  public static final int deleting_group_member_hint = 2131820675;

  @StringRes
  public static final int deleting_hint = 2131820676;

  /**
   * demo_version_name is 2131820677, position 133.
   */
  @StringRes
  public static final int demo_version_name = 2131820677;

  @StringRes
  public static final int description = 2131820678;

  @StringRes
  public static final int detail_info = 2131820679;

  @StringRes
  public static final int disturb_description = 2131820680;

  @StringRes
  public static final int document = 2131820681;

  @StringRes
  public static final int download_completed_toast = 2131820682;

  @StringRes
  public static final int download_file_failed = 2131820683;

  @StringRes
  public static final int download_file_succeed = 2131820684;

  @StringRes
  public static final int downloading_hint = 2131820685;

  @StringRes
  public static final int draft = 2131820686;

  @StringRes
  public static final int edit_friend_info_count = 2131820687;

  @StringRes
  public static final int edit_signature_count = 2131820688;

  @StringRes
  public static final int edit_signature_title = 2131820689;

  @StringRes
  public static final int end_time = 2131820690;

  @StringRes
  public static final int error_icon_content_description = 2131820691;

  @StringRes
  public static final int exit_group_by_creator = 2131820692;

  @StringRes
  public static final int exit_group_event = 2131820693;

  @StringRes
  public static final int exiting_group_toast = 2131820694;

  @StringRes
  public static final int exposed_dropdown_menu_content_description = 2131820695;

  @StringRes
  public static final int fab_transformation_scrim_behavior = 2131820696;

  @StringRes
  public static final int fab_transformation_sheet_behavior = 2131820697;

  @StringRes
  public static final int fetch_user_info_failed = 2131820698;

  @StringRes
  public static final int file = 2131820699;

  @StringRes
  public static final int file_already_copy_hint = 2131820700;

  @StringRes
  public static final int file_fetch_failed = 2131820701;

  @StringRes
  public static final int file_not_support_hint = 2131820702;

  @StringRes
  public static final int file_size_over_limit_hint = 2131820703;

  @StringRes
  public static final int finish = 2131820704;

  @StringRes
  public static final int folder_image_count = 2131820705;

  /**
   * Ten friend_ fields run from 2131820706 to 2131820715.
   */
  @StringRes
  public static final int friend_already_deleted_hint = 2131820706;

  @StringRes
  public static final int friend_info = 2131820707;

  @StringRes
  public static final int friend_inviting = 2131820708;

  @StringRes
  public static final int friend_opt_change_name = 2131820709;

  @StringRes
  public static final int friend_opt_delete = 2131820710;

  @StringRes
  public static final int friend_opt_detail = 2131820711;

  @StringRes
  public static final int friend_request_hit = 2131820712;

  @StringRes
  public static final int friend_request_input_hit = 2131820713;

  @StringRes
  public static final int friend_request_title = 2131820714;

  @StringRes
  public static final int friend_verify_title = 2131820715;

  @StringRes
  public static final int gallery_invalid = 2131820716;

  /**
   * Three gravity_ fields hold 2131820717 to 2131820719.
   */
  @StringRes
  public static final int gravity_center = 2131820717;

  @StringRes
  public static final int gravity_left = 2131820718;

  @StringRes
  public static final int gravity_right = 2131820719;

  /**
   * group itself is 2131820720. The eight group_ fields after it take 2131820721 to 2131820728.
   */
  @StringRes
  public static final int group = 2131820720;

  @StringRes
  public static final int group_chat_history_hit = 2131820721;

  @StringRes
  public static final int group_clear_history_hit = 2131820722;

  @StringRes
  public static final int group_exit_btn = 2131820723;

  @StringRes
  public static final int group_my_name_hit = 2131820724;

  @StringRes
  public static final int group_name_hit = 2131820725;

  @StringRes
  public static final int group_name_not_null_toast = 2131820726;

  @StringRes
  public static final int group_notification = 2131820727;

  @StringRes
  public static final int group_people_num_hit = 2131820728;

  @StringRes
  public static final int hide_bottom_view_on_scroll_behavior = 2131820729;

  /**
   * Twenty-four hint_ fields fill 2131820730 to 2131820753. The names are kept exactly as written,
   * since callers refer to them by these spellings.
   */
  @StringRes
  public static final int hint_birth = 2131820730;

  @StringRes
  public static final int hint_call_me = 2131820731;

  @StringRes
  public static final int hint_community_content = 2131820732;

  @StringRes
  public static final int hint_community_title = 2131820733;

  @StringRes
  public static final int hint_confirm_password = 2131820734;

  @StringRes
  public static final int hint_enter_device_ip = 2131820735;

  @StringRes
  public static final int hint_famale = 2131820736;

  @StringRes
  public static final int hint_feedback_content = 2131820737;

  @StringRes
  public static final int hint_gender = 2131820738;

  @StringRes
  public static final int hint_head_portraits = 2131820739;

  @StringRes
  public static final int hint_input_company_address = 2131820740;

  @StringRes
  public static final int hint_input_company_name = 2131820741;

  @StringRes
  public static final int hint_input_contact = 2131820742;

  @StringRes
  public static final int hint_input_device_num = 2131820743;

  @StringRes
  public static final int hint_input_phone_num = 2131820744;

  @StringRes
  public static final int hint_input_remark = 2131820745;

  @StringRes
  public static final int hint_male = 2131820746;

  @StringRes
  public static final int hint_max_characters_16 = 2131820747;

  @StringRes
  public static final int hint_nick_name = 2131820748;

  @StringRes
  public static final int hint_password = 2131820749;

  @StringRes
  public static final int hint_phone_num = 2131820750;

  @StringRes
  public static final int hint_qq_e_mail = 2131820751;

  @StringRes
  public static final int hint_real_name = 2131820752;

  @StringRes
  public static final int hint_reset_password = 2131820753;

  /**
   * Twenty-six hms_ fields hold positions 210 to 235 (2131820754 to 2131820779).
   */
  @StringRes
  public static final int hms_abort = 2131820754;

  @StringRes
  public static final int hms_abort_message = 2131820755;

  @StringRes
  public static final int hms_bindfaildlg_message = 2131820756;

  @StringRes
  public static final int hms_bindfaildlg_title = 2131820757;

  @StringRes
  public static final int hms_cancel = 2131820758;

  @StringRes
  public static final int hms_check_failure = 2131820759;

  @StringRes
  public static final int hms_checking = 2131820760;

  @StringRes
  public static final int hms_confirm = 2131820761;

  @StringRes
  public static final int hms_download_failure = 2131820762;

  @StringRes
  public static final int hms_download_no_space = 2131820763;

  @StringRes
  public static final int hms_download_retry = 2131820764;

  @StringRes
  public static final int hms_downloading_loading = 2131820765;

  @StringRes
  public static final int hms_install = 2131820766;

  @StringRes
  public static final int hms_install_message = 2131820767;

  @StringRes
  public static final int hms_is_spoof = 2131820768;

  @StringRes
  public static final int hms_push_channel = 2131820769;

  @StringRes
  public static final int hms_push_google = 2131820770;

  @StringRes
  public static final int hms_push_vmall = 2131820771;

  @StringRes
  public static final int hms_retry = 2131820772;

  @StringRes
  public static final int hms_spoof_hints = 2131820773;

  @StringRes
  public static final int hms_update = 2131820774;

  @StringRes
  public static final int hms_update_continue = 2131820775;

  @StringRes
  public static final int hms_update_message = 2131820776;

  @StringRes
  public static final int hms_update_message_new = 2131820777;

  @StringRes
  public static final int hms_update_nettype = 2131820778;

  @StringRes
  public static final int hms_update_title = 2131820779;

  /**
   * hundreds_of_unread_msgs is 2131820780, position 236, right after the hms_ block ends at
   * 2131820779.
   */
  @StringRes
  public static final int hundreds_of_unread_msgs = 2131820780;

  @StringRes
  public static final int icon_content_description = 2131820781;

  @StringRes
  public static final int image_compressed_size = 2131820782;

  @StringRes
  public static final int indicator = 2131820783;

  @StringRes
  public static final int info_null = 2131820784;

  @StringRes
  public static final int input_area_error = 2131820785;

  @StringRes
  public static final int input_friend_username_hint = 2131820786;

  @StringRes
  public static final int input_location_title = 2131820787;

  @StringRes
  public static final int input_signature_toast = 2131820788;

  @StringRes
  public static final int is_send_image = 2131820789;

  @StringRes
  public static final int is_send_multi_image = 2131820790;

  @StringRes
  public static final int item_view_role_description = 2131820791;

  /**
   * The jmui_ prefix covers 116 fields, positions 248 to 363 (2131820792 to 2131820907). This
   * block includes the jmui_sdk_ and jmui_server_ entries further down.
   */
  @StringRes
  public static final int jmui_afternoon = 2131820792;

  @StringRes
  public static final int jmui_before_dawn = 2131820793;

  @StringRes
  public static final int jmui_before_yesterday = 2131820794;

  @StringRes
  public static final int jmui_business_card = 2131820795;

  @StringRes
  public static final int jmui_cancel = 2131820796;

  @StringRes
  public static final int jmui_cancel_record_voice_hint = 2131820797;

  @StringRes
  public static final int jmui_change_pwd_tip = 2131820798;

  @StringRes
  public static final int jmui_clear_history_confirm_title = 2131820799;

  @StringRes
  public static final int jmui_confirm = 2131820800;

  @StringRes
  public static final int jmui_copy = 2131820801;

  @StringRes
  public static final int jmui_copy_toast = 2131820802;

  @StringRes
  public static final int jmui_create_file_failed = 2131820803;

  @StringRes
  public static final int jmui_day = 2131820804;

  @StringRes
  public static final int jmui_delete = 2131820805;

  @StringRes
  public static final int jmui_delete_confirm_hint = 2131820806;

  @StringRes
  public static final int jmui_delete_conv = 2131820807;

  @StringRes
  public static final int jmui_delete_group_confirm_title = 2131820808;

  @StringRes
  public static final int jmui_delete_member_confirm_hint = 2131820809;

  @StringRes
  public static final int jmui_file_not_found_toast = 2131820810;

  @StringRes
  public static final int jmui_forward_msg = 2131820811;

  @StringRes
  public static final int jmui_friday = 2131820812;

  @StringRes
  public static final int jmui_illegal_state_toast = 2131820813;

  @StringRes
  public static final int jmui_input_password_error_toast = 2131820814;

  @StringRes
  public static final int jmui_loading = 2131820815;

  @StringRes
  public static final int jmui_local_picture_not_found_toast = 2131820816;

  @StringRes
  public static final int jmui_location = 2131820817;

  @StringRes
  public static final int jmui_logout_confirm = 2131820818;

  /**
   * Ids follow name order, not weekday order. Adding 1 to jmui_monday (2131820819) gives
   * 2131820820, which is jmui_month, not jmui_tuesday (2131820902).
   */
  @StringRes
  public static final int jmui_monday = 2131820819;

  @StringRes
  public static final int jmui_month = 2131820820;

  @StringRes
  public static final int jmui_morning = 2131820821;

  @StringRes
  public static final int jmui_move_to_cancel_hint = 2131820822;

  @StringRes
  public static final int jmui_night = 2131820823;

  @StringRes
  public static final int jmui_picture = 2131820824;

  @StringRes
  public static final int jmui_record_voice_hint = 2131820825;

  @StringRes
  public static final int jmui_record_voice_permission_denied = 2131820826;

  @StringRes
  public static final int jmui_record_voice_permission_request = 2131820827;

  @StringRes
  public static final int jmui_resend_commit = 2131820828;

  @StringRes
  public static final int jmui_resend_message_hint = 2131820829;

  @StringRes
  public static final int jmui_rest_record_time_hint = 2131820830;

  @StringRes
  public static final int jmui_saturday = 2131820831;

  @StringRes
  public static final int jmui_sdcard_not_exist_toast = 2131820832;

  /**
   * Nineteen jmui_sdk_87x_ fields hold 2131820833 to 2131820851. The numeric suffix is only part
   * of the name: _871104 is 2131820833 and _871201 is 2131820834, one apart although the suffixes
   * differ by 97.
   */
  @StringRes
  public static final int jmui_sdk_87x_871104 = 2131820833;

  @StringRes
  public static final int jmui_sdk_87x_871201 = 2131820834;

  @StringRes
  public static final int jmui_sdk_87x_871300 = 2131820835;

  @StringRes
  public static final int jmui_sdk_87x_871303 = 2131820836;

  @StringRes
  public static final int jmui_sdk_87x_871304 = 2131820837;

  @StringRes
  public static final int jmui_sdk_87x_871305 = 2131820838;

  @StringRes
  public static final int jmui_sdk_87x_871309 = 2131820839;

  @StringRes
  public static final int jmui_sdk_87x_871310 = 2131820840;

  @StringRes
  public static final int jmui_sdk_87x_871311 = 2131820841;

  @StringRes
  public static final int jmui_sdk_87x_871312 = 2131820842;

  @StringRes
  public static final int jmui_sdk_87x_871319 = 2131820843;

  @StringRes
  public static final int jmui_sdk_87x_871403 = 2131820844;

  @StringRes
  public static final int jmui_sdk_87x_871404 = 2131820845;

  @StringRes
  public static final int jmui_sdk_87x_871501 = 2131820846;

  @StringRes
  public static final int jmui_sdk_87x_871502 = 2131820847;

  @StringRes
  public static final int jmui_sdk_87x_871503 = 2131820848;

  @StringRes
  public static final int jmui_sdk_87x_871504 = 2131820849;

  @StringRes
  public static final int jmui_sdk_87x_871505 = 2131820850;

  @StringRes
  public static final int jmui_sdk_87x_871506 = 2131820851;

  /**
   * Seven jmui_sdk_http_ fields hold 2131820852 to 2131820858.
   */
  @StringRes
  public static final int jmui_sdk_http_898005 = 2131820852;

  @StringRes
  public static final int jmui_sdk_http_898006 = 2131820853;

  @StringRes
  public static final int jmui_sdk_http_898008 = 2131820854;

  @StringRes
  public static final int jmui_sdk_http_898009 = 2131820855;

  @StringRes
  public static final int jmui_sdk_http_898010 = 2131820856;

  @StringRes
  public static final int jmui_sdk_http_898030 = 2131820857;

  @StringRes
  public static final int jmui_sdk_http_899001 = 2131820858;

  @StringRes
  public static final int jmui_send = 2131820859;

  @StringRes
  public static final int jmui_send_voice_hint = 2131820860;

  /**
   * Thirty-four jmui_server_ fields hold 2131820861 to 2131820894. As with the other numbered
   * names, no id can be worked out from the suffix; look each one up by name.
   */
  @StringRes
  public static final int jmui_server_800002 = 2131820861;

  @StringRes
  public static final int jmui_server_800003 = 2131820862;

  @StringRes
  public static final int jmui_server_800004 = 2131820863;

  @StringRes
  public static final int jmui_server_800005 = 2131820864;

  @StringRes
  public static final int jmui_server_800006 = 2131820865;

  @StringRes
  public static final int jmui_server_800012 = 2131820866;

  @StringRes
  public static final int jmui_server_800013 = 2131820867;

  @StringRes
  public static final int jmui_server_800014 = 2131820868;

  @StringRes
  public static final int jmui_server_801003 = 2131820869;

  @StringRes
  public static final int jmui_server_801004 = 2131820870;

  @StringRes
  public static final int jmui_server_802001 = 2131820871;

  @StringRes
  public static final int jmui_server_803001 = 2131820872;

  @StringRes
  public static final int jmui_server_803002 = 2131820873;

  @StringRes
  public static final int jmui_server_803003 = 2131820874;

  @StringRes
  public static final int jmui_server_803004 = 2131820875;

  @StringRes
  public static final int jmui_server_803005 = 2131820876;

  @StringRes
  public static final int jmui_server_803008 = 2131820877;

  @StringRes
  public static final int jmui_server_803009 = 2131820878;

  @StringRes
  public static final int jmui_server_803010 = 2131820879;

  @StringRes
  public static final int jmui_server_805002 = 2131820880;

  @StringRes
  public static final int jmui_server_805003 = 2131820881;

  @StringRes
  public static final int jmui_server_808003 = 2131820882;

  @StringRes
  public static final int jmui_server_808004 = 2131820883;

  @StringRes
  public static final int jmui_server_810003 = 2131820884;

  @StringRes
  public static final int jmui_server_810005 = 2131820885;

  @StringRes
  public static final int jmui_server_810007 = 2131820886;

  @StringRes
  public static final int jmui_server_810008 = 2131820887;

  @StringRes
  public static final int jmui_server_810009 = 2131820888;

  @StringRes
  public static final int jmui_server_811003 = 2131820889;

  @StringRes
  public static final int jmui_server_812002 = 2131820890;

  @StringRes
  public static final int jmui_server_818001 = 2131820891;

  @StringRes
  public static final int jmui_server_818002 = 2131820892;

  @StringRes
  public static final int jmui_server_818003 = 2131820893;

  @StringRes
  public static final int jmui_server_818004 = 2131820894;

  /**
   * jmui_sunday is 2131820895, well apart from jmui_saturday (2131820831) because other jmui_
   * names sort between them.
   */
  @StringRes
  public static final int jmui_sunday = 2131820895;

  @StringRes
  public static final int jmui_symbol_second = 2131820896;

  @StringRes
  public static final int jmui_thursday = 2131820897;

  @StringRes
  public static final int jmui_time_format_accuracy = 2131820898;

  @StringRes
  public static final int jmui_time_format_hours = 2131820899;

  @StringRes
  public static final int jmui_time_format_year_month_day = 2131820900;

  @StringRes
  public static final int jmui_time_too_short_toast = 2131820901;

  @StringRes
  public static final int jmui_tuesday = 2131820902;

  @StringRes
  public static final int jmui_video = 2131820903;

  @StringRes
  public static final int jmui_voice_fetch_failed_toast = 2131820904;

  @StringRes
  public static final int jmui_voice_length = 2131820905;

  @StringRes
  public static final int jmui_wednesday = 2131820906;

  /**
   * jmui_yesterday, at 2131820907, is the last of the 116 jmui_ fields.
   */
  @StringRes
  public static final int jmui_yesterday = 2131820907;

  @StringRes
  public static final int join_group_toast = 2131820908;

  @StringRes
  public static final int load_failed_toast = 2131820909;

  @StringRes
  public static final int load_origin_image = 2131820910;

  @StringRes
  public static final int loading = 2131820911;

  @StringRes
  public static final int login_out = 2131820912;

  @StringRes
  public static final int man = 2131820913;

  /**
   * Fifteen material_ fields hold 2131820914 to 2131820928.
   */
  @StringRes
  public static final int material_clock_display_divider = 2131820914;

  @StringRes
  public static final int material_clock_toggle_content_description = 2131820915;

  @StringRes
  public static final int material_hour_selection = 2131820916;

  @StringRes
  public static final int material_hour_suffix = 2131820917;

  @StringRes
  public static final int material_minute_selection = 2131820918;

  @StringRes
  public static final int material_minute_suffix = 2131820919;

  @StringRes
  public static final int material_slider_range_end = 2131820920;

  @StringRes
  public static final int material_slider_range_start = 2131820921;

  @StringRes
  public static final int material_timepicker_am = 2131820922;

  @StringRes
  public static final int material_timepicker_clock_mode_description = 2131820923;

  @StringRes
  public static final int material_timepicker_hour = 2131820924;

  @StringRes
  public static final int material_timepicker_minute = 2131820925;

  @StringRes
  public static final int material_timepicker_pm = 2131820926;

  @StringRes
  public static final int material_timepicker_select_time = 2131820927;

  @StringRes
  public static final int material_timepicker_text_input_mode_description = 2131820928;

  @StringRes
  public static final int members_in_chat = 2131820929;

  /**
   * Four mobcommon_ fields (2131820930 to 2131820933) are followed by two mobdemo_ fields
   * (2131820934 and 2131820935).
   */
  @StringRes
  public static final int mobcommon_authorize_dialog_accept = 2131820930;

  @StringRes
  public static final int mobcommon_authorize_dialog_content = 2131820931;

  @StringRes
  public static final int mobcommon_authorize_dialog_reject = 2131820932;

  @StringRes
  public static final int mobcommon_authorize_dialog_title = 2131820933;

  @StringRes
  public static final int mobdemo_authorize_dialog_content = 2131820934;

  @StringRes
  public static final int mobdemo_authorize_dialog_title = 2131820935;

  @StringRes
  public static final int modify_success_toast = 2131820936;

  @StringRes
  public static final int modifying_hint = 2131820937;

  /**
   * Thirty-five mtrl_ fields span 2131820938 to 2131820972. The last 31 of them start with
   * mtrl_picker_ and run from 2131820942.
   */
  @StringRes
  public static final int mtrl_badge_numberless_content_description = 2131820938;

  @StringRes
  public static final int mtrl_chip_close_icon_content_description = 2131820939;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_content_description = 2131820940;

  @StringRes
  public static final int mtrl_exceed_max_badge_number_suffix = 2131820941;

  @StringRes
  public static final int mtrl_picker_a11y_next_month = 2131820942;

  @StringRes
  public static final int mtrl_picker_a11y_prev_month = 2131820943;

  @StringRes
  public static final int mtrl_picker_announce_current_selection = 2131820944;

  @StringRes
  public static final int mtrl_picker_cancel = 2131820945;

  @StringRes
  public static final int mtrl_picker_confirm = 2131820946;

  @StringRes
  public static final int mtrl_picker_date_header_selected = 2131820947;

  @StringRes
  public static final int mtrl_picker_date_header_title = 2131820948;

  @StringRes
  public static final int mtrl_picker_date_header_unselected = 2131820949;

  @StringRes
  public static final int mtrl_picker_day_of_week_column_header = 2131820950;

  @StringRes
  public static final int mtrl_picker_invalid_format = 2131820951;

  @StringRes
  public static final int mtrl_picker_invalid_format_example = 2131820952;

  @StringRes
  public static final int mtrl_picker_invalid_format_use = 2131820953;

  @StringRes
  public static final int mtrl_picker_invalid_range = 2131820954;

  @StringRes
  public static final int mtrl_picker_navigate_to_year_description = 2131820955;

  @StringRes
  public static final int mtrl_picker_out_of_range = 2131820956;

  @StringRes
  public static final int mtrl_picker_range_header_only_end_selected = 2131820957;

  @StringRes
  public static final int mtrl_picker_range_header_only_start_selected = 2131820958;

  @StringRes
  public static final int mtrl_picker_range_header_selected = 2131820959;

  @StringRes
  public static final int mtrl_picker_range_header_title = 2131820960;

  @StringRes
  public static final int mtrl_picker_range_header_unselected = 2131820961;

  @StringRes
  public static final int mtrl_picker_save = 2131820962;

  @StringRes
  public static final int mtrl_picker_text_input_date_hint = 2131820963;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_end_hint = 2131820964;

  @StringRes
  public static final int mtrl_picker_text_input_date_range_start_hint = 2131820965;

  @StringRes
  public static final int mtrl_picker_text_input_day_abbr = 2131820966;

  @StringRes
  public static final int mtrl_picker_text_input_month_abbr = 2131820967;

  @StringRes
  public static final int mtrl_picker_text_input_year_abbr = 2131820968;

  @StringRes
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820969;

  @StringRes
  public static final int mtrl_picker_toggle_to_day_selection = 2131820970;

  @StringRes
  public static final int mtrl_picker_toggle_to_text_input_mode = 2131820971;

  @StringRes
  public static final int mtrl_picker_toggle_to_year_selection = 2131820972;

  /**
   * multi_image_compressed_size is 2131820973, position 429, one past the final mtrl_ id.
   */
  @StringRes
  public static final int multi_image_compressed_size = 2131820973;

  @StringRes
  public static final int network_disconnected_hint = 2131820974;

  @StringRes
  public static final int new_functions = 2131820975;

  @StringRes
  public static final int new_msg_remind_hit = 2131820976;

  @StringRes
  public static final int no_disturb_global_hit = 2131820977;

  @StringRes
  public static final int no_more_load = 2131820978;

  @StringRes
  public static final int not_select_photo = 2131820979;

  @StringRes
  public static final int note_name = 2131820980;

  @StringRes
  public static final int note_name_is_empty_hint = 2131820981;

  /**
   * ok is 2131820982, position 438. It is distinct from app_dialog_ok (2131820598).
   */
  @StringRes
  public static final int ok = 2131820982;

  @StringRes
  public static final int operation = 2131820983;

  @StringRes
  public static final int origin = 2131820984;

  @StringRes
  public static final int origin_picture = 2131820985;

  @StringRes
  public static final int origin_size = 2131820986;

  @StringRes
  public static final int other = 2131820987;

  @StringRes
  public static final int parameter_illegal = 2131820988;

  @StringRes
  public static final int password = 2131820989;

  @StringRes
  public static final int password_change_success_toast = 2131820990;

  @StringRes
  public static final int password_not_match_toast = 2131820991;

  @StringRes
  public static final int password_toggle_content_description = 2131820992;

  /**
   * Four path_password_ fields hold 2131820993 to 2131820996.
   */
  @StringRes
  public static final int path_password_eye = 2131820993;

  @StringRes
  public static final int path_password_eye_mask_strike_through = 2131820994;

  @StringRes
  public static final int path_password_eye_mask_visible = 2131820995;

  @StringRes
  public static final int path_password_strike_through = 2131820996;

  /**
   * Eleven permission_name_ fields hold 2131820997 to 2131821007. The run crosses from 2131820999
   * to 2131821000 without a gap.
   */
  @StringRes
  public static final int permission_name_activity_recognition = 2131820997;

  @StringRes
  public static final int permission_name_calendar = 2131820998;

  @StringRes
  public static final int permission_name_call_log = 2131820999;

  @StringRes
  public static final int permission_name_camera = 2131821000;

  @StringRes
  public static final int permission_name_contacts = 2131821001;

  @StringRes
  public static final int permission_name_location = 2131821002;

  @StringRes
  public static final int permission_name_microphone = 2131821003;

  @StringRes
  public static final int permission_name_phone = 2131821004;

  @StringRes
  public static final int permission_name_sensors = 2131821005;

  @StringRes
  public static final int permission_name_sms = 2131821006;

  @StringRes
  public static final int permission_name_storage = 2131821007;

  /**
   * permission_requesting (2131821008) comes straight after the permission_name_ block, since the
   * names share the permission_ start.
   */
  @StringRes
  public static final int permission_requesting = 2131821008;

  @StringRes
  public static final int permission_should_allow = 2131821009;

  @StringRes
  public static final int photo_crop = 2131821010;

  /**
   * Ten picker_image_ fields hold 2131821011 to 2131821020. picker_internalerror follows at
   * 2131821021.
   */
  @StringRes
  public static final int picker_image_album_empty = 2131821011;

  @StringRes
  public static final int picker_image_album_loading = 2131821012;

  @StringRes
  public static final int picker_image_error = 2131821013;

  @StringRes
  public static final int picker_image_exceed_max_image_select = 2131821014;

  @StringRes
  public static final int picker_image_folder = 2131821015;

  @StringRes
  public static final int picker_image_folder_info = 2131821016;

  @StringRes
  public static final int picker_image_preview = 2131821017;

  @StringRes
  public static final int picker_image_preview_original = 2131821018;

  @StringRes
  public static final int picker_image_preview_original_select = 2131821019;

  @StringRes
  public static final int picker_image_send_select = 2131821020;

  @StringRes
  public static final int picker_internalerror = 2131821021;

  /**
   * Eight pickerview_ fields hold 2131821022 to 2131821029.
   */
  @StringRes
  public static final int pickerview_cancel = 2131821022;

  @StringRes
  public static final int pickerview_day = 2131821023;

  @StringRes
  public static final int pickerview_hours = 2131821024;

  @StringRes
  public static final int pickerview_minutes = 2131821025;

  @StringRes
  public static final int pickerview_month = 2131821026;

  @StringRes
  public static final int pickerview_seconds = 2131821027;

  @StringRes
  public static final int pickerview_submit = 2131821028;

  @StringRes
  public static final int pickerview_year = 2131821029;

  /**
   * Sixty-eight picture_ fields hold 2131821030 to 2131821097, the second largest prefixed block
   * after ssdk_ and text_.
   */
  @StringRes
  public static final int picture_all_audio = 2131821030;

  @StringRes
  public static final int picture_audio = 2131821031;

  @StringRes
  public static final int picture_audio_empty = 2131821032;

  @StringRes
  public static final int picture_audio_error = 2131821033;

  @StringRes
  public static final int picture_camera = 2131821034;

  @StringRes
  public static final int picture_camera_roll = 2131821035;

  @StringRes
  public static final int picture_camera_roll_num = 2131821036;

  @StringRes
  public static final int picture_cancel = 2131821037;

  @StringRes
  public static final int picture_choose_limit_seconds = 2131821038;

  @StringRes
  public static final int picture_choose_max_seconds = 2131821039;

  @StringRes
  public static final int picture_choose_min_seconds = 2131821040;

  @StringRes
  public static final int picture_completed = 2131821041;

  @StringRes
  public static final int picture_confirm = 2131821042;

  @StringRes
  public static final int picture_data_exception = 2131821043;

  @StringRes
  public static final int picture_data_null = 2131821044;

  @StringRes
  public static final int picture_default_original_image = 2131821045;

  @StringRes
  public static final int picture_done = 2131821046;

  @StringRes
  public static final int picture_done_front_num = 2131821047;

  @StringRes
  public static final int picture_editor = 2131821048;

  @StringRes
  public static final int picture_empty = 2131821049;

  @StringRes
  public static final int picture_empty_audio_title = 2131821050;

  @StringRes
  public static final int picture_empty_title = 2131821051;

  @StringRes
  public static final int picture_error = 2131821052;

  @StringRes
  public static final int picture_gif_tag = 2131821053;

  @StringRes
  public static final int picture_go_setting = 2131821054;

  @StringRes
  public static final int picture_jurisdiction = 2131821055;

  @StringRes
  public static final int picture_know = 2131821056;

  @StringRes
  public static final int picture_long_chart = 2131821057;

  @StringRes
  public static final int picture_message_audio_max_num = 2131821058;

  @StringRes
  public static final int picture_message_max_num = 2131821059;

  @StringRes
  public static final int picture_message_video_max_num = 2131821060;

  @StringRes
  public static final int picture_min_img_num = 2131821061;

  @StringRes
  public static final int picture_min_video_num = 2131821062;

  @StringRes
  public static final int picture_not_crop_data = 2131821063;

  @StringRes
  public static final int picture_not_found = 2131821064;

  @StringRes
  public static final int picture_num_limit_toast = 2131821065;

  @StringRes
  public static final int picture_original_image = 2131821066;

  @StringRes
  public static final int picture_pause_audio = 2131821067;

  @StringRes
  public static final int picture_photo_camera = 2131821068;

  @StringRes
  public static final int picture_photo_pictures = 2131821069;

  @StringRes
  public static final int picture_photo_recording = 2131821070;

  @StringRes
  public static final int picture_photograph = 2131821071;

  @StringRes
  public static final int picture_play_audio = 2131821072;

  @StringRes
  public static final int picture_please = 2131821073;

  @StringRes
  public static final int picture_please_select = 2131821074;

  @StringRes
  public static final int picture_preview = 2131821075;

  @StringRes
  public static final int picture_preview_image_num = 2131821076;

  @StringRes
  public static final int picture_preview_num = 2131821077;

  @StringRes
  public static final int picture_prompt = 2131821078;

  @StringRes
  public static final int picture_prompt_content = 2131821079;

  @StringRes
  public static final int picture_quit_audio = 2131821080;

  @StringRes
  public static final int picture_record_video = 2131821081;

  @StringRes
  public static final int picture_recording_time_is_short = 2131821082;

  @StringRes
  public static final int picture_rule = 2131821083;

  @StringRes
  public static final int picture_save_error = 2131821084;

  @StringRes
  public static final int picture_save_fail = 2131821085;

  @StringRes
  public static final int picture_save_success = 2131821086;

  @StringRes
  public static final int picture_save_to = 2131821087;

  @StringRes
  public static final int picture_select = 2131821088;

  @StringRes
  public static final int picture_send = 2131821089;

  @StringRes
  public static final int picture_send_num = 2131821090;

  @StringRes
  public static final int picture_stop_audio = 2131821091;

  @StringRes
  public static final int picture_take_picture = 2131821092;

  @StringRes
  public static final int picture_tape = 2131821093;

  @StringRes
  public static final int picture_video_error = 2131821094;

  @StringRes
  public static final int picture_video_toast = 2131821095;

  @StringRes
  public static final int picture_warning = 2131821096;

  @StringRes
  public static final int picture_webp_tag = 2131821097;

  /**
   * preview_count (2131821098) and preview_image_count (2131821099) are separate ids with no tie
   * to the picture_preview_ fields above.
   */
  @StringRes
  public static final int preview_count = 2131821098;

  @StringRes
  public static final int preview_image_count = 2131821099;

  @StringRes
  public static final int processing = 2131821100;

  /**
   * The two push_cat_ fields are 2131821101 and 2131821102.
   */
  @StringRes
  public static final int push_cat_body = 2131821101;

  @StringRes
  public static final int push_cat_head = 2131821102;

  @StringRes
  public static final int reason_is_empty_hint = 2131821103;

  @StringRes
  public static final int receive_new_msg_notification_hit = 2131821104;

  @StringRes
  public static final int receive_new_msg_vibration_hit = 2131821105;

  @StringRes
  public static final int receive_new_msg_voice_hit = 2131821106;

  @StringRes
  public static final int refuse = 2131821107;

  @StringRes
  public static final int refused = 2131821108;

  @StringRes
  public static final int remove_block_succeed_hint = 2131821109;

  @StringRes
  public static final int remove_from_blacklist_hint = 2131821110;

  @StringRes
  public static final int remove_from_no_disturb_list_hint = 2131821111;

  @StringRes
  public static final int remove_no_disturb_global_succeed = 2131821112;

  @StringRes
  public static final int reset_nickname_hint = 2131821113;

  /**
   * Five room_ fields hold 2131821114 to 2131821118.
   */
  @StringRes
  public static final int room_desc = 2131821114;

  @StringRes
  public static final int room_exit = 2131821115;

  @StringRes
  public static final int room_keeper = 2131821116;

  @StringRes
  public static final int room_name = 2131821117;

  @StringRes
  public static final int room_owner = 2131821118;

  @StringRes
  public static final int save = 2131821119;

  @StringRes
  public static final int save_to_device = 2131821120;

  @StringRes
  public static final int scan_barcode_title = 2131821121;

  @StringRes
  public static final int scan_qrcode_hint = 2131821122;

  @StringRes
  public static final int scan_qrcode_title = 2131821123;

  /**
   * Eight scankit_ fields hold 2131821124 to 2131821131.
   */
  @StringRes
  public static final int scankit_confirm = 2131821124;

  @StringRes
  public static final int scankit_light = 2131821125;

  @StringRes
  public static final int scankit_light_off = 2131821126;

  @StringRes
  public static final int scankit_no_code_tip = 2131821127;

  @StringRes
  public static final int scankit_scan_tip = 2131821128;

  @StringRes
  public static final int scankit_talkback_back = 2131821129;

  @StringRes
  public static final int scankit_talkback_photo = 2131821130;

  @StringRes
  public static final int scankit_title = 2131821131;

  /**
   * Three sdcard_ fields hold 2131821132 to 2131821134.
   */
  @StringRes
  public static final int sdcard_not_enough_error = 2131821132;

  @StringRes
  public static final int sdcard_not_enough_head_error = 2131821133;

  @StringRes
  public static final int sdcard_not_prepare_toast = 2131821134;

  /**
   * sdk_http_899006 (2131821135) is unrelated by value to the jmui_sdk_http_ fields, which end at
   * 2131820858.
   */
  @StringRes
  public static final int sdk_http_899006 = 2131821135;

  @StringRes
  public static final int sdk_version = 2131821136;

  /**
   * search is 2131821137. The related search_ names take the next four values, up to 2131821141.
   */
  @StringRes
  public static final int search = 2131821137;

  @StringRes
  public static final int search_friend_hit = 2131821138;

  @StringRes
  public static final int search_friend_title_bar = 2131821139;

  @StringRes
  public static final int search_menu_title = 2131821140;

  @StringRes
  public static final int searching_user = 2131821141;

  @StringRes
  public static final int second = 2131821142;

  @StringRes
  public static final int select_complete = 2131821143;

  @StringRes
  public static final int select_friend_title = 2131821144;

  @StringRes
  public static final int select_limit = 2131821145;

  @StringRes
  public static final int selected_num = 2131821146;

  @StringRes
  public static final int send_location = 2131821147;

  @StringRes
  public static final int send_location_error = 2131821148;

  @StringRes
  public static final int send_message = 2131821149;

  @StringRes
  public static final int send_refuse_reason_title = 2131821150;

  @StringRes
  public static final int send_request = 2131821151;

  @StringRes
  public static final int sending_hint = 2131821152;

  @StringRes
  public static final int sent_request = 2131821153;

  @StringRes
  public static final int server_abnormal_toast = 2131821154;

  @StringRes
  public static final int server_return_error_toast = 2131821155;

  @StringRes
  public static final int set_block_succeed_hint = 2131821156;

  @StringRes
  public static final int set_do_not_disturb = 2131821157;

  @StringRes
  public static final int set_do_not_disturb_success_hint = 2131821158;

  @StringRes
  public static final int set_no_disturb_global_succeed = 2131821159;

  @StringRes
  public static final int set_to_block = 2131821160;

  /**
   * setting is 2131821161. Five setting_ fields follow, at 2131821162 to 2131821166.
   */
  @StringRes
  public static final int setting = 2131821161;

  @StringRes
  public static final int setting_location_big_hit = 2131821162;

  @StringRes
  public static final int setting_location_hit = 2131821163;

  @StringRes
  public static final int setting_signature_hit = 2131821164;

  @StringRes
  public static final int setting_username_big_hit = 2131821165;

  @StringRes
  public static final int setting_username_hit = 2131821166;

  @StringRes
  public static final int sex = 2131821167;

  /**
   * Three sharesdk_ fields hold 2131821168 to 2131821170.
   */
  @StringRes
  public static final int sharesdk_agreement_dialog_consent = 2131821168;

  @StringRes
  public static final int sharesdk_agreement_dialog_content = 2131821169;

  @StringRes
  public static final int sharesdk_agreement_dialog_refuse = 2131821170;

  @StringRes
  public static final int sign = 2131821171;

  @StringRes
  public static final int size_over_limit_hint = 2131821172;

  @StringRes
  public static final int somebody_at_me = 2131821173;

  /**
   * The ssdk_ prefix is the largest block: 177 fields, positions 630 to 806 (2131821174 to
   * 2131821350).
   */
  @StringRes
  public static final int ssdk_accountkit = 2131821174;

  @StringRes
  public static final int ssdk_alipay = 2131821175;

  @StringRes
  public static final int ssdk_alipay_client_inavailable = 2131821176;

  @StringRes
  public static final int ssdk_alipaymoments = 2131821177;

  @StringRes
  public static final int ssdk_bluetooth = 2131821178;

  @StringRes
  public static final int ssdk_cmcc = 2131821179;

  @StringRes
  public static final int ssdk_cmcc_auth = 2131821180;

  @StringRes
  public static final int ssdk_cmcc_exchange_account = 2131821181;

  @StringRes
  public static final int ssdk_cmcc_get_vercode = 2131821182;

  @StringRes
  public static final int ssdk_cmcc_loading_text = 2131821183;

  @StringRes
  public static final int ssdk_cmcc_login_again = 2131821184;

  @StringRes
  public static final int ssdk_cmcc_login_argree = 2131821185;

  @StringRes
  public static final int ssdk_cmcc_login_grant = 2131821186;

  @StringRes
  public static final int ssdk_cmcc_login_one_key = 2131821187;

  @StringRes
  public static final int ssdk_cmcc_owner_number = 2131821188;

  @StringRes
  public static final int ssdk_cmcc_phone_number = 2131821189;

  @StringRes
  public static final int ssdk_cmcc_quick_login = 2131821190;

  @StringRes
  public static final int ssdk_cmcc_send_again = 2131821191;

  @StringRes
  public static final int ssdk_cmcc_send_sms_bar = 2131821192;

  @StringRes
  public static final int ssdk_cmcc_terms_of_service = 2131821193;

  @StringRes
  public static final int ssdk_cmcc_title_logon = 2131821194;

  @StringRes
  public static final int ssdk_cmcc_ver_code = 2131821195;

  @StringRes
  public static final int ssdk_dingding = 2131821196;

  @StringRes
  public static final int ssdk_dont_keep_activitys_client = 2131821197;

  @StringRes
  public static final int ssdk_douban = 2131821198;

  @StringRes
  public static final int ssdk_douyin = 2131821199;

  @StringRes
  public static final int ssdk_dropbox = 2131821200;

  @StringRes
  public static final int ssdk_email = 2131821201;

  @StringRes
  public static final int ssdk_evernote = 2131821202;

  @StringRes
  public static final int ssdk_facebook = 2131821203;

  @StringRes
  public static final int ssdk_facebookmessenger = 2131821204;

  @StringRes
  public static final int ssdk_facebookmessenger_client_inavailable = 2131821205;

  @StringRes
  public static final int ssdk_flickr = 2131821206;

  @StringRes
  public static final int ssdk_foursquare = 2131821207;

  @StringRes
  public static final int ssdk_gender_female = 2131821208;

  @StringRes
  public static final int ssdk_gender_male = 2131821209;

  @StringRes
  public static final int ssdk_google_plus_client_inavailable = 2131821210;

  @StringRes
  public static final int ssdk_googleplus = 2131821211;

  @StringRes
  public static final int ssdk_hwaccount = 2131821212;

  @StringRes
  public static final int ssdk_instagram = 2131821213;

  @StringRes
  public static final int ssdk_instagram_client_inavailable = 2131821214;

  @StringRes
  public static final int ssdk_instapager_email_or_password_incorrect = 2131821215;

  @StringRes
  public static final int ssdk_instapager_login_html = 2131821216;

  @StringRes
  public static final int ssdk_instapaper = 2131821217;

  @StringRes
  public static final int ssdk_instapaper_email = 2131821218;

  @StringRes
  public static final int ssdk_instapaper_login = 2131821219;

  @StringRes
  public static final int ssdk_instapaper_logining = 2131821220;

  @StringRes
  public static final int ssdk_instapaper_pwd = 2131821221;

  @StringRes
  public static final int ssdk_kaixin = 2131821222;

  @StringRes
  public static final int ssdk_kakaostory = 2131821223;

  @StringRes
  public static final int ssdk_kakaostory_client_inavailable = 2131821224;

  @StringRes
  public static final int ssdk_kakaotalk = 2131821225;

  @StringRes
  public static final int ssdk_kakaotalk_client_inavailable = 2131821226;

  @StringRes
  public static final int ssdk_kuaishou = 2131821227;

  @StringRes
  public static final int ssdk_laiwang = 2131821228;

  @StringRes
  public static final int ssdk_laiwang_client_inavailable = 2131821229;

  @StringRes
  public static final int ssdk_laiwangmoments = 2131821230;

  @StringRes
  public static final int ssdk_line = 2131821231;

  @StringRes
  public static final int ssdk_line_client_inavailable = 2131821232;

  @StringRes
  public static final int ssdk_linkedin = 2131821233;

  @StringRes
  public static final int ssdk_littleredbook = 2131821234;

  @StringRes
  public static final int ssdk_meipai = 2131821235;

  @StringRes
  public static final int ssdk_mingdao = 2131821236;

  @StringRes
  public static final int ssdk_mingdao_share_content = 2131821237;

  @StringRes
  public static final int ssdk_neteasemicroblog = 2131821238;

  @StringRes
  public static final int ssdk_oasis = 2131821239;

  /**
   * Twelve ssdk_oks_ fields hold 2131821240 to 2131821251.
   */
  @StringRes
  public static final int ssdk_oks_cancel = 2131821240;

  @StringRes
  public static final int ssdk_oks_confirm = 2131821241;

  @StringRes
  public static final int ssdk_oks_contacts = 2131821242;

  @StringRes
  public static final int ssdk_oks_multi_share = 2131821243;

  @StringRes
  public static final int ssdk_oks_pull_to_refresh = 2131821244;

  @StringRes
  public static final int ssdk_oks_refreshing = 2131821245;

  @StringRes
  public static final int ssdk_oks_release_to_refresh = 2131821246;

  @StringRes
  public static final int ssdk_oks_share = 2131821247;

  @StringRes
  public static final int ssdk_oks_share_canceled = 2131821248;

  @StringRes
  public static final int ssdk_oks_share_completed = 2131821249;

  @StringRes
  public static final int ssdk_oks_share_failed = 2131821250;

  @StringRes
  public static final int ssdk_oks_sharing = 2131821251;

  @StringRes
  public static final int ssdk_pinterest = 2131821252;

  @StringRes
  public static final int ssdk_pinterest_client_inavailable = 2131821253;

  @StringRes
  public static final int ssdk_plurk = 2131821254;

  @StringRes
  public static final int ssdk_pocket = 2131821255;

  @StringRes
  public static final int ssdk_qq = 2131821256;

  @StringRes
  public static final int ssdk_qq_client_inavailable = 2131821257;

  @StringRes
  public static final int ssdk_qzone = 2131821258;

  @StringRes
  public static final int ssdk_reddit = 2131821259;

  @StringRes
  public static final int ssdk_renren = 2131821260;

  @StringRes
  public static final int ssdk_share_to_facebook = 2131821261;

  @StringRes
  public static final int ssdk_share_to_googleplus = 2131821262;

  @StringRes
  public static final int ssdk_share_to_mingdao = 2131821263;

  @StringRes
  public static final int ssdk_share_to_qq = 2131821264;

  @StringRes
  public static final int ssdk_share_to_qzone = 2131821265;

  @StringRes
  public static final int ssdk_share_to_qzone_default = 2131821266;

  @StringRes
  public static final int ssdk_share_to_youtube = 2131821267;

  @StringRes
  public static final int ssdk_shortmessage = 2131821268;

  /**
   * Five ssdk_sina_web_ fields hold 2131821269 to 2131821273.
   */
  @StringRes
  public static final int ssdk_sina_web_close = 2131821269;

  @StringRes
  public static final int ssdk_sina_web_login_title = 2131821270;

  @StringRes
  public static final int ssdk_sina_web_net_error = 2131821271;

  @StringRes
  public static final int ssdk_sina_web_refresh = 2131821272;

  @StringRes
  public static final int ssdk_sina_web_title = 2131821273;

  @StringRes
  public static final int ssdk_sinaweibo = 2131821274;

  /**
   * Forty-five ssdk_sms_ fields hold 2131821275 to 2131821319.
   */
  @StringRes
  public static final int ssdk_sms_btn_next = 2131821275;

  @StringRes
  public static final int ssdk_sms_btn_sende_voice = 2131821276;

  @StringRes
  public static final int ssdk_sms_btn_submit = 2131821277;

  @StringRes
  public static final int ssdk_sms_china = 2131821278;

  @StringRes
  public static final int ssdk_sms_choose_country = 2131821279;

  @StringRes
  public static final int ssdk_sms_code = 2131821280;

  @StringRes
  public static final int ssdk_sms_country_search = 2131821281;

  @StringRes
  public static final int ssdk_sms_dialog_btn_back = 2131821282;

  @StringRes
  public static final int ssdk_sms_dialog_btn_cancel = 2131821283;

  @StringRes
  public static final int ssdk_sms_dialog_btn_login = 2131821284;

  @StringRes
  public static final int ssdk_sms_dialog_btn_ok = 2131821285;

  @StringRes
  public static final int ssdk_sms_dialog_btn_sure = 2131821286;

  @StringRes
  public static final int ssdk_sms_dialog_btn_wait = 2131821287;

  @StringRes
  public static final int ssdk_sms_dialog_close_identify_page = 2131821288;

  @StringRes
  public static final int ssdk_sms_dialog_confirm_des = 2131821289;

  @StringRes
  public static final int ssdk_sms_dialog_confirm_title = 2131821290;

  @StringRes
  public static final int ssdk_sms_dialog_error_code = 2131821291;

  @StringRes
  public static final int ssdk_sms_dialog_error_des = 2131821292;

  /**
   * The ten ssdk_sms_dialog_error_desc_ ids rise with their suffix, from 2131821293 for _100 to
   * 2131821302 for _109. They rise only because the names sort that way.
   */
  @StringRes
  public static final int ssdk_sms_dialog_error_desc_100 = 2131821293;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_101 = 2131821294;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_102 = 2131821295;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_103 = 2131821296;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_104 = 2131821297;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_105 = 2131821298;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_106 = 2131821299;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_107 = 2131821300;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_108 = 2131821301;

  @StringRes
  public static final int ssdk_sms_dialog_error_desc_109 = 2131821302;

  @StringRes
  public static final int ssdk_sms_dialog_error_title = 2131821303;

  @StringRes
  public static final int ssdk_sms_dialog_login_success = 2131821304;

  @StringRes
  public static final int ssdk_sms_dialog_net_error = 2131821305;

  @StringRes
  public static final int ssdk_sms_dialog_send_success = 2131821306;

  @StringRes
  public static final int ssdk_sms_dialog_smart_dec = 2131821307;

  @StringRes
  public static final int ssdk_sms_dialog_smart_title = 2131821308;

  @StringRes
  public static final int ssdk_sms_dialog_system_error = 2131821309;

  @StringRes
  public static final int ssdk_sms_dialog_voice_text = 2131821310;

  @StringRes
  public static final int ssdk_sms_input_code_hint = 2131821311;

  @StringRes
  public static final int ssdk_sms_input_phone_hint = 2131821312;

  @StringRes
  public static final int ssdk_sms_input_voice_code = 2131821313;

  @StringRes
  public static final int ssdk_sms_login = 2131821314;

  @StringRes
  public static final int ssdk_sms_phone = 2131821315;

  @StringRes
  public static final int ssdk_sms_send_again = 2131821316;

  @StringRes
  public static final int ssdk_sms_top_identify_text = 2131821317;

  @StringRes
  public static final int ssdk_sms_top_text = 2131821318;

  @StringRes
  public static final int ssdk_sms_zone = 2131821319;

  @StringRes
  public static final int ssdk_snapchat = 2131821320;

  @StringRes
  public static final int ssdk_sohumicroblog = 2131821321;

  @StringRes
  public static final int ssdk_sohusuishenkan = 2131821322;

  @StringRes
  public static final int ssdk_symbol_ellipsis = 2131821323;

  @StringRes
  public static final int ssdk_telecom = 2131821324;

  @StringRes
  public static final int ssdk_telegram = 2131821325;

  @StringRes
  public static final int ssdk_telegram_client_inavailable = 2131821326;

  @StringRes
  public static final int ssdk_tencentweibo = 2131821327;

  @StringRes
  public static final int ssdk_tiktok = 2131821328;

  @StringRes
  public static final int ssdk_tumblr = 2131821329;

  @StringRes
  public static final int ssdk_twitter = 2131821330;

  @StringRes
  public static final int ssdk_use_login_button = 2131821331;

  @StringRes
  public static final int ssdk_vkontakte = 2131821332;

  @StringRes
  public static final int ssdk_watermelonvideo = 2131821333;

  @StringRes
  public static final int ssdk_website = 2131821334;

  @StringRes
  public static final int ssdk_wechat = 2131821335;

  @StringRes
  public static final int ssdk_wechat_client_inavailable = 2131821336;

  @StringRes
  public static final int ssdk_wechatfavorite = 2131821337;

  @StringRes
  public static final int ssdk_wechatmoments = 2131821338;

  @StringRes
  public static final int ssdk_weibo_oauth_regiseter = 2131821339;

  @StringRes
  public static final int ssdk_weibo_upload_content = 2131821340;

  @StringRes
  public static final int ssdk_wework = 2131821341;

  @StringRes
  public static final int ssdk_whatsapp = 2131821342;

  @StringRes
  public static final int ssdk_whatsapp_client_inavailable = 2131821343;

  @StringRes
  public static final int ssdk_xmaccount = 2131821344;

  @StringRes
  public static final int ssdk_yinxiang = 2131821345;

  @StringRes
  public static final int ssdk_yixin = 2131821346;

  @StringRes
  public static final int ssdk_yixin_client_inavailable = 2131821347;

  @StringRes
  public static final int ssdk_yixinmoments = 2131821348;

  @StringRes
  public static final int ssdk_youdao = 2131821349;

  @StringRes
  public static final int ssdk_youtube = 2131821350;

  /**
   * Seven status_ fields hold 2131821351 to 2131821357.
   */
  @StringRes
  public static final int status_bar_notification_info_overflow = 2131821351;

  @StringRes
  public static final int status_click_refresh = 2131821352;

  @StringRes
  public static final int status_loading_more = 2131821353;

  @StringRes
  public static final int status_no_more_data = 2131821354;

  @StringRes
  public static final int status_no_network = 2131821355;

  @StringRes
  public static final int status_not_found_404 = 2131821356;

  @StringRes
  public static final int status_retry = 2131821357;

  /**
   * Three switch_to_ fields hold 2131821358 to 2131821360.
   */
  @StringRes
  public static final int switch_to_friend_mode = 2131821358;

  @StringRes
  public static final int switch_to_friend_mode_hint = 2131821359;

  @StringRes
  public static final int switch_to_friendless_mode = 2131821360;

  @StringRes
  public static final int system_default_channel = 2131821361;

  @StringRes
  public static final int system_error_toast = 2131821362;

  @StringRes
  public static final int take_monent = 2131821363;

  /**
   * One hundred sixty-eight text_ fields fill positions 820 to 987 (2131821364 to 2131821531).
   */
  @StringRes
  public static final int text_about_us = 2131821364;

  @StringRes
  public static final int text_acdg_device = 2131821365;

  @StringRes
  public static final int text_acdg_pattern = 2131821366;

  @StringRes
  public static final int text_add_group = 2131821367;

  @StringRes
  public static final int text_add_workshop = 2131821368;

  @StringRes
  public static final int text_admin = 2131821369;

  @StringRes
  public static final int text_alarm = 2131821370;

  @StringRes
  public static final int text_alarm_duration = 2131821371;

  @StringRes
  public static final int text_alarm_name = 2131821372;

  @StringRes
  public static final int text_alarm_rate = 2131821373;

  @StringRes
  public static final int text_alarm_stat = 2131821374;

  @StringRes
  public static final int text_alarm_timeout = 2131821375;

  @StringRes
  public static final int text_alarm_type = 2131821376;

  @StringRes
  public static final int text_all = 2131821377;

  @StringRes
  public static final int text_all_device = 2131821378;

  @StringRes
  public static final int text_all_order = 2131821379;

  @StringRes
  public static final int text_allocate_device = 2131821380;

  @StringRes
  public static final int text_apply_guid = 2131821381;

  @StringRes
  public static final int text_apply_online = 2131821382;

  @StringRes
  public static final int text_average_user = 2131821383;

  @StringRes
  public static final int text_bind_account = 2131821384;

  /**
   * text_cancel (2131821385) is its own resource, separate from cancel (2131820637).
   */
  @StringRes
  public static final int text_cancel = 2131821385;

  @StringRes
  public static final int text_change_mode = 2131821386;

  @StringRes
  public static final int text_check_version = 2131821387;

  @StringRes
  public static final int text_chinese = 2131821388;

  @StringRes
  public static final int text_choose_country = 2131821389;

  @StringRes
  public static final int text_choose_current = 2131821390;

  @StringRes
  public static final int text_choose_feedback_category = 2131821391;

  @StringRes
  public static final int text_choose_group = 2131821392;

  @StringRes
  public static final int text_choose_operator = 2131821393;

  @StringRes
  public static final int text_choose_post_type = 2131821394;

  @StringRes
  public static final int text_choose_workshop = 2131821395;

  @StringRes
  public static final int text_clean_cache = 2131821396;

  @StringRes
  public static final int text_clean_now = 2131821397;

  @StringRes
  public static final int text_click_device_to_show = 2131821398;

  @StringRes
  public static final int text_click_pattern_to_show = 2131821399;

  @StringRes
  public static final int text_community = 2131821400;

  @StringRes
  public static final int text_community_comment = 2131821401;

  @StringRes
  public static final int text_community_no_comment = 2131821402;

  @StringRes
  public static final int text_company_address = 2131821403;

  @StringRes
  public static final int text_company_name = 2131821404;

  @StringRes
  public static final int text_complete_pics = 2131821405;

  @StringRes
  public static final int text_confirm_bind = 2131821406;

  @StringRes
  public static final int text_confirm_delete = 2131821407;

  @StringRes
  public static final int text_contact = 2131821408;

  @StringRes
  public static final int text_current_alarm_value = 2131821409;

  @StringRes
  public static final int text_current_offline = 2131821410;

  @StringRes
  public static final int text_current_production = 2131821411;

  @StringRes
  public static final int text_customer_service = 2131821412;

  @StringRes
  public static final int text_data_refresh_info = 2131821413;

  @StringRes
  public static final int text_data_refresh_switch = 2131821414;

  @StringRes
  public static final int text_delete = 2131821415;

  @StringRes
  public static final int text_des_empty = 2131821416;

  @StringRes
  public static final int text_device = 2131821417;

  @StringRes
  public static final int text_device_data = 2131821418;

  @StringRes
  public static final int text_device_list = 2131821419;

  @StringRes
  public static final int text_device_mgt = 2131821420;

  @StringRes
  public static final int text_device_name = 2131821421;

  @StringRes
  public static final int text_device_no = 2131821422;

  @StringRes
  public static final int text_device_num = 2131821423;

  @StringRes
  public static final int text_device_rename = 2131821424;

  @StringRes
  public static final int text_device_rent = 2131821425;

  @StringRes
  public static final int text_downtime_stat = 2131821426;

  @StringRes
  public static final int text_downtime_timeout = 2131821427;

  @StringRes
  public static final int text_end_time = 2131821428;

  @StringRes
  public static final int text_english = 2131821429;

  @StringRes
  public static final int text_feedback_category = 2131821430;

  @StringRes
  public static final int text_filter = 2131821431;

  @StringRes
  public static final int text_find_pwd = 2131821432;

  @StringRes
  public static final int text_finished = 2131821433;

  @StringRes
  public static final int text_first_floor = 2131821434;

  @StringRes
  public static final int text_get_identify_code = 2131821435;

  @StringRes
  public static final int text_grouping = 2131821436;

  @StringRes
  public static final int text_identify_code = 2131821437;

  @StringRes
  public static final int text_language = 2131821438;

  @StringRes
  public static final int text_language_name = 2131821439;

  @StringRes
  public static final int text_last_month = 2131821440;

  @StringRes
  public static final int text_lastweek = 2131821441;

  @StringRes
  public static final int text_loading = 2131821442;

  @StringRes
  public static final int text_login = 2131821443;

  @StringRes
  public static final int text_manage = 2131821444;

  @StringRes
  public static final int text_menu = 2131821445;

  @StringRes
  public static final int text_min = 2131821446;

  @StringRes
  public static final int text_mine = 2131821447;

  @StringRes
  public static final int text_missing_password = 2131821448;

  @StringRes
  public static final int text_modify_pwd = 2131821449;

  @StringRes
  public static final int text_modify_workshop = 2131821450;

  @StringRes
  public static final int text_modity_group = 2131821451;

  @StringRes
  public static final int text_most_three_pics = 2131821452;

  @StringRes
  public static final int text_msg_center = 2131821453;

  @StringRes
  public static final int text_my_topic = 2131821454;

  @StringRes
  public static final int text_need_recharge = 2131821455;

  @StringRes
  public static final int text_no = 2131821456;

  @StringRes
  public static final int text_notification = 2131821457;

  @StringRes
  public static final int text_now_pattern = 2131821458;

  @StringRes
  public static final int text_off_line = 2131821459;

  @StringRes
  public static final int text_online_job = 2131821460;

  @StringRes
  public static final int text_only_louzhu = 2131821461;

  @StringRes
  public static final int text_operator = 2131821462;

  @StringRes
  public static final int text_operator_mgt = 2131821463;

  @StringRes
  public static final int text_other_login = 2131821464;

  @StringRes
  public static final int text_outag_mins = 2131821465;

  @StringRes
  public static final int text_outag_mins_h = 2131821466;

  @StringRes
  public static final int text_outage = 2131821467;

  @StringRes
  public static final int text_outage_rate = 2131821468;

  @StringRes
  public static final int text_outage_time = 2131821469;

  @StringRes
  public static final int text_overdue = 2131821470;

  @StringRes
  public static final int text_pattern = 2131821471;

  @StringRes
  public static final int text_pattern_manager = 2131821472;

  @StringRes
  public static final int text_pattern_transmit = 2131821473;

  @StringRes
  public static final int text_pce_time = 2131821474;

  @StringRes
  public static final int text_pcs = 2131821475;

  @StringRes
  public static final int text_person_info = 2131821476;

  @StringRes
  public static final int text_pic_less_3 = 2131821477;

  @StringRes
  public static final int text_post = 2131821478;

  @StringRes
  public static final int text_power_on_time = 2131821479;

  @StringRes
  public static final int text_problem_des = 2131821480;

  @StringRes
  public static final int text_production_stat = 2131821481;

  @StringRes
  public static final int text_progress_per = 2131821482;

  @StringRes
  public static final int text_promote_to_admin = 2131821483;

  @StringRes
  public static final int text_promote_to_operator = 2131821484;

  @StringRes
  public static final int text_register = 2131821485;

  @StringRes
  public static final int text_register_login = 2131821486;

  @StringRes
  public static final int text_remark = 2131821487;

  @StringRes
  public static final int text_remove_from_company = 2131821488;

  @StringRes
  public static final int text_rent_account = 2131821489;

  @StringRes
  public static final int text_reset = 2131821490;

  @StringRes
  public static final int text_run_mins = 2131821491;

  @StringRes
  public static final int text_run_mins_h = 2131821492;

  @StringRes
  public static final int text_running = 2131821493;

  @StringRes
  public static final int text_save = 2131821494;

  @StringRes
  public static final int text_save_group = 2131821495;

  @StringRes
  public static final int text_schedule_mgt = 2131821496;

  @StringRes
  public static final int text_schedule_stat = 2131821497;

  @StringRes
  public static final int text_search = 2131821498;

  @StringRes
  public static final int text_search_condition = 2131821499;

  @StringRes
  public static final int text_search_device = 2131821500;

  @StringRes
  public static final int text_select_of_all = 2131821501;

  @StringRes
  public static final int text_selected_stat = 2131821502;

  @StringRes
  public static final int text_service_privacy = 2131821503;

  @StringRes
  public static final int text_set = 2131821504;

  @StringRes
  public static final int text_settings = 2131821505;

  @StringRes
  public static final int text_share = 2131821506;

  @StringRes
  public static final int text_sheet_scrap = 2131821507;

  @StringRes
  public static final int text_show_details = 2131821508;

  @StringRes
  public static final int text_sign_out = 2131821509;

  @StringRes
  public static final int text_start_time = 2131821510;

  @StringRes
  public static final int text_statistical_analysis = 2131821511;

  @StringRes
  public static final int text_statistics_config = 2131821512;

  @StringRes
  public static final int text_submit = 2131821513;

  @StringRes
  public static final int text_sure = 2131821514;

  @StringRes
  public static final int text_the_floor = 2131821515;

  @StringRes
  public static final int text_time_of_process = 2131821516;

  @StringRes
  public static final int text_time_pcs = 2131821517;

  @StringRes
  public static final int text_tips = 2131821518;

  @StringRes
  public static final int text_today = 2131821519;

  @StringRes
  public static final int text_trans_record = 2131821520;

  @StringRes
  public static final int text_unknown = 2131821521;

  @StringRes
  public static final int text_use_time = 2131821522;

  @StringRes
  public static final int text_user_define = 2131821523;

  @StringRes
  public static final int text_user_define_remark = 2131821524;

  @StringRes
  public static final int text_user_feedback = 2131821525;

  @StringRes
  public static final int text_user_permissions = 2131821526;

  @StringRes
  public static final int text_wechat = 2131821527;

  @StringRes
  public static final int text_wipe_cache = 2131821528;

  @StringRes
  public static final int text_working_time = 2131821529;

  @StringRes
  public static final int text_workshop_groups = 2131821530;

  /**
   * text_yes, at 2131821531, ends the text_ block.
   */
  @StringRes
  public static final int text_yes = 2131821531;

  /**
   * texxt_view_detail (2131821532) is kept as spelled. Its value places it right after text_yes
   * and before the first toast_ field.
   */
  @StringRes
  public static final int texxt_view_detail = 2131821532;

  /**
   * Twenty-five toast_ fields hold 2131821533 to 2131821557.
   */
  @StringRes
  public static final int toast_alarm_highlight_empty = 2131821533;

  @StringRes
  public static final int toast_choose_birthday = 2131821534;

  @StringRes
  public static final int toast_choose_sex = 2131821535;

  @StringRes
  public static final int toast_clean_successful = 2131821536;

  @StringRes
  public static final int toast_content_empty = 2131821537;

  @StringRes
  public static final int toast_deny_permission_save_failed = 2131821538;

  @StringRes
  public static final int toast_do_success = 2131821539;

  @StringRes
  public static final int toast_downtime_highlight_empty = 2131821540;

  @StringRes
  public static final int toast_enter_password = 2131821541;

  @StringRes
  public static final int toast_enter_phone_num = 2131821542;

  @StringRes
  public static final int toast_enter_repassword = 2131821543;

  @StringRes
  public static final int toast_enter_ver_code = 2131821544;

  @StringRes
  public static final int toast_feedback_category = 2131821545;

  @StringRes
  public static final int toast_feedback_content = 2131821546;

  @StringRes
  public static final int toast_load_failed = 2131821547;

  @StringRes
  public static final int toast_modify_pwd_succ = 2131821548;

  @StringRes
  public static final int toast_nickname_empty = 2131821549;

  @StringRes
  public static final int toast_not_update = 2131821550;

  @StringRes
  public static final int toast_password_different = 2131821551;

  @StringRes
  public static final int toast_password_morethan_6 = 2131821552;

  @StringRes
  public static final int toast_reset_pwd_succ = 2131821553;

  @StringRes
  public static final int toast_save_failed = 2131821554;

  @StringRes
  public static final int toast_save_success = 2131821555;

  @StringRes
  public static final int toast_start_download = 2131821556;

  @StringRes
  public static final int toast_unneed_clean = 2131821557;

  /**
   * The two tv_char_num_ fields are 2131821558 and 2131821559.
   */
  @StringRes
  public static final int tv_char_num_200 = 2131821558;

  @StringRes
  public static final int tv_char_num_500 = 2131821559;

  /**
   * Seven type_ fields hold 2131821560 to 2131821566.
   */
  @StringRes
  public static final int type_custom = 2131821560;

  @StringRes
  public static final int type_file = 2131821561;

  @StringRes
  public static final int type_location = 2131821562;

  @StringRes
  public static final int type_picture = 2131821563;

  @StringRes
  public static final int type_smallvideo = 2131821564;

  @StringRes
  public static final int type_video = 2131821565;

  @StringRes
  public static final int type_voice = 2131821566;

  /**
   * Seven ucrop_ fields hold 2131821567 to 2131821573.
   */
  @StringRes
  public static final int ucrop_crop = 2131821567;

  @StringRes
  public static final int ucrop_gif_tag = 2131821568;

  @StringRes
  public static final int ucrop_label_edit_photo = 2131821569;

  @StringRes
  public static final int ucrop_label_original = 2131821570;

  @StringRes
  public static final int ucrop_menu_crop = 2131821571;

  @StringRes
  public static final int ucrop_rotate = 2131821572;

  @StringRes
  public static final int ucrop_scale = 2131821573;

  @StringRes
  public static final int umeng_splash_skip_countdown = 2131821574;

  @StringRes
  public static final int undesc = 2131821575;

  @StringRes
  public static final int unknow_size = 2131821576;

  @StringRes
  public static final int unknown = 2131821577;

  @StringRes
  public static final int unknown_error_toast = 2131821578;

  @StringRes
  public static final int unnamed = 2131821579;

  @StringRes
  public static final int unsupported_msg = 2131821580;

  @StringRes
  public static final int upload_avatar_title = 2131821581;

  /**
   * Twenty-three upsdk_ fields hold 2131821582 to 2131821604.
   */
  @StringRes
  public static final int upsdk_app_download_info_new = 2131821582;

  @StringRes
  public static final int upsdk_app_download_installing = 2131821583;

  @StringRes
  public static final int upsdk_app_size = 2131821584;

  @StringRes
  public static final int upsdk_app_version = 2131821585;

  @StringRes
  public static final int upsdk_appstore_install = 2131821586;

  @StringRes
  public static final int upsdk_cancel = 2131821587;

  @StringRes
  public static final int upsdk_checking_update_prompt = 2131821588;

  @StringRes
  public static final int upsdk_choice_update = 2131821589;

  @StringRes
  public static final int upsdk_detail = 2131821590;

  @StringRes
  public static final int upsdk_getting_message_fail_prompt_toast = 2131821591;

  @StringRes
  public static final int upsdk_mobile_dld_warn = 2131821592;

  @StringRes
  public static final int upsdk_no_available_network_prompt_toast = 2131821593;

  @StringRes
  public static final int upsdk_ota_app_name = 2131821594;

  @StringRes
  public static final int upsdk_ota_cancel = 2131821595;

  @StringRes
  public static final int upsdk_ota_force_cancel_new = 2131821596;

  @StringRes
  public static final int upsdk_ota_notify_updatebtn = 2131821597;

  @StringRes
  public static final int upsdk_ota_title = 2131821598;

  @StringRes
  public static final int upsdk_storage_utils = 2131821599;

  @StringRes
  public static final int upsdk_store_url = 2131821600;

  @StringRes
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131821601;

  @StringRes
  public static final int upsdk_third_app_dl_install_failed = 2131821602;

  @StringRes
  public static final int upsdk_third_app_dl_sure_cancel_download = 2131821603;

  @StringRes
  public static final int upsdk_update_check_no_new_version = 2131821604;

  /**
   * Three user_ fields hold 2131821605 to 2131821607.
   */
  @StringRes
  public static final int user_delete_hint_message = 2131821605;

  @StringRes
  public static final int user_logout_dialog_message = 2131821606;

  @StringRes
  public static final int user_logout_dialog_title = 2131821607;

  /**
   * Thirteen versionchecklib_ fields hold 2131821608 to 2131821620.
   */
  @StringRes
  public static final int versionchecklib_cancel = 2131821608;

  @StringRes
  public static final int versionchecklib_check_new_version = 2131821609;

  @StringRes
  public static final int versionchecklib_confirm = 2131821610;

  @StringRes
  public static final int versionchecklib_download_apkname = 2131821611;

  @StringRes
  public static final int versionchecklib_download_fail = 2131821612;

  @StringRes
  public static final int versionchecklib_download_fail_retry = 2131821613;

  @StringRes
  public static final int versionchecklib_download_finish = 2131821614;

  @StringRes
  public static final int versionchecklib_download_progress = 2131821615;

  @StringRes
  public static final int versionchecklib_downloading = 2131821616;

  @StringRes
  public static final int versionchecklib_progress = 2131821617;

  @StringRes
  public static final int versionchecklib_retry = 2131821618;

  @StringRes
  public static final int versionchecklib_version_service_runing = 2131821619;

  @StringRes
  public static final int versionchecklib_write_permission_deny = 2131821620;

  @StringRes
  public static final int video_not_support_hint = 2131821621;

  @StringRes
  public static final int waitfor_image_local = 2131821622;

  @StringRes
  public static final int woman = 2131821623;

  /**
   * year is the final field: 2131821624 − 2131820544 = 1080, so there are 1,081 fields in all.
   * Every value from 2131820544 to 2131821624 is already taken, so a new field must not reuse any
   * of them. The highest value leaves 2147483647 − 2131821624 = 15662023 below Integer.MAX_VALUE,
   * so all ids are positive ints and none is 0. Callers compiled against these constants keep the
   * old numbers until they are rebuilt.
   */
  @StringRes
  public static final int year = 2131821624;

  /**
   * The only constructor is private and empty, and nothing here calls it, so the class is never
   * instantiated; callers reach the ids only as static fields.
   */
  private R$string() {
  }
}
