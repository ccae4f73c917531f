/*
 * Checks that ConvertUtils.StringToLong accepts only plain digits and that MediaTypeEnum.contains
 * matches a type string exactly.
 */
package online.aldadex.naruto.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import online.aldadex.naruto.utils.http.MediaTypeEnum;

import org.junit.jupiter.api.Test;

class ConvertUtilsTest {

    @Test
    void onlyPlainDigitsBecomeALong() {
        assertEquals(42L, ConvertUtils.StringToLong("42"));
        // The minus sign is not a digit, so -5 gives null rather than a negative number.
        assertNull(ConvertUtils.StringToLong("-5"));
        // Blank text gives null too.
        assertNull(ConvertUtils.StringToLong(" "));
    }

    @Test
    void mediaTypeMatchesTheTypeStringExactly() {
        assertTrue(MediaTypeEnum.contains("webviewhtml"));
        // Matching is case-sensitive, so "JSON" in capitals is not found.
        assertFalse(MediaTypeEnum.contains("JSON"));
    }
}
