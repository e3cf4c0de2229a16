/*
 * Binds a list of MissionEntity objects to RecyclerView rows showing location, name and start
 * date, and reports a tapped row to ViewAllMissionsPresenter through setSelectedMission.
 */
package io.sellavo.dashboard.content.history.view.mission;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.commons.util.DateAndTimeUtil;
import io.sellavo.entity.MissionEntity;

import java.text.ParseException;
import java.util.List;
import java.util.TimeZone;

public class AllMissionsAdapter extends RecyclerView.Adapter<AllMissionsAdapter.AllMissionViewHolder> {

  /**
   * The caller's list is stored as given, not copied, and setItems swaps the reference.
   */
  private List<MissionEntity> mItems;
  private final ViewAllMissionsPresenter mPresenter;

  public AllMissionsAdapter(ViewAllMissionsPresenter presenter, List<MissionEntity> mItems) {
    this.mItems = mItems;
    this.mPresenter = presenter;
  }

  @Override
  public AllMissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater
        .from(parent.getContext())
        .inflate(R.layout.list_item_mission, parent, false);
    return new AllMissionViewHolder(v);
  }

  @Override
  public void onBindViewHolder(final AllMissionViewHolder holder, final int position) {
    MissionEntity missionEntity = mItems.get(position);
    String locationName = missionEntity.getLocationName();
    // A null or empty location name shows the placeholder text instead of a blank field.
    holder.mTextViewLocation.setText(locationName == null || locationName.isEmpty() ? "Location Not Set" : locationName);
    holder.mTextViewName.setText(missionEntity.getName());
    try {
      // The start time is shown in the device's default time zone. On ParseException the date view
      // is cleared.
      holder.mTextViewDate.setText(DateAndTimeUtil.adjustToTimezone(TimeZone.getDefault(),
          missionEntity.getStarts()));
    } catch (ParseException e) {
      holder.mTextViewDate.setText("");
      e.printStackTrace();
    }

    // The listener reads mItems at the position captured when the row was bound, looking it up in
    // whatever list mItems holds at click time.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mPresenter.setSelectedMission(mItems.get(position));
      }
    });
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  /**
   * Only replaces the list reference; the caller must call a notify method for the RecyclerView to
   * redraw.
   */
  public void setItems(List<MissionEntity> items) {
    this.mItems = items;
  }

  /**
   * Holds the three TextViews found once per inflated row, so binding does not search the view
   * tree again.
   */
  public class AllMissionViewHolder extends RecyclerView.ViewHolder {

    private TextView mTextViewDate;
    private TextView mTextViewLocation;
    private TextView mTextViewName;

    public AllMissionViewHolder(View itemView) {
      super(itemView);
      mTextViewDate = itemView.findViewById(R.id.text_view_date_value);
      mTextViewLocation = itemView.findViewById(R.id.text_view_location_value);
      mTextViewName = itemView.findViewById(R.id.text_view_name);
    }
  }
}
