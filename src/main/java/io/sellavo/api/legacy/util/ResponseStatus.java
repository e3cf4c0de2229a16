/*
 * Maps four named HTTP statuses to their numeric codes, exposed through value().
 */
package io.sellavo.api.legacy.util;

public enum ResponseStatus {

  OK(200),
  BAD_REQUEST(400),
  INTERNAL_SERVER(500),
  NOT_FOUND(404);

  private Integer mCode;

  ResponseStatus(Integer code) {
    mCode = code;
  }

  public int value() {
    return mCode;
  }
}
