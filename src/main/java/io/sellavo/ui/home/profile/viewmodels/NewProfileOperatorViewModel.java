/*
 * Backs the operator profile form. It loads the current user and the marketing-notification
 * setting, mirrors each field into a ProfileOperatorModel next to its loaded baseline, and
 * revalidates on every edit to drive the save-button LiveData. The constructor seeds the marketing
 * flag from SharedPreferences; refreshUserValues then fetches the session and, on success,
 * requests the remote settings and fills the fields through initFields. Until that first
 * initFields, validateAllFields returns immediately. Saving sends the settings and the edited user
 * as two independent requests, and the user response resets every baseline. Error texts appear
 * after a 500 ms timer that restarts on each change.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.databinding.Bindable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.JsonObject;

import io.sellavo.BR;
import io.sellavo.api.response.user.SettingsResponse;
import io.sellavo.commons.util.DateUtil;
import io.sellavo.pojo.InputValidationResult;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.home.profile.models.ProfileOperatorModel;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.utils.InputValidationUtils;
import io.sellavo.utils.SettingsUtils;
import io.sellavo.vo.user.User;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class NewProfileOperatorViewModel extends AbstractProfileContentViewModel {

    /**
     * Local copy of the marketing flag: read in the constructor and overwritten after every
     * successful settings fetch or save.
     */
    private SharedPreferences sp;

    private UserRepository userRepository;

    private ProfileOperatorModel profileOperatorModel;

    /**
     * The current toggle and its baseline below. A difference between them counts as a change in
     * validateAllFields, the same way a text edit does.
     */
    private boolean notificationsMarketing = false;

    private boolean notificationsMarketingOriginal = false;

    /**
     * False until initFields first runs, so the setter calls made while loading skip validation
     * instead of comparing half-filled pairs.
     */
    private boolean fieldsInitialized = false;

    // account for the users previous input with a delay and allow overwriting as long as they type
    private Timer validationTimer = new Timer();
    private final long DELAY = 500; // in ms

    @Inject
    public NewProfileOperatorViewModel(SharedPreferences sp, UserRepository userRepository) {
        this.sp = sp;
        this.userRepository = userRepository;

        this.profileOperatorModel = new ProfileOperatorModel();

        // Until the remote settings answer, the toggle shows this stored value, as both current
        // value and baseline.
        this.loadUserSettings(SettingsUtils.getNotifMarketingNewsUpdates(this.sp));
        this.refreshUserValues();
    }

    /**
     * Shared by the initial load and by save. On success the server value is written to
     * SharedPreferences, then set as the baseline and then as the current value, so the validation
     * that the second setter triggers sees no toggle change.
     */
    private SingleObserver<SettingsResponse> getUserSettingsObserver() {
        return new SingleObserver<SettingsResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(SettingsResponse settings) {
                SettingsUtils.setNotifMarketingNewsUpdates(NewProfileOperatorViewModel.this.sp,
                        settings.isNotificationsMarketing());
                setNotificationsMarketingOriginal(settings.isNotificationsMarketing());
                setNotificationsMarketing(settings.isNotificationsMarketing());
            }

            @Override
            public void onError(Throwable e) {
                // On failure the toggle keeps whatever value it already had, and the view receives
                // an error event.
                viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(e)));
            }
        };
    }

    /**
     * Sets the current value before the baseline. This only runs from the constructor, where the
     * validation triggered by the first setter returns early.
     */
    private void loadUserSettings(boolean notificationsMarketing) {
        setNotificationsMarketing(notificationsMarketing);
        setNotificationsMarketingOriginal(notificationsMarketing);
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, which is where the setters
     * and LiveData.setValue must run.
     */
    public void refreshUserValues() {
        userRepository.fetchSessionSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Session>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    // initFields runs right away without waiting for the settings request, so the
                    // fields and the toggle are filled by separate responses in any order.
                    @Override
                    public void onSuccess(Session session) {
                        // retrieve user settings
                        userRepository.getUserSettings(session.getUser().getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(getUserSettingsObserver());
                        // initialize user fields
                        initFields(session.getUser());
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(e)));
                    }
                });
    }

    /**
     * Writes each value twice, as current value and as baseline, so every field compares equal
     * afterwards. On the first load the flag is still false, so the setters skip validation. After
     * a save the state is still 2, so they return early as well.
     */
    private void initFields(User user) {
        setFirstName(user.getFirstName());
        setFirstNameOriginal(user.getFirstName());
        setLastName(user.getLastName());
        setLastNameOriginal(user.getLastName());
        setPhoneNumber(user.getPhone());
        setPhoneNumberOriginal(user.getPhone());
        setPhoneVerified(user.isPhoneVerified());
        setFaa107Number(user.getFaa107Number());
        setFaa107NumberOriginal(user.getFaa107Number());
        setFaa107Issued(user.getFaa107issued());
        setFaa107IssuedRawOriginal(user.getFaa107issued());

        fieldsInitialized = true;
    }

    /**
     * Starts the save. Replies arrive on the main thread.
     */
    @Override
    public void onHeaderSaveButtonClicked() {
        // State 2 makes validateAllFields return early, so neither edits nor initFields in the
        // response can change the state until a callback sets 1.
        saveButtonVisibilityLiveData.setValue(2);

        // The id of the current session's user keys both requests, and the edited values are
        // written onto this user.
        User updatedUser = userRepository.getCurrentSession().getUser();

        /* save user settings first */
        JsonObject root = new JsonObject();
        root.addProperty("notifications-marketing-news_and_updates", isNotificationsMarketing());

        // Neither request waits for the other. The settings reply goes through
        // getUserSettingsObserver, which updates the toggle, its baseline and SharedPreferences.
        userRepository.saveUserSettings(updatedUser.getId(), root)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getUserSettingsObserver());

        /* update user */
        updatedUser.setFirstName(getFirstName());
        updatedUser.setLastName(getLastName());
        updatedUser.setPhone((getPhoneNumber()));
        updatedUser.setFaa107Number(getFaa107Number());
        // Sends the ISO form of the date, not the display text returned by getFaa107Issued.
        updatedUser.setFaa107issued(profileOperatorModel.getFaa107IssuedRaw());

        userRepository.editUser(updatedUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<User>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(User user) {
                        // Resets every baseline to the saved values. The explicit 1 that follows
                        // then reflects that nothing is left to save.
                        initFields(user);
                        saveButtonVisibilityLiveData.setValue(1);
                        setPhoneVerifyButtonVisible(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // State 1 is set first so the state-2 guard no longer blocks validation.
                        // validateAllFields then sets 0 or 1 again from the edits, which are still
                        // unsaved, and redisplays their errors.
                        saveButtonVisibilityLiveData.setValue(1);
                        validateAllFields();
                        viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(e)));
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops any error update still pending, so the timer thread does not call the setters
        // after the view model is cleared.
        validationTimer.cancel();
    }

    public void onPhoneVerifyClicked(View v) {
        // Verification is handled by the view, which receives the clicked view's id as an event.
        viewEventSubject.onNext(ViewEvent.onViewClicked(v.getId()));
    }

    public void onFaa107IssuedClicked(View v) {
        final Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The picker starts at today, and the month it reports is zero-based as DatePickerDialog
        // gives it. The chosen date goes through setFaa107Issued, which fills both forms of the
        // date and validates.
        final DatePickerDialog dialog = new DatePickerDialog(v.getContext(),
                (view, year1, month1, dayOfMonth) ->
                        setFaa107Issued(DateUtil.getISO8601String(year1, month1, dayOfMonth)),
                year, month, day);

        // Limits the choice to dates up to now, so a future issue date cannot be picked.
        dialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        dialog.show();
    }

    /* BINDINGS */

    @Bindable
    public String getFirstName() {
        return this.profileOperatorModel.getFirstName();
    }

    /**
     * Every tracked setter keeps the same order: store the value in the model, validate against
     * the baseline, then notify binding, so the view sees a value that has already been checked.
     */
    public void setFirstName(String firstName) {
        this.profileOperatorModel.setFirstName(firstName);
        this.validateAllFields();
        this.notifyPropertyChanged(BR.firstName);
    }

    /**
     * Baseline setters neither validate nor notify; callers set them next to the current value.
     */
    public void setFirstNameOriginal(String firstName) {
        this.profileOperatorModel.setFirstNameOriginal(firstName);
    }

    @Bindable
    public String getFirstNameError() {
        return this.profileOperatorModel.getFirstNameError();
    }

    /**
     * Also called from the validation Timer's thread when the delayed task fires.
     */
    public void setFirstNameError(String firstNameError) {
        this.profileOperatorModel.setFirstNameError(firstNameError);
        this.notifyPropertyChanged(BR.firstNameError);
    }

    @Bindable
    public String getLastName() {
        return this.profileOperatorModel.getLastName();
    }

    public void setLastName(String lastName) {
        this.profileOperatorModel.setLastName(lastName);
        this.validateAllFields();
        this.notifyPropertyChanged(BR.lastName);
    }

    public void setLastNameOriginal(String lastName) {
        this.profileOperatorModel.setLastNameOriginal(lastName);
    }

    @Bindable
    public String getLastNameError() {
        return this.profileOperatorModel.getLastNameError();
    }

    public void setLastNameError(String lastNameError) {
        this.profileOperatorModel.setLastNameError(lastNameError);
        this.notifyPropertyChanged(BR.lastNameError);
    }

    @Bindable
    public String getPhoneNumber() {
        return this.profileOperatorModel.getPhoneNumber();
    }

    /**
     * Keeps a copy without formatting for validation; for example "(555) 123-4567" is stored raw
     * as "5551234567".
     */
    public void setPhoneNumber(String phoneNumber) {
        this.profileOperatorModel.setPhoneNumber(phoneNumber);
        this.profileOperatorModel.setPhoneNumberRaw(PhoneNumberUtils.extractNetworkPortion(phoneNumber));
        this.validateAllFields();
        this.notifyPropertyChanged(BR.phoneNumber);
    }

    public void setPhoneNumberOriginal(String phoneNumber) {
        this.profileOperatorModel.setPhoneNumberOriginal(phoneNumber);
    }

    @Bindable
    public String getPhoneNumberError() {
        return this.profileOperatorModel.getPhoneNumberError();
    }

    public void setPhoneNumberError(String phoneNumberError) {
        this.profileOperatorModel.setPhoneNumberError(phoneNumberError);
        this.notifyPropertyChanged(BR.phoneNumberError);
    }

    @Bindable
    public boolean isPhoneVerified() {
        return this.profileOperatorModel.isPhoneVerified();
    }

    /**
     * Has no baseline, so it never counts as a change.
     */
    public void setPhoneVerified(boolean phoneVerified) {
        this.profileOperatorModel.setPhoneVerified(phoneVerified);
        this.notifyPropertyChanged(BR.phoneVerified);
    }

    @Bindable
    public boolean isPhoneVerifyButtonVisible() {
        return this.profileOperatorModel.isPhoneVerifyButtonVisible();
    }

    public void setPhoneVerifyButtonVisible(boolean phoneVerifyButtonVisible) {
        this.profileOperatorModel.setPhoneVerifyButtonVisible(phoneVerifyButtonVisible);
        this.notifyPropertyChanged(BR.phoneVerifyButtonVisible);
    }

    @Bindable
    public String getFaa107Number() {
        return this.profileOperatorModel.getFaa107Number();
    }

    /**
     * Counted for change detection but not validated, so changing only this field, with valid
     * names and phone, leads to state 0.
     */
    public void setFaa107Number(String faa107Number) {
        this.profileOperatorModel.setFaa107Number(faa107Number);
        this.validateAllFields();
        this.notifyPropertyChanged(BR.faa107Number);
    }

    public void setFaa107NumberOriginal(String faa107Number) {
        this.profileOperatorModel.setFaa107NumberOriginal(faa107Number);
    }

    @Bindable
    public String getFaa107Issued() {
        return this.profileOperatorModel.getFaa107Issued();
    }

    /**
     * The input goes through getFriendlyStringFromISO8601String for the display field and
     * getISO8601String for the raw field. Only the raw form is compared and saved.
     */
    public void setFaa107Issued(String faa107Issued) {
        this.profileOperatorModel.setFaa107Issued(DateUtil.getFriendlyStringFromISO8601String(faa107Issued));
        this.profileOperatorModel.setFaa107IssuedRaw(DateUtil.getISO8601String(faa107Issued));
        this.validateAllFields();
        this.notifyPropertyChanged(BR.faa107Issued);
    }

    /**
     * Runs the same getISO8601String conversion as the raw value in setFaa107Issued, so an
     * unedited date equals its baseline.
     */
    public void setFaa107IssuedRawOriginal(String faa107Issued) {
        this.profileOperatorModel.setFaa107IssuedRawOriginal(DateUtil.getISO8601String(faa107Issued));
    }

    @Bindable
    public TextWatcher getPhoneNumberTextWatcher() {
        // A new watcher is created on each call. The formatted text it produces is what reaches
        // setPhoneNumber.
        return new PhoneNumberFormattingTextWatcher();
    }

    /**
     * Unlike its baseline setter, this one validates, so toggling the switch can enable saving.
     */
    public void setNotificationsMarketing(boolean notificationsMarketing) {
        this.notificationsMarketing = notificationsMarketing;
        this.validateAllFields();
        this.notifyPropertyChanged(BR.notificationsMarketing);
    }

    @Bindable
    public boolean isNotificationsMarketing() {
        return this.notificationsMarketing;
    }

    public void setNotificationsMarketingOriginal(boolean notificationsMarketing) {
        this.notificationsMarketingOriginal = notificationsMarketing;
    }

    @Bindable
    public boolean isNotificationsMarketingOriginal() {
        return this.notificationsMarketingOriginal;
    }

    /**
     * Compares each field with its baseline and, if any differ, checks names and phone to set the
     * state: 0 for a valid change, 1 otherwise. For example, changing the last name to an invalid
     * value gives a change, saveButtonValid false and state 1, and the error text appears 500 ms
     * later.
     */
    private void validateAllFields() {
        // Every call before the first initFields returns here without touching the state.
        if (!fieldsInitialized) {
            return;
        }
        // While a save is running (state 2), edits leave the save button state as it is.
        if (Integer.valueOf(2).equals(saveButtonVisibilityLiveData.getValue())) {
            return;
        }

        // The phone is compared in its formatted form and the issue date in its ISO form.
        InputValidationResult hasChangedFirstName = InputValidationUtils.validateHasChange(this.profileOperatorModel.getFirstNameOriginal(), this.profileOperatorModel.getFirstName());
        InputValidationResult hasChangedLastName = InputValidationUtils.validateHasChange(this.profileOperatorModel.getLastNameOriginal(), this.profileOperatorModel.getLastName());
        InputValidationResult hasChangedPhoneNumber = InputValidationUtils.validateHasChange(this.profileOperatorModel.getPhoneNumberOriginal(), this.profileOperatorModel.getPhoneNumber());
        InputValidationResult hasChangedFaa107Number = InputValidationUtils.validateHasChange(this.profileOperatorModel.getFaa107NumberOriginal(), this.profileOperatorModel.getFaa107Number());
        InputValidationResult hasChangedFaa107Issued = InputValidationUtils.validateHasChange(this.profileOperatorModel.getFaa107IssuedRawOriginal(), this.profileOperatorModel.getFaa107IssuedRaw());

        InputValidationResult hasChangedNotificationsMarketing = InputValidationUtils.validateHasChange(isNotificationsMarketingOriginal(), isNotificationsMarketing());

        boolean hasChanged = hasChangedFirstName.hasChanged() || hasChangedLastName.hasChanged() || hasChangedPhoneNumber.hasChanged()
                || hasChangedFaa107Number.hasChanged() || hasChangedFaa107Issued.hasChanged() || hasChangedNotificationsMarketing.hasChanged();

        if (hasChanged) {
            if (hasChangedPhoneNumber.hasChanged()) {
                setPhoneVerifyButtonVisible(false);
            }

            // validate inputs only when a change has been made
            final InputValidationResult firstNameValidationResult = InputValidationUtils.validateFirstName(this.profileOperatorModel.getFirstName());
            final InputValidationResult lastNameValidationResult = InputValidationUtils.validateLastName(this.profileOperatorModel.getLastName());
            final InputValidationResult phoneNumberValidationResult = InputValidationUtils.validatePhoneNumber(this.profileOperatorModel.getPhoneNumberRaw());

            /* cancel old timer and start a new one */
            validationTimer.cancel();
            // A cancelled java.util.Timer rejects new tasks, so a fresh one is created. Cancelling
            // the old timer drops any error update still pending from earlier input.
            validationTimer = new Timer();

            // The results are computed at call time and only their display is delayed. An edit
            // within 500 ms cancels this task, so only the latest results are shown. The task runs
            // on the Timer's own thread.
            validationTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    setFirstNameError(firstNameValidationResult.getErrorMessage());
                    setLastNameError(lastNameValidationResult.getErrorMessage());
                    setPhoneNumberError(phoneNumberValidationResult.getErrorMessage());
                }
            }, DELAY);

            // Only the names and the phone decide validity; the other fields only decide whether
            // there is a change.
            boolean saveButtonValid = firstNameValidationResult.isValid() && lastNameValidationResult.isValid()
                    && phoneNumberValidationResult.isValid();

            if (saveButtonValid) {
                saveButtonVisibilityLiveData.setValue(0);
            } else {
                saveButtonVisibilityLiveData.setValue(1);
            }
        } else {
            // With no change, the verify button shows only when a phone number is present.
            if (TextUtils.isEmpty(this.profileOperatorModel.getPhoneNumber())) {
                setPhoneVerifyButtonVisible(false);
            } else {
                setPhoneVerifyButtonVisible(true);
            }

            // Errors are cleared at once rather than after the delay, and any pending delayed
            // display is dropped.
            validationTimer.cancel();
            setFirstNameError(null);
            setLastNameError(null);
            setPhoneNumberError(null);

            saveButtonVisibilityLiveData.setValue(1);
        }
    }
}
