package cn.jiguang.config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Lists of names that the core's configuration hands the device-id readers, by group and index;
 * an item that no configuration has set is empty.
 */
public class StringListConfig {
    private static final Map<Integer, List<String>> groups = new ConcurrentHashMap<>();

    public static void setItems(int group, List<String> items) {
        groups.put(group, items);
    }

    public static String getItem(int group, int index) {
        List<String> items = groups.get(group);
        if (items == null || index < 0 || index >= items.size()) {
            return "";
        }
        return items.get(index);
    }
}
