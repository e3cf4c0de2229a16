/*
 * Checks that AirspaceUtil maps advisory status text to a colour and that its generated ids have
 * the expected form.
 */
package io.sellavo.commons.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Advisory colours by status name, and the 20-digit ids. */
public class AirspaceUtilTest {

    @Test
    public void onlyLowercaseYellowAndRedHaveTheirColour() {
        assertEquals(AirspaceUtil.AdvisoryColor.YELLOW, AirspaceUtil.getAdvisoryColor("yellow"));
        assertEquals(AirspaceUtil.AdvisoryColor.RED, AirspaceUtil.getAdvisoryColor("red"));
        // "Red" falls to WHITE, so the match is case-sensitive, and unknown names such as "green"
        // also give WHITE.
        assertEquals(AirspaceUtil.AdvisoryColor.WHITE, AirspaceUtil.getAdvisoryColor("Red"));
        assertEquals(AirspaceUtil.AdvisoryColor.WHITE, AirspaceUtil.getAdvisoryColor("green"));
    }

    @Test
    public void uniqueIdIsTwentyDecimalDigits() {
        // Only the form of the id is checked here, not that two calls give different ids.
        assertTrue(AirspaceUtil.getUniqueId().matches("[0-9]{20}"));
    }
}
