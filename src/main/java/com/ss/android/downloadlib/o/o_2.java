/*
 * Hands a finished download to a configured listener together with a renamed target file beside
 * it, when the setting check on its mime type approves. The info's mime type, name and md5 are
 * rewritten afterwards. needHandle makes the decision; handle computes the target, notifies the
 * listener, then updates the info.
 */
package com.ss.android.downloadlib.o;

import com.ss.android.download.api.config.cu;
import com.ss.android.downloadlib.addownload.wb;
import com.ss.android.downloadlib.helper.yk;
import com.ss.android.socialbase.downloader.depend.IDownloadCompleteHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

public class o_2 implements IDownloadCompleteHandler {

    // The new file keeps the original base name (or the package name without one) with a new suffix.
    private File dr(final String pkgName, final String targetFilePath) {
        File originFile = new File(targetFilePath);
        String originName = originFile.getName();
        // lastIndex must be above 0, so "game.apk" keeps "game", while ".apk" or a name with no
        // dot uses the package name as the base.
        int lastIndex = originName.lastIndexOf(".");
        String prefix = lastIndex > 0 ? originName.substring(0, lastIndex) : pkgName;
        String newName = prefix + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return new File(originFile.getParent(), newName);
    }

    @Override
    public void handle(final DownloadInfo downloadInfo) throws BaseException {
        cu listener = wb.wb();
        // With no info or no listener, nothing is changed.
        if (downloadInfo == null || listener == null) {
            return;
        }
        final String pkgName = downloadInfo.getPackageName();
        final String targetFilePath = downloadInfo.getTargetFilePath();
        final File targetFile = dr(pkgName, targetFilePath);
        com.ss.android.downloadad.api.dr.ge model = com.ss.android.downloadlib.addownload.ge.bn.dr().dr(downloadInfo);

        // The last argument is null when no ad model matches this download.
        listener.dr(pkgName, targetFilePath, targetFile, model != null ? yk.dr(model.rb()) : null);

        // The info is updated only after the listener returns, so the listener receives the
        // original package name and path.
        downloadInfo.setMimeType(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        downloadInfo.setName(targetFile.getName());
        downloadInfo.setMd5(null);
    }

    @Override
    public boolean needHandle(final DownloadInfo downloadInfo) {
        if (downloadInfo != null) {
            return com.ss.android.download.api.o.ge.dr(DownloadSetting.obtain(downloadInfo.getId()), downloadInfo.getMimeType());
        }
        return false;
    }
}
