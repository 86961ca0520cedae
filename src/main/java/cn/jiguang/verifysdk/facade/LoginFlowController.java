/*
 * Runs a login flow in stages: applyConfig obtains a pre-authorization through a secondary-group
 * provider and opens CtLoginActivity, verify then asks the chosen provider for the final login
 * authorization, and start runs a separate mobile-auth request through the primary group. Provider
 * results arrive through AdapterCallback instances that build a ReportRecord, add it to the shared
 * session and end the session through session.fail with the final code. A record cached per device
 * in store lets applyConfig skip the pre-authorization request. The session, listener and finished
 * fields are shared by the provider callbacks, the timeout handler and the UI callbacks, and
 * applyConfig must run before verify, which reads session and requestInfo.
 */
package cn.jiguang.verifysdk.facade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.jiguang.verifysdk.AuthController;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.config.ReportRecord;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.engine.VerifySession;
import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.HashUtils;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;

public class LoginFlowController extends VerifySession {
    
    /**
     * The active session; null means no flow is running, which isBusy reports and which onResult
     * and onClose restore when they finish.
     */
    public cn.jiguang.verifysdk.config.VerifySession session;
    /**
     * Listener for the current verify call; it is set to null once notified so that neither the
     * timeout nor the UI callbacks report twice.
     */
    public VerifyListener listener;
    /**
     * Provider entry chosen by applyConfig, possibly replaced by a fallback; verify and onResult
     * read its name and value, so they assume it is non-null.
     */
    public SdkConfig.Item requestInfo;
    /**
     * Data handed in through handleResult and forwarded to the login activity on the next launch.
     */
    public String extraData;
    /**
     * Set once the login-auth callback in verify has produced a result, so that a later onResult
     * from the UI only clears state instead of failing the session again.
     */
    public boolean finished = false;
    /**
     * Held weakly so that this controller does not keep the AuthController alive; requestToken and
     * releaseController read and clear it.
     */
    public WeakReference<AuthController> controllerRef;
    // Fires 2005 when the login authorization has not answered within the session timeout
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2005) {
                if (session != null) {
                    synchronized (lock) {
                        // Whichever of the timeout or the UI callbacks gets lock first clears
                        // listener, so the listener is told at most once.
                        if (listener != null) {
                            listener.onResult(0, "", "");
                            listener = null;
                        }
                        if (session != null) {
                            session.fail(2005);
                        }
                    }
                }
            }
        }
    };

    /**
     * The context passed here is what getDeviceId and startActivity use later through the
     * inherited context field.
     */
    public LoginFlowController(Context ctx) {
        super(ctx);
    }

    @Override
    public void applyConfig(final cn.jiguang.verifysdk.config.VerifySession s) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Reset so that a finished flag left over from an earlier flow does not make onResult
        // ignore this one.
        finished = false;
        this.session = s;

        String deviceId = DeviceIdHelper.getDeviceId(context);
        // A record cached by an earlier successful pre-authorization is looked up by device id;
        // when isExpired reports true for it, the secondary request is skipped and the activity is
        // opened from the cached data.
        ReportRecord reportRecord = store.get(deviceId);
        if (reportRecord != null && store.isExpired(reportRecord)) {
            // The 2005 timer is stopped first, so the failures below report their own code and not
            // a timeout.
            s.stopTimer(2005);
            if (s.cancelled) {
                // Every failure on the cached path clears store, so the next call falls back to a
                // fresh pre-authorization instead of reusing the bad record.
                store.clear();
                s.fail(2005);
                return;
            }

            String name = reportRecord.name;
            if (TextUtils.isEmpty(name)) {
                store.clear();
                s.fail(2021);
                return;
            }

            Reporter.logStep(3002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
            // Finds the secondary entry whose name matches the cached provider; if that provider
            // is no longer configured or has no value, the flow fails with 2021.
            SdkConfig.Item item = s.config.secondaryGroup.findInSecondary(name, true);
            if (item == null || TextUtils.isEmpty(item.value)) {
                store.clear();
                s.fail(2021);
                return;
            } else {
                this.requestInfo = item;
                launchLoginActivity(item.value, item.extra, reportRecord.extraInfo);
                return;
            }
        }

        // A null name lets the group choose its own candidate; when none exists, a record with
        // code 2006 is logged and the session fails with 2017.
        final SdkConfig.Item item = s.config.secondaryGroup.findInSecondary(null, true);
        if (item == null || TextUtils.isEmpty(item.value)) {
            ReportRecord reportRecord1 = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportRecord1.code = 2006;
            reportRecord1.action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            s.record.records.add(reportRecord1);
            s.fail(2017);
            return;
        }
        this.requestInfo = item;
        dispatchVerify(item, s, new AdapterCallback() {
            @Override
            public void onResult(String name, String stage, int code, String msg, int retCode, String action, String operator, String pstream1, String extraInfo, Bundle extras) {
                try {
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                    //上报
                    s.record.name = name;
                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = name;
                    record.fillStepWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), retCode, action, operator, pstream1, extraInfo);
                    // Any code other than 7000 counts as a failed pre-authorization: the provider
                    // is marked used and, when totalWeight is 1, another candidate is looked for.
                    if (7000 != code) {
                        if (6006 == code) {
                            // For 6006 release() runs before the retry, so the next provider
                            // starts from released state.
                            release();
                        }
                        s.config.secondaryGroup.markUsed(name);
                        if (1 == s.config.secondaryGroup.totalWeight) {
                            SdkConfig.Item newReq = s.config.secondaryGroup.findInSecondary(null, false);
                            //如果新的requestInfo不为null 则在此请求
                            if (newReq != null && !name.equals(newReq.name)) {
                                if (s.cancelled) {
                                    LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                                } else {
                                    s.record.records.add(record);
                                    requestInfo = newReq;
                                    dispatchVerify(newReq, s, this);
                                }
                                return;
                            }
                        }

                    }

                    // This point is reached on success, or on failure when no different fallback
                    // exists.
                    s.stopTimer(2005);
                    if (s.cancelled) {
                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                        return;
                    }

                    if (7000 == code) {
                        // On 7000 the record is cached per device so that a later applyConfig can
                        // take the shortcut above; requestInfo may already be the fallback, so the
                        // activity opens with the provider that actually succeeded.
                        store.put(deviceId, record);
                        sessionToken = record.stage;
                        s.tip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        launchLoginActivity(requestInfo.value, requestInfo.extra, record.extraInfo);
                    } else {
                        s.desc = record.action;
                        s.record.records.add(record);
                        // 7001 is reported as 6001; for example, a single provider answering 7001
                        // with no alternative ends with s.fail(6001).
                        if (7001 == code) {
                            code = 6001;
                        }
                        s.fail(code);
                    }

                } catch (Throwable e) {
                    LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                    // Any exception, including one thrown by the activity launch path, ends the
                    // session with 6001.
                    s.fail(6001);
                }
            }
        });
    }

    public void attachController(AuthController controller) {
        controllerRef = new WeakReference<>(controller);
    }

    @Override
    public void verify(VerifyListener lis) {
        // reset() runs before the timer is posted, so the 2005 message always refers to this
        // verify call; the delay is session.timeout in milliseconds.
        session.reset();

        timeoutHandler.sendEmptyMessageDelayed(2005, session.timeout);
        listener = lis;
        session.record.markStart();

        String type = requestInfo != null ? requestInfo.name : null;
        AuthProvider provider = type != null ? VerifySession.channels.get(type) : null;
        // In this callback the second and fourth parameters are named the other way round from the
        // other callbacks, so msg holds the second value and stage the fourth; message on the
        // failure path is therefore the fourth argument.
        AdapterCallback callback = new AdapterCallback() {

            @Override
            public void onResult(String name, String msg, int code, String stage, int retCode, String action, String operator, String pStream1, String extraInfo,  Bundle extras) {
                try {
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name +  StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code +  StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                    // The timeout is cancelled first, so a late provider answer and the 2005
                    // timeout cannot both fail the session.
                    timeoutHandler.removeMessages(2005);
                    if (session == null) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        return;
                    }
                    if (session.cancelled) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        return;
                    }
                    else {
                        session.record.name = name;
                    }
                    // From here on onResult(int) from the UI only clears state.
                    finished = true;

                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = name;
                    record.fillStep(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), retCode, action, operator, extraInfo);

                    String result;
                    String message;
                    if (6000 == code) {
                        result = record.stage;
                        message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        // On success with the provider named valueDefault, the per-device cache
                        // entry is overwritten with null, so the next applyConfig cannot reuse
                        // that pre-authorization.
                        if (AuthProvider.valueDefault.equals(requestInfo.name)) {
                            String deviceId = DeviceIdHelper.getDeviceId(context);
                            store.put(deviceId, null);
                        }

                    } else {
                        result = record.action;
                        message = stage;
                        if (6006 == code) {
                            release();
                        }
                    }

                    if (session != null) {
                        session.desc = result;
                        session.record.name = requestInfo.name;
                        session.tip = message;
                        session.record.records.add(record);

                        // Both branches end in session.fail(code), so it receives the success code
                        // 6000 as well as error codes.
                        session.fail(code);
                    }

                    if (listener != null) {
                        listener.onResult(0, "", "");
                    }
                } catch (Throwable e) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    if (session != null) session.fail(6001);
                }
            }
        };

        if (provider != null && requestInfo != null) {
            // The session timeout is narrowed to int for the provider; values above
            // Integer.MAX_VALUE would wrap.
            provider.setAuthParams(requestInfo.value, requestInfo.extra, (int) session.timeout, null);
            provider.loginAuth(callback);
        } else {
            // When no provider is registered under the requested name, the log names that entry,
            // or the value decrypted here when requestInfo is null, and the session fails with
            // 6001.
            String item = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (requestInfo != null) item = requestInfo.name;
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
            if (session != null) session.fail(6001);
        }
    }


    @Override
    public void start(SdkConfig.Item info, final cn.jiguang.verifysdk.config.VerifySession s) {
        try {
            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            // A null entry is reported like an empty secondary group in applyConfig: a 2006 record
            // followed by s.fail(2017).
            if (info == null) {
                ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                record.code = 2006;
                record.action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                s.record.records.add(record);
                s.fail(2017);
                return;
            }

            final SdkConfig.Item item = info;
            AdapterCallback callback = new AdapterCallback() {
                @Override
                public void onResult(String name, String stage, int code, String msg, int retCode, String action, String operator, String pStream1, String extraInfo,  Bundle extras) {
                    try {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code +  StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                        ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        record.name = name;
                        record.fillFailure(msg, retCode, action, operator, extraInfo);

                        // Any code other than 2000 is a failure: the provider is marked used and,
                        // when retryCount is 1, pickBackup supplies a candidate.
                        if (2000 != code) {
                            if (6006 == code) {
                                release();
                            }

                            s.config.primaryGroup.markUsed(name);
                            if (1 == s.config.primaryGroup.retryCount) {
                                SdkConfig.Item cur = s.config.primaryGroup.pickBackup(false);
                                // The comparison is against item, the entry this callback was
                                // built for; start(cur, s) then builds a new callback bound to
                                // cur, so each retry compares against its own provider.
                                if (cur != null && !item.name.equals(cur.name)) {
                                    if (s.cancelled) {
                                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{(byte)37, (byte)-49, (byte)51, (byte)-13, (byte)49, (byte)-13, (byte)4, (byte)-18, (byte)56, (byte)-29, (byte)28, (byte)-10, (byte)21, (byte)-12}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                                        return;
                                    } else {
                                        // The failed attempt's record is saved before recursing,
                                        // so the session keeps one record per tried provider.
                                        s.record.records.add(record);
                                        s.record.name = name;
                                        start(cur, s);
                                        return;
                                    }
                                } else {
                                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                                }
                            } else {
                                LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Reached on success or when no retry happens; cancellation is checked
                        // after the timer stops, so a cancelled session gets no result.
                        s.stopTimer(2005);

                        if (s.cancelled) {
                            LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                            return;
                        } else {
                            s.record.name = name;
                            s.record.records.add(record);
                        }

                        String result, subMsg ;
                        if (2000 == code) {
                            result = record.stage;
                            subMsg = record.result;
                             // When the provider returned no result text, the tip falls back to a
                             // fixed string.
                             if (HashUtils.isBlank(subMsg)) {
                                subMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                             }
                             s.tip = subMsg;
                        } else {
                            result = record.action;
                        }
                        s.desc = result;
                        s.fail(code);
                    } catch (Throwable e) {
                        LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                        s.record.name = name;
                        // Exceptions from the callback end the session with 2001, unlike the 6001
                        // used by the other two flows.
                        s.fail(2001);
                    }
                }
            };
            // The event is logged before the provider lookup, so it is recorded even when no
            // provider is registered.
            Reporter.logEvent(4001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.name);
            AuthProvider provider = VerifySession.channels.get(info.name);
            if (provider != null) {
                provider.updateAuthParams(info.value, info.extra, (int) s.timeout, null);
                provider.mobileAuth(callback);
            } else {
                LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.name);
                s.fail(6001);
            }
        } catch (Throwable e) {
            LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            s.fail(2001);
        }
    }

    /**
     * Called from applyConfig on both the cached and the fresh path; session.value and
     * session.extra are set first, so they hold this attempt's data even when the launch throws.
     */
    private void launchLoginActivity(String authKey, String pkgName, String extraInfo){
        try {
            session.value = authKey;
            session.extra = extraInfo;
            final Intent intent = new Intent();
            intent.setClass(context, CtLoginActivity.class);
            // NEW_TASK is required because context is not guaranteed to be an Activity, and
            // Android refuses startActivity from other contexts without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), authKey);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pkgName);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session.needClose);
            if (extraData != null) intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraData);
            context.startActivity(intent);
        } catch (Throwable e) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }


    @Override
    public void handleResult(String data) {
        // The value is kept until the next launch and is not cleared after use.
        extraData = data;
    }

    @Override
    public void requestToken(final boolean enable, final RequestCallback<String> callback) {
        // When no controller is attached, or it has already been collected, nothing happens and
        // callback is never called; otherwise the reference is dropped after the close call, so a
        // second request does nothing.
        if (controllerRef != null && controllerRef.get() != null) {
            controllerRef.get().close(enable, callback);
            releaseController();
        }
    }

    @Override
    public boolean isSupported(Context ctx) {
        try {
            // When isReady() is false the check reports support without looking for the activity;
            // only a ready instance checks that CtLoginActivity is declared and resolvable.
            if (!isReady()) {
                return true;
            }

            if (!DeviceUtils.isActivityAvailable(ctx, CtLoginActivity.class)) {
                LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + CtLoginActivity.class.getCanonicalName());
                return false;
            }
            return true;
        }
        catch (Throwable e) {
            LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
        }
        return false;
    }


    @Override
    public boolean isBusy() {
        // Busy means a session is attached; onResult, onClose and the timeout handler's caller are
        // what clear it.
        return session != null;
    }

    @Override
    public void onShown() {
        if (session != null) {
            // Status 1 is marked only while a session exists, so a late call after onClose is
            // ignored.
            session.markStatus(1);
        }
    }

    public void releaseController() {
        if (controllerRef != null) {
            // clear() drops the referent as well, in case another holder of this WeakReference
            // still reads it.
            controllerRef.clear();
            controllerRef = null;
        }
    }

    @Override
    public void onResult(int error) {
        synchronized (lock) {
            // When the login-auth callback has already set finished, that callback has failed the
            // session, so the UI result is dropped and only the state is cleared.
            if (session == null || finished) {
                session = null;
                listener = null;
                return;
            }

            // Only 6002 and 6003 get their own description; any other code keeps the description
            // already on the session.
            if (error == 6002) {
                session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else if (error == 6003) {
                session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            session.record.name = requestInfo.name;
            session.tip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // The record always carries source code 6010 whatever error is passed in, while the
            // session itself fails with error.
            record.fillSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6010, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            record.name = requestInfo.name;
            session.record.records.add(record);
            session.fail(error);
            // The session and listener are cleared after fail, so isBusy turns false and the
            // timeout handler, which checks session, does nothing afterwards.
            session = null;
            listener = null;
        }
    }

    @Override
    public void onClose() {
        // The session is dropped without calling fail, so closing reports no result code; lock
        // keeps this from interleaving with onResult or the timeout handler.
        synchronized (lock) {
            if (session != null) {
                session = null;
            }
            listener = null;
        }
    }

    @Override
    public void onConfirm() {

    }

}
