/*
 * Declares the steps of the add-location flow and the two interfaces through which presenter and
 * screen talk. The presenter reads field text and coordinates from the View and tells it which
 * step or dialog to show, while the View forwards button presses to the Presenter.
 */
package io.sellavo.dashboard.content.assets.add.location;

import io.sellavo.entity.LocationEntity;

public class AddLocationContract {

  /**
   * SUCCESS is reached only after a successful save, and NOTES and ADDRESS are shown only through
   * singleEdit.
   */
  public enum Step {
    NAME, SET_LOCATION, NOTES, ADDRESS, SUCCESS
  }

  interface View {
    String getFieldText();

    void showErrorDialog(String message);

    void showSuccess(String message);

    void abort();

    void showSetLocationStep();

    String getLat();

    String getLng();

    void navtigateToDashboard();

    void navigateToAddDetails(LocationEntity locationEntity);

    void finishEdit(LocationEntity returningLocationEntity);

    boolean isSetLocationSkipped();

    void showNotesStep(String notes);

    void showAddressStep(String streetAddress);

    void showSetNameStep(String friendlyName);

    void showProgressDialog(boolean visible);

    void setTransitionButtonsEnable(boolean enable);

    String getDetailsFieldText();

    void hideQuestion();
  }

  interface Presenter {
    void next();

    void back();

    void moveToViewAssets();

    void moveToAddDetails();

    void singleEdit(Step stepToShow, LocationEntity locationEntity);
  }
}
