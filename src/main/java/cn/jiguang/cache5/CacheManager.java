/*
 * Collects report entries in memory while a persisted setting is on, then appends finished entries
 * as JSON to a per-process cache file and later hands that file's contents on for reporting. init
 * must run first: it captures the application context, loads the setting, builds the file name,
 * and either starts a background flush of what the file holds or deletes the file. Most create
 * methods build a report, keep it in the concurrent map under its report id and return that id;
 * the matching update or complete method removes it by id, adds its second part and enqueues it.
 * Enqueue and flush run on an executor and do their file read and write under the class lock.
 */
package cn.jiguang.cache5;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.log2.Logger2;
import cn.jiguang.net.HttpRequest;
import cn.jiguang.net.HttpResponse;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report.base.BaseReport;
import cn.jiguang.report.event.ConnectReport;
import cn.jiguang.report.event.CountReport;
import cn.jiguang.report.event.HttpReport;
import cn.jiguang.report.event.NameReport;
import cn.jiguang.report.event.NetworkReport;
import cn.jiguang.report.event.ResultReport;
import cn.jiguang.report.event.SimpleReport;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class CacheManager {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object to other threads.
     */
    public static volatile CacheManager instance;
    public Context context;
    /**
     * Unfinished entries keyed by report id, held from creation until the matching update removes
     * them; a new map is made whenever reporting is switched on, and it is set to null when
     * setEnabled turns reporting off.
     */
    public ConcurrentHashMap<String, BaseReport> cache;
    /**
     * Mirrors the persisted setting; the create and update methods read it without taking the
     * lock.
     */
    public AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Base name of the cache file; init appends the process suffix to it once.
     */
    public String cacheFileName = StringDecryptor.decrypt(new byte[] {}, new byte[] {});
    
    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                // The second check, made under the lock, stops two racing threads from each
                // building an instance.
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }
    
    public void init(Context context) {
        // Setup runs only while no context is stored; later calls, including those from
        // initAndCheckEnabled and setEnabled, skip it.
        if (this.context == null) {
            synchronized (CacheManager.class) {
                this.context = context.getApplicationContext();
                enabled.set(PrefsHelper.getValue(context, Setting.persistentFalseAf()).booleanValue());
                // Appends what is left of the process name after the package name is removed, so
                // each process gets its own file; the main process, whose name equals the package
                // name, adds nothing, while a process named package plus ":remote" adds ":remote".
                cacheFileName = cacheFileName + PackageUtils.getCurrentProcessName(this.context).replace(this.context.getPackageName(), "");
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + enabled.get());
                // When enabled, entries left in the file by an earlier run are flushed in the
                // background; when disabled, any leftover file is removed.
                if (enabled.get()) {
                    cache = new ConcurrentHashMap<>();
                    flushPending();
                } else {
                    this.context.deleteFile(cacheFileName);
                }
            }
        }
    }
    
    public void setEnabled(Context context, boolean enabled) {
        // init runs first so that the context used to store the setting is set.
        init(context);
        synchronized (CacheManager.class) {
            // Only a real change is stored and logged; calling again with the current value does
            // nothing.
            if (this.enabled.get() != enabled) {
                this.enabled.set(enabled);
                PrefsHelper.storeItems(this.context, new Setting[] { Setting.persistentFalseAf().setValue(enabled) });
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + this.enabled.get());
                if (this.enabled.get()) {
                    // Entries still pending when reporting is turned off are dropped along with
                    // the map.
                    cache = new ConcurrentHashMap<>();
                } else {
                    cache = null;
                }
            }
        }
    }
    
    /**
     * 创建HTTP类型上报条目。
     * @param context the context
     * @param request the request
     * @param model the model
     * @return 条目id
     */
    public String createHttpEntry(Context context, HttpRequest request, boolean model) {
        // An empty id means no entry was made, either because reporting is off or because building
        // the entry threw.
        String callId = "";
        try {
            // Unlike the other create methods, this one runs init with the passed context, so it
            // also works when init has not been called yet.
            if (initAndCheckEnabled(context)) {
                HttpReport report = new HttpReport(this.context);
                report.recordRequest(request, model);
                callId = report.getReportId();
                // The entry waits here until completeRequest is called with the same id.
                cache.put(callId, report);
            }
        } catch (Throwable e){
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        return callId;
    }
    
    /**
     * 完成HTTP上报条目并加入缓存队列。
     * @param context the context
     * @param callId 条目id
     * @param response the response
     */
    public void completeRequest(final Context context, final String callId, final HttpResponse response) {
        // Every failure is caught and only logged, so reporting does not throw into the caller's
        // request code.
        try {
            if (initAndCheckEnabled(context)) {
                // An empty id, as returned when no entry was made, is ignored.
                if (!TextUtils.isEmpty(callId)) {
                    // Removal happens before the type check, so an id that names an entry of
                    // another type is taken out of the map without being enqueued.
                    BaseReport report = cache.remove(callId);
                    if (report != null) {
                        if (report instanceof HttpReport) {
                            ((HttpReport) report).recordResponse(response);
                            enqueue(report);
                        }
                    }
                }
            }
        } catch (Throwable e){
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
    }
    
    /**
     * 创建计数类型的上报条目。
     * @return 条目id
     */
    public String createCodeEntry(String event, int type) {
        String callId = "";
        // Reads the setting without calling init; the context and map come from an earlier init or
        // setEnabled.
        if (enabled.get()) {
            try {
                CountReport report = new CountReport(context);
                report.finishWithCount(event, type);
                callId = report.getReportId();
                // The entry waits here until updateCodeEntry is called with the returned id.
                cache.put(callId, report);
            } catch (Throwable e) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }
        return callId;
    }
    
    /**
     * 完成计数类型的上报条目。
     * @param event 条目id
     */
    public void updateCodeEntry(String event, int type) {
        if (enabled.get()) {
            try{
            if (!TextUtils.isEmpty(event)) {
                // Same pattern as completeRequest: remove by id, then finish and enqueue only a
                // CountReport.
                BaseReport report = cache.remove(event);
                if (report != null) {
                    if (report instanceof CountReport) {
                        ((CountReport) report).startWithType(type);
                        enqueue(report);
                    }
                }
            }
        } catch (Throwable e){
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        }
    }
    
    /**
     * 创建结果类型的上报条目并直接加入缓存队列。
     * @return 空字符串
     */
    public String createScheduledEntry(String event, int type, int value, int status) {
        // A result entry is complete at once, so it skips the map and goes straight to the file;
        // the value is stored as its decimal string, so 7 becomes "7".
        if (enabled.get()) {
            try {
                ResultReport report = new ResultReport(this.context);
                report.recordWithStatus(event, type, String.valueOf(value), status);
                enqueue(report);
            } catch (Throwable e) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }
        // Returns empty even when the entry was recorded, since no later update needs an id for
        // it.
        return "";
    }
    
    /**
     * 创建网络类型的上报条目。
     * @return 条目id
     */
    public String createFrameEntry(String event, int type, int value) {
        String reportMd5 = "";
        if (enabled.get()) {
            try {
                NetworkReport report = new NetworkReport(this.context);
                // The int value is passed on as its decimal string, as in the other create
                // methods.
                report.finishWithName(event, type, String.valueOf(value));
                reportMd5 = report.getReportId();
                cache.put(reportMd5, report);
        } catch (Throwable e){
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        }
        return reportMd5;
    }
    
    /**
     * 创建名称类型的上报条目。
     * @return 条目id
     */
    public String createIndexedEntry(String event, int type, int value) {
        String callId = "";
        if (enabled.get()) {
            try{
            NameReport report = new NameReport(context);
            // value + "" yields the same decimal string as String.valueOf does elsewhere.
            report.finishWithName(event, type, value + "");
            callId = report.getReportId();
            cache.put(callId, report);
        } catch (Throwable e){
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        }
        return callId;
    }
    
    /**
     * 创建简单类型的上报条目。
     * @return 条目id
     */
    public String createStringEntry(String event) {
        String callId = "";
        if (enabled.get()) {
            try {
                SimpleReport report = new SimpleReport(context);
                report.finishWithValue(event);
                callId = report.getReportId();
                cache.put(callId, report);
            } catch (Throwable e) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
            }

        }
        return callId;
    }
    
    /**
     * 创建连接类型的上报条目。
     * @return 条目id
     */
    public String createGroupEntry(String event, int type, int version) {
        String callId = "";
        if (enabled.get()) {
            try{
            ConnectReport report = new ConnectReport(context);
            // The version number is passed on as its decimal string.
            report.finishWithName(event, type, String.valueOf(version));
            callId = report.getReportId();
            cache.put(callId, report);
        } catch (Throwable e){
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        }
        return callId;
    }
    
    /**
     * 完成简单类型的上报条目。
     * @param event 条目id
     */
    public void updateStringEntry(String event, int type) {
        if (enabled.get()) {
            try {
                if (!TextUtils.isEmpty(event)) {
                    // Finishes only a SimpleReport; an entry of any other type found under this id
                    // is removed and discarded.
                    BaseReport report = cache.remove(event);
                    if (report != null) {
                        if (report instanceof SimpleReport) {
                            ((SimpleReport) report).startWithType(type);
                            enqueue(report);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }
    }
    
    /**
     * 完成连接类型的上报条目。
     * @param event 条目id
     */
    public void updateGroupEntry(String event, int type) {
        if (enabled.get()) {
            try{
            if (!TextUtils.isEmpty(event)) {
                BaseReport report = cache.remove(event);
                if (report != null) {
                    if (report instanceof ConnectReport) {
                        ((ConnectReport) report).startWithStatus(type);
                        enqueue(report);
                    }
                }
            }
        } catch (Throwable e){
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        }
    }
    
    /**
     * 完成网络类型的上报条目。
     * @param event 条目id
     */
    public void updateFrameEntry(String event, int type) {
        if (enabled.get()) {
            try {
                if (!TextUtils.isEmpty(event)) {
                    BaseReport report = cache.remove(event);
                    if (report != null) {
                        if (report instanceof NetworkReport) {
                            ((NetworkReport) report).startWithNetworkStatus(type);
                            enqueue(report);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }
    }
    
    /**
     * 完成名称类型的上报条目。
     * @param event 条目id
     */
    public void updateIndexedEntry(String event, int type) {
        if (enabled.get()) {
            try {
                if (!TextUtils.isEmpty(event)) {
                    BaseReport report = cache.remove(event);
                    if (report != null) {
                        if (report instanceof NameReport) {
                            ((NameReport) report).startWithType(type);
                            enqueue(report);
                        }
                    }
                }
            } catch (Throwable e) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                        StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
            }
        }
    }
    
    /**
     * Lets the HTTP methods run init on demand before reading the setting.
     */
    private boolean initAndCheckEnabled(Context context) {
        init(context);
        return enabled.get();
    }
    
    /**
     * 将上报条目追加到缓存文件中。
     */
    private void enqueue(BaseReport report) {
        // Hands the file work to the executor instead of doing it on the caller's thread; the
        // report is turned into JSON only when the task runs.
        ExecutorManager.execute(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), new SafeRunnable() {
            @Override
            public void doWork() {
                try {
                    // The class lock keeps each read, append and write cycle whole, so concurrent
                    // enqueues and the flush cannot overwrite each other's entries.
                    synchronized (CacheManager.class) {
                        JSONObject json = report.toJson();
                        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                                StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + json);
                        JSONObject data = getCachedJson(CacheManager.this);
                        JSONArray content = null;
                        // A missing file, or one without the array key, is replaced by a new
                        // object with its marker field set and an empty array.
                        if (data == null || !data.has(
                                StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
                            data = new JSONObject();
                            data.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                            content = new JSONArray();
                        } else {
                            content = data.optJSONArray(StringDecryptor.decrypt(new byte[] {},
                                    new byte[] {}));
                        }
                        // Appends after the existing entries; a file holding two entries is
                        // written back holding three.
                        content.put(json);
                        data.put(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), content);
                        // The boolean result of the save is not checked here.
                        saveJson(CacheManager.this, data);
                    }
                } catch (Throwable e) {
                    Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
                }
            }
        });
    }
    
    /**
     * Static accessor through which the runnables read the file contents via fetchJson.
     */
    public static JSONObject getCachedJson(CacheManager instance) {
        return instance.fetchJson();
    }
    
    /**
     * Reads the cache file through JCoreManager.onEvent with code 42 and the file name; any result
     * that is not a JSONObject, or a thrown error, yields null, which callers treat as an empty
     * cache.
     */
    private JSONObject fetchJson() {
        try {
            Object result = JCoreManager.onEvent(this.context,
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 42,
                    null, null, cacheFileName);
            if (result instanceof JSONObject) {
                return (JSONObject) result;
            }
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
        }
        return null;
    }
    
    /**
     * Writes the given object, or null, to the cache file through onEvent with code 41; it returns
     * true only when the call returns Boolean true, so a non-Boolean result or an error counts as
     * failure.
     */
    private boolean sendSaveEvent(JSONObject saveJson) {
        try {
            Object result = JCoreManager.onEvent(this.context,
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 41,
                    null, null, cacheFileName, saveJson);
            return result instanceof Boolean ? ((Boolean) result).booleanValue() : false;
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
            return false;
        }
    }
    
    /**
     * The flush passes null here to clear the stored entries after they are handed on.
     */
    public static boolean saveJson(CacheManager instance, JSONObject json) {
        return instance.sendSaveEvent(json);
    }
    
    /**
     * 上报已缓存的条目，上报后清空缓存。
     */
    private void flushPending() {
        // Started only from init when reporting is enabled, so entries saved by an earlier run are
        // sent at startup.
        ExecutorManager.execute(StringDecryptor.decrypt(new byte[] {}, new byte[] {}), new SafeRunnable() {
            @Override
            public void doWork() {
                try {
                    synchronized (CacheManager.class) {
                        JSONObject json = getCachedJson(CacheManager.this);
                        // Nothing is sent when the file is missing or lacks the entry array.
                        if (json != null && json.has(StringDecryptor.decrypt(new byte[] {}, new byte[] {}))) {
                            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                            // Adds the shared report fields to the cached object before it is
                            // passed to onEvent with code 39.
                            JSONObject fullJson = ReportUtils.fillCommonInfo(getContext(CacheManager.this),
                                    json, StringDecryptor.decrypt(new byte[] {}, new byte[] {}));
                            JCoreManager.onEvent(getContext(CacheManager.this),
                                    StringDecryptor.decrypt(new byte[] {}, new byte[] {}), 39, null,
                                    null, fullJson);
                            // After handing the entries on, they are cleared by saving null; if
                            // that save reports failure the file is deleted instead, so the same
                            // entries are not sent a second time.
                            if (!saveJson(CacheManager.this, null)) {
                                getContext(CacheManager.this).deleteFile(getCacheFileName(CacheManager.this));
                            }
                        }
                    }
                } catch (Throwable e) {
                    Logger2.warnForced(StringDecryptor.decrypt(new byte[] {}, new byte[] {}),
                            StringDecryptor.decrypt(new byte[] {}, new byte[] {}) + e.getMessage());
                }
            }
        });
    }
    
    /**
     * Static accessors read by the flush runnable.
     */
    public static String getCacheFileName(CacheManager instance) {
        return instance.cacheFileName;
    }
    
    public static Context getContext(CacheManager instance) {
        return instance.context;
    }
}
