/*
 * Declares the database schema, listing eight entity tables at version 7 with shared type
 * converters, and exposes one accessor per DAO. The version must equal the final target of the
 * migration chain so that older databases can be upgraded.
 */
package io.sellavo.data;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.TypeConverters;

import io.sellavo.vo.Integration;
import io.sellavo.vo.IntegrationFlight;
import io.sellavo.vo.airspace.Advisory;
import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;
import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;
import io.sellavo.vo.weather.Forecast;

/**
 * Changing any listed entity requires raising this version and adding a matching migration;
 * otherwise opening an existing database fails the schema check.
 */
@Database(entities = {Integration.class, IntegrationFlight.class, User.class, Account.class, Forecast.class, MapStyle.class, MapSource.class, Advisory.class}, version = 7)
@TypeConverters({Converters.class})
public abstract class SellavoDatabase extends RoomDatabase {

    // The persistence library implements these accessors; each returns the DAO for its group of
    // tables.
    public abstract IntegrationDao integrationDao();
    public abstract UserDao userDao();
    public abstract AtlasMapboxStateDao atlasMapboxStateDao();
    public abstract ForecastDao weatherDao();
    public abstract AirspaceDao airspaceDao();

}
