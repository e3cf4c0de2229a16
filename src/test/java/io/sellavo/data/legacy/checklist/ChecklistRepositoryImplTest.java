/*
 * Tests the legacy checklist repository against a fake API and a real local store, which keeps
 * checklists in an in-memory repository and in preferences. The fake API answers each call
 * synchronously and records what it was sent. The Lists callback records each delivery as one
 * string, so the order and number of deliveries can be checked. The tests cover when lists come
 * from storage or the network, how server errors map to empty or failure, and what adding a
 * checklist or saving a completion sends and stores.
 */
package io.sellavo.data.legacy.checklist;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import io.sellavo.api.legacy.response.AddChecklistResponse;
import io.sellavo.api.legacy.response.CompletedChecklistResponse;
import io.sellavo.api.legacy.response.model.Checklist;
import io.sellavo.api.legacy.response.model.CompletedChecklist;
import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepositoryManager;
import io.sellavo.data.legacy.checklist.local.ChecklistPrefsDataSource;
import io.sellavo.data.legacy.checklist.local.InMemoryChecklistRepository;
import io.sellavo.data.legacy.checklist.remote.ChecklistApiService;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.entity.ChecklistSharing;
import io.sellavo.entity.ChecklistType;
import io.sellavo.entity.CompletedChecklistEntity;
import io.sellavo.exception.ChecklistServiceException;
import io.sellavo.utils.SettingsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Robolectric supplies the application context behind the shared preferences the repository and
 * its store read.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistRepositoryImplTest {

    /** The server as the API layer reports it, answering at once. */
    private static class Api implements ChecklistApiService {
        /**
         * The server's checklists; getChecklist hands out a copy, so later additions never change
         * a list already delivered.
         */
        final List<Checklist> checklists = new ArrayList<>();
        /**
         * Returned as-is by getCompletedChecklist; a test can replace it to change what the server
         * reports.
         */
        List<CompletedChecklist> completions = new ArrayList<>();
        /**
         * When set, every list request fails with this exception instead of answering.
         */
        Exception listFailure;
        /**
         * Counts list requests, which lets a test tell a storage answer from a network one.
         */
        int listCalls;
        /**
         * Each add or completion call's arguments, joined by spaces in parameter order.
         */
        final List<String> sent = new ArrayList<>();

        @Override
        public void getChecklist(String accountId, GetChecklistsServiceCallback callback) {
            listCalls++;
            if (listFailure != null) {
                callback.onFailure(listFailure);
            } else {
                callback.onSuccess("ok", new ArrayList<>(checklists));
            }
        }

        @Override
        public void addChecklist(Integer accountId, String title, String type, Integer sharing, String items,
                                 AddServiceCallback callback) {
            sent.add(accountId + " " + title + " " + type + " " + sharing + " " + items);
            // The items string is passed through Gson.toJson, so it lands in the JSON as a quoted
            // string, not as nested JSON.
            String json = "{\"id\":5,\"title\":\"" + title + "\",\"type\":\"" + type + "\",\"checklist\":"
                    + new Gson().toJson(items) + ",\"public\":";
            // The stored checklist keeps "public" as the number sent, while the reply at the next
            // line gets a boolean: sharing 1 becomes "public":1 here and "public":true there.
            checklists.add(new Gson().fromJson(json + sharing + "}", Checklist.class));
            callback.onSuccess("ok", new Gson().fromJson(json + (sharing == 1) + "}", AddChecklistResponse.class));
        }

        @Override
        public void editChecklist(Integer accountId, String checklistId, String title, String type, Integer sharing,
                                  String items, EditServiceCallback callback) {
            // Edits always succeed and are not recorded.
            callback.onSuccess("ok");
        }

        @Override
        public void saveCompletedChecklist(String latitude, String longitude, Integer accountId, Integer checklistId,
                                           Integer droneId, Long missionId, Integer timeRun, SaveCompletionCallback callback) {
            sent.add(latitude + " " + longitude + " " + accountId + " " + checklistId + " " + droneId + " " + missionId + " " + timeRun);
            callback.onSuccess("Checklist completed!");
        }

        @Override
        public void getCompletedChecklist(Integer accountId, GetCompletedChecklistServiceCallback callback) {
            callback.onSuccess("ok", completions);
        }
    }

    /** Collects what a list request delivers. */
    private static class Lists implements ChecklistRepository.ChecklistsRequestCallback {
        final List<String> delivered = new ArrayList<>();

        @Override
        public void onSuccess(List<ChecklistEntity> checklists) {
            // Titles are sorted so that a delivery compares equal whatever order the repository
            // uses.
            List<String> titles = new ArrayList<>();
            for (ChecklistEntity c : checklists) {
                titles.add(c.getTitle());
            }
            Collections.sort(titles);
            delivered.add(titles.toString());
        }

        @Override
        public void onFailure(Exception e) {
            // Failures are expected to be ChecklistServiceException; any other type makes the cast
            // throw inside the test.
            delivered.add("failure " + ((ChecklistServiceException) e).getErrorString());
        }

        @Override
        public void onEmpty() {
            delivered.add("empty");
        }
    }

    private final Api api = new Api();
    private ChecklistRepositoryImpl repository;

    @Before
    public void signedInAccount() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Account 12 is the id that shows up at the start of every recorded call.
        SettingsUtils.setAccountId(sp, 12);
        new InMemoryChecklistRepository().clearRepository(); // process-wide; a new process starts empty
        // The local manager joins the preferences source and the in-memory repository that the
        // repository reads from and writes to.
        repository = new ChecklistRepositoryImpl(sp, api, new ChecklistLocalRepositoryManager(
                new ChecklistPrefsDataSource(PreferenceWrapper.getInstance()), new InMemoryChecklistRepository()));
    }

    /**
     * Builds a server checklist of type "pre", not public, with an empty item list held as a JSON
     * string.
     */
    private static Checklist checklist(int id, String title) {
        return new Gson().fromJson("{\"id\":" + id + ",\"title\":\"" + title + "\",\"type\":\"pre\",\"public\":0,"
                + "\"checklist\":\"[]\"}", Checklist.class);
    }

    @Test
    public void theNetworkListShowsStoredChecklistsFirstThenTheServers() {
        api.checklists.add(checklist(1, "Before take-off"));
        Lists first = new Lists();
        repository.getChecklist(false, first);
        // With nothing stored, the network request delivers once, with the server's list only.
        assertEquals("[[Before take-off]]", first.delivered.toString());

        api.checklists.add(checklist(2, "Motor service"));
        Lists second = new Lists();
        repository.getChecklist(false, second);
        // Once something is stored, the network request delivers twice: first the stored list,
        // then the server's.
        assertEquals("[[Before take-off], [Before take-off, Motor service]]", second.delivered.toString());

        Lists stored = new Lists();
        repository.getChecklist(true, stored);
        // The stored request answers from storage alone, so the server was asked only twice.
        assertEquals("[[Before take-off, Motor service]]", stored.delivered.toString());
        assertEquals(2, api.listCalls);
    }

    @Test
    public void anUnreadableListMeansNoChecklistsOtherFailuresAreReported() {
        Lists lists = new Lists();
        api.listFailure = new ChecklistServiceException("No Checklist", 2);
        // Error code 2 is reported as empty, not as a failure, while code 1 comes back as a
        // failure carrying its message.
        repository.getChecklist(true, lists);
        api.listFailure = new ChecklistServiceException("Something went wrong, please try again later.", 1);
        repository.getChecklist(true, lists);
        assertEquals("[empty, failure Something went wrong, please try again later.]", lists.delivered.toString());
    }

    @Test
    public void aNewChecklistIsSentAsCodesAndStoredWithTheRefreshedList() {
        ChecklistItemEntity item = new ChecklistItemEntity();
        item.setTitle("Props");
        item.setSummary("Tight");
        ChecklistEntity checklist = new ChecklistEntity();
        checklist.setTitle("After landing");
        checklist.setType(ChecklistType.POST_FLIGHT);
        checklist.setSharing(ChecklistSharing.PUBLIC);
        checklist.setChecklistItemEntities(Collections.singletonList(item));
        ChecklistEntity[] added = new ChecklistEntity[1];

        repository.addChecklist(checklist, new ChecklistRepository.AddChecklistRequestCallback() {
            @Override
            public void onSuccess(ChecklistEntity checklistEntity) {
                added[0] = checklistEntity;
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        });

        // The server gets account 12, POST_FLIGHT as "post", PUBLIC as 1, and the items as a JSON
        // array of [title, summary] pairs.
        assertEquals("12 After landing post 1 [[\"Props\",\"Tight\"]]", api.sent.get(0));
        // The id and sharing come from the server's reply, where "public":true maps back to
        // PUBLIC.
        assertEquals(Integer.valueOf(5), added[0].getChecklistId());
        assertEquals(ChecklistSharing.PUBLIC, added[0].getSharing());
        Lists stored = new Lists();
        repository.getChecklist(true, stored);
        assertEquals("[[After landing]]", stored.delivered.toString());
        // Adding refreshed the list from the server once, and the stored request after it needed
        // no further call.
        assertEquals(1, api.listCalls);
    }

    @Test
    public void aCompletionSendsItsPlaceAsTextAndTheStoredCountFollowsTheServer() {
        CompletedChecklistEntity run = new CompletedChecklistEntity();
        run.setChecklistId(7);
        run.setEpochTime(1767261600L);
        run.setLatitude(37.5);
        run.setLongitude(-122.0);
        run.setAssociatedDroneId(4);
        run.setAssociatedMissionId(9L);
        String[] message = new String[1];
        ChecklistRepository.SaveCompletedChecklistCallback callback = new ChecklistRepository.SaveCompletedChecklistCallback() {
            @Override
            public void onSuccess(String m) {
                message[0] = m;
            }

            @Override
            public void onFailure(Exception e) {
                throw new AssertionError(e);
            }
        };

        repository.saveCompletedChecklist(run, callback);
        // Coordinates go as text, the account is 12, and the epoch time is sent as the run time.
        assertEquals("37.5 -122.0 12 7 4 9 1767261600", api.sent.get(0));
        assertEquals("Checklist completed!", message[0]);
        // The stored count follows the server's completion list, which is still empty here.
        assertEquals(Integer.valueOf(0), repository.getCompletedChecklistCount());

        api.completions = new Gson().fromJson("{\"checklist_completions\":[{\"id\":1,\"checklist_id\":7,\"type\":\"pre\","
                + "\"time_run\":\"2026-01-01 10:00:00\"}]}", CompletedChecklistResponse.class).getCompletedChecklistList();
        run.setLatitude(null);
        repository.saveCompletedChecklist(run, callback);
        // With latitude null, both coordinates are sent as null, even though longitude is still
        // set.
        assertEquals("null null 12 7 4 9 1767261600", api.sent.get(1));
        // After the save the count is read again from the server, which now reports one
        // completion.
        assertEquals(Integer.valueOf(1), repository.getCompletedChecklistCount());
    }
}
