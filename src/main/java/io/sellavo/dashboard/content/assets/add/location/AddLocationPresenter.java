/*
 * Drives the add-location flow as a small state machine over Step. next validates the current
 * step's input, copies it into the shared LocationEntity, and then either advances or, in
 * single-edit mode, hands the entity back through finishEdit. In the full flow the path is NAME,
 * then SET_LOCATION, then a repository save whose success callback moves to SUCCESS; back walks
 * that path in reverse or aborts. singleEdit switches to a one-step mode in which each completed
 * step ends with finishEdit and back always aborts.
 */
package io.sellavo.dashboard.content.assets.add.location;

import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;

public class AddLocationPresenter implements AddLocationContract.Presenter {

  private AddLocationContract.View mView;
  private LocationRepository mLocationRepository;
  private AddLocationContract.Step mCurrentStep;
  private LocationEntity mLocationEntity;
  /**
   * Set by singleEdit and never reset, so once true the presenter stays in one-step mode.
   */
  private boolean mSingleEdit;

  public AddLocationPresenter(AddLocationContract.View view, LocationRepository locationManager) {
    mView = view;
    mLocationRepository = locationManager;
    mCurrentStep = AddLocationContract.Step.NAME;
    // Starts with an empty entity; singleEdit replaces it with the caller's entity.
    mLocationEntity = new LocationEntity();
  }

  @Override
  public void next() {
    // SUCCESS has no case here, so next does nothing on the success screen.
    switch (mCurrentStep) {
      case NAME:
        // Blank text, such as three spaces, shows an error dialog and returns with the step
        // unchanged; the text is read again below to be stored.
        if (!isTextValid(mView.getFieldText())) {
          showErrorMessage("This field should not be empty!");
          return;
        }
        mLocationEntity.setFriendlyName(mView.getFieldText());
        if (mSingleEdit) {
          mView.finishEdit(mLocationEntity);
        } else {
          showSetLocationStep();
        }
        break;
      case SET_LOCATION:
        // A skipped location stores null coordinates rather than keeping earlier ones, so skipping
        // during an edit clears a saved position.
        if (mView.isSetLocationSkipped()) {
          mLocationEntity.setLatitude(null);
          mLocationEntity.setLongitude(null);
        } else {
          mLocationEntity.setLatitude(mView.getLat());
          mLocationEntity.setLongitude(mView.getLng());
        }

        if (mSingleEdit) {
          mView.finishEdit(mLocationEntity);
        } else {
          // The save happens only here in the full flow, so the name entered in NAME is persisted
          // together with the coordinates.
          addLocation();
        }
        break;
      case ADDRESS:
        if (!isTextValid(mView.getDetailsFieldText())) {
          showErrorMessage("This field should not be empty!");
          return;
        }
        mLocationEntity.setStreetAddress(mView.getDetailsFieldText());
        mView.finishEdit(mLocationEntity);
        break;
      case NOTES:
        if (!isTextValid(mView.getDetailsFieldText())) {
          showErrorMessage("This field should not be empty!");
          return;
        }
        mLocationEntity.setNotes(mView.getDetailsFieldText());
        mView.finishEdit(mLocationEntity);
        break;
    }

  }

  private void addLocation() {
    // The dialog is shown and the buttons are disabled before the request, and both callbacks undo
    // this, so another press cannot start a second save while one is pending.
    mView.showProgressDialog(true);
    mView.setTransitionButtonsEnable(false);

    mLocationRepository.addLocation(mLocationEntity, new
        LocationRepository.LocationActionRequestStatusCallback() {
          @Override
          public void onSuccess(LocationEntity locationEntity) {
            // The returned entity replaces the local one, so a later moveToAddDetails passes the
            // entity as the repository returned it.
            mLocationEntity = locationEntity;
            mView.setTransitionButtonsEnable(true);
            mView.showProgressDialog(false);
            showSuccess(locationEntity.getFriendlyName());
          }

          @Override
          public void onFail(Exception e) {
            mView.setTransitionButtonsEnable(true);
            mView.showProgressDialog(false);
            // The step stays SET_LOCATION on failure, so pressing next again retries the save.
            showErrorMessage(e.getMessage());
          }
        });
  }

  @Override
  public void back() {
    // In single-edit mode back always aborts, whatever step is shown.
    if (mSingleEdit) {
      mView.abort();
      return;
    }

    // Only NAME, SUCCESS and SET_LOCATION have cases; back on any other step does nothing.
    switch (mCurrentStep) {
      case NAME:
        mView.abort();
        break;
      case SUCCESS:
        mView.abort();
        break;
      case SET_LOCATION:
        // Returning to NAME shows the name already typed, because the entity still holds it.
        showNameStep();
        break;
    }
  }

  @Override
  public void moveToViewAssets() {
    mView.navtigateToDashboard();
  }

  @Override
  public void moveToAddDetails() {
    mView.navigateToAddDetails(mLocationEntity);
  }

  @Override
  public void singleEdit(AddLocationContract.Step stepToShow, LocationEntity locationEntity) {
    mSingleEdit = true;
    // The caller's entity is edited in place and later returned through finishEdit.
    this.mLocationEntity = locationEntity;
    switch (stepToShow) {
      case NAME:
        showNameStep();
        break;
      case SET_LOCATION:
        showSetLocationStep();
        break;
      case ADDRESS:
        showAddressStep();
        break;
      case NOTES:
        showNotesStep();
        break;

    }
  }

  private void showNotesStep() {
    mCurrentStep = AddLocationContract.Step.NOTES;
    mView.showNotesStep(mLocationEntity.getNotes());
  }

  private void showAddressStep() {
    mCurrentStep = AddLocationContract.Step.ADDRESS;
    mView.showAddressStep(mLocationEntity.getStreetAddress());
  }

  private void showNameStep() {
    mCurrentStep = AddLocationContract.Step.NAME;
    // A null name is shown as an empty field.
    String name = mLocationEntity.getFriendlyName() == null ? "" : mLocationEntity.getFriendlyName();
    mView.showSetNameStep(name);
  }

  private void showSetLocationStep() {
    mCurrentStep = AddLocationContract.Step.SET_LOCATION;
    mView.showSetLocationStep();

    // The question is hidden only in single-edit mode, after the step itself is shown.
    if (mSingleEdit) {
      mView.hideQuestion();
    }
  }

  private void showSuccess(String location) {
    mCurrentStep = AddLocationContract.Step.SUCCESS;
    mView.showSuccess(location);
  }

  private void showErrorMessage(String message) {
    mView.showErrorDialog(message);
  }

  private boolean isTextValid(String text) {
    // Trims before checking, so whitespace-only input counts as empty; a null text throws a
    // NullPointerException.
    return !text.trim().isEmpty();
  }
}
