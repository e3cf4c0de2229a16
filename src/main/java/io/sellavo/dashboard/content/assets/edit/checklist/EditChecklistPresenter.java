/*
 * Holds the checklist being edited as a working copy plus a backup, turns user actions into view
 * navigation and saves edits through the repository. initEditChecklist has to run first, because
 * every other action reads the working copy it creates. A save shows a loading dialog. The
 * repository callback then either adopts the saved checklist and refreshes the backup, or hands
 * the backup back to the view so it shows the last saved state.
 */
package io.sellavo.dashboard.content.assets.edit.checklist;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.entity.mapper.ChecklistEntityMapper;
import io.sellavo.exception.ChecklistServiceException;

public class EditChecklistPresenter implements EditChecklistContract.UserActionListener {

    private EditChecklistContract.View mView;
    private ChecklistRepository mChecklistRepository;
    private ChecklistEntity mChecklistOnEdit;
    /**
     * The state to fall back on: at first the initial checklist, later the last one saved
     * successfully.
     */
    private ChecklistEntity mChecklistOnEditBackupCopy;



    public EditChecklistPresenter(EditChecklistContract.View view, ChecklistRepository repository) {
        this.mView = view;
        this.mChecklistRepository = repository;
    }

    @Override
    public void saveChecklist(ChecklistEntity checklistEntity) {
        editChecklist(checklistEntity);
    }

    @Override
    public void itemSelectedForEdit(int positionIndex) {
        mView.navigateToItemEditing(positionIndex, mChecklistOnEdit);
    }

    @Override
    public void editName() {
        mView.navigateToEditName(mChecklistOnEdit);
    }

    @Override
    public void editType() {
        mView.navigateToEditType(mChecklistOnEdit);
    }

    @Override
    public void addNewItem() {
        // Adds at most one empty slot: if any item is already flagged empty, none is added. Either
        // way the view opens the last index, which is the flagged slot only when that slot sits at
        // the end.
        if(!hasAlreadyEmptyItem(mChecklistOnEdit)) {
            ChecklistItemEntity item = new ChecklistItemEntity();
            item.setIsEmptySlot(true);
            mChecklistOnEdit.getChecklistItemEntities().add(item);
         }
         mView.navigateToItemEditing(mChecklistOnEdit.getChecklistItemEntities().size() - 1, mChecklistOnEdit);
    }

    private void editChecklist(ChecklistEntity checklistEntity) {
        mView.setLoadingMessage("Updating checklist...");
        mView.showLoadingDialog(true);
        mChecklistRepository.editChecklist(checklistEntity, new ChecklistRepository.EditChecklistRequestCallback(){
            @Override
            public void onSuccess(String message) {
                // Only a successful save replaces the working copy. The backup takes a copy of it, so
                // a later failure reverts to the last saved state.
                mChecklistOnEdit = checklistEntity;
                mChecklistOnEditBackupCopy = ChecklistEntityMapper.createCopy(checklistEntity);
                mView.showLoadingDialog(false);
                mView.apiServiceDone(mChecklistOnEdit);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                mView.showLoadingDialog(false);
                mView.apiServiceDone(mChecklistOnEditBackupCopy);
                // Only ChecklistServiceException supplies a message for the user; other failures
                // just close the dialog and revert.
                if(e instanceof ChecklistServiceException) {
                    ChecklistServiceException exception = (ChecklistServiceException) e;
                    mView.showErrorDialog(exception.getErrorString());
                }
            }
        });

    }

    private boolean hasAlreadyEmptyItem(ChecklistEntity checklistEntity) {
        for(ChecklistItemEntity item : checklistEntity.getChecklistItemEntities()) {
            if(item.isEmptySlot()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Two separate copies, so changes made to the working copy never reach the backup or the
     * caller's object.
     */
    public void initEditChecklist(ChecklistEntity checklist) {
        mChecklistOnEdit = ChecklistEntityMapper.createCopy(checklist);
        mChecklistOnEditBackupCopy = ChecklistEntityMapper.createCopy(checklist);
        mView.navigateToMainListing(mChecklistOnEdit);
    }
}
