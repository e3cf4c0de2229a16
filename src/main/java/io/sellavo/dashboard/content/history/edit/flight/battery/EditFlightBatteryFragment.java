/*
 * Shows the batteries of one flight for editing and returns the chosen batteries to the hosting
 * activity. newInstance stores the flight as JSON in the arguments, and onCreateView reads it
 * back. onCreateView then builds the presenter and the adapter, preselects the flight's battery
 * ids and starts a load, and onResume loads again. The presenter drives the screen through the
 * View methods. The update button asks the presenter to validate the selection, which comes back
 * through notifyParentOnSelectedBatteries. The host must implement EditFlightCallback, because
 * both update and back call through it.
 */
package io.sellavo.dashboard.content.history.edit.flight.battery;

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
import io.sellavo.dashboard.content.history.edit.flight.battery.components.EditFlightBatteryAdapter;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class EditFlightBatteryFragment extends BaseFragment implements EditFlightBatteryContract.View {

    @BindView(R.id.recycler_view_edit_flight_batteries) RecyclerView mRecyclerViewBatteries;
    @BindView(R.id.progress_bar_edit_flight_battery) ProgressBar mProgress;
    @BindView(R.id.text_view_edit_flight_type) TextView mTextViewEditType;
    @BindView(R.id.text_view_edit_flight_value) TextView mTextViewValue;

    @Inject UserRepository mUserRepository;
    /**
     * The injector sets this before onCreateView runs, and the presenter receives this reference.
     */
    @Inject BatteryRepository mBatteryRepository;

    private EditFlightBatteryAdapter mAdapter;
    private FlightEntity mFlightEntity;
    /**
     * Set in onAttach only when the host context implements EditFlightCallback, and null
     * otherwise.
     */
    private EditFlightCallback mEditFlightCallback;
    private InvalidSessionCallback mInvalidSessionCallback;
    private EditFlightBatteryPresenter mPresenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_flight_battery, container, false);
        ButterKnife.bind(this, view);

        Bundle argument = getArguments();
        // The key must match the one newInstance writes.
        String serializedFlight = argument.getString("Serialized-Flight-Argument");
        mFlightEntity = new Gson().fromJson(serializedFlight, FlightEntity.class);

        mPresenter = new EditFlightBatteryPresenter(this, mBatteryRepository);

        // A flight may carry a list of battery ids or a single id. The list wins when present, and
        // a single id such as 7 is wrapped into [7]. With neither, the adapter receives null.
        List<Integer> ids = null;
        if (mFlightEntity.getBatteryIds() != null) {
            ids = mFlightEntity.getBatteryIds();
        }
        else if (mFlightEntity.getBatteryId() != null) {
            ids = Arrays.asList(mFlightEntity.getBatteryId());
        }
        mAdapter = new EditFlightBatteryAdapter(mPresenter, getActivity(), ids);
        mRecyclerViewBatteries.setAdapter(mAdapter);
        mRecyclerViewBatteries.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Passes false for the first load. onResume runs after onCreateView and repeats the load
        // with true, so a first display triggers both calls.
        mPresenter.initEditFlightBattery(false, mFlightEntity);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Checks the runtime class of the host context, which works like instanceof.
        if (EditFlightCallback.class.isAssignableFrom(context.getClass())) {
            mEditFlightCallback = (EditFlightCallback) context;
        }

        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        mPresenter.initEditFlightBattery(true, mFlightEntity);

    }

    @Override
    public void populateList(List<BatteryEntity> batteryEntities) {
        mAdapter.updateItems(batteryEntities);
    }

    @Override
    public void showList(boolean show) {
        mRecyclerViewBatteries.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyUpdateListContent() {
        // Only redraws rows from the adapter's current items. populateList is the method that
        // supplies new items.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyParentOnSelectedBatteries(List<BatteryEntity> batteryEntities) {
        mEditFlightCallback.updateFlightBatteries(batteryEntities);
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
    public void setSelectedBatteries(List<Integer> ids) {
        mAdapter.setSelectedBatteries(ids);
    }

    @Override
    public void showErrorDialog(String message) {
        // A detached fragment has no activity to build the dialog on, so the message is dropped.
        if (getActivity() == null) return;

        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @OnClick(R.id.button_update_log)
    public void update() {
        mPresenter.updateBattery();
    }

    @OnClick(R.id.text_view_back_update_log)
    public void back() {
        mEditFlightCallback.backPressed();
    }

    /**
     * Serializes the flight to JSON under the key onCreateView reads, so the two key strings must
     * stay equal.
     */
    public static EditFlightBatteryFragment newInstance(FlightEntity flightEntity) {
        EditFlightBatteryFragment fragment = new EditFlightBatteryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Serialized-Flight-Argument", new Gson().toJson(flightEntity));

        fragment.setArguments(bundle);

        return fragment;
    }

}
