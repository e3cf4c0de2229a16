/*
 * Builds an imitation weather report for a place and a moment from formulas instead of
 * observations. `at` fills one `Conditions` object: sunrise and sunset come from `sunriseSunset`,
 * and most other fields come from `noise`. `noise` hashes the coordinates rounded to two decimals,
 * the hour and a per-field salt, so points that round alike give the same weather within an hour.
 * Pressure uses `hour / 6`, so it changes only every six hours. The summary and icon come from the
 * first rule that matches, in order: fog, then precipitation, then wind, then cloud. `advisories`
 * reads a finished `Conditions` and, when any threshold is crossed, adds a general entry at the
 * highest level found.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Stand-in for the weather and space-weather services (the Sellavo "nimbus" summary, DarkSky and
 * the one-hour Kp forecast): conditions are computed from the coordinates and the time asked for.
 * Sunrise and sunset come from the sunrise equation; the rest is a smooth, repeatable function of
 * place and hour, so each place and hour has its own answer and the same question gets the same
 * answer. A test can fix the Kp index with {@link StandInServer#setKpIndex(Float)}.
 */
final class Sky {

    private static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};

    /** Conditions at one place and time, in SI units (temperature in C, wind in m/s, visibility in km). */
    static final class Conditions {
        double latitude;
        double longitude;
        long time;
        double altitude;
        String timezone;
        double temperature;
        double apparent;
        double dewPoint;
        double humidity;
        double windSpeed;
        double windGust;
        double windBearing;
        String windDirection;
        double visibility;
        boolean fog;
        double cloudCover;
        double cloudAltitudeFeet;
        double precipIntensity;
        double precipProbability;
        String precipType;
        double pressure;
        double airDensity;
        double densityAltitude;
        double kpIndex;
        String summary;
        String icon;
        long[] today;
        long[] tomorrow;
    }

    private Sky() {
    }

    /** Sunrise and sunset (epoch seconds) of the UTC day holding epochSeconds; {0, 0} in polar night. */
    static long[] sunriseSunset(double lat, double lng, long epochSeconds) {
        double jd = epochSeconds / 86400.0 + 2440587.5;
        double n = Math.ceil(jd - 2451545.0 + 0.0008);
        double jStar = n - lng / 360.0;
        double m = mod(357.5291 + 0.98560028 * jStar, 360);
        double mr = Math.toRadians(m);
        double c = 1.9148 * Math.sin(mr) + 0.0200 * Math.sin(2 * mr) + 0.0003 * Math.sin(3 * mr);
        double lambda = Math.toRadians(mod(m + c + 180 + 102.9372, 360));
        double transit = 2451545.0 + jStar + 0.0053 * Math.sin(mr) - 0.0069 * Math.sin(2 * lambda);
        double sinDec = Math.sin(lambda) * Math.sin(Math.toRadians(23.44));
        double cosDec = Math.cos(Math.asin(sinDec));
        double phi = Math.toRadians(lat);
        double cosW = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * sinDec) / (Math.cos(phi) * cosDec);
        double half;
        if (cosW <= -1) {
            half = 0.5;          // the sun stays up: a 24-hour day around the transit
        } else if (cosW >= 1) {
            return new long[]{0, 0};
        } else {
            half = Math.toDegrees(Math.acos(cosW)) / 360.0;
        }
        long rise = Math.round((transit - half - 2440587.5) * 86400.0);
        long set = Math.round((transit + half - 2440587.5) * 86400.0);
        return new long[]{rise, set};
    }

    /** A repeatable number in [0, 1) for a place, an hour and a salt. */
    static double noise(double lat, double lng, long hour, int salt) {
        long h = Double.doubleToLongBits(Math.round(lat * 100) / 100.0) * 31
                + Double.doubleToLongBits(Math.round(lng * 100) / 100.0) * 17 + hour * 131 + salt * 7919L;
        h ^= (h >>> 33);
        h *= 0xff51afd7ed558ccdL;
        h ^= (h >>> 33);
        h *= 0xc4ceb9fe1a85ec53L;
        h ^= (h >>> 33);
        return (h >>> 11) / (double) (1L << 53);
    }

    /** The Kp index of the hour holding epochSeconds (a slow wave between 0.7 and 5.3). */
    static double kpIndex(long epochSeconds) {
        double hours = epochSeconds / 3600.0;
        double wave = 3 + 1.6 * Math.sin(2 * Math.PI * hours / (27 * 24)) + 0.7 * Math.sin(2 * Math.PI * hours / 31);
        return Math.round(Math.max(0, Math.min(9, wave)) * 100) / 100.0;
    }

    static Conditions at(double lat, double lng, long epochSeconds, Double kpOverride) {
        Conditions c = new Conditions();
        c.latitude = lat;
        c.longitude = lng;
        c.time = epochSeconds;
        long hour = Math.floorDiv(epochSeconds, 3600);
        int offsetHours = (int) Math.round(lng / 15.0);
        // The zone is a whole-hour longitude band, not the place's real civil zone. The IANA Etc
        // names use the opposite sign, so longitude 45 gives offset 3 and "Etc/GMT-3", which is
        // three hours ahead of UTC.
        c.timezone = offsetHours == 0 ? "Etc/GMT" : "Etc/GMT" + (offsetHours > 0 ? "-" : "+") + Math.abs(offsetHours);
        c.altitude = Math.round(noise(lat, lng, 0, 1) * 1500);
        double dayOfYear = mod(epochSeconds / 86400.0, 365.2422);
        double season = Math.cos(2 * Math.PI * (dayOfYear - 172) / 365.2422) * Math.signum(lat == 0 ? 1 : lat);
        double solarHour = mod(epochSeconds / 3600.0 + lng / 15.0, 24);
        double diurnal = Math.sin(2 * Math.PI * (solarHour - 9) / 24);
        c.temperature = round1(30 - 0.5 * Math.abs(lat) + 10 * season * Math.min(1, Math.abs(lat) / 30)
                + 5 * diurnal - c.altitude * 0.0065 + (noise(lat, lng, hour, 2) - 0.5) * 4);
        c.humidity = round2(0.3 + 0.6 * noise(lat, lng, hour, 3));
        c.windSpeed = round1(12 * Math.pow(noise(lat, lng, hour, 4), 1.5));
        c.windGust = round1(c.windSpeed * (1.2 + 0.6 * noise(lat, lng, hour, 5)));
        c.windBearing = Math.round(noise(lat, lng, hour, 6) * 360) % 360;
        c.windDirection = COMPASS[(int) Math.round(c.windBearing / 22.5) % 16];
        c.apparent = round1(c.temperature - 0.7 * c.windSpeed * (c.temperature < 10 ? 1 : 0.2));
        c.dewPoint = round1(c.temperature - (1 - c.humidity) * 20);
        c.cloudCover = round2(noise(lat, lng, hour, 7));
        c.cloudAltitudeFeet = Math.round(1000 + 9000 * noise(lat, lng, hour, 8));
        c.fog = c.humidity > 0.85 && c.windSpeed < 2;
        c.visibility = round1(c.fog ? 0.4 + noise(lat, lng, hour, 9) : 16 - 10 * c.cloudCover * c.humidity);
        c.precipProbability = round2(Math.max(0, c.cloudCover * c.humidity * 1.4 - 0.3));
        c.precipIntensity = round2(c.precipProbability > 0.4 ? c.precipProbability * 3 : 0);
        c.precipType = c.precipProbability <= 0 ? null : (c.temperature < 0 ? "snow" : c.temperature < 2 ? "sleet" : "rain");
        c.pressure = round1(1000 + 30 * noise(lat, lng, hour / 6, 10) - c.altitude * 0.12);
        c.airDensity = round3(c.pressure * 100 / (287.05 * (c.temperature + 273.15)));
        c.densityAltitude = Math.round(44330.8 - 42266.5 * Math.pow(c.airDensity, 0.234969));
        c.kpIndex = kpOverride != null ? kpOverride : kpIndex(epochSeconds);
        c.today = sunriseSunset(lat, lng, epochSeconds);
        c.tomorrow = sunriseSunset(lat, lng, epochSeconds + 86400);
        boolean day = c.today[0] != 0 && epochSeconds >= c.today[0] && epochSeconds < c.today[1];
        if (c.fog) {
            c.summary = "Foggy";
            c.icon = "fog";
        } else if ("snow".equals(c.precipType) && c.precipProbability > 0.4) {
            c.summary = "Snow";
            c.icon = "snow";
        } else if ("sleet".equals(c.precipType) && c.precipProbability > 0.4) {
            c.summary = "Sleet";
            c.icon = "sleet";
        } else if (c.precipProbability > 0.4) {
            c.summary = c.precipIntensity > 2 ? "Rain" : "Light Rain";
            c.icon = "rain";
        } else if (c.windSpeed > 9) {
            c.summary = "Windy";
            c.icon = "wind";
        } else if (c.cloudCover > 0.75) {
            c.summary = "Overcast";
            c.icon = "cloudy";
        } else if (c.cloudCover > 0.3) {
            c.summary = c.cloudCover > 0.55 ? "Mostly Cloudy" : "Partly Cloudy";
            c.icon = day ? "partly-cloudy-day" : "partly-cloudy-night";
        } else {
            c.summary = "Clear";
            c.icon = day ? "clear-day" : "clear-night";
        }
        return c;
    }

    /** Flight advisories for the conditions: type and level (1 low, 2 high). */
    static JsonArray advisories(Conditions c) {
        JsonArray out = new JsonArray();
        if (c.windSpeed > 8) {
            out.add(advisory("wind-speed", c.windSpeed > 11 ? 2 : 1,
                    "Wind " + c.windSpeed + " m/s from the " + c.windDirection));
        }
        if (c.windGust > 10) {
            out.add(advisory("wind-gust", c.windGust > 14 ? 2 : 1, "Gusts up to " + c.windGust + " m/s"));
        }
        if (c.precipProbability > 0.3) {
            out.add(advisory("precipitation", c.precipProbability > 0.6 ? 2 : 1,
                    Math.round(c.precipProbability * 100) + "% chance of " + c.precipType));
        }
        if (c.visibility < 5) {
            out.add(advisory("visibility", c.visibility < 3 ? 2 : 1, "Visibility " + c.visibility + " km"));
        }
        if (out.size() > 0) {
            int level = 1;
            for (int i = 0; i < out.size(); i++) {
                level = Math.max(level, out.get(i).getAsJsonObject().get("level").getAsInt());
            }
            out.add(advisory("general", level, "Check the conditions before flying"));
        }
        return out;
    }

    private static JsonObject advisory(String type, int level, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("level", level);
        o.addProperty("message", message);
        return o;
    }

    static double mod(double a, double b) {
        double r = a % b;
        return r < 0 ? r + b : r;
    }

    static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double round3(double v) {
        return Math.round(v * 1000) / 1000.0;
    }
}
