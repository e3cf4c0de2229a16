/*
 * Declares the view calls a checklist success screen receives from its presenter; the action
 * listener has no methods.
 */
package io.sellavo.dashboard.content.assets.add.checklist.success;

public interface AddChecklistSuccessContract {

    interface UserActionListener {
    }

    interface View {
        void showSuccess();
        void setSuccessMessage(String message);
        void initThumbsUp();
    }
}
