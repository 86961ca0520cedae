package com.ss.android.socialbase.downloader.utils;

/** Experiment switches of the download SDK, as bits; the settings server that turns them on is not rebuilt. */
public class DownloadExpSwitchCode {
    private static volatile int switches;

    public static boolean isSwitchEnable(int flag) {
        return (switches & flag) == flag;
    }
}
