/*
 * Orders MediaItem objects by descending time value, largest first, by passing the second item's
 * time to compareValues before the first's.
 */
package defPackage;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import cleaner.sdk.model.MediaItem;

public final class DescendingTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MediaItem) b).getTime(),
                ((MediaItem) a).getTime());
    }
}
