package app.device.support;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.context.AppInfo;

public final class DeviceChecks {
    private DeviceChecks() {
    }

    /** Whether the device has no SIM card, so no carrier can sign the user in. */
    public static boolean isSimAbsent() {
        TelephonyManager manager = (TelephonyManager) AppInfo.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null || manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }
}
