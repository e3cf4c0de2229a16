/*
 * Joins a live-stream room as a viewer. onCreate binds the view model and participant list, then
 * joinRoom asks the user repository for an access token on the io scheduler, and connect opens the
 * Twilio room with it on the main thread. The room listener feeds the view model: the local
 * participant and the remote ones at connect, later arrivals and departures, and a duration timer.
 * onDestroy disconnects, releases the audio track and resets the UI.
 */
package io.sellavo.ui.streaming.viewing.view;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;

import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;

import io.sellavo.R;
import io.sellavo.api.legacy.response.TwilioAccessTokenResponse;
import io.sellavo.api.legacy.response.model.twilio.TwilioRoom;
import io.sellavo.databinding.ActivityLiveStreamViewBinding;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.BaseActivity;
import io.sellavo.ui.streaming.list.views.LiveStreamListActivity;
import io.sellavo.ui.streaming.models.LiveStream;
import io.sellavo.ui.streaming.viewing.LiveStreamParticipantAdapter;
import io.sellavo.ui.streaming.viewing.models.StreamParticipant;
import io.sellavo.ui.streaming.viewing.viewmodels.LiveStreamViewingViewModel;
import io.sellavo.utils.ErrorUtils;
import io.sellavo.utils.firebase.SellavoFirebase;
import io.sellavo.utils.snackbar.SnackBarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Joins the live-stream room chosen in LiveStreamListActivity (EXTRA_LIVE_STREAM) as a viewer and
 * shows who is in it (the pilot, other viewers and this user, whose microphone starts muted) and
 * how long the stream has run. Leaving the screen leaves the room.
 */
public class LiveStreamViewingActivity extends BaseActivity {

    @Inject
    UserRepository userRepository;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    SellavoFirebase sellavoFirebase;

    private ActivityLiveStreamViewBinding activityLiveStreamViewBinding;
    private LiveStreamViewingViewModel liveStreamViewingViewModel;
    private LiveStream liveStream;
    /**
     * Set by connect and cleared in onDestroy. It stays null until the token request returns, so
     * onDestroy checks it before leaving.
     */
    private Room room;
    /**
     * Owned by this activity and released in onDestroy. It is null when no track could be created.
     */
    private LocalAudioTrack localAudioTrack;

    /**
     * Callbacks of the joined room. Each one forwards the change to the view model, which drives
     * the bound participant list and the timer.
     */
    private final Room.Listener roomListener = new Room.Listener() {
        @Override
        public void onConnected(@NonNull Room room) {
            sellavoFirebase.trackEvent(SellavoFirebase.EVENT_STREAM_VIEW_JOIN);
            // The local user is added first, tagged ME, ahead of the remote participants.
            liveStreamViewingViewModel.addParticipant(
                    new StreamParticipant(room.getLocalParticipant(), StreamParticipant.ME));
            // Participants already in the room are taken from the room's list here; those who join
            // later arrive through onParticipantConnected.
            for (RemoteParticipant remoteParticipant : room.getRemoteParticipants()) {
                addRemoteParticipant(remoteParticipant);
            }
            TwilioRoom twilioRoom = liveStream.getTwilioRoom();
            // The timer counts from the room's creation time, not from when this viewer joined;
            // without a creation time, no timer starts.
            if (twilioRoom.getTwilioCreatedAt() != null) {
                liveStreamViewingViewModel.startDurationTimer(twilioRoom.getTwilioCreatedAt().getDate());
            }
        }

        @Override
        public void onConnectFailure(@NonNull Room room, @NonNull TwilioException twilioException) {
            Timber.e(twilioException, "onConnectFailure");
            // The screen stays open after a failure; nothing here tries to connect again.
            SnackBarUtils.showSnackBar(activityLiveStreamViewBinding.getRoot(), twilioException.getMessage());
        }

        @Override
        public void onDisconnected(@NonNull Room room, @Nullable TwilioException twilioException) {
            // The UI is reset on every disconnect, and a snackbar appears only when the disconnect
            // carries an error.
            liveStreamViewingViewModel.resetUI();
            if (twilioException != null) {
                SnackBarUtils.showSnackBar(activityLiveStreamViewBinding.getRoot(), twilioException.getMessage());
            }
        }

        @Override
        public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
            addRemoteParticipant(remoteParticipant);
        }

