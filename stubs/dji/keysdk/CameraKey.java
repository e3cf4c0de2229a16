package dji.keysdk;

/**
 * Stand-in for the DJI Mobile SDK's CameraKey: a key naming a value of one of the aircraft's
 * cameras.
 */
public final class CameraKey extends DJIKey {

    /** The kind of camera mounted. */
    public static final String CAMERA_TYPE = "CameraType";

    private CameraKey(int componentIndex, String paramKey) {
        super("Camera", componentIndex, paramKey);
    }

    /** The key of this value of the camera at this index (0 for the first camera). */
    public static CameraKey create(String paramKey, int componentIndex) {
        return new CameraKey(componentIndex, paramKey);
    }
}
