/*
 * Persists Advisory records in the advisory table through a Room database and reads them back as
 * observable lists. The constructor builds four reusable statements: an ignore-on-conflict insert,
 * a delete by id, a replace-on-conflict update and a delete-all. Each write method wraps one of
 * them in a begin, mark-successful, end transaction, so a thrown exception rolls the work back.
 * The nested Property is flattened into four properties_ columns on write and rebuilt from them on
 * read. getAdvisories re-runs its query whenever the invalidation tracker reports a change to the
 * advisory table.
 */
package io.sellavo.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import io.sellavo.vo.airspace.Advisory;
import io.sellavo.vo.airspace.advisory.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AirspaceDao_Impl extends AirspaceDao {
  /**
   * Database that supplies transactions, queries and the invalidation tracker; every adapter and
   * statement below is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole rows with INSERT OR IGNORE, so an advisory whose id already exists is left
   * untouched and its insert reports -1 instead of failing.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdvisory;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAdvisory;

  /**
   * Rewrites every column of the row whose id matches; UPDATE OR REPLACE means a uniqueness clash
   * with another row removes that other row rather than aborting.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAdvisory;

  /**
   * Shared so that repeated deleteAll calls reuse one compiled statement; it must be acquired and
   * released around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AirspaceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdvisory = new EntityInsertionAdapter<Advisory>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `advisory`(`id`,`name`,`lastUpdate`,`latitude`,`longitude`,`distance`,`type`,`city`,`state`,`country`,`color`,`ruleId`,`rulesetId`,`properties_url`,`properties_ceiling`,`properties_airspaceClassification`,`properties_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advisory value) {
        // Positions 1 to 17 follow the column list in createQuery, so a reordering of either must
        // be mirrored in the other. Nullable strings bind SQL NULL rather than failing on a null
        // reference.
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
        if (value.getLastUpdate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastUpdate());
        }
        // Primitive numbers are bound directly and are never stored as NULL.
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindDouble(6, value.getDistance());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColor());
        }
        stmt.bindLong(12, value.getRuleId());
        if (value.getRulesetId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRulesetId());
        }
        // The embedded Property spreads across columns 14 to 17. When it is null all four get
        // NULL, which is exactly the pattern the reader treats as no property.
        final Property _tmpProperty = value.getProperty();
        if (_tmpProperty != null) {
          if (_tmpProperty.getUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProperty.getUrl());
          }
          // Ceiling is always bound as a number when a Property exists, so a present Property
          // never leaves all four columns NULL. For example, a Property with null url,
          // classification and type and ceiling 0 is stored with properties_ceiling 0 and read
          // back as a non-null Property.
          stmt.bindLong(15, _tmpProperty.getCeiling());
          if (_tmpProperty.getAirspaceClassification() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpProperty.getAirspaceClassification());
          }
          if (_tmpProperty.getType() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpProperty.getType());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    this.__deletionAdapterOfAdvisory = new EntityDeletionOrUpdateAdapter<Advisory>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `advisory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advisory value) {
        // Only the id is bound, so a row is deleted when its key matches even if the object's
        // other fields differ from what is stored.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAdvisory = new EntityDeletionOrUpdateAdapter<Advisory>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `advisory` SET `id` = ?,`name` = ?,`lastUpdate` = ?,`latitude` = ?,`longitude` = ?,`distance` = ?,`type` = ?,`city` = ?,`state` = ?,`country` = ?,`color` = ?,`ruleId` = ?,`rulesetId` = ?,`properties_url` = ?,`properties_ceiling` = ?,`properties_airspaceClassification` = ?,`properties_type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advisory value) {
        // Positions 1 to 17 are the SET values, in the same order as the insert binding.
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
        if (value.getLastUpdate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastUpdate());
        }
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongitude());
        stmt.bindDouble(6, value.getDistance());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getCity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getState());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCountry());
        }
        if (value.getColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColor());
        }
        stmt.bindLong(12, value.getRuleId());
        if (value.getRulesetId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRulesetId());
        }
        final Property _tmpProperty = value.getProperty();
        if (_tmpProperty != null) {
          if (_tmpProperty.getUrl() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProperty.getUrl());
          }
          stmt.bindLong(15, _tmpProperty.getCeiling());
          if (_tmpProperty.getAirspaceClassification() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpProperty.getAirspaceClassification());
          }
          if (_tmpProperty.getType() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpProperty.getType());
          }
        } else {
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // Position 18 is the WHERE key, so the id is bound twice; an Advisory with a null id
        // matches no row because id = NULL is never true.
        if (value.getId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement has no placeholders, so nothing needs binding before execution.
        final String _query = "DELETE FROM advisory";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Advisory advisory) {
    __db.beginTransaction();
    try {
      // The returned row id is -1 when the insert was ignored because the id already existed.
      long _result = __insertionAdapterOfAdvisory.insertAndReturnId(advisory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<Advisory> advisories) {
    __db.beginTransaction();
    try {
      // Ids come back in the order of the input list, with -1 at each index whose advisory was
      // already present.
      List<Long> _result = __insertionAdapterOfAdvisory.insertAndReturnIdsList(advisories);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Advisory advisory) {
    __db.beginTransaction();
    try {
      // The deleted-row count returned by handle is dropped; deleting an absent advisory is not an
      // error.
      __deletionAdapterOfAdvisory.handle(advisory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void update(final Advisory advisory) {
    __db.beginTransaction();
    try {
      __updateAdapterOfAdvisory.handle(advisory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void update(final List<Advisory> advisories) {
    __db.beginTransaction();
    try {
      // All updates share the one transaction, so a failure part way leaves none of them applied.
      __updateAdapterOfAdvisory.handleMultiple(advisories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final Advisory advisory) {
    __db.beginTransaction();
    try {
      // The superclass upsert runs inside this transaction, so its insert and follow-up update
      // commit or roll back together.
      super.upsert(advisory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void upsert(final List<Advisory> advisories) {
    __db.beginTransaction();
    try {
      super.upsert(advisories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // Acquired before the transaction begins and released only after it ends, in finally, so the
    // shared statement is returned even if execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Advisory>> getAdvisories() {
    // Each color='x' comparison yields 1 or 0, and sorting descending puts red rows first, then
    // orange, then yellow, then the rest. Colors yellow, green, red, orange come out as red,
    // orange, yellow, green. A NULL color makes the comparisons NULL, which SQLite sorts below 0,
    // so such rows come last. Order within a group is not fixed.
    final String _sql = "SELECT * FROM advisory ORDER BY color='red' DESC, color='orange' DESC, color='yellow' DESC";
    // The query takes no arguments; the pooled statement is held for the life of the LiveData and
    // returned in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Advisory>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Advisory> compute() {
        // The observer is registered on the first compute only, and it calls invalidate so the
        // list is recomputed after any write to the advisory table. Registering it as a weak
        // observer lets the LiveData be collected when nothing else holds it.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("advisory") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are located by name, so the column order of SELECT * does not matter; a
          // missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfLastUpdate = _cursor.getColumnIndexOrThrow("lastUpdate");
          final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
          final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
          final int _cursorIndexOfDistance = _cursor.getColumnIndexOrThrow("distance");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
          final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
          final int _cursorIndexOfRuleId = _cursor.getColumnIndexOrThrow("ruleId");
          final int _cursorIndexOfRulesetId = _cursor.getColumnIndexOrThrow("rulesetId");
          final int _cursorIndexOfPropertyUrl = _cursor.getColumnIndexOrThrow("properties_url");
          final int _cursorIndexOfPropertyCeiling = _cursor.getColumnIndexOrThrow("properties_ceiling");
          final int _cursorIndexOfPropertyAirspaceClassification = _cursor.getColumnIndexOrThrow("properties_airspaceClassification");
          final int _cursorIndexOfPropertyType = _cursor.getColumnIndexOrThrow("properties_type");
          // Sized from the row count so the list does not grow while filling; an empty table
          // yields an empty list, not null.
          final List<Advisory> _result = new ArrayList<Advisory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Property _tmpProperty;
            // Property is null only when all four embedded columns are NULL; if any has a value a
            // Property is built, and its NULL strings stay null.
            if (! (_cursor.isNull(_cursorIndexOfPropertyUrl) && _cursor.isNull(_cursorIndexOfPropertyCeiling) && _cursor.isNull(_cursorIndexOfPropertyAirspaceClassification) && _cursor.isNull(_cursorIndexOfPropertyType))) {
              _tmpProperty = new Property();
              _tmpProperty.setUrl(_cursor.getString(_cursorIndexOfPropertyUrl));
              _tmpProperty.setCeiling(_cursor.getInt(_cursorIndexOfPropertyCeiling));
              _tmpProperty.setAirspaceClassification(_cursor.getString(_cursorIndexOfPropertyAirspaceClassification));
              _tmpProperty.setType(_cursor.getString(_cursorIndexOfPropertyType));
            }  else  {
              _tmpProperty = null;
            }
            final Advisory _item;
            _item = new Advisory();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpLastUpdate;
            _tmpLastUpdate = _cursor.getString(_cursorIndexOfLastUpdate);
            _item.setLastUpdate(_tmpLastUpdate);
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            _item.setLatitude(_tmpLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item.setLongitude(_tmpLongitude);
            final double _tmpDistance;
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _item.setDistance(_tmpDistance);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpCity;
            _tmpCity = _cursor.getString(_cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final String _tmpState;
            _tmpState = _cursor.getString(_cursorIndexOfState);
            _item.setState(_tmpState);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final String _tmpColor;
            _tmpColor = _cursor.getString(_cursorIndexOfColor);
            _item.setColor(_tmpColor);
            final int _tmpRuleId;
            _tmpRuleId = _cursor.getInt(_cursorIndexOfRuleId);
            _item.setRuleId(_tmpRuleId);
            final String _tmpRulesetId;
            _tmpRulesetId = _cursor.getString(_cursorIndexOfRulesetId);
            _item.setRulesetId(_tmpRulesetId);
            _item.setProperty(_tmpProperty);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room's cache when this ComputableLiveData is garbage
        // collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
