/*
 * Loads the current account's Kp forecast from the local cache manager or from the remote service,
 * and reports it through the caller's callback. A cache hit answers synchronously. A cache miss or
 * a forced refresh calls the service. On success the service's response is mapped to an entity,
 * stored in memory and in preferences under the account id, and then reported. Any exception
 * thrown before the call is handed off goes to onFail.
 */
package io.sellavo.data.legacy.kpforecast;

import io.sellavo.api.legacy.response.model.KpForecast;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.data.legacy.kpforecast.local.KpForecastRepositoryManager;
import io.sellavo.data.legacy.kpforecast.remote.KpForecastApiService;
import io.sellavo.entity.KpForecastEntity;
import io.sellavo.entity.mapper.KpForecastEntityMapper;
import io.sellavo.repository.UserRepository;

public class KpForecastRepositoryImpl implements KpForecastRepository {

    private UserRepository mUserRepository;
    private KpForecastApiService mKpForecastService;
    private KpForecastRepositoryManager mKpForecastRepositoryManager;
    /**
     * Overwritten by every getKpForecastEntity call. The remote callback does not read it; it uses
     * the id string passed into performGetApiCall.
     */
    private Integer currentAccountId;

    public KpForecastRepositoryImpl(UserRepository userRepository,
                                    KpForecastApiService kpForecastService,
                                    KpForecastRepositoryManager kpForecastRepository) {
        mUserRepository = userRepository;
        mKpForecastService = kpForecastService;
        mKpForecastRepositoryManager = kpForecastRepository;
    }

    @Override
    public KpForecastEntity getKpForecastEntity(boolean tryLoadingFromCache, KpForecastActionRequestStatusCallback requestStatusCallback) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            if (tryLoadingFromCache) {
                // The manager checks memory first and then persistence. A null result means no
                // forecast was found, so the service is called instead.
                KpForecastEntity kpForecastEntity = mKpForecastRepositoryManager.getKpForecastEntity(currentAccountId.toString());
                if (kpForecastEntity != null) {
                    requestStatusCallback.onSuccess(kpForecastEntity );
                } else {

                    performGetApiCall(currentAccountId.toString(), requestStatusCallback);
                }
            } else {
                performGetApiCall(currentAccountId.toString(), requestStatusCallback);
            }
        } catch (Exception e) {
            requestStatusCallback.onFail(e);
        }

        // The forecast reaches the caller only through the callback; the return value here is
        // always null.
        return null;
    }

    private void performGetApiCall(final String accountId, final KpForecastActionRequestStatusCallback requestStatusCallback) {
        mKpForecastService.getKpForecast(new KpForecastApiService.KpServiceCallback() {
            @Override
            public void forecastSuccess(String message, KpForecast kpForecast) {
                AnalyticsUtil.logEvent("Kp Called");
                KpForecastEntity kpForecastEntity = KpForecastEntityMapper.transform(kpForecast);
                // Saved before onSuccess, so a later cached request for this account finds it.
                mKpForecastRepositoryManager.saveKpForecastEntity(kpForecastEntity, accountId);
                requestStatusCallback.onSuccess(kpForecastEntity );
            }

            @Override
            public void forecastFailed(Exception e) {
                requestStatusCallback.onFail(e);
            }
        });
    }
}
