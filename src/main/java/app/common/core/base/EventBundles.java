/*
 * Builds an analytics Bundle from an event name plus up to eleven optional values and sends it
 * through EventTracker under one fixed event id. logEvent puts each non-null argument under its
 * own key. logEventDefaults first clears the arguments selected by a bitmask, and sendEvent
 * forwards any id and bundle to the shared tracker.
 */
package app.common.core.base;

import android.os.Bundle;

import app.ui.splash.progress.StringDecryptor;

/**
 * 快速事件
 *
 */
public final class EventBundles {
  /**
   * The event name is always stored, even when null. Every other argument is added only when
   * non-null, so an absent value leaves no key rather than a null entry. Keys come from
   * StringDecryptor.decrypt calls, and each Long is unboxed only after its null check.
   */
  public static final void logEvent(String ev, String p1, String p2, String p3, String p4, String p5, Long p6_long, String p7, String p8, Long p9_long, String p10, Long p11_long) {
    Bundle bundle = new Bundle();
    bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ev);
    if (p1 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p1);
    if (p2 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p2);
    if (p3 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p3);
    if (p4 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p4);
    if (p5 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p5);
    if (p6_long != null) {
      long l = p6_long;
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l);
    }
    if (p7 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p7);
    if (p8 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p8);
    if (p9_long != null) {
      long l = p9_long;
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l);
    }
    if (p10 != null) bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), p10);
    if (p11_long != null) {
      long l = p11_long;
      bundle.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), l);
    }
    // Every event built by logEvent goes out under this same event id.
    sendEvent(67240565, bundle);
  }

  /**
   * Bit n of i, starting at bit 1, nulls the n-th optional argument before delegating. Bit 0 is
   * not checked, so the event name is always kept. Example: i = 6 sets bits 1 and 2, so str and
   * str2 become null and the rest pass through unchanged.
   */
  public static void logEventDefaults(String it, String str, String str2, String str3, String str4, String str5, Long l, String str6, String str7, Long l2, String str8, Long l3, int i, Object obj) {
    if ((i & 2) != 0) {
      str = null;
    }
    if ((i & 4) != 0) {
      str2 = null;
    }
    if ((i & 8) != 0) {
      str3 = null;
    }
    if ((i & 16) != 0) {
      str4 = null;
    }
    if ((i & 32) != 0) {
      str5 = null;
    }
    if ((i & 64) != 0) {
      l = null;
    }
    if ((i & 128) != 0) {
      str6 = null;
    }
    if ((i & 256) != 0) {
      str7 = null;
    }
    if ((i & 512) != 0) {
      l2 = null;
    }
    if ((i & 1024) != 0) {
      str8 = null;
    }
    if ((i & 2048) != 0) {
      l3 = null;
    }
    logEvent(it, str, str2, str3, str4, str5, l, str6, str7, l2, str8, l3);
  }

  /**
   * Forwards any id and bundle unchanged to the EventTracker singleton.
   */
  public static final void sendEvent(int eventId, Bundle bundle) {
    EventTracker.INSTANCE.track(eventId, bundle);
  }

  static {
    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
  }
}
