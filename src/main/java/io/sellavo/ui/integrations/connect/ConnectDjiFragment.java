/*
 * Sign-in screen that adds a new DJI integration: it loads the current session when its view is
 * built. The sign-in button sends the typed email and password through the base class chain with
 * integration id -1, so the add endpoint is always used. On success the activity finishes with
 * RESULT_OK; on failure the base observer shows the error and restores the button.
 */
package io.sellavo.ui.integrations.connect;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;

import io.sellavo.R;
import io.sellavo.api.SellavoApiService;
import io.sellavo.api.RequestInterceptor;
import io.sellavo.api.config.DjiProxyApiService;
import io.sellavo.data.IntegrationDao;
import io.sellavo.data.UserDao;
import io.sellavo.di.qualifier.DjiProxy;
import io.sellavo.di.qualifier.InterceptorAuth;
import io.sellavo.di.qualifier.Sellavo;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

import timber.log.Timber;

public class ConnectDjiFragment extends ConnectBaseFragment {
    @BindView(R.id.root) ViewGroup root;
    @BindView(R.id.edit_text_email) EditText editTextEmail;
    @BindView(R.id.edit_text_password) EditText editTextPassword;
    @BindView(R.id.btn_sign_in) Button btnSignIn;

    @Inject @DjiProxy DjiProxyApiService djiProxyApiService;
    @Inject @Sellavo SellavoApiService service;
    @Inject @InterceptorAuth RequestInterceptor interceptor;
    @Inject UserDao userDao;
    @Inject SharedPreferences sp;
    @Inject UserRepository userRepository;
    @Inject IntegrationDao integrationDao;

    private Session session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_connect_dji, container, false);
        ButterKnife.bind(this, view);

        // The session arrives asynchronously; until it does, the field is null, and a tap before
        // then fails inside flatMap and is reported through onError rather than thrown here.
        disposables.add(userRepository.fetchSession()
                .subscribe(session -> this.session = session, Timber::e));

        return view;
    }

    @OnClick(R.id.btn_sign_in)
    public void signInDji() {
        // Disables the button first; the base observer calls toggleBtn again when the request
        // ends.
        toggleBtn();

        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", editTextEmail.getText().toString());
        credentials.addProperty("password", editTextPassword.getText().toString());

        // The email text doubles as the integration identifier, and true selects the adding
        // wording in the error log.
        disposables.add(
                fetchDjiToken(djiProxyApiService, credentials)
                        .flatMap(response ->
                                addOrUpdateIntegration(service, response,
                                        editTextEmail.getText().toString(), session, credentials, -1)
                        )
                .subscribeWith(getObserver(true, root, integrationDao))
        );
    }

    @Override
    void onComplete() {
        // Skipped when the fragment is no longer attached, so a late completion does not touch any
        // activity.
        if (getActivity() != null) {
            Timber.d("onComplete - setResult:RESULT_OK");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    void toggleBtn() {
        if (getActivity() != null) {
            // Posted to the UI thread because the observer calls this from the io thread. The
            // label follows the new state: enabled shows sign in, disabled shows please wait.
            getActivity().runOnUiThread(() -> {
                btnSignIn.setEnabled(!btnSignIn.isEnabled());
                btnSignIn.setText(btnSignIn.isEnabled() ? R.string.btn_sign_in : R.string.please_wait);
            });
        }
    }
}
