package talroto.tuebr.uebuebhtuebs.tuebr.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;
import com.velvoro.zbqlbhorcts.R;

import app.core.base.util.prefs.MmkvSharedPreferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The consent dialog and the stored consent that lets a later start go straight through. */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void consentIsStoredAndRevoked() {
        Application application = RuntimeEnvironment.getApplication();
        MMKV.initialize(application);
        PrivacyAgreementRepository repository = PrivacyAgreementRepository.RepositoryHolder.getRepository();
        repository.markAgreed(application);
        assertTrue(repository.isPrivacyAgreementAgreed(application));
        // kept in MMKV's store, where a new start reads it
        assertTrue(new MmkvSharedPreferences(application, PrivacyAgreementStore.prefsFileName, Context.MODE_PRIVATE)
                .getBoolean(PrivacyAgreementStore.privacyAgreedKey, false));

        repository.revokeAgreement(application);
        assertFalse(repository.isPrivacyAgreementAgreed(application));
    }

    @Test
    public void agreeAndDeclineReachTheirActions() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        final int[] calls = new int[2];
        AgreementDialog dialog = (AgreementDialog) ConsentDialog.FACTORY.create(activity,
                () -> { calls[0]++; return kotlin.Unit.INSTANCE; },
                () -> { calls[1]++; return kotlin.Unit.INSTANCE; });
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.getDialog().findViewById(R.id.eq).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);

        AgreementDialog second = (AgreementDialog) ConsentDialog.FACTORY.create(activity,
                () -> { calls[0]++; return kotlin.Unit.INSTANCE; },
                () -> { calls[1]++; return kotlin.Unit.INSTANCE; });
        second.show();
        View more = second.getDialog().findViewById(R.id.ad7);
        more.performClick(); // first: the dialog explains, and asks again
        assertTrue(second.isShowing());
        assertEquals(0, calls[1]);
        more.performClick(); // second: declined
        ShadowLooper.idleMainLooper();
        assertFalse(second.isShowing());
        assertEquals(1, calls[1]);
        assertEquals(1, calls[0]);
    }
}
