package io.sellavo.vo.atlas;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * A map layer source that can be drawn over the current style. Whether it is shown is kept on the
 * device; the server only says whether it is on by default.
 */
@Entity(tableName = "map_source", indices = {@Index(value = "id", unique = true)})
public class MapSource {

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

    @ColumnInfo(name = "is_enabled")
    private boolean isEnabled;

    @ColumnInfo(name = "is_default")
    @SerializedName("is_default")
    private boolean isDefault;

    public MapSource() {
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

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * The id alone, so that MapboxState can join the enabled sources into the comma separated id
     * list the style-spec request takes.
     */
    @Override
    public String toString() {
        return id;
    }
}
