/*
 * Room data-access object for the user and account tables. Insert methods replace any row whose
 * primary key already exists, and update methods change only existing rows matched by key. The
 * queries give either plain values for blocking callers or RxJava Single results that run when
 * subscribed.
 */
package io.sellavo.data;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;
import io.reactivex.Single;

import java.util.List;

@Dao
public abstract class UserDao {
    //////////////////////////
    // Insert Operations
    //////////////////////////

    // User
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertUser(User user);

    // Account
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAccount(Account account);

    // User/Account
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertUserAndAccounts(User user, List<Account> accounts);

    // Account
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAccounts(List<Account> accounts);


    //////////////////////////
    // Update operations
    //////////////////////////

    // User
    @Update
    public abstract void updateUser(User user);

    // Account
    @Update
    public abstract void updateAccount(Account account);

    // User/Account
    @Update
    public abstract void updateUserAndAccounts(User user, List<Account> accounts);


    //////////////////////////
    // Fetch Operations
    //////////////////////////

    @Query("SELECT * FROM user")
    public abstract User getCurrentUser();

    /**
     * Runs the same query as getCurrentUser() but wrapped in a Single. On an empty user table it
     * signals an error instead of giving null, and with several rows only the first is used.
     */
    @Query("SELECT * FROM user")
    public abstract Single<User> fetchSessionUser();

    /**
     * Returns null when no account has is_current set to 1, and only the first match when several
     * do.
     */
    @Query("SELECT * FROM account WHERE is_current == 1")
    public abstract Account getCurrentAccount();

    @Query("SELECT * FROM account WHERE is_current == 1")
    public abstract Single<Account> fetchSessionAccount();

    @Query("SELECT * FROM account WHERE id == :accountId")
    public abstract Account getAccountById(int accountId);

    /**
     * Emits an empty list rather than an error when the account table has no rows. It runs the
     * same query as fetchUserAccounts().
     */
    @Query("SELECT * FROM account")
    public abstract Single<List<Account>> getUserAccounts();

    @Query("SELECT * FROM account")
    public abstract Single<List<Account>> fetchUserAccounts();

    //////////////////////////
    // Utilities
    //////////////////////////

    @Query("SELECT COUNT(id) FROM account")
    public abstract Single<Integer> getNumberOfAccounts();

    /**
     * Returns the number of rows removed, zero when the table was already empty. Accounts are
     * cleared separately by deleteAllAccounts().
     */
    @Query("DELETE FROM user")
    public abstract int deleteAllUsers();

    @Query("DELETE FROM account")
    public abstract int deleteAllAccounts();
}
