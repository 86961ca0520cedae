package battery.state.callback;

/** Receives what the battery records hold for a time range. */
public interface LoadCallback<T> {
    void updateEntries(T result);
}
