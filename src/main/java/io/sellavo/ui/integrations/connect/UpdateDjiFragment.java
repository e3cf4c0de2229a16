/*
 * Screen for changing the credentials of an existing DJI integration, reusing the sign-in layout
 * with its button relabelled Save. The integration id and, optionally, the email come from the
 * fragment arguments. The button sends the credentials through the base class chain, which updates
 * rather than adds whenever the id is not -1. On success the activity finishes with RESULT_OK.
 */
package io.sellavo.ui.integrations.connect;

import android.app.Activity;
import android.content.Context;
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

public class UpdateDjiFragment extends ConnectBaseFragment {
    @BindView(R.id.root) ViewGroup root;
    @BindView(R.id.edit_text_email) EditText editTextEmail;
    @BindView(R.id.edit_text_password) EditText editTextPassword;
    @BindView(R.id.btn_sign_in) Button btnSave;

    @Inject @DjiProxy DjiProxyApiService djiProxyApiService;
    @Inject @Sellavo SellavoApiService service;
    @Inject @InterceptorAuth RequestInterceptor interceptor;
    @Inject UserDao userDao;
    @Inject SharedPreferences sp;
    @Inject UserRepository userRepository;
    @Inject IntegrationDao integrationDao;
    private int integrationId;

    private Session session;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_connect_dji, container, false);
        ButterKnife.bind(this, view);

        disposables.add(userRepository.fetchSession()
                .subscribe(session -> UpdateDjiFragment.this.session = session, Timber::e));

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key gives -1, which makes the base class add a new integration; with no
            // arguments at all the field keeps its default of 0 and the update call is used.
            integrationId = arguments.getInt("integration_id", -1);

            String email = arguments.getString("integration_email", null);
            // A known email is locked so the identifier cannot change during the update, and focus
            // moves to the password field.
            if (email != null) {
                editTextPassword.requestFocus();

                editTextEmail.setText(email);
                editTextEmail.setEnabled(false);
            }
        }
        // Overrides the layout's sign-in label; toggleBtn keeps using save as the idle label
        // afterwards.
        btnSave.setText(R.string.save);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getActivity() != null) {
            getActivity().setTitle("Update Credentials");
        }
    }

    @OnClick(R.id.btn_sign_in)
    public void saveDji() {
        toggleBtn();

        JsonObject credentials = new JsonObject();
        credentials.addProperty("email", editTextEmail.getText().toString());
        credentials.addProperty("password", editTextPassword.getText().toString());

        // false selects the updating wording in the error log, and no root view is passed to the
        // observer.
        disposables.add(
                fetchDjiToken(djiProxyApiService, credentials)
                        .flatMap(response ->
                                addOrUpdateIntegration(service, response,
                                        editTextEmail.getText().toString(), session, credentials, integrationId)
                        )
                        .subscribeWith(getObserver(false, null, integrationDao))
        );
    }

    @Override
    void onComplete() {
        // Skipped when the fragment is detached, so a late completion does not touch any activity.
        if (getActivity() != null) {
            Timber.d("onComplete - setResult:RESULT_OK");
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        }
    }

    @Override
    void toggleBtn() {
        if (getActivity() != null) {
            // Runs on the UI thread because the observer calls it from the io thread; after the
            // flip, enabled shows save and disabled shows please wait.
            getActivity().runOnUiThread(() -> {
                btnSave.setEnabled(!btnSave.isEnabled());
                btnSave.setText(btnSave.isEnabled() ? R.string.save : R.string.please_wait);
            });
        }
    }
}
