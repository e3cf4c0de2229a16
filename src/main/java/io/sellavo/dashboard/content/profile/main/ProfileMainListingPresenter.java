/*
 * Builds the main profile menu from the current session and relays item selections back to the
 * view. initProfileMain reads the signed-in user and asks ProfileItemBuilder for segments that
 * carry the user's full name. It hands those segments to the view, then adjusts the location entry
 * to match the view's location setting. Selections arrive through setSelectedProfileItem and go
 * straight back to the view for delegation.
 */
package io.sellavo.dashboard.content.profile.main;

import android.content.Context;

import io.sellavo.R;
import io.sellavo.dashboard.content.profile.ProfileContract;
import io.sellavo.dashboard.content.profile.components.BaseProfilePresenter;
import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.dashboard.content.profile.components.ProfileSegment;
import io.sellavo.dashboard.content.profile.util.ProfileItemBuilder;
import io.sellavo.pojo.Session;
import io.sellavo.repository.UserRepository;

import java.util.List;

public class ProfileMainListingPresenter extends BaseProfilePresenter implements ProfileMainListingContract.UserActionListener {

    private Context context;
    private ProfileMainListingContract.View mView;
    private UserRepository mUserRepository;

    public ProfileMainListingPresenter(Context context, ProfileMainListingContract.View mView, UserRepository userRepository) {
        this.context = context;
        this.mView = mView;
        this.mUserRepository = userRepository;
    }

    public void initProfileMain() {
        Session session = mUserRepository.getCurrentSession();
        // With no user in the session nothing is shown or changed, so the view keeps whatever
        // adapter it had. The name is joined with one space: Ada and Lovelace give Ada Lovelace.
        if (session.getUser() != null) {
            updateProfileItemList(ProfileItemBuilder.getMainProfileItems(session.getUser().getFirstName() +
                    " " + session.getUser().getLastName()), mView.locationEnabled());
        }
    }

    @Override
    public void setSelectedProfileItem(ProfileItem profileItem) {
        mView.delegateSelectedMainProfileItem(profileItem);
    }

    private void updateProfileItemList(List<ProfileSegment> profileSegments, boolean locationEnabled) {
        // The list is given to the view before the location items are edited, so the edits below
        // change the same objects the adapter now holds.
        mView.populateMainProfileItems(profileSegments);

        for (int i = 0; i < profileSegments.size(); i++) {
            for (int j = 0; j < profileSegments.get(i).getChildItemList().size(); j++) {
                // Every item in every segment is checked, so each location entry is updated, not
                // just the first.
                if (profileSegments.get(i).getChildItemList().get(j).type
                        .equals(ProfileContract.ItemType.ITEM_LOCATION)) {
                    // Enabled gives the Location On label with a green check. Disabled gives the
                    // Location Off label with a gray next arrow.
                    if (locationEnabled) {
                        profileSegments.get(i).getChildItemList().get(j).type.modifyName("Location On");
                        profileSegments.get(i).getChildItemList().get(j).drawableArrow = R.drawable.ic_check_green;
                    } else {
                        profileSegments.get(i).getChildItemList().get(j).type.modifyName("Location Off");
                        profileSegments.get(i).getChildItemList().get(j).drawableArrow = R.drawable.ic_next_gray;
                    }
                }
            }
        }
    }
}
