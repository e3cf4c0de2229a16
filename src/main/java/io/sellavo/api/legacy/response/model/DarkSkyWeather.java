/*
 * Holds weather readings as plain typed fields filled through setters. There are no Gson
 * annotations, so whatever builds the object must copy each value in, and an unset field reads as
 * null. Along with the current readings it carries a list of DailyData entries and a timezone
 * string.
 */
package io.sellavo.api.legacy.response.model;

import io.sellavo.api.legacy.response.model.darksky.DailyData;

import java.util.List;

public class DarkSkyWeather {
    private Double humidity;
    private Double windGust;
    private Double visibility;
    private Double dewPoint;
    private Double pressure;
    private Double precipProbability;
    private String summary;
    private Double temparature;
    private Double windSpeed;
    /**
     * The only Long field; every other reading is a Double, so a bearing copied in from a double
     * or int must first be converted to Long.
     */
    private Long windBearing;
    private Double cloudCover;
    private List<DailyData> dailyDataList;
    /**
     * Kept exactly as set; nothing in this class interprets or converts it.
     */
    private String timezone;

    public Double getHumidity() {
        return humidity;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public Double getWindGust() {
        return windGust;
    }

    public void setWindGust(Double windGust) {
        this.windGust = windGust;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Setter and getter keep the field's spelling, temparature, so lookups by name, including
     * reflection, must use that spelling.
     */
    public void setTemparature(Double temparature) {
        this.temparature = temparature;
    }

    public void setWindSpeed(Double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public void setWindBearing(Long windBearing) {
        this.windBearing = windBearing;
    }

    public void setCloudCover(Double cloudCover) {
        this.cloudCover = cloudCover;
    }

    public String getSummary() {
        return summary;
    }

    public Double getTemparature() {
        return temparature;
    }

    public Double getWindSpeed() {
        return windSpeed;
    }

    public Long getWindBearing() {
        return windBearing;
    }

    public Double getCloudCover() {
        return
                cloudCover;
    }
    public void setVisibility(Double visibility){
        this.visibility = visibility;
    }
    public Double getVisibility(){
        return visibility;
    }

    public Double getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(Double dewPoint) {
        this.dewPoint = dewPoint;
    }

    public void setPressure(Double pressure) {
        this.pressure = pressure;
    }

    public Double getPressure() {
        return pressure;
    }

    public void setPrecipProbability(Double precipProbability) {
        this.precipProbability = precipProbability;
    }

    public Double getPrecipProbability() {
        return precipProbability;
    }

    public List<DailyData> getDailyDataList() {
        return dailyDataList;
    }

    /**
     * Stores the caller's list itself rather than a copy, and getDailyDataList returns that same
     * list, so changes made through either side show in both.
     */
    public void setDailyDataList(List<DailyData> dailyDataList) {
        this.dailyDataList = dailyDataList;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getTimezone() {
        return timezone;
    }
}
