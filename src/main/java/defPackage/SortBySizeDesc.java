package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortBySizeDesc<T> implements Comparator {
        @Override
        public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((MediaItem) o1).getSize(), ((MediaItem) o).getSize());
    }
}
