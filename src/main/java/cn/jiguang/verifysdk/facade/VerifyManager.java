/*
 * Runs a phone-number verification flow and routes its results. startVerify builds a VerifySession
 * with a TimedRecord, stops early on a nonzero system switch or an already-running verification,
 * then starts a 2005 timer and runs VerifyTask on a worker. VerifyTask calls continueVerify, which
 * resolves the session config and lets dispatch pick one of three providers by the detected
 * operator. Messages that carry the session are handled by VerifyHandler on a HandlerThread looper
 * from getHandler. The handler maps the code to a description, may retry once, cancels the pending
 * 2005 message, completes the session and forwards the code to mainHandler as message 11. The
 * class also keeps the UI configs per orientation and registers lifecycle callbacks once.
 */
package cn.jiguang.verifysdk.facade;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.callback.VerifyCallback;
import cn.jiguang.verifysdk.config.LoginManager;
import cn.jiguang.verifysdk.config.PrefStore;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.config.TimedRecord;
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.engine.ConfigHolder;
import cn.jiguang.verifysdk.engine.EventDispatcher;
import cn.jiguang.verifysdk.engine.LoginPageManager;
import cn.jiguang.verifysdk.engine.OrientationWatcher;
import cn.jiguang.verifysdk.engine.ProviderRegistry;
import cn.jiguang.verifysdk.engine.VerifyEngine;
import cn.jiguang.verifysdk.engine.VerifyProvider;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.impl.SdkImpl;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.HashUtils;
import cn.jiguang.verifysdk.util.LogUtils;
import cn.jiguang.verifysdk.util.NetworkDetector;
import cn.jiguang.verifysdk.util.ReflectAesEncryptor;

import app.ui.splash.progress.StringDecryptor;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

/**
 * A process-wide singleton. The fields below are shared by every verification, so only one run is
 * expected at a time, and the verifying flag enforces that.
 */
public class VerifyManager extends SdkImpl {
    /**
     * Holds both orientation configs. setUiConfig stores only the portrait slot and passes null
     * for landscape.
     */
    public ConfigHolder uiConfig = new ConfigHolder(); // ui 配置
    /**
     * Set just before the task is scheduled. It is cleared by the session listener when a result
     * arrives, or by the catch in startVerify. While it is true, a new startVerify ends with 2008.
     */
    public boolean verifying = false; // 是否正在进行一键登录/号码校验的标记位
    /**
     * Created lazily by getHandler and bound to handlerThread's looper. It is rebuilt whenever
     * that thread is missing or has died.
     */
    public Handler handler;

    /**
     * volatile so the double-checked locking in getInstance never exposes a partly constructed
     * manager to another thread.
     */
    public static volatile VerifyManager instance;
    /**
     * Cleared after lifecycle callbacks are registered and set back to true on any failure, so a
     * later registerLifecycle call can try again.
     */
    public static boolean needRegisterLifecycle = true;

