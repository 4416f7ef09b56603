package util;

/**
 * Miscellaneous display helpers.
 */
public class Tool {

    /** Masks the middle of a phone number, keeping the first 3 and last 4 characters. */
    public static String disnumber(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        StringBuilder sb = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(phone.substring(phone.length() - 4)).toString();
    }
}
