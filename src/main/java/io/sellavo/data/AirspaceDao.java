/*
 * Room access to stored advisories: one query reads them all as LiveData, the other deletes every
 * row.
 */
package io.sellavo.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Query;

import io.sellavo.vo.airspace.Advisory;

import java.util.List;

@Dao
public abstract class AirspaceDao extends BaseDao<Advisory> {
    /**
     * Each comparison yields 1 or 0, so sorting them descending lists red first, then orange, then
     * yellow, then the rest.
     */
    @Query("SELECT * FROM advisory ORDER BY color='red' DESC, color='orange' DESC, color='yellow' DESC")
    public abstract LiveData<List<Advisory>> getAdvisories();

    @Query("DELETE FROM advisory")
    public abstract int deleteAll();
}
