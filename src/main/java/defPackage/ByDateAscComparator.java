package defPackage;

import common.model.media.MediaItem;

import huebtuebke.ueba.uebuebhtuebs;

import java.util.Comparator;

public final class ByDateAscComparator<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object t, Object t2) {
    return uebuebhtuebs.ëëhtës(((MediaItem) t).getDate(), ((MediaItem) t2).getDate());
  }
}
