/*
 * Maps User and Account objects to and from rows of the user and account tables with Room
 * statements built once in the constructor and reused. Writes go through the insertion, update and
 * shared delete statements, each wrapped in its own transaction on the shared database so that a
 * failure rolls back everything done in that call. Reads look up column positions by name, copy
 * each column into a new object and return it directly or inside an RxJava Single. Plain getters
 * return null on an empty result, while the Single variants fail with EmptyResultSetException
 * instead.
 */
package io.sellavo.data;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EmptyResultSetException;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.Features;
import io.sellavo.vo.user.Subscription;
import io.sellavo.vo.user.User;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implementation of UserDao for the user and account tables. Features and subscriptions go
 * through Converters as JSON text, and is_current is stored as 1 or 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_Impl extends UserDao {
  // Database that every statement is compiled against and every transaction is begun and ended on;
  // all adapters below share it.
  private final RoomDatabase __db;

  // Compiles its INSERT text once and reuses it for every insert, including each element of a list
  // insert.
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  private final EntityInsertionAdapter __insertionAdapterOfAccount;

  // Update adapters locate the row by the object's id and overwrite all of its columns.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUser;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccount;

  // Shared statements are acquired for one call and released afterwards, so each delete method
  // must release what it acquired.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUsers;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllAccounts;

  // Builds every adapter and shared statement up front; no SQL runs until one of the DAO methods
  // is called.
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // On a uniqueness conflict the existing row is replaced instead of raising an error. The
        // eleven placeholders follow the column list order, which bind must match position by
        // position.
        return "INSERT OR REPLACE INTO `user`(`id`,`first_name`,`last_name`,`phone_number`,`phone_verified`,`email`,`password`,`faa_107_number`,`faa_107_issued`,`faa_registration_number`,`faa_registration_expiration`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Placeholder positions start at 1; id goes into position 1 because it is first in the
        // column list.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked and bound as SQL NULL explicitly, so absent fields are
        // stored as NULL rather than passed to bindString.
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        // phoneVerified is a primitive int here, so it is bound directly with no null check.
        stmt.bindLong(5, value.getPhoneVerified());
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        if (value.getFaa107Number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFaa107Number());
        }
        if (value.getFaa107issued() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFaa107issued());
        }
        if (value.getFaaNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFaaNumber());
        }
        if (value.getFaaExpiration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFaaExpiration());
        }
      }
    };
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Five columns: the two list-like fields are stored as single strings and the flag as an
        // integer.
        return "INSERT OR REPLACE INTO `account`(`id`,`name`,`features`,`subscriptions`,`is_current`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        // The converter turns the features object into one string; if it yields null the column is
        // stored as NULL.
        _tmp = Converters.featuresListToString(value.getFeatures());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Subscriptions are flattened the same way; reads run the matching converter in the other
        // direction.
        _tmp_1 = Converters.subscriptionsListToString(value.getSubscriptions());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, which the
        // is_current == 1 queries below depend on.
        _tmp_2 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict the statement aborts and throws. Twelve placeholders: the first
        // eleven set the columns and the last one is the WHERE id, so a user whose id matches no
        // row changes zero rows without error.
        return "UPDATE OR ABORT `user` SET `id` = ?,`first_name` = ?,`last_name` = ?,`phone_number` = ?,`phone_verified` = ?,`email` = ?,`password` = ?,`faa_107_number` = ?,`faa_107_issued` = ?,`faa_registration_number` = ?,`faa_registration_expiration` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Binding order must match the SET list exactly; positions 1 through 11 are the same as in
        // the insert adapter.
        stmt.bindLong(1, value.getId());
        if (value.getFirstName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFirstName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLastName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhone());
        }
        stmt.bindLong(5, value.getPhoneVerified());
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPassword());
        }
        if (value.getFaa107Number() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFaa107Number());
        }
        if (value.getFaa107issued() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFaa107issued());
        }
        if (value.getFaaNumber() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFaaNumber());
        }
        if (value.getFaaExpiration() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFaaExpiration());
        }
        // Position 12 fills the WHERE clause with the same id bound at position 1, so the row is
        // found by its own id and its key stays unchanged.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: five SET values and the WHERE id in the last position.
        return "UPDATE OR ABORT `account` SET `id` = ?,`name` = ?,`features` = ?,`subscriptions` = ?,`is_current` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final String _tmp;
        _tmp = Converters.featuresListToString(value.getFeatures());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = Converters.subscriptionsListToString(value.getSubscriptions());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final int _tmp_2;
        _tmp_2 = value.isCurrent() ? 1 : 0;
        stmt.bindLong(5, _tmp_2);
        // The sixth placeholder repeats the id for the WHERE clause, mirroring position 1.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllAccounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM account";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(User user) {
    // Begin, mark successful, then end in finally: if the insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // Must come after the write and before endTransaction; only a transaction marked successful
      // is committed when it ends.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAccount(Account account) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertUserAndAccounts(User user, List<Account> accounts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      // The list is written one element at a time with the same compiled statement; an empty list
      // writes no accounts but still commits the user.
      __insertionAdapterOfAccount.insert(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Each account is written with insert-or-replace semantics; if one throws, the earlier ones in
  // the list are rolled back too.
  @Override
  public void insertAccounts(List<Account> accounts) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccount.insert(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUser(User user) {
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is ignored here, so updating a user that
      // is not stored is silent.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAccount(Account account) {
    __db.beginTransaction();
    try {
      // A missing account id updates nothing and still commits; only an abort conflict causes a
      // rollback.
      __updateAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateUserAndAccounts(User user, List<Account> accounts) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUser.handle(user);
      // handleMultiple runs one update per account inside the same transaction as the user update.
      __updateAdapterOfAccount.handleMultiple(accounts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAllUsers() {
    // The statement is acquired before the transaction starts and released in finally after it
    // ends, so it goes back to the shared holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUsers.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed: a table holding 3 users gives 3,
      // an empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUsers.release(_stmt);
    }
  }

  @Override
  public int deleteAllAccounts() {
    // Same acquire, transaction and release order as deleteAllUsers, applied to the account table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllAccounts.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllAccounts.release(_stmt);
    }
  }

  // Returns the first stored user or null; the query has no filter, so the table is expected to
  // hold the single signed-in user.
  @Override
  public User getCurrentUser() {
    // With several user rows, which one comes first is not fixed, since the query has no ORDER BY.
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up by name once before reading; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
      final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone_number");
      final int _cursorIndexOfPhoneVerified = _cursor.getColumnIndexOrThrow("phone_verified");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final int _cursorIndexOfFaa107Number = _cursor.getColumnIndexOrThrow("faa_107_number");
      final int _cursorIndexOfFaa107issued = _cursor.getColumnIndexOrThrow("faa_107_issued");
      final int _cursorIndexOfFaaNumber = _cursor.getColumnIndexOrThrow("faa_registration_number");
      final int _cursorIndexOfFaaExpiration = _cursor.getColumnIndexOrThrow("faa_registration_expiration");
      final User _result;
      // An empty table yields null here, in contrast to fetchSessionUser, which fails the Single
      // for the same case.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final int _tmpId;
        // The id column is read with getInt even though it was written with bindLong, so stored
        // ids are expected to fit in an int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFirstName;
        _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        _result.setFirstName(_tmpFirstName);
        final String _tmpLastName;
        _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        _result.setLastName(_tmpLastName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final int _tmpPhoneVerified;
        _tmpPhoneVerified = _cursor.getInt(_cursorIndexOfPhoneVerified);
        _result.setPhoneVerified(_tmpPhoneVerified);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpFaa107Number;
        _tmpFaa107Number = _cursor.getString(_cursorIndexOfFaa107Number);
        _result.setFaa107Number(_tmpFaa107Number);
        final String _tmpFaa107issued;
        _tmpFaa107issued = _cursor.getString(_cursorIndexOfFaa107issued);
        _result.setFaa107issued(_tmpFaa107issued);
        final String _tmpFaaNumber;
        _tmpFaaNumber = _cursor.getString(_cursorIndexOfFaaNumber);
        _result.setFaaNumber(_tmpFaaNumber);
        final String _tmpFaaExpiration;
        _tmpFaaExpiration = _cursor.getString(_cursorIndexOfFaaExpiration);
        _result.setFaaExpiration(_tmpFaaExpiration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally keeps both from leaking when a
      // column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<User> fetchSessionUser() {
    // Same query and row mapping as getCurrentUser, but run lazily and with no row treated as an
    // error.
    final String _sql = "SELECT * FROM user";
    // The statement is acquired when this method is called, not when the Single is subscribed, and
    // every subscription then reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // fromCallable defers the query until subscription and runs it on the subscribing thread; each
    // new subscription runs it again.
    return Single.fromCallable(new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfFirstName = _cursor.getColumnIndexOrThrow("first_name");
          final int _cursorIndexOfLastName = _cursor.getColumnIndexOrThrow("last_name");
          final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone_number");
          final int _cursorIndexOfPhoneVerified = _cursor.getColumnIndexOrThrow("phone_verified");
          final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
          final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
          final int _cursorIndexOfFaa107Number = _cursor.getColumnIndexOrThrow("faa_107_number");
          final int _cursorIndexOfFaa107issued = _cursor.getColumnIndexOrThrow("faa_107_issued");
          final int _cursorIndexOfFaaNumber = _cursor.getColumnIndexOrThrow("faa_registration_number");
          final int _cursorIndexOfFaaExpiration = _cursor.getColumnIndexOrThrow("faa_registration_expiration");
          final User _result;
          if(_cursor.moveToFirst()) {
            _result = new User();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpFirstName;
            _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            _result.setFirstName(_tmpFirstName);
            final String _tmpLastName;
            _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.setLastName(_tmpLastName);
            final String _tmpPhone;
            _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            _result.setPhone(_tmpPhone);
            final int _tmpPhoneVerified;
            _tmpPhoneVerified = _cursor.getInt(_cursorIndexOfPhoneVerified);
            _result.setPhoneVerified(_tmpPhoneVerified);
            final String _tmpEmail;
            _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            _result.setEmail(_tmpEmail);
            final String _tmpPassword;
            _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            _result.setPassword(_tmpPassword);
            final String _tmpFaa107Number;
            _tmpFaa107Number = _cursor.getString(_cursorIndexOfFaa107Number);
            _result.setFaa107Number(_tmpFaa107Number);
            final String _tmpFaa107issued;
            _tmpFaa107issued = _cursor.getString(_cursorIndexOfFaa107issued);
            _result.setFaa107issued(_tmpFaa107issued);
            final String _tmpFaaNumber;
            _tmpFaaNumber = _cursor.getString(_cursorIndexOfFaaNumber);
            _result.setFaaNumber(_tmpFaaNumber);
            final String _tmpFaaExpiration;
            _tmpFaaExpiration = _cursor.getString(_cursorIndexOfFaaExpiration);
            _result.setFaaExpiration(_tmpFaaExpiration);
          } else {
            _result = null;
          }
          // No user row makes the Single fail with EmptyResultSetException, whose message carries
          // the SQL text.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays acquired so later subscriptions
          // can query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the account flagged as current, or null when none is flagged.
  @Override
  public Account getCurrentAccount() {
    // Matches only rows whose is_current is exactly 1, the value the adapters write for true.
    final String _sql = "SELECT * FROM account WHERE is_current == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
      final int _cursorIndexOfSubscriptions = _cursor.getColumnIndexOrThrow("subscriptions");
      final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
      final Account _result;
      // If several rows carry is_current 1, the first one the cursor returns is used and the rest
      // are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Features _tmpFeatures;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFeatures);
        // The stored string is handed back to the converter to rebuild the features object,
        // including when the column is NULL.
        _tmpFeatures = Converters.stringToFeaturesList(_tmp);
        _result.setFeatures(_tmpFeatures);
        final List<Subscription> _tmpSubscriptions;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSubscriptions);
        _tmpSubscriptions = Converters.stringToSubscriptionsList(_tmp_1);
        _result.setSubscriptions(_tmpSubscriptions);
        final boolean _tmpIsCurrent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrent);
        // Any nonzero integer reads as true: a stored 1 gives true and 0 gives false.
        _tmpIsCurrent = _tmp_2 != 0;
        _result.setCurrent(_tmpIsCurrent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool in finally after the cursor closes, whether or not
      // mapping succeeded.
      _statement.release();
    }
  }

  // Deferred form of getCurrentAccount: emits the current account or fails when no account is
  // flagged current.
  @Override
  public Single<Account> fetchSessionAccount() {
    final String _sql = "SELECT * FROM account WHERE is_current == 1";
    // Acquired once here and shared by every subscription to the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
          final int _cursorIndexOfSubscriptions = _cursor.getColumnIndexOrThrow("subscriptions");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
          final Account _result;
          if(_cursor.moveToFirst()) {
            _result = new Account();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final Features _tmpFeatures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFeatures);
            _tmpFeatures = Converters.stringToFeaturesList(_tmp);
            _result.setFeatures(_tmpFeatures);
            final List<Subscription> _tmpSubscriptions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSubscriptions);
            _tmpSubscriptions = Converters.stringToSubscriptionsList(_tmp_1);
            _result.setSubscriptions(_tmpSubscriptions);
            final boolean _tmpIsCurrent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_2 != 0;
            _result.setCurrent(_tmpIsCurrent);
          } else {
            _result = null;
          }
          // No current account makes the Single fail with EmptyResultSetException instead of
          // emitting null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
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
    });
  }

  // Looks up one account by id; a missing id yields null.
  @Override
  public Account getAccountById(int accountId) {
    final String _sql = "SELECT * FROM account WHERE id == ?";
    // The second argument is the number of bind arguments the query expects, here one for the id
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind positions start at 1; the int id is widened to a long for binding.
    _statement.bindLong(_argIndex, accountId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
      final int _cursorIndexOfSubscriptions = _cursor.getColumnIndexOrThrow("subscriptions");
      final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
      final Account _result;
      // An id matches at most the first returned row; no match falls through to null.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Features _tmpFeatures;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFeatures);
        _tmpFeatures = Converters.stringToFeaturesList(_tmp);
        _result.setFeatures(_tmpFeatures);
        final List<Subscription> _tmpSubscriptions;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfSubscriptions);
        _tmpSubscriptions = Converters.stringToSubscriptionsList(_tmp_1);
        _result.setSubscriptions(_tmpSubscriptions);
        final boolean _tmpIsCurrent;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrent);
        _tmpIsCurrent = _tmp_2 != 0;
        _result.setCurrent(_tmpIsCurrent);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Emits every stored account, or an empty list when the table is empty; no error is raised for
  // no rows.
  @Override
  public Single<List<Account>> getUserAccounts() {
    // No WHERE or ORDER BY, so the list follows whatever order SQLite returns rows in.
    final String _sql = "SELECT * FROM account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
          final int _cursorIndexOfSubscriptions = _cursor.getColumnIndexOrThrow("subscriptions");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
          // The list is presized to the row count; with zero rows the loop never runs and the
          // Single emits an empty list.
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row one and the
          // loop ends after the last row.
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Features _tmpFeatures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFeatures);
            _tmpFeatures = Converters.stringToFeaturesList(_tmp);
            _item.setFeatures(_tmpFeatures);
            final List<Subscription> _tmpSubscriptions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSubscriptions);
            _tmpSubscriptions = Converters.stringToSubscriptionsList(_tmp_1);
            _item.setSubscriptions(_tmpSubscriptions);
            final boolean _tmpIsCurrent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_2 != 0;
            _item.setCurrent(_tmpIsCurrent);
            // Each row becomes a new Account object; nothing is shared between list items.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected, as in
        // fetchSessionUser.
        _statement.release();
      }
    });
  }

  // Runs the same query and row mapping as getUserAccounts and likewise emits an empty list for an
  // empty table.
  @Override
  public Single<List<Account>> fetchUserAccounts() {
    final String _sql = "SELECT * FROM account";
    // The statement is acquired at call time and reused by every subscription to the returned
    // Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Account>>() {
      @Override
      public List<Account> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfFeatures = _cursor.getColumnIndexOrThrow("features");
          final int _cursorIndexOfSubscriptions = _cursor.getColumnIndexOrThrow("subscriptions");
          final int _cursorIndexOfIsCurrent = _cursor.getColumnIndexOrThrow("is_current");
          final List<Account> _result = new ArrayList<Account>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Account _item;
            _item = new Account();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final Features _tmpFeatures;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFeatures);
            _tmpFeatures = Converters.stringToFeaturesList(_tmp);
            _item.setFeatures(_tmpFeatures);
            final List<Subscription> _tmpSubscriptions;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSubscriptions);
            _tmpSubscriptions = Converters.stringToSubscriptionsList(_tmp_1);
            _item.setSubscriptions(_tmpSubscriptions);
            final boolean _tmpIsCurrent;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrent);
            _tmpIsCurrent = _tmp_2 != 0;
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
    });
  }

  // Emits how many account rows have a non-null id.
  @Override
  public Single<Integer> getNumberOfAccounts() {
    // COUNT(id) counts only rows whose id is not NULL; for an empty table it still returns one row
    // holding 0.
    final String _sql = "SELECT COUNT(id) FROM account";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final Integer _result;
          // Because COUNT always returns a single row, an empty table emits 0 rather than reaching
          // the empty-result branch.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 is checked for NULL before reading, so a NULL maps to a null Integer and
            // then to the exception below.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // A null result, from no row or a NULL value, makes the Single fail with
          // EmptyResultSetException.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // As in the other deferred queries, the shared statement is returned to the pool only at
        // garbage collection.
        _statement.release();
      }
    });
  }
}
