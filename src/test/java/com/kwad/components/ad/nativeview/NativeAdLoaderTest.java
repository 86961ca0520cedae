package com.kwad.components.ad.nativeview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.network.http.ProxyDownloader;

import app.download.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoaderTest {

    static class Listener implements KsLoadManager.NativeAdListener {
        final List<String> results = new ArrayList<>();

        @Override
        public void onError(int code, String msg) {
            results.add("error " + code);
        }

        @Override
        public void onNativeAdLoad(List<KsNativeAd> adList) {
            results.add("ads " + adList.size());
        }
    }

    private static String load(String json) {
        Listener listener = new Listener();
        NativeAdLoader.loadNativeAd(json, listener);
        shadowOf(Looper.getMainLooper()).idle();
        return String.join(",", listener.results);
    }

    @Test
    public void preloadedAnswerWithoutAdsReportsWhy() {
        assertEquals("error " + ErrorCode.DATA_EMPTY.errorCode, load(""));
        assertEquals("error " + ErrorCode.PARSE_DATA_ERROR.errorCode, load("{"));
        assertEquals("error 5", load("{\"result\":5,\"errorMsg\":\"refused\"}"));
        assertEquals("error " + ErrorCode.DATA_EMPTY.errorCode, load("{\"result\":1}"));
    }

    @Test
    public void proxyDownloaderFetchesServedFileAndReportsFailure() throws Exception {
        try (LocalServer server = new LocalServer()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ProxyDownloader.DownloadResult result = new ProxyDownloader.DownloadResult();
            assertTrue(ProxyDownloader.downloadToStream(server.url("/file.bin"), out, result, -1));
            assertArrayEquals(LocalServer.BODY, out.toByteArray());
            assertFalse(ProxyDownloader.downloadToStream(server.url("/missing"), new ByteArrayOutputStream(), result, -1));
        }
    }

    @Test
    public void scrollAfterARegisteredViewIsCollectedDropsItsEntry() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ExposureTracker tracker = new ExposureTracker();
        tracker.registerView(0.5f, new View(activity), percent -> { });
        tracker.mViewList.get(0).viewRef.clear(); // as the collector does once the view is gone
        tracker.mScrollMonitor.onScrollChanged();
        assertTrue(tracker.mViewList.isEmpty());
    }
}
