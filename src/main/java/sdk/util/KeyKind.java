/*
 * Each write method pairs with the read method of the same type, and a parcel must be read in the
 * same order it was written. Null and empty values both collapse to the absent marker, so an empty
 * string or byte array reads back as null rather than empty.
 */
package sdk.util;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Writes optional values to a parcel behind a presence marker and reads them back. */
public final class KeyKind {
    public static final KeyKind INSTANCE = new KeyKind();

    public final String readString(Parcel parcel) {
        return parcel.readByte() == 1 ? parcel.readString() : (String)null;
    }

    public final byte[] readByteArray(Parcel parcel) {
        return parcel.readByte() == 1 ? parcel.createByteArray() : (byte[])null;
    }

    public final List<String> readStringList(Parcel parcel) {
        // Lists use an int count instead of a marker byte, and writeStringList stores its own
        // length after it. A count of 0, written for a null or empty list, reads back as null.
        int size = parcel.readInt();
        List<String> result;
        if(size > 0) {
            result = new ArrayList<>(size);
            parcel.readStringList(result);
        } else {
            result = null;
        }

        return result;
    }

    public final <T> T readParcelable(Parcel parcel, ClassLoader loader) {
        // The result is cast unchecked to the caller's T, so a wrong type surfaces only when the
        // result is used.
        return parcel.readByte() == 1 ? (T) parcel.readParcelable(loader) : null;
    }

    public final void writeString(String value, Parcel parcel) {
        if(!TextUtils.isEmpty((CharSequence)value)) {
            parcel.writeByte((byte)1);
            parcel.writeString(value);
        } else {
            parcel.writeByte((byte)0);
        }

    }

    public final void writeByteArray(byte[] value, Parcel parcel) {
        if(value != null && value.length != 0) {
            parcel.writeByte((byte)1);
            parcel.writeByteArray(value);
        } else {
            parcel.writeByte((byte)0);
        }

    }

    public final void writeStringList(List<String> value, Parcel parcel) {
        if(value != null && !value.isEmpty()) {
            parcel.writeInt(value.size());
            parcel.writeStringList(value);
        } else {
            parcel.writeInt(0);
        }

    }

    public final void writeParcelable(Parcelable value, Parcel parcel) {
        if(value != null) {
            parcel.writeByte((byte)1);
            parcel.writeParcelable(value, 0);
        } else {
            parcel.writeByte((byte)0);
        }

    }
}
