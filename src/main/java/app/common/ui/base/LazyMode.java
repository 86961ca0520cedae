package app.common.ui.base;

/** How a lazily shown fragment loads. */
public enum LazyMode {
    DEFAULT
}
