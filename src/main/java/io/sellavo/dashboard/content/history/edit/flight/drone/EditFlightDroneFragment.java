package io.sellavo.dashboard.content.history.edit.flight.drone;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;
import io.sellavo.dashboard.content.history.edit.flight.drone.components.EditFlightDroneAdapter;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class EditFlightDroneFragment extends BaseFragment implements EditFlightDroneContract.View {

    private EditFlightDronePresenter mPresenter;
    private EditFlightDroneAdapter mAdapter;
    private EditFlightCallback mEditFlightCallback;
    private InvalidSessionCallback mInvalidSessionCallback;
    private String mCurrentDroneIdentifier;
    /**
     * Parsed from the arguments in onCreateView and read there only, for the adapter's initial
     * drone id and the displayed name.
     */
    private FlightEntity mCurrentFlight;

    @Inject
    DroneRepository mDroneRepository;

    @Inject
    UserRepository mUserRepository;

    @Inject
    DroneApiService mDroneService;

    @BindView(R.id.recycler_view_edit_flight_drones)
    RecyclerView mRecyclerViewDrones;

    @BindView(R.id.progress_bar_edit_flight_drone)
    ProgressBar mProgress;

    @BindView(R.id.text_view_edit_flight_type)
    TextView mTextViewEditType;

    @BindView(R.id.text_view_edit_flight_value)
    TextView mTextViewValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_flight_drone, container, false);
        ButterKnife.bind(this, view);
        // The key must match the one written in newInstance; without those arguments
        // getArguments() returns null and this line throws.
        String serializedFlight = getArguments().getString("Serialized-Flight-Argument");
        mCurrentFlight = new Gson().fromJson(serializedFlight, FlightEntity.class);
        mPresenter = new EditFlightDronePresenter(this, mDroneRepository);
        // The adapter receives the flight's current drone id alongside the presenter.
        mAdapter = new EditFlightDroneAdapter(mPresenter, getActivity(), mCurrentFlight.getDroneId());
        mRecyclerViewDrones.setAdapter(mAdapter);
        mRecyclerViewDrones.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first load allows cached data (forcedRefresh false) and shows the flight's friendly
        // drone name as the current value.
        mPresenter.initEditFlightDrone(false, mCurrentFlight.getDroneFriendlyName());
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // isAssignableFrom on the runtime class acts as an instanceof check; if the host does not
        // implement the callback, the field stays null, and back() and notifyParentOnSelectedDrone
        // dereference it.
        if (EditFlightCallback.class.isAssignableFrom(context.getClass())) {
            mEditFlightCallback = (EditFlightCallback) context;
        }

        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass()))
            mInvalidSessionCallback = (InvalidSessionCallback) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after the first creation, so a forced refresh follows the
        // initial load, and each later return to the screen fetches the list again.
        mPresenter.initEditFlightDrone(true, mCurrentDroneIdentifier);
    }

    @Override
    public void populateList(List<DroneEntity> droneList) {
        mAdapter.updateItems(droneList);
    }

    @Override
    public void showList(boolean show) {
        mRecyclerViewDrones.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyUpdateListContent() {
        // Redraws every row so both the previously and newly selected drone update after a tap.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyParentOnSelectedDrone(DroneEntity droneIdentifier) {
        mEditFlightCallback.updateFlightDrone(droneIdentifier);
    }

    @Override
    public void setEditTypeLabel(String label) {
        mTextViewEditType.setText(label);
    }

    @Override
    public void setEditTypeValue(String value) {
        mTextViewValue.setText(value);
    }

    @Override
    public void setSelectedDrone(int droneId) {
        mAdapter.setSelectedDrone(droneId);
    }

    @Override
    public void showErrorDialog(String error) {
        // Skips the dialog when the fragment is detached, for example when a load fails after the
        // user has left the screen.
        if (getActivity() == null) return;
        new MaterialDialog.Builder(getActivity())
                .content(error)
                .positiveText(android.R.string.ok)
                .show();
    }

    @OnClick(R.id.button_update_log)
    public void update() {
        mPresenter.updateDrone();
    }

    @OnClick(R.id.text_view_back_update_log)
    public void back() {
        mEditFlightCallback.backPressed();
    }

    /**
     * Storing the flight as Gson JSON in the arguments bundle lets it survive fragment recreation;
     * onCreateView rebuilds it as a new object.
     */
    public static EditFlightDroneFragment newInstance(FlightEntity flight) {
        EditFlightDroneFragment fragment = new EditFlightDroneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Serialized-Flight-Argument", new Gson().toJson(flight));
        fragment.setArguments(bundle);
        return fragment;
    }
}
