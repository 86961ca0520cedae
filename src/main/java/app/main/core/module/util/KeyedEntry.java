/*
 * A keyed value whose identity is its active key: primaryKey when primary is true, otherwise
 * fallbackKey, and equals compares the two entries' active keys. The constructor stores primaryKey
 * and leaves primary true.
 */
package app.main.core.module.util;

import android.text.TextUtils;

public class KeyedEntry {

  public boolean primary = true;
  public String primaryKey;

  public String fallbackKey;

  public KeyedEntry(String key, boolean primary) {
    this.primaryKey = key;
    this.primary = true;
  }

  @Override
  public boolean equals(Object aObj) {
    if (aObj == null) {
      return false;
    }
    if (aObj instanceof KeyedEntry) {
      KeyedEntry entity = (KeyedEntry) aObj;
      String thisKey = this.getKey();
      // A null or empty active key makes this entry equal to nothing, not even another entry with
      // the same key.
      if (!TextUtils.isEmpty(thisKey)) {

        return thisKey.equals(entity.getKey());
      }
    }
    return false;
  }

  public boolean isPrimary() {
    return primary;
  }

  public String getKey() {
    if (isPrimary()) {
      return primaryKey;
    } else {
      return fallbackKey;
    }
  }
}
