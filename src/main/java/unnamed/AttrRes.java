/*
 * Int constants named after card and content-padding attributes, in a class with no methods. Ten
 * are set inline and one in the static block.
 */
package unnamed;

public final class AttrRes {
  public static final int cardBackgroundColor = 2130903122;
  public static final int cardCornerRadius = 2130903123;
  public static final int cardElevation = 2130903124;
  public static final int cardMaxElevation = 2130903125;
  public static final int cardPreventCornerOverlap = 2130903126;
  public static final int cardUseCompatPadding = 2130903127;
  /**
   * Blank final assigned in the static block, so it is not a compile-time constant: callers read
   * it at run time, and it cannot be used as a switch case label.
   */
  public static final int cardViewStyle;
  public static final int contentPadding = 2130903173;
  public static final int contentPaddingBottom = 2130903174;
  public static final int contentPaddingLeft = 2130903175;
  public static final int contentPaddingRight = 2130903176;
  public static final int contentPaddingTop = 2130903177;

  static {
    cardViewStyle = 2130903128;
  }
}
