package util;

/**
 * Lenient number parsing.
 */
public class NumberUtils {

    /** Parses a double, returning 0 for null or unparseable text. */
    public static double parseDouble(String str) {
        if (str == null) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
