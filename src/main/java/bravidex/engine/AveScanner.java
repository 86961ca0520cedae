/*
 * Decides whether an app described by an AppInfo matches, treating the bits of its size value as
 * step flags. Bit 1 fills in a whole-file digest, bit 2 gathers selected archive entries, each
 * with a decoded manifest value or a hash of its bytes, and bit 4 runs the Counter's full count.
 * matches is the entry point and falls back to the Counter's basic count when the size is not
 * positive. A single shared instance is created when the class loads.
 */
package bravidex.engine;

import android.text.TextUtils;

import core.codec.ByteCodec;
import core.hash.HashUtils;
import core.match.Counter;
import core.scan.ScanException;

import app.ui.splash.progress.StringDecryptor;

import app.model2.AppInfo;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class AveScanner {

    public static final AveScanner INSTANCE;

    /**
     * Exact entry names that are collected, in addition to names caught by the prefix-and-suffix
     * rule below.
     */
    public static final String[] excludedNames = {};

    /**
     * Appends one CertEntry per selected archive entry to the task's ticket list, creating the
     * list on first use. An Exception while reading ends the walk quietly and keeps the entries
     * added so far. Once the zip has been opened, it is closed on every exit path.
     */
    public final void collectZipEntries(AppInfo task) throws IOException {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(task.getSourceDir());
            ZipEntry entry = zipFile.getEntry(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The manifest is optional, and without it every selected entry falls back to hashing.
            Manifest manifest = entry != null ? new Manifest(zipFile.getInputStream(entry)) : null;
            Iterator<?> it = CollectionsKt.iterator(zipFile.entries());
            while (it.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) it.next();
                String name = zipEntry.getName();
                // An entry is kept when its name is listed, or when it both starts and ends with
                // the given strings, compared case-sensitively because ignoreCase is false.
                if (ArraysKt.contains(excludedNames, name) || (StringsKt.startsWith(name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false) && StringsKt.endsWith(name, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false))) {
                    if (task.getTickets() == null) {
                        task.setTickets(new ArrayList<>());
                    }
                    ArrayList<AppInfo.CertEntry> tickets = task.getTickets();
                    Intrinsics.checkNotNull(tickets);
                    AppInfo.CertEntry ticket = new AppInfo.CertEntry();
                    ticket.setName(name);
                    // The version field holds the uncompressed size, which ZipEntry reports as -1
                    // when unknown.
                    ticket.setVersion(zipEntry.getSize());
                    // Use the manifest attribute of the entry when present, else hash the entry itself
                    Attributes attributes;
                    String value;
                    if (manifest != null && (attributes = manifest.getAttributes(name)) != null) {
                        value = attributes.getValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else {
                        value = null;
                    }
                    if (!TextUtils.isEmpty(value)) {
                        try {
                            // A value that fails to decode is dropped, so the entry is hashed
                            // below rather than skipped.
                            ticket.setCertBytes(ByteCodec.decode(value));
                        } catch (Throwable e) {
                        }
                    }
                    if (ticket.getCertBytes() == null) {
                        ticket.setCertBytes(HashUtils.digest(zipFile.getInputStream(zipEntry)));
                    }
                    tickets.add(ticket);
                }
            }
        } catch (Exception e) {
            // With the zip open, an error falls through to the close below instead of returning.
            if (zipFile == null) {
                return;
            }
        } catch (Throwable th) {
            if (zipFile != null) {
                zipFile.close();
            }
            throw th;
        }
        zipFile.close();
    }

    public final native byte[] p(byte[] input);

    public final native byte[] s(byte[] input);

    public final native String t(String packageName, String key);

    public final native int init(byte[] key);

    public final native int y(long handle, String filePath);

    public final native boolean a(long handle, byte[] path, byte[] hash);

    public final native long c();

    public final native void r(long handle);

    /**
     * Runs the flagged steps in bit order. Example: size 5 (binary 101) fills a missing digest,
     * skips entry collection, and returns true only if countAll is positive. Size 2 collects
     * entries and then returns false because bit 4 is clear. Any throwable, checked or not, is
     * rethrown unchanged.
     */
    public final boolean scan(Counter scanner, AppInfo task) {
        try {
            // Flag 1: compute the file digest if it is missing
            if ((task.getSize() & 1) != 0 && task.getDigest() == null) {
                FileInputStream fis = null;
                try {
                    fis = new FileInputStream(task.getSourceDir());
                    task.setDigest(HashUtils.digest(fis));
                } catch (Exception e) {
                    if (fis != null) {
                        fis.close();
                    }
                    // An unreadable file makes the whole scan report no match.
                    return false;
                } catch (Throwable th) {
                    if (fis != null) {
                        fis.close();
                    }
                    throw th;
                }
                fis.close();
            }
            // Flag 2: collect the archive entries when none are known yet
            if ((task.getSize() & 2) != 0) {
                Collection<AppInfo.CertEntry> tickets = task.getTickets();
                // Entries already present are not gathered again, so repeated scans do not add
                // duplicates.
                if (tickets == null || tickets.isEmpty()) {
                    collectZipEntries(task);
                }
            }
            // Flag 4: run the full count
            return (task.getSize() & 4) != 0 && scanner.countAll(task) > 0;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final boolean matches(Counter scanner, AppInfo task) throws ScanException {
        // countInfo runs first on every call, even when a positive size means its result is then
        // ignored.
        int count = scanner.countInfo(task);
        // Any positive size goes to scan, even one with none of bits 1, 2 or 4 set. For example,
        // size 8 returns false.
        return task.getSize() > 0 ? scan(scanner, task) : count > 0;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause, and the
        // return type lets callers write throw.
        throw (T) thrown;
    }

    static {
        INSTANCE = new AveScanner();
    }

}
