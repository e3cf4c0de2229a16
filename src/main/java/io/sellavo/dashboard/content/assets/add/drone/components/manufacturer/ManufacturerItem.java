/*
 * Plain data for one manufacturer row: its type text, a selection flag that the list rows change,
 * and its selectable models.
 */
package io.sellavo.dashboard.content.assets.add.drone.components.manufacturer;

import java.util.List;

public class ManufacturerItem {

    public String type;
    public boolean isSelected;
    public List<ModelItem> modelItemList;

    public ManufacturerItem(String type, List<ModelItem> modelItemList) {
        this.type = type;
        this.modelItemList = modelItemList;
    }
}
