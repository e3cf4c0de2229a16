package io.sellavo.api.legacy.response.model.document;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An account document: an uploaded file and the user who uploaded it.
 */
public class Document {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("friendly_name")
    @Expose
    private String friendlyName;
    /**
     * The file name, for example "manual.pdf".
     */
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * The file type as a bare extension, for example "pdf" or "png".
     */
    @SerializedName("mime")
    @Expose
    private String mime;
    @SerializedName("url_view")
    @Expose
    private String urlView;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("uploaded_by")
    @Expose
    private UploadedBy uploadedBy;

    public Long getId() {
        return id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getName() {
        return name;
    }

    public String getMime() {
        return mime;
    }

    public String getUrlView() {
        return urlView;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public UploadedBy getUploadedBy() {
        return uploadedBy;
    }
}
