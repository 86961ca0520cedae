/*
 * Sends compliance-flow analytics events through the AdEventLogger singleton, each tied to a
 * download's DownloadTaskParams that is either passed in or built by DownloadCacheManager from a
 * download id. Status events carry an integer type code in a JSON extra, and DownloadCompliance
 * and its callback pass codes such as 3, 6, 7, 9, 11 and 18 at their fallback and failure
 * branches.
 */
package com.ss.android.downloadlib.addownload.compliance;

import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.downloadlib.addownload.cache.DownloadTaskParams;
import com.ss.android.downloadlib.event.AdEventLogger;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class ComplianceEvent {

    /**
     * Sends only when the bundle built for downloadId is valid, and sets the refer on its event
     * config first so the sent event carries it.
     */
    public static void setReferAndSend(String refer, long downloadId) {
        DownloadTaskParams bundle = DownloadCacheManager.getInstance().createBundle(downloadId);
        if (!bundle.isInvalid()) {
            bundle.eventConfig.setRefer(refer);
            AdEventLogger.getInstance().sendEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), bundle);
        }
    }

    /**
     * Same event with no extra data.
     */
    public static void sendEvent(String tag, long downloadId) {
        sendEventWithData(tag, null, downloadId);
    }

    public static void sendEventWithData(String tag, JSONObject data, long downloadId) {
        AdEventLogger.getInstance().sendEventWithExtra(tag, data, DownloadCacheManager.getInstance().createBundle(downloadId));
    }

    public static void sendEventForRecord(String tag, DownloadTaskParams bundle) {
        AdEventLogger.getInstance().sendEvent(tag, bundle);
    }

    /**
     * The extra's key comes from StringDecryptor. A putOpt failure is only printed, and the event
     * is still sent with whatever the extra holds.
     */
    public static void sendStatusEventForRecord(int type, DownloadTaskParams bundle) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, bundle);
    }

    /**
     * Same as sendStatusEventForRecord, but the bundle is built from downloadId through
     * DownloadCacheManager.
     */
    public static void sendStatusEventById(int type, long downloadId) {
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AdEventLogger.getInstance().sendEventWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra, DownloadCacheManager.getInstance().createBundle(downloadId));
    }
}
