/*
 * Row view model for one map style, with type code 1 and the style's id as its ID, whose enabled
 * state is the style's current flag. Unlike the source row, only turning a style on is saved
 * through the repository; turning one off changes only the in-memory MapStyle and notifies the
 * binding.
 */
package io.sellavo.ui.mapbox.mapsettings.viewmodels;

import android.databinding.Bindable;

import io.sellavo.BR;
import io.sellavo.repository.AtlasRepository;
import io.sellavo.vo.atlas.MapStyle;
import io.reactivex.schedulers.Schedulers;

public class MapSettingsStyleItemViewModel extends AbstractMapSettingsItemViewModel {

    private final AtlasRepository atlasRepository;
    private final MapStyle mapStyle;
    /**
     * Cleared by the settings dialog for the last style row.
     */
    private boolean shouldShowDivider = true;

    public MapSettingsStyleItemViewModel(
            AtlasRepository atlasRepository,
            MapStyle mapStyle) {
        super(1, mapStyle.getId());
        this.atlasRepository = atlasRepository;
        this.mapStyle = mapStyle;
    }

    @Bindable
    public String getName() {
        return mapStyle.getName();
    }

    @Bindable
    public String getDescription() {
        return mapStyle.getDescription();
    }

    @Bindable
    public String getPreviewURL() {
        return mapStyle.getImageUrl();
    }

    @Bindable
    public boolean isEnabled() {
        return mapStyle.isCurrent();
    }

    public void setEnabled(boolean enabled) {
        mapStyle.setCurrent(enabled);
        // setEnabled(true) marks the style current and saves it; setEnabled(false) clears the flag
        // locally and saves nothing.
        if (enabled) {
            updateMapStyle();
        }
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

    private void updateMapStyle() {
        // Runs on an IO thread; the subscription is kept in the inherited disposables, so
        // disposing them stops a save that has not finished.
        disposables.add(atlasRepository.updateMapStyle(mapStyle)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe());
    }
}
