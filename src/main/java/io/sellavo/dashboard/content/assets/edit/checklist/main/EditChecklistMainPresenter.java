/*
 * Keeps the checklist being edited and drives the view from it. initEditChecklist must run first;
 * it fills the entity and item-list fields that every other action uses. It stores the result of
 * createCopy, takes that entity's item list, normalises the items and pushes name, type and
 * sharing to the view. Later actions change that list or entity and ask the view to redraw. The
 * parent receives edits on save and on each sharing switch. A reorder flag blocks item selection
 * while rows can be dragged.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.main;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistItemEntity;
import io.sellavo.entity.ChecklistSharing;
import io.sellavo.entity.mapper.ChecklistEntityMapper;

import java.util.List;

/**
 * Handles the user actions of EditChecklistMainFragment, such as reorder, view updates
 * (checklist items) and sharing changes.
 */

public class EditChecklistMainPresenter implements EditChecklistMainContract.UserActionListener {

    private EditChecklistMainContract.View mView;

    /**
     * The list that reorder and deletion act on; saveChecklistEdit writes it back into the entity
     * before sending.
     */
    private List<ChecklistItemEntity> mChecklistItemEntities;
    private ChecklistEntity mChecklistEntityOnEdit;
    /**
     * True between reorderInitialized and disableReorderMode or the next initEditChecklist.
     */
    private boolean isOnReorderMode;

    public EditChecklistMainPresenter(EditChecklistMainContract.View view) {
        mView = view;
    }

    @Override
    public void reorderInitialized() {
        mView.showSaveMenu(true);
        mView.showReorderMenu(false);
        mView.setReorderMode(true);
        isOnReorderMode = true;
        // Repopulates the list with edit mode switched on for every non-empty item.
        initChecklistItems(mChecklistItemEntities, true);
    }

    @Override
    public void saveChecklistEdit() {
        mView.showReorderMenu(true);
        mView.showSaveMenu(false);
        // Set explicitly, so reordering and deletions are carried in the entity that is sent.
        mChecklistEntityOnEdit.setChecklistItemEntities(mChecklistItemEntities);
        mView.notifyParentOnEditedChecklist(mChecklistEntityOnEdit);
    }

    @Override
    public void disableReorderMode() {
        isOnReorderMode = false;
        mView.setReorderMode(false);
        initChecklistItems(mChecklistItemEntities, false);
    }

    @Override
    public void setSelectedItemAndPosition(int position) {
        // Taps on items are ignored while in reorder mode.
        if (!isOnReorderMode)
            mView.notifyParentOnEditItemSelection(position);
    }

    @Override
    public void updateToolbarUi() {
        mView.showReorderMenu(true);
        mView.showSaveMenu(false);
    }

    @Override
    public void switchStatus(boolean isPublic) {
        mChecklistEntityOnEdit.setSharing(isPublic ?
                ChecklistSharing.PUBLIC : ChecklistSharing.PRIVATE);
        // A sharing change is sent at once, unlike reordering, which waits for save.
        mView.notifyParentOnEditedChecklist(mChecklistEntityOnEdit);
    }

    @Override
    public void deleteModeOnItemClicked() {
        mView.notifyListUiUpdate();
    }

    @Override
    public void deleteChecklistItem(ChecklistItemEntity checklistItemEntity) {
        // Never removes the last item. For example, [a] stays [a] when a is deleted, while [a, b]
        // becomes [b]. Removal matches by equals.
        if (mChecklistItemEntities.size() > 1) {
            mChecklistItemEntities.remove(checklistItemEntity);
            mView.notifyListUiUpdate();
        }
    }

    private void initChecklistProperties(ChecklistEntity checklistEntity) {
        // A sharing value of 1 is shown as public; any other value is shown as private.
        boolean isPublic = checklistEntity.getSharing().getSharingValue() == 1;
        mView.setIsPublic(isPublic);
        mView.setName(checklistEntity.getTitle());
        mView.setType(checklistEntity.getType().displayValue());
    }

    /**
     * Marks the first item, removes the empty-slot item and sets the edit mode of the
     * remaining items before populating them.
     */

    private void initChecklistItems(List<ChecklistItemEntity> checklistItemEntities,
            boolean cascadeReorder) {
        // Only index 0 is flagged; flags set on earlier calls are cleared first.
        for (ChecklistItemEntity item : checklistItemEntities)
            item.setIsFirstItem(false);
        // An empty list leaves no item flagged.
        if (!checklistItemEntities.isEmpty())
            checklistItemEntities.get(0).setIsFirstItem(true);
        trimEmptyItems(checklistItemEntities);
        // true switches non-empty items into edit mode and false switches them out; empty slots
        // are left unchanged either way.
        if (cascadeReorder) {
            for (int j = 0; j < checklistItemEntities.size(); j++) {
                if (!checklistItemEntities.get(j).isEmptySlot())
                    checklistItemEntities.get(j).setIsOnEditMode(true);
            }
        } else {
            for (int i = 0; i < checklistItemEntities.size(); i++) {
                if (!checklistItemEntities.get(i).isEmptySlot())
                    checklistItemEntities.get(i).setIsOnEditMode(false);
            }
        }
        mView.populateItems(checklistItemEntities);
    }

    /**
     * Trims the list of an empty-slot item.
     */

    private void trimEmptyItems(List<ChecklistItemEntity> checklistItemEntities) {
        // Removes only the first empty slot found. For example, [a, empty, b] becomes [a, b]. The
        // list is scanned once to test and again to remove.
        if (getEmptyItem(checklistItemEntities) != null) {
            checklistItemEntities.remove(getEmptyItem(checklistItemEntities));
        }
    }

    /**
     * Returns the first item marked as an empty slot, or null if there is none.
     */
    private ChecklistItemEntity getEmptyItem(List<ChecklistItemEntity> checklistItemEntities) {
        for (ChecklistItemEntity item : checklistItemEntities) {
            if (item.isEmptySlot())
                return item;
        }
        return null;
    }

    /**
     * Initializes edit for each checklist before populating it.
     */

    public void initEditChecklist(ChecklistEntity checklistEntity) {
        // Resets to the default toolbar state, with reorder shown and save hidden.
        isOnReorderMode = false;
        mView.showReorderMenu(true);
        mView.showSaveMenu(false);
        // Edits go to the entity returned by createCopy, never to the argument itself.
        mChecklistEntityOnEdit = ChecklistEntityMapper.createCopy(checklistEntity);
        mChecklistItemEntities = mChecklistEntityOnEdit.getChecklistItemEntities();
        // Items are populated before the name, type and sharing are set.
        initChecklistItems(mChecklistItemEntities, false);
        initChecklistProperties(mChecklistEntityOnEdit);
    }

}
