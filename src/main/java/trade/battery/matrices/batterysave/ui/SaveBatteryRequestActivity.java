/*
 * Picks the screen that follows a battery-save request. resolveRequest reads two string extras
 * into batteryKey and mode and checks trial or active status and remaining time on the shared
 * UserSession. It then opens SaveBatterResultActivity at once, or hands off to PermissionGuide,
 * whose first callback opens SaveBatteryActivity and whose second only finishes. initView runs
 * this once and sets justCreated so the next onResume skips its check. Later resumes, and results
 * for request code 14, re-check the app-op permission and forward to SaveBatteryActivity when it
 * is allowed.
 */
package trade.battery.matrices.batterysave.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.common.core.base.ViewBindingActivity;
import app.core.shared.services.UserSession;
import app.ui.splash.progress.StringDecryptor;
import core.client.app.module.DebugFlags;
import core.client.app.module.permission.PermissionGuide;
import app.ui.main.screens.databinding.FrameBinding;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaveBatteryRequestActivity extends ViewBindingActivity<FrameBinding> {
   /**
    * Companion only builds launch intents; the marker constructor ignores its argument and
    * delegates to the no-arg one.
    */
   public static final Companion companion = new Companion((DefaultConstructorMarker)null);
   /**
    * True from initView until the next onResume clears it, which tells the first resume apart from
    * a return to this screen.
    */
   public boolean justCreated;
   /**
    * Keeps its constructor default unless the intent carries the extra, and is passed on to
    * whichever activity opens next.
    */
   public String batteryKey;
   /**
    * Besides being forwarded, this chooses which session flag counts as active and is given to
    * PermissionGuide.
    */
   public String mode;

   public SaveBatteryRequestActivity() {
      // Defaults are set here so resolveRequest can keep them when an extra is missing.
      this.batteryKey = StringDecryptor.decrypt(new byte[0], new byte[0]);
      this.mode = StringDecryptor.decrypt(new byte[0], new byte[0]);
   }

   /**
    * Static accessors used by the callbacks read the field when the callback runs, not when it was
    * created.
    */
   public static final String getMode(SaveBatteryRequestActivity activity) {
      return activity.mode;
   }

   public static final String getBatteryKey(SaveBatteryRequestActivity activity) {
      return activity.batteryKey;
   }

   @Override
   public FrameBinding inflateBinding(LayoutInflater inflater) {
      // The inflater argument is ignored; the activity's own inflater is used instead.
      return FrameBinding.inflate(this.getLayoutInflater());
   }

   public final void resolveRequest() {
      // Only a null extra keeps the default; an empty string still overwrites it.
      String extra = this.getIntent().getStringExtra(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if(extra != null) {
         this.batteryKey = extra;
      }

      extra = this.getIntent().getStringExtra(StringDecryptor.decrypt(new byte[0], new byte[0]));
      if(extra != null) {
         this.mode = extra;
      }

      // The session is dereferenced with no null check, so the locator must already hold one.
      UserSession session = UserSession.locator.get();
      boolean active;
      // When mode matches this constant the trial flag is used, otherwise the active flag.
      if(Intrinsics.areEqual(this.mode, StringDecryptor.decrypt(new byte[0], new byte[0]))) {
         active = session.isTrial();
      } else {
         active = session.isActive();
      }

      long remaining;
      // Milliseconds left: expiresAt 10000 with a current time of 4000 gives 6000, and a past
      // expiry gives a negative value.
      if(Intrinsics.areEqual(this.mode, StringDecryptor.decrypt(new byte[0], new byte[0]))) {
         remaining = session.getExpiresAt() - System.currentTimeMillis();
      } else {
         remaining = session.getExpiresAt() - System.currentTimeMillis();
      }

      if(DebugFlags.INSTANCE.isEnabled()) {
         Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]) + active + StringDecryptor.decrypt(new byte[0], new byte[0]) + remaining);
      }

      // Zero or negative time goes to the permission flow whatever the active flag says.
      if(remaining <= 0L) {
         // Both callbacks return Unit.INSTANCE to satisfy Kotlin function types; each ends by
         // finishing this activity.
         PermissionGuide.instance.checkAndShow(this, this.mode, () -> {
            SaveBatteryActivity.Companion.start(this, getBatteryKey(this), getMode(this));
            this.finish();
            return Unit.INSTANCE;
         }, () -> {
            if(DebugFlags.INSTANCE.isEnabled()) {
               Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            }

            this.finish();
            return Unit.INSTANCE;
         });
      } else if(remaining > 0L && active) {
         // 96 marks the last two arguments as defaults
         SaveBatterResultActivity.Companion.startWithExtrasWithDefaults(SaveBatterResultActivity.Companion, this, this.batteryKey, this.mode, 0, true, false, null, 96, null);
         // Finishing removes this screen from the back stack once the result screen is started.
         this.finish();
      } else {
         // Time remains but the session is not active, so the same permission flow as for expiry
         // runs.
         PermissionGuide.instance.checkAndShow(this, this.mode, () -> {
            SaveBatteryActivity.Companion.start(this, getBatteryKey(this), getMode(this));
            this.finish();
            return Unit.INSTANCE;
         }, () -> {
            if(DebugFlags.INSTANCE.isEnabled()) {
               Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
            }

            this.finish();
            return Unit.INSTANCE;
         });
      }

   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Permission is read before the request code is tested; only code 14 leads to any action,
      // and other codes leave this activity open.
      boolean granted = PermissionGuide.instance.isAppOpAllowedLegacy(this);
      if(requestCode == 14) {
         if(granted) {
            SaveBatteryActivity.Companion.start(this, this.batteryKey, this.mode);
            this.finish();
         } else {
            this.finish();
         }
      }

   }

   @Override
   public void onResume() {
      super.onResume();
      // Returning to this screen later: continue only once the permission is granted
      if(!this.justCreated) {
         if(DebugFlags.INSTANCE.isEnabled()) {
            Log.d(StringDecryptor.decrypt(new byte[0], new byte[0]), StringDecryptor.decrypt(new byte[0], new byte[0]));
         }

         if(PermissionGuide.instance.isAppOpAllowedLegacy(this)) {
            SaveBatteryActivity.Companion.start(this, this.batteryKey, this.mode);
         }

         // The activity finishes whether or not the permission was granted.
         this.finish();
      }

      // Example: initView sets true, the first resume skips and clears it, and a resume after
      // returning from elsewhere sees false and checks the permission.
      this.justCreated = false;
   }

   @Override
   public void initView(FrameBinding binding, Bundle savedInstanceState) {
      QMUIStatusBarHelper.translucent(this);
      // Light mode gives dark status-bar icons over the translucent bar set just before.
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      this.resolveRequest();
      // Set after resolveRequest so the resume that follows does not finish the screen before its
      // flow starts.
      this.justCreated = true;
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The intent carries no extras, so resolveRequest keeps the constructor defaults for both
       * fields.
       */
      public final Intent createIntent(Context context) {
         Intent intent = new Intent();
         intent.setClass(context, SaveBatteryRequestActivity.class);
         return intent;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
