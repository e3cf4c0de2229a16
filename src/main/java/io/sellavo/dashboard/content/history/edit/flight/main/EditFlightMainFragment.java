/*
 * Fragment that shows a flight's editable properties as a list. newInstance serializes the flight
 * to JSON in the arguments, and onCreateView deserializes it and creates the presenter. The
 * presenter builds the list items and hands them back through populateItems, which installs a new
 * adapter. Item taps go from the adapter to the presenter, then back to one of the navigate
 * methods here. Each navigate method delegates to the host activity's EditFlightCallback.
 * onUpdateFlight lets the host push a changed flight, which rebuilds the list.
 */
package io.sellavo.dashboard.content.history.edit.flight.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.callback.EditFlightCallback;
import io.sellavo.dashboard.content.history.edit.flight.main.components.EditFlightMainAdapter;
import io.sellavo.dashboard.content.history.edit.flight.main.components.EditFlightMainItem;
import io.sellavo.dashboard.content.history.edit.flight.main.listener.EditFlightMainUpdateListener;
import io.sellavo.entity.FlightEntity;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class EditFlightMainFragment extends BaseFragment implements EditFlightMainContract.View,
        EditFlightMainUpdateListener {

    /**
     * Must be injected before onCreateView runs, because the presenter constructor reads the
     * current session from it.
     */
    @Inject
    UserRepository mUserRepository;

    @BindView(R.id.recycler_view_edit_flight_log)
    RecyclerView mRecyclerViewEditFlight;

    private EditFlightMainAdapter mAdapter;
    private EditFlightMainPresenter mPresenter;
    private EditFlightCallback mEditFlightCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_edit_flight_main, container, false);
        ButterKnife.bind(this, view);

        // The arguments are expected to come from newInstance. The key read below must match the
        // one written there.
        Bundle args = getArguments();

        // The flight is passed as JSON in the fragment arguments
        String serializedFlight = args.getString("Serialized-Flight-Argument");
        FlightEntity flightEntity = new Gson().fromJson(serializedFlight, FlightEntity.class);

        // If construction throws, the exception is printed and rethrown with its original cause.
        try {
            mPresenter = new EditFlightMainPresenter(getContext(), this, mUserRepository);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        // The layout manager is set before initEditFlight, because that call synchronously reaches
        // populateItems and attaches the adapter.
        mRecyclerViewEditFlight.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.initEditFlight(flightEntity);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is assigned only when the host activity implements EditFlightCallback.
        // Otherwise it stays null, and every navigate method below dereferences it.
        if (EditFlightCallback.class.isAssignableFrom(context.getClass())) {
            mEditFlightCallback = (EditFlightCallback) context;
        }
    }

    @Override
    public void populateItems(List<EditFlightMainItem> flightDetails) {
        // Each call builds a fresh adapter from the given list rather than updating the existing
        // one.
        mAdapter = new EditFlightMainAdapter(mPresenter, flightDetails);
        mRecyclerViewEditFlight.setAdapter(mAdapter);
    }

    @Override
    public void notifyParentActivityOnEditDrone() {
        mEditFlightCallback.editDrone();
    }

    @Override
    public void navigateToEditFlightBattery() {
        mEditFlightCallback.editBattery();
    }

    @Override
    public void navigateToEditFlightLocation() { mEditFlightCallback.editLocation(); }

    @Override
    public void navigateToEditFlightDate(String currentDate) {
        mEditFlightCallback.editDate(currentDate);
    }

    @Override
    public void navigateToEditFlightDuration(String currentDuration) {
        mEditFlightCallback.editDuration(currentDuration);
    }

    @Override
    public void navigateToEditFlightNotes(String flightNotes) {
        mEditFlightCallback.editFlightNotes(flightNotes);
    }

    @Override
    public void navigateToViewFlightWeather() {
        mEditFlightCallback.viewFlightWeather();
    }

    @Override
    public void navigateToViewFlightAirspace() {
        mEditFlightCallback.viewFlightAirspace();
    }

    /**
     * Creates the fragment with the flight stored as a JSON string under the same key that
     * onCreateView reads.
     */
    public static EditFlightMainFragment newInstance(FlightEntity flightEntity) {
        EditFlightMainFragment frag = new EditFlightMainFragment();

        String serializedFlight = new Gson().toJson(flightEntity);

        Bundle args = new Bundle();
        args.putString("Serialized-Flight-Argument", serializedFlight);
        frag.setArguments(args);

        return frag;
    }

    /**
     * The host supplies the edited flight, and the presenter rebuilds every list item from it.
     */
    @Override
    public void onUpdateFlight(FlightEntity newFlightEntity) {
        mPresenter.updatePropertyListing(newFlightEntity);
    }
}
