/*
 * Holds the registration form in a RegisterModel and exposes each field, plus its error text, to
 * data binding. The fields are first name, last name, phone, email, password and confirmation.
 * Every edit re-runs all six validators and updates the register button's enabled state at once.
 * Error messages are pushed only after input pauses for DELAY ms, through a Timer that is replaced
 * on each edit. A register click creates the account and then logs in with the same email and
 * password in one chain, posting the outcome to viewEventSubject; onCleared cancels any pending
 * error update.
 */
package io.sellavo.ui.quickstart.register.viewmodels;

import android.databinding.Bindable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.TextWatcher;
import android.view.View;

import io.sellavo.BR;
import io.sellavo.pojo.InputValidationResult;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.quickstart.register.models.RegisterModel;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.utils.InputValidationUtils;
import io.sellavo.viewmodel.ObservableViewModel;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import timber.log.Timber;

public class RegisterViewModel extends ObservableViewModel {

    @Inject
    UserRepository userRepository;

    /**
     * Replaced on every validation because a cancelled Timer cannot schedule again; at most one
     * error update is pending at a time.
     */
    private Timer validationTimer = new Timer();
    /**
     * Milliseconds of quiet typing before error texts are shown.
     */
    private final long DELAY = 500;

    private RegisterModel registerModel;


    @Inject
    public RegisterViewModel() {
        registerModel = new RegisterModel();
        // Besides setting the button state, this schedules error texts for the starting values,
        // which appear after DELAY ms even before any typing.
        validateAllFields();
    }


    @Bindable
    public String getFirstName() {
        return registerModel.getFirstName();
    }


    public void setFirstName(String firstName) {
        registerModel.setFirstName(firstName);
        validateAllFields();
        notifyPropertyChanged(BR.firstName);
    }


    @Bindable
    public String getFirstNameError() {
        return registerModel.getFirstNameError();
    }


    public void setFirstNameError(String firstNameError) {
        registerModel.setFirstNameError(firstNameError);
        notifyPropertyChanged(BR.firstNameError);
    }


    @Bindable
    public String getLastName() {
        return registerModel.getLastName();
    }


    public void setLastName(String lastName) {
        registerModel.setLastName(lastName);
        validateAllFields();
        notifyPropertyChanged(BR.lastName);
    }


    @Bindable
    public String getLastNameError() {
        return registerModel.getLastNameError();
    }


    public void setLastNameError(String lastNameError) {
        registerModel.setLastNameError(lastNameError);
        notifyPropertyChanged(BR.lastNameError);
    }


    @Bindable
    public String getPhoneNumber() {
        return registerModel.getPhoneNumber();
    }


    public void setPhoneNumber(String phoneNumber) {
        // The formatted text is kept for display, while the raw form computed next feeds
        // validation and the request.
        registerModel.setPhoneNumber(phoneNumber);

        // Drops formatting characters and keeps the dialable ones; for example, "+1 555-123-4567"
        // becomes "+15551234567".
        String rawPhoneNumber = PhoneNumberUtils.extractNetworkPortion(phoneNumber);
        registerModel.setPhoneNumberRaw(rawPhoneNumber);

        validateAllFields();
        notifyPropertyChanged(BR.phoneNumber);
    }


    @Bindable
    public String getPhoneNumberError() {
        return registerModel.getPhoneNumberError();
    }


    public void setPhoneNumberError(String phoneNumberError) {
        registerModel.setPhoneNumberError(phoneNumberError);
        notifyPropertyChanged(BR.phoneNumberError);
    }


    @Bindable
    public String getEmail() {
        return registerModel.getEmail();
    }


    public void setEmail(String email) {
        registerModel.setEmail(email);
        validateAllFields();
        notifyPropertyChanged(BR.email);
    }


    @Bindable
    public String getEmailError() {
        return registerModel.getEmailError();
    }


    public void setEmailError(String emailError) {
        registerModel.setEmailError(emailError);
        notifyPropertyChanged(BR.emailError);
    }


    @Bindable
    public String getPassword() {
        return registerModel.getPassword();
    }


    public void setPassword(String password) {
        registerModel.setPassword(password);
        validateAllFields();
        notifyPropertyChanged(BR.password);
    }


    @Bindable
    public String getPasswordError() {
        return registerModel.getPasswordError();
    }


    public void setPasswordError(String passwordError) {
        registerModel.setPasswordError(passwordError);
        notifyPropertyChanged(BR.passwordError);
    }


    @Bindable
    public String getConfirmPassword() {
        return registerModel.getConfirmPassword();
    }


