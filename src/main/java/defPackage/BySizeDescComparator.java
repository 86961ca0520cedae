/*
 * Orders MediaItem objects by size, largest first, by comparing the second item's size against the
 * first item's size.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class BySizeDescComparator<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object first, Object second) {
    return ComparisonsKt.compareValues(((MediaItem) second).getSize(), ((MediaItem) first).getSize());
  }
}
