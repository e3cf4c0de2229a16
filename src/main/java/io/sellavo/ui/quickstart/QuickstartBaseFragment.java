/*
 * Shared base for the quickstart fragments. It builds the Rx chain that signs a user in and loads
 * their session, and supplies Observer and SingleObserver callbacks that report the outcome.
 * Subclasses supply toggleBtn, called before navigating or reporting an error. They also supply
 * onComplete, called after success and, for an existing user, after a connectivity error.
 * isNewRegistration decides how a connectivity error is handled: a network dialog for a new
 * registration, carrying on for an existing user. Other errors show a snackbar, and every error is
 * logged.
 */
package io.sellavo.ui.quickstart;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.transition.TransitionInflater;

import io.sellavo.api.ConnectivityInterceptor;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.utils.NetworkUtil;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public abstract class QuickstartBaseFragment extends BaseFragment {

  abstract void onComplete();

  abstract void toggleBtn();

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the platform move transition for shared elements entering this fragment.
    setSharedElementEnterTransition(
        TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
  }

  /**
   * Subscribes the chain with getObserver and returns the Disposable for the caller to keep and
   * dispose.
   */
  public Disposable fetchUserAndAccountDisposable(UserRepository userRepository, boolean isNewRegistration,
      String token) {
    return fetchUserAndAccount(userRepository, isNewRegistration, token).subscribeWith(
        getObserver(isNewRegistration));
  }

  //this is one huge observable that THEN subscribes to the other ones in a chain
  public Observable<Session> fetchUserAndAccount(UserRepository userRepository,
      boolean isNewRegistration, String token) {

    // The steps run in order: fetch user info, drop responses with no user or an id of 0 or below,
    // mark signed in, load the profile with the token, then fetch the session. For example, an id
    // of 5 passes and reaches setSignedIn. An id of 0 is dropped, so no Session is emitted, and if
    // the upstream then completes the observer still receives onComplete.
    return userRepository.fetchUserInfo(isNewRegistration)
        .filter(userInfoResponse -> userInfoResponse.getUser() != null
            && userInfoResponse.getUser().getId() > 0)
        .doOnNext(userInfoResponse -> userRepository.setSignedIn())
        .flatMap(userInfoResponse -> userRepository.getProfile(userInfoResponse.getUser(), token))
        .flatMap(loginResponse -> userRepository.fetchSession());
  }

  public DisposableObserver<Session> getObserver(boolean isNewRegistration) {

    return new DisposableObserver<Session>() {

      // Only logs; navigation waits for onComplete so that it happens once, after the chain ends.
      @Override public void onNext(Session session) {
        User user = session.getUser();
        Account account = session.getAccount();
        Timber.d(" onNext: User=%s %s UserId=%s AccountId=%s", user.getFirstName(),
            user.getLastName(), user.getId(), account.getId());
      }

      @Override public void onError(Throwable e) {
        toggleBtn();
        String errorMsg = ErrorUtils.handleError(e);

        // Offline for an existing user is treated like success and proceeds through onComplete; a
        // new registration shows the network dialog instead.
        if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
          if (isNewRegistration) {
            NetworkUtil.showNetworkErrorDialog(getActivity());
          } else {
            QuickstartBaseFragment.this.onComplete();
          }
        } else {
          showSnackBarMsg(null, errorMsg);
        }
        Timber.e(new Exception("Error " + (isNewRegistration ? "registering a new user"
            : "signing in existing user") + " - " + errorMsg, e));
      }

      @Override public void onComplete() {
        toggleBtn();
        Timber.d(" onComplete: Navigating to Dashboard");
        QuickstartBaseFragment.this.onComplete();
      }
    };
  }

  public DisposableSingleObserver<Session> getSingleObserver(boolean isNewRegistration) {

    return new DisposableSingleObserver<Session>() {

      // A Single yields exactly one value, so logging and navigation both happen here.
      @Override public void onSuccess(Session session) {
        User user = session.getUser();
        Account account = session.getAccount();
        Timber.d(" onNext: User=%s %s UserId=%s AccountId=%s", user.getFirstName(),
            user.getLastName(), user.getId(), account.getId());

        toggleBtn();
        Timber.d(" onComplete: Navigating to Dashboard");
        QuickstartBaseFragment.this.onComplete();
      }

      @Override public void onError(Throwable e) {
        toggleBtn();
        String errorMsg = ErrorUtils.handleError(e);

        if (e instanceof ConnectivityInterceptor.NoConnectivityException) {
          if (isNewRegistration) {
            NetworkUtil.showNetworkErrorDialog(getActivity());
          } else {
            QuickstartBaseFragment.this.onComplete();
          }
        } else {
          showSnackBarMsg(null, errorMsg);
        }
        Timber.e(new Exception("Error " + (isNewRegistration ? "registering a new user"
            : "signing in existing user") + " - " + errorMsg, e));
      }
    };
  }
}
