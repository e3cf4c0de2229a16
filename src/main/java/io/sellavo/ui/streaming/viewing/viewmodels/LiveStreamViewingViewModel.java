/*
 * Holds the viewing screen's state: an observable participant list, fullscreen and video flags,
 * and an elapsed-time text. startDurationTimer seeds a UTC Calendar with the time elapsed since an
 * ISO-8601 start. It then posts a runnable that advances that calendar by one second and rewrites
 * the text once a second. resetUI clears the participants and the video flag and removes that
 * runnable from the handler.
 */
package io.sellavo.ui.streaming.viewing.viewmodels;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.Bindable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.Handler;
import android.view.View;

import com.twilio.video.Participant;

import io.sellavo.BR;
import io.sellavo.R;
import io.sellavo.commons.util.DateUtil;
import io.sellavo.ui.streaming.viewing.models.StreamParticipant;
import io.sellavo.viewmodel.ObservableAndroidViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class LiveStreamViewingViewModel extends ObservableAndroidViewModel {

    /**
     * An ObservableArrayList, so bound views are notified on each add, remove and clear.
     */
    private final ObservableList<StreamParticipant> participantList = new ObservableArrayList<>();
    private final MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();
    private final MutableLiveData<String> timerText = new MutableLiveData<>();
    private boolean hasVideo;
    /**
     * Adds one second per run and carries by hand: at 00:59:59 the seconds roll to 0, the minutes
     * roll from 59 to 0, and an hour is added, giving 01:00:00.
     */
    private Runnable durationRunnable = new Runnable() {
        @Override
        public void run() {
            // roll() does not carry into larger fields, so carry manually
            calendar.roll(Calendar.SECOND, true);
            if (calendar.get(Calendar.SECOND) == 0) {
                calendar.roll(Calendar.MINUTE, true);
                if (calendar.get(Calendar.MINUTE) == 0) {
                    calendar.add(Calendar.HOUR_OF_DAY, 1);
                }
            }
            // Hours are total milliseconds divided by 3,600,000, so they keep counting past 23
            // instead of wrapping at a day.
            setTimerText((int) (calendar.getTimeInMillis() / 3600000L), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            // Reschedules itself one second later, so the chain keeps running until resetUI
            // removes it.
            durationHandler.postDelayed(this, 1000);
        }
    };
    private final Handler durationHandler = new Handler();
    /**
     * UTC keeps the calendar's minute and second fields from being shifted by the device's time
     * zone when it holds a duration.
     */
    private final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

    @Inject
    public LiveStreamViewingViewModel(Application application) {
        super(application);
        setTimerText(0, 0, 0);
    }

    @Bindable
    public ObservableList<StreamParticipant> getParticipants() {
        return participantList;
    }

    public void addParticipant(StreamParticipant streamParticipant) {
        participantList.add(streamParticipant);
    }

    /**
     * Scans the whole list and keeps the last index whose Twilio identity matches, so with
     * duplicate identities only the last one is removed; no match leaves the list unchanged.
     */
    public void removeParticipant(Participant participant) {
        int index = -1;
        for (int i = 0; i < participantList.size(); i++) {
            if (participantList.get(i).getParticipantTwilio().getIdentity().equals(participant.getIdentity()))
                index = i;
        }
        if (index >= 0)
            participantList.remove(index);
    }

    public void clearParticipants() {
        participantList.clear();
    }

    public LiveData<Boolean> isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen.setValue(fullscreen);
    }

    public LiveData<String> getTimerText() {
        return timerText;
    }


    /**
     * Each part is padded to two digits by passing a "0" or empty prefix to the duration_text
     * resource, for example 1, 5, 42 passes "0","1","0","5","","42"; values of 100 or more print
     * all their digits.
     */
    public void setTimerText(int hour, int minute, int second) {
        String hourPad = hour > 9 ? "" : "0";
        String minutePad = minute > 9 ? "" : "0";
        String secondPad = second > 9 ? "" : "0";

        timerText.setValue(getApplication().getString(R.string.duration_text, hourPad, String.valueOf(hour), minutePad, String.valueOf(minute),
                secondPad, String.valueOf(second)));
    }

    @Bindable
    public boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(boolean hasVideo) {
        this.hasVideo = hasVideo;
        notifyPropertyChanged(BR.hasVideo);
    }

    public void onFullscreenExitClicked(View view) {
        setFullscreen(false);
    }

    /**
     * Unparsable input leaves the timer untouched; for a start 3,725,000 ms ago the seed is hour
     * 1, minute 2, second 5.
     */
    public void startDurationTimer(String startTime) {
        Date timeStart = DateUtil.getDateFromISO8601String(startTime);
        if (timeStart != null) {
            TimeZone timeZone = TimeZone.getTimeZone("UTC");
            long time = timeStart.getTime();
            long diff = System.currentTimeMillis() - time;
            calendar.setTimeInMillis(diff);
            setTimerText((int) (calendar.getTimeInMillis() / 3600000L), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
            // post runs the runnable on a later turn of the handler's looper, so the first tick
            // adds one second to the value just shown.
            durationHandler.post(durationRunnable);
        }


    }

    /**
     * The timer text keeps its last value and the fullscreen flag is not changed.
     */
    public void resetUI() {
        clearParticipants();
        setHasVideo(false);
        durationHandler.removeCallbacks(durationRunnable);
    }
}
