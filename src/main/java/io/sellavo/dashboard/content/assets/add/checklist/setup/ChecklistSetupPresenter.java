/*
 * Runs the checklist setup as a small step machine that starts at TYPE and builds one
 * ChecklistEntity across the steps. next() moves from TYPE to NAME; at NAME it records sharing and
 * title and, if the name is not blank, hands the entity to the view. back() only returns from NAME
 * to TYPE.
 */
package io.sellavo.dashboard.content.assets.add.checklist.setup;

import io.sellavo.entity.ChecklistEntity;
import io.sellavo.entity.ChecklistSharing;
import io.sellavo.entity.ChecklistType;

public class ChecklistSetupPresenter implements ChecklistSetupContract.UserActionListener {

    private final ChecklistSetupContract.View mView;

    private ChecklistEntity mNewChecklist;

    private ChecklistSetupContract.Step mCurrentStep;

    public ChecklistSetupPresenter(ChecklistSetupContract.View view) {
        mView = view;
        mCurrentStep = ChecklistSetupContract.Step.TYPE;
        mNewChecklist = new ChecklistEntity();
    }

    @Override
    public void next() {
        switch (mCurrentStep) {
            case TYPE:
                mCurrentStep = ChecklistSetupContract.Step.NAME;
                mView.setState(mCurrentStep);
                mView.setQuestion("What do you want to name this\nchecklist?");
                break;
            case NAME:
                mNewChecklist.setSharing(mView.isChecklistPublic() ? ChecklistSharing.PUBLIC : ChecklistSharing.PRIVATE);
                mNewChecklist.setTitle(mView.getChecklistName());
                // Sharing and title are written before this check, so a rejected name still
                // overwrites them; e.g. "   " trims to length 0 and shows the error with the step
                // left at NAME, while "Alpha " passes and is stored with its trailing space.
                if (mView.getChecklistName().trim().length() > 0) {
                    mView.navigateToChecklistItemsSetup(mNewChecklist);
                    // mCurrentStep is still NAME here, so the view is told to stay on the name
                    // form.
                    mView.setState(mCurrentStep);
                } else {
                    mView.showErrorDialog("Please provide a name for your checklist.");
                }

                break;
        }

    }

    @Override
    public void back() {
        // TYPE and ITEMS match no case, so back from them does nothing.
        switch (mCurrentStep) {
            case NAME:
                mCurrentStep = ChecklistSetupContract.Step.TYPE;
                mView.setState(mCurrentStep);
                mView.setQuestion("What type of checklist are you\nadding to your fleet?");
                break;
        }
    }

    @Override
    public void checklistTypeSelected(ChecklistType type) {
        // next() runs first, so from TYPE the screen switches to the name form before the type is
        // stored on the entity.
        next();
        mNewChecklist.setType(type);
    }

    @Override
    public void abortClicked() {
        mView.abortAddChecklist();
    }
}
