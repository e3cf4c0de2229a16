/*
 * Loads the live stream list for the screen and reports outcomes as view events. fetchLiveStreams
 * subscribes to the repository on the io scheduler, clears the shared observable list when the
 * subscription starts, and appends each stream on the main thread. On completion or error it emits
 * a refresh-complete event. Errors also emit a message whose snackbar action leads back here
 * through onSnackBarActionClicked.
 */
package io.sellavo.ui.streaming.list.viewmodels;

import android.app.Application;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import io.sellavo.BR;
import io.sellavo.R;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.ViewEvent;
import io.sellavo.ui.streaming.models.LiveStream;
import io.sellavo.utils.snackbar.SnackBarAction;
import io.sellavo.viewmodel.ObservableAndroidViewModel;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LiveStreamListViewModel extends ObservableAndroidViewModel {
    /**
     * Request code attached to the refresh action of the load-error snackbar;
     * onSnackBarActionClicked fetches again only for this code.
     */
    public static final int REFRESH_STREAMS_REQUEST_CODE = 1322;
    /**
     * Observable, so views bound to it are notified of each clear and add as a fetch progresses.
     */
    private final ObservableList<LiveStream> liveStreamList = new ObservableArrayList<>();
    private boolean listVisible;
    private UserRepository userRepository;

    @Inject
    public LiveStreamListViewModel(
            Application application, UserRepository userRepository) {
        super(application);
        this.listVisible = true;
        this.userRepository = userRepository;
        // Loading starts as soon as the view model is built.
        fetchLiveStreams();
    }

    public void fetchLiveStreams() {
        this.userRepository.getLiveStreams()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LiveStream>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                        // Clearing at subscription rather than on the first item means a fetch
                        // that returns no streams still leaves the list empty.
                        liveStreamList.clear();
                    }

                    @Override
                    public void onNext(LiveStream liveStream) {
                        liveStreamList.add(liveStream);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The refresh-complete event goes first so the refresh indicator stops
                        // before the error appears; listVisible keeps its earlier value.
                        viewEventSubject.onNext(ViewEvent.onRefreshComplete());
                        viewEventSubject.onNext(
                                ViewEvent.errorWithAction(
                                        getApplication().getString(R.string.unable_to_load_live_streams),
                                        new SnackBarAction(REFRESH_STREAMS_REQUEST_CODE,
                                                getApplication().getString(R.string.action_refresh))));
                    }

                    @Override
                    public void onComplete() {
                        viewEventSubject.onNext(ViewEvent.onRefreshComplete());
                        // An empty result hides the list; one or more streams shows it.
                        setListVisible(liveStreamList.size() > 0);
                    }
                });
    }

    @Bindable
    public boolean isListVisible() {
        return listVisible;
    }

    public void setListVisible(boolean listVisible) {
        this.listVisible = listVisible;
        notifyPropertyChanged(BR.listVisible);
    }

    @Bindable
    public ObservableList<LiveStream> getLiveStreams() {
        return liveStreamList;
    }

    public void onSnackBarActionClicked(int requestCode) {
        switch (requestCode) {
            case REFRESH_STREAMS_REQUEST_CODE:
                fetchLiveStreams();
                break;
        }
    }
}
