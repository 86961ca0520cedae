package com.ss.android.downloadlib.addownload.cache;

/** Whether an ad's app is installed on the device, and how new it is. */
public class AppInstallStatus {
    public static final int STATUS_NOT_INSTALLED = 0;
    public static final int STATUS_INSTALLED = 1;
    public static final int STATUS_OLD_VERSION = 2;

    private int status = STATUS_NOT_INSTALLED;
    private int versionCode;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isInstalled() {
        return status == STATUS_INSTALLED;
    }
}
