package app.cleaner.core.feature.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import app.feature.cleanup.main.LocalBroadcastReceiver;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.test.Reporter;
import trade.cleanup.matrices.app.TinkerApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The agreement phase's one-tap login set-up (PrivacyCallbacks runs it once a process, so the test runs its step):
 * the SDK's start is refused, and the feature gate the start registers is told the user is unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class LoginInitializerTest {

    @Test
    public void prefetchThroughTheRefusingSignInTellsTheGateTheUserIsUnpaid() throws InterruptedException {
        // the gate hands the state on as a local broadcast (its action is a hidden string)
        List<Boolean> enabled = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                enabled.add(intent.getBooleanExtra(LocalBroadcastReceiver.EXTRA_NAME, true));
            }
        }, new IntentFilter(LocalBroadcastReceiver.ACTION_NAME));

        LoginInitializer.instance.init();
        // The SDK starts in the background and answers on the main thread.
        for (int i = 0; i < 200 && enabled.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(LoginInitializer.instance.isInitialized());
        // Start-up asked the SDK's server for its settings and was refused.
        assertTrue(Reporter.getSteps().contains(5004));
        assertTrue(!JVerificationInterface.isInitSuccess());
        assertEquals(List.of(false), enabled);
    }
}
