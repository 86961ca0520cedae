/*
 * Builds and posts a custom-layout Android notification for one download, and rebuilds it whenever
 * the download's state changes. updateNotificationItem copies the extra text and other fields from
 * a DownloadInfo, and updateNotification then calls buildNotification. buildNotification maps the
 * raw status from getStatus into an install status of 1 to 4 and chooses the icon, click and
 * delete intents, and ongoing and auto-cancel flags. It then fills a RemoteViews layout whose
 * progress group or summary group is shown, with texts driven by per-download DownloadSetting
 * values. Every click action is a PendingIntent to DownloadHandlerService that carries the
 * download id and install status.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.ThemeHelper;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.DownloadProcessDispatcher;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.notification.AbsNotificationItem;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

public class DownloadNotificationItem extends AbsNotificationItem {
    /**
     * Holds the application context taken in the constructor, so this item does not keep the
     * caller's own context alive; updateNotification does nothing while it is null.
     */
    public final Context appContext;
    /**
     * Read by buildNotification through DownloadInstallHelper.isJsonTrue; when that returns true,
     * the action button is hidden in the in-progress and paused layouts.
     */
    public String extra;
    public String fileName;
    public String savePath;

    /**
     * Resources of appContext, cached once and used to resolve the status and action strings
     * looked up through ResourceLookup.
     */
    public final Resources resources;

    public DownloadNotificationItem(Context context, int i, String title, String savePath, String fileName, String str) {
        super(i, title);
        this.savePath = savePath;
        this.fileName = fileName;
        this.extra = str;
        this.appContext = context.getApplicationContext();
        this.resources = this.appContext.getResources();
    }

    /**
     * Returns a fresh builder on each call. Below API 26 it is created without a channel.
     * Otherwise the channel id comes from AppDownloaderHolder, or from DownloadInstallHelper when
     * that one is empty, and an installed builder provider gets the first chance to create the
     * builder.
     */
    private NotificationCompat.Builder createBuilder() {
        NotificationCompat.Builder builder;
        String channelId = AppDownloaderHolder.getInstance().getNotificationChannelId();
        if (Build.VERSION.SDK_INT < 26) {
            builder = new NotificationCompat.Builder(this.appContext);
        } else {
            if (TextUtils.isEmpty(channelId)) {
                channelId = DownloadInstallHelper.getNotificationChannelId(this.appContext);
            }
            try {
                builder = AppDownloaderHolder.getInstance().getNotificationBuilderProvider() != null ? AppDownloaderHolder.getInstance().getNotificationBuilderProvider().createNotificationBuilder(this.appContext, channelId) : new NotificationCompat.Builder(this.appContext, channelId);
            } catch (NoSuchMethodError e) {
                builder = new NotificationCompat.Builder(this.appContext);
            }
        }
        return builder;
    }

    @Override
    public void updateNotification(BaseException baseException, boolean z) {
        if (this.appContext == null) {
            return;
        }
        // Any exception while building or posting is caught and printed, so a failed update leaves
        // the previous notification on screen rather than crashing the caller.
        try {
            Notification buildNotification = buildNotification(baseException, z);
            // The built notification is stored in the inherited field before posting, so the
            // parent class keeps the latest instance.
            this.notification = buildNotification;
            notify(buildNotification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateNotificationItem(DownloadInfo downloadInfo) {
        // Refreshes the inherited fields first, then the save path, name and extra text that later
        // buildNotification calls read.
        super.updateNotificationItem(downloadInfo);
        this.savePath = downloadInfo.getSavePath();
        this.fileName = downloadInfo.getName();
        this.extra = downloadInfo.getExtra();
    }

    private Notification buildNotification(BaseException baseException, boolean z) {
        int status = getStatus();
        int convertStatus = DownloadInstallHelper.toInstallStatus(status);
        // Install status 0 means the raw status has no notification form, so no builder is created
        // and null is returned.
        if (convertStatus == 0) {
            return null;
        }
        NotificationCompat.Builder createBuilder = createBuilder();
        // Uses the first-show time rather than the current time, so the timestamp stays fixed
        // across progress updates.
        createBuilder.setWhen(getFirstShowTime());
        int id = getId();
        DownloadSetting obtain = DownloadSetting.obtain(id);
        // Grouping is available only from API 24, and it is applied only when this download's
        // setting equals 1.
        if (Build.VERSION.SDK_INT >= 24 && obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
            createBuilder.setGroup(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            createBuilder.setGroupSummary(false);
        }
        int notificationIcon = getNotificationIcon(convertStatus, id);
        if (notificationIcon != 0) {
            createBuilder.setSmallIcon(notificationIcon);
        }
        // Install statuses 1 and 4 keep the notification ongoing, while 2 leaves it dismissible;
        // none of the three auto-cancels, because progress updates reuse it.
        if (convertStatus == 1 || convertStatus == 4 || convertStatus == 2) {
            createBuilder.setContentIntent(createActionIntent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), convertStatus, id));
            createBuilder.setOngoing(convertStatus == 1 || convertStatus == 4);
            createBuilder.setAutoCancel(false);
        } else if (convertStatus == 3) {
            createBuilder.setOngoing(false);
            createBuilder.setAutoCancel(true);
            String decrypt;
            if (status == -1 || status == -4) {
                decrypt = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else {
                decrypt = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // For raw status -3, a setting of 0 (the default is 1) turns off auto-cancel. The
                // notification then stays ongoing until getClickInstallTimes is above zero, so it
                // cannot be swiped away before its first click.
                if (status == -3 && obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1) == 0) {
                    createBuilder.setAutoCancel(false);
                    if (getClickInstallTimes() > 0) {
                        createBuilder.setOngoing(false);
                    } else {
                        createBuilder.setOngoing(true);
                    }
                }
            }
            createBuilder.setContentIntent(createActionIntent(decrypt, convertStatus, id));
            createBuilder.setDeleteIntent(createActionIntent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), convertStatus, id));
        }
        long curBytes = getCurBytes();
        long totalBytes = getTotalBytes();
        // Multiplies before dividing in long arithmetic so small ratios are not truncated to zero,
        // and yields 0 when the total is unknown. For example, 350 of 1000 bytes gives 35000 /
        // 1000 = 35.
        int i3 = totalBytes > 0 ? (int) ((100 * curBytes) / totalBytes) : 0;
        String title = getTitle();
        // An empty title is replaced with a string resource found by name through ResourceLookup.
        if (TextUtils.isEmpty(title)) {
            title = this.resources.getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
        }
        RemoteViews createRemoteViews2 = createRemoteViews();
        int actionButtonId = ThemeHelper.getActionButtonId();
        // The action button gets a click intent unless this setting equals 1.
        if (DownloadSetting.obtain(id).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != 1) {
            createRemoteViews2.setOnClickPendingIntent(actionButtonId, createActionIntent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), convertStatus, id));
        }
        if (DownloadSetting.obtain(id).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 1) {
            int backgroundResId = ThemeHelper.getBackgroundResId();
            createRemoteViews2.setInt(actionButtonId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), backgroundResId);
            // -1 is the ARGB value 0xFFFFFFFF, so the button text is drawn in white over the
            // themed background.
            createRemoteViews2.setTextColor(actionButtonId, -1);
        }
        createRemoteViews2.setTextViewText(ThemeHelper.getTitleTextId(), title);
        int progressBarId = getProgressBarId(id);
        createRemoteViews2.setViewVisibility(progressBarId, 0);
        // The bar has a maximum of 100 and the percentage computed above; the z flag makes it
        // indeterminate.
        createRemoteViews2.setProgressBar(progressBarId, 100, i3, z);
        int iconImageId = ThemeHelper.getIconImageId();
        if (notificationIcon != 0) {
            createRemoteViews2.setImageViewResource(iconImageId, notificationIcon);
        }
        // When this setting is at least 1, a bitmap cached in IconCache for this id replaces the
        // small icon, and the image background is cleared with 0. Without a cached bitmap, the
        // themed background resource is used instead.
        if (DownloadSetting.obtain(id).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 1) {
            Bitmap icon = IconCache.getInstance().getIcon(id);
            if (icon != null) {
                createRemoteViews2.setInt(iconImageId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                createRemoteViews2.setImageViewBitmap(iconImageId, icon);
            } else {
                int backgroundResId = ThemeHelper.getBackgroundResId();
                createRemoteViews2.setInt(iconImageId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), backgroundResId);
            }
        }
        String sizeText = "";
        String statusText;
        String actionText;
        // Downloading states show "current / total" sizes and the progress group with the summary
        // group gone. Raw status 11 under install status 1 gets its own status string.
        if (convertStatus == 1 || convertStatus == 4) {
            sizeText = DownloadInstallHelper.formatByteSize(getCurBytes()) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DownloadInstallHelper.formatByteSize(getTotalBytes());
            int statusResId = convertStatus == 1
                    ? getStatus() == 11
                    ? ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    : ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                    : ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            statusText = this.appContext.getResources().getString(statusResId);
            actionText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            createRemoteViews2.setViewVisibility(getProgressBarId(id), 0);
            createRemoteViews2.setViewVisibility(ThemeHelper.getSummaryGroupId(), 8);
            createRemoteViews2.setViewVisibility(ThemeHelper.getProgressGroupId(), 0);
            int actionButtonId2 = ThemeHelper.getActionButtonId();
            if (DownloadInstallHelper.isJsonTrue(this.extra)) {
                createRemoteViews2.setViewVisibility(actionButtonId2, 8);
            } else {
                createRemoteViews2.setViewVisibility(actionButtonId2, 0);
            }
            // A setting of 2 or more hides the action button even when the extra text would show
            // it.
            if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2) {
                createRemoteViews2.setViewVisibility(actionButtonId2, 8);
            }
        } else if (convertStatus == 2) {
            sizeText = DownloadInstallHelper.formatByteSize(getCurBytes()) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DownloadInstallHelper.formatByteSize(getTotalBytes());
            statusText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            actionText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
                // The threshold defaults to 70. At 35 percent the bar and progress group are
                // hidden, the summary group shows without its size text, and the status string is
                // replaced; at 80 percent the progress group stays.
                if (i3 >= obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 70)) {
                    createRemoteViews2.setViewVisibility(getProgressBarId(id), 0);
                    createRemoteViews2.setViewVisibility(ThemeHelper.getProgressGroupId(), 0);
                    createRemoteViews2.setViewVisibility(ThemeHelper.getSummaryGroupId(), 8);
                } else {
                    createRemoteViews2.setViewVisibility(getProgressBarId(id), 8);
                    createRemoteViews2.setViewVisibility(ThemeHelper.getProgressGroupId(), 8);
                    createRemoteViews2.setViewVisibility(ThemeHelper.getSummaryGroupId(), 0);
                    createRemoteViews2.setViewVisibility(ThemeHelper.getSummarySizeTextId(), 8);
                    statusText = this.resources.getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
            } else {
                createRemoteViews2.setViewVisibility(ThemeHelper.getProgressGroupId(), 0);
                int progressBarId2 = getProgressBarId(id);
                // Outside threshold mode, the bar itself is shown only when this setting is at
                // least 2; the progress group is always visible.
                if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2) {
                    createRemoteViews2.setViewVisibility(progressBarId2, 0);
                } else {
                    createRemoteViews2.setViewVisibility(progressBarId2, 8);
                }
                createRemoteViews2.setViewVisibility(ThemeHelper.getSummaryGroupId(), 8);
            }
            int actionButtonId3 = ThemeHelper.getActionButtonId();
            if (DownloadInstallHelper.isJsonTrue(this.extra)) {
                createRemoteViews2.setViewVisibility(actionButtonId3, 8);
            } else {
                createRemoteViews2.setViewVisibility(actionButtonId3, 0);
                if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2) {
                    // When the button is visible and this setting is at least 2, the sizes are
                    // reformatted with formatSize(..., false) instead of formatByteSize.
                    sizeText = DownloadInstallHelper.formatSize(getCurBytes(), false) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DownloadInstallHelper.formatSize(getTotalBytes(), false);
                }
            }
        } else if (convertStatus == 3) {
            // The download record may be null; every later use checks it first or passes it to a
            // helper.
            DownloadInfo downloadInfo = Downloader.getInstance(DownloadComponentManager.getAppContext()).getDownloadInfo(id);
            if (getStatus() != -1 && getStatus() != -4) {
                // Raw status -3 chooses a status string and an optional action string. A download
                // whose MIME type matches a decrypted value checks whether its app is installed
                // and picks a pair for each outcome; other types use a single status string,
                // swapped when a click callback is registered, and no action string.
                if (getStatus() == -3) {
                    String totalSize = DownloadInstallHelper.formatByteSize(getTotalBytes());
                    int statusResId;
                    int actionResId;
                    if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.getMimeType()) && downloadInfo.getMimeType().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        // The installed check receives the inverse of this bug-fix flag, whose
                        // default is true, so by default it is passed false.
                        boolean z1 = !obtain.optBugFix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                        if (DownloadInstallHelper.isAppInstalledCheck(this.appContext, downloadInfo, z1)) {
                            statusResId = ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            actionResId = ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        } else {
                            statusResId = ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            actionResId = ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        statusResId = ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (DownloadProcessDispatcher.getInstance().getNotificationClickCallback(id) != null) {
                            statusResId = ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                        actionResId = 0;
                    }
                    statusText = this.resources.getString(statusResId);
                    createBuilder.setContentText(statusText);
                    // actionResId stays 0 for other MIME types, so sizeText keeps its empty value
                    // and the action button is hidden near the end.
                    if (actionResId != 0) {
                        sizeText = this.resources.getString(actionResId);
                    }
                    // With this setting equal to 1, the action string is written straight onto the
                    // button and the summary size line is hidden; otherwise the button is hidden
                    // here.
                    if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
                        createRemoteViews2.setTextViewText(ThemeHelper.getActionButtonId(), sizeText);
                        createRemoteViews2.setViewVisibility(ThemeHelper.getSummarySizeTextId(), 8);
                    } else {
                        createRemoteViews2.setViewVisibility(ThemeHelper.getActionButtonId(), 8);
                    }
                    // Swaps the values: the action string becomes the button label and the size
                    // line then shows only the total size.
                    actionText = sizeText;
                    sizeText = totalSize;
                } else {
                    statusText = "";
                    actionText = "";
                }
            } else {
                // Raw statuses -1 and -4. With a setting of 2 or more, raw status -1 and a network
                // or storage error, the size line shows "current / total"; it is overwritten again
                // when the layout below switches to progress.
                if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2 && getStatus() == -1
                        && (DownloadUtils.isNetworkError(baseException) || DownloadUtils.isInsufficientSpaceError(baseException))) {
                    sizeText = DownloadInstallHelper.formatByteSize(getCurBytes()) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DownloadInstallHelper.formatByteSize(getTotalBytes());
                }
                createRemoteViews2.setViewVisibility(ThemeHelper.getSummarySizeTextId(), 8);
                // Error code 1006 gets its own status string before the Wi-Fi check and the
                // generic failure string are tried.
                if (baseException != null && baseException.getErrorCode() == 1006) {
                    statusText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                } else if (isWifiWaitRequired(baseException, obtain, downloadInfo)) {
                    // The string differs when the download is set to Wi-Fi only.
                    int statusResId = downloadInfo != null && downloadInfo.isOnlyWifi()
                            ? ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))
                            : ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    statusText = this.appContext.getResources().getString(statusResId);
                } else {
                    statusText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                }
                actionText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                createRemoteViews2.setViewVisibility(ThemeHelper.getActionButtonId(), 8);
                // Narrows the message further for raw status -1 when this setting is at least 2: a
                // network error waiting for Wi-Fi gets its own status and action strings, and a
                // storage error states the missing amount.
                if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2 && getStatus() == -1) {
                    if (DownloadUtils.isNetworkError(baseException)) {
                        if (DownloadUtils.isWaitWifiAndInNet(baseException, downloadInfo)) {
                            statusText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                            actionText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                        } else {
                            statusText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
                        }
                    } else if (DownloadUtils.isInsufficientSpaceError(baseException)) {
                        // The missing amount is total minus current bytes; for example, 1000 and
                        // 350 format 650 bytes into the string.
                        statusText = this.appContext.getResources().getString(ResourceLookup.getResourceIdFromContext(StringDecryptor.decrypt(new byte[]{}, new byte[]{})), DownloadInstallHelper.formatFileSize(getTotalBytes() - getCurBytes()));
                    }
                }
            }
            // By default every end state shows the summary group and hides the bar and progress
            // group.
            createRemoteViews2.setViewVisibility(getProgressBarId(id), 8);
            createRemoteViews2.setViewVisibility(ThemeHelper.getSummaryGroupId(), 0);
            createRemoteViews2.setViewVisibility(ThemeHelper.getProgressGroupId(), 8);
            // The same condition as above reverts to the progress layout, so a failed download
            // keeps its bar visible; the action button shows only while waiting for Wi-Fi, with
            // sizes reformatted by formatSize.
            if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 2 && getStatus() == -1 && (DownloadUtils.isNetworkError(baseException) || DownloadUtils.isInsufficientSpaceError(baseException))) {
                createRemoteViews2.setViewVisibility(getProgressBarId(id), 0);
                createRemoteViews2.setViewVisibility(ThemeHelper.getSummaryGroupId(), 8);
                createRemoteViews2.setViewVisibility(ThemeHelper.getProgressGroupId(), 0);
                int actionButtonId4 = ThemeHelper.getActionButtonId();
                if (DownloadUtils.isWaitWifiAndInNet(baseException, downloadInfo)) {
                    createRemoteViews2.setViewVisibility(actionButtonId4, 0);
                    sizeText = DownloadInstallHelper.formatSize(getCurBytes(), false) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DownloadInstallHelper.formatSize(getTotalBytes(), false);
                } else {
                    createRemoteViews2.setViewVisibility(actionButtonId4, 8);
                }
            }
        } else {
            statusText = "";
            actionText = "";
        }
        // The same size and status texts go into both the progress and summary groups, so
        // whichever group is visible shows them.
        createRemoteViews2.setTextViewText(ThemeHelper.getSizeTextId(), sizeText);
        createRemoteViews2.setTextViewText(ThemeHelper.getStatusTextId(), statusText);
        createRemoteViews2.setTextViewText(ThemeHelper.getSummarySizeTextId(), sizeText);
        createRemoteViews2.setTextViewText(ThemeHelper.getSummaryStatusTextId(), statusText);
        int actionButtonId5 = ThemeHelper.getActionButtonId();
        // An empty action text hides the button no matter what visibility the branches above set.
        if (TextUtils.isEmpty(actionText)) {
            createRemoteViews2.setViewVisibility(actionButtonId5, 8);
        } else {
            createRemoteViews2.setTextViewText(actionButtonId5, actionText);
        }
        boolean z3 = false;
        // A setting override applied last: when it equals 1, auto-cancel is turned on for every
        // state, and a second setting can pin the notification as ongoing.
        if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1) {
            createBuilder.setAutoCancel(true);
            if (obtain.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1) {
                createBuilder.setOngoing(true);
                z3 = true;
            } else {
                createBuilder.setOngoing(false);
            }
        }
        Notification build = createBuilder.build();
        // The ongoing bit is also set directly on the built flags, and the parent item records
        // whether this notification is pinned.
        if (z3) {
            // 2 == Notification.FLAG_ONGOING_EVENT
            build.flags |= 2;
            setOngoing(true);
        } else {
            setOngoing(false);
        }
        // The custom layout is assigned after build, so it becomes the notification's content view
        // whatever the builder created.
        build.contentView = createRemoteViews2;
        return build;
    }

    /**
     * True only when all of the following hold: there is an exception with error code 1013 or
     * 1049, a download record with a MIME type that is contained in a decrypted string, and a
     * setting equal to 1.
     */
    private boolean isWifiWaitRequired(BaseException baseException, DownloadSetting downloadSetting, DownloadInfo downloadInfo) {
        return baseException != null && (baseException.getErrorCode() == 1013 || baseException.getErrorCode() == 1049) && downloadInfo != null && downloadInfo.getMimeType() != null && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).contains(downloadInfo.getMimeType()) && downloadSetting.optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1;
    }

    /**
     * Inflates the themed layout by package name. From API 21, if DownloadInstallHelper reports
     * the default accent color, the root background is set from a theme color; any failure there
     * is swallowed and the plain layout is kept.
     */
    private RemoteViews createRemoteViews() {
        int layoutId = ThemeHelper.getNotificationLayoutId();
        RemoteViews remoteViews = new RemoteViews(this.appContext.getPackageName(), layoutId);
        if (Build.VERSION.SDK_INT > 20) {
            try {
                if (DownloadInstallHelper.isColorAccentDefault(this.appContext)) {
                    int rootViewId = ThemeHelper.getRootViewId();
                    int backgroundColorId = ThemeHelper.getBackgroundColorId();
                    remoteViews.setInt(rootViewId, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.appContext.getResources().getColor(backgroundColorId));
                }
            } catch (Throwable th) {
            }
        }
        return remoteViews;
    }

    /**
     * A setting of 1 forces the finished icon for every state. Otherwise install statuses 1 and 4
     * map to the downloading icon, 2 to paused and 3 to finished; any other value gives 0, which
     * callers check before setting an icon.
     */
    private int getNotificationIcon(int i, int i2) {
        return DownloadSetting.obtain(i2).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == 1 ? ThemeHelper.getFinishedIconId() : i == 1 || i == 4 ? ThemeHelper.getDownloadingIconId() : i == 2 ? ThemeHelper.getPausedIconId() : i == 3 ? ThemeHelper.getFinishedIconId() : 0;
    }

    /**
     * Builds a service intent with the given action, the download id and install status as extras,
     * and a boolean extra set to true.
     */
    private PendingIntent createActionIntent(String str, int i, int i2) {
        Intent intent = new Intent(this.appContext, DownloadHandlerService.class);
        intent.setAction(str);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i2);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), i);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
        return PendingIntent.getService(this.appContext, i2, intent, 201326592);
    }

    /**
     * A setting of at least 1 selects the large progress bar; every caller uses this so that
     * visibility changes land on the same view.
     */
    private int getProgressBarId(int i) {
        if (DownloadSetting.obtain(i).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) >= 1) {
            return ThemeHelper.getLargeProgressBarId();
        }
        return ThemeHelper.getDefaultProgressBarId();
    }
}
