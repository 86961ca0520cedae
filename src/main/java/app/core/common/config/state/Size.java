/*
 * Mutable pair of width and height ints; getType returns the width.
 */
package app.core.common.config.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Size {
    public int width;
    public int height;

    public final int getType() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Falls back to -1 for each argument whose bit is set in mask.
    public Size(int width, int height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? -1 : width, (mask & 2) != 0 ? -1 : height);
    }

    public Size() {
        // Although zeros are passed, mask 3 sets both bits, so width and height both become -1,
        // not 0.
        this(0, 0, 3, (DefaultConstructorMarker) null);
    }
}
