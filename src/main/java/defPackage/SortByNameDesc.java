/*
 * Orders media items by name in descending order by swapping the arguments to compareValues.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class SortByNameDesc<T> implements Comparator {

    @Override
    public final int compare(Object first, Object second) {
        // With the swap, null names end up after all non-null names.
        return ComparisonsKt.compareValues(((MediaItem) second).getName(), ((MediaItem) first).getName());
    }

}
