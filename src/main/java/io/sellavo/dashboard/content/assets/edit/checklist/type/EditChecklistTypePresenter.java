/*
 * Keeps the checklist being edited. When a type is picked, it writes the type onto that checklist
 * and passes the same object back to the view.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.type;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistType;

public class EditChecklistTypePresenter implements EditChecklistTypeContract.UserActionListener {
    private EditChecklistTypeContract.View mView;

    private ChecklistEntity mChecklistOnEdit;

    public EditChecklistTypePresenter(EditChecklistTypeContract.View view) {
        mView = view;
    }

    @Override
    public void checklistTypeSelected(ChecklistType checklistType) {
        // initEditChecklistType must run first, because mChecklistOnEdit is null until then.
        mChecklistOnEdit.setType(checklistType);
        mView.notifyParentOnChecklistTypeSelected(mChecklistOnEdit);
    }

    public void initEditChecklistType(ChecklistEntity checklist) {
        mChecklistOnEdit = checklist;
    }
}
