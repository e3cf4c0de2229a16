/*
 * Row view model for one map source, with type code 2 and the source's id as its ID, which exposes
 * the source's fields to data binding. setEnabled changes the wrapped MapSource in place, saves it
 * through the repository on an IO thread and then notifies the binding, so the switch and the
 * stored value change together.
 */
package io.sellavo.ui.mapbox.mapsettings.viewmodels;

import android.databinding.Bindable;

import io.sellavo.BR;
import io.sellavo.repository.AtlasRepository;
import io.sellavo.vo.atlas.MapSource;
import io.reactivex.schedulers.Schedulers;

public class MapSettingsSourceItemViewModel extends AbstractMapSettingsItemViewModel {

    private final AtlasRepository atlasRepository;
    private final MapSource mapSource;
    /**
     * True by default; the settings dialog clears it for the last source so that no divider
     * follows the final row.
     */
    private boolean shouldShowDivider = true;

    public MapSettingsSourceItemViewModel(AtlasRepository atlasRepository, MapSource mapSource) {
        super(2, mapSource.getId());
        this.atlasRepository = atlasRepository;
        this.mapSource = mapSource;
    }

    @Bindable
    public String getName() {
        return mapSource.getName();
    }

    @Bindable
    public String getDescription() {
        return mapSource.getDescription();
    }

    @Bindable
    public String getPreviewURL() {
        return mapSource.getImageUrl();
    }

    @Bindable
    public boolean isEnabled() {
        return mapSource.isEnabled();
    }

    public void setEnabled(boolean enabled) {
        // Each call, on or off, is saved, and the MapSource object itself is changed, so anything
        // else holding that object sees the new value.
        mapSource.setEnabled(enabled);
        updateMapSource();
        notifyPropertyChanged(BR.enabled);
    }

    @Bindable
    public boolean isShouldShowDivider() {
        return shouldShowDivider;
    }

    public void setShouldShowDivider(boolean shouldShowDivider) {
        this.shouldShowDivider = shouldShowDivider;
        notifyPropertyChanged(BR.shouldShowDivider);
    }

    private void updateMapSource() {
        // Only the subscription is kept, in the inherited disposables, so disposing them cancels a
        // save that is still in flight.
        disposables.add(atlasRepository.updateMapSource(mapSource)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe());
    }
}
