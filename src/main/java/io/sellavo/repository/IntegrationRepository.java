/*
 * Keeps an account's integrations and their flights in IntegrationDao and refreshes both from the
 * server on every fetch. Integration edits, syncs and flight resets go straight to the server as
 * Observables. A returned integration response can be stored locally through
 * updateIntegration(AddUpdateIntegrationResponse), which rebuilds the entity field by field.
 * fetchIntegrations also records in SharedPreferences whether the user has any integration data.
 */
package io.sellavo.repository;

import android.arch.lifecycle.LiveData;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.sellavo.AppExecutors;
import io.sellavo.api.ApiResponse;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.Resource;
import io.sellavo.api.request.AddUpdateIntegrationRequest;
import io.sellavo.api.response.AddUpdateIntegrationResponse;
import io.sellavo.api.response.StatusResponse;
import io.sellavo.data.IntegrationDao;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.pojo.Session;
import io.sellavo.utils.RateLimiter;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.vo.Integration;
import io.sellavo.vo.IntegrationFlight;
import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * <p>
 * Operations involving {@link Integration }s
 * </p>
 */
public class IntegrationRepository {
    private final SharedPreferences sp;
    private final AppExecutors appExecutors;
    private final IntegrationDao integrationDao;
    private final SellavoApiService service;

    // rate limiting
    private RateLimiter<String> searchRateLimit = new RateLimiter<>(1, TimeUnit.MINUTES);

    @Inject
    IntegrationRepository(SharedPreferences sp, AppExecutors appExecutors,
                          IntegrationDao integrationDao,
                          @Sellavo SellavoApiService service) {
        this.sp = sp;
        this.appExecutors = appExecutors;
        this.integrationDao = integrationDao;
        this.service = service;
    }

    /**
     * The session must hold both a user and an account. The account id scopes the request and the
     * cached query, while the user id filters what gets saved.
     */
    public LiveData<Resource<List<Integration>>> fetchIntegrations(final Session session) {
        return new NetworkBoundResource<List<Integration>, List<Integration>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<Integration> item) {
                // keep only the integrations that belong to the session's user
                if (item != null) {
                    // Iterator.remove drops entries in place during the loop without a
                    // ConcurrentModificationException. For example, user ids 4, 7, 4 filtered for
                    // user 4 leave two entries.
                    Iterator<Integration> it = item.iterator();
                    while (it.hasNext()) {
                        if (it.next().getUserId() != session.getUser().getId()) {
                            it.remove();
                        }
                    }
                }

                // Set after filtering, so it is true only when this user still has at least one
                // integration. A null reply sets it to false, and null is still passed to
                // insertIntegrations.
                SettingsUtils.setHasDjiIntegrationData(sp, item != null && item.size() > 0);
                integrationDao.insertIntegrations(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<Integration> data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<Integration>> loadFromDb() {
                // Reads by account id, while the save step above filters by user id.
                return integrationDao.getIntegrations(session.getAccount().getId());
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<Integration>>> createCall() {
                return service.getIntegrations(session.getAccount().getId());
            }
        }.asLiveData();
    }

    public LiveData<Resource<List<IntegrationFlight>>> fetchIntegrationFlights(final int accountId,
                                                                               final int integrationId) {
        // Follows the same always-fetch pattern: the account's stored flights are emitted as
        // loading until the reply is saved.
        return new NetworkBoundResource<List<IntegrationFlight>, List<IntegrationFlight>>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull List<IntegrationFlight> item) {
                integrationDao.insertData(item);
            }

            @Override
            protected boolean shouldFetch(@Nullable List<IntegrationFlight> data) {
                return true;
            }

            @NonNull
            @Override
            protected LiveData<List<IntegrationFlight>> loadFromDb() {
                return integrationDao.getAllListingsForAccount(accountId);
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<List<IntegrationFlight>>> createCall() {
                return service.getIntegrationFlights(accountId);
            }
        }.asLiveData();
    }

    public void updateIntegrationFlight(IntegrationFlight flight) {
        // Writes straight to the dao on the caller's thread; nothing is sent to the server.
        integrationDao.insertData(flight);
    }

    public void updateIntegration(AddUpdateIntegrationResponse response) {

        // Builds a fresh entity, so any entity field not copied below keeps its default value.
        Integration integration = new Integration();

        integration.setId(response.getId());
        // The response's boolean becomes the entity's int flag: true gives 1 and false gives 0.
        integration.setEnabled(response.getEnabled() ? 1 : 0);
        integration.setAccountId(response.getAccountId());
        integration.setUserId(response.getUserId());
        integration.setTypeId(response.getTypeId());
        integration.setTitle(response.getTitle());
        integration.setIdentifier(response.getIdentifier());
        integration.setCreatedAt(response.getCreatedAt());
        integration.setUpdatedAt(response.getUpdatedAt());

        integrationDao.insertData(integration);
    }

    public Observable<IntegrationFlight> resetIntegrationFlight(int accountId, int listingId) {
        // Server call only; the returned flight is not stored here.
        return service.resetIntegrationFlight(accountId, listingId);
    }

    public Observable<StatusResponse> syncIntegration(int accountId, int integrationId) {
        // Returns the server's status; no local state changes.
        return service.syncIntegration(accountId, integrationId);
    }

    public Observable<AddUpdateIntegrationResponse> updateIntegration(AddUpdateIntegrationRequest request, int accountId, int integrationId) {
        // Sends the edit without storing the reply. The other updateIntegration overload writes
        // such a response to the dao.
        return service.updateIntegration(request, accountId, integrationId);
    }

    public Completable deleteListings() {
        // Clears the dao's data only when subscribed, on the subscriber's thread.
        return Completable.fromAction(integrationDao::deleteAll);
    }
}
