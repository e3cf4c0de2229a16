/*
 * Builds the profile menus from ProfileHelper with the application context and compares their item
 * tags. The root list is checked for its leading group header, the blank group and log-out pair at
 * its end, and its version label. The contact list is built with the repository and features
 * helpers from FeatureUtilsTest. Types 2 and 3 give the resources and about lists, while type 4
 * gives null.
 */
package io.sellavo.ui.home.profile;

import android.content.Context;

import io.sellavo.ui.home.profile.models.AbstractProfileListItem;
import io.sellavo.ui.home.profile.models.ProfileListGroupItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static io.sellavo.utils.FeatureUtilsTest.features;
import static io.sellavo.utils.FeatureUtilsTest.repository;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The profile menus: the root list and the contact, resources and about lists. */
@RunWith(RobolectricTestRunner.class)
public class ProfileHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rootListStartsWithAHeaderAndEndsWithLogOutInItsOwnGroup() {
        // The version item is found by its tag rather than by a fixed position, so items added
        // above it do not break the check.
        List<AbstractProfileListItem> items = ProfileHelper.getContentListItems(context);
        assertTrue(items.get(0) instanceof ProfileListGroupItem);
        assertEquals("logout", items.get(items.size() - 1).getTag());
        assertEquals("group_blank", items.get(items.size() - 2).getTag());
        assertEquals("App version 5.1.1 (63)", items.get(tags(items).indexOf("version")).getName());
    }

    @Test
    public void contactListsOnlyTheChannelsThePlanIncludes() {
        // Type 1 selects the contact list; the features flags decide which of call, chat and email
        // follow the group header.
        assertEquals(List.of("group_contact", "call", "chat", "email"),
                tags(ProfileHelper.getSupportContactListItems(1, context, repository(true, features(true, true, true, false)))));
        assertEquals(List.of("group_contact", "email"),
                tags(ProfileHelper.getSupportContactListItems(1, context, repository(true, features(false, false, true, false)))));
        // With false as the repository's first argument, no channel appears even though the
        // features allow them, so only the header remains.
        assertEquals(List.of("group_contact"),
                tags(ProfileHelper.getSupportContactListItems(1, context, repository(false, features(true, true, true, false)))));
    }

    @Test
    public void resourcesAndAboutHaveTheirLinksAndOtherTypesNone() {
        // These lists are built with a null repository, so their content does not depend on plan
        // features.
        assertEquals(List.of("group_resources", "kh_youtube", "kh_blog", "whats_new"),
                tags(ProfileHelper.getSupportContactListItems(2, context, null)));
        assertEquals(List.of("group_about", "terms_of_service", "privacy_policy", "weather_by"),
                tags(ProfileHelper.getSupportContactListItems(3, context, null)));
        // Type 4 returns null, not an empty list.
        assertNull(ProfileHelper.getSupportContactListItems(4, context, null));
    }

    /**
     * Collects tags in list order, so the assertions also check the ordering.
     */
    private static List<String> tags(List<AbstractProfileListItem> items) {
        List<String> tags = new ArrayList<>();
        for (AbstractProfileListItem item : items) {
            tags.add(item.getTag());
        }
        return tags;
    }
}
