/*
 * Holds the list of integrations for the current session and sends switch changes to the
 * repository. On construction it subscribes to the user session and, on the main thread, stores it
 * with page 1 in requestKey. integrations follows requestKey through switchMap, so each new key
 * replaces the repository LiveData being observed, while a null or session-less key yields an
 * empty LiveData. refresh and updateIntegration both do nothing until that first key is set. Rx
 * subscriptions go into disposables and are cleared in onCleared.
 */
package io.sellavo.ui.integrations;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Transformations;
import android.content.SharedPreferences;
import android.support.annotation.VisibleForTesting;

import io.sellavo.api.Resource;
import io.sellavo.api.request.AddUpdateIntegrationRequest;
import io.sellavo.pojo.Session;
import io.sellavo.repository.IntegrationRepository;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.AbsentLiveData;
import io.sellavo.viewmodel.BaseViewModel;
import io.sellavo.vo.Integration;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IntegrationsEditViewModel  extends BaseViewModel {

  private final SharedPreferences sp;

  private final IntegrationRepository integrationRepository;
  private int integrationId = -1;
  @VisibleForTesting
  final private MutableLiveData<RequestKey> requestKey;
  final private LiveData<Resource<List<Integration>>> integrations;

  @Inject
  IntegrationsEditViewModel(SharedPreferences sp, UserRepository userRepository, IntegrationRepository integrationRepository) {
    this.sp = sp;
    this.integrationRepository = integrationRepository;
    requestKey = new MutableLiveData<>();

    // Emissions are moved to the main thread because setKey uses setValue, which must run there.
    disposables.add(
        userRepository.fetchSession()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(session -> setKey(session, 1), Timber::e)
    );

    integrations = Transformations.switchMap(requestKey, key -> {
      if (key == null || key.isEmpty()) {
        return AbsentLiveData.create();
      }
      return integrationRepository.fetchIntegrations(key.session);
    });
  }

  @Override
  protected void onCleared() {
    disposables.clear();
  }

  protected LiveData<Resource<List<Integration>>> getIntegrations() {
    return integrations;
  }

  protected void refresh() {
    // setValue dispatches even when the new key equals the old one, so switchMap calls
    // fetchIntegrations again.
    if (this.requestKey.getValue() != null) {
      setKey(requestKey.getValue().session, 1);
    }
  }


  protected void setKey(Session session, int page) {
    RequestKey key = new RequestKey(session, page);
    requestKey.setValue(key);
  }

  /**
   * With no session key yet, the request is dropped without notice. Otherwise the result is handed
   * to the repository's single-argument updateIntegration on an io thread.
   */
  protected void updateIntegration(AddUpdateIntegrationRequest request, int integrationId ) {
    if (requestKey != null && requestKey.getValue() != null) {
      final Session session = requestKey.getValue().session;
      disposables.add(
          integrationRepository.updateIntegration(request, session.getAccount().getId(), integrationId)
              .subscribeOn(Schedulers.io())
              .observeOn(Schedulers.io())
              .subscribe(integrationRepository::updateIntegration, Timber::e)
      );
    }
  }

  @VisibleForTesting
  static class RequestKey {
    final Session session;
    final int page;

    RequestKey(Session session, int page) {
      this.session = session;
      this.page = page;
    }

    /**
     * A key without a session maps to AbsentLiveData instead of a fetch.
     */
    boolean isEmpty() {
      return session == null;
    }

    @Override
    public int hashCode() {
      // Example: account id 7 and page 1 give 7 * 31 + 1 = 218. This needs a non-null session and
      // account.
      return session.getAccount().getId() * 31 + page;
    }

    @Override
    public boolean equals(Object obj) {
      if (this == obj) return true;
      if (obj == null || getClass() != obj.getClass()) return false;
      RequestKey key = (RequestKey) obj;
      return session.equals(key.session) && page == key.page;
    }
  }
}
