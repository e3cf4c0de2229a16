/*
 * Holds the wind part of a forecast as Gson reads it from JSON: speed, gust and bearing as
 * numbers, and the direction as text. The class has a no-argument constructor, so Gson runs the
 * field initializers, and a number missing from the JSON keeps the sentinel.
 */
package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

public class Wind
{
    // -9.99999999E08 marks a value that was not supplied
    @SerializedName("speed")
    private double speed = -9.99999999E08;
    /**
     * Gust and bearing use the same sentinel as speed, so each of the three must be checked on its
     * own before use.
     */
    @SerializedName("gust")
    private double gust = -9.99999999E08;
    @SerializedName("bearing")
    private double bearing = -9.99999999E08;
    // Compass point the wind comes from, for example "NW"
    @SerializedName("direction")
    private String direction;


    public double getSpeed()
    {
        return this.speed;
    }

    public void setSpeed(double speed)
    {
        this.speed = speed;
    }

    public double getGust()
    {
        return this.gust;
    }

    public void setGust(double gust)
    {
        this.gust = gust;
    }

    public double getBearing()
    {
        return this.bearing;
    }

    public void setBearing(double bearing)
    {
        this.bearing = bearing;
    }

    public String getDirection()
    {
        return this.direction;
    }

    public void setDirection(String direction)
    {
        this.direction = direction;
    }
}
