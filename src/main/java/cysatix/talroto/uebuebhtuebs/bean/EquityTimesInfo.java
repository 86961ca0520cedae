/*
 * Gson-mapped record of an equity's id, name, times count and id string, with equality and hashing
 * over all four fields. The times count is the one mutable field; the others are fixed at
 * construction.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import app.ui.splash.progress.StringDecryptor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EquityTimesInfo {
    @SerializedName(
            value = "equityId"
    )
    public final String equityId;

    @SerializedName(
            value = "equityName"
    )
    public final String equityName;

    /**
     * Not final, so a change to times alters both equals and hashCode; an instance must not be
     * changed while it is held in a hash-based set or used as a map key.
     */
    @SerializedName(
            value = "times"
    )
    public int times;

    @SerializedName(
            value = "timesEquityIds"
    )
    public final String timesEquityIds;

    public EquityTimesInfo(String equityId, String equityName, int times, String timesEquityIds) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.equityId = equityId;
        this.equityName = equityName;
        this.times = times;
        this.timesEquityIds = timesEquityIds;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.equityId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.equityName
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.times
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.timesEquityIds + ")";
    }

    @Override
    public int hashCode() {
        // Calls hashCode on all three strings without null checks, so equityId, equityName and
        // timesEquityIds must be non-null; a times of 3, for example, adds 3 before the last
        // multiply by 31.
        int idHash = this.equityId.hashCode();
        int result = idHash * 31 + this.equityName.hashCode();
        result = result * 31 + this.times;
        result = result * 31 + this.timesEquityIds.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof EquityTimesInfo))
            return false;
        else {
            // Reads the other object's times at call time, so two instances equal now can differ
            // after either one's count is changed.
            EquityTimesInfo that = (EquityTimesInfo) other;
            if (!Intrinsics.areEqual(this.equityId, that.equityId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.equityName, that.equityName)) {
                return false;
            } else if (this.times != that.times) {
                return false;
            } else {
                return Intrinsics.areEqual(this.timesEquityIds, that.timesEquityIds);
            }
        }
    }

    /**
     * Returns the current count, which may differ from the value passed to the constructor.
     */
    public final int getTimes() {
        return this.times;
    }

    public final String getEquityName() {
        return this.equityName;
    }
}
