package io.sellavo.dashboard.content.assets.edit.checklist.name;

import io.sellavo.entity.ChecklistEntity;

/**
 * Listens for interactions on the {@link EditChecklistNameFragment}.
 */
public class EditChecklistNamePresenter implements EditChecklistNameContract.UserActionListener {
    private EditChecklistNameContract.View mView;
    private ChecklistEntity mChecklistEntity;

    public EditChecklistNamePresenter(EditChecklistNameContract.View view) {
        mView = view;
    }

    /**
     * Initialize the edit checklist name screen for the corresponding checklist item selected.
     *
     * @param checklist the current checklist item.
     */
    public void initEditChecklistName(ChecklistEntity checklist) {
        mChecklistEntity = checklist;
        // initEditChecklistName must run before saveChecklistName, which edits this entity.
        mView.setCurrentName(mChecklistEntity.getTitle());
    }

    @Override
    public void saveChecklistName(String newName) {
        // Null, empty or whitespace-only names are ignored and the parent is not told.
        if (newName == null || newName.trim().length() <= 0) {
            return;
        }

        // The untrimmed text is stored, so " A " keeps its spaces.
        mChecklistEntity.setTitle(newName);
        mView.notifyParentOnNewChecklistName(mChecklistEntity);
    }
}
