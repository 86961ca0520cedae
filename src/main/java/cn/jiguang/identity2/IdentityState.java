package cn.jiguang.identity2;

/** Whether the core's identity (registration) has been made active in this process. */
public class IdentityState {
    private static volatile boolean active;

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean flag) {
        active = flag;
    }
}
