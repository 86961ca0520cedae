/*
 * Finishes the video screen once a recycle completes: it adds the item count to a stored
 * preference counter, closes the confirm dialog, records the media as the current cleanup item and
 * returns a result flagged true to the caller.
 */
package defPackage;

import com.blankj.utilcode.util.SPUtils;
import cleaner.sdk.model.MediaItem;

import cleaner.core.common.feature.dialog.BaseDialog;
import app.ui.splash.progress.StringDecryptor;
import video.cleanup.app.media.clean.SizeObserver;
import video.cleanup.app.media.state.CleanupState;

import java.util.ArrayList;

public final class CleanupSizeObserver extends SizeObserver {
    public final ArrayList<MediaItem> items;
    public final VideoActivity activity;
    public final MediaItem media;

    public CleanupSizeObserver(ArrayList<MediaItem> items, VideoActivity activity, MediaItem media, ArrayList<MediaItem> list) {
        super(list);
        this.items = items;
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void onBytesChanged(long recycledBytes) {
        // The byte count passed in is not used; the counter grows by items.size(), so a stored 4
        // with one item becomes 5.
        int count = SPUtils.getInstance().getInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
        SPUtils.getInstance().put(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), count + items.size());
        BaseDialog dialog = VideoActivity.getDialog(activity);
        if (dialog != null) {
            dialog.dismiss();
        }
        CleanupState.INSTANCE.setCurrentItem(media);
        VideoActivity.setResultFlag(activity, true);
        activity.finish();
    }
}
