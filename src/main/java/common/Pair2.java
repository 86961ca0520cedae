package common;

/**
 * A name and its value, one part of a string that is signed.
 */
public final class Pair2 {
    private final String name;
    private final String value;

    public Pair2(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }
}
