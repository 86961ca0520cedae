/*
 * Links downloader callbacks to ad records, mostly by looking up the DownloadInfo for an id and
 * the ad model matched to it. The constructor keeps an application context. The two id-based
 * methods use that context for their lookup and return early when it is null or no record exists.
 * Event reporting also needs a non-zero status and a matching ad model. The remaining methods
 * forward to helper singletons.
 */
package com.ss.android.downloadlib.o;

import android.content.Context;

import com.ss.android.downloadlib.addownload.ge_2;
import com.ss.android.downloadlib.addownload.wb;
import com.ss.android.downloadlib.dr_2;
import com.ss.android.downloadlib.rb_2;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class bn implements com.ss.android.socialbase.appdownloader.o.g {

    /**
     * Application context kept from construction; both id-based lookups below read downloads
     * through it.
     */
    public Context dr_3;

    public bn(Context context){
        // Keeping the application context instead of the caller's ties this callback to the
        // application's lifetime rather than to one component.
        dr_3 = context.getApplicationContext();
    }

    @Override
    public void dr(Context context, String url) {
        // The passed context is ignored; only the url is forwarded.
        dr_2.dr().dr(url);
    }

    // Reports the given event type for a download that has a tracked ad record.
    @Override
    public void dr(int downloadId, int type, String extra, int extraCode, long extraValue) {
        if (dr_3 == null){
            return;
        }
        DownloadInfo downloadInfo = Downloader.getInstance(dr_3).getDownloadInfo(downloadId);
        if (downloadInfo != null) {
            // A record in status 0 reports nothing.
            if (downloadInfo.getStatus() == 0) {
                return;
            }
            // Downloads with no matching ad model are never reported.
            com.ss.android.downloadad.api.dr.ge adModel = com.ss.android.downloadlib.addownload.ge.bn.dr().dr(downloadInfo);
            if (adModel == null) {
                return;
            }

            // Type values other than 1, 3, 5, 6 and 7 fall through and do nothing; 5, 6 and 7 each
            // send one event with no extra JSON.
            switch (type) {
                case 1:
                    dr_2.dr(downloadInfo, adModel);
                    // The second call happens only when the mime type equals a decrypted constant,
                    // and it is passed fields from both the download and the ad model.
                    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(downloadInfo.getMimeType())) {
                        com.ss.android.downloadlib.addownload.dr_2.dr().dr(downloadInfo, adModel.ge(), adModel.yk(), adModel.q(), downloadInfo.getTitle(), adModel.g(), downloadInfo.getTargetFilePath());
                    }
                    break;
                case 3:
                    JSONObject jsonObject = new JSONObject();
                    // The helper's return value replaces the local object, so whatever it returns
                    // is what gets sent.
                    jsonObject = dr_2.ge(jsonObject, downloadInfo);
                    com.ss.android.downloadlib.g.dr.dr().dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), jsonObject, adModel);
                    break;
                case 5:
                    com.ss.android.downloadlib.g.dr.dr().dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adModel);
                    break;
                case 6:
                    com.ss.android.downloadlib.g.dr.dr().dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adModel);
                    break;
                case 7:
                    com.ss.android.downloadlib.g.dr.dr().dr(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), adModel);
                    break;
            }
        }
    }

    @Override
    public boolean dr(int downloadId, boolean flag) {
        // Returns false when wb.v() is null; otherwise its answer for flag. The download id plays
        // no part.
        return wb.v() != null && wb.v().dr(flag);
    }

    @Override
    public void dr(DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return;
        }
        rb_2.dr().dr(downloadInfo);
        // A missing key defaults to 1 and takes the first branch; both branches pass error code
        // 1012 with an empty message.
        if (DownloadSetting.obtain(downloadInfo.getId()).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 1) {
            com.ss.android.downloadlib.g.dr.dr()
                    .dr(downloadInfo, new BaseException(1012, ""));
        } else {
            com.ss.android.downloadlib.g.dr.dr()
                    .ge(downloadInfo, new BaseException(1012, ""));
        }

    }

    @Override
    public void dr(int id, int status, String url, String name, String md5) {
        if(dr_3 == null){
            return;
        }

        DownloadInfo downloadInfo = Downloader.getInstance(dr_3).getDownloadInfo(id);
        // Only records in status -3 get the package name set and are passed on with the
        // application context.
        if (downloadInfo != null && downloadInfo.getStatus() == -3) {
            downloadInfo.setPackageName(name);
            ge_2.dr().dr(this.dr_3, downloadInfo);
        }
    }

    @Override
    public boolean dr() {
        return ge_2.dr().ge();
    }
}
