/*
 * Holds the state of the welcome question screen: the chosen account type, whether continue is
 * enabled, and the continue button's label. The label starts as the app's btn_continue string and
 * continue starts disabled. accountTypeAnswer starts at 0, which is the value of ENTERPRISE.
 */
package io.sellavo.ui.quickstart.welcome_q_and_a.models;

import android.support.annotation.IntDef;

import io.sellavo.R;
import io.sellavo.commons.app.SellavoApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WelcomeQandAModel {

    /**
     * SOURCE retention means only lint checks values against ENTERPRISE, SERVICE and FUN. At
     * runtime the setter still accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ENTERPRISE, SERVICE, FUN})
    public @interface AccountTypeAnswers {
    }

    public static final int ENTERPRISE = 0;
    public static final int SERVICE = 1;
    public static final int FUN = 2;

    @AccountTypeAnswers
    private int accountTypeAnswer;
    private boolean continueEnabled;

    private String continueButtonText;

    public WelcomeQandAModel() {
        continueButtonText = SellavoApplication.getInstance().getString(R.string.btn_continue);
    }

    public boolean isContinueEnabled() {
        return continueEnabled;
    }

    public void setContinueEnabled(boolean continueEnabled) {
        this.continueEnabled = continueEnabled;
    }

    public String getContinueButtonText() {
        return continueButtonText;
    }

    public void setContinueButtonText(String continueButtonText) {
        this.continueButtonText = continueButtonText;
    }


    @AccountTypeAnswers
    public int getAccountTypeAnswer() {
        return accountTypeAnswer;
    }

    public void setAccountTypeAnswer(@AccountTypeAnswers int accountTypeAnswer) {
        this.accountTypeAnswer = accountTypeAnswer;
    }
}
