/*
 * Routes numbered events from the core SDK layer to device queries, cross-process sends, stored
 * settings, executor tasks and report calls, and also reacts to system broadcasts that are
 * forwarded here as intents. onEvent first asks checkFeature whether the switch state lets the
 * event run, and then picks a branch by method number. Most branches check the types of their
 * varargs before casting, and then either return a value or send a Bundle to another process
 * through CoreInitializer.dispatchToProcess. Intents arrive on case 31, are wrapped in IntentTask
 * and run on an executor, which calls ActionManager and then handleIntent. The static helpers
 * (sendTagged, sendActionTo, applyConfig and others) serve both the switch and the intent path.
 * applyConfig writes static fields of JConstants and ReportSwitch that other code reads.
 */
package cn.jiguang.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.analytics.page.PushSA;
import cn.jiguang.android.IDataShare;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;
import cn.jiguang.appinfo2.ComponentProbe;
import cn.jiguang.appinfo2.DeviceInfoCollector;
import cn.jiguang.appinfo2.ServiceDispatcher;
import cn.jiguang.appinfo2.ServiceRouter;
import cn.jiguang.appinfo2.SwitchManager;
import cn.jiguang.appinfo2.SdkSwitch;
import cn.jiguang.bootstrap.CoreInitializer;
import cn.jiguang.deviceid2.ReportCache;
import cn.jiguang.crash.ScreenMonitor;
import cn.jiguang.device3.PackageUtils;
import cn.jiguang.device3.StringUtils;
import cn.jiguang.config2.EventReporter;
import cn.jiguang.identity2.DeviceIdStore;
import cn.jiguang.identity2.IdentityFlag;
import cn.jiguang.keepalive.ConnectionManager;
import cn.jiguang.log2.Logger2;
import cn.jiguang.keepalive.SafeInvoker;
import cn.jiguang.cache4.ReportStatusCache;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.internal.JConstants;
import cn.jiguang.internal.JCoreHelperAction;
import cn.jiguang.prefs.PersistentCache;
import cn.jiguang.prefs.PrefsHelper;
import cn.jiguang.report.ReportSwitch;
import cn.jpush.android.service.DataShare;

import app.ui.splash.progress.StringDecryptor;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import trade.cleanup.matrices.app.sphook.SharePreferenceProxy;

/**
 * Handles events dispatched to the core module by id and the system intents
 * forwarded to it.
 */
public class CoreActionHandler extends JCoreHelperAction {
    /**
     * Mirrors the last value passed to setSwitch; EventReporter.enabled is set to the same value
     * in the same call, so the two stay in step.
     */
    public boolean enabled = false;
    /**
     * Set to true when setSwitch turns the switch off; nothing in this class sets it back to
     * false.
     */
    public boolean pendingStop = false;

