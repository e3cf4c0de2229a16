package io.sellavo.repository;

import com.google.gson.JsonObject;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.response.airspace.AdvisoriesResponse;
import io.sellavo.di.qualifier.Sellavo;
import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * =========================================
 * Operations involving remote server data
 * =========================================
 */
public class AirspaceRepository {
    private final SellavoApiService service;

    @Inject
    AirspaceRepository(@Sellavo SellavoApiService service) {
        this.service = service;
    }

    /**
     * Goes straight to the API with no local caching. Each subscription to the result issues a
     * fresh request.
     */
    public Observable<AdvisoriesResponse> fetchAdvisories(final int accountId,
                                                                final JsonObject params) {
        return service.getAdvisories(accountId, params);
    }
}
