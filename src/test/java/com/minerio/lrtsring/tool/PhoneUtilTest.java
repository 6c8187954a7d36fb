/*
 * telecomPhone must accept eleven-digit numbers that start with one of the listed prefixes. It
 * must reject other prefixes, ten or twelve digits, and the empty string.
 */
package com.minerio.lrtsring.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PhoneUtilTest {

    @Test
    public void onlyElevenDigitTelecomNumbersCount() {
        for (String prefix : new String[]{"133", "149", "153", "173", "177", "180", "181", "189", "191", "193", "199"}) {
            // The prefix is used as the assertion message, so a failure names which one was
            // rejected.
            assertTrue(prefix, PhoneUtil.telecomPhone(prefix + "12345678"));
        }
        for (String other : new String[]{"13012345678", "18612345678", "19812345678", "1331234567", "133123456789", ""}) {
            assertFalse(other, PhoneUtil.telecomPhone(other));
        }
    }
}
