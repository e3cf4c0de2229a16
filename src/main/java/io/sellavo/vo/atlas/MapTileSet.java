/*
 * Describes a map tile set that Gson fills from JSON and Room stores in the map_tileset table,
 * keyed by id. The display name is not stored; setId derives it from the id each time it runs.
 * Gson writes fields directly instead of calling setters, so readableName stays null after parsing
 * until setId is called.
 */
package io.sellavo.vo.atlas;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import io.sellavo.utils.UIUtils;

import java.util.List;

@Entity(tableName = "map_tileset", indices = {@Index(value = "id", unique = true)})
public class MapTileSet {
    @PrimaryKey @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("layers")
    private List<JsonObject> layers;

    // Starts true, so a tile set is enabled unless stored or parsed data says otherwise.
    @ColumnInfo(name = "is_enabled")
    private boolean isEnabled = true;

    // Not a Room column; it is rebuilt from the id instead of being saved.
    @Ignore
    private String readableName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;

        // Removes every "faa" and turns hyphens into spaces before title-casing. For example,
        // "faa-sectional" becomes " sectional" before it reaches UIUtils.toTitleCase. A null id
        // throws NullPointerException here.
        setReadableName(String.valueOf(UIUtils.toTitleCase(id
                        .replace("faa", "")
                        .replace("-", " "))
                ));
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<JsonObject> getLayers() {
        return layers;
    }

    public void setLayers(List<JsonObject> layers) {
        this.layers = layers;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public String getReadableName() {
        return readableName;
    }

    public void setReadableName(String readableName) {
        this.readableName = readableName;
    }


}
