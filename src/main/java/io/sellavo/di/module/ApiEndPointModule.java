/*
 * Builds the app's remote data services for Dagger, each by wrapping an API client in its matching
 * implementation class. All but one method take the @Sellavo-qualified SellavoApiService; the
 * weather service takes the @DarkSky-qualified DarkSkyApiService instead. Every method is
 * @Singleton, so a component with that scope hands out one instance of each service for its
 * lifetime.
 */
package io.sellavo.di.module;

import dagger.Module;
import dagger.Provides;

import io.sellavo.api.SellavoApiService;
import io.sellavo.api.config.DarkSkyApiService;
import io.sellavo.data.legacy.battery.remote.BatteryApiService;
import io.sellavo.data.legacy.battery.remote.BatteryApiServiceImpl;
import io.sellavo.data.legacy.checklist.remote.ChecklistApiService;
import io.sellavo.data.legacy.checklist.remote.ChecklistApiServiceImpl;
import io.sellavo.data.legacy.document.remote.DocumentApiService;
import io.sellavo.data.legacy.document.remote.DocumentApiServiceImpl;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.drone.remote.DroneApiServiceImpl;
import io.sellavo.data.legacy.flight.remote.FlightApiService;
import io.sellavo.data.legacy.flight.remote.FlightApiServiceImpl;
import io.sellavo.data.legacy.kpforecast.remote.KpForecastApiService;
import io.sellavo.data.legacy.kpforecast.remote.KpForecastApiServiceImpl;
import io.sellavo.data.legacy.location.remote.LocationApiService;
import io.sellavo.data.legacy.location.remote.LocationApiServiceImpl;
import io.sellavo.data.legacy.mission.remote.MissionApiService;
import io.sellavo.data.legacy.mission.remote.MissionApiServiceImpl;
import io.sellavo.data.legacy.statistics.remote.StatisticsApiService;
import io.sellavo.data.legacy.statistics.remote.StatisticsApiServiceImpl;
import io.sellavo.data.legacy.team.remote.TeamUserApiService;
import io.sellavo.data.legacy.team.remote.TeamUsersApiServiceImpl;
import io.sellavo.data.legacy.weather.remote.WeatherApiService;
import io.sellavo.data.legacy.weather.remote.WeatherApiServiceImpl;
import io.sellavo.di.qualifier.DarkSky;
import io.sellavo.di.qualifier.Sellavo;

import javax.inject.Singleton;

/**
 * Concrete, with the default public no-argument constructor, so Dagger can create it itself. The
 * methods hold no state, and each call returns a new implementation object.
 */
@Module
public class ApiEndPointModule {

    @Provides
    @Singleton
    public DroneApiService provideDroneApiService(@Sellavo SellavoApiService apiService) {
        return new DroneApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public StatisticsApiService provideStatisticsApiService(@Sellavo SellavoApiService apiService) {
        return new StatisticsApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public FlightApiService provideFlightApiService(@Sellavo SellavoApiService apiService) {
        return new FlightApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public BatteryApiService provideBatteryApiService(@Sellavo SellavoApiService apiService) {
        return new BatteryApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public LocationApiService provideLocationApiService(@Sellavo SellavoApiService apiService) {
        return new LocationApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public ChecklistApiService provideChecklistApiService(@Sellavo SellavoApiService apiService) {
        return new ChecklistApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public WeatherApiService provideWeatherApiService(@DarkSky DarkSkyApiService apiService) {
        return new WeatherApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public KpForecastApiService provideKpForecastApiService(@Sellavo SellavoApiService apiService) {
        return new KpForecastApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public TeamUserApiService provideTeamUsersApiService(@Sellavo SellavoApiService apiService) {
        return new TeamUsersApiServiceImpl(apiService);
    }

    @Provides
    @Singleton
    public MissionApiService provideMissionApiService(@Sellavo SellavoApiService apiService) {
        return new MissionApiServiceImpl(apiService);
    }

    /**
     * Dagger finds this binding by its return type and annotations, not by the method name, so the
     * missing provide prefix does not change how DocumentApiService is injected.
     */
    @Provides
    @Singleton
    public DocumentApiService documentApiService(@Sellavo SellavoApiService apiService) {
        return new DocumentApiServiceImpl(apiService);
    }
}
