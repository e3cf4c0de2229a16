/*
 * Connects the checklist screen to ChecklistRepository. A load request goes to the repository, and
 * whichever callback it fires decides which view methods run. Clicks and selections pass straight
 * to the view, which picks the screen to open.
 */
package io.sellavo.dashboard.content.assets.view.checklist;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;

import java.util.List;

import timber.log.Timber;

public class ViewAllChecklistPresenter implements ViewAllChecklistContract.UserActionListener {

  private ViewAllChecklistContract.View mView;

  private ChecklistRepository mChecklistRepository;

  public ViewAllChecklistPresenter(ViewAllChecklistContract.View mView, ChecklistRepository mChecklistRepository) {
    this.mView = mView;
    this.mChecklistRepository = mChecklistRepository;
  }

  /**
   * fromNetwork is passed to the repository as it is; the activity calls this with false at
   * creation and with true on each resume.
   */
  public void loadAvailableChecklists(boolean fromNetwork) {

    // With items, the progress bar is hidden, the list is made visible and then filled. With none,
    // the empty-state prompt replaces the list. On failure, the error is logged and only the
    // progress bar is hidden, so the earlier list or prompt visibility stays as it was.
    mChecklistRepository.getChecklist(fromNetwork, new ChecklistRepository.ChecklistsRequestCallback() {
      @Override
      public void onSuccess(List<ChecklistEntity> checklistEntityList) {
        mView.hideProgress();
        mView.showAvailableChecklistList();
        mView.populateAvailableChecklist(checklistEntityList);
      }

      @Override
      public void onEmpty() {
        mView.hideProgress();
        mView.showCreateNewChecklistOnEmptyList();
      }

      @Override
      public void onFailure(Exception e) {
        Timber.e(e);
        mView.hideProgress();
      }
    });
  }

  @Override
  public void addChecklistClicked() {
    mView.navigateToAddChecklist();
  }

  public void setSelectedChecklistEntity(ChecklistEntity selectedChecklistEntity) {
    mView.setChecklistSelected(selectedChecklistEntity);
  }
}