        @Override
        public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
            liveStreamViewingViewModel.removeParticipant(remoteParticipant);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityLiveStreamViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_live_stream_view);
        activityLiveStreamViewBinding.setLifecycleOwner(this);
        // The view model comes from the injected factory and is kept across rotation.
        liveStreamViewingViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(LiveStreamViewingViewModel.class);

        // The adapter is set before the view model, so the first bound participant list has an
        // adapter to go to.
        activityLiveStreamViewBinding.participantRecycler.setLayoutManager(
                new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        activityLiveStreamViewBinding.participantRecycler.setAdapter(
                new LiveStreamParticipantAdapter(getApplication(), userRepository));
        activityLiveStreamViewBinding.setLiveStreamViewingViewModel(liveStreamViewingViewModel);

        setSupportActionBar(activityLiveStreamViewBinding.liveStreamListToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The intent must carry the stream. joinRoom reads liveStream at once, and the listener
        // reads it later.
        liveStream = getIntent().getParcelableExtra(LiveStreamListActivity.EXTRA_LIVE_STREAM);
        joinRoom();
    }

    private void joinRoom() {
        // Added to disposables with the screen's other subscriptions. On failure the error is
        // logged and shown in a snackbar, and no room is joined.
        disposables.add(userRepository.accessTwilioRoom(liveStream.getTwilioRoom().getName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::connect, e -> {
                    Timber.e(e, "accessTwilioRoom");
                    SnackBarUtils.showSnackBar(activityLiveStreamViewBinding.getRoot(), ErrorUtils.handleError(e));
                }));
    }

    private void connect(TwilioAccessTokenResponse access) {
        // Null when the app may not record audio; the viewer then joins without a microphone.
        localAudioTrack = LocalAudioTrack.create(this, false);
        // The track is created with enabled false, which is the muted microphone.
        List<LocalAudioTrack> audioTracks = localAudioTrack != null
                ? Collections.singletonList(localAudioTrack) : Collections.emptyList();
        // Uses the room name returned with the token, not the one requested. The returned Room is
        // kept so onDestroy can disconnect it.
        room = Video.connect(this, new ConnectOptions.Builder(access.getToken())
                .roomName(access.getRoom())
                .audioTracks(audioTracks)
                .build(), roomListener);
    }

    /**
     * The streamer is the room's pilot; everyone else is a viewer. A Twilio identity carries the
     * user id after its first ':'.
     */
    private void addRemoteParticipant(RemoteParticipant remoteParticipant) {
        // For the identity "user:42" the split gives ["user", "42"], so the participant is PILOT
        // when the metadata's user id is "42". An identity with no ':' gives length 1 and becomes
        // a VIEWER.
        String[] identity = remoteParticipant.getIdentity().split(":");
        TwilioRoom twilioRoom = liveStream.getTwilioRoom();
        boolean isPilot = identity.length > 1 && twilioRoom.getTwilioMetaData() != null
                && identity[1].equals(twilioRoom.getTwilioMetaData().getUserId());
        liveStreamViewingViewModel.addParticipant(new StreamParticipant(remoteParticipant,
                isPilot ? StreamParticipant.PILOT : StreamParticipant.VIEWER));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The super call still runs after Back, both for home and for every other item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The leave event is tracked only when a room was actually opened.
        if (room != null) {
            room.disconnect();
            room = null;
            sellavoFirebase.trackEvent(SellavoFirebase.EVENT_STREAM_VIEW_LEAVE);
        }
        if (localAudioTrack != null) {
            localAudioTrack.release();
            localAudioTrack = null;
        }
        // The view model outlives a rotation; the recreated screen joins the room afresh.
        liveStreamViewingViewModel.resetUI();
        super.onDestroy();
    }
}
