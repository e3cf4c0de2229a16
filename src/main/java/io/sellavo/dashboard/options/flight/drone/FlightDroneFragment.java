/*
 * Hosts the drone-picking step of flight logging. It inflates the list layout and builds a
 * FlightDronePresenter and a FlightDroneAdapter that share that presenter; the presenter then
 * calls back into the View methods here to show progress, the list or errors. The hosting activity
 * handles the outbound side: drone choices and aborts go to its LogFlightCallback, and when the
 * activity is a CachedSelectedFlightLogs, a previously chosen drone is read from it. In a normal
 * start, loading runs twice: once from onCreateView with refresh false, and again from onResume
 * with refresh true.
 */
package io.sellavo.dashboard.options.flight.drone;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.options.flight.CachedSelectedFlightLogs;
import io.sellavo.dashboard.options.flight.callback.LogFlightCallback;
import io.sellavo.dashboard.options.flight.drone.components.FlightDroneAdapter;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.entity.DroneEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class FlightDroneFragment extends BaseFragment
        implements FlightDroneContract.View, BaseFragment.ToolbarInfo
{
    private LogFlightCallback mCallback;
    private InvalidSessionCallback mInvalidSessionCallback;
    private FlightDroneAdapter mAdapter;
    private FlightDronePresenter mPresenter;
    @Inject DroneRepository mDroneRepository;
    @Inject UserRepository mUserRepository;
    @Inject DroneApiService mDroneService;

    @BindView(R.id.recycler_view_log_flight_drone) RecyclerView mRecyclerDrones;
    @BindView(R.id.progress_flight_drone) ProgressBar mProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // Inflates without attaching (false) because the fragment machinery adds the returned view
        // to container itself.
        View v = inflater.inflate(R.layout.fragment_flight_drone, container, false);
        // Binding must come before the recycler view is configured below, since mRecyclerDrones
        // and mProgress are null until then.
        ButterKnife.bind(this, v);

        // Relies on mDroneRepository having been injected before the view is created. The adapter
        // receives this same presenter, so the list and the fragment drive one shared selection
        // state.
        mPresenter = new FlightDronePresenter(this, mDroneRepository);
        mAdapter = new FlightDroneAdapter(mPresenter, getActivity());
        mRecyclerDrones.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerDrones.setAdapter(mAdapter);

        // When the host keeps cached flight-log state, its stored drone seeds the presenter's
        // selection, so the earlier pick is carried into the loaded list.
        if (getActivity() instanceof CachedSelectedFlightLogs)
        {
            DroneEntity selectedDrone = ((CachedSelectedFlightLogs)getActivity()).getPresenter().getDroneEntity();
            mPresenter.initFlightDrone(false, selectedDrone);
        }
        else
        {
            mPresenter.initFlightDrone(false);
        }

        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Reloads with refresh true every time the fragment resumes, including right after
        // onCreateView. No drone is passed, so the presenter keeps whatever selection it already
        // holds.
        mPresenter.initFlightDrone(true);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // Each callback is captured only if the host context implements it; otherwise that field
        // stays null.
        if (LogFlightCallback.class.isAssignableFrom(context.getClass()))
            mCallback = (LogFlightCallback) context;
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass()))
            mInvalidSessionCallback = (InvalidSessionCallback) context;
    }

    @Override
    public void populateItems(List<DroneEntity> items)
    {
        mAdapter.updateItems(items);
    }

    @Override
    public void populateItemsOverrideSelectedStates(List<DroneEntity> items)
    {
        mAdapter.updateItemsOverrideSelectedStates(items);
    }

    @Override
    public void showProgress(boolean show)
    {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showList(boolean show)
    {
        mRecyclerDrones.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyUpdatedListContent()
    {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorDialog(String message)
    {
        // Skips the dialog when the fragment has no activity, because the builder needs one as its
        // context.
        if (getActivity() == null)
            return;

        new MaterialDialog.Builder(getActivity())
                .content(message)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void notifyParentOnDroneSelection(DroneEntity selectedDrone, boolean finishAfterCallback)
    {
        // The presenter passes finishAfterCallback as false for a row pick and true for the next
        // button.
        mCallback.setDrone(selectedDrone, finishAfterCallback);
    }

    @OnClick(R.id.button_log_flight_next)
    public void next()
    {
        mPresenter.nextClicked();
    }
    @OnClick(R.id.text_view_log_flight_abort) public void abort()
    {
        mCallback.abortLogFlight();
    }

    public static FlightDroneFragment newInstance()
    {
        return new FlightDroneFragment();
    }

    /**
     * ToolbarInfo for this step: no menu listener, no menu resource (both null), a fixed title,
     * and shouldShow always true.
     */
    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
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
}
