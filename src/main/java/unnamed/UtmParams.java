package unnamed;

/**
 * Campaign parameters reported with the user profile. Each stays null until something sets it.
 */
public class UtmParams {
    public static String source;
    public static String campaign;
    public static String medium;
    public static String term;
    public static String content;
    public static String ltmContent;
}
