/*
 * Pairs a request code with an action button label; SnackBarUtils shows the label and reports the
 * code to the listener.
 */
package io.sellavo.utils.snackbar;

public class SnackBarAction {

    private int actionRequestCode;
    private String actionString;

    public SnackBarAction(int actionRequestCode, String actionString) {
        this.actionRequestCode = actionRequestCode;
        this.actionString = actionString;
    }

    public int getActionRequestCode() {
        return actionRequestCode;
    }

    public String getActionString() {
        return actionString;
    }
}
