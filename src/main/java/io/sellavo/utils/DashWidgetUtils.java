/*
 * Builds dashboard cards from a tag string. buildConditionWidget reads one part of a Forecast into
 * a condition-card builder, and buildDeckWidget fills a flight-deck builder from optional
 * arguments and stored settings. Both switch on the tag, set a title, icon and texts, then build;
 * when a forecast part is missing, the card shows the no_data string or an empty line.
 * WeatherUtils formats every value, and setAlert uses it to turn an advisory level into an alert
 * colour. The three fields are set once in the constructor and only read afterwards, so one
 * instance can serve any number of cards.
 */
package io.sellavo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;

import io.sellavo.R;
import io.sellavo.ui.home.dashboard.DashWidget;
import io.sellavo.vo.weather.Forecast;
import io.sellavo.vo.weather.forecast.Advisory;
import io.sellavo.vo.weather.forecast.Clouds;
import io.sellavo.vo.weather.forecast.Temperature;
import io.sellavo.vo.weather.forecast.Visibility;
import io.sellavo.vo.weather.forecast.Wind;

import java.util.Date;
import java.util.List;

/**
 * Builds the dashboard's widgets: the flight condition cards (from a Forecast, one per tag) and the
 * flight deck cards (craft, airspace, DJI sync, live streams).
 */
public class DashWidgetUtils {

    private final Context context;
    /**
     * Read only by the dji_sync card, for the last sync time and whether DJI integration data
     * exists.
     */
    private final SharedPreferences sp;
    /**
     * Formats every value shown on a condition card and maps advisory levels to colours.
     */
    private final WeatherUtils weatherUtils;

    public DashWidgetUtils(Context context, SharedPreferences sp, WeatherUtils weatherUtils) {
        this.context = context;
        this.sp = sp;
        this.weatherUtils = weatherUtils;
    }

    /**
     * One flight condition card: summary, wind, gusts, visibility, humidity, clouds, daylight,
     * kp_index or altitude_density. A card whose advisory type is in the forecast's advisories takes
     * that advisory's alert colour. An unknown tag gives an empty card.
     */
    public DashWidget buildConditionWidget(String tag, Forecast forecast) {
        DashWidget.FCBuilder builder = new DashWidget.FCBuilder(tag);
        // The tag must not be null, since switching on a null String throws NullPointerException.
        // A known tag also needs a non-null forecast, because each case calls its getters
        // directly.
        switch (tag) {
            case "summary": {
                Temperature temperature = forecast.getTemperature();
                // -1 marks a missing icon, whether the forecast has no icon name or the lookup
                // returns -1. In either case the card falls back to the clear-day drawable.
                int icon = forecast.getIcon() == null ? -1 : WeatherUtils.getWeatherIconResID(forecast.getIcon());
                builder.setTitleText("Weather")
                        .setIcon(icon == -1 ? R.drawable.ic_clear_day : icon)
                        .setTopText(temperature == null ? context.getString(R.string.no_data)
                                : weatherUtils.formatTemperature(temperature.getActual()))
                        .setBottomText(forecast.getOverview() == null ? "" : forecast.getOverview());
                // The card is coloured only if the forecast carries a general advisory; otherwise
                // it keeps the builder's default colour.
                setAlert(builder, WeatherUtils.ADVISORY_GENERAL, forecast);
                break;
            }
            case "wind": {
                Wind wind = forecast.getWind();
                // The top text needs only the wind object, but the "From" line also needs a
                // direction, so a wind without one gets an empty bottom text.
                builder.setTitleText("Wind")
                        .setIcon(R.drawable.ic_wind)
                        .setTopText(wind == null ? context.getString(R.string.no_data) : weatherUtils.formatWind(wind.getSpeed()))
                        .setBottomText(wind == null || wind.getDirection() == null ? "" : "From " + wind.getDirection());
                setAlert(builder, WeatherUtils.ADVISORY_WIND_SPEED, forecast);
                break;
            }
            case "gusts": {
                Wind wind = forecast.getWind();
                // This reads the same wind object as the wind card, but shows the gust speed, has
                // no bottom text and is coloured by the gust advisory instead of wind speed.
                builder.setTitleText("Gusts")
                        .setIcon(R.drawable.ic_wind)
                        .setTopText(wind == null ? context.getString(R.string.no_data) : weatherUtils.formatWind(wind.getGust()));
                setAlert(builder, WeatherUtils.ADVISORY_WIND_GUST, forecast);
                break;
            }
            case "visibility": {
                Visibility visibility = forecast.getVisibility();
                // The bottom text reads "Fog" only when visibility data exists and flags fog;
                // otherwise it stays empty.
                builder.setTitleText("Visibility")
                        .setIcon(R.drawable.ic_fog)
                        .setTopText(visibility == null ? context.getString(R.string.no_data)
                                : weatherUtils.formatVisibility(visibility.getDistance()))
                        .setBottomText(visibility != null && visibility.isFog() ? "Fog" : "");
                setAlert(builder, WeatherUtils.ADVISORY_VISIBILITY, forecast);
                break;
            }
            case "humidity": {
                Temperature temperature = forecast.getTemperature();
                // Humidity goes straight from the forecast to the formatter. The dew point line
                // depends on the temperature object, and the precipitation advisory sets the
                // colour.
                builder.setTitleText("Humidity")
                        .setIcon(R.drawable.ic_rain)
                        .setTopText(weatherUtils.formatHumidity(forecast.getHumidity()))
                        .setBottomText(temperature == null ? ""
                                : "Dew point " + weatherUtils.formatTemperature(temperature.getDewPoint()));
                setAlert(builder, WeatherUtils.ADVISORY_PRECIPITATION, forecast);
                break;
            }
            // The clouds, daylight, kp_index and altitude_density cards never call setAlert, so
            // advisories never colour them.
            case "clouds": {
                Clouds clouds = forecast.getClouds();
                builder.setTitleText("Cloud cover")
                        .setIcon(R.drawable.ic_cloudy)
                        .setTopText(clouds == null ? context.getString(R.string.no_data) : weatherUtils.formatCloudCover(clouds.getCover()))
                        .setBottomText(clouds == null ? "" : weatherUtils.formatCloudCoverAGL(clouds.getAltitude()));
                break;
            }
            case "daylight": {
                // {time, "Sunrise" or "Sunset"}, or {unavailable, ""}
                String[] daylight = weatherUtils.formatDaylight(forecast.getDaylight());
                // When formatDaylight returns a time with "Sunset", the card is titled "Sunset"
                // and shows that time. An empty label falls back to the title "Daylight".
                builder.setTitleText(daylight[1].isEmpty() ? "Daylight" : daylight[1])
                        .setIcon(R.drawable.ic_clear_day)
                        .setTopText(daylight[0]);
                break;
            }
            case "kp_index": {
                // A missing planetary block shows no_data instead of a Kp value.
                builder.setTitleText("Kp index")
                        .setIcon(R.drawable.ic_compass)
                        .setTopText(forecast.getPlanetary() == null ? context.getString(R.string.no_data)
                                : weatherUtils.formatKpIndex(forecast.getPlanetary().getKpIndex()));
                break;
            }
            case "altitude_density": {
                builder.setTitleText("Density altitude")
                        .setIcon(R.drawable.ic_partly_cloudy_day)
                        .setTopText(weatherUtils.formatAltitudeDensity(forecast.getDensityAltitude()));
                break;
            }
            // An unknown tag builds a card that carries only its tag.
            default:
                break;
        }
        return builder.build();
    }

