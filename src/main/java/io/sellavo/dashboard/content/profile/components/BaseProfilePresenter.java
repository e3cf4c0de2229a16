/*
 * Declares the callback that list rows use to report a tapped item.
 */
package io.sellavo.dashboard.content.profile.components;

public abstract class BaseProfilePresenter {

  public abstract void setSelectedProfileItem(ProfileItem item);
}
