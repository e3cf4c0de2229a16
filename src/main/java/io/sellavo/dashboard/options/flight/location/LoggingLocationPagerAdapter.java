/*
 * Supplies the two pages of the logging-location pager. Both page fragments are created once in
 * the constructor and returned by position, so every call for position 0 or 1 gives back the same
 * instance. The page count is whatever number the caller passes in.
 */
package io.sellavo.dashboard.options.flight.location;

import android.os.Parcelable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.options.flight.location.assets.AssetBasedLoggingLocationFragment;
import io.sellavo.dashboard.options.flight.location.map.CurrentLocationFragment;

public class LoggingLocationPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Returned by getCount; the caller passes its tab count, which is 2 in the tab host, matching
     * the two cases in getItem.
     */
    int mNumOfTabs;

    private CurrentLocationFragment mTab1;
    private AssetBasedLoggingLocationFragment mTab2;

    public LoggingLocationPagerAdapter(FragmentManager fm, int NoofTabs) {
        super(fm);
        // Built eagerly here so the host can fetch these exact instances through getItem and call
        // methods on them before the pager shows them.
        mTab1 = new CurrentLocationFragment();
        mTab2 = new AssetBasedLoggingLocationFragment();

        this.mNumOfTabs = NoofTabs;
    }

    @Override
    public BaseFragment getItem(int position) {

        switch (position) {
            case 0:
                return mTab1;
            case 1:
                return mTab2;
            default:
                return null;
        }
    }

    @Override public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Empty body: saved pager state handed back here is not passed to the superclass, so the
     * adapter keeps the fragments built in its constructor.
     */
    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }
}
