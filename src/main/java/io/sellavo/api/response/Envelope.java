/*
 * Generic Gson wrapper whose payload of type T is read from or written to the JSON key "data".
 */
package io.sellavo.api.response;

import com.google.gson.annotations.SerializedName;

public class Envelope<T> {

    @SerializedName("data")
    T response;

    public T getResponse() {
        return response;
    }

    public void setResponse(T response) {
        this.response = response;
    }
}
