package dji.keysdk;

/**
 * Stand-in for the DJI Mobile SDK's DJIKey: names one value of one aircraft component (which
 * component, which of several such components, which value). Keys with the same three parts are
 * equal.
 */
public abstract class DJIKey {

    private final String component;
    private final int componentIndex;
    private final String paramKey;

    DJIKey(String component, int componentIndex, String paramKey) {
        if (paramKey == null) {
            throw new IllegalArgumentException("paramKey is required");
        }
        this.component = component;
        this.componentIndex = componentIndex;
        this.paramKey = paramKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DJIKey)) return false;
        DJIKey other = (DJIKey) o;
        return componentIndex == other.componentIndex && component.equals(other.component)
                && paramKey.equals(other.paramKey);
    }

    @Override
    public int hashCode() {
        return (component.hashCode() * 31 + componentIndex) * 31 + paramKey.hashCode();
    }
}
