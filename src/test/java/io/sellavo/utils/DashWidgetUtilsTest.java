/*
 * Creates DashWidgetUtils with the application context, the app preferences and a WeatherUtils
 * that uses the same preferences, then builds widgets by tag and checks their fields. An empty
 * forecast gives type-0 condition cards that say no data, plus a summary titled Weather with the
 * clear-day icon. An advisory colours only the card of its own type, by level. Deck cards change
 * with a product bundle, a room count and the stored sync state.
 */
package io.sellavo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.ui.home.dashboard.DashWidget;
import io.sellavo.vo.weather.Forecast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dashboard's widget rules: flight-condition cards from a forecast and flight-deck cards. */
@RunWith(RobolectricTestRunner.class)
public class DashWidgetUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences sp = context.getSharedPreferences("io.sellavo_prefs", Context.MODE_PRIVATE);
    /**
     * WeatherUtils is given the same preferences, so both read one settings store.
     */
    private final DashWidgetUtils utils = new DashWidgetUtils(context, sp, new WeatherUtils(context, sp));

    @Test
    public void conditionCardsWithoutValuesSayNoData() {
        Forecast empty = new Forecast();
        // Each tag must give the same no-data card; the tag is the assertion message, so a failure
        // names the card.
        for (String tag : new String[]{"wind", "gusts", "visibility", "clouds", "kp_index"}) {
            DashWidget card = utils.buildConditionWidget(tag, empty);
            assertEquals(tag, "No data", card.topText.toString());
            assertEquals(tag, 0, card.type);
        }
        DashWidget summary = utils.buildConditionWidget("summary", empty);
        assertEquals("Weather", summary.title.toString());
        assertEquals(R.drawable.ic_clear_day, summary.icon);
    }

    @Test
    public void anAdvisoryColoursOnlyTheCardOfItsKind() {
        // The wind-gust advisory at level 2 applies to the gusts card and the visibility advisory
        // at level 1 to the visibility card; no advisory has type wind.
        Forecast forecast = new Gson().fromJson("{\"wind\":{\"speed\":12.0,\"gust\":15.0,\"direction\":\"NW\"},"
                + "\"advisories\":[{\"type\":\"wind-gust\",\"level\":2},{\"type\":\"visibility\",\"level\":1}]}", Forecast.class);
        // Level 2 gives the high advisory colour and level 1 the low one.
        assertEquals(ContextCompat.getColor(context, R.color.advisory_high), utils.buildConditionWidget("gusts", forecast).alertColor);
        assertEquals(ContextCompat.getColor(context, R.color.advisory_low), utils.buildConditionWidget("visibility", forecast).alertColor);
        DashWidget wind = utils.buildConditionWidget("wind", forecast);
        // An alert colour of 0 means none is set, while the wind card still shows its direction as
        // the bottom text.
        assertEquals(0, wind.alertColor);
        assertEquals("From NW", wind.bottomText.toString());
    }

    @Test
    public void deckCardsFollowTheCraftTheRoomsAndTheLastSync() {
        // A null bundle gives type 1 with the na string and a Learn more prompt.
        DashWidget noCraft = utils.buildDeckWidget("craft", null);
        assertEquals(1, noCraft.type);
        assertEquals(context.getString(R.string.na), noCraft.topText.toString());
        assertEquals("Learn more", noCraft.bottomText.toString());
        // The product name is read from the arg_product key.
        Bundle product = new Bundle();
        product.putString("arg_product", "Mavic 2 Pro");
        DashWidget craft = utils.buildDeckWidget("craft", product);
        assertEquals("Mavic 2 Pro", craft.topText.toString());
        assertEquals("Preflight", craft.bottomText.toString());

        assertEquals("Watch your team fly live", utils.buildDeckWidget("streams", null).topText.toString());
        // A count of 1 reads in the singular and 3 in the plural, while no bundle gives the prompt
        // text.
        assertEquals("1 live stream", utils.buildDeckWidget("streams", rooms(1)).topText.toString());
        assertEquals("3 live streams", utils.buildDeckWidget("streams", rooms(3)).topText.toString());

        assertEquals("Import your DJI flight logs", utils.buildDeckWidget("dji_sync", null).topText.toString());
        SettingsUtils.setHasDjiIntegrationData(sp, true);
        SettingsUtils.setDjiIntegrationLastSyncTime(sp, 1_550_000_000_000L);
        // Both the data flag and a last sync time are set; only the prefix is checked, so the test
        // does not depend on how the time is formatted.
        assertTrue(utils.buildDeckWidget("dji_sync", null).topText.toString().startsWith("Last synced "));
    }

    /**
     * Puts the count under the arg_room_count key that the streams card reads.
     */
    private static Bundle rooms(int count) {
        Bundle args = new Bundle();
        args.putInt("arg_room_count", count);
        return args;
    }
}
