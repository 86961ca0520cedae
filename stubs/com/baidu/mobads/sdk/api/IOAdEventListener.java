/* Stand-in for the Baidu ad SDK class of the same name, which is not served: called members only; no ad is delivered. */
package com.baidu.mobads.sdk.api;

public interface IOAdEventListener {
    void run(IOAdEvent event);
}
