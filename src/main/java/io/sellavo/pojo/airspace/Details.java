package io.sellavo.pojo.airspace;

import com.google.gson.annotations.SerializedName;

/**
 * One key/value detail of an advisory. type says how to show the value: "string" and "link" carry
 * text, "timestamp" carries epoch seconds (a number, which Gson reads as a Double).
 */
public class Details {
    @SerializedName("key")
    private String key;
    @SerializedName("type")
    private String type;
    /**
     * Typed Object so any JSON value parses.
     */
    @SerializedName("value")
    private Object value;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
