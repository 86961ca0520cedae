/*
 * Asks the user to confirm a permission step through one shared, non-cancelable AlertDialog, and
 * passes the answer to every DownloadCallback queued while that dialog was up. showConfirmDialog
 * queues the caller's callback and builds a dialog only when none is showing. The positive button
 * hands off to a headless PermissionFragment through requestFragment. The negative button, or
 * releasing Back, calls notifyCallbacks(false), which closes the dialog, then rejects and clears
 * the queue. All state is static, so the dialog reference and the queue are shared by every caller
 * in the process.
 */
package com.ss.android.socialbase.appdownloader.notification;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.reporting.DownloadCallback;
import com.ss.android.socialbase.appdownloader.view.PermissionFragment;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;

import app.ui.splash.progress.StringDecryptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UnknownSourceDialog {
   /**
    * Dialog currently on screen, or null; it is set to null by setDialog(null) and by
    * notifyCallbacks.
    */
   public static AlertDialog dialog;
   public static PermissionFragment fragment;
   /**
    * Callbacks waiting for the user's answer. showConfirmDialog adds to it, and notifyCallbacks
    * drains and empties it.
    */
   public static List<DownloadCallback> pendingCallbacks = new ArrayList<>();
   public static final String tag = "";

   /**
    * Returns its argument so that a caller can assign and use the value in one expression; the
    * positive-button listener uses it to drop the dialog reference.
    */
   public static AlertDialog setDialog(AlertDialog newDialog) {
      dialog = newDialog;
      return newDialog;
   }

   /**
    * Reuses the PermissionFragment registered under the empty tag, or adds a new one, then asks it
    * to request permission. If the activity is null or finishing, or anything throws, the callback
    * gets onAccepted directly, so the caller is never left waiting.
    */
   public static void requestFragment(@NonNull Activity activity, @NonNull DownloadCallback callback) {
      try {
         if (activity != null && !activity.isFinishing()) {
            FragmentManager fragmentManager = activity.getFragmentManager();
            fragment = (PermissionFragment)fragmentManager.findFragmentByTag("");
            if (fragment == null) {
               fragment = new PermissionFragment();
               fragmentManager.beginTransaction().add(fragment, "").commitAllowingStateLoss();

               try {
                  // Forces the add to finish now, so the fragment is attached before
                  // requestPermission is called on it; a failure here is only logged.
                  fragmentManager.executePendingTransactions();
               } catch (Throwable e) {
                  e.printStackTrace();
               }
            }

            fragment.requestPermission();
            return;
         }

         callback.onAccepted();
      } catch (Throwable e) {
         try {
            e.printStackTrace();
            callback.onAccepted();
         } catch (Throwable e1) {
            e1.printStackTrace();
         }
      }

   }

   /**
    * Reports whether the app's notifications are enabled; any exception, such as a missing app
    * context, is treated as enabled.
    */
   public static boolean isNotificationEnabled() {
      try {
         return NotificationManagerCompat.from(DownloadComponentManager.getAppContext()).areNotificationsEnabled();
      } catch (Throwable e) {
         e.printStackTrace();
         return true;
      }
   }

   /**
    * Synchronized together with showConfirmDialog, so no callback can be queued while the list is
    * being drained.
    */
   public static synchronized void notifyCallbacks(boolean accepted) {
      try {
         if (dialog != null) {
            dialog.cancel();
            dialog = null;
         }

         Iterator<DownloadCallback> iterator = pendingCallbacks.iterator();

         while(iterator.hasNext()) {
            DownloadCallback callback = iterator.next();
            // Null entries are skipped rather than ending the loop.
            if (callback != null) {
               if (accepted) {
                  callback.onAccepted();
               } else {
                  callback.onRejected();
               }
            }
         }
         // The list is cleared only after every callback has run. If one callback throws, the
         // catch logs it, the rest are skipped, and the list keeps its entries.
         pendingCallbacks.clear();
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   public static synchronized void showConfirmDialog(@NonNull final Activity activity, @NonNull final DownloadCallback callback) {
      if (callback == null) {
         return;
      }

      try {
         if (activity != null && !activity.isFinishing()) {
            int titleId = ResourceLookup.getResourceIdInContext(DownloadComponentManager.getAppContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int messageId = ResourceLookup.getResourceIdInContext(DownloadComponentManager.getAppContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int positiveId = ResourceLookup.getResourceIdInContext(DownloadComponentManager.getAppContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int negativeId = ResourceLookup.getResourceIdInContext(DownloadComponentManager.getAppContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The callback is queued even when a dialog is already up. For example, two downloads
            // that ask while one dialog is showing share that dialog, and both are answered by
            // notifyCallbacks.
            pendingCallbacks.add(callback);
            if (dialog == null || !dialog.isShowing()) {
               dialog = (new AlertDialog.Builder(activity)).setTitle(titleId).setMessage(messageId).setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int which) {
                     // Only the callback captured by this dialog is passed on; other queued
                     // callbacks stay in pendingCallbacks until notifyCallbacks runs.
                     UnknownSourceDialog.requestFragment(activity, callback);
                     dialogInterface.cancel();
                     UnknownSourceDialog.setDialog(null);
                  }
               }).setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialogInterface, int which) {
                     UnknownSourceDialog.notifyCallbacks(false);
                  }
               }).setOnKeyListener(new DialogInterface.OnKeyListener() {
                  @Override
                  public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                     // Back key: consumed, rejects once released
                     if (keyCode == 4) {
                        if (event.getAction() == 1) {
                           UnknownSourceDialog.notifyCallbacks(false);
                        }

                        return true;
                     } else {
                        return false;
                     }
                  }
               }).setCancelable(false).show();
            }

            return;
         }

         // When the activity is null or finishing, the callback is rejected at once and never
         // queued.
         callback.onRejected();
      } catch (Throwable e) {
         e.printStackTrace();
         // On failure, every queued callback is rejected, including this one if it was already
         // added.
         notifyCallbacks(false);
      }

   }
}
