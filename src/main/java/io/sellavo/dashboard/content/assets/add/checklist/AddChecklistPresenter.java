/*
 * Decides the next step of checklist creation: finishing setup moves to item entry, finishing
 * items saves through ChecklistRepository, and editing details hands off to the edit screen.
 * initAddChecklist must be called once to show the first step. Results reach the View only,
 * through the repository callback.
 */
package io.sellavo.dashboard.content.assets.add.checklist;

import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.entity.ChecklistEntity;
import io.sellavo.exception.ChecklistServiceException;

public class AddChecklistPresenter implements AddChecklistContract.UserActionListener {

    private AddChecklistContract.View mView;
    private ChecklistRepository mChecklistRepository;


    public AddChecklistPresenter(AddChecklistContract.View mView, ChecklistRepository mChecklistRepository) {
        this.mView = mView;
        this.mChecklistRepository = mChecklistRepository;
    }

    /**
     * Starts the flow by showing the setup step.
     */
    public void initAddChecklist() {
        mView.navigateToChecklistSetup();
    }

    @Override
    public void initialSetupDone(ChecklistEntity checklist) {
        mView.navigateToChecklistItems(checklist);
    }

    @Override
    public void checklistItemsSetupDone(final ChecklistEntity checklist) {

        startNewChecklistSavingService(checklist);

    }

    @Override
    public void editDetailsClicked(ChecklistEntity checklist) {
        mView.navigateToEditChecklist(checklist);
    }


    private void startNewChecklistSavingService(ChecklistEntity checklist) {
        // The message and dialog are set before the request, so the dialog is up while it runs;
        // each callback hides it before showing the result.
        mView.setLoadingMessage("Saving new checklist..");
        mView.showLoadingDialog(true);
        mChecklistRepository.addChecklist(checklist, new ChecklistRepository.AddChecklistRequestCallback() {
            @Override
            public void onSuccess(ChecklistEntity checklist) {
                mView.showLoadingDialog(false);
                // Passes on the checklist the repository returned, not the one sent in.
                mView.done(checklist);
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                mView.showLoadingDialog(false);
                // A ChecklistServiceException shows its own message to the user. Any other
                // failure shows a generic message.
                if (e instanceof ChecklistServiceException) {
                    ChecklistServiceException exception = (ChecklistServiceException) e;
                    mView.showErrorDialog(exception.getErrorString());
                } else {
                    mView.showErrorDialog("Failed to save checklist. Please try again.");
                }
            }
        });
    }
}
