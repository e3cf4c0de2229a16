/*
 * First screen of the quickstart flow. It checks for a stored sign-in and either resumes that
 * session or reveals the login and register buttons in place of the placeholder. A stored sign-in
 * starts a session fetch on the io scheduler. Success reaches onComplete through the base class's
 * single observer, which opens MainActivity and finishes the host. The buttons hand control to
 * WelcomeActivity, which swaps in the login or register fragment.
 */
package io.sellavo.ui.quickstart;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.sellavo.R;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.MainActivity;
import io.sellavo.utils.SettingsUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PreLoginFragment extends QuickstartBaseFragment {
  @Inject SharedPreferences sp;
  @Inject UserRepository userRepository;

  @BindView(R.id.prelogin_placeholder) ConstraintLayout placeholder;
  @BindView(R.id.prelogin_root) ConstraintLayout root;

  @BindView(R.id.btn_login) Button btnPremium;
  @BindView(R.id.btn_register) Button btnRegister;

  /**
   * This screen has no button state to restore, so the hook the base observers call is empty.
   */
  @Override void toggleBtn() {

  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_prelogin, container, false);
    ButterKnife.bind(this, view);

    // While the fetch is running neither visibility is changed here; the views switch only on
    // error or when navigation leaves the screen.
    if(SettingsUtils.isSignedIn(sp)) {
      disposables.add(
          userRepository.fetchSessionSingle()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnError(err-> {
                userRepository.logoutSellavo(getContext());
                root.setVisibility(View.VISIBLE);
                placeholder.setVisibility(View.GONE);
              })
              .subscribeWith(getSingleObserver(false)) );
    } else {
      root.setVisibility(View.VISIBLE);
      placeholder.setVisibility(View.GONE);
    }
    return view;
  }

  @Override void onComplete() {
    // getActivity returns null once the fragment is detached, and then nothing happens.
    if (getActivity() != null) {
      Intent intent = new Intent(getActivity(), MainActivity.class);
      getActivity().startActivity(intent);
      getActivity().finish();
    }
  }

  @OnClick(R.id.btn_login)
  public void login() {
    FragmentActivity activity = getActivity();
    // Clicks do nothing unless the host activity is a WelcomeActivity.
    if(activity != null && activity instanceof WelcomeActivity)
      ((WelcomeActivity)activity).login();
  }

  @OnClick(R.id.btn_register)
  public void register() {
    FragmentActivity activity = getActivity();
    if(activity != null && activity instanceof WelcomeActivity)
      ((WelcomeActivity)activity).register();
  }
}
