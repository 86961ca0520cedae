/*
 * Mutable list item that carries a label, a subtitle, an icon Drawable, start and end times, an
 * optional Float scale and an enabled flag. Unlike BatteryHealthItem, its view type is set by the
 * caller. Accessors store and return references with no checks. The class has no getter for
 * enabled, so that flag is read only in toString.
 */
package monitor.feature.usage.ui.model;

import android.graphics.drawable.Drawable;

import app.ui.splash.progress.StringDecryptor;

/** A list item with an icon, texts and times. */
public final class DrawableItem implements Typed {

  /**
   * Times are raw longs with no ordering check, so endTime may be set before startTime, and both
   * default to 0.
   */
  public long endTime;
  /**
   * getType returns this as-is, so it is 0 until setType is called.
   */
  public int type;
  public boolean enabled;

  public String subtitle;
  public long startTime;
  /**
   * The scale is boxed so that null can mean no scale. Callers must check for null before using it
   * as a float, because auto-unboxing a null Float throws NullPointerException.
   */
  public Float scale;
  public Drawable icon;

  /**
   * Only label has an initial value, so getLabel returns null only after setLabel(null), while
   * subtitle and icon start as null.
   */
  public String label = "";

  @Override
  public int getType() {
    return type;
  }

  public final void setEndTime(final long value) {
    endTime = value;
  }

  /** @return the optional scale */
  public final Float getScale() {
    return scale;
  }

  /** @param value subtitle */
  public final void setSubtitle(final String value) {
    subtitle = value;
  }

  public final long getStartTime() {
    return startTime;
  }

  public final String getLabel() {
    return label;
  }

  /** @param value the type */
  public final void setType(final int value) {
    type = value;
  }

  public final long getEndTime() {
    return endTime;
  }

  public final void setStartTime(final long value) {
    startTime = value;
  }

  public final void setLabel(final String value) {
    label = value;
  }

  /** @return the subtitle */
  public final String getSubtitle() {
    return subtitle;
  }

  /** @return the icon */
  public final Drawable getIcon() {
    return icon;
  }

  /** @param value optional scale */
  public final void setScale(final Float value) {
    scale = value;
  }

  /** @param value drawable */
  public final void setIcon(final Drawable value) {
    icon = value;
  }

  public final void setEnabled(final boolean value) {
    enabled = value;
  }

  @Override
  public String toString() {
    // The text concatenates decrypted pieces with label, endTime, icon, subtitle, startTime,
    // scale, enabled and type in that order. Icon, subtitle and scale print as null when unset.
    return StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + label
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + endTime
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + icon
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + subtitle
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + startTime
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + scale
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + enabled
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + type
        + ")";
  }
}
