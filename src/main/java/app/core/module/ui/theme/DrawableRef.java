/*
 * Wraps a drawable resource id as an immutable parcelable theme item whose whole identity is one
 * int. The CREATOR reads back the single int that writeToParcel writes, so the two must stay in
 * step. Equality, hashing and the string form all derive from that same field.
 */
package app.core.module.ui.theme;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.DrawableRes;

import app.ui.splash.progress.StringDecryptor;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public final class DrawableRef implements ThemeItem {
    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<DrawableRef> CREATOR;
    public final int resId;

    static {
        final class DrawableRefCreator implements Parcelable.Creator<DrawableRef> {
            @Override
            public final DrawableRef createFromParcel(Parcel parcel) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // Reads exactly one int to match writeToParcel; a mismatch would shift every later
                // field when this item sits inside a larger parcel.
                return new DrawableRef(parcel.readInt());
            }

            @Override
            public final DrawableRef[] newArray(int size) {
                return new DrawableRef[size];
            }
        }
        CREATOR = new DrawableRefCreator();
    }

    public DrawableRef(@DrawableRes int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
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
        if (!(other instanceof DrawableRef)) {
            return false;
        }
        return this.resId == ((DrawableRef) other).resId;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so equal ids give equal hashes; id 7 hashes to 7.
        return this.resId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.resId);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        parcel.writeInt(this.resId);
    }
}