    public VerifyManager() {
        AuthProvider.enabled = false;
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, inside the
     * lock, stops two racing threads from each creating one.
     */
    public static VerifyManager getInstance() {
        if (instance == null) {
            synchronized (VerifyManager.class) {
                if (instance == null) {
                    instance = new VerifyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the cached handler while its thread is alive. Otherwise it starts a fresh
     * HandlerThread if needed and wraps its looper in a new VerifyHandler.
     */
    private Handler getHandler() {
        HandlerThread thread = handlerThread;
        if (handler == null || thread == null || !thread.isAlive()) {
            if (handlerThread == null || !handlerThread.isAlive()) {
                handlerThread = new WorkerThread2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // The thread is started before getLooper is called, because
                // HandlerThread.getLooper returns null for a thread that is not alive.
                handlerThread.start();
            }

            Looper looper = handlerThread.getLooper();
            // If no looper is available, the handler falls back to the main thread so messages are
            // still delivered.
            if (looper == null) {
                looper = Looper.getMainLooper();
            }

            handler = new VerifyHandler(looper);
        }

        return handler;
    }

    @Override
    public void setTimeout(long paramLong) {
        // The timeout value is handed to the UI config holder; nothing is stored on this manager.
        uiConfig.clearExpired(paramLong);
    }

    @Override
    public void startVerify(Context context, int timeout, final VerifyCallback callback) {
        try {
            // The same resolved value bounds the session timer and the wait on the worker task
            // below.
            final int resolvedTimeout = resolveTimeout(timeout);
            final VerifySession session = new VerifySession(context, getHandler(),
                    ((VerifySession.Params) null).mode, System.currentTimeMillis() / 1000L, resolvedTimeout);
            TimedRecord timedRecord = new TimedRecord(session.netType, session.phone, session.timingEnabled, session.timeoutMs);
            session.record = timedRecord;
            // Timing starts before any check, so early failures submitted below still carry a
            // duration.
            timedRecord.markStart();
            // When this returns false, the method returns with verifying untouched and no timer
            // started.
            if (!prepareEnvironment(context, callback, session.record)) {
                return;
            }
            Message message = new Message();
            // A nonzero result means verification is switched off. The detail code written into
            // message.what is copied to the session and appended to the reported text.
            int switchResult = getSysSwitch(context, false, message);
            session.what = message.what;
            if (switchResult != 0) {
                // all 2016xx sub-codes are reported as 2016
                int code = switchResult;
                // Example: a switch result of 201603 is reported as 2016. Any other nonzero value,
                // such as 2016 itself, is reported unchanged.
                if (switchResult == 201601 || switchResult == 201602 || switchResult == 201603 || switchResult == 201604 || switchResult == 201605 || switchResult == 201606 || switchResult == 201607 || switchResult == 201608) {
                    code = 2016;
                }
                StringBuilder switchSb = new StringBuilder();
                switchSb.append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(switchResult)
                        .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(message.what);
                String switchMsg = switchSb.toString();
                final TimedRecord record = session.record;
                // The record is only finished and submitted when a context is present. The
                // callback is still told when it is non-null.
                if (context != null && record != null) {
                    record.code = code;
                    record.content = switchMsg;
                    record.markEnd();
                    record.submit(context);
                }
                if (callback != null) {
                    callback.onComplete(code, switchMsg);
                }
                return;
            }
            // The busy check runs after the switch check, so a disabled switch is reported even
            // while another run is active.
            if (verifying) {
                session.record.code = 2008;
                session.record.content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                callback.onComplete(session.record.code, session.record.content);
                session.record.submit(context);
                return;
            }
            // sessionKey is reset before each run starts.
            sessionKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            verifying = true;
            // The flag is cleared before forwarding, so the caller's onResult can start a new
            // verification without getting 2008.
            session.setListener(new VerifyListener() {
                @Override
                public void onResult(int code, String content, String operator) {
                    verifying = false;
                    callback.onResult(code, content, operator);
                }
            });

            // Code 2005 matches the timeout case in VerifyHandler, which also removes this pending
            // message once any other result is handled.
            session.startTimer(2005, resolvedTimeout);
            // An executor thread submits the task to taskExecutor and waits up to resolvedTimeout
            // milliseconds. The get returns as soon as continueVerify returns; the provider's
            // answer arrives later through the handler.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    FutureTask localFutureTask = new FutureTask<>(new VerifyTask(session));
                    try {
                        taskExecutor.execute(localFutureTask);
                        localFutureTask.get(resolvedTimeout, TimeUnit.MILLISECONDS);
                    } catch (TimeoutException e) {
                        // The timeout only interrupts the task and sets no failure code here.
                        // Reporting is left to the session timer started above.
                        localFutureTask.cancel(true);
                    } catch (Throwable localThrowable) {
                        // Any other failure of the task, including an exception thrown by
                        // continueVerify wrapped in ExecutionException, fails the session with
                        // 2001.
                        session.fail(2001);
                    }
                }
            });
        } catch (Throwable t) {
            // An exception anywhere in setup releases the busy flag and reports 2012 with the
            // exception text.
            verifying = false;
            LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
            callback.onComplete(2012, t.toString());
        }
    }

    @Override
    public void setAuthPageListener(AuthPageEventListener listener) {
        EventDispatcher.setListener(listener);
    }

    public void setUiConfig(final JVerifyUIConfig jVerifyUIConfig) {
        uiConfig.setConfigs(jVerifyUIConfig, null);
    }

    public void setUiConfigPair(JVerifyUIConfig portConfig, JVerifyUIConfig landConfig) {
        uiConfig.setConfigs(portConfig, landConfig);
    }

    @Override
    public void requestPhoneNumber(boolean allowFallback, RequestCallback<String> cb) {
        if (!sdkReady.get()) {
            return;
        }
        String providerPrimary = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String providerLocal = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String providerFallback = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        String[] providers = new String[]{providerPrimary, providerLocal, providerFallback};
        for (int i = 0; i < providers.length; i++) {
            String name = providers[i];
            cn.jiguang.verifysdk.engine.VerifyCallback provider = ProviderRegistry.getProvider(appContext, name);
            if (provider != null) {
                provider.requestToken(allowFallback, cb);
            }
        }
    }

    @Override
    public boolean checkEnvironment(VerifyCallback callback, TimedRecord record) {
        boolean isOk = VerifyEngine.isSupported(appContext);
        int code = 2002;
        String desc = "";
        if (!isOk) {
            desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Reporter.report(2004, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (!cn.jiguang.verifysdk.engine.VerifySession.canAttempt(appContext)) {
            desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Reporter.report(2005, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else if (!VerifyProvider.isSupported(appContext)) {
            desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            Reporter.report(2006, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } else {
            return true;
        }

        // The record is submitted only when both appContext and record exist. The callback is
        // called in every failing case.
        if (appContext != null && record != null) {
            record.code = code;
            record.content = desc;
            record.markEnd();
            record.submit(appContext);
        }

        callback.onComplete(code, desc);
        return false;
    }

    @Override
    public boolean checkPreconditions(VerifySession session) {
        if (!LoginManager.getInstance().resolveSession(true,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session)) {
            return false;
        }

        if (!session.config.hasItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.fail(4033);
            return false;
        }

        return true;
    }

    @Override
    public boolean onVerifyResult(boolean success, VerifySession session) {
        if (success) {
            LoginController.getInstance().init(appContext, session);
        }
        return success;
    }

    public JVerifyUIConfig getUiConfig(int screenOrientation) {
        return uiConfig.getConfig(screenOrientation);
    }

    @Override
    public void registerLifecycle(Context ctx) {
        int sdkVer;
        String fileLine;
        String pkg;

        try {
            sdkVer = Build.VERSION.SDK_INT;
            if (VerifyManager.needRegisterLifecycle && sdkVer >= 14 && (ctx instanceof Application)) {
                fileLine = DeviceUtils.readFileLine();
                pkg = ctx.getPackageName();
                int phoneOrientation = ctx.getResources().getConfiguration().orientation;
                LoginPageManager cb1 = new LoginPageManager(phoneOrientation);
                OrientationWatcher cb2 = new OrientationWatcher(phoneOrientation);
                cb2.addListener(cb1);
                ((Application) ctx).registerActivityLifecycleCallbacks(cb1);
                ctx.registerComponentCallbacks(cb2);
                // Cleared only after both callbacks are registered. A Throwable at any point sets
                // it back to true so the next call tries again.
                VerifyManager.needRegisterLifecycle = false;
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        (new StringBuilder()).append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(pkg)
                                .append(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).append(fileLine).toString());
            }

        } catch (Throwable t) {
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
            VerifyManager.needRegisterLifecycle = true;
        }
    }

    @Override
    public void setDebugMode(boolean debug) {
        EventDispatcher.clearListener(debug);
    }

    @Override
    public boolean isInitialized() {
        return LoginPageManager.loginShowing.get();
    }

    /**
     * Called with allowFallback true from VerifyTask on the worker, and with false from the 2001
     * retry in VerifyHandler, where it runs synchronously on the handler thread.
     */
    private void continueVerify(boolean allowFallback, VerifySession session) {
        if (!LoginManager.getInstance().resolveSession(allowFallback,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session)) {
            return;
        }

        if (!session.config.hasItems(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.fail(4031);
            return;
        }

        // The operator is read from the session's context and is the only input dispatch uses to
        // choose a provider.
        String operator = NetworkDetector.resolveOperator(session.context);
        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator);
        dispatch(session.config, operator, session);
    }

    // Picks the provider that matches the operator; fails with 2018 when it is unavailable
    private void dispatch(SdkConfig config, String operator, VerifySession session) {
        // The operator is compared against three fixed names in turn. Each match reads different
        // fields of config.primaryGroup: the fallback code and name, the primary code and name, or
        // pickBackup(true).
        boolean isEngineStrategy = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .equals(operator);
        if (isEngineStrategy) {
            VerifyEngine engine = VerifyEngine.initInstance(appContext);
            // A provider whose instance cannot be created fails with 2018 and a description that
            // includes the operator.
            if (engine != null) {
                engine.prepareWithNumber(session.context, config.primaryGroup.fallbackCode, config.primaryGroup.fallbackName, session);
            } else {
                String org_check_stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String org_fail_wr = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                LogUtils.debug(org_check_stage, org_fail_wr);
                session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator;
                session.fail(2018);
            }

            return;
        }

        boolean isProviderStrategy = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .equals(operator);
        if (isProviderStrategy) {
            VerifyProvider provider = VerifyProvider.getInstance(appContext);
            if (provider != null) {
                provider.authorize(config.primaryGroup.primaryCode, config.primaryGroup.primaryName, session);
            } else {
                String org_check_stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String org_fail_wr = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                LogUtils.debug(org_check_stage, org_fail_wr);
                session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator;
                session.fail(2018);
            }

            return;
        }

        boolean isOperatorStrategy = StringDecryptor.decrypt(new byte[]{}, new byte[]{})
                .equals(operator);
        if (isOperatorStrategy) {
            cn.jiguang.verifysdk.engine.VerifySession opSession = cn.jiguang.verifysdk.engine.VerifySession.getInstance(appContext);
            if (opSession != null) {
                opSession.start(config.primaryGroup.pickBackup(true), session);
            } else {
                String org_check_stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String org_fail_wr = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                LogUtils.debug(org_check_stage, org_fail_wr);
                session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator;
                session.fail(2018);
            }

        } else {
            // An operator matching none of the three names fails with 2001 and leaves session.desc
            // as it was.
            session.fail(2001);
        }
    }

    /**
     * Runs on the looper chosen in getHandler. Each message must carry its VerifySession in obj,
     * because handleMessage casts it without a check.
     */
    public class VerifyHandler extends Handler {
        public VerifyHandler(Looper paramLooper) {
            super(paramLooper);
        }

        @Override
        public void handleMessage(Message message) {
            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message.what);
            final VerifySession session = (VerifySession) message.obj;
            // A cancelled session is dropped without completing it, removing its timer or
            // notifying mainHandler.
            if (session.cancelled) {
                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + message.what);
                return;
            }

            // The record code defaults to the incoming code. Individual cases may overwrite it,
            // for example with 2014 or 2010.
            session.record.code = message.what;

            // flag: the init report could not be built; keepWhat: pass the message code on unchanged
            boolean flag = false;
            boolean keepWhat = true;
            switch (message.what) {
                // Success path: marks the store, builds a JSON report from the uid, the constant
                // 6, the session tip, desc, record name and stored key value, then encrypts it.
                // The key is the 16 characters at positions 8 to 23 of the hex digest of the app
                // key.
                case 2000: {
                    PrefStore.getInstance().setBooleanValue(appContext, true);
                    String appKey = JCoreInterface.getAppKey();
                    long uid = JCoreInterface.getUid();
                    String encodedData = "";
                    // Without an app key no report is built, encodedData stays empty, and the case
                    // falls through to the 2014 branch below.
                    if (!TextUtils.isEmpty(appKey)) {
                        try {
                            JSONObject data = new JSONObject();
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), uid);
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6);
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session.tip);
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session.desc);
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session.record.name);
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            data.put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    PrefStore.getInstance().getKeyValue(appContext));
                            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data);
                            // If the hex digest were shorter than 24 characters, substring would
                            // throw. The catch then leaves encodedData empty, which also leads to
                            // 2014.
                            String generatedKey = HashUtils.digestToHex(appKey).substring(8, 24);
                            encodedData = ReflectAesEncryptor.encrypt(data.toString(), generatedKey);
                        } catch (Throwable t) {
                            LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t.getMessage());
                        }
                    } else {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + appKey
                                        + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + uid);
                    }
                    // Empty output sets flag, so mainHandler receives 2014 instead of 2000.
                    // Otherwise the encrypted report replaces session.desc.
                    if (TextUtils.isEmpty(encodedData)) {
                        session.record.code = 2014;
                        session.record.content = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        flag = true;
                    } else {
                        session.desc = encodedData;
                    }
                    break;
                }
                case 2006:
                    session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    break;
                case 2001:
                    // On a supported device the failure becomes 2010, and keepWhat false makes
                    // mainHandler receive 2010 as well.
                    if (DeviceUtils.isSupported(session.context)) {
                        session.record.code = 2010;
                        session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        keepWhat = false;
                    } else {
                        session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        // One retry: when fallback has not been used and the record allows it, the
                        // session is reset and rerun without fallback. The early return skips
                        // removeMessages, so the original 2005 timer still bounds the retry.
                        if (!session.fallbackUsed && session.record.isLastRetryable()) {
                            session.record.code = 2006;
                            session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            session.reset();
                            session.record = new TimedRecord(session.netType, session.phone, session.timingEnabled, session.timeoutMs);
                            continueVerify(false, session);
                            return;
                        }
                    }
                    break;
                case 2005:
                    session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    break;
                case 2017:
                    session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    // The session refetch runs through postRunnable with a null second argument
                    // instead of inside this handler call.
                    postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            LoginManager.getInstance().fetchSession(appContext, null);
                        }
                    });
                    break;
                case 6006:
                    session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    break;
            }

            // Removes only the pending 2005 message whose obj is this session, so a finished run
            // cannot later be reported as timed out.
            removeMessages(2005, session);

            session.complete();

            // Example of arg1: 2000 with no report gives 2014; 2001 on a supported device gives
            // 2010; 2005 stays 2005.
            Message msg = VerifyManager.getInstance().mainHandler.obtainMessage();
            msg.what = 11;
            msg.obj = session;
            msg.arg1 = flag ? 2014 : (keepWhat ? message.what : 2010);
            VerifyManager.getInstance().mainHandler.sendMessage(msg);
        }
    }

    /**
     * Wraps one session so the FutureTask in startVerify can run continueVerify on taskExecutor
     * under a timeout.
     */
    public class VerifyTask implements Callable {
        public VerifySession flow;

        public VerifyTask(VerifySession paramLoginFlow) {
            this.flow = paramLoginFlow;
        }

        /**
         * Always returns TRUE. Failures show up either as exceptions, which startVerify turns into
         * 2001, or as calls on the session itself.
         */
        public Boolean verify() {
            continueVerify(true, flow);
            return Boolean.TRUE;
        }

        @Override
        public Object call() throws Exception {
            return verify();
        }
    }
}
