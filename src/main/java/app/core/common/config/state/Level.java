package app.core.common.config.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Level {
    public final int level;

    public final int getType() {
        return this.level;
    }

    public Level(boolean flag, int level) {
        this.level = level;
    }

    // Falls back to false and 0 for each argument whose bit is set in mask.
    public Level(boolean flag, int level, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : flag, (mask & 2) != 0 ? 0 : level);
    }

    public Level() {
        this(false, 0, 3, (DefaultConstructorMarker) null);
    }
}
