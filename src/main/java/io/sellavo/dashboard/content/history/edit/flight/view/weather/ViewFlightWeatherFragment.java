/*
 * Shows a recorded flight's weather details as a list under a header. newInstance stores the
 * flight as JSON in the fragment arguments. onCreateView reads that JSON back into a FlightEntity
 * with Gson, creates the adapter and presenter, and lets the presenter push the header text and
 * rows back through the contract methods. The adapter must exist before the presenter runs,
 * because populateItems writes into it straight away.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import io.sellavo.R;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.dashboard.content.history.edit.flight.view.weather.components.FlightWeatherAdapter;
import io.sellavo.dashboard.content.history.edit.flight.view.weather.components.FlightWeatherItem;
import io.sellavo.entity.FlightEntity;
import io.sellavo.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

public class ViewFlightWeatherFragment extends BaseFragment implements ViewFlightWeatherContract.View {

    //region Fields

    @BindView(R.id.recycler_view_edit_flight_view_weather)
    RecyclerView mRecyclerViewWeather;

    @BindView(R.id.text_view_edit_flight_type)
    TextView mTextViewEditType;

    @BindView(R.id.text_view_edit_flight_value)
    TextView mTextViewValue;

    /**
     * Set by the member injector. It must be filled before onCreateView, since the presenter reads
     * the preferred unit from it at once.
     */
    @Inject
    UserRepository mUserRepository;

    private FlightWeatherAdapter mAdapter;
    private ViewFlightWeatherPresenter mPresenter;

    //endregion

    //region Lifecycle

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_flight_view_weather, container, false);
        ButterKnife.bind(this, view);

        // The key must match the one written in newInstance. If the fragment was created without
        // arguments, getArguments returns null and this line throws.
        final String KEY_FLIGHT = getArguments().getString("Serialized-Flight-Argument");
        FlightEntity flight = new Gson().fromJson(KEY_FLIGHT, FlightEntity.class);

        // The order matters: initViewFlightWeather calls populateItems synchronously, so creating
        // the presenter first would dereference a null adapter.
        mAdapter = new FlightWeatherAdapter();
        mPresenter = new ViewFlightWeatherPresenter(this, mUserRepository);
        mPresenter.initViewFlightWeather(flight);

        // Attaching the already filled adapter here is enough, because the RecyclerView reads the
        // item count when it lays out.
        mRecyclerViewWeather.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewWeather.setAdapter(mAdapter);

        return view;
    }

    //endregion

    //region API

    public static ViewFlightWeatherFragment newInstance(FlightEntity flight) {
        // Passing the flight as a JSON string lets it travel in the argument Bundle, and
        // onCreateView rebuilds it from there.
        ViewFlightWeatherFragment fragment = new ViewFlightWeatherFragment();

        Gson gson = new Gson();
        String serializedFlight = gson.toJson(flight);

        Bundle bundle = new Bundle();
        bundle.putString("Serialized-Flight-Argument", serializedFlight);
        fragment.setArguments(bundle);

        return fragment;
    }

    //endregion

    //region ViewFlightWeatherContract.View Implementation

    @Override
    public void setEditTypeLabel(String editType) {
        mTextViewEditType.setText(editType);
    }

    @Override
    public void setEditTypeValue(String value) {
        mTextViewValue.setText(value);
    }

    @Override
    public void populateItems(List<FlightWeatherItem> flightWeatherItems) {
        mAdapter.update(flightWeatherItems);
        // update only swaps the list reference, so this call is what makes the list redraw.
        mAdapter.notifyDataSetChanged();
    }

    //endregion
}