    /**
     * One flight deck card: craft (args may hold "arg_product", the connected aircraft's name),
     * airspace, dji_sync or streams (args may hold "arg_room_count"). An unknown tag gives an empty
     * card.
     */
    public DashWidget buildDeckWidget(String tag, @Nullable Bundle args) {
        DashWidget.FDBuilder builder = new DashWidget.FDBuilder(tag);
        switch (tag) {
            case "craft": {
                // Null args and a missing key both leave product null, which gives the
                // disconnected icon, the "na" text and the "Learn more" button.
                String product = args == null ? null : args.getString("arg_product");
                // The dashboard reads "na" as the top text to tell that no aircraft is connected.
                builder.setTitleText("Aircraft")
                        .setIcon(product != null ? R.drawable.craft_connected_large : R.drawable.craft_disconnected_large)
                        .setTopText(product != null ? product : context.getString(R.string.na))
                        .setButtonText(product != null ? "Preflight" : "Learn more");
                break;
            }
            case "airspace": {
                builder.setTitleText(context.getString(R.string.airspace))
                        .setIcon(R.drawable.ic_location_selected)
                        .setTopText("Advisories and weather on the map")
                        .setButtonText("Open");
                break;
            }
            case "dji_sync": {
                long lastSync = SettingsUtils.getDjiIntegrationLastSyncTime(sp);
                String status;
                // Both checks must pass. The flag must show integration data, and the time must be
                // positive, so a stored 0 shows the import prompt. A real time is shown in the
                // device's own date and time formats, joined by a space.
                if (SettingsUtils.getHasDjiIntegrationData(sp) && lastSync > 0) {
                    Date date = new Date(lastSync);
                    status = "Last synced " + DateFormat.getDateFormat(context).format(date)
                            + " " + DateFormat.getTimeFormat(context).format(date);
                } else {
                    status = "Import your DJI flight logs";
                }
                builder.setTitleText("DJI Sync")
                        .setIcon(R.drawable.ic_switch)
                        .setTopText(status)
                        .setButtonText(context.getString(R.string.sync));
                break;
            }
            case "streams": {
                String status;
                // containsKey is needed because getInt returns 0 for a missing key. Without it,
                // the card would read "0 live streams" instead of the prompt. A count of 1 gives
                // "1 live stream"; 3 gives "3 live streams", and an explicit 0 gives "0 live
                // streams".
                if (args != null && args.containsKey("arg_room_count")) {
                    int count = args.getInt("arg_room_count");
                    status = count == 1 ? "1 live stream" : count + " live streams";
                } else {
                    status = "Watch your team fly live";
                }
                builder.setTitleText("Live streams")
                        .setIcon(R.drawable.ic_unmuted_viewing)
                        .setTopText(status)
                        .setButtonText("View");
                break;
            }
            default:
                break;
        }
        return builder.build();
    }

    /**
     * Colours the card by the level of the first advisory of the type, if the forecast has one.
     */
    private void setAlert(DashWidget.FCBuilder builder, @WeatherUtils.AdvisoryType String type, Forecast forecast) {
        List<Advisory> advisories = forecast.getAdvisories();
        // A forecast with no advisory list leaves the card uncoloured.
        if (advisories == null) {
            return;
        }
        for (Advisory advisory : advisories) {
            // The call is made on type, so an advisory with a null type is skipped instead of
            // throwing. Only the first matching advisory counts, and later ones of the same type
            // are ignored.
            if (type.equals(advisory.getType())) {
                builder.setAlertColor(weatherUtils.getAlertColor(advisory.getLevel()));
                return;
            }
        }
    }
}
