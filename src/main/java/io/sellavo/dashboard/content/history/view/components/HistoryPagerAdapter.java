/*
 * Supplies the pages of the history tab strip: each page index maps to a new fragment for
 * missions, flight logs or checklists, and the page count is the value given at construction.
 */
package io.sellavo.dashboard.content.history.view.components;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.view.checklist.ChecklistHistoryFragment;
import io.sellavo.dashboard.content.history.view.flight.FlightLogsHistoryFragment;
import io.sellavo.dashboard.content.history.view.mission.MissionScheduleFragment;

public class HistoryPagerAdapter extends FragmentPagerAdapter {

    /**
     * Number of pages reported to the pager; it is set once in the constructor and never changed
     * here.
     */
    int mNumOfTabs;

    public HistoryPagerAdapter(FragmentManager fragmentManager, int numOfTabs) {
        super(fragmentManager);
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public BaseFragment getItem(int position) {
        // Positions 0, 1 and 2 each build a fresh fragment; any other position returns null.
        switch (position) {
            case 0:
                return new MissionScheduleFragment();
            case 1:
                return new FlightLogsHistoryFragment();
            case 2:
                return new ChecklistHistoryFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
