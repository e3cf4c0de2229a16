/*
 * Shows the registration screen through data binding and turns the view model's events into
 * navigation or messages. onCreateView inflates the layout and keeps the binding in a field.
 * onActivityCreated, which runs after it, gets RegisterViewModel from the injected factory, binds
 * it and subscribes to its event stream. A click event whose data equals the register button's id
 * replaces this fragment with WelcomeQandAFragment. An error event passes its string to
 * BaseFragment's showSnackBarMsg. The binding field must be set in onCreateView before
 * onActivityCreated reads it.
 */
package io.sellavo.ui.quickstart.register.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.FragmentRegisterBinding;
import io.sellavo.ui.quickstart.register.viewmodels.RegisterViewModel;
import io.sellavo.ui.quickstart.welcome_q_and_a.views.WelcomeQandAFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment {

    /**
     * Filled by injection before onActivityCreated runs, because ViewModelProviders needs it to
     * build RegisterViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private RegisterViewModel registerViewModel;

    private FragmentRegisterBinding fragmentRegisterBinding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        fragmentRegisterBinding = FragmentRegisterBinding.inflate(inflater, container, false);
        // Lets LiveData used in the layout follow this fragment's lifecycle.
        fragmentRegisterBinding.setLifecycleOwner(this);
        // Without LinkMovementMethod, taps on the links in the terms and privacy text would do
        // nothing.
        fragmentRegisterBinding.TOSPrivacyText.setMovementMethod(LinkMovementMethod.getInstance());
        return fragmentRegisterBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProviders scopes the view model to this fragment, so the same instance is
        // returned while the fragment's scope lasts, including across a configuration change.
        registerViewModel = ViewModelProviders.of(this, viewModelFactory).get(RegisterViewModel.class);
        fragmentRegisterBinding.setRegisterViewModel(registerViewModel);
        // Events are delivered on the main thread because the handlers touch views and the
        // fragment manager. Any subscription left from an earlier onActivityCreated is dropped
        // first, so each event is handled once.
        disposables.clear();
        disposables.add(registerViewModel.getViewEventSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(viewEvent -> {
                    switch (viewEvent.getViewEventType()) {
                        case 0: // click event
                            // The data is unboxed from Integer and compared with the register
                            // button's id, so clicks reported for other views are ignored.
                            if ((Integer) viewEvent.getData() == fragmentRegisterBinding.registerButton.getId()) {
                                handleRegisterCompleteEvent();
                            }
                            break;
                        case 1: // error event
                            handleErrorEvent((String) viewEvent.getData());
                            break;
                    }
                }));
    }

    private void handleRegisterCompleteEvent() {

        WelcomeQandAFragment fragment = new WelcomeQandAFragment();
        // The new fragment replaces whatever is in R.id.container, and the transaction goes on the
        // back stack under "welcome", so Back returns to registration. commitAllowingStateLoss
        // lets the commit go ahead even after state was saved. executePendingTransactions then
        // runs it at once instead of on a later main-thread pass.
        getFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .addToBackStack("welcome")
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
        getFragmentManager().executePendingTransactions();
    }

    private void handleErrorEvent(String errorMsg) {
        showSnackBarMsg(fragmentRegisterBinding.getRoot(), errorMsg);
    }

}
