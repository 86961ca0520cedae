/*
 * Builds one device description string at class load and exposes it as the constant summary. The
 * string is made from Build.VERSION.RELEASE, optionally Build.MODEL, and Build.ID, joined by fixed
 * pieces returned by StringDecryptor.decrypt.
 */
package com.ss.android.socialbase.appdownloader.device;

import android.os.Build;
import android.text.TextUtils;

import app.ui.splash.progress.StringDecryptor;

public class DeviceInfo {
   // Device description built from the OS release, model and build id.
   public static final String summary;

   static {
      // XOR with true negates the isEmpty result, so hasRelease is true only for a non-empty
      // release string; hasId on the next line works the same way.
      boolean hasRelease = TextUtils.isEmpty(Build.VERSION.RELEASE) ^ true;
      boolean hasId = TextUtils.isEmpty(Build.ID) ^ true;
      boolean showModel;
      // The model is added only when the platform codename equals the decrypted text and
      // Build.MODEL is non-empty.
      if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(Build.VERSION.CODENAME) && !TextUtils.isEmpty(Build.MODEL)) {
         showModel = true;
      } else {
         showModel = false;
      }

      StringBuilder builder = new StringBuilder();
      builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      if (hasRelease) {
         builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         builder.append(Build.VERSION.RELEASE);
      }

      builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      // When a release exists it is written a second time here, after a space, under the same
      // condition as above.
      if (hasRelease) {
         builder.append(" ");
         builder.append(Build.VERSION.RELEASE);
      }

      // The middle section is written only if the model or the id is present; with neither, the
      // builder goes straight to the closing piece.
      if (showModel || hasId) {
         builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (showModel) {
            builder.append(" ");
            builder.append(Build.MODEL);
         }

         if (hasId) {
            builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.append(Build.ID);
         }
      }

      builder.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      summary = builder.toString();
   }
}
