/*
 * Builds the item lists shown on the profile screens: string tag constants name each row, two
 * source-retained annotations limit String values to those tags, and two static factories assemble
 * header-then-rows lists from localized strings and drawables. getContentListItems returns the
 * top-level menu, while getSupportContactListItems returns the sub-list for one support type and
 * consults UserRepository feature flags for the contact options. Each list it returns starts with
 * a group header, so ProfileItemAdapter's backward header search always reaches a real header.
 */
package io.sellavo.ui.home.profile;

import android.content.Context;
import android.support.annotation.StringDef;

import io.sellavo.R;
import io.sellavo.repository.UserRepository;
import io.sellavo.ui.home.profile.models.AbstractProfileListItem;
import io.sellavo.ui.home.profile.models.ProfileListGroupItem;
import io.sellavo.ui.home.profile.models.ProfileListItem;
import io.sellavo.ui.home.profile.views.NewProfileSupportFragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProfileHelper {
    /**
     * Lint-only constraint (source retention, so nothing of it remains after compilation) listing
     * every tag constant declared below, so a String annotated with it may only take one of these
     * values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PROFILE_ROOT, ITEM_PROFILE, ITEM_SETTINGS, ITEM_ABOUT, ITEM_LOGOUT, ITEM_GROUP_PILOT,
            ITEM_GROUP_SUPPORT, ITEM_GROUP_VERSION, ITEM_GROUP_BLANK, ITEM_LEAVE_REVIEW, ITEM_VERSION,
            ITEM_RESOURCES, ITEM_CONTACT, ITEM_CALL, ITEM_CHAT, ITEM_EMAIL, ITEM_GROUP_CONTACT,
            ITEM_GROUP_RESOURCES, ITEM_YOUTUBE, ITEM_BLOG, ITEM_GROUP_ABOUT, ITEM_TOS,
            ITEM_POLICY, ITEM_WEATHER_BY, ITEM_WHATS_NEW})
    public @interface ItemTag {}

    /**
     * Narrower variant covering only the seven group_ keys, for values that must name a section
     * header rather than a row.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({ITEM_GROUP_PILOT,
            ITEM_GROUP_SUPPORT, ITEM_GROUP_VERSION, ITEM_GROUP_BLANK, ITEM_GROUP_CONTACT, ITEM_GROUP_RESOURCES, ITEM_GROUP_ABOUT})
    public @interface ItemGroupTag {}

    /**
     * Tags passed as the first constructor argument of list items; all values are distinct, so a
     * tag identifies one kind of row.
     */
    public static final String PROFILE_ROOT = "root";
    public static final String ITEM_PROFILE = "operator_profile";
    public static final String ITEM_SETTINGS = "settings";
    public static final String ITEM_LOGOUT = "logout";
    public static final String ITEM_VERSION = "version";
    public static final String ITEM_LEAVE_REVIEW = "leave_review";
    public static final String ITEM_RESOURCES = "resources";
    public static final String ITEM_CONTACT = "contact";
    public static final String ITEM_ABOUT = "about";
    public static final String ITEM_YOUTUBE = "kh_youtube";
    public static final String ITEM_TOS = "terms_of_service";
    public static final String ITEM_POLICY = "privacy_policy";
    public static final String ITEM_WEATHER_BY = "weather_by";
    public static final String ITEM_WHATS_NEW = "whats_new";

    public static final String ITEM_BLOG = "kh_blog";
    public static final String ITEM_CALL = "call";
    public static final String ITEM_CHAT = "chat";
    public static final String ITEM_EMAIL = "email";
    public static final String ITEM_GROUP_CONTACT = "group_contact";
    public static final String ITEM_GROUP_RESOURCES = "group_resources";
    public static final String ITEM_GROUP_ABOUT = "group_about";

    public static final String ITEM_GROUP_PILOT = "group_pilot";
    public static final String ITEM_GROUP_SUPPORT = "group_support";
    public static final String ITEM_GROUP_VERSION = "group_version";
    public static final String ITEM_GROUP_BLANK = "group_blank";

    /**
     * Returns a new resizable ArrayList (Arrays.asList alone is fixed-size) of eleven entries:
     * four group headers, each followed by its rows, in the order Pilot, Support, Version, then an
     * untitled Blank group holding logout. The header-first order is what
     * ProfileItemAdapter.getHeaderPositionForItem relies on: the About row sits at position 5, and
     * the search walks back through 4 and 3 to the Support header at 2. The version row formats
     * two fixed literal arguments into its string resource.
     */
    public static List<AbstractProfileListItem> getContentListItems(Context context) {
        return new ArrayList<>(Arrays.asList(
                // Pilot
                new ProfileListGroupItem(ITEM_GROUP_PILOT, context.getString(R.string.profile_item_pilot)),
                new ProfileListItem(ITEM_PROFILE, context.getString(R.string.profile_item_operator_profile),
                        R.drawable.ic_operator_24),
                // Support
                new ProfileListGroupItem(ITEM_GROUP_SUPPORT, context.getString(R.string.profile_item_support)),
                new ProfileListItem(ITEM_CONTACT, context.getString(R.string.profile_item_contact),
                        R.drawable.ic_contact_24),
                new ProfileListItem(ITEM_RESOURCES, context.getString(R.string.profile_item_resources),
                        R.drawable.ic_resources_24),
                new ProfileListItem(ITEM_ABOUT, context.getString(R.string.profile_item_about),
                        R.drawable.ic_about_24),
                // Version
                new ProfileListGroupItem(ITEM_GROUP_VERSION, context.getString(R.string.profile_item_version)),
                new ProfileListItem(ITEM_VERSION, context.getString(R.string.profile_item_app_version,
                        "5.1.1", 63),
                        R.drawable.ic_version_24),
                new ProfileListItem(ITEM_LEAVE_REVIEW, context.getString(R.string.profile_item_leave_a_review),
                        R.drawable.ic_rating_24),
                // Blank
                new ProfileListGroupItem(ITEM_GROUP_BLANK),
                new ProfileListItem(ITEM_LOGOUT, context.getString(R.string.profile_item_logout), R.drawable.ic_logout_24)
        ));
    }

    /**
     * Builds the sub-list for one support screen, chosen by the integer support type. Each of the
     * three handled types starts with its own group header. Any other value reaches the default
     * branch and yields null, so the caller has to handle a null result.
     */
    public static List<AbstractProfileListItem> getSupportContactListItems(@NewProfileSupportFragment.SupportType int type,
                                                                           Context context,
                                                                           UserRepository userRepository) {
        switch (type) {
            // About
            case 3:
                // About: a fixed header plus terms, privacy policy and weather attribution rows.
                // The return ends this case, so it never falls through into Contact.
                return new ArrayList<>(Arrays.asList(
                        new ProfileListGroupItem(ITEM_GROUP_ABOUT, context.getString(R.string.profile_item_about)),
                        new ProfileListItem(ITEM_TOS, context.getString(R.string.profile_support_about_tos),
                                R.drawable.ic_tos_24),
                        new ProfileListItem(ITEM_POLICY, context.getString(R.string.profile_support_about_privacy_policy),
                                R.drawable.ic_privacy_24),
                        new ProfileListItem(ITEM_WEATHER_BY, context.getString(R.string.profile_support_about_weather_provided),
                                R.drawable.ic_darksky_24)
                ));
            // Contact
            case 1:
                // Contact is built step by step because its rows depend on account features. The
                // header is added unconditionally, so with no support features enabled the list
                // holds just that one header.
                List<AbstractProfileListItem> items = new ArrayList<>();
                items.add(new ProfileListGroupItem(ITEM_GROUP_CONTACT, context.getString(R.string.profile_item_contact)));

                // Each feature check is independent and appends in a fixed order of call, chat,
                // email; enabling only chat and email yields header, chat, email.
                if (userRepository.hasFeature("Support.Phone")) {
                    items.add(new ProfileListItem(ITEM_CALL, context.getString(R.string.profile_support_contact_call),
                            R.drawable.ic_call_24));
                }

                if (userRepository.hasFeature("Support.Chat")) {
                    items.add(new ProfileListItem(ITEM_CHAT, context.getString(R.string.profile_support_contact_chat),
                            R.drawable.ic_message_24));
                }

                if (userRepository.hasFeature("Support.Email")) {
                    items.add(new ProfileListItem(ITEM_EMAIL, context.getString(R.string.profile_support_contact_email),
                            R.drawable.ic_email_24));
                }
                return items;
            // Resources
            case 2:
                // Resources: header plus YouTube, blog and what's-new rows, wrapped in ArrayList
                // like the other cases so the result can be modified.
                return new ArrayList<>(Arrays.asList(
                        new ProfileListGroupItem(ITEM_GROUP_RESOURCES, context.getString(R.string.profile_item_resources)),
                        new ProfileListItem(ITEM_YOUTUBE, context.getString(R.string.profile_support_resources_youtube),
                                R.drawable.ic_youtube_24),
                        new ProfileListItem(ITEM_BLOG, context.getString(R.string.profile_support_resources_blog),
                                R.drawable.ic_blog_24),
                        new ProfileListItem(ITEM_WHATS_NEW, context.getString(R.string.whats_new),
                                R.drawable.ic_whats_new)
                ));
            // Unrecognized types leave the switch and reach the null return below.
            default:
                break;
        }
        return null;
    }
}
