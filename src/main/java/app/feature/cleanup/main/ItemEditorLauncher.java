/*
 * Stateless singleton implementing InitGuard, with no members of its own.
 */
package app.feature.cleanup.main;

import app.feature.cleanup.main.init.InitGuard;

public final class ItemEditorLauncher implements InitGuard {
    public static final ItemEditorLauncher INSTANCE = new ItemEditorLauncher();
}
