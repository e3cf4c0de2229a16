/*
 * Assembles the `ProfileSegment` lists that profile screens render: the main profile, teams and
 * accounts, and support and resources. Each static method builds fresh item and segment lists on
 * every call and returns them in a fixed order. Some items need a runtime label, so `modifyName`
 * is called on the shared `ItemType` constant before the item using it is built. The support list
 * also depends on the user's features from `UserRepository`.
 */
package io.sellavo.dashboard.content.profile.util;

import android.content.Context;

import io.sellavo.R;
import io.sellavo.commons.util.EmojiUtil;
import io.sellavo.dashboard.content.profile.ProfileContract;
import io.sellavo.dashboard.content.profile.components.ProfileItem;
import io.sellavo.dashboard.content.profile.components.ProfileSegment;
import io.sellavo.repository.UserRepository;

import java.util.ArrayList;
import java.util.List;

public class ProfileItemBuilder {
    /**
     * Returns three segments: four profile rows (pilot name, registration, certificate, teams),
     * one location row, and the contact row followed by an empty row.
     */
    public static List<ProfileSegment> getMainProfileItems(String pilotName) {
        List<ProfileSegment> profileSegmentList = new ArrayList<>();
        List<ProfileItem> profileItems = new ArrayList<>();
        List<ProfileItem> locationItems = new ArrayList<>();
        List<ProfileItem> contactAndResourceItems = new ArrayList<>();

        // The pilot's name is applied to the shared item type before the `ProfileItem` that wraps
        // it is created.
        ProfileContract.ItemType.ITEM_PILOT_NAME.modifyName(pilotName);
        ProfileItem pilotNameItem = new ProfileItem(ProfileContract.ItemType.ITEM_PILOT_NAME, R.drawable.ic_profile, R.drawable.ic_next_gray);
        ProfileItem suasReg = new ProfileItem(ProfileContract.ItemType.ITEM_SUAS_REGISTRATION, R.drawable.ic_faa, R.drawable.ic_next_gray);
        ProfileItem rpicCertificate = new ProfileItem(ProfileContract.ItemType.ITEM_RPIC_CERTIFICATE, R.drawable.ic_rpic, R.drawable.ic_next_gray);
        ProfileItem viewTeams = new ProfileItem(ProfileContract.ItemType.ITEM_TEAMS_AND_ACCOUNTS, R.drawable.ic_teams, R.drawable.ic_next_gray);
        ProfileItem locations = new ProfileItem(ProfileContract.ItemType.ITEM_LOCATION, R.drawable.ic_compass, R.drawable.ic_next_gray);
        ProfileItem contactAndResources = new ProfileItem(ProfileContract.ItemType.ITEM_CONTACT_AND_RESOURCES, R.drawable.ic_call, R.drawable.ic_next_gray);
        // The empty item has neither a leading nor a trailing icon and serves as the last row of
        // the contact segment.
        ProfileItem empty = new ProfileItem(ProfileContract.ItemType.ITEM_EMPTY, null, null);

        profileItems.add(pilotNameItem);
        profileItems.add(suasReg);
        profileItems.add(rpicCertificate);
        profileItems.add(viewTeams);
        locationItems.add(locations);
        contactAndResourceItems.add(contactAndResources);
        contactAndResourceItems.add(empty);

        ProfileSegment mainContentSegment = new ProfileSegment(profileItems);
        ProfileSegment locationSegment = new ProfileSegment(locationItems);
        ProfileSegment contactAndResourceSegment = new ProfileSegment(contactAndResourceItems);

        // Segment order in the returned list is main content, location, then contact and
        // resources.
        profileSegmentList.add(mainContentSegment);
        profileSegmentList.add(locationSegment);
        profileSegmentList.add(contactAndResourceSegment);

        return profileSegmentList;
    }

    /**
     * Returns one segment holding the team members row and the switch team row, both with the gray
     * next arrow.
     */
    public static List<ProfileSegment> getTeamsAndAccountItems() {
        List<ProfileSegment> profileSegmentList = new ArrayList<>();
        List<ProfileItem> profileItems = new ArrayList<>();
        ProfileItem members = new ProfileItem(ProfileContract.ItemType.ITEM_VIEW_TEAM_MEMBERS, R.drawable.ic_teams, R.drawable.ic_next_gray);
        ProfileItem switchTeams = new ProfileItem(ProfileContract.ItemType.ITEM_SWItCH_TEAM, R.drawable.ic_switch, R.drawable.ic_next_gray);

        profileItems.add(members);
        profileItems.add(switchTeams);

        ProfileSegment segment = new ProfileSegment(profileItems);
        profileSegmentList.add(segment);

        return profileSegmentList;
    }

