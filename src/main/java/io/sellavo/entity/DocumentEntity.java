/*
 * A plain mutable holder for one document's display fields. It has no logic: every field starts
 * null, and each setter stores its value without any check, so readers must handle nulls.
 */
package io.sellavo.entity;

/**
 * A document ready for display: the uploader's name is joined and the update time is already in
 * the device's time zone.
 */
public class DocumentEntity {

    /**
     * Boxed, so an id that was never set reads as null, not zero.
     */
    private Long id;
    private String friendlyName;
    private String name;
    /**
     * Kept as text rather than a date type, so sorting or comparing by time needs parsing first.
     */
    private String updateAt;
    private String uploadedByName;
    /**
     * Stored as given; nothing here checks the MIME type's form.
     */
    private String mime;
    private String urlView;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public void setFriendlyName(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public String getUploadedByName() {
        return uploadedByName;
    }

    public void setUploadedByName(String uploadedByName) {
        this.uploadedByName = uploadedByName;
    }

    public String getMime() {
        return mime;
    }

    public void setMime(String mime) {
        this.mime = mime;
    }

    public String getUrlView() {
        return urlView;
    }

    public void setUrlView(String urlView) {
        this.urlView = urlView;
    }
}
