/*
 * Groups manufacturer entries under a heading string for the expandable manufacturer list. The
 * library reads its children from getChildItemList, and every group starts expanded because
 * isInitiallyExpanded returns true.
 */
package io.sellavo.dashboard.content.assets.add.drone.components.manufacturer;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class ManufacturerHeader implements ParentListItem {

    public String header;
    private List<ManufacturerItem> manufacturerItems;

    public ManufacturerHeader(String header, List<ManufacturerItem> manufacturerItems) {
        this.manufacturerItems = manufacturerItems;
        this.header = header;
    }

    @Override
    public List<ManufacturerItem> getChildItemList() {
        return manufacturerItems;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
