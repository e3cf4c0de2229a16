/*
 * Supplies a two-page pager: page 0 is a new advisories fragment and page 1 a new weather
 * fragment. Each page's title comes from tabTitles at the same index.
 */
package io.sellavo.ui.airspace.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.sellavo.ui.airspace.views.TabAdvisoriesFragment;
import io.sellavo.ui.airspace.views.TabWeatherFragment;

public class TabsViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Order must match the cases in getItem and the count in NUM_ITEMS; a position outside 0 to 1
     * throws here.
     */
    private String tabTitles[] = new String[]{"Airspace","Weather"};

    private static int NUM_ITEMS = 2;

    public TabsViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TabAdvisoriesFragment();
            case 1:
                return new TabWeatherFragment();
            default:
                // Unreached in normal paging, since getCount limits positions to 0 and 1.
                return null;
        }
    }

}
