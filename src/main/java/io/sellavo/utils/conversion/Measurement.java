package io.sellavo.utils.conversion;

/**
 * A quantity and its unit. ConversionUtils.minifyUnit changes both in place.
 */
public class Measurement {

    private Unit unit;
    private double value;

    public Measurement(Unit unit, double value) {
        this.unit = unit;
        this.value = value;
    }

    public Unit getUnit() {
        return unit;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
