/*
 * Profile list entry that sets item type 2 in every constructor, where ProfileListItem sets 1.
 * Title, subtitle and icon are left to AbstractProfileListItem.
 */
package io.sellavo.ui.home.profile.models;

public class ProfileListGroupItem extends AbstractProfileListItem {

    public ProfileListGroupItem(String title) {
        super(title);
        this.setItemType(2);
    }

    public ProfileListGroupItem(String title, String subtitle) {
        super(title, subtitle);
        this.setItemType(2);
    }

    public ProfileListGroupItem(String title, String subtitle, int iconResId) {
        super(title, subtitle, iconResId);
        this.setItemType(2);
    }
}
