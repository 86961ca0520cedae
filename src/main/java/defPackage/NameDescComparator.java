/*
 * Sorts MediaItems by name in descending order by comparing b to a, so "b" comes before "a" and
 * null names go last.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameDescComparator<T> implements Comparator {
   @Override
   public final int compare(Object a, Object b) {
      return ComparisonsKt.compareValues(((MediaItem)b).getName(), ((MediaItem)a).getName());
   }
}
