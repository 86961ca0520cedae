/*
 * Holds a mutable map from a string key to a set of strings, starting empty and handed out by
 * direct reference.
 */
package app.main.module.startup.data;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TagIndex {
    public Map<String, Set<String>> index = new HashMap<>();

    public Map<String, Set<String>> getIndex() {
        return index;
    }
}
