/*
 * RecyclerView adapter that shows each weather row as a label and value using
 * item_view_flight_weather. update replaces the whole list but does not notify, so the caller must
 * notify afterwards, as the fragment does.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather.components;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.sellavo.R;

import java.util.ArrayList;
import java.util.List;

public class FlightWeatherAdapter extends RecyclerView.Adapter<FlightWeatherAdapter.ViewWeatherHolder> {

    //region Fields

    private List<FlightWeatherItem> mWeatherItems = new ArrayList<>();

    //endregion

    @Override
    public ViewWeatherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_view_flight_weather, parent, false);

        return new ViewWeatherHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewWeatherHolder holder, int position) {
        // position stays in range because getItemCount reports this same list's size.
        FlightWeatherItem item = mWeatherItems.get(position);
        holder.mTextViewLabel.setText(item.label);
        holder.mTextViewValue.setText(item.value);
    }

    @Override
    public int getItemCount() {
        // update can store null, so the count falls back to 0 instead of throwing.
        return (mWeatherItems != null) ? mWeatherItems.size() : 0;
    }

    //region API

    public void update(List<FlightWeatherItem> items) {
        // Keeps the caller's list reference without copying it, so later changes to that list
        // appear on the next bind.
        mWeatherItems = items;
    }

    //endregion

    //region ViewHolder

    public class ViewWeatherHolder extends RecyclerView.ViewHolder {

        //region Fields

        public TextView mTextViewLabel;
        public TextView mTextViewValue;

        //endregion

        //region Constructor

        public ViewWeatherHolder(View view) {
            super(view);
            // The views are looked up once per holder, so each bind only sets text.
            mTextViewLabel = (TextView) view.findViewById(R.id.text_view_view_flight_weather_label);
            mTextViewValue = (TextView) view.findViewById(R.id.text_view_view_flight_weather_value);
        }

        //endregion
    }

    //endregion
}
