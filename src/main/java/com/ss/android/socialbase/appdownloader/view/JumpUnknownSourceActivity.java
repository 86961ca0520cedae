/*
 * An invisible activity that prompts before an install, using an install Intent, a jump code and
 * JSON params read from its intent. On the positive button it calls InstallInterceptor.tryJump
 * with those values. If tryJump returns false, the install intent is started directly; otherwise a
 * successful jump is reported. A confirm click is reported either way. The negative button and
 * cancel start the install intent when one exists and report a cancel. The activity registers
 * itself with UnknownSourceTracker on creation and on each new intent. It finishes when params are
 * missing or no dialog was built.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.InstallInterceptor;
import com.ss.android.socialbase.appdownloader.ResourceLookup;
import com.ss.android.socialbase.appdownloader.UnknownSourceTracker;
import com.ss.android.socialbase.appdownloader.alert.DefaultAlertBuilder;
import com.ss.android.socialbase.appdownloader.reporting.AlertBuilder;
import com.ss.android.socialbase.appdownloader.reporting.DialogHandle;
import com.ss.android.socialbase.appdownloader.reporting.DialogProvider;

import app.ui.splash.progress.StringDecryptor;

import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {
   /**
    * Built once per instance and reused on later resumes.
    */
   public DialogHandle dialog;
   public Intent intent;
   public int jumpCode;
   public JSONObject params;
   /**
    * Null when the intent has no such extra.
    */
   @Nullable
   public Intent sourceIntent;

   /**
    * These static accessors let the anonymous listeners read the fields when a button is clicked,
    * so they see the values stored by the latest onResume.
    */
   public static Intent getSourceIntent(JumpUnknownSourceActivity activity) {
      return activity.sourceIntent;
   }

   public static int getJumpCode(JumpUnknownSourceActivity activity) {
      return activity.jumpCode;
   }

   public static JSONObject getParams(JumpUnknownSourceActivity activity) {
      return activity.params;
   }

   private void makeWindowTransparent() {
      Window window = this.getWindow();
      WindowManager.LayoutParams attributes = window.getAttributes();
      attributes.alpha = 0.0F;
      window.setAttributes(attributes);
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.makeWindowTransparent();
      // Registered on creation so that UnknownSourceTracker knows this activity instance.
      UnknownSourceTracker.getInstance().register(this);
   }

   @Override
   public void onNewIntent(Intent newIntent) {
      super.onNewIntent(newIntent);
      // Replaces the intent so that the next onResume reads the new extras, and registers the
      // instance again.
      this.setIntent(newIntent);
      UnknownSourceTracker.getInstance().register(this);
   }

   @Override
   public void onResume() {
      super.onResume();
      this.intent = this.getIntent();
      Intent currentIntent = this.intent;
      if (currentIntent != null) {
         this.sourceIntent = (Intent)currentIntent.getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         // A missing jump code gives -1.
         this.jumpCode = currentIntent.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);

         try {
            // If the JSON cannot be parsed, the exception is logged and params keeps its earlier
            // value, which is null on a first resume.
            this.params = new JSONObject(currentIntent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      // Without params no dialog can be built, so the activity is closed through
      // DownloadInstallHelper.finishActivity.
      if (this.params == null) {
         DownloadInstallHelper.finishActivity(this);
      } else {
         this.showJumpDialog();
         DialogHandle currentDialog = this.dialog;
         // Shows the dialog only if it exists and is not already showing; if it is null, the
         // activity finishes.
         if (currentDialog != null && !currentDialog.isShowing()) {
            this.dialog.show();
         } else if (this.dialog == null) {
            this.finish();
         }
      }

   }

   private void showJumpDialog() {
      // Builds only once per instance; builder can never be null here, because the default is used
      // whenever the provider gives none.
      if (this.dialog == null && this.intent != null) {
         try {
            DialogProvider provider = AppDownloaderHolder.getInstance().getDialogProvider();
            AlertBuilder customBuilder = null;
            if (provider != null) {
               customBuilder = provider.createBuilder(this);
            }

            AlertBuilder builder = customBuilder;
            if (customBuilder == null) {
               builder = new DefaultAlertBuilder(this);
            }

            int titleId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int positiveId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            int negativeId = ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Uses the message from params when present and non-empty; otherwise it falls back to
            // a string resource.
            String customMessage = this.params.optString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            String message = customMessage;
            if (TextUtils.isEmpty(customMessage)) {
               message = this.getString(ResourceLookup.getResourceIdInContext(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }

            builder.setTitle(titleId).setMessage(message).setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int which) {
                  // When tryJump returns false, the install intent is started directly with true.
                  if (!InstallInterceptor.tryJump(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.getSourceIntent(JumpUnknownSourceActivity.this), JumpUnknownSourceActivity.getJumpCode(JumpUnknownSourceActivity.this), JumpUnknownSourceActivity.getParams(JumpUnknownSourceActivity.this))) {
                     InstallInterceptor.startInstallIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.getSourceIntent(JumpUnknownSourceActivity.this), true);
                  } else {
                     InstallInterceptor.reportJumpSucceeded(JumpUnknownSourceActivity.getJumpCode(JumpUnknownSourceActivity.this), JumpUnknownSourceActivity.getParams(JumpUnknownSourceActivity.this));
                  }

                  // Reported after either branch, so every positive click counts as a confirm.
                  InstallInterceptor.reportConfirmClicked(JumpUnknownSourceActivity.getJumpCode(JumpUnknownSourceActivity.this), JumpUnknownSourceActivity.getParams(JumpUnknownSourceActivity.this));
                  JumpUnknownSourceActivity.this.finish();
               }
            }).setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialogInterface, int which) {
                  // The install starts only when a source intent was supplied; the cancel is
                  // reported either way.
                  if (JumpUnknownSourceActivity.getSourceIntent(JumpUnknownSourceActivity.this) != null) {
                     InstallInterceptor.startInstallIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.getSourceIntent(JumpUnknownSourceActivity.this), true);
                  }

                  InstallInterceptor.reportCancelClicked(JumpUnknownSourceActivity.getJumpCode(JumpUnknownSourceActivity.this), JumpUnknownSourceActivity.getParams(JumpUnknownSourceActivity.this));
                  JumpUnknownSourceActivity.this.finish();
               }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
               @Override
               public void onCancel(DialogInterface dialogInterface) {
                  // Does the same as the negative button: installs if possible, reports a cancel
                  // and finishes.
                  if (JumpUnknownSourceActivity.getSourceIntent(JumpUnknownSourceActivity.this) != null) {
                     InstallInterceptor.startInstallIntent(JumpUnknownSourceActivity.this, JumpUnknownSourceActivity.getSourceIntent(JumpUnknownSourceActivity.this), true);
                  }

                  InstallInterceptor.reportCancelClicked(JumpUnknownSourceActivity.getJumpCode(JumpUnknownSourceActivity.this), JumpUnknownSourceActivity.getParams(JumpUnknownSourceActivity.this));
                  JumpUnknownSourceActivity.this.finish();
               }
            }).setCancelable(false);
            // Builds the dialog but does not show it; onResume shows it.
            this.dialog = builder.build();
            return;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }
}
