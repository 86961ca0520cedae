/*
 * Keeps a short in-memory list of recently installed apps and matches an ad download record
 * against it to find which install came from that download. addRecord appends a snapshot of
 * package name, version and label read from PackageManager with the current time, which keeps the
 * list ordered by install time. removeExpired, called by each of the four public methods, drops
 * records older than thirty minutes from the front. findMatchingRecord checks each recent record
 * on app name, package name, version name and version code, and returns the strongest match paired
 * with its code from matchCodes. The methods here lock the list itself.
 */
package com.ss.android.downloadlib.addownload.cache;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.helper.CommonUtils;

import app.ui.splash.progress.StringDecryptor;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Try to match the latest installed app with App Download Model
 */

public class InstalledAppTracker {
    /**
     * Oldest first, because records are appended with the current time; removeExpired depends on
     * this to stop at the first fresh record.
     */
    public final LinkedList<AppRecord> records = new LinkedList<>();

    public static volatile InstalledAppTracker instance;

    /**
     * Created lazily with double-checked locking; the volatile field makes the new instance
     * visible to other threads.
     */
    public static InstalledAppTracker getInstance() {
        if (instance == null) {
            synchronized (InstalledAppTracker.class) {
                if (instance == null) {
                    instance = new InstalledAppTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Expired entries are pruned even when the package name is empty. A package that cannot be
     * looked up adds nothing, and nothing stops the same package being added twice.
     */
    public void addRecord(String packageName) {
        removeExpired();                                //删除过期安装记录
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        AppRecord record = createAppRecord(packageName);
        if (record != null) {
            synchronized (records) {                    //对records 对象加锁来保证同步
                records.add(record);
            }
        }
    }

    /**
     * 通过包名读取版本号、版本名和程序名称，以当前时间生成一条安装记录
     */
    private AppRecord createAppRecord(String packageName) {
        try {
            PackageManager pm = AdGlobals.getContext().getPackageManager();
            // An unknown package makes getPackageInfo throw NameNotFoundException, which is caught
            // below and turned into null.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);       //通过包名获取到对应的package 类
            if (packageInfo != null) {                                  //不为空将基本信息传入record
                CharSequence appLabel = pm.getApplicationLabel(packageInfo.applicationInfo);
                // The label is cast to String; a label that is another CharSequence type throws
                // there, and the catch turns that into null too.
                return new AppRecord(packageName, packageInfo.versionCode, packageInfo.versionName,
                        (String) appLabel, System.currentTimeMillis());
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    /**
     * Removes only the oldest record for this package; any later duplicates remain.
     */
    public void removeRecord(String packageName) {
        removeExpired();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        synchronized (records) {
            Iterator<AppRecord> iterator = records.iterator();  //在记录容器中遍历删除该包名
            while (iterator.hasNext()) {
                AppRecord record = iterator.next();
                if (packageName.equals(record.packageName)) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * 在安装记录中找到与下载记录匹配的一条，并返回对应的匹配码
     */
    public Pair<AppRecord, Integer> findMatchingRecord(AdDownloadRecord downloadModel) {
        if (downloadModel == null) {
            return null;
        }
        try {
            removeExpired();
            if (records.isEmpty()) {
                return null;
            }

            String appName = downloadModel.getAppName();
            String packageName = downloadModel.getPackageName();
            String versionName = downloadModel.getVersionName();
            int versionCode = downloadModel.getVersionCode();
            PackageInfo packageInfo = null;

            // One slot per entry in matchCodes, with slot 0 the strongest; the shared length ties
            // each slot to its code.
            AppRecord[] matchedRecords = new AppRecord[matchCodes.length];

            //遍历已安装的包名同之前加入的数据进行比对，找到能和存入数据库中下载内容相对应的包名
            synchronized (records) {                          //对记录容器对象加锁来防止其他线程进入,进而保证同步
                for (AppRecord record : records) {
                    // An app installed before the download resumed cannot come from it, so that
                    // record is skipped.
                    if (record.installTime < downloadModel.getResumeTime()) {
                        continue;
                    }
                    if (TextUtils.isEmpty(appName)) {               //当下载记录中没有程序名的时候
                        // Fetched lazily from the downloaded package and reused for later fields
                        // and records; the lookup is repeated only while it keeps giving null.
                        if (packageInfo == null) {                  //通过下载记录获取已安装程序的包信息
                            packageInfo = CommonUtils.getDownloadedPackageInfo(downloadModel);
                        }
                        if (packageInfo != null) {
                            try {
                                CharSequence appLabel = AdGlobals.getContext().getPackageManager().getApplicationLabel(packageInfo.applicationInfo);
                                appName = (String) appLabel;
                            } catch (Throwable t) {
                                // 获取程序名称失败时忽略
                            }
                        }
                    }
                    // Lower-cased because AppRecord stores lower-case names. An exact or substring
                    // name match ends the scan at once. Example: download name "Maps" and record
                    // name "maps lite" become "maps", which "maps lite" contains, so slot 1 with
                    // code 3102.
                    if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(record.appName)) {
                        appName = appName.toLowerCase();
                        if (appName.equals(record.appName)) {               //程序名与记录名完全匹配时，放入匹配记录中
                            matchedRecords[0] = record;
                            break;                                          //跳出遍历
                        } else if (appName.contains(record.appName) || record.appName.contains(appName)) {
                            matchedRecords[1] = record;                     //当包含但不完全匹配时另存位置
                            break;
                        }
                    }

                    if (TextUtils.isEmpty(packageName)) {
                        if (packageInfo == null) {
                            packageInfo = CommonUtils.getDownloadedPackageInfo(downloadModel);
                        }
                        if (packageInfo != null) {
                            packageName = packageInfo.packageName;
                        }
                    }
                    if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(record.packageName)) {
                        packageName = packageName.toLowerCase();
                        // Mutual containment ends the scan in slot 2. Otherwise the first record
                        // that isSimilarName accepts fills slot 3 while the scan goes on looking
                        // for a stronger match. Once slot 3 is filled, a record that fails
                        // containment skips to the next record without any version checks.
                        if (packageName.contains(record.packageName) || record.packageName.contains(packageName)) {
                            matchedRecords[2] = record;                 //当包名相互包含的时候
                            break;
                        } else if (matchedRecords[3] != null) {
                            continue;
                        } else if (isSimilarName(packageName, record.packageName)) {
                            matchedRecords[3] = record;                 //当包名部分匹配的时候
                            continue;
                        }
                    }

                    // After a version-name match, later records skip both version checks, but the
                    // scan continues for stronger name matches.
                    if (matchedRecords[4] != null) {
                        continue;
                    }
                    if (TextUtils.isEmpty(versionName)) {
                        if (packageInfo == null) {
                            packageInfo = CommonUtils.getDownloadedPackageInfo(downloadModel);
                        }
                        if (packageInfo != null) {
                            versionName = packageInfo.versionName;
                        }
                    }
                    if (!TextUtils.isEmpty(versionName) && !TextUtils.isEmpty(record.versionName)) {
                        versionName = versionName.toLowerCase();
                        if (versionName.equals(record.versionName)) {               //当版本信息匹配的时候放入记录
                            matchedRecords[4] = record;
                            continue;
                        }
                    }
                    if (matchedRecords[5] != null) {
                        continue;
                    }
                    // A version code of 0 or less counts as unknown and is filled from the
                    // downloaded package when one is found.
                    if (versionCode <= 0) {                             //安装的版本号
                        if (packageInfo == null) {
                            packageInfo = CommonUtils.getDownloadedPackageInfo(downloadModel);
                        }
                        if (packageInfo != null) {
                            versionCode = packageInfo.versionCode;
                        }
                    }
                    // If the code stays unknown, a record whose version code is equal to it still
                    // matches here.
                    if (versionCode == record.versionCode) {            //下载记录中的版本号和安装记录中的一致时放入记录
                        matchedRecords[5] = record;
                    }
                }
            }

            // The lowest filled slot wins, so a similar package name (3201) beats a version-name
            // match (3202) even if the version match came from an earlier record.
            for (int i = 0; i < matchedRecords.length; i++) {
                if (matchedRecords[i] != null) {
                    return new Pair<>(matchedRecords[i], matchCodes[i]);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Null when no records remain, none is recent enough, none matches, or anything threw.
        return null;
    }

    /**
     * Uses strictly-after, whereas findMatchingRecord also accepts an install time equal to the
     * resume time. Because the list is oldest first, this returns the earliest such record.
     */
    public AppRecord findRecordAfter(AdDownloadRecord downloadModel) {
        if (downloadModel == null) {
            return null;
        }
        removeExpired();
        synchronized (records) {
            for (AppRecord record : records) {                      //找到第一条在恢复时间之后安装的记录
                if (record.installTime > downloadModel.getResumeTime()) {
                    return record;
                }
            }
        }
        return null;
    }

    /**
     * Ordered by match strength; each index lines up with the same slot in matchedRecords.
     */
    public static final int[] matchCodes = new int[]{
            3101,//app name match
            3102,//app name include
            3103,//package name include
            3201,//similar package name
            3202,//version name match
            3203,//version code match
    };


    /**
     * 判断两个包名是否相似
     */
    public static boolean isSimilarName(String nameA, String nameB) {
        // Splits both names into parts and counts the parts of A found in B at or after a moving
        // start position; two hits make the names similar. Example: A parts [x, y, z] and B parts
        // [x, q, y]. x matches B[0], so count is 1 and the start moves to 1. y is searched from
        // index 1 and matches B[2], so count is 2 and the method returns true.
        try {
            String[] partsA = nameA.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{-120, -88}));
            String[] partsB = nameB.split(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (partsA.length == 0 || partsB.length == 0) {
                return false;
            }
            int checkedCount = 0;                               //匹配计数
            int partIndex = 0;
            boolean found;
            for (String part : partsA) {
                found = false;
                // A part listed in ignoredWords never counts. It only moves the start past B's
                // part when that same word sits at the start position.
                for (String ignoredWord : ignoredWords) {
                    if (ignoredWord.equals(part)) {             //对 包名的words 一一匹配，如果找到以ignoredWord为标准的被匹配词
                        if (partIndex < partsB.length) {        //当ignoredWord 一致的同时，partB 的index 也位于B的 length 范围内
                            if (ignoredWord.equals(partsB[partIndex])) {  //ignoreWord 同时与 PartB[index] 匹配则跳下一位一起匹配
                                partIndex++;
                            }
                        }
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    // The start moves only when a match falls exactly at it, so an out-of-order
                    // match still counts but leaves later searches starting from the same place.
                    int tempIndex = partIndex;
                    for (; partIndex < partsB.length; partIndex++) {
                        if (part.equals(partsB[partIndex])) {               //进入内部说明part == partsB[index]
                            if (partIndex == tempIndex) {
                                tempIndex++;
                            }
                            checkedCount++;                                 //如果part 与 partsB[index]匹配计数器自增
                            if (checkedCount >= 2) {                        //算法判定，当checkedCount 大于等于2的时候返回 true
                                return true;
                            }
                        }
                    }
                    partIndex = tempIndex;
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    /**
     * Package-name parts that isSimilarName passes over when counting matches.
     */
    public static final String[] ignoredWords = new String[]{           //匹配时忽略的包名片段
    };

    /**
     * Stops at the first record that is still fresh, which works because the list is oldest first;
     * 1800 * 1000 ms is thirty minutes.
     */
    private void removeExpired() {                              //删除超过有效时间的安装记录
        long curTime = System.currentTimeMillis();
        synchronized (records) {
            Iterator<AppRecord> iterator = records.iterator();
            while (iterator.hasNext()) {
                AppRecord record = iterator.next();
                if ((curTime - record.installTime) > 1800 * 1000) {  // timeout of  half an hour
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Snapshot of one install. Names are lower-cased when it is built, so findMatchingRecord only
     * has to lower-case the download's side.
     */
    public static class AppRecord {
        public final String packageName;
        public final int versionCode;
        public final String versionName;
        public final String appName;
        public final long installTime;

        private AppRecord(String packageName, int versionCode, String versionName, String appName, long installTime) {
            this.packageName = packageName;
            this.versionCode = versionCode;
            this.versionName = (versionName != null) ? versionName.toLowerCase() : null; //为null 不能给toLowerCase
            this.appName = (appName != null) ? appName.toLowerCase() : null;
            this.installTime = installTime;
        }
    }
}
