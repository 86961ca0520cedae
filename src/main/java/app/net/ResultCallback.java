/*
 * Receives the outcome of an asynchronous HttpCall: onError for failures and error statuses,
 * onSuccess otherwise.
 */
package app.net;

public interface ResultCallback<T> {
    void onError(Exception e);

    void onSuccess(Result<T> result);
}
