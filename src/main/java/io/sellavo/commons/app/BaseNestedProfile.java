package io.sellavo.commons.app;

import io.sellavo.dashboard.content.profile.teams.TeamsAndAccountsContract;

/**
 * Base for the pages that ProfileFragment stacks over its main listing (pilot, sUAS, RPIC, teams,
 * support): each is a BaseFragment shown in the profile's child fragment manager.
 */
public abstract class BaseNestedProfile extends BaseFragment {

    /**
     * Extra set to true on the intent that reopens the welcome screen after the account changed.
     */
    public static final String KEY_INTENT_ACCOUNT_SWITCHED = TeamsAndAccountsContract.KEY_INTENT_ACCOUNT_SWITCHED;
}
