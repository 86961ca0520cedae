/*
 * Stand-in for the special-permission library's entry (ext.permission.request.special.manager), not served.
 * It keeps the settings, the ignored permissions and the special permissions registered by name.
 */
package ext.permission.request.special.manager;

import ext.permission.request.special.SpecialPermission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PermissionManager {
    private static PermissionConfig config;
    private static final Set<String> ignored = new HashSet<>();
    private static final Map<String, SpecialPermission> special = new HashMap<>();

    private PermissionManager() {
    }

    public static synchronized void init(PermissionConfig permissionConfig) {
        config = permissionConfig;
    }

    public static synchronized void addIgnored(String permission) {
        ignored.add(permission);
    }

    public static synchronized void registerPermission(String permission, SpecialPermission handler) {
        special.put(permission, handler);
    }
}
