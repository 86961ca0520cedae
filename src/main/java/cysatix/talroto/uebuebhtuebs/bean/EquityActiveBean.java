/*
 * Holds one equity's active flag, end time and related id string, with value equality: two
 * instances are equal exactly when all four fields match, and hashCode mixes the same four fields
 * so equal instances hash alike.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class EquityActiveBean {
    public final String equityId;

    public final boolean active;

    public final long endTime;

    public final String equityIds;

    /**
     * Stores the arguments as given without checking them; hashCode later needs equityId and
     * equityIds to be non-null.
     */
    public EquityActiveBean(String equityId, boolean active, long endTime, String equityIds) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.equityId = equityId;
        this.active = active;
        this.endTime = endTime;
        this.equityIds = equityIds;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.equityId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.active
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.endTime
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.equityIds + ")";
    }

    @Override
    public int hashCode() {
        // Folds the fields in declared order with multiplier 31, so with equityId hash h, active
        // true, endTime 0 and equityIds hash g the result is ((h*31+1)*31+0)*31+g, with int
        // overflow wrapping silently.
        int idHash = this.equityId.hashCode();
        int result = idHash * 31 + (this.active ? 1 : 0);
        // Long.hashCode xors the high and low 32 bits, so an endTime of 1L<<32 contributes 1.
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + this.equityIds.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof EquityActiveBean))
            return false;
        else {
            EquityActiveBean that = (EquityActiveBean) other;
            // Intrinsics.areEqual treats two nulls as equal, so equals accepts null strings that
            // hashCode would not.
            if (!Intrinsics.areEqual(this.equityId, that.equityId)) {
                return false;
            } else if (this.active != that.active) {
                return false;
            } else if (this.endTime != that.endTime) {
                return false;
            } else {
                return Intrinsics.areEqual(this.equityIds, that.equityIds);
            }
        }
    }

    public final boolean isActive() {
        return this.active;
    }
}
