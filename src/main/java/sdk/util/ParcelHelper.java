package sdk.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Null-safe Parcel reads and writes; each write pairs with the read of the same name. */
public final class ParcelHelper {
    public static final ParcelHelper INSTANCE = new ParcelHelper();

    public final String readString(Parcel in) {
        return in.readString();
    }

    public final void writeString(String value, Parcel dest) {
        dest.writeString(value);
    }

    public final List<String> readStringList(Parcel in) {
        return in.createStringArrayList();
    }

    public final void writeStringList(List<String> value, Parcel dest) {
        dest.writeStringList(value);
    }

    public final byte[] readByteArray(Parcel in) {
        return in.createByteArray();
    }

    public final void writeByteArray(byte[] value, Parcel dest) {
        dest.writeByteArray(value);
    }

    public final Parcelable readParcelable(Parcel in, ClassLoader loader) {
        return in.readParcelable(loader);
    }

    public final void writeParcelable(Parcelable value, Parcel dest) {
        dest.writeParcelable(value, 0);
    }
}
