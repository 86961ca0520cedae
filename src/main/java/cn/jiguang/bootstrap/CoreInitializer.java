/*
 * Bootstraps the SDK core in an app process: it picks which process handles an incoming action,
 * runs initialization on an executor thread, and sets up log switches, broadcast receivers, the
 * push service and a bound data-sharing service. dispatchToProcess compares the current process
 * with the process of the service class named by ServiceRouter and queues an InitTask. The task
 * either runs full initialization through initAndGetStatus and delivers the action locally, or
 * runs initCore and routes the action through ServiceRouter. Both init methods are synchronized
 * and keep their outcome in static fields, so later calls reuse it instead of repeating the work.
 */
package cn.jiguang.bootstrap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jiguang.android.IDataShare;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.appinfo2.AppInfoUtils;
import cn.jiguang.appinfo2.ComponentProbe;
import cn.jiguang.appinfo2.ServiceRouter;
import cn.jiguang.appinfo2.SwitchManager;
import cn.jiguang.modules.ModuleStarter;
import cn.jiguang.crash2.CrashHandler;
import cn.jiguang.cache4.NetworkStateListener;
import cn.jiguang.crash2.ReportConfigManager;
import cn.jiguang.device3.DateUtils;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.identity2.IdentityState;
import cn.jiguang.identity2.ReceiverRegistrar;
import cn.jiguang.keepalive.ActionDispatcher;
import cn.jiguang.keepalive.RegistrationHelper;
import cn.jiguang.keepalive.SafeInvoker;
import cn.jiguang.deviceid2.ErrorMessages;
import cn.jiguang.log2.LogFile;
import cn.jiguang.log2.Logger2;
import cn.jiguang.log2.ReportUploader;
import cn.jiguang.permission.ByteUtils;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.prefs.Setting;
import cn.jiguang.report4.ActionSender;
import cn.jiguang.report5.ReportUtils;
import cn.jiguang.thread.ExecutorManager;
import cn.jiguang.thread.SafeRunnable;
import cn.jiguang.internal.JConstants;
import cn.jiguang.internal.JCoreInternalHelper;
import cn.jpush.android.service.DataShare;
import cn.jpush.android.service.JCommonService;
import cn.jpush.android.service.PushReceiver;

import app.ui.splash.progress.StringDecryptor;

import java.util.Date;

public class CoreInitializer {
    /**
     * Appended to the package name in registerReceivers to form the permission that broadcast
     * senders must hold.
     */
    public static String receiverPermission = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Put into the startup log line written by both initCore and initAndGetStatus.
     */
    public static String logTag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static int sdkVersion = 410;
    public static String serviceName = "";
    public static final Date initTime = DateUtils.getCurrentDate();
    public static final String bootTag = ByteUtils.decode(new byte[]{});

    /**
     * Tri-state result of initCore. Null means no cached outcome yet. True or false, once set, is
     * returned to every later call. A null context returns false without caching it.
     */
    public static Boolean initialized = null;
    /**
     * Cached result of initAndGetStatus. It is 0 after success and -1 after environment validation
     * fails. A failed app key check is not cached, so that check runs again on the next call.
     */
    public static Integer initResult = null;
    /**
     * Set to true by refreshLogSwitch while file logging is on and not expired. This class never
     * sets it back to false.
     */
    public static boolean tempLogEnabled = false;

