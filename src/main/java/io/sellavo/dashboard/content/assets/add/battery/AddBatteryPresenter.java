/*
 * Drives a step-by-step form that fills in a BatteryEntity. It either saves the entity through
 * BatteryRepository or, in single-edit mode, hands it back through editFinish. mCurrentStep
 * records which field is showing. next checks and stores that field, then picks the next step.
 * back moves to the previous step or aborts. In the full flow the name step leads to cycles, then
 * the save, then success. The second constructor has no view and saves the given entity at once,
 * reporting a failure only as a toast.
 */
package io.sellavo.dashboard.content.assets.add.battery;

import android.content.Context;
import android.widget.Toast;

import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;

public class AddBatteryPresenter implements AddBatteryContract.Presenter {
  private AddBatteryContract.View mView;
  private BatteryRepository mBatteryRepository;

  private AddBatteryContract.Step mCurrentStep;
  private BatteryEntity mBatteryEntity;
  private Context mContext;
  /**
   * Set only by singleEdit and never cleared. Once it is true, next finishes after one field and
   * back always aborts.
   */
  private boolean mSingleEdit;

  public AddBatteryPresenter(AddBatteryContract.View view, BatteryRepository batteryRepository) {
    mView = view;
    mBatteryRepository = batteryRepository;

    mCurrentStep = AddBatteryContract.Step.NAME;
    mBatteryEntity = new BatteryEntity();

    showNameStep();
  }

  public AddBatteryPresenter(BatteryEntity batteryEntity, BatteryRepository batteryRepository, Context context) {
    mBatteryRepository = batteryRepository;
    mBatteryEntity = batteryEntity;
    addBatteryAutomatic();
    mContext = context;
  }

  @Override
  public void next() {
    // The cycles step checks the number from getCycles. Every other step checks that the text is
    // not blank, so capacity and rating pass that check before they are parsed.
    if (mCurrentStep.equals(AddBatteryContract.Step.CYCLES)) {
      if (mView.getCycles() <= 0) {
        showErrorDialog("Cycles should be more than 0!");
        return;
      }
    } else if (!isTextValid(mView.getFieldText())) {
      showErrorDialog("This field should not be empty!");
      return;
    }

    switch (mCurrentStep) {
      case CYCLES:
        // Cycles is the last input of the full flow, so this is where the save starts.
        mBatteryEntity.setCycles(mView.getCycles());

        if (mSingleEdit) {
          mView.editFinish(mBatteryEntity);
        } else {
          addBattery();
        }
        break;
      case NAME:
        mBatteryEntity.setBatteryIdentifier(mView.getFieldText());

        if (mSingleEdit) {
          mView.editFinish(mBatteryEntity);
        } else {
          showCycleStep();
        }
        break;
      case CAPACITY:
        try {
          // Integer.valueOf does not trim. " 3850" passes the blank check but then fails to parse,
          // while "3850" stores 3850. On failure the step stays CAPACITY.
          mBatteryEntity.setCapacity(Integer.valueOf(mView.getFieldText()));
        } catch (NumberFormatException e) {
          showErrorDialog("This field should be a whole number!");
          return;
        }
        // Capacity, connector and rating steps are reached only through singleEdit, so they always
        // finish the edit instead of moving on.
        mView.editFinish(mBatteryEntity);
        break;
      case CONNECTOR:
        mBatteryEntity.setConnector(mView.getFieldText());
        mView.editFinish(mBatteryEntity);
        break;
      case RATING:
        try {
          mBatteryEntity.setCrating(Integer.valueOf(mView.getFieldText()));
        } catch (NumberFormatException e) {
          showErrorDialog("This field should be a whole number!");
          return;
        }
        mView.editFinish(mBatteryEntity);
        break;
      case MANUFACTURER:
        mBatteryEntity.setManufacturer(mView.getFieldText());
        if (mSingleEdit) {
          mView.editFinish(mBatteryEntity);
        } else {
          showModelStep();
        }
        break;
      case MODEL:
        mBatteryEntity.setModel(mView.getFieldText());
        if (mSingleEdit) {
          mView.editFinish(mBatteryEntity);
        } else {
          showNameStep();
        }
        break;
    }
  }

  private void showErrorDialog(String message) {
    mView.showErrorDialog(message);
  }

