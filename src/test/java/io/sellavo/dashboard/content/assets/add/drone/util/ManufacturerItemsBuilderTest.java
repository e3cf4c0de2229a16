/*
 * Checks how ManufacturerItemsBuilder marks a choice. build() makes a catalogue of headers with
 * ManufacturerItem children, and unSelectedOthers(item) returns a catalogue in which only the
 * given make is marked as selected.
 */
package io.sellavo.dashboard.content.assets.add.drone.util;

import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerHeader;
import io.sellavo.dashboard.content.assets.add.drone.components.manufacturer.ManufacturerItem;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** How a choice is marked in the add-drone picker's manufacturer catalogue. */
public class ManufacturerItemsBuilderTest {

    @Test
    public void choosingAMakeMarksOnlyThatMakeInAFreshCatalogue() {
        // The third child of the second header, which the next assertion shows to be Parrot. It
        // comes from a separate build() call.
        ManufacturerItem parrot = ManufacturerItemsBuilder.build().get(1).getChildItemList().get(2);
        List<ManufacturerHeader> marked = ManufacturerItemsBuilder.unSelectedOthers(parrot);
        assertEquals(Arrays.asList("Parrot"), selected(marked));
        // A fresh build() has nothing marked, so marking one catalogue does not carry over into
        // later ones.
        assertEquals(Arrays.asList(), selected(ManufacturerItemsBuilder.build()));
        // An item with a type that is not in the catalogue leaves nothing marked.
        assertEquals(Arrays.asList(), selected(ManufacturerItemsBuilder.unSelectedOthers(
                new ManufacturerItem("Unknown", null))));
    }

    /**
     * Collects the type of each item with isSelected set, across all headers and in catalogue
     * order.
     */
    private static List<String> selected(List<ManufacturerHeader> headers) {
        List<String> types = new ArrayList<>();
        for (ManufacturerHeader header : headers) {
            for (ManufacturerItem item : header.getChildItemList()) {
                if (item.isSelected) {
                    types.add(item.type);
                }
            }
        }
        return types;
    }
}
