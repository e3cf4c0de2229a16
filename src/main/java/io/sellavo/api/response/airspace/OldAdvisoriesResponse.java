package io.sellavo.api.response.airspace;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.airspace.Advisory;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the airspace advisory lookup (inside the "data" envelope). The advisories are the rows
 * AirspaceDao stores.
 */
public class OldAdvisoriesResponse {

    /**
     * Starts empty, so an absent key gives an empty list.
     */
    @SerializedName("advisories")
    private List<Advisory> advisories = new ArrayList<>();

    public OldAdvisoriesResponse() {
    }

    public List<Advisory> getAdvisories() {
        return advisories;
    }
}
