package app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable slot that AppInfo carries and parcels; nothing in the tree fills it. */
public final class NextInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NextInfo> CREATOR = new Creator<NextInfo>() {
        @Override
        public NextInfo createFromParcel(Parcel in) {
            return new NextInfo();
        }

        @Override
        public NextInfo[] newArray(int size) {
            return new NextInfo[size];
        }
    };
}
