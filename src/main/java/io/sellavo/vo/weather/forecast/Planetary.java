/*
 * Holds the planetary kp-index read by Gson. The explicit no-arg constructor lets the sentinel
 * initializer survive when the key is absent.
 */
package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

public class Planetary
{
    // -9.99999999E08 marks a value that was not supplied
    @SerializedName("kp-index")
    private double kpIndex = -9.99999999E08;

    public Planetary()
    {}


    public double getKpIndex()
    {
        return this.kpIndex;
    }

    public void setKpIndex(double kp_index)
    {
        this.kpIndex = kp_index;
    }
}
