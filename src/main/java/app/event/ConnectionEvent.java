package app.event;

import android.os.Parcel;
import android.os.Parcelable;

/** A download manager event as its broadcasts carry it: the task it is about. */
public class ConnectionEvent implements Parcelable {
    public long startTimes;

    public ConnectionEvent(long taskId) {
        this.startTimes = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(startTimes);
    }

    public static final Creator<ConnectionEvent> CREATOR = new Creator<ConnectionEvent>() {
        @Override
        public ConnectionEvent createFromParcel(Parcel in) {
            return new ConnectionEvent(in.readLong());
        }

        @Override
        public ConnectionEvent[] newArray(int size) {
            return new ConnectionEvent[size];
        }
    };
}
