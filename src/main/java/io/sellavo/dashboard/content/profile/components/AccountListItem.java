/*
 * Holds one account row's id and name plus two independent flags, selected and current, as plain
 * mutable state.
 */
package io.sellavo.dashboard.content.profile.components;

public class AccountListItem {
  private int accountId;
  private String accountName;
  private boolean isSelected;
  private boolean isCurrent;

  public int getAccountId() {
    return accountId;
  }

  /**
   * This Integer overload unboxes, so passing null throws NullPointerException; the int overload
   * below sets the same field.
   */
  public void setAccountId(Integer id) {
    this.accountId = id;
  }

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public boolean isSelected() {
    return isSelected;
  }

  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public void setAccountId(int accountId) {
    this.accountId = accountId;
  }

  public boolean isCurrent() {
    return isCurrent;
  }

  public void setCurrent(boolean current) {
    isCurrent = current;
  }
}
