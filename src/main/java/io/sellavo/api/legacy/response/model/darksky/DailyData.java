package io.sellavo.api.legacy.response.model.darksky;

/**
 * One day of a DarkSky daily forecast. Field names equal the DarkSky JSON keys, so Gson fills
 * them without annotations. Times are in seconds since the epoch, and null when the day has no
 * sunrise or sunset.
 */
public class DailyData {

    private Long sunriseTime;
    private Long sunsetTime;

    public Long getSunriseTime() {
        return sunriseTime;
    }

    public Long getSunsetTime() {
        return sunsetTime;
    }
}