    public void setConfirmPassword(String confirmPassword) {
        registerModel.setConfirmPassword(confirmPassword);
        validateAllFields();
        notifyPropertyChanged(BR.confirmPassword);
    }


    @Bindable
    public String getConfirmPasswordError() {
        return registerModel.getConfirmPasswordError();
    }


    public void setConfirmPasswordError(String confirmPasswordError) {
        registerModel.setConfirmPasswordError(confirmPasswordError);
        notifyPropertyChanged(BR.confirmPasswordError);
    }


    /**
     * The button state is computed immediately, while error texts are debounced. Confirmation is
     * checked against the current password, so editing either field re-checks the match.
     */
    private void validateAllFields() {
        final InputValidationResult firstNameValidationResult = InputValidationUtils.validateFirstName(registerModel.getFirstName());
        final InputValidationResult lastNameValidationResult = InputValidationUtils.validateLastName(registerModel.getLastName());
        final InputValidationResult phoneNumberValidationResult = InputValidationUtils.validatePhoneNumber(registerModel.getPhoneNumberRaw());
        final InputValidationResult emailValidationResult = InputValidationUtils.validateEmail(registerModel.getEmail());
        final InputValidationResult passwordValidationResult = InputValidationUtils.validatePassword(registerModel.getPassword(), true);
        final InputValidationResult confirmPasswordValidationResult = InputValidationUtils.validateConfirmPassword(registerModel.getPassword(), registerModel.getConfirmPassword());

        // Error messages are shown only after input has paused for DELAY ms
        validationTimer.cancel();
        validationTimer = new Timer();
        // The task runs on the Timer's own background thread, and each setter there notifies its
        // bound error property.
        validationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                setFirstNameError(firstNameValidationResult.getErrorMessage());
                setLastNameError(lastNameValidationResult.getErrorMessage());
                setPhoneNumberError(phoneNumberValidationResult.getErrorMessage());
                setEmailError(emailValidationResult.getErrorMessage());
                setPasswordError(passwordValidationResult.getErrorMessage());
                setConfirmPasswordError(confirmPasswordValidationResult.getErrorMessage());
            }
        }, DELAY);

        // Enabled only when all six checks pass; for example, a valid form whose confirmation
        // differs from the password stays DISABLED.
        boolean isRegisterButtonEnabled =
                firstNameValidationResult.isValid() &&
                        lastNameValidationResult.isValid() &&
                        phoneNumberValidationResult.isValid() &&
                        emailValidationResult.isValid() &&
                        passwordValidationResult.isValid() &&
                        confirmPasswordValidationResult.isValid();

        // While a request is LOADING, the result is discarded so edits cannot change the button.
        if (registerModel.getButtonState() == LOADING) {
            return;
        }
        setRegisterButtonState(isRegisterButtonEnabled ? DEFAULT : DISABLED);

    }


    @Bindable
    public TextWatcher getPhoneNumberTextWatcher() {
        // Each call returns a new PhoneNumberFormattingTextWatcher, which formats the number as it
        // is typed.
        return new PhoneNumberFormattingTextWatcher();
    }


    @Bindable
    public int getRegisterButtonState() {
        return registerModel.getButtonState();
    }


    public void setRegisterButtonState(int registerButtonState) {
        registerModel.setButtonState(registerButtonState);
        notifyPropertyChanged(BR.registerButtonState);
    }


    public void onRegisterClicked(final View view) {
        // Entering LOADING first makes validateAllFields leave the button alone until the chain
        // ends.
        setRegisterButtonState(LOADING);
        // The raw phone number is sent, not the formatted display text.
        userRepository.registerNewUserCompletable(
                registerModel.getFirstName(),
                registerModel.getLastName(),
                registerModel.getPhoneNumberRaw(),
                registerModel.getEmail(),
                registerModel.getPassword(),
                registerModel.getConfirmPassword()

        )
                .andThen(userRepository.loginUser(registerModel.getEmail(), registerModel.getPassword()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Session>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }


                    @Override
                    public void onSuccess(Session session) {
                        // Reached only after both registration and login succeed, and it reports
                        // the clicked view's id as a click event.
                        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        // Returns from LOADING to DEFAULT so the user can retry.
                        setRegisterButtonState(DEFAULT);
                        Timber.e(throwable);
                        viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(throwable)));
                    }
                });
    }


    @Override
    protected void onCleared() {
        // Cancelling stops a pending error update from running after the view model is cleared.
        validationTimer.cancel();
        super.onCleared();
    }

}
