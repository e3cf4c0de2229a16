/*
 * Saves changes to one location: the entity arrives through the constructor or setLocationEntity,
 * editLocation checks its name, and the repository callback drives the view's progress and result
 * dialogs.
 */
package io.sellavo.dashboard.content.assets.edit.location;

import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.LocationEntity;

public class EditLocationPresenter implements EditLocationContract.Presenter {

    private final EditLocationContract.View view;
    private final LocationRepository locationRepository;
    private LocationEntity locationEntity;

    public EditLocationPresenter(EditLocationContract.View view,
                                 LocationEntity locationEntity, LocationRepository locationRepository) {
        this.view = view;
        this.locationEntity = locationEntity;
        this.locationRepository = locationRepository;
    }

    @Override
    public void editLocation() {
        // Trimming means a name of only spaces, such as "   ", counts as empty and is rejected
        // without any repository call.
        String locationName = locationEntity.getFriendlyName().trim();
        if (locationName.isEmpty()) {
            view.showErrorDialog("Name field should not be empty!");
        } else {
            LocationEntity locationEntity = this.locationEntity;
            // The progress dialog is shown before the request and hidden in both callback
            // branches, so either outcome dismisses it before the result dialog appears.
            view.showProgressDialog(true);
            locationRepository.editLocation(locationEntity,
                    new LocationRepository.LocationActionRequestStatusCallback() {
                        @Override
                        public void onSuccess(LocationEntity locationEntity) {
                            view.showProgressDialog(false);
                            view.showSuccessDialog("Success editing location!");
                        }

                        @Override
                        public void onFail(Exception e) {
                            view.showProgressDialog(false);
                            // The exception's own message becomes the dialog text, so whatever the
                            // repository puts there is shown to the user as it is.
                            view.showErrorDialog(e.getMessage());
                        }
                    });
        }
    }

    @Override
    public void setLocationEntity(LocationEntity locationEntity) {
        this.locationEntity = locationEntity;
    }

}
