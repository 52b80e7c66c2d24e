/*
 * Maps string resource names to int ids that Android code passes to resource lookups such as
 * Context.getString, instead of using literal text. Each value only works as a key into the
 * packaged resource table, so it must match the id the table gives that name.
 */
package com.yanzhenjie.permission;

/**
 * Being final with a private constructor, the class serves only as a namespace of constants and is
 * never instantiated or subclassed.
 */
public final class R$string {
  /**
   * The abc_ ids hold toolbar, menu shortcut, search view and share texts, numbered consecutively
   * in name order.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
  public static final int abc_action_bar_up_description = 0x7f110001;
  public static final int abc_action_menu_overflow_description = 0x7f110002;
  public static final int abc_action_mode_done = 0x7f110003;
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;
  public static final int abc_activitychooserview_choose_application = 0x7f110005;
  public static final int abc_capital_off = 0x7f110006;
  public static final int abc_capital_on = 0x7f110007;
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
  public static final int abc_menu_function_shortcut_label = 0x7f11000c;
  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
  public static final int abc_menu_space_shortcut_label = 0x7f11000f;
  public static final int abc_menu_sym_shortcut_label = 0x7f110010;
  public static final int abc_prepend_shortcut_label = 0x7f110011;
  public static final int abc_search_hint = 0x7f110012;
  public static final int abc_searchview_description_clear = 0x7f110013;
  public static final int abc_searchview_description_query = 0x7f110014;
  public static final int abc_searchview_description_search = 0x7f110015;
  public static final int abc_searchview_description_submit = 0x7f110016;
  public static final int abc_searchview_description_voice = 0x7f110017;
  public static final int abc_shareactionprovider_share_with = 0x7f110018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
  public static final int abc_toolbar_collapse_description = 0x7f11001a;
  /**
   * Each permission_name_ id is a label named after one permission group, from activity
   * recognition through storage.
   */
  public static final int permission_name_activity_recognition = 0x7f1101c5;
  public static final int permission_name_calendar = 0x7f1101c6;
  public static final int permission_name_call_log = 0x7f1101c7;
  public static final int permission_name_camera = 0x7f1101c8;
  public static final int permission_name_contacts = 0x7f1101c9;
  public static final int permission_name_location = 0x7f1101ca;
  public static final int permission_name_microphone = 0x7f1101cb;
  public static final int permission_name_phone = 0x7f1101cc;
  public static final int permission_name_sensors = 0x7f1101cd;
  public static final int permission_name_sms = 0x7f1101ce;
  public static final int permission_name_storage = 0x7f1101cf;
  public static final int permission_requesting = 0x7f1101d0;
  /**
   * These ids are static final int constants, so the Java compiler inlines them into callers, and
   * any change here means recompiling the code that reads them.
   */
  public static final int search_menu_title = 0x7f110254;
  public static final int status_bar_notification_info_overflow = 0x7f110327;

  /**
   * Blocks construction from outside the class.
   */
  private R$string() {}
}
