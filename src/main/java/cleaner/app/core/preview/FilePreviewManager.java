package cleaner.app.core.preview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cleaner.sdk.model.MediaItem;

import java.io.File;
import java.util.Locale;

/**
 * Opens a found file in a viewer app (through this app's FileProvider) so the user can look at
 * it before cleaning. A viewer that answers may return the two extras below.
 */
public final class FilePreviewManager {
    public static final Companion Companion = new Companion();
    private static final FilePreviewManager INSTANCE = new FilePreviewManager();

    public String getCheckedKey() {
        return "preview_checked";
    }

    public String getDeleteKey() {
        return "preview_delete";
    }

    public void openImage(Activity activity, MediaItem item, boolean checked, int requestCode) {
        open(activity, item, checked, requestCode, "image/*");
    }

    public void openVideo(Activity activity, MediaItem item, boolean checked, int requestCode) {
        open(activity, item, checked, requestCode, "video/*");
    }

    public void openAudio(Activity activity, MediaItem item, boolean checked, int requestCode) {
        open(activity, item, checked, requestCode, "audio/*");
    }

    public void openFile(Activity activity, MediaItem item, boolean checked, int requestCode) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(item.getPath()).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        open(activity, item, checked, requestCode, type == null ? "*/*" : type);
    }

    private void open(Activity activity, MediaItem item, boolean checked, int requestCode, String type) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(item.getPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(getCheckedKey(), checked);
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException noViewer) {
            activity.startActivityForResult(Intent.createChooser(intent, item.getName()), requestCode);
        }
    }

    public static final class Companion {
        public FilePreviewManager getInstance() {
            return INSTANCE;
        }
    }
}
