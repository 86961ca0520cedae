/*
 * An invisible activity that, on each resume, looks up a download by the id in its intent, asks
 * the user whether to delete it, and then finishes. The dialog is built once, with the
 * DialogProvider's AlertBuilder or DefaultAlertBuilder, and kept in the dialog field. onResume
 * shows it, or finishes when none could be built. When a per-task setting is on, the device is on
 * a non-Wi-Fi network and the download is unfinished, the positive button switches the task to
 * Wi-Fi only and deleting moves to the negative button. Deleting goes through cancelDownload.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.alert.DefaultAlertBuilder;
import com.ss.android.socialbase.appdownloader.reporting.AlertBuilder;
import com.ss.android.socialbase.appdownloader.reporting.DialogHandle;
import com.ss.android.socialbase.appdownloader.reporting.DialogProvider;
import com.ss.android.socialbase.appdownloader.reporting.DownloadActionHandler;
import com.ss.android.socialbase.downloader.depend.IDownloadNotificationEventListener;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.setting.DownloadSetting;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import app.ui.splash.progress.StringDecryptor;

public class DownloadTaskDeleteActivity extends Activity {
   /**
    * Built once per instance; later resumes show the same dialog instead of building a new one.
    */
   public DialogHandle dialog;
   public Intent intent;

   /**
    * Static entry point that lets code outside the instance reach the private cancelDownload.
    */
   public static void cancelDownloadFrom(DownloadTaskDeleteActivity activity, DownloadInfo info, int downloadId) {
      activity.cancelDownload(info, downloadId);
   }

   private void showDeleteDialog() {
      // Builds only when no dialog exists yet and onResume has stored an intent.
      if (this.dialog == null && this.intent != null) {
         try {
            String idKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            // A missing extra gives id 0.
            final int downloadId = this.intent.getIntExtra(idKey, 0);
            final DownloadInfo info = Downloader.getInstance(this.getApplicationContext()).getDownloadInfo(downloadId);
            // An unknown id leaves dialog null, so onResume finishes the activity without showing
            // anything.
            if (info == null) {
               return;
            }

            final String title = info.getTitle();
            // An empty title only logs a warning and returns, with the same outcome as an unknown
            // id.
            if (TextUtils.isEmpty(title)) {
               Log.w(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               return;
            }

            // The download title is put into the resource format string to make the message.
            String message = String.format(this.getString(ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))), title);
            DialogProvider provider = AppDownloaderHolder.getInstance().getDialogProvider();
            AlertBuilder customBuilder = null;
            if (provider != null) {
               customBuilder = provider.createBuilder(this);
            }

            AlertBuilder builder = customBuilder;
            // DefaultAlertBuilder is used when there is no provider or the provider returns null.
            if (customBuilder == null) {
               builder = new DefaultAlertBuilder(this);
            }

            if (builder != null) {
               int titleId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               int positiveId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               int negativeId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               // On a mobile network with an unfinished download, the positive button switches the task to Wi-Fi only instead of deleting it
               boolean offerWifiOnly;
               // For example, a task with the setting at 1, on mobile data, with 40 of 100 bytes
               // done gets the Wi-Fi-only dialog. The same task at 100 of 100 bytes, or with the
               // setting at 0 (its default), gets the plain delete dialog.
               if (DownloadSetting.obtain(info.getId()).optInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0) == 1 && DownloadUtils.isNoWifiAndInNet() && info.getCurBytes() != info.getTotalBytes()) {
                  offerWifiOnly = true;
               } else {
                  offerWifiOnly = false;
               }

               if (offerWifiOnly) {
                  // Only the button texts and the message are swapped; the title stays the same.
                  positiveId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  negativeId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  message = this.getResources().getString(ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
               }

               // Final copy so that the anonymous listeners can read the chosen mode.
               final boolean wifiOnlyMode = offerWifiOnly;
               builder.setTitle(titleId).setMessage(message).setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int which) {
                     if (wifiOnlyMode) {
                        // Sets the flag, pauses the task, then resumes it 100 ms later on the main
                        // looper, so the download restarts with the Wi-Fi-only flag set. The
                        // activity finishes right away, and the delayed resume runs after that.
                        info.setOnlyWifi(true);
                        Downloader.getInstance(DownloadTaskDeleteActivity.this).pause(info.getId());
                        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
                           @Override
                           public void run() {
                              Downloader.getInstance(DownloadTaskDeleteActivity.this).resume(info.getId());
                           }
                        }, 100L);
                     } else {
                        DownloadTaskDeleteActivity.this.cancelDownload(info, downloadId);
                     }

                     DownloadTaskDeleteActivity.this.finish();
                  }
               }).setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int which) {
                     // In Wi-Fi-only mode the negative button deletes; in plain mode it only
                     // closes the activity.
                     if (wifiOnlyMode) {
                        DownloadTaskDeleteActivity.this.cancelDownload(info, downloadId);
                     }

                     DownloadTaskDeleteActivity.this.finish();
                  }
               }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                  @Override
                  public void onCancel(DialogInterface dialogInterface) {
                     // Cancelling the dialog closes the activity and leaves the download
                     // untouched.
                     DownloadTaskDeleteActivity.this.finish();
                  }
               });
               this.dialog = builder.build();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.makeWindowTransparent();
   }

   @Override
   public void onNewIntent(Intent newIntent) {
      super.onNewIntent(newIntent);
      // Stores the new intent so that the next onResume reads it. An already built dialog is not
      // rebuilt, because showDeleteDialog returns early when dialog is set.
      this.setIntent(newIntent);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.intent = this.getIntent();
      this.showDeleteDialog();
      DialogHandle currentDialog = this.dialog;
      // Shows the dialog only if it exists and is not already showing. If it is null because the
      // lookup failed, the activity finishes.
      if (currentDialog != null && !currentDialog.isShowing()) {
         this.dialog.show();
      } else if (this.dialog == null) {
         this.finish();
      }

   }

   /**
    * First informs the action handler, then fires notification event 10 with empty strings, and
    * last cancels the task. The cancel is skipped when the app context is null.
    */
   private void cancelDownload(DownloadInfo info, int downloadId) {
      DownloadActionHandler actionHandler = AppDownloaderHolder.getInstance().getActionHandler();
      if (actionHandler != null) {
         actionHandler.onCancelDownload(info);
      }

      IDownloadNotificationEventListener notificationEventListener = Downloader.getInstance(DownloadComponentManager.getAppContext()).getDownloadNotificationEventListener(downloadId);
      if (notificationEventListener != null) {
         notificationEventListener.onNotificationEvent(10, info, "", "");
      }

      if (DownloadComponentManager.getAppContext() != null) {
         Downloader.getInstance(DownloadComponentManager.getAppContext()).cancel(downloadId);
      }

   }

   /**
    * Alpha 0 hides the activity's own window, so only the dialog is visible.
    */
   private void makeWindowTransparent() {
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.alpha = 0.0F;
      window.setAttributes(attributes);
   }
}
