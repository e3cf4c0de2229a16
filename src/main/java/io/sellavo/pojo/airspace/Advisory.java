package io.sellavo.pojo.airspace;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * An advisory in an atlas advisories response: its name and the details shown when its list item
 * is expanded.
 */
public class Advisory {
    @SerializedName("name")
    private String name;
    /**
     * Starts empty, so an absent key gives an empty list.
     */
    @SerializedName("details")
    private List<Details> details = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<Details> getDetails() {
        return details;
    }
}
