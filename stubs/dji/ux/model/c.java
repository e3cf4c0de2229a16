package dji.ux.model;

/**
 * Stand-in for the DJI UX SDK's camera-setting item model (obfuscated as "c" in that SDK, which
 * the app's camera settings list imports under that name): one row of a camera settings list,
 * made from a setting-item property ({@link a}).
 */
public class c {

    private final a property;

    public c(a property) {
        this.property = property;
    }

    /** A setting-item property: which setting a row of the list stands for. */
    public static class a {
    }
}
