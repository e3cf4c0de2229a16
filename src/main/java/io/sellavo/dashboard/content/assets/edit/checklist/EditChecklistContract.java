/*
 * Declares the keys under which a serialized checklist and a selected item position travel in
 * intents and fragment arguments. It also declares the two checklist edit roles: a view that moves
 * among the listing and the editors and reports loading, errors and finished saves, and a listener
 * for user actions.
 */
package io.sellavo.dashboard.content.assets.edit.checklist;

import io.sellavo.entity.ChecklistEntity;

public interface EditChecklistContract {
  /**
   * The intent extra under this key holds the checklist as JSON, which the activity parses with
   * Gson.
   */
  String KEY_INTENT_SERIALIZED_CHECKLIST = "Serialized-checklist-intent";
  String KEY_ARGUMENT_SERIALIZED_CHECKLIST = "Serialized-checklist-argument";
  String KEY_ARGUMENT_SELECTED_ITEM_POSITION = "Selected-item-position-argument";

  interface View {
    void navigateToMainListing(ChecklistEntity checklistEntity);

    void navigateToItemEditing(int position, ChecklistEntity checklistEntity);

    void navigateToEditName(ChecklistEntity checklistEntity);

    void navigateToEditType(ChecklistEntity checklistEntity);

    void showLoadingDialog(boolean show);

    void setLoadingMessage(String loadingMessage);

    void showErrorDialog(String errorMessage);

    void apiServiceDone(ChecklistEntity checklistEntity);
  }

  interface UserActionListener {
    void itemSelectedForEdit(int position);

    void editName();

    void editType();

    void addNewItem();

    void saveChecklist(ChecklistEntity checklistEntity);
  }
}
