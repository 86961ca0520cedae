package defPackage;

import common.model.media.MediaItem;

import huebtuebke.ueba.uebuebhtuebs;

import java.util.Comparator;

public final class BySizeDescComparator<T> implements Comparator {
  @Override // java.util.Comparator
  public final int compare(Object t, Object t2) {
    return uebuebhtuebs.ëëhtës(((MediaItem) t2).getSize(), ((MediaItem) t).getSize());
  }
}
