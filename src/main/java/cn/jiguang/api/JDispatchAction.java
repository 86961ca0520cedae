package cn.jiguang.api;

import android.content.Context;
import android.os.Bundle;

import java.nio.ByteBuffer;

/**
 * A module (push, analytics, ...) that rides on the core's connection: it is registered under a label,
 * told the core's events, handed the packets of its commands and asked for its version and flags.
 * A module overrides what it takes part in; the rest answers that it takes no part.
 */
public abstract class JDispatchAction {
    public Object beforLogin(Context context, String label, int cmd, String key) {
        return null;
    }

    public Object getDataByCmd(Context context, int cmd) {
        return null;
    }

    public void onEvent(Context context, String label, int resCode, int eventType, String info) {
    }

    public void dispatchMessage(Context context, String label, int cmd, int type, long sequence, long requestTime, ByteBuffer body) {
    }

    public boolean isSupportedCMD(String label, int cmd) {
        return false;
    }

    public void dispatchTimeOutMessage(Context context, String label, long sequence, int cmd) {
    }

    public void onActionRun(Context context, String label, String action, Bundle bundle) {
    }

    public boolean checkAction(String label, int version) {
        return true;
    }

    public abstract String getSdkVersion(String label);

    public short getRegPriority(String label) {
        return 0;
    }

    public short getRegFlag(String label) {
        return 0;
    }

    public short getLoginFlag(String label) {
        return 0;
    }

    public short getLogPriority(String label) {
        return 0;
    }

    public short getUserCtrlProperty(String label) {
        return 0;
    }

    public Bundle getPInfo(String label) {
        return null;
    }
}
