/*
 * Backs the welcome question screen through data binding and records the chosen account type. The
 * radio group reports each selection to onAnswerChanged, which stores the matching constant in
 * WelcomeQandAModel and enables continue. The @Bindable getters read that model, and each setter
 * calls notifyPropertyChanged so bound views refresh. onContinueClicked disables the button, maps
 * the stored answer to a name, hands it to the injected UserRepository and emits a click event
 * that the fragment listens for.
 */
package io.sellavo.ui.quickstart.welcome_q_and_a.viewmodels;

import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import io.sellavo.BR;
import io.sellavo.R;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.quickstart.welcome_q_and_a.models.WelcomeQandAModel;
import io.sellavo.viewmodel.ObservableViewModel;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import timber.log.Timber;

public class WelcomeQandAViewModel extends ObservableViewModel {


    @Inject
    UserRepository userRepository;

    /**
     * A PublishSubject keeps no past items, so events reach only subscribers that are attached
     * when onNext is called.
     */
    private PublishSubject<ViewEvent> viewEventSubject;
    private WelcomeQandAModel welcomeQandAModel;

    @Inject
    public WelcomeQandAViewModel() {
        viewEventSubject = PublishSubject.create();
        welcomeQandAModel = new WelcomeQandAModel();
    }


    @Override
    public PublishSubject<ViewEvent> getViewEventSubject() {
        return viewEventSubject;
    }

    public void onAnswerChanged(RadioGroup group, int checkedId) {

        // An id not listed here leaves the earlier answer unchanged, but continue is still enabled
        // below.
        switch (checkedId) {
            case R.id.question_radio_button_enterprise:
                welcomeQandAModel.setAccountTypeAnswer(WelcomeQandAModel.ENTERPRISE);
                break;
            case R.id.question_radio_button_fun:
                welcomeQandAModel.setAccountTypeAnswer(WelcomeQandAModel.FUN);
                break;
            case R.id.question_radio_button_service_provider:
                welcomeQandAModel.setAccountTypeAnswer(WelcomeQandAModel.SERVICE);
                break;
        }

        setContinueEnabled(true);
    }

    @Bindable
    public boolean isContinueEnabled() {
        return welcomeQandAModel.isContinueEnabled();
    }

    public void setContinueEnabled(boolean continueEnabled) {
        welcomeQandAModel.setContinueEnabled(continueEnabled);
        notifyPropertyChanged(BR.continueEnabled);
    }

    @Bindable
    public String getContinueButtonText() {
        return welcomeQandAModel.getContinueButtonText();
    }

    public void setContinueButtonText(String continueButtonText) {
        welcomeQandAModel.setContinueButtonText(continueButtonText);
        notifyPropertyChanged(BR.continueButtonText);
    }

    public void onContinueClicked(View view) {
        // The button is disabled and its label switched to please_wait before the account type is
        // resolved. Nothing in this method turns it back on.
        setContinueEnabled(false);
        setContinueButtonText(SellavoApplication.getInstance().getString(R.string.please_wait));
        String accountType = "";
        // Maps the stored constant to the name sent to the repository: ENTERPRISE gives
        // "enterprise", SERVICE gives "provider" and FUN gives "consumer".
        switch (welcomeQandAModel.getAccountTypeAnswer()) {
            case WelcomeQandAModel.ENTERPRISE:
                accountType = "enterprise";
                break;
            case WelcomeQandAModel.SERVICE:
                accountType = "provider";
                break;
            case WelcomeQandAModel.FUN:
                accountType = "consumer";
        }

        // accountType stays empty only when the stored answer is outside 0 to 2. In that case
        // nothing is scheduled, no event is emitted, and the error is logged through Timber.
        if (!TextUtils.isEmpty(accountType)) {
            userRepository.scheduleAccountBucketUpdate(accountType);
            viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
        } else {
            Timber.e(new IllegalArgumentException("Invalid account type selection."));
        }


    }
}
