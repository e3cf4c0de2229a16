/*
 * Screen that lets the user choose how to log a flight. Taps on the timer, manual log and abort
 * buttons and on the toolbar go to LogFlightTypePresenter, which answers through the View methods
 * here. Those methods open TimerActivity or LogFlightActivity, finish the screen, or show a dialog
 * about importing DJI flights.
 */
package io.sellavo.dashboard.options.flight;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.dashboard.options.timer.TimerActivity;
import io.sellavo.repository.UserRepository;

import javax.inject.Inject;

public class LogFlightTypeActivity extends BaseActivity implements LogFlightTypeContract.View {

    /**
     * Filled by dependency injection and passed to the presenter in onCreate.
     */
    @Inject
    UserRepository mUserRepository;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private LogFlightTypePresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_flight_type);
        // Must run before the listener below, because ButterKnife.bind is what assigns mToolbar.
        ButterKnife.bind(this);

        mPresenter = new LogFlightTypePresenter(this, mUserRepository);

        // A tap anywhere on the toolbar counts as going back.
        mToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.backClicked();
            }
        });
    }


    @OnClick(R.id.log_flight_type_run_a_timer_button)
    public void onRunTimerClick() {
        mPresenter.runTimerClicked();
    }

    @OnClick(R.id.log_flight_type_manual_flight_log_button)
    public void onManualLiveFlightClick() {
        mPresenter.manualLiveFlightClicked();
    }

    @OnClick(R.id.log_flight_type_abort_button)
    public void onAbortClick() {
        mPresenter.abortClicked();
    }


    /*
        LogFlightTypeContract.View implementation
    */

    @Override
    public void navigateToManualFlightLog() {
        // The new activity is started on top of this one, so this screen stays in the back stack
        // until navigateBackwards finishes it.
        startActivity(new Intent(this, LogFlightActivity.class));
    }

    @Override
    public void navigateToRunATimer() {
        startActivity(new Intent(this, TimerActivity.class));
    }

    @Override
    public void navigateBackwards() {
        finish();
    }

    @Override
    public void navigateToImportDjiFlight() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(getString(R.string.log_flight_type_import_dji_title));
        builder.setMessage(getString(R.string.log_flight_type_import_dji_message));

        // With a null listener the button only dismisses the dialog.
        builder.setNegativeButton("Close", null);

        // Opens the web page in whatever app handles ACTION_VIEW for that address.
        builder.setPositiveButton("Visit Us", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/"));
                startActivity(browserIntent);
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();


    }

}
