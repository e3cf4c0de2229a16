/*
 * Hosts the teams-and-accounts screen and acts as the View for TeamsAndAccountsPresenter. Once the
 * views are bound, onCreateView builds the presenter from the injected repositories, wires the
 * member and account adapters, and asks the presenter to fill the segment list and team name. The
 * presenter then drives visibility and list contents through the View methods. Some of these may
 * be called off the main thread, so those marshal onto the activity's UI thread. Any exception
 * during setup is reported to the host as an invalid session, when the host implements
 * InvalidSessionCallback.
 */
package io.sellavo.dashboard.content.profile.teams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.commons.app.BaseNestedProfile;
import io.sellavo.dashboard.content.profile.components.AccountListItem;
import io.sellavo.dashboard.content.profile.components.ProfileAdapter;
import io.sellavo.dashboard.content.profile.components.ProfileSegment;
import io.sellavo.dashboard.content.profile.teams.components.AccountListAdapter;
import io.sellavo.dashboard.content.profile.teams.components.MembersAdapter;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.team.TeamUsersRepository;
import io.sellavo.entity.TeamUserEntity;
import io.sellavo.new_kitty.dashboard.callback.InvalidSessionCallback;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.quickstart.WelcomeActivity;

import java.util.List;

import javax.inject.Inject;

public class TeamsAndAccountsFragment extends BaseNestedProfile implements TeamsAndAccountsContract.View, BaseFragment.ToolbarInfo {

    private TeamsAndAccountsPresenter mPresenter;
    private MembersAdapter mMembersAdapter;
    private AccountListAdapter mAccountListAdapter;
    private ProfileAdapter mProfileAdapter;
    /**
     * Stays null unless the hosting context implements InvalidSessionCallback, so the failure path
     * in onCreateView must null-check it.
     */
    private InvalidSessionCallback mInvalidSessionCallback;

    @BindView(R.id.text_view_team)
    TextView mTextViewTeam;

    @BindView(R.id.recycler_view_teams_and_accounts)
    RecyclerView mRecyclerViewTeamsAndAccountsItems;

    @BindView(R.id. recycler_view_team_members)
    RecyclerView mRecyclerViewTeamMembers;

    @BindView(R.id.progress_team_members_list)
    ProgressBar mProgressTeamMembers;

    @BindView(R.id.recycler_view_account_list)
    RecyclerView mRecyclerAccountList;

    /**
     * The repositories must be injected before onCreateView, because the presenter constructor
     * reads the current session from mUserRepository right away.
     */
    @Inject
    UserRepository mUserRepository;

    @Inject
    TeamUsersRepository mTeamUsersRepository;

    @Inject
    FlightRepository mFlightRepository;

    public TeamsAndAccountsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_teams_and_accounts, container, false);
        // The @BindView fields are null until this bind, so it has to come before any adapter or
        // layout manager setup below.
        ButterKnife.bind(this, view);
        // Both presenter construction, which reads the session, and initTeamsAndAccounts run
        // inside this try, so a failure in either is handled as an invalid session rather than a
        // crash.
        try {
            mPresenter = new TeamsAndAccountsPresenter(getContext(), this, mUserRepository, mTeamUsersRepository);
            
            mMembersAdapter = new MembersAdapter();
            // The presenter is passed as the row listener, so a tap on an account row reaches
            // setSelectedAccountItem.
            mAccountListAdapter = new AccountListAdapter(mPresenter);
            mRecyclerAccountList.setAdapter(mAccountListAdapter);
            mRecyclerAccountList.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerViewTeamMembers.setAdapter(mMembersAdapter);
            mRecyclerViewTeamMembers.setLayoutManager(new LinearLayoutManager(getActivity()));
            // This list gets only a layout manager here; its adapter is set later, when the
            // presenter calls populateTeamsAndAccountsItems.
            mRecyclerViewTeamsAndAccountsItems.setLayoutManager(new LinearLayoutManager(getActivity()));
            
            // Must run last, because it synchronously calls populateTeamsAndAccountsItems and
            // setTeamName, which use the views and the adapter setup above.
            mPresenter.initTeamsAndAccounts();
        } catch (Exception e) {
            if (mInvalidSessionCallback != null) {
                mInvalidSessionCallback.onInvalidSession();
            }
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same test as instanceof: only a host implementing the callback is kept.
        if (InvalidSessionCallback.class.isAssignableFrom(context.getClass())) {
            mInvalidSessionCallback = (InvalidSessionCallback) context;
        }
    }

    @Override
    public void populateTeamsAndAccountsItems(List<ProfileSegment> profileSegments) {
        // A new adapter is built on every call, with the presenter passed in so profile item taps
        // reach setSelectedProfileItem.
        mProfileAdapter = new ProfileAdapter(getActivity(), mPresenter, profileSegments);
        mRecyclerViewTeamsAndAccountsItems.setAdapter(mProfileAdapter);
    }

    @Override
    public void setTeamName(String teamName) {
        mTextViewTeam.setText(teamName);
    }

    @Override
    public void showProgress(final boolean showProgress) {
        // The presenter calls this from repository callbacks whose thread is not fixed, so the
        // change is posted to the UI thread. It is silently dropped once the fragment is detached
        // and getActivity returns null.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mProgressTeamMembers.setVisibility(showProgress ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void showTeamMembersList(final boolean showList) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRecyclerViewTeamMembers.setVisibility(showList ? View.VISIBLE : View.GONE);
                }
            });
        }
    }

    @Override
    public void populateTeamMembersList(final List<TeamUserEntity> teamUserEntities) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The adapter's data is replaced and redrawn in the same UI-thread task, so
                    // the RecyclerView never sees the new items before it is notified.
                    mMembersAdapter.updateItems(teamUserEntities);
                    mMembersAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Runs on the calling thread; the presenter's account-list path reaches it from a main-looper
     * Handler post.
     */
    @Override
    public void populateAccountList(List<AccountListItem> itemList) {
        mAccountListAdapter.update(itemList);
        mAccountListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showAccountList(boolean showAccountList) {
        mRecyclerAccountList.setVisibility(showAccountList ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorDialog(String error) {
        // A dialog needs an activity, so the error is dropped when the fragment is detached.
        if (getActivity() == null) return;

        new MaterialDialog.Builder(getActivity())
                .content(error)
                .positiveText(android.R.string.ok)
                .show();
    }

    @Override
    public void clearTaskAndGoHome() {
        // NEW_TASK together with CLEAR_TASK makes WelcomeActivity the root of a fresh task and
        // discards the existing back stack, so nothing tied to the old account can be returned to.
        Intent newTaskIntent = new Intent(getActivity(), WelcomeActivity.class);
        newTaskIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        newTaskIntent.putExtra(KEY_INTENT_ACCOUNT_SWITCHED, true);
        getActivity().startActivity(newTaskIntent);
        getActivity().finish();
    }

    @Override
    public String getTitle() {
        // getString needs an attached fragment, so an empty title is returned before attach or
        // after detach.
        if (!isAdded()) return "";
        return getString(R.string.tab_toolbar_title_teams);
    }

    /**
     * The toolbar for this screen gets neither a menu resource nor a click listener.
     */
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
