package app.feature;

/**
 * Whether the Fornax device SDK is part of this build.
 */
public final class FornaxUtil {

    public static boolean isEnabled() {
        try {
            Class.forName("org.corelab.fornax.Fornax");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
