/*
 * Holds a media item and its FileInfoActivity. When invoked, it posts a removal event for the
 * item, sets a delete result, closes the activity and dismisses its confirmation dialog.
 */
package defPackage;

import cleaner.sdk.model.MediaItem;

import cleaner.core.common.feature.dialog.BaseDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

/** Callback handed to the delete request of FileInfoActivity. */
public final class DeleteCallback extends Lambda implements Function0 {
    /**
     * Item named in the DownCleanItemBean event that invoke posts.
     */
    public final MediaItem media;
    public final FileInfoActivity activity;

    @Override
    public Object invoke() {
        confirmDelete();
        return Unit.INSTANCE;
    }

    public final void confirmDelete() {
        // The result is set before finish() so the caller receives it. The dialog is dismissed
        // only after the activity is told to finish.
        EventBus.getDefault().post(new DownCleanItemBean(this.media, 0));
        FileInfoActivity.sendResult(this.activity, true);
        this.activity.finish();
        BaseDialog dialog = FileInfoActivity.getDialog(this.activity);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public DeleteCallback(MediaItem media, FileInfoActivity activity) {
        // Arity 0 matches Function0: invoke takes no arguments.
        super(0);
        this.media = media;
        this.activity = activity;
    }
}
