/*
 * Phone verification screen that binds its layout to the view model and sets up the toolbar with
 * an up arrow. It turns the view model's events into snackbars or closes the screen. The view
 * model comes from the injected factory, so viewModelFactory must be set before onCreate reaches
 * it. Error events with a resend action route the tap back to the view model, which requests a new
 * code.
 */
package io.sellavo.ui.verification.phone.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.MenuItem;

import io.sellavo.R;
import io.sellavo.databinding.ActivityPhoneVerificationBinding;
import io.sellavo.ui.BaseActivity;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.verification.phone.viewmodels.PhoneVerificationViewModel;
import io.sellavo.utils.snackbar.SnackBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PhoneVerificationActivity extends BaseActivity {

    /**
     * Filled by PhoneVerificationActivity_MembersInjector; must be non-null when
     * ViewModelProviders reads it in onCreate.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private ActivityPhoneVerificationBinding activityPhoneVerificationBinding;
    private PhoneVerificationViewModel phoneVerificationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activityPhoneVerificationBinding = DataBindingUtil.setContentView(this, R.layout.activity_phone_verification);
        // Lets LiveData-backed binding expressions follow this activity's lifecycle and refresh
        // the layout.
        activityPhoneVerificationBinding.setLifecycleOwner(this);

        // ViewModelProviders keeps the same instance across configuration changes, so rotating
        // does not rebuild the view model or request another code.
        phoneVerificationViewModel = ViewModelProviders.of(this, viewModelFactory).get(PhoneVerificationViewModel.class);

        activityPhoneVerificationBinding.setPhoneVerificationViewModel(phoneVerificationViewModel);

        setSupportActionBar(activityPhoneVerificationBinding.phoneVerificationToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Handle view events: 1 = error, 2 = go to next screen.
        disposables.add(phoneVerificationViewModel.getViewEventSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewEvent -> {
                    // observeOn delivers events on the main thread, so finishing and showing
                    // snackbars happen on the UI thread; unknown event types are ignored.
                    switch (viewEvent.getViewEventType()) {
                        case 1:
                            handleErrorEvent(viewEvent);
                            break;
                        case 2:
                            // A successful verification closes this screen, returning to whatever
                            // started it.
                            finish();
                            break;
                        default:
                            break;
                    }
                }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow behaves like back; super is still called afterwards for every item.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void handleErrorEvent(ViewEvent viewEvent) {
        // 101 = simple error, 102 = error with snackbar action
        switch (viewEvent.getViewEventErrorType()) {
            case 101:
                // getData is cast to String for both error kinds, so every error event must carry
                // a String.
                SnackBarUtils.showSnackBar(activityPhoneVerificationBinding.getRoot(), (String) viewEvent.getData());
                break;
            case 102:
                // The action id is handed back to onSnackBarActionClicked, which for the
                // expired-code action requests a new code.
                SnackBarUtils.showActionSnackBar(activityPhoneVerificationBinding.getRoot(), (String) viewEvent.getData(), viewEvent.getErrorAction(), actionId -> phoneVerificationViewModel.onSnackBarActionClicked(actionId));
                break;
            default:
                break;
        }
    }
}
