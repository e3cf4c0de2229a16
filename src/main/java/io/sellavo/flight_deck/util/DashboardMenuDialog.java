/*
 * A bottom-style menu dialog with five buttons. onCreate gives the window no title, a transparent
 * background and a fixed size, then inflates the layout and binds the buttons through ButterKnife.
 * Each click handler then shows a "Coming soon..." toast, starts an activity or does nothing more,
 * and always dismisses the dialog afterwards. showDialog is the guarded way to open it.
 */
package io.sellavo.flight_deck.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;
import io.sellavo.dashboard.options.flight.LogFlightTypeActivity;

public class DashboardMenuDialog extends Dialog {

    /**
     * The constructor's context, used both for toasts and for starting the follow-up activities.
     */
    private Context mContext;

    @BindView(R.id.btn_create_mission)
    Button btnCreateMission;

    @BindView(R.id.btn_log_checklist)
    Button btnLogCheckList;

    @BindView(R.id.bnt_log_assesment)
    Button btnLogRisk;

    @BindView(R.id.btn_log_flight)
    Button btnLogFlight;

    @BindView(R.id.cancel_btn)
    Button btnCancel;

    public DashboardMenuDialog(Context context) {
        super(context, R.style.DashboardBottomMenu);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView below, because Android
        // rejects feature requests once content has been added.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Copying the current attributes first means only width and height change; the other
        // window settings stay as the style set them.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = getWindow();
        params.copyFrom(window.getAttributes());
        // Layout params take raw pixels, so the dialog is 1024 by 1024 pixels whatever the screen
        // density.
        params.width = 1024;
        params.height = 1024;
        window.setAttributes(params);
        setContentView(R.layout.menu_options);
        // Binding must come after setContentView, since the generated binder looks the buttons up
        // under the window's decor view.
        ButterKnife.bind(this);
    }

    /*
     * Event Listener
     */
    @OnClick(R.id.cancel_btn)
    public void onOutSideTouched(){
        dismiss();
    }

    @OnClick(R.id.btn_create_mission)
    public void onMissionClicked(){
        Toast.makeText(mContext, "Coming soon...", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @OnClick(R.id.btn_log_checklist)
    public void onCheckListClicked(){
        Intent intent = new Intent(mContext, ViewAllChecklistsActivity.class);
        // A boolean extra under a literal key; the receiving activity must read the exact same
        // string.
        intent.putExtra("Run-a-checklist", true);
        mContext.startActivity(intent);
        dismiss();
    }

    @OnClick(R.id.bnt_log_assesment)
    public void onLogRiskClicked(){
        Toast.makeText(mContext, "Coming soon...", Toast.LENGTH_SHORT).show();
        dismiss();
    }

    @OnClick(R.id.btn_log_flight)
    public void onLogFlightClicked(){
        Intent intent = new Intent(mContext, LogFlightTypeActivity.class);
        mContext.startActivity(intent);
        dismiss();
    }

    public void showDialog(){
        // Calling show on a dialog that is already visible is skipped, so repeated taps do not
        // re-show it.
        if (!isShowing()){
            show();
        }
    }

}
