package cn.jiguang.verifysdk;

import cn.jiguang.verifysdk.api.RequestCallback;

/**
 * The login page that a carrier's controller keeps while it is open: the controller asks it to close
 * (with or without its animation) and tells the result to the callback.
 */
public interface AuthController {
    void close(boolean animated, RequestCallback<String> callback);
}
