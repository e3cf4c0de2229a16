/*
 * Gson response listing map styles plus the name of the default choice.
 */
package io.sellavo.api.response.atlas;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.atlas.MapStyle;

import java.util.ArrayList;
import java.util.List;

public class MapStylesResponse {

    /**
     * The key "default" is a Java keyword, hence the different field name.
     */
    @SerializedName("default")
    private String defaultOption;

    /**
     * Starts empty, so a response without "styles" yields an empty list. setMapStyles replaces the
     * list reference rather than copying it.
     */
    @SerializedName("styles")
    private List<MapStyle> mapStyles = new ArrayList<>();

    public MapStylesResponse() {
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public List<MapStyle> getMapStyles() {
        return mapStyles;
    }

    public void setMapStyles(List<MapStyle> mapStyles) {
        this.mapStyles = mapStyles;
    }
}
