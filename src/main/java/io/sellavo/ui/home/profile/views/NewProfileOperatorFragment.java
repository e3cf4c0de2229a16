/*
 * Shows the operator section of the profile screen and relays the events of its view model.
 * onCreateView inflates the layout into a binding. onActivityCreated then gets the model from the
 * injected factory, attaches it to the binding and forwards its save-button state to the listener
 * inherited from the parent class. Model events either start phone verification or show a
 * snackbar, and when the verification screen returns, the model reloads the user values. A press
 * of the header save button is handed straight to the model.
 */
package io.sellavo.ui.home.profile.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.sellavo.databinding.FragmentProfileOperatorBinding;
import io.sellavo.ui.home.profile.viewmodels.NewProfileOperatorViewModel;
import io.sellavo.ui.verification.phone.views.PhoneVerificationActivity;
import io.sellavo.utils.snackbar.SnackBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NewProfileOperatorFragment extends AbstractProfileContentFragment {

  /**
   * Ties the verification screen's result to this fragment; onActivityResult ignores every other
   * request code.
   */
  private static final int PHONE_VERIFICATION_REQUEST_CODE = 59102;

  private FragmentProfileOperatorBinding fragmentProfileOperatorBinding;

  /**
   * Must be set before onActivityCreated runs, because the view model is built from it there.
   */
  @Inject
  ViewModelProvider.Factory viewModelFactory;

  private NewProfileOperatorViewModel newProfileOperatorViewModel;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    fragmentProfileOperatorBinding = FragmentProfileOperatorBinding.inflate(inflater, container, false);
    fragmentProfileOperatorBinding.setLifecycleOwner(this);
    return fragmentProfileOperatorBinding.getRoot();
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // ViewModelProviders scopes the model to this fragment, so later calls for the same fragment
    // get back the same model instance.
    newProfileOperatorViewModel = ViewModelProviders.of(this, viewModelFactory).get(NewProfileOperatorViewModel.class);
    fragmentProfileOperatorBinding.setProfileOperatorViewModel(newProfileOperatorViewModel);

    newProfileOperatorViewModel.observeSaveButtonVisibility(this, integer -> profileContentChangeListener.setSaveButtonState(integer));

    // Added to disposables so this subscription can be disposed along with the others. Events are
    // handled on the main thread because they touch views and show snackbars. Any subscription
    // left from an earlier onActivityCreated is dropped first, so each event is handled once.
    disposables.clear();
    disposables.add(newProfileOperatorViewModel.getViewEventSubject().subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(viewEvent -> {

        // Any type code other than the two handled below matches no case and is dropped.
        switch (viewEvent.getViewEventType()) {

          // click request, data is the clicked view id
          case 0:

            // The cast assumes the model sends an Integer for a click event; the comparison below
            // unboxes it.
            final Integer viewId = (Integer) viewEvent.getData();

            // Only the phone verify button is acted on; clicks reported for any other view id do
            // nothing here.
            if (viewId == fragmentProfileOperatorBinding.phoneVerifyButton.getId()) {

              startPhoneVerification();

            }

            break;


          // snackbar request, data is the message
          case 1:

            SnackBarUtils.showSnackBar(fragmentProfileOperatorBinding.root, (String) viewEvent.getData());

            break;
        }

      }));

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == PHONE_VERIFICATION_REQUEST_CODE) {

      // might have returned from verifying phone, refresh user values
      newProfileOperatorViewModel.refreshUserValues();

    }

  }

  private void startPhoneVerification() {
    startActivityForResult(new Intent(getActivity(), PhoneVerificationActivity.class), PHONE_VERIFICATION_REQUEST_CODE);
  }

  @Override
  void onHeaderSaveButtonClicked() {

    // The fragment keeps no save logic of its own; what gets saved is decided entirely by the
    // model.
    newProfileOperatorViewModel.onHeaderSaveButtonClicked();

  }
}
