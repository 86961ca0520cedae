/*
 * Declares the lazy-visibility contract that LazyFragment implements, with a nested dispatcher for
 * its four notifications.
 */
package app.common.core.base;

import app.ui.splash.progress.StringDecryptor;

/**
 * 懒加载生命周期
 *
 */
public interface LazyLifecycle {

  /**
   * Each method ignores its argument and only calls StringDecryptor.decrypt, discarding the
   * result.
   */
  final class LazyLifecycleDispatch {
    public static void onFirstVisible(LazyLifecycle lazy) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static void onVisible(LazyLifecycle lazy) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static void onReVisible(LazyLifecycle lazy) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static void onInvisible(LazyLifecycle lazy) {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
  }
}
