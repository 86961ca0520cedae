/*
 * Orders MediaItem objects by descending name; swapping the arguments to compareValues reverses
 * the order, so null names sort last.
 */
package defPackage;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import cleaner.sdk.model.MediaItem;

public final class DescendingNameComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((MediaItem) b).getName(),
                ((MediaItem) a).getName());
    }
}
