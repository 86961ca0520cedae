/*
 * Drives a one-tap phone login session: it picks a channel from the session's config, runs that
 * channel's pre-verification, and then either logs in directly or opens the login activity.
 * login() is the entry point; it stores the session, reuses a cached per-device result when one is
 * accepted, or runs startVerify with a callback that retries other channels on failure. verify()
 * and onConfirm() arm a main-thread timeout message 2005 that each provider callback removes, so
 * whichever comes first (timeout or provider answer) settles the session. The session, listener,
 * verifyInfo and finished fields are shared between these callbacks and cleared by onResult,
 * requestToken and onClose.
 */
package cn.jiguang.verifysdk.facade;

import android.app.Activity;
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
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.engine.LoginPageManager;
import cn.jiguang.verifysdk.engine.VerifyProvider;
import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.auth.AuthProvider;
import cn.jiguang.verifysdk.impl.SdkImpl;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

/**
 * 实现登录的具体操作
 */
public class VerifyController extends VerifyProvider {

    /**
     * Listener for the current verify() call; the timeout handler nulls it after notifying so it
     * is never called twice, and onResult and onClose drop it.
     */
    public VerifyListener listener;
    /**
     * Becomes true once a provider callback gets past its null and cancellation checks; login
     * resets it, and onResult and requestToken skip their failure reporting when it is set.
     */
    public boolean finished = false;
    /**
     * Session of the running login; set by login, cleared by onResult, requestToken and onClose,
     * and isReady simply reports whether it is non-null.
     */
    public VerifySession session;
    /**
     * Config item of the channel in use; login sets it and the retry path replaces it, and verify,
     * startSession and the success path look up the provider by its name.
     */
    public SdkConfig.Item verifyInfo;
    /**
     * Number passed to prepare; forwarded to the login activity only when non-null.
     */
    public String phone;

    /**
     * Bound to the main looper so the timeout work runs on the UI thread whatever thread posted
     * the message.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 2005 is handled; it is posted with the session timeout as delay and
            // removed by provider callbacks, so reaching here means no provider answered in time.
            if (msg.what == 2005) {
                if (null == session) {
                    return;
                }

                if (null != listener) {
                    // The listener is notified before the session fails and is nulled at once, so
                    // a late provider callback cannot call it again.
                    listener.onResult(0, "", "");
                    listener = null;
                }
                LoginPageManager.refreshPage();
                session.fail(2005);

                // The page is closed only when the session asks for it; it is refreshed in every
                // case.
                if (session.needClose) {
                    LoginPageManager.closePage(null, null);
                }
            }
        }
    };

    public void setController(AuthController controller) {
        // do nothing
    }

    public void reset() {
        // do nothing
    }

    /**
     * Runs the direct login for a channel that supports it, after a system switch check that can
     * end the session early. For example, a non-zero code from getSysSwitch fails the session with
     * that same code and no provider is called. Providers without auto-login support are not
     * called here.
     */
    private void startSession(final VerifySession sess) {
        Message msg = new Message();
        // The check fills msg, and its what value is copied onto the session before the result
        // code is inspected.
        int code = SdkImpl.getInstance().getSysSwitch(appContext, false, msg);
        sess.what = msg.what;

        //检测结果失败，退出流程
        if (code != 0) {
            sess.fail(code);
            return;
        } else {
            // Clearing the records on success drops entries from earlier steps so the report holds
            // only this login attempt.
            sess.record.records.clear();
        }

        // Stops the session's 2005 timer before the asynchronous provider call.
        sess.stopTimer(2005);

        AuthProvider channel = providers.get(verifyInfo.name);
        if (channel.supportsAutoLogin()) {

            channel.loginAuth(new AdapterCallback() {
                @Override
                public void onResult(final String channelName, String operator, int code, String desc, int taskId, String value, final String extra, String token, String appId, Bundle bundle) {
                    try {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                        // Any answer cancels the pending timeout message, even when the session
                        // turns out to be cancelled.
                        handler.removeMessages(2005);

                        // A cancelled session is only logged; finished stays false and nothing is
                        // reported.
                        if (sess.cancelled) {
                            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                            return;
                        }
                        // Set before the record is built so onResult and requestToken treat the
                        // session as settled even if a later step throws.
                        finished = true;

                        ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        record.name = channelName;
                        record.fillResult(taskId, extra, desc, value, null != bundle ? bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "") : "");
                        sess.record.records.add(record);
                        sess.record.name = channelName;

                        // For code 6000 both desc and tip come from the record; otherwise only tip
                        // does, and desc is set for 6003 only.
                        if (6000 == code) {
                            sess.desc = record.stage;
                            sess.tip = record.result;
                        } else {
                            sess.tip = record.result;

                            if (6003 == code) {
                                sess.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (code == 103902) {
                                // Code 103902 also releases the controller's provider state before
                                // the session fails.
                                VerifyController.this.release();
                            }
                        }

                        // fail is called for every code that reaches here, including 6000, and the
                        // page is closed when needClose is set and then refreshed.
                        sess.fail(code);
                        if (sess.needClose) {
                            LoginPageManager.closePage(null, null);
                        }
                        LoginPageManager.refreshPage();
                    } catch (Throwable e) {
                        // Any exception while reporting turns into code 6001 for the session.
                        LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                        sess.fail(6001);
                    }
                }
            });
        }
    }

