/*
 * Wires the legacy data layer into the Dagger graph. Each data domain gets a singleton repository
 * that combines the user repository (or SharedPreferences for checklists), a remote API service
 * and a singleton local repository manager. Each manager is built from two implementations of one
 * local interface, told apart by the @Local qualifier (backed by the shared PreferenceWrapper) and
 * the @Memory qualifier (an in-memory store). Dagger resolves the graph from the bottom up:
 * PreferenceWrapper, then the two stores, then the manager, then the repository. The prefs method
 * also keeps PreferenceWrapper tied to its static instance.
 */
package io.sellavo.di.module;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.Provides;

import io.sellavo.R;
import io.sellavo.commons.util.PreferenceWrapper;
import io.sellavo.data.legacy.battery.BatteryRepository;
import io.sellavo.data.legacy.battery.BatteryRepositoryImpl;
import io.sellavo.data.legacy.battery.local.BatteryLocalRepository;
import io.sellavo.data.legacy.battery.local.BatteryLocalRepositoryManager;
import io.sellavo.data.legacy.battery.local.BatteryPrefsDataSource;
import io.sellavo.data.legacy.battery.local.InMemoryBatteryRepository;
import io.sellavo.data.legacy.battery.remote.BatteryApiService;
import io.sellavo.data.legacy.checklist.ChecklistRepository;
import io.sellavo.data.legacy.checklist.ChecklistRepositoryImpl;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepository;
import io.sellavo.data.legacy.checklist.local.ChecklistLocalRepositoryManager;
import io.sellavo.data.legacy.checklist.local.ChecklistPrefsDataSource;
import io.sellavo.data.legacy.checklist.local.InMemoryChecklistRepository;
import io.sellavo.data.legacy.checklist.remote.ChecklistApiService;
import io.sellavo.data.legacy.document.DocumentRepository;
import io.sellavo.data.legacy.document.DocumentRepositoryImpl;
import io.sellavo.data.legacy.document.local.DocumentLocalRepository;
import io.sellavo.data.legacy.document.local.DocumentLocalRepositoryManager;
import io.sellavo.data.legacy.document.local.DocumentPrefsDataSource;
import io.sellavo.data.legacy.document.local.InMemoryDocumentRepository;
import io.sellavo.data.legacy.document.remote.DocumentApiService;
import io.sellavo.data.legacy.drone.DroneRepository;
import io.sellavo.data.legacy.drone.DroneRepositoryImpl;
import io.sellavo.data.legacy.drone.local.DroneLocalRepository;
import io.sellavo.data.legacy.drone.local.DroneLocalRepositoryManager;
import io.sellavo.data.legacy.drone.local.DronePrefsDataSource;
import io.sellavo.data.legacy.drone.local.InMemoryDronesRepository;
import io.sellavo.data.legacy.drone.remote.DroneApiService;
import io.sellavo.data.legacy.flight.FlightRepository;
import io.sellavo.data.legacy.flight.FlightRepositoryImpl;
import io.sellavo.data.legacy.flight.local.FlightLocalRepository;
import io.sellavo.data.legacy.flight.local.FlightLocalRepositoryManager;
import io.sellavo.data.legacy.flight.local.FlightPrefsDataSource;
import io.sellavo.data.legacy.flight.local.InMemoryFlightRepository;
import io.sellavo.data.legacy.flight.remote.FlightApiService;
import io.sellavo.data.legacy.kpforecast.KpForecastRepository;
import io.sellavo.data.legacy.kpforecast.KpForecastRepositoryImpl;
import io.sellavo.data.legacy.kpforecast.local.InMemoryKpForecastRepository;
import io.sellavo.data.legacy.kpforecast.local.KpForecastLocalRepository;
import io.sellavo.data.legacy.kpforecast.local.KpForecastPrefsDataSource;
import io.sellavo.data.legacy.kpforecast.local.KpForecastRepositoryManager;
import io.sellavo.data.legacy.kpforecast.remote.KpForecastApiService;
import io.sellavo.data.legacy.location.LocationRepository;
import io.sellavo.data.legacy.location.LocationRepositoryImpl;
import io.sellavo.data.legacy.location.local.InMemoryLocationRepository;
import io.sellavo.data.legacy.location.local.LocationLocalRepository;
import io.sellavo.data.legacy.location.local.LocationLocalRepositoryManager;
import io.sellavo.data.legacy.location.local.LocationPrefsDataSource;
import io.sellavo.data.legacy.location.remote.LocationApiService;
import io.sellavo.data.legacy.mission.MissionRepository;
import io.sellavo.data.legacy.mission.MissionRepositoryImpl;
import io.sellavo.data.legacy.mission.local.InMemoryMissionRepository;
import io.sellavo.data.legacy.mission.local.MissionLocalRepository;
import io.sellavo.data.legacy.mission.local.MissionLocalRepositoryManager;
import io.sellavo.data.legacy.mission.local.MissionPrefsDataSource;
import io.sellavo.data.legacy.mission.remote.MissionApiService;
import io.sellavo.data.legacy.statistics.StatisticsRepository;
import io.sellavo.data.legacy.statistics.StatisticsRepositoryImpl;
import io.sellavo.data.legacy.statistics.local.InMemoryStatisticsRepository;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsLocalRepository;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsPrefsDataSource;
import io.sellavo.data.legacy.statistics.local.PilotStatisticsRepositoryManager;
import io.sellavo.data.legacy.statistics.remote.StatisticsApiService;
import io.sellavo.data.legacy.team.TeamUsersRepository;
import io.sellavo.data.legacy.team.TeamUsersRepositoryImpl;
import io.sellavo.data.legacy.team.local.InMemoryTeamUsersRepository;
import io.sellavo.data.legacy.team.local.TeamUsersLocalRepository;
import io.sellavo.data.legacy.team.local.TeamUsersLocalRepositoryManager;
import io.sellavo.data.legacy.team.local.TeamUsersPrefsDataSource;
import io.sellavo.data.legacy.team.remote.TeamUserApiService;
import io.sellavo.data.legacy.weather.WeatherRepository;
import io.sellavo.data.legacy.weather.WeatherRepositoryImpl;
import io.sellavo.data.legacy.weather.local.InMemoryWeatherRepository;
import io.sellavo.data.legacy.weather.local.WeatherLocalRepository;
import io.sellavo.data.legacy.weather.local.WeatherPrefsDataSource;
import io.sellavo.data.legacy.weather.local.WeatherRepositoryManager;
import io.sellavo.data.legacy.weather.remote.WeatherApiService;
import io.sellavo.di.qualifier.Local;
import io.sellavo.di.qualifier.Memory;
import io.sellavo.repository.UserRepository;

