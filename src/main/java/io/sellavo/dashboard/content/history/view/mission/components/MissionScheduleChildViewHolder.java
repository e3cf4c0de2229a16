/*
 * Shows one mission row with its location, name and start time. Tapping the row reports that
 * mission to the presenter. bind runs each time the holder is reused, and it replaces both the
 * texts and the click listener.
 */
package io.sellavo.dashboard.content.history.view.mission.components;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;

import io.sellavo.R;
import io.sellavo.dashboard.content.history.view.mission.MissionSchedulePresenter;
import io.sellavo.entity.MissionEntity;

public class MissionScheduleChildViewHolder extends ChildViewHolder {

    private TextView mTextViewLocation;
    private TextView mTextViewDate;
    private TextView mTextViewName;
    private MissionSchedulePresenter mPresenter;
    private View mItemView;

    public MissionScheduleChildViewHolder(View itemView, MissionSchedulePresenter presenter) {
        super(itemView);
        mPresenter = presenter;
        mItemView = itemView;
        mTextViewDate = (TextView) itemView.findViewById(R.id.text_view_date_value);
        mTextViewLocation = (TextView) itemView.findViewById(R.id.text_view_location_value);
        mTextViewName = (TextView) itemView.findViewById(R.id.text_view_name);
    }

    public void bind(final MissionEntity childItem) {
        String location = childItem.getLocationName();
        // A null or empty location falls back to the text "Location Not Set".
        mTextViewLocation.setText(location == null || location.isEmpty() ? "Location Not Set" : location);
        mTextViewName.setText(childItem.getName());
        // The start string is shown unchanged; after MissionScheduleMapper.transform it holds the
        // time converted to the chosen time zone.
        mTextViewDate.setText(childItem.getStarts());
        // The new listener captures this childItem, so a recycled row always reports the mission
        // it was most recently bound to.
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setSelectedMission(childItem);
            }
        });
    }
}
