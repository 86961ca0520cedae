package com.sdk.core.module.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.account2.AccountHelper;
import app.client.core.biz.state.TaskUtils;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login start: with no account and the sign-in service not rebuilt, a login is refused and the user stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        app.context.AppInfo.attachContext(context); // as the application's start does
        AccountHelper.saveAccount(context, null);
        // the server's broadcast switch (hidden key) keeps membership with the app's own account, not the SDK's
        context.getSharedPreferences(app.broadcast.BroadcastFacade.PREFS, Context.MODE_PRIVATE).edit().putString("", "1").commit();
        // the prefetch runs once per process, and the app's own start (StartTest) may have run it already
        ((java.util.concurrent.atomic.AtomicBoolean) org.robolectric.util.ReflectionHelpers.getField(
                app.client.core.track.guard.KeyKind.INSTANCE, "done")).set(false);
    }

    @Test
    public void tokenPrefetchWithoutAccountIsRefused() {
        Boolean[] result = {null};
        LoginManager.INSTANCE.prefetchToken(context, loggedIn -> {
            result[0] = loggedIn;
            return Unit.INSTANCE;
        });
        assertEquals(Boolean.FALSE, result[0]);
        assertFalse(TaskUtils.activityManager2.isAppForeground());
        assertFalse(LoginManager.INSTANCE.isLoginValid());
        assertEquals(null, LoginManager.INSTANCE.getAuthToken());
    }

    @Test
    public void membershipIsValidOnlyWhileActiveAndUnexpired() {
        assertFalse(LoginManager.INSTANCE.isLoginValid());
        long inADay = System.currentTimeMillis() + 86_400_000L;
        context.getSharedPreferences("account_state", Context.MODE_PRIVATE).edit()
                .putLong("vip_expiry", inADay).putInt("vip_status", 1).commit();
        assertTrue(LoginManager.INSTANCE.isLoginValid());
        assertFalse(LoginManager.INSTANCE.isLoginExpired(0)); // not a lifetime membership
        context.getSharedPreferences("account_state", Context.MODE_PRIVATE).edit()
                .putLong("vip_expiry", System.currentTimeMillis() - 1).commit();
        assertFalse(LoginManager.INSTANCE.isLoginValid());
    }
}
