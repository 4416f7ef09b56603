package util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * String helpers: emptiness checks and amount formatting.
 */
public class StrUtils {

    /** Returns true for null, "" or a string of only spaces. */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** Formats an amount with at most two decimals, dropping trailing zeros and dot. */
    public static String formatAmountClearZero(double amount) {
        String s = new BigDecimal(Double.toString(amount))
                .setScale(2, RoundingMode.HALF_UP).toPlainString();
        if (s.indexOf('.') >= 0) {
            s = s.replaceAll("0+$", "");
            if (s.endsWith(".")) {
                s = s.substring(0, s.length() - 1);
            }
        }
        return s;
    }
}
