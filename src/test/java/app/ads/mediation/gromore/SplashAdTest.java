package app.ads.mediation.gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import ads.listener.ErrorCode;
import ads.listener.KeyValuePair;
import app.ads.mediation.core.AdErrorCode;
import org.brilaria.mediation.runtime.utils.MediationFileProvider;
import app.ads.mediation.network.request.SplashRequest;
import app.analytics.store.CoreSdk;
import app.splash.config.BaseSplashView;
import app.splash.config.SplashListener;
import app.ui.splash.progress.AdLoader;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {

    @Before
    public void startApp() {
        // what the app start does through AppInfo.init
        CoreSdk.getInstance().attachContext(RuntimeEnvironment.getApplication());
        // the system creates the manifest's providers at process start; the mediation one tracks the activities
        ProviderInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveContentProvider(
                "com.velvoro.zbqlbhorcts.mediation.fileprovider", PackageManager.GET_META_DATA);
        Robolectric.buildContentProvider(MediationFileProvider.class).create(info);
    }

    private KeyValuePair requestSplash(String owner) {
        AtomicReference<KeyValuePair> failure = new AtomicReference<>();
        AtomicReference<BaseSplashView<SplashRequest>> loaded = new AtomicReference<>();
        // the splash route's request, as Status.load makes it when no network is configured
        QueryFactory.INSTANCE.subscribe(owner, "slot", owner, "", null, null, true,
                ad -> {
                    loaded.set(ad);
                    return Unit.INSTANCE;
                },
                error -> {
                    failure.set(error);
                    return Unit.INSTANCE;
                });
        assertNull(loaded.get());
        return failure.get();
    }

    @Test
    public void splashRequestGoesOnWithoutAnAdWhenTheNetworkHasNone() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        KeyValuePair failure = requestSplash("splash-unit-1");
        assertSame(AdErrorCode.LOAD_FAILED, failure.getKey());
        assertEquals(String.valueOf(GMSplashAd.NO_FILL), failure.getValue().code);
        assertEquals(false, QueryFactory.INSTANCE.check("splash-unit-1"));
        controller.destroy();
    }

    @Test
    public void splashRouteWithoutAdConfigGoesOn() {
        AtomicReference<Boolean> wentOn = new AtomicReference<>(false);
        AtomicReference<Object> shown = new AtomicReference<>();
        AdLoader.factory.create().load(ad -> {
            shown.set(ad);
            return Unit.INSTANCE;
        }, () -> {
            wentOn.set(true);
            return Unit.INSTANCE;
        });
        assertEquals(true, wentOn.get());
        assertNull(shown.get());
    }

    @Test
    public void splashRequestFailsWithoutAnActivityInFront() {
        KeyValuePair failure = requestSplash("splash-unit-2");
        assertSame(ErrorCode.NO_ACTIVITY, failure.getKey());
    }

    @Test
    public void splashLoadedAfterItsRequestWasCancelledIsKeptForTheNextRequest() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashRequest request = new SplashRequest("id", "slot", "unit", "", 0L, null, null);
        SplashAdWrapper wrapper = new SplashAdWrapper(new GMSplashAd(activity, "unit") {
            @Override
            public boolean isReady() {
                return true;
            }
        }, request);
        TTSplashAdapter adapter = new TTSplashAdapter();
        adapter.store(request, wrapper);
        assertSame(wrapper, adapter.create(request));
    }

    @Test
    public void splashThatIsNotReadyReportsAnErrorInsteadOfShowing() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashRequest request = new SplashRequest("id", "slot", "unit", "", 0L, null, null);
        SplashAdWrapper wrapper = new SplashAdWrapper(new GMSplashAd(activity, "unit"), request);
        AtomicReference<KeyValuePair> error = new AtomicReference<>();
        wrapper.setListener(new SplashListener() {
            @Override
            public void onSplashShow() {
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdError(KeyValuePair e) {
                error.set(e);
            }

            @Override
            public void onAdDismissed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
        FrameLayout container = new FrameLayout(activity);
        wrapper.showSplash(container);
        assertSame(AdErrorCode.NOT_READY, error.get().getKey());
        assertEquals(0, container.getChildCount());
    }
}
