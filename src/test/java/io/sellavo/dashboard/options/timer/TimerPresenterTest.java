/*
 * Tests the timer presenter's countdown and stopwatch modes through a proxy view that records
 * every call. The proxy keeps both the order of calls and each method's latest arguments, and
 * shown() reads the first of those arguments. Each test moves the presenter through start, running
 * values, stop and use-duration, and checks the text, the visibility flags and the navigation
 * arguments.
 */
package io.sellavo.dashboard.options.timer;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The timer's rules: what starts, what the screen shows, and the duration offered for logging. */
public class TimerPresenterTest {

    /** The view's calls: each method's last arguments, and the order of the calls. */
    private final Map<String, List<Object>> last = new HashMap<>();
    private final List<String> calls = new ArrayList<>();
    /**
     * The handler returns null, which is all a void view method needs; calls with no arguments
     * store an empty list so shown() fails only on methods never called.
     */
    private final TimerPresenter presenter = new TimerPresenter((TimerContract.View) Proxy.newProxyInstance(
            TimerContract.View.class.getClassLoader(), new Class[]{TimerContract.View.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                last.put(method.getName(), args == null ? new ArrayList<>() : Arrays.asList(args));
                return null;
            }));

    /**
     * Returns the first argument of the latest call to the named method; it throws if that method
     * was never called.
     */
    private Object shown(String method) {
        return last.get(method).get(0);
    }

    @Test
    public void countdownStartsOnlyOnceSetAndOffersTheElapsedTime() {
        presenter.countDownSelected();
        // Clearing here means the check below sees only what the start click caused.
        calls.clear();
        presenter.startOrStopClicked();
        // A countdown with no value set does not start.
        assertFalse(calls.contains("startCountDown"));

        presenter.countDownSet(5);
        assertEquals("05", shown("setCountDownValue"));
        presenter.startOrStopClicked();
        // The countdown is started in milliseconds: 5 minutes × 60 × 1000 = 300,000.
        assertEquals(300_000L, shown("startCountDown"));
        assertEquals("Stop", shown("setStartStopText"));
        // The offer to use the duration stays hidden while the timer runs.
        assertEquals(false, shown("showUseDuration"));
        // 90.4 s gone: the running second counts, so 1:31.
        presenter.setTimerRunningValue(3, 29, 209_600L);
        assertEquals("01", shown("setElapsedMinute"));
        assertEquals("31", shown("setElapsedSeconds"));
        presenter.startOrStopClicked();
        assertEquals("Start", shown("setStartStopText"));
        assertEquals(true, shown("showUseDuration"));
        presenter.useDurationClicked();
        // Logging gets the elapsed minutes and seconds as numbers, here 1 and 31.
        assertEquals(Arrays.asList(1, 31), last.get("navigateToLogFlight"));
    }

    @Test
    public void stopwatchOffersItsReadingAndResetStartsOver() {
        // With no mode chosen, the start click starts the stopwatch.
        presenter.startOrStopClicked();
        assertEquals(true, calls.contains("startStopwatch"));
        // Running values are shown as given, each padded to two digits: 7 becomes "07" and 5
        // becomes "05".
        presenter.setTimerRunningValue(12, 7, 5);
        assertEquals("12", shown("setMinutes"));
        assertEquals("07", shown("setSeconds"));
        assertEquals("05", shown("setMilliseconds"));
        presenter.startOrStopClicked();
        assertEquals(true, calls.contains("stopStopwatch"));

        // Reset clears the reading, restores the start text and hides the use-duration offer.
        presenter.reset();
        assertEquals("00", shown("setMinutes"));
        assertEquals("Start", shown("setStartStopText"));
        assertEquals(false, shown("showUseDuration"));
        presenter.setTimerRunningValue(0, 42, 0);
        presenter.useDurationClicked();
        // The duration offered is the latest running value, 0:42, set after the reset.
        assertEquals(Arrays.asList(0, 42), last.get("navigateToLogFlight"));
    }
}
