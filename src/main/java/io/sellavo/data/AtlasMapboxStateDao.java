/*
 * Keeps the map_style and map_source tables in step with a MapboxResponse while preserving which
 * style is current and which sources are enabled. New rows are inserted with conflicts ignored,
 * and rows that already existed only get their name and description refreshed, so the is_current
 * and is_enabled flags survive. The reset and move methods load every row, recompute those flags
 * in memory and write the full rows back through the replace-on-conflict updates. LiveData and
 * Single queries expose the current style and the enabled sources to readers.
 */
package io.sellavo.data;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import io.sellavo.api.response.atlas.MapboxResponse;
import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@Dao
public abstract class AtlasMapboxStateDao {

    /**
     * Adds the styles and sources of the response to their tables.
     *
     * Basically, this is like an insertOrSkip: for everything that already exists we update the
     * description and name but keep the is_current / is_enabled flags.
     */
    @Transaction
    public void upsertMapboxStateAndKeepEnabledFlag(MapboxResponse response) {
        // Styles go first, then sources; because this is one transaction, a failure in either
        // leaves both tables unchanged.
        upsertStylesAndKeepEnabledFlag(response.getStyles());
        upsertSourceAndKeepEnabledFlag(response.getSources());
    }

    public void resetStyles() {
        List<MapStyle> styles = getMapStylesList();
        if (styles != null) {
            // The first row returned by getMapStylesList becomes the only current style. With
            // three styles, index 0 gets true and indices 1 and 2 get false.
            for (int i = 0; i < styles.size(); i++)
                styles.get(i).setCurrent(i == 0);

        }
        updateStyles(styles);
    }

    public void resetSources() {
        List<MapSource> sources = getMapSourcesList();
        if (sources != null) {
            for (MapSource source : sources)
                source.setEnabled(source.isDefault());

        }
        updateSources(sources);
    }

    public void updateStyleAndMoveEnabledFlag(MapStyle mapStyle) {
        List<MapStyle> styles = getMapStylesList();
        if (styles != null)
            for (MapStyle style : styles)
                style.setCurrent(style.getId().equals(mapStyle.getId()));

        updateStyles(styles);
    }

    public void upsertStylesAndKeepEnabledFlag(List<MapStyle> styles) {
        if (styles.size() == 0)
            return;

        // Returned ids line up with the input list, and -1 marks a style whose id already existed
        // and was skipped.
        List<Long> longs = insertStyles(styles);
        List<MapStyle> alreadyExists = new ArrayList<>();
        for (int i = 0; i < longs.size(); i++) {
            if (longs.get(i) != -1) continue;
            alreadyExists.add(styles.get(i));
        }

        if (!alreadyExists.isEmpty()) { // At least one was not inserted
            // Only name and description are updated, leaving is_current as stored. For styles A
            // (new) and B (existing) the ids are [rowid, -1], so only B gets updateStyle.
            for (MapStyle style : alreadyExists)
                updateStyle(style.getId(), style.getName(), style.getDescription());
        }
    }

    public void upsertSourceAndKeepEnabledFlag(List<MapSource> sources) {
        if (sources.size() == 0)
            return;

        // Same scheme as for styles: -1 entries mark existing sources, which then get only name
        // and description refreshed, so is_enabled is kept.
        List<Long> longs = insertSources(sources);
        List<MapSource> alreadyExists = new ArrayList<>();

        for (int i = 0; i < longs.size(); i++) {
            if (longs.get(i) != -1) continue;
            alreadyExists.add(sources.get(i));
        }

        if (!alreadyExists.isEmpty()) { // At least one was not inserted
            for (MapSource source : alreadyExists)
                updateSource(source.getId(), source.getName(), source.getDescription());
        }
    }

    @Query("UPDATE map_style SET name=:name, description=:description WHERE id=:id")
    abstract void updateStyle(String id, String name, String description);

    @Query("UPDATE map_source SET name=:name, description=:description WHERE id=:id")
    abstract void updateSource(String id, String name, String description);

    @Query("SELECT * FROM map_style WHERE is_current == 1")
    public abstract LiveData<MapStyle> getCurrentMapStyle();

    /**
     * As a Single, it delivers one style, or an error instead of a value when no style is current.
     */
    @Query("SELECT * FROM map_style WHERE is_current == 1")
    public abstract Single<MapStyle> checkCurrentMapStyle();

    @Query("SELECT * FROM map_source WHERE is_enabled == 1")
    public abstract LiveData<List<MapSource>> getCurrentMapSource();

    /**
     * Returns the number of styles marked current, which is 0 when none is marked.
     */
    @Query("SELECT count(id) FROM map_style WHERE is_current == 1")
    public abstract int hasCurrentMapStyle();

    @Query("SELECT * FROM map_style")
    public abstract LiveData<List<MapStyle>> getAllMapStyles();

    @Query("SELECT * FROM map_source")
    public abstract LiveData<List<MapSource>> getAllMapSources();

    @Query("SELECT * FROM map_style")
    public abstract List<MapStyle> getMapStylesList();

    @Query("SELECT * FROM map_source")
    public abstract List<MapSource> getMapSourcesList();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insertStyles(List<MapStyle> styles);

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insertSources(List<MapSource> sources);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract int updateStyle(MapStyle mapStyle);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract int updateStyles(List<MapStyle> mapStyles);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract int updateSources(List<MapSource> mapSources);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    public abstract int updateSource(MapSource mapSource);

    @Query("DELETE FROM map_style")
    public abstract int deleteAllStyles();

    @Query("DELETE FROM map_source")
    public abstract int deleteAllSources();
}
