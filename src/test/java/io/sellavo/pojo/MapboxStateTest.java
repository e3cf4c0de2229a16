/*
 * Checks that MapboxState joins the ids of its map sources with commas, in list order, into one
 * text value.
 */
package io.sellavo.pojo;

import io.sellavo.vo.atlas.MapSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The enabled sources as the style-spec request's "sources" value. */
@RunWith(RobolectricTestRunner.class)
public class MapboxStateTest {

    @Test
    public void sourcesJoinAsCommaSeparatedIds() {
        MapboxState state = new MapboxState();
        // With no sources set, the result is the empty string, not null.
        assertEquals("", state.getMapSourcesIdsCVS());
        state.setMapSources(Arrays.asList(source("airspace"), source("airports")));
        // Ids join in list order with no spaces.
        assertEquals("airspace,airports", state.getMapSourcesIdsCVS());
    }

    private static MapSource source(String id) {
        MapSource source = new MapSource();
        source.setId(id);
        return source;
    }
}
