package io.sellavo.entity;

/**
 * An account of the signed-in user, keyed by its id in UserEntity's account map. A null id marks
 * an invalid account.
 */
public class AccountEntity {

    private Integer accountId;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    @Override
    public String toString() {
        return "AccountEntity{" +
                "accountId=" + accountId +
                '}';
    }
}
