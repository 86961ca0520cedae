/*
 * Decides whether the install is attributed NATURAL or UNNATURAL and passes that answer to waiting
 * callbacks. query first takes a code saved in preferences by display. If there is none, it uses
 * getStatusCode, which consults the network check, a stored resource value and TagManager. A
 * decided result is recorded once in preferences, reported with the time since the first query,
 * and given to every queued listener, which is then dropped. An undecided result schedules another
 * query on the main-thread handler. Preference access shares one ReentrantLock, and the listener
 * list is guarded by its own monitor.
 */
package app.ui.splash.progress;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import appinit.lifecycle.api.AttributionType;
import app.core.common.config.setting.IntValue;
import app.core.shared.services.ResourceProvider;
import app.sdk.analytics.tracking.event.EventParams;
import app.sdk.analytics.tracking.event.ScanEvent;
import app.core.common.stats.network.NetworkChecker;

import app.util.PlayerService;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.corelab.fornax.Fornax;

import tagging.work.TagManager;

/**
 * 广告状态管理单例
 * 
 * 负责管理广告状态的获取、保存和处理
 */
public final class AdStatusManager implements StatusApi {
    
    // 广告首次启动时间
    public static Long firstLaunchTime = null;
    
    // 广告状态存储
    public static final String PREFS_NAME = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    
    // 广告状态键
    public static final String KEY_STATUS = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Preference key for the integer code that display writes and getParamSetter reads back,
     * whereas KEY_STATUS holds the boolean first-result flag.
     */
    public static final String KEY_STATUS_CODE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    
    // 单例获取
    public static final AdStatusManager INSTANCE;
    
