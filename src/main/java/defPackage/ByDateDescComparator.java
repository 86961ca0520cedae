package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ByDateDescComparator<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object t, Object t2) {
    return ComparisonsKt.compareValues(((MediaItem) t2).getDate(), ((MediaItem) t).getDate());
  }
}
