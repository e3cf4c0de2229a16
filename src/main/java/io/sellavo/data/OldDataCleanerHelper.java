/*
 * Wipes all locally stored legacy data. The constructor builds one preference-backed data source
 * for each legacy area, each wrapping the object returned by PreferenceWrapper.getInstance(), plus
 * one in-memory repository per area. clearAll() then calls the clear method of each of them. The
 * fields are private and used only by clearAll(), so a caller just constructs the helper and calls
 * that method. Nothing is read, copied or migrated before it is removed.
 */
package io.sellavo.data;

import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.battery.local.BatteryPrefsDataSource;
import io.sellavo.data.legacy.battery.local.InMemoryBatteryRepository;
import io.sellavo.data.legacy.checklist.local.ChecklistPrefsDataSource;
import io.sellavo.data.legacy.checklist.local.InMemoryChecklistRepository;
import io.sellavo.data.legacy.document.local.DocumentPrefsDataSource;
import io.sellavo.data.legacy.document.local.InMemoryDocumentRepository;
import io.sellavo.data.legacy.drone.local.DronePrefsDataSource;
import io.sellavo.data.legacy.drone.local.InMemoryDronesRepository;
import io.sellavo.data.legacy.flight.local.FlightPrefsDataSource;
import io.sellavo.data.legacy.flight.local.InMemoryFlightRepository;
import io.sellavo.data.legacy.kpforecast.local.InMemoryKpForecastRepository;
import io.sellavo.data.legacy.kpforecast.local.KpForecastPrefsDataSource;
import io.sellavo.data.legacy.location.local.InMemoryLocationRepository;
import io.sellavo.data.legacy.location.local.LocationPrefsDataSource;
import io.sellavo.data.legacy.mission.local.InMemoryMissionRepository;
import io.sellavo.data.legacy.mission.local.MissionPrefsDataSource;
import io.sellavo.data.legacy.statistics.local.InMemoryStatisticsRepository;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsPrefsDataSource;
import io.sellavo.data.legacy.team.local.InMemoryTeamUsersRepository;
import io.sellavo.data.legacy.team.local.TeamUsersPrefsDataSource;
import io.sellavo.data.legacy.weather.local.InMemoryWeatherRepository;
import io.sellavo.data.legacy.weather.local.WeatherPrefsDataSource;

public class OldDataCleanerHelper {

    /**
     * Eleven preference-backed sources, one per legacy area. Each is handed the wrapper from
     * PreferenceWrapper.getInstance() and is emptied through clear().
     */
    private FlightPrefsDataSource mFlightPrefsDataSource;
    private DronePrefsDataSource mDronePrefsDataSource;
    private BatteryPrefsDataSource mBatteryPrefsDataSource;
    private PilotStatisticsPrefsDataSource mPilotStatisticsPrefsDataSource;
    private ChecklistPrefsDataSource mChecklistPrefsDataSource;
    private TeamUsersPrefsDataSource mTeamUsersPrefsDataSource;
    private LocationPrefsDataSource mLocationPrefsDataSource;
    private WeatherPrefsDataSource mWeatherPrefsDataSource;
    private KpForecastPrefsDataSource mKpForecastPrefsDataSource;
    private MissionPrefsDataSource mMissionPrefsDataSource;
    private DocumentPrefsDataSource mDocumentPrefsDataSource;

    /**
     * In-memory counterparts for the same eleven areas. They are built with no-argument
     * constructors in this class and emptied through clearRepository().
     */
    private InMemoryDronesRepository inMemoryDronesRepository;
    private InMemoryBatteryRepository inMemoryBatteryRepository;
    private InMemoryLocationRepository inMemoryLocationRepository;
    private InMemoryFlightRepository inMemoryFlightRepository;
    private InMemoryStatisticsRepository inMemoryStatisticsRepository;
    private InMemoryChecklistRepository inMemoryChecklistRepository;
    private InMemoryTeamUsersRepository inMemoryTeamUsersRepository;
    private InMemoryKpForecastRepository inMemoryKpForecastRepository;
    private InMemoryWeatherRepository inMemoryWeatherRepository;
    private InMemoryMissionRepository inMemoryMissionRepository;
    private InMemoryDocumentRepository inMemoryDocumentRepository;

