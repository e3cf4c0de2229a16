/*
 * Defines the two sides of a view/presenter split for the certificate screen: View is what the
 * presenter drives (fields, dialogs, sync label, date picker), UserActionListener is what the view
 * forwards user actions to, and SelectedDateCallback carries a picked date back to the presenter.
 */
package io.sellavo.dashboard.content.profile.suas;

public interface SuasContract {
  interface View {

    void setLoadingMessage(String s);

    void showDatePicker(int year, int monthOfYear, int day, SelectedDateCallback selectedDateCallback);

    void navigateToFaaViaWeb();

    void setData(String certificateHolder, String faaCertificateNumber, String faaExpiration);

    void updateExpirationDate(String expirationDate);

    void showErrorDialog(String message);

    void showLoadingDialog(boolean show);

    void setSyncedLabel(String labelText);

    void setSyncedLabelGray();

    void setSyncedLabelGreen();
  }

  interface SelectedDateCallback {
    /**
     * month uses Calendar's zero-based index, passed through unchanged from the date picker.
     */
    void onSelectedDate(int year, int month, int dayOfMonth);
  }

  interface UserActionListener {
    void visitFaaClicked();

    void onExpirationDateRequested(String expirationDate);

    void saveUasEdit(String certificateNumber, String expirationDate);
  }
}
