package io.sellavo.ui.mapbox.mapsettings.viewmodels;

import io.sellavo.viewmodel.ObservableViewModel;

/**
 * Base of the rows in the map settings list. The type is the row's view type in
 * MapSettingsListAdapter (0 header, 1 style, 2 source) and the ID identifies the row: its hash is
 * the adapter's stable item id, so a row rebuilt for the same style, source or header keeps it.
 */
public abstract class AbstractMapSettingsItemViewModel extends ObservableViewModel {

    private final int type;
    private final String ID;

    public AbstractMapSettingsItemViewModel(int type, String ID) {
        this.type = type;
        this.ID = ID;
    }

    public int getType() {
        return type;
    }

    public String getID() {
        return ID;
    }
}
