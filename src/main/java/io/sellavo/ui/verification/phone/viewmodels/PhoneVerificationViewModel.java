/*
 * Drives phone-number verification: a code is requested as soon as the view model is built. The
 * code the user types is submitted once it reaches the configured length. Results go out as
 * ViewEvent objects on the inherited viewEventSubject. A successful submission is chained with a
 * refresh of the current user's info before a go-to-next-screen event is sent. An expired code
 * produces an error carrying a resend action whose id comes back through onSnackBarActionClicked
 * and triggers a new request.
 */
package io.sellavo.ui.verification.phone.viewmodels;

import android.content.Context;
import android.text.Editable;

import io.sellavo.R;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.utils.SecUtils;
import io.sellavo.utils.snackbar.SnackBarAction;
import io.sellavo.viewmodel.ObservableViewModel;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.HttpException;

public class PhoneVerificationViewModel extends ObservableViewModel {

    /**
     * Used as the id of the snackbar action attached to the expired-code error, and matched by
     * onSnackBarActionClicked to resend; the status switch itself uses the literal 404.
     */
    private static final int ERROR_404_REQUEST_CODE = 404;
    private UserRepository userRepository;
    /**
     * Guards against overlapping code requests: cleared when a request subscribes and set again
     * when it completes or fails, so a resend tapped while one is in flight does nothing.
     */
    private boolean requestEnabled = true;

    @Inject
    public PhoneVerificationViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        // Requesting here means each view model instance sends one code request at construction,
        // before any member injection runs.
        requestVerificationCode();
    }

    public void requestVerificationCode() {
        if (requestEnabled) {
            // The repository call runs on the io scheduler and its outcome is delivered on the
            // main thread, where requestEnabled and the subject are touched.
            userRepository.requestPhoneVerification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                            // onSubscribe runs synchronously inside subscribe(), so a second call
                            // on the same thread already sees false.
                            requestEnabled = false;
                        }

                        @Override
                        public void onComplete() {
                            requestEnabled = true;
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(throwable)));
                            // Re-enabled on failure too, so the user can retry after the error is
                            // shown.
                            requestEnabled = true;
                        }
                    });
        }
    }

    public void onCodeChanged(Editable code, final Context context) {
        // Example: if the resource holds 6, typing the fifth digit does nothing and the sixth
        // submits; every later edit that lands back on six characters submits again.
        if (code.length() == context.getResources().getInteger(R.integer.phone_verification_code_length)) {
            // The argument to pullCurrentUserInfo, including the SecUtils.decryptedPass call on
            // the stored password, is evaluated here on the calling thread, not on the io
            // scheduler; toCompletable drops the user info so only success or failure reaches the
            // observer.
            userRepository.submitPhoneVerificationCode(code.toString())
                    .andThen(userRepository.pullCurrentUserInfo(SecUtils.decryptedPass(userRepository.getCurrentUser().getPassword())))
                    .toCompletable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onComplete() {
                            viewEventSubject.onNext(ViewEvent.goToNextScreen());
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Only HTTP failures are split by status; anything else, such as a
                            // network exception, gets the generic message below.
                            if (throwable instanceof HttpException) {
                                switch (((HttpException) throwable).code()) {
                                    // The resend action carries ERROR_404_REQUEST_CODE so that
                                    // tapping it reaches requestVerificationCode through
                                    // onSnackBarActionClicked.
                                    case 404:
                                        // Expired code
                                        viewEventSubject.onNext(ViewEvent.errorWithAction(context.getString(R.string.phone_verification_expired), new SnackBarAction(ERROR_404_REQUEST_CODE, context.getString(R.string.phone_verification_resend))));
                                        break;
                                    case 409:
                                        // Wrong code provided
                                        viewEventSubject.onNext(ViewEvent.error(context.getString(R.string.phone_verification_wrong_code)));
                                        break;
                                    // Any other status, e.g. 500, falls back to
                                    // ErrorUtils.handleError like non-HTTP failures.
                                    default:
                                        viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(throwable)));
                                }
                            } else {
                                viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(throwable)));
                            }
                        }
                    });
        }
    }

    /**
     * Called from the activity's snackbar callback; unknown ids are ignored, and a resend is still
     * subject to the requestEnabled guard.
     */
    public void onSnackBarActionClicked(int actionId) {
        switch (actionId) {
            case ERROR_404_REQUEST_CODE:
                requestVerificationCode();
                break;
            default:
                break;
        }
    }
}
