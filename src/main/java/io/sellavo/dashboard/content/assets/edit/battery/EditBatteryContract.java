/*
 * Declares the battery edit roles: a presenter with one edit action, and a view that shows
 * progress, success and errors or moves to the add-battery flow at a given step.
 */
package io.sellavo.dashboard.content.assets.edit.battery;

import io.sellavo.dashboard.content.assets.add.battery.AddBatteryContract;
import io.sellavo.entity.BatteryEntity;

public class EditBatteryContract {
  interface View {
    void showProgressDialog(boolean shouldShow);

    void showSuccessDialog(String message);

    void showErrorDialog(String text);

    void navigateToAddBattery(AddBatteryContract.Step step, BatteryEntity batteryEntity);
  }

  interface Presenter {
    void editBattery();
  }
}
