/*
 * Singleton that reads and writes a small set of persisted values through PrefsFacade.INSTANCE: an
 * enabled flag, a count, a timestamp, an expiry and a duration. Each value is stored under a key
 * string returned by StringDecryptor.decrypt. No method here clears the flag; enable can only set
 * it to true.
 */
package app.client.core.payment.alipay;

import app.ui.splash.progress.StringDecryptor;

public final class SessionPrefs {
    public static final SessionPrefs INSTANCE = new SessionPrefs();

    public final boolean isEnabled() {
        // Falls back to false when nothing is stored under the key.
        return PrefsFacade.INSTANCE.getBoolean(StringDecryptor.decrypt(new byte[] {},new byte[] {}), false);
    }

    public final int getCount() {
        // PrefsFacade.getInt always falls back to -1, so an unset count reads as -1, not 0.
        return PrefsFacade.INSTANCE.getInt(StringDecryptor.decrypt(new byte[] {},new byte[] {}));
    }

    public final void setRetryCount(int count) {
        PrefsFacade.INSTANCE.putInt(StringDecryptor.decrypt(new byte[] {},new byte[] {}), count);
    }

    public final long getTimestamp() {
        // An unset timestamp reads as 0.
        return PrefsFacade.INSTANCE.getLong(StringDecryptor.decrypt(new byte[] {},new byte[] {}), 0L);
    }

    public final void setTimestamp(long timestamp) {
        PrefsFacade.INSTANCE.putLong(StringDecryptor.decrypt(new byte[] {},new byte[] {}), timestamp);
    }

    public final long getExpiry() {
        // An unset expiry reads as 0.
        return PrefsFacade.INSTANCE.getLong(StringDecryptor.decrypt(new byte[] {},new byte[] {}), 0L);
    }

    public final void setExpiry(long expiry) {
        PrefsFacade.INSTANCE.putLong(StringDecryptor.decrypt(new byte[] {},new byte[] {}), expiry);
    }

    public final void setDuration(long duration) {
        // Only written here; this class has no getter for it.
        PrefsFacade.INSTANCE.putLong(StringDecryptor.decrypt(new byte[] {},new byte[] {}), duration);
    }

    public final void enable() {
        PrefsFacade.INSTANCE.putBoolean(StringDecryptor.decrypt(new byte[] {},new byte[] {}), true);
    }
}
