/*
 * Callbacks to the host of the checklist setup steps; the item editor hands its finished checklist
 * to doneSetItems.
 */
package io.sellavo.dashboard.content.assets.add.checklist.callback;

import io.sellavo.entity.ChecklistEntity;

public interface AddChecklistCallback {

    void doneSetup(ChecklistEntity entity);

    void doneSetItems(ChecklistEntity entity);

    void viewAssets();

    void editDetails(ChecklistEntity entity);

}
