/*
 * Pins down the ID-number rules the identity form relies on: which numbers the validator accepts
 * and how the extractor counts age, with id building valid test numbers for any birth date.
 */
package com.obnenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import util.IdcardInfoExtractor;
import util.IdcardValidator;

/**
 * The ID-number rules that the identity check rests on.
 */
public class IdRulesTest {

    /** An 18-digit number for the birth date, with its check digit. */
    static String id(LocalDate birth) {
        // Region 110105, the date as yyyyMMdd and sequence 002 make the 17-digit body.
        String body = "110105" + birth.format(DateTimeFormatter.BASIC_ISO_DATE) + "002";
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        // The weighted sum mod 11 picks the check character; for 1949-12-31 the sum is 167,
        // remainder 2, giving X.
        return body + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void validatorChecksFormCheckDigitProvinceAndDate() {
        IdcardValidator validator = new IdcardValidator();
        assertTrue(validator.isValidatedAllIdcard("11010519491231002X"));
        assertTrue(validator.isValidatedAllIdcard("11010519491231002x"));
        assertTrue(validator.isValidatedAllIdcard("110105491231002"));
        assertFalse(validator.isValidatedAllIdcard("110105194912310021"));
        assertFalse(validator.isValidatedAllIdcard(id(LocalDate.of(1990, 1, 1)).replaceFirst("^11", "99")));
        // A 15-digit number whose date part is 99-02-30, a day that does not exist.
        assertFalse(validator.isValidatedAllIdcard("110105990230002"));
        // Tomorrow's birth date with a correct check digit, so the future date alone is refused.
        assertFalse(validator.isValidatedAllIdcard(id(LocalDate.now().plusDays(1))));
        assertFalse(validator.isValidatedAllIdcard("1101051949123100"));
    }

    @Test
    public void ageCountsFullYearsToToday() {
        LocalDate eighteen = LocalDate.now().minusYears(18);
        assertEquals(18, new IdcardInfoExtractor(id(eighteen)).getAge());
        // Born one day later, the 18th birthday is tomorrow, so the age is still 17.
        assertEquals(17, new IdcardInfoExtractor(id(eighteen.plusDays(1))).getAge());
        // The 15-digit form must be read as a 1949-12-31 birth.
        assertEquals(Period.between(LocalDate.of(1949, 12, 31), LocalDate.now()).getYears(),
                new IdcardInfoExtractor("110105491231002").getAge());
    }
}
