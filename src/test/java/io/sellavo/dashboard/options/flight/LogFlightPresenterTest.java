/*
 * Drives LogFlightPresenter through its wizard with four proxies. The view records every method
 * name in calls and the argument of single-argument calls in shown. The flight repository keeps
 * each added flight in sent and succeeds. The statistics repository returns a total flight time of
 * 90. The Kp forecast repository returns 4.33 or fails with forecastFailure. fillSteps walks each
 * step up to the details step. The tests check the navigation order, the fields of the flight that
 * is sent, and that a failed forecast stops the send. Thread-safe collections and waitUntil cover
 * navigation that may arrive after setFlightDetails returns.
 */
package io.sellavo.dashboard.options.flight;

import io.sellavo.Screens;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.KpForecastEntity;
import io.sellavo.entity.LocationEntity;
import io.sellavo.entity.PilotStatisticsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The log-flight wizard's steps in order, and the flight it builds and sends. */
@RunWith(RobolectricTestRunner.class)
public class LogFlightPresenterTest {

    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    /**
     * Later calls to the same method overwrite earlier values. The statistics entity and the error
     * message are read from here.
     */
    private final Map<String, Object> shown = new ConcurrentHashMap<>();
    private final List<FlightEntity> sent = Collections.synchronizedList(new ArrayList<>());
    /**
     * While null, the forecast succeeds with a Kp index of 4.33.
     */
    private Exception forecastFailure;

    private final LogFlightPresenter presenter = new LogFlightPresenter(
            fake(LogFlightContract.View.class, (p, m, a) -> {
                calls.add(m.getName());
                if (a != null && a.length == 1) {
                    shown.put(m.getName(), a[0]);
                }
                return null;
            }),
            fake(FlightRepository.class, (p, m, a) -> {
                // Other flight repository methods are answered with null and not recorded.
                if (m.getName().equals("addFlight")) {
                    sent.add((FlightEntity) a[0]);
                    ((FlightRepository.FlightActionRequestStatusCallback) a[1]).onSuccess((FlightEntity) a[0]);
                }
                return null;
            }),
            fake(StatisticsRepository.class, (p, m, a) -> {
                PilotStatisticsEntity stats = new PilotStatisticsEntity();
                stats.setTotalUserFlightTime(90);
                ((StatisticsRepository.PilotStatisticsActionRequestStatusCallback) a[1]).onSuccess(stats);
                return null;
            }),
            fake(KpForecastRepository.class, (p, m, a) -> {
                KpForecastRepository.KpForecastActionRequestStatusCallback callback =
                        (KpForecastRepository.KpForecastActionRequestStatusCallback) a[1];
                if (forecastFailure != null) {
                    callback.onFail(forecastFailure);
                } else {
                    KpForecastEntity kp = new KpForecastEntity();
                    kp.setKpIndex(4.33f);
                    callback.onSuccess(kp);
                }
                return null;
            }));

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }

    /** Walks the wizard to the details step, with a GPS position that was not saved as a location. */
    private void fillSteps() {
        // Each step below adds one navigateTo call. The expected list in the first test fixes
        // their order.
        presenter.initLogFlight();
        // The flight is expected to carry 750 as durationInSeconds; the first argument is not
        // asserted.
        presenter.setDuration(12, 750);
        presenter.setFlightDate("2024-01-15 12:30:00");
        DroneEntity drone = new DroneEntity();
        drone.setDroneId(4);
        // The same drone is set twice, first with false and then with true. The expected calls
        // hold a single navigateToBattery.
        presenter.setDrone(drone, false);
        presenter.setDrone(drone, true);
        BatteryEntity a = new BatteryEntity();
        a.setBatteryId(7);
        BatteryEntity b = new BatteryEntity();
        b.setBatteryId(9);
        // Ids 7 and 9 are expected on the flight as batteryIds, in this order.
        presenter.setBatteries(Arrays.asList(a, b), false);
        presenter.setBatteries(Arrays.asList(a, b), true);
        LocationEntity here = new LocationEntity();
        here.setLatitude("51.5");
        here.setLongitude("-0.12");
        // The position has no location id, so the flight is expected to carry null as locationId
        // and to keep these coordinates.
        presenter.setLocation(here);
    }

    @Test
    public void eachStepLeadsToTheNextAndTheLastSendsTheFlightThenShowsStatistics() {
        fillSteps();
        // A tap on a craft or battery row only stores it; Next (auto) moves on.
        assertEquals(Arrays.asList("navigateToDuration", "navigateToDate", "navigateToDrone", "navigateToBattery",
                "navigateToLocation", "navigateToAppend"), calls);
        // The flight is sent only after the forecast answers. Waiting for navigateToStatistics
        // means both the send and the statistics call have finished.
        presenter.setFlightDetails("Survey", true, false);
        Screens.waitUntil(() -> calls.contains("navigateToStatistics"));

        FlightEntity flight = sent.get(0);
        assertEquals(Integer.valueOf(4), flight.getDroneId());
        assertEquals(Arrays.asList(7, 9), flight.getBatteryIds());
        assertNull(flight.getLocationId());
        assertEquals("51.5", flight.getLatitude());
        assertEquals(Integer.valueOf(750), flight.getDurationInSeconds());
        // The picked wall-clock time, 2024-01-15 12:30:00, as UTC milliseconds.
        assertEquals(Long.valueOf(1705321800000L), flight.getFlightTime());
        assertEquals("Survey", flight.getNotes());
        // The Kp value from the forecast is copied onto the flight before it is sent.
        assertEquals(4.33f, flight.getKpIndex(), 0.001f);
        assertEquals(Integer.valueOf(90), ((PilotStatisticsEntity) shown.get("navigateToStatistics")).getTotalUserFlightTime());
    }

    @Test
    public void withoutAKpForecastTheFlightIsNotSentAndTheErrorShows() {
        forecastFailure = new Exception("Kp forecast unavailable");
        fillSteps();
        // The error dialog is the last view call and sent stays empty, so the forecast is fetched
        // before the flight is sent, and its failure stops the send.
        presenter.setFlightDetails("Survey", true, true);
        assertEquals("showErrorDialog", calls.get(calls.size() - 1));
        assertEquals("Kp forecast unavailable", shown.get("showErrorDialog"));
        assertEquals(0, sent.size());
    }
}
