/*
 * Shows history as a three-page tab pager and builds its presenter from the injected repositories.
 * onCreateView binds the views, moves the tab strip below the status bar and wires tabs and pager
 * to follow each other. Only after that does it create the presenter, so the repository fields
 * must already be injected by then. A static field keeps one shared instance for getInstance, and
 * onDestroy clears it again. The ToolbarInfo methods give the host a title and no options menu.
 */
package io.sellavo.dashboard.content.history;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.view.components.HistoryPagerAdapter;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.UIUtils;

import javax.inject.Inject;

/**
 * Fragment that shows the history tabs (missions, flights, checklists).
 */
public class HistoryFragment extends BaseFragment implements HistoryContract.View, BaseFragment.ToolbarInfo {

    @Inject
    UserRepository mUserRepository;

    @Inject
    StatisticsRepository mStatisticsRepository;

    @Inject
    FlightRepository mFlightRepository;

    @Inject
    ChecklistRepository mChecklistRepository;

    @BindView(R.id.view_pager_history_tab)
    ViewPager mViewPagerViewHistory;

    @BindView(R.id.tab_layout_history_tab)
    TabLayout mTabViewHistory;

    private HistoryPagerAdapter mPagerAdapter;
    private HistoryPresenter mPresenter;
    private InvalidSessionCallback mInvalidSessionCallback;

    /**
     * Object handed out by getInstance; only onDestroy of that same object resets it to null.
     */
    private static HistoryFragment instance;

    /**
     * Returns one shared instance. It is created on the first call, and every later call returns
     * that same object until it is destroyed.
     */
    public static HistoryFragment getInstance() {
        if (instance == null) {
            instance = new HistoryFragment();
            return instance;
        } else {
            return instance;
        }
    }

    /**
     * Each call builds a new fragment, separate from the shared one, with the text stored under
     * the key msg in its arguments.
     */
    public static HistoryFragment newInstance(String text) {
        HistoryFragment fragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("msg", text);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The session callback is kept only when the host context implements
        // InvalidSessionCallback; otherwise the field stays null.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        // Binding must come first, because the tab layout and pager fields stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        // The cast assumes the tab layout sits in a LinearLayout. Its top margin is set to the
        // status bar height so the tabs start below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTabViewHistory.getLayoutParams();
        layoutParams.setMargins(0, UIUtils.getStatusBarHeight(view.getContext()), 0, 0);
        mTabViewHistory.setLayoutParams(layoutParams);

        setUpTabs();
        // The repositories passed here are the ones set by injection; if injection has not run,
        // they are null at this point.
        mPresenter = new HistoryPresenter(this, mFlightRepository, mStatisticsRepository, mChecklistRepository);

        return view;
    }

    private void setUpTabs() {
        mTabViewHistory.addTab(mTabViewHistory.newTab().setText("Missions"));
        mTabViewHistory.addTab(mTabViewHistory.newTab().setText("Flights"));
        mTabViewHistory.addTab(mTabViewHistory.newTab().setText("Checklists"));

        // The page count is taken from the tab count, so the adapter gets 3 and the tabs and pages
        // stay in step.
        mPagerAdapter = new HistoryPagerAdapter(getChildFragmentManager(), mTabViewHistory.getTabCount());
        mViewPagerViewHistory.setAdapter(mPagerAdapter);
        // A limit of 2 keeps up to two pages on each side alive, so with 3 pages all of them stay
        // loaded while swiping.
        mViewPagerViewHistory.setOffscreenPageLimit(2);
        // Swipes update the selected tab here, and the tab listener below moves the pager on taps,
        // which keeps the two in sync.
        mViewPagerViewHistory.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabViewHistory));
        // Starts on position 1, which is the second tab, Flights.
        mViewPagerViewHistory.setCurrentItem(1);

        mTabViewHistory.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPagerViewHistory.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //do nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //do nothing
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the fragment becomes visible it jumps back to page 1, the Flights tab.
            mViewPagerViewHistory.setCurrentItem(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the shared instance clears the static field, so destroying a fragment made by
        // newInstance leaves getInstance's object in place.
        if (instance == this) {
            instance = null;
        }
    }

    public void refreshHistory() {

    }

    @Override
    public String getTitle() {
        // getString needs the fragment to be attached, so a detached fragment gets an empty title.
        if (!isAdded()) {
            return "";
        }
        return getString(R.string.tab_toolbar_title_history);
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }
}
