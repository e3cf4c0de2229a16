package io.sellavo.ui.home.profile.models;

/**
 * Holds the profile header's values: the signed-in user's email, the current account's name, the
 * header save button state, the email verification flag and whether the user has more than one
 * account.
 */
public class NewProfileModel {

    private String email;
    private String accountName;
    /**
     * Save button states: 0 unsaved changes (shown, clickable), 1 hidden, 2 saving. The header
     * opens on the root list, which has nothing to save, so it starts hidden.
     */
    private Integer saveButtonState = 1;
    private boolean emailVerified;
    private boolean hasMultipleAccounts;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public Integer getSaveButtonState() {
        return saveButtonState;
    }

    public void setSaveButtonState(Integer saveButtonState) {
        this.saveButtonState = saveButtonState;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public boolean isHasMultipleAccounts() {
        return hasMultipleAccounts;
    }

    public void setHasMultipleAccounts(boolean hasMultipleAccounts) {
        this.hasMultipleAccounts = hasMultipleAccounts;
    }
}
