/*
 * Tests the legacy drone repository with an inner fake server that answers synchronously, records
 * each call in calls, and can be made to fail through serverFailure. Callback results go into
 * outcome as text, so each test compares two ordered lists: what the server was asked and what the
 * caller heard. The cache manager is kept in a field so tests can read the cached drones directly.
 * The tests cover list refresh against cached answers, mapping of list failures, an add followed
 * by a list refresh, and whether an edit reaches the cache.
 */
package io.sellavo.data.legacy.drone;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.sellavo.api.legacy.response.AddDroneResponse;
import io.sellavo.api.legacy.response.model.Drone;
import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.OldDataCleanerHelper;
import io.sellavo.data.legacy.drone.local.DroneLocalRepositoryManager;
import io.sellavo.data.legacy.drone.local.DronePrefsDataSource;
import io.sellavo.data.legacy.drone.local.InMemoryDronesRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.entity.DroneEntity;
import io.sellavo.exception.DroneServiceException;
import io.sellavo.repository.UserRepository;
import io.sellavo.utils.SettingsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * How the drone repository keeps its cache (memory and preferences) in step with the server: what
 * it fetches, when it answers from the cache, and what adding and editing leave behind.
 */
@RunWith(RobolectricTestRunner.class)
public class DroneRepositoryImplTest {

    /** The server's calls as "method account[/drone]". */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each callback result as text, in the order the callbacks ran.
     */
    private final List<String> outcome = new ArrayList<>();
    /**
     * What the fake server's list call returns, until a test replaces it.
     */
    private List<Drone> serverDrones = drones("[{\"id\":1,\"identifier\":\"Scout\",\"aircraft_type\":\"multi\"}]");
    /**
     * When non-null, list and edit calls fail with it; add ignores it.
     */
    private Exception serverFailure;
    private DroneLocalRepositoryManager cache;
    private DroneRepositoryImpl repository;

    @Before
    public void setUp() {
        // Account 7, set on these preferences, is the id that appears in every server call.
        SharedPreferences sp = RuntimeEnvironment.getApplication()
                .getSharedPreferences("session", Context.MODE_PRIVATE);
        SettingsUtils.setAccountId(sp, 7);
        // The in-memory cache is static; start each test as a fresh process would.
        new OldDataCleanerHelper().clearAll();
        cache = new DroneLocalRepositoryManager(new DronePrefsDataSource(PreferenceWrapper.getInstance()),
                new InMemoryDronesRepository());
        // The user repository gets only these preferences; every other argument is null.
        repository = new DroneRepositoryImpl(new UserRepository(null, null, null, null, sp, null),
                new Server(), cache);
    }

    @Test
    public void theListComesFromTheServerOnceThenFromTheCacheUnlessRefreshed() {
        // The first request goes to the server and fills the cache.
        repository.getDrones(true, listCallback());
        serverDrones = drones("[]");
        // Although the server now has no drones, this request still answers with the cached Scout
        // and makes no call.
        repository.getDrones(true, listCallback());
        // This request goes to the server again and gets the empty list; a drone with no flights
        // showed "New Craft" as its last flight.
        repository.getDrones(false, listCallback());
        assertEquals(Arrays.asList("list 7", "list 7"), calls);
        assertEquals(Arrays.asList("received [Scout New Craft]", "received [Scout New Craft]", "received []"),
                outcome);
    }

    @Test
    public void anUnreadableListCountsAsNoDronesAndOtherFailuresFail() {
        serverFailure = new DroneServiceException("No Drones", DroneServiceException.TYPE_JSON);
        // A TYPE_JSON failure is reported as empty.
        repository.getDrones(false, listCallback());
        serverFailure = new DroneServiceException("Offline", DroneServiceException.TYPE_GENERAL);
        repository.getDrones(false, listCallback());
        // A TYPE_GENERAL failure is reported as a failure, with the message prefixed "Drone
        // service exception: ".
        assertEquals(Arrays.asList("empty", "failed Drone service exception: Offline"), outcome);
    }

    @Test
    public void addingRefreshesTheCacheAndReportsTheDroneTheServerSaved() {
        DroneEntity scout = entity("Scout");
        repository.addDrone(scout, actionCallback());
        // The commercial status "true" from the entity's JSON reaches the server as true, and the
        // add is followed by one list refresh.
        assertEquals(Arrays.asList("add 7 Scout true", "list 7"), calls);
        // The saved drone is the server's reply, whose airworthy true is read back as 1.
        assertEquals(Arrays.asList("saved 1 Scout airworthy 1"), outcome);
        assertEquals(1, cache.getDroneEntities("7").size());
    }

