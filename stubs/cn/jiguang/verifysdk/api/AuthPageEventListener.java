// Stand-in for the JiGuang verification SDK: the listener of its login page's events. The page is never shown here.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
