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
    
    public cn.jiguang.verifysdk.config.VerifySession session;
    public VerifyListener listener;
    public SdkConfig.Item requestInfo;
    public String extraData;
    public boolean finished = false;
    public WeakReference<AuthController> controllerRef;
    // Fires 2005 when the login authorization has not answered within the session timeout
    public Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2005) {
                if (session != null) {
                    synchronized (lock) {
                        if (listener != null) {
                            listener.onResult(0, "", "");
                            listener = null;
                        }
                        if (session != null) {
                            session.notifyResult(2005);
                        }
                    }
                }
            }
        }
    };

    public LoginFlowController(Context ctx) {
        super(ctx);
    }

    @Override
    public void applyConfig(final cn.jiguang.verifysdk.config.VerifySession s) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        finished = false;
        this.session = s;

        String deviceId = DeviceIdHelper.getDeviceId(context);
        ReportRecord reportRecord = store.find(deviceId);
        if (reportRecord != null && store.isValid(reportRecord)) {
            s.markStage(2005);
            if (s.finished) {
                store.clearCurrent();
                s.notifyResult(2005);
                return;
            }

            String name = reportRecord.name;
            if (TextUtils.isEmpty(name)) {
                store.clearCurrent();
                s.notifyResult(2021);
                return;
            }

            Reporter.logStep(3002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), name);
            SdkConfig.Item item = s.config.secondaryGroup.findItem(name, true);
            if (item == null || TextUtils.isEmpty(item.value)) {
                store.clearCurrent();
                s.notifyResult(2021);
                return;
            } else {
                this.requestInfo = item;
                launchLoginActivity(item.value, item.extra, reportRecord.extraInfo);
                return;
            }
        }

        final SdkConfig.Item item = s.config.secondaryGroup.findItem(null, true);
        if (item == null || TextUtils.isEmpty(item.value)) {
            ReportRecord reportRecord1 = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportRecord1.code = 2006;
            reportRecord1.action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            s.store.records.add(reportRecord1);
            s.notifyResult(2017);
            return;
        }
        this.requestInfo = item;
        dispatchVerify(item, s, new AdapterCallback() {
            @Override
            public void onResult(String name, String stage, int code, String msg, int retCode, String action, String operator, String pstream1, String extraInfo, Bundle extras) {
                try {
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                    //上报
                    s.store.channelName = name;
                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = name;
                    record.assignFull(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), retCode, action, operator, pstream1, extraInfo);
                    if (7000 != code) {
                        if (6006 == code) {
                            invalidate();
                        }
                        s.config.secondaryGroup.markFailed(name);
                        if (1 == s.config.secondaryGroup.failoverMode) {
                            SdkConfig.Item newReq = s.config.secondaryGroup.findItem(null, false);
                            //如果新的requestInfo不为null 则在此请求
                            if (newReq != null && !name.equals(newReq.name)) {
                                if (s.finished) {
                                    LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                                } else {
                                    s.store.records.add(record);
                                    requestInfo = newReq;
                                    dispatchVerify(newReq, s, this);
                                }
                                return;
                            }
                        }

                    }

                    s.markStage(2005);
                    if (s.finished) {
                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                        return;
                    }

                    if (7000 == code) {
                        store.put(deviceId, record);
                        sessionToken = record.stage;
                        s.message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        launchLoginActivity(requestInfo.value, requestInfo.extra, record.extraInfo);
                    } else {
                        s.result = record.action;
                        s.store.records.add(record);
                        if (7001 == code) {
                            code = 6001;
                        }
                        s.notifyResult(code);
                    }

                } catch (Throwable e) {
                    LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                    s.notifyResult(6001);
                }
            }
        });
    }

    @Override
    public void attachController(AuthController controller) {
        controllerRef = new WeakReference<>(controller);
    }

    @Override
    public void verify(VerifyListener lis) {
        session.prepare();

        timeoutHandler.sendEmptyMessageDelayed(2005, session.timeout);
        listener = lis;
        session.store.clear();

        String type = requestInfo != null ? requestInfo.name : null;
        AuthProvider provider = type != null ? VerifySession.channels.get(type) : null;
        AdapterCallback callback = new AdapterCallback() {

            @Override
            public void onResult(String name, String msg, int code, String stage, int retCode, String action, String operator, String pStream1, String extraInfo,  Bundle extras) {
                try {
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name +  StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code +  StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                    timeoutHandler.removeMessages(2005);
                    if (session == null) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        return;
                    }
                    if (session.finished) {
                        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + name + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + code + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + action + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + msg);
                        return;
                    }
                    else {
                        session.store.channelName = name;
                    }
                    finished = true;

                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = name;
                    record.assign(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), retCode, action, operator, extraInfo);

                    String result;
                    String message;
                    if (6000 == code) {
                        result = record.stage;
                        message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        if (AuthProvider.valueDefault.equals(requestInfo.name)) {
                            String deviceId = DeviceIdHelper.getDeviceId(context);
                            store.put(deviceId, null);
                        }

                    } else {
                        result = record.action;
                        message = stage;
                        if (6006 == code) {
                            invalidate();
                        }
                    }

                    if (session != null) {
                        session.result = result;
                        session.store.channelName = requestInfo.name;
                        session.message = message;
                        session.store.records.add(record);

                        session.notifyResult(code);
                    }

                    if (listener != null) {
                        listener.onResult(0, "", "");
                    }
                } catch (Throwable e) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    if (session != null) session.notifyResult(6001);
                }
            }
        };

        if (provider != null && requestInfo != null) {
            provider.setAuthParams(requestInfo.value, requestInfo.extra, (int) session.timeout, null);
            provider.loginAuth(callback);
        } else {
            String item = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            if (requestInfo != null) item = requestInfo.name;
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + item);
            if (session != null) session.notifyResult(6001);
        }
    }


    @Override
    public void start(SdkConfig.Item info, final cn.jiguang.verifysdk.config.VerifySession s) {
        try {
            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            if (info == null) {
                ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                record.code = 2006;
                record.action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                s.store.records.add(record);
                s.notifyResult(2017);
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
                        record.fillWithType(msg, retCode, action, operator, extraInfo);

                        if (2000 != code) {
                            if (6006 == code) {
                                invalidate();
                            }

                            s.config.primaryGroup.markFailed(name);
                            if (1 == s.config.primaryGroup.mode) {
                                SdkConfig.Item cur = s.config.primaryGroup.nextItem(false);
                                if (cur != null && !item.name.equals(cur.name)) {
                                    if (s.finished) {
                                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{(byte)37, (byte)-49, (byte)51, (byte)-13, (byte)49, (byte)-13, (byte)4, (byte)-18, (byte)56, (byte)-29, (byte)28, (byte)-10, (byte)21, (byte)-12}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                                        return;
                                    } else {
                                        s.store.records.add(record);
                                        s.store.channelName= name;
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

                        s.markStage(2005);

                        if (s.finished) {
                            LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + stage);
                            return;
                        } else {
                            s.store.channelName= name;
                            s.store.records.add(record);
                        }

                        String result, subMsg ;
                        if (2000 == code) {
                            result = record.stage;
                            subMsg = record.result;
                             if (HashUtils.isBlank(subMsg)) {
                                subMsg = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                             }
                             s.message = subMsg;
                        } else {
                            result = record.action;
                        }
                        s.result = result;
                        s.notifyResult(code);
                    } catch (Throwable e) {
                        LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                        s.store.channelName= name;
                        s.notifyResult(2001);
                    }
                }
            };
            Reporter.logEvent(4001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), info.name);
            AuthProvider provider = VerifySession.channels.get(info.name);
            if (provider != null) {
                provider.updateAuthParams(info.value, info.extra, (int) s.timeout, null);
                provider.mobileAuth(callback);
            } else {
                LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + info.name);
                s.notifyResult(6001);
            }
        } catch (Throwable e) {
            LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
            s.notifyResult(2001);
        }
    }

    private void launchLoginActivity(String authKey, String pkgName, String extraInfo){
        try {
            session.authKey = authKey;
            session.extraInfo = extraInfo;
            final Intent intent = new Intent();
            intent.setClass(context, CtLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraInfo);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), authKey);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), pkgName);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), session.requestId);
            if (extraData != null) intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), extraData);
            context.startActivity(intent);
        } catch (Throwable e) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }


    @Override
    public void handleResult(String data) {
        extraData = data;
    }

    @Override
    public void forwardResult(final boolean enable, final RequestCallback<String> callback) {
        if (controllerRef != null && controllerRef.get() != null) {
            controllerRef.get().close(enable, callback);
            releaseController();
        }
    }

    @Override
    public boolean isSupported(Context ctx) {
        try {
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
        return session != null;
    }

    @Override
    public void notifyCancel() {
        if (session != null) {
            session.cancel(1);
        }
    }

    @Override
    public void releaseController() {
        if (controllerRef != null) {
            controllerRef.clear();
            controllerRef = null;
        }
    }

    @Override
    public void onAuthFailed(int error) {
        synchronized (lock) {
            if (session == null || finished) {
                session = null;
                listener = null;
                return;
            }

            if (error == 6002) {
                session.result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            } else if (error == 6003) {
                session.result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            session.store.channelName = requestInfo.name;
            session.message = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.fillFromCache(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6010, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            record.name = requestInfo.name;
            session.store.records.add(record);
            session.notifyResult(error);
            session = null;
            listener = null;
        }
    }

    @Override
    public void resetSession() {
        synchronized (lock) {
            if (session != null) {
                session = null;
            }
            listener = null;
        }
    }

    @Override
    public void onRelease() {

    }

}
