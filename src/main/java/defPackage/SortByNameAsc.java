/*
 * Orders media items by name in ascending natural order.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortByNameAsc<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // compareValues treats a null name as smaller than any non-null name, so nulls sort first.
        return ComparisonsKt.compareValues(((MediaItem) first).getName(), ((MediaItem) second).getName());
    }
}
