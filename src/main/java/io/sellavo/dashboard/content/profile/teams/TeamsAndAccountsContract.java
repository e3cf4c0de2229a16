/*
 * Declares the two halves of the teams-and-accounts screen: a View that renders segments, the team
 * name, the member and account lists, progress and error dialogs, and a listener that receives
 * account-row taps. The constant names a boolean intent extra, set to true when switching accounts
 * relaunches the welcome screen.
 */
package io.sellavo.dashboard.content.profile.teams;

import io.sellavo.dashboard.content.profile.components.AccountListItem;
import io.sellavo.dashboard.content.profile.components.ProfileSegment;
import io.sellavo.entity.TeamUserEntity;

import java.util.List;

public interface TeamsAndAccountsContract {

    String KEY_INTENT_ACCOUNT_SWITCHED = "Switch Account";

    interface UserActionListener {

        void setSelectedAccountItem(AccountListItem accountListItem);

    }

    interface View {

        void populateTeamsAndAccountsItems(List<ProfileSegment> profileSegments);

        void setTeamName(String teamName);

        void showProgress(boolean showProgress);

        void showTeamMembersList(boolean showList);

        void populateTeamMembersList(List<TeamUserEntity> teamUserEntities);

        void populateAccountList(List<AccountListItem> itemList);

        void showAccountList(boolean showAccountList);

        void showErrorDialog(String error);

        void clearTaskAndGoHome();

    }

}
