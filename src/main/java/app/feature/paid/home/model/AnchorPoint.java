package app.feature.paid.home.model;

import android.graphics.Point;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

/**
 * A point paired with an integer offset.
 */
public final class AnchorPoint {
    /**
     * The location of the anchor point.
     */
    public final Point point;
    /**
     * The offset paired with the point.
     */
    public final int offset;

    /** Holds the point and the offset for the anchor. */
    public AnchorPoint(Point point, int offset) {
        this.point = point;
        this.offset = offset;

    }

    /** Returns the anchor point. */
    public final Point getPoint() {
        return point;
    }

    /** Two anchors are equal when both their point and offset values match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AnchorPoint)) return false;
        var other = (AnchorPoint) o;
        if (!Intrinsics.areEqual(point, other.point)) return false;
        return offset == other.offset;
    }

    /** Combines point and offset values for use in hash-based collections. */
    @Override
    public int hashCode() {
        int result = point.hashCode();
        result = 31 * result + offset;
        return result;
    }

    /** Produces a concise debug representation of the anchor. */
    @Override
    public String toString() {
        String prefix = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        return prefix + point + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + offset + ")";

    }
}
