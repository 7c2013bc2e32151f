/*
 * Int constants named after compat and notification dimensions, in a class with no methods. Most
 * are compile-time constants set inline; two are blank finals filled in the static block, so reads
 * of those happen at run time rather than being inlined into callers.
 */
package unnamed;

public final class DimenRes {
  public static final int compat_button_inset_horizontal_material = 2131099754;
  public static final int compat_button_inset_vertical_material = 2131099755;
  public static final int compat_button_padding_horizontal_material = 2131099756;
  public static final int compat_button_padding_vertical_material = 2131099757;
  public static final int compat_control_corner_material = 2131099758;
  /**
   * This field and the next have no inline value. The static block gives them 2131099759 and
   * 2131099760, which follow 2131099758 above, so declaration order still matches numeric order.
   */
  public static final int compat_notification_large_icon_max_height;
  public static final int compat_notification_large_icon_max_width;
  public static final int notification_action_icon_size = 2131099916;
  public static final int notification_action_text_size = 2131099917;
  public static final int notification_big_circle_margin = 2131099918;
  public static final int notification_content_margin_start = 2131099919;
  public static final int notification_large_icon_height = 2131099920;
  public static final int notification_large_icon_width = 2131099921;
  public static final int notification_main_column_padding_top = 2131099922;
  public static final int notification_media_narrow_margin = 2131099923;
  public static final int notification_right_icon_size = 2131099924;
  public static final int notification_right_side_padding_top = 2131099925;
  public static final int notification_small_icon_background_padding = 2131099926;
  public static final int notification_small_icon_size_as_large = 2131099927;
  public static final int notification_subtext_size = 2131099928;
  public static final int notification_top_pad = 2131099929;
  public static final int notification_top_pad_large_text = 2131099930;

  static {
    // Both blank finals must be assigned exactly once here; leaving either out is a compile error.
    compat_notification_large_icon_max_height = 2131099759;
    compat_notification_large_icon_max_width = 2131099760;
  }
}
