package io.sellavo.ui.integrations.connect;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import io.sellavo.R;
import io.sellavo.ui.BaseActivity;

/**
 * Connects a DJI account (ConnectDjiFragment), or, when started with "update_credentials", updates
 * the credentials of the integration named by "integration_id" and "integration_email"
 * (UpdateDjiFragment). The fragments set RESULT_OK and finish this activity once saved.
 */
public class ConnectActivity extends BaseActivity {

    public static final String EXTRA_UPDATE_CREDENTIALS = "update_credentials";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState == null) {
            Fragment fragment;
            if (getIntent().getBooleanExtra(EXTRA_UPDATE_CREDENTIALS, false)) {
                // UpdateDjiFragment reads "integration_id" and "integration_email" from its
                // arguments, the same keys the caller put in the intent.
                fragment = new UpdateDjiFragment();
                fragment.setArguments(getIntent().getExtras());
            } else {
                fragment = new ConnectDjiFragment();
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
