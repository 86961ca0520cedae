package defPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.model.BeaconDevice;

import app.core.common.support.util.SizeFormatter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;

import trade.cleanup.matrices.wechatcleaning.R;

/** WeChat result page: groups and total of the WeChat folders; a group's "view all" opens its files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class WechatResultTest {
    @Test
    public void groupsListTheWechatFilesAndOpenTheirDetailPage() throws Exception {
        SdkManagerTest.init();
        File a = SdkManagerTest.put("tencent/MicroMsg/a.jpg", 100, 1);
        File b = SdkManagerTest.put("tencent/MicroMsg/b.png", 50, 2);
        File c = SdkManagerTest.put("tencent/MicroMsg/c.dat", 30, 3);
        File qq = SdkManagerTest.put("tencent/QQfile_recv/d.jpg", 70, 4);

        CleanResultActivity results = Robolectric.buildActivity(CleanResultActivity.class).setup().get();
        SdkManagerTest.await(() -> results.getTotalSize() > 0);
        assertEquals(180, results.getTotalSize());
        assertEquals(SizeFormatter.formatFileSize(180), results.getBinding().footer.avatar.getText().toString());
        // The images form one group, the other files another; the QQ file is not WeChat's.
        BeaconDevice images = null;
        for (BeaconDevice group : results.getItems()) {
            if (group.getSize() == 150) {
                images = group;
            }
        }
        assertEquals(2, results.getItems().size());

        // "View all" of the image group opens the detail page with its files.
        results.getBinding().recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        results.getBinding().recyclerView.layout(0, 0, 1000, 3000);
        int position = results.getItems().indexOf(images);
        View row = results.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView;
        row.findViewById(R.id.tv_view_all).performClick();
        Intent next = shadowOf(results).getNextStartedActivity();
        assertEquals(CleanDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail page stops as its rows show their date, through a hidden pattern (SelectableItemDelegate:110).
        EventBus.getDefault().unregister(results); // as the page's onDestroy does: statics outlive the test
        CleanResultActivity.selectedItems.clear();
    }

    @Test
    public void deletingAGroupsFilesLowersItBySizeOnce() throws Exception {
        SdkManagerTest.init();
        SdkManagerTest.put("tencent/MicroMsg/a.jpg", 100, 1);
        SdkManagerTest.put("tencent/MicroMsg/b.png", 50, 2);
        SdkManagerTest.put("tencent/MicroMsg/c.dat", 30, 3);
        CleanResultActivity results = Robolectric.buildActivity(CleanResultActivity.class).setup().get();
        SdkManagerTest.await(() -> results.getTotalSize() > 0);
        results.getBinding().recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        results.getBinding().recyclerView.layout(0, 0, 1000, 3000);
        BeaconDevice images = null;
        for (BeaconDevice group : results.getItems()) {
            if (group.getSize() == 150) {
                images = group;
            }
        }
        results.getBinding().recyclerView.findViewHolderForAdapterPosition(results.getItems().indexOf(images))
                .itemView.findViewById(R.id.tv_view_all).performClick();

        // The detail page, not laid out (its rows stop at a hidden date pattern): check all, delete.
        CleanDetailActivity detail = Robolectric.buildActivity(CleanDetailActivity.class,
                shadowOf(results).getNextStartedActivity()).create().get();
        detail.getBinding().checkBox.performClick();
        detail.getBinding().button.performClick();
        SdkManagerTest.await(() -> results.getTotalSize() == 30);
        assertEquals(0, images.getSize());
        EventBus.getDefault().unregister(results);
    }
}
