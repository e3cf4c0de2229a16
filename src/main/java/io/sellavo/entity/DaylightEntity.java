package io.sellavo.entity;

/**
 * The next daylight event for display: a description ("Sunrise" or "Sunset") and its formatted
 * time.
 */
public class DaylightEntity {

    private String description;
    private String time;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
