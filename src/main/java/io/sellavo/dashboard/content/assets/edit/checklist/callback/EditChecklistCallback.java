/*
 * Actions a host screen receives from the checklist editor: saving the whole checklist, opening an
 * item, the name or the type, adding an item, going back and toggling toolbar menus.
 */
package io.sellavo.dashboard.content.assets.edit.checklist.callback;

import io.sellavo.entity.ChecklistEntity;

public interface EditChecklistCallback {

    void saveChecklist(ChecklistEntity checklistEntity);

    void editItem(int position);

    void editNameClicked();

    void editTypeClicked();

    void newItemClicked();

    void backPressed();

    void showSaveMenu(boolean show);

    void showReorderMenu(boolean show);

    void inflateSaveAndReorderMenu();

}
