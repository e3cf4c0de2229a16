/*
 * Gson response combining map styles and map sources in two lists. Both lists start empty, so
 * either key can be missing without producing null. Only an explicit JSON null or a setter call
 * with null can make them null.
 */
package io.sellavo.api.response.atlas;

import com.google.gson.annotations.SerializedName;

import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;

import java.util.ArrayList;
import java.util.List;

public class MapboxResponse {

    @SerializedName("styles")
    private List<MapStyle> styles = new ArrayList<>();

    @SerializedName("sources")
    private List<MapSource> sources = new ArrayList<>();

    public MapboxResponse() {
    }

    public List<MapStyle> getStyles() {
        return styles;
    }

    public void setStyles(List<MapStyle> styles) {
        this.styles = styles;
    }

    public List<MapSource> getSources() {
        return sources;
    }

    public void setSources(List<MapSource> sources) {
        this.sources = sources;
    }
}
