/*
 * A contract for listing initializers; the static collector helper ignores its source and returns
 * an empty list.
 */
package appinit.lifecycle.api;

import kotlin.collections.CollectionsKt;

import java.util.List;

public interface InitSource {

    List<AttributedLifecycle> collect();

    public static final class CollectorUtil {
        public static List<AttributedLifecycle> collectAll(InitSource initSource) {
            return CollectionsKt.emptyList();
        }
    }
}