    // Returns the support and resources items as the support items depend on the user's features.
    public static List<ProfileSegment> getSupportAndResourceItems(Context context, UserRepository userRepository, String version) {
        List<ProfileSegment> profileSegmentList = new ArrayList<>();
        List<ProfileItem> supportItems = new ArrayList<>();
        List<ProfileItem> communityItems = new ArrayList<>();
        List<ProfileItem> appInformationItems = new ArrayList<>();
        List<ProfileItem> legalItems = new ArrayList<>();

        // Unlike the other builders, these items pass null for the trailing icon, so no next arrow
        // is attached.
        ProfileItem callTeam = new ProfileItem(ProfileContract.ItemType.ITEM_CALL_THE_TEAM, R.drawable.ic_call, null);
        ProfileItem chat = new ProfileItem(ProfileContract.ItemType.ITEM_CHAT, R.drawable.ic_sms, null);
        ProfileItem email = new ProfileItem(ProfileContract.ItemType.ITEM_EMAIL_THE_TEAM, R.drawable.ic_email, null);
        // The label is built from plain text and two code points turned into strings by
        // `EmojiUtil`, and is set on the shared item type before the item is created.
        ProfileContract.ItemType.ITEM_LEAVE_REVIEW.modifyName("Leave A 5-" + EmojiUtil.parseCode(127775) + " Review ->" + EmojiUtil.parseCode(128591));
        ProfileItem leaveReview = new ProfileItem(ProfileContract.ItemType.ITEM_LEAVE_REVIEW, R.drawable.ic_heart, null);
        ProfileItem youtube = new ProfileItem(ProfileContract.ItemType.ITEM_KH_YOUTUBE, R.drawable.ic_youtube, null);
        ProfileItem blog = new ProfileItem(ProfileContract.ItemType.ITEM_KH_BLOG, R.drawable.ic_blog, null);
        // The version is placed right after a "v" with no space before the parenthesis, so version
        // "2.1" gives a label starting "v2.1(Running the latest ".
        ProfileContract.ItemType.ITEM_RUNNING_VERSION.modifyName("v" + version + "(Running the latest " + EmojiUtil.parseCode(128076) + ")");
        ProfileItem appVersion = new ProfileItem(ProfileContract.ItemType.ITEM_RUNNING_VERSION, R.drawable.ic_version, null);
        ProfileItem privacyPolicy = new ProfileItem(ProfileContract.ItemType.ITEM_PRIVACY_POLICY, R.drawable.ic_privacy, null);
        ProfileItem termsOfService = new ProfileItem(ProfileContract.ItemType.ITEM_TERMS_OF_SERVICE, R.drawable.ic_terms, null);
        ProfileItem logout = new ProfileItem(ProfileContract.ItemType.ITEM_LOGOUT, R.drawable.ic_logout_2, null);

        // Each contact item is added only when its feature is present. Example: phone and email
        // but no chat gives two items in the order call, then email. With none of the three
        // features the list stays empty.
        if (userRepository.hasFeature("Support.Phone")) {
            supportItems.add(callTeam);
        }
        if (userRepository.hasFeature("Support.Chat")) {
            supportItems.add(chat);
        }
        if (userRepository.hasFeature("Support.Email")) {
            supportItems.add(email);
        }
        communityItems.add(youtube);
        communityItems.add(blog);
        // Within the app information segment, the version row comes before the review row.
        appInformationItems.add(appVersion);
        appInformationItems.add(leaveReview);
        legalItems.add(privacyPolicy);
        legalItems.add(termsOfService);
        // Logout is placed in the legal segment, after the privacy policy and the terms.
        legalItems.add(logout);

        // The first segment shown has its header hidden: the support segment if there is one, else the resource segment.
        if (supportItems.size() > 0) {
            ProfileSegment supportSegment = new ProfileSegment(supportItems);
            supportSegment.hideHeader(true);
            profileSegmentList.add(supportSegment);
        }

        // The resource segment is always added. Its header is hidden only when there is no support
        // segment, because it is then the first segment.
        ProfileSegment resourceSegment = new ProfileSegment(communityItems);
        if (supportItems.size() == 0) {
            resourceSegment.hideHeader(true);
        }
        ProfileSegment appInfoSegment = new ProfileSegment(appInformationItems);
        ProfileSegment legalSegment = new ProfileSegment(legalItems);

        // Result sizes: with any support feature, four segments (support, resources, app info,
        // legal); with none, three segments starting at resources.
        profileSegmentList.add(resourceSegment);
        profileSegmentList.add(appInfoSegment);
        profileSegmentList.add(legalSegment);

        return profileSegmentList;
    }
}
