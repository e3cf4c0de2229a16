package io.sellavo.vo.weather.forecast;

import com.google.gson.annotations.SerializedName;

/**
 * A weather advisory for the forecast point. The whole list is stored as JSON text in the
 * forecast's advisories column.
 */
public class Advisory
{
    // One of the WeatherUtils ADVISORY_* types, for example "wind-speed"
    @SerializedName("type")
    private String type;

    // Alert level: 1 is low, 2 and 3 are high (see WeatherUtils.getAlertColor)
    @SerializedName("level")
    private int level;

    public String getType()
    {
        return this.type;
    }

    public int getLevel()
    {
        return this.level;
    }
}
