/*
 * Mutable state holder for the operator profile form, owned by a NewProfileOperatorViewModel that
 * does all comparing, validating and formatting; the accessors here only store and return. Most
 * editable fields come in a set: the current value bound to the form, an Original baseline filled
 * when the user is loaded, and, for the name and phone fields, an error text. The view model
 * treats a field as changed when its current value and baseline differ. Phone number and issue
 * date each keep a second form of the value, because the form that is shown differs from the one
 * that is validated, compared or sent.
 */
package io.sellavo.ui.home.profile.models;

public class ProfileOperatorModel {

    private String firstName;
    /**
     * Baseline for firstName. initFields sets both together, so after a load or a successful save
     * they compare equal.
     */
    private String firstNameOriginal;
    /**
     * Null means no error is shown. validateAllFields resets all three error fields to null when
     * nothing has changed.
     */
    private String firstNameError;

    private String lastName;
    private String lastNameOriginal;
    private String lastNameError;

    private String phoneNumber;
    private String phoneNumberOriginal;
    private String phoneNumberError;
    /**
     * Network portion of phoneNumber with its formatting removed. Validation runs on this value,
     * while change detection and saving use the formatted phoneNumber.
     */
    private String phoneNumberRaw;
    private boolean phoneVerified;
    /**
     * Hidden as soon as the phone differs from its baseline. Shown again after a successful save,
     * or when nothing has changed and the phone is non-empty.
     */
    private boolean phoneVerifyButtonVisible;

    private String faa107Number;
    /**
     * The number and the issue date have no error field: they count toward change detection but
     * are never validated.
     */
    private String faa107NumberOriginal;

    private String faa107Issued;
    /**
     * ISO form of the issue date. This is the value compared with faa107IssuedRawOriginal and sent
     * on save; faa107Issued holds the display form.
     */
    private String faa107IssuedRaw;
    private String faa107IssuedRawOriginal;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getFirstNameOriginal() {
        return firstNameOriginal;
    }

    public void setFirstNameOriginal(String firstNameOriginal) {
        this.firstNameOriginal = firstNameOriginal;
    }

    public String getFirstNameError() {
        return firstNameError;
    }

    public void setFirstNameError(String firstNameError) {
        this.firstNameError = firstNameError;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLastNameOriginal() {
        return lastNameOriginal;
    }

    public void setLastNameOriginal(String lastNameOriginal) {
        this.lastNameOriginal = lastNameOriginal;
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

    public String getPhoneNumberOriginal() {
        return phoneNumberOriginal;
    }

    public void setPhoneNumberOriginal(String phoneNumberOriginal) {
        this.phoneNumberOriginal = phoneNumberOriginal;
    }

    public String getPhoneNumberError() {
        return phoneNumberError;
    }

    public void setPhoneNumberError(String phoneNumberError) {
        this.phoneNumberError = phoneNumberError;
    }

    public String getPhoneNumberRaw() {
        return phoneNumberRaw;
    }

    public void setPhoneNumberRaw(String phoneNumberRaw) {
        this.phoneNumberRaw = phoneNumberRaw;
    }

    public boolean isPhoneVerified() {
        return phoneVerified;
    }

    public void setPhoneVerified(boolean phoneVerified) {
        this.phoneVerified = phoneVerified;
    }

    public boolean isPhoneVerifyButtonVisible() {
        return phoneVerifyButtonVisible;
    }

    public void setPhoneVerifyButtonVisible(boolean phoneVerifyButtonVisible) {
        this.phoneVerifyButtonVisible = phoneVerifyButtonVisible;
    }

    public String getFaa107Number() {
        return faa107Number;
    }

    public void setFaa107Number(String faa107Number) {
        this.faa107Number = faa107Number;
    }

    public String getFaa107NumberOriginal() {
        return faa107NumberOriginal;
    }

    public void setFaa107NumberOriginal(String faa107NumberOriginal) {
        this.faa107NumberOriginal = faa107NumberOriginal;
    }

    public String getFaa107Issued() {
        return faa107Issued;
    }

    public void setFaa107Issued(String faa107Issued) {
        this.faa107Issued = faa107Issued;
    }

    public String getFaa107IssuedRawOriginal() {
        return faa107IssuedRawOriginal;
    }

    public void setFaa107IssuedRawOriginal(String faa107IssuedRawOriginal) {
        this.faa107IssuedRawOriginal = faa107IssuedRawOriginal;
    }

    public String getFaa107IssuedRaw() {
        return faa107IssuedRaw;
    }

    public void setFaa107IssuedRaw(String faa107IssuedRaw) {
        this.faa107IssuedRaw = faa107IssuedRaw;
    }
}
