/*
 * Persists string values in a SharedPreferences file that every method fetches anew through
 * SharePreferenceProxy with mode 0, the private mode. Single-value writes go through saveString,
 * which deletes a key instead of storing an empty value. Reads go through getString2 with a null
 * default, so an absent value comes back as null. The static holder hands StoreFactory to
 * SingletonHolder to build the store from a Context.
 */
package core.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import core.codec.HexEncoder;
import sdk.util.SingletonHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

public final class PrefsStore {
   public final Context context;
   public static final StoreHolder holder = new StoreHolder(null);

   /**
    * Decodes the stored hex text with HexEncoder. Absent text yields null, and anything the
    * decoder throws escapes unchanged through rethrow.
    */
   public final byte[] loadKeyBytes() {
      try {
         String hex = this.getString2("", null);
         return hex != null ? HexEncoder.decode(hex) : null;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public final String loadKey() {
      return this.getString2("", null);
   }

   public final void saveKey(String key) {
      this.saveString("", key);
   }

   public final void saveString(String pathname, String key) {
      SharedPreferences p = SharePreferenceProxy.getSharedPreferences(this.context, "", 0);
      SharedPreferences.Editor editor = p.edit();
      // TextUtils.isEmpty is true for both null and "", so either value clears the entry and a
      // later read falls back to its default.
      if (TextUtils.isEmpty(key)) {
         editor.remove(pathname);
      } else {
         editor.putString(pathname, key);
      }

      // apply updates the in-memory values at once and writes to disk in the background, so the
      // caller gets no success result.
      editor.apply();
   }

   public final void saveBoth(String token, String key) {
      SharedPreferences sharedPreferences = SharePreferenceProxy.getSharedPreferences(this.context, "", 0);
      SharedPreferences.Editor editor = sharedPreferences.edit();

      // Both values share one editor, so they are applied together; unlike saveString, there is no
      // empty check here.
      editor.putString("", token);


      editor.putString("", key);


      editor.apply();

   }

   public final String getString2(String key, String defaultValue) {
      SharedPreferences prefs = SharePreferenceProxy.getSharedPreferences(this.context, "", 0);
      return prefs.getString(key, defaultValue);
   }

   public final String loadName() {
      return this.getString2("", null);
   }

   public final void saveName(String name) {
      this.saveString("", name);
   }

   public final String loadContext() {
      return this.getString2("", null);
   }

   public final String loadToken() {
      return this.getString2("", null);
   }

   public final void saveToken(String token) {
      this.saveString("", token);
   }

   public PrefsStore(Context context) {
      this.context = context;
   }

   public PrefsStore(Context context, DefaultConstructorMarker marker) {
      this(context);
   }

   // Rethrows any throwable, checked or not, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   public static final class StoreHolder extends SingletonHolder<PrefsStore, Context> {
      public StoreHolder() {
         super(StoreFactory.INSTANCE);
      }

      public StoreHolder(DefaultConstructorMarker marker) {
         this();
      }
   }
}
