/*
 * Carries one crash's details between the crash dialogs and ReportTask, and through a Parcel into
 * fragment arguments and saved state. writeToParcel and the Parcel constructor handle the fields
 * in the same fixed order: seven strings, then the listener. The listener is marked transient, so
 * Java serialization skips it, but it still travels through the parcel. The copy constructor
 * clones a crash while reworking its report body for a given FileUtils.ReportType.
 */
package app.crash.ui;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import crash.report.ZipCache;
import app.crash.format.FileUtils;

public final class CrashInfo implements Parcelable {
    /**
     * createFromParcel and newArray forward to helpers that call the Parcel constructor or
     * allocate a typed array.
     */
    public static final Creator<CrashInfo> CREATOR = new Creator<CrashInfo>() {
        public CrashInfo[] newTypedArray(int size) {
            return new CrashInfo[size];
        }

        public CrashInfo readFromParcel(Parcel source) {
            return new CrashInfo(source);
        }

        @Override
        public CrashInfo createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        @Override
        public CrashInfo[] newArray(int size) {
            return newTypedArray(size);
        }
    };
    public String packageName;
    public String logPath;
    public String reportBody;
    public String appVersion;
    public String deviceModel;
    public String timestamp;
    public String crashType;
    /**
     * May be null; clearAndExit skips clearing the cache when it is.
     */
    @Nullable
    public transient ZipCache listener;

    public CrashInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly, or every field read
        // afterwards shifts.
        dest.writeString(packageName);
        dest.writeString(logPath);
        dest.writeString(reportBody);
        dest.writeString(appVersion);
        dest.writeString(deviceModel);
        dest.writeString(timestamp);
        dest.writeString(crashType);

        dest.writeParcelable(listener, flags);
    }

    /**
     * Every field is copied as is except reportBody, which goes through FileUtils.applyType with
     * the given type; the listener reference is shared, not cloned.
     */
    public CrashInfo(CrashInfo ci, FileUtils.ReportType pathType) {
        packageName = ci.packageName;
        logPath = ci.logPath;
        reportBody = FileUtils.applyType(ci.reportBody, pathType);
        appVersion = ci.appVersion;
        deviceModel = ci.deviceModel;
        timestamp = ci.timestamp;
        crashType = ci.crashType;
        listener = ci.listener;
    }

    public CrashInfo(Parcel parcel) {
        packageName = parcel.readString();
        logPath = parcel.readString();
        reportBody = parcel.readString();
        appVersion = parcel.readString();
        deviceModel = parcel.readString();
        timestamp = parcel.readString();
        crashType = parcel.readString();

        // The listener is read last, with ZipCache's class loader, just as writeToParcel wrote it
        // last.
        listener = parcel.readParcelable(ZipCache.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "";
    }
}
