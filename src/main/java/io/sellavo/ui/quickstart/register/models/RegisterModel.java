/*
 * Plain mutable holder for the registration form. Each input has a value field and an error field,
 * and each getter returns exactly what its setter last stored, with no validation or conversion.
 * Nothing links phoneNumber to phoneNumberRaw, so whoever sets one must keep the other in step.
 * The String fields start null, which for the error fields means no error, and buttonState starts
 * at 0.
 */
package io.sellavo.ui.quickstart.register.models;

/**
 * Holds the registration form's fields. *Error fields hold the message shown under the input;
 * null means no error. buttonState uses the view model's values: 0 enabled, 1 disabled, 2 in
 * progress.
 */
public class RegisterModel {

    private String firstName;
    private String firstNameError;

    private String lastName;
    private String lastNameError;

    private String phoneNumber;
    private String phoneNumberError;
    /**
     * Network portion of phoneNumber with formatting removed. This is what is validated and sent.
     */
    private String phoneNumberRaw;

    private String email;
    private String emailError;

    private String password;
    private String passwordError;

    /**
     * confirmPassword is stored apart from password; this class never compares the two, so the
     * caller must set confirmPasswordError itself.
     */
    private String confirmPassword;
    private String confirmPasswordError;

    /**
     * A primitive int, so it reads 0 (enabled) until a setter stores something else.
     */
    private int buttonState;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstNameError() {
        return firstNameError;
    }

    /**
     * Storing null clears this error; every other error field follows the same rule.
     */
    public void setFirstNameError(String firstNameError) {
        this.firstNameError = firstNameError;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastNameError() {
        return lastNameError;
    }

    public void setLastNameError(String lastNameError) {
        this.lastNameError = lastNameError;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhoneNumberError() {
        return phoneNumberError;
    }

    public void setPhoneNumberError(String phoneNumberError) {
        this.phoneNumberError = phoneNumberError;
    }

    /**
     * Returns only the stripped form. It stays null while phoneNumber holds text if
     * setPhoneNumberRaw was never called.
     */
    public String getPhoneNumberRaw() {
        return phoneNumberRaw;
    }

    public void setPhoneNumberRaw(String phoneNumberRaw) {
        this.phoneNumberRaw = phoneNumberRaw;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmailError() {
        return emailError;
    }

    public void setEmailError(String emailError) {
        this.emailError = emailError;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordError() {
        return passwordError;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getConfirmPasswordError() {
        return confirmPasswordError;
    }

    public void setConfirmPasswordError(String confirmPasswordError) {
        this.confirmPasswordError = confirmPasswordError;
    }

    /**
     * Returns the stored code as is; nothing checks that it is 0, 1 or 2.
     */
    public int getButtonState() {
        return buttonState;
    }

    public void setButtonState(int buttonState) {
        this.buttonState = buttonState;
    }
}
