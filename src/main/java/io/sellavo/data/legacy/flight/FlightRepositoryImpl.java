/*
 * Serves the flight contract by pairing FlightApiService calls with a FlightLocalRepositoryManager
 * store keyed by the account id as a string. List and summary reads go through two private helpers
 * that fetch, map to entities, write to the store and only then notify the caller. Add and edit
 * refetch the whole list before reporting success. Offline flights get a temporary id and the
 * AWATING_TO_ADD state. synchronizeAllTasksOnQueue replays them on a single worker thread and
 * tallies outcomes in shared counters. The telemetry methods pass their arguments straight to the
 * service and relay its success or failure.
 */
package io.sellavo.data.legacy.flight;

import android.support.annotation.NonNull;

import io.sellavo.api.legacy.response.model.Flight;
import io.sellavo.api.legacy.response.model.FlightSummary;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.data.legacy.SynchronizeCallback;
import io.sellavo.data.legacy.flight.local.FlightLocalRepositoryManager;
import io.sellavo.data.legacy.flight.remote.FlightApiService;
import io.sellavo.data.legacy.util.IdGenerator;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.FlightSummaryEntity;
import io.sellavo.entity.mapper.FlightEntityMapper;
import io.sellavo.entity.mapper.FlightSummaryEntityMapper;
import io.sellavo.exception.FlightServiceException;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Combines FlightApiService calls with a per-account local store. Account and user ids are re-read
 * on each call and kept in fields. The add and edit callbacks use the account their own call read;
 * the queue sync reads the fields when it runs, so it uses whichever account was read last.
 */
public class FlightRepositoryImpl implements FlightRepository {

    private UserRepository mUserRepository;
    private FlightApiService mFlightService;
    private FlightLocalRepositoryManager mFlightLocalRepositoryManager;
    private Integer currentAccountId;
    private Integer userId;

    /**
     * Stops a second sync pass from starting. It is set before the worker starts and cleared only
     * after every queued flight has reported back.
     */
    private boolean mIsCurrentlySyncing;
    /**
     * Declared volatile so the worker's wait loop sees increments made from service callbacks.
     * Increments happen under synchronized(this) because ++ is not atomic.
     */
    private volatile int mSyncingSuccessExecutionCount;
    private volatile int mSyncingFailureExecutionCount;

    public FlightRepositoryImpl(UserRepository userRepository,
                                FlightApiService trackLogApiService,
                                FlightLocalRepositoryManager flightLocalRepositoryManager) {
        this.mUserRepository = userRepository;
        this.mFlightService = trackLogApiService;
        this.mFlightLocalRepositoryManager = flightLocalRepositoryManager;
    }

