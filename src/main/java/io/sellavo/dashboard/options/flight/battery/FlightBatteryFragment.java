/*
 * Shows the batteries to pick from when logging a flight, and connects them to a
 * FlightBatteryPresenter. onCreateView binds the views, builds the presenter and adapter, and
 * starts a first load. When the hosting activity is a CachedSelectedFlightLogs, it seeds that load
 * with the batteries the activity already holds. The presenter calls back into this view to toggle
 * the spinner and the list, refill the adapter and show errors. Selection results go to the host
 * through the LogFlightCallback that onAttach takes from the context. Next asks the presenter to
 * check and forward the selection, while abort goes straight to the host.
 */
package io.sellavo.dashboard.options.flight.battery;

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
import io.sellavo.dashboard.options.flight.battery.components.FlightBatteryAdapter;
import io.sellavo.dashboard.options.flight.callback.LogFlightCallback;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class FlightBatteryFragment extends BaseFragment implements FlightBatteryContract.View, BaseFragment.ToolbarInfo {

    @BindView(R.id.recycler_view_log_flight_battery)
    RecyclerView mRecyclerBatteries;
    @BindView(R.id.progress_flight_battery)
    ProgressBar mProgress;

    /**
     * FlightBatteryFragment_MembersInjector fills these fields. mBatteryRepository must be set
     * before onCreateView passes it to the presenter.
     */
    @Inject
    UserRepository mUserRepository;
    @Inject
    BatteryRepository mBatteryRepository;

    /**
     * Set in onAttach only when the host implements LogFlightCallback. Both selection reports and
     * abort are sent through it.
     */
    private LogFlightCallback mCallback;

    private FlightBatteryAdapter mAdapter;
    private FlightBatteryPresenter mPresenter;
    private InvalidSessionCallback mInvalidSessionCallback;

    public static FlightBatteryFragment newInstance() {
        return new FlightBatteryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_flight_battery, container, false);
        ButterKnife.bind(this, v);

        // The presenter is rebuilt on each onCreateView, so a selection it held does not outlive
        // the view except through the seed passed below.
        mPresenter = new FlightBatteryPresenter(this, mBatteryRepository);

        // The adapter gets the same presenter instance that later feeds it rows through this view.
        mAdapter = new FlightBatteryAdapter(mPresenter, getActivity());

        mRecyclerBatteries.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerBatteries.setAdapter(mAdapter);

        // The seed only takes effect while the new presenter holds no selection, because
        // initFlightBattery ignores the seed once one is set.
        if(getActivity() instanceof  CachedSelectedFlightLogs) {
            List<BatteryEntity> selectedBatteries = ((CachedSelectedFlightLogs) getActivity()).getPresenter().getBatteries();
            mPresenter.initFlightBattery(false, selectedBatteries);
        } else {
            // This first load passes false and onResume passes true, so on first display the list
            // is requested twice: first with false, then with true.
            mPresenter.initFlightBattery(false);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initFlightBattery(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // isAssignableFrom on the context's class acts as an instanceof check. A host that
        // implements neither interface leaves both callbacks null.
        if (LogFlightCallback.class.isAssignableFrom(context.getClass())) {
            mCallback = (LogFlightCallback) context;
        }

        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void populateItems(List<BatteryEntity> batteries) {
        // The presenter uses this path when it holds no selection, and
        // populateItemsOverrideExistingList otherwise.
        mAdapter.updateItems(batteries);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void populateItemsOverrideExistingList(List<BatteryEntity> batteries) {
        mAdapter.updateItemsOverrideLIst(batteries);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress(boolean show) {
        mProgress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showList(boolean show) {
        mRecyclerBatteries.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyUpdateContent() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorDialog(String errorMessage) {
        // The dialog needs an activity context, so an error that arrives after the fragment
        // detaches is dropped.
        if (getActivity() == null) return;
        new MaterialDialog.Builder(getActivity())
                .content(errorMessage)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void notifyParentOnBatterySelection(List<BatteryEntity> batteryEntitiesForLogging, boolean proceedWithLogFlight) {
        // The flag is false for each selection change and true only from nextClicked. This lets
        // the host tell an update apart from a request to proceed.
        mCallback.setBatteries(batteryEntitiesForLogging, proceedWithLogFlight);
    }

    @OnClick(R.id.button_log_flight_next)
    public void next() {
        mPresenter.nextClicked();
    }

    @OnClick(R.id.text_view_log_flight_abort)
    public void abort() {
        mCallback.abortLogFlight();
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // Both menu hooks return null: this step supplies no menu listener and no menu resource.
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public String getTitle() {
        return "Battery";
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
