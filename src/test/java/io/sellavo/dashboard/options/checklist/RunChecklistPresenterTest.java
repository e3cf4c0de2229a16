/*
 * Runs RunChecklistPresenter through a screen proxy that records "method:firstArgument" and
 * dismisses every success dialog at once. A repository proxy accepts only saveCompletedChecklist,
 * keeps the entity in saved, and answers success or the given failure. The first test shows that
 * Next refuses until the current item is ticked. After the last item, completion is shown, and
 * pendingCheckClicked then confirms the drone choice and saves the run with its drone, mission and
 * coordinates. The second test shows that closing the drone list drops the drone, that empty
 * coordinates save as null, and that a failed save shows the server message without finishing.
 */
package io.sellavo.dashboard.options.checklist;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.entity.CompletedChecklistEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.MissionEntity;
import io.sellavo.exception.ChecklistServiceException;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RunChecklistPresenterTest {

    /** What the presenter asked of the screen, as "method:argument". */
    private final List<String> shown = new ArrayList<>();
    /**
     * Stays null until a save is attempted, which lets the first test prove nothing was saved
     * while no drone was picked.
     */
    private CompletedChecklistEntity saved;

    private final RunChecklistContract.View screen = (RunChecklistContract.View) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{RunChecklistContract.View.class}, (proxy, method, args) -> {
                shown.add(method.getName() + (args == null ? "" : ":" + args[0]));
                if (method.getName().equals("showSuccessDialog")) {
                    ((RunChecklistContract.View.RunningSuccessMessageCallback) args[1]).onSuccess();
                }
                return null;
            });

    private ChecklistRepository repository(Exception failure) {
        return (ChecklistRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ChecklistRepository.class}, (proxy, method, args) -> {
                    // Any other repository method fails the test, so only the final save is
                    // allowed to reach the repository.
                    assertEquals("saveCompletedChecklist", method.getName());
                    saved = (CompletedChecklistEntity) args[0];
                    ChecklistRepository.SaveCompletedChecklistCallback callback =
                            (ChecklistRepository.SaveCompletedChecklistCallback) args[1];
                    if (failure == null) {
                        callback.onSuccess("Checklist completed!");
                    } else {
                        callback.onFailure(failure);
                    }
                    return null;
                });
    }

    private static ChecklistEntity checklist(String... titles) {
        List<ChecklistItemEntity> items = new ArrayList<>();
        for (String title : titles) {
            ChecklistItemEntity item = new ChecklistItemEntity();
            item.setTitle(title);
            // A null title marks the item as an empty slot.
            item.setIsEmptySlot(title == null);
            items.add(item);
        }
        ChecklistEntity c = new ChecklistEntity();
        // This id is what the saved record must carry as its checklistId.
        c.setChecklistId(7);
        c.setTitle("Before take-off");
        c.setChecklistItemEntities(items);
        return c;
    }

    @Test
    public void eachItemIsTickedBeforeMovingOnAndTheRunIsSavedWithItsDroneMissionAndPlace() {
        // Coordinates arrive as strings and are expected back on the saved record as the Doubles
        // 37.5 and -122.0.
        RunChecklistPresenter presenter = new RunChecklistPresenter(screen, null, repository(null), "37.5", "-122.0");
        presenter.startRunningChecklist(checklist("Props", "Battery", null));

        // Next before any tick is refused with an error whose text contains a line break.
        presenter.nextClicked();
        assertTrue(shown.contains("showErrorDialog:Please check the item first before\nproceeding."));
        presenter.pendingCheckClicked();
        presenter.nextClicked();
        assertTrue(shown.contains("setName:Battery"));
        presenter.pendingCheckClicked();
        presenter.nextClicked();
        // Ticking and passing "Battery" reaches completion, so the trailing empty slot needs no
        // tick of its own.
        assertTrue(shown.contains("showCompletionContent:true"));

        presenter.associatedDroneTextClicked();
        // With the drone list open, pendingCheckClicked no longer ticks an item. With no drone
        // picked, it shows an error and saves nothing.
        assertTrue(shown.contains("setDroneListFragment"));
        presenter.pendingCheckClicked();
        assertTrue(shown.contains("showErrorDialog:Please select a drone to associate."));
        assertNull(saved);

        DroneEntity drone = new DroneEntity();
        drone.setDroneId(4);
        drone.setIdentifier("Hawk");
        presenter.setAssociatedDrone(drone);
        MissionEntity mission = new MissionEntity();
        mission.setId(9L);
        mission.setName("Bridge survey");
        presenter.setAssociatedMission(mission);
        // With both a drone and a mission set, the same click now saves the run.
        presenter.pendingCheckClicked();

        assertEquals(Integer.valueOf(7), saved.getChecklistId());
        assertEquals(Integer.valueOf(4), saved.getAssociatedDroneId());
        assertEquals(Long.valueOf(9), saved.getAssociatedMissionId());
        assertEquals(Double.valueOf(37.5), saved.getLatitude());
        assertEquals(Double.valueOf(-122.0), saved.getLongitude());
        // The epoch time is filled in by the presenter when it saves.
        assertNotNull(saved.getEpochTime());
        assertTrue(shown.contains("doneRunningChecklist"));
    }

    @Test
    public void closingTheDroneListDropsTheDroneAndAFailedSaveShowsTheServerMessage() {
        RunChecklistPresenter presenter = new RunChecklistPresenter(screen, null,
                repository(new ChecklistServiceException("Checklist not found.", 1)), "", "");
        presenter.startRunningChecklist(checklist("Props"));
        presenter.pendingCheckClicked();
        presenter.nextClicked();
        presenter.associatedDroneTextClicked();
        DroneEntity drone = new DroneEntity();
        drone.setDroneId(4);
        presenter.setAssociatedDrone(drone);
        // A second click on the drone text closes the list, clears the chosen drone and resets the
        // label to "(Optional)".
        presenter.associatedDroneTextClicked();
        assertTrue(shown.contains("setAssociatedDroneName:(Optional)"));

        presenter.doneCheckClicked();

        // doneCheckClicked saves the run without the dropped drone.
        assertNull(saved.getAssociatedDroneId());
        assertNull(saved.getLatitude());
        assertTrue(shown.contains("showErrorDialog:Checklist not found."));
        assertFalse(shown.contains("doneRunningChecklist"));
        // The loading dialog is shown and hidden right before the last recorded entry, which
        // follows the failed save.
        assertEquals(Arrays.asList("showLoadingDialog:true", "showLoadingDialog:false"),
                Arrays.asList(shown.get(shown.size() - 3), shown.get(shown.size() - 2)));
    }
}
