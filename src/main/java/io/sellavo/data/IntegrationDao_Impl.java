/*
 * Stores and reads integration and integration-flight rows in the local database, each write
 * wrapped in its own transaction. Inserts go through two statement adapters that turn each
 * object's fields into positional parameters. A shared delete statement clears the flight table.
 * The three read methods return LiveData lists that re-run their query whenever the table they
 * watch changes. Every method here goes through the one database handle passed to the constructor.
 */
package io.sellavo.data;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import io.sellavo.vo.Integration;
import io.sellavo.vo.IntegrationFlight;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public class IntegrationDao_Impl extends IntegrationDao {
  // The single database handle behind every transaction, query and invalidation observer in this
  // class; it is set once in the constructor and never reassigned.
  private final RoomDatabase __db;

  // Writes IntegrationFlight rows; both flight insert overloads share it, so the column list and
  // binding order defined below apply to both.
  private final EntityInsertionAdapter __insertionAdapterOfIntegrationFlight;

  // Writes Integration rows for both single and list inserts; insertData(Integration) and
  // insertIntegration both use it and run the same steps.
  private final EntityInsertionAdapter __insertionAdapterOfIntegration;

  // Holds the delete statement; deleteAll acquires it for one execution and hands it back
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds the two insert adapters and the delete statement against the given database, so all of
  // them share its connection and transactions.
  public IntegrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIntegrationFlight = new EntityInsertionAdapter<IntegrationFlight>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row whose id (or any other unique column) matches an existing row
        // overwrites it instead of failing, so inserting the same flight twice leaves one row
        // holding the later values. The eleven columns here must stay in the same order as the
        // indices 1 to 11 in bind.
        return "INSERT OR REPLACE INTO `integration_flight`(`id`,`accountId`,`integrationId`,`flightId`,`identifier`,`error`,`locked`,`createdAt`,`updatedAt`,`deletedAt`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, IntegrationFlight value) {
        // Parameter indices start at 1 and follow the column list above; int fields are widened to
        // long for binding.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getIntegrationId());
        stmt.bindLong(4, value.getFlightId());
        // Each nullable string is tested first so that a null field is stored as SQL NULL rather
        // than handed to bindString.
        if (value.getIdentifier() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdentifier());
        }
        if (value.getError() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getError());
        }
        // locked is stored as an integer column, not a boolean.
        stmt.bindLong(7, value.getLocked());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDeletedAt());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStatus());
        }
      }
    };
    this.__insertionAdapterOfIntegration = new EntityInsertionAdapter<Integration>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict rule as the flight insert; the order of these eleven columns
        // must match the indices used in bind below.
        return "INSERT OR REPLACE INTO `integration`(`id`,`accountId`,`userId`,`typeId`,`enabled`,`title`,`identifier`,`error`,`createdAt`,`updatedAt`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Integration value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getAccountId());
        stmt.bindLong(3, value.getUserId());
        stmt.bindLong(4, value.getTypeId());
        // enabled is written as a plain integer, as is locked for flights.
        stmt.bindLong(5, value.getEnabled());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getIdentifier() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIdentifier());
        }
        if (value.getError() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getError());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getDeletedAt() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeletedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of integration_flight regardless of account; the integration table is
        // left as it is.
        final String _query = "DELETE FROM integration_flight";
        return _query;
      }
    };
  }

  @Override
  public void insertData(List<IntegrationFlight> flights) {
    // The whole list goes in one transaction, so it is all-or-nothing: if the third of three
    // flights fails, endTransaction runs without the success mark and the first two are rolled
    // back as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntegrationFlight.insert(flights);
      // Reached only when the insert did not throw; without this call endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertData(IntegrationFlight flight) {
    // Single-flight variant with the same transaction pattern; a constraint failure leaves the
    // table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntegrationFlight.insert(flight);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertData(Integration integration) {
    // Same steps as insertIntegration below; either name stores one integration with
    // replace-on-conflict.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntegration.insert(integration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIntegrations(List<Integration> integrations) {
    // Inserts the list atomically; an empty list commits an empty transaction and changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntegration.insert(integrations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertIntegration(Integration integration) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfIntegration.insert(integration);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    // The statement is acquired before the transaction and released in the finally block after
    // endTransaction, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, for example 5 when the table held five flights and 0
      // when it was already empty.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<IntegrationFlight>> getAllListingsForAccount(int accountId) {
    // createdAt is a text column, so ordering compares strings, not numbers: "9" sorts above "10"
    // in descending order. Rows with a NULL createdAt count as lower than any value in SQLite and
    // so come last.
    final String _sql = "SELECT * FROM integration_flight WHERE accountId = ? ORDER BY createdAt DESC";
    // One parameter slot, bound once here; the same bound statement is reused on every recompute
    // of the LiveData below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    // compute runs on first observation and again after each invalidate(), and its returned list
    // becomes the LiveData value.
    return new ComputableLiveData<List<IntegrationFlight>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<IntegrationFlight> compute() {
        // The observer is created and registered only on the first compute, so later recomputes do
        // not add duplicates. It is held weakly by the tracker, and it fires on any change to
        // integration_flight, including changes to other accounts, which triggers a full re-query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("integration_flight") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each compute opens a new cursor over the whole result; the finally block closes it even
        // if mapping a row throws.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Columns are found by name once per query; getColumnIndexOrThrow throws
          // IllegalArgumentException if the table lacks one of them.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
          final int _cursorIndexOfIntegrationId = _cursor.getColumnIndexOrThrow("integrationId");
          final int _cursorIndexOfFlightId = _cursor.getColumnIndexOrThrow("flightId");
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
          final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deletedAt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          // The list is sized to the row count up front, so an empty result gives an empty list,
          // never null.
          final List<IntegrationFlight> _result = new ArrayList<IntegrationFlight>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IntegrationFlight _item;
            _item = new IntegrationFlight();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            _item.setAccountId(_tmpAccountId);
            final int _tmpIntegrationId;
            _tmpIntegrationId = _cursor.getInt(_cursorIndexOfIntegrationId);
            _item.setIntegrationId(_tmpIntegrationId);
            final int _tmpFlightId;
            _tmpFlightId = _cursor.getInt(_cursorIndexOfFlightId);
            _item.setFlightId(_tmpFlightId);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpError;
            _tmpError = _cursor.getString(_cursorIndexOfError);
            _item.setError(_tmpError);
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            _item.setLocked(_tmpLocked);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound query is released back to the RoomSQLiteQuery pool only when this LiveData
      // source is finalized, because every recompute still needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<IntegrationFlight>> getAllListingsForIntegration(int accountId,
      int integrationId) {
    // Filters on both keys; rows matching the account but another integration are excluded.
    final String _sql = "SELECT * FROM integration_flight WHERE accountId = ? AND integrationId = ? ORDER BY createdAt DESC";
    // Two parameter slots: accountId goes to index 1 and integrationId to index 2, in the order
    // the placeholders appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, integrationId);
    return new ComputableLiveData<List<IntegrationFlight>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<IntegrationFlight> compute() {
        // This observer also watches the whole integration_flight table, so a write for any
        // integration re-runs this query.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("integration_flight") {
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
          final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
          final int _cursorIndexOfIntegrationId = _cursor.getColumnIndexOrThrow("integrationId");
          final int _cursorIndexOfFlightId = _cursor.getColumnIndexOrThrow("flightId");
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
          final int _cursorIndexOfLocked = _cursor.getColumnIndexOrThrow("locked");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deletedAt");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          // Row mapping matches getAllListingsForAccount field for field, so a column added to the
          // flight table must be mapped in both methods.
          final List<IntegrationFlight> _result = new ArrayList<IntegrationFlight>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final IntegrationFlight _item;
            _item = new IntegrationFlight();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            _item.setAccountId(_tmpAccountId);
            final int _tmpIntegrationId;
            _tmpIntegrationId = _cursor.getInt(_cursorIndexOfIntegrationId);
            _item.setIntegrationId(_tmpIntegrationId);
            final int _tmpFlightId;
            _tmpFlightId = _cursor.getInt(_cursorIndexOfFlightId);
            _item.setFlightId(_tmpFlightId);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpError;
            _tmpError = _cursor.getString(_cursorIndexOfError);
            _item.setError(_tmpError);
            final int _tmpLocked;
            _tmpLocked = _cursor.getInt(_cursorIndexOfLocked);
            _item.setLocked(_tmpLocked);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            final String _tmpStatus;
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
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
  public LiveData<List<Integration>> getIntegrations(int accountId) {
    // In SQLite `==` means the same as `=`. Oldest integrations come first here, unlike the
    // newest-first order of the flight queries; the comparison is again on text.
    final String _sql = "SELECT * FROM integration WHERE accountId == ? ORDER BY createdAt ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, accountId);
    return new ComputableLiveData<List<Integration>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Integration> compute() {
        if (_observer == null) {
          // Watches only the integration table, so flight inserts and deleteAll do not cause this
          // list to recompute.
          _observer = new InvalidationTracker.Observer("integration") {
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
          final int _cursorIndexOfAccountId = _cursor.getColumnIndexOrThrow("accountId");
          final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
          final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeId");
          final int _cursorIndexOfEnabled = _cursor.getColumnIndexOrThrow("enabled");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfIdentifier = _cursor.getColumnIndexOrThrow("identifier");
          final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
          final int _cursorIndexOfCreatedAt = _cursor.getColumnIndexOrThrow("createdAt");
          final int _cursorIndexOfUpdatedAt = _cursor.getColumnIndexOrThrow("updatedAt");
          final int _cursorIndexOfDeletedAt = _cursor.getColumnIndexOrThrow("deletedAt");
          // The columns are the same eleven, in the same order, that the integration insert
          // adapter writes.
          final List<Integration> _result = new ArrayList<Integration>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integration _item;
            _item = new Integration();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            _item.setAccountId(_tmpAccountId);
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final int _tmpTypeId;
            _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
            _item.setTypeId(_tmpTypeId);
            final int _tmpEnabled;
            _tmpEnabled = _cursor.getInt(_cursorIndexOfEnabled);
            _item.setEnabled(_tmpEnabled);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            _item.setIdentifier(_tmpIdentifier);
            final String _tmpError;
            _tmpError = _cursor.getString(_cursorIndexOfError);
            _item.setError(_tmpError);
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _item.setCreatedAt(_tmpCreatedAt);
            final String _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            _item.setUpdatedAt(_tmpUpdatedAt);
            final String _tmpDeletedAt;
            _tmpDeletedAt = _cursor.getString(_cursorIndexOfDeletedAt);
            _item.setDeletedAt(_tmpDeletedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound query to the pool once this LiveData source is finalized, as in the
        // two flight queries.
        _statement.release();
      }
    }.getLiveData();
  }
}
