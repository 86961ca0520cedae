package app.feature.cleanup.main;

import app.core.module.feature.init.InitGuard;

public final class ItemEditorLauncher implements InitGuard {
    public static final ItemEditorLauncher INSTANCE = new ItemEditorLauncher();
}
