/*
 * Displays label and value pairs from FlightStatusItem in a RecyclerView, one row layout for each
 * item. Items arrive through updateItems by reference, and the caller refreshes the list with
 * notifyDataSetChanged.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace.component;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;

import java.util.List;

public class FlightStatusAdapter extends RecyclerView.Adapter<FlightStatusAdapter.StatusViewHolder> {

    /**
     * Stays null until updateItems is called; getItemCount reports zero for null, which keeps
     * onBindViewHolder from indexing into it.
     */
    private List<FlightStatusItem> mStatusItems;

    @Override
    public FlightStatusAdapter.StatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_edit_flight_view_airspace_status, parent, false);
        return new StatusViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, int position) {
        FlightStatusItem statusItem = mStatusItems.get(position);
        holder.mTextViewLabel.setText(statusItem.label);
        holder.mTextViewValue.setText(statusItem.value);
    }

    @Override
    public int getItemCount() {
        return mStatusItems != null ? mStatusItems.size() : 0;
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextViewLabel;
        public TextView mTextViewValue;

        /**
         * Caches both text views when the row is created, so recycled rows only have their text
         * replaced.
         */
        public StatusViewHolder(View itemView) {
            super(itemView);
            mTextViewLabel = (TextView) itemView.findViewById(R.id.text_view_edit_flight_view_airspace_status_label);
            mTextViewValue = (TextView) itemView.findViewById(R.id.text_view_edit_flight_view_airspace_status);
        }

    }

    /**
     * Keeps the caller's list itself rather than a copy, so the list must not change without a
     * refresh following.
     */
    public void updateItems(List<FlightStatusItem> statusItems) {
        mStatusItems = statusItems;
    }

}
