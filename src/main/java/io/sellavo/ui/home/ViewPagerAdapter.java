package io.sellavo.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import io.sellavo.dashboard.content.assets.AssetsFragment;
import io.sellavo.dashboard.content.history.HistoryFragment;
import io.sellavo.ui.home.dashboard.DashboardFragment;
import io.sellavo.ui.home.profile.views.NewProfileFragment;

/**
 * The four pages of MainActivity, in the order of its bottom navigation: dashboard, history,
 * assets and profile. A FragmentPagerAdapter, so each page is tagged
 * "android:switcher:&lt;pager id&gt;:&lt;position&gt;", which MainActivity.onBackPressed looks up.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_COUNT = 4;

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DashboardFragment();
            case 1:
                return HistoryFragment.getInstance();
            case 2:
                return AssetsFragment.getInstance();
            case 3:
            default:
                return new NewProfileFragment();
        }
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