import javax.inject.Singleton;

/**
 * Declares no fields. The only shared state any provider touches is the static PreferenceWrapper
 * instance used in prefs, so Dagger can call these methods in whatever order the dependency graph
 * needs.
 */
@dagger.Module
public class DataModule {

  @Provides
  @Singleton
  public DroneRepository droneRepository(
      UserRepository userRepository,
      DroneApiService droneApiService,
      DroneLocalRepositoryManager droneLocalRepositoryManager) {
    return new DroneRepositoryImpl(userRepository, droneApiService, droneLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public DroneLocalRepositoryManager droneLocalRepositoryManager(
      @Local DroneLocalRepository localRepository, @Memory DroneLocalRepository memoryRepository) {
    // DroneLocalRepositoryManager takes the preferences-backed store first and the in-memory store
    // second. Several managers in this module take the opposite order, so match each constructor's
    // parameter order when editing.
    return new DroneLocalRepositoryManager(localRepository, memoryRepository);
  }

  @Provides
  @Local
  public DroneLocalRepository dronePrefsLocalRepository(PreferenceWrapper preferenceWrapper) {
    return new DronePrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public DroneLocalRepository droneInMemoryLocalRepository() {
    // Unscoped, so any other injection of @Memory DroneLocalRepository gets a separate instance,
    // not the one held by the singleton manager.
    return new InMemoryDronesRepository();
  }

  @Provides
  @Singleton
  public FlightRepository flightRepository(
      UserRepository userRepository,
      FlightApiService flightApiService,
      FlightLocalRepositoryManager flightLocalRepositoryManager) {
    // Same shape as the drone binding: the user repository, API service and singleton manager are
    // passed straight through.
    return new FlightRepositoryImpl(userRepository, flightApiService, flightLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public FlightLocalRepositoryManager flightLocalRepositoryManager(
      @Local FlightLocalRepository localRepository,
      @Memory FlightLocalRepository memoryRepository) {
    // Local store first and memory store second, as for drones.
    return new FlightLocalRepositoryManager(localRepository, memoryRepository);
  }

  @Provides
  @Local
  public FlightLocalRepository flightPrefsLocalRepository(PreferenceWrapper preferenceWrapper) {
    // Each call wraps the shared PreferenceWrapper in a new FlightPrefsDataSource.
    return new FlightPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public FlightLocalRepository flightInMemoryLocalRepository() {
    return new InMemoryFlightRepository();
  }

  @Provides
  @Singleton
  public StatisticsRepository statisticsRepository(
      UserRepository userRepository,
      StatisticsApiService statisticsApiService,
      PilotStatisticsRepositoryManager pilotStatisticsRepositoryManager) {
    // The manager type here is PilotStatisticsRepositoryManager, not a LocalRepositoryManager like
    // the other domains; it comes from the provider below.
    return new StatisticsRepositoryImpl(
        userRepository, statisticsApiService, pilotStatisticsRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public PilotStatisticsRepositoryManager pilotStatisticsRepositoryManager(
      @Local PilotStatisticsLocalRepository localRepository,
      @Memory PilotStatisticsLocalRepository memoryRepository) {
    // Passes memoryRepository first and localRepository second, the reverse of the drone and
    // flight managers. Both arguments share the PilotStatisticsLocalRepository type, so swapping
    // them would still compile but would hand the constructor its stores the wrong way round.
    return new PilotStatisticsRepositoryManager(memoryRepository, localRepository);
  }

  @Provides
  @Local
  public PilotStatisticsLocalRepository pilotStatisticsPrefsLocalRepository(
      PreferenceWrapper preferenceWrapper) {
    // New prefs-backed statistics store over the singleton PreferenceWrapper on each request.
    return new PilotStatisticsPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public PilotStatisticsLocalRepository pilotStatisticsImMemoryLocalRepository() {
    return new InMemoryStatisticsRepository();
  }

  @Provides
  @Singleton
  public BatteryRepository batteryRepository(
      UserRepository userRepository,
      BatteryApiService batteryApiService,
      BatteryLocalRepositoryManager batteryLocalRepositoryManager) {
    // Passes the user repository, battery API service and singleton battery manager in the
    // constructor's order.
    return new BatteryRepositoryImpl(
        userRepository, batteryApiService, batteryLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public BatteryLocalRepositoryManager batteryLocalRepositoryManager(
      @Local BatteryLocalRepository localRepository,
      @Memory BatteryLocalRepository memoryRepository) {
    // Local-first order, like the drone and flight managers.
    return new BatteryLocalRepositoryManager(localRepository, memoryRepository);
  }

  @Provides
  @Local
  public BatteryLocalRepository batteryPrefsLocalRepository(PreferenceWrapper preferenceWrapper) {
    return new BatteryPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public BatteryLocalRepository batteryInMemoryLocalRepository() {
    // Unscoped in-memory battery store; the manager's copy is fixed once the singleton manager is
    // built.
    return new InMemoryBatteryRepository();
  }

  @Provides
  @Singleton
  public LocationRepository locationRepository(
      UserRepository userRepository,
      LocationApiService locationApiService,
      LocationLocalRepositoryManager locationLocalRepositoryManager) {
    // Same wiring as the other user-scoped repositories, with the singleton location manager.
    return new LocationRepositoryImpl(
        userRepository, locationApiService, locationLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public LocationLocalRepositoryManager locationLocalRepositoryManager(
      @Local LocationLocalRepository localRepository,
      @Memory LocationLocalRepository memoryRepository) {
    // Local-first order.
    return new LocationLocalRepositoryManager(localRepository, memoryRepository);
  }

  @Provides
  @Local
  public LocationLocalRepository locationPrefsLocalRepository(PreferenceWrapper preferenceWrapper) {
    return new LocationPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public LocationLocalRepository locationInMemoryLocalRepository() {
    return new InMemoryLocationRepository();
  }

  // Checklist Repository
  @Provides
  @Singleton
  public ChecklistRepository checklistRepository(
      SharedPreferences sharedPreferences,
      ChecklistApiService checklistApiService,
      ChecklistLocalRepositoryManager checklistLocalRepositoryManager) {
    // Unlike the other repositories, the checklist one receives SharedPreferences in place of
    // UserRepository, so it depends on a SharedPreferences binding rather than on the user
    // repository.
    return new ChecklistRepositoryImpl(
        sharedPreferences, checklistApiService, checklistLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public ChecklistLocalRepositoryManager checklistLocalRepositoryManager(
      @Local ChecklistLocalRepository localRepository,
      @Memory ChecklistLocalRepository memoryRepository) {
    // Local-first order, like drones.
    return new ChecklistLocalRepositoryManager(localRepository, memoryRepository);
  }

  @Provides
  @Local
  public ChecklistLocalRepository checklistPrefsLocalRepository(
      PreferenceWrapper preferenceWrapper) {
    // Prefs-backed checklist store, created anew per request over the shared PreferenceWrapper.
    return new ChecklistPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public ChecklistLocalRepository checklistInMemoryLocalRepository() {
    return new InMemoryChecklistRepository();
  }

  @Provides
  @Singleton
  public WeatherRepository weatherRepository(
      Application application,
      UserRepository userRepository,
      WeatherApiService weatherApiService,
      WeatherRepositoryManager weatherRepositoryManager) {
    // Reads the key from the string resources through the injected Application each time this
    // runs, which is once per component because of @Singleton. The key reaches the repository as a
    // plain String in the first constructor argument.
    String darkSkyApiKey = application.getString(R.string.dark_sky_api_key);
    return new WeatherRepositoryImpl(
        darkSkyApiKey, userRepository, weatherApiService, weatherRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public WeatherRepositoryManager weatherRepositoryManager(
      @Local WeatherLocalRepository localRepository,
      @Memory WeatherLocalRepository memoryRepository) {
    // Memory-first order, like the statistics manager: memoryRepository fills the first parameter
    // and localRepository the second.
    return new WeatherRepositoryManager(memoryRepository, localRepository);
  }

  @Provides
  @Local
  public WeatherLocalRepository weatherPrefsLocalRepository(PreferenceWrapper preferenceWrapper) {
    // New prefs-backed weather store per request over the shared PreferenceWrapper.
    return new WeatherPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public WeatherLocalRepository weatherInMemoryLocalRepository() {
    return new InMemoryWeatherRepository();
  }

  @Provides
  @Singleton
  public KpForecastRepository kpForecastRepository(
      UserRepository userRepository,
      KpForecastApiService kpForecastApiService,
      KpForecastRepositoryManager kpForecastRepositoryManager) {
    // Standard wiring with the singleton KpForecastRepositoryManager.
    return new KpForecastRepositoryImpl(
        userRepository, kpForecastApiService, kpForecastRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public KpForecastRepositoryManager kpForecastRepositoryManager(
      @Local KpForecastLocalRepository localRepository,
      @Memory KpForecastLocalRepository memoryRepository) {
    // Memory-first order; both arguments share one type, so only their position tells them apart.
    return new KpForecastRepositoryManager(memoryRepository, localRepository);
  }

  @Provides
  @Local
  public KpForecastLocalRepository kpForecastPrefsLocalRepository(
      PreferenceWrapper preferenceWrapper) {
    // Prefs-backed forecast store over the shared PreferenceWrapper.
    return new KpForecastPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public KpForecastLocalRepository kpForecastInMemoryLocalRepository() {
    return new InMemoryKpForecastRepository();
  }

  // Team Users Repository
  @Provides
  @Singleton
  public TeamUsersRepository teamUsersRepository(
      UserRepository userRepository,
      TeamUserApiService teamUserApiService,
      FlightApiService flightApiService,
      TeamUsersLocalRepositoryManager teamUsersLocalRepositoryManager) {
    // Besides its own TeamUserApiService, this repository also takes FlightApiService, the same
    // binding that flightRepository receives.
    return new TeamUsersRepositoryImpl(
        userRepository,
        teamUserApiService,
        flightApiService,
        teamUsersLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public TeamUsersLocalRepositoryManager teamUsersLocalRepositoryManager(
      @Local TeamUsersLocalRepository localRepository,
      @Memory TeamUsersLocalRepository memoryRepository) {
    // Memory-first order, like the statistics, weather and forecast managers.
    return new TeamUsersLocalRepositoryManager(memoryRepository, localRepository);
  }

  @Provides
  @Local
  public TeamUsersLocalRepository teamUsersPrefsLocalRepository(
      PreferenceWrapper preferenceWrapper) {
    // New prefs-backed team users store per request.
    return new TeamUsersPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public TeamUsersLocalRepository teamUsersInMemoryLocalRepository() {
    return new InMemoryTeamUsersRepository();
  }

// Mission Repository
  @Provides
  @Singleton
  public MissionRepository missionRepository(
      UserRepository userRepository,
      MissionApiService missionApiService,
      MissionLocalRepositoryManager missionLocalRepositoryManager) {
    // Standard wiring with the singleton mission manager.
    return new MissionRepositoryImpl(
        userRepository, missionApiService, missionLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public MissionLocalRepositoryManager missionLocalRepositoryManager(
      @Local MissionLocalRepository localRepository,
      @Memory MissionLocalRepository memoryRepository) {
    // Local-first order.
    return new MissionLocalRepositoryManager(localRepository, memoryRepository);
  }

  @Provides
  @Local
  public MissionLocalRepository missionPrefsLocalRepository(PreferenceWrapper preferenceWrapper) {
    // Prefs-backed mission store over the shared PreferenceWrapper.
    return new MissionPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public MissionLocalRepository missionInMemoryLocalRepository() {
    return new InMemoryMissionRepository();
  }

  @Provides
  @Singleton
  public DocumentRepository documentRepository(
      UserRepository userRepository,
      DocumentApiService documentApiService,
      DocumentLocalRepositoryManager documentLocalRepositoryManager) {
    // Standard wiring with the singleton document manager.
    return new DocumentRepositoryImpl(
        userRepository, documentApiService, documentLocalRepositoryManager);
  }

  // LOCAL REPOSITORY MANAGER
  @Provides
  @Singleton
  public DocumentLocalRepositoryManager documentLocalRepositoryManager(
      @Local DocumentLocalRepository localRepository,
      @Memory DocumentLocalRepository memoryRepository) {
    // Local-first order, the last of this group.
    return new DocumentLocalRepositoryManager(localRepository, memoryRepository);
  }

  @Provides
  @Local
  public DocumentLocalRepository documentPrefsLocalRepository(PreferenceWrapper preferenceWrapper) {
    return new DocumentPrefsDataSource(preferenceWrapper);
  }

  @Provides
  @Memory
  public DocumentLocalRepository documentInMemoryLocalRepository() {
    // Unscoped in-memory document store; the singleton manager keeps the instance it received when
    // it was built.
    return new InMemoryDocumentRepository();
  }

  // PREFS DEPENDENCIES

  /**
   * Preferences are using internally on the App. So we need to instantiate it before injecting it,
   * as it needs some context (Application context).
   */
  @Singleton
  @Provides
  public PreferenceWrapper prefs(Application application) {

    // Checks the static instance first, so if init has already run the existing instance is reused
    // rather than initialised again.
    if (PreferenceWrapper.getInstance() == null) {
      PreferenceWrapper.init(application);
    }

    // Returns what getInstance holds after the check, not a value from init, so the result comes
    // from the static instance in both branches.
    return PreferenceWrapper.getInstance();
  }
}
