/*
 * Connects a LogFlightTypeActivity to its layout. The constructor looks up the toolbar and three
 * buttons, stores the toolbar in the activity, and routes each button's clicks to an activity
 * method through a debouncing listener. The clicked views are kept in fields so that unbind can
 * detach their listeners later. unbind may run only once; after it, the binding holds no
 * references.
 */
package io.sellavo.dashboard.options.flight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class LogFlightTypeActivity_ViewBinding implements Unbinder {
    private LogFlightTypeActivity target;

    private View view7f0c01a9;
    private View view7f0c01bb;
    private View view7f0c014e;

    @UiThread
    public LogFlightTypeActivity_ViewBinding(LogFlightTypeActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set when this runs, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogFlightTypeActivity_ViewBinding(final LogFlightTypeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent, or if the view has the wrong type, so a
        // layout missing any of these ids fails here instead of at first use.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.log_flight_type_run_a_timer_button, "method 'onRunTimerClick'");
        view7f0c01a9 = view;
        // A DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a
        // double tap calls onRunTimerClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRunTimerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.log_flight_type_manual_flight_log_button, "method 'onManualLiveFlightClick'");
        view7f0c01bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onManualLiveFlightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.log_flight_type_abort_button, "method 'onAbortClick'");
        view7f0c014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAbortClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogFlightTypeActivity target = this.target;
        // Clearing target first means a second unbind throws here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;

        // Removing the listeners releases the anonymous classes that capture target, so the views
        // no longer reach the activity.
        view7f0c01a9.setOnClickListener(null);
        view7f0c01a9 = null;
        view7f0c01bb.setOnClickListener(null);
        view7f0c01bb = null;
        view7f0c014e.setOnClickListener(null);
        view7f0c014e = null;
    }
}
