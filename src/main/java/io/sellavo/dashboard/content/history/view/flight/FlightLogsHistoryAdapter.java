/*
 * Shows flight log entries as rows in a recycler list. The fragment pushes a list in through
 * updateItems, each bind fills one row's text views from one entry, and tapping a row hands the
 * entry bound to that row to the presenter for editing. The list and the presenter are the only
 * state. The adapter does not notify the recycler itself, so callers must follow updateItems with
 * a notify call.
 */
package io.sellavo.dashboard.content.history.view.flight;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.entity.FlightEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightLogsHistoryAdapter extends RecyclerView.Adapter<FlightLogsHistoryAdapter.FlightLogsViewHolder> {

    private FlightLogsHistoryPresenter mPresenter;

    /**
     * Starts empty so getItemCount is zero before the first update.
     */
    private List<FlightEntity> mFlightEntities = new ArrayList<>();

    public FlightLogsHistoryAdapter(FlightLogsHistoryPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public FlightLogsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_flight_log, parent, false);
        FlightLogsViewHolder flightLogsSummaryVH = new FlightLogsViewHolder(v);
        return flightLogsSummaryVH;
    }

    @Override
    public void onBindViewHolder(final FlightLogsViewHolder holder, final int position) {
        FlightEntity flightEntity = mFlightEntities.get(position);
        holder.mTextViewFlightTime.setText(flightEntity.getPrettyFlightTime());
        holder.mTextViewDroneName.setText(flightEntity.getDroneFriendlyName());
        holder.mTextViewDurationValue.setText(flightEntity.getPrettyFlightDuration());

        // Stored on the holder so the click listener reads whichever entry is bound when the tap
        // happens, not an entry from an earlier bind of a recycled row.
        holder.mFlightEntity = flightEntity;

        // One-based row number: position 0 shows "1", position 4 shows "5".
        holder.mTextViewItemNumber.setText(position + 1 + "");

        holder.mLayoutItemListFlightLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.setSelectedFlightLogForEdit(holder.mFlightEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFlightEntities.size();
    }

    public class FlightLogsViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextViewItemNumber;
        public LinearLayout mLayoutItemListFlightLog;
        public TextView mTextViewFlightTime;
        public TextView mTextViewDroneName;
        public TextView mTextViewDurationValue;
        public FlightEntity mFlightEntity;


        public FlightLogsViewHolder(View itemView) {
            super(itemView);
            mTextViewItemNumber = (TextView) itemView.findViewById(R.id.text_view_item_flight_logs_item_number);
            mLayoutItemListFlightLog = (LinearLayout) itemView.findViewById(R.id.layout_parent_item_list_flight_log);
            mTextViewFlightTime = (TextView) itemView.findViewById(R.id.text_view_item_flight_logs_flight_time);
            mTextViewDroneName = (TextView) itemView.findViewById(R.id.text_view_item_flight_logs_drone_value);
            mTextViewDurationValue = (TextView) itemView.findViewById(R.id.text_view_item_flight_logs_duration_value);
        }
    }

    /**
     * Keeps the caller's list object itself, not a copy, and triggers no redraw;
     * FlightLogsHistoryFragment calls notifyDataSetChanged right after it.
     */
    public void updateItems(List<FlightEntity> flightEntities) {
        mFlightEntities = flightEntities;
    }

}
