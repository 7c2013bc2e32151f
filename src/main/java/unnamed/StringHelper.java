/*
 * True only for non-null strings with at least one character.
 */
package unnamed;

public class StringHelper {

    public static boolean isNotEmpty(String s) {
        return s != null && s.length() > 0;
    }
}
