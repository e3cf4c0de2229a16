/*
 * Binds a list of completed checklist entities to RecyclerView rows, one row per entity showing
 * its checklist name, pilot name, run time and type label. The list starts empty and is replaced
 * as a whole by updateItems, and the caller must then notify the adapter itself. Tapping a row
 * hands that row's entity to the presenter given at construction, which leads to navigation.
 */
package io.sellavo.dashboard.content.history.view.checklist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.entity.CompletedChecklistEntity;

import java.util.ArrayList;
import java.util.List;

public class ChecklistHistoryAdapter extends RecyclerView.Adapter<ChecklistHistoryAdapter.HistoryChecklistViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before the first update; after updateItems
     * it holds the caller's list object itself, so later changes the caller makes to that list
     * show up here.
     */
    private List<CompletedChecklistEntity> mCompletedChecklistEntities = new ArrayList<>();

    // Reference to presenter
    private final ChecklistHistoryPresenter mPresenter;

    public ChecklistHistoryAdapter(ChecklistHistoryPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public HistoryChecklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_checklist_history, parent, false);

        return new HistoryChecklistViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HistoryChecklistViewHolder holder, int position) {
        // The entity is final so the click listener below can capture it; views are recycled, so
        // the listener is reset on every bind and always points at the entity now at this
        // position.
        final CompletedChecklistEntity entity = mCompletedChecklistEntities.get(position);
        holder.mTextViewChecklistName.setText(entity.getChecklistName());
        holder.mTextViewPilotName.setText(entity.getPilotName());
        holder.mTextViewLoggedOn.setText(entity.getTimeRun());
        holder.mTextViewType.setText(entity.getType().displayValue());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.setSelectedChecklist(entity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mCompletedChecklistEntities.size();
    }

    public void updateItems(List<CompletedChecklistEntity> dataSet) {
        // Only the reference is swapped and no notify call is made here, so the RecyclerView does
        // not redraw until the caller calls notifyDataSetChanged, as the fragment does right after
        // this.
        mCompletedChecklistEntities = dataSet;
    }

    /**
     * A class used to hold the view references for an list item.
     */
    public class HistoryChecklistViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextViewChecklistName;
        public TextView mTextViewPilotName;
        public TextView mTextViewLoggedOn;
        public TextView mTextViewType;

        public HistoryChecklistViewHolder(View itemView) {
            super(itemView);
            mTextViewType = (TextView) itemView.findViewById(R.id.text_view_history_checklist_type);
            mTextViewChecklistName = (TextView) itemView.findViewById(R.id.text_view_history_checklist_name);
            mTextViewPilotName = (TextView) itemView.findViewById(R.id.text_view_history_checklist_logged_by);
            mTextViewLoggedOn = (TextView) itemView.findViewById(R.id.text_view_history_checklist_logged_on);
        }
    }
}
