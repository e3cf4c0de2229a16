/*
 * Hosts the flight log list with its summary header and pull-to-refresh. When its view is created
 * it binds the layout's views, builds a presenter from the injected repositories, wires the
 * adapter to the recycler and starts a load. The presenter then calls back through the contract's
 * view methods to fill the list, toggle the empty message, header and spinner, or open the edit
 * screen. Injected fields must be filled before onCreateView runs, since the presenter is built
 * from them there.
 */
package io.sellavo.dashboard.content.history.view.flight;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.SellavoApplication;
import io.sellavo.dashboard.content.history.edit.flight.EditFlightActivity;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.entity.FlightEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class FlightLogsHistoryFragment extends BaseFragment implements FlightLogsHistoryContract.View, BaseFragment.ToolbarInfo, SwipeRefreshLayout.OnRefreshListener {

    private FlightLogsHistoryAdapter mFlightLogsHistoryAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private FlightLogsHistoryPresenter mPresenter;

    @BindView(R.id.layout_no_logs_message)
    RelativeLayout mLayoutNoLogs;
    @BindView(R.id.recycler_view_flight_logs)
    RecyclerView mRecyclerViewFlightLogs;

    /**
     * Injected fields are package-private so the members injector in this package can assign them
     * directly; private fields could not be set that way.
     */
    @Inject
    SharedPreferences sp;
    @Inject
    DroneRepository mDroneRepository;
    @Inject
    UserRepository mUserRepository;
    @Inject
    FlightRepository mFlightRepository;
    @Inject
    DroneApiService mDroneApiService;
    @Inject
    BatteryRepository mBatteryRepository;
    @Inject
    LocationRepository mLocationRepository;
    @Inject
    StatisticsRepository mStatisticsRepository;

    @BindView(R.id.text_view_value_left)
    TextView mTextViewHoursLogged;
    @BindView(R.id.text_view_value_right)
    TextView mTextViewTotalFlights;

    @BindView(R.id.layout_count_header)
    ViewGroup mViewGroupCountHeader;

    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private InvalidSessionCallback mInvalidSessionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_flight_logs, container, false);
        // Fills the @BindView fields from the inflated layout; every later view access depends on
        // this running first.
        ButterKnife.bind(this, v);
        mLayoutManager = new LinearLayoutManager(getActivity());

        // The presenter gets this fragment as its view and the adapter below gets the presenter,
        // so row taps and load results go through one presenter instance.
        mPresenter = new FlightLogsHistoryPresenter(this, mFlightRepository, mDroneRepository, mBatteryRepository, mLocationRepository, mStatisticsRepository);

        mFlightLogsHistoryAdapter = new FlightLogsHistoryAdapter(mPresenter);
        mRecyclerViewFlightLogs.setLayoutManager(mLayoutManager);
        mRecyclerViewFlightLogs.setAdapter(mFlightLogsHistoryAdapter);

        // Loads with the flag set to true; onViewCreated, which runs after this method returns,
        // loads again with false.
        mPresenter.loadFlightLogs(true);

        mSwipeRefreshLayout.setOnRefreshListener(this);

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.loadFlightLogs(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept only when the host context implements the callback; otherwise the field stays null.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void updateFlightLogsAdapter(List<FlightEntity> flights) {
        // The list is replaced first and only then is the recycler told to redraw, because
        // updateItems does not notify.
        mFlightLogsHistoryAdapter.updateItems(flights);
        mFlightLogsHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showListOnSuccess(boolean shouldShow) {
        mRecyclerViewFlightLogs.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showProgress(final boolean show) {
        // new Handler() attaches to the calling thread's looper, so this must run on a thread that
        // has one; setRefreshing then runs on a later pass of that queue instead of inside the
        // current callback.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(show);
            }
        });
    }

    @Override
    public void showNoLogsMessage(boolean shouldShow) {
        mLayoutNoLogs.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToEditFlight(FlightEntity flightEntity) {
        // The entry travels as a JSON string under the "Serialized-Flight-Intent" extra, so the
        // receiving activity has to read that same key and parse it back.
        Gson gson = new Gson();
        String flightJson = gson.toJson(flightEntity);

        Intent sameIntent = new Intent(getActivity(), EditFlightActivity.class);
        sameIntent.putExtra("Serialized-Flight-Intent", flightJson);
        startActivity(sameIntent);
    }

    @Override
    public void setTotalFlights(String flightCount) {
        mTextViewTotalFlights.setText(flightCount);
    }

    @Override
    public void setHoursLogged(String hoursLogged) {
        mTextViewHoursLogged.setText(hoursLogged);
    }

    @Override
    public void showCountHeader(boolean shouldShow) {
        mViewGroupCountHeader.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showToast(String toastString) {
        // Uses the application context, so showing the toast does not rely on this fragment still
        // being attached to an activity.
        Toast.makeText(SellavoApplication.getAppContext(), toastString, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // Supplies no menu listener and no menu resource; only the title below carries content.
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public String getTitle() {
        return getString(R.string.tab_toolbar_title_history);
    }

    /**
     * Reloads with the flag set to true, the same call onCreateView makes, whereas a
     * pull-to-refresh passes false.
     */
    public void refreshDirty() {
        mPresenter.loadFlightLogs(true);
    }

    @Override
    public void onRefresh() {
        // Triggered by the swipe gesture once onCreateView has registered this fragment as the
        // refresh listener.
        mPresenter.loadFlightLogs(false);
    }
}
