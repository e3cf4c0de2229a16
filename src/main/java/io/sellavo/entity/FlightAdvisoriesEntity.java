/*
 * A plain holder for one advisory's name, type, colour and position. All fields start null, and
 * setters store values unchecked.
 */
package io.sellavo.entity;

/**
 * One advisory recorded with a flight's airspace check.
 */
public class FlightAdvisoriesEntity {

    private String name;
    private String type;
    private String color;
    /**
     * The position has setters but no getters, so code outside this class can store it but not
     * read it back.
     */
    private Double latitude;
    private Double longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
