/*
 * Two attribution kinds, each carrying a fixed integer value.
 */
package appinit.lifecycle.api;

public enum AttributionType {
    UNNATURAL(0),
    NATURAL(1);

    public final int value;

    AttributionType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    /**
     * Returns a new array on each call, in declaration order, like values().
     */
    public static final AttributionType[] getAll() {
        return new AttributionType[]{UNNATURAL, NATURAL};
    }
}
