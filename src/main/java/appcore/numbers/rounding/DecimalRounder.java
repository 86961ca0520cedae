package appcore.numbers.rounding;

/** Holds the process-wide rounder that the start installs (appinit's AppInitializer, base-context phase). */
public final class DecimalRounder {
    public static volatile DefaultRounder rounder;

    private DecimalRounder() {
    }

    public static void appContext(DefaultRounder defaultRounder) {
        rounder = defaultRounder;
    }
}
