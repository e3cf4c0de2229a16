/*
 * Holds the login form's email, password and button state in a LoginModel and exposes them to data
 * binding. After each edit it re-checks both fields, so the login button is enabled only when
 * neither is empty. A login click sets the button to LOADING and calls the repository off the main
 * thread. Back on the main thread, it reports success or a mapped error message through
 * viewEventSubject. The forgot-password and register clicks only forward the clicked view's id on
 * that same stream, leaving navigation to whoever observes it.
 */
package io.sellavo.ui.quickstart.login.viewmodels;

import android.databinding.Bindable;
import android.view.View;

import io.sellavo.BR;
import io.sellavo.pojo.InputValidationResult;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.quickstart.login.models.LoginModel;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.utils.InputValidationUtils;
import io.sellavo.viewmodel.ObservableViewModel;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class LoginViewModel extends ObservableViewModel {

    /**
     * Set by field injection after the constructor has run, so it is still null inside the
     * constructor; only onLoginClicked reads it.
     */
    @Inject
    UserRepository userRepository;

    private LoginModel loginModel;


    @Inject
    public LoginViewModel() {
        loginModel = new LoginModel();
        // Runs once at construction so the bound button state already matches the model's starting
        // values before any edit.
        validateAllFields();
    }


    @Bindable
    public String getEmail() {
        return loginModel.getEmail();
    }


    public void setEmail(String email) {
        loginModel.setEmail(email);
        // Re-validating on every change keeps the button state in step with the typed text.
        validateAllFields();
        notifyPropertyChanged(BR.email);
    }


    @Bindable
    public String getPassword() {
        return loginModel.getPassword();
    }


    public void setPassword(String password) {
        loginModel.setPassword(password);
        validateAllFields();
        notifyPropertyChanged(BR.password);

    }


    /**
     * Both fields only need to be non-empty; for example, email "a" with an empty password gives
     * DISABLED. While a request is LOADING, the result is discarded, so typing cannot re-enable
     * the button mid-request.
     */
    private void validateAllFields() {
        InputValidationResult emailValidationResult = InputValidationUtils.validateNotEmpty(loginModel.getEmail());
        InputValidationResult passwordValidationResult = InputValidationUtils.validateNotEmpty(loginModel.getPassword());
        boolean isLoginButtonEnabled = emailValidationResult.isValid() && passwordValidationResult.isValid();

        if (loginModel.getButtonState() == LOADING) {
            return;
        }
        setLoginButtonState(isLoginButtonEnabled ? DEFAULT : DISABLED);
    }


    @Bindable
    public int getLoginButtonState() {
        return loginModel.getButtonState();
    }


    /**
     * Notifying BR.loginButtonState makes the bound button redraw for the new state.
     */
    public void setLoginButtonState(int loginButtonState) {
        loginModel.setButtonState(loginButtonState);
        notifyPropertyChanged(BR.loginButtonState);
    }


    public void onForgotPasswordClicked(View view) {
        // Only the view id travels, so the observer tells the clicks apart by comparing ids.
        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
    }


    public void onRegisterLinkClicked(View view) {
        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
    }


    /**
     * On success the state stays LOADING. Only an error moves it back to DEFAULT.
     */
    public void onLoginClicked(final View view) {
        // Entering LOADING first makes validateAllFields leave the button alone until the request
        // ends.
        setLoginButtonState(LOADING);
        userRepository.loginUser(loginModel.getEmail(), loginModel.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Session>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeping the Disposable in disposables lets the in-flight request be
                        // disposed together with the view model's other subscriptions.
                        disposables.add(d);
                    }


                    @Override
                    public void onSuccess(Session session) {
                        // Success is reported as a click event carrying the clicked view's id;
                        // LoginFragment reads the login button's id as login complete.
                        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Returns from LOADING to DEFAULT so the user can retry.
                        setLoginButtonState(DEFAULT);
                        Timber.e(e);
                        // ErrorUtils.handleError turns the throwable into the text sent with the
                        // error event.
                        viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(e)));
                    }
                });
    }

}
