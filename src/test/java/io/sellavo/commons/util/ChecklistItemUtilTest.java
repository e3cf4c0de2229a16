/*
 * Checks two ways ChecklistItemUtil encodes checklist items: a JSON-style array of [title,
 * summary] pairs, and "label:value" strings whose value is read back from the text after the last
 * colon.
 */
package io.sellavo.commons.util;

import io.sellavo.entity.ChecklistItemEntity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class ChecklistItemUtilTest {

    @Test
    public void itemsTravelAsTitleSummaryPairs() {
        ChecklistItemEntity props = new ChecklistItemEntity();
        props.setTitle("Props");
        props.setSummary("Tight");
        ChecklistItemEntity battery = new ChecklistItemEntity();
        battery.setTitle("Battery");
        // The pairs keep list order, and a missing summary is written as null, not as an empty
        // string.
        assertEquals("[[\"Props\",\"Tight\"],[\"Battery\",null]]",
                ChecklistItemUtil.parseChecklistItemsToArrayString(Arrays.asList(props, battery)));
        // An empty list gives "[]".
        assertEquals("[]", ChecklistItemUtil.parseChecklistItemsToArrayString(Arrays.asList()));
    }

    @Test
    public void labelledValuesKeepWhatFollowsTheLastColon() {
        assertEquals(Arrays.asList("text:Props", "summary:Tight"), ChecklistItemUtil.generateChecklistItem("Props", "Tight"));
        assertEquals("Tight", ChecklistItemUtil.extractStringFrom("summary:Tight"));
        // Only the text after the last colon is kept, so a value that itself contains a colon
        // loses its first part: "text:a:b" gives "b".
        assertEquals("b", ChecklistItemUtil.extractStringFrom("text:a:b"));
        // With no colon the whole string comes back unchanged.
        assertEquals("plain", ChecklistItemUtil.extractStringFrom("plain"));
    }
}
