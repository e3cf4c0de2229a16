package io.sellavo.entity;

/**
 * A distance for display, split into the formatted number and its unit abbreviation.
 */
public class DistanceEntity {

    private String value;
    private String unit;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
