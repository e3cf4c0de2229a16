/*
 * Gson response listing tilesets plus the name of the default choice, read from the keyword-named
 * key "default".
 */
package io.sellavo.api.response.atlas;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.atlas.MapTileSet;

import java.util.ArrayList;
import java.util.List;

public class MapTilesetsResponse {

    @SerializedName("default")
    private String defaultOption;

    /**
     * Starts empty, so a missing "tilesets" key leaves an empty list. setMapTileSets swaps in the
     * given list itself rather than a copy.
     */
    @SerializedName("tilesets")
    private List<MapTileSet> mapTileSets = new ArrayList<>();

    public MapTilesetsResponse() {
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public List<MapTileSet> getMapTileSets() {
        return mapTileSets;
    }

    public void setMapTileSets(List<MapTileSet> mapTileSets) {
        this.mapTileSets = mapTileSets;
    }
}
