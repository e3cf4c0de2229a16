/*
 * Shows the welcome question screen and leaves the quickstart flow once the answer is submitted.
 * onCreateView inflates the binding, and onActivityCreated then gets WelcomeQandAViewModel from
 * the injected factory, binds it and subscribes to its events. The binding field links these
 * steps. A click event carrying the continue button's id finishes the host activity and opens
 * MainActivity as a fresh task. An error event passes its message to BaseFragment's
 * showSnackBarMsg.
 */
package io.sellavo.ui.quickstart.welcome_q_and_a.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.FragmentWelcomeQAndABinding;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.ui.quickstart.welcome_q_and_a.viewmodels.WelcomeQandAViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WelcomeQandAFragment extends BaseFragment {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private WelcomeQandAViewModel welcomeQandAViewModel;

    private FragmentWelcomeQAndABinding fragmentWelcomeQAndABinding;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the root to container
        // itself.
        fragmentWelcomeQAndABinding = FragmentWelcomeQAndABinding.inflate(inflater, container, false);
        // Lets LiveData used in the layout follow this fragment's lifecycle.
        fragmentWelcomeQAndABinding.setLifecycleOwner(this);
        return fragmentWelcomeQAndABinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        welcomeQandAViewModel = ViewModelProviders.of(this, viewModelFactory).get(WelcomeQandAViewModel.class);
        fragmentWelcomeQAndABinding.setWelcomeQandAViewModel(welcomeQandAViewModel);
        // Events are delivered on the main thread because the handlers touch views and start an
        // activity. Any subscription left from an earlier onActivityCreated is dropped first, so
        // each event is handled once.
        disposables.clear();
        disposables.add(welcomeQandAViewModel.getViewEventSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(viewEvent -> {
                    switch (viewEvent.getViewEventType()) {
                        case 0: // click event
                            // onContinueClicked emits the clicked view's id. That id is unboxed
                            // here and compared with the continue button's id, so other clicks do
                            // nothing.
                            if ((Integer) viewEvent.getData() == fragmentWelcomeQAndABinding.welcomeQAndAContinueButton.getId()) {
                                handleCompleteEvent();
                            }
                            break;
                        case 1: // error event
                            handleErrorEvent((String) viewEvent.getData());
                            break;
                    }
                }));
    }

    private void handleCompleteEvent() {

        // getActivity() returns null once the fragment is detached, and in that case the event is
        // dropped.
        if (getActivity() != null) {
            getActivity().finish();
            // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity becomes
            // its root and Back does not lead to the quickstart screens.
            // overridePendingTransition(0, 0) turns off the switch animation.
            Intent mainActivityIntent = new Intent(getActivity(), MainActivity.class);
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(mainActivityIntent);
            getActivity().overridePendingTransition(0, 0);
        }
    }

    private void handleErrorEvent(String errorMsg) {
        showSnackBarMsg(fragmentWelcomeQAndABinding.getRoot(), errorMsg);
    }

}
