package io.sellavo.ui.home.profile.models;

import android.support.annotation.DrawableRes;

/**
 * One row of a profile list. The tag names the row for click handling (ProfileHelper.ITEM_*), the
 * name is the text shown and the icon a drawable resource (0 for none). Subclasses set the item
 * type: 1 for a plain row, 2 for a group header; the adapter uses it as the view type.
 */
public abstract class AbstractProfileListItem {

    private final String tag;
    private final String name;
    @DrawableRes
    private final int icon;
    private int itemType;

    public AbstractProfileListItem(String tag) {
        this(tag, null, 0);
    }

    public AbstractProfileListItem(String tag, String name) {
        this(tag, name, 0);
    }

    public AbstractProfileListItem(String tag, String name, @DrawableRes int icon) {
        this.tag = tag;
        this.name = name;
        this.icon = icon;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
