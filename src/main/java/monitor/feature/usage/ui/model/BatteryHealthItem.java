/*
 * Mutable list item that pairs a BatteryHealth value with five int fields, each set and read
 * through plain accessors that do no checks. Its view type through Typed is fixed, unlike
 * DrawableItem, whose type is settable. toString joins every field between decrypted label
 * strings.
 */
package monitor.feature.usage.ui.model;

import battery.state.BatteryHealth;

import app.ui.splash.progress.StringDecryptor;

/** List item holding a battery health value and its numbers. */
public final class BatteryHealthItem implements Typed {

  public int kind;
  public int width;
  public int size;
  public int offset;
  public int limit;
  /**
   * The value is stored as given and the setter does no null check, so getSource returns null
   * until setSource is called.
   */
  public BatteryHealth source;

  /** @return fixed view type of this item */
  @Override
  public int getType() {
    // Six is returned whatever the field values are, so any code that dispatches on getType sees
    // the same view type for every instance.
    return 6;
  }

  public final void setKind(final int value) {
    kind = value;
  }

  public final int getOffset() {
    return offset;
  }

  public final void setSource(final BatteryHealth action) {
    source = action;
  }

  public final int getWidth() {
    return width;
  }

  public final int getLimit() {
    return limit;
  }

  public final void setLimit(final int value) {
    limit = value;
  }

  public final int getKind() {
    return kind;
  }

  public final void setOffset(final int value) {
    offset = value;
  }

  public final BatteryHealth getSource() {
    return source;
  }

  public final int getSize() {
    return size;
  }

  public final void setSize(final int value) {
    size = value;
  }

  public final void setWidth(final int value) {
    width = value;
  }

  @Override
  public String toString() {
    // The text is built by concatenating decrypted pieces with kind, size, offset, limit, width
    // and source in that order, and it ends with a closing parenthesis. Width comes after limit
    // here, not in the order the fields are declared.
    return StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + kind
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + size
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + offset
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + limit
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + width
        + StringDecryptor.decrypt(new byte[] {}, new byte[] {})
        + source
        + ")";
  }
}
