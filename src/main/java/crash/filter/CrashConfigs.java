package crash.filter;

public final class CrashConfigs {

    public static CrashFilter createFilter() {
        return new CrashFilter();
    }
}
