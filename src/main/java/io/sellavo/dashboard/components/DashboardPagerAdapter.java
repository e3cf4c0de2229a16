/*
 * FragmentStatePagerAdapter built on a SparseArray of fragments keyed by position, plus a title
 * list kept in parallel, both filled in order by addFrag. getItem and getCount read that array and
 * never create fragments. instantiateItem writes back whichever fragment the base class returns
 * for a position. restoreState has an empty body, so the base class never restores saved pager
 * state.
 */
package io.sellavo.dashboard.components;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.Toast;

import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.SellavoApplication;

import java.util.ArrayList;
import java.util.List;

public class DashboardPagerAdapter extends FragmentStatePagerAdapter {
	private final List<String> mFragmentTitleList = new ArrayList<>();
	private final SparseArray<Fragment> mRegisteredFragments = new SparseArray<>();
	Fragment fragment = null;
	private final FragmentManager mFragmentManager;

	public DashboardPagerAdapter(FragmentManager fm) {
		super(fm);
		this.mFragmentManager = fm;
	}

	@Override
	public Fragment getItem(int position) {
		try {
			// SparseArray.get returns null for a position that was never added, and getItem then
			// returns that null.
			fragment = mRegisteredFragments.get(position);
		} catch(Exception e) {
			e.printStackTrace();
			Toast.makeText(SellavoApplication.getAppContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		return fragment;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		mRegisteredFragments.put(position, fragment);
		return fragment;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	@Override
	public int getCount() {
		return mRegisteredFragments.size();
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	public void addFrag(BaseFragment fragment, String title) {
		// Using the current size as the key fills positions 0, 1, 2 and so on in call order. A
		// title is appended at the same moment, so getPageTitle(i) matches the fragment at i.
		mRegisteredFragments.put(mRegisteredFragments.size(), fragment);
		mFragmentTitleList.add(title);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return mFragmentTitleList.get(position);
	}
}
