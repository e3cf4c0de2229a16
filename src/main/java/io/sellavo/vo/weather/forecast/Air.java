/*
 * Holds the air pressure and density for a forecast. Forecast embeds it, so the two fields become
 * the air_pressure and air_density columns, and each keeps the sentinel when its key is absent
 * from the JSON.
 */
package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

public class Air
{
    // -9.99999999E08 marks a value that was not supplied
    @SerializedName("pressure")
    private double pressure = -9.99999999E08;
    @SerializedName("density")
    private double density = -9.99999999E08;


    public double getPressure()
    {
        return this.pressure;
    }

    public void setPressure(double pressure)
    {
        this.pressure = pressure;
    }

    public double getDensity()
    {
        return this.density;
    }

    public void setDensity(double density)
    {
        this.density = density;
    }
}