    /**
     * Guards every read and write this class makes to the PREFS_NAME preferences.
     */
    public static final ReentrantLock lock;
    /**
     * Main-looper handler that turns message 100 into another query, which produces the retry
     * loop.
     */
    public static final Handler handler;
    /**
     * Pending callbacks, created lazily as an ArrayList by ListFactory. Each one is removed once
     * it has received a result.
     */
    public static final Lazy listeners;
    
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        INSTANCE = new AdStatusManager();
        lock = new ReentrantLock();
        handler = new Handler(Looper.getMainLooper(), AdStatusManager::handleMessage);
        listeners = LazyKt.lazy(ListFactory.INSTANCE);
    }
    
    // 获取开机以来经过的毫秒数
    public final long elapsedRealtime() {
        // The clock counts time since boot, so the reported delay is not affected by wall-clock
        // changes.
        return SystemClock.elapsedRealtime();
    }
    
    public final List<Function1<AttributionType, Unit>> getListeners() {
        return (List<Function1<AttributionType, Unit>>) listeners.getValue();
    }
    
    public final AttributionType getCachedStatus(Context context) {
        // Returns NATURAL only when NetworkChecker allows the context. Otherwise it returns null,
        // which makes getStatusCode look further.
        return NetworkChecker.INSTANCE.isAllowed(context) ? AttributionType.NATURAL : null;
    }
    
    // 获取广告网络状态码
    public final int getStatusCode(Context context) {
        AttributionType status = getCachedStatus(context);
        Integer statusValue = null;
        if (status != null) {
            statusValue = status.getValue();
        }
        
        // -1 means undecided. query treats any value other than the NATURAL or UNNATURAL code as a
        // reason to retry.
        int code = -1;
        if (statusValue != null) {
            code = statusValue;
        } else if (isPlatformReady()) {
            // A stored UNNATURAL takes precedence. Any other stored value, including null, defers
            // to TagManager's status code.
            AttributionType storedStatus = readStoredStatus();
            if (storedStatus == AttributionType.UNNATURAL) {
                code = AttributionType.UNNATURAL.getValue();
            } else {
                code = TagManager.getStatus();
            }
        }
        
        return code;
    }
    
    // 检查平台是否准备就绪
    public final boolean isPlatformReady() {
        return app.context.AppInfo.isInitialized();
    }
    
    // 保存首次启动状态
    public final void saveFirstLaunch() {
        // The flag set here makes query call reportStatusChange only until a first result is
        // stored.
        lock.lock();
        try {
            PlayerService.getPrefs(PREFS_NAME).putBoolean(KEY_STATUS, true);
        } finally {
            lock.unlock();
        }
    }
    
    // 检查状态是否已存储
    public final boolean isStatusStored() {
        lock.lock();
        try {
            return PlayerService.getPrefs(PREFS_NAME).getBoolean(KEY_STATUS, false);
        } finally {
            lock.unlock();
        }
    }
    
    /**
     * Reports a snapshot of the decision inputs: the given status, the stored resource status, the
     * Fornax id, the network check, platform readiness and TagManager's code. It changes no state.
     */
    @Override
    public void init(Context context, AttributionType status) {
        // Report to analytics
        EventParams params = new EventParams();
        params.setSessionId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        params.setReferrer(String.valueOf(status.getValue()));
        AttributionType storedStatus = readStoredStatus();
        // Null when the stored resource value is neither 0 nor 1.
        params.setName(storedStatus == null ? null : Integer.valueOf(storedStatus.getValue()).toString());
        params.setFornaxId(String.valueOf(Fornax.INSTANCE.getId()));
        params.setErrorMessage(String.valueOf(NetworkChecker.INSTANCE.isAllowed(context)));
        params.setRegion(String.valueOf(isPlatformReady()));
        params.setSource(String.valueOf(TagManager.getStatus()));
        params.build().report();
    }
    
    @Override
    public void query(Context context, Function1<? super AttributionType, Unit> listener) {
        // Starts the timer only before any result is stored, and only once, so reportStatusChange
        // measures from the earliest query.
        if (!isStatusStored() && firstLaunchTime == null) {
            firstLaunchTime = elapsedRealtime();
        }
        
        // Add listener if provided
        synchronized(getListeners()) {
            // A null listener, as passed by handleMessage, only re-evaluates the status and
            // flushes callbacks that are already queued.
            if (listener != null) {
                INSTANCE.getListeners().add((Function1<AttributionType, Unit>) listener);
            }
        }
        
        // A code saved by display overrides the computed status. For example, a saved NATURAL code
        // means getStatusCode is never consulted.
        AttributionType paramSetter = getParamSetter(context);
        Integer param = null;
        if (paramSetter != null) {
            param = paramSetter.getValue();
        }
        
        int value = -1;
        if (param != null) {
            value = param;
        } else {
            value = getStatusCode(context);
        }
        
        if (value == AttributionType.UNNATURAL.getValue()) {
            // Only the first decided result is recorded and reported. Later queries still flush
            // the queued listeners.
            if (!isStatusStored()) {
                saveFirstLaunch();
                reportStatusChange(AttributionType.UNNATURAL);
            }
            
            synchronized(getListeners()) {
                Iterator<Function1<AttributionType, Unit>> iterator = INSTANCE.getListeners().iterator();
                while (iterator.hasNext()) {
                    Function1<AttributionType, Unit> it = iterator.next();
                    it.invoke(AttributionType.UNNATURAL);
                    // Because each callback is removed after it is invoked, a listener receives at
                    // most one result.
                    iterator.remove();
                }
            }
        } else if (value == AttributionType.NATURAL.getValue()) {
            if (!isStatusStored()) {
                saveFirstLaunch();
                reportStatusChange(AttributionType.NATURAL);
            }
            
            synchronized(getListeners()) {
                Iterator<Function1<AttributionType, Unit>> iterator = INSTANCE.getListeners().iterator();
                while (iterator.hasNext()) {
                    Function1<AttributionType, Unit> it = iterator.next();
                    it.invoke(AttributionType.NATURAL);
                    iterator.remove();
                }
            }
        } else {
            // Delayed status check
            handler.sendEmptyMessageDelayed(100, 500L);
        }
    }
    
    // Removes the given listener
    @Override
    public void addListener(Function1<? super AttributionType, Unit> listener) {
        // Locks the same list monitor that query uses, so a removal cannot interleave with a
        // flush.
        synchronized(getListeners()) {
            INSTANCE.getListeners().remove(listener);
        }
    }
    
    @Override
    public void display(Context context, AttributionType status) {
        // Persists the code that getParamSetter later returns in preference to any computed value.
        lock.lock();
        try {
            PlayerService.getPrefs(PREFS_NAME).putInt(KEY_STATUS_CODE, status.getValue());
        } finally {
            lock.unlock();
        }
    }
    
    // Report status change with analytics
    @SuppressLint("RestrictedApi")
    public final void reportStatusChange(AttributionType status) {
        Long currentTime = elapsedRealtime();
        Long firstTime = firstLaunchTime;
        
        // firstLaunchTime must already have been set by query. Calling this before that point
        // throws IllegalStateException.
        if (firstTime == null) {
            throw new IllegalStateException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}).toString());
        }
        
        long sequence = currentTime - firstTime; // milliseconds since firstLaunchTime was set
        
        // Report as region with elapsed sequence
        ScanEvent event = new ScanEvent();
        event.setRegion(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // The long difference is narrowed to int. For example, a result 1500 ms after the first
        // query reports sequence 1500.
        event.setSequence((int) sequence);
        event.setDevice(String.valueOf(status.getValue()));
        event.build().report();
    }

    // Read stored status safely
    public final AttributionType readStoredStatus() {
        IntValue status = (IntValue) ResourceProvider.Defaults.findById$default(
            ResourceProvider.Locator.getInstance(), null, 1, null
        ).resolve();
        
        // Maps the resolved int as follows: 0 becomes NATURAL, 1 becomes UNNATURAL, and any other
        // value becomes null.
        int value = status.getValue();
        if (value == 0) {
            return AttributionType.NATURAL;
        } else if (value == 1) {
            return AttributionType.UNNATURAL;
        } else {
            return null;
        }
    }
    
    // Handle messages from handler
    public static boolean handleMessage(Message msg) {
        // Only message 100 triggers a retry, using the app context and no new listener. Returning
        // true marks every message as handled.
        if (msg.what == 100) {
            INSTANCE.query(app.context.AppInfo.getContext(), null);
        }
        return true;
    }
    
    @Override 
    public AttributionType getParamSetter(Context context) {
        // Reads KEY_STATUS_CODE with -1 as the default, so a missing code yields null and query
        // falls back to getStatusCode.
        lock.lock();
        try {
            // Get the status code from the prefs
            int code = PlayerService.getPrefs(PREFS_NAME).getInt(KEY_STATUS_CODE, -1);
            
            // Map code to AttributionType enum
            return code == AttributionType.NATURAL.getValue() ? AttributionType.NATURAL :
                   code == AttributionType.UNNATURAL.getValue() ? AttributionType.UNNATURAL : null;
        } finally {
            lock.unlock();
        }
    }
}
