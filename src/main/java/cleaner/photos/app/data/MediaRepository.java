package cleaner.photos.app.data;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/** Reads the device's media store: the files of one media type (1 image, 2 audio, 3 video) above a size. */
public final class MediaRepository {
    private static volatile MediaRepository instance;
    private final Context context;

    private MediaRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MediaRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (MediaRepository.class) {
                if (instance == null) {
                    instance = new MediaRepository(context);
                }
            }
        }
        return instance;
    }

    /** Newest first; sizes in bytes, dates in ms. */
    public final List<MediaRecord> queryFiles(int mediaType, long minSize) {
        List<MediaRecord> records = new ArrayList<>();
        Uri table = MediaStore.Files.getContentUri("external");
        String[] columns = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(table, columns,
                MediaStore.Files.FileColumns.MEDIA_TYPE + "=? AND " + MediaStore.Files.FileColumns.SIZE + ">?",
                new String[]{String.valueOf(mediaType), String.valueOf(minSize)},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return records;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                records.add(new MediaRecord(cursor.getString(1), cursor.getLong(2), cursor.getLong(3) * 1000L,
                        ContentUris.withAppendedId(table, id).toString()));
            }
        }
        return records;
    }
}
