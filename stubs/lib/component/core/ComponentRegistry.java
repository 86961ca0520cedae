/*
 * Stand-in for the component library's registry (lib.component.core), not served: it keeps the
 * components registered at start.
 */
package lib.component.core;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistry {
    private static final List<DefaultComponent> components = new ArrayList<>();

    private ComponentRegistry() {
    }

    public static synchronized void register(DefaultComponent component) {
        components.add(component);
    }
}
