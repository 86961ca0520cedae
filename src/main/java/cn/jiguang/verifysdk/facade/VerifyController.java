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
import cn.jiguang.verifysdk.config.channel.ChannelItem;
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

    public VerifyListener listener;
    public boolean finished = false;
    public VerifySession session;
    public ChannelItem verifyInfo;
    public String phone;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2005) {
                if (null == session) {
                    return;
                }

                if (null != listener) {
                    listener.onResult(0, "", "");
                    listener = null;
                }
                LoginPageManager.refreshPage();
                session.finish(2005);

                if (session.needClose) {
                    LoginPageManager.closePage(null, null);
                }
            }
        }
    };

    @Override
    public void setController(AuthController controller) {
        // do nothing
    }

    @Override
    public void reset() {
        // do nothing
    }

    private void startSession(final VerifySession sess) {
        Message msg = new Message();
        int code = SdkImpl.getInstance().dispatch(appContext, false, msg);
        sess.msgWhat = msg.what;

        //检测结果失败，退出流程
        if (code != 0) {
            sess.finish(code);
            return;
        } else {
            sess.store.records.clear();
        }

        sess.setTimer(2005);

        AuthProvider channel = channelMap.get(verifyInfo.channelName);
        if (channel.isSupportAutoLogin()) {

            channel.loginAuth(new AdapterCallback() {
                @Override
                public void onResult(final String channelName, String operator, int code, String desc, int taskId, String value, final String extra, String token, String appId, Bundle bundle) {
                    try {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                        handler.removeMessages(2005);

                        if (sess.cancelled) {
                            LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                            return;
                        }
                        finished = true;

                        ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        record.name = channelName;
                        record.fillBasic(taskId, extra, desc, value, null != bundle ? bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "") : "");
                        sess.store.records.add(record);
                        sess.store.source = channelName;

                        if (6000 == code) {
                            sess.stage = record.stage;
                            sess.result = record.result;
                        } else {
                            sess.result = record.result;

                            if (6003 == code) {
                                sess.stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            } else if (code == 103902) {
                                VerifyController.this.cancel();
                            }
                        }

                        sess.finish(code);
                        if (sess.needClose) {
                            LoginPageManager.closePage(null, null);
                        }
                        LoginPageManager.refreshPage();
                    } catch (Throwable e) {
                        LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                        sess.finish(6001);
                    }
                }
            });
        }
    }

    @Override
    public void onError(int errorCode) {
        if (null == session || finished) {
            session = null;
            listener = null;
            return;
        }

        String stage;
        if (errorCode == 6002) {
            stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.stage = stage;
        } else if (errorCode == 6003) {
            stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.stage = stage;
        }

        session.store.source = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        session.result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        record.fillFromCache(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6010, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
        record.name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        session.store.records.add(record);
        session.finish(errorCode);

        session = null;
        listener = null;
    }

    @Override
    public void verify(final VerifyListener listener) {
        this.session.begin();
        handler.sendEmptyMessageDelayed(2005, session.timeout);
        this.listener = listener;
        session.store.flush();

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

                    session.store.source = channelName;
                    finished = true;

                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = channelName;
                    record.reassign(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), taskId, value, extra, appId);
                    String stage, result;
                    if (6000 == code) {
                        stage = record.stage;
                        result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                        if (AuthProvider.keyParamE.equals(verifyInfo.channelName)) {
                            String deviceId = DeviceIdHelper.getDeviceId(appContext);
                            resultCache.put(deviceId, null);
                        }
                    } else {
                        stage = record.action;
                        result = desc;
                        if (6006 == code) {
                            VerifyController.this.cancel();
                        }
                    }
                    if (session != null) {
                        session.stage = stage;
                        session.store.source = verifyInfo.channelName;
                        session.result = result;
                        session.store.records.add(record);
                        session.finish(code);
                    }
                    if (VerifyController.this.listener != null) {
                        VerifyController.this.listener.onResult(0, "", "");
                    }
                } catch (Throwable e) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    if (session != null) {
                        session.finish(6001);
                    }
                }
            }
        };

        AuthProvider channel = null != verifyInfo ? channelMap.get(verifyInfo.channelName) : null;
        if ((null == channel) || (null == verifyInfo)) {
            String channelName;
            if (null != verifyInfo) channelName = verifyInfo.channelName;
            else channelName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName);
            if (session != null) {
                session.finish(6001);
            }
        } else {
            channel.setAuthParams(verifyInfo.appId, verifyInfo.appKey, (int) this.session.timeout, null);
            channel.loginAuth(listenAdapter);
        }
    }

    @Override
    public void prepare(String phone) {
        this.phone = phone;
    }

    @Override
    public void authorize(final String appId, final String timestamp, final VerifySession newSession) {
        Reporter.reportAuth(4001, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        activeChannel.updateAuthParams(appId, timestamp, (int) newSession.timeout, null);
        activeChannel.mobileAuth(new AdapterCallback() {
            @Override
            public void onResult(final String channelName, String operator, int result, String descripton, int taskId, String value, final String processId, String accToken, String appId, Bundle bundle) {
                try {
                    newSession.setTimer(2005);
                    LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                    if (newSession.cancelled) {
                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + channelName + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + result + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + value);
                        return;
                    }

                    ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    record.name = channelName;
                    newSession.store.source = channelName;
                    record.name = channelName;
                    record.fillDetailed(taskId, processId, descripton, value, appId, null != bundle ? bundle.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "") : "");
                    newSession.result = record.result;

                    if (2000 == result) {
                        newSession.stage = record.stage;
                    }
                    newSession.finish(result);
                } catch (Throwable e) {
                    LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
                    newSession.finish(2001);
                }
            }
        });
    }

    @Override
    public void finishVerify(boolean animated, RequestCallback<String> callback) {
        if (null != session && session.status == VerifySession.Status.DISPLAY && !finished) {
            session.stage = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            ReportRecord record = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            record.fillFromCache(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 6010, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            record.name = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            session.store.records.add(record);
            session.finish(6002);
        }

        try {
            LoginPageManager.closePage(animated, callback);
            activeChannel.invokeAction(AuthProvider.ACTION_QUIT_ACTIVITY, null);
            session = null;
        } catch (Throwable e) {
            LogUtils.warn2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e);
        }
    }

    @Override
    public boolean canVerifyIn(Activity activity) {
        return (boolean) activeChannel.invokeAction(AuthProvider.ACTION_IS_LOGIN_ACTIVITY, activity);
    }

    @Override
    public void dismiss(String extra) {
        if (null != session) {
            session.extra = extra;
        }
    }

    @Override
    public void login(String appId, final String timestamp, final VerifySession newSession) {
        LogUtils.debug(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        finished = false;

        session = newSession;
        final String deviceId = DeviceIdHelper.getDeviceId(appContext);
        final ReportRecord record = resultCache.lookup(deviceId);

        if (null != record && resultCache.isFresh(record)) {
            newSession.setTimer(2005);

            if (newSession.cancelled) {
                resultCache.clear();
                newSession.finish(2005);
                return;
            }

            final String target = record.name;
            if (TextUtils.isEmpty(target)) {
                resultCache.clear();
                newSession.finish(2021);
            } else {
                Reporter.report(3002, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), target);
                ChannelItem verifyInfo = newSession.sdkConfig.secondaryGroup.select(target, true);
                if (null != verifyInfo && !TextUtils.isEmpty(verifyInfo.appId)) {
                    this.verifyInfo = verifyInfo;
                    newSession.value = verifyInfo.appId;
                    newSession.extra = record.extra;

                    // 这两个渠道直接取号登录，其余渠道打开登录页
                    newSession.store.source = verifyInfo.channelName;
                    if (AuthProvider.keyParamD.equals(verifyInfo.channelName) || (AuthProvider.defaultTag.equals(this.verifyInfo.channelName))) {
                        startSession(newSession);
                    } else {
                        launchLoginActivity(this.verifyInfo.appId, this.verifyInfo.appKey, record.extra);
                    }
                } else {
                    resultCache.clear();
                    newSession.finish(2021);
                }
            }
        } else {
            ChannelItem verifyInfo = newSession.sdkConfig.secondaryGroup.select(null, true);
            if (null == verifyInfo || TextUtils.isEmpty(verifyInfo.appId)) {
                ReportRecord r = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                r.code = 2006;
                r.action = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                newSession.store.records.add(r);
                newSession.finish(2017);
                return;
            }

            this.verifyInfo = verifyInfo;
            startVerify(verifyInfo, newSession, new AdapterCallback() {
                @Override
                public void onResult(final String channelName, String number, int result, String desc, int taskId, String partnerId, final String value, String token, String securityPhone, Bundle bundle) {
                    try {
                        LogUtils.warn(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + number);
                        newSession.store.source = channelName;
                        final ReportRecord verifyRecord = new ReportRecord(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        verifyRecord.name = channelName;
                        verifyRecord.fillWithExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), taskId,
                        partnerId, value, token, securityPhone);

                        if (7000 != result) {
                            if (6006 == result) {
                                VerifyController.this.cancel();
                            }
                            newSession.sdkConfig.secondaryGroup.markUsed(channelName);
                            if (1 == newSession.sdkConfig.secondaryGroup.retryCount) {
                                final ChannelItem verifyInfo = newSession.sdkConfig.secondaryGroup.select(null, false);
                                if (null != verifyInfo && !channelName.equals(verifyInfo.channelName)) {
                                    if (newSession.cancelled) {
                                        LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + number);
                                        return;
                                    }

                                    newSession.store.records.add(verifyRecord);
                                    VerifyController.this.verifyInfo = verifyInfo;
                                    startVerify(verifyInfo, newSession, this);
                                    return;
                                }
                            }
                        }

                        newSession.setTimer(2005);
                        if (newSession.cancelled) {
                            LogUtils.info2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + number);
                            return;
                        }

                        if (7000 == result) {
                            resultCache.put(deviceId, verifyRecord);
                            VerifyController.this.sessionId = verifyRecord.stage;
                            newSession.result = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                            newSession.value = VerifyController.this.verifyInfo.appId;
                            newSession.extra = verifyRecord.extra;
                            newSession.store.source = VerifyController.this.verifyInfo.channelName;
                            if (AuthProvider.keyParamD.equals(VerifyController.this.verifyInfo.channelName) || (AuthProvider.defaultTag.equals(VerifyController.this.verifyInfo.channelName))) {
                                startSession(newSession);
                            } else {
                                launchLoginActivity(VerifyController.this.verifyInfo.appId, VerifyController.this.verifyInfo.appKey, verifyRecord.extra);
                            }
                        } else {
                            newSession.stage = verifyRecord.action;
                            newSession.store.records.add(verifyRecord);
                            if (7001 == result) {
                                result = 6001;
                            }
                            newSession.finish(result);
                        }

                    } catch (Throwable e) {
                        LogUtils.warnWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), e);
                        newSession.finish(6001);
                    }
                }
            });
        }
    }

    @Override
    public void onCancel() {
        if (null != session) {
            session.markStatus(1);
        }
    }

    @Override
    public void clearState() {
        if (null != session) {
            session = null;
        }
        listener = null;
    }

    @Override
    public boolean isReady() {
        return null != session;
    }

    @Override
    public void resume() {
        if (null != session) {
            if (null != session.store) {
                session.begin();
                handler.sendEmptyMessageDelayed(2005, session.timeout);
                session.store.flush();
            }
        }
    }

    @Override
    public boolean checkEnvironment(Context ctx) {
        try {
            if (!isInitialized()) {
                return true;
            } else {
                return (boolean) activeChannel.invokeAction(AuthProvider.ACTION_CHECK_ACTIVITY, ctx);
            }
        } catch (Throwable t) {
            LogUtils.errorWithThrowable(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), t);
        }
        return false;
    }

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
            if (this.phone != null) {
                intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.phone);
            }
            appContext.startActivity(intent);
        } catch (Throwable t) {
            LogUtils.error2(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + t);
        }
    }
}
