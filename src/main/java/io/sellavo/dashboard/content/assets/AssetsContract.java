/*
 * Contract between the assets screen and its presenter. The view side receives the asset list,
 * requests to open add or view-all screens for each asset kind, and per-type loading updates. The
 * listener side handles a view-all request for an asset type.
 */
package io.sellavo.dashboard.content.assets;

import io.sellavo.dashboard.content.assets.components.AssetItem;
import io.sellavo.dashboard.content.assets.components.AssetType;

import java.util.List;

public interface AssetsContract {
    interface View {
        void populateAssetList(List<AssetItem> assets);
        void navigateToAddDrone();
        void navigateToAddBattery();
        void navigateToAddLocation();
        void navigateToAddChecklist();
        void navigateToViewDrones();
        void navigateToViewBatteries();
        void navigateToViewLocations();
        void navigateToViewChecklists();
        void navigateToViewDocuments();
        void hideLoading(boolean loading, AssetType assetType);
    }

    interface UserActionListener {
        /**
         * android.view.View is fully qualified here because the nested View interface hides it
         * inside this contract.
         */
        void viewAll(AssetType assetType, android.view.View view);
    }
}
