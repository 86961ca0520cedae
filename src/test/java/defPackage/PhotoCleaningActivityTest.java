package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import trade.cleanup.matrices.app.TinkerApp;
import org.robolectric.shadows.ShadowDialog;

import cleaner.sdk.SdkManagerTest;
import cleaner.sdk.model.MediaItem;
import trade.cleanup.matrices.photocleaning.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The photo module's media list: the media store's photos are listed, the sort menu orders them, delete removes the picked one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerApp.class)
public class PhotoCleaningActivityTest {
    private static final List<Object[]> ROWS = new ArrayList<>();

    /** The device's media store: rows of (id, path, size, date, media type), filtered as the query asks. */
    public static final class MediaStoreProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                if (String.valueOf(row[4]).equals(args[0]) && (Long) row[2] > Long.parseLong(args[1])) {
                    cursor.addRow(new Object[]{row[0], row[1], row[2], row[3]});
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void media(long id, String path, int size, long date, int type) throws Exception {
        File file = SdkManagerTest.put(path, size, (int) id);
        ROWS.add(new Object[]{id, file.getAbsolutePath(), (long) size, date, type});
    }

    private static List<String> names(PhotoCleaningActivity activity) {
        List<String> names = new ArrayList<>();
        for (MediaItem item : activity.getViewModel().getItems().getValue()) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void listsThePhotosSortsThemAndDeletesThePickedOne() throws Exception {
        SdkManagerTest.init();
        media(1, "DCIM/a.jpg", 300, 30, 1);
        media(2, "DCIM/b.jpg", 100, 10, 1);
        media(3, "DCIM/c.jpg", 200, 20, 1);
        media(4, "Music/s.mp3", 500, 40, 2);
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoCleaningActivity.LAUNCHER.startActivity(home, 1);
        PhotoCleaningActivity activity = Robolectric.buildActivity(PhotoCleaningActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        SdkManagerTest.await(() -> activity.getViewModel().getItems().getValue() != null);
        assertEquals(3, names(activity).size());

        activity.getBinding().sortButton.performClick();
        activity.sortPopup.getContentView().findViewById(R.id.sort_size_desc).performClick();
        assertEquals(List.of("a.jpg", "c.jpg", "b.jpg"), names(activity));
        activity.sortPopup.getContentView().findViewById(R.id.sort_name_desc).performClick();
        assertEquals(List.of("c.jpg", "b.jpg", "a.jpg"), names(activity));

        RecyclerView list = activity.getBinding().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grid_select).performClick();
        assertTrue(activity.getBinding().deleteButton.isEnabled());

        activity.getBinding().deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok).performClick();
        SdkManagerTest.await(() -> names(activity).size() == 2);
        assertEquals(List.of("c.jpg", "a.jpg"), names(activity));
        assertFalse(new File(String.valueOf(ROWS.get(1)[1])).exists());
        assertTrue(new File(String.valueOf(ROWS.get(0)[1])).exists());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
