/*
 * Declares the two sides of one screen. The View side shows the holder, number and expiration
 * text, dialogs and a date picker. The UserActionListener side takes user requests, and
 * SelectedDateCallback carries a picked date back from the view to the listener.
 */
package io.sellavo.dashboard.content.profile.rpic;

public interface RpicContract {
    interface View {

        void showErrorDialog(String errorMessage);

        void setLoadingMessage(String message);

        void showLoadingDialog(boolean show);

        void updateExpirationDate(String newExpirationDate);

        void showDatePicker(int year, int month, int dayOfMonth, SelectedDateCallback selectedDateCallback);

        void setData(String uasHolder, String uasNumber, String uasExpriation);

        void navigateToFaaViaWeb();
    }

    interface UserActionListener {
        void onExpirationDateRequested(String currentExpirationDate);

        void saveRpicEdit(String rpicNumber, String expirationDate);
    }

    interface SelectedDateCallback {
        /**
         * The month is zero-based, as in Calendar.MONTH, because the platform date picker passes
         * it that way and RpicPresenter hands it straight to Calendar.set.
         */
        void onSelectedDate(int year, int month, int dayOfMonth);
    }
}
