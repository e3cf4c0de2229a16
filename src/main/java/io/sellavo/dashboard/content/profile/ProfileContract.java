/*
 * The contract between the profile tab's presenter and its screen. UserActionListener holds the
 * calls the screen makes on the presenter: item taps, back presses and confirming the location
 * settings prompt. View holds what the presenter drives: navigating to detail screens, showing or
 * hiding headers, asking about location and notifying the dashboard. ItemType lists the profile
 * rows, each with a display name.
 */
package io.sellavo.dashboard.content.profile;

import android.content.Context;

import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.vo.user.Account;

public interface ProfileContract {

    /**
     * ProfileFragment forwards listing taps, dashboard back presses and the positive answer of the
     * location dialog through these calls.
     */
    interface UserActionListener {
        void setSelectedProfileItem(Context context, ProfileItem profileItem);
        void backPressed();
        void openGpsSettingsConfirmed();
    }

    /**
     * ProfileFragment implements this interface; the navigate methods swap detail screens into the
     * profile content area.
     */
    interface View {
        void showBottomTabs(boolean show);
        /**
         * A synchronous check, answered from the current location settings.
         */
        boolean isLocationEnabled();
        void askToEnableLocation();

        void setAccountLevel(Account account);

        void setLoggedInAs(String fullName);

        void showHeader(boolean show);

        void navigateToSuas();
        void navigateToRpic();
        void navigateToTeamsAndAccounts();
        void navigateToContactsAndResources();
        void navigateToUnitPreferences();
        void navigateToMapDisplayStyle();

        void navigateToEditPilotFragment();

        void showRpicHeader(boolean show);

        void showSuasHeader(boolean show);

        void showProfileHeader(boolean show);
        void openLocationSettings();

        void notifyDashboardActivityToShowBackNavigation();

        void notifyDashboardActivityToExpandViewPager();

        void refreshProfileMainList();

        /**
         * Meant to undo the back arrow and the expanded pager that the two notify methods above
         * switch on.
         */
        void backPressEvent();
    }

    /**
     * Each constant carries a mutable display name, which starts as the string given here.
     */
    enum ItemType {

        ITEM_PILOT_NAME("User Profile Name"),
        ITEM_SUAS_REGISTRATION("sUAS Registration"),
        ITEM_RPIC_CERTIFICATE("RPIC Certificate"),
        ITEM_TEAMS_AND_ACCOUNTS("Teams & Accounts"),
        ITEM_LOCATION("Location ON/OFF"),
        ITEM_UNIT_PREFERENCES("Unit Preferences"),
        ITEM_MAP_DISPLAY_STYLE("Map Display Preference"),
        ITEM_CONTACT_AND_RESOURCES("Support & Resources"),
        ITEM_LOGOUT("Logout"),
        ITEM_VIEW_TEAM_MEMBERS("View Team Members"),
        ITEM_SWItCH_TEAM("Switch Team"),
        ITEM_TEAM_INVITES("Team Invites (web only for now)"),
        ITEM_CALL_THE_TEAM("Call The Team"),
        ITEM_CHAT("Chat"),
        ITEM_EMAIL_THE_TEAM("Email The Team"),
        ITEM_LEAVE_REVIEW("Leave A Review"),
        ITEM_KH_YOUTUBE("Sellavo YouTube"),
        ITEM_KH_BLOG("Sellavo Blog"),
        ITEM_RUNNING_VERSION("Running Version X.X"),
        ITEM_PRIVACY_POLICY("Privacy Policy"),
        ITEM_TERMS_OF_SERVICE("Terms of Service"),
        ITEM_EMPTY("EMPTY");

        private String itemName;

        ItemType(String itemName) {
            this.itemName = itemName;
        }

        public String getItemName() {
            return itemName;
        }

        /**
         * Enum constants are single shared instances, so a renamed constant returns the new name
         * from getItemName everywhere in the process, until it is renamed again or the process
         * ends.
         */
        public void modifyName(String itemName) {
            this.itemName = itemName;
        }
    }
}
