/*
 * Defines what SavedLocationsPresenter asks of the saved-locations list: filling it with locations
 * and a coordinate unit, redrawing it, and reporting a chosen location upward. The action side
 * declares no methods.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.saved;

import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.LocationEntity;

import java.util.List;

public interface SavedLocationsContract {
    interface View {
        void populateList(List<LocationEntity> userLocations,  Unit.Coordinates preferredUnit);

        void notifyUpdateListContent();

        void notifyParentOnSelectedSavedLocation(LocationEntity location);
    }

    interface UserActionListener {
    }
}
