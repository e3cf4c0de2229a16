package dji.common.error;

/**
 * Stand-in for the DJI Mobile SDK's DJIError: why an SDK call failed, in words.
 */
public class DJIError {

    private final String description;

    public DJIError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
