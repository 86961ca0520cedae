/*
 * Sorts MediaItems largest first. Sizes 10 and 30 compare as 30 against 10, so 30 comes first.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SizeComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((MediaItem)b).getSize(), ((MediaItem)a).getSize());
   }
}
