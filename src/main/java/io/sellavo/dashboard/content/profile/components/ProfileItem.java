/*
 * Describes one profile row by its item type, icon drawable id and optional arrow drawable id.
 */
package io.sellavo.dashboard.content.profile.components;

import io.sellavo.dashboard.content.profile.ProfileContract;

public class ProfileItem {
  public ProfileContract.ItemType type;
  public Integer drawableIcon;
  public Integer drawableArrow;

  public ProfileItem(ProfileContract.ItemType itemType, Integer icon, Integer arrow) {
    this.type = itemType;
    this.drawableIcon = icon;
    this.drawableArrow = arrow;
  }
}
