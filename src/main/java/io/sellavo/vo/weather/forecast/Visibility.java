/*
 * Holds the visibility distance and a fog flag, which Gson reads from the distance and fog keys.
 */
package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

public class Visibility
{
    // -9.99999999E08 marks a value that was not supplied
    @SerializedName("distance")
    private double distance = -9.99999999E08;

    /**
     * Fog has no sentinel. A missing key and an explicit false both read as false, so the code
     * cannot tell an absent value from a real one.
     */
    @SerializedName("fog")
    private boolean fog = false;

    public Visibility()
    {}


    public double getDistance()
    {
        return this.distance;
    }

    public void setDistance(double distance)
    {
        this.distance = distance;
    }

    public boolean isFog()
    {
        return this.fog;
    }

    public void setFog(boolean fog)
    {
        this.fog = fog;
    }
}
