package cn.jiguang.verifysdk.api;

/** Told the end of one of the verification SDK's requests (its start, a page closing): its code and content. */
public interface RequestCallback<T> {
    void onResult(int code, T content);
}
