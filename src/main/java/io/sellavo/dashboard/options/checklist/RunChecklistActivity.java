/*
 * Runs one checklist passed in as JSON and acts as the passive view of `RunChecklistPresenter`.
 * `onCreate` decodes the checklist, reads the stored latitude and longitude, and builds the
 * presenter from the injected repositories before starting the run. Clicks on arrows, checkboxes,
 * drone and mission text are forwarded to the presenter, which calls back through the view methods
 * to change texts, visibility, dialogs and navigation. A mission is picked by starting
 * `ViewAllMissionsActivity` for a result, and a drone by placing `DroneListFragment` in a
 * container and receiving the choice through `setAssociatedDroneForChecklist`.
 */
package io.sellavo.dashboard.options.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseActivity;
import io.sellavo.dashboard.content.history.view.mission.ViewAllMissionsActivity;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.MissionEntity;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import io.sellavo.listdrone.DroneListFragment;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.MainActivity;

import javax.inject.Inject;

public class RunChecklistActivity extends BaseActivity implements RunChecklistContract.View {
    /**
     * Marks the mission picker launch so that `onActivityResult` handles only that result.
     */
    private static final int REQUEST_CODE_SELECT_MISSION = 1;
    @BindView(R.id.image_view_run_checklist_previous)
    ImageView mImageViewGoPrevious;
    @BindView(R.id.image_view_run_checklist_next)
    ImageView mImageViewGoNext;
    @BindView(R.id.image_view_run_checklist_item_done)
    ImageView mImageViewItemDone;
    @BindView(R.id.image_view_run_checklist_item_pending)
    ImageView mImageViewItemPending;
    @BindView(R.id.text_view_run_checklist_item_number)
    TextView mTextViewItemNumber;
    @BindView(R.id.text_view_run_checklist_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_view_run_checklist_description)
    TextView mTextViewDescription;
    @BindView(R.id.layout_completion_details)
    RelativeLayout mLayoutCompletionDetails;
    @BindView(R.id.layout_run_checklist_running_items)
    RelativeLayout mLayoutRunningItems;
    @BindView(R.id.layout_stack_associate_drone)
    RelativeLayout mLayoutStackDroneList;
    @BindView(R.id.text_view_run_checklist_associated_drone)
    TextView mTextViewDroneName;
    @BindView(R.id.text_view_run_checklist_associated_mission)
    TextView mTextViewMissionName;

    /**
     * Both repositories are filled by `RunChecklistActivity_MembersInjector` and must be set
     * before `onCreate` hands them to the presenter.
     */
    @Inject
    UserRepository mUserRepository;
    @Inject
    ChecklistRepository mChecklistRepository;

    private RunChecklistPresenter mPresenter;
    private Toolbar mToolbar;

    private DroneListFragment mDroneListFragment;
    private FragmentManager mFragmentManager;

    private MaterialDialog mLoadingDialog;

