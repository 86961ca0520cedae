package battery.state;

/** A screen handed to the battery state module (the charging protection screen's {@code ActivityHost}). */
public interface StateCallback {
}