    /**
     * A null account id makes toString throw, and the catch turns that into onFail like any other
     * exception.
     */
    @Override
    public void getFlightLogs(final boolean remote, final FlightListCallback callback) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            if (remote) {
                // A null cache and an empty cache both count as missing, so the first load for an
                // account always goes to the server.
                if ((mFlightLocalRepositoryManager.getFlightEntities(currentAccountId.toString())== null) ||
                        (mFlightLocalRepositoryManager.getFlightEntities(currentAccountId.toString()).isEmpty())) {
                    // AGRESSIVE so the caller can show the first page before the rest arrives.
                    performFlightLogsApiGetCall(FlightListCallLevel.AGRESSIVE, currentAccountId.toString(), callback);
                } else {
                    // Copies the cached map's values into a new list for the caller.
                    List<FlightEntity> entities = new ArrayList<>(mFlightLocalRepositoryManager.getFlightEntities(currentAccountId.toString()).values());
                    callback.onCompleted(entities);
                }
            } else {
                performFlightLogsApiGetCall(FlightListCallLevel.NORMAL, currentAccountId.toString(), callback);
            }
        } catch (Exception e) {
            callback.onFail(e);
        }
    }

    /**
     * Same cache-or-fetch choice as getFlightLogs. The cached summary is read without an account
     * id, while a fetch uses the current account.
     */
    @Override
    public void getFlightSummary(boolean remote, final FlightSummaryCallback callback) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            if (remote) {
                FlightSummaryEntity entity = mFlightLocalRepositoryManager.getFlightSummaryEntity();
                if (entity == null) {
                    performFlightSummaryApiGetCall(currentAccountId.toString(), callback);
                } else {
                    callback.onFlightSummaryReceived(entity);
                }
            } else {
                performFlightSummaryApiGetCall(currentAccountId.toString(), callback);
            }
        } catch (Exception e) {
            callback.onFailed(e);
        }
    }

    /**
     * Success means the server accepted the flight and the list refetch that follows also
     * completed. A failure at either step goes to onFail. onSuccess returns the entity passed in,
     * not the server's result string.
     */
    @Override
    public void addFlight(final FlightEntity entity, final FlightActionRequestStatusCallback callback) {
        try {
            userId = mUserRepository.getCurrentUserId();
            // The account is captured in a final local so the refresh uses this call's account
            // even if another call rewrites the field in the meantime.
            final Integer accountId = currentAccountId = mUserRepository.getCurrentAccountId();
            mFlightService.logFlight(currentAccountId.toString(), userId, entity, new FlightApiService.LogFlightServiceCallback() {

                @Override
                public void onSuccess(@NonNull String result) {
                    AnalyticsUtil.logEvent("Flight Logged");
                    // The refresh stores the new list and count locally before onSuccess fires, so
                    // readers that run afterwards see the added flight.
                    performFlightLogsApiGetCall(FlightListCallLevel.NORMAL, accountId.toString(), new FlightListCallback() {
                        @Override
                        public void onCompleted(@NonNull List<FlightEntity> flightEntityList) {
                            callback.onSuccess(entity);
                        }

                        @Override
                        public void onFail(@NonNull Exception e) {
                            callback.onFail(e);
                        }

                        @Override
                        public void onAgressiveRecieved(@NonNull List<FlightEntity> flightEntityList) {

                        }

                        @Override
                        public void onEmpty() {

                        }
                    });
                }

                @Override
                public void onFailed(Exception e) {
                    callback.onFail(e);
                }
            });
        } catch (Exception e) {
            callback.onFail(e);
        }
    }

    /**
     * Follows the same two steps as addFlight: the server edit, then a NORMAL list refetch for the
     * captured account, then onSuccess with the caller's entity.
     */
    @Override
    public void editFlight(final FlightEntity entity, final FlightActionRequestStatusCallback callback) {
        try {
            final Integer accountId = currentAccountId = mUserRepository.getCurrentAccountId();
            mFlightService.editFlight(currentAccountId.toString(), entity, new FlightApiService.EditFlightServiceCallback() {
                @Override
                public void onSuccess(@NonNull String result) {
                    AnalyticsUtil.logEvent("Flight Edited");
                    performFlightLogsApiGetCall(FlightListCallLevel.NORMAL, accountId.toString(), new FlightListCallback() {
                        @Override
                        public void onCompleted(@NonNull List<FlightEntity> flightEntityList) {
                            callback.onSuccess(entity);
                        }

                        @Override
                        public void onFail(@NonNull Exception e) {
                            callback.onFail(e);
                        }

                        @Override
                        public void onAgressiveRecieved(@NonNull List<FlightEntity> flightEntityList) {

                        }

                        @Override
                        public void onEmpty() {

                        }
                    });
                }

                @Override
                public void onFailed(Exception e) {
                    callback.onFail(e);
                }
            });
        } catch (Exception e) {
            callback.onFail(e);
        }
    }

    /**
     * Always fails at once with UnsupportedOperationException. Nothing is sent or changed locally.
     */
    @Override
    public void removeFlight(FlightEntity entity, FlightActionRequestStatusCallback callback) {
        callback.onFail(new UnsupportedOperationException("Removing Flight currently not supported"));
    }

    /**
     * Changes the caller's entity in place. It sets a temporary id chosen by IdGenerator from the
     * ids already queued, then marks the entity AWATING_TO_ADD before storing it. Failures are
     * only logged.
     */
    @Override
    public void enqueueFlight(@NonNull FlightEntity entity) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            entity.setFlightId(generateTemporaryId(currentAccountId.toString()));
            entity.setSyncType(SyncType.AWATING_TO_ADD);
            mFlightLocalRepositoryManager.enqueueFlight(entity,currentAccountId.toString());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * The callback fires before the analytics event, which uses the returned id string as its
     * event name.
     */
    @Override
    public void endAFlight(@NonNull final String flightId, @NonNull String flightToken, @NonNull final endLiveFlightCallback callback) {
        mFlightService.endAFlight(flightId, flightToken, new FlightApiService.EndFlightServiceCallback() {
            @Override
            public void onSuccess(@NonNull String objectIdCreated) {
                callback.onSuccess(objectIdCreated);
                AnalyticsUtil.logEvent(objectIdCreated);
            }

            @Override
            public void onFailed(Exception e) {
                callback.onFailed(e);
                Timber.e(e, "endAFlight: onFailed");
            }
        });
    }

    /**
     * Removal errors are logged and not rethrown, so the caller cannot tell whether the entity
     * left the queue.
     */
    @Override
    public void removeFlightOnQueue(@NonNull FlightEntity entity) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            mFlightLocalRepositoryManager.removeFlightOnQueue(entity,currentAccountId.toString());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * If a sync is already running, the call returns without any callback. Otherwise it snapshots
     * the queue and sends each flight from a single worker thread. Each failure calls onFail, and
     * a single onSyncDone follows once all outcomes are counted. Example: with 3 queued flights
     * where 2 succeed and 1 fails, onFail fires once, then onSyncDone("Sync Success", 2) runs and
     * both counters return to 0.
     */
    @Override
    public void synchronizeAllTasksOnQueue(@NonNull final SynchronizeCallback callback) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            userId = mUserRepository.getCurrentUserId();
            if (!mIsCurrentlySyncing) {
                // If the queue read fails, it returns null and size() throws before the syncing
                // flag is set. The flag therefore stays false, and the outer catch reports onFail.
                final List<FlightEntity> listOnQueue = getFlightEntitiesOnQueue();
                final int queueSize = listOnQueue.size();
                mIsCurrentlySyncing = true;
                ExecutorService executorService = Executors.newFixedThreadPool(1);
                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (final FlightEntity entity : listOnQueue) {
                            try {
                            mFlightService.logFlight(currentAccountId.toString(), FlightRepositoryImpl.this.userId, entity, new FlightApiService.LogFlightServiceCallback() {

                                @Override
                                public void onSuccess(@NonNull String result) {
                                    AnalyticsUtil.logEvent("Flight Logged");
                                    synchronized (FlightRepositoryImpl.this) {
                                        mSyncingSuccessExecutionCount++;
                                    }
                                    // Only successful flights leave the queue, so failed ones are
                                    // retried by the next sync.
                                    mFlightLocalRepositoryManager.removeFlightOnQueue(entity,currentAccountId.toString());
                                }

                                @Override
                                public void onFailed(Exception e) {
                                    synchronized (FlightRepositoryImpl.this) {
                                        mSyncingFailureExecutionCount++;
                                    }
                                    callback.onFail(e);
                                }
                            });
                            } catch (Exception e) {
                                synchronized (FlightRepositoryImpl.this) {
                                    mSyncingFailureExecutionCount++;
                                }
                                callback.onFail(e);
                            }
                        }
                        // Wait until every queued flight has reported success or failure
                        while ((mSyncingSuccessExecutionCount + mSyncingFailureExecutionCount) != queueSize) {
                        }
                        if ((mSyncingSuccessExecutionCount + mSyncingFailureExecutionCount) == queueSize) {
                            // The success count is copied before the reset so the reported number
                            // survives it.
                            int num = mSyncingSuccessExecutionCount;
                            mIsCurrentlySyncing = false;
                            mSyncingSuccessExecutionCount = 0;
                            mSyncingFailureExecutionCount = 0;
                            // Each sync pass creates its own executor and shuts it down from its
                            // own worker once all flights have reported.
                            executorService.shutdown();
                            callback.onSyncDone("Sync Success", num);
                        }
                    }
                });
            }
        } catch (Exception e) {
            callback.onFail(e);
        }
    }

    /**
     * Shares the lock on this with getFlightLogsCount and the sync counters, so a write and a read
     * of the stored count do not interleave.
     */
    @Override
    public void saveFlightLogsCount(Integer flightLogsCount) {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            synchronized (this) {
                mFlightLocalRepositoryManager.setFlightLogsCount(flightLogsCount, currentAccountId.toString());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Forwards the id to getFlightDetail. Failures are only logged.
     */
    @Override
    public void getNewFlightLog(String flightId, final NewFlightDetailCallback callback) {
        mFlightService.getFlightDetail(flightId, new FlightApiService.flightDetailCallback() {
            @Override
            public void onSuccess(@NonNull ResponseBody result) {

            }

            @Override
            public void onFailed(Exception e) {
                Timber.e(e, "getNewFlightLog: onFailed");
            }
        });
    }


    /**
     * Returns null when the account lookup or the store read throws, so callers must handle null
     * as well as a stored value.
     */
    @Override
    public Integer getFlightLogsCount() {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            synchronized (this) {
                return mFlightLocalRepositoryManager.getFlightLogsCount(currentAccountId.toString());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    /**
     * Returns a new list, so adding or removing items does not change the stored queue, though the
     * entities are the stored ones. Returns null on failure.
     */
    @Override
    public List<FlightEntity> getFlightEntitiesOnQueue() {
        try {
            currentAccountId = mUserRepository.getCurrentAccountId();
            return new ArrayList<>(mFlightLocalRepositoryManager.getFlightEntitiesOnQueue(currentAccountId.toString()).values());
        } catch (Exception e) {
            Timber.e(e);
        }
        return null;
    }

    @Override
    public FlightApiService getApiService() {
        return mFlightService;
    }

    /**
     * Passes the three strings to startSendingTelemetry in the same order they arrive. On failure
     * the callback runs first, then the error is logged.
     */
    @Override
    public void startTelemetry(@NonNull String aircraftId, @NonNull String deviceId, @NonNull String dateTime, final startTelemetryCallback callback) {
        mFlightService.startSendingTelemetry(aircraftId, deviceId, dateTime, new FlightApiService.TelemetryStartCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(Exception e) {
                callback.onFailed(e);
                Timber.e(e, "startTelemetry: onFailed");
            }
        });
    }

    /**
     * The service receives the thirteen strings in declared order. Only position links them to the
     * interface's names; for example, the second argument here is what the interface calls
     * autopilot.
     */
    @Override
    public void sendLiveTelemetry(@NonNull String alt, @NonNull String vSpeed, @NonNull String voltage1, @NonNull String aSpeed, @NonNull String voltage0, @NonNull String current, @NonNull String throttle, @NonNull String fCnt, @NonNull String cSocket, @NonNull String cPsock, @NonNull String dSMon, @NonNull String shr, @NonNull String location, @NonNull final sendLiveTelemetry callback) {
        mFlightService.sendLiveTelemetry(alt, vSpeed, voltage1,aSpeed,voltage0,current,throttle,fCnt,cSocket,cPsock,dSMon,shr, location, new FlightApiService.liveTelemetryCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
            }

            @Override
            public void onFailed(Exception e) {
                Timber.e(e, "getNewFlightLog: onFailed");
            }
        });
    }

    /**
     * Sends the three strings to sendTelemetryCompletion in order and relays the result string or
     * the exception.
     */
    @Override
    public void sendTelemetryFiles(@NonNull String aircraftId, @NonNull String deviceId, @NonNull String dateTime, final sendTelemetryFiles callback) {
        mFlightService.sendTelemetryCompletion(aircraftId, deviceId, dateTime, new FlightApiService.FileTelemetryCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(Exception e) {
                callback.onFailed(e);
                Timber.e(e, "sendTelemetryFiles: onFailed");
            }
        });
    }

    /**
     * Runs the server-side analysis for the given pair of strings. The result is relayed in the
     * same way as sendTelemetryFiles.
     */
    @Override
    public void analyzeFlight(@NonNull String aircraftId, @NonNull String dateTime, final sendTelemetryFiles callback) {
        mFlightService.analyzeFlight(aircraftId, dateTime, new FlightApiService.FileTelemetryCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailed(Exception e) {
                callback.onFailed(e);
                Timber.e(e, "analyzeFlight: onFailed");
            }
        });
    }



    /**
     * The service may call onRecieved several times, once per page. Each page is mapped as
     * SYNCHRONIZED and added to both the list and the map. onCompleted replaces the account's
     * stored list and saves the count before notifying the caller. Example: pages of 20 and 15
     * flights in AGRESSIVE mode give onAgressiveRecieved with 20, then onCompleted with 35, and a
     * saved count of 35.
     */
    private void performFlightLogsApiGetCall(final FlightListCallLevel level, final String accountId, final FlightListCallback callback) {
        final List<FlightEntity> flightEntities = new ArrayList<>();
        final Map<Integer, FlightEntity> flightEntityHashMap = new HashMap<>();
        mFlightService.getFlightLogs(accountId, new FlightApiService.FlightLogsServiceCallback() {
            @Override
            public void onRecieved(@NonNull String cursor, @NonNull List<Flight> flightList) {
                List<FlightEntity> fList = FlightEntityMapper.transform(flightList, SyncType.SYNCHRONIZED);
                // The test is on the gathered list, not a page counter, so an empty first page
                // lets the next page be the early delivery.
                if ((level == FlightListCallLevel.AGRESSIVE) && flightEntities.isEmpty()){
                    callback.onAgressiveRecieved(fList);
                }
                flightEntities.addAll(fList);
                // Flights with equal map keys keep only the later one in the map while the list
                // keeps both. The stored map can therefore be smaller than the saved count.
                flightEntityHashMap.putAll(FlightEntityMapper.transformToMap(fList));
            }

            @Override
            public void onCompleted() {
                mFlightLocalRepositoryManager.updateFlightList(flightEntityHashMap,accountId);
                saveFlightLogsCount(flightEntities.size());
                callback.onCompleted(flightEntities);
            }

            @Override
            public void onFailed(@NonNull Exception e) {
                // Neither failure branch writes to the local store or the count; only onCompleted
                // does.
                if (e.getClass().isAssignableFrom(FlightServiceException.class)) {
                    FlightServiceException fse = ((FlightServiceException) e);
                    // Type 1 ends the fetch without an error reaching the caller. Pages gathered
                    // so far count as the full result, or onEmpty fires when there are none.
                    if (fse.getExceptionType() == 1) {
                        if (!flightEntities.isEmpty()) {
                            callback.onCompleted(flightEntities);
                        }else{
                            callback.onEmpty();
                        }
                    } else {
                        // Other failure types first hand over any partial pages, then report the
                        // exception, so the caller may get two callbacks.
                        if (!flightEntities.isEmpty()){
                            callback.onAgressiveRecieved(flightEntities);
                        }
                        callback.onFail(e);
                    }
                }
            }
        });
    }

    /**
     * The summary is saved locally before the caller is notified, so a later cached read returns
     * it.
     */
    private void performFlightSummaryApiGetCall(final String accountId, final FlightSummaryCallback callback) {
        mFlightService.getFlightSummary(accountId, new FlightApiService.FlightSummaryServiceCallback() {
            @Override
            public void onSuccess(@NonNull String cursor, @NonNull FlightSummary summary) {
                FlightSummaryEntity fse = FlightSummaryEntityMapper.transform(summary);
                mFlightLocalRepositoryManager.saveFlightSummary(fse);
                callback.onFlightSummaryReceived(fse);
            }

            @Override
            public void onFailed(@NonNull Exception e) {
                callback.onFailed(e);
            }
        });
    }

    /**
     * Called with the account id string. It passes the keys of that account's queue to
     * IdGenerator.
     */
    @NonNull
    private Integer generateTemporaryId(String userId) {
        return IdGenerator.generateTemporaryId(mFlightLocalRepositoryManager.getFlightEntitiesOnQueue(userId).keySet());
    }
}
