/*
 * Connects a FlightBatteryFragment to its inflated layout. The constructor stores the recycler and
 * the progress bar in the fragment. It routes taps on the next button to next, and taps on the
 * abort text to abort, through debouncing listeners. The clicked views are kept so that unbind can
 * remove their listeners, and unbind clears the fragment's view fields; it may run only once.
 */
package io.sellavo.dashboard.options.flight.battery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class FlightBatteryFragment_ViewBinding implements Unbinder {
    private FlightBatteryFragment target;

    private View view7f0c016a;
    private View view7f0c014f;

    @UiThread
    public FlightBatteryFragment_ViewBinding(final FlightBatteryFragment target, View source) {
        this.target = target;

        View view;
        target.mRecyclerBatteries = Utils.findRequiredViewAsType(source, R.id.recycler_view_log_flight_battery, "field 'mRecyclerBatteries'", RecyclerView.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress_flight_battery, "field 'mProgress'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.button_log_flight_next, "method 'next'");
        view7f0c016a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
        view = Utils.findRequiredView(source, R.id.text_view_log_flight_abort, "method 'abort'");
        view7f0c014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.abort();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FlightBatteryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail the check above instead of touching
        // the fields again.
        this.target = null;

        target.mRecyclerBatteries = null;
        target.mProgress = null;

        view7f0c016a.setOnClickListener(null);
        view7f0c016a = null;
        view7f0c014f.setOnClickListener(null);
        view7f0c014f = null;
    }
}
