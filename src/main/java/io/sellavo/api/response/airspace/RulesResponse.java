package io.sellavo.api.response.airspace;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the airspace rules lookup: the rulesets that apply at the posted geometry.
 */
public class RulesResponse {

    /**
     * Starts empty, so an absent key gives an empty list.
     */
    @SerializedName("data")
    private List<Ruleset> rulesets = new ArrayList<>();

    public RulesResponse() {
    }

    public List<Ruleset> getRulesets() {
        return rulesets;
    }

    /**
     * A ruleset; its id is what the advisory request takes.
     */
    public static class Ruleset {

        @SerializedName("id")
        private String id;

        public String getId() {
            return id;
        }
    }
}
