/*
 * Shared flow for connecting DJI credentials: a subclass builds an email/password JSON object and
 * exchanges it for a DJI token through the proxy service. The token is then used to create or
 * update the matching integration on the Sellavo API, and the reply is stored locally.
 * fetchDjiToken and addOrUpdateIntegration are chained with flatMap, and getObserver supplies the
 * subscriber that ends the chain. Subclasses supply toggleBtn, which flips the submit button
 * between idle and busy and is called once before subscribing and once more by the observer, and
 * onComplete, which runs only after a successful save.
 */
package io.sellavo.ui.integrations.connect;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.transition.TransitionInflater;
import android.view.View;

import com.google.gson.JsonObject;

import io.sellavo.R;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.config.DjiProxyApiService;
import io.sellavo.api.request.AddUpdateIntegrationRequest;
import io.sellavo.api.response.AddUpdateIntegrationResponse;
import io.sellavo.api.response.DjiTokenResponse;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.data.IntegrationDao;
import io.sellavo.pojo.Session;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.vo.Integration;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public abstract class ConnectBaseFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the platform move transition for shared elements, so views marked as shared
        // elements animate from the previous screen into this one.
        setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
    }

    abstract void toggleBtn();

    abstract void onComplete();

    public Observable<DjiTokenResponse> fetchDjiToken(DjiProxyApiService djiProxyApiService, JsonObject credentials) {

        // Subscribing on the io scheduler moves the token request, and the flatMap step after it,
        // off the main thread; no observeOn is applied, so the observer's callbacks also run off
        // the main thread.
        return djiProxyApiService.requestDJIToken((credentials))
                .subscribeOn(Schedulers.io());
    }

    public Observable<AddUpdateIntegrationResponse> addOrUpdateIntegration(SellavoApiService service, DjiTokenResponse token,
                                                     String identifier, Session session, JsonObject credentials, int integrationId) {

        // A reply with no token becomes a DjiTokenException carrying the status message, which
        // ends the chain in the observer's onError.
        if (token.getToken() == null) {
            return Observable.error(new DjiTokenException(token.getStatusMsg()));
        }

        AddUpdateIntegrationRequest payload = new AddUpdateIntegrationRequest();
        payload.setAuthentication(token.getToken());
        // For example, identifier abc yields the title DJI - abc.
        payload.setTitle(String.format("DJI - %s", identifier));
        payload.setIdentifier(identifier);
        payload.setUserId(session.getUser().getId());
        payload.setRefresh(credentials.toString());

        // An id of -1 means there is no existing integration to update
        return integrationId == -1
                ? service.addIntegration(payload, session.getAccount().getId())
                : service.updateIntegration(payload, session.getAccount().getId(), integrationId);
    }

    public DisposableObserver<AddUpdateIntegrationResponse> getObserver(
            boolean isNew, View root, IntegrationDao integrationDao) {

        return new DisposableObserver<AddUpdateIntegrationResponse>() {
            // Set only after a response has been stored, so onComplete finishes the screen only
            // when at least one integration was saved.
            boolean success = false;

            @Override
            public void onNext(AddUpdateIntegrationResponse integrationResponse) {
                Integration integration = new Integration();
                integration.setId(integrationResponse.getId());
                integration.setEnabled(integrationResponse.getEnabled() ? 1 : 0);
                integration.setAccountId(integrationResponse.getAccountId());
                integration.setUserId(integrationResponse.getUserId());
                integration.setTypeId(integrationResponse.getTypeId());
                integration.setTitle(integrationResponse.getTitle());
                integration.setIdentifier(integrationResponse.getIdentifier());
                integration.setCreatedAt(integrationResponse.getCreatedAt());
                integration.setUpdatedAt(integrationResponse.getUpdatedAt());
                integrationDao.insertIntegration(integration);

                success = true;
            }

            @Override
            public void onError(Throwable e) {
                // Re-enables the button that was disabled at submit; RxJava calls either onError
                // or onComplete, never both, so the button is flipped back exactly once.
                toggleBtn();

                String errMsg = ErrorUtils.handleError(e);
                // Error text containing IllegalStateException is swapped for the rate-limit
                // message before display, while the log below still carries the original exception
                // e.
                if (errMsg != null && errMsg.contains("IllegalStateException")) {
                    errMsg = getString(R.string.dji_rate_limit_error);
                }
                showSnackBarMsg(null, errMsg);
                Timber.e(new Exception(getString(R.string.error) + " " +
                        (isNew ? getString(R.string.adding_integration) : getString(R.string.updating_integration))
                        + " - " + errMsg, e));
            }

            @Override
            public void onComplete() {
                toggleBtn();

                if (success) {
                    ConnectBaseFragment.this.onComplete();
                }
            }
        };
    }
}
