package common.util;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    private EmptyLists() {
    }

    public static <T> List<T> emptyList() {
        return Collections.emptyList();
    }
}
