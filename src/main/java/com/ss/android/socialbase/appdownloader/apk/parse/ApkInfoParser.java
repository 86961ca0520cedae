/*
 * Reads the package name, version name and version code of an APK file, either by parsing one
 * binary XML entry inside the archive directly or by asking the PackageManager. getPackageInfo
 * picks the path: when a switch bit is on and the OS level is from Lollipop up to but not
 * including O, it tries readPackageInfo first and falls back to getArchiveInfo on any failure.
 * Failures on the PackageManager path and in label loading are reported through reportMonitorEvent
 * instead of being thrown, while readPackageInfo turns every failure into a ParseFailedException.
 * readValue and getResourceTypeName turn attribute values into strings.
 */
package com.ss.android.socialbase.appdownloader.apk.parse;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.monitor.IDownloadMonitorListener;
import com.ss.android.socialbase.downloader.utils.DownloadExpSwitchCode;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ApkInfoParser {

    /**
     * Finds one named non-directory entry, feeds its data to BinaryXmlParser and reads values from
     * the first start tag; a missing entry, an early end of document or an unreadable version code
     * all end up rethrown as ParseFailedException with the cause's message appended.
     */
    public static PackageInfo readPackageInfo(@NonNull File apkFile) {
        FileInputStream fis = null;
        ZipFile zipFile = null;
        InputStream is = null;
        ZipInputStream zis = null;
        BinaryXmlParser axp = null;
        try {
            // Below N the archive is opened with ZipFile and its entry list is scanned; from N on
            // it is streamed with ZipInputStream, which visits entries in stored order.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                zipFile = new ZipFile(apkFile);
                final Enumeration<? extends ZipEntry> entries = zipFile.entries();
                ZipEntry entry = null;
                String entryName;
                while (entries.hasMoreElements()) {
                    entry = entries.nextElement();
                    entryName = entry.getName();
                    if (entry.isDirectory()) {
                        continue;
                    }

                    // On a match the entry's own stream is kept in is and the loop stops, so entry
                    // still points at the matching entry afterwards.
                    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(entryName)) {
                        is = zipFile.getInputStream(entry);
                        break;
                    }
                }

                // The name is checked again because entry keeps the last entry visited even when
                // nothing matched, and it is null only for an empty archive.
                if (entry != null && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(entry.getName())) {
                    axp = new BinaryXmlParser();
                } else {
                    throw new ParseFailedException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            } else {
                fis = new FileInputStream(apkFile);
                zis = new ZipInputStream(fis);
                ZipEntry entry;
                String entryName;
                while ((entry = zis.getNextEntry()) != null) {
                    entryName = entry.getName();
                    if (entry.isDirectory()) {
                        try {
                            // Directory entries are closed and skipped; a failure while closing is
                            // ignored so the scan goes on.
                            zis.closeEntry();
                        } catch (Throwable ignored) {
                        }
                        continue;
                    }

                    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(entryName)) {
                        is = zis;
                        break;
                    }

                    try {
                        zis.closeEntry();
                    } catch (Throwable ignored) {
                    }
                }

                // The loop ends with entry null when the stream runs out without a match, so this
                // check covers both a missing entry and an empty archive.
                if (entry != null && StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(entry.getName())) {
                    axp = new BinaryXmlParser();
                } else {
                    throw new ParseFailedException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                }
            }
            // is is always set when this line is reached, because both branches above throw when
            // no entry matched.
            axp.open(is);

            do {
                // Token types other than 1 and 2 fall through the switch, and the loop reads the
                // next token.
                final int type = axp.nextToken();
                switch (type) {
                    // the document ended before any start tag
                    case 1:
                        throw new ParseFailedException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    // the first start tag carries the version and package attributes
                    case 2:
                        // Each index up to getStringCount is compared against three names; a name
                        // seen twice keeps the later value, and a name never seen leaves its
                        // variable null.
                        int count = axp.getStringCount();
                        String versionName = null;
                        String versionCode = null;
                        String packageName = null;
                        for (int ix = 0; ix != count; ix++) {
                            if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(axp.getString(ix))) {
                                versionName = readValue(axp, ix);
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(axp.getString(ix))) {
                                versionCode = readValue(axp, ix);
                            } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(axp.getString(ix))) {
                                packageName = readValue(axp, ix);
                            }
                        }
                        // -1 marks a version code that could not be read; a version code whose
                        // value really is -1 is treated the same way.
                        long versionCodeNum = -1;
                        try {
                            versionCodeNum = Long.parseLong(versionCode);
                        } catch (ParseFailedException ignored) {
                        }
                        if (versionCodeNum == -1) {
                            throw new ParseFailedException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + versionCode);
                        }
                        PackageInfo packageInfo = new PackageInfo();
                        packageInfo.versionName = versionName;
                        // The long is narrowed to int, so values above Integer.MAX_VALUE wrap; for
                        // example 4294967297 becomes 1.
                        packageInfo.versionCode = (int) versionCodeNum;
                        packageInfo.packageName = packageName;
                        try {
                            // zis is non-null only on the N-and-up path; closing the entry there
                            // before returning is best effort.
                            if (zis != null) {
                                zis.closeEntry();
                            }
                        } catch (Throwable ignored) {
                        }
                        return packageInfo;
                }
            } while (true);
        } catch (Throwable e) {
            // The message joins a decrypted prefix, the cause's message and its toString, so the
            // cause's message can appear twice.
            throw new ParseFailedException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage() + e.toString());
        } finally {
            // Each resource is closed in its own try so one failure does not stop the rest; on the
            // N-and-up path is and zis are the same stream, and fis under it is closed last.
            try {
                if (axp != null) {
                    axp.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (zipFile != null) {
                    zipFile.close();
                }
            } catch (Throwable ignored) {
            }
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Asks the PackageManager to parse the archive at apkFile's path; a missing manager or any
     * throwable is reported as a monitor event and gives null, and a null result from the manager
     * is passed through unchanged.
     */
    public static PackageInfo getArchiveInfo(@NonNull Context context, @NonNull File apkFile, int flags){
        PackageManager manager = context.getPackageManager();
        if (manager == null) {
            reportMonitorEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return null;
        }
        try {
            return manager.getPackageArchiveInfo(apkFile.getPath(), flags);
        } catch (Throwable e) {
            reportMonitorEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            return null;
        }
    }

    public static PackageInfo getPackageInfo(@NonNull Context context, @NonNull File apkFile, int flags){
        PackageInfo packageInfo;
        // 268435456 is 1 << 28, the bit tested in the switch set; the direct parser is used only
        // when that bit is on and the OS level is from Lollipop through N MR1.
        if (DownloadExpSwitchCode.isSwitchEnable(268435456) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            try {
                packageInfo = readPackageInfo(apkFile);
                return packageInfo;
            } catch (Throwable e) {
                // Any failure of the direct parser is reported, and the PackageManager path is
                // tried next.
                reportMonitorEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
        return getArchiveInfo(context, apkFile, flags);
    }

    /**
     * Sends msg under one key of a JSON object to the registered monitor listener, and does
     * nothing when no listener is registered.
     */
    public static void reportMonitorEvent(@NonNull String monitorType, @NonNull String msg) {
        final IDownloadMonitorListener monitorListener = DownloadComponentManager.getDownloadMonitorListener();
        if (monitorListener == null) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), msg);
        } catch (JSONException ignored) {
        }
        monitorListener.monitorEvent(monitorType, jsonObject, null, null);
    }

    public static String getResourceTypeName(int resId) {
        // The top byte of a resource id is its package id, and 0x01 is the framework package:
        // 0x01010003 gets a name, while an app id such as 0x7f010003 gets the empty string.
        if ((resId >>> 24) == 0x01) return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        else return "";
    }

    /**
     * Turns the typed value at index ix into text by its type code: 3 gives the string value, 2
     * formats the resource type name with the raw id, 16 to 31 give the integer in decimal, and
     * any other type is formatted with both value and type.
     */
    public static String readValue(BinaryXmlParser axp, int ix)   {
        final int valueType = axp.getType(ix);
        final int value = axp.getValue(ix);
        if (valueType == 3) {
            return axp.getStringValue(ix);
        }
        if (valueType == 2) {
            return String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getResourceTypeName(value), value);
        }

        // types 16..31 are plain integer values
        if (valueType < 16 || valueType > 31) {
            return String.format(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value, valueType);
        }

        // For example type 16 with value 25 returns "25".
        return String.valueOf(value);
    }

    /**
     * Points the ApplicationInfo's source paths at sourceDir so loadLabel reads the label from
     * that archive's resources; this changes the passed-in object, and null is returned when
     * packageInfo or its applicationInfo is null or when loading runs out of memory.
     */
    public static String loadAppLabel(Context context, PackageInfo packageInfo, String sourceDir) {
        String appLabel = null;
        if (packageInfo != null && packageInfo.applicationInfo != null ) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = sourceDir;
            appInfo.publicSourceDir = sourceDir;
            try {
                appLabel = appInfo.loadLabel(context.getPackageManager()).toString();
            } catch (OutOfMemoryError e) {
                reportMonitorEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e.getMessage());
            }
        }
        return appLabel;
    }

}
