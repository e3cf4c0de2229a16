/*
 * Lists batteries in a RecyclerView with a radio button per row, and keeps each row's selection on
 * the entity's selected-for-logging flag rather than in the adapter. updateItems marks each entity
 * whose battery id is in the stored id list, replaces the list and redraws it. A tap flips the
 * tapped battery's flag, but never clears the last selected one. It then collects every flagged
 * entity and hands that list to the presenter. setSelectedBatteries only replaces the stored ids,
 * so it has to run before updateItems for the marks to follow it.
 */
package io.sellavo.dashboard.content.history.edit.flight.battery.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.history.edit.flight.battery.EditFlightBatteryPresenter;
import io.sellavo.entity.BatteryEntity;

import java.util.ArrayList;
import java.util.List;

public class EditFlightBatteryAdapter extends RecyclerView.Adapter<EditFlightBatteryAdapter.BatteryListViewHolder> {

    private Context mContext;
    private EditFlightBatteryPresenter mPresenter;

    /**
     * Battery ids to preselect, read only by updateItems; may be null, in which case nothing is
     * preselected.
     */
    private List<Integer> mSelectedBatteryIds;
    private List<BatteryEntity> mBatteryEntities;

    public EditFlightBatteryAdapter(EditFlightBatteryPresenter presenter, Context context, List<Integer> selectedBatteryIds) {
        mPresenter = presenter;
        mContext = context;
        mBatteryEntities = new ArrayList<>();
        mSelectedBatteryIds = selectedBatteryIds;
    }

    @Override
    public BatteryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_log_flight_battery, parent, false);
        return new BatteryListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(BatteryListViewHolder holder, int position) {

        // Row state comes entirely from the entity, so a recycled holder shows the flag of
        // whichever battery it is now bound to.
        final BatteryEntity batteryEntity = mBatteryEntities.get(position);

        holder.mTextViewId.setText(batteryEntity.getBatteryIdentifier());
        holder.mTextViewManu.setText(batteryEntity.getManufacturer());
        holder.mTextViewMod.setText(batteryEntity.getModel());
        holder.mTextViewCycles.setText(String.valueOf(batteryEntity.getCycles()));
        holder.mRadioSelect.setChecked(batteryEntity.isSelectedForLogging());
        // The listener is set again on every bind so it captures this position's entity and not
        // the one a recycled holder showed before.
        holder.mRadioSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                updateSelectedStatus(batteryEntity);

                // Rebuilt from the whole list after the toggle, so the presenter always receives
                // the full current selection, not just the tapped battery.
                List<BatteryEntity> selectedBatteryEntities = new ArrayList<>();
                for (BatteryEntity e : mBatteryEntities) {
                    if (e.isSelectedForLogging()) {
                        selectedBatteryEntities.add(e);
                    }
                }

                mPresenter.setSelectedBatteriesForEditFlight(selectedBatteryEntities);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBatteryEntities != null ? mBatteryEntities.size() : 0;
    }

    /**
     * The entities passed in have their flags overwritten in place: each is first cleared, then
     * set if its id matches one in mSelectedBatteryIds. Unboxing means a null id on either side
     * throws.
     */
    public void updateItems(List<BatteryEntity> entities) {

        for (BatteryEntity e : entities) {
            e.setSelectedForLogging(false);

            if (mSelectedBatteryIds != null) {
                for (Integer id : mSelectedBatteryIds) {

                    if (id.intValue() == e.getBatteryId().intValue()) {
                        e.setSelectedForLogging(true);
                        break;
                    }
                }
            }
        }

        // The caller's list is kept as it is, not copied, and notifyDataSetChanged rebinds every
        // row so the radio buttons show the new flags.
        mBatteryEntities = entities;
        notifyDataSetChanged();
    }

    private void updateSelectedStatus(BatteryEntity batteryEntity) {

        // Counts over all entities, not just the visible rows. For example, with only A flagged,
        // tapping A finds a count of 1 and returns, so A stays on; tapping B flips B on and leaves
        // A on, giving {A, B}.
        int numSelected = 0;
        for (BatteryEntity b : mBatteryEntities) {
            if (b.isSelectedForLogging()) {
                numSelected++;
            }
        }

        // If this is the only selected battery, keep it selected.
        if (numSelected == 1 && batteryEntity.isSelectedForLogging()) {
            return;

            // Otherwise just update the selection state.
        } else {
            batteryEntity.setSelectedForLogging(!batteryEntity.isSelectedForLogging());
        }
    }

    /**
     * Marks nothing by itself; the new ids take effect on the next updateItems call.
     */
    public void setSelectedBatteries(List<Integer> selectedBatteriesIds) {
        mSelectedBatteryIds = selectedBatteriesIds;
    }

    /**
     * Looks up the row's four text views and radio button once, so binding a row does no view
     * lookups.
     */
    public class BatteryListViewHolder extends RecyclerView.ViewHolder {

        public TextView mTextViewId;
        public TextView mTextViewMod;
        public TextView mTextViewManu;
        public TextView mTextViewCycles;
        public RadioButton mRadioSelect;

        public BatteryListViewHolder(View itemView) {
            super(itemView);
            mTextViewId = (TextView) itemView.findViewById(R.id.text_view_battery_log_flight_identifier);
            mTextViewMod = (TextView) itemView.findViewById(R.id.text_view_battery_log_flight_model);
            mTextViewManu = (TextView) itemView.findViewById(R.id.text_view_battery_log_flight_manufacturer);
            mTextViewCycles = (TextView) itemView.findViewById(R.id.text_view_battery_log_flight_total_cycles_value);
            mRadioSelect = (RadioButton) itemView.findViewById(R.id.radio_button_select_battery_for_log);
        }
    }
}
