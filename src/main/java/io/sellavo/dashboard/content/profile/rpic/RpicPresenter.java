/*
 * Loads the session user's certificate number and expiration date into the view, lets the user
 * pick a new date, and saves edits to the server. The user object is read once in the constructor
 * and changed in place by saveRpicEdit, so the view and any later save share that one instance. A
 * date picked in the dialog is formatted as yyyy-MM-dd before it is shown, and the text on screen
 * is what gets saved.
 */
package io.sellavo.dashboard.content.profile.rpic;

import android.content.Context;

import io.sellavo.commons.util.DateAndTimeUtil;
import io.sellavo.exception.UserServiceException;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class RpicPresenter implements RpicContract.UserActionListener {
    /**
     * Years added to the current year when no date is set: a current year of N starts the picker
     * at N + 3.
     */
    private static final int DEFAULT_OFFSET_YEAR = 3;

    RpicContract.View mView;
    UserRepository mUserRepository;
    /**
     * Pads month and day to two digits, so the zero-based month index 0 with day 5 is written as
     * -01-05.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    User userEntity;

    public RpicPresenter(Context context, RpicContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
        userEntity = mUserRepository.getCurrentSession().getUser();
    }

    @Override
    public void saveRpicEdit(String rpicNumber, String expirationDate) {
        // A null or empty date keeps the stored issue date, but the number is always overwritten,
        // even with an empty string. onFailure restores the old values.
        final String oldIssued = userEntity.getFaa107issued();
        final String oldNumber = userEntity.getFaa107Number();
        if (expirationDate != null && !expirationDate.equals("")) {
            userEntity.setFaa107issued(expirationDate);
        }
        userEntity.setFaa107Number(rpicNumber);
        mView.setLoadingMessage("Saving modifications..");
        mView.showLoadingDialog(true);
        // The update is optimistic: the entity already holds the new values while the request
        // runs.
        mUserRepository.editUserOnline(userEntity, new UserRepository.EditServiceCallback() {
            @Override
            public void onSuccess(String result) {
                mView.showLoadingDialog(false);
                // The local copy is stored on a new thread, so the callback returns without
                // waiting for storage.
                new Thread(() -> mUserRepository.updateCurrentUser(userEntity)).start();
            }

            @Override
            public void onFailure(Exception e) {
                mView.showLoadingDialog(false);
                userEntity.setFaa107issued(oldIssued);
                userEntity.setFaa107Number(oldNumber);
                // Other failure types show a generic message.
                if (e instanceof UserServiceException) {
                    UserServiceException ex = (UserServiceException) e;
                    mView.showErrorDialog(ex.getErrorMessage());
                } else {
                    mView.showErrorDialog("Could not save modifications. Please try again.");
                }
            }
        });
    }

    @Override
    public void onExpirationDateRequested(String currentExpirationDate) {
        // If current date exists we parse it..
        Calendar calendarToPicker = null;
        // Parsing is tried only for a non-null date that is set. A parse that returns null falls
        // through to the default below.
        if (currentExpirationDate != null && !DateAndTimeUtil.isDateNotSet(currentExpirationDate)) {
            calendarToPicker = DateAndTimeUtil.getCalendar(currentExpirationDate);

        }
        // .. if It's null or the date is not set we set DEFAULT + 3 YEARS
        if (calendarToPicker == null || DateAndTimeUtil.isDateNotSet(currentExpirationDate)) {
            calendarToPicker = new GregorianCalendar();
            // Only the year moves; today's month and day stay as they are.
            calendarToPicker.set(Calendar.YEAR, calendarToPicker.get(Calendar.YEAR) + DEFAULT_OFFSET_YEAR);
        }
        mView.showDatePicker(calendarToPicker.get(Calendar.YEAR), calendarToPicker.get(Calendar.MONTH), calendarToPicker.get(Calendar.DAY_OF_MONTH), new RpicContract.SelectedDateCallback() {
            @Override
            public void onSelectedDate(int year, int monthOfYear, int dayOfMonth) {
                // Starts from now and overwrites only year, month and day, since only the date
                // part reaches the formatter.
                GregorianCalendar selectedCalendar = new GregorianCalendar();
                selectedCalendar.set(Calendar.YEAR, year);
                selectedCalendar.set(Calendar.MONTH, monthOfYear);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String formattedDateStr = simpleDateFormat.format(selectedCalendar.getTime());
                mView.updateExpirationDate(formattedDateStr);
            }
        });
    }

    public void initializeRpicView() {
        // The value is formatted first, then replaced with the placeholder when the stored value
        // counts as not set.
        String expirationDate = DateAndTimeUtil.getFormattedDateFromString(userEntity.getFaa107issued());
        if (DateAndTimeUtil.isDateNotSet(userEntity.getFaa107issued())) {
            expirationDate = DateAndTimeUtil.getPlaceHolderFormatDateFaa();
        }
        // Joins first and last name with two spaces; a null part appears as the text "null".
        mView.setData(userEntity.getFirstName() + "  " + userEntity.getLastName(), userEntity.getFaa107Number(), expirationDate);
    }
}
