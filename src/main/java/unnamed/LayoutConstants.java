package unnamed;

/**
 * Shared drawing sizes, in pixels.
 */
public class LayoutConstants {
    /**
     * Corner radius of the coloured contact button on the house detail.
     */
    public static final float CORNER_RADIUS = 8.0F;
}
