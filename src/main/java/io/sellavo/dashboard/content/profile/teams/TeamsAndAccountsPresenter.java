/*
 * Drives the teams-and-accounts screen for the session's current user and account, which are
 * captured once when the presenter is built. Profile item taps either reveal the account list or
 * load team members. Members are loaded in two chained repository calls, first the users and then
 * their last flights, and the list is shown only after both succeed; on either failure only the
 * progress bar is hidden. Picking a different account moves the current flag to it in the user
 * repository and clears the in-memory caches, all on a background thread. The view then restarts
 * the app at the welcome screen.
 */
package io.sellavo.dashboard.content.profile.teams;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.sellavo.dashboard.content.profile.components.AccountListItem;
import io.sellavo.dashboard.content.profile.components.BaseProfilePresenter;
import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.dashboard.content.profile.util.ProfileItemBuilder;
import io.sellavo.data.legacy.battery.local.BatteryLocalRepository;
import io.sellavo.data.legacy.battery.local.InMemoryBatteryRepository;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepository;
import io.sellavo.data.legacy.checklist.local.InMemoryChecklistRepository;
import io.sellavo.data.legacy.drone.local.DroneLocalRepository;
import io.sellavo.data.legacy.drone.local.InMemoryDronesRepository;
import io.sellavo.data.legacy.flight.local.FlightLocalRepository;
import io.sellavo.data.legacy.flight.local.InMemoryFlightRepository;
import io.sellavo.data.legacy.location.local.InMemoryLocationRepository;
import io.sellavo.data.legacy.location.local.LocationLocalRepository;
import io.sellavo.data.legacy.statistics.local.InMemoryStatisticsRepository;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsLocalRepository;
import io.sellavo.data.legacy.team.TeamUsersRepository;
import io.sellavo.data.legacy.team.local.InMemoryTeamUsersRepository;
import io.sellavo.data.legacy.team.local.TeamUsersLocalRepository;
import io.sellavo.entity.TeamUserEntity;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;

import java.util.ArrayList;
import java.util.List;

public class TeamsAndAccountsPresenter extends BaseProfilePresenter implements TeamsAndAccountsContract.UserActionListener {

    /**
     * Taken from the session at construction time and never refreshed, so these reflect the
     * account that was current when the screen opened.
     */
    private User mUserEntity;
    private Account mAccountEntity;

    private TeamsAndAccountsContract.View mView;
    private UserRepository mUserRepository;
    private TeamUsersRepository mTeamUsersRepository;
    
    /**
     * These in-memory repositories are cleared after an account switch, before the view relaunches
     * the app.
     */
    private ChecklistLocalRepository mChecklistInMemory;
    private BatteryLocalRepository mBatteryInMemory;
    private DroneLocalRepository mDroneInMemory;
    private FlightLocalRepository mFlightInMemory;
    private LocationLocalRepository mLocationInMemory;
    private PilotStatisticsLocalRepository mPilotStatisticsInMemory;
    private TeamUsersLocalRepository mTeamUsersInMemory;

    public TeamsAndAccountsPresenter(Context applicationContext, TeamsAndAccountsContract.View view, UserRepository userRepository, TeamUsersRepository teamUsersRepository) {
        mView = view;
        mUserRepository = userRepository;
        mTeamUsersRepository = teamUsersRepository;

        // A null session would throw here; the fragment builds the presenter inside a try and
        // treats that as an invalid session.
        Session session = mUserRepository.getCurrentSession();
        mUserEntity = session.getUser();
        mAccountEntity = session.getAccount();
        
        mChecklistInMemory = new InMemoryChecklistRepository();
        mBatteryInMemory = new InMemoryBatteryRepository();
        mDroneInMemory = new InMemoryDronesRepository();
        mFlightInMemory = new InMemoryFlightRepository();
        mLocationInMemory = new InMemoryLocationRepository();
        mPilotStatisticsInMemory = new InMemoryStatisticsRepository();
        mTeamUsersInMemory = new InMemoryTeamUsersRepository();
    }

    @Override
    public void setSelectedProfileItem(ProfileItem profileItem) {
        // Only the switch-team and view-members item types react; any other type is ignored.
        switch (profileItem.type) {
            case ITEM_SWItCH_TEAM:
                showAccountList();
                break;
            case ITEM_VIEW_TEAM_MEMBERS:
                fetchTeamMembers(true);
                break;
        }
    }

    @Override
    public void setSelectedAccountItem(AccountListItem listItem) {
        // Tapping the already-current account only shows an error dialog and changes nothing.
        if (listItem.isCurrent()) {
            mView.showErrorDialog("Already using account.");
            return;
        }
        
        // The repository writes and cache clears run off the main thread. clearTaskAndGoHome is
        // therefore called from this worker thread, after every cache has been cleared.
        new Thread(() -> {
            // Set current account as not selected.
            mAccountEntity.setCurrent(false);
            mUserRepository.updateAccount(mAccountEntity);

            Account selectedAccount = mUserRepository.getAccountById(listItem.getAccountId());
            selectedAccount.setCurrent(true);
            mUserRepository.updateAccount(selectedAccount);

            mChecklistInMemory.clearRepository();
            mBatteryInMemory.clearRepository();
            mDroneInMemory.clearRepository();
            mLocationInMemory.clearRepository();
            mFlightInMemory.clearRepository();
            mPilotStatisticsInMemory.clearRepository();
            mTeamUsersInMemory.clearRepository();

            mView.clearTaskAndGoHome();
        }).start();
    }

    /**
     * Hides the member list and shows the account list at once, then shows it again and fills it
     * from a main-looper post.
     */
    private void showAccountList() {
        mView.showTeamMembersList(false);
        mView.showAccountList(true);

        new Thread(() -> {
            List<AccountListItem> accountListItems = new ArrayList<>();
            // A Handler on the main looper moves the view updates off this worker thread and onto
            // the UI thread.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> {
                mView.showAccountList(true);
                mView.populateAccountList(accountListItems);
            });
        }).start();
    }

    /**
     * Synchronous; the fragment calls this only after its adapters and layout managers are in
     * place.
     */
    public void initTeamsAndAccounts() {
        mView.populateTeamsAndAccountsItems(ProfileItemBuilder.getTeamsAndAccountItems());
        mView.setTeamName(mAccountEntity.getName());
    }

    /**
     * shouldRefresh applies only to the user fetch; the follow-up last-flights request always
     * passes true. Both lists are hidden and progress is shown before the first request.
     */
    private void fetchTeamMembers(final boolean shouldRefresh) {
        mView.showProgress(true);
        mView.showAccountList(false);
        mView.showTeamMembersList(false);

        mTeamUsersRepository.getTeamUsers(shouldRefresh, new TeamUsersRepository.TeamUsersRequestCallback() {
            @Override
            public void onSuccess(List<TeamUserEntity> teamUserEntities) {
                mTeamUsersRepository.getLastFlights(true, teamUserEntities, new TeamUsersRepository.TeamUsersRequestCallback() {
                    @Override
                    public void onSuccess(List<TeamUserEntity> items) {
                        // Reached only when both requests succeed; the list is filled before it is
                        // made visible, and progress is hidden last.
                        mView.populateTeamMembersList(items);
                        mView.showTeamMembersList(true);
                        mView.showProgress(false);
                    }

                    @Override
                    public void onFail(Exception e) {
                        e.printStackTrace();
                        mView.showProgress(false);
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                e.printStackTrace();
                mView.showProgress(false);
            }
        });
    }

}
