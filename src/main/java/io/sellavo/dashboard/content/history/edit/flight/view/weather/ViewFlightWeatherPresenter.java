/*
 * Fills the weather screen for one flight. It reads the user's preferred unit, has the builder
 * turn the flight's weather condition into label/value rows, and sets the header to a fixed title
 * with an empty value.
 */
package io.sellavo.dashboard.content.history.edit.flight.view.weather;

import io.sellavo.dashboard.content.history.edit.flight.view.weather.util.FlightWeatherItemsBuilder;
import io.sellavo.data.legacy.Unit;
import io.sellavo.entity.FlightEntity;
import io.sellavo.repository.UserRepository;

public class ViewFlightWeatherPresenter {

    //region Fields

    private ViewFlightWeatherContract.View mView;
    private UserRepository mUserRepository;

    //endregion

    //region Constructor

    public ViewFlightWeatherPresenter(ViewFlightWeatherContract.View view, UserRepository userRepository) {
        mView = view;
        mUserRepository = userRepository;
    }

    //endregion

    //region API

    public void initViewFlightWeather(FlightEntity flight) {
        // May be null; the builder then falls back to kilometres for wind speed.
        Unit unit = mUserRepository.getPreferredUnit();

        mView.populateItems(FlightWeatherItemsBuilder.buildFlightWeatherItems(flight, unit));
        mView.setEditTypeLabel("Weather Details:");

        mView.setEditTypeValue("");
    }

    //endregion
}
