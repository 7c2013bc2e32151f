package unnamed;

/**
 * Durations of the map's coach-mark animations, in milliseconds.
 */
public class AnimationConstants {
    /**
     * One swing of the rocking "shake your phone" arrow.
     */
    public static final long ROTATE_DURATION = 600L;
}
