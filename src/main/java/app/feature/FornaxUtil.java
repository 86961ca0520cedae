package app.feature;

import org.corelab.fornax.Fornax;

public class FornaxUtil {

    public static boolean isEnabled() {
        return Fornax.instance.isEnabled();
    }
}
