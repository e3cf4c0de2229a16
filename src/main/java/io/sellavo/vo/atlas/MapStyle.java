/*
 * Holds one base map style. Gson reads it from the API, and Room keeps it in map_style, where the
 * unique index allows only one row per id. isCurrent lives only in its is_current column and is
 * changed through setCurrent.
 */
package io.sellavo.vo.atlas;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A base map style the server offers. Exactly one stored style is current; which one is chosen
 * here, on the device, so the flag is not read from the server.
 */
@Entity(tableName = "map_style", indices = {@Index(value = "id", unique = true)})
public class MapStyle {

    // The server's style id doubles as the primary key; Room rejects a null String key.
    @PrimaryKey @NonNull
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @ColumnInfo(name = "img_url")
    @SerializedName("img_url")
    private String imageUrl;

    // A style freshly parsed from JSON has false here, so the current choice must be set again on
    // the device.
    @ColumnInfo(name = "is_current")
    private boolean isCurrent;

    public MapStyle() {
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isCurrent() {
        return isCurrent;
    }

    public void setCurrent(boolean current) {
        isCurrent = current;
    }
}
