/*
 * Rebuilds a ThemeStyle from a parcel, reading the six fields in constructor order and mirroring
 * the encoding ThemeStyle.writeToParcel uses for each.
 */
package app.core.module.ui.theme;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.splash.progress.StringDecryptor;

public final class ThemeStyleCreator implements Parcelable.Creator<ThemeStyle> {
    // Reads the fields in the order ThemeStyle.writeToParcel writes them.
    @Override
    public final ThemeStyle createFromParcel(Parcel parcel) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // ThemeStyle's class loader lets readParcelable resolve the stored item class names; the
        // two colors go through ColorValue.CREATOR because they carry no class name.
        return new ThemeStyle((ThemeItem) parcel.readParcelable(ThemeStyle.class.getClassLoader()), ColorValue.CREATOR.createFromParcel(parcel), ColorValue.CREATOR.createFromParcel(parcel), (ThemeItem) parcel.readParcelable(ThemeStyle.class.getClassLoader()), (ThemeItem) parcel.readParcelable(ThemeStyle.class.getClassLoader()), (ThemeItem) parcel.readParcelable(ThemeStyle.class.getClassLoader()));
    }

    @Override
    public final ThemeStyle[] newArray(int size) {
        return new ThemeStyle[size];
    }
}
