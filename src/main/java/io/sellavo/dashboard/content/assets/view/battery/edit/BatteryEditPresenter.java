/*
 * Checks the edit form's text before anything is saved. Capacity is parsed first, then cycles, and
 * the first one that is not a whole number stops the save with an error dialog. When both parse,
 * the Integers the checks stored in fields go to the View together with the other three strings
 * unchanged. initializeView works the other way, turning the entity's numbers back into text for
 * the form.
 */
package io.sellavo.dashboard.content.assets.view.battery.edit;

import io.sellavo.entity.BatteryEntity;

public class BatteryEditPresenter implements BatteryEditContract.UserActionListener {

    private BatteryEditContract.View mView;

    /**
     * Set as a side effect of isCapacityInvalid and isCyclesInvalid, and read right after both
     * checks pass.
     */
    private Integer mCapacity;
    private Integer mCycles;

    public BatteryEditPresenter(BatteryEditContract.View view) {
        mView = view;
    }

    @Override
    public void saveEditedBatteryClicked(String batteryIdentifier, String batteryManufacturer,
            String batteryModel, String batteryCapacity, String batteryCycles) {
        // Capacity is checked first, so with capacity "" and cycles "x" only the capacity message
        // appears.
        if (isCapacityInvalid(batteryCapacity)) {
            mView.showErrorDialog("Please provide a primaryValue for capacity.");
            return;
        }

        if (isCyclesInvalid(batteryCycles)) {
            mView.showErrorDialog("Please provide a primaryValue for cycles.");
            return;
        }

        mView.delegateEditedBatteryDetailsToParent(batteryIdentifier, batteryManufacturer,
                batteryModel, mCapacity, mCycles);
    }

    /**
     * Integer.parseInt takes an optional sign and digits only. "120" gives 120 and "-5" gives -5,
     * while "", "12.5", " 12" and out-of-range text such as "3000000000" throw and count as
     * invalid. On failure mCycles keeps its earlier value.
     */
    private boolean isCyclesInvalid(String batteryCycles) {
        boolean invalid;

        try {
            mCycles = Integer.parseInt(batteryCycles);
            invalid = false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            invalid = true;
        }

        return invalid;

    }

    private boolean isCapacityInvalid(String batteryCapacity) {
        boolean invalid;

        try {
            mCapacity = Integer.parseInt(batteryCapacity);
            invalid = false;
        } catch (NumberFormatException e) {
            e.printStackTrace();
            invalid = true;
        }

        return invalid;

    }

    /**
     * The entity's capacity and cycles must be non-null, because toString is called on them
     * directly.
     */
    public void initializeView(BatteryEntity batteryToEdit) {
        mView.setEditingBatteryDetails(batteryToEdit.getBatteryIdentifier(),
                batteryToEdit.getManufacturer(), batteryToEdit.getModel(),
                batteryToEdit.getCapacity().toString(), batteryToEdit.getCycles().toString());
    }
}
