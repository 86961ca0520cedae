package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ss.android.download.api.config.DownloadEventLogger;
import com.ss.android.download.api.model.DownloadEvent;
import com.ss.android.downloadad.api.model.AdDownloadRecord;
import com.ss.android.downloadlib.addownload.AdGlobals;
import com.ss.android.downloadlib.addownload.cache.DownloadCacheManager;
import com.ss.android.socialbase.appdownloader.AppDownloaderHolder;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;
import com.ss.android.socialbase.appdownloader.DownloadTaskBuilder;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.download.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadEventTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final List<DownloadEvent> events = new ArrayList<>();
    private LocalServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DownloadComponentManager.setAppContext(context);
        server = new LocalServer();
        AdGlobals.setEventLogger(new DownloadEventLogger() {
            @Override
            public void reportEvent(DownloadEvent event) {
                events.add(event);
            }

            @Override
            public void logEvent(DownloadEvent event) {
                events.add(event);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        AdGlobals.setEventLogger(null);
        DownloadCacheManager.getInstance().getAdModels().clear();
        server.close();
    }

    private DownloadInfo download(String url) throws InterruptedException {
        DownloadTaskBuilder task = new DownloadTaskBuilder(context, url).name("app.apk").savePath(folder.getRoot().getPath());
        DownloadInfo info = Downloader.getInstance(context).getDownloadInfo(AppDownloaderHolder.getInstance().addDownloadTask(task));
        for (int i = 0; i < 500 && info.getStatus() != -3; i++) {
            Thread.sleep(10);
        }
        assertEquals(-3, info.getStatus());
        return info;
    }

    @Test
    public void installOfAnAdDownloadIsReportedForTheAd() throws Exception {
        AdDownloadRecord ad = new AdDownloadRecord();
        ad.setAdId(42);
        ad.setDownloadUrl(server.url("/file.bin"));
        DownloadCacheManager.getInstance().getAdModels().put(42L, ad);
        DownloadInfo info = download(ad.getDownloadUrl());
        assertEquals(LocalServer.BODY.length, info.getCurBytes());

        // the file is no package the installer takes: the failed install goes to the ad library's listener
        assertEquals(2, DownloadInstallHelper.startInstall(context, info.getId(), false));
        assertEquals(1, events.size());
        assertTrue(events.get(0).isAdEvent());
    }

    @Test
    public void downloadOfNoAdReportsNothing() throws Exception {
        DownloadInfo info = download(server.url("/file.bin"));
        assertEquals(2, DownloadInstallHelper.startInstall(context, info.getId(), false));
        assertTrue(events.isEmpty());
    }

    @Test
    public void eventGoesToTheAdOfTheDownloadIdBeforeTheAdOfTheUrl() throws Exception {
        DownloadInfo info = download(server.url("/file.bin"));
        AdDownloadRecord byUrl = new AdDownloadRecord();
        byUrl.setDownloadUrl(info.getUrl());
        byUrl.setClickButtonTag("by-url");
        AdDownloadRecord byId = new AdDownloadRecord();
        byId.setDownloadUrl(server.url("/other.bin"));
        byId.setDownloadId(info.getId());
        byId.setClickButtonTag("by-id");
        DownloadCacheManager.getInstance().getAdModels().put(1L, byUrl);
        DownloadCacheManager.getInstance().getAdModels().put(2L, byId);

        DownloadInstallHelper.startInstall(context, info.getId(), false);
        assertEquals(1, events.size());
        assertEquals("by-id", events.get(0).displayName);
    }
}
