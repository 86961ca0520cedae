/*
 * Runs a device verification flow and reports every outcome through the shared VerifySession,
 * mainly by calling its fail method with a numeric code after appending ReportRecords to
 * session.record.records. prepare either reuses a ReportRecord cached per device id and opens
 * CtLoginActivity at once, or asks requestVerify for a fresh result and may try other config items
 * when one fails. prepareWithNumber instead makes a single mobileAuth call through currentAdapter
 * with the given phone and extra. The activity reports back through onShown, onResult and onClose,
 * which clear session and listener under lock. requestToken forwards to the AuthController
 * registered with setCallback and then drops that reference.
 */
package cn.jiguang.verifysdk.facade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.verifysdk.AuthController;
import cn.jiguang.verifysdk.CtLoginActivity;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jiguang.verifysdk.config.ReportRecord;
import cn.jiguang.verifysdk.config.VerifySession;
import cn.jiguang.verifysdk.config.SdkConfig;
import cn.jiguang.verifysdk.engine.VerifyEngine;
import cn.jiguang.verifysdk.auth.AdapterCallback;
import cn.jiguang.verifysdk.test.Reporter;
import cn.jiguang.verifysdk.util.DeviceIdHelper;
import cn.jiguang.verifysdk.util.DeviceUtils;
import cn.jiguang.verifysdk.util.LogUtils;

import app.ui.splash.progress.StringDecryptor;

import java.lang.ref.WeakReference;

public class LoginManager extends VerifyEngine {
    /**
     * Guards session and listener only inside onClose and onResult; every other method reads and
     * writes session without taking it.
     */
    public final Object lock = new Object();
    /**
     * Held weakly so this manager does not keep the controller alive; once the reference is
     * cleared or collected, requestToken does nothing.
     */
    public WeakReference<AuthController> listenerRef;
    /**
     * Config item chosen last in prepare; its value and extra go to the login activity, and
     * onResult reads its name without a null check, so onResult with a live session relies on
     * prepare having set it.
     */
    public SdkConfig.Item currentCache;
    public VerifySession session;
    public VerifyListener listener;
    public String authToken;
    /**
     * Reset to false by prepare and checked by onResult, which skips reporting while it is true.
     */
    public boolean stopped = false;

