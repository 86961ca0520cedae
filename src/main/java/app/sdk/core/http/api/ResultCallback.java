package app.sdk.core.http.api;

/**
 * Result of one account request: started, succeeded with its result or failed with a code, finished.
 */
public interface ResultCallback<T> {
    void onStart();

    void onSuccess(T result);

    void onError(int code, String message);

    void onFinish();
}
