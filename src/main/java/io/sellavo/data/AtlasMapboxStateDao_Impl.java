/*
 * Maps MapStyle and MapSource objects to and from the map_style and map_source tables of one
 * RoomDatabase. The constructor builds insert, update and shared statements once, and the DAO
 * methods reuse them for the rest of the object's life. Each write runs in a database transaction
 * and commits only after setTransactionSuccessful, so a thrown exception rolls it back. Reads come
 * in three forms: LiveData that re-queries whenever its table changes, a Single that errors when
 * no row exists, and plain lists or counts built on the calling thread. Booleans are stored as the
 * integers 1 and 0 and read back as true for any nonzero value.
 */
package io.sellavo.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import io.sellavo.api.response.atlas.MapboxResponse;
import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Implementation of AtlasMapboxStateDao for the map_style and map_source tables. Inserts skip rows
 * whose id exists (-1 is returned for them), which the upsert methods of the DAO rely on.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class AtlasMapboxStateDao_Impl extends AtlasMapboxStateDao {
  // Every adapter, shared statement and query below runs through this database, so they all share
  // its transactions and its invalidation tracker.
  private final RoomDatabase __db;

  // Reused for every insert into map_style; it binds one MapStyle per row from a single statement
  // rather than building SQL per call.
  private final EntityInsertionAdapter __insertionAdapterOfMapStyle;

  private final EntityInsertionAdapter __insertionAdapterOfMapSource;

  // Update adapters key each row on the entity's id, so an entity whose id is not in the table
  // changes nothing and adds 0 to the count.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMapStyle;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMapSource;

  // Each shared statement is handed out by acquire and must be given back by release, which the
  // methods below do in their finally blocks.
  private final SharedSQLiteStatement __preparedStmtOfUpdateStyle;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSource;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllStyles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllSources;

  public AtlasMapboxStateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Column positions in bind must match the column list in createQuery: id is 1, name 2,
    // description 3, img_url 4, is_current 5.
    this.__insertionAdapterOfMapStyle = new EntityInsertionAdapter<MapStyle>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `map_style`(`id`,`name`,`description`,`img_url`,`is_current`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapStyle value) {
        // A null getter binds SQL NULL rather than failing, so a style with no id or name can
        // still be written; whether the table accepts it is up to its column constraints.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        // Written as 1 or 0, which is what the is_current == 1 filters in the reads expect.
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__insertionAdapterOfMapSource = new EntityInsertionAdapter<MapSource>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `map_source`(`id`,`name`,`description`,`img_url`,`is_enabled`,`is_default`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapSource value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        // Two flags take positions 5 and 6, so a source binds six values against the style's five.
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
      }
    };
    this.__updateAdapterOfMapStyle = new EntityDeletionOrUpdateAdapter<MapStyle>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an update that breaks a uniqueness constraint deletes the conflicting
        // row instead of failing the statement.
        return "UPDATE OR REPLACE `map_style` SET `id` = ?,`name` = ?,`description` = ?,`img_url` = ?,`is_current` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapStyle value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        final int _tmp;
        _tmp = value.isCurrent() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // The id is bound a second time for the WHERE clause, so the row is found by the entity's
        // own id and an update cannot move a row to a different id.
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
      }
    };
    this.__updateAdapterOfMapSource = new EntityDeletionOrUpdateAdapter<MapSource>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `map_source` SET `id` = ?,`name` = ?,`description` = ?,`img_url` = ?,`is_enabled` = ?,`is_default` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MapSource value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        final int _tmp;
        _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        // For a source the WHERE id lands at position 7: six SET values, then the id again.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
    this.__preparedStmtOfUpdateStyle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only name and description; img_url and the boolean flags of the matched row stay
        // as they were.
        final String _query = "UPDATE map_style SET name=?, description=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE map_source SET name=?, description=? WHERE id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllStyles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "DELETE FROM map_style";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSources = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM map_source";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertStyles(List<MapStyle> styles) {
    // The ids come back in the order of the input list. Three styles of which the second already
    // exists give a list such as [4, -1, 5], and all three rows commit together or none do.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMapStyle.insertAndReturnIdsList(styles);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertSources(List<MapSource> sources) {
    __db.beginTransaction();
    try {
      // Ending the transaction is also where Room refreshes its invalidation tracker, so LiveData
      // that watches map_source recomputes after this insert.
      List<Long> _result = __insertionAdapterOfMapSource.insertAndReturnIdsList(sources);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateStyle(MapStyle mapStyle) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows the update changed: 1 when the id exists and 0 when it
      // does not.
      _total +=__updateAdapterOfMapStyle.handle(mapStyle);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateStyles(List<MapStyle> mapStyles) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple adds up the counts of each entity's update. Passing three styles of which
      // two ids exist returns 2.
      _total +=__updateAdapterOfMapStyle.handleMultiple(mapStyles);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSources(List<MapSource> mapSources) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // An empty list runs no update and returns 0.
      _total +=__updateAdapterOfMapSource.handleMultiple(mapSources);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateSource(MapSource mapSource) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfMapSource.handle(mapSource);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsertMapboxStateAndKeepEnabledFlag(MapboxResponse response) {
    __db.beginTransaction();
    try {
      // Whatever the inherited method writes happens inside this one transaction. If it throws,
      // setTransactionSuccessful is skipped and all of its writes are rolled back together.
      super.upsertMapboxStateAndKeepEnabledFlag(response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateStyle(String id, String name, String description) {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // no other caller can bind it while this one is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStyle.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null name or description is written as NULL and clears the stored value.
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _argIndex = 3;
      // A null id binds NULL, and id = NULL matches no row in SQL, so the call changes nothing.
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      // The changed-row count is dropped. A missing id goes unnoticed, because the method returns
      // normally either way.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally, so the statement is returned even when
      // binding or executing throws.
      __preparedStmtOfUpdateStyle.release(_stmt);
    }
  }

  @Override
  void updateSource(String id, String name, String description) {
    // Runs the same steps as updateStyle against map_source: name at 1, description at 2, id at 3.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSource.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (description == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, description);
      }
      _argIndex = 3;
      if (id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSource.release(_stmt);
    }
  }

  @Override
  public int deleteAllStyles() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllStyles.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted, 0 for an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllStyles.release(_stmt);
    }
  }

  @Override
  public int deleteAllSources() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllSources.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllSources.release(_stmt);
    }
  }

  @Override
  public LiveData<MapStyle> getCurrentMapStyle() {
    final String _sql = "SELECT * FROM map_style WHERE is_current == 1";
    // The query takes no arguments, hence a count of 0. The pooled query object is kept for as
    // long as the LiveData lives and is reused on every recompute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<MapStyle>() {
      // This field keeps the observer strongly reachable from the LiveData. The tracker holds it
      // only weakly, so without the field it could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected MapStyle compute() {
        // The observer is registered on the first compute rather than at creation, and the null
        // check makes sure it is registered only once.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("map_style") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to map_style, deleteAllStyles included, marks the value stale so that
              // compute runs again while the LiveData is active.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter. A column
          // missing from the table makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
          final MapStyle _result;
          // Only the first matching row is read. With no current style the LiveData emits null,
          // and with several flagged current one of them is returned.
          if(_cursor.moveToFirst()) {
            _result = new MapStyle();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmpImageUrl);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            _result.setCurrent(_tmpIsCurrent);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released from finalize, when the LiveData holder is collected, because every
      // recompute reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public Single<MapStyle> checkCurrentMapStyle() {
    final String _sql = "SELECT * FROM map_style WHERE is_current == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing runs until subscription, and each subscription queries again. The query is not
    // observed, so the Single gives one snapshot and no updates.
    return Single.fromCallable(new Callable<MapStyle>() {
      @Override
      public MapStyle call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
          final MapStyle _result;
          if(_cursor.moveToFirst()) {
            _result = new MapStyle();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _result.setDescription(_tmpDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _result.setImageUrl(_tmpImageUrl);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            _result.setCurrent(_tmpIsCurrent);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing current style reaches the subscriber through
          // onError as EmptyResultSetException, with the SQL in its message.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is shared by every subscription, so it goes back to the pool only when
      // this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MapSource>> getCurrentMapSource() {
    // Returns every source with is_enabled equal to 1, which can be several, one or none.
    final String _sql = "SELECT * FROM map_source WHERE is_enabled == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MapSource>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MapSource> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("map_source") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
          final int _cursorIndexOfIsEnabled = _cursor.getColumnIndexOrThrow("is_enabled");
          final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
          // The list is sized from the row count and is never null. No matching rows give an empty
          // list.
          final List<MapSource> _result = new ArrayList<MapSource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MapSource _item;
            _item = new MapSource();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            // Any nonzero stored value reads as true, although the bind code writes only 1 or 0.
            _tmpIsEnabled = _tmp != 0;
            _item.setEnabled(_tmpIsEnabled);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            _item.setDefault(_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int hasCurrentMapStyle() {
    // Returns the number of styles flagged current rather than a flag: 0 for none, 1 normally, and
    // for example 2 if two rows were left flagged.
    final String _sql = "SELECT count(id) FROM map_style WHERE is_current == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Runs at once on the calling thread and returns no observable, so the query can be released
    // as soon as the cursor is read.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A count query yields a row even for an empty table; the fallback of 0 covers a cursor with
      // no first row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the query goes back to the pool, so the pool does not hand out
      // a query whose cursor is still open.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<MapStyle>> getAllMapStyles() {
    // The whole table is read, current and not, and any write to map_style sends the full list
    // again.
    final String _sql = "SELECT * FROM map_style";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MapStyle>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MapStyle> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("map_style") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
          // An empty table emits an empty list rather than null.
          final List<MapStyle> _result = new ArrayList<MapStyle>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MapStyle _item;
            _item = new MapStyle();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final boolean _tmpIsCurrent;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp != 0;
            _item.setCurrent(_tmpIsCurrent);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<MapSource>> getAllMapSources() {
    // Returns every source whatever its flags, and refreshes on any write to map_source.
    final String _sql = "SELECT * FROM map_source";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<MapSource>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<MapSource> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("map_source") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
          final int _cursorIndexOfIsEnabled = _cursor.getColumnIndexOrThrow("is_enabled");
          final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
          // Rows are added in cursor order. The query has no ORDER BY, so that order is whatever
          // SQLite returns.
          final List<MapSource> _result = new ArrayList<MapSource>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MapSource _item;
            _item = new MapSource();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmpDescription);
            final String _tmpImageUrl;
            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            _item.setImageUrl(_tmpImageUrl);
            final boolean _tmpIsEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp != 0;
            _item.setEnabled(_tmpIsEnabled);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            _item.setDefault(_tmpIsDefault);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<MapStyle> getMapStylesList() {
    // A one-time synchronous read: the list reflects the table at call time and does not change
    // after later writes.
    final String _sql = "SELECT * FROM map_style";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
      // The cursor is read in one pass with moveToNext, which starts before the first row, so
      // every row is included and an empty table returns an empty list.
      final List<MapStyle> _result = new ArrayList<MapStyle>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapStyle _item;
        _item = new MapStyle();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final boolean _tmpIsCurrent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp != 0;
        _item.setCurrent(_tmpIsCurrent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MapSource> getMapSourcesList() {
    // Same as getMapStylesList, for map_source with its two flags mapped to enabled and default.
    final String _sql = "SELECT * FROM map_source";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("img_url");
      final int _cursorIndexOfIsEnabled = _cursor.getColumnIndexOrThrow("is_enabled");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final List<MapSource> _result = new ArrayList<MapSource>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MapSource _item;
        _item = new MapSource();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final boolean _tmpIsEnabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsEnabled);
        _tmpIsEnabled = _tmp != 0;
        _item.setEnabled(_tmpIsEnabled);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        // is_default is read from its own column index, so the enabled and default flags of a row
        // are never swapped.
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both cleanups sit in finally, so an exception while mapping a row still closes the cursor
      // and returns the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
