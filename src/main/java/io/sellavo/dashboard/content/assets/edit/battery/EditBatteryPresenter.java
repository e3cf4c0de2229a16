/*
 * Checks a battery entity and sends it to the repository as an edit, then reports progress and the
 * result through the view. One constructor attaches a view for the normal flow through
 * editBattery. The other attaches no view, sends the edit at once, and shows only a failure as a
 * toast. setBatteryEntity swaps the entity that editBattery reads on its next call.
 */
package io.sellavo.dashboard.content.assets.edit.battery;

import android.content.Context;
import android.widget.Toast;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;

public class EditBatteryPresenter implements EditBatteryContract.Presenter {
  private final EditBatteryContract.View view;
  private final BatteryRepository batterRepository;
  /**
   * Replaced by setBatteryEntity; editBattery always sends the entity held at the time of the
   * call.
   */
  private BatteryEntity batteryEntity;
  /**
   * Set only by the second constructor; used solely for the failure toast in linkBattery.
   */
  private Context context;

  public EditBatteryPresenter(EditBatteryContract.View view, BatteryEntity batteryEntity, BatteryRepository batterRepository) {
    this.view = view;
    this.batterRepository = batterRepository;
    this.batteryEntity = batteryEntity;
  }

  /**
   * Sends the edit as soon as the object is built, with no view attached, so results reach the
   * user only through the toast.
   */
  public EditBatteryPresenter(BatteryEntity batteryEntity, BatteryRepository batterRepository, Context context) {
    this.view = null;
    this.context = context;
    this.batterRepository = batterRepository;
    this.batteryEntity = batteryEntity;

    this.linkBattery();
  }

  /**
   * Sends the entity as it stands, without the name and cycles checks; a failure is shown to the
   * user as a toast.
   */
  private void linkBattery() {
    this.batterRepository.editBattery(batteryEntity, new BatteryRepository.BatteryActionRequestStatusCallback() {
      @Override
      public void onSuccess(BatteryEntity battery) {

      }

      @Override
      public void onFail(Exception e) {
        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
      }
    });
  }

  @Override
  public void editBattery() {
    // Trimming makes a name of only spaces, such as "   ", count as empty; the identifier itself
    // must be non-null for trim to run.
    if (this.batteryEntity.getBatteryIdentifier().trim().isEmpty()) {
      this.view.showErrorDialog("Name should not be empty!");
      return;
    }

    // Only null is rejected, so a cycle count of zero passes.
    if (this.batteryEntity.getCycles() == null) {
      this.view.showErrorDialog("Cycles should not be empty!");
      return;
    }

    // Shown only after both checks pass, so a rejected entity never leaves a progress dialog open.
    this.view.showProgressDialog(true);

    this.batterRepository.editBattery(this.batteryEntity, new BatteryRepository.BatteryActionRequestStatusCallback() {
      @Override
      public void onSuccess(BatteryEntity battery) {
        view.showProgressDialog(false);
        view.showSuccessDialog("Success editing battery!");

      }

      @Override
      public void onFail(Exception e) {
        // On failure the error is shown before the progress dialog is hidden, the reverse of the
        // success order.
        view.showErrorDialog(e.getMessage());
        view.showProgressDialog(false);
      }
    });
  }

  /**
   * Must be called before editBattery to take effect, since nothing is copied at construction.
   */
  public void setBatteryEntity(BatteryEntity batteryEntity) {
    this.batteryEntity = batteryEntity;
  }
}
