/*
 * Holds the schema migrations that upgrade an existing on-device database one version at a time,
 * from 1 up to 7. Each Migration runs its SQL statements in the order written, and the result must
 * match the tables the database class declares for the target version. Later steps build on
 * earlier ones: map_style is created in 2→3 and replaced in 5→6, and forecast is created in 1→2
 * and then extended in 5→6 and 6→7.
 */
package io.sellavo.data;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

public class MigrationHelper {
    /**
     * A NOT NULL column added by ALTER TABLE needs a default, so every existing forecast row gets
     * this fixed default value for density_altitude.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE forecast ADD COLUMN density_altitude REAL NOT NULL DEFAULT -9.99999999E8");
        }
    };

    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Both map tables are dropped with their rows, so existing style and tileset data is
            // discarded rather than copied. map_tileset is not recreated; map_source is created
            // below instead.
            database.execSQL("DROP TABLE map_tileset");
            database.execSQL("DROP TABLE map_style");
            // The new map_style has description and img_url columns where the version-3 table had
            // url.
            database.execSQL("CREATE TABLE IF NOT EXISTS map_style (id TEXT NOT NULL, name TEXT, description TEXT, img_url TEXT, is_current INTEGER NOT NULL, PRIMARY KEY(id))");
            database.execSQL("CREATE UNIQUE INDEX index_map_style_id ON map_style (id)");
            database.execSQL("CREATE TABLE IF NOT EXISTS map_source (id TEXT NOT NULL, name TEXT, description TEXT, img_url TEXT, is_enabled INTEGER NOT NULL, is_default INTEGER NOT NULL, PRIMARY KEY(id))");
            database.execSQL("CREATE UNIQUE INDEX index_map_source_id ON map_source (id)");
            // icon is nullable, so existing forecast rows get NULL for it.
            database.execSQL("ALTER TABLE forecast ADD COLUMN icon TEXT");
        }
    };

    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // User is rebuilt by creating a new table, copying rows, dropping the old one and
            // renaming. In the copy every existing user gets phone_verified 0 and a NULL
            // phone_number, because neither value is taken from the old table.
            database.execSQL("CREATE TABLE IF NOT EXISTS user_new (id INTEGER NOT NULL, first_name TEXT, last_name TEXT, phone_number TEXT, phone_verified INTEGER NOT NULL, email TEXT, password TEXT, faa_107_number TEXT, faa_107_issued TEXT, faa_registration_number TEXT, faa_registration_expiration TEXT, PRIMARY KEY(id))");
            database.execSQL("INSERT INTO user_new (id, first_name, last_name, email, password, phone_verified, faa_107_number, faa_107_issued, faa_registration_number, faa_registration_expiration) SELECT id, first_name, last_name, email, password, 0, faa_107_number, faa_107_issued, faa_registration_number, faa_registration_expiration FROM user");
            // The old index is dropped before the table so that the name index_user_id is free
            // when it is created again on the renamed table.
            database.execSQL("DROP INDEX index_user_id");
            database.execSQL("DROP TABLE user");
            database.execSQL("ALTER TABLE user_new RENAME TO user");
            database.execSQL("CREATE INDEX index_user_id ON user (id)");
            // Account is rebuilt the same way, with its five columns copied one to one.
            database.execSQL("CREATE TABLE IF NOT EXISTS account_new (id INTEGER NOT NULL, name TEXT, features TEXT, subscriptions TEXT, is_current INTEGER NOT NULL, PRIMARY KEY(id))");
            database.execSQL("INSERT INTO account_new (id, name, features, subscriptions, is_current) SELECT id, name, features, subscriptions, is_current FROM account");
            database.execSQL("DROP INDEX index_account_id");
            database.execSQL("DROP TABLE account");
            database.execSQL("ALTER TABLE account_new RENAME TO account");
            database.execSQL("CREATE INDEX index_account_id ON account (id)");
        }
    };

    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Adds the advisory table, with nested properties stored as prefixed columns; no
            // existing data is involved.
            database.execSQL("CREATE TABLE IF NOT EXISTS advisory (id TEXT NOT NULL, name TEXT, lastUpdate TEXT, latitude REAL NOT NULL, longitude REAL NOT NULL, distance REAL NOT NULL, type TEXT, city TEXT, state TEXT, country TEXT, color TEXT, ruleId INTEGER NOT NULL, rulesetId TEXT, properties_url TEXT, properties_ceiling INTEGER, properties_airspaceClassification TEXT, properties_type TEXT, PRIMARY KEY(id))");
            database.execSQL("CREATE INDEX index_advisory_id ON advisory (id)");
        }
    };

    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // First version of the map tables, each keyed by a text id with a unique index; 5→6
            // later drops both.
            database.execSQL("CREATE TABLE IF NOT EXISTS map_style (id TEXT NOT NULL, name TEXT, url TEXT, is_current INTEGER NOT NULL, PRIMARY KEY(id))");
            database.execSQL("CREATE UNIQUE INDEX index_map_style_id ON map_style (id)");
            database.execSQL("CREATE TABLE IF NOT EXISTS map_tileset (id TEXT NOT NULL, type TEXT, url TEXT, layers TEXT, is_enabled INTEGER NOT NULL, PRIMARY KEY(id))");
            database.execSQL("CREATE UNIQUE INDEX index_map_tileset_id ON map_tileset (id)");
        }
    };

    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Creates the forecast table; the unique index that follows allows only one forecast
            // row per latitude and longitude pair.
            database.execSQL("CREATE TABLE IF NOT EXISTS forecast (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, latitude REAL NOT NULL, longitude REAL NOT NULL, altitude REAL NOT NULL, timezone TEXT, timestamp INTEGER NOT NULL, overview TEXT, humidity REAL NOT NULL, advisories TEXT NOT NULL, daylight_current_sunrise INTEGER, daylight_current_sunset INTEGER, daylight_next_sunrise INTEGER, daylight_next_sunset INTEGER, temperature_actual REAL NOT NULL, temperature_apparent REAL NOT NULL, temperature_dewPoint REAL NOT NULL, wind_speed REAL NOT NULL, wind_gust REAL NOT NULL, wind_bearing REAL NOT NULL, wind_direction TEXT, visibility_distance REAL NOT NULL, visibility_fog INTEGER NOT NULL, clouds_cover REAL NOT NULL, clouds_altitude REAL NOT NULL, precip_intensity REAL NOT NULL, precip_probability REAL NOT NULL, precip_type TEXT, air_pressure REAL NOT NULL, air_density REAL NOT NULL, planetary_kpIndex REAL NOT NULL)");
            database.execSQL("CREATE UNIQUE INDEX index_forecast_latitude_longitude ON forecast (latitude, longitude)");
        }
    };
}
