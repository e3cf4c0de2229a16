/*
 * Groups the sunrise and sunset timestamps of the current and next day, which Gson fills from the
 * current and next JSON objects. Room's @Embedded flattens each Day into its own set of columns.
 * The prefixes current_ and next_ keep the two sets of sunrise and sunset columns from clashing.
 */
package io.sellavo.vo.weather.forecast;

import android.arch.persistence.room.Embedded;

import com.google.gson.annotations.SerializedName;

public class Daylight
{
    @SerializedName("current")
    @Embedded(prefix = "current_")
    private Day current;
    @SerializedName("next")
    @Embedded(prefix = "next_")
    private Day next;


    public Day getCurrent()
    {
        return this.current;
    }

    public void setCurrent(Day current)
    {
        this.current = current;
    }

    public Day getNext()
    {
        return this.next;
    }

    public void setNext(Day next)
    {
        this.next = next;
    }


    /**
     * This is true only when both days are present. Gson leaves a Day null when its JSON object is
     * missing or null, so check this before reading either timestamp.
     */
    public boolean hasCurrentNext()
    {
        if (null != this.current && null != this.next)
            return true;
        return false;
    }


    public static class Day
    {
        /**
         * When a timestamp key is absent, the value stays 0 rather than a sentinel, so 0 cannot be
         * told apart from a real value.
         */
        @SerializedName("sunrise_timestamp")
        private long sunrise;
        @SerializedName("sunset_timestamp")
        private long sunset;

        public long getSunrise()
        {
            return this.sunrise;
        }

        public void setSunrise(long sunrise)
        {
            this.sunrise = sunrise;
        }

        public long getSunset()
        {
            return this.sunset;
        }

        public void setSunset(long sunset)
        {
            this.sunset = sunset;
        }
    }
}
