package app.crash.format;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * File, stream and digest helpers of the crash reporter.
 */
public final class FileUtils {

    /** What a report is about; its name ends the report body. */
    public enum ReportType {
        CRASH, CAUGHT, SILENT
    }

    public static String getProcessName() {
        if (Build.VERSION.SDK_INT >= 28) return Application.getProcessName();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copyStream(new FileInputStream("/proc/self/cmdline"), out);
        } catch (IOException e) {
            return null;
        }
        String cmdline = new String(out.toByteArray(), StandardCharsets.UTF_8);
        int end = cmdline.indexOf('\0');
        return (end < 0 ? cmdline : cmdline.substring(0, end)).trim();
    }

    public static String buildReportBody(String packageName, ReportType type) {
        return packageName + ':' + type.name().toLowerCase(Locale.ROOT);
    }

    public static String applyType(String reportBody, ReportType type) {
        int end = reportBody == null ? -1 : reportBody.lastIndexOf(':');
        return buildReportBody(end < 0 ? reportBody : reportBody.substring(0, end), type);
    }

    public static void writeFile(byte[] data, File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            closeQuietly(out);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static void deleteDirectory(File dir) throws IOException {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) deleteDirectory(child);
                else if (!child.delete()) throw new IOException(child.getPath());
            }
        }
        if (dir.exists() && !dir.delete()) throw new IOException(dir.getPath());
    }

    /** Copies the stream and closes the input; a read or write error ends the copy. */
    public static void copyStream(InputStream in, OutputStream out) {
        byte[] buffer = new byte[8192];
        try {
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        } catch (IOException ignored) {
        } finally {
            closeQuietly(in);
        }
    }

    public static void copyFile(File from, File to) throws IOException {
        FileOutputStream out = new FileOutputStream(to);
        try {
            copyStream(new FileInputStream(from), out);
        } finally {
            closeQuietly(out);
        }
    }

    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    public static String hexDigest(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format(Locale.ROOT, "%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String digestFile(File file) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copyStream(new FileInputStream(file), out);
        } catch (IOException e) {
            return null;
        }
        return hexDigest(out.toByteArray());
    }

    public static String digestText(String text) {
        return hexDigest(text.getBytes(StandardCharsets.UTF_8));
    }
}
