/*
 * Holds the edit state for one drone and checks a save before handing it to the view.
 * initializeView fills the form from the selected drone and sets the commercial flag, and checkbox
 * clicks update that flag. saveEditClicked parses the weight and checks the FAA id, storing both
 * in fields as side effects. Only if both checks pass does it give the cleaned values to
 * delegateEditDroneDetailsToParent.
 */
package io.sellavo.dashboard.content.assets.view.drone.edit;

import io.sellavo.entity.DroneEntity;

public class DroneEditPresenter implements DroneEditContract.UserActionListener {

    private DroneEntity mEditingDrone;
    private DroneEditContract.View mView;
    /**
     * Boxed and null until initializeView or a checkbox click sets it. saveEditClicked unboxes it,
     * so one of those must run before a save.
     */
    private Boolean mIsCommercial;

    private Integer mWeight;
    private String mFaaId;


    public DroneEditPresenter(DroneEditContract.View view) {
        mView = view;
    }

    @Override
    public void setSelectedDroneOnSwipe(DroneEntity selectedDrone) {
        mEditingDrone = selectedDrone;
    }

    @Override
    public void setIsCommercialOnCheck(boolean isCommercial) {
        mIsCommercial = isCommercial;


        if (mIsCommercial) {
            mView.unCheckNo();
            mView.showFaaIdField(true);
        }

        else {
            mView.unCheckYes();
            mView.showFaaIdField(false);
        }
    }

    @Override
    public void saveEditClicked(String identifier, String manufacturer, String model, String droneWeight, String droneFaaId) {
        if (isWeightInvalid(droneWeight)) {
            mView.showErrorDialog("Please provide primaryValue for weight.");
        }

        else if (shouldNotProceedWithoutFaaId(mIsCommercial, droneFaaId)) {
            mView.showErrorDialog("Drone is commercial.\nPlease provide FAA Id.");
        }

        else {
            // Reached only after both checks pass, so mWeight and mFaaId hold this save's values.
            mView.delegateEditDroneDetailsToParent(identifier, manufacturer, model, mWeight, mIsCommercial, mFaaId);
        }
    }

    /**
     * Initialize the view with basic details of the drone to edit.
     */
    public void initializeView() {
        mView.showBasicDetails(mEditingDrone.getIdentifier(),
                mEditingDrone.getManufacturer(),
                mEditingDrone.getModel(),
                mEditingDrone.getWeightInGrams().toString());

        // parseBoolean gives true only for "true" in any letter case; null or any other text
        // counts as non-commercial.
        if (Boolean.parseBoolean(mEditingDrone.getCommercialStatus())) {
            mView.checkOptionsIfCommercial(true);
            mView.showFaaId(mEditingDrone.getFaaDroneId());
            mIsCommercial = true;
        }

        else {
            mIsCommercial = false;
            mView.checkOptionsIfCommercial(false);
        }
    }

    private boolean isWeightInvalid(String droneWeight) {
        try {
            // Side effect: stores the parsed weight for the delegate call. "250" gives 250 and
            // returns false, while "" or "2.5" throws, returns true and leaves mWeight unchanged.
            mWeight = Integer.parseInt(droneWeight);
            return false;
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            return true;
        }
    }

    private boolean shouldNotProceedWithoutFaaId(boolean isCommercial, String droneFaaId) {
        if (isCommercial) {
            if (droneFaaId.equals("") || droneFaaId.equals(null)) {
                return true;
            }

            else {
                mFaaId = droneFaaId;
                return false;
            }
        }

        else {
            // Clearing here means a non-commercial save always passes a null FAA id, whatever text
            // the hidden field held.
            mFaaId = null;
            return false;
        }
    }
}