    @Test
    public void anEditReachesTheCacheOnlyWhenTheServerTakesIt() {
        repository.getDrones(false, listCallback());
        DroneEntity renamed = entity("Scout II");
        serverFailure = new DroneServiceException("Offline", DroneServiceException.TYPE_GENERAL);
        repository.editDrone(renamed, actionCallback());
        // The failed edit left the cached entry unchanged.
        assertEquals("Scout", cache.getDroneEntities("7").get(1).getIdentifier());
        serverFailure = null;
        repository.editDrone(renamed, actionCallback());
        assertEquals("Scout II", cache.getDroneEntities("7").get(1).getIdentifier());
        // Edits go to account 7 and drone 1, and neither edit triggered a list refresh.
        assertEquals(Arrays.asList("list 7", "edit 7/1 Scout II", "edit 7/1 Scout II"), calls);
    }

    /**
     * Builds drone 1 from JSON as a multirotor with commercial status "true", then sets the name.
     */
    private static DroneEntity entity(String name) {
        DroneEntity drone = new Gson().fromJson("{\"droneId\":1,\"craftType\":\"MULTIROTOR\","
                + "\"commercialStatus\":\"true\"}", DroneEntity.class);
        drone.setIdentifier(name);
        return drone;
    }

    private static List<Drone> drones(String json) {
        // The TypeToken carries List<Drone>, which a plain class literal cannot express.
        return new Gson().fromJson(json, new TypeToken<List<Drone>>() { }.getType());
    }

    /**
     * Records each delivered drone as its name followed by its last flight.
     */
    private DroneRepository.DroneListCallback listCallback() {
        return new DroneRepository.DroneListCallback() {
            @Override
            public void onDronesReceived(List<DroneEntity> droneList) {
                List<String> names = new ArrayList<>();
                for (DroneEntity drone : droneList) {
                    names.add(drone.getIdentifier() + " " + drone.getLastFlight());
                }
                outcome.add("received " + names);
            }

            @Override
            public void onEmpty() {
                outcome.add("empty");
            }

            @Override
            public void onFail(Exception exception) {
                outcome.add("failed " + exception.getMessage());
            }
        };
    }

    private DroneRepository.DroneActionRequestStatusCallback actionCallback() {
        return new DroneRepository.DroneActionRequestStatusCallback() {
            @Override
            public void onSuccess(DroneEntity drone) {
                outcome.add("saved " + drone.getDroneId() + " " + drone.getIdentifier()
                        + " airworthy " + drone.getAirworthy());
            }

            @Override
            public void onFail(Exception exception) {
                outcome.add("failed " + exception.getMessage());
            }
        };
    }

    /** Stands in for the drone endpoints, answering at once. */
    private class Server implements DroneApiService {
        @Override
        public void getDrones(String accountId, DroneListServiceCallback callback) {
            calls.add("list " + accountId);
            if (serverFailure != null) {
                callback.onGetDroneListFailed(serverFailure);
            } else {
                callback.onGetDroneListSuccess("", serverDrones);
            }
        }

        @Override
        public void addDrone(String aircraftType, String identifier, String manufacturer, String modelName,
                             Integer weightInGrams, Boolean commercialStatus, String faaDroneId,
                             String propellers, String serialNumber, Integer accountId,
                             AddDroneServiceCallback callback) {
            // Add always succeeds and echoes the identifier and aircraft type back, with id 1 and
            // airworthy true.
            calls.add("add " + accountId + " " + identifier + " " + commercialStatus);
            callback.addDroneSuccess("", new Gson().fromJson("{\"id\":1,\"identifier\":\"" + identifier
                    + "\",\"aircraft_type\":\"" + aircraftType + "\",\"airworthy\":true}", AddDroneResponse.class));
        }

        @Override
        public void editDrone(Integer accountId, Integer droneId, String aircraftType, String identifier,
                              String manufacturer, String modelName, Integer weightInGrams,
                              Boolean commercialStatus, String faaDroneId, String propellers,
                              String serialNumber, EditDroneCallback callback) {
            calls.add("edit " + accountId + "/" + droneId + " " + identifier);
            if (serverFailure != null) {
                callback.onFailed(serverFailure);
            } else {
                callback.onSuccess("");
            }
        }

        @Override
        public void toggleAirworthy(String accountId, String droneId, ToggleServiceCallback callback) {
            // Only recorded; the callback is never called.
            calls.add("toggle " + accountId + "/" + droneId);
        }
    }
}
