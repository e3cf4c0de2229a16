/*
 * Collects five asset counts through setters and turns them into a list of asset items, one item
 * per asset type.
 */
package io.sellavo.dashboard.content.assets.util;

import io.sellavo.dashboard.content.assets.components.AssetItem;
import io.sellavo.dashboard.content.assets.components.AssetType;

import java.util.ArrayList;
import java.util.List;

public class AssetItemBuilder {

    private static AssetItemBuilder sInstance;

    /**
     * Counts start at 0, so a type whose setter is never called still appears in the list with a
     * count of 0.
     */
    private int mDroneCount, mBatteryCount, mLocationCount, mChecklistCount, mDocumentCount;

    public void setDroneCount(int droneCount) {
        this.mDroneCount = droneCount;
    }

    public void setBatteryCount(int batteryCount) {
        this.mBatteryCount = batteryCount;
    }

    public void setLocationCount(int locationCount) {
        this.mLocationCount = locationCount;
    }

    public void setChecklistCount(int checklistCount) {
        this.mChecklistCount = checklistCount;
    }

    public void setDocumentCount(int documentCount) {
        this.mDocumentCount = documentCount;
    }

    /**
     * Builds fresh items on every call, so later setter calls do not change a list already
     * returned. The order is fixed as drones, batteries, locations, checklist, documents; for
     * example counts 2, 5, 1, 0, 3 yield five items in that order carrying those counts.
     */
    public List<AssetItem> getAssetItems() {
        List<AssetItem> assetItems = new ArrayList<>();

        AssetItem droneAssetItem = new AssetItem();
        AssetItem batteryAssetItem = new AssetItem();
        AssetItem locationAssetItem = new AssetItem();
        AssetItem checklistAssetItem = new AssetItem();
        AssetItem documentAssetItem = new AssetItem();

        droneAssetItem.assetCount = mDroneCount;
        droneAssetItem.assetType = AssetType.DRONES;

        batteryAssetItem.assetCount = mBatteryCount;
        batteryAssetItem.assetType = AssetType.BATTERIES;

        locationAssetItem.assetCount = mLocationCount;
        locationAssetItem.assetType = AssetType.LOCATIONS;

        checklistAssetItem.assetCount = mChecklistCount;
        checklistAssetItem.assetType = AssetType.CHECKLIST;

        documentAssetItem.assetCount = mDocumentCount;
        documentAssetItem.assetType = AssetType.DOCUMENT;

        assetItems.add(droneAssetItem);
        assetItems.add(batteryAssetItem);
        assetItems.add(locationAssetItem);
        assetItems.add(checklistAssetItem);
        assetItems.add(documentAssetItem);

        return assetItems;
    }

}
