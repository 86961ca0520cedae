/*
 * Wraps a color resource id as an immutable parcelable theme item whose whole identity is one int.
 * The CREATOR reads back the single int that writeToParcel writes, so the two must stay in step.
 * Equality, hashing and the string form all derive from that same field.
 */
package app.core.module.ui.theme;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorRes;

import app.ui.splash.progress.StringDecryptor;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public final class ColorRef implements ThemeItem {
    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<ColorRef> CREATOR;
    public final int colorRes;

    static {
        final class ColorRefCreator implements Parcelable.Creator<ColorRef> {
            @Override
            public final ColorRef createFromParcel(Parcel parcel) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // Reads exactly one int to match writeToParcel; a mismatch would shift every later
                // field when this item sits inside a larger parcel.
                return new ColorRef(parcel.readInt());
            }

            @Override
            public final ColorRef[] newArray(int size) {
                return new ColorRef[size];
            }
        }
        CREATOR = new ColorRefCreator();
    }

    public ColorRef(@ColorRes int colorRes) {
        this.colorRes = colorRes;
    }

    public final int getColorRes() {
        return this.colorRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorRef)) {
            return false;
        }
        return this.colorRes == ((ColorRef) other).colorRes;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so equal ids give equal hashes; id 5 hashes to 5.
        return this.colorRes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.colorRes);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        parcel.writeInt(this.colorRes);
    }
}
