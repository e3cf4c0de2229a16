/*
 * Defines how the add-battery screen and its presenter talk to each other. The View shows one step
 * at a time and returns the user's input. The Presenter reacts to navigation actions. singleEdit
 * jumps straight to one Step for an existing BatteryEntity.
 */
package io.sellavo.dashboard.content.assets.add.battery;

import io.sellavo.entity.BatteryEntity;

public interface AddBatteryContract {
  /**
   * The presenter picks the next step in its own switch, not by the order of these constants.
   */
  enum Step {
    MANUFACTURER, MODEL, NAME, CYCLES, SUCCESS, CAPACITY, RATING, CONNECTOR
  }

  interface View {

    void showNameStep(String batteryName);

    /**
     * The presenter unboxes this value when it compares it with zero, so it must not return null.
     */
    Integer getCycles();

    String getFieldText();

    void showCycleStep(int numCycles);

    void showSuccess(String batteryName);

    void abort();

    void editFinish(BatteryEntity batteryEntity);

    void showErrorDialog(String string);

    void setTransitionButtonsEnable(boolean enabled);

    void setProgressVisible(boolean visible);

    void navigateToDashboard();

    void navigateToAddDetails(BatteryEntity batteryEntity);

    void showConnectorStep(String connector);

    void showRatingStep(String rating);

    void showCapacity(String capacity);

    void showManufacturerStep(String manufacturer);

    void showModelStep(String model);

  }

  interface Presenter {
    void next();

    void back();

    void moveToViewAssets();

    void moveToAddDetails();

    void singleEdit(Step Step, BatteryEntity batteryEntity);
  }

}
