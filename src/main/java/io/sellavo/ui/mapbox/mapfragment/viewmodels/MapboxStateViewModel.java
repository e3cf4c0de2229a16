/*
 * Gives the map screen the account's Mapbox state and style spec from AtlasRepository, keyed by
 * the current session's account id, which is read once at construction. fetchMapboxState returns
 * the repository's LiveData directly on each call. fetchStyleSpec replaces the held styleSpec, so
 * getStyleSpec must be called after fetchStyleSpec to observe the new request.
 */
package io.sellavo.ui.mapbox.mapfragment.viewmodels;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import io.sellavo.api.Resource;
import io.sellavo.pojo.MapboxState;
import io.sellavo.repository.AtlasRepository;
import io.sellavo.repository.UserRepository;
import io.sellavo.viewmodel.ObservableViewModel;

import javax.inject.Inject;

public class MapboxStateViewModel extends ObservableViewModel {

    public static final String DEFAULT = "default";
    private final AtlasRepository atlasRepository;
    private final int accountId;
    /**
     * Until fetchStyleSpec starts a request, this is an empty MediatorLiveData that holds no
     * value.
     */
    private LiveData<Resource<JsonObject>> styleSpec = new MediatorLiveData<>();

    @Inject
    public MapboxStateViewModel(UserRepository userRepository,
                          AtlasRepository atlasRepository) {
        this.atlasRepository = atlasRepository;
        // A current session must exist when the view model is created, and the id stays fixed for
        // its lifetime.
        accountId = userRepository.getCurrentSession().getAccount().getId();
    }


    @Override
    protected void onCleared() {
        disposables.clear();
    }

    public LiveData<Resource<MapboxState>> fetchMapboxState(){
        return atlasRepository.fetchMapboxState(accountId);
    }

    public void fetchStyleSpec(String styleId, String styleName) {

        // If either argument is null or empty, the previous styleSpec is kept unchanged.
        if (TextUtils.isEmpty(styleId) || TextUtils.isEmpty(styleName))
            return;

        styleSpec = atlasRepository.fetchMapboxStyleSpec(styleId, styleName, accountId);
    }


    public LiveData<Resource<JsonObject>> getStyleSpec() {
        return styleSpec;
    }


}
