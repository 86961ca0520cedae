package core.engine;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import cleaner.container.ContainerType;
import cleaner.sdk.SdkManager;
import cleaner.sdk.model.BeaconDevice;
import cleaner.sdk.model.MediaItem;
import cleaner.sdk.resources.ResourceKeys;
import cleaner.sdk.scan.ScanCallback;
import cleaner.sdk.scan.ScanType;
import core.clean.CleanProgressCallback;
import core.scan.ScanEvents;
import core.tracking.ProgressTimeline;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The scan engine: walks the device's shared storage on a worker thread, sorts the files each
 * ScanType looks for into groups by category code (the codes of ResourceKeys), and deletes the
 * files a clean is given.
 */
public final class DecimalRounder implements BleScanner {
    public static final int CACHE = 1001, APK = 1003, BIG_FILE = 1006, RESIDUAL = 1007, VIDEO = 1008,
            AUDIO = 1009, DOWNLOAD = 1010, IMAGE = 1014, DOCUMENT = 1015, DUPLICATE = 1019, OTHER = 1020,
            EMPTY_FOLDER = 1024, LOG = 1025, TEMP = 1026, SIMILAR_IMAGE = 1036;
    public static final long BIG_FILE_MIN = 10L * 1024 * 1024;
    private static final int MAX_DEPTH = 16;
    private static final Set<Integer> JUNK = new HashSet<>(Arrays.asList(CACHE, APK, RESIDUAL, EMPTY_FOLDER, LOG, TEMP));
    private static final Map<ScanType, String[]> APP_ROOTS = new EnumMap<>(ScanType.class);

    static {
        APP_ROOTS.put(ScanType.WECHAT, new String[]{"tencent/MicroMsg", "Android/data/com.tencent.mm"});
        APP_ROOTS.put(ScanType.QQ, new String[]{"tencent/QQfile_recv", "Tencent/QQfile_recv", "Android/data/com.tencent.mobileqq"});
        APP_ROOTS.put(ScanType.WHATSAPP, new String[]{"WhatsApp", "Android/media/com.whatsapp"});
        APP_ROOTS.put(ScanType.FACEBOOK, new String[]{"Android/data/com.facebook.katana"});
        APP_ROOTS.put(ScanType.TELEGRAM, new String[]{"Telegram", "Android/data/org.telegram.messenger"});
        APP_ROOTS.put(ScanType.DOUYIN, new String[]{"Android/data/com.ss.android.ugc.aweme"});
        APP_ROOTS.put(ScanType.KUAISHOU, new String[]{"Android/data/com.smile.gifmaker"});
    }

    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<ScanType, AtomicBoolean> running = new EnumMap<>(ScanType.class);

    @Override
    public synchronized boolean isScanning(ScanType type) {
        AtomicBoolean flag = running.get(type);
        return flag != null && flag.get();
    }

    @Override
    public synchronized void cancel(ScanType type) {
        AtomicBoolean flag = running.get(type);
        if (flag != null) {
            flag.set(false);
        }
    }

    /** The engine holds no ScanCallback (its events go to SdkManager's ScanEvents), so there is nothing to drop. */
    @Override
    public void removeListener(ScanCallback callback) {
    }

    @Override
    public void startScan(ScanType type, ScanEvents events) {
        AtomicBoolean flag = new AtomicBoolean(true);
        synchronized (this) {
            running.put(type, flag);
        }
        ProgressTimeline.start();
        executor.execute(() -> {
            ArrayList<BeaconDevice> groups = new ArrayList<>();
            try {
                groups = scan(type, Environment.getExternalStorageDirectory(), flag, events);
            } finally {
                boolean complete = flag.getAndSet(false);
                events.onBeaconScanned(type, groups, complete);
            }
        });
    }

    @Override
    public void scanDevices(ArrayList<MediaItem> items, CleanProgressCallback callback) {
        ArrayList<MediaItem> copy = new ArrayList<>(items);
        executor.execute(() -> {
            callback.onStart();
            long freed = 0L;
            boolean success = true;
            for (MediaItem entry : copy) {
                // A folder entry of a scan (a set of duplicates, the APKs of a tab) stands for its files; a set
                // that the duplicates list gave up as removed stands for its copies after the first, which stays.
                List<MediaItem> targets = entry.getChildren() == null ? Collections.singletonList(entry)
                        : entry.removed ? entry.getChildren().subList(Math.min(1, entry.getChildren().size()), entry.getChildren().size())
                        : entry.getChildren();
                for (MediaItem item : targets) {
                    File file = new File(item.getPath());
                    long size = sizeOf(file);
                    if (deleteTree(file)) {
                        freed += size;
                        callback.onItemFound(item.getPath(), size);
                    } else {
                        success = false;
                    }
                }
            }
            callback.onItemEnd(ContainerType.FILE, freed, success);
            callback.onSpaceFreed(freed, success);
        });
    }

