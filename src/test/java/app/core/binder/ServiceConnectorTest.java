package app.core.binder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.remote.PreferencesService;
import app.prefs.remote.PrefsHelper;
import defPackage.BinderService;

/** A binder asked for by name comes from the bound BinderService's registry: here the cross-process preferences. */
@RunWith(RobolectricTestRunner.class)
public class ServiceConnectorTest {
    static final ServiceConnector.InterfaceConverter PREFERENCES = new ServiceConnector.InterfaceConverter() {
        @SuppressWarnings("unchecked")
        public <TS extends IInterface> TS asInterface(IBinder binder) {
            return (TS) PreferencesService.Stub.asInterface(binder);
        }
    };

    @Test
    public void thePreferenceServiceIsReachedThroughTheBoundRegistry() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        IBinder registry = Robolectric.buildService(BinderService.class).create().get().onBind(null);
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent(application, BinderService.class),
                new ComponentName(application, BinderService.class), registry);

        // the first request binds the service; the binder comes once it is connected
        ServiceConnector.getService(application, PrefsHelper.PREFERENCE_SERVICE, PREFERENCES);
        shadowOf(Looper.getMainLooper()).idle();
        PreferencesService prefs = ServiceConnector.getService(application, PrefsHelper.PREFERENCE_SERVICE, PREFERENCES);

        prefs.putString("remote_test", "key", "value");
        prefs.putBoolean("remote_test", "flag", true);
        assertEquals("value", application.getSharedPreferences("remote_test", Context.MODE_PRIVATE).getString("key", null));
        assertEquals("value", prefs.getString("remote_test", "key", null));
        assertTrue(prefs.contains("remote_test", "flag"));
        assertEquals(null, ServiceConnector.getService(application, "unknown", PREFERENCES));
    }
}
