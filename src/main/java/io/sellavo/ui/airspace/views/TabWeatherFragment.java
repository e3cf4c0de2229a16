/*
 * Shows weather condition widgets for the location picked on the map, laid out in a wrapping grid.
 * onCreateView inflates the data-bound layout and sets up a flexbox recycler view with a gap
 * decoration and an empty adapter. onActivityCreated takes the map, airspace and weather view
 * models from the host activity. A selected location is trimmed and set as the weather view
 * model's key. The current-weather result then drives the adapter and the airspace view model's
 * weather state: on success the nine widgets are rebuilt from the forecast, on error the list is
 * cleared, and any other status changes nothing.
 */
package io.sellavo.ui.airspace.views;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.mapbox.mapboxsdk.geometry.LatLng;

import io.sellavo.R;
import io.sellavo.api.Status;
import io.sellavo.commons.app.BaseFragment;
import io.sellavo.databinding.AirspaceTabWeatherBinding;
import io.sellavo.ui.airspace.adapters.WeatherWidgetsAdapter;
import io.sellavo.ui.airspace.viewmodels.AirspaceViewModel;
import io.sellavo.ui.home.dashboard.WeatherViewModel;
import io.sellavo.ui.mapbox.viewmodels.MapViewModel;
import io.sellavo.utils.DashWidgetUtils;
import io.sellavo.utils.UIUtils;
import io.sellavo.utils.WeatherUtils;
import io.sellavo.vo.weather.Forecast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TabWeatherFragment extends BaseFragment {

    /**
     * Builds each condition widget from a key name and a forecast, so it must be injected before
     * the first successful weather result arrives.
     */
    @Inject
    DashWidgetUtils dashWidgetUtils;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private AirspaceViewModel airspaceViewModel;
    private MapViewModel mapViewModel;
    private WeatherViewModel weatherViewModel;
    private AirspaceTabWeatherBinding airspaceTabWeatherBinding;
    private WeatherWidgetsAdapter weatherWidgetsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        airspaceTabWeatherBinding = DataBindingUtil.inflate(inflater, R.layout.airspace_tab_weather, container, false);
        airspaceTabWeatherBinding.setLifecycleOwner(this);


        // Items flow in rows and wrap onto new lines. SPACE_BETWEEN spreads the leftover row width
        // between the items, and STRETCH gives the items in one row a common height.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);
        manager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
        manager.offsetChildrenVertical(UIUtils.convertDpToPixel(10f));

        airspaceTabWeatherBinding.recyclerView.setLayoutManager(manager);
        // With VERTICAL orientation, the divider_gap drawable is placed as a vertical divider
        // between neighbouring items in a row.
        FlexboxItemDecoration gap = new FlexboxItemDecoration(getContext());

        gap.setDrawable(getContext().getDrawable(R.drawable.divider_gap));
        gap.setOrientation(FlexboxItemDecoration.VERTICAL);

        airspaceTabWeatherBinding.recyclerView.addItemDecoration(gap);

        // The adapter starts empty. initConditionWidgets fills it after a successful result, and
        // an error result clears it.
        weatherWidgetsAdapter = new WeatherWidgetsAdapter();
        airspaceTabWeatherBinding.recyclerView.setAdapter(weatherWidgetsAdapter);

        return airspaceTabWeatherBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mapViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(MapViewModel.class);
        airspaceViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(AirspaceViewModel.class);
        // The weather view model is also scoped to the activity, so its key and current weather
        // are shared with other users of that activity.
        weatherViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(WeatherViewModel.class);

        airspaceTabWeatherBinding.setAirspaceViewModel(airspaceViewModel);

        weatherViewModel.getCurrentWeather().observe(this, resource -> {
            // On success the state is set to 0, and on error it is set to 3; these values are
            // passed through unchanged to AirspaceViewModel. A null payload on success is replaced
            // by an empty Forecast, because initConditionWidgets requires a non-null forecast and
            // still builds all nine widgets from it.
            if (resource.status.equals(Status.SUCCESS)) {
                airspaceViewModel.setWeatherState(0);
                Forecast forecast = resource.data != null ? resource.data : new Forecast();
                initConditionWidgets(forecast);
            } else if (resource.status.equals(Status.ERROR)) {
                weatherWidgetsAdapter.clearData();
                airspaceViewModel.setWeatherState(3);
            }
        });

        mapViewModel.getSelectedLocation().observe(this, location -> {
            if (location != null) {
                LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                // The coordinates are trimmed before they become the key. Read as a DecimalFormat
                // pattern, "0.###" keeps at most three decimals, for example 51.50735 becomes
                // 51.507. Taps that trim to the same values therefore produce the same key.
                currentLocation = WeatherUtils.trimLatLong(currentLocation, "0.###");
                weatherViewModel.setKey(currentLocation.getLatitude(), currentLocation.getLongitude());
            }
        });
    }

    /**
     * Builds one widget per key, always in this fixed order, and replaces the adapter's data in a
     * single call. After each success the grid therefore shows the same nine widgets in the same
     * order, with values taken from the new forecast.
     */
    private void initConditionWidgets(@NonNull Forecast forecast) {

        List conditionWeatherList = new ArrayList<>();
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("summary", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("wind", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("gusts", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("visibility", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("humidity", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("clouds", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("daylight", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("kp_index", forecast));
        conditionWeatherList.add(dashWidgetUtils.buildConditionWidget("altitude_density", forecast));
        weatherWidgetsAdapter.setData(conditionWeatherList);
    }
}
