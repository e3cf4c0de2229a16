/*
 * Shows a flat list of label and value rows, one for each entry of a LinkedHashMap keyed by
 * ChecklistDetailsContract.Field. Row order follows the map's insertion order, so adapter position
 * n is the nth key together with the nth value. setItems only swaps the map, so the caller must
 * notify the adapter afterwards for the list to redraw.
 */
package io.sellavo.dashboard.content.assets.view.checklist.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.assets.view.checklist.ChecklistDetailsContract;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ChecklistDetailsAdapter extends RecyclerView.Adapter<ChecklistDetailsAdapter.ChecklistDetailsViewHolder> {

    private LinkedHashMap<ChecklistDetailsContract.Field, String> mItems;

    public ChecklistDetailsAdapter(LinkedHashMap<ChecklistDetailsContract.Field, String> items) {
        this.mItems = items;
    }

    @Override
    public ChecklistDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View checklistDetailsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_checklist_details, parent, false);
        return new ChecklistDetailsViewHolder(checklistDetailsView);
    }

    @Override
    public int getItemCount() {
        // The count equals the number of map entries.
        return new ArrayList<>(mItems.values()).size();
    }

    @Override
    public void onBindViewHolder(ChecklistDetailsViewHolder holder, int position) {
        // Keys and values are copied from the same map in the same order, so one index pairs a
        // field with its value. For example, with {A→"x", B→null}, position 1 gives B's text and a
        // null value.
        String value = new ArrayList<>(mItems.values()).get(position);
        String label = new ArrayList<>(mItems.keySet()).get(position).getText();

        /**
         * A missing value shows the label as hint, otherwise the value is shown
         */
        if (value == null) {
            // The text is cleared first because a recycled holder may still show an earlier row's
            // value, which would hide the hint.
            holder.mTextViewValue.setText(null);
            holder.mTextViewValue.setHint(label);
        } else {
            holder.mTextViewValue.setText(value);
        }

        holder.mTextViewLabel.setText(label);
    }

    public void setItems(LinkedHashMap<ChecklistDetailsContract.Field, String> items) {
        this.mItems = items;
    }

    /**
     * View holder
     */
    public static class ChecklistDetailsViewHolder extends RecyclerView.ViewHolder {

        /**
         * Read directly by the enclosing adapter in onBindViewHolder.
         */
        private final TextView mTextViewLabel;
        private final TextView mTextViewValue;

        public ChecklistDetailsViewHolder(View itemView) {
            super(itemView);
            mTextViewLabel = itemView.findViewById(R.id.text_view_label);
            mTextViewValue = itemView.findViewById(R.id.text_view_value);
        }

    }
}
