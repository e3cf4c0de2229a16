package io.sellavo.entity;

/**
 * A mission ready for display: the status is display text and the location and lead pilot are
 * reduced to their names. category is set when missions are grouped by schedule.
 */
public class MissionEntity {

    private Long id;
    private String name;
    private String starts;
    private String ends;
    private String status;
    private String locationName;
    private String pilotName;
    private String category;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStarts() {
        return starts;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public String getEnds() {
        return ends;
    }

    public void setEnds(String ends) {
        this.ends = ends;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getPilotName() {
        return pilotName;
    }

    public void setPilotName(String pilotName) {
        this.pilotName = pilotName;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
