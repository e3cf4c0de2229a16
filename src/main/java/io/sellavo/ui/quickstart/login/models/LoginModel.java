package io.sellavo.ui.quickstart.login.models;

/**
 * Holds what the login form has typed and the login button's state. buttonState uses the view
 * model's values: 0 enabled, 1 disabled, 2 in progress.
 */
public class LoginModel {

    private String email;
    private String password;
    private int buttonState;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getButtonState() {
        return buttonState;
    }

    public void setButtonState(int buttonState) {
        this.buttonState = buttonState;
    }
}
