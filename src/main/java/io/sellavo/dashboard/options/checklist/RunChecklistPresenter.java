/*
 * Runs a checklist one item at a time and saves the completed run. startRunningChecklist records
 * the start time, builds a per-item check array and shows the first item. After that, the click
 * handlers move an index through the items, and monitorTraversal updates the arrows after each
 * move. Index values 0 to size-1 are items, and index size is an extra completion page. On that
 * page doneCheckClicked builds a CompletedChecklistEntity and hands it to ChecklistRepository,
 * whose callback shows either a success or an error dialog.
 */
package io.sellavo.dashboard.options.checklist;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.entity.CompletedChecklistEntity;
import io.sellavo.entity.DroneEntity;
import io.sellavo.entity.MissionEntity;
import io.sellavo.exception.ChecklistServiceException;
import io.sellavo.repository.UserRepository;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class RunChecklistPresenter implements RunChecklistContract.UserActionListener {

  private RunChecklistContract.View mView;
  private UserRepository mUserRepository;
  private ChecklistRepository mChecklistRepository;

  /**
   * Latitude and longitude as text; an empty string means no coordinate is stored, anything else
   * must parse as a double.
   */
  private String lat;
  private String lon;

  private boolean mAlreadyEnqueued;

  /**
   * Set when Next is pressed on a checked last item; no shown code ever clears it, so it stays
   * true for the rest of the run.
   */
  private boolean mAllItemsChecked;
  private boolean mShouldAssociateDrone;

  private boolean isDroneListAddedToBackStack;
  private boolean isDroneListShown;

  private Long mStartTime;

  private List<ChecklistItemEntity> mChecklistItems;
  private ChecklistEntity mRunningChecklist;
  private DroneEntity mAssociatedDrone;
  private MissionEntity mAssociatedMission;

  /**
   * Always one more than mCurrentIndexNumber; both are changed together in every move.
   */
  private Integer mDisplayPageNumber;
  private Integer mCurrentIndexNumber;

  private boolean mIsCompleted;
  /**
   * One flag per item, true once that item is marked; it has no slot for the completion page at
   * index size.
   */
  private boolean[] mItemCheckArray;

  public RunChecklistPresenter(RunChecklistContract.View view, UserRepository userRepository, ChecklistRepository checklistRepository, String lat, String lon) {
    mView = view;
    mUserRepository = userRepository;
    mChecklistRepository = checklistRepository;
    this.lat = lat;
    this.lon = lon;
  }

  @Override
  public void setChecklistTitle(ChecklistEntity checklistEntity) {
    // Appends ":Run" to the title, so "Preflight" is shown as "Preflight:Run".
    mView.setTitle(checklistEntity.getTitle() + ":Run");
  }

  @Override
  public void startRunningChecklist(ChecklistEntity checklistEntity) {
    Calendar calendar = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
    // Adds the zone and DST offsets to UTC millis, then divides by 1000, giving local wall-clock
    // seconds. For example, at +2h with no DST, 7,200,000 ms is added, which is 7200 s.
    long offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
    mStartTime = (System.currentTimeMillis() + offset) / 1000;

    mRunningChecklist = checklistEntity;
    mChecklistItems = mRunningChecklist.getChecklistItemEntities();
    // Must run before the array is sized so that a trailing empty slot gets no check flag; note it
    // edits the list that getChecklistItemEntities returned.
    removeEmptyItem();

    mItemCheckArray = new boolean[mChecklistItems.size()];

    mCurrentIndexNumber = 0;
    mDisplayPageNumber = mCurrentIndexNumber + 1;

    // Throws if no items remain after removeEmptyItem, since index 0 is read unconditionally.
    displayValue(mChecklistItems.get(mCurrentIndexNumber));
    mView.setPageNumber(mDisplayPageNumber);

    monitorTraversal();
  }

  @Override
  public void nextClicked() {
    // Moving forward needs the current item marked. With 3 items, a checked index 2 advances to
    // index 3 (page 4), which is the completion page.
    if (isCurrentItemChecked()) {
      if (!isLastItem()) {
        displayNextItem();
      } else {
        // Resets the icon to gray before entering the completion page, where no item flag exists.
        setItemUnchecked();
        mCurrentIndexNumber++;
        mDisplayPageNumber++;

        mView.showNextArrow(false);
        mView.showPreviousArrow(true);
        mAllItemsChecked = true;
        mView.showRunningItemsContent(false);
        mView.showCompletionContent(true);
      }
    } else {
      mView.showErrorDialog("Please check the item first before\nproceeding.");
    }

    monitorTraversal();
  }

  @Override
  public void previousClicked() {
    // Expects an index above 0; monitorTraversal hides the previous arrow at index 0.
    displayPreviousItem();
    monitorTraversal();
  }

  @Override
  public void pendingCheckClicked() {
    setItemChecked();
    // On the completion page there is no array slot to mark, so the click is treated as finishing
    // the run.
    if (!isCompletion()) {
      mItemCheckArray[mCurrentIndexNumber] = true;
    } else {
      doneCheckClicked();
    }
  }

  @Override
  public void doneCheckClicked() {
    // The save only starts on the completion page after all items were passed. Elsewhere this
    // click unmarks the current item and shows the gray check.
    if (mAllItemsChecked && isCompletion()) {
      if (mShouldAssociateDrone) {
        // The drone becomes mandatory only while the drone list was opened or a drone was picked;
        // otherwise the run saves with no drone id.
        if (mAssociatedDrone == null) {
          mView.showErrorDialog("Please select a drone to associate.");
        } else {
          startChecklistCompletionService(mAssociatedDrone, mAssociatedMission, mStartTime);
        }
      } else {
        startChecklistCompletionService(null, mAssociatedMission, mStartTime);
      }
    } else {
      mItemCheckArray[mCurrentIndexNumber] = false;
      setItemUnchecked();
    }
  }

  @Override
  public void associatedDroneTextClicked() {
    // Toggles the drone list: the first click opens it and requires a drone, and the second click
    // hides it, drops that requirement and resets the label to "(Optional)".
    if (!isDroneListShown) {
      mShouldAssociateDrone = true;

      if (mAssociatedDrone != null) {
        mView.setAssociatedDroneName(mAssociatedDrone.getIdentifier());
      }

      isDroneListShown = true;
      mView.showDroneList(true);
      if (!isDroneListAddedToBackStack) {
        mView.setDroneListFragment();
      }
    } else {
      mShouldAssociateDrone=false;
      isDroneListShown = false;
      mView.showDroneList(false);
      mView.setAssociatedDroneName("(Optional)");
    }
  }

  @Override
  public void associateMissionTextClicked() {
    mView.navigateToMissions();
  }

  @Override
  public void setAssociatedDrone(DroneEntity drone) {
    mAssociatedDrone = drone;
    mShouldAssociateDrone = true;
    mView.setAssociatedDroneName(mAssociatedDrone.getIdentifier());
  }

  @Override
  public void setAssociatedMission(MissionEntity missionEntity) {
    mAssociatedMission = missionEntity;
    mView.setAssociateMissionName(mAssociatedMission.getName());
  }

  @Override
  public void exit() {
    mView.back();
  }

  private void monitorTraversal() {
    if (mChecklistItems.size() >= 1) {
      mView.showNextArrow(true);
    }

    // At index size (the completion page), once all items are checked, this overrides the arrow
    // shown just above and hides it.
    if ((mCurrentIndexNumber == mChecklistItems.size()) && mAllItemsChecked) {
      mView.showNextArrow(false);
    }

    if (mCurrentIndexNumber > 0) {
      mView.showPreviousArrow(true);
    } else {
      mView.showPreviousArrow(false);
    }
  }

  private void displayValue(ChecklistItemEntity checklistItemEntity) {
    mView.setName(checklistItemEntity.getTitle());
    mView.setDescription(checklistItemEntity.getSummary());
  }

  private boolean isCurrentItemChecked() {
    return mItemCheckArray[mCurrentIndexNumber];
  }

  private void displayNextItem() {
    mCurrentIndexNumber++;
    mDisplayPageNumber++;

    // Restores the icon from the saved flag, because items can be revisited in either direction.
    if (mItemCheckArray[mCurrentIndexNumber] == true) {
      setItemChecked();
    } else {
      setItemUnchecked();
    }

    displayValue(mChecklistItems.get(mCurrentIndexNumber));
    mView.setPageNumber(mDisplayPageNumber);
  }

  private void displayPreviousItem() {
    // Leaving the completion page swaps the completion content back to the running items before
    // the index steps down.
    if (mAllItemsChecked) {
      mView.showRunningItemsContent(true);
      mView.showCompletionContent(false);
    }

    mCurrentIndexNumber--;
    mDisplayPageNumber--;

    if (mItemCheckArray[mCurrentIndexNumber] == true) {
      setItemChecked();
    }

    displayValue(mChecklistItems.get(mCurrentIndexNumber));
    mView.setPageNumber(mDisplayPageNumber);
  }

  private void setItemChecked() {
    mView.showGrayCheck(false);
    mView.showGreenCheck(true);
  }

  private void setItemUnchecked() {
    mView.showGrayCheck(true);
    mView.showGreenCheck(false);
  }

  private boolean isLastItem() {
    return mCurrentIndexNumber == mChecklistItems.size() - 1;
  }

  private boolean isCompletion() {
    return mCurrentIndexNumber == mChecklistItems.size();
  }

  private void removeEmptyItem() {
    // Reads the last element, so an empty list throws here; only one trailing empty slot is
    // removed.
    if (mChecklistItems.get(mChecklistItems.size() - 1).isEmptySlot()) {
      mChecklistItems.remove(mChecklistItems.size() - 1);
    }
  }

  private void startChecklistCompletionService(DroneEntity droneEntity, MissionEntity missionEntity, Long startTime) {
    // A null entity becomes a null id, so the saved record carries no drone or mission.
    Integer droneId = droneEntity == null ? null : droneEntity.getDroneId();
    Long missionId = missionEntity == null ? null : missionEntity.getId();

    CompletedChecklistEntity completedChecklistEntity = new CompletedChecklistEntity();
    completedChecklistEntity.setChecklistId(mRunningChecklist.getChecklistId());
    completedChecklistEntity.setEpochTime(startTime);

    // Double.parseDouble throws on text that is not a number, so any non-empty lat must be
    // numeric.
    if(!lat.equals("")){
      completedChecklistEntity.setLatitude(Double.parseDouble(lat));
    }

    if(!lon.equals("")){
      completedChecklistEntity.setLongitude(Double.parseDouble(lon));
    }

    completedChecklistEntity.setAssociatedDroneId(droneId);
    completedChecklistEntity.setAssociatedMissionId(missionId);

    mView.setLoadingMessage("Saving completed checklist..");
    mView.showLoadingDialog(true);

    // The loading dialog is shown before the call and hidden in both callbacks, so it is closed
    // whether the save succeeds or fails.
    mChecklistRepository.saveCompletedChecklist(completedChecklistEntity, new ChecklistRepository.SaveCompletedChecklistCallback() {
      @Override
      public void onSuccess(String message) {
        mView.showLoadingDialog(false);
        mView.showSuccessDialog("Checklist Completed!", new RunChecklistContract.View.RunningSuccessMessageCallback() {
          @Override
          public void onSuccess() {
            // Finishing the run waits until the user dismisses the success dialog.
            mView.doneRunningChecklist();
          }
        });
      }

      @Override
      public void onFailure(Exception e) {
        e.printStackTrace();
        mView.showLoadingDialog(false);
        // A ChecklistServiceException carries its own error string for the dialog; any other
        // exception gets the generic retry message.
        if (e instanceof ChecklistServiceException) {
          ChecklistServiceException exception = (ChecklistServiceException) e;
          mView.showErrorDialog(exception.getErrorString());
        } else {
          mView.showErrorDialog("Unable to save the completed checklist.\nPlease try again.");
        }
      }
    });
  }
}
