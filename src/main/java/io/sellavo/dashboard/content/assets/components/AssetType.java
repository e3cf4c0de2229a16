package io.sellavo.dashboard.content.assets.components;

/**
 * The kinds of asset the assets overview lists, one row each.
 */
public enum AssetType {
    DRONES, BATTERIES, LOCATIONS, CHECKLIST, DOCUMENT
}
