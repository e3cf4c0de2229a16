/*
 * Shows the live stream list screen. onCreate binds the layout to a LiveStreamListViewModel
 * obtained through the injected factory, sets up the toolbar's up button and the RecyclerView, and
 * subscribes to the view model's events on the main thread. Those events either stop the refresh
 * spinner or show a snackbar. Pull-to-refresh and the snackbar's action both ask the view model to
 * fetch again. Tapping a row opens the viewing screen with the chosen stream as an intent extra.
 */
package io.sellavo.ui.streaming.list.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import io.sellavo.R;
import io.sellavo.databinding.ActivityLiveStreamListBinding;
import io.sellavo.ui.BaseActivity;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.streaming.list.LiveStreamListAdapter;
import io.sellavo.ui.streaming.list.viewmodels.LiveStreamListViewModel;
import io.sellavo.ui.streaming.models.LiveStream;
import io.sellavo.ui.streaming.viewing.view.LiveStreamViewingActivity;
import io.sellavo.utils.snackbar.SnackBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LiveStreamListActivity extends BaseActivity implements LiveStreamListAdapter.LiveStreamSelectionListener {
    /**
     * Key under which onLiveStreamClicked stores the selected stream for
     * LiveStreamViewingActivity.
     */
    public static final String EXTRA_LIVE_STREAM = "EXTRA_LIVE_STREAM";
    /**
     * Package-private so the same-package members injector can set it; it must be set before
     * onCreate reaches ViewModelProviders.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private LiveStreamListViewModel liveStreamListViewModel;
    private ActivityLiveStreamListBinding activityLiveStreamListBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activityLiveStreamListBinding = DataBindingUtil.setContentView(
                this, R.layout.activity_live_stream_list);
        this.activityLiveStreamListBinding.setLifecycleOwner(this);
        // ViewModelProviders keeps one view model per activity across configuration changes, so
        // the constructor's fetch runs once rather than on each rotation.
        this.liveStreamListViewModel =
                ViewModelProviders.of(this, viewModelFactory)
                        .get(LiveStreamListViewModel.class);
        this.activityLiveStreamListBinding.setLiveStreamListViewModel(liveStreamListViewModel);
        setSupportActionBar(this.activityLiveStreamListBinding.liveStreamListToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        initRecyclerView();
        // Events are observed on the main thread because each handler touches views; the
        // subscription is kept in the activity's disposables.
        disposables.add(liveStreamListViewModel.getViewEventSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(viewEvent -> {
                    switch (viewEvent.getViewEventType()) {
                        // refresh complete
                        case 3:
                            this.activityLiveStreamListBinding.swipeRefresh.setRefreshing(false);
                            break;
                        // error
                        case 1:
                            handleErrorEvent(viewEvent);
                            break;
                    }
                }));
    }

    private void initRecyclerView() {
        RecyclerView liveStreamRecycler = this.activityLiveStreamListBinding.liveStreamRecycler;
        liveStreamRecycler.setLayoutManager(new LinearLayoutManager(this));
        liveStreamRecycler.setItemAnimator(new DefaultItemAnimator());
        // The activity itself is the adapter's selection listener, so taps arrive in
        // onLiveStreamClicked.
        liveStreamRecycler.setAdapter(new LiveStreamListAdapter(this));

        // The spinner started by a pull is stopped only by the refresh-complete event, which the
        // view model sends on both success and failure.
        this.activityLiveStreamListBinding.swipeRefresh.setOnRefreshListener(() -> {
            liveStreamListViewModel.fetchLiveStreams();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // After going back, the item is still passed on to the superclass handler.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void handleErrorEvent(ViewEvent viewEvent) {
        switch (viewEvent.getViewEventErrorType()) {
            // plain error message
            case 101:
                // The event data is cast to String, so error events must carry their message as a
                // String.
                SnackBarUtils.showSnackBar(activityLiveStreamListBinding.getRoot(),
                        (String)viewEvent.getData());
                break;
            // error message with an action
            case 102:
                SnackBarUtils.showActionSnackBar(activityLiveStreamListBinding.getRoot(),
                        (String)viewEvent.getData(),
                        viewEvent.getErrorAction(),
                        actionRequestCode -> {
                            liveStreamListViewModel.onSnackBarActionClicked(
                                    actionRequestCode);
                        });
                break;
        }
    }

    @Override
    public void onLiveStreamClicked(LiveStream liveStream) {
        Intent intent = new Intent(this, LiveStreamViewingActivity.class);
        // This putExtra overload requires LiveStream to be Parcelable or Serializable.
        intent.putExtra(EXTRA_LIVE_STREAM, liveStream);
        startActivity(intent);
    }
}
