/*
 * Profile list entry that sets item type 1 in every constructor, after the superclass has stored
 * the title, subtitle and icon. ProfileListGroupItem sets 2 instead.
 */
package io.sellavo.ui.home.profile.models;

public class ProfileListItem extends AbstractProfileListItem {

    public ProfileListItem(String title) {
        super(title);
        this.setItemType(1);
    }

    public ProfileListItem(String title, String subtitle) {
        super(title, subtitle);
        this.setItemType(1);
    }

    public ProfileListItem(String title, String subtitle, int iconResId) {
        super(title, subtitle, iconResId);
        this.setItemType(1);
    }
}
