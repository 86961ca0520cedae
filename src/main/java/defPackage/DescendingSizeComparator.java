package defPackage;

import huebtuebke.ueba.uebuebhtuebs;

import java.util.Comparator;

import media.model.bean.MediaItem;

public final class DescendingSizeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return uebuebhtuebs.ëëhtës(((MediaItem) b).getSize(),
                ((MediaItem) a).getSize());
    }
}
