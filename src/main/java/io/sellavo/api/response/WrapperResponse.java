/*
 * Nests two levels of "data": this key holds an Envelope, and the Envelope's own "data" key holds
 * the T payload.
 */
package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

public class WrapperResponse<T> {

    @SerializedName("data")
    Envelope<T> data;

    public Envelope<T> getData() {
        return data;
    }

    public void setData(Envelope<T> data) {
        this.data = data;
    }
}
