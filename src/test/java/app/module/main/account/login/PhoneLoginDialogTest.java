package app.module.main.account.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.time.Duration;

import account.login.task.LoginTask;
import account.sdk.core.login.model.ContentRecord;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.ActivityContext;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginListener;
import lannovel.uebuebseuebt.uebuebhtuebs.uebuebhtuebs.login.LoginPresenter;
import platform.sdk.core.account.errors.AuthException;
import trade.cleanup.matrices.paidguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneLoginDialogTest {

    private PhoneLoginDialog open(Activity activity) {
        PhoneLoginDialog dialog = new PhoneLoginDialog(activity, activity,
                LayoutInflater.from(activity).inflate(R.layout.dialog_phone_login, new FrameLayout(activity)), -1, -1);
        dialog.show();
        return dialog;
    }

    @Test
    public void aWrongNumberIsRefusedAndNoCodeIsRequested() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhoneLoginDialog dialog = open(activity);

        dialog.phoneInput.setText("12345");
        dialog.getCodeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(dialog.getCodeButton.isEnabled());
        assertNull(dialog.loginManager);
    }

    @Test
    public void theSignInStandInRefusesEveryLoginType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Phone code login (8) is the type the dialog asks for; the carrier types go the same way.
        assertThrows(AuthException.class, () -> LoginPresenter.Factory.createForContext(activity, 8));
        assertThrows(AuthException.class, () -> LoginPresenter.Factory.createForContext(activity, 11));
    }

    @Test
    public void aSavedBundleWithNeitherTokenNorNameStillEndsThePrepare() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] finished = {false};
        new LoginTask(new ActivityContext(activity), 8).prepareFromBundle(new Bundle(), new LoginListener() {
            @Override public void onLoginFailed(int code, String message) {}
            @Override public void onPreLogin(int type) {}
            @Override public void onPrePrepare(int type) {}
            @Override public void onPrepareFinish() { finished[0] = true; }
            @Override public void onPrepared(ContentRecord contentRecord) {}
        });
        assertTrue(finished[0]);
    }
}
