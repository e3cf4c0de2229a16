package io.sellavo.ui.streaming.viewing.viewmodels;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The stream duration shown while watching: from the room's start time, ticking each second. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamViewingViewModelTest {

    private static String startedAgo(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // From the current whole second, as the room times are written to the second.
        return f.format(new Date(System.currentTimeMillis() / 1000 * 1000 - millis));
    }

    @Test
    public void theDurationCountsOnFromTheStartCarryingIntoMinutesAndHoursAndAnUnreadableStartLeavesItAtZero() {
        LiveStreamViewingViewModel viewModel = new LiveStreamViewingViewModel(RuntimeEnvironment.getApplication());
        assertEquals("00:00:00", viewModel.getTimerText().getValue());

        viewModel.startDurationTimer("yesterday");
        assertEquals("00:00:00", viewModel.getTimerText().getValue());

        // Started 1 h 59 min 58 s ago: shown as 01:59:58, then the next second carries over.
        viewModel.startDurationTimer(startedAgo(Duration.ofMinutes(119).plusSeconds(58).toMillis()));
        assertEquals("01:59:58", viewModel.getTimerText().getValue());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01:59:59", viewModel.getTimerText().getValue());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("02:00:00", viewModel.getTimerText().getValue());

        viewModel.resetUI();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("02:00:00", viewModel.getTimerText().getValue());
    }
}