  @Override
  public void back() {
    if (mSingleEdit) {
      mView.abort();
      return;
    }
    // In the full flow, CYCLES goes back to NAME, while NAME and SUCCESS abort. Any other step
    // leaves the screen unchanged.
    switch (mCurrentStep) {
      case NAME:
        mView.abort();
        break;
      case CYCLES:
        showNameStep();
        break;
      case SUCCESS:
        mView.abort();
        break;
    }
  }

  @Override
  public void moveToViewAssets() {
    mView.navigateToDashboard();
  }

  @Override
  public void moveToAddDetails() {
    mView.navigateToAddDetails(mBatteryEntity);
  }

  @Override
  public void singleEdit(AddBatteryContract.Step Step, BatteryEntity batteryEntity) {
    mSingleEdit = true;
    // Works on the caller's entity. The same object is what editFinish passes back to the view.
    mBatteryEntity = batteryEntity;
    switch (Step) {
      case NAME:
        showNameStep();
        break;
      case CAPACITY:
        showCapacityStep();
        break;
      case CYCLES:
        showCycleStep();
        break;
      case RATING:
        showRating();
        break;
      case CONNECTOR:
        showConnector();
        break;
      case MANUFACTURER:
        showManufacturerStep();
        break;
      case MODEL:
        showModelStep();
        break;
    }

  }

  private void addBatteryAutomatic() {
    mBatteryRepository.addBattery(mBatteryEntity, new BatteryRepository.BatteryActionRequestStatusCallback() {
      @Override
      public void onSuccess(BatteryEntity batteryEntity) {
      }

      @Override
      public void onFail(Exception exception) {
        Toast.makeText(mContext, "exception = " + exception.getMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void addBattery() {
    // Start the transition.
    mView.setTransitionButtonsEnable(false);
    mView.setProgressVisible(true);

    mBatteryRepository.addBattery(mBatteryEntity, new BatteryRepository.BatteryActionRequestStatusCallback() {
      @Override
      public void onSuccess(BatteryEntity batteryEntity) {
        // Put the information as the presenter might need that.
        mBatteryEntity = batteryEntity;

        // If the transition completes, enable the buttons again.
        mView.setTransitionButtonsEnable(true);
        mView.setProgressVisible(false);

        // If the transition completes, go to the next step.
        showSuccess(batteryEntity.getBatteryIdentifier());
      }

      @Override
      public void onFail(Exception exception) {
        mView.setTransitionButtonsEnable(true);
        mView.setProgressVisible(false);
        // mCurrentStep stays CYCLES, so the next call to next tries the save again.
        showErrorDialog(exception.getMessage());
      }
    });
  }

  private void showSuccess(String batteryName) {
    mCurrentStep = AddBatteryContract.Step.SUCCESS;
    mView.showSuccess(batteryName);
  }

  private void showCycleStep() {
    mCurrentStep = AddBatteryContract.Step.CYCLES;
    // A missing cycle count is shown as 0, which next rejects until the user sets a positive
    // value.
    mView.showCycleStep(mBatteryEntity.getCycles() == null ? 0 : mBatteryEntity.getCycles());
  }

  private void showNameStep() {
    mCurrentStep = AddBatteryContract.Step.NAME;
    mView.showNameStep(mBatteryEntity.getBatteryIdentifier());
  }

  private void showModelStep() {
    mCurrentStep = AddBatteryContract.Step.MODEL;
    mView.showModelStep(mBatteryEntity.getModel());
  }

  private void showManufacturerStep() {
    mCurrentStep = AddBatteryContract.Step.MANUFACTURER;
    mView.showManufacturerStep(mBatteryEntity.getManufacturer());
  }

  private void showConnector() {
    mCurrentStep = AddBatteryContract.Step.CONNECTOR;
    mView.showConnectorStep(mBatteryEntity.getConnector());
  }

  private void showRating() {
    mCurrentStep = AddBatteryContract.Step.RATING;
    // Integers become text through + "", and a null value stays null instead of turning into the
    // text "null".
    mView.showRatingStep(mBatteryEntity.getCrating() == null ? null : mBatteryEntity.getCrating() + "");
  }

  private void showCapacityStep() {
    mCurrentStep = AddBatteryContract.Step.CAPACITY;
    mView.showCapacity(mBatteryEntity.getCapacity() == null ? null : mBatteryEntity.getCapacity() + "");
  }

  private boolean isTextValid(String text) {
    // Whitespace-only text such as "  " counts as empty. A null text would throw, so getFieldText
    // must return a string.
    return !text.trim().isEmpty();
  }

}
