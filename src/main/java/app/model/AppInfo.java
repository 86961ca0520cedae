package app.model;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One flagged item of an antivirus scan as the pages show it: an installed app (type 1, removed by
 * uninstalling it) or an APK file (type 2, removed by deleting it). It travels to the real-time protection
 * alert (AntivirusRtpActivity) as a parcel.
 */
public class AppInfo implements Parcelable {
    public String packageName;

    public String appName;

    public String path;

    public int type;

    public String threatName;

    public String category;

    public List<String> descItems = new ArrayList<>();

    public List<String> categoryCodes = new ArrayList<>();

    public long lastModified;

    public LocaleLabels labels;

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            AppInfo info = new AppInfo();
            info.packageName = in.readString();
            info.appName = in.readString();
            info.path = in.readString();
            info.type = in.readInt();
            info.threatName = in.readString();
            info.category = in.readString();
            in.readStringList(info.descItems);
            in.readStringList(info.categoryCodes);
            info.lastModified = in.readLong();
            String label = in.readString();
            info.labels = label == null ? null : new LocaleLabels(label);
            return info;
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeString(appName);
        out.writeString(path);
        out.writeInt(type);
        out.writeString(threatName);
        out.writeString(category);
        out.writeStringList(descItems);
        out.writeStringList(categoryCodes);
        out.writeLong(lastModified);
        out.writeString(labels == null ? null : labels.label);
    }

    public boolean isVirusApp() {
        return type == 1;
    }

    /** Builds the page's item from what the engine service reported. */
    public static AppInfo fromEngine(Context context, app.model2.AppInfo engine) {
        AppInfo info = new AppInfo();
        info.packageName = engine.getPackageName();
        info.path = engine.getSourceDir();
        info.threatName = engine.getTicket() != null ? engine.getTicket().getLabel() : null;
        PackageManager pm = context.getPackageManager();
        ApplicationInfo installed = null;
        if (!TextUtils.isEmpty(info.packageName)) {
            try {
                installed = pm.getApplicationInfo(info.packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
                installed = null;
            }
        }
        if (installed != null && info.path != null && (info.path.equals(installed.sourceDir) || info.path.equals(installed.publicSourceDir))) {
            info.type = 1;
            info.appName = String.valueOf(installed.loadLabel(pm));
        } else {
            info.type = 2;
            info.appName = info.path != null ? new File(info.path).getName() : engine.getLabel();
        }
        info.category = info.threatName;
        info.lastModified = info.path != null ? new File(info.path).lastModified() : 0L;
        info.labels = new LocaleLabels(info.appName);
        return info;
    }

}
