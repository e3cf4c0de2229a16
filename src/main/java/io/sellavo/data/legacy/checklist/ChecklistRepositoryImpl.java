/*
 * Keeps checklists and completed checklists for the signed-in account in step between a remote API
 * service and a local store keyed by the account id as a string. Reads either serve the local
 * store or fetch from the API, and every successful fetch overwrites the stored copy with entries
 * marked SYNCHRONIZED; a completed-list fetch also stores their count. Add, edit and save go to
 * the API first, then refetch the matching list so the store reflects the server before the caller
 * is told. Completed checklists recorded offline are queued with a temporary id and later sent in
 * a loop by synchronizeAllTasksOnQueue on a worker thread, which dequeues each one the server
 * accepts.
 */
package io.sellavo.data.legacy.checklist;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import io.sellavo.api.legacy.response.AddChecklistResponse;
import io.sellavo.api.legacy.response.model.Checklist;
import io.sellavo.api.legacy.response.model.CompletedChecklist;
import io.sellavo.commons.util.AnalyticsUtil;
import io.sellavo.commons.util.ChecklistItemUtil;
import io.sellavo.data.legacy.SyncType;
import io.sellavo.data.legacy.SynchronizeCallback;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepositoryManager;
import io.sellavo.data.legacy.checklist.remote.ChecklistApiService;
import io.sellavo.data.legacy.util.IdGenerator;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.CompletedChecklistEntity;
import io.sellavo.entity.mapper.ChecklistEntityMapper;
import io.sellavo.entity.mapper.CompletedChecklistEntityMapper;
import io.sellavo.exception.ChecklistServiceException;
import io.sellavo.utils.SettingsUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Combines the remote checklist API with per-account local storage. Every public method rereads
 * the account id from preferences before acting, so an account switch applies from the next call.
 * The add, edit and save callbacks and a queue sync use the id their own call read; the other
 * callbacks read the shared currentAccountId field.
 */
public class ChecklistRepositoryImpl implements ChecklistRepository {

    private ChecklistApiService mChecklistApiService;

    private ChecklistLocalRepositoryManager mChecklistLocalRepositoryManager;

    /**
     * Source of the account id through SettingsUtils.getAccountId.
     */
    private SharedPreferences sp;

    /**
     * Stops synchronizeAllTasksOnQueue from starting a second run; set on the calling thread and
     * cleared on the worker thread once every queued save has reported back.
     */
    private boolean mIsCurrentlySyncing;

    /**
     * Per-run tally of queued saves the API accepted; incremented inside a lock on this because ++
     * on a volatile is not atomic, and reset to zero at the end of each run.
     */
    private volatile int mSyncingSuccessExecutionCount;

    /**
     * Per-run tally of queued saves that failed; its sum with the success tally is what the sync
     * worker waits on.
     */
    private volatile int mSyncingFailureExecutionCount;

    /**
     * Account id written by every public call; callbacks that read this field see whatever the
     * most recent call stored.
     */
    private Integer currentAccountId;

    /**
     * Loaded from the local store at construction and reloaded at the start of each sync run.
     */
    private Integer completedChecklistCount;

    public ChecklistRepositoryImpl(SharedPreferences sp,
                                   ChecklistApiService checklistApiService, ChecklistLocalRepositoryManager checklistLocalRepositoryManager) {
        this.sp = sp;
        this.mChecklistApiService = checklistApiService;
        this.mChecklistLocalRepositoryManager = checklistLocalRepositoryManager;
        // Reads the stored count for whichever account preferences hold now; the result is null if
        // that read throws.
        completedChecklistCount = getCompletedChecklistCount();
    }

