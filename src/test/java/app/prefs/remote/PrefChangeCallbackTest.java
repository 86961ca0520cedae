package app.prefs.remote;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A listener that another process registers with the preference service hears of the changes it watches. */
@RunWith(RobolectricTestRunner.class)
public class PrefChangeCallbackTest {
    @Test
    public void aRemoteListenerHearsTheChangedKey() throws Exception {
        List<String> heard = new ArrayList<>();
        PrefChangeCallback.Stub listener = new PrefChangeCallback.Stub() {
            @Override
            public void onPreferenceChanged(String name, String key) {
                heard.add(name + "/" + key);
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        PreferenceService service = new PreferenceService(RuntimeEnvironment.getApplication());
        PreferencesService remote = new PreferencesService.Stub.Proxy(service);

        remote.registerCallback("remote_test", "key", listener);
        remote.putString("remote_test", "key", "value");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("remote_test/key"), heard);
    }
}
