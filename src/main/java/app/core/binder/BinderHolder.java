/*
 * A Parcelable holding one IBinder. ServiceConnector reads it out of a Bundle with getParcelable
 * when Bundle.getBinder is unavailable. writeToParcel and the Parcel constructor must stay in
 * step: each writes or reads exactly one strong binder.
 */
package app.core.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class BinderHolder implements Parcelable {
    public final IBinder binder;

    public static final Creator<BinderHolder> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel in) {
            return new BinderHolder(in);
        }

        @Override
        public final Object[] newArray(int size) {
            return new BinderHolder[size];
        }

    };

    public BinderHolder(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(binder);
    }

    public BinderHolder(Parcel in) {
        binder = in.readStrongBinder();
    }

}
