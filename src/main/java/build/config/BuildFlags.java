package build.config;

/** The build's flags: this is a release build, so debug logging stays off. */
public final class BuildFlags {
    public static final boolean DEBUG = false;

    private BuildFlags() {
    }
}
