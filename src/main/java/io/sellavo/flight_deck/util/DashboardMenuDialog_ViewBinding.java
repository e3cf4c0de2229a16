/*
 * Wires the dialog's five buttons: it looks each one up by id, stores it in the dialog's field and
 * routes its clicks to the matching handler method. The one-argument constructor uses the dialog
 * window's decor view as the search root, so it only works once the content view is set. Each view
 * is also kept in a field of its own so that unbind can detach its listener. Bindings are
 * one-shot: unbind clears everything and a second call throws.
 */
package io.sellavo.flight_deck.util;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.sellavo.R;

public class DashboardMenuDialog_ViewBinding implements Unbinder {
    /**
     * The bound dialog; null after unbind, which is how a repeated unbind is detected.
     */
    private DashboardMenuDialog target;

    /**
     * One retained view per bound button, held only so unbind can remove the click listeners set
     * in the constructor.
     */
    private View view2131362030;
    private View view2131361904;
    private View view2131361921;
    private View view2131361922;
    private View view2131361920;

    @UiThread
    public DashboardMenuDialog_ViewBinding(DashboardMenuDialog target) {
        // Requires the dialog's window and content to exist, which is why the dialog binds in
        // onCreate after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DashboardMenuDialog_ViewBinding(final DashboardMenuDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'btnCancel' and method 'onOutSideTouched'");
        target.btnCancel = Utils.castView(view, R.id.cancel_btn, "field 'btnCancel'", Button.class);
        view2131362030 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // finished, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onOutSideTouched();
            }
        });
        view = Utils.findRequiredView(source, R.id.bnt_log_assesment, "field 'btnLogRisk' and method 'onLogRiskClicked'");
        target.btnLogRisk = Utils.castView(view, R.id.bnt_log_assesment, "field 'btnLogRisk'", Button.class);
        view2131361904 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLogRiskClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_log_checklist, "field 'btnLogCheckList' and method 'onCheckListClicked'");
        target.btnLogCheckList = Utils.castView(view, R.id.btn_log_checklist, "field 'btnLogCheckList'", Button.class);
        view2131361921 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCheckListClicked();
            }
        });
        // Same pattern for every button: find, cast to Button, store in the dialog and in the
        // local view field, then attach a listener.
        view = Utils.findRequiredView(source, R.id.btn_log_flight, "field 'btnLogFlight' and method 'onLogFlightClicked'");
        target.btnLogFlight = Utils.castView(view, R.id.btn_log_flight, "field 'btnLogFlight'", Button.class);
        view2131361922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLogFlightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create_mission, "field 'btnCreateMission' and method 'onMissionClicked'");
        target.btnCreateMission = Utils.castView(view, R.id.btn_create_mission, "field 'btnCreateMission'", Button.class);
        view2131361920 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMissionClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardMenuDialog target = this.target;
        // A second unbind finds target already null and fails loudly instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields releases the button references it holds.
        target.btnCancel = null;
        target.btnLogRisk = null;
        target.btnLogCheckList = null;
        target.btnLogFlight = null;
        target.btnCreateMission = null;

        // The anonymous listeners capture the dialog, so removing them breaks the link from each
        // view back to it.
        view2131362030.setOnClickListener(null);
        view2131362030 = null;
        view2131361904.setOnClickListener(null);
        view2131361904 = null;
        view2131361921.setOnClickListener(null);
        view2131361921 = null;
        view2131361922.setOnClickListener(null);
        view2131361922 = null;
        view2131361920.setOnClickListener(null);
        view2131361920 = null;
    }
}
