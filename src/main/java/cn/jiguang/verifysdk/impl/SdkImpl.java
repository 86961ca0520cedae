package cn.jiguang.verifysdk.impl;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.callback.VerifyCallback;
import cn.jiguang.verifysdk.config.TimedRecord;
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.engine.ProviderRegistry;
import cn.jiguang.verifysdk.facade.VerifyManager;
import cn.jiguang.verifysdk.util.DeviceUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The verification SDK's core: it keeps the SDK's state (context, threads, flags), runs the checks that
 * come before every verification and hands each finished run to its listener on the main thread. What a
 * run does between start and end is the subclass's ({@link VerifyManager}).
 */
public abstract class SdkImpl {
    /** Message of {@link #mainHandler} that carries a finished session (obj) and its code (arg1). */
    public static final int MSG_RESULT = 11;

    public Context appContext;
    public HandlerThread handlerThread;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final ExecutorService taskExecutor = Executors.newCachedThreadPool();
    /** Set once the SDK is initialised: its settings are loaded and a carrier provider is there. */
    public final AtomicBoolean sdkReady = new AtomicBoolean(false);
    /** Set once a verification has been allowed by the SDK's settings. */
    public final AtomicBoolean loginFlag = new AtomicBoolean(false);
    /** Set while the login page may be shown. */
    public final AtomicBoolean enabled = new AtomicBoolean(false);
    public String sessionKey;

    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RESULT) {
                VerifySession session = (VerifySession) msg.obj;
                if (msg.arg1 == 7000 && session.netType == VerifySession.SessionConfig.ROUND && onVerifyResult(true, session)) {
                    return;
                }
                session.deliver(msg.arg1);
            }
        }
    };

    public static SdkImpl getInstance() {
        return VerifyManager.getInstance();
    }

    /** A worker thread of the SDK's own; its name tells it apart in a trace. */
    public static class WorkerThread2 extends HandlerThread {
        public WorkerThread2(String name) {
            super(name);
        }
    }

    /**
     * Starts the SDK: keeps the application context, watches the login page's activities, loads the
     * settings (from the cache, else from the SDK's server) and the carrier providers. Code 8000 means ready.
     */
    public void init(Context context, final RequestCallback<String> callback) {
        appContext = context.getApplicationContext();
        registerLifecycle(appContext);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                int code;
                String message;
                if (!cn.jiguang.verifysdk.config.LoginManager.getInstance().loadSession()) {
                    android.util.Pair<android.util.Pair<Integer, String>, cn.jiguang.verifysdk.config.SdkConfig> fetched =
                            cn.jiguang.verifysdk.config.LoginManager.getInstance().fetchSession(appContext, null);
                    if (fetched.first != null) {
                        deliverInit(callback, fetched.first.first, fetched.first.second);
                        return;
                    }
                }
                if (ProviderRegistry.loadAll(appContext)) {
                    sdkReady.set(true);
                    code = 8000;
                    message = "init success";
                } else {
                    code = 8004;
                    message = "no carrier provider";
                }
                deliverInit(callback, code, message);
            }
        });
    }

    private void deliverInit(final RequestCallback<String> callback, final int code, final String message) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(code, message);
            }
        });
    }

    /** The checks before a run: the device and the SDK must allow it (see {@link #checkEnvironment(VerifyCallback, TimedRecord)}). */
    public boolean prepareEnvironment(Context context, VerifyCallback callback, TimedRecord record) {
        if (appContext == null && context != null) {
            appContext = context.getApplicationContext();
        }
        return checkEnvironment(callback, record);
    }

    /**
     * The network switch checks: 0 when a carrier verification may go out, else a 2016xx code that tells
     * what is missing; {@code message.what} takes the state that was seen (network type or SIM state).
     */
    public int getSysSwitch(Context context, boolean strict, Message message) {
        if (!DeviceUtils.isNetworkAvailable(context)) {
            message.what = -1;
            return 201601;
        }
        if (!DeviceUtils.hasSimCard(context)) {
            message.what = -2;
            return 201602;
        }
        if (!DeviceUtils.isMobileDataAvailable(context, strict)) {
            message.what = DeviceUtils.getNetworkType2(context);
            return 201603;
        }
        message.what = DeviceUtils.getNetworkType2(context);
        return 0;
    }

    /** The given timeout, or 5000 ms when it is outside 1..30000 ms. */
    public int resolveTimeout(int timeout) {
        return timeout > 0 && timeout <= 30000 ? timeout : 5000;
    }

    /** Runs a check in the background (the settings' freshness check of a run that uses the cache). */
    public void register(FutureTask<Boolean> task) {
        taskExecutor.execute(task);
    }

    public void postRunnable(Runnable runnable) {
        executor.execute(runnable);
    }

    public abstract void setTimeout(long timeMillis);

    public abstract void startVerify(Context context, int timeout, VerifyCallback callback);

    public abstract void setAuthPageListener(AuthPageEventListener listener);

    public abstract void requestPhoneNumber(boolean allowFallback, RequestCallback<String> callback);

    public abstract boolean checkEnvironment(VerifyCallback callback, TimedRecord record);

    public abstract boolean checkPreconditions(VerifySession session);

    public abstract boolean onVerifyResult(boolean success, VerifySession session);

    public abstract void registerLifecycle(Context context);

    public abstract void setDebugMode(boolean debug);

    public abstract boolean isInitialized();
}