    /**
     * Reports errorCode for a session that has not yet been settled by a provider, then forgets
     * the session and listener. If there is no session, or finished is already true, it only
     * clears both fields, so a second call is harmless.
     */
    @Override
    public void onResult(int errorCode) {
        if (null == session || finished) {
            session = null;
            listener = null;
            return;
        }

        String stage;
        // desc is overwritten only for 6002 and 6003; other codes keep the desc already on the
        // session.
        if (errorCode == 6002) {
            stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.desc = stage;
        } else if (errorCode == 6003) {
            stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.desc = stage;
        }

        session.record.name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        session.tip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        record.fillSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6010, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        record.name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        session.record.records.add(record);
        // The extra record is added before fail so it is part of the failure report.
        session.fail(errorCode);

        session = null;
        listener = null;
    }

    /**
     * Starts the login step on the selected channel: it resets the session, arms the 2005 timeout
     * for session.timeout, and passes a callback to the provider's loginAuth. The callback records
     * the outcome, fails the session with the provider's code, and notifies the listener with (0,
     * "", ""). Without a provider for verifyInfo the session fails at once with 6001 and the
     * timeout stays armed.
     */
    @Override
    public void verify(final VerifyListener listener) {
        this.session.reset();
        handler.sendEmptyMessageDelayed(2005, session.timeout);
        this.listener = listener;
        session.record.markStart();

        // The callback reads the session field rather than a captured copy, so it sees a session
        // that onClose or requestToken cleared in the meantime and returns early.
        final AdapterCallback listenAdapter = new AdapterCallback() {
            @Override
            public void onResult(final String channelName, String operator, final int code, String desc, int taskId, String value, final String extra, String token, String appId, Bundle bundle) {
                try {
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator);
                    handler.removeMessages(2005);

                    if (null == session) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator);
                        return;
                    }
                    if (session.cancelled) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + operator);
                        return;
                    }

                    session.record.name = channelName;
                    finished = true;

                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = channelName;
                    record.fillError(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), taskId, value, extra, appId);
                    String stage, result;
                    if (6000 == code) {
                        stage = record.stage;
                        result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        // After a 6000 from the keyParamE channel, null is stored under this
                        // device's id in resultCache, so a later login finds no cached record for
                        // this device.
                        if (AuthProvider.keyParamE.equals(verifyInfo.name)) {
                            String deviceId = DeviceIdHelper.getDeviceId(appContext);
                            resultCache.put(deviceId, null);
                        }
                    } else {
                        stage = record.action;
                        result = desc;
                        // Code 6006 releases the controller's provider state, as in the login
                        // retry path.
                        if (6006 == code) {
                            VerifyController.this.release();
                        }
                    }
                    // The session is checked again because the listener and provider code run
                    // between the first check and here; verifyInfo.name, not channelName, becomes
                    // the record name.
                    if (session != null) {
                        session.desc = stage;
                        session.record.name = verifyInfo.name;
                        session.tip = result;
                        session.record.records.add(record);
                        session.fail(code);
                    }
                    // The listener field is checked, not the parameter, because the timeout
                    // handler or onClose may already have cleared it.
                    if (VerifyController.this.listener != null) {
                        VerifyController.this.listener.onResult(0, "", "");
                    }
                } catch (Throwable e) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    if (session != null) {
                        session.fail(6001);
                    }
                }
            }
        };

        AuthProvider channel = null != verifyInfo ? providers.get(verifyInfo.name) : null;
        if ((null == channel) || (null == verifyInfo)) {
            String channelName;
            if (null != verifyInfo) channelName = verifyInfo.name;
            else channelName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName);
            if (session != null) {
                session.fail(6001);
            }
        } else {
            // The session timeout is narrowed to int for the provider; it must be set before
            // loginAuth so the provider uses this channel's value and extra.
            channel.setAuthParams(verifyInfo.value, verifyInfo.extra, (int) this.session.timeout, null);
            channel.loginAuth(listenAdapter);
        }
    }

    /**
     * Only stores the number; it takes effect in the next launchLoginActivity call.
     */
    @Override
    public void prepare(String phone) {
        this.phone = phone;
    }

    /**
     * Runs the provider's mobile authentication for a separate session, independent of the session
     * field. The callback stops the 2005 timer, fills a record whose result becomes the tip, sets
     * desc only for result 2000, and fails the session with the provider's code. An exception
     * becomes code 2001.
     */
    @Override
    public void authorize(final String appId, final String timestamp, final VerifySession newSession) {
        Reporter.reportAuth(4001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        // Parameters have to be updated before mobileAuth so the call uses this appId, timestamp
        // and timeout.
        currentProvider.updateAuthParams(appId, timestamp, (int) newSession.timeout, null);
        currentProvider.mobileAuth(new AdapterCallback() {
            @Override
            public void onResult(final String channelName, String operator, int result, String descripton, int taskId, String value, final String processId, String accToken, String appId, Bundle bundle) {
                try {
                    newSession.stopTimer(2005);
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                    // Cancelled sessions are logged and left untouched.
                    if (newSession.cancelled) {
                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                        return;
                    }

                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = channelName;
                    newSession.record.name = channelName;
                    record.name = channelName;
                    record.fillResultWithMessage(taskId, processId, descripton, value, appId, null != bundle ? bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "") : "");
                    newSession.tip = record.result;

                    if (2000 == result) {
                        newSession.desc = record.stage;
                    }
                    // The record is not added to the session's record list here; only tip, desc
                    // and the failure code are set.
                    newSession.fail(result);
                } catch (Throwable e) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    newSession.fail(2001);
                }
            }
        });
    }

    /**
     * Closes the login page and leaves the provider's login activity. If the page is on display
     * and no provider has answered yet, the session is first failed with 6002 and a record with
     * code 6010 is added. Errors while closing are logged only, and in that case the session field
     * keeps its value.
     */
    @Override
    public void requestToken(boolean animated, RequestCallback<String> callback) {
        // DISPLAY together with !finished means the user leaves before any result arrived; in
        // every other state no failure is recorded.
        if (null != session && session.status == VerifySession.Status.DISPLAY && !finished) {
            session.desc = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.fillSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6010, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            record.name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.record.records.add(record);
            session.fail(6002);
        }

        try {
            LoginPageManager.closePage(animated, callback);
            currentProvider.invokeAction(AuthProvider.ACTION_QUIT_ACTIVITY, null);
            session = null;
        } catch (Throwable e) {
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    /**
     * Asks the current provider whether the given activity is its login activity, casting the
     * provider's answer to boolean.
     */
    @Override
    public boolean canVerifyIn(Activity activity) {
        return (boolean) currentProvider.invokeAction(AuthProvider.ACTION_IS_LOGIN_ACTIVITY, activity);
    }

    /**
     * Only stores extra on an existing session; it closes nothing.
     */
    @Override
    public void dismiss(String extra) {
        if (null != session) {
            session.extra = extra;
        }
    }

    /**
     * Starts a login for newSession. If resultCache holds a record for this device and isExpired
     * reports true for it, that record's channel is looked up and used directly. Otherwise the
     * first usable channel is pre-verified through startVerify, and failed channels are marked
     * used so the next one can be tried. On success either path calls startSession for the
     * keyParamD and defaultTag channels and opens CtLoginActivity for the others.
     */
    @Override
    public void login(String appId, final String timestamp, final VerifySession newSession) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Cleared so that onResult and requestToken can report for this new login.
        finished = false;

        session = newSession;
        final String deviceId = DeviceIdHelper.getDeviceId(appContext);
        // The cache key is the device id, so all logins on one device share one entry.
        final ReportRecord record = resultCache.get(deviceId);

        if (null != record && resultCache.isExpired(record)) {
            newSession.stopTimer(2005);

            // With the timer stopped, a cancelled session clears the cache and fails with 2005
            // instead of logging in.
            if (newSession.cancelled) {
                resultCache.clear();
                newSession.fail(2005);
                return;
            }

            // A cached record without a channel name cannot be matched to a config item; the cache
            // is cleared and the session fails with 2021.
            final String target = record.name;
            if (TextUtils.isEmpty(target)) {
                resultCache.clear();
                newSession.fail(2021);
            } else {
                Reporter.report(3002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), target);
                // The lookup is by the cached channel name; an item with an empty value counts as
                // not found and takes the same 2021 path as a missing one.
                SdkConfig.Item verifyInfo = newSession.config.secondaryGroup.findInPrimary(target, true);
                if (null != verifyInfo && !TextUtils.isEmpty(verifyInfo.value)) {
                    this.verifyInfo = verifyInfo;
                    newSession.value = verifyInfo.value;
                    newSession.extra = record.extra;

                    // 这两个渠道直接取号登录，其余渠道打开登录页
                    newSession.record.name = verifyInfo.name;
                    if (AuthProvider.keyParamD.equals(verifyInfo.name) || (AuthProvider.defaultTag.equals(this.verifyInfo.name))) {
                        startSession(newSession);
                    } else {
                        launchLoginActivity(this.verifyInfo.value, this.verifyInfo.extra, record.extra);
                    }
                } else {
                    resultCache.clear();
                    newSession.fail(2021);
                }
            }
        } else {
            // Passing null picks a channel without naming one; when no item with a non-empty value
            // exists, a record with code 2006 is added and the session fails with 2017.
            SdkConfig.Item verifyInfo = newSession.config.secondaryGroup.findInPrimary(null, true);
            if (null == verifyInfo || TextUtils.isEmpty(verifyInfo.value)) {
                ReportRecord r = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.code = 2006;
                r.action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                newSession.record.records.add(r);
                newSession.fail(2017);
                return;
            }

            this.verifyInfo = verifyInfo;
            // The callback passes itself to startVerify on retry, so one callback handles the
            // whole chain of channels.
            startVerify(verifyInfo, newSession, new AdapterCallback() {
                @Override
                public void onResult(final String channelName, String number, int result, String desc, int taskId, String partnerId, final String value, String token, String securityPhone, Bundle bundle) {
                    try {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + number);
                        newSession.record.name = channelName;
                        final ReportRecord verifyRecord = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        verifyRecord.name = channelName;
                        verifyRecord.fillErrorWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), taskId,
                        partnerId, value, token, securityPhone);

                        // Any result other than 7000 is a failed pre-verification; 6006 also
                        // releases the controller's provider state.
                        if (7000 != result) {
                            if (6006 == result) {
                                VerifyController.this.release();
                            }
                            // The failed channel is marked used so that the following
                            // findInPrimary call with false can return a different item.
                            newSession.config.secondaryGroup.markUsed(channelName);
                            // Retrying happens only when totalWeight equals 1 and another item
                            // with a different name is found; its failure record is kept,
                            // verifyInfo is switched, and the chain continues.
                            if (1 == newSession.config.secondaryGroup.totalWeight) {
                                final SdkConfig.Item verifyInfo = newSession.config.secondaryGroup.findInPrimary(null, false);
                                if (null != verifyInfo && !channelName.equals(verifyInfo.name)) {
                                    if (newSession.cancelled) {
                                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + number);
                                        return;
                                    }

                                    newSession.record.records.add(verifyRecord);
                                    VerifyController.this.verifyInfo = verifyInfo;
                                    startVerify(verifyInfo, newSession, this);
                                    return;
                                }
                            }
                        }

                        // Reached on success, or when no retry is possible; the timer is stopped
                        // here and not in the retry branch.
                        newSession.stopTimer(2005);
                        if (newSession.cancelled) {
                            LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + number);
                            return;
                        }

                        // Success caches verifyRecord for this device, so the next login can take
                        // the cached branch and skip pre-verification.
                        if (7000 == result) {
                            resultCache.put(deviceId, verifyRecord);
                            VerifyController.this.lastStage = verifyRecord.stage;
                            newSession.tip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            newSession.value = VerifyController.this.verifyInfo.value;
                            newSession.extra = verifyRecord.extra;
                            newSession.record.name = VerifyController.this.verifyInfo.name;
                            if (AuthProvider.keyParamD.equals(VerifyController.this.verifyInfo.name) || (AuthProvider.defaultTag.equals(VerifyController.this.verifyInfo.name))) {
                                startSession(newSession);
                            } else {
                                launchLoginActivity(VerifyController.this.verifyInfo.value, VerifyController.this.verifyInfo.extra, verifyRecord.extra);
                            }
                        } else {
                            newSession.desc = verifyRecord.action;
                            newSession.record.records.add(verifyRecord);
                            // 7001 is reported as 6001. For example, result 7001 with no other
                            // channel to try comes through here, gets desc from the record's
                            // action, and calls fail(6001).
                            if (7001 == result) {
                                result = 6001;
                            }
                            newSession.fail(result);
                        }

                    } catch (Throwable e) {
                        LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                        newSession.fail(6001);
                    }
                }
            });
        }
    }

    /**
     * Marks the session status 1 once the login page is shown.
     */
    @Override
    public void onShown() {
        if (null != session) {
            session.markStatus(1);
        }
    }

    /**
     * Drops the session and listener without failing the session, so later provider callbacks see
     * no session and return early.
     */
    @Override
    public void onClose() {
        if (null != session) {
            session = null;
        }
        listener = null;
    }

    /**
     * Ready means login has stored a session that nothing has cleared since.
     */
    @Override
    public boolean isReady() {
        return null != session;
    }

    /**
     * Re-arms the 2005 timeout and restarts timing for a new confirm, the same way verify does,
     * but only when both the session and its record exist.
     */
    @Override
    public void onConfirm() {
        if (null != session) {
            if (null != session.record) {
                session.reset();
                handler.sendEmptyMessageDelayed(2005, session.timeout);
                session.record.markStart();
            }
        }
    }

    /**
     * Returns true before initialization, otherwise the current provider's answer; any exception
     * is logged and the result is false.
     */
    @Override
    public boolean checkEnvironment(Context ctx) {
        try {
            if (!isInitialized()) {
                return true;
            } else {
                return (boolean) currentProvider.invokeAction(AuthProvider.ACTION_CHECK_ACTIVITY, ctx);
            }
        } catch (Throwable t) {
            LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), t);
        }
        return false;
    }

    /**
     * Opens CtLoginActivity from the application context with the channel value, position, extra
     * and the session's needClose flag. The session value and extra are set before the intent so
     * that the session and the page agree. Any failure to start is logged only and the session is
     * not failed.
     */
    private void launchLoginActivity(String tag, String position, String extra) {
        try {
            session.value = tag;
            session.extra = extra;
            Intent intent = new Intent();
            intent.setClass(appContext, CtLoginActivity.class);
            intent.setFlags(268435456);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extra);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), tag);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), position);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session.needClose);
            // The phone extra is added only after a prepare call with a non-null number.
            if (this.phone != null) {
                intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.phone);
            }
            appContext.startActivity(intent);
        } catch (Throwable t) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
    }
}
