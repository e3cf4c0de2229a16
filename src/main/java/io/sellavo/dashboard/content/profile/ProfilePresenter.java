/*
 * Drives the profile screen. On construction it reads the current session's user and account from
 * the repository and pushes the email and account level to the view. It then turns list-item taps
 * and back presses into sequences of view calls. The last tapped item is kept in
 * mCurrentItemSelected, and backPressed uses it to choose between restoring headers, tabs and the
 * list, or only forwarding the back press. The view and repository must be usable when the
 * presenter is built, because the constructor calls both.
 */
package io.sellavo.dashboard.content.profile;

import android.content.Context;

import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;

public class ProfilePresenter implements ProfileContract.UserActionListener {

  /**
   * Set on every item tap and never cleared, so after the first tap backPressed always takes the
   * restore path.
   */
  private ProfileItem mCurrentItemSelected;
  private User mUserEntity;
  private Account mAccountEntity;
  private ProfileContract.View mView;
  private UserRepository mUserRepository;

  public ProfilePresenter(Context context, ProfileContract.View view, UserRepository userRepository) {
    mView = view;
    mUserRepository = userRepository;

    // User and account are cached here once; this presenter does not read the session again.
    Session session = mUserRepository.getCurrentSession();
    mUserEntity = session.getUser();
    mAccountEntity = session.getAccount();
    initProfile();
  }


  private void initProfile() {
    mView.setLoggedInAs(mUserEntity.getEmail());
    mView.setAccountLevel(mAccountEntity);
  }

  public void locationEnabled(boolean isEnabled) {
  }

  @Override
  public void setSelectedProfileItem(Context context, ProfileItem itemSelected) {
    mCurrentItemSelected = itemSelected;
    // Most items show back navigation, open a sub-screen and hide the bottom tabs. Teams, map
    // style and contact items also expand the view pager, and the SUAS and RPIC items swap the
    // profile header for their own. Types with no case, such as ITEM_EMPTY, only update the stored
    // item.
    switch (mCurrentItemSelected.type) {
      case ITEM_PILOT_NAME:
        mView.notifyDashboardActivityToShowBackNavigation();
        mView.navigateToEditPilotFragment();
        mView.showBottomTabs(false);
        break;
      case ITEM_TEAMS_AND_ACCOUNTS:
        mView.notifyDashboardActivityToShowBackNavigation();
        mView.notifyDashboardActivityToExpandViewPager();
        mView.navigateToTeamsAndAccounts();
        mView.showBottomTabs(false);
        break;
      case ITEM_LOCATION:
        // Location opens no sub-screen. If it is disabled the view asks first, and
        // openGpsSettingsConfirmed then opens the settings; if it is enabled the settings open
        // directly.
        if (!mView.isLocationEnabled()) {
          mView.askToEnableLocation();
        } else {
          mView.openLocationSettings();
        }
        break;
      case ITEM_UNIT_PREFERENCES:
        mView.notifyDashboardActivityToShowBackNavigation();
        mView.navigateToUnitPreferences();
        mView.showBottomTabs(false);
        break;
      case ITEM_MAP_DISPLAY_STYLE:
        mView.notifyDashboardActivityToShowBackNavigation();
        mView.notifyDashboardActivityToExpandViewPager();
        mView.navigateToMapDisplayStyle();
        mView.showBottomTabs(false);
        break;
      case ITEM_CONTACT_AND_RESOURCES:
        mView.notifyDashboardActivityToExpandViewPager();
        mView.notifyDashboardActivityToShowBackNavigation();
        mView.navigateToContactsAndResources();
        mView.showBottomTabs(false);
        break;
      case ITEM_SUAS_REGISTRATION:
        mView.notifyDashboardActivityToShowBackNavigation();
        mView.navigateToSuas();
        mView.showBottomTabs(false);
        mView.showSuasHeader(true);
        mView.showProfileHeader(false);
        break;
      case ITEM_RPIC_CERTIFICATE:
        mView.notifyDashboardActivityToShowBackNavigation();
        mView.navigateToRpic();
        mView.showBottomTabs(false);
        mView.showRpicHeader(true);
        mView.showProfileHeader(false);
        break;
    }
  }

  @Override
  public void backPressed() {
    // With no item ever selected, the back press is forwarded without touching headers or tabs.
    if (mCurrentItemSelected != null) {
      mView.showProfileHeader(true);
      mView.showSuasHeader(false);
      mView.showRpicHeader(false);
      mView.backPressEvent();
      mView.showBottomTabs(true);
      mView.showHeader(true);

      // Only these three sub-screens refresh the main list on return.
      if (mCurrentItemSelected.type.equals(ProfileContract.ItemType.ITEM_PILOT_NAME)
          || mCurrentItemSelected.type.equals(ProfileContract.ItemType.ITEM_SUAS_REGISTRATION)
          || mCurrentItemSelected.type.equals(ProfileContract.ItemType.ITEM_RPIC_CERTIFICATE)) {
        // refresh data in the main profile list
        mView.refreshProfileMainList();
      }
    } else {
      mView.backPressEvent();
    }
  }

  @Override
  public void openGpsSettingsConfirmed() {
    mView.openLocationSettings();
  }
}
