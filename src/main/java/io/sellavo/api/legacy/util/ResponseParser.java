/*
 * Wraps a Retrofit response to answer status-code questions and to extract an error message. The
 * error body is read once at construction and kept as a string, and getErrorString later returns
 * it, or its first element when it is a JSON array of strings.
 */
package io.sellavo.api.legacy.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class ResponseParser<T> {

  protected Response<T> mResponse;
  private T body;
  private String mErrorBodyString;

  public ResponseParser(Response<T> response) {
    mResponse = response;
    // An OkHttp response body can be consumed only once, so its text is saved here for
    // getErrorString to use later.
    saveErrorBodyString(response.errorBody());
  }

  public T getBody() {
    return mResponse.body();
  }

  /**
   * Only an exact 200 counts, so a 201 or 204 reply returns false.
   */
  public boolean isOk() {
    return mResponse.code() == ResponseStatus.OK.value();
  }

  public boolean isNotFound() {
    return mResponse.code() == ResponseStatus.NOT_FOUND.value();
  }

  public boolean isBadRequest() {
    return mResponse.code() == ResponseStatus.BAD_REQUEST.value();
  }

  public boolean isInternalServerError() {
    return mResponse.code() == ResponseStatus.INTERNAL_SERVER.value();
  }

  public String getHttpMessage() {
    return mResponse.message();
  }

  public String getErrorString() {
    return processErrorBody(mErrorBodyString);
  }

  private String processErrorBody(String errorBody) {
    // A body such as ["Bad email","Too short"] is parsed as a list of strings and reduced to "Bad
    // email"; any other text is returned unchanged.
    if (isSequenceArray(errorBody)) {
      List<String> bodyList = convertToStringList(errorBody);
      errorBody = bodyList.get(0);
    }
    return errorBody;
  }

  private boolean isSequenceArray(String errorBody) {
    return errorBody.startsWith("[") && errorBody.endsWith("]");
  }

  private List<String> convertToStringList(String responseBody) {
    Gson gson = new Gson();
    return gson.fromJson(responseBody, new TypeToken<List<String>>(){}.getType());
  }

  private void saveErrorBodyString(ResponseBody errorBody) {
    if (errorBody != null) {
      try {
        mErrorBodyString = errorBody.string();
      } catch (IOException e) {
        Timber.e(e);
      }
    }
  }
}