    /**
     * Copies the phone and record fields into session before the activity starts, so the session
     * matches what the activity is given. An exception here is only logged, so the session gets no
     * fail call in that case.
     */
    private void launchLoginActivity(Context activity, String phone, String number, ReportRecord report) {
        try {
            session.value = phone;
            session.extra = report.extra;
            session.record.name = report.name;
            Intent loginIntent = new Intent();
            loginIntent.setClass(activity, CtLoginActivity.class);
            // Needed because the context passed in is not guaranteed to be an Activity, and
            // starting an activity from any other context requires a new task.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginIntent.putExtra(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), report.extra);
            loginIntent.putExtra(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), report.result);
            loginIntent.putExtra(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), phone);
            loginIntent.putExtra(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), report.stage);
            loginIntent.putExtra(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), number);
            loginIntent.putExtra(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), session.needClose);
            // The token extra is added only after setAuthKey has supplied a non-null value.
            if (authToken != null) {
                loginIntent.putExtra(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), authToken);
            }
            activity.startActivity(loginIntent);
        } catch (Throwable throwable) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + throwable);
        }
    }

    /**
     * Returns true without checking anything when isInitialized is false. Otherwise it returns
     * false when CtLoginActivity is not available for this context, and also on any exception.
     */
    @Override
    public boolean checkEnvironment(Context activity) {
        try {
            if (!isInitialized()) {
                return true;
            }
            if (!DeviceUtils.isActivityAvailable(activity, CtLoginActivity.class)) {
                LogUtils.error2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + CtLoginActivity.class.getCanonicalName());
                return false;
            }
        } catch (Throwable throwable) {
            LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}), throwable);
            return false;
        }
        return true;
    }

    /**
     * Replaces any earlier controller reference; requestToken uses it at most once.
     */
    public void setCallback(AuthController controller) {
        listenerRef = new WeakReference<>(controller);
    }

    /**
     * With no live controller the callback is never invoked. After forwarding, releaseCallback
     * drops the reference, so a second call does nothing until setCallback is called again.
     */
    @Override
    public void requestToken(boolean needNewTokenOnly, RequestCallback<String> callback) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().close(needNewTokenOnly, callback);
            releaseCallback();
        }
    }

    public void releaseCallback() {
        if (listenerRef != null) {
            listenerRef.clear();
            listenerRef = null;
        }
    }

    @Override
    public void setAuthKey(String token) {
        authToken = token;
    }

    /**
     * Despite its name, it finishes the current session from the record cached for this device. It
     * fails with 6006 when there is no record or its stage is empty, and with 6000 after copying
     * the record's fields. It then stores the listener, notifies it with code 0 and empty strings
     * whichever code was used, and calls release.
     */
    @Override
    public void setListener(VerifyListener listener) {
        try {
            String deviceId = DeviceIdHelper.getDeviceId(context);
            if (this.session != null) {
                this.session.reset();
                ReportRecord temp = cache.get(deviceId);
                // Cleared so that the cached record, if there is one, is the only entry reported.
                session.record.records.clear();
                if (temp == null || TextUtils.isEmpty(temp.stage)) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + temp);
                    session.fail(6006);
                } else {
                    session.record.records.add(temp);
                    session.desc = temp.stage;
                    session.extra = temp.extraInfo;
                    session.tip = temp.result;
                    session.record.name = temp.name;
                    session.fail(6000);
                }
            } else {
                LogUtils.error2(StringDecryptor.decrypt(new byte[]{ 102 , 104 , 112 , 85 , 114 , 84 , 71 , 73 , 123 , 68 , 95 , 81 , 86 , 83},new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
            }
            this.listener = listener;
            if (listener != null) {
                listener.onResult(0, "", "");
            }
            this.release();
        } catch (Throwable throwable) {
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + throwable);
            if (this.session != null) {
                this.session.fail(6001);
            }
        }
    }

    /**
     * Stores the context and session and resets stopped; these must be set before the callback or
     * launchLoginActivity use them.
     */
    @Override
    public void prepare(Context activity, VerifySession session) {
        this.context = activity;
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
        stopped = false;
        this.session = session;
        String deviceId = DeviceIdHelper.getDeviceId(activity);
        ReportRecord report = cache.get(deviceId);
        // The fresh-request path runs when there is no cached record or cache.isExpired reports
        // false; only a record for which isExpired returns true reaches the reuse branch below.
        if (report == null || !cache.isExpired(report)) {
            // A missing item, or one with an empty value, fails the session with 2017 and records
            // code 2006 without any request.
            SdkConfig.Item item = session.config.secondaryGroup.findInTertiary(null, true);
            if (item == null || TextUtils.isEmpty(item.value)) {
                ReportRecord temp = new ReportRecord(StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
                temp.code = 2006;
                temp.action = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
                session.record.records.add(temp);
                session.fail(2017);
            } else {
                currentCache = item;
                requestVerify(activity, item, session, new AdapterCallback() {
                    @Override
                    public void onResult(String name, String operator, int callbackCode, String stage, int internalCode, String description, String token, String result, String extraInfo, Bundle data) {
                        try {
                            // The 2005 timer is stopped first, so a late timeout cannot report
                            // after a result has arrived.
                            session.stopTimer(2005);
                            LogUtils.warn(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + operator);
                            LogUtils.warn(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + name);
                            // A cancelled session drops the result: no record, no cache write, no
                            // fail call.
                            if (session.cancelled) {
                                LogUtils.info2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + operator + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + description);
                                return;
                            }
                            session.record.name = name;
                            ReportRecord temp = new ReportRecord(StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
                            temp.name = name;
                            temp.checkFullResult(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), internalCode, description, token, result, stage, data != null ? data.getString(StringDecryptor.decrypt(new byte[]{ },new byte[]{})) : null);
                            // Any code other than 7000 marks this item's name as used; code 6006
                            // also calls release first.
                            if (7000 != callbackCode) {
                                if (6006 == callbackCode) {
                                    LoginManager.this.release();
                                }
                                LogUtils.warn(StringDecryptor.decrypt(new byte[]{ 4 , 123 , 18 , 70 , 16 , 71 , 37 , 90 , 25 , 87 , 61 , 66 , 52 , 64},new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
                                session.config.secondaryGroup.markUsed(name);
                                // Only when totalWeight equals 1 is another item sought. If it
                                // names a different item than the one that failed, the failed
                                // record is kept and requestVerify runs again with this same
                                // callback, so the chain goes on until success or until the same
                                // item comes back.
                                if (1 == session.config.secondaryGroup.totalWeight) {
                                    SdkConfig.Item item = session.config.secondaryGroup.findInTertiary(null, false);
                                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + item.toString());
                                    if (item != null && !name.equals(item.name)) {
                                        if (session.cancelled) {
                                            LogUtils.info2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + callbackCode + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + description + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + operator);
                                            return;
                                        }
                                        currentCache = item;
                                        session.record.records.add(temp);
                                        requestVerify(activity, item, session, this);
                                        return;
                                    }
                                }
                            }
                            // On 7000 the record is cached under the device id instead of being
                            // added to records, and the activity opens with currentCache's value
                            // and extra. That is the item that just succeeded, possibly one picked
                            // by a retry.
                            if (7000 == callbackCode) {
                                cache.put(deviceId, temp);
                                session.tip = temp.result;
                                launchLoginActivity(activity, currentCache.value, currentCache.extra, temp);
                            } else {
                                session.record.records.add(temp);
                                session.desc = description;
                                // Only 7001 is remapped, to 6001; any other code is passed to fail
                                // unchanged, so for example 6006 fails with 6006.
                                if (7001 == callbackCode) {
                                    callbackCode = 6001;
                                }
                                session.fail(callbackCode);
                            }
                        } catch (Throwable throwable) {
                            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + throwable);
                            session.fail(6001);
                        }
                    }
                });
            }
        } else {
            // Reuse branch: cancellation clears the cache and fails with 2005 before any lookup.
            session.stopTimer(2005);
            if (session.cancelled) {
                cache.clear();
                session.fail(2005);
            } else {
                String name = report.name;
                // A cached record with no name cannot be matched to a config item, so the cache is
                // cleared and the session fails with 2021. The same happens when the named item is
                // missing or has an empty value.
                if (TextUtils.isEmpty(name)) {
                    cache.clear();
                    session.fail(2021);
                } else {
                    SdkConfig.Item item = session.config.secondaryGroup.findInTertiary(name, true);
                    if (item == null || TextUtils.isEmpty(item.value)) {
                        cache.clear();
                        session.fail(2021);
                    } else {
                        // The cached record is reused as is: no request is made, code 3002 is
                        // logged to Reporter, and the activity opens with this item's data.
                        currentCache = item;
                        Reporter.record(3002, StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}), name);
                        launchLoginActivity(activity, item.value, item.extra, report);
                    }
                }
            }
        }
    }

    /**
     * Performs one authentication with a caller-supplied phone and extra, with no item selection,
     * no retry and no caching.
     */
    @Override
    public void prepareWithNumber(Context activity, final String phone, String extra, final VerifySession session) {
        try {
            // Both values are required; if either is empty, the session fails with 2017 and
            // records code 2006, and the adapter is never called.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(extra)) {
                ReportRecord report = new ReportRecord(StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
                report.name = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
                report.code = 2006;
                report.action = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
                session.record.name = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
                session.record.records.add(report);
                session.fail(2017);
                return;
            }
            LogUtils.debug(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
            Reporter.track(4001, StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
            // The session timeout is cast to int before being handed to the adapter along with the
            // phone and extra.
            currentAdapter.updateAuthParams(phone, extra, (int) session.timeout, null);
            // Every result that is not cancelled is recorded and passed to fail with callbackCode
            // unchanged.
            currentAdapter.mobileAuth(new AdapterCallback() {
                @Override
                public void onResult(String name, String operator, int callbackCode, String stage, int internalCode, String errorMessage, String token, String result, String extraInfo, Bundle data) {
                    try {
                        session.stopTimer(2005);
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + callbackCode + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + token + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + errorMessage + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + stage);
                        if (session.cancelled) {
                            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + callbackCode + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + token + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + errorMessage + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + stage);
                            return;
                        }
                        session.record.name = name;
                        ReportRecord temp = new ReportRecord(StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
                        temp.name = name;
                        temp.checkResult(internalCode, token, errorMessage, stage);
                        session.record.records.add(temp);
                        // Code 2000 copies the record's stage and result. Code 6006 only calls
                        // release and leaves desc and tip as they were. Any other code copies the
                        // result and the adapter's error message.
                        if (2000 == callbackCode) {
                            session.desc = temp.stage;
                            session.tip = temp.result;
                        } else if (6006 == callbackCode) {
                            LoginManager.this.release();
                        } else {
                            session.tip = temp.result;
                            session.desc = errorMessage;
                        }
                        session.fail(callbackCode);
                    } catch (Throwable throwable) {
                        LogUtils.warn2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + throwable + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + callbackCode + StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + token);
                        session.fail(2001);
                    }
                }
            });
        } catch (Throwable throwable) {
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), StringDecryptor.decrypt(new byte[]{ },new byte[]{}) + throwable);
            ReportRecord report = new ReportRecord(StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
            report.name = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
            report.action = throwable.toString();
            session.record.name = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
            session.record.records.add(report);
            session.fail(2001);
        }
    }

    /**
     * Drops session and listener without reporting, so a later onResult finds no session and calls
     * no fail.
     */
    @Override
    public void onClose() {
        synchronized (lock) {
            if (this.session != null) {
                this.session = null;
            }
            this.listener = null;
        }
    }

    /**
     * Marks status 1 only while a session is still attached.
     */
    @Override
    public void onShown() {
        if (this.session != null) {
            this.session.markStatus(1);
        }
    }

    /**
     * Reports at most once: session and listener are cleared afterwards, so any later call, or
     * onClose, does nothing. Reporting is skipped when stopped is true, but the session is still
     * cleared.
     */
    @Override
    public void onResult(int errorCode) {
        synchronized (lock) {
            if (this.session != null && !stopped) {
                // Only 6002 and 6003 set a specific desc; any other code keeps the desc already on
                // the session.
                if (errorCode == 6002) {
                    session.desc = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
                } else if (errorCode == 6003) {
                    session.desc = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
                }
                session.record.name = currentCache.name;
                session.tip = StringDecryptor.decrypt(new byte[]{ },new byte[]{});
                ReportRecord report = new ReportRecord(StringDecryptor.decrypt(new byte[]{ },new byte[]{}));
                // Appends a record with code 6010, named after currentCache, before failing the
                // session with the activity's errorCode.
                report.fillSource(StringDecryptor.decrypt(new byte[]{ },new byte[]{}), 6010, StringDecryptor.decrypt(new byte[]{ },new byte[]{}), null);
                report.name = currentCache.name;
                session.record.records.add(report);
                session.fail(errorCode);
            }
            this.session = null;
            this.listener = null;
        }
    }

    @Override
    public void onConfirm() {

    }

    /**
     * True from prepare until onClose or onResult clears the session; setListener leaves the
     * session attached.
     */
    @Override
    public boolean isReady() {
        return session != null;
    }

}
