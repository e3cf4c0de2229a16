/*
 * Hosts a LocationListFragment inside its own layout and relays a location picked from it to the
 * parent LoggingLocationTabPagerFragment. onCreateView creates the list, keeps the child fragment
 * manager and installs the list through setFragment, so clearSelection works only after
 * onCreateView has run. setLoggingLocation passes the chosen location to the parent and asks it to
 * move its map there.
 */
package io.sellavo.dashboard.options.flight.location.assets;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.options.flight.location.LoggingLocationTabPagerFragment;
import io.sellavo.entity.LocationEntity;
import io.sellavo.listlocation.LocationListFragment;

public class AssetBasedLoggingLocationFragment extends BaseFragment
{
    private static final String TAG_LABEL = "Fragment Tag: ";
    private LocationListFragment mLocationListFragment;
    private LocationEntity mLocationEntity;
    private FragmentManager mChildFragmentManager;

    // Lifecycle

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_logging_location, container, false);
        ButterKnife.bind(this, view);

        mLocationListFragment = LocationListFragment.newInstance(false);

        mChildFragmentManager = this.getChildFragmentManager();

        setFragment(mLocationListFragment);

        return view;
    }

    /**
     * Replaces whatever sits in the container and tags it by simple class name, e.g. "Fragment
     * Tag: LocationListFragment", while the back stack entry is named with the full class name.
     * executePendingTransactions runs the commit at once rather than later, so the child is in
     * place before onCreateView returns.
     */
    private void setFragment(BaseFragment baseFragment)
    {
        final FragmentTransaction transaction = mChildFragmentManager.beginTransaction();
        transaction.replace
            (
                R.id.layout_stack_logging_location,
                baseFragment,
                TAG_LABEL + baseFragment.getClass().getSimpleName()
            );
        transaction.addToBackStack(baseFragment.getClass().getName());
        transaction.commit();
        mChildFragmentManager.executePendingTransactions();
    }

    public void setLoggingLocation(final LocationEntity loggingLocation)
    {
        // Forwards only when a parent exists and its runtime class is
        // LoggingLocationTabPagerFragment or one of its supertypes; otherwise the location is
        // dropped silently.
        if (getParentFragment() != null
                && getParentFragment().getClass().isAssignableFrom(LoggingLocationTabPagerFragment.class)) {
            ((LoggingLocationTabPagerFragment)getParentFragment()).setLoggingLocation(loggingLocation);
            ((LoggingLocationTabPagerFragment)getParentFragment()).animateMapToLocation(loggingLocation);
        }
    }

    public void clearSelection() {
        mLocationListFragment.clearSelection();
    }

    public void next()
    {

    }
}
