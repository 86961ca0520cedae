package cleaner.container;

/** What a clean removed: cached data or files. */
public enum ContainerType {
    CACHE,
    FILE
}
