/*
 * Carries an equity's id, display name, end time and id string, mapped to and from JSON by Gson
 * under the key in each field's SerializedName annotation. The fields are final, so an instance
 * stays fixed after construction. equals and hashCode cover all four fields, so instances can act
 * as map keys or set members.
 */
package cysatix.talroto.uebuebhtuebs.bean;

import app.ui.splash.progress.StringDecryptor;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EquityEndTimeBean {
    /**
     * Gson matches this field to the JSON key named in the annotation, so renaming the Java field
     * alone does not change the wire format.
     */
    @SerializedName(
            value = "equityId"
    )
    public final String equityId;

    @SerializedName(
            value = "equityName"
    )
    public final String equityName;

    @SerializedName(
            value = "endTime"
    )
    public final long endTime;

    @SerializedName(
            value = "equityIds"
    )
    public final String equityIds;

    public EquityEndTimeBean(String equityId, String equityName, long endTime, String equityIds) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.equityId = equityId;
        this.equityName = equityName;
        this.endTime = endTime;
        this.equityIds = equityIds;
    }

    @Override
    public String toString() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.equityId
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.equityName
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.endTime
                + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.equityIds + ")";
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly on equityId, equityName and equityIds, so each must be non-null
        // here; endTime enters through Long.hashCode, which folds its high and low halves
        // together.
        int idHash = this.equityId.hashCode();
        int result = idHash * 31 + this.equityName.hashCode();
        result = result * 31 + Long.hashCode(this.endTime);
        result = result * 31 + this.equityIds.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits first; otherwise the fields are compared in declared order and
        // the first mismatch returns false.
        if (this == other)
            return true;
        else if (!(other instanceof EquityEndTimeBean))
            return false;
        else {
            EquityEndTimeBean that = (EquityEndTimeBean) other;
            if (!Intrinsics.areEqual(this.equityId, that.equityId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.equityName, that.equityName)) {
                return false;
            } else if (this.endTime != that.endTime) {
                return false;
            } else {
                return Intrinsics.areEqual(this.equityIds, that.equityIds);
            }
        }
    }

    public final String getEquityName() {
        return this.equityName;
    }

    public final long getEndTime() {
        return this.endTime;
    }
}
