/*
 * Holds an equity's id, name, a times count and an id string for that count, with value equality
 * over all four fields and a helper that classifies the count. Unlike the Gson-annotated beans
 * beside it, its fields carry no serialized names.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import app.ui.splash.progress.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class EquityTimesBean {
    public final String equityId;

    public final String equityName;

    public final int times;

    public final String timesEquityIds;

    public EquityTimesBean(String equityId, String equityName, int times, String timesEquityIds) {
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
        // Only equityName is null-checked and contributes 0 when null; equityId and timesEquityIds
        // must be non-null. For example a null name gives (h*31+0)*31+times, then times 31 plus
        // the id-string hash.
        int result = this.equityId.hashCode();
        int shifted = result * 31;
        String name = this.equityName;
        result = shifted + (name == null ? 0 : name.hashCode());
        // times is added as is, so a negative count is accepted and simply shifts the hash.
        result = result * 31 + this.times;
        result = result * 31 + this.timesEquityIds.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        else if (!(other instanceof EquityTimesBean))
            return false;
        else {
            EquityTimesBean that = (EquityTimesBean) other;
            // Nullable strings go through Intrinsics.areEqual, so two null names count as equal,
            // matching the null-safe hash above.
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
     * True only for a count of 2, 3 or 4; 0, 1, 5 and any negative value all give false.
     */
    public final boolean isMultiTimes() {
        return this.times == 2 || this.times == 3 || this.times == 4;
    }

    public final String getTimesEquityIds() {
        return this.timesEquityIds;
    }

    public final int getTimes() {
        return this.times;
    }

    public final String getEquityId() {
        return this.equityId;
    }

    public final String getEquityName() {
        return this.equityName;
    }
}
