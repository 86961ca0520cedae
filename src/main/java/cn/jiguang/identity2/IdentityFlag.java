package cn.jiguang.identity2;

/** Set by the app when it disables the SDK's use of device identities. */
public class IdentityFlag {
    private static volatile boolean flag;

    public static boolean getFlag() {
        return flag;
    }

    public static void setFlag(boolean disabled) {
        flag = disabled;
    }
}
