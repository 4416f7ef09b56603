/*
 * birthDate checks a number's form, its two leading digits and its birth date.
 * isValidatedAllIdcard adds the final check character for 18-character numbers.
 * IdcardInfoExtractor calls birthDate again after validating to read the date.
 */
package util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Validates Chinese resident ID numbers (18-digit and old 15-digit forms).
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CHARS = "10X98765432";
    private static final int[] PROVINCES = {11, 12, 13, 14, 15, 21, 22, 23, 31, 32, 33, 34, 35,
            36, 37, 41, 42, 43, 44, 45, 46, 50, 51, 52, 53, 54, 61, 62, 63, 64, 65, 71, 81, 82, 91};

    /** True for a valid 18-digit or 15-digit ID number. */
    public boolean isValidatedAllIdcard(String idcard) {
        // A non-null birthDate already means a length of 15 or 18, so only 18-character numbers
        // reach checkDigitOk.
        return birthDate(idcard) != null && (idcard.length() == 15 || checkDigitOk(idcard));
    }

    /**
     * Returns the birth date ("yyyyMMdd") when the number has a valid form, province and
     * birth date (check digit not verified), otherwise null.
     */
    static String birthDate(String idcard) {
        if (idcard == null) {
            return null;
        }
        String birth;
        if (idcard.length() == 18 && idcard.matches("\\d{17}[0-9Xx]")) {
            birth = idcard.substring(6, 14);
        } else if (idcard.length() == 15 && idcard.matches("\\d{15}")) {
            // A 15-digit number holds six date digits at positions 6 to 11, read as a 1900s year:
            // "850317" becomes "19850317".
            birth = "19" + idcard.substring(6, 12);
        } else {
            return null;
        }
        if (!isProvince(Integer.parseInt(idcard.substring(0, 2)))) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Strict parsing rejects impossible dates such as "19990230" instead of rolling them into
        // March.
        format.setLenient(false);
        try {
            Date date = format.parse(birth);
            if (date.after(new Date())) {
                return null;
            }
        } catch (ParseException e) {
            return null;
        }
        return birth;
    }

    private static boolean isProvince(int code) {
        for (int p : PROVINCES) {
            if (p == code) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkDigitOk(String idcard) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its WEIGHTS entry. The sum modulo 11
            // picks the expected character, so a remainder of 2 expects 'X', and the comparison
            // ignores case.
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CHARS.charAt(sum % 11) == Character.toUpperCase(idcard.charAt(17));
    }
}
