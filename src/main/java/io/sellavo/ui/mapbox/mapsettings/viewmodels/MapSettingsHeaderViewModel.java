/*
 * Row view model for a section header: it carries type code 0, uses its title as its ID, formats
 * that title for display and passes the header's reset click to a listener.
 */
package io.sellavo.ui.mapbox.mapsettings.viewmodels;

import android.databinding.Bindable;

public class MapSettingsHeaderViewModel extends AbstractMapSettingsItemViewModel {

    private final String title;
    private MapSettingsResetListener resetListener;


    public MapSettingsHeaderViewModel(String title, MapSettingsResetListener resetListener) {
        super(0, title);
        this.title = title;
        this.resetListener = resetListener;
    }

    @Bindable
    public String getTitle() {
        // Adds a colon, so a title "Styles" is shown as "Styles:".
        return String.format("%s:", title);
    }

    public void onDefaultsClicked() {
        // With a null listener the click does nothing.
        if (resetListener != null) {
            resetListener.resetClicked();
        }
    }

    public interface MapSettingsResetListener {
        void resetClicked();
    }
}
