/*
 * Builds and opens the app's SQLite database for the Room persistence library and hands out its
 * data access objects. createOpenHelper wires a RoomOpenHelper delegate that creates the eight
 * tables and their indices on a fresh database, drops them for destructive rebuilds, checks every
 * table's shape after a migration, and on each open records the database handle and starts
 * invalidation tracking before user callbacks run. createInvalidationTracker and clearAllTables
 * name the same eight tables, so adding or renaming a table means changing every one of these
 * places together. The five DAO getters each lazily create one implementation, which all callers
 * of this database instance then share.
 */
package io.sellavo.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Subclass of SellavoDatabase that supplies Room's open helper, invalidation tracker, table
 * clearing and DAO construction; every DAO is constructed with this instance, so each one works
 * through the same database object.
 */
public class SellavoDatabase_Impl extends SellavoDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its getter sees a fully constructed
   * object published by another thread; it stays null until its getter is first called.
   */
  private volatile IntegrationDao _integrationDao;

  private volatile UserDao _userDao;

  private volatile ForecastDao _forecastDao;

  private volatile AtlasMapboxStateDao _atlasMapboxStateDao;

  private volatile AirspaceDao _airspaceDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 7 is the schema version Room compares with the version stored in the file to decide
    // whether migrations must run. The first hash after the delegate is the identity hash, and it
    // must equal the value written into room_master_table below; the second is the legacy hash,
    // also accepted on open. If the stored hash matches neither, opening fails instead of reading
    // tables of an unexpected shape.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(7) {
      // Runs on a database that has no schema yet, including after dropAllTables during a
      // destructive rebuild; every statement must agree with the TableInfo expected in
      // validateMigration, or a later migration check would throw.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `integration` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `userId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `title` TEXT, `identifier` TEXT, `error` TEXT, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, PRIMARY KEY(`id`))");
        // index_integration_id is non-unique, recorded as false in validateMigration; uniqueness
        // of id already comes from the primary key.
        _db.execSQL("CREATE  INDEX `index_integration_id` ON `integration` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `integration_flight` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `integrationId` INTEGER NOT NULL, `flightId` INTEGER NOT NULL, `identifier` TEXT, `error` TEXT, `locked` INTEGER NOT NULL, `createdAt` TEXT, `updatedAt` TEXT, `deletedAt` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_integration_flight_id` ON `integration_flight` (`id`)");
        _db.execSQL("CREATE  INDEX `index_integration_flight_integrationId` ON `integration_flight` (`integrationId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER NOT NULL, `first_name` TEXT, `last_name` TEXT, `phone_number` TEXT, `phone_verified` INTEGER NOT NULL, `email` TEXT, `password` TEXT, `faa_107_number` TEXT, `faa_107_issued` TEXT, `faa_registration_number` TEXT, `faa_registration_expiration` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_user_id` ON `user` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER NOT NULL, `name` TEXT, `features` TEXT, `subscriptions` TEXT, `is_current` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_account_id` ON `account` (`id`)");
        // forecast is the only table whose id is AUTOINCREMENT, so SQLite picks its ids and never
        // reuses them. Column prefixes such as daylight_, temperature_ and wind_ group related
        // readings inside one flat row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forecast` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `altitude` REAL NOT NULL, `timezone` TEXT, `timestamp` INTEGER NOT NULL, `overview` TEXT, `icon` TEXT, `humidity` REAL NOT NULL, `density_altitude` REAL NOT NULL, `advisories` TEXT NOT NULL, `daylight_current_sunrise` INTEGER, `daylight_current_sunset` INTEGER, `daylight_next_sunrise` INTEGER, `daylight_next_sunset` INTEGER, `temperature_actual` REAL NOT NULL, `temperature_apparent` REAL NOT NULL, `temperature_dewPoint` REAL NOT NULL, `wind_speed` REAL NOT NULL, `wind_gust` REAL NOT NULL, `wind_bearing` REAL NOT NULL, `wind_direction` TEXT, `visibility_distance` REAL NOT NULL, `visibility_fog` INTEGER NOT NULL, `clouds_cover` REAL NOT NULL, `clouds_altitude` REAL NOT NULL, `precip_intensity` REAL NOT NULL, `precip_probability` REAL NOT NULL, `precip_type` TEXT, `air_pressure` REAL NOT NULL, `air_density` REAL NOT NULL, `planetary_kpIndex` REAL NOT NULL)");
        // The unique index allows at most one forecast per latitude/longitude pair: a second row
        // at (40.0, -75.0) violates it even though its id differs, whereas a row at (40.0, -75.1)
        // is accepted.
        _db.execSQL("CREATE UNIQUE INDEX `index_forecast_latitude_longitude` ON `forecast` (`latitude`, `longitude`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_style` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `img_url` TEXT, `is_current` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // map_style and map_source use TEXT primary keys and also carry a unique index on id,
        // recorded with unique set to true in validateMigration.
        _db.execSQL("CREATE UNIQUE INDEX `index_map_style_id` ON `map_style` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `map_source` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `img_url` TEXT, `is_enabled` INTEGER NOT NULL, `is_default` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX `index_map_source_id` ON `map_source` (`id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advisory` (`id` TEXT NOT NULL, `name` TEXT, `lastUpdate` TEXT, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `distance` REAL NOT NULL, `type` TEXT, `city` TEXT, `state` TEXT, `country` TEXT, `color` TEXT, `ruleId` INTEGER NOT NULL, `rulesetId` TEXT, `properties_url` TEXT, `properties_ceiling` INTEGER, `properties_airspaceClassification` TEXT, `properties_type` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE  INDEX `index_advisory_id` ON `advisory` (`id`)");
        // room_master_table holds the schema identity hash in a single row with id 42; INSERT OR
        // REPLACE overwrites that row instead of adding a second one whenever the tables are
        // created again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3b5b42329b6883046d9880abbe18250f\")");
      }

      // Drops the same eight tables created above; IF EXISTS lets it run on a partly built schema
      // without failing. Dropping a table also removes its indices, so no DROP INDEX is needed,
      // and room_master_table is left in place because createAllTables replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `integration`");
        _db.execSQL("DROP TABLE IF EXISTS `integration_flight`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `account`");
        _db.execSQL("DROP TABLE IF EXISTS `forecast`");
        _db.execSQL("DROP TABLE IF EXISTS `map_style`");
        _db.execSQL("DROP TABLE IF EXISTS `map_source`");
        _db.execSQL("DROP TABLE IF EXISTS `advisory`");
      }

      // Runs after createAllTables on a brand new database, so callbacks registered on the builder
      // see the complete schema. mCallbacks is null when no callbacks were added, and the size is
      // read once before the loop starts.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored before tracking starts and before user callbacks run, so anything
        // they call through this database already has an open connection to use.
        mDatabase = _db;
        // Sets up change tracking for the tables named in createInvalidationTracker; this runs on
        // every open, so each newly opened connection is tracked.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs after migrations bring an older file up to version 7. For each table it builds the
      // expected TableInfo and compares it with the table actually found in the file, throwing
      // IllegalStateException on the first mismatch so the app never works against a wrong schema.
      // Tables are checked in creation order, integration first.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 11 here. Each Column takes the name, the
        // declared type, the notNull flag and the primary-key position, where 1 marks the single
        // key column and 0 marks every other column.
        final HashMap<String, TableInfo.Column> _columnsIntegration = new HashMap<String, TableInfo.Column>(11);
        _columnsIntegration.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIntegration.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0));
        _columnsIntegration.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0));
        _columnsIntegration.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        _columnsIntegration.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0));
        _columnsIntegration.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsIntegration.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0));
        _columnsIntegration.put("error", new TableInfo.Column("error", "TEXT", false, 0));
        _columnsIntegration.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsIntegration.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsIntegration.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0));
        // No table declares foreign keys, so every foreign-key set is empty and matches only a
        // table that has none.
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntegration = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntegration = new HashSet<TableInfo.Index>(1);
        // The false flag marks the index non-unique, matching the plain CREATE INDEX in
        // createAllTables; a unique index with the same name and column would not match.
        _indicesIntegration.add(new TableInfo.Index("index_integration_id", false, Arrays.asList("id")));
        final TableInfo _infoIntegration = new TableInfo("integration", _columnsIntegration, _foreignKeysIntegration, _indicesIntegration);
        // TableInfo.read inspects the table as it exists in the opened file, so a missing column,
        // a changed NOT NULL or a missing index makes the comparison below fail.
        final TableInfo _existingIntegration = TableInfo.read(_db, "integration");
        if (! _infoIntegration.equals(_existingIntegration)) {
          // The message embeds both descriptions, so the column or index that differs can be found
          // by setting Expected beside Found.
          throw new IllegalStateException("Migration didn't properly handle integration(io.sellavo.vo.Integration).\n"
                  + " Expected:\n" + _infoIntegration + "\n"
                  + " Found:\n" + _existingIntegration);
        }
        // integration_flight carries two indices, on id and on integrationId, so its index set is
        // sized 2 and both indices must exist for the check to pass.
        final HashMap<String, TableInfo.Column> _columnsIntegrationFlight = new HashMap<String, TableInfo.Column>(11);
        _columnsIntegrationFlight.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsIntegrationFlight.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0));
        _columnsIntegrationFlight.put("integrationId", new TableInfo.Column("integrationId", "INTEGER", true, 0));
        _columnsIntegrationFlight.put("flightId", new TableInfo.Column("flightId", "INTEGER", true, 0));
        _columnsIntegrationFlight.put("identifier", new TableInfo.Column("identifier", "TEXT", false, 0));
        _columnsIntegrationFlight.put("error", new TableInfo.Column("error", "TEXT", false, 0));
        _columnsIntegrationFlight.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0));
        _columnsIntegrationFlight.put("createdAt", new TableInfo.Column("createdAt", "TEXT", false, 0));
        _columnsIntegrationFlight.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", false, 0));
        _columnsIntegrationFlight.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0));
        _columnsIntegrationFlight.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIntegrationFlight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIntegrationFlight = new HashSet<TableInfo.Index>(2);
        _indicesIntegrationFlight.add(new TableInfo.Index("index_integration_flight_id", false, Arrays.asList("id")));
        _indicesIntegrationFlight.add(new TableInfo.Index("index_integration_flight_integrationId", false, Arrays.asList("integrationId")));
        final TableInfo _infoIntegrationFlight = new TableInfo("integration_flight", _columnsIntegrationFlight, _foreignKeysIntegrationFlight, _indicesIntegrationFlight);
        final TableInfo _existingIntegrationFlight = TableInfo.read(_db, "integration_flight");
        if (! _infoIntegrationFlight.equals(_existingIntegrationFlight)) {
          throw new IllegalStateException("Migration didn't properly handle integration_flight(io.sellavo.vo.IntegrationFlight).\n"
                  + " Expected:\n" + _infoIntegrationFlight + "\n"
                  + " Found:\n" + _existingIntegrationFlight);
        }
        // In user, phone_verified is the only NOT NULL column besides id; the name, contact and
        // FAA fields are all nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(11);
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUser.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsUser.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsUser.put("phone_number", new TableInfo.Column("phone_number", "TEXT", false, 0));
        _columnsUser.put("phone_verified", new TableInfo.Column("phone_verified", "INTEGER", true, 0));
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        _columnsUser.put("faa_107_number", new TableInfo.Column("faa_107_number", "TEXT", false, 0));
        _columnsUser.put("faa_107_issued", new TableInfo.Column("faa_107_issued", "TEXT", false, 0));
        _columnsUser.put("faa_registration_number", new TableInfo.Column("faa_registration_number", "TEXT", false, 0));
        _columnsUser.put("faa_registration_expiration", new TableInfo.Column("faa_registration_expiration", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(1);
        _indicesUser.add(new TableInfo.Index("index_user_id", false, Arrays.asList("id")));
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          throw new IllegalStateException("Migration didn't properly handle user(io.sellavo.vo.user.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // In account, is_current is a NOT NULL INTEGER, while features and subscriptions are
        // stored as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(5);
        _columnsAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAccount.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAccount.put("features", new TableInfo.Column("features", "TEXT", false, 0));
        _columnsAccount.put("subscriptions", new TableInfo.Column("subscriptions", "TEXT", false, 0));
        _columnsAccount.put("is_current", new TableInfo.Column("is_current", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(1);
        _indicesAccount.add(new TableInfo.Index("index_account_id", false, Arrays.asList("id")));
        final TableInfo _infoAccount = new TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "account");
        if (! _infoAccount.equals(_existingAccount)) {
          throw new IllegalStateException("Migration didn't properly handle account(io.sellavo.vo.user.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        // forecast has 32 columns, the same count as its CREATE TABLE statement. The Column for id
        // holds only type, notNull and key position, exactly as in the tables without
        // AUTOINCREMENT.
        final HashMap<String, TableInfo.Column> _columnsForecast = new HashMap<String, TableInfo.Column>(32);
        _columnsForecast.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsForecast.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsForecast.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsForecast.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0));
        _columnsForecast.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsForecast.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0));
        _columnsForecast.put("overview", new TableInfo.Column("overview", "TEXT", false, 0));
        _columnsForecast.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsForecast.put("humidity", new TableInfo.Column("humidity", "REAL", true, 0));
        _columnsForecast.put("density_altitude", new TableInfo.Column("density_altitude", "REAL", true, 0));
        // advisories is the only NOT NULL TEXT column in forecast, so every row must carry a value
        // for it, unlike overview, icon or precip_type.
        _columnsForecast.put("advisories", new TableInfo.Column("advisories", "TEXT", true, 0));
        // The four daylight_ columns are INTEGER but nullable (false), the only nullable numeric
        // columns in this table.
        _columnsForecast.put("daylight_current_sunrise", new TableInfo.Column("daylight_current_sunrise", "INTEGER", false, 0));
        _columnsForecast.put("daylight_current_sunset", new TableInfo.Column("daylight_current_sunset", "INTEGER", false, 0));
        _columnsForecast.put("daylight_next_sunrise", new TableInfo.Column("daylight_next_sunrise", "INTEGER", false, 0));
        _columnsForecast.put("daylight_next_sunset", new TableInfo.Column("daylight_next_sunset", "INTEGER", false, 0));
        _columnsForecast.put("temperature_actual", new TableInfo.Column("temperature_actual", "REAL", true, 0));
        _columnsForecast.put("temperature_apparent", new TableInfo.Column("temperature_apparent", "REAL", true, 0));
        _columnsForecast.put("temperature_dewPoint", new TableInfo.Column("temperature_dewPoint", "REAL", true, 0));
        _columnsForecast.put("wind_speed", new TableInfo.Column("wind_speed", "REAL", true, 0));
        _columnsForecast.put("wind_gust", new TableInfo.Column("wind_gust", "REAL", true, 0));
        _columnsForecast.put("wind_bearing", new TableInfo.Column("wind_bearing", "REAL", true, 0));
        _columnsForecast.put("wind_direction", new TableInfo.Column("wind_direction", "TEXT", false, 0));
        _columnsForecast.put("visibility_distance", new TableInfo.Column("visibility_distance", "REAL", true, 0));
        _columnsForecast.put("visibility_fog", new TableInfo.Column("visibility_fog", "INTEGER", true, 0));
        _columnsForecast.put("clouds_cover", new TableInfo.Column("clouds_cover", "REAL", true, 0));
        _columnsForecast.put("clouds_altitude", new TableInfo.Column("clouds_altitude", "REAL", true, 0));
        _columnsForecast.put("precip_intensity", new TableInfo.Column("precip_intensity", "REAL", true, 0));
        _columnsForecast.put("precip_probability", new TableInfo.Column("precip_probability", "REAL", true, 0));
        _columnsForecast.put("precip_type", new TableInfo.Column("precip_type", "TEXT", false, 0));
        _columnsForecast.put("air_pressure", new TableInfo.Column("air_pressure", "REAL", true, 0));
        _columnsForecast.put("air_density", new TableInfo.Column("air_density", "REAL", true, 0));
        _columnsForecast.put("planetary_kpIndex", new TableInfo.Column("planetary_kpIndex", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForecast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForecast = new HashSet<TableInfo.Index>(1);
        // The unique index spans two columns in the order latitude then longitude; the list here
        // must keep the same order as the CREATE statement for the comparison to pass.
        _indicesForecast.add(new TableInfo.Index("index_forecast_latitude_longitude", true, Arrays.asList("latitude","longitude")));
        final TableInfo _infoForecast = new TableInfo("forecast", _columnsForecast, _foreignKeysForecast, _indicesForecast);
        final TableInfo _existingForecast = TableInfo.read(_db, "forecast");
        if (! _infoForecast.equals(_existingForecast)) {
          throw new IllegalStateException("Migration didn't properly handle forecast(io.sellavo.vo.weather.Forecast).\n"
                  + " Expected:\n" + _infoForecast + "\n"
                  + " Found:\n" + _existingForecast);
        }
        final HashMap<String, TableInfo.Column> _columnsMapStyle = new HashMap<String, TableInfo.Column>(5);
        _columnsMapStyle.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMapStyle.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMapStyle.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMapStyle.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
        _columnsMapStyle.put("is_current", new TableInfo.Column("is_current", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapStyle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapStyle = new HashSet<TableInfo.Index>(1);
        // Unlike the id indices of integration, integration_flight, user, account and advisory,
        // the map_style and map_source id indices are unique (true).
        _indicesMapStyle.add(new TableInfo.Index("index_map_style_id", true, Arrays.asList("id")));
        final TableInfo _infoMapStyle = new TableInfo("map_style", _columnsMapStyle, _foreignKeysMapStyle, _indicesMapStyle);
        final TableInfo _existingMapStyle = TableInfo.read(_db, "map_style");
        if (! _infoMapStyle.equals(_existingMapStyle)) {
          throw new IllegalStateException("Migration didn't properly handle map_style(io.sellavo.vo.atlas.MapStyle).\n"
                  + " Expected:\n" + _infoMapStyle + "\n"
                  + " Found:\n" + _existingMapStyle);
        }
        final HashMap<String, TableInfo.Column> _columnsMapSource = new HashMap<String, TableInfo.Column>(6);
        _columnsMapSource.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsMapSource.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMapSource.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsMapSource.put("img_url", new TableInfo.Column("img_url", "TEXT", false, 0));
        _columnsMapSource.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0));
        _columnsMapSource.put("is_default", new TableInfo.Column("is_default", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMapSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMapSource = new HashSet<TableInfo.Index>(1);
        _indicesMapSource.add(new TableInfo.Index("index_map_source_id", true, Arrays.asList("id")));
        final TableInfo _infoMapSource = new TableInfo("map_source", _columnsMapSource, _foreignKeysMapSource, _indicesMapSource);
        final TableInfo _existingMapSource = TableInfo.read(_db, "map_source");
        if (! _infoMapSource.equals(_existingMapSource)) {
          throw new IllegalStateException("Migration didn't properly handle map_source(io.sellavo.vo.atlas.MapSource).\n"
                  + " Expected:\n" + _infoMapSource + "\n"
                  + " Found:\n" + _existingMapSource);
        }
        // advisory has 17 columns; the properties_ prefix groups the advisory's property values,
        // and ruleId is a NOT NULL INTEGER while rulesetId is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsAdvisory = new HashMap<String, TableInfo.Column>(17);
        _columnsAdvisory.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsAdvisory.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsAdvisory.put("lastUpdate", new TableInfo.Column("lastUpdate", "TEXT", false, 0));
        _columnsAdvisory.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0));
        _columnsAdvisory.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0));
        _columnsAdvisory.put("distance", new TableInfo.Column("distance", "REAL", true, 0));
        _columnsAdvisory.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsAdvisory.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsAdvisory.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsAdvisory.put("country", new TableInfo.Column("country", "TEXT", false, 0));
        _columnsAdvisory.put("color", new TableInfo.Column("color", "TEXT", false, 0));
        _columnsAdvisory.put("ruleId", new TableInfo.Column("ruleId", "INTEGER", true, 0));
        _columnsAdvisory.put("rulesetId", new TableInfo.Column("rulesetId", "TEXT", false, 0));
        _columnsAdvisory.put("properties_url", new TableInfo.Column("properties_url", "TEXT", false, 0));
        // properties_ceiling is a nullable INTEGER, so an advisory without a ceiling stores NULL
        // rather than 0.
        _columnsAdvisory.put("properties_ceiling", new TableInfo.Column("properties_ceiling", "INTEGER", false, 0));
        _columnsAdvisory.put("properties_airspaceClassification", new TableInfo.Column("properties_airspaceClassification", "TEXT", false, 0));
        _columnsAdvisory.put("properties_type", new TableInfo.Column("properties_type", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvisory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvisory = new HashSet<TableInfo.Index>(1);
        _indicesAdvisory.add(new TableInfo.Index("index_advisory_id", false, Arrays.asList("id")));
        final TableInfo _infoAdvisory = new TableInfo("advisory", _columnsAdvisory, _foreignKeysAdvisory, _indicesAdvisory);
        final TableInfo _existingAdvisory = TableInfo.read(_db, "advisory");
        if (! _infoAdvisory.equals(_existingAdvisory)) {
          throw new IllegalStateException("Migration didn't properly handle advisory(io.sellavo.vo.airspace.Advisory).\n"
                  + " Expected:\n" + _infoAdvisory + "\n"
                  + " Found:\n" + _existingAdvisory);
        }
      }
    }, "3b5b42329b6883046d9880abbe18250f", "0c7f8de82fcdcbd6d719f854884e491e");
    // The helper configuration forwards only the context, the database name from the Room
    // configuration and the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the Room configuration decides which SQLite implementation backs the
    // returned helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The tracker watches the eight tables created above, and observers are tied to names in this
   * list, so a new table must be added here before its changes can be reported.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "integration","integration_flight","user","account","forecast","map_style","map_source","advisory");
  }

  /**
   * Empties all eight tables while keeping the schema, the identity hash and the DAO instances.
   */
  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the deletes, the checkpoint and VACUUM below
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction: if any one throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls them all back, so no table is left
      // half cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `integration`");
      _db.execSQL("DELETE FROM `integration_flight`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `account`");
      _db.execSQL("DELETE FROM `forecast`");
      _db.execSQL("DELETE FROM `map_style`");
      _db.execSQL("DELETE FROM `map_source`");
      _db.execSQL("DELETE FROM `advisory`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction runs whether or not the deletes succeeded, so the transaction is always
      // closed before the cleanup steps.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM runs; the
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, such as when clearAllTables is called inside another transaction; the rows are
      // still gone and only the file space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Uses double-checked locking: the fast path returns the cached DAO without a lock; otherwise it
   * locks this database and checks again so that two racing threads don't both build one, and the
   * DAO is created once.
   */
  @Override
  public IntegrationDao integrationDao() {
    if (_integrationDao != null) {
      return _integrationDao;
    } else {
      synchronized(this) {
        if(_integrationDao == null) {
          _integrationDao = new IntegrationDao_Impl(this);
        }
        return _integrationDao;
      }
    }
  }

  /**
   * Same lazy pattern as integrationDao, yielding one UserDao_Impl per database instance.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Returns the ForecastDao cached in _forecastDao, created lazily under the same lock as the
   * other DAOs.
   */
  @Override
  public ForecastDao weatherDao() {
    if (_forecastDao != null) {
      return _forecastDao;
    } else {
      synchronized(this) {
        if(_forecastDao == null) {
          _forecastDao = new ForecastDao_Impl(this);
        }
        return _forecastDao;
      }
    }
  }

  /**
   * Same lazy pattern, yielding one AtlasMapboxStateDao_Impl per database instance.
   */
  @Override
  public AtlasMapboxStateDao atlasMapboxStateDao() {
    if (_atlasMapboxStateDao != null) {
      return _atlasMapboxStateDao;
    } else {
      synchronized(this) {
        if(_atlasMapboxStateDao == null) {
          _atlasMapboxStateDao = new AtlasMapboxStateDao_Impl(this);
        }
        return _atlasMapboxStateDao;
      }
    }
  }

  /**
   * Same lazy pattern, yielding one AirspaceDao_Impl per database instance.
   */
  @Override
  public AirspaceDao airspaceDao() {
    if (_airspaceDao != null) {
      return _airspaceDao;
    } else {
      synchronized(this) {
        if(_airspaceDao == null) {
          _airspaceDao = new AirspaceDao_Impl(this);
        }
        return _airspaceDao;
      }
    }
  }
}
