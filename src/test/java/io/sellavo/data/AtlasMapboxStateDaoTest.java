/*
 * Tests the Room DAO that stores map styles and sources. Each test loads a server answer built
 * from JSON, changes the chosen style or an enabled source, then either loads a second answer or
 * resets. It reads the rows back as compact strings. Styles keep a current flag and sources an
 * enabled flag, and the tests check which of these survive a new answer, a reset and an unknown
 * choice.
 */
package io.sellavo.data;

import android.arch.persistence.room.Room;

import com.google.gson.Gson;

import io.sellavo.api.response.atlas.MapboxResponse;
import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** How the stored map styles and sources take a server answer, a choice and a reset. */
@RunWith(RobolectricTestRunner.class)
public class AtlasMapboxStateDaoTest {

    /**
     * An in-memory database is built for each test instance; main-thread queries are allowed so
     * every DAO call finishes before the next line runs.
     */
    private final SellavoDatabase db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(),
            SellavoDatabase.class).allowMainThreadQueries().build();
    private final AtlasMapboxStateDao dao = db.atlasMapboxStateDao();

    @After
    public void close() {
        db.close();
    }

    @Test
    public void anotherAnswerRenamesButKeepsTheChosenStyleAndEnabledSources() {
        dao.upsertMapboxStateAndKeepEnabledFlag(answer("Light", "Airspace"));
        dao.updateStyleAndMoveEnabledFlag(style("dark"));
        // Index 0 is airspace because the sources come back in the answer's order, which sources()
        // also depends on.
        MapSource airspace = dao.getMapSourcesList().get(0);
        airspace.setEnabled(true);
        dao.updateSource(airspace);

        dao.upsertMapboxStateAndKeepEnabledFlag(answer("Light grey", "Controlled airspace"));
        // The light style takes its new name while dark stays current.
        assertEquals("light:Light grey:false,dark:Dark:true", styles());
        // Airspace keeps the enabled flag the user set, and sectionals stays off because its
        // is_default is false.
        assertEquals("airspace:Controlled airspace:true,sectionals:Sectionals:false", sources());
    }

    @Test
    public void resetMakesTheFirstStyleCurrentAndTheDefaultSourcesEnabled() {
        dao.upsertMapboxStateAndKeepEnabledFlag(answer("Light", "Airspace"));
        dao.updateStyleAndMoveEnabledFlag(style("dark"));
        MapSource sectionals = dao.getMapSourcesList().get(1);
        sectionals.setEnabled(true);
        dao.updateSource(sectionals);

        dao.resetStyles();
        dao.resetSources();
        // Reset makes the first style, light, current again, replacing the user's choice of dark.
        assertEquals("light:Light:true,dark:Dark:false", styles());
        // Sources go back to their is_default values, so the sectionals the user enabled is off
        // again.
        assertEquals("airspace:Airspace:true,sectionals:Sectionals:false", sources());
        assertEquals(1, dao.hasCurrentMapStyle());
    }

    @Test
    public void choosingAStyleTheServerNeverSentLeavesNoneCurrent() {
        dao.upsertMapboxStateAndKeepEnabledFlag(answer("Light", "Airspace"));
        dao.updateStyleAndMoveEnabledFlag(style("light"));
        dao.updateStyleAndMoveEnabledFlag(style("night"));
        // Choosing "night", which no answer contained, still takes the flag off light, so no style
        // is current.
        assertEquals(0, dao.hasCurrentMapStyle());
    }

    /**
     * Builds an answer with two styles (light, dark) and two sources (airspace as default,
     * sectionals not); only the light and airspace names vary.
     */
    private static MapboxResponse answer(String lightName, String airspaceName) {
        return new Gson().fromJson("{\"styles\":[{\"id\":\"light\",\"name\":\"" + lightName + "\"},"
                + "{\"id\":\"dark\",\"name\":\"Dark\"}],"
                + "\"sources\":[{\"id\":\"airspace\",\"name\":\"" + airspaceName + "\",\"is_default\":true},"
                + "{\"id\":\"sectionals\",\"name\":\"Sectionals\",\"is_default\":false}]}", MapboxResponse.class);
    }

    /**
     * Only the id is set, and choosing a style in these tests goes by id alone.
     */
    private static MapStyle style(String id) {
        MapStyle style = new MapStyle();
        style.setId(id);
        return style;
    }

    /**
     * Renders each style as id:name:current, joined by commas in the DAO's order, for example
     * "light:Light:true,dark:Dark:false".
     */
    private String styles() {
        StringBuilder b = new StringBuilder();
        List<MapStyle> list = dao.getMapStylesList();
        for (MapStyle s : list) {
            b.append(b.length() == 0 ? "" : ",").append(s.getId()).append(':').append(s.getName())
                    .append(':').append(s.isCurrent());
        }
        return b.toString();
    }

    /**
     * Same form as styles(), with the enabled flag in place of current.
     */
    private String sources() {
        StringBuilder b = new StringBuilder();
        for (MapSource s : dao.getMapSourcesList()) {
            b.append(b.length() == 0 ? "" : ",").append(s.getId()).append(':').append(s.getName())
                    .append(':').append(s.isEnabled());
        }
        return b.toString();
    }
}
