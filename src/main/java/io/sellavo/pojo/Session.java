package io.sellavo.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import io.sellavo.vo.user.Account;
import io.sellavo.vo.user.User;

/**
 * Pairs a user with an account. It is Parcelable, so it can be passed between Android components.
 */
public class Session implements Parcelable {

    public static final String SESSION_VALID = "session_valid";

    private User user;
    private Account account;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    /**
     * Returns SESSION_VALID only when both parts are set. Otherwise it names what is missing:
     * "user", "account", or "user |account" when both are null.
     */
    public String validateSession() {
        StringBuilder ret = new StringBuilder("");

        if (user == null) {
            ret.append("user");
        }
        if (account == null) {
            if (ret.length() > 0) {
                ret.append(" |");
            }
            ret.append("account");
        }

        if (ret.length() == 0) {
            ret.append(SESSION_VALID);
        }
        return ret.toString();
    }

    /**
     * Must read in the same order writeToParcel writes: user first, then account.
     */
    public Session(final Parcel source) {
        this.user = (User)source.readValue(User.class.getClassLoader());
        this.account = (Account)source.readValue(Account.class.getClassLoader());
    }

    public Session() {
    }

    public Session(User user, Account account) {
        this.user = user;
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(user);
        dest.writeValue(account);
    }

    public static final Parcelable.Creator<Session> CREATOR = new Parcelable.Creator<Session>() {
        @Override
        public Session createFromParcel(Parcel source) {
            return new Session(source);
        }

        @Override
        public Session[] newArray(int size) {
            return new Session[size];
        }
    };

    /**
     * Needs both user and account to be non-null. Example: user id 2 and account id 5 give 2*31+5
     * = 67.
     */
    @Override
    public int hashCode() {
        return (user.getId() * 31) + account.getId();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        Session session = (Session) obj;

        return !(session.getUser().getId() != getUser().getId() ||
                session.getAccount().getId() != getAccount().getId());
    }
}
