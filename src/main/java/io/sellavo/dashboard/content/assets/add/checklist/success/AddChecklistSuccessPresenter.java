/*
 * Fills the checklist success view in one pass: it adds the thumbs-up emoji, formats the success
 * message with the checklist title, and then makes the container visible.
 */
package io.sellavo.dashboard.content.assets.add.checklist.success;

import android.content.Context;

import io.sellavo.R;
import io.sellavo.entity.ChecklistEntity;

public class AddChecklistSuccessPresenter  implements AddChecklistSuccessContract.UserActionListener {

    private AddChecklistSuccessContract.View mView;

    public AddChecklistSuccessPresenter(AddChecklistSuccessContract.View mView) {
        this.mView = mView;
    }

    public void initAddChecklistSuccess(ChecklistEntity entity, Context c) {
        mView.initThumbsUp();
        // The string resource serves as a format pattern that receives the entity's title.
        mView.setSuccessMessage(String.format(c.getString(R.string.checklist_success_msg), entity.getTitle()));
        mView.showSuccess();
    }
}
