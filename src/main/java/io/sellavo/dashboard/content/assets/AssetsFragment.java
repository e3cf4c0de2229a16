/*
 * Fragment that lists asset summaries in a RecyclerView. It is driven by an AssetsPresenter built
 * in onCreateView from the injected repositories. The presenter calls back through the
 * AssetsContract.View methods to fill the adapter, update per-type loading state and open the add
 * or view-all activities. Assets are fetched when the view is created, again on every resume and
 * on swipe refresh. The swipe spinner stays on while the adapter reports any type still loading. A
 * static instance backs getInstance and is cleared in onDestroy.
 */
package io.sellavo.dashboard.content.assets;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.add.battery.AddBatteryActivity;
import io.sellavo.dashboard.content.assets.add.checklist.AddChecklistActivity;
import io.sellavo.dashboard.content.assets.add.drone.AddDroneActivity;
import io.sellavo.dashboard.content.assets.add.location.AddLocationActivity;
import io.sellavo.dashboard.content.assets.components.AssetItem;
import io.sellavo.dashboard.content.assets.components.AssetType;
import io.sellavo.dashboard.content.assets.components.AssetsAdapter;
import io.sellavo.dashboard.content.assets.view.battery.ViewAllBatteriesActivity;
import io.sellavo.dashboard.content.assets.view.checklist.ViewAllChecklistsActivity;
import io.sellavo.dashboard.content.assets.view.document.ViewAllDocumentActivity;
import io.sellavo.dashboard.content.assets.view.drone.ViewAllDronesActivity;
import io.sellavo.dashboard.content.assets.view.location.ViewAllLocationsActivity;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.UIUtils;

import java.util.List;

import javax.inject.Inject;

public class AssetsFragment extends BaseFragment implements AssetsContract.View, BaseFragment.ToolbarInfo{
    /**
     * These are set by ButterKnife.bind in onCreateView and set back to null by the unbinder in
     * onDestroyView, so they hold views only while the view exists.
     */
    @BindView(R.id.recycler_view_asset_list)    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)               SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.root)                        FrameLayout root;
    @BindView(R.id.constraint_view)             ConstraintLayout constraintLayout;
    private AssetsPresenter mPresenter;
    private AssetsAdapter mAdapter;
    private InvalidSessionCallback mInvalidSessionCallback;
    private Unbinder mUnbinder;
    /**
     * These fields are assigned by AssetsFragment_MembersInjector. Injection has to happen before
     * onCreateView, because the presenter is built from these repositories there.
     */
    @Inject SharedPreferences sp;
    @Inject UserRepository mUserRepository;
    @Inject DroneApiService mDroneService;
    @Inject DroneRepository mDroneRepository;
    @Inject BatteryRepository mBatteryRepository;
    @Inject LocationRepository mLocationRepository;
    @Inject ChecklistRepository mChecklistRepository;
    @Inject DocumentRepository mDocumentRepository;

    /**
     * onDestroy clears this only if it still points at the fragment being destroyed, so an older
     * fragment's teardown cannot wipe out a newer instance.
     */
    private static AssetsFragment instance;

    /**
     * Created lazily on the first call. Every later caller gets the same fragment until it is
     * destroyed.
     */
    public static AssetsFragment getInstance(){
        if (instance == null){
            instance = new AssetsFragment();
        }

        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_assets, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        // Push the content below the status bar
        FrameLayout.LayoutParams frameLayoutParams =
                (FrameLayout.LayoutParams) constraintLayout.getLayoutParams();
        // setMargins replaces all four margins, so any margins from the layout XML are dropped in
        // favour of this single top margin.
        frameLayoutParams.setMargins(
                0,
                UIUtils.getStatusBarHeight(view.getContext()),
                0,
                0);
        // Setting the params again makes the view lay itself out again, which is what applies the
        // new top margin.
        constraintLayout.setLayoutParams(frameLayoutParams);

        // A new presenter and adapter are built every time the view is created. This fragment is
        // passed in as the view that receives the callbacks.
        mPresenter = new AssetsPresenter(this,
                mDroneRepository,
                mBatteryRepository,
                mLocationRepository,
                mChecklistRepository,
                mDocumentRepository
        );

        mAdapter = new AssetsAdapter(mPresenter);

        recyclerView.setAdapter(mAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setItemPrefetchEnabled(true);
        recyclerView.setLayoutManager(llm);
        // setHasFixedSize tells RecyclerView that changes to the adapter's content do not change
        // the RecyclerView's own size.
        recyclerView.setHasFixedSize(true);
        // This is the support library DividerItemDecoration imported above, not
        // io.sellavo.commons.widget.decor.DividerItemDecoration.
        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation())
        );

        // initAssets is called before the first fetch, and only this first fetch passes true.
        // Because onResume follows view creation, a new view also gets a second fetch with false
        // straight away.
        mPresenter.initAssets();
        mPresenter.fetchAssets(true);

        swipeRefresh.setOnRefreshListener(() -> mPresenter.fetchAssets(false));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The runtime class of the context is checked, so a host that does not implement
        // InvalidSessionCallback leaves the field null instead of causing a ClassCastException.
        if(InvalidSessionCallback.class.isAssignableFrom(context.getClass()))
            mInvalidSessionCallback = (InvalidSessionCallback) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mUnbinder is reset to null so a later onDestroyView does not call unbind a second time,
        // which the generated binding rejects with IllegalStateException.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mPresenter stays null until onCreateView has run once, so a resume before that does not
        // fetch anything.
        if (mPresenter != null)
            mPresenter.fetchAssets(false);
    }

    @Override
    public void populateAssetList(List<AssetItem> assets) {
        // The adapter's data is replaced and then fully notified, so every visible row is bound
        // again.
        mAdapter.populateAssets(assets);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void navigateToAddDrone() {
        // getActivity() returns null once the fragment is detached, so this and the other
        // navigation methods rely on being called while the fragment is attached.
        Intent intent = new Intent(getActivity(), AddDroneActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToAddBattery() {
        Intent intent = new Intent(getActivity(), AddBatteryActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToAddLocation() {
        Intent intent = new Intent(getActivity(), AddLocationActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToAddChecklist() {
        Intent intent = new Intent(getActivity(), AddChecklistActivity.class);
        getActivity().startActivity(intent);

    }

    @Override
    public void navigateToViewDrones() {
        Intent intent = new Intent(getActivity(), ViewAllDronesActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToViewBatteries() {
        Intent intent = new Intent(getActivity(), ViewAllBatteriesActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToViewLocations() {
        Intent intent = new Intent(getActivity(), ViewAllLocationsActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToViewChecklists() {
        Intent intent = new Intent(getActivity(), ViewAllChecklistsActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void navigateToViewDocuments() {
        Intent intent = new Intent(getActivity(), ViewAllDocumentActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void hideLoading(boolean shouldHide, AssetType assetType) {
        // The spinner follows whether any asset type is still loading, not just the type passed
        // in. For example, if drones finish while batteries are still loading, it keeps spinning.
        // swipeRefresh is null after onDestroyView, which is why it is checked.
        mAdapter.hideLoading(shouldHide, assetType);
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(mAdapter.hasAssetsLoading());
    }

    @Override
    public String getTitle() {
        // getString needs the fragment to be attached to a context, so an empty title is returned
        // until it has been added.
        if (!isAdded()) return "";
        return getString(R.string.tab_toolbar_title_assets);
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public Integer getOptionsMenuResource() {
        // No toolbar menu is provided: both the menu resource and the click listener are null.
        return null;
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }
}
