/*
 * Keeps the tile sets fetched from AtlasRepository in an observable list for data binding, plus a
 * hasData flag. The constructor starts the fetch and observes the resulting LiveData without a
 * lifecycle owner. Each successful result that carries data replaces the list contents and updates
 * hasData, which notifies bound views through BR.hasData. getLiveItems exposes the same LiveData
 * for callers that need loading or error states.
 */
package io.sellavo.ui.mapbox.mapfragment.viewmodels;

import android.arch.lifecycle.LiveData;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import io.sellavo.BR;
import io.sellavo.api.Resource;
import io.sellavo.api.Status;
import io.sellavo.repository.AtlasRepository;
import io.sellavo.viewmodel.ObservableViewModel;
import io.sellavo.vo.atlas.MapTileSet;

import java.util.List;

import javax.inject.Inject;

public class MapTilesetViewModel extends ObservableViewModel {


    /**
     * getItems always returns this one instance; setItems changes it in place so views bound to it
     * see the update.
     */
    private ObservableList<MapTileSet> items = new ObservableArrayList<>();
    private boolean hasData = false;
    private LiveData<Resource<List<MapTileSet>>> mapTileSets;


    @Inject
    public MapTilesetViewModel(AtlasRepository atlasRepository) {
        mapTileSets = atlasRepository.fetchMapTilesets();
        mapTileSets.observeForever(listResource -> {
            // The check reads the LiveData's current value rather than the lambda argument;
            // loading or error results, or a null data list, leave the list as it was.
            if (mapTileSets != null && mapTileSets.getValue() != null && mapTileSets.getValue().status.equals(Status.SUCCESS) && mapTileSets.getValue().data != null) {
                setItems(mapTileSets.getValue().data);
            }
        });
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    @Bindable
    public ObservableList<MapTileSet> getItems() {
        return items;
    }


    public LiveData<Resource<List<MapTileSet>>> getLiveItems() {
        return mapTileSets;
    }

    public void setItems(List<MapTileSet> items) {

        this.items.clear();
        this.items.addAll(items);
        // An empty result sets hasData to false, e.g. zero tile sets gives false and three give
        // true.
        setHasData(this.items.size() > 0);
    }


    @Bindable
    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
        notifyPropertyChanged(BR.hasData);
    }

}
