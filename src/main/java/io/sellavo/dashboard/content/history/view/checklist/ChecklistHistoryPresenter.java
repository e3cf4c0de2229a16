/*
 * Loads two lists from the checklist repository in separate streams and turns them into view
 * updates. All checklists give the unique-lists count, and completed checklists give the sorted
 * history list, the lists-run count and the visibility of header and list. Each repository call is
 * wrapped in an RxJava Observable that runs on the io scheduler and delivers on the main thread.
 * Only the completed-checklist stream turns the spinner off, whether it gets data, an empty result
 * or an error.
 */
package io.sellavo.dashboard.content.history.view.checklist;

import android.annotation.SuppressLint;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.CompletedChecklistEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ChecklistHistoryPresenter implements ChecklistHistoryContract.UserActionListener {

    private ChecklistHistoryContract.View mView;
    private ChecklistRepository mChecklistRepository;

    public ChecklistHistoryPresenter(ChecklistHistoryContract.View view, ChecklistRepository checklistRepository) {
        mView = view;
        mChecklistRepository = checklistRepository;
    }

    /***
     * Loads the checklists and the completed checklists, updates the header counts and passes the
     * sorted completed checklists to the view.
     */

    @SuppressLint("CheckResult")
    @Override
    public void loadCompletedChecklists(boolean forceUpdate) {
        // The spinner is shown before either request starts; only the completed-checklist stream
        // below hides it again.
        mView.showProgress(true);

        // The create block runs at subscription time on an io thread; onEmpty is mapped to an
        // empty list so both outcomes take the same doOnNext path, while a failure becomes a
        // stream error.
        Observable<List<ChecklistEntity>> observableChecklist = Observable.create(emitter -> {
            mChecklistRepository.getChecklist(forceUpdate, new ChecklistRepository.ChecklistsRequestCallback() {
                @Override
                public void onSuccess(List<ChecklistEntity> checklistEntities) {
                    emitter.onNext(checklistEntities);
                }

                @Override
                public void onEmpty() {
                    emitter.onNext(new ArrayList<>());
                }

                @Override
                public void onFailure(Exception e) {
                    emitter.onError(e);
                }
            });
        });

        // subscribeOn affects the create block wherever it sits in the chain, while observeOn
        // moves doOnError and doOnNext onto the main thread so view calls are made there.
        observableChecklist
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e -> {
                    Timber.d("getChecklist-onError" + e.toString());
                })
                .doOnNext((result) -> { // gets the result
                    Object object = result;
                    List<ChecklistEntity> checklistEntityList;
                    // Example: a repository list of 4 checklists sets the unique count to "4"; an
                    // empty list sets "0".
                    if (!((List) object).isEmpty()) {
                        checklistEntityList = (List<ChecklistEntity>) object;
                        // assign the count of unique lists
                        mView.setUniqueLists(String.valueOf(checklistEntityList.size()));
                    } else {
                        // this shows 0 as the unique lists count
                        mView.setUniqueLists(String.valueOf(0));
                    }

                })
                .subscribe(integer -> {
                }, Timber::d);

        // Unlike the stream above, this one completes after its single value, so doOnComplete logs
        // once per successful or empty load.
        Observable<List<CompletedChecklistEntity>> observableCompletedChecklist = Observable.create(emitter -> {
            mChecklistRepository.getCompletedChecklist(forceUpdate, new ChecklistRepository.CompletedChecklistsRequestCallback() {
                @Override
                public void onSuccess(List<CompletedChecklistEntity> completedChecklistEntities) {
                    emitter.onNext(completedChecklistEntities);
                    emitter.onComplete();
                }

                @Override
                public void onEmpty() {
                    emitter.onNext(new ArrayList<>());
                    emitter.onComplete();
                }

                @Override
                public void onFailure(Exception e) {
                    emitter.onError(e);
                }
            });
        });

        observableCompletedChecklist
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError(e -> {
                    // Hiding the spinner here keeps it from staying on when the
                    // completed-checklist request fails.
                    mView.showProgress(false);
                    Timber.d("getCompletedChecklist-onError" + e.toString());
                })
                .doOnNext((result) -> { // gets the result
                    Object genericObject = result;
                    List<CompletedChecklistEntity> completedChecklistEntities;
                    if (!((List) genericObject).isEmpty()) {
                        mView.showCountHeader(true);
                        mView.showProgress(false);
                        mView.showCompletedChecklist(true);
                        completedChecklistEntities = (List<CompletedChecklistEntity>) genericObject;
                        // Sorts in place by the entity's natural ordering; the same list object is
                        // handed to the adapter, so rows appear in this sorted order.
                        Collections.sort(completedChecklistEntities);
                        mView.populateHistoryChecklist(completedChecklistEntities);
                        // assign the count of lists run
                        mView.setListsRun(String.valueOf(completedChecklistEntities.size()));

                    } else {

                        // On an empty result the adapter gets no new data and keeps any earlier
                        // items, but the list, header and spinner are all hidden.
                        mView.showCountHeader(false);
                        mView.showProgress(false);
                        mView.showCompletedChecklist(false);
                        // this shows 0 as the lists run count
                        mView.setListsRun("0");

                    }

                })
                .doOnComplete(() -> Timber.d("getCompletedChecklist-onCompleted"))
                .subscribe(integer -> {
                }, Timber::d);

    }

    /***
     * Handles the selection of an item view of the recycler view and navigates to the details
     * of the selected completed checklist.
     * @param completedChecklistEntity
     */
    public void setSelectedChecklist(CompletedChecklistEntity completedChecklistEntity) {
        // Navigation is left wholly to the view; the presenter forwards the entity unchanged.
        mView.navigateToChecklistDetails(completedChecklistEntity);
    }
}
