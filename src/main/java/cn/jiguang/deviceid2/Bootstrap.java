package cn.jiguang.deviceid2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import cn.jiguang.device3.PackageUtils;

import java.util.Locale;
import java.util.TimeZone;

/**
 * What the core tells the server about the device at registration and login, read once from the system.
 * The advertising id (OAID) needs the vendors' SDK, which is not in this build: it stays empty.
 */
public class Bootstrap {
    private static volatile Bootstrap instance;

    public String bootInfo;
    public String serialId;
    public String customId = "";
    public String oaid = "";
    public String androidId;
    public String osVersion;
    public String model;
    public String brand;
    public String product;
    public String language;
    public String timezone;
    public String cpuInfo;
    public String romVersion;
    public String extraInfo = "";
    /** The device's telephony id where it may be read, else empty. */
    public String primaryId;
    public String secondaryId;

    @SuppressLint("HardwareIds")
    private Bootstrap(Context context) {
        bootInfo = String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        serialId = Build.FINGERPRINT;
        androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        osVersion = Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;
        model = Build.MODEL;
        brand = Build.BRAND;
        product = Build.PRODUCT;
        language = Locale.getDefault().toString();
        timezone = TimeZone.getDefault().getID();
        cpuInfo = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        romVersion = Build.DISPLAY;
        primaryId = PackageUtils.getImei(context, "");
        secondaryId = androidId;
    }

    public static Bootstrap init(Context context) {
        return getInstance(context);
    }

    public static Bootstrap getInstance(Context context) {
        if (instance == null) {
            synchronized (Bootstrap.class) {
                if (instance == null) {
                    instance = new Bootstrap(context);
                }
            }
        }
        return instance;
    }
}
