/*
 * Works out which ROM the device runs, once per process, and caches the answer in static fields.
 * matchesRomType probes a fixed chain of system properties, then the manufacturer and display
 * strings, and stores the first hit in romType, romVersionName and lastProp. Every isRomType check
 * and every getter goes through that method, so whichever is called first fixes the cached values.
 * Properties are read by readSystemProp, which uses reflection when a global setting allows it and
 * otherwise runs a shell command through execCommand. initOppoConstants must fill upperBrand,
 * primaryKey and secondaryKey before the chain reads them, and none of this shared state is
 * synchronized.
 */
package com.ss.android.socialbase.appdownloader.apk;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.appdownloader.AppPackageUtils;
import com.ss.android.socialbase.downloader.constants.DownloadConstants;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RomUtils {
    /**
     * Stays null until initOppoConstants runs; a null or empty value makes initOppoConstants
     * rebuild all three constants.
     */
    public static String upperBrand = null;
    /**
     * Empty until initOppoConstants; both detection branches that use it pass it to
     * AppPackageUtils.getVersionCode and use it as the version name only when that returns more
     * than -1.
     */
    public static String secondaryKey = "";
    public static String primaryKey = "";
    /**
     * A null value means detection has not run; once set, matchesRomType only compares against it
     * and never probes again.
     */
    public static String romType = null;
    public static String romVersionName = null;
    /**
     * Filled either by the first detection branch or by loadRomVersion, which turns a failed read
     * into "" so the property is read at most once.
     */
    public static String romVersionCode = null;
    /**
     * Null means not yet computed; isSystemVersionMatched caches the comparison here on first
     * call.
     */
    public static Boolean systemVersionMatched = null;
    public static String lastProp = null;

    /**
     * Each isRomType method compares the cached ROM type with a fixed string, running full
     * detection first if needed.
     */
    public static boolean isRomTypeA() {
        return matchesRomType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static boolean isVersionMatchA() {
        // Loading first ensures romVersionCode is non-null, at worst "", before the equals check.
        loadRomVersion();
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(romVersionCode);
    }

    public static boolean isRomTypeB() {
        return matchesRomType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static boolean isVersionMatchB() {
        loadRomVersion();
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(romVersionCode);
    }

    public static boolean isRomTypeC() {
        return matchesRomType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static boolean isVersionMatchC() {
        loadRomVersion();
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(romVersionCode);
    }

    public static boolean isRomTypeD() {
        return matchesRomType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    /**
     * 比较 RomInfo.getSystemVersion() 的结果，结果只计算一次
     */
    public static boolean isSystemVersionMatched(){
        // Computed once, so later calls return the first answer even if RomInfo would now report
        // something else.
        if (systemVersionMatched == null) {
            systemVersionMatched = RomInfo.getSystemVersion().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return systemVersionMatched;
    }

    public static boolean isRomTypeE() {
        return matchesRomType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static boolean isUpperOppo(){
        initOppoConstants();
        // upperBrand is the romType stored by the primaryKey branch of matchesRomType, so this is
        // true only when that branch won.
        return matchesRomType(upperBrand);
    }

    /**
     * @return String 识别 rom 时读到的属性值
     */
    public static String getPropValue() {
        if (lastProp == null) {
            // Called only to fill the cache; the result is dropped. lastProp can still be null
            // after detection, for example after a manufacturer-only match, and then this returns
            // null each time.
            matchesRomType("");
        }
        return lastProp;
    }

    /**
     * @return String 系统rom类型
     */
    public static String getRomType() {
        if (romType == null) {
            matchesRomType("");
        }
        return romType;
    }

    /**
     * @return String rom版本
     */
    public static String getRomVersion() {
        if (romVersionName == null) {
            // Every detection branch assigns romVersionName, so one call to matchesRomType is
            // enough.
            matchesRomType("");
        }
        return romVersionName;
    }

    public static void loadRomVersion() {
        if (romVersionCode == null) {
            try {
                // readSystemProp already falls back to execCommand internally; this catch only
                // covers failures that escape it.
                romVersionCode = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (romVersionCode == null) {
                romVersionCode = "";
            }
        }
    }

    /** Whether the system reports itself as HarmonyOS. */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // Any Throwable, such as the class being absent on other devices, yields false;
            // putting "harmony" first also makes a null brand give false.
            return "harmony".equals(buildEx.getMethod("getOsBrand").invoke(null));
        } catch (Throwable t) {
            return false;
        }
    }

    @NonNull
    public static String getManufacturer() {
        // Build.MANUFACTURER is null-guarded and trimmed so callers can safely upper-case it and
        // run substring tests.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        return manufacturer.trim();
    }

    @NonNull
    public static String getDisplayVersion() {
        String display = Build.DISPLAY;
        if (display == null) {
            display = "";
        }
        return display.trim();
    }

    /**
     * Branch order matters: the first non-empty property wins and hides every later branch. Each
     * condition also assigns lastProp, so after falling through it holds the value of the last
     * property probed.
     */
    public static boolean matchesRomType(String target) {
        // Must run before the early return, because the primaryKey branch below reads the
        // constants it builds.
        initOppoConstants();
        if (romType != null)
            return romType.equals(target);
        if (!TextUtils.isEmpty(lastProp = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Only this branch sets romVersionCode, which stops loadRomVersion from reading a
            // property later.
            romVersionCode = lastProp;
        } else if (!TextUtils.isEmpty(lastProp = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))))
        {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(lastProp = readSystemProp(primaryKey))) {
            romType = upperBrand;
            // The version name becomes secondaryKey only when AppPackageUtils.getVersionCode
            // returns more than -1; otherwise it falls back to a fixed string.
            if (AppPackageUtils.getVersionCode(secondaryKey) > -1) {
                romVersionName = secondaryKey;
            } else {
                romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        } else if (!TextUtils.isEmpty(lastProp = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))))
        { 
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(lastProp = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(lastProp = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{})))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (!TextUtils.isEmpty(lastProp = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))))
{ 
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (getManufacturer().toUpperCase().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (getManufacturer().toUpperCase().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (getManufacturer().toUpperCase().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (getDisplayVersion().toUpperCase().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // No property matched, so the display string itself is kept as the property value.
            lastProp = getDisplayVersion();
        } else if (getManufacturer().toUpperCase().contains(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            romType = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // Overwrites lastProp with another property read, which may be null or empty.
            lastProp = readSystemProp(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (AppPackageUtils.getVersionCode(secondaryKey) > -1) {
                romVersionName = secondaryKey;
            } else {
                romVersionName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        } else {
            // Unknown ROMs take the upper-cased manufacturer, so "acme" becomes "ACME". The empty
            // version name and lastProp are non-null, so the getters do not rerun detection.
            romType = getManufacturer().toUpperCase();
            romVersionName = "";
            lastProp = "";
        }
        return romType.equals(target);
    }

    public static void initOppoConstants() {
        if (TextUtils.isEmpty(upperBrand)) {
            // Called before reading DownloadConstants.UPPER_OPPO and LOWER_OPPO. If UPPER_OPPO is
            // empty, this whole block repeats on every call.
            DownloadComponentManager.ensureOPPO();
            upperBrand = DownloadConstants.UPPER_OPPO;
            primaryKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DownloadConstants.LOWER_OPPO + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            secondaryKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DownloadConstants.LOWER_OPPO + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Runs a fixed command prefix plus the property name and returns only the first line of its
     * output. Any Throwable returns null, and the reader is closed on both paths.
     */
    public static String execCommand(String property) {
        BufferedReader bufferedReader = null;
        String line;
        try {
            Process process = Runtime.getRuntime().exec(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + property);
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = bufferedReader.readLine();
            bufferedReader.close();
        } catch (Throwable e) {
            DownloadUtils.safeClose(bufferedReader);
            return null;
        }
        DownloadUtils.safeClose(bufferedReader);
        return line;
    }

    /**
     * 按全局配置优先通过反射读取系统属性，关闭或失败时改用命令行读取
     */
    public static String readSystemProp(String property) {
        String line;
        // The global setting defaults to true when absent, so reflection is tried first unless it
        // is turned off. The result may be null from either path.
        if (DownloadSetting.obtainGlobal().optBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true)) {
            try {
                line = invokeSystemProp(property);
            } catch (Throwable th) {
                th.printStackTrace();
                line = execCommand(property);
            }
        } else {
            line = execCommand(property);
        }
        return line;
    }

    /**
     * Calls a static String getter found by reflection, with a null receiver. Any failure
     * propagates to readSystemProp, which then falls back to execCommand.
     */
    public static String invokeSystemProp(String property) throws Throwable {
        return 
                (String) Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                .getMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.class)
                .invoke(null, new Object[]{property});
    }


}
