/*
 * Defines both sides of the main profile listing. The View shows segments, passes a chosen item
 * upward and reports whether location settings are on, and the UserActionListener receives item
 * selections.
 */
package io.sellavo.dashboard.content.profile.main;

import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.dashboard.content.profile.components.ProfileSegment;

import java.util.List;

public interface ProfileMainListingContract {
    interface View {
        void populateMainProfileItems(List<ProfileSegment> profileSegments);

        void delegateSelectedMainProfileItem(ProfileItem selectedProfileItem);

        boolean locationEnabled();
    }

    interface UserActionListener {
        void setSelectedProfileItem(ProfileItem profileItem);

    }
}
