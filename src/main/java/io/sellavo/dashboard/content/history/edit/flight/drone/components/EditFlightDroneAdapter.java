/*
 * Shows a list of drones as rows with manufacturer, model, identifier, a craft-type icon tinted by
 * commercial status, and a radio button marking the one drone chosen for the flight being edited.
 * The choice is kept on the entities themselves as a selected-for-logging flag. updateItems sets
 * that flag from the stored drone id, and a radio click moves it to the clicked drone and reports
 * that drone to the presenter. onBindViewHolder reads the flag back, so a row shows the current
 * choice whenever it is bound. setSelectedDrone only changes the stored id, which takes effect at
 * the next updateItems call.
 */
package io.sellavo.dashboard.content.history.edit.flight.drone.components;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.dashboard.content.history.edit.flight.drone.EditFlightDronePresenter;
import io.sellavo.entity.DroneEntity;

import java.util.ArrayList;
import java.util.List;

public class EditFlightDroneAdapter extends RecyclerView.Adapter<EditFlightDroneAdapter.DroneViewHolder>{

    private List<DroneEntity> mDroneEntities;
    private Context mContext;
    /**
     * Drone id whose entity is flagged as selected on each updateItems call; a radio click does
     * not change it.
     */
    private int mSelectedDroneId;
    private EditFlightDronePresenter mPresenter;

    /**
     * droneId is the drone already chosen for the flight. The list starts empty, so getItemCount
     * returns 0 until updateItems runs.
     */
    public EditFlightDroneAdapter(EditFlightDronePresenter presenter, Context context, int droneId) {
        mPresenter = presenter;
        mDroneEntities = new ArrayList<>();
        mSelectedDroneId = droneId;
        mContext = context;
    }

    @Override
    public EditFlightDroneAdapter.DroneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached, because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_log_flight_drone, parent, false);

        return new DroneViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DroneViewHolder holder, final int position) {
        final DroneEntity droneEntity = mDroneEntities.get(position);

        holder.mTextViewManu.setText(droneEntity.getManufacturer());
        holder.mTextViewMod.setText(droneEntity.getModel());
        holder.mTextViewId.setText(droneEntity.getIdentifier());
        // The radio state comes from the entity flag, not the holder, so a recycled holder takes
        // on the new row's choice.
        holder.mRadioButtonLoggingDrone.setChecked(droneEntity.isSelectedForLogging());

        switch (droneEntity.getCraftType()){
            case MULTIROTOR:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_multi_rotor));
                break;
            case FIXED_WING:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_fixed_wing));
                break;
            case HELICOPTER:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_heli));
                break;
            case OTHER_CRAFT:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_others));
                break;
        }

        // Commercial status is a string. "true" in any letter case gives the commercial styling,
        // and any other text, null or empty gives the default styling.
        if(droneEntity.getCommercialStatus() != null && !droneEntity.getCommercialStatus().equals("")) {
            if (Boolean.parseBoolean(droneEntity.getCommercialStatus())) {
                holder.mImageViewType.setBackgroundResource(R.color.dark_blue_gray);
                holder.mImageViewType.setColorFilter(ContextCompat.getColor(mContext, R.color.primary));
            } else {
                holder.mImageViewType.setBackgroundResource(R.drawable.bg_select_drone_default);
                holder.mImageViewType.setColorFilter(ContextCompat.getColor(mContext, R.color.dark_blue_gray));
            }
        } else {
            holder.mImageViewType.setBackgroundResource(R.drawable.bg_select_drone_default);
            holder.mImageViewType.setColorFilter(ContextCompat.getColor(mContext, R.color.dark_blue_gray));
        }

        // A new listener is made on each bind and captures this row's entity, so a reused holder
        // never reports the drone it showed before.
        holder.mRadioButtonLoggingDrone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are moved before the presenter is told, so the list already holds a single
                // selected drone when the presenter hears of it.
                updateSelectedStatus(droneEntity);

                mPresenter.setSelectedDroneForEditFlight(droneEntity);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDroneEntities != null ? mDroneEntities.size() : 0;
    }

    /**
     * Rewrites each incoming entity's flag so that only an entity whose id equals mSelectedDroneId
     * is selected. It then adopts the caller's list itself and redraws every row. Example: ids 3,
     * 7 and 9 with stored id 7 leave only the second flagged, and a stored id that matches none
     * leaves no radio checked.
     */
    public void updateItems(List<DroneEntity> droneEntities) {

        for(DroneEntity droneEntity : droneEntities){
            // Cleared first so that a flag left over on a reused entity cannot survive.
            droneEntity.setSelectedForLogging(false);

            if(droneEntity.getDroneId() == mSelectedDroneId){
                droneEntity.setSelectedForLogging(true);
            }
        }

        mDroneEntities = droneEntities;
        notifyDataSetChanged();
    }

    /**
     * Clears every flag in the current list and then sets the given entity's flag, so at most one
     * drone is selected.
     */
    private void updateSelectedStatus(DroneEntity droneEntity) {
        for(DroneEntity d : mDroneEntities){
            d.setSelectedForLogging(false);
        }

        droneEntity.setSelectedForLogging(true);
    }

    /**
     * Stores the id only. Call it before updateItems if it should decide which row is checked.
     */
    public void setSelectedDrone(int selectedDroneId){
        mSelectedDroneId = selectedDroneId;
    }

    public class DroneViewHolder extends RecyclerView.ViewHolder{
        public TextView mTextViewManu;
        public TextView mTextViewMod;
        public TextView mTextViewId;
        public ImageView mImageViewType;
        public ImageView mImageViewFaa;
        public RadioButton mRadioButtonLoggingDrone;

        public DroneViewHolder(View itemView) {
            super(itemView);

            // Each view in the inflated row is looked up once here, so every bind reuses these
            // references.
            mTextViewManu = (TextView) itemView.findViewById(R.id.text_view_drone_log_flight_manufacturer);
            mTextViewMod = (TextView) itemView.findViewById(R.id.text_view_drone_log_flight_model);
            mTextViewId = (TextView) itemView.findViewById(R.id.text_view_drone_log_flight_identifier);
            mImageViewType = (ImageView) itemView.findViewById(R.id.image_view_item_drone_log_flight_type);
            mImageViewFaa = (ImageView) itemView.findViewById(R.id.image_view_item_drone_log_flight_faa_badge);
            mRadioButtonLoggingDrone = (RadioButton) itemView.findViewById(R.id.radio_button_select_drone_for_log);
        }
    }
}
