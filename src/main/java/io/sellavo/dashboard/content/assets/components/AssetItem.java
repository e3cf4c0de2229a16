package io.sellavo.dashboard.content.assets.components;

/**
 * One row of the assets overview: which kind of asset and how many the account holds.
 */
public class AssetItem {

    public AssetType assetType;

    public int assetCount;
}
