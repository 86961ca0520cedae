package com.ss.android.socialbase.appdownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ss.android.socialbase.appdownloader.notification.UnknownSourceDialog;
import com.ss.android.socialbase.appdownloader.reporting.DownloadCallback;
import com.ss.android.socialbase.downloader.downloader.DownloadComponentManager;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.download.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AppDownloadSdkTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private LocalServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        DownloadComponentManager.setAppContext(context);
        server = new LocalServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private DownloadInfo start(String path, boolean onlyWifi) {
        DownloadTaskBuilder task = new DownloadTaskBuilder(context, server.url(path))
                .name("app.apk").savePath(folder.getRoot().getPath()).onlyWifi(onlyWifi);
        int id = AppDownloaderHolder.getInstance().addDownloadTask(task);
        return Downloader.getInstance(context).getDownloadInfo(id);
    }

    private static void awaitStatus(DownloadInfo info, int status) throws InterruptedException {
        for (int i = 0; i < 500 && info.getStatus() != status; i++) {
            Thread.sleep(10);
        }
        assertEquals(status, info.getStatus());
    }

    @Test
    public void taskDownloadsServedFileOverALeftover() throws Exception {
        File target = new File(folder.getRoot(), "app.apk");
        Files.write(target.toPath(), new byte[] {9, 9, 9});
        DownloadInfo info = start("/file.bin", false);
        awaitStatus(info, -3);
        // the server answers the range request with the whole file: it replaces the leftover bytes
        assertArrayEquals(LocalServer.BODY, Files.readAllBytes(target.toPath()));
        assertEquals(LocalServer.BODY.length, info.getCurBytes());
        assertEquals(LocalServer.BODY.length, info.getTotalBytes());
    }

    @Test
    public void missingFileFails() throws Exception {
        DownloadInfo info = start("/missing.bin", false);
        awaitStatus(info, -1);
        assertTrue(info.isDownloadOverStatus());
    }

    @Test
    public void handlerServiceResumesDownloadWaitingForWifi() throws Exception {
        // the notification handler service starts, takes the app context and stops itself
        DownloadHandlerService service = Robolectric.buildService(DownloadHandlerService.class, new Intent("click")).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        DownloadInfo info = start("/file.bin", true);
        awaitStatus(info, -2);
        assertTrue(info.isPauseReserveOnWifi());

        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // a click on the paused download's notification
        DownloadHandlerService.handleStatusAction(context, info, null, null);
        awaitStatus(info, -3);
        assertEquals(LocalServer.BODY.length, new File(info.getTargetFilePath()).length());
    }

    private static DownloadCallback recorder(List<String> answers) {
        return new DownloadCallback() {
            @Override
            public void onAccepted() {
                answers.add("accepted");
            }

            @Override
            public void onRejected() {
                answers.add("rejected");
            }
        };
    }

    @Test
    public void answeredConfirmDialogIsNotAnsweredAgainByTheNextOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        UnknownSourceDialog.showConfirmDialog(activity, recorder(first));
        UnknownSourceDialog.showConfirmDialog(activity, recorder(second));
        assertEquals(1, first.size());
        assertEquals(1, second.size());
    }
}
