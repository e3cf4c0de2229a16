/*
 * Adapts a list of profile segments to the expandable recycler library. Segments become parent
 * rows inflated from the header layout, and their items become child rows inflated from the item
 * layout. Binding casts each parent to ProfileSegment and each child to ProfileItem. Every child
 * row also receives the stored context and presenter, so a tap can reach the presenter.
 */
package io.sellavo.dashboard.content.profile.components;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import io.sellavo.R;

import java.util.List;

public class ProfileAdapter extends ExpandableRecyclerAdapter<ProfileSegmentViewHolder, ProfileItemViewHolder> {

  private Context mContext;
  private BaseProfilePresenter mPresenter;

  public ProfileAdapter(Context context, BaseProfilePresenter presenter, @NonNull List<ProfileSegment> profileSegments) {
    super(profileSegments);
    mContext = context;
    mPresenter = presenter;
  }

  @Override
  public ProfileSegmentViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
    // Inflating against the parent with attachToRoot false applies the parent's layout params but
    // leaves attaching the view to the RecyclerView.
    View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_profile_main_list_header, parentViewGroup, false);
    return new ProfileSegmentViewHolder(view);
  }

  @Override
  public ProfileItemViewHolder onCreateChildViewHolder(ViewGroup parentViewGroup) {
    View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.item_profile_main_list_item, parentViewGroup, false);
    return new ProfileItemViewHolder(view);
  }

  @Override
  public void onBindParentViewHolder(ProfileSegmentViewHolder holder, int position, ParentListItem parentListItem) {
    holder.bind((ProfileSegment) parentListItem);
  }

  @Override
  public void onBindChildViewHolder(ProfileItemViewHolder holder, int position, Object childListItem) {
    // A child that is not a ProfileItem throws ClassCastException here, so segments must hold only
    // ProfileItem children.
    holder.bind((ProfileItem) childListItem, mContext, mPresenter);
  }
}
