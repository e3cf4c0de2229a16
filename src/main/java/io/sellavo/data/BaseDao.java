package io.sellavo.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Transaction;
import android.arch.persistence.room.Update;

import java.util.ArrayList;
import java.util.List;

/**
 * Basic BaseDao class to manage simple database operations.
 */
@Dao
abstract class BaseDao<T> {
    /**
     * Inserts the object, ignoring it if it conflicts with an existing row.
     *
     * @param obj object to be inserted
     * @return the new rowid, or -1 if nothing was inserted
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract long insert(T obj);

    /**
     * Overload insert to support objects passed as a list of objects into insert.
     *
     * @param list objects to be inserted
     * @return the new rowids, -1 for each object that was not inserted
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    public abstract List<Long> insert(List<T> list);

    /**
     * Updates the entity matching the primary key of the object.
     *
     * @param obj object to be updated
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract void update(T obj);

    /**
     * Overload update to support multiple objects passed in as a list.
     *
     * @param list objects to be updated
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract void update(List<T> list);

    /**
     * Deletes the entity matching the primary key of the object.
     *
     * @param obj object to be deleted
     */
    @Delete
    public abstract void delete(T obj);

    /**
     * This method will handle basic upsert call. It will attempt to insert an object.
     * If insert fails it will attempt to update the object.
     * <p>
     * Note: this will only update everything, but will not perform any logic for is_current
     * and is_enabled flags. For that see {@link AtlasMapboxStateDao}.
     *
     * @param obj POJO to be upserted
     */
    @Transaction
    public void upsert(T obj) {
        // -1 means IGNORE skipped the insert because the primary key exists. The update then
        // overwrites every column of that row.
        long id = insert(obj);
        if (id == -1)
            update(obj);
    }

    /**
     * This method will handle basic upsert call. It will attempt to insert an object.
     * If insert fails it will attempt to update the object.
     * <p>
     * Note: this will only update everything, but will not perform any logic for is_current
     * and is_enabled flags. For that see {@link AtlasMapboxStateDao}.
     *
     * @param list POJOs to be upserted
     */
    @Transaction
    public void upsert(List<T> list) {
        // Ids come back in input order, with -1 for each conflict, so index i maps back into list.
        // For objects a, b with b already stored, longs is 4, -1 and only b is updated. An empty
        // list inserts nothing and updates nothing.
        List<Long> longs = insert(list);
        List<T> alreadyExists = new ArrayList<>();
        for (int i = 0; i < longs.size(); i++) {
            if (longs.get(i) != -1) continue;
            alreadyExists.add(list.get(i));
        }

        if (!alreadyExists.isEmpty()) { // At least one was not inserted
            // Only the conflicting objects are updated, in one batch, so newly inserted ones are
            // not written twice.
            update(alreadyExists);
        }
    }
}
