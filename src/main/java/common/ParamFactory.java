package common;

/**
 * Makes the name/value parts of a signed string.
 */
public final class ParamFactory {
    private ParamFactory() {
    }

    public static Pair2 createParam(String name, String value) {
        return new Pair2(name, value);
    }
}
