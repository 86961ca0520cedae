/*
 * Renames a finished download after the package name read from the file, then records where
 * MediaStore holds the file. The downloader asks needHandle, which decides from the per-download
 * setting, and then calls handle. handle records the uri only when the rename succeeded or the
 * name already matched. Both steps build the path from the save path and the current name, so the
 * name must be updated before the media lookup runs.
 */
package com.ss.android.downloadlib.o;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ss.android.downloadlib.addownload.wb;
import com.ss.android.socialbase.downloader.depend.IDownloadCompleteHandler;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public class dr implements IDownloadCompleteHandler {
    // Renames the file to the name read from its package info plus a suffix; returns whether the file carries that name.
    private boolean dr(DownloadInfo downloadInfo) {
        // The path is built from the save path and the current name, so it points at the file
        // before any rename.
        String filePath = downloadInfo.getSavePath() + File.separator + downloadInfo.getName();
        File originFile = new File(filePath);
        PackageInfo packageInfo = com.ss.android.socialbase.appdownloader.o_2.dr(downloadInfo, originFile);
        // An empty package name skips the rename and leaves success false, so handle records no
        // uri.
        String packageName = com.ss.android.socialbase.appdownloader.bn.dr.q.dr(wb.getContext(), packageInfo, filePath);

        boolean empty = TextUtils.isEmpty(packageName);
        boolean success = false;
        if (!empty) {
            String destFileName = packageName + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // If the file already has the target name, true is returned without touching the disk,
            // so the uri is still recorded.
            if (destFileName.equals(downloadInfo.getName())) {
                return true;
            }
            try {
                // renameTo reports failure by returning false. The name in the info changes only
                // on success, which keeps it matching the file on disk.
                success = originFile.renameTo(new File(downloadInfo.getSavePath() + File.separator + destFileName));
                if (success) {
                    downloadInfo.setName(destFileName);
                }
            } catch (Exception e) {
                // A thrown exception leaves success false, and the download keeps its old name.
                e.printStackTrace();
            }
        }
        return success;
    }

    @Override
    public void handle(DownloadInfo downloadInfo) throws BaseException {
        if (downloadInfo != null) {
            // Recording the uri depends on the rename result, because the lookup uses the new
            // name.
            boolean success = dr(downloadInfo);
            if (success) {
                dr(wb.getContext(), downloadInfo);
            }
        }
    }

    @Override
    public boolean needHandle(DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            DownloadSetting downloadSetting = DownloadSetting.obtain(downloadInfo.getId());
            // The decision rests entirely on the per-download setting.
            return com.ss.android.downloadlib.rb.q.ge(downloadSetting);
        }
        return false;
    }

    // Stores the media store uri of the renamed file, scanning the file first when it is not indexed yet.
    private void dr(Context context, final DownloadInfo info) {
        String filePath = info.getSavePath() + File.separator + info.getName();
        // Selects one column for the row matching this exact path, with the path passed as a
        // selection argument.
        Cursor mediaCursor = context.getContentResolver().query(MediaStore.Files.getContentUri(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), new String[]{StringDecryptor.decrypt(new byte[]{}, new byte[]{})}, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new String[]{filePath}, null);
        // A null cursor or an empty result means the file is not indexed yet, so the scan branch
        // runs.
        if (mediaCursor != null && mediaCursor.moveToFirst()) {
            int index = mediaCursor.getColumnIndex(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            int id = mediaCursor.getInt(index);
            // The row id is appended to the collection uri, so id 42 gives that collection's uri
            // ending in /42.
            Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), id);
            // In this branch the value is only put into the JSON data; only the scan callback
            // below also writes the info to the download cache.
            info.safePutToDBJsonData(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uri.toString());
        } else {
            // Scanning is asynchronous, so the callback runs later and uses the captured info. A
            // null uri from a failed scan stores nothing.
            MediaScannerConnection.scanFile(context, new String[]{filePath}, new String[]{}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    if (uri != null) {
                        info.safePutToDBJsonData(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uri.toString());
                        DownloadComponentManager.getDownloadCache().updateDownloadInfo(info);
                    }
                }
            });
        }
        // Runs after both branches, so the cursor is closed whether or not a row was found.
        DownloadUtils.safeClose(new Cursor[]{mediaCursor});
    }
}
