package io.sellavo.ui.integrations;

import android.os.Bundle;

import io.sellavo.R;
import io.sellavo.ui.BaseActivity;

/**
 * Hosts IntegrationDataFragment in R.id.container; its menu replaces it there with
 * IntegrationsEditFragment on the back stack, so Back (and Up) return to it.
 */
public class IntegrationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integration);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager restores the current fragment and back stack.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new IntegrationDataFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
