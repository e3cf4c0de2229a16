/*
 * Splits the battery edit form into a View, which shows values and passes them on, and a listener,
 * which receives the raw field text. Capacity and cycles travel as strings into the form and out
 * to the listener, and become Integers only when the View hands them to its parent.
 */
package io.sellavo.dashboard.content.assets.view.battery.edit;

public interface BatteryEditContract {

    interface View {

        void showErrorDialog(String message);

        void setEditingBatteryDetails(String batteryIdentifier, String batteryManufacturer,
                String batteryModel, String batteryCapacity, String batteryCycles);

        void delegateEditedBatteryDetailsToParent(String batteryIdentifier,
                String batteryManufacturer, String batteryModel, Integer capacity, Integer cycles);

    }

    interface UserActionListener {

        void saveEditedBatteryClicked(String batteryIdentifier, String batteryManufacturer,
                String batteryModel, String batteryCapacity, String batteryCycles);

    }


}
