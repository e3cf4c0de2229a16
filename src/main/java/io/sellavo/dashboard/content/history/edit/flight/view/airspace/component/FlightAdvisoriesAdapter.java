/*
 * Displays advisory rows in a RecyclerView, inflating one item layout per FlightAdvisoryItem to
 * show its name, type and color text. The list is supplied through updateItems and held by
 * reference. The caller must call notifyDataSetChanged afterwards, as the fragment does.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.airspace.component;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;

import java.util.List;

public class FlightAdvisoriesAdapter extends RecyclerView.Adapter<FlightAdvisoriesAdapter.AdvisoriesViewHolder> {

    /**
     * Null until updateItems is first called; getItemCount treats null as zero rows, so
     * onBindViewHolder is never asked for a position in a null list.
     */
    private List<FlightAdvisoryItem> mFlightAdvisoryItems;

    @Override
    public FlightAdvisoriesAdapter.AdvisoriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_edit_flight_view_airspace_advisories, parent, false);
        return new AdvisoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvisoriesViewHolder holder, int position) {
        FlightAdvisoryItem advisoryItem = mFlightAdvisoryItems.get(position);
        holder.mTextViewName.setText(advisoryItem.advisoryName);
        holder.mTextViewType.setText(advisoryItem.type);
        holder.mTextViewColor.setText(advisoryItem.color);
    }

    @Override
    public int getItemCount() {
        return mFlightAdvisoryItems != null ? mFlightAdvisoryItems.size() : 0;
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding a recycled row only sets
     * text.
     */
    public class AdvisoriesViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextViewName;
        public TextView mTextViewType;
        public TextView mTextViewColor;

        public AdvisoriesViewHolder(View itemView) {
            super(itemView);
            mTextViewName = (TextView) itemView.findViewById(R.id.text_view_edit_flight_view_advisories_name);
            mTextViewType = (TextView) itemView.findViewById(R.id.text_view_edit_flight_view_advisories_type);
            mTextViewColor = (TextView) itemView.findViewById(R.id.text_view_edit_flight_view_advisories_color);
        }

    }

    /**
     * Replaces the reference without copying, so later changes to the caller's list show up on the
     * next bind.
     */
    public void updateItems(List<FlightAdvisoryItem> flightAdvisoryItemList) {
        mFlightAdvisoryItems = flightAdvisoryItemList;
    }

}
