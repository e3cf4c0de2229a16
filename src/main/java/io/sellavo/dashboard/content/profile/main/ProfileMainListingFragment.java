/*
 * Shows the main profile menu as a vertical list and routes selections to the parent profile
 * screen. onCreateView binds the RecyclerView, builds a ProfileMainListingPresenter around the
 * injected UserRepository and asks it to build the list. onStart and refreshListing ask again, so
 * the list is rebuilt each time the fragment starts. The presenter calls back into
 * populateMainProfileItems to install a fresh adapter. The adapter is handed the presenter, whose
 * setSelectedProfileItem forwards a selection to delegateSelectedMainProfileItem.
 */
package io.sellavo.dashboard.content.profile.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.util.NetworkUtil;
import io.sellavo.dashboard.content.profile.ProfileFragment;
import io.sellavo.dashboard.content.profile.components.ProfileAdapter;
import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.dashboard.content.profile.components.ProfileSegment;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

/**
 * Profile Menu Fragment
 */
public class ProfileMainListingFragment extends BaseFragment implements ProfileMainListingContract.View, BaseFragment.ToolbarInfo {

    /**
     * Must be set by the members injector before onCreateView, because the presenter is built with
     * it there and initProfileMain reads the session from it right away.
     */
    @Inject
    UserRepository mUserRepository;

    @BindView(R.id.recycler_view_profile_main_listing)
    RecyclerView mRecyclerViewMainItems;

    private ProfileMainListingPresenter mPresenter;
    private ProfileAdapter mAdapter;
    private InvalidSessionCallback mInvalidSessionCallback;

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        android.view.View rootView = inflater.inflate(R.layout.fragment_profile_main_listing, container, false);
        ButterKnife.bind(this, rootView);
        mRecyclerViewMainItems.setLayoutManager(new LinearLayoutManager(getActivity()));

        mPresenter = new ProfileMainListingPresenter(getContext(), this, mUserRepository);
        mPresenter.initProfileMain();

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first display this runs after onCreateView, so the list is built twice then. On later
        // starts it picks up the current session name and location setting.
        mPresenter.initProfileMain();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void populateMainProfileItems(List<ProfileSegment> profileSegments) {
        // A new adapter is created on every call rather than updating the old one. The presenter
        // edits the location item on this same list right after this returns.
        mAdapter = new ProfileAdapter(getActivity(), mPresenter, profileSegments);
        mRecyclerViewMainItems.setAdapter(mAdapter);
    }

    /**
     * Requires this fragment to be a child of ProfileFragment. getParentFragment() is cast
     * directly, so any other parent, or none, fails with an exception.
     */
    @Override
    public void delegateSelectedMainProfileItem(ProfileItem selectedProfileItem) {
        ((ProfileFragment) getParentFragment()).setSelectedMainProfileItem(selectedProfileItem);
    }

    @Override
    public boolean locationEnabled() {
        return NetworkUtil.getInstance().isLocationSettingsEnabled();
    }

    public void refreshListing() {
        // mPresenter is only created in onCreateView, so a call before the view exists does
        // nothing.
        if (mPresenter != null) {
            mPresenter.initProfileMain();
        }
    }

    @Override
    public String getTitle() {
        // getString needs an attached fragment, so an empty title is returned while detached.
        if (!isAdded()) {
            return "";
        }

        return getString(R.string.tab_toolbar_title_profile);
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return true;
    }
}
