package app.stats.core.model;

/**
 * Priority of an event: a low one waits for the next upload, a high one is uploaded at once.
 */
public enum EventPriority {
    LOW,
    HIGH
}
