package cn.jiguang.connect;

/**
 * Receives the first result that a {@link TaskRunner} gets.
 */
public interface ResultListener2<T> {
    void onResult(T result);
}
