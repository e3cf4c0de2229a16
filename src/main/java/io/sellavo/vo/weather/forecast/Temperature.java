/*
 * Holds the actual, apparent and dew-point temperatures parsed by Gson. Each one starts at the
 * sentinel and keeps it when its JSON key is missing.
 */
package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

public class Temperature
{
    // -9.99999999E08 marks a value that was not supplied
    @SerializedName("actual")
    private double actual = -9.99999999E08;
    @SerializedName("apparent")
    private double apparent = -9.99999999E08;
    /**
     * The JSON key is the snake_case dew_point, while the Java field is camelCase.
     */
    @SerializedName("dew_point")
    private double dewPoint = -9.99999999E08;


    public double getActual()
    {
        return this.actual;
    }

    public void setActual(double actual)
    {
        this.actual = actual;
    }

    public double getApparent()
    {
        return this.apparent;
    }

    public void setApparent(double apparent)
    {
        this.apparent = apparent;
    }

    /**
     * This returns the sentinel unless dew_point was present in the JSON or setDewPoint was
     * called.
     */
    public double getDewPoint()
    {
        return this.dewPoint;
    }

    public void setDewPoint(double dewpoint)
    {
        this.dewPoint = dewpoint;
    }
}
