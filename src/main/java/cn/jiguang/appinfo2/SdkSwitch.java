package cn.jiguang.appinfo2;

import cn.jiguang.identity2.IdentityFlag;

/** The switch by which the app turns the whole SDK off (the identity flag that the app sets). */
public class SdkSwitch {
    public static boolean isEnabled() {
        return IdentityFlag.getFlag();
    }
}
