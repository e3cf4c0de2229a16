package dji.common.product;

/**
 * Stand-in for the DJI Mobile SDK's product Model: which aircraft is connected, by the name it is
 * shown under (for example "Mavic Pro").
 */
public final class Model {

    private final String displayName;

    public Model(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
