package io.sellavo.dashboard.content.history.edit.flight.location.components;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import io.sellavo.dashboard.content.history.edit.flight.location.map.CurrentLocationFragment;
import io.sellavo.dashboard.content.history.edit.flight.location.saved.SavedLocationsFragment;

/**
 * Pager for the flight location editor: position 0 is the current-location tab and position 1 is
 * the saved-locations tab.
 */
public class EditFlightLocationTabPagerAdapter extends FragmentStatePagerAdapter {


    //Integer that holds the number of tabs
    private int mNumOfTabs;
    private CurrentLocationFragment mTab1;
    private SavedLocationsFragment mTab2;

    /**
     * Returns an Instance of the Tab Page Adapter used by the flight location editing screen
     *
     * @param fm       Fragment Manager used to store and save UI status
     * @param numOfTabs Number of Tabs used in the Parent View
     */
    public EditFlightLocationTabPagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm);
        this.mNumOfTabs = numOfTabs;
        // Both tab fragments are created once here, and getItem returns these same instances every
        // time.
        mTab1 = new CurrentLocationFragment();
        mTab2 = new  SavedLocationsFragment();
    }

    /**
     * Fetches and the requires Tab to be shown
     *
     * @param position Position of the Tab to be rendered
     * @return Fragment corresponding to the requested Tab.
     */
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 yields null, so numOfTabs must not exceed 2.
        switch (position) {
            case 0:
                return mTab1;
            case 1:
                return mTab2;
            default:
                return null;
        }
    }

    /**
     * Returns the total amount of Tabs to be rendered by this Adapter
     *
     * @return Amount of Tabs in use
     */
    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Empty body, so state saved by the superclass is never read back and pages come from getItem
     * again.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
