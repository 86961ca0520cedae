package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cleaner.app.main.ui.tree.NodeItem;
import cleaner.app.main.ui.tree.RootNode;

import cleaner.sdk.SdkManager;
import cleaner.sdk.SdkManagerTest;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;

import trade.cleanup.matrices.deepcleaning.R;

/** Deep clean's tree page: the scan lists the junk with its total, the clean deletes it and opens the processing page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class CleanActivityTest {
    @Test
    public void scanListsTheJunkAndCleanRunsOnToTheDonePage() throws Exception {
        SdkManagerTest.init();
        File apk = SdkManagerTest.put("Download/old.apk", 200, 2);
        File log = SdkManagerTest.put("logs/app.log", 300, 3);
        File photo = SdkManagerTest.put("DCIM/photo.jpg", 150, 4);

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        SdkManagerTest.await(() -> activity.totalSize > 0);
        assertEquals(500, activity.totalSize);
        assertEquals(2, activity.items.size());
        assertEquals(activity.formatSize(500), activity.getBinding().badgeView.getText().toString());

        activity.getBinding().subtitleText.performClick();
        SdkManagerTest.await(() -> !apk.exists() && !log.exists() && !SdkManager.Companion.isCleaning());
        assertTrue(photo.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // SplashActivity2 loads its animation by a hidden asset name, so on the JVM it stops in onCreate.
    }

    @Test
    public void anUntickedFileLowersTheTotalAndStaysOnDisk() throws Exception {
        SdkManagerTest.init();
        File apkFile = SdkManagerTest.put("Download/old.apk", 200, 2);
        File log = SdkManagerTest.put("logs/app.log", 300, 3);

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        SdkManagerTest.await(() -> activity.totalSize > 0);
        CleanupListView list = activity.getBinding().cleanupView;
        RecyclerView rows = list.recyclerView;
        int apks = -1;
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (((RootNode) list.adapter.getData().get(i)).getInfo().getSize() == 200) {
                apks = i;
            }
        }
        // A tap on the group opens it; a tap on its file's check box unticks the file.
        layOut(rows);
        rows.findViewHolderForAdapterPosition(apks).itemView.performClick();
        layOut(rows);
        NodeItem apk = (NodeItem) list.adapter.getData().get(apks + 1);
        rows.findViewHolderForAdapterPosition(apks + 1).itemView.findViewById(R.id.check_item).performClick();
        assertFalse(apk.isChecked());
        assertEquals(300, activity.totalSize);

        activity.getBinding().subtitleText.performClick();
        SdkManagerTest.await(() -> !log.exists() && !SdkManager.Companion.isCleaning());
        assertTrue(apkFile.exists());
    }

    @Test
    public void aGroupWithAnUntickedFileIsNoLongerWholeAndClosesOnATap() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("Download/old.apk", 200, 2);
        SdkManagerTest.put("logs/app.log", 300, 3);

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        SdkManagerTest.await(() -> activity.totalSize > 0);
        CleanupListView list = activity.getBinding().cleanupView;
        RecyclerView rows = list.recyclerView;
        int apks = -1;
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (((RootNode) list.adapter.getData().get(i)).getInfo().getSize() == 200) {
                apks = i;
            }
        }
        RootNode group = (RootNode) list.adapter.getData().get(apks);
        int closed = list.adapter.getData().size();
        layOut(rows);
        rows.findViewHolderForAdapterPosition(apks).itemView.performClick();
        layOut(rows);
        rows.findViewHolderForAdapterPosition(apks + 1).itemView.findViewById(R.id.check_item).performClick();
        assertFalse(group.getInfo().isSelected());

        layOut(rows);
        rows.findViewHolderForAdapterPosition(apks).itemView.performClick();
        assertEquals(closed, list.adapter.getData().size());
    }

    private static void layOut(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 3000);
    }
}
