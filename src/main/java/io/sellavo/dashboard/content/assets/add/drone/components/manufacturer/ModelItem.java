package io.sellavo.dashboard.content.assets.add.drone.components.manufacturer;

/**
 * One preset model of a manufacturer. Choosing it fills the drone's model, weight (grams) and
 * propellers.
 */
public class ModelItem {

    public String modelName;
    public Integer weight;
    public String propellers;
    public boolean isSelected;

    public ModelItem(String modelName, Integer weight, String propellers) {
        this.modelName = modelName;
        this.weight = weight;
        this.propellers = propellers;
    }

    public String getModelName() {
        return modelName;
    }

    public Integer getWeight() {
        return weight;
    }

    public String getPropellers() {
        return propellers;
    }
}
