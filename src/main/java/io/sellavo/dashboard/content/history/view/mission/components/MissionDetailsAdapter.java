/*
 * A RecyclerView adapter that shows a label and value row for each entry of a LinkedHashMap, in
 * the map's insertion order. Each bind copies the map's values and keys into lists and picks the
 * entry at the row's position. A null value leaves the value field empty and shows the key there
 * as a hint. setItems only swaps the map reference and does not itself rebind rows that are
 * already drawn.
 */
package io.sellavo.dashboard.content.history.view.mission.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MissionDetailsAdapter extends RecyclerView.Adapter<MissionDetailsAdapter.MissionDetailsViewHolder> {


    /**
     * Key order in this map is the row order; the key is the label and the value is the displayed
     * text, which may be null.
     */
    private LinkedHashMap<String, String> mMissionDetailsMap;

    public MissionDetailsAdapter(LinkedHashMap<String, String> missionDetailsMap) {
        this.mMissionDetailsMap = missionDetailsMap;
    }

    @Override
    public MissionDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_mission_details, parent, false);

        return new MissionDetailsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MissionDetailsViewHolder holder, int position) {

        // Both lists are rebuilt on every bind, so a bind costs time linear in the map size. For
        // the map {Pilot=Ann, Drone=null}, position 1 gives key Drone and value null.
        String value = new ArrayList<String>(mMissionDetailsMap.values()).get(position);
        String key = new ArrayList<String>(mMissionDetailsMap.keySet()).get(position);
        // A null value clears the text and puts the key in as a hint.
        if (value == null) {
            holder.mTextViewValue.setText(null);
            holder.mTextViewValue.setHint(key);
        } else {
            holder.mTextViewValue.setText(value);
        }
        holder.mTextViewLabel.setText(key);
    }

    @Override
    public int getItemCount() {
        // Equal to the map's size, one row per entry.
        return new ArrayList<>(mMissionDetailsMap.values()).size();
    }

    public void setItems(LinkedHashMap<String, String> items) {
        mMissionDetailsMap = items;
    }
    /**
     * Looks up the label and value views once, so binds can reuse them.
     */
    public class MissionDetailsViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextViewLabel;
        private TextView mTextViewValue;

        public MissionDetailsViewHolder(View itemView) {
            super(itemView);
            mTextViewLabel = (TextView) itemView.findViewById(R.id.text_view_label);
            mTextViewValue = (TextView) itemView.findViewById(R.id.text_view_value);
        }
    }
}