    /** Walks root and returns the groups that type looks for, in category order. */
    public static ArrayList<BeaconDevice> scan(ScanType type, File root, AtomicBoolean running, ScanEvents events) {
        long deadline = System.currentTimeMillis() + maxDuration();
        List<File> found = new ArrayList<>();
        walk(root, 0, found, running, deadline);
        String base = root.getAbsolutePath() + "/";
        Map<Integer, BeaconDevice> groups = new TreeMap<>();
        Map<Long, List<File>> bySize = new HashMap<>();
        for (File file : found) {
            String rel = file.getAbsolutePath().substring(Math.min(base.length(), file.getAbsolutePath().length()));
            if (type == ScanType.DUPLICATE_FILE || type == ScanType.IMAGE && kindOf(file.getName()) == IMAGE) {
                if (file.isFile() && file.length() > 0) {
                    List<File> same = bySize.get(file.length());
                    if (same == null) {
                        same = new ArrayList<>();
                        bySize.put(file.length(), same);
                    }
                    same.add(file);
                }
            }
            int category = categoryOf(type, file, rel);
            if (category == 0) {
                continue;
            }
            add(groups, category, String.valueOf(category), file);
            if (events != null) {
                events.onResult(type, file.getAbsolutePath(), file.length(), null);
            }
        }
        ArrayList<BeaconDevice> out = new ArrayList<>(groups.values());
        if (type == ScanType.APK) {
            for (BeaconDevice group : out) {
                splitApks(group);
            }
        }
        // Each set of identical files becomes one entry, with the copies as its children, of a
        // single duplicates group.
        BeaconDevice duplicates = null;
        for (List<File> same : bySize.values()) {
            if (same.size() < 2) {
                continue;
            }
            Map<String, List<File>> byHash = new TreeMap<>();
            for (File file : same) {
                String hash = md5(file);
                if (hash == null) {
                    continue;
                }
                List<File> copies = byHash.get(hash);
                if (copies == null) {
                    copies = new ArrayList<>();
                    byHash.put(hash, copies);
                }
                copies.add(file);
            }
            for (Map.Entry<String, List<File>> entry : byHash.entrySet()) {
                if (entry.getValue().size() < 2) {
                    continue;
                }
                int category = type == ScanType.IMAGE ? SIMILAR_IMAGE : DUPLICATE;
                Map<Integer, BeaconDevice> set = new TreeMap<>();
                for (File file : entry.getValue()) {
                    add(set, category, entry.getKey(), file);
                }
                if (duplicates == null) {
                    duplicates = new BeaconDevice(String.valueOf(category), category, ResourceKeys.instance.keyForCode(category), false);
                    if (type == ScanType.IMAGE) {
                        groups.put(category, duplicates);
                    } else {
                        out.add(duplicates);
                    }
                }
                MediaItem copies = folder(category, set.get(category).items, false);
                duplicates.items.add(copies);
                duplicates.setSize(duplicates.getSize() + copies.getSize());
            }
        }
        if (type == ScanType.IMAGE) {
            out = new ArrayList<>(groups.values());
        }
        if (events != null) {
            for (int i = 0; i < out.size(); i++) {
                events.onItemFound(type, i, out.get(i));
            }
        }
        return out;
    }

    /** The category code a file (or empty folder) has for this scan type, or 0 when the scan skips it. */
    public static int categoryOf(ScanType type, File file, String rel) {
        if (file.isDirectory()) {
            return (type == ScanType.DEEP_CLEAN) ? EMPTY_FOLDER : 0;
        }
        int kind = kindOf(file.getName());
        switch (type) {
            case RESIDUAL:
                return isResidual(rel) ? RESIDUAL : 0;
            case DEEP_CLEAN:
                if (isResidual(rel)) {
                    return RESIDUAL;
                }
            case FAST_SCAN:
            case ALL:
                if (inCacheDir(rel)) {
                    return CACHE;
                }
                return kind == APK || kind == LOG || kind == TEMP ? kind : 0;
            case IMAGE:
            case VIDEO:
            case AUDIO:
            case DOCUMENT:
            case APK:
                return kind == codeOf(type) ? kind : 0;
            case DOWNLOAD:
                return rel.startsWith(Environment.DIRECTORY_DOWNLOADS + "/") ? DOWNLOAD : 0;
            case BIG_FILE:
                return file.length() >= BIG_FILE_MIN ? BIG_FILE : 0;
            default:
                String[] roots = APP_ROOTS.get(type);
                if (roots == null) {
                    return 0;
                }
                for (String appRoot : roots) {
                    if (rel.startsWith(appRoot + "/")) {
                        if (inCacheDir(rel)) {
                            return CACHE;
                        }
                        return kind == IMAGE || kind == VIDEO || kind == AUDIO || kind == DOCUMENT ? kind : OTHER;
                    }
                }
                return 0;
        }
    }

    private static int codeOf(ScanType type) {
        switch (type) {
            case IMAGE:
                return IMAGE;
            case VIDEO:
                return VIDEO;
            case AUDIO:
                return AUDIO;
            case DOCUMENT:
                return DOCUMENT;
            default:
                return APK;
        }
    }

