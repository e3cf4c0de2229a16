package io.sellavo.dashboard.options.timer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.commons.app.BaseFragment;

/**
 * Hosts TimerFragment under a toolbar that takes the fragment's title. Reached from the log-flight
 * type screen's "Run a timer".
 */
public class TimerActivity extends BaseActivity {

    private static final String TAG_TIMER = "Fragment Tag: " + TimerFragment.class.getSimpleName();

    private Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timer);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_timer_container, TimerFragment.newInstance(), TAG_TIMER)
                    .commitNow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title comes from the fragment, which can read its string once attached.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_TIMER);
        if (fragment instanceof BaseFragment.ToolbarInfo) {
            mToolbar.setTitle(((BaseFragment.ToolbarInfo) fragment).getTitle());
        }
    }
}