    /**
     * Records the new switch state here and in EventReporter, sends the state and its type to
     * another process, and then starts or stops reporting. Case 66 of onEvent calls this with type
     * -1 for a Boolean argument and with the Integer value as type otherwise.
     */
    public void setSwitch(final Context context, boolean enabled, int type) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + enabled + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type);
        this.enabled = enabled;
        EventReporter.enabled = enabled;
        // The Bundle carries both the flag and the type, so the receiver can tell a plain on/off
        // (type -1) from a typed change.
        Bundle data = new Bundle();
        data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), enabled);
        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
        CoreInitializer.dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
        // Action 3 is sent only when turning on. Turning off sets pendingStop before
        // ActionSender.sendAction runs, so the stop is recorded first.
        if (this.enabled) {
            cn.jiguang.report4.ActionSender.sendIntAction(context, 3);
        } else {
            pendingStop = true;
            cn.jiguang.report4.ActionSender.sendAction(context);
        }
    }

    /**
     * Forwards the caller's Bundle unchanged to the main process; case 2 uses it with arg0 as the
     * source.
     */
    public void sendBroadcast(Context context, String from, Bundle data) {
        CoreInitializer.dispatchToMainProcess(context, from, data);
    }

    /**
     * Asks another process for its switch state and falls back to the local connection state. A
     * reply that contains the expected key wins. A null reply, or a reply without the key, uses
     * ConnectionManager.isStarted(). Any Throwable along the way leaves the result false.
     */
    public boolean checkEnabled(Context context) {
        boolean enabled = false;
        try {
            String currentProcess = ServiceRouter.getProcessName(context);
            // The current process name is passed as the source so the reply comes back to this
            // caller; the payload argument is null because the query carries no data.
            Bundle data = ServiceDispatcher.getInstance().dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, currentProcess);
            if (data != null && data.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                return data.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            // Reached only when the remote reply lacks the key; the started state of the local
            // connection manager becomes the answer.
            enabled = ConnectionManager.getInstance().isStarted();
        } catch (Throwable e) {
        }
        return enabled;
    }

    /**
     * Same-process calls skip the event switch in checkFeature entirely and go straight to
     * ServiceDispatcher.
     */
    @Override
    public Bundle directHandle(Context context, String from, String action, Bundle data) {
        return ServiceDispatcher.getInstance().handleLocalCall(context, from, action, data);
    }

    /**
     * Named method calls go through SafeInvoker, the same path that many onEvent branches use with
     * their own fixed method names.
     */
    @Override
    public Object onCommonMethod(Context context, String method, Object arg) {
        return SafeInvoker.callSafely(context, method, arg);
    }

    /**
     * Empty list that case 11 consults when choosing an executor tag.
     */
    public static final String[] EMPTY_STRINGS = new String[]{};

    /**
     * Central dispatcher. method selects the branch, actionId and arg0 usually carry a source tag
     * or key, arg1 is an optional Bundle payload, and args carries typed extras. Branches that
     * produce a value return it directly; branches that only trigger work break and end with null.
     * Any Throwable is caught at the bottom, logged, and also yields null, including
     * ClassCastException from the unchecked casts in cases 18, 54, 61, 62 and 63.
     */
    @Override
    public Object onEvent(Context context, String actionId, int method, String arg0, Bundle arg1, Object... args) {
        try {
            // null or TRUE ends the call with that value, FALSE lets the event through
            Boolean featureState = checkFeature(method);
            if (featureState == null || featureState) {
                return featureState;
            }
            Context appContext = JConstants.getAppContext(context);
            switch (method) {
                case 0:
                    sendMessage(appContext, actionId);
                    break;
                case 1:
                    sendStart(appContext, actionId);
                    break;
                case 2:
                    sendBroadcast(appContext, arg0, arg1);
                    break;
                case 3:
                    sendTagged(appContext, actionId, arg0, arg1);
                    break;
                case 4:
                    // Cases 4 to 8 are plain getters on ReportUtils and return its value as is.
                    return cn.jiguang.report5.ReportUtils.getDeviceId(appContext);
                case 5:
                    return cn.jiguang.report5.ReportUtils.getAppKey(appContext);
                case 6:
                    return cn.jiguang.report5.ReportUtils.getNetworkType(appContext);
                case 7:
                    return cn.jiguang.report5.ReportUtils.getIpAddress(appContext);
                case 8:
                    return cn.jiguang.report5.ReportUtils.getRegistrationId(appContext);
                case 9:
                    reportEvent(appContext, arg0);
                    break;
                case 10:
                    sendAction(appContext, arg0, arg1);
                    ScreenMonitor.register(appContext);
                    break;
                case 11:
                    // The Runnable must be the first vararg; anything else is ignored without a
                    // log. The executor tag is chosen in order: a fixed tag when actionId,
                    // lower-cased, equals a fixed string; then a second fixed tag when arg0 is in
                    // EMPTY_STRINGS; otherwise arg0 itself, which lets the caller name the
                    // executor.
                    if (args != null && args.length > 0 && (args[0] instanceof Runnable)) {
                        String tag;
                        if (!TextUtils.isEmpty(actionId) && actionId.toLowerCase().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        } else if (Arrays.asList(EMPTY_STRINGS).contains(arg0)) {
                            tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        } else {
                            tag = arg0;
                        }
                        cn.jiguang.thread.ExecutorManager.execute(tag, (Runnable) args[0]);
                    }
                    break;
                case 12:
                    if (args != null && args.length > 0 && (args[0] instanceof Runnable)) {
                        // Default executor name for case 12. It is replaced by another fixed name
                        // when actionId matches, using the same lower-case comparison as case 11.
                        String from = StringDecryptor.decrypt(new byte[]{2, 69, 30, 71, 13, 70, 19, 94, 13, 89, 7}, new byte[]{});
                        if (!TextUtils.isEmpty(actionId) && actionId.toLowerCase().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                            from = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        }
                        cn.jiguang.thread.ExecutorManager.execute(from, (Runnable) args[0]);
                    }
                    break;
                case 14:
                    // When args is null or empty, null is passed to ReportSwitch.applyValue; the
                    // call itself still happens.
                    ReportSwitch.applyValue(appContext, actionId, args != null && args.length > 0 ? args[0] : null);
                    break;
                case 15:
                    // args[1] must be a ReportCallBack. args[0] is cast to JSONObject directly, so
                    // a value of another type ends in the outer catch.
                    if (args != null && args.length > 1 && args[1] instanceof ReportCallBack) {
                        ReportSwitch.reportJson(appContext, (JSONObject) args[0], (ReportCallBack) args[1]);
                    }
                    break;
                case 16:
                    // Cases 16, 17, 50 and 59 all use sendActionTo and differ only in the
                    // destination string; nothing is sent when arg1 is null.
                    sendActionTo(appContext, actionId, arg1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                case 17:
                    sendActionTo(appContext, actionId, arg1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                case 18:
                    // Layout of a log record: args[0] is the int level, args[1] the boolean passed
                    // as jgLog, args[2] the caller class name, and an optional Throwable sits at
                    // args[3]; actionId is the tag and arg0 the message. Method 18 is exempt from
                    // the switch check in checkFeature, so logging still runs when other events
                    // are blocked.
                    if (args != null && args.length > 2) {
                        Throwable throwable = null;
                        if (args.length > 3 && args[3] instanceof Throwable) {
                            throwable = (Throwable) args[3];
                        }
                        logRecord(actionId, arg0, (boolean) args[1], (int) args[0], (String) args[2], throwable);
                    }
                    break;
                case 19:
                    // With a Long argument, the value is converted by TimeSync.toServerSeconds;
                    // without one, the current server time is returned.
                    if (args != null && args.length > 0 && (args[0] instanceof Long)) {
                        return cn.jiguang.report5.TimeSync.toServerSeconds(appContext, (Long) args[0]);
                    }
                    return cn.jiguang.report5.TimeSync.getCurrentServerTime(appContext);
                case 20:
                    return cn.jiguang.report5.ReportUtils.getLastReportTime(appContext);
                case 21:
                    return cn.jiguang.report5.TimeSync.isSessionValid(appContext);
                case 22:
                    // Persists arg0 through PrefsHelper as the account cache item.
                    PrefsHelper.storeItems(appContext, new PersistentCache[]{PersistentCache.account().setValue(arg0)});
                    break;
                case 23:
                    // The static test country is set before the send, so it stays set even if
                    // sendTagged throws, which is swallowed here.
                    JConstants.testCountry = arg0;
                    try {
                        Bundle data = new Bundle();
                        data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), arg0);
                        sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
                    } catch (Throwable e) {
                    }
                    break;
                case 24:
                    if (args != null && args.length > 0 && (args[0] instanceof Integer)) {
                        Bundle data = new Bundle();
                        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Integer) args[0]);
                        sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                    }
                    break;
                case 25:
                    return CoreInitializer.sdkVersion;
                case 26:
                    if (args != null && args.length > 1 && (args[0] instanceof JSONObject) && (args[1] == null || (args[1] instanceof String))) {
                        return cn.jiguang.report5.ReportUtils.fillCommonInfo(appContext, (JSONObject) args[0], (String) args[1]);
                    }
                case 27:
                    if (args != null && args.length > 0 && (args[0] instanceof Boolean)) {
                        Bundle data = new Bundle();
                        data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Boolean) args[0]);
                        sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
                    }
                    break;
                case 28:
                    if (args != null && args.length > 0 && (args[0] instanceof Long)) {
                        Bundle data = new Bundle();
                        data.putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Long) args[0]);
                        sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
                    }
                    break;
                case 29:
                    if (args != null && args.length > 0 & (args[0] instanceof Integer)) {
                        Bundle data = new Bundle();
                        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Integer) args[0]);
                        sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
                    }
                    break;
                case 30:
                    if (args != null && args.length > 0 && (args[0] instanceof Integer)) {
                        // Only the command id travels in args[0]; the payload is arg1.
                        // handleCommand decides which ids return an empty Bundle and which return
                        // null.
                        return handleCommand(appContext, (int) args[0], arg1);
                    }
                    break;
                case 31:
                    if (args != null && args.length > 0 && args[0] instanceof Intent) {
                        // Intent handling is queued on an executor rather than run on the caller's
                        // thread. IntentTask hands the intent first to ActionManager and then to
                        // handleIntent, with actionId as the source.
                        cn.jiguang.thread.ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new IntentTask(appContext, (Intent) args[0], actionId));
                    }
                    break;
                case 34:
                    return cn.jiguang.report5.ReportUtils.getChannel(appContext);
                case 35:
                    if (args != null && args.length > 2 && (args[0] instanceof Long) && (args[1] instanceof String) && (args[2] instanceof String)) {
                        // The three values and a save-time item set to the current wall-clock time
                        // are passed in one PrefsHelper.commitItems call. All three types must
                        // match, or nothing is stored.
                        PrefsHelper.commitItems(appContext, PersistentCache.persistentLong().setValue((Long) args[0]), PersistentCache.sensitiveString().setValue((String) args[1]), PersistentCache.persistentString().setValue((String) args[2]), PersistentCache.saveTime().setValue(System.currentTimeMillis()));
                    }
                    break;
                case 36:
                    if (args != null && args.length > 0 && (args[0] instanceof String)) {
                        DeviceIdStore.saveDeviceId(appContext, (String) args[0]);
                    }
                    break;
                case 37:
                    if (args != null && args.length > 0 && (args[0] instanceof Long)) {
                        cn.jiguang.report5.TimeSync.saveServerTime(appContext, (Long) args[0]);
                    }
                    break;
                case 38:
                    PrefsHelper.clearPrefs(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                case 39:
                    ReportSwitch.applyObject(appContext, args != null ? args[0] : null);
                    break;
                case 40:
                    if (args != null && args.length > 1 && (args[0] instanceof Boolean) && (args[1] instanceof Long)) {
                        CoreInitializer.dispatchTimedFlag(appContext, (Boolean) args[0], (Long) args[1]);
                    }
                    break;
                case 41:
                    if (args != null && args.length > 1 && (args[0] instanceof String) && (args[1] instanceof JSONObject)) {
                        // Returns the result of ReportSwitch.applyJson; with wrong argument types
                        // the branch breaks and the caller gets null.
                        return ReportSwitch.applyJson(appContext, (String) args[0], (JSONObject) args[1]);
                    }
                    break;
                case 42:
                    if (args != null && args.length > 0 && (args[0] instanceof String)) {
                        return cn.jiguang.report5.ReportUtils.loadConfig(appContext, (String) args[0]);
                    }
                    break;
                case 43:
                    return cn.jiguang.report5.ReportUtils.getActionMap();
                case 44:
                    if (args != null && args.length > 1 && (args[0] instanceof String) && (args[1] instanceof Long)) {
                        PrefsHelper.storeItems(appContext, new PersistentCache[]{PersistentCache.groupString().setValue((String) args[0]), PersistentCache.groupLong().setValue((Long) args[1])});
                    }
                    break;
                case 45:
                    return cn.jiguang.report5.ReportUtils.getStatusMap(appContext);
                case 46:
                    return cn.jiguang.report5.ReportUtils.getRetryCount(appContext);
                case 47:
                    return cn.jiguang.report5.ReportUtils.getMaxBatchSize(appContext);
                case 48:
                    cn.jiguang.report.ReportFlusher.flush(appContext);
                    break;
                case 49:
                    // Always answers true once checkFeature has let the call through.
                    return true;
                case 50:
                    sendActionTo(appContext, actionId, arg1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                case 51:
                    if (args != null && args.length == 1 && (args[0] instanceof Integer)) {
                        PrefsHelper.storeItems(appContext, new PersistentCache[]{PersistentCache.configInt().setValue((Integer) args[0])});
                    }
                    break;
                case 52:
                    // Method 52 is exempt from checkFeature, and here it only passes arg1 to
                    // ignore.
                    ignore(arg1);
                    break;
                case 53:
                    return ComponentProbe.getInstance().isAvailable(appContext);
                case 54:
                    if (args != null && args.length > 2) {
                        // args holds a user id, a type and a count, in that order. They are copied
                        // into a Bundle under fixed keys and handed to a fixed SafeInvoker method.
                        String userId = (String) args[0];
                        int type = (int) args[1];
                        int count = (int) args[2];
                        Bundle data = new Bundle();
                        data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), userId);
                        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), type);
                        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count);
                        SafeInvoker.callSafely(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
                    }
                    break;
                case 55:
                    applyConfig(appContext, arg1);
                    break;
                case 56:
                    // arg0 names a lifecycle event and is compared against fixed strings in order.
                    // Resume and pause reach PushSA only when
                    // JConstants.isInstrumentationHookFailed is set. Kill-process is forwarded
                    // unconditionally. The remaining names need args[0] of the right type
                    // (Boolean, Long or String) and are ignored without it.
                    if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(arg0)) {
                        if (JConstants.isInstrumentationHookFailed) {
                            PushSA.getInstance().onResume(appContext);
                        }
                    } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(arg0)) {
                        if (JConstants.isInstrumentationHookFailed) {
                            PushSA.getInstance().onPause(appContext);
                        }
                    } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(arg0)) {
                        PushSA.getInstance().onKillProcess(appContext);
                    } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(arg0)) {
                        if (args != null && args.length > 0 && (args[0] instanceof Boolean)) {
                            PushSA.getInstance().setStatEnable((boolean) args[0]);
                        }
                    } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(arg0)) {
                        if (args != null && args.length > 0 && (args[0] instanceof Long)) {
                            PushSA.getInstance().setInterval((long) args[0]);
                        }
                    } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(arg0)) {
                        if (args != null && args.length > 0 && (args[0] instanceof String)) {
                            PushSA.getInstance().onFragmentResume(appContext, (String) args[0]);
                        }
                    } else if (StringDecryptor.decrypt(new byte[]{}, new byte[]{}).equals(arg0) && args != null && args.length > 0 && (args[0] instanceof String)) {
                        PushSA.getInstance().onFragmentPause(appContext, (String) args[0]);
                    }
                    break;
                case 57:
                    if (args != null && args.length > 0 && (args[0] instanceof Integer)) {
                        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + args[0]);
                        PrefsHelper.storeItems(appContext, new PersistentCache[]{PersistentCache.groupInt().setValue((Integer) args[0])});
                    }
                    break;
                case 58:
                    return cn.jiguang.report5.ReportUtils.shouldUploadNow(appContext);
                case 59:
                    sendActionTo(appContext, actionId, arg1, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                case 60: {
                    String feature = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    // Both arguments are optional: a missing or non-Boolean args[0] becomes false,
                    // and a missing or non-String args[1] becomes the fixed feature string read
                    // just above.
                    return JConstants.isAndroidQ(appContext, args != null && args.length > 0 && (args[0] instanceof Boolean) ? (Boolean) args[0] : false, args != null && args.length > 1 && (args[1] instanceof String) ? (String) args[1] : feature);
                }
                case 61:
                    // Eight positional arguments are cast in order to the reportFile parameters; a
                    // mismatch at any position ends in the outer catch.
                    if (args != null && args.length > 7) {
                        ReportSwitch.reportFile(appContext, (int) args[0], (JSONObject) args[1], (byte[]) args[2], (int) args[3], (File) args[4], (Set<String>) args[5], (ReportCallBack) args[6], (String) args[7]);
                    }
                    break;
                case 62:
                    if (args != null && args.length > 0) {
                        String userId = (String) args[0];
                        ServiceDispatcher.getInstance().sendToComponent(appContext, userId, arg0, arg1);
                    }
                    break;
                case 63:
                    if (args != null && args.length > 1) {
                        String targetProcess = (String) args[0];
                        String sourceProcess = (String) args[1];
                        // args[0] is the target process and args[1] the source. The Bundle that
                        // the target replies with is returned to the caller.
                        return ServiceDispatcher.getInstance().dispatchToProcess(appContext, targetProcess, arg0, arg1, sourceProcess);
                    }
                    break;
                case 65:
                    if (args != null && args.length == 1 && (args[0] instanceof Integer)) {
                        // Case 65 starts a fetch for the given Integer with an empty extra string,
                        // and case 69 releases it; both need exactly one Integer argument.
                        cn.jiguang.fetch.FetchManager.getInstance().fetch(appContext, (int) args[0], "");
                    }
                    break;
                case 64:
                    // Needs exactly one Integer argument; anything else returns null at once.
                    if (args == null || args.length != 1 || !(args[0] instanceof Integer)) {
                        return null;
                    }
                    int type = (int) args[0];
                    try {
                        // The info map is built on a named executor thread while this call blocks
                        // for up to 2 seconds. On timeout the branch logs and breaks, so it
                        // returns null. ExecutionException and InterruptedException are not caught
                        // here; they reach the outer catch, which also returns null.
                        // FutureTask.get does not cancel the task when it times out.
                        FutureTask<Object> futureTask = new FutureTask<>(new ExtraInfoCallable(appContext, type));
                        cn.jiguang.thread.ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{89, -82, 75, -82, 77, -66, 64, -81, 94, -88, 84}, new byte[]{}), futureTask);
                        return futureTask.get(2, TimeUnit.SECONDS);
                    } catch (TimeoutException e) {
                        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                    break;
                case 66:
                    if (args == null || !(args.length > 0)) {
                        return null;
                    }
                    boolean isOpenFlag;
                    // Below SDK_VERSION_INT 250, the switch takes a Boolean and the type is
                    // recorded as -1. From 250 on, it takes an Integer where 0 means off and any
                    // other value means on, with that value as the type; for example 2 turns the
                    // switch on with type 2. Any other combination logs and breaks without
                    // changing anything.
                    if (JConstants.SDK_VERSION_INT < 250 && args[0] instanceof Boolean) {
                        isOpenFlag = (boolean) args[0];
                        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + isOpenFlag);
                        setSwitch(appContext, isOpenFlag, -1);
                    } else {
                        if (JConstants.SDK_VERSION_INT < 250 || (!(args[0] instanceof Integer))) {
                            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            break;
                        }
                        int type2 = (int) args[0];
                        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + type2);
                        isOpenFlag = type2 != 0;
                        setSwitch(appContext, isOpenFlag, type2);
                    }
                    // Turning on clears the timed flag with zero delay and sends a tagged message
                    // that carries 1. Turning off resets both ReportSwitch values to null for this
                    // actionId.
                    if (isOpenFlag) {
                        CoreInitializer.dispatchTimedFlag(appContext, false, 0L);
                        Bundle data = new Bundle();
                        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
                        sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
                    } else {
                        ReportSwitch.applyObject(appContext, null);
                        ReportSwitch.applyValue(appContext, actionId, null);
                    }
                    break;
                case 67:
                    return checkEnabled(appContext);
                case 68:
                    return SafeInvoker.callSafely(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                case 69:
                    if (args != null && args.length == 1 && (args[0] instanceof Integer)) {
                        cn.jiguang.fetch.FetchManager.getInstance().release(appContext, (int) args[0]);
                    }
                    break;
                case 70:
                    // Case 70 installs the crash handler, and case 71 puts CrashHandler's
                    // defaultHandler back as the process-wide default handler.
                    cn.jiguang.crash2.CrashHandler.getInstance().register();
                    break;
                case 71:
                    Thread.setDefaultUncaughtExceptionHandler(cn.jiguang.crash2.CrashHandler.getInstance().defaultHandler);
                    break;
                case 72:
                    // Only the first three argument types are checked; args[3] is cast to Integer
                    // for the new count.
                    if (args != null && args.length == 4 && (args[0] instanceof String) && (args[1] instanceof Integer) && (args[2] instanceof Integer)) {
                        reportCounts(appContext, (String) args[0], (Integer) args[1], (Integer) args[2], (Integer) args[3]);
                    }
                    break;
                case 73:
                    if (args != null && args.length > 0 && (args[0] instanceof Boolean)) {
                        Bundle data = new Bundle();
                        data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Boolean) args[0]);
                        sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
                    }
                case 74:
                    if (arg1 != null) {
                        SafeInvoker.callSafely(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), arg1);
                    }
                    break;
                case 75:
                    // Cases 75 to 78 differ only in the name of the executor the Runnable is
                    // queued on.
                    if (args != null && args.length > 0 && (args[0] instanceof Runnable)) {
                        cn.jiguang.thread.ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Runnable) args[0]);
                    }
                    break;
                case 76:
                    if (args != null && args.length > 0 && (args[0] instanceof Runnable)) {
                        cn.jiguang.thread.ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Runnable) args[0]);
                    }
                    break;
                case 77:
                    if (args != null && args.length > 0 && (args[0] instanceof Runnable)) {
                        cn.jiguang.thread.ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Runnable) args[0]);
                    }
                    break;
                case 78:
                    if (args != null && args.length > 0 && (args[0] instanceof Runnable)) {
                        cn.jiguang.thread.ExecutorManager.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Runnable) args[0]);
                    }
                    break;
                case 79:
                    if (args != null && args.length > 1 && (args[0] instanceof String) && (args[1] instanceof String)) {
                        return cn.jiguang.device3.FileUtils.appendTextInDir(appContext, (String) args[0], (String) args[1]);
                    }
                    break;
                case 80:
                    reportNetwork(appContext, actionId, arg1);
                    break;
                case 81:
                    handleSwitch(appContext, actionId, arg1);
                    break;
                case 82:
                    // This branch returns false. However, whenever SwitchManager is enabled,
                    // checkFeature returns true for 82 before this switch is reached, so callers
                    // effectively read the switch state.
                    return false;
                case 83:
                    if (args != null && args.length > 1 && (args[0] instanceof Runnable && (args[1] instanceof Integer))) {
                        // args[1] is the delay passed to schedule2; its unit is whatever
                        // ExecutorManager applies.
                        cn.jiguang.thread.ExecutorManager.schedule2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Runnable) args[0], (int) args[1]);
                    }
                    break;
                case 84:
                    return "";
                case 85:
                    return "";
                case 86:
                    return DeviceInfoCollector.buildDeviceInfo(appContext);
                case 88:
                    // Forwarded only when SDK_VERSION_INT is above 284, as event 20002 with
                    // args[0] cast to String.
                    if (args != null && args.length > 0 && JConstants.SDK_VERSION_INT > 284) {
                        cn.jiguang.keepalive.ActionDispatcher.getInstance().dispatchEvent(appContext, 20002, 0, (String) args[0]);
                    }
                    break;
                case 105:
                    sendTagged(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), arg1);
                    break;
                // Methods 89 and 90 both go to ActionSender.invoke with the same arguments; the
                // method number itself is not passed on.
                case 89:
                case 90:
                    return cn.jiguang.report4.ActionSender.invoke(appContext, arg0, arg1);
                case 91:
                    // The method number is passed on so that the other process can tell which
                    // query was made when the call crosses processes.
                    return queryRemote(appContext, actionId, method);
                case 92:
                    return cn.jiguang.bootstrap.CoreInitializer.logTag;
                case 93:
                    if (args != null && args.length >= 2 && (args[0] instanceof Thread) && (args[1] instanceof Throwable)) {
                        cn.jiguang.crash2.CrashHandler.getInstance().handleException((Thread) args[0], (Throwable) args[1]);
                    }
                    break;
                case 94:
                    return queryData(appContext, actionId, method);
                case 95:
                    return cn.jiguang.device3.PackageUtils.getPackageList(appContext);
                case 96:
                    if (args != null && args.length > 0 && (args[0] instanceof Boolean)) {
                        // The flag is applied locally through IdentityFlag before it is broadcast
                        // with sendSwitch. A failed broadcast, which is logged inside sendSwitch,
                        // still leaves this process updated.
                        boolean disabled = (boolean) args[0];
                        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{-79, 41, -108, 24, -98, 34, -98, 6, -117, 15, -119}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + disabled);
                        IdentityFlag.setFlag(disabled);
                        sendSwitch(appContext, disabled);
                    }
                    break;
                case 97: {
                    // The list is filled in place by the SafeInvoker call and is returned even
                    // when nothing was added.
                    ArrayList<Object> result = new ArrayList<>();
                    SafeInvoker.callSafely(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), result);
                    return result;
                }
                case 98:
                    return IdentityFlag.getFlag();
                case 99:
                    return getPackageInfo(appContext, args);
                case 100:
                    return cn.jiguang.command.ActionRouter.routeAction(appContext, arg0, arg1, args);
                case 101:
                    // Case 101 queries a fixed key with no payload. Case 103 lets arg0 choose the
                    // key and passes arg1 and, when present, args[0].
                    return cn.jiguang.command.DataDispatch.queryDataWithBundle(appContext, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null);
                case 102:
                    return cn.jiguang.identity2.DeviceIdStore.idSource;
                case 103:
                    return cn.jiguang.command.DataDispatch.queryDataWithBundle(appContext, arg0, arg1, args != null && args.length > 0 ? args[0] : null);
                case 106:
                    cn.jiguang.extras.ExtraSender.getInstance().sendExtras(appContext, arg1);
                    break;
                case 107:
                    return new ReportCache().read(appContext);
            }
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
        return null;
    }

    /**
     * Calls a fixed SafeInvoker method with a null argument and returns its result unchanged.
     */
    public static Object fetchInfo(Context context) {
        return SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
    }

    /**
     * Callable used by case 64. As an inner class it keeps a reference to the handler, and it
     * stores only the context and type needed to build the info map on the executor thread.
     */
    public class ExtraInfoCallable implements Callable {
        public Context context;
        public Integer type;

        public ExtraInfoCallable(Context context, Integer type) {
            this.context = context;
            this.type = type;
        }

        public Map<String, String> loadInfo() {
            Map<String, String> result = cn.jiguang.fetch.FetchManager.getInfoMap(context, type.intValue());
            return result;
        }

        /**
         * Delegates to loadInfo so that the FutureTask in case 64 receives the FetchManager map as
         * its result.
         */
        @Override
        public Object call() {
            return loadInfo();
        }
    }

    /**
     * Returns FALSE to let onEvent continue, and TRUE or null to end it with that value. Methods
     * 18, 13 and 52 always continue. For other methods: when SwitchManager is enabled, all end
     * with null except 82, which ends with true; when SwitchManager is off but SdkSwitch is on,
     * the method ends with null; only when both are off does it continue. For example, method 4
     * with SwitchManager off and SdkSwitch on makes onEvent return null.
     */
    private Boolean checkFeature(int method) {
        // 不受开关控制的功能
        if (method != 18 && method != 13 && method != 52) {
            boolean isEnabled = SwitchManager.isEnabled();
            if (isEnabled) {
                if (method == 82) {
                    return true;
                }
                return null;
            }
            if (SdkSwitch.isEnabled()) {
                return null;
            }
        }

        return false;
    }

    /**
     * Executor task queued by case 31. The constructor sets the tag that SafeRunnable uses, and
     * any Throwable from the work is logged rather than propagated.
     */
    public class IntentTask extends cn.jiguang.thread.SafeRunnable {
        public Context context;
        public String from;
        public Intent intent;

        public IntentTask(Context context, Intent intent, String from) {
            this.context = context;
            this.from = from;
            this.intent = intent;
            this.tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }

        @Override
        public void doWork() {
            try {
                // ActionManager sees each intent before handleIntent does, so its handlers always
                // run first.
                ActionManager.getInstance().handleMessage(context, from, intent);
                CoreActionHandler.dispatchIntent(CoreActionHandler.this, context, intent);
            } catch (Throwable e) {
                Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
    }

    /**
     * Builds a reply Bundle flagged with whether ServiceRouter reports this as the current
     * process. In that process, a Bundle returned by SafeInvoker replaces the reply and gets a
     * true flag. In other processes, the method number and optional actionId are executed through
     * the DataShare instance for this process name. If no provider exists, the reply holds only
     * the false in-process flag.
     */
    private Object queryRemote(Context context, String actionId, int method) throws RemoteException {
        boolean inProcess = ServiceRouter.isCurrentProcess(context);
        Bundle result = new Bundle();
        result.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), inProcess);
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + inProcess);
        if (inProcess) {
            Object dataObj = SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            if (dataObj instanceof Bundle) {
                result = (Bundle) dataObj;
                result.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
            }
        } else {
            // The DataShare instance is looked up by the current process name, and the reply is
            // whatever the provider returns in place of the initial Bundle.
            IDataShare provider = DataShare.getInstance(ServiceRouter.getProcessName(context));
            if (provider != null) {
                Bundle parcel = new Bundle();
                parcel.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), method);
                if (actionId != null) {
                    parcel.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionId);
                }
                result = provider.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), parcel);
            }
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
        return result;
    }

    /**
     * Same routing as queryRemote, except that in-process the SafeInvoker result must be a
     * JSONObject and is stored as its string form. Any other result type leaves only the
     * in-process flag in the reply.
     */
    private Object queryData(Context context, String actionId, int method) throws RemoteException {
        boolean inProcess = ServiceRouter.isCurrentProcess(context);
        Bundle result = new Bundle();
        result.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), inProcess);
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + inProcess);
        if (inProcess) {
            Object dataObj = SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + dataObj);
            if (dataObj instanceof JSONObject) {
                result.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), dataObj.toString());
            }
        } else {
            IDataShare provider = DataShare.getInstance(ServiceRouter.getProcessName(context));
            if (provider != null) {
                Bundle parcel = new Bundle();
                parcel.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), method);
                if (actionId != null) {
                    parcel.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionId);
                }
                result = provider.execute(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), parcel);
            }
        }
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result);
        return result;
    }

    /**
     * Handles one forwarded system intent. Each intent, even one with no action, is first passed
     * to SafeInvoker. The action then picks one of five branches by comparing against fixed
     * strings, and an unmatched action does nothing more.
     */
    private void handleIntent(Context context, Intent intent) {
        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + intent.getAction());
        SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), intent);
        String action = intent.getAction();
        if (action == null) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return;
        }
        // actions that trigger the PowerManager state check below
        final String firstPowerAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        final String secondPowerAction = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // The first branch sets the timed flag with zero delay and sends a tagged message; the
        // next branch only clears the timed flag.
        if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            Logger2.info(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            CoreInitializer.dispatchTimedFlag(context, true, 0L);
            sendTagged(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            CoreInitializer.dispatchTimedFlag(context, false, 0);
        } else if (action.equalsIgnoreCase(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            NetworkInfo netInfo = intent.getParcelableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (netInfo == null) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + netInfo.toString());
            // Android's ConnectivityManager defines types 2 and 3 as TYPE_MOBILE_MMS and
            // TYPE_MOBILE_SUPL; changes on those networks are dropped here.
            if (2 == netInfo.getType() || 3 == netInfo.getType()) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            } else {
                Bundle data;
                Intent inIntent = intent;
                // When the intent carries this boolean extra as true, the connected flag is forced
                // to false without looking at the state. Otherwise: CONNECTED stores true,
                // DISCONNECTED stores false, and any other state leaves the key unset. If reading
                // the state throws, PackageUtils.isNetworkConnected decides.
                boolean old = inIntent.getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                // The intent's extras become the payload, so the receiver also gets what the
                // broadcast carried; a new Bundle is used when the intent has none.
                data = inIntent.getExtras();
                if (data == null) {
                    data = new Bundle();
                }
                if (old) {
                    Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                } else {
                    try {
                        if (NetworkInfo.State.CONNECTED == netInfo.getState()) {
                            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                        } else if (NetworkInfo.State.DISCONNECTED == netInfo.getState()) {
                            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                        } else {
                            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + netInfo.getState() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        }
                    } catch (Throwable t) {
                        data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), PackageUtils.isNetworkConnected(context));
                    }
                }
                // Every network change that was not dropped is sent, including intermediate states
                // where no connected key was set.
                CoreInitializer.dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
            }
        } else if (action.equals(firstPowerAction) || action.equals(secondPowerAction)) {
            boolean isScreenOn = true;
            PowerManager pm = (PowerManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (pm != null) {
                try {
                    Class cClass = Class.forName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    if (cClass != null) {
                        if (action.equals(firstPowerAction)) {
                            Method method = cClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            if (method != null) {
                                isScreenOn = (boolean) method.invoke(pm);
                            }
                        } else if (action.equals(secondPowerAction)) {
                            Method method = cClass.getDeclaredMethod(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            if (method != null) {
                                isScreenOn = (boolean) method.invoke(pm);
                            }
                        }
                        if (!isScreenOn) {
                            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            CoreInitializer.dispatchTimedFlag(context, true, 0);
                        }
                    }
                } catch (Throwable e) {
                    Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                }
            }
        } else if (action.equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) && intent.getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false)) {
            String message = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(message)) {
                // Toast is created and shown on the main looper because Toast needs a Looper
                // thread, and this method runs on an executor thread through IntentTask.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                        try {
                            // Styling reaches into the toast's default layout: the first child of
                            // a LinearLayout view is taken as the text view and its text size is
                            // set to 13. If getView returns null or another view type, or anything
                            // throws, the toast is still shown with default styling.
                            View tast = toast.getView();
                            if (tast instanceof LinearLayout) {
                                View toastChild = ((LinearLayout) tast).getChildAt(0);
                                if (toastChild instanceof TextView) {
                                    TextView toastMessage = (TextView) toastChild;
                                    if (!StringUtils.isBlank(message)) {
                                        toastMessage.setText(message);
                                    }
                                    toastMessage.setTextSize(13);
                                }
                            }
                        } catch (Exception e) {
                        }
                        toast.show();
                    }
                });
            }
        }
    }

    /**
     * Applies settings from a Bundle; null or empty input changes nothing. Each setting is read
     * under its own key with a default, bounded, and written to static fields. Order matters: the
     * heartbeat is stored before the alarm delay is checked against it.
     */
    public static void applyConfig(Context context, Bundle data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        try {
            Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            try {
                int heartbeat = data.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.internal.JConstants.DEFAULT_HEARTBEAT_INTERVAL);
                // Heartbeat is clamped to 30..86400; for example 10 becomes 30 and 100000 becomes
                // 86400. A missing key keeps the current default, after the same clamp.
                if (heartbeat < 30) {
                    heartbeat = 30;
                } else if (heartbeat > 86400) {
                    heartbeat = 86400;
                }
                cn.jiguang.internal.JConstants.DEFAULT_HEARTBEAT_INTERVAL = heartbeat;
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + heartbeat);
            } catch (Throwable e) {
            }

            try {
                int alarm = data.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), cn.jiguang.internal.JConstants.DEFAULT_ALARM_DELAY);
                // Alarm delay is capped at 86400 and then raised to at least heartbeat + 5; with a
                // heartbeat of 60, an alarm of 40 becomes 65. The lower bound is applied last, so
                // with a heartbeat of 86400 the alarm ends at 86405.
                if (alarm > 86400) {
                    alarm = 86400;
                }
                if (alarm < cn.jiguang.internal.JConstants.DEFAULT_HEARTBEAT_INTERVAL + 5) {
                    alarm = cn.jiguang.internal.JConstants.DEFAULT_HEARTBEAT_INTERVAL + 5;
                }
                cn.jiguang.internal.JConstants.DEFAULT_ALARM_DELAY = alarm;
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + alarm);
            } catch (Throwable e) {
            }
            // The default -1 leaves tcpAlgorithm unchanged. The int is narrowed to a byte first,
            // so 5 is applied but 200 becomes -56 and is skipped.
            byte tcp = (byte) data.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            if (tcp >= 0) {
                JConstants.tcpAlgorithm = tcp;
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + tcp);
            }
            // Boolean settings are applied only when their key is present, so an absent key keeps
            // the earlier value instead of resetting it to false.
            if (data.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                ReportSwitch.enabledFlag = data.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            if (data.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                boolean value = data.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                // This setting and the next each write a single boolean through
                // SharePreferenceProxy with mode 0; SharedPreferences.Editor.apply() writes to
                // disk asynchronously.
                SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0).edit().putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
            }

            if (data.containsKey(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                boolean value = data.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                SharePreferenceProxy.getSharedPreferences(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0).edit().putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), value).apply();
            }
            // Level is stored unconditionally, as -1 when missing. 2 or 3 turns reporting off and
            // 0 or 1 turns it on; any other value, including -1, leaves ReportSwitch.reportEnabled
            // as it was.
            int level = data.getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
            ReportStatusCache.setReportLevel(level);
            if (level == 2 || level == 3) {
                ReportSwitch.reportEnabled = false;
            } else if (level == 0 || level == 1) {
                ReportSwitch.reportEnabled = true;
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Case 9 and command 4096 both end here; the key is stored through AppInfoUtils.setAppKey.
     */
    public static void reportEvent(Context context, String key) {
        cn.jiguang.appinfo2.AppInfoUtils.setAppKey(context, key);
    }

    /**
     * Packs the four values under fixed keys into one Bundle for a SafeInvoker call; case 72
     * supplies them from args.
     */
    public static void reportCounts(Context context, String scope, int action, int oldCount, int newCount) {
        Bundle data = new Bundle();
        data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), scope);
        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), oldCount);
        data.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), newCount);
        SafeInvoker.callSafely(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
    }

    /**
     * Sends the Bundle as is, with the actionId itself as the target. sendActionTo instead puts
     * the actionId inside the Bundle.
     */
    public static void sendAction(Context context, String actionId, Bundle data) {
        CoreInitializer.dispatchToProcess(context, actionId, data);
    }

    /**
     * Writes actionId into the caller's Bundle before sending, so that Bundle is modified; a null
     * Bundle sends nothing.
     */
    public static void sendActionTo(Context context, String actionId, Bundle data, String destProcess) {
        if (data != null) {
            data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), actionId);
            CoreInitializer.dispatchToProcess(context, destProcess, data);
        }
    }

    /**
     * sendMessage and sendStart build the same one-entry Bundle from the source tag but send it to
     * different fixed targets; handleSwitch chooses between them.
     */
    public static void sendMessage(Context context, String from) {
        Bundle data = new Bundle();
        data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), from);
        CoreInitializer.dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
    }

    /**
     * Errors are logged and not rethrown, so case 96 carries on after a failed send.
     */
    public static void sendSwitch(Context context, boolean enabled) {
        try {
            Bundle data = new Bundle();
            data.putBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), enabled);
            sendAction(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
        } catch (Throwable e) {
            Logger2.warnNoForceBare(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    public static void sendStart(Context context, String from) {
        Bundle data = new Bundle();
        data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), from);
        CoreInitializer.dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (Bundle) data);
    }

    /**
     * Always sends a non-null Bundle carrying the source and action under fixed keys. A
     * caller-supplied Bundle is modified in place, and any values it already had under those keys
     * are overwritten.
     */
    public static void sendTagged(Context context, String from, String action, Bundle data) {
        data = data == null ? new Bundle() : data;
        Logger2.debugPlain(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action);
        data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), from);
        data.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        CoreInitializer.dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
    }

    /**
     * A missing key reads as false and takes the sendStart path. The true path calls sendMessage
     * and then passes 8000 to DelayScheduler.scheduleDelay. A null Bundle does nothing.
     */
    public static void handleSwitch(Context context, String from, Bundle data) {
        if (data != null) {
            try {
                boolean switchFlag = data.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + switchFlag);
                if (switchFlag) {
                    sendMessage(context, from);
                    cn.jiguang.schedule.DelayScheduler.getInstance().scheduleDelay(8000);
                } else {
                    sendStart(context, from);
                }
            } catch (Throwable e) {
                Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
    }

    /**
     * Rebuilds an intent with a fixed action from the current active network and hands it to
     * ActionManager. It then forwards the original Bundle, which may be null, to another process.
     * The NetworkInfo extra is attached only when the context, ConnectivityManager and active
     * network are all non-null.
     */
    public static void reportNetwork(Context context, String from, Bundle data) {
        try {
            if (data != null) {
                Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + data.getBoolean(StringDecryptor.decrypt(new byte[]{}, new byte[]{})));
            }
            cn.jiguang.device3.ContextSettings.prefetch();
            Intent inIntent = new Intent();
            inIntent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (context != null) {
                ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (connManager != null) {
                    NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        inIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), networkInfo);
                        Logger2.debugNoForce(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + networkInfo.isAvailable() + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + networkInfo.getType());
                    }
                }
            }
            ActionManager.getInstance().handleMessage(context, from, inIntent);
            CoreInitializer.dispatchToProcess(context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), data);
        } catch (Throwable e) {
            Logger2.warnForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage());
        }
    }

    public static Pair<String, Long> getSessionPair(Context context) {
        return cn.jiguang.appinfo2.AppInfoUtils.getVersionInfo(context);
    }

    /**
     * Handles numbered commands from case 30. Ids 4096 and 4098 return an empty Bundle, and 4096
     * returns it even when there is no payload to read. Id 36864, id 36865, any other id, and any
     * Throwable return null. 36865 runs testAndroidQ only when JCoreManager.isInternal() is true.
     */
    public static Bundle handleCommand(Context context, int msgId, Bundle data) {
        try {
            Bundle resultBundle = new Bundle();

            if (msgId == 4096) {
                if (data != null) {
                    String appKey = cn.jiguang.appinfo2.AppInfoUtils.getMetaString(data, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    reportEvent(context, appKey);
                }
                return resultBundle;
            } else if (msgId == 4098) {
                cn.jiguang.api.JCoreManager.init(context);
                return resultBundle;
            } else if (msgId == 36864) {
                ignore(data);
            } else if (msgId == 36865) {
                if (JCoreManager.isInternal()) {
                    cn.jiguang.internal.JConstants.testAndroidQ();
                }
            }
        } catch (Throwable e) {
            Logger2.errorForced(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }

        return null;
    }

    /**
     * Static bridge through which IntentTask reaches the private handleIntent of a given handler
     * instance.
     */
    public static void dispatchIntent(CoreActionHandler handler, Context context, Intent intent) {
        handler.handleIntent(context, intent);
    }

    /**
     * Reads an optional package name and flags from args. One String sets the name; one Integer
     * sets the flags; two or more arguments are used only when they are a String followed by an
     * Integer. For example, (64) keeps the name empty and loads through loadPackageInfo with flags
     * 64, while a String plus 64 goes to getPackageInfoByName. A null context or args returns
     * null.
     */
    public static PackageInfo getPackageInfo(Context context, Object... args) {
        if (context == null || args == null) {
            return null;
        }
        String packageName = "";
        int flags = 0;
        if (args.length == 1) {
            if (args[0] instanceof String) {
                packageName = (String) args[0];
            } else if (args[0] instanceof Integer) {
                flags = (int) args[0];
            }
        } else if (args.length > 1) {
            if ((args[0] instanceof String) && (args[1] instanceof Integer)) {
                packageName = (String) args[0];
                flags = (int) args[1];
            }
        }
        if (!TextUtils.isEmpty(packageName)) {
            return cn.jiguang.device3.PackageUtils.getPackageInfoByName(context, packageName, flags);
        }
        return cn.jiguang.device3.PackageUtils.loadPackageInfo(context, flags);
    }

    /**
     * Passes every field of a log record straight to LogDispatcher; case 18 builds the fields from
     * its arguments.
     */
    public static void logRecord(String tag, String msg, boolean jgLog, int level, String callerClassName, Throwable throwable) {
        cn.jiguang.log2.LogDispatcher.dispatch(tag, msg, jgLog, level, callerClassName, throwable);
    }

    /**
     * Does nothing; case 52 and command 36864 route their Bundle here, where it is dropped.
     */
    public static void ignore(Bundle arg1) {
    }

}
