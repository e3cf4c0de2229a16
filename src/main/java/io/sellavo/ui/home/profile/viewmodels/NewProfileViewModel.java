/*
 * Backs the profile header with bindable state: the constructor starts two background queries
 * whose results fill in the email, the account name and whether more than one account exists.
 * Every value lives in a NewProfileModel that the getters and setters share. Each setter writes
 * the model and then fires notifyPropertyChanged with the matching BR id, so bound views re-read
 * through the @Bindable getter. Query failures and the account and save clicks leave the view
 * model only as events on the inherited view event subject, which NewProfileFragment consumes.
 */
package io.sellavo.ui.home.profile.viewmodels;

import android.databinding.Bindable;
import android.view.View;

import io.sellavo.BR;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.home.profile.models.NewProfileModel;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.viewmodel.ObservableViewModel;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewProfileViewModel extends ObservableViewModel {

    private UserRepository userRepository;
    /**
     * Holds every value the getters return; the setters write here before notifying, so a getter
     * never sees an older copy.
     */
    private NewProfileModel newProfileModel;

    @Inject
    public NewProfileViewModel(UserRepository userRepository) {
        this.userRepository = userRepository;
        this.newProfileModel = new NewProfileModel();

        // Runs on the io scheduler and delivers on the main thread, so the setters and their
        // binding notifications happen on the UI thread. This query and the account count below
        // run independently and may finish in either order, which is harmless because they set
        // different properties.
        this.userRepository.fetchSessionSingle()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Session>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the inherited disposables so the pending query can be disposed
                        // along with the view model's other subscriptions.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Session session) {
                        setEmail(session.getUser().getEmail());
                        setAccountName(session.getAccount().getName());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure leaves the fields unset and is reported only as an error event
                        // built by ErrorUtils.
                        viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(e)));
                    }
                });


        this.userRepository.fetchNumberOfAccounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Integer numAccounts) {
                        // Only a count above one counts as multiple: 1 gives false, 2 gives true.
                        setHasMultipleAccounts(numAccounts > 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        viewEventSubject.onNext(ViewEvent.error(ErrorUtils.handleError(e)));
                    }
                });
    }
    @Bindable
    public String getEmail() {
        return newProfileModel.getEmail();
    }

    public void setEmail(String email) {
        this.newProfileModel.setEmail(email);
        // The BR id must name this same property, or bound views keep showing the old value.
        notifyPropertyChanged(BR.email);
    }

    @Bindable
    public String getAccountName() {
        return newProfileModel.getAccountName();
    }

    public void setAccountName(String accountName) {
        this.newProfileModel.setAccountName(accountName);
        notifyPropertyChanged(BR.accountName);
    }

    @Bindable
    public Integer getSaveButtonState() {
        return this.newProfileModel.getSaveButtonState();
    }

    public void setSaveButtonState(Integer saveButtonState) {
        this.newProfileModel.setSaveButtonState(saveButtonState);
        notifyPropertyChanged(BR.saveButtonState);
    }

    @Bindable
    public boolean isEmailVerified() {
        return this.newProfileModel.isEmailVerified();
    }

    public void setEmailVerified(boolean emailVerified) {
        this.newProfileModel.setEmailVerified(emailVerified);
        notifyPropertyChanged(BR.emailVerified);
    }

    @Bindable
    public boolean isHasMultipleAccounts() {
        return this.newProfileModel.isHasMultipleAccounts();
    }

    public void setHasMultipleAccounts(boolean hasMultipleAccounts) {
        this.newProfileModel.setHasMultipleAccounts(hasMultipleAccounts);
        notifyPropertyChanged(BR.hasMultipleAccounts);
    }

    public void onVerifyButtonClicked(View view) {

    }

    /**
     * Both click handlers send only the view id; NewProfileFragment compares it with the save
     * button and the header account view to decide what to do.
     */
    public void onAccountClicked(View view) {
        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
    }

    public void onSaveButtonClicked(View view) {
        viewEventSubject.onNext(ViewEvent.onViewClicked(view.getId()));
    }

}
