/*
 * Room data-access contract for integrations and the flights recorded under them. Several insert
 * methods write single rows or lists with replace-on-conflict, and LiveData queries return rows
 * filtered by account and, optionally, by integration. One delete clears all flight rows.
 */
package io.sellavo.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import io.sellavo.vo.Integration;
import io.sellavo.vo.IntegrationFlight;

import java.util.List;

@Dao
public abstract class IntegrationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertData(IntegrationFlight data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertData(List<IntegrationFlight> data);

    /**
     * insertData(Integration) and insertIntegration carry identical annotations, so either one
     * writes an Integration the same way.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertData(Integration data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertIntegration(Integration data);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertIntegrations(List<Integration> data);

    /**
     * Both accountId and integrationId must match, and rows come newest createdAt first.
     */
    @Query("SELECT * FROM integration_flight WHERE accountId = :accountId AND integrationId = :integrationId ORDER BY createdAt DESC")
    public abstract LiveData<List<IntegrationFlight>> getAllListingsForIntegration(int accountId, int integrationId);

    @Query("SELECT * FROM integration_flight WHERE accountId = :accountId ORDER BY createdAt DESC")
    public abstract LiveData<List<IntegrationFlight>> getAllListingsForAccount(int accountId);

    /**
     * Clears integration_flight for every account and returns the number of rows removed; the
     * integration table is left untouched.
     */
    @Query("DELETE FROM integration_flight")
    public abstract int deleteAll();

    /**
     * Rows come oldest createdAt first; in SQLite, == compares the same as =.
     */
    @Query("SELECT * FROM integration WHERE accountId == :accountId ORDER BY createdAt ASC")
    public abstract LiveData<List<Integration>> getIntegrations(int accountId);
}
