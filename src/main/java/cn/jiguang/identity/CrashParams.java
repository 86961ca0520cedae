package cn.jiguang.identity;

/** How an exception of a crash report came about: its kind and whether the app handled it. */
public class CrashParams {
    public String type;
    public Boolean handled;

    public void setType(String type) {
        this.type = type;
    }

    public void setHandled(boolean handled) {
        this.handled = handled;
    }
}
