/*
 * Shows a list of drones in a RecyclerView, each row with manufacturer, model, identifier, a
 * craft-type icon tinted by commercial status, and a radio button for choosing the drone to log a
 * flight with. The list is replaced as a whole through updateItems or
 * updateItemsOverrideSelectedStates, and each call is followed by a full refresh. A radio-button
 * click marks that entity alone as selected in the held list and then passes it to
 * FlightDronePresenter. The selection lives in the DroneEntity objects themselves, which the
 * adapter shares with whoever supplied the list.
 */
package io.sellavo.dashboard.options.flight.drone.components;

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
import io.sellavo.dashboard.options.flight.drone.FlightDronePresenter;
import io.sellavo.entity.DroneEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightDroneAdapter extends RecyclerView.Adapter<FlightDroneAdapter.DroneListViewHolder> {

    private FlightDronePresenter mPresenter;
    /**
     * Holds the caller's list by reference, not a copy; it starts empty so getItemCount returns 0
     * before the first update.
     */
    private List<DroneEntity> mDroneEntities;
    /**
     * Used to resolve drawables and colours while binding rows.
     */
    private Context mContext;

    public FlightDroneAdapter(FlightDronePresenter presenter, Context context) {
        this.mPresenter = presenter;
        this.mDroneEntities = new ArrayList<>();
        this.mContext = context;
    }

    @Override
    public DroneListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_list_log_flight_drone, parent, false);

        return (new DroneListViewHolder(v));
    }

    @Override
    public void onBindViewHolder(DroneListViewHolder holder, int position) {
        // Declared final so the click listener below can capture this row's entity.
        final DroneEntity droneEntity = mDroneEntities.get(position);

        holder.mTextViewManu.setText(droneEntity.getManufacturer());
        holder.mTextViewMod.setText(droneEntity.getModel());
        holder.mTextViewId.setText(droneEntity.getIdentifier());
        // The checked state is read from the entity on every bind, so a recycled row shows the
        // flag of the item bound now, not of the one it showed before.
        holder.mRadioButtonLoggingDrone.setChecked(droneEntity.isSelectedForLogging());

        // Picks the icon by craft type; a type outside the four cases leaves the image view as it
        // is.
        switch (droneEntity.getCraftType()) {
            case MULTIROTOR:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.ic_multi_rotor));
                break;
            case FIXED_WING:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.ic_fixed_wing));
                break;
            case HELICOPTER:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.ic_heli));
                break;
            case OTHER_CRAFT:
                holder.mImageViewType.setImageDrawable(ContextCompat.getDrawable(mContext,
                        R.drawable.ic_others));
                break;
            default:
                break;
        }

        // "true" in any case gets the highlighted style; any other text, null or empty gets the
        // default.
        if (droneEntity.getCommercialStatus() != null
                && !droneEntity.getCommercialStatus().equals("")) {
            if (Boolean.parseBoolean(droneEntity.getCommercialStatus())) {
                holder.mImageViewType.setBackgroundResource(R.color.dark_blue_gray);
                holder.mImageViewType.setColorFilter(ContextCompat.getColor(mContext,
                        R.color.primary));
            } else {
                holder.mImageViewType.setBackgroundResource(R.drawable.bg_select_drone_default);
                holder.mImageViewType.setColorFilter(ContextCompat.getColor(mContext,
                        R.color.dark_blue_gray));
            }
        } else {
            holder.mImageViewType.setBackgroundResource(R.drawable.bg_select_drone_default);
            holder.mImageViewType.setColorFilter(ContextCompat.getColor(mContext,
                    R.color.dark_blue_gray));
        }

        // Each bind sets a new listener, so a recycled holder acts on the entity bound now. The
        // flags are reset across the whole list before the presenter is told of the choice.
        holder.mRadioButtonLoggingDrone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                droneEntity.setSelectedForLogging(true);
                updateSelectedStatus(droneEntity);
                mPresenter.setSelectedDroneForLogging(droneEntity);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which updateItemsOverrideSelectedStates stores as given.
        return (mDroneEntities != null)
            ? mDroneEntities.size()
            : 0;
    }

    /**
     * Clears the selection on every incoming entity before showing the list, so no radio button
     * starts checked; a null list throws NullPointerException in the loop.
     */
    public void updateItems(List<DroneEntity> drones) {
        for (DroneEntity drone : drones) {
            drone.setSelectedForLogging(false);
        }

        mDroneEntities = drones;

        notifyDataSetChanged();
    }

    /**
     * Takes the list with its selection flags untouched, so a drone already marked as selected
     * shows as checked.
     */
    public void updateItemsOverrideSelectedStates(List<DroneEntity> drones) {
        mDroneEntities = drones;

        notifyDataSetChanged();
    }

    /**
     * Keeps at most one entity selected in the held list: it clears the flag on every held entity,
     * then sets it on the chosen one.
     */
    private void updateSelectedStatus(DroneEntity selectedDrone) {
        for (DroneEntity drone : mDroneEntities) {
            drone.setSelectedForLogging(false);
        }

        selectedDrone.setSelectedForLogging(true);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not repeat the
     * lookups.
     */
    public class DroneListViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewManu;
        public TextView mTextViewMod;
        public TextView mTextViewId;
        public ImageView mImageViewType;
        public ImageView mImageViewFaa;
        public RadioButton mRadioButtonLoggingDrone;

        public DroneListViewHolder(View view) {
            super(view);

            mTextViewManu = (TextView) view.findViewById(R.id.text_view_drone_log_flight_manufacturer);
            mTextViewMod = (TextView) view.findViewById(R.id.text_view_drone_log_flight_model);
            mTextViewId = (TextView) view.findViewById(R.id.text_view_drone_log_flight_identifier);
            mImageViewType = (ImageView) view.findViewById(R.id.image_view_item_drone_log_flight_type);
            mImageViewFaa = (ImageView) view.findViewById(R.id.image_view_item_drone_log_flight_faa_badge);
            mRadioButtonLoggingDrone = (RadioButton) view.findViewById(R.id.radio_button_select_drone_for_log);
        }
    }
}
