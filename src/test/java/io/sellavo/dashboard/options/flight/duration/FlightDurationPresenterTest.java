/*
 * Tests the flight-duration presenter against a view made with a dynamic proxy. The proxy stores,
 * for each view method, the arguments of its latest call. The single test feeds zero, then seconds
 * alone, then minutes, and checks what the view shows and what reaches the parent after each
 * nextClicked.
 */
package io.sellavo.dashboard.options.flight.duration;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The duration step: what it shows, what it refuses and the seconds it hands on. */
public class FlightDurationPresenterTest {

    private final Map<String, List<Object>> last = new HashMap<>();
    /**
     * For every view call, the handler puts the method's arguments under its name, overwriting
     * earlier calls; a call with no arguments is stored as null.
     */
    private final FlightDurationPresenter presenter = new FlightDurationPresenter((FlightDurationContract.View)
            Proxy.newProxyInstance(FlightDurationContract.View.class.getClassLoader(), new Class[]{FlightDurationContract.View.class},
                    (proxy, method, args) -> last.put(method.getName(), args == null ? null : Arrays.asList(args))));

    @Test
    public void zeroIsRefusedSecondsAloneGoOnAndMinutesGoOnAsTotalSeconds() {
        presenter.initFlightDuration(0, 0);
        // Minutes are padded to two digits, so 0 shows as "00".
        assertEquals(Arrays.asList("00"), last.get("showMinutesPicked"));
        presenter.nextClicked();
        assertEquals(Arrays.asList("Please provide a value for duration."), last.get("showErrorDialog"));
        // A refused duration never reaches the parent.
        assertFalse(last.containsKey("notifyParentOnDurationSet"));

        presenter.setDurationSeconds(45);
        presenter.nextClicked();
        // The parent gets minutes, then total seconds: 0 minutes and 45 seconds give (0, 45).
        assertEquals(Arrays.asList(0, 45), last.get("notifyParentOnDurationSet"));
        presenter.setDurationMinutes(120);
        // Values with more than two digits show in full rather than cut.
        assertEquals(Arrays.asList("120"), last.get("showMinutesPicked"));
        presenter.nextClicked();
        // The 45 seconds set earlier are kept: 120 × 60 + 45 = 7245 total seconds.
        assertEquals(Arrays.asList(120, 7245), last.get("notifyParentOnDurationSet"));
    }
}
