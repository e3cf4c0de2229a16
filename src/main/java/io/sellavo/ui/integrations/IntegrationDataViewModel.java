/*
 * Loads a user's integrations and the flights of one integration, and sends sync and reset
 * requests for them. A single requestKey LiveData holding the session and integration id drives
 * both lists through switchMap, so each new non-empty key re-runs both repository fetches and the
 * observers see the fresh sources. The key is first set from the session fetched at construction,
 * with integration id -1. Until a key exists, sync, reset, refresh and setKey(int) do nothing. Rx
 * subscriptions are held in disposables and cleared in onCleared.
 */
package io.sellavo.ui.integrations;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

import io.sellavo.api.Resource;
import io.sellavo.pojo.Session;
import io.sellavo.repository.IntegrationRepository;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.AbsentLiveData;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.viewmodel.BaseViewModel;
import io.sellavo.vo.Integration;
import io.sellavo.vo.IntegrationFlight;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IntegrationDataViewModel extends BaseViewModel {
    private final SharedPreferences sp;
    private final IntegrationRepository integrationRepository;
    private final LiveData<Resource<List<IntegrationFlight>>> data;
    private final LiveData<Resource<List<Integration>>> integrations;
    @VisibleForTesting
    private final MutableLiveData<RequestKey> requestKey;

    @Inject
    IntegrationDataViewModel(SharedPreferences sp, UserRepository userRepository, IntegrationRepository integrationRepository) {
        this.sp = sp;
        this.integrationRepository = integrationRepository;
        this.requestKey = new MutableLiveData<>();

        // The session is observed on the main thread because setValue on MutableLiveData must be
        // called there.
        disposables.add(
                userRepository.fetchSession()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(session -> setKey(session, -1), Timber::e)
        );

        integrations = Transformations.switchMap(requestKey, input -> {
            // A missing or session-less key yields AbsentLiveData instead of calling the
            // repository.
            if (input == null || input.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return integrationRepository.fetchIntegrations(input.session);
            }
        });

        data = Transformations.switchMap(requestKey, input -> {
            if (input == null || input.isEmpty()) {
                return AbsentLiveData.create();
            } else {
                return integrationRepository.fetchIntegrationFlights(input.session.getAccount().getId(), input.integrationId);
            }
        });
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }

    protected LiveData<Resource<List<IntegrationFlight>>> getIntegrationFlights() {
        return data;
    }

    protected LiveData<Resource<List<Integration>>> getIntegrations() {
        return integrations;
    }

    protected void syncIntegration(int integrationId) {
        if(requestKey == null || requestKey.getValue() == null) return;
        Session session = requestKey.getValue().session;
        // The request runs on the io scheduler. On success, the current time is saved as the last
        // sync time on the main thread; errors are only logged.
        disposables.add(
                integrationRepository.syncIntegration(session.getAccount().getId(), integrationId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> SettingsUtils
                                        .setDjiIntegrationLastSyncTime(sp, System.currentTimeMillis()),
                                Timber::e));
    }

    protected void resetIntegrationFlight(int flightId) {
        if(requestKey == null || requestKey.getValue() == null) return;
        final Session session = requestKey.getValue().session;

        // Both the request and the follow-up updateIntegrationFlight call run on the io scheduler,
        // keeping updateIntegrationFlight off the main thread.
        disposables.add(
                integrationRepository.resetIntegrationFlight(session.getAccount().getId(), flightId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(integrationRepository::updateIntegrationFlight, Timber::e)
        );
    }

    protected void refresh() {
        // Setting a new key object with the same values still triggers both switchMaps, which is
        // what makes this a reload.
        if (requestKey.getValue() != null) {
            RequestKey request = requestKey.getValue();
            setKey(request.session, request.integrationId);
        }
    }

    protected void setKey(Session session, int integrationId) {
        RequestKey key = new RequestKey(session, integrationId);
        requestKey.setValue(key);
    }

    protected void setKey(int integrationId) {
        // Reuses the current session, so this has no effect before the session fetch has set a
        // key.
        if (requestKey.getValue() != null)
            setKey(requestKey.getValue().session, integrationId);
    }

    @VisibleForTesting
    static class RequestKey {
        final Session session;
        final int integrationId;

        RequestKey(Session session, int integrationId) {
            this.session = session;
            this.integrationId = integrationId;
        }

        boolean isEmpty() {
            return session == null;
        }

        public int hashCode() {
            // Example: account id 7 with integration 2 gives 7 * 31 + 2 = 219; the initial key
            // with -1 gives 216.
            return session.getAccount().getId() * 31 + integrationId;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            RequestKey key = (RequestKey) obj;
            // Two keys match only when their sessions are equal by Session.equals and the
            // integration ids agree.
            return session.equals(key.session) && integrationId == key.integrationId;
        }
    }
}
