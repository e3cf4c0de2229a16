/*
 * Mutable holder that pairs one map style with its list of map sources. The constructor fills both
 * fields, so the getters return non-null values unless a setter stores null.
 */
package io.sellavo.pojo;

import android.text.TextUtils;

import io.sellavo.vo.atlas.MapSource;
import io.sellavo.vo.atlas.MapStyle;

import java.util.ArrayList;
import java.util.List;

public class MapboxState {

    private MapStyle mapStyle;
    private List<MapSource> mapSources;

    public MapboxState() {
        mapStyle = new MapStyle();
        mapSources = new ArrayList<>();
    }

    public MapStyle getMapStyle() {
        return mapStyle;
    }

    public void setMapStyle(MapStyle mapStyle) {
        this.mapStyle = mapStyle;
    }

    public List<MapSource> getMapSources() {
        return mapSources;
    }

    public void setMapSources(List<MapSource> mapSources) {
        this.mapSources = mapSources;
    }

    /**
     * Joins each MapSource's toString() output with commas, not any named field of it.
     */
    public String getMapSourcesIdsCVS() {
        return TextUtils.join(",", mapSources);
    }
}
