/*
 * Drives WeatherApiServiceImpl through a Retrofit DarkSky client aimed at the StandInRule server
 * and checks both callback paths. The callback appends each result to the answers list: a Daily on
 * success, or the exception's message on failure. The test waits on the list's size before reading
 * each entry, so the two requests are checked strictly one after the other.
 */
package io.sellavo.data.legacy.weather.remote;

import io.sellavo.Screens;
import io.sellavo.StandInRule;
import io.sellavo.api.config.DarkSkyApiService;
import io.sellavo.api.legacy.response.model.darksky.Daily;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The day-by-day forecast lookup, against the stand-in's DarkSky. */
@RunWith(RobolectricTestRunner.class)
public class WeatherApiServiceImplTest {

    @Rule
    public final StandInRule standIn = new StandInRule();

    /**
     * Results land here in arrival order, so index 0 belongs to the first request and index 1 to
     * the second.
     */
    private final List<Object> answers = new ArrayList<>();

    @Test
    public void aDailyForecastOrItsFailureReachesTheCaller() {
        // The base URL ends in a slash so the service's relative paths resolve under darksky/.
        WeatherApiServiceImpl service = new WeatherApiServiceImpl(new Retrofit.Builder()
                .baseUrl(standIn.server().url() + "darksky/").addConverterFactory(GsonConverterFactory.create())
                .build().create(DarkSkyApiService.class));
        WeatherApiService.DarkSkyServiceDailyCallback callback = new WeatherApiService.DarkSkyServiceDailyCallback() {
            @Override
            public void onSuccess(Daily daily) {
                answers.add(daily);
            }

            @Override
            public void onFailed(Exception e) {
                answers.add(e.getMessage());
            }
        };

        service.getDarkSkyDailyWeather("key", 51.5, -0.12, "1700000000", callback);
        Screens.waitUntil(() -> answers.size() == 1);
        Daily daily = (Daily) answers.get(0);
        assertEquals(8, daily.getData().size());
        long sunrise = daily.getData().get(0).getSunriseTime();
        // The first day's sunrise must lie within 86400 seconds, one day, of the requested time;
        // the assertion message shows the actual value.
        assertTrue(String.valueOf(sunrise), Math.abs(sunrise - 1700000000L) < 86400);

        // Latitude 95 is past the 90 limit, so this request is expected to end in onFailed with
        // the whole message compared.
        service.getDarkSkyDailyWeather("key", 95, -0.12, "1700000000", callback);
        Screens.waitUntil(() -> answers.size() == 2);
        assertEquals("Weather Exception: A problem occurred when retrieving weather", answers.get(1));
    }
}
