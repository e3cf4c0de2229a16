package io.sellavo.api.legacy.response;

import io.sellavo.api.legacy.response.model.DarkSkyWeather;
import io.sellavo.api.legacy.response.model.darksky.Daily;

/**
 * Class representation of a DarkSky forecast response. Field names equal the DarkSky JSON keys,
 * so Gson fills them without annotations.
 */
public class DarkSkyWeatherResponse {

    private String timezone;

    private Currently currently;

    private Daily daily;

    /**
     * Builds a new DarkSkyWeather on every call from the current conditions, the time zone and the
     * daily data. A response without current conditions leaves those readings null, and one
     * without daily data leaves the daily list null.
     */
    public DarkSkyWeather getDarkSkyWeather() {
        DarkSkyWeather weather = new DarkSkyWeather();
        weather.setTimezone(timezone);
        if (currently != null) {
            weather.setSummary(currently.summary);
            weather.setTemparature(currently.temperature);
            weather.setHumidity(currently.humidity);
            weather.setWindSpeed(currently.windSpeed);
            weather.setWindGust(currently.windGust);
            weather.setWindBearing(currently.windBearing);
            weather.setCloudCover(currently.cloudCover);
            weather.setVisibility(currently.visibility);
            weather.setDewPoint(currently.dewPoint);
            weather.setPressure(currently.pressure);
            weather.setPrecipProbability(currently.precipProbability);
        }
        if (daily != null) {
            weather.setDailyDataList(daily.getData());
        }
        return weather;
    }

    /**
     * The "currently" block: readings at the time of the request, in the units asked for.
     */
    static class Currently {
        private String summary;
        private Double temperature;
        private Double humidity;
        private Double windSpeed;
        private Double windGust;
        private Long windBearing;
        private Double cloudCover;
        private Double visibility;
        private Double dewPoint;
        private Double pressure;
        private Double precipProbability;
    }
}
