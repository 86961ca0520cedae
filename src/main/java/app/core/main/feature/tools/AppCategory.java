package app.core.main.feature.tools;

/** Where {@link AppCatalog} files an installed package: only USER apps are listed. */
public enum AppCategory {
    USER,
    SYSTEM,
    EXCLUDED
}
