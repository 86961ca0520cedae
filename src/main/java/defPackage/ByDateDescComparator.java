/*
 * Orders MediaItem objects by date, newest first, by swapping the arguments to compareValues, so
 * null dates sort last.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ByDateDescComparator<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((MediaItem) second).getDate(), ((MediaItem) first).getDate());
  }
}