    /** The kind of a file by its extension, as a category code, or 0. */
    public static int kindOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        String ext = lower.lastIndexOf('.') < 0 ? "" : lower.substring(lower.lastIndexOf('.') + 1);
        switch (ext) {
            case "jpg": case "jpeg": case "png": case "gif": case "webp": case "bmp": case "heic":
                return IMAGE;
            case "mp4": case "3gp": case "mkv": case "avi": case "mov": case "webm":
                return VIDEO;
            case "mp3": case "aac": case "m4a": case "wav": case "flac": case "ogg": case "amr": case "silk":
                return AUDIO;
            case "txt": case "pdf": case "doc": case "docx": case "xls": case "xlsx": case "ppt": case "pptx": case "wps":
                return DOCUMENT;
            case "apk":
                return APK;
            case "log":
                return LOG;
            case "tmp": case "temp":
                return TEMP;
            default:
                return 0;
        }
    }

    private static boolean inCacheDir(String rel) {
        String[] parts = rel.split("/");
        for (int i = 0; i < parts.length - 1; i++) {
            String part = parts[i].toLowerCase(Locale.ROOT);
            if (part.equals("cache") || part.equals(".cache") || part.equals("caches")) {
                return true;
            }
        }
        return false;
    }

    /** A file under Android/data/&lt;package&gt;/ whose package is not installed. */
    private static boolean isResidual(String rel) {
        String prefix = "Android/data/";
        if (!rel.startsWith(prefix) || rel.indexOf('/', prefix.length()) < 0) {
            return false;
        }
        String pkg = rel.substring(prefix.length(), rel.indexOf('/', prefix.length()));
        Context context = SdkManager.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /** APK scans list the APK group as two folder entries: 10031 for packages already installed, 10032 for the others. */
    private static void splitApks(BeaconDevice group) {
        ArrayList<MediaItem> installed = new ArrayList<>();
        ArrayList<MediaItem> others = new ArrayList<>();
        Context context = SdkManager.getContext();
        for (MediaItem item : group.items) {
            PackageInfo info = context == null ? null : context.getPackageManager().getPackageArchiveInfo(item.getPath(), 0);
            boolean isInstalled = false;
            if (info != null) {
                try {
                    context.getPackageManager().getPackageInfo(info.packageName, 0);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isInstalled = false;
                }
            }
            (isInstalled ? installed : others).add(item);
        }
        group.items.clear();
        group.items.add(folder(10031, installed, group.selected));
        group.items.add(folder(10032, others, group.selected));
    }

    private static MediaItem folder(int category, ArrayList<MediaItem> children, boolean selected) {
        long size = 0L;
        for (MediaItem child : children) {
            size += child.getSize();
        }
        MediaItem folder = new MediaItem("", size, 0L, selected);
        folder.category = category;
        folder.children = children;
        return folder;
    }

    private static void add(Map<Integer, BeaconDevice> groups, int category, String id, File file) {
        BeaconDevice group = groups.get(category);
        if (group == null) {
            group = new BeaconDevice(id, category, ResourceKeys.instance.keyForCode(category), JUNK.contains(category));
            groups.put(category, group);
        }
        MediaItem item = new MediaItem(file.getAbsolutePath(), file.isFile() ? file.length() : 0L, file.lastModified(), group.selected);
        String marker = "/Android/data/";
        int at = item.path.indexOf(marker);
        if (at >= 0 && item.path.indexOf('/', at + marker.length()) > 0) {
            item.appPackage = item.path.substring(at + marker.length(), item.path.indexOf('/', at + marker.length()));
            Context context = SdkManager.getContext();
            try {
                item.appLabel = context == null ? null
                        : context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(item.appPackage, 0)).toString();
            } catch (PackageManager.NameNotFoundException notInstalled) {
                item.appLabel = null;
            }
        }
        group.items.add(item);
        group.setSize(group.getSize() + item.getSize());
    }

    /** Collects regular files and empty folders under dir. */
    private static void walk(File dir, int depth, List<File> out, AtomicBoolean running, long deadline) {
        File[] children = dir.listFiles();
        if (children == null || depth > MAX_DEPTH) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (!running.get() || System.currentTimeMillis() > deadline) {
                return;
            }
            if (child.isDirectory()) {
                String[] names = child.list();
                if (names != null && names.length == 0) {
                    out.add(child);
                } else {
                    walk(child, depth + 1, out, running, deadline);
                }
            } else if (child.isFile()) {
                out.add(child);
            }
        }
    }

    private static long maxDuration() {
        try {
            return SdkManager.Companion.getScanConfig().maxDuration;
        } catch (RuntimeException notInitialised) {
            return Long.MAX_VALUE / 2;
        }
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        return file.delete() || !file.exists();
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return new BigInteger(1, digest.digest()).toString(16);
        } catch (IOException | java.security.NoSuchAlgorithmException e) {
            return null;
        }
    }
}
