/*
 * Groups profile items into one parent row of the expandable list. The row always starts expanded,
 * and a flag, false until set, lets its header view be hidden.
 */
package io.sellavo.dashboard.content.profile.components;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.List;

public class ProfileSegment implements ParentListItem {

  private List<ProfileItem> mProfileItems;
  private boolean mHideHeader;

  public ProfileSegment(List<ProfileItem> profileItems) {
    mProfileItems = profileItems;
  }

  @Override
  public boolean isInitiallyExpanded() {
    return true;
  }

  @Override
  public List<ProfileItem> getChildItemList() {
    return mProfileItems;
  }

  public boolean hideHeader() {
    return mHideHeader;
  }

  /**
   * Takes effect only when ProfileSegmentViewHolder next binds this segment.
   */
  public void hideHeader(boolean hideHeader) {
    mHideHeader = hideHeader;
  }
}
