package app.common.core.store;

/**
 * A source of settings that a module reads.
 */
public interface Channel {
}
