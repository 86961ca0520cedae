package app.ui.splash.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import appinit.lifecycle.api.AttributionType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The attribution that App asks StatusApi for. */
@RunWith(RobolectricTestRunner.class)
public class AttributionStatusTest {

    @Test
    public void shownStatusIsReadBack() {
        Application application = RuntimeEnvironment.getApplication();
        MMKV.initialize(application);
        StatusApi status = StatusApi.HOLDER.getProvider();
        assertNull(status.getParamSetter(application));

        status.display(application, AttributionType.UNNATURAL);
        assertEquals(AttributionType.UNNATURAL, status.getParamSetter(application));
    }

    @Test
    public void withoutNetworkTheListenerGetsNatural() {
        Application application = RuntimeEnvironment.getApplication();
        MMKV.initialize(application);
        shadowOf((ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        List<AttributionType> received = new ArrayList<>();
        StatusApi.HOLDER.getProvider().query(application, type -> {
            received.add(type);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(1, received.size());
        assertEquals(AttributionType.NATURAL, received.get(0));
    }
}
