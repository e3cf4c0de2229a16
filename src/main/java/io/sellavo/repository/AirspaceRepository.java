/*
 * Reaches airspace advisories in two ways. fetchAdvisories returns the first service's Rx stream
 * with nothing stored. fetchAirspaceAdvisories runs the second service's call through
 * NetworkBoundResource, saves the reply in AirspaceDao and emits the stored rows. The qualifiers
 * on the injected constructor choose which API service binding fills each field.
 */
package io.sellavo.repository;

import android.arch.lifecycle.LiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;

import io.sellavo.AppExecutors;
import io.sellavo.api.AirmapApiService;
import io.sellavo.api.ApiResponse;
import io.sellavo.api.Resource;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.response.airspace.AdvisoriesResponse;
import io.sellavo.api.response.airspace.OldAdvisoriesResponse;
import io.sellavo.data.AirspaceDao;
import io.sellavo.di.qualifier.Airmap;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.vo.airspace.Advisory;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * =========================================
 * Operations involving remote server data
 * =========================================
 */
public class AirspaceRepository {
    private final AppExecutors appExecutors;
    private final AirspaceDao airspaceDao;
    private final SellavoApiService service;
    private final AirmapApiService airmapService;

    @Inject
    AirspaceRepository(AppExecutors appExecutors, AirspaceDao airspaceDao,
                       @Sellavo SellavoApiService service, @Airmap AirmapApiService airmapService) {
        this.appExecutors = appExecutors;
        this.airspaceDao = airspaceDao;
        this.service = service;
        this.airmapService = airmapService;
    }

    /**
     * Nothing is cached or written to the database; the caller gets the service's Observable as
     * is.
     */
    public Observable<AdvisoriesResponse> fetchAdvisories(final int accountId,
                                                                final JsonObject params) {
        return service.getAdvisories(accountId, params);
    }

    /**
     * Always refetches: the advisory table holds only the last request's advisories, which are
     * replaced by each reply and read back ordered by color.
     */
    public LiveData<Resource<List<Advisory>>> fetchAirspaceAdvisories(final String geometry,
                                                                      final String rulesets,
                                                                      final String start,
                                                                      final String end) {
        return new NetworkBoundResource<List<Advisory>, OldAdvisoriesResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull OldAdvisoriesResponse item) {
                // Runs on the disk executor after a successful reply. NetworkBoundResource then
                // re-queries getAdvisories on the main thread to emit success.
                airspaceDao.deleteAll();
                airspaceDao.insert(item.getAdvisories());
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Advisory> data) {
                // Always true, so cached rows are emitted as loading until the reply arrives, and
                // as error data if the call fails.
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<Advisory>> loadFromDb() {
                return airspaceDao.getAdvisories();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<OldAdvisoriesResponse>> createCall() {
                // All four query values go to the service unchanged. The reply comes back as
                // ApiResponse LiveData, which NetworkBoundResource observes once and then removes.
                return airmapService.getAirspaceAdvisory(geometry, rulesets, start, end);
            }
        }.asLiveData();
    }
}
