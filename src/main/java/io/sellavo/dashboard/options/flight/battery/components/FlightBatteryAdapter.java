/*
 * Shows a list of batteries in a RecyclerView, one row per entity with identifier, manufacturer,
 * model, cycle count and a radio button for choosing batteries to log. The selection state lives
 * on the entities themselves, not in the adapter. Each radio click toggles one entity's flag, then
 * rebuilds the selected subset and passes it to the presenter. updateItems resets every flag
 * before storing a list, while updateItemsOverrideLIst keeps the flags as given.
 */
package io.sellavo.dashboard.options.flight.battery.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.options.flight.battery.FlightBatteryPresenter;
import io.sellavo.entity.BatteryEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightBatteryAdapter extends RecyclerView.Adapter<FlightBatteryAdapter.BatteryListViewHolder> {

    private List<BatteryEntity> mBatteryEntities;
    private FlightBatteryPresenter mPresenter;
    private Context mContext;

    public FlightBatteryAdapter(FlightBatteryPresenter presenter, Context context) {

        mPresenter = presenter;
        mContext = context;

        // Starts empty so that getItemCount and binding work before any list is supplied.
        mBatteryEntities = new ArrayList<>();
    }

    @Override
    public BatteryListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_log_flight_battery, parent, false);
        BatteryListViewHolder viewHolder = new BatteryListViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BatteryListViewHolder holder, int position) {

        /**
         * Get the current battery entity
         *
         */
        final BatteryEntity batteryEntity = mBatteryEntities.get(position);

        holder.mTextViewId.setText(batteryEntity.getBatteryIdentifier());
        holder.mTextViewManu.setText(batteryEntity.getManufacturer());
        holder.mTextViewMod.setText(batteryEntity.getModel());
        holder.mTextViewCycles.setText(String.valueOf(batteryEntity.getCycles()));

        holder.mRadioSelect.setChecked(batteryEntity.isSelectedForLogging());
        // A new listener is set on every bind, so a recycled holder always acts on the entity
        // captured for its current position.
        holder.mRadioSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSelectedStatus(batteryEntity);
                // After the toggle, the selected subset is rebuilt from the whole list, so the
                // presenter always receives the full current selection rather than just the
                // changed entity.
                List<BatteryEntity> selected = new ArrayList<>();
                for (BatteryEntity b : mBatteryEntities) {
                    if (b.isSelectedForLogging()) {
                        selected.add(b);
                    }
                }
                mPresenter.setSelectedBatteriesForLogging(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when a null list has been stored through updateItemsOverrideLIst.
        return mBatteryEntities != null ? mBatteryEntities.size() : 0;
    }


    /**
     * Clears the logging flag on every entity of the incoming list, changing those objects, then
     * keeps a reference to that same list rather than a copy.
     */
    public void updateItems(List<BatteryEntity> battEnt) {
        for (BatteryEntity b : battEnt) {
            b.setSelectedForLogging(false);
        }
        mBatteryEntities = battEnt;
    }

    /**
     * Stores the list with the selection flags its entities already carry.
     */
    public void updateItemsOverrideLIst(List<BatteryEntity> battEnt) {
        mBatteryEntities = battEnt;
    }

    /**
     * Maintains at least 1 battery selected for log.
     *
     * @param batteryEntity
     */

    private void updateSelectedStatus(BatteryEntity batteryEntity) {
        int c = 0;
        for (BatteryEntity b : mBatteryEntities) {
            if (b.isSelectedForLogging()) {
                c++;
            }
        }
        // Toggles the clicked entity unless it is the only selected one. With one selected
        // battery, clicking that battery leaves c == 1 and its flag stays true. Clicking an
        // unselected battery while c == 1 selects it too, giving two selected.
        if (!(c == 1 && batteryEntity.isSelectedForLogging())) {
            batteryEntity.setSelectedForLogging(!batteryEntity.isSelectedForLogging());
        }
    }

    /**
     * Holds the row's views, looked up once when the row is inflated so that binding only has to
     * set values.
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
