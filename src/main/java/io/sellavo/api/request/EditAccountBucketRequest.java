/*
 * Request body holding one bucket string, set only by the constructor, serialized as "bucket".
 */
package io.sellavo.api.request;

import com.google.gson.annotations.SerializedName;

public class EditAccountBucketRequest {
  @SerializedName("bucket") private String bucket;

  public EditAccountBucketRequest(String bucket) {
    this.bucket = bucket;
  }
}
