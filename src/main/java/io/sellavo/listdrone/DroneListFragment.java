/*
 * Shows the user's drones in a RecyclerView and reacts to picks and swipes, with
 * DroneListPresenter doing the loading and calling back into the DroneListContract.View methods
 * here. onCreateView builds the presenter, adapter and wait dialog and starts a load. Further
 * loads come from onResume, request code 4 results and refreshList. Each loaded list goes through
 * populateList, where the host activity's class decides the adapter mode and whether swipe
 * handling is attached. mDroneEntityForLogging is the state shared between the selection path
 * (setSelectedDrone, setCurrentLoggingDrone) and populateList.
 */
package io.sellavo.listdrone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.widget.decor.DividerItemDecoration;
import io.sellavo.dashboard.content.assets.view.drone.ViewAllDronesActivity;
import io.sellavo.dashboard.options.checklist.RunChecklistActivity;
import io.sellavo.dashboard.options.flight.LogFlightActivity;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.entity.DroneEntity;
import io.sellavo.flight_deck.PreFlightActivity;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class DroneListFragment extends BaseFragment
        implements DroneListContract.View, BaseFragment.ToolbarInfo {

    @Inject
    UserRepository userRepository;
    @BindView(R.id.layout_no_drones_message)
    RelativeLayout mLayoutNoDrones;
    @BindView(R.id.recycler_view_assets_drones)
    RecyclerView mRecyclerViewDrones;
    @BindView(R.id.progress_bar_loading_drones)
    ProgressBar mProgressBar;
    /**
     * Both injected repositories must be set before onCreateView, which hands them to the
     * presenter and adapter.
     */
    @Inject DroneRepository mDroneRepository;

    /**
     * The last drone chosen for logging, or null until one is chosen; populateList puts this
     * instance back into freshly loaded lists.
     */
    private DroneEntity mDroneEntityForLogging;

    private DroneListPresenter mPresenter;
    private MaterialDialog mLoadingDialog;

    private DroneListAdapter mDroneListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;// layout manager for our recycler view
    private InvalidSessionCallback mInvalidSessionCallback;
    /**
     * Kept so the previous helper can be detached before setUpItemSwiper attaches a new one.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_drone, container, false);
        ButterKnife.bind(this, view);
        // The presenter needs the bound views and injected fields from the lines above, because
        // its first call already drives them.
        mPresenter = new DroneListPresenter(this, mDroneRepository, userRepository);

        mDroneListAdapter = new DroneListAdapter(userRepository, mPresenter, getActivity());

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewDrones.setLayoutManager(mLayoutManager); // set layout manager
        mRecyclerViewDrones.setAdapter(mDroneListAdapter);
        // Built once and reused by showToggleProgressDialog, so that method only works after
        // onCreateView has run.
        mLoadingDialog = new MaterialDialog.Builder(view.getContext())
                .content(R.string.please_wait)
                .progress(true, 0)
                .progressIndeterminateStyle(true).build();

        mRecyclerViewDrones.addItemDecoration(
                new DividerItemDecoration(getActivity(),
                        R.drawable.recycler_view_list_item_divider));
        // This first load passes false, and onResume then loads again with true, so opening the
        // screen starts two loads.
        mPresenter.loadDrones(false);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is kept only when the host context implements InvalidSessionCallback;
        // otherwise it stays null.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, letting the repository use offline data.
        mPresenter.loadDrones(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("Drone List Fragment", "onActivityResult: ");
        // Only results for request code 4 trigger a reload; all other request codes are ignored.
        if (requestCode == 4) {
           mPresenter.loadDrones(false);
        }
    }

    @Override
    public void populateList(List<DroneEntity> entityList) {
        try {

            // On the checklist screen, the loaded entry equal to the chosen drone is swapped for
            // the stored instance. For example, loaded [A, B, C] with stored B2 equal to B becomes
            // [A, B2, C]. Only the first match is replaced.
            if (mDroneEntityForLogging != null &&
                    getActivity().getClass().isAssignableFrom(RunChecklistActivity.class)) {
                for (int i = 0; i < entityList.size(); i++) {
                    if (entityList.get(i).equals(mDroneEntityForLogging)) {
                        entityList.set(i, mDroneEntityForLogging);
                        break;
                    }
                }
            }

            mRecyclerViewDrones.setVisibility(View.VISIBLE);
            mDroneListAdapter.updateItems(entityList);
            if (getActivity() != null) {
                // The host class picks a single mode: non-asset rows for checklist and flight
                // logging, swipe-to-edit for the all-drones screen, and the default otherwise.
                if (getActivity().getClass().isAssignableFrom(RunChecklistActivity.class) ||
                        getActivity().getClass().isAssignableFrom(LogFlightActivity.class)) {
                    mDroneListAdapter.setAdapterNonAsset();
                } else if (getActivity().getClass().isAssignableFrom(ViewAllDronesActivity.class)) {
                    // Runs on every populate, so the swiper is rebuilt after each load.
                    setUpItemSwiper();
                }
            }

            // A full redraw covers both the new items and any mode change made above.
            mDroneListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void updateDroneListOnToggleService(boolean isServiceSuccessful, int position, DroneEntity drone) {
        // The adapter receives the toggle result together with the drone at that position and
        // redraws everything.
        mDroneListAdapter.updateDroneList(isServiceSuccessful, position, drone);
        mDroneListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedDrone(DroneEntity drone) {
        mDroneEntityForLogging = drone;
        // When the "linking_drone" preference is true, the pick returns the drone id to the caller
        // with result code 1 and closes the activity. The host-specific branches below are then
        // skipped.
        boolean isPreflight = SharedPreferenceUtility.getInstance(getActivity())
                .getBoolean("linking_drone");
        if (getActivity() != null) {
            if (isPreflight) {
                Intent returnIntent = new Intent(getActivity(), PreFlightActivity.class);
                returnIntent.putExtra("drone_id", drone.getDroneId());
                getActivity().setResult(1, returnIntent);
                getActivity().finish();
            } else if (getActivity().getClass().isAssignableFrom(ViewAllDronesActivity.class)) {
                ((ViewAllDronesActivity)getActivity()).setDroneToEdit(drone);
            } else if (getActivity().getClass().isAssignableFrom(RunChecklistActivity.class))
            {
                ((RunChecklistActivity)getActivity()).setAssociatedDroneForChecklist(drone);

            }

        }
    }

    @Override
    public void showToggleErrorDialog(String errorMessage) {
        // Returns without showing anything when the fragment is no longer attached.
        if (getActivity() == null) return;
        new MaterialDialog.Builder(getActivity())
                .content(errorMessage)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void showToggleProgressDialog(boolean shouldShow) {
        if (shouldShow) {
            mLoadingDialog.show();
        } else {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showNoDronesMessage(boolean shouldShow) {
        if (shouldShow) {
            mLayoutNoDrones.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoDrones.setVisibility(View.GONE);
        }
    }


    @Override
    public void notifyUpdatedListContent() {
        mDroneListAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgressBar() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideList() {
        mRecyclerViewDrones.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        mRecyclerViewDrones.setVisibility(View.VISIBLE);
    }

    private void setUpItemSwiper() {
        // The swipe callback reports back through the presenter.
        ItemTouchHelper.SimpleCallback simpleCallback = new DroneListAdapter.SwipeDroneToEdit(getActivity(), mPresenter);

        // Detaching the old helper first stops swipe handlers from piling up on the same
        // RecyclerView across repeated loads.
        if (mItemTouchHelper != null) mItemTouchHelper.attachToRecyclerView(null);
        mItemTouchHelper = new ItemTouchHelper(simpleCallback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerViewDrones);
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // Null listener and menu resource mean this fragment adds no toolbar menu.
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public String getTitle() {
        return "Craft";
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    /**
     * Allows other Activities to refresh the drone list with a server call.
     */
    public void refreshList() {
        // Passes false, unlike onResume, which allows offline data.
        mPresenter.loadDrones(false);
    }

    /**
     * Allows other activities to set the currently selected drone entity for logging from the
     * RunChecklistActivity
     *
     * @param drone DroneEntity to set as currently selected.
     */
    public void setCurrentLoggingDrone(DroneEntity drone) {
        this.mDroneEntityForLogging = drone;
    }

    /**
     * Returns the currently selected DroneEntity object
     *
     * @return DroneEntity currently selected by the user.
     */
    public DroneEntity getDroneForFlightLogging() {
        return this.mDroneEntityForLogging;
    }

}
