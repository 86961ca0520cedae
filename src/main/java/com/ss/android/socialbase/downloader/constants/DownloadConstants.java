package com.ss.android.socialbase.downloader.constants;

/** Brand names the download SDK compares the ROM against; set once by DownloadComponentManager.ensureOPPO(). */
public class DownloadConstants {
    public static String UPPER_OPPO = "";
    public static String LOWER_OPPO = "";
}
