/*
 * Wraps a packed color int as an immutable parcelable theme item whose whole identity is that int.
 * The CREATOR reads back the single int that writeToParcel writes. ThemeStyle also writes and
 * reads this type inline, without a class tag, so the one-int layout is relied on there too.
 */
package app.core.module.ui.theme;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;

import app.ui.splash.progress.StringDecryptor;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public final class ColorValue implements ThemeItem {
    /**
     * Android looks this field up by name when unparceling, and ThemeStyleCreator calls it
     * directly for the two color fields.
     */
    public static final Parcelable.Creator<ColorValue> CREATOR;
    public final int colorValue;

    static {
        final class ColorValueCreator implements Parcelable.Creator<ColorValue> {
            @Override
            public final ColorValue createFromParcel(Parcel parcel) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                // Reads exactly one int, matching writeToParcel; any change here must also keep
                // ThemeStyle's inline color encoding in step.
                return new ColorValue(parcel.readInt());
            }

            @Override
            public final ColorValue[] newArray(int size) {
                return new ColorValue[size];
            }
        }
        CREATOR = new ColorValueCreator();
    }

    public ColorValue(@ColorInt int colorValue) {
        this.colorValue = colorValue;
    }

    public final int getColorValue() {
        return this.colorValue;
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
        if (!(other instanceof ColorValue)) {
            return false;
        }
        return this.colorValue == ((ColorValue) other).colorValue;
    }

    @Override
    public int hashCode() {
        // The color int is the hash, so a color with the alpha bit set, such as 0xFF000000, hashes
        // to a negative value (-16777216).
        return this.colorValue;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        sb.append(this.colorValue);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        parcel.writeInt(this.colorValue);
    }
}
