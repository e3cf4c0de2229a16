/*
 * Builds EditFlightPresenter from proxies. The view records method names. The flight repository
 * stores each saved flight and succeeds unless saveFails is set. The drone and location
 * repositories return null for everything, and the battery repository knows only battery 7. The
 * first test checks the friendly names given to a flight's drone, batteries and location when
 * lookups find little or nothing. The second checks which old ids each update keeps and what a
 * failed save shows. Synchronized lists and Screens.waitUntil are used because the listing refresh
 * can follow after the update call has returned.
 */
package io.sellavo.dashboard.content.history.edit.flight;

import io.sellavo.Screens;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.entity.BatteryEntity;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** How the edit screen names a flight's assets, and what each change keeps. */
@RunWith(RobolectricTestRunner.class)
public class EditFlightPresenterTest {

    /**
     * Synchronized because view calls may arrive on another thread while waitUntil polls this
     * list.
     */
    private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
    private final List<FlightEntity> saved = Collections.synchronizedList(new ArrayList<>());
    /**
     * Read by the flight repository proxy on every save, so flipping it changes only later saves.
     */
    private boolean saveFails;

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }

    /** Nothing is stored on the device except the battery with id 7 ("Cell A"). */
    private EditFlightPresenter presenter(FlightEntity flight) {
        BatteryEntity cell = new BatteryEntity();
        cell.setBatteryId(7);
        cell.setBatteryIdentifier("Cell A");
        return new EditFlightPresenter(
                fake(EditFlightContract.View.class, (p, m, a) -> calls.add(m.getName())),
                fake(FlightRepository.class, (p, m, a) -> {
                    FlightRepository.FlightActionRequestStatusCallback callback = (FlightRepository.FlightActionRequestStatusCallback) a[1];
                    if (saveFails) {
                        callback.onFail(new Exception("offline"));
                    } else {
                        saved.add((FlightEntity) a[0]);
                        callback.onSuccess((FlightEntity) a[0]);
                    }
                    return null;
                }),
                fake(DroneRepository.class, (p, m, a) -> null),
                fake(BatteryRepository.class, (p, m, a) -> ((List<?>) a[0]).contains(7) ? Arrays.asList(cell) : null),
                fake(LocationRepository.class, (p, m, a) -> null),
                flight);
    }

    @Test
    public void namesFallBackToCoordinatesCountsAndUnavailable() {
        FlightEntity withIds = new FlightEntity();
        // Id 7 resolves and id 8 does not, which yields "Cell A, and 1 Unavailable". Coordinates
        // without a location id produce "51.5 / -0.12".
        withIds.setBatteryIds(Arrays.asList(7, 8));
        withIds.setLatitude("51.5");
        withIds.setLongitude("-0.12");
        presenter(withIds).initEditFlight();
        assertEquals("Unavailable", withIds.getDroneFriendlyName());
        assertEquals("Cell A, and 1 Unavailable", withIds.getBatteryFriendlyName());
        assertEquals("51.5 / -0.12", withIds.getLocationFriendlyName());

        FlightEntity bare = new FlightEntity();
        // A single battery id that is not found reads "Unavailable". With no coordinates, the
        // location also reads "Unavailable".
        bare.setBatteryId(8);
        presenter(bare).initEditFlight();
        assertEquals("Unavailable", bare.getBatteryFriendlyName());
        assertEquals("Unavailable", bare.getLocationFriendlyName());
        // A flight with no battery at all reads "None" rather than "Unavailable".
        FlightEntity none = new FlightEntity();
        presenter(none).initEditFlight();
        assertEquals("None", none.getBatteryFriendlyName());
    }

    @Test
    public void aLocationWithoutIdKeepsTheOldIdAndAFailedSaveLeavesTheListingAsItWas() {
        FlightEntity flight = new FlightEntity();
        flight.setFlightId(3);
        flight.setDroneId(4);
        flight.setLocationId(11);
        EditFlightPresenter presenter = presenter(flight);
        LocationEntity gps = new LocationEntity();
        gps.setLatitude("52.2");
        gps.setLongitude("0.12");
        // The GPS position has no location id. The saved flight is expected to keep location id 11
        // while taking latitude 52.2.
        presenter.updateNewLocation(gps);
        // The listing refresh follows the save, so waiting for it ensures saved already holds the
        // first entry.
        Screens.waitUntil(() -> calls.contains("updateEditFlightMainPropertyListing"));
        assertEquals(Integer.valueOf(11), saved.get(0).getLocationId());
        assertEquals("52.2", saved.get(0).getLatitude());
        // A null drone is expected to leave drone id 4 on the second saved flight.
        presenter.updateNewFlightDrone(null);
        Screens.waitUntil(() -> Collections.frequency(calls, "updateEditFlightMainPropertyListing") == 2);
        assertEquals(Integer.valueOf(4), saved.get(1).getDroneId());

        // Cleared so that the count of 4 below covers only the calls from the failing save.
        calls.clear();
        saveFails = true;
        presenter.updateNewFlightNotes("Gusty");
        Screens.waitUntil(() -> calls.size() == 4);
        // The loading message is set and the dialog shown and hidden, then the error appears. No
        // updateEditFlightMainPropertyListing call follows, so the listing stays as it was.
        assertEquals(Arrays.asList("setLoadingMessage", "showLoadingDialog", "showLoadingDialog", "showErrorDialog"), calls);
    }
}
