/*
 * Adapter that shows saved locations as selectable rows in a RecyclerView. Each row shows a
 * friendly name, a latitude, a longitude and a radio button. updateItems replaces the list, clears
 * every selection flag and sets the coordinate format. Binding then marks the row whose location
 * id matches the flight set through setFlightEntity. A radio click reports the location to the
 * presenter and moves the selection flag to that location across the whole list. Selection state
 * lives in each entity's selectedForLogging flag, not in the adapter.
 */
package io.sellavo.dashboard.content.history.edit.flight.location.saved.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import io.sellavo.R;
import io.sellavo.commons.util.UnitUtil;
import io.sellavo.dashboard.content.history.edit.flight.location.saved.SavedLocationsPresenter;
import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.FlightEntity;
import io.sellavo.entity.LocationEntity;

import java.util.ArrayList;
import java.util.List;

public class SavedLocationsAdapter extends RecyclerView.Adapter<SavedLocationsAdapter.LocationViewHolder> {

    /**
     * Holds the caller's list reference, so selection flags written here change the caller's
     * entities too.
     */
    private List<LocationEntity> mLocationEntities;
    private FlightEntity flightEntity;
    private SavedLocationsPresenter mPresenter;
    /**
     * When this is DECIMAL_MINUTES, coordinates are reformatted for display. Any other value, or
     * null, shows the stored strings as they are.
     */
    private Unit.Coordinates mPreferredUnit;

    public SavedLocationsAdapter(SavedLocationsPresenter presenter) {
        mPresenter = presenter;
        mLocationEntities = new ArrayList<>();
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_edit_flight_saved_location, parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LocationViewHolder holder, int position) {
        final LocationEntity locationEntity = mLocationEntities.get(position);

        // Compares the ids by int value rather than by Integer reference. This branch only ever
        // sets the flag to true, so clearing it is left to updateItems and updateSelectedStatus.
        if (flightEntity != null && flightEntity.getLocationId() != null
                && flightEntity.getLocationId().intValue() == locationEntity.getLocationId().intValue()) {
            locationEntity.setSelectedForLogging(true);
        }

        String latitude = locationEntity.getLatitude();
        String longitude = locationEntity.getLongitude();

        if (mPreferredUnit != null && mPreferredUnit.equals(Unit.Coordinates.DECIMAL_MINUTES)) {
            // Both strings must be non-blank before parsing. If either is blank, both raw strings
            // are shown unchanged. A non-numeric value makes Double.parseDouble throw
            // NumberFormatException.
            if (latitude != null && latitude.trim().length() > 0 && longitude != null && longitude.trim().length() > 0) {
                latitude = UnitUtil.toLatitudeMinutes(Double.parseDouble(latitude));
                longitude = UnitUtil.toLongitudeMinutes(Double.parseDouble(longitude));
            }
        }

        holder.mTextViewLat.setText(latitude);
        holder.mTextViewLong.setText(longitude);

        holder.mTextViewId.setText(locationEntity.getFriendlyName());
        holder.mRadioSelect.setChecked(locationEntity.isSelectedForLogging());
        holder.mRadioSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is told first, then the local flags are rewritten. Other rows'
                // radio buttons pick up the new flags only when onBindViewHolder runs for them
                // again.
                mPresenter.setSelectedLocation(locationEntity);
                updateSelectedStatus(locationEntity);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mLocationEntities != null ? mLocationEntities.size() : 0;
    }

    /**
     * Resets every incoming entity to unselected before storing the list. Afterwards only the
     * flight's location, or a later click, can be marked. The list must not be null, because the
     * loop dereferences it.
     */
    public void updateItems(List<LocationEntity> locationEntities, Unit.Coordinates preferredUnit) {
        for (LocationEntity locationEntity : locationEntities) {
            locationEntity.setSelectedForLogging(false);
        }

        mLocationEntities = locationEntities;
        mPreferredUnit = preferredUnit;
        notifyDataSetChanged();
    }

    public class LocationViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextViewId;
        public TextView mTextViewLat;
        public TextView mTextViewLong;
        public RadioButton mRadioSelect;


        public LocationViewHolder(View itemView) {
            super(itemView);
            mTextViewId = (TextView) itemView
                    .findViewById(R.id.text_view_item_edit_flight_saved_locations_identifier);
            mTextViewLat = (TextView) itemView
                    .findViewById(R.id.text_view_item_edit_flight_saved_locations_lat);
            mTextViewLong = (TextView) itemView
                    .findViewById(R.id.text_view_item_edit_flight_saved_locations_long);
            mRadioSelect = (RadioButton) itemView
                    .findViewById(R.id.radio_button_edit_flight_saved_locations);
        }
    }

    /**
     * Sets the flag true for each entity whose location id equals the clicked one and false for
     * all the others. With ids 3, 5 and 7 and a click on 5, the flags become false, true, false.
     */
    private void updateSelectedStatus(LocationEntity locationEntity) {
        for (LocationEntity locEntity : mLocationEntities) {
            locEntity.setSelectedForLogging(
                    locEntity.getLocationId().equals(locationEntity.getLocationId()));
        }
    }

    /**
     * Must be called before items are bound for the flight's current location to show as
     * preselected.
     */
    public void setFlightEntity(FlightEntity flightEntity) {
        this.flightEntity = flightEntity;
    }

}
