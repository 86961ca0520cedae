package core.engine;

import ka.cleanstats.CleanReporter;

/** The clean-statistics reporter that SdkManager.setReporter installs, if any. */
public final class ReporterHolder {
    public static volatile CleanReporter reporter;

    private ReporterHolder() {
    }
}
