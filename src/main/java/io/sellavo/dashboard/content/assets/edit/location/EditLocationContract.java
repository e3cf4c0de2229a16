/*
 * Defines the edit-location screen's roles: a presenter that holds a location and saves it, and a
 * view that shows progress, success and error dialogs or opens the add-location flow at a step.
 */
package io.sellavo.dashboard.content.assets.edit.location;

import io.sellavo.dashboard.content.assets.add.location.AddLocationContract;
import io.sellavo.entity.LocationEntity;

public class EditLocationContract {

    interface View {

        void showErrorDialog(String message);

        void showSuccessDialog(String message);

        void navigateToAddLocation(AddLocationContract.Step currentStep, LocationEntity entityToEdit);

        void showProgressDialog(boolean show);

    }

    interface Presenter {

        void setLocationEntity(LocationEntity locationEntity);

        void editLocation();

    }

}
