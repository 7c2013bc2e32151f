/*
 * Int constants named after color resources, one public static final field per name, with no
 * methods. Most fields are given their value inline, which makes them compile-time constants that
 * the Java compiler copies into every class that reads them. Seven are blank finals set in the
 * static initializer, so reads of those go through this class at run time, after it has been
 * initialized.
 */
package unnamed;

public final class ColorRes {
  /**
   * Values in this run rise by one in declaration order, from 2131034112 to 2131034118. They
   * resume at 2131034120 after the blank final just below, whose value 2131034119 comes from the
   * static block.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131034112;
  public static final int abc_background_cache_hint_selector_material_light = 2131034113;
  public static final int abc_btn_colored_borderless_text_material = 2131034114;
  public static final int abc_btn_colored_text_material = 2131034115;
  public static final int abc_color_highlight_material = 2131034116;
  public static final int abc_hint_foreground_material_dark = 2131034117;
  public static final int abc_hint_foreground_material_light = 2131034118;
  /**
   * Declared without a value and assigned once in the static block. Because it is not a
   * compile-time constant, it cannot appear as a case label in a switch or as an annotation
   * argument, unlike the inline fields around it.
   */
  public static final int abc_input_method_navigation_guard;
  public static final int abc_primary_text_disable_only_material_dark = 2131034120;
  public static final int abc_primary_text_disable_only_material_light = 2131034121;
  public static final int abc_primary_text_material_dark = 2131034122;
  public static final int abc_primary_text_material_light = 2131034123;
  public static final int abc_search_url_text = 2131034124;
  public static final int abc_search_url_text_normal = 2131034125;
  public static final int abc_search_url_text_pressed = 2131034126;
  public static final int abc_search_url_text_selected = 2131034127;
  public static final int abc_secondary_text_material_dark = 2131034128;
  public static final int abc_secondary_text_material_light = 2131034129;
  /**
   * All six abc_tint fields are blank finals. The static block gives them 2131034130 to
   * 2131034135, which fills the gap between 2131034129 above and 2131034136 below, so numeric
   * order still follows declaration order.
   */
  public static final int abc_tint_btn_checkable;
  public static final int abc_tint_default;
  public static final int abc_tint_edittext;
  public static final int abc_tint_seek_thumb;
  public static final int abc_tint_spinner;
  public static final int abc_tint_switch_track;
  /**
   * From here the numbers skip values, for example from 2131034137 to 2131034140. Neighbouring
   * names are therefore not always one apart, so code should use the named field rather than
   * compute one value from another.
   */
  public static final int accent_material_dark = 2131034136;
  public static final int accent_material_light = 2131034137;
  public static final int background_floating_material_dark = 2131034140;
  public static final int background_floating_material_light = 2131034141;
  public static final int background_material_dark = 2131034142;
  public static final int background_material_light = 2131034143;
  public static final int bright_foreground_disabled_material_dark = 2131034147;
  public static final int bright_foreground_disabled_material_light = 2131034148;
  public static final int bright_foreground_inverse_material_dark = 2131034149;
  public static final int bright_foreground_inverse_material_light = 2131034150;
  public static final int bright_foreground_material_dark = 2131034151;
  public static final int bright_foreground_material_light = 2131034152;
  public static final int button_material_dark = 2131034157;
  public static final int button_material_light = 2131034158;
  public static final int dim_foreground_disabled_material_dark = 2131034211;
  public static final int dim_foreground_disabled_material_light = 2131034212;
  public static final int dim_foreground_material_dark = 2131034213;
  public static final int dim_foreground_material_light = 2131034214;
  public static final int error_color_material_dark = 2131034218;
  public static final int error_color_material_light = 2131034219;
  public static final int foreground_material_dark = 2131034221;
  public static final int foreground_material_light = 2131034222;
  public static final int highlighted_text_material_dark = 2131034226;
  public static final int highlighted_text_material_light = 2131034227;
  /**
   * The material palette fields run from 2131034247 to 2131034258 without gaps in declaration
   * order. That order is not the order of the shade numbers in the names: grey_50 is 2131034254,
   * after grey_300 at 2131034253.
   */
  public static final int material_blue_grey_800 = 2131034247;
  public static final int material_blue_grey_900 = 2131034248;
  public static final int material_blue_grey_950 = 2131034249;
  public static final int material_deep_teal_200 = 2131034250;
  public static final int material_deep_teal_500 = 2131034251;
  public static final int material_grey_100 = 2131034252;
  public static final int material_grey_300 = 2131034253;
  public static final int material_grey_50 = 2131034254;
  public static final int material_grey_600 = 2131034255;
  public static final int material_grey_800 = 2131034256;
  public static final int material_grey_850 = 2131034257;
  public static final int material_grey_900 = 2131034258;
  public static final int notification_action_color_filter = 2131034259;
  public static final int notification_icon_bg_color = 2131034260;
  public static final int primary_dark_material_dark = 2131034263;
  public static final int primary_dark_material_light = 2131034264;
  public static final int primary_material_dark = 2131034265;
  public static final int primary_material_light = 2131034266;
  public static final int primary_text_default_material_dark = 2131034267;
  public static final int primary_text_default_material_light = 2131034268;
  public static final int primary_text_disabled_material_dark = 2131034269;
  public static final int primary_text_disabled_material_light = 2131034270;
  public static final int ripple_material_dark = 2131034271;
  public static final int ripple_material_light = 2131034272;
  public static final int secondary_text_default_material_dark = 2131034273;
  public static final int secondary_text_default_material_light = 2131034274;
  public static final int secondary_text_disabled_material_dark = 2131034275;
  public static final int secondary_text_disabled_material_light = 2131034276;
  public static final int switch_thumb_disabled_material_dark = 2131034289;
  public static final int switch_thumb_disabled_material_light = 2131034290;
  public static final int switch_thumb_material_dark = 2131034291;
  public static final int switch_thumb_material_light = 2131034292;
  public static final int switch_thumb_normal_material_dark = 2131034293;
  public static final int switch_thumb_normal_material_light = 2131034294;
  public static final int tooltip_background_dark = 2131034299;
  public static final int tooltip_background_light = 2131034300;

  static {
    // Each blank final must be assigned exactly once here or the class fails to compile. The block
    // runs when the class is first initialized, before any read of these seven fields can see
    // them.
    abc_input_method_navigation_guard = 2131034119;
    abc_tint_btn_checkable = 2131034130;
    abc_tint_default = 2131034131;
    abc_tint_edittext = 2131034132;
    abc_tint_seek_thumb = 2131034133;
    abc_tint_spinner = 2131034134;
    abc_tint_switch_track = 2131034135;
  }
}
