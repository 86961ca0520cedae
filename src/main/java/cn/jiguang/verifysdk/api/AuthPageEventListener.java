package cn.jiguang.verifysdk.api;

/** The listener of the login page's events (shown, clicked, closed), with the event's code and message. */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
