package io.sellavo.entity;

/**
 * Both fields are boxed and may be null. Unboxing getKpIndex into a float throws
 * NullPointerException when it is unset.
 */
public class KpForecastEntity {

    private Integer ageInMinutes;
    private Float kpIndex;


    public Integer getAgeInMinutes() {
        return ageInMinutes;
    }

    public void setAgeInMinutes(Integer ageInMinutes) {
        this.ageInMinutes = ageInMinutes;
    }

    public Float getKpIndex() {
        return kpIndex;
    }

    public void setKpIndex(Float kpIndex) {
        this.kpIndex = kpIndex;
    }

    @Override
    public String toString() {
        return "KpForecastEntity{" + "ageInMinutes=" + ageInMinutes + ", kpIndex=" + kpIndex + '}';
    }
}
