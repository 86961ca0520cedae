/*
 * Adjusts a requested delay in a 24-hour window by replacing a too-short delay with a random
 * number of minutes. Preferences under lastRunKey store the time of the last adjustment and a flag
 * saying whether the latest call changed the delay. The shared instance holds no state of its own.
 */
package core.client.app.module.permission;

import android.content.Context;

import app.client.main.module.constants.Strings2;
import app.ui.splash.progress.StringDecryptor;

import app.prefs.remote.PrefsHelper;

import java.util.Random;

public final class RetryScheduler2 {
   public static final RetryScheduler2 instance = new RetryScheduler2();
   public static final String lastRunKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
   public static final String stateKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

   // Raises a too-short delay to a random number of minutes, at most once a day.
   public final long scheduleDelay(long delay, int slot, Context context) {
      long lastRun = PrefsHelper.getLong(context, lastRunKey, stateKey, -1L);
      long now = System.currentTimeMillis();
      long elapsed = now - lastRun;
      // The flag is cleared on every call, so it reads true only after a call that changed the
      // delay.
      PrefsHelper.putBoolean(context, lastRunKey, Strings2.getThirdKey(), false);
      // A stored time within the last 86,400,000 ms (24 hours) returns the delay unchanged; -1
      // means no run has been recorded.
      if (lastRun != -1L && elapsed <= 86400000L) {
         return delay;
      }

      // For slots 11 to 20, delays under 10 minutes become 10 to 20 minutes. This branch returns
      // before the timestamp is stored, so it does not start the 24-hour window. Other slots raise
      // delays under 30 minutes to 30 to 50 minutes; for example, a draw of 40 gives 2,400,000 ms.
      if (11 <= slot && slot < 21) {
         if (delay < 600000L) {
            PrefsHelper.putBoolean(context, lastRunKey, Strings2.getThirdKey(), true);
            return randomInRange(10, 20) * 60 * 1000L;
         }
      } else if (delay < 1800000L) {
         PrefsHelper.putBoolean(context, lastRunKey, Strings2.getThirdKey(), true);
         delay = randomInRange(30, 50) * 60 * 1000L;
      }

      PrefsHelper.putLong(context, lastRunKey, stateKey, System.currentTimeMillis());
      return delay;
   }

   /**
    * Returns a value with both ends included, in either argument order: (20, 10) yields 10 to 20,
    * because nextInt(11) gives 0 to 10, which is then added to 10.
    */
   public final int randomInRange(int first, int second) {
      if (first == second) {
         return first;
      } else {
         int min = Math.min(first, second);
         int max = Math.max(first, second);
         return min + (new Random()).nextInt(max - min + 1);
      }
   }
}
