/*
 * Shows the history of completed checklists as a pull-to-refresh list with a header of counts, and
 * sends every load request to a presenter it builds in onCreateView. The presenter calls back into
 * the View methods here to toggle the spinner, list, empty message and header, and to hand over
 * sorted data. The adapter shares that presenter, so a tapped row comes back here as
 * navigateToChecklistDetails. The presenter captures the injected repository when it is built, so
 * injection has to happen before onCreateView runs.
 */
package io.sellavo.dashboard.content.history.view.checklist;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.assets.view.checklist.ChecklistDetailsActivity;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.CompletedChecklistEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class ChecklistHistoryFragment extends BaseFragment implements
        ChecklistHistoryContract.View,
        BaseFragment.ToolbarInfo,
        SwipeRefreshLayout.OnRefreshListener {

    // Butterknife binding
    @BindView(R.id.layout_no_completed_checklist)
    RelativeLayout mLayoutCreateNewChecklist;
    /**
     * Bound fields are not private because the view binding class assigns them directly; they stay
     * null until ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.recycler_view_history_checklist)
    RecyclerView mRecyclerViewChecklist;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.text_view_value_left)
    TextView mTextViewListsRuns;
    @BindView(R.id.text_view_value_right)
    TextView mTextViewUniqueLists;
    @BindView(R.id.layout_count_header)
    ViewGroup mViewGroupCountHeader;
    private ChecklistHistoryAdapter mAdapter;
    private ChecklistHistoryPresenter mPresenter;
    private RecyclerView.LayoutManager mLayoutManager;

    // Repository
    @Inject SharedPreferences sp;
    /**
     * Assigned directly by the members injector, which is why these fields are package-visible
     * rather than private.
     */
    @Inject ChecklistRepository mChecklistRepository;
    @Inject UserRepository mUserRepository;

    // Invalid Session callback
    private InvalidSessionCallback mInvalidSessionCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_checklist_history, container, false);
        // Binding must come before the recycler view is set up below, since the bound fields are
        // null until this call.
        ButterKnife.bind(this, root);

        mPresenter = new ChecklistHistoryPresenter(this, mChecklistRepository);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new ChecklistHistoryAdapter(mPresenter);

        mRecyclerViewChecklist.setLayoutManager(mLayoutManager);
        mRecyclerViewChecklist.setAdapter(mAdapter);

        // Initial call to load completed checklist
        mPresenter.loadCompletedChecklists(true);

        // Set refresh callback on layout refresh
        mRefreshLayout.setOnRefreshListener(this);

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs right after onCreateView returns, so a second, non-forced load follows the
        // forced one issued there.
        mPresenter.loadCompletedChecklists(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as the invalid-session callback only if it implements that interface;
        // otherwise the field stays null.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.tab_toolbar_title_history);
    }

    @Override
    public Toolbar.OnMenuItemClickListener getMenuItemClickListener() {
        return null;
    }

    @Override
    public Integer getOptionsMenuResource() {
        return null;
    }

    @Override
    public boolean shouldShow() {
        return true;
    }

    @Override
    public void showProgress(final boolean show) {
        // new Handler() binds to the calling thread's Looper and throws on a thread without one;
        // posting defers setRefreshing to a later message on that thread instead of applying it
        // inside the current call.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(show);
            }
        });
    }

    @Override
    public void showCompletedChecklist(boolean active) {
        mRecyclerViewChecklist.setVisibility(active ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoCompletedChecklistMessage(boolean value) {
        mLayoutCreateNewChecklist.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void populateHistoryChecklist(final List<CompletedChecklistEntity> completedChecklistEntityList) {

        // A detached fragment has no activity, and then the data is dropped; runOnUiThread runs
        // the update at once when already on the main thread and posts it otherwise.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.updateItems(completedChecklistEntityList);
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public void setUniqueLists(String value) {
        mTextViewUniqueLists.setText(value);

    }

    @Override
    public void setListsRun(String value) {
        mTextViewListsRuns.setText(value);
    }

    @Override
    public void showCountHeader(boolean value) {
        mViewGroupCountHeader.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateToChecklistDetails(CompletedChecklistEntity completedChecklistEntity) {
        // The entity travels as a JSON string under the extra key below, so the reader must use
        // the same key string and parse it back with a matching Gson mapping.
        String checklistObject = new Gson().toJson(completedChecklistEntity);
        Intent intent = new Intent(getContext(), ChecklistDetailsActivity.class);
        intent.putExtra("key-checklist-completion-entity-json", checklistObject);
        startActivity(intent);
    }

    /**
     * This refreshes the fragment data
     */
    public void refreshDirty() {
        // Passes forceUpdate as true, unlike the swipe gesture in onRefresh, which passes false.
        mPresenter.loadCompletedChecklists(true);
    }

    @Override
    public void onRefresh() {
        // Called by the SwipeRefreshLayout registered in onCreateView; the spinner it shows is
        // turned off by the presenter through showProgress(false).
        mPresenter.loadCompletedChecklists(false);
    }
}
