package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

public class Precipitation
{
    // -9.99999999E08 marks a value that was not supplied
    @SerializedName("intensity")
    private double intensity = -9.99999999E08;
    @SerializedName("probability")
    private double probability = -9.99999999E08;
    // For example "rain" or "snow"; null when none is expected
    @SerializedName("type")
    private String type;


    public double getIntensity()
    {
        return this.intensity;
    }

    public void setIntensity(double intensity)
    {
        this.intensity = intensity;
    }

    public double getProbability()
    {
        return this.probability;
    }

    public void setProbability(double probability)
    {
        this.probability = probability;
    }

    public String getType()
    {
        return this.type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
