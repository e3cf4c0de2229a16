/*
 * Shows the login form bound to a LoginViewModel and turns the view model's events into navigation
 * and messages. The binding is inflated in onCreateView; in onActivityCreated the view model is
 * fetched with the injected factory and attached to that binding, so onCreateView must run first.
 * Click events are told apart by comparing the carried id with the ids of the login button, the
 * forgot-password text and the sign-up text. Error events show their text in a snackbar.
 */
package io.sellavo.ui.quickstart.login.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.FragmentLoginBinding;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.login.viewmodels.LoginViewModel;
import io.sellavo.ui.quickstart.register.views.RegisterFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment {

    /**
     * Must be injected before onActivityCreated, which hands it to ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private LoginViewModel loginViewModel;
    private FragmentLoginBinding fragmentLoginBinding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentLoginBinding = FragmentLoginBinding.inflate(inflater, container, false);
        // Lets the binding observe lifecycle-aware data using this fragment's lifecycle.
        fragmentLoginBinding.setLifecycleOwner(this);

        return fragmentLoginBinding.getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoping to this fragment returns the same LoginViewModel across configuration changes,
        // so typed values and button state survive.
        loginViewModel = ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
        fragmentLoginBinding.setLoginViewModel(loginViewModel);

        // The subscription is tracked in disposables. Events are observed on the main thread
        // because the handlers touch views and start activities. Any subscription left from an
        // earlier onActivityCreated is dropped first, so each event is handled once.
        disposables.clear();
        disposables.add(loginViewModel.getViewEventSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewEvent -> {
                    // Event types: 0 = view clicked, 1 = error
                    switch (viewEvent.getViewEventType()) {
                        case 0:

                            // For click events the payload is the view id.
                            int viewId = (int) viewEvent.getData();
                            // The view model sends the login button's id only from a successful
                            // login, never for the bare click, so this branch means the user is
                            // signed in.
                            if (viewId == fragmentLoginBinding.btnLogin.getId()) {
                                handleLoginCompleteEvent();
                            } else if (viewId == fragmentLoginBinding.tvForgotPassword.getId()) {
                                handleForgotPasswordEvent();
                            } else if (viewId == fragmentLoginBinding.tvSignUp.getId()) {
                                handleRegisterEvent();
                            }

                            break;

                        case 1:
                            handleErrorEvent((String) viewEvent.getData());
                            break;
                    }
                }));
    }


    private void handleLoginCompleteEvent() {
        // Skipped when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so back cannot return
            // to the login screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
            // Zero animation resources switch screens without a transition.
            getActivity().overridePendingTransition(0, 0);
        }
    }


    private void handleForgotPasswordEvent() {
        // ACTION_VIEW hands the reset page to whatever app handles web links, usually a browser.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.portal.example/password/reset")));
    }


    private void handleRegisterEvent() {
        final RegisterFragment registerFragment = new RegisterFragment();
        // Replacing in R.id.container and adding to the back stack lets back return to this login
        // screen. commitAllowingStateLoss still commits after state has been saved, but the
        // transaction can then be lost if the activity is restored.
        getFragmentManager().beginTransaction()
                .setReorderingAllowed(true)
                .addToBackStack(null)
                .replace(R.id.container, registerFragment)
                .commitAllowingStateLoss();
    }


    private void handleErrorEvent(String errorMessage) {
        // The snackbar is anchored to the binding's root view.
        showSnackBarMsg(fragmentLoginBinding.getRoot(), errorMessage);
    }

}