    @Override
    public void getChecklist(boolean isLocal, ChecklistsRequestCallback callback) {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            if (isLocal) {
                // A null map and an empty map both mean nothing is cached, so the request falls
                // through to the API fetch, which also fills the store.
                if (mChecklistLocalRepositoryManager.getChecklistEntities(currentAccountId.toString()) == null
                        || mChecklistLocalRepositoryManager.getChecklistEntities(currentAccountId.toString()).isEmpty()) {
                    performGetAvailableChecklistApiCall(currentAccountId.toString(), callback);
                } else {
                    // The map values are copied into a new list before being handed to the
                    // callback.
                    List<ChecklistEntity> checklistEntities = new ArrayList<>(mChecklistLocalRepositoryManager.getChecklistEntities(currentAccountId.toString()).values());
                    if (!checklistEntities.isEmpty()) {
                        callback.onSuccess(checklistEntities);
                    } else {
                        callback.onEmpty();
                    }
                }
            } else {
                if (mChecklistLocalRepositoryManager.getChecklistEntities(currentAccountId.toString()) != null
                        && !mChecklistLocalRepositoryManager.getChecklistEntities(currentAccountId.toString()).isEmpty()) {
                    List<ChecklistEntity> checklistEntities = new ArrayList<>(mChecklistLocalRepositoryManager.getChecklistEntities(currentAccountId.toString()).values());
                    if (!checklistEntities.isEmpty()) {
                        callback.onSuccess(checklistEntities);
                    } else {
                        callback.onEmpty();
                    }
                }
                // Runs whether or not stored entries were delivered above.
                performGetAvailableChecklistApiCall(currentAccountId.toString(), callback);
            }
        } catch (Exception e) {
            // Exceptions thrown while reading the store or starting the request are reported here
            // rather than thrown to the caller.
            callback.onFailure(e);
        }
    }

    @Override
    public void addChecklist(final ChecklistEntity checklistEntity, final AddChecklistRequestCallback checklistRequestCallback) {
        try {
            final Integer accountId = currentAccountId = SettingsUtils.getAccountId(sp);
            //Perform SaveApiCall
            mChecklistApiService.addChecklist(currentAccountId, checklistEntity.getTitle(), checklistEntity.getType().checklistValue(),
                    checklistEntity.getSharing().getSharingValue(), ChecklistItemUtil.parseChecklistItemsToArrayString(
                            checklistEntity.getChecklistItemEntities()), new ChecklistApiService.AddServiceCallback() {
                        @Override
                        public void onSuccess(String successMessage, final AddChecklistResponse addChecklistResponse) {
                            AnalyticsUtil.logEvent("Checklist Added");
                            performGetAvailableChecklistApiCall(accountId.toString(), new ChecklistsRequestCallback() {
                                @Override
                                public void onSuccess(List<ChecklistEntity> checklistEntities) {
                                    // The refetched list matters only for its effect on the store;
                                    // the caller receives the entity mapped from
                                    // addChecklistResponse.
                                    checklistRequestCallback.onSuccess(ChecklistEntityMapper.transform(addChecklistResponse));
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    checklistRequestCallback.onFailure(e);
                                }

                                @Override
                                public void onEmpty() {

                                }
                            });
                        }

                        @Override
                        public void onFailure(Exception e) {
                            checklistRequestCallback.onFailure(e);
                        }

                    });
        } catch (Exception e) {
            checklistRequestCallback.onFailure(e);
        }
    }

    @Override
    public void editChecklist(final ChecklistEntity checklistEntity, final EditChecklistRequestCallback callback) {
        try {
            final Integer accountId = currentAccountId = SettingsUtils.getAccountId(sp);
            //Perform EditApiCall
            mChecklistApiService.editChecklist(currentAccountId, checklistEntity.getChecklistId().toString(), checklistEntity.getTitle(), checklistEntity.getType().checklistValue(),
                    checklistEntity.getSharing().getSharingValue(), ChecklistItemUtil.parseChecklistItemsToArrayString(
                            checklistEntity.getChecklistItemEntities()), new ChecklistApiService.EditServiceCallback() {
                        @Override
                        public void onSuccess(final String successMessage) {
                            AnalyticsUtil.logEvent("Checklist Edited");
                            performGetAvailableChecklistApiCall(accountId.toString(), new ChecklistsRequestCallback() {
                                @Override
                                public void onSuccess(List<ChecklistEntity> checklistEntities) {
                                    callback.onSuccess(successMessage);
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    callback.onFailure(e);
                                }

                                @Override
                                public void onEmpty() {

                                }
                            });

                        }

                        @Override
                        public void onFailure(Exception e) {
                            callback.onFailure(e);
                        }

                    });
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void saveCompletedChecklist(CompletedChecklistEntity completedChecklistEntity, final SaveCompletedChecklistCallback callback) {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            String latitude = null;
            String longitude = null;

            // Coordinates are sent only when a latitude is set; longitude is converted alongside
            // it, and both stay null otherwise.
            if (completedChecklistEntity.getLatitude() != null) {
                latitude = String.valueOf(completedChecklistEntity.getLatitude());
                longitude = String.valueOf(completedChecklistEntity.getLongitude());
            }
            //Perform SaveApiCall
            mChecklistApiService.saveCompletedChecklist(latitude, longitude, currentAccountId, completedChecklistEntity.getChecklistId(), completedChecklistEntity.getAssociatedDroneId(),
                    completedChecklistEntity.getAssociatedMissionId(), completedChecklistEntity.getEpochTime().intValue(), new ChecklistApiService.SaveCompletionCallback() {
                        @Override
                        public void onSuccess(final String message) {
                            AnalyticsUtil.logEvent("Checklist Logged");
                            performGetCompletedChecklistApiCall(currentAccountId, new CompletedChecklistsRequestCallback() {
                                @Override
                                public void onSuccess(List<CompletedChecklistEntity> completedChecklistEntities) {
                                    callback.onSuccess(message);
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    callback.onFailure(e);
                                }

                                @Override
                                public void onEmpty() {
                                    // An empty server list still counts as success because the
                                    // save has already gone through; only a refetch failure turns
                                    // into onFailure.
                                    callback.onSuccess(message);
                                }
                            });

                        }

                        @Override
                        public void onFailure(Exception e) {
                            callback.onFailure(e);
                        }

                    });

        } catch (Exception e) {
            callback.onFailure(e);
        }

    }

    @Override
    public void getCompletedChecklist(boolean isLocal, CompletedChecklistsRequestCallback callback) {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            if (isLocal) {
                if (mChecklistLocalRepositoryManager.getCompletedChecklistEntities(currentAccountId.toString()) == null
                        || mChecklistLocalRepositoryManager.getCompletedChecklistEntities(currentAccountId.toString()).isEmpty()) {
                    performGetCompletedChecklistApiCall(currentAccountId, callback);
                } else {
                    List<CompletedChecklistEntity> completedChecklistEntities = new ArrayList<>(mChecklistLocalRepositoryManager.getCompletedChecklistEntities(currentAccountId.toString()).values());
                    if (!completedChecklistEntities.isEmpty()) {
                        callback.onSuccess(completedChecklistEntities);
                    } else {
                        callback.onEmpty();
                    }
                }
            } else {
                performGetCompletedChecklistApiCall(currentAccountId, callback);
            }
        } catch (Exception e) {
            callback.onFailure(e);
        }
    }

    @Override
    public List<CompletedChecklistEntity> getCompletedChecklistOnQueue() {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            return new ArrayList<>(mChecklistLocalRepositoryManager.getCompletedChecklistEntitiesOnQueue(currentAccountId.toString()).values());
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    public List<ChecklistEntity> getChecklistOnQueue() {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            return new ArrayList<>(mChecklistLocalRepositoryManager.getChecklistEntitiesOnQueue(currentAccountId.toString()).values());
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    @Override
    public void enqueueCompletedChecklist(CompletedChecklistEntity completedChecklistEntity) {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            completedChecklistEntity.setSyncType(SyncType.AWATING_TO_ADD);
            // The id is generated before the entry is queued because generation reads the keys
            // already on that queue.
            completedChecklistEntity.setId(generateCompletedChecklistTemporaryId(currentAccountId.toString()));
            mChecklistLocalRepositoryManager.enqueueCompletedChecklist(completedChecklistEntity, currentAccountId.toString());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void enqueueChecklist(ChecklistEntity checklistEntity) {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            checklistEntity.setChecklistId(generateChecklistTemporaryId(currentAccountId.toString()));
            mChecklistLocalRepositoryManager.enqueueChecklist(checklistEntity, currentAccountId.toString());
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public void synchronizeAllTasksOnQueue(final SynchronizeCallback synchronizeCallback) {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            if (!mIsCurrentlySyncing) {
                mIsCurrentlySyncing = true;
                // Snapshot of the queue taken on the calling thread; entries queued after this
                // point wait for the next run. A null from a failed queue read makes size() below
                // throw, which is reported through onFail.
                final List<CompletedChecklistEntity> listOnQueue = getCompletedChecklistOnQueue();
                // Fixed copy of the account id so the whole run saves and dequeues under one
                // account.
                final Integer syncAccountId = currentAccountId;

                final ExecutorService executorService = Executors.newFixedThreadPool(5);
                // The run ends when this many save callbacks have come back, success or failure;
                // with an empty queue this is 0, so the worker finishes at once and reports 0.
                final int executionCount = listOnQueue.size();

                executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        completedChecklistCount = getCompletedChecklistCount();
                        for (final CompletedChecklistEntity completedChecklistEntity : listOnQueue) {
                            String latitude = null;
                            String longitude = null;
                            if (completedChecklistEntity.getLatitude() != null) {
                                latitude = String.valueOf(completedChecklistEntity.getLatitude());
                                longitude = String.valueOf(completedChecklistEntity.getLongitude());
                            }

                            //Perform SaveApiCall
                            mChecklistApiService.saveCompletedChecklist(latitude, longitude, syncAccountId, completedChecklistEntity.getChecklistId(), completedChecklistEntity.getAssociatedDroneId(),
                                    completedChecklistEntity.getAssociatedMissionId(), completedChecklistEntity.getEpochTime().intValue(), new ChecklistApiService.SaveCompletionCallback() {
                                        @Override
                                        public void onSuccess(final String message) {
                                            AnalyticsUtil.logEvent("Checklist Logged");
                                            synchronized (ChecklistRepositoryImpl.this) {
                                                mSyncingSuccessExecutionCount++;
                                            }
                                            // Only accepted saves leave the queue; rejected ones
                                            // stay for the next run.
                                            mChecklistLocalRepositoryManager.removeCompletedChecklistOnQueue(completedChecklistEntity, syncAccountId.toString());
                                        }

                                        @Override
                                        public void onFailure(Exception e) {
                                            Timber.e(e);
                                            synchronized (ChecklistRepositoryImpl.this) {
                                                mSyncingFailureExecutionCount++;
                                            }
                                        }

                                    });
                        }

                        // Spins until the two tallies add up to the number of queued entries; each
                        // onSuccess or onFailure adds one to its own tally.
                        while (mSyncingSuccessExecutionCount + mSyncingFailureExecutionCount != executionCount) {

                        }

                        //Sync Process Done
                        if ((mSyncingSuccessExecutionCount + mSyncingFailureExecutionCount) == executionCount) {
                            // Example: three queued entries with two accepted and one rejected
                            // leave tallies of 2 and 1, whose sum matches executionCount 3, so
                            // onSyncDone receives 2. The busy flag and tallies are reset before
                            // the callback runs, so a new run can be started from inside it.
                            int eventCount = mSyncingSuccessExecutionCount;
                            mIsCurrentlySyncing = false;
                            mSyncingSuccessExecutionCount = 0;
                            mSyncingFailureExecutionCount = 0;
                            executorService.shutdown();
                            synchronizeCallback.onSyncDone("Sync Success", eventCount);
                        }
                    }
                });

            }
        } catch (Exception e) {
            // Only exceptions thrown while starting the run reach onFail; failures of individual
            // saves are logged and counted instead.
            synchronizeCallback.onFail(e);
        }
    }

    @Override
    public void saveCompletedChecklistCount(Integer count) {
        synchronized (this) {
            try {
                currentAccountId = SettingsUtils.getAccountId(sp);
                synchronized (this) {
                    mChecklistLocalRepositoryManager.setCompletedChecklistCount(count, currentAccountId.toString());
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
    }

    @Override
    public Integer getCompletedChecklistCount() {
        try {
            currentAccountId = SettingsUtils.getAccountId(sp);
            synchronized (this) {
                return mChecklistLocalRepositoryManager.getCompletedChecklistCount(currentAccountId.toString());
            }
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    /**
     * Fetches the account's checklists, maps them to entities marked SYNCHRONIZED, replaces the
     * stored list with that keyed map and passes its values to the callback. The account id
     * arrives here as a string, while the completed-list variant takes an Integer.
     */
    private void performGetAvailableChecklistApiCall(final String currentAccountId, final ChecklistRepository.ChecklistsRequestCallback callback) {
        mChecklistApiService.getChecklist(currentAccountId, new ChecklistApiService.GetChecklistsServiceCallback() {
            @Override
            public void onSuccess(String message, List<Checklist> checklists) {
                Map<Integer, ChecklistEntity> checklistEntityMap = ChecklistEntityMapper.transformToMap(ChecklistEntityMapper.transform(checklists, SyncType.SYNCHRONIZED));
                mChecklistLocalRepositoryManager.updateChecklistList(checklistEntityMap, currentAccountId.toString());
                List<ChecklistEntity> checklistEntities = new ArrayList<>(checklistEntityMap.values());
                callback.onSuccess(checklistEntities);
            }

            @Override
            public void onFailure(Exception e) {
                // A ChecklistServiceException with type code 2 is reported as onEmpty; other codes
                // go to onFailure.
                if (e.getClass().isAssignableFrom(ChecklistServiceException.class)) {
                    if (((ChecklistServiceException) e).getChecklistExceptionType() == 2) {
                        callback.onEmpty();
                    } else {
                        callback.onFailure(e);
                    }
                }
            }
        });
    }

    /**
     * Fetches the completed checklists, overwrites the local store with them and saves their
     * number as the completed count before calling back. For example, five returned entries store
     * a count of 5 and reach onSuccess, while zero entries store 0 and reach onEmpty.
     */
    private void performGetCompletedChecklistApiCall(final Integer currentAccountId, final CompletedChecklistsRequestCallback callback) {
        mChecklistApiService.getCompletedChecklist(currentAccountId, new ChecklistApiService.GetCompletedChecklistServiceCallback() {
            @Override
            public void onSuccess(String message, final List<CompletedChecklist> completedChecklists) {
                List<CompletedChecklistEntity> completedChecklistEntities = CompletedChecklistEntityMapper.transform(completedChecklists, SyncType.SYNCHRONIZED);
                mChecklistLocalRepositoryManager.updateCompletedChecklist(CompletedChecklistEntityMapper.transformToMap(completedChecklistEntities), currentAccountId.toString());
                saveCompletedChecklistCount(completedChecklistEntities.size());
                if (completedChecklistEntities != null && !completedChecklistEntities.isEmpty()) {
                    callback.onSuccess(completedChecklistEntities);
                } else {
                    callback.onEmpty();
                }
            }

            @Override
            public void onFailure(Exception e) {
                // Type code 2 is treated as an empty result; any other code, or any other
                // exception type, is a failure.
                if (e instanceof ChecklistServiceException) {
                    if (((ChecklistServiceException) e).getChecklistExceptionType() == 2) {
                        callback.onEmpty();
                    } else {
                        callback.onFailure(e);
                    }
                } else {
                    callback.onFailure(e);
                }
            }
        });
    }

    @NonNull
    private Integer generateCompletedChecklistTemporaryId(String currentAccountId) {
        return IdGenerator.generateTemporaryId(mChecklistLocalRepositoryManager.getCompletedChecklistEntitiesOnQueue(currentAccountId).keySet());
    }

    @NonNull
    private Integer generateChecklistTemporaryId(String currentAccountId) {
        return IdGenerator.generateTemporaryId(mChecklistLocalRepositoryManager.getChecklistEntitiesOnQueue(currentAccountId).keySet());
    }
}
