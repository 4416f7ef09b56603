package util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * View helpers.
 */
public class MyViewUtils {

    /**
     * Drops special characters while typing and caps the length at maxLength. Dots pass: the
     * personal info screen shortens a long street to its start plus "...".
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        InputFilter special = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                    Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                boolean changed = false;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isAllowed(c)) {
                        sb.append(c);
                    } else {
                        changed = true;
                    }
                }
                return changed ? sb.toString() : null;
            }
        };
        editText.setFilters(new InputFilter[] {special, new InputFilter.LengthFilter(maxLength)});
    }

    private static boolean isAllowed(char c) {
        return Character.isLetterOrDigit(c) || c == ' ' || c == '-' || c == '#'
                || c == '(' || c == ')' || c == '.';
    }
}
