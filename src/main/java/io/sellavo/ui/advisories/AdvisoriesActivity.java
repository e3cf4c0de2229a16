/*
 * Sets the advisories layout and gives the action bar an Up arrow. The fragment is added only on a
 * fresh start, not after recreation.
 */
package io.sellavo.ui.advisories;

import android.os.Bundle;

import io.sellavo.R;
import io.sellavo.ui.BaseActivity;

/**
 * Hosts AdvisoriesFragment in R.id.container.
 */
public class AdvisoriesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advisories);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new AdvisoriesFragment())
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up does what Back does, and returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
