/*
 * Shows the asset dashboard list and keeps its per-type counts current. An AssetItemBuilder holds
 * the drone, battery, location, checklist and document counts, and every render asks it for the
 * full item list. fetchAssets sets each type's spinner and renders the counts already held. It
 * then starts five repository requests. Each callback writes only its own count, re-renders the
 * whole list from the shared builder and hides only its own spinner. viewAll and navigateToAdd
 * turn an AssetType into the matching navigation call on the view.
 */
package io.sellavo.dashboard.content.assets;

import android.view.View;

import io.sellavo.dashboard.content.assets.components.AssetType;
import io.sellavo.dashboard.content.assets.util.AssetItemBuilder;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.DocumentEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.LocationEntity;

import java.util.List;

public class AssetsPresenter implements AssetsContract.UserActionListener {

    private AssetsContract.View mView;
    private DroneRepository mDroneRepository;
    private BatteryRepository mBatteryRepository;
    private LocationRepository mLocationRepository;
    private ChecklistRepository mChecklistRepository;
    private DocumentRepository mDocumentRepository;

    /**
     * The presenter's only changing state. All five fetch callbacks write to this builder and
     * every render reads it, so a render after one reply still shows the counts set by earlier
     * replies.
     */
    private AssetItemBuilder mAssetBuilder;

    /**
     * The builder is created here rather than passed in, so each presenter starts from the
     * builder's initial counts and keeps them for its whole lifetime.
     */
    public AssetsPresenter(AssetsContract.View view,
                           DroneRepository droneRepository,
                           BatteryRepository batteryRepository,
                           LocationRepository locationRepository,
                           ChecklistRepository checklistRepository,
                           DocumentRepository documentRepository) {
        this.mView = view;
        this.mDroneRepository = droneRepository;
        this.mBatteryRepository = batteryRepository;
        this.mLocationRepository = locationRepository;
        this.mChecklistRepository = checklistRepository;
        this.mDocumentRepository = documentRepository;

        this.mAssetBuilder = new AssetItemBuilder();
    }

    /**
     * Renders whatever counts the builder holds without asking any repository; only fetchAssets
     * refreshes them.
     */
    public void initAssets() {
        mView.populateAssetList(mAssetBuilder.getAssetItems());
    }

    @Override
    public void viewAll(AssetType assetType, View sharedViewResourceView) {
        // Each handled type maps to exactly one list screen, and any other value leaves the view
        // as it is. The View argument is not read here.
        switch (assetType) {
            case DRONES:
                mView.navigateToViewDrones();
                break;
            case BATTERIES:
                mView.navigateToViewBatteries();
                break;
            case LOCATIONS:
                mView.navigateToViewLocations();
                break;
            case CHECKLIST:
                mView.navigateToViewChecklists();
                break;
            case DOCUMENT:
                mView.navigateToViewDocuments();
                break;
        }
    }

    /**
     * Opens the add flow of the given type. Documents have no add flow here, so DOCUMENT does
     * nothing.
     */
    public void navigateToAdd(AssetType assetType) {
        switch (assetType) {
            case DRONES:
                mView.navigateToAddDrone();
                break;
            case BATTERIES:
                mView.navigateToAddBattery();
                break;
            case LOCATIONS:
                mView.navigateToAddLocation();
                break;
            case CHECKLIST:
                mView.navigateToAddChecklist();
                break;
        }
    }

    public void fetchAssets(boolean showLoading) {
        // The flag is inverted. fetchAssets(true) passes false, so all five spinners show until
        // their replies arrive. fetchAssets(false) passes true, so every spinner is hidden from
        // the start and the callbacks' own hide calls change nothing visible.
        mView.hideLoading(!showLoading, AssetType.DRONES);
        mView.hideLoading(!showLoading, AssetType.BATTERIES);
        mView.hideLoading(!showLoading, AssetType.LOCATIONS);
        mView.hideLoading(!showLoading, AssetType.CHECKLIST);
        mView.hideLoading(!showLoading, AssetType.DOCUMENT);

        // Renders once straight away with the previous counts, so the list is on screen before any
        // reply arrives.
        mView.populateAssetList(mAssetBuilder.getAssetItems());

        // The five requests start one after another without waiting on each other. Their callbacks
        // may return in any order, which is safe because each one touches only its own count and
        // spinner.
        mDroneRepository.getDrones(showLoading, new DroneRepository.DroneListCallback() {
            @Override
            public void onDronesReceived(List<DroneEntity> drones) {
                // A successful or empty reply changes the count. onFail re-renders with the
                // count the builder already held.
                mAssetBuilder.setDroneCount(drones.size());
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.DRONES);
            }

            @Override
            public void onEmpty() {
                // Resets the count to zero and re-renders, together with hiding this type's spinner.
                mAssetBuilder.setDroneCount(0);
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.DRONES);
            }

            @Override
            public void onFail(Exception e) {
                // The exception is only printed, and no error reaches the view. The spinner is
                // still hidden, so a failed request does not leave this type loading.
                e.printStackTrace();
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.DRONES);
            }
        });

        // Same sequence as drones: a list sets the count to its size, onEmpty forces zero, and a
        // failure keeps the previous count.
        mBatteryRepository.getBattery(showLoading, new BatteryRepository.BatteryListCallback() {
            @Override
            public void onBatteryReceived(List<BatteryEntity> batteries) {
                mAssetBuilder.setBatteryCount(batteries.size());
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.BATTERIES);
            }

            @Override
            public void onEmpty() {
                mAssetBuilder.setBatteryCount(0);
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.BATTERIES);
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.BATTERIES);
            }
        });

        mLocationRepository.getLocations(showLoading, new LocationRepository.LocationListCallback() {
            @Override
            public void onLocationReceived(List<LocationEntity> locations) {
                mAssetBuilder.setLocationCount(locations.size());
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.LOCATIONS);
            }

            @Override
            public void onEmpty() {
                mAssetBuilder.setLocationCount(0);
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.LOCATIONS);
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.LOCATIONS);
            }
        });

        // Here the callback methods are named onSuccess and onFailure rather than received/onFail,
        // but the count, render and hide sequence is the same.
        mChecklistRepository.getChecklist(showLoading, new ChecklistRepository.ChecklistsRequestCallback() {
            @Override
            public void onSuccess(List<ChecklistEntity> checklists) {
                mAssetBuilder.setChecklistCount(checklists.size());
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.CHECKLIST);
            }

            @Override
            public void onEmpty() {
                mAssetBuilder.setChecklistCount(0);
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.CHECKLIST);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.CHECKLIST);
            }
        });

        // Documents are counted and rendered like the other types, even though navigateToAdd
        // offers them no add flow.
        mDocumentRepository.getDocuments(showLoading, new DocumentRepository.DocumentsCallback() {
            @Override
            public void onSuccess(List<DocumentEntity> documents) {
                mAssetBuilder.setDocumentCount(documents.size());
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.DOCUMENT);
            }

            @Override
            public void onEmpty() {
                mAssetBuilder.setDocumentCount(0);
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.DOCUMENT);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                mView.populateAssetList(mAssetBuilder.getAssetItems());
                mView.hideLoading(true, AssetType.DOCUMENT);
            }
        });
    }
}
