/*
 * Holds a segment's header view and shows or hides it from the segment's flag on each bind.
 */
package io.sellavo.dashboard.content.profile.components;

import android.view.View;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import io.sellavo.R;

public class ProfileSegmentViewHolder extends ParentViewHolder {

  private View mViewHeader;


  public ProfileSegmentViewHolder(View itemView) {
    super(itemView);
    mViewHeader = itemView.findViewById(R.id.view_profile_list_header);
  }

  public void bind(ProfileSegment segment) {
    if (segment.hideHeader()) {
      mViewHeader.setVisibility(View.GONE);
    } else {
      // Both branches set visibility because a recycled holder may still carry GONE from an
      // earlier segment.
      mViewHeader.setVisibility(View.VISIBLE);
    }

  }

  @Override
  public boolean shouldItemViewClickToggleExpansion() {
    return false;
  }
}
