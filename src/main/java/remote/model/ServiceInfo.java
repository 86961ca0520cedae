package remote.model;

import android.os.Parcel;
import android.os.Parcelable;

/** What the scan service reports about its engine: the signature name it was given and when. */
public final class ServiceInfo implements Parcelable {
    public String signature;
    public long updateTime;

    public ServiceInfo(String signature, long updateTime) {
        this.signature = signature;
        this.updateTime = updateTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(signature);
        dest.writeLong(updateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel in) {
            return new ServiceInfo(in.readString(), in.readLong());
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };
}
