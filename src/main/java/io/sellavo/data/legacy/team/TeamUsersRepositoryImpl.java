/*
 * Loads the current account's team users from a local store or the team user API, and fills in
 * each user's last flight date from the flight API. Each public call first reads the account id
 * from the user repository. Fetched users are saved locally before the callback receives them.
 * Last-flight results are saved only once every user's summary has arrived. Exceptions thrown
 * while starting the work are reported through onFail.
 */
package io.sellavo.data.legacy.team;

import io.sellavo.api.legacy.response.model.FlightSummary;
import io.sellavo.api.legacy.response.model.TeamUser;
import io.sellavo.data.legacy.flight.remote.FlightApiService;
import io.sellavo.data.legacy.team.local.TeamUsersLocalRepositoryManager;
import io.sellavo.data.legacy.team.remote.TeamUserApiService;
import io.sellavo.entity.TeamUserEntity;
import io.sellavo.entity.mapper.TeamUserEntityMapper;
import io.sellavo.repository.UserRepository;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class TeamUsersRepositoryImpl implements TeamUsersRepository {

    /**
     * Reset to 0 at the start of each last-flight fetch; each run keeps its own loop cursor.
     */
    private int entityIdx;
    /**
     * Not used by the last-flight fetch, which counts successful callbacks per call to decide
     * when to save and report.
     */
    private int mUpdatingExecutionCount;
    private Integer currentAccountId;

    private UserRepository mUserRepository;
    private FlightApiService mFlightApiService;
    private TeamUserApiService mTeamUsersService;
    private TeamUsersLocalRepositoryManager mTeamUsersLocalRepositoryManager;

    public TeamUsersRepositoryImpl(UserRepository userRepository, TeamUserApiService teamUsersService, FlightApiService flightApiService, TeamUsersLocalRepositoryManager teamUsersLocalRepositoryManager) {
        mUserRepository = userRepository;
        mFlightApiService = flightApiService;
        mTeamUsersService = teamUsersService;
        mTeamUsersLocalRepositoryManager = teamUsersLocalRepositoryManager;
    }

    @Override
    public void getTeamUsers(boolean useCache, TeamUsersRequestCallback callback) {

        try {
            // If the account id is null, the toString calls below throw a NullPointerException,
            // which the catch turns into onFail.
            currentAccountId = mUserRepository.getCurrentAccountId();

            /* <- CASE #1 ->
            * useCache = true
            * - Returns local entities if available */

            if (useCache) {
                // A cached list counts only when it is non-null and non-empty, so an empty saved
                // list still triggers a network fetch.
                if (mTeamUsersLocalRepositoryManager.getTeamUserEntities(currentAccountId.toString()) != null &&
                        !mTeamUsersLocalRepositoryManager.getTeamUserEntities(currentAccountId.toString()).isEmpty()) {

                    callback.onSuccess(mTeamUsersLocalRepositoryManager.getTeamUserEntities(currentAccountId.toString()));
                } else {
                    performGetApiCall(currentAccountId.toString(),callback); // Refetch if no local records
                }
            } else {
                /* <- CASE #2 ->
                * useCache = false
                * - Forces a data update */

                performGetApiCall(currentAccountId.toString(),callback);
            }

        } catch (Exception e) {
            callback.onFail(e);
        }



    }

    @Override
    public void getLastFlights(boolean useCache, List<TeamUserEntity> teamUserEntityList, TeamUsersRequestCallback callback) {

        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            // The cache is consulted only when the caller passes a non-empty list, and then the
            // stored list is read instead of the given one.
            if (useCache && teamUserEntityList != null && !teamUserEntityList.isEmpty()) {
                // Only the first stored user's last flight is checked; if it is non-empty, the
                // whole stored list counts as filled. A null or empty stored list throws here, and
                // the catch reports it.
                if (mTeamUsersLocalRepositoryManager.getTeamUserEntities(currentAccountId.toString()).get(0).getLastFlight() != null
                        && !mTeamUsersLocalRepositoryManager.getTeamUserEntities(currentAccountId.toString()).get(0).getLastFlight().equals("")) {

                    callback.onSuccess(mTeamUsersLocalRepositoryManager.getTeamUserEntities(currentAccountId.toString()));
                } else {

                    getLastFlights(currentAccountId.toString(), mTeamUsersLocalRepositoryManager.getTeamUserEntities(currentAccountId.toString()), callback);
                }


            } else {
                // No cache wanted, or nothing to read it for: the dates of the given list are fetched.
                getLastFlights(currentAccountId.toString(), teamUserEntityList, callback);
            }
        } catch (Exception e) {
            callback.onFail(e);
        }


    }

    /**
     * Maps API users to entities and saves them under the account before calling back, so a later
     * cached read finds them. API failures pass through unchanged.
     */
    private void performGetApiCall(String accountId, TeamUsersRequestCallback callback) {

        mTeamUsersService.getTeamUsers(accountId, new TeamUserApiService.TeamUsersServiceCallback() {
            @Override
            public void onSuccess(List<TeamUser> teamUsers) {
                List<TeamUserEntity> teamUserEntities = TeamUserEntityMapper.transform(teamUsers);

                mTeamUsersLocalRepositoryManager.saveTeamUsersEntities(teamUserEntities, accountId);

                callback.onSuccess(teamUserEntities);
            }

            @Override
            public void onFail(Exception exception) {
                callback.onFail(exception);
            }
        });
    }

    /**
     * Runs a single task on a one-thread executor that issues one flight-summary request per
     * entity and then shuts the executor down. A null list throws at size(), which the public
     * caller's catch reports.
     */
    public void getLastFlights(final String accountId, final List<TeamUserEntity> teamUserEntityList, final TeamUsersRequestCallback callback) {
        entityIdx = 0;
        int maxThreads = 1;

        final ExecutorService executorService = Executors.newFixedThreadPool(maxThreads);
        final int queueSize = teamUserEntityList.size();
        // Counts successful summaries across callbacks; the save and success callback fire only
        // when it reaches queueSize. With 3 users, the third success brings it to 3 and triggers
        // them once.
        final AtomicInteger updatedCount = new AtomicInteger(0);

        // With no users there is nothing to fetch, so the empty list is the answer.
        if (queueSize == 0) {
            callback.onSuccess(teamUserEntityList);
            return;
        }

       executorService.execute(new Runnable() {
            @Override
            public void run() {
                int idx = 0;

                while (idx < teamUserEntityList.size()) {
                    final TeamUserEntity entity = teamUserEntityList.get(idx);
                    // Keep the entity's own position; idx moves on before callbacks arrive
                    final int entityPosition = idx;
                    mFlightApiService.getFlightSummary(entity.getTeamUserAccountId().toString(),
                            new FlightApiService.FlightSummaryServiceCallback() {
                                @Override
                                public void onSuccess(String message, FlightSummary flightSummary) {
                                    entity.setLastFlight(flightSummary.getLastFlightDate());
                                    // setLastFlight has already changed the shared object, so this
                                    // set leaves the list content the same.
                                    teamUserEntityList.set(entityPosition, entity);
                                    if (updatedCount.incrementAndGet() == queueSize) {
                                        mTeamUsersLocalRepositoryManager.saveTeamUsersEntities(teamUserEntityList, accountId);
                                        callback.onSuccess(teamUserEntityList);
                                    }
                                }

                                @Override
                                public void onFailed(Exception exception) {
                                    // Every failure calls onFail on its own, and the count then
                                    // never reaches queueSize, so no save or success follows.
                                    callback.onFail(exception);
                                }
                            });
                    idx++;
                }
                // shutdown refuses new tasks and lets this one finish, so the pool's thread is
                // released after the loop.
                executorService.shutdown();
            }
        });
    }
}
