/*
 * Shows the user's batteries in a scrolling list and reacts when one is picked. onCreateView
 * builds a BatteryListPresenter around this fragment and the injected repository and gives that
 * presenter to the adapter. The presenter then calls back into the view methods here to switch the
 * progress bar, the list and the empty message. The host activity decides the extras: one host
 * puts the adapter into logging mode, and another gets swipe-to-edit rows. A pick arrives through
 * setSelectedBatteryForLogging, which either returns a battery id to the calling screen or hands
 * the battery to the host for editing.
 */
package io.sellavo.listbattery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.widget.decor.DividerItemDecoration;
import io.sellavo.dashboard.content.assets.view.battery.ViewAllBatteriesActivity;
import io.sellavo.dashboard.options.flight.LogFlightActivity;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.flight_deck.PreFlightActivity;
import io.sellavo.flight_deck.util.SharedPreferenceUtility;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Battery list fragment
 */

public class BatteryListFragment extends BaseFragment implements BatteryListContract.View, BaseFragment.ToolbarInfo {

    /**
     * Has to be set before onCreateView runs, because the presenter is built from it there.
     */
    @Inject BatteryRepository mBatteryRepository;

    /**
     * These three are bound by ButterKnife.bind in onCreateView and stay null until then.
     */
    @BindView(R.id.layout_no_batteries_message) RelativeLayout mLayoutNoBatteries;
    @BindView(R.id.recycler_view_assets_battery) RecyclerView mRecyclerViewBatteries;
    @BindView(R.id.progress_bar_loading_batteries) ProgressBar mProgressBar;

    private BatteryListAdapter mBatteryListAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Holds the last battery passed to setSelectedBatteryForLogging and is read through
     * getBatteryForLogging; it is null until the first pick.
     */
    private BatteryEntity mBatteryForLogging;
    private BatteryListPresenter mPresenter;
    private InvalidSessionCallback mInvalidSessionCallback;
    /**
     * Created once and kept, so repeated populateList calls reuse one helper instead of building a
     * new one each time.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View batteryListView = inflater.inflate(R.layout.fragment_list_battery, container, false);
        // Binding must come before the recycler view is used below, or its field is still null.
        ButterKnife.bind(this, batteryListView);
        // The presenter is rebuilt on every view creation, so it always talks to the current set
        // of bound views.
        mPresenter = new BatteryListPresenter(this, mBatteryRepository);
        mBatteryListAdapter = new BatteryListAdapter(mPresenter, getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewBatteries.setLayoutManager(mLayoutManager);
        mRecyclerViewBatteries.setAdapter(mBatteryListAdapter);
        mRecyclerViewBatteries.addItemDecoration(new DividerItemDecoration(
                getActivity(), R.drawable.recycler_view_list_item_divider));
        // The first load passes false and onResume passes true; the flag goes unchanged to
        // BatteryRepository.getBattery. On the first display both run, so the repository is asked
        // twice.
        mPresenter.loadBatteries(false);
        return batteryListView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements InvalidSessionCallback is kept; any other host leaves the
        // field null.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadBatteries(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 reloads the list, without the loading flag; every other result is
        // ignored here.
        if (requestCode == 3) {
            mPresenter.loadBatteries(false);
        }
    }

    @Override
    public void populateList(List<BatteryEntity> batteries) {
        mRecyclerViewBatteries.setVisibility(View.VISIBLE);
        mBatteryListAdapter.updateItems(batteries);
        // The host check runs on every populate, so the mode or swiper is applied again after each
        // reload.
        if (getActivity() != null) {
            if (getActivity().getClass().isAssignableFrom(LogFlightActivity.class)) {
                mBatteryListAdapter.setAdapterIsFromLogsActivity();
            } else if (getActivity().getClass().isAssignableFrom(ViewAllBatteriesActivity.class)) {
                setUpItemSwiper();
            }
        }

        // The redraw comes after the items and the mode are set, so every row binds with both.
        mBatteryListAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectedBatteryForLogging(BatteryEntity battery) {
        mBatteryForLogging = battery;

        // The "linking_battery" preference decides the outcome: when it is true, the pick goes
        // back to the caller instead of going to the edit host.
        boolean isLinkingBattery = SharedPreferenceUtility.getInstance(getActivity()).getBoolean("linking_battery");
        if (getActivity() != null) {
            if (isLinkingBattery) {
                Intent intent = new Intent(getActivity(), PreFlightActivity.class);
                intent.putExtra("battery_id", battery.getBatteryId());
                // Result code 2 carries the chosen id under "battery_id", and finish then returns
                // control to the caller.
                getActivity().setResult(2, intent);
                getActivity().finish();
            } else if (getActivity().getClass().isAssignableFrom(ViewAllBatteriesActivity.class)) {
                ((ViewAllBatteriesActivity) getActivity()).setBatteryToEdit(battery);
            }
        }
    }

    @Override
    public void showNoBattery(boolean shouldShow) {
        if (shouldShow) {
            mLayoutNoBatteries.setVisibility(View.VISIBLE);
        } else {
            mLayoutNoBatteries.setVisibility(View.GONE);
        }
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
        mRecyclerViewBatteries.setVisibility(View.GONE);
    }

    @Override
    public void showList() {
        mRecyclerViewBatteries.setVisibility(View.VISIBLE);
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        // No toolbar menu: both the click listener and the menu resource are null.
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

    private void setUpItemSwiper() {
        // The null check keeps one helper for the fragment's lifetime; only the attach step
        // repeats.
        if (mItemTouchHelper == null) {
            mItemTouchHelper = new ItemTouchHelper(
                    new BatteryListAdapter.SwipeBatteryToEdit(getActivity(), mPresenter));
        }
        mItemTouchHelper.attachToRecyclerView(mRecyclerViewBatteries);
    }

    public void refreshList() {
        // Public reload for the host, using the same false flag as the first load.
        mPresenter.loadBatteries(false);
    }

    public BatteryEntity getBatteryForLogging() {
        // Returns null until a battery has been picked.
        return mBatteryForLogging;
    }
}
