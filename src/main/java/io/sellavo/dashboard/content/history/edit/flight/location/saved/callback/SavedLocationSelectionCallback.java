/*
 * Callback that hands a chosen saved location entity to its listener.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.saved.callback;

import io.sellavo.entity.LocationEntity;

public interface SavedLocationSelectionCallback {
    void onSavedLocationSelected(LocationEntity locationEntity);
}