    /**
     * Routes the action either to this process or to the process of the declared service.
     */
    public static void dispatchToProcess(Context context, String intentAction, Bundle extras) {
        // Every failure, including Class.forName on an unknown service class, is caught below and
        // logged, and the action is dropped.
        try {
            String targetServiceName = ServiceRouter.getServiceName(context);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + targetServiceName);
            // If the core, push or web component is present but no service class is declared, the
            // action is not dispatched and an error naming JCommonService is logged.
            if ((ComponentProbe.getInstance().getCoreAvailable()
                    || ComponentProbe.getInstance().getPushAvailable()
                    || ComponentProbe.getInstance().getWebAvailable())
                    && TextUtils.isEmpty(targetServiceName)) {
                Logger2.errorWithPrefixPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JCommonService.class.getCanonicalName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            String currentProcessName = PackageUtils.getCurrentProcessName(context);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentProcessName);

            // Example: package "com.a" with the service in process "com.a:push". With no service
            // declared, only process "com.a" dispatches. With the service declared, "com.a" queues
            // a non-init task directly, "com.a:push" queues an init task, and any other process
            // does nothing.
            boolean canDispatch = false;
            if (TextUtils.isEmpty(targetServiceName)) {
                if (context.getPackageName().equals(currentProcessName)) {
                    canDispatch = true;
                }
            } else {
                // Looks up the process the declared service class runs in, so it can be compared
                // with the current process name below.
                String servicePackage = PackageUtils.getProcessNameForClass(context, Class.forName(targetServiceName));
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + currentProcessName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + servicePackage);
                // In the main process the non-init task is queued here directly, and canDispatch
                // stays false so no init task is queued as well.
                if (!TextUtils.isEmpty(targetServiceName) && context.getPackageName().equals(currentProcessName)) {
                    ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new InitTask(context, false, intentAction, extras));
                } else if (!TextUtils.isEmpty(currentProcessName) && (currentProcessName.equals(servicePackage))) {
                    canDispatch = true;
                }
            }
            if (canDispatch) {
                dispatchToMainProcess(context, intentAction, extras);
            }
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    /**
     * Forwards a flag and a timestamp as an action.
     */
    public static void dispatchTimedFlag(Context context, boolean active, long ts) {
        try {
            // Packs the flag and the timestamp under two keys and sends a fixed action through
            // dispatchToProcess, so the same process selection applies. Any error is logged and
            // the call returns normally.
            Bundle payload = new Bundle();
            payload.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), active);
            payload.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ts);
            dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), payload);
        } catch (Throwable e) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Tries to load a class by name and ignores any failure. It returns true in every case, so the
     * event in initAndGetStatus is always attempted.
     */
    public static boolean probeClass() {
        try {
            Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable t) {
        }
        return true;
    }

    /**
     * Synchronized on the class, so concurrent tasks cannot run the setup steps at the same time.
     * Only one outcome is cached.
     */
    public synchronized static boolean initCore(Context context) {
        if (initialized != null) {
            return initialized;
        } else if (context == null) {
            Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }

        // Runs before the first log call, so the stored log switches already apply to it.
        refreshLogSwitch(context);
        // Must be set before bindDataService. dataShareConnection calls JCoreManager.init only
        // when this field is non-null.
        JConstants.mApplicationContext = context.getApplicationContext();
        Logger2.infoWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + "212" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        Context appContext = context.getApplicationContext();
        ComponentProbe.getInstance();
        String serviceClassName = ServiceRouter.getServiceName(appContext);
        // The same missing-service check as in dispatchToProcess. Here the false result is cached,
        // so initCore never retries in this process.
        if ((ComponentProbe.getInstance().getCoreAvailable()
                || ComponentProbe.getInstance().getPushAvailable()
                || ComponentProbe.getInstance().getWebAvailable())
                && TextUtils.isEmpty(serviceClassName)) {
            initialized = false;
            Logger2.errorWithPrefixPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + JCommonService.class.getCanonicalName() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return false;
        }

        // These steps run in order on the caller's thread. startPushService and bindDataService
        // both return early when no service class is declared.
        CrashHandler.getInstance().register();
        ReportConfigManager.refresh(appContext);
        startPushService(appContext);
        bindDataService(appContext);
        ActionSender.send(appContext);

        // Set only after all the steps return. If a step throws, the exception reaches the caller,
        // initialized stays null, and the next call tries again.
        initialized = true;
        return true;
    }

    /**
     * Returns 0 on success, 1000 for a null context, or the nonzero code from the first
     * AppInfoUtils check that fails. After the first success or environment failure, it returns
     * the cached value.
     */
    public synchronized static int initAndGetStatus(Context context) {
        if (initResult != null) {
            return initResult;
        } else if (context == null) {
            Logger2.errorPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return 1000;
        }

        refreshLogSwitch(context);
        Logger2.infoWithPrefix(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + logTag + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + "212" + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        JConstants.mApplicationContext = context.getApplicationContext();
        Context appContext = context.getApplicationContext();

        // A failed app key check returns its code without caching it, so a later call checks the
        // key again.
        int check = AppInfoUtils.checkAppKey(appContext);
        if (check != 0) {
            return check;
        }
        // An environment failure caches -1 but returns the check code this time. Later calls get
        // -1, which InitTask treats as neither success nor a positive error, so nothing is
        // delivered or reported.
        check = AppInfoUtils.validateEnvironment(appContext);
        if (check != 0) {
            initResult = -1;
            return check;
        }

        // The event call has its own try block, so a failure here is logged and does not stop
        // initialization.
        if (probeClass()) {
            try {
                JCoreInternalHelper.getInstance()
                        .onEvent(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 65, true, "", null, 1);
            } catch (Throwable t) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }

        ComponentProbe.getInstance();
        try {
            // Any failure while setting this flag is ignored.
            JConstants.isCallInit.set(true);
        } catch (Throwable t) {
        }
        registerReceivers(appContext);

        // Set before the remaining steps. If one of them throws, later calls still return 0 and
        // skip all the steps below.
        initResult = 0;
        ReportConfigManager.refresh(appContext);
        CrashHandler.getInstance().sendCachedReports(appContext);
        CrashHandler.getInstance().reportCrashes(appContext);
        SafeInvoker.callSafely(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);

        // The network listener is registered only on API 28 and above. registerReceivers adds its
        // third action only below 28.
        if (Build.VERSION.SDK_INT >= 28) {
            NetworkStateListener.getInstance().register(appContext);
        }

        // Cached log files are uploaded unless the stored setting reads true.
        if (!PrefsHelper.getValue(appContext, Setting.defaultPersistentFalse()).booleanValue()) {
            ReportUploader.uploadCachedFiles(appContext);
        }
        ModuleStarter.getInstance().start(appContext);
        return initResult;
    }

    /**
     * Queues an InitTask with initAction true, which runs the full initAndGetStatus path and local
     * delivery on the executor.
     */
    public static void dispatchToMainProcess(Context context, String intentAction, Bundle extras) {
        ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new InitTask(context, true, intentAction, extras));
    }

    /**
     * Init task executed on the executor thread.
     */
    public static class InitTask extends SafeRunnable {

        /**
         * The context, mode and payload the task works on. initAction picks full init with local
         * delivery over initCore with routing. doWork may replace action before delivery.
         */
        public Context context;
        public boolean initAction;
        public String action;
        public Bundle extras;

        public InitTask(Context context, boolean initAction, String intentAction, Bundle extras) {
            this.context = context;
            this.initAction = initAction;
            this.action = intentAction;
            this.extras = extras;
            // Sets the tag field of the SafeRunnable base class.
            tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        /**
         * If extras hold the flag key, IdentityState is updated from it. The default of true
         * applies when the key is present but the value is not a boolean.
         */
        private void applyFlag(Bundle b) {
            if (b != null && b.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                boolean flag = b.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + flag);
                IdentityState.setActive(flag);
            }
        }

        /**
         * Writes the current IdentityState into the bundle, creating one when it is null, so the
         * receiving task's applyFlag sees the same state. A non-null bundle is changed in place.
         */
        private Bundle withFlag(Bundle b) {
            if (b == null) {
                b = new Bundle();
            }
            b.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), IdentityState.isActive());
            return b;
        }

        @Override
        public void doWork() {
            try {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action);
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + initAction);

                // Applied first, so a flag sent by dispatchTimedFlag or withFlag takes effect
                // before the active check below.
                applyFlag(extras);
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + IdentityState.isActive());

                // While IdentityState is inactive, every action is dropped after an error log.
                if (!IdentityState.isActive()) {
                    Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    return;
                }

                if (initAction) {
                    // This branch records the init flag, then checks the app key carried in
                    // extras. If extras is null, getString throws, and the outer catch logs it.
                    if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        ActionDispatcher.getInstance().dispatchEvent(context, 2001, 1, "");
                        PrefsHelper.storeItems(context, new Setting[]{Setting.persistentInitFlag().setValue(Boolean.TRUE)});
                        String appKey = extras.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        if (TextUtils.isEmpty(appKey)) {
                            ActionDispatcher.getInstance().dispatchEvent(context, 0, 10003, ErrorMessages.getMessage(10003));
                            return;
                        }
                        String localAppKey = AppInfoUtils.loadMetaAppKey(context);
                        // An empty locally stored key is accepted. A different non-empty key stops
                        // with error 10002 before anything is saved.
                        if (!TextUtils.isEmpty(localAppKey) && !localAppKey.equals(appKey)) {
                            ActionDispatcher.getInstance().dispatchEvent(context, 0, 10002, ErrorMessages.getMessage(10002));
                            return;
                        }
                        PackageUtils.saveAppKey(context);
                        JConstants.APP_KEY = appKey;
                        // The action is replaced depending on the registration result. Processing
                        // then continues below, so initAndGetStatus and local delivery use the new
                        // action.
                        if (RegistrationHelper.updateRegistrationId(context)) {
                            action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        } else {
                            String deviceId = ReportUtils.getDeviceId(context);
                            if (!TextUtils.isEmpty(deviceId)) {
                                ActionDispatcher.getInstance().dispatchEvent(context, 2001, 0, deviceId);
                            }
                            action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        }
                    } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        ActionDispatcher.getInstance().dispatchEvent(context, 2000, 0, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                        SwitchManager.init(context);
                    }

                    // Example: status 0 delivers locally, and status 1000 reports event 2002 with
                    // its message. The cached -1 matches neither case, so the action is dropped
                    // silently.
                    int status = initAndGetStatus(context);
                    if (status == 0) {
                        ServiceRouter.getInstance().deliverLocally(context, action, extras);
                    } else if (status > 0) {
                        ActionDispatcher.getInstance().dispatchEvent(context, 2002, status, ErrorMessages.getMessage(status));
                    }
                } else if (initCore(context)) {
                    extras = withFlag(extras);
                    ServiceRouter.getInstance().dispatch(context, action, extras);
                }
            } catch (Throwable e) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
    }

    /**
     * Manages two log switches that share one stored expiry time. Any failure while reading or
     * writing the preferences is ignored.
     */
    public static void refreshLogSwitch(Context context) {
        if (context == null) return;
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            if (PrefsHelper.getValue(context, Setting.persistentLogToFile()).intValue() == 1) {
                // Example with expiry 1000: at now 900 or 1000, file logging stays on. At now
                // 1100, the switch is reset to 0 and the log directory is cleared in the
                // background.
                if (System.currentTimeMillis() <= PrefsHelper.getValue(context, Setting.persistentLogSwitchExpiry()).longValue()) {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    tempLogEnabled = true;
                } else {
                    PrefsHelper.storeItems(context, new Setting[]{Setting.persistentLogToFile().setValue(0)});
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                            new SafeRunnable() {
                                @Override
                                public void doWork() {
                                    LogFile.clearLogDir();
                                }
                            });
                }
            } else {
                // While file logging is off, the log directory is cleared on every call.
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        new SafeRunnable() {
                            @Override
                            public void doWork() {
                                LogFile.clearLogDir();
                            }
                        });
            }

            if (PrefsHelper.getValue(context, Setting.persistentPrintAllLog()).intValue() == 1) {
                long now = System.currentTimeMillis();
                // This uses a strict comparison where the file-log check uses <=, so at now equal
                // to the expiry both switches stay on.
                if (now > PrefsHelper.getValue(context, Setting.persistentLogSwitchExpiry()).longValue()) {
                    PrefsHelper.storeItems(context, new Setting[]{Setting.persistentPrintAllLog().setValue(0)});
                    JConstants.CMD_TO_PRINT_ALL_LOG = false;
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    JConstants.CMD_TO_PRINT_ALL_LOG = true;
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Registers one PushReceiver twice, both times requiring the permission built from the package
     * name. Any failure is logged and registration stops at that point.
     */
    public static void registerReceivers(Context appContext) {
        try {
            IntentFilter filter = new IntentFilter();
            PushReceiver receiver = new PushReceiver();
            filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (android.os.Build.VERSION.SDK_INT < 28) {
                filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            String permissionName = appContext.getPackageName() + receiverPermission;
            ReceiverRegistrar.registerReceiver(appContext, receiver, filter, permissionName, null);
            filter = new IntentFilter();
            filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Once a data scheme is added, this filter matches only intents whose data uses that
            // scheme.
            filter.addDataScheme(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            ReceiverRegistrar.registerReceiver(appContext, receiver, filter, permissionName, null);
        } catch (Throwable t) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
    }

    /**
     * Starts the declared service by explicit class. Any Throwable from loading the class or
     * starting the service is ignored.
     */
    public static void startPushService(Context context) {
        String serviceClass = ServiceRouter.getServiceName(context);
        if (TextUtils.isEmpty(serviceClass)) {
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            Intent intent = new Intent(context.getApplicationContext(), Class.forName(serviceClass));
            context.startService(intent);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable t) {
        }
    }

    /**
     * Shared by every bind from bindDataService. On connect, the binder is wrapped as IDataShare
     * and passed to DataShare, followed by JCoreManager.init if initCore has stored the
     * application context.
     */
    public static ServiceConnection dataShareConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName component, IBinder binder) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + component);
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            try {
                DataShare.init(IDataShare.Stub.asInterface(binder), ServiceRouter.getProcessName(JConstants.getAppContext(null)));
                if (JConstants.mApplicationContext != null) {
                    JCoreManager.init(JConstants.mApplicationContext);
                }
            } catch (Throwable t) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName component) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + component);
        }
    };

    public static void bindDataService(Context context) {
        String serviceClass = ServiceRouter.getServiceName(context);
        if (TextUtils.isEmpty(serviceClass)) {
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // Skips binding when DataShare already reports one, so repeated calls do not bind twice.
        if (DataShare.isBinding()) {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setClass(context, Class.forName(serviceClass));
            // The binding state is recorded only when bindService returns true. On false it stays
            // unset, so a later call can try again.
            if (context.bindService(intent, dataShareConnection, Context.BIND_AUTO_CREATE)) {
                Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                DataShare.setBinding();
            } else {
                Logger2.verbose(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } catch (SecurityException e) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        } catch (Throwable t) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
    }
}