    /**
     * Every field is assigned here, so clearAll() can run on any constructed helper without null
     * checks. Construction itself calls no clear method, so creating the helper removes nothing
     * until clearAll() is invoked.
     */
    public OldDataCleanerHelper() {
        mFlightPrefsDataSource = new FlightPrefsDataSource(PreferenceWrapper.getInstance());
        mDronePrefsDataSource = new DronePrefsDataSource(PreferenceWrapper.getInstance());
        mBatteryPrefsDataSource = new BatteryPrefsDataSource(PreferenceWrapper.getInstance());
        mPilotStatisticsPrefsDataSource = new PilotStatisticsPrefsDataSource(PreferenceWrapper.getInstance());
        mChecklistPrefsDataSource = new ChecklistPrefsDataSource(PreferenceWrapper.getInstance());
        mTeamUsersPrefsDataSource = new TeamUsersPrefsDataSource(PreferenceWrapper.getInstance());
        mLocationPrefsDataSource = new LocationPrefsDataSource(PreferenceWrapper.getInstance());
        mWeatherPrefsDataSource = new WeatherPrefsDataSource(PreferenceWrapper.getInstance());
        mKpForecastPrefsDataSource = new KpForecastPrefsDataSource(PreferenceWrapper.getInstance());
        mMissionPrefsDataSource = new MissionPrefsDataSource(PreferenceWrapper.getInstance());
        mDocumentPrefsDataSource = new DocumentPrefsDataSource(PreferenceWrapper.getInstance());

        inMemoryDronesRepository = new InMemoryDronesRepository();
        inMemoryBatteryRepository = new InMemoryBatteryRepository();
        inMemoryLocationRepository = new InMemoryLocationRepository();
        inMemoryFlightRepository = new InMemoryFlightRepository();
        inMemoryStatisticsRepository = new InMemoryStatisticsRepository();
        inMemoryChecklistRepository = new InMemoryChecklistRepository();
        inMemoryTeamUsersRepository = new InMemoryTeamUsersRepository();
        inMemoryKpForecastRepository = new InMemoryKpForecastRepository();
        inMemoryWeatherRepository = new InMemoryWeatherRepository();
        inMemoryMissionRepository = new InMemoryMissionRepository();
        inMemoryDocumentRepository = new InMemoryDocumentRepository();
    }

    /**
     * Clears all preference sources first and the in-memory repositories second. None of the calls
     * is guarded, so if one throws, every source or repository after it is left untouched. Calling
     * the method again repeats all eleven plus eleven clears from the start.
     */
    public void clearAll() {
        mFlightPrefsDataSource.clear();
        mBatteryPrefsDataSource.clear();
        mDronePrefsDataSource.clear();
        mPilotStatisticsPrefsDataSource.clear();
        mChecklistPrefsDataSource.clear();
        mTeamUsersPrefsDataSource.clear();
        mLocationPrefsDataSource.clear();
        mWeatherPrefsDataSource.clear();
        mKpForecastPrefsDataSource.clear();
        mMissionPrefsDataSource.clear();
        mDocumentPrefsDataSource.clear();

        // Reached only once all eleven preference sources have been cleared without throwing. The
        // order here differs a little from the block above, for example weather before Kp
        // forecast.
        inMemoryDronesRepository.clearRepository();
        inMemoryBatteryRepository.clearRepository();
        inMemoryLocationRepository.clearRepository();
        inMemoryFlightRepository.clearRepository();
        inMemoryStatisticsRepository.clearRepository();
        inMemoryChecklistRepository.clearRepository();
        inMemoryTeamUsersRepository.clearRepository();
        inMemoryWeatherRepository.clearRepository();
        inMemoryKpForecastRepository.clearRepository();
        inMemoryMissionRepository.clearRepository();
        inMemoryDocumentRepository.clearRepository();
    }
}
