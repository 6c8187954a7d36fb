/*
 * With id 1, a second isDoubleClick call right after the first counts as a double click; after 1.1
 * s it no longer does.
 */
package com.minerio.lrtsring.tool;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ClickUtilTest {

    @Test
    public void aSecondTapWithinTheWindowIsDropped() throws Exception {
        // Waits so that any earlier call with id 1 is already outside the window.
        Thread.sleep(1100);
        assertFalse(ClickUtil.isDoubleClick(1));
        assertTrue(ClickUtil.isDoubleClick(1));
        Thread.sleep(1100);
        assertFalse(ClickUtil.isDoubleClick(1));
    }
}