    private ChecklistEntity mChecklistToRun;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_run_checklist);
        ButterKnife.bind(this);

        // The launching code must put the checklist as JSON under this key, and Gson rebuilds the
        // `ChecklistEntity` from it.
        String passedChecklistJson = getIntent().getStringExtra("Checklist-to-run");

        mChecklistToRun = new Gson().fromJson(passedChecklistJson, ChecklistEntity.class);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The up arrow this enables arrives in `onOptionsItemSelected` as `android.R.id.home`.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // One indeterminate progress dialog is built here and reused by every `showLoadingDialog`
        // call.
        mLoadingDialog = new MaterialDialog.Builder(this)
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true)
                .build();

        // Coordinates are passed to the presenter as the stored strings, without parsing.
        String userLatitude = SharedPreferenceUtility.getInstance(this).getString("lat");
        String userLongitude = SharedPreferenceUtility.getInstance(this).getString("long");

        mPresenter = new RunChecklistPresenter(this, mUserRepository, mChecklistRepository, userLatitude, userLongitude);
        // A single fragment instance is created here and reused each time `setDroneListFragment`
        // runs.
        mDroneListFragment = new DroneListFragment();
        mFragmentManager = getSupportFragmentManager();

        mPresenter.startRunningChecklist(mChecklistToRun);
        mPresenter.setChecklistTitle(mChecklistToRun);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through the presenter's `exit`, which decides when to call `back()`.
        // The superclass result is still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                mPresenter.exit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the mission picker is handled. A cancelled pick leaves the
        // current mission association untouched.
        if (requestCode == REQUEST_CODE_SELECT_MISSION && resultCode == RESULT_OK) {
            String selectedMissionJson = data.getStringExtra("key-json-selected-mission");
            MissionEntity selectedMission = new Gson().fromJson(selectedMissionJson, MissionEntity.class);
            mPresenter.setAssociatedMission(selectedMission);
        }
    }

    //Attached to click of previous arrow.
    @OnClick(R.id.image_view_run_checklist_previous)
    public void previousItem() {
        mPresenter.previousClicked();
    }

    //Attached to click of next arrow.
    @OnClick(R.id.image_view_run_checklist_next)
    public void nextItem() {
        mPresenter.nextClicked();
    }

    //Attached to gray pending checkbox.
    @OnClick(R.id.image_view_run_checklist_item_pending)
    public void pendingCheckClicked() {
        mPresenter.pendingCheckClicked();
    }

    //Attached to green done checkbox.
    @OnClick(R.id.image_view_run_checklist_item_done)
    public void doneCheckClicked() {
        mPresenter.doneCheckClicked();
    }

    //Attached to drone name text and arrow if present.
    @OnClick({R.id.text_view_run_checklist_associated_drone, R.id.arrow_view_associated_drone})
    public void openDroneList() {
        mPresenter.associatedDroneTextClicked();
    }

    //Attached to mission name text and arrow if present.
    @OnClick({R.id.text_view_run_checklist_associated_mission, R.id.arrow_view_associated_mission})
    public void openMissionList() {
        mPresenter.associateMissionTextClicked();
    }

    /**
     * Called from outside the view interface with the drone chosen in the list, and hands it to
     * the presenter.
     */
    public void setAssociatedDroneForChecklist(DroneEntity associatedDrone) {
        mPresenter.setAssociatedDrone(associatedDrone);
    }

    @Override
    public void setName(String name) {
        mTextViewTitle.setText(name);
    }

    @Override
    public void setDescription(String description) {
        mTextViewDescription.setText(description);
    }

    /**
     * `INVISIBLE` keeps the arrow's space in the layout, so hiding one arrow does not move the
     * other views.
     */
    @Override
    public void showPreviousArrow(boolean show) {
        if (show) {
            mImageViewGoPrevious.setVisibility(View.VISIBLE);
        } else {
            mImageViewGoPrevious.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showNextArrow(boolean show) {
        if (show) {
            mImageViewGoNext.setVisibility(View.VISIBLE);
        } else {
            mImageViewGoNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * `GONE` removes the check from the layout entirely, unlike the arrows, which keep their
     * space.
     */
    @Override
    public void showGreenCheck(boolean show) {
        if (show) {
            mImageViewItemDone.setVisibility(View.VISIBLE);
        } else {
            mImageViewItemDone.setVisibility(View.GONE);
        }
    }

    @Override
    public void showGrayCheck(boolean show) {
        if (show) {
            mImageViewItemPending.setVisibility(View.VISIBLE);
        } else {
            mImageViewItemPending.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPageNumber(int number) {
        // Appending "" makes the number text. Passing an int straight to `setText` would be read
        // as a string resource id.
        mTextViewItemNumber.setText(number + "");
    }

    @Override
    public void showErrorDialog(String msg) {
        new MaterialDialog.Builder(this)
                .content(msg)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showCompletionContent(boolean show) {
        if (show) {
            mLayoutCompletionDetails.setVisibility(View.VISIBLE);
        } else {
            mLayoutCompletionDetails.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRunningItemsContent(boolean show) {
        if (show) {
            mLayoutRunningItems.setVisibility(View.VISIBLE);
        } else {
            mLayoutRunningItems.setVisibility(View.GONE);
        }
    }

    @Override
    public void showDroneList(boolean show) {
        if (show) {
            mLayoutStackDroneList.setVisibility(View.VISIBLE);
        } else {
            mLayoutStackDroneList.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the container's content with the drone list and adds it to the back stack, so Back
     * removes it again. `executePendingTransactions` runs the commit now, so the fragment is
     * attached when this returns.
     */
    @Override
    public void setDroneListFragment() {
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.layout_stack_associate_drone, mDroneListFragment, mDroneListFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(mDroneListFragment.getClass().getName());
        fragmentTransaction.commit();
        mFragmentManager.executePendingTransactions();
    }

    @Override
    public void setAssociatedDroneName(String associatedDroneName) {
        mTextViewDroneName.setText(associatedDroneName);
    }

    @Override
    public void setAssociateMissionName(String associatedMissionName) {
        mTextViewMissionName.setText(associatedMissionName);
    }

    @Override
    public void showLoadingDialog(boolean show) {
        if (show) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void doneRunningChecklist() {
        //Return to the dashboard, clearing the activities above it.
        Intent i = new Intent(this, MainActivity.class);
        // With `SINGLE_TOP` as well, an existing `MainActivity` on the task receives the intent in
        // place instead of being created again.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

    @Override
    public void showSuccessDialog(String message, RunningSuccessMessageCallback callback) {
        // The dialog cannot be dismissed by Back or an outside tap, so the callback runs only when
        // its button is pressed.
        new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .cancelable(false)
                .onAny((dialog, which) -> callback.onSuccess())
                .show();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void setTitle(String title) {
        mToolbar.setTitle(title);
    }

    @Override
    public void navigateToMissions() {
        // The picked mission comes back in `onActivityResult` under `REQUEST_CODE_SELECT_MISSION`.
        startActivityForResult(new Intent(this, ViewAllMissionsActivity.class), REQUEST_CODE_SELECT_MISSION);
    }

    @Override
    public void setLoadingMessage(String msg) {
        //The loading dialog keeps its default message.
    }
}
