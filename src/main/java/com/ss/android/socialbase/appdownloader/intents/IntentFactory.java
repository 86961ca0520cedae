/*
 * Maps a ROM type string to one of the IntentBuilder subclasses. canLaunch is a probe: it wraps
 * the shared download directory in the matching builder and asks whether that builder's intent
 * resolves. create builds the builder for a real DownloadInfo, giving each one the value it
 * embeds: the save directory, the target file path, a stored JSON string or an install URI. Both
 * give a negative result (false or null) for null inputs, empty paths, or a ROM string that
 * matches no branch.
 */
package com.ss.android.socialbase.appdownloader.intents;

import android.content.Context;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.apk.RomUtils;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;

import org.json.JSONObject;

public class IntentFactory {

    // Checks whether the ROM-specific intent of the given type can be resolved on this device.
    public static boolean canLaunch(Context context, String rom, JSONObject intentOptions, DownloadSetting rule) {
        // Stays null when no branch matches, which makes canLaunch return false.
        IntentBuilder handler = null;
        if (context == null || rom == null) {
            return false;
        }
        // Every builder in the probe gets this download directory as its value, so an empty path
        // ends the probe.
        String savePath = DownloadInstallHelper.getDownloadPath();
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(rom)) {
            return false;
        }
        // Branches are tried in order, and the first one whose RomUtils device check and ROM
        // string both match wins. The same ROM string therefore yields no builder on another
        // device type.
        if (RomUtils.isRomTypeC() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            handler = new TargetPathIntent(context, rule, savePath);
        } else if (RomUtils.isRomTypeC() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            handler = new SimpleIntent(context, rule, savePath);
        } else if (RomUtils.isRomTypeC() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            handler = new AlternateIntent(context, rule, savePath);
        } else if (RomUtils.isUpperOppo() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            handler = new OppoIntent(context, rule, savePath);
        } else if (RomUtils.isUpperOppo() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            handler = new OppoAlternateIntent(context, rule, savePath);
        } else if (RomUtils.isUpperOppo() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            // ExtraParamsIntent gets the directory as value, extraValue and defaultValue alike,
            // since the probe only needs the intent to resolve.
            handler = new ExtraParamsIntent(context, rule, savePath, savePath, savePath);
        } else if (RomUtils.isRomTypeC() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            // JsonIntent reads its action, flags and extras from intentOptions, so this branch
            // depends on that object.
            handler = new JsonIntent(context, rule, savePath, intentOptions);
        } else if (RomUtils.isRomTypeC() && rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            handler = new DeepLinkIntent(context, rule, savePath);
        }
        return handler != null && handler.canResolve();
    }

    // Builds the ROM-specific intent builder of the given type for a finished download.
    public static IntentBuilder create(Context context, String rom, JSONObject intentOptions, DownloadInfo downloadInfo) {
        // Unlike canLaunch, create also requires intentOptions and makes no RomUtils device check;
        // it selects by the ROM string alone.
        if (downloadInfo == null || context == null || intentOptions == null) {
            return null;
        }
        String savePath = downloadInfo.getSavePath();
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(rom)) {
            return null;
        }
        File file = new File(savePath);
        // All builders read their encoded parameters from the setting attached to this download.
        DownloadSetting setting = DownloadSetting.obtain(downloadInfo);
        if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            // Only this builder gets the target file path instead of the save directory.
            return new TargetPathIntent(context, setting, downloadInfo.getTargetFilePath());
        }
        if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            return new SimpleIntent(context, setting, file.getAbsolutePath());
        }
        if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            return new AlternateIntent(context, setting, file.getAbsolutePath());
        }
        if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            return new OppoIntent(context, setting, file.getAbsolutePath());
        }
        if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            return new OppoAlternateIntent(context, setting, file.getAbsolutePath());
        }
        if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            // This branch needs a stored JSON string from the download record; without one, no
            // builder is made. The download name becomes the default value.
            String fileQuery = downloadInfo.getDBJsonString(StringDecryptor.decrypt(new byte[0], new byte[0]));
            if (!TextUtils.isEmpty(fileQuery)) {
                return new ExtraParamsIntent(context, setting, file.getAbsolutePath(), fileQuery, downloadInfo.getName());
            }
            return null;
        } else if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
            return new JsonIntent(context, setting, file.getAbsolutePath(), intentOptions);
        } else {
            if (rom.equals(StringDecryptor.decrypt(new byte[0], new byte[0]))) {
                // The URI is built for the file saveDirectory/name through the download's own URI
                // provider and the app's file provider authority. Its string form is the value the
                // deep-link query carries.
                IDownloadFileUriProvider uriProvider = Downloader.getInstance(context).getDownloadFileUriProvider(downloadInfo.getId());
                String authority = AppDownloaderHolder.getInstance().getFileProviderAuthority();
                File targetFile = new File(downloadInfo.getSavePath() + File.separator + downloadInfo.getName());
                return new DeepLinkIntent(context, setting, DownloadInstallHelper.getInstallUri(downloadInfo.getId(), uriProvider, context, authority, targetFile).toString());
            }
            return null;
        }
    }
}
