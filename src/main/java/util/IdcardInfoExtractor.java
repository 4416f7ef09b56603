package util;

import java.util.Calendar;

/**
 * Extracts information (the age) from a Chinese resident ID number.
 */
public class IdcardInfoExtractor {

    private int age;

    public IdcardInfoExtractor(String id) {
        if (new IdcardValidator().isValidatedAllIdcard(id)) {
            String birth = IdcardValidator.birthDate(id);
            int year = Integer.parseInt(birth.substring(0, 4));
            int month = Integer.parseInt(birth.substring(4, 6));
            int day = Integer.parseInt(birth.substring(6, 8));
            Calendar now = Calendar.getInstance();
            int nowMonth = now.get(Calendar.MONTH) + 1;
            int nowDay = now.get(Calendar.DAY_OF_MONTH);
            age = now.get(Calendar.YEAR) - year;
            if (nowMonth < month || (nowMonth == month && nowDay < day)) {
                age--;
            }
        }
    }

    /** Full years from the birth date to today; 0 for an invalid number. */
    public int getAge() {
        return age;
    }
}
