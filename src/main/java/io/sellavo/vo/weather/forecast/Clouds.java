/*
 * Holds cloud cover and cloud altitude, read by Gson from the cover and altitude JSON keys. Each
 * field keeps its initial value when its key is absent.
 */
package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

public class Clouds
{
	// -9.99999999E08 marks a value that was not supplied
	@SerializedName("cover")
    private double cover = -9.99999999E08;
    @SerializedName("altitude")
    private double altitude = -9.99999999E08;


    /**
     * This returns the sentinel unless JSON or setCover supplied a value, so check for it before
     * using the number.
     */
    public double getCover()
    {
        return this.cover;
    }

    public void setCover(double cover)
    {
        this.cover = cover;
    }

    public double getAltitude()
    {
        return this.altitude;
    }

    public void setAltitude(double altitude)
    {
        this.altitude = altitude;
    }
}
