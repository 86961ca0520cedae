/*
 * Gates an activity's flow on whether an analytics client exists and on a shared login state, then
 * runs the caller's success or failure callback. login either fetches config and re-enters through
 * checkLogin, takes the success path at once when no analytics client exists, or posts a
 * shouldShow check to the main thread. verifyAndReport runs only after SessionState.login has set
 * loggedIn. It asks the CommentLoader to refresh, then reports the barrage item matching the
 * stored token and starts login. appKey, loginToken and loggedIn are static, so every instance
 * shares one session.
 */
package core.plugin.sdk.purchase;

import android.app.Activity;

import com.brilaria.lazyprofit.R;

import sdk.core.api.Sdk;
import app.analytics.events.report.CustomEventBuilder;
import app.analytics.events.report.Dispatcher2;
import app.common.core.data.BarrageDataSource;
import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;
import app.sdk.core.comment.CommentLoader;
import app.sdk.core.api.PageListener;
import client.sdk.core.config.DeviceInfo;
import client.core.sdk.util.ToastUtil;

import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginGate {
    /**
     * Attached to every event that sendReport builds.
     */
    public static String appKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Set by SessionState.login and cleared by logout; compared with each item's goods code to
     * choose the reported item.
     */
    public static String loginToken;
    /**
     * While false, verifyAndReport returns before reporting or calling back.
     */
    public static boolean loggedIn;
    public static final SessionState sessionState = new SessionState(null);

    public final Activity activity;
    /**
     * May be null, and then verifyAndReport neither reports nor invokes any callback.
     */
    public final CommentLoader listener;

    public LoginGate(Activity activity, CommentLoader listener) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        this.activity = activity;
        this.listener = listener;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public static final void setLoggedIn(boolean loggedIn) {
        LoginGate.loggedIn = loggedIn;
    }

    /**
     * With no analytics client it shows the app-name toast, clears barrage data, starts analytics
     * and calls onSuccess at once. Otherwise the decision is posted to the main thread, where
     * runIfLoggedIn may call onFailure without a null check, so onFailure must be non-null on that
     * path.
     */
    public final void checkLogin(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        if (Sdk.INSTANCE.getModules().getAnalytics().getClient() == null) {
            ToastUtil.showToast(this.activity, this.activity.getString(R.string.stringAppName));
            BarrageDataSource.INSTANCE.clear();
            Sdk.INSTANCE.getModules().getAnalytics().start();
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } else {
            MainThread.INSTANCE.post(() -> runIfLoggedIn(this, onSuccess, onFailure));
        }
    }

    public final void login(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        // The retry after fetchConfig goes through LoginAction to checkLogin, not back to login,
        // so this connection and config test runs only once and cannot loop.
        if (DeviceInfo.INSTANCE.getConnectionType() == 0
                && !Sdk.initializer.getConfig().isLoggingEnabled()) {
            // fetch the config first, then check again
            Function0<Unit> action = new LoginAction(onSuccess, onFailure);
            Sdk.initializer.getConfig().fetchConfig(this.activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), action);
        } else if (Sdk.INSTANCE.getModules().getAnalytics().getClient() == null) {
            ToastUtil.showToast(this.activity, this.activity.getString(R.string.stringAppName));
            BarrageDataSource.INSTANCE.clear();
            Sdk.INSTANCE.getModules().getAnalytics().start();
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } else {
            // runAfterLogin makes the same shouldShow decision as runIfLoggedIn.
            MainThread.INSTANCE.post(() -> runAfterLogin(this, onSuccess, onFailure));
        }
    }

    /**
     * Campaign is the matched item's goods code, or null when nothing matched. The amount is sent
     * both as a number and as text, e.g. 12.5 becomes "12.5" and 0.0 becomes "0.0".
     */
    public final void sendReport(String action, String label, GoodsProfitParcel goods, double amount) {
        CustomEventBuilder builder = new CustomEventBuilder();
        builder.setUserId(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.setAction(action);
        builder.setLabel(label);
        builder.setCampaign(goods != null ? goods.getGoodsCode() : null);
        builder.setAmount(amount);
        builder.setValue(String.valueOf(amount));
        builder.setAppKey(appKey);

        builder.toReport().report();
    }

    /**
     * Completion callback for fetchConfig; invoke takes no result and always continues with
     * checkLogin.
     */
    private final class LoginAction extends Lambda<Unit> implements Function0<Unit> {
        private final Function0<Unit> onSuccess;
        private final Function0<Unit> onFailure;

        LoginAction(Function0<Unit> onSuccess, Function0<Unit> onFailure) {
            super(0);
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        @Override
        public Unit invoke() {
            LoginGate.ensureLoggedIn(LoginGate.this, onSuccess, onFailure);
            return Unit.INSTANCE;
        }
    }

    // Session State Manager

    public static final class SessionState {
        public SessionState() {
        }

        public SessionState(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Marks the session logged in and stores the token; a second call overwrites the earlier
         * token.
         */
        public final void login(String token) {
            StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            LoginGate.setLoggedIn(true);
            LoginGate.loginToken = token;
        }

        public final void logout() {
            LoginGate.setLoggedIn(false);
            LoginGate.loginToken = null;
        }
    }

    /**
     * Returns without invoking either callback when loggedIn is false; the caller then gets no
     * signal.
     */
    public final void verifyAndReport(String eventAction, String eventLabel, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (!loggedIn) {
            return;
        }
        Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

        CommentLoader currentListener = this.listener;
        if (currentListener != null) {
            // The refresh callback does the reporting and then starts login, so both happen only
            // after the listener responds.
            currentListener.refreshState(new RefreshStateListenerAnon(eventAction, eventLabel, onSuccess, onFailure));
        }
    }

    private final class RefreshStateListenerAnon extends Lambda<Unit> implements Function1<Boolean, Unit> {
        private final String eventAction;
        private final String eventLabel;
        private final Function0<Unit> onSuccess;
        private final Function0<Unit> onFailure;

        RefreshStateListenerAnon(String eventAction, String eventLabel, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
            super(1);
            this.eventAction = eventAction;
            this.eventLabel = eventLabel;
            this.onSuccess = onSuccess;
            this.onFailure = onFailure;
        }

        @Override
        public Unit invoke(Boolean state) {
            Dispatcher2.dispatch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));

            // the last item whose goods code matches the stored token
            GoodsProfitParcel matchedOrder = null;
            Iterable<GoodsProfitParcel> orders = BarrageDataSource.INSTANCE.getItems();
            if (orders != null) {
                // A later match replaces an earlier one: for codes A, B, A and token A, the third
                // item is chosen.
                for (GoodsProfitParcel order : orders) {
                    // areEqual accepts nulls, so a null token matches an item whose goods code is
                    // null.
                    GoodsProfitParcel candidate = Intrinsics.areEqual(order.getGoodsCode(), loginToken) ? order : null;
                    if (candidate != null) {
                        matchedOrder = candidate;
                    }
                }
            }

            // The amount comes from sellDate: "19.90" gives 19.9, while a missing match, null or
            // non-numeric text leaves 0.0.
            double safeAmount = 0.0;
            if (matchedOrder != null) {
                try {
                    String sellDate = matchedOrder.getSellDate();
                    if (sellDate != null) {
                        safeAmount = Double.parseDouble(sellDate);
                    }
                } catch (Exception e) {
                    // not a number: report 0.0
                }
            }

            // Reporting comes before login, so the event is sent before either callback can run.
            LoginGate.reportOrder(LoginGate.this, eventAction, eventLabel, matchedOrder, safeAmount);
            LoginGate.startLogin(LoginGate.this, onSuccess, onFailure);
            return Unit.INSTANCE;
        }
    }

    /**
     * Static bridge that lets the inner callback classes call sendReport on their gate.
     */
    public static final void reportOrder(LoginGate gate, String eventAction, String eventLabel, GoodsProfitParcel goodsItem, double amount) {
        gate.sendReport(eventAction, eventLabel, goodsItem, amount);
    }

    public static final void startLogin(LoginGate gate, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        gate.login(onSuccess, onFailure);
    }

    /**
     * Runs on the main thread; shouldShow is false when no client exists. Barrage data is cleared
     * before choosing a branch, so both outcomes start with it empty.
     */
    public static final void runIfLoggedIn(LoginGate gate, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PageListener listener = Sdk.INSTANCE.getModules().getAnalytics().getClient();
        boolean shouldShow = listener != null && listener.shouldShow(gate.activity, true, false);
        BarrageDataSource.INSTANCE.clear();
        if (shouldShow) {
            Sdk.INSTANCE.getModules().getAnalytics().start();
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } else {
            onFailure.invoke();
        }
    }

    public static final void runAfterLogin(LoginGate gate, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        PageListener listener = Sdk.INSTANCE.getModules().getAnalytics().getClient();
        boolean shouldShow = listener != null && listener.shouldShow(gate.activity, true, false);
        BarrageDataSource.INSTANCE.clear();
        if (shouldShow) {
            Sdk.INSTANCE.getModules().getAnalytics().start();
            if (onSuccess != null) {
                onSuccess.invoke();
            }
        } else {
            onFailure.invoke();
        }
    }

    /**
     * Entry point used by LoginAction after the config fetch; it skips login's connection test.
     */
    public static final void ensureLoggedIn(LoginGate gate, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        gate.checkLogin(onSuccess, onFailure);
    }
}
