/*
 * Presenter for the certificate screen. The constructor takes the user from the repository's
 * current session, keeps that object as userEntity and turns the sync label green.
 * initializeSuasView then pushes the name, the number and a display-formatted expiration to the
 * view. The date picker flow turns the shown text into a starting date and writes the pick back as
 * yyyy-MM-dd. saveUasEdit writes the edited values into userEntity and sends it online, restoring
 * the old values if that fails.
 */
package io.sellavo.dashboard.content.profile.suas;

import android.content.Context;

import io.sellavo.commons.util.DateAndTimeUtil;
import io.sellavo.exception.UserServiceException;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.User;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class SuasPresenter implements SuasContract.UserActionListener {

  SuasContract.View mView;
  /**
   * Shared by all the methods: edits are written into this object before saving and rolled back on
   * failure, and after a success it is what gets stored locally.
   */
  User userEntity;
  UserRepository mUserRepository;
  /**
   * Output format for picked dates; a picker month index of 2 is written as 03, because Calendar
   * months start at 0.
   */
  private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
  /**
   * Number of years added to today when no expiration is stored, so the picker opens that many
   * years ahead on today's month and day.
   */
  private static final int DEFAULT_OFFSET_YEAR = 3;

  public SuasPresenter(Context context, SuasContract.View view, UserRepository userRepository) {
    this.mView = view;
    this.mUserRepository = userRepository;
    userEntity = mUserRepository.getCurrentSession().getUser();
    setSyncedLabel();
  }

  @Override
  public void saveUasEdit(String certificateNumber, String expirationDate) {
    // The old values are captured first so onFailure can undo the optimistic edit.
    final String previousExpiration = userEntity.getFaaExpiration();
    final String previousNumber = userEntity.getFaaNumber();
    userEntity.setFaaExpiration(expirationDate);
    userEntity.setFaaNumber(certificateNumber);
    mView.setLoadingMessage("Saving modifications..");
    mView.showLoadingDialog(true);
    mUserRepository.editUserOnline(userEntity, new UserRepository.EditServiceCallback() {
      @Override
      public void onSuccess(String success) {
        mView.showLoadingDialog(false);
        // The local copy is updated on a separate thread, and the dialog is dismissed before that
        // update finishes.
        new Thread(() -> {
          mUserRepository.updateCurrentUser(userEntity);
        }).start();
      }

      @Override
      public void onFailure(Exception e) {
        mView.showLoadingDialog(false);
        userEntity.setFaaExpiration(previousExpiration);
        userEntity.setFaaNumber(previousNumber);
        // Service errors carry their own message; any other failure gets a generic one.
        if (e instanceof UserServiceException) {
          UserServiceException serviceExceptionError = (UserServiceException) e;
          mView.showErrorDialog(serviceExceptionError.getErrorMessage());
        } else {
          mView.showErrorDialog("Saving modifications failed.");
        }
      }
    });
  }

  @Override
  public void onExpirationDateRequested(String expirationString) {
    Calendar calendar = null;

    if (expirationString != null) {
      // A stored date is parsed only when it is set; a null string skips parsing and falls through
      // to the default below.
      if (!DateAndTimeUtil.isDateNotSet(expirationString)) {
        calendar = DateAndTimeUtil.getCalendar(expirationString);
      }
    }
    // Without a stored date, the picker starts a few years from today
    if (calendar == null || DateAndTimeUtil.isDateNotSet(expirationString)) {
      calendar = new GregorianCalendar();
      calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + DEFAULT_OFFSET_YEAR);
    }
    mView.showDatePicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), new SuasContract.SelectedDateCallback() {
      @Override
      public void onSelectedDate(int year, int month, int dayOfMonth) {
        // Starts from the current moment and overrides only year, month and day; the time part is
        // dropped by the date-only format.
        Calendar newCalendar = new GregorianCalendar();
        newCalendar.set(Calendar.YEAR, year);
        newCalendar.set(Calendar.MONTH, month);
        newCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        mView.updateExpirationDate(simpleDateFormat.format(newCalendar.getTime()));
      }
    });
  }

  @Override
  public void visitFaaClicked() {
    mView.navigateToFaaViaWeb();
  }

  private void setSyncedLabel() {
    mView.setSyncedLabel("Synced and available offline");
    mView.setSyncedLabelGreen();
  }

  public void initializeSuasView() {
    // The displayed expiration is formatted from the stored value, but an unset date is swapped
    // for a placeholder string.
    String expiration = DateAndTimeUtil.getFormattedDateFromString(userEntity.getFaaExpiration());
    if (DateAndTimeUtil.isDateNotSet(userEntity.getFaaExpiration())) {
      expiration = DateAndTimeUtil.getPlaceHolderFormatDateFaa();
    }

    // The first and last names are joined with two spaces.
    mView.setData(userEntity.getFirstName() + "  " + userEntity.getLastName(), userEntity.getFaaNumber(), expiration);

  }
}
