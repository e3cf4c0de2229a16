/*
 * Declares the two sides of the run-checklist screen and three shared string constants. View lists
 * what the presenter drives: page number, item text, arrows, check icons, dialogs, drone and
 * mission labels, and navigation. UserActionListener lists what the screen calls when the user
 * acts, and the presenter implements it.
 */
package io.sellavo.dashboard.options.checklist;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.MissionEntity;

public interface RunChecklistContract {
  public static final String RUN_CHECKLIST_DONE = "ASD";
  public static final String KEY_INTENT_SERIALIZED_CHECKLIST = "Checklist-to-run";
  public static final String KEY_INTENT_VIEW_AND_RUN_A_CHECKLIST = "Run-a-checklist";
  /**
   * Every method here is a one-way command from the presenter; none returns a value, so the
   * presenter keeps all checklist state itself.
   */
  public interface View {

    public void setPageNumber(int pageNumber);

    public void setTitle(String checklistName);

    public void setName(String checklistName);

    public void setDescription(String checklistName);

    public void showNextArrow(boolean shouldShow);

    public void showPreviousArrow(boolean shouldShow);

    /**
     * The gray check and green check are toggled as a pair by the presenter, gray meaning
     * unchecked and green meaning checked.
     */
    public void showGrayCheck(boolean shouldShow);

    public void showGreenCheck(boolean shouldShow);

    public void showLoadingDialog(boolean flag);

    public void setLoadingMessage(String loadingMessage);

    public void showErrorDialog(String errorMessage);

    /**
     * The running-items content and the completion content are shown one at a time; the presenter
     * flips both whenever it moves onto or off the completion page.
     */
    public void showRunningItemsContent(boolean shouldShow);

    public void showCompletionContent(boolean shouldShow);

    public void setAssociatedDroneName(String droneName);

    public void setAssociateMissionName(String missionName);

    public void navigateToMissions();

    public void showDroneList(boolean shouldShow);

    public void back();

    public void setDroneListFragment();

    public void doneRunningChecklist();

    /**
     * The callback is invoked once the user dismisses the success dialog; the presenter uses it to
     * finish the run.
     */
    public void showSuccessDialog(String title, RunningSuccessMessageCallback callback);

    public interface RunningSuccessMessageCallback {
      public void onSuccess();
    }
  }

  /**
   * setChecklistTitle and startRunningChecklist must be called before the click handlers, because
   * the handlers read the item list and check array that startRunningChecklist creates.
   */
  public interface UserActionListener {
    public void setChecklistTitle(ChecklistEntity checklistEntity);

    public void startRunningChecklist(ChecklistEntity checklistEntity);

    public void previousClicked();

    public void nextClicked();

    public void pendingCheckClicked();

    public void doneCheckClicked();

    public void associatedDroneTextClicked();

    public void setAssociatedDrone(DroneEntity drone);

    public void associateMissionTextClicked();

    public void setAssociatedMission(MissionEntity missionEntity);

    public void exit();
  }
}
