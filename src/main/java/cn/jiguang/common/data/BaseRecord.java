package cn.jiguang.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * A record read from a system file: the file's path and its text ({@link #content}), which the
 * subclasses split into their values; it travels between processes as a parcel.
 */
public abstract class BaseRecord implements Parcelable {
    public final String path;
    public final String content;

    protected BaseRecord(String path) throws IOException {
        this.path = path;
        this.content = read(new File(path));
    }

    protected BaseRecord(Parcel in) {
        this.path = in.readString();
        this.content = in.readString();
    }

    private static String read(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8").trim();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(content);
    }
}
