package io.sellavo.pojo.airspace;

import com.google.gson.annotations.SerializedName;

/**
 * Overall advisory color of a point: a name such as "green" or "yellow" and its hex value.
 */
public class Color {
    @SerializedName("name")
    private String name;
    // For example "#ffcc00"
    @SerializedName("hex")
    private String hex;

    public String getName() {
        return name;
    }

    public String getHex() {
        return hex;
    }
}
