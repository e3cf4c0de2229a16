/*
 * Serves map style and source state. fetchMapboxState always refreshes from the server into
 * AtlasMapboxStateDao, then emits the current style and the current sources merged into one
 * MapboxState. The style spec and tileset calls go straight to the network and store nothing. The
 * other methods either read all stored styles and sources or wrap dao edits in Completables that
 * run only when subscribed, on whatever scheduler the caller picks.
 */
package io.sellavo.repository;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;

import io.sellavo.AppExecutors;
import io.sellavo.api.ApiResponse;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.Resource;
import io.sellavo.api.response.atlas.MapTilesetsResponse;
import io.sellavo.api.response.atlas.MapboxResponse;
import io.sellavo.data.AtlasMapboxStateDao;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.pojo.MapboxState;
import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;
import io.sellavo.vo.atlas.MapTileSet;
import io.reactivex.Completable;

import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * Operations involving Atlas data and/ or their own dao
 * </p>
 */
public class AtlasRepository {

    private final AppExecutors appExecutors;
    private final AtlasMapboxStateDao atlasMapboxStateDao;
    private final SellavoApiService service;
    private final MediatorLiveData<Resource<JsonObject>> result = new MediatorLiveData<>();

    @Inject
    AtlasRepository(AppExecutors appExecutors, AtlasMapboxStateDao atlasMapboxStateDao, @Sellavo SellavoApiService service) {
        this.appExecutors = appExecutors;
        this.atlasMapboxStateDao = atlasMapboxStateDao;
        this.service = service;
    }

    public LiveData<Resource<MapboxState>> fetchMapboxState(final int accountId) {
        return new NetworkBoundResource<MapboxState, MapboxResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull MapboxResponse item) {
                // A value below 1 means no stored style is flagged current. Only then is the
                // reply's first style marked current and written, so an existing current style is
                // left in place.
                if (atlasMapboxStateDao.hasCurrentMapStyle() < 1) {
                    List<MapStyle> styles = item.getStyles();
                    // Guards against a null list, an empty list and a null first entry. In any of
                    // those cases the step is skipped and no style becomes current yet.
                    if (styles != null && !styles.isEmpty() && styles.get(0) != null) {
                        styles.get(0).setCurrent(true);
                        atlasMapboxStateDao.updateStyle(styles.get(0));
                    }
                }

                atlasMapboxStateDao.upsertMapboxStateAndKeepEnabledFlag(item);

            }

            @Override
            protected boolean shouldFetch(@Nullable MapboxState data) {
                // Always fetches; meanwhile the stored state is emitted as loading.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<MapboxState> loadFromDb() {
                // Merges two dao queries into one LiveData. Seeding it with an empty MapboxState
                // keeps getValue() non-null inside both observers.
                MediatorLiveData<MapboxState> result = new MediatorLiveData<>();
                result.setValue(new MapboxState());

                // Each observer changes the same MapboxState instance and sets it again, so
                // observers are notified even though the reference is unchanged. Whichever query
                // emits first leaves the other half at its empty default.
                result.addSource(atlasMapboxStateDao.getCurrentMapStyle(), (Observer<MapStyle>) mapStyle -> {
                    MapboxState current = result.getValue();

                    current.setMapStyle(mapStyle);

                    result.setValue(current);
                });

                result.addSource(atlasMapboxStateDao.getCurrentMapSource(), (Observer<List<MapSource>>) mapSources -> {
                    MapboxState current = result.getValue();

                    current.setMapSources(mapSources);

                    result.setValue(current);
                });

                return result;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MapboxResponse>> createCall() {
                // Fetched per account; on success, saveCallResult above writes the reply.
                return service.getMapbox(accountId);
            }
        }.asLiveData();
    }

    public LiveData<Resource<JsonObject>> fetchMapboxStyleSpec(final String style, final String sources, final int accountId) {
        // The request fires as soon as the object is built. Each call makes a new request, nothing
        // is saved, and an error carries the response body rather than cached data.
        return new NetworkOnlyBoundResource<JsonObject>() {

            @NonNull
            @Override
            protected LiveData<ApiResponse<JsonObject>> createCall() {
                return service.getMapboxStyleSpec(accountId, style, sources);
            }
        }.asLiveData();
    }

    /**
     * Network only, like the style spec: the tilesets are passed on as the response's list.
     */
    public LiveData<Resource<List<MapTileSet>>> fetchMapTilesets() {
        // Unwraps the response to its tileset list while keeping the status and message. For
        // example, a loading Resource with null data stays loading with a null list.
        return Transformations.map(new NetworkOnlyBoundResource<MapTilesetsResponse>() {

            @NonNull
            @Override
            protected LiveData<ApiResponse<MapTilesetsResponse>> createCall() {
                return service.getMapTilesets();
            }
        }.asLiveData(), resource -> new Resource<>(resource.status,
                resource.data != null ? resource.data.getMapTileSets() : null, resource.message));
    }

    public LiveData<Resource<JsonObject>> getResult() {
        return result;
    }

    public LiveData<List<MapSource>> getAllMapSources() {
        return atlasMapboxStateDao.getAllMapSources();
    }

    public LiveData<List<MapStyle>> getAllMapStyles() {
        return atlasMapboxStateDao.getAllMapStyles();
    }

    public Completable updateMapSource(MapSource mapSource) {
        // fromAction defers the dao write until subscription, and the subscriber's scheduler
        // decides the thread.
        return Completable.fromAction(() -> atlasMapboxStateDao.updateSource(mapSource));
    }

    public Completable updateMapStyle(MapStyle mapStyle) {
        // Calls a different dao method from updateMapSource; any change to other styles' flags
        // happens inside that dao method.
        return Completable.fromAction(() -> atlasMapboxStateDao.updateStyleAndMoveEnabledFlag(mapStyle));
    }

    public Completable resetMapSources() {
        // A method reference, so the reset also waits for subscription.
        return Completable.fromAction(atlasMapboxStateDao::resetSources);
    }

    public Completable resetMapStyles() {
        return Completable.fromAction(atlasMapboxStateDao::resetStyles);
    }
}
