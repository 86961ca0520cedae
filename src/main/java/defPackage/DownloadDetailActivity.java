/*
 * Shows one media item passed in as JSON and lets the user tick, open or delete it. It hands back
 * the tick state, the item and a delete flag as the activity result. ActivityLauncher.buildIntent
 * packs the item and the starting tick state into the intent. initView parses them through
 * loadItemFromIntent, then bindItem fills the views and wires the clicks. The delete button shows
 * a lazily built confirmation dialog whose action posts a DownCleanItemBean on EventBus, sets a
 * delete result and finishes. The static handlers share the item, checked and dialog fields.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import toolkit.ui.ext.window.WindowHelper;
import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.FileOpener;
import app.core.common.support.util.SizeFormatter;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.ui.splash.progress.StringDecryptor;
import app.core.common.ui.databinding.ExtendedItemBinding;
import cleaner.app.ui.download.clean.DownCleanListFragment;
import cleaner.app.ui.download.clean.DownloadCleanFragment;
import app.core.common.ui.util.IconMapper;
import app.core.common.ui.util.JsonUtils;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class DownloadDetailActivity extends ViewBindingActivity<ExtendedItemBinding> {
    /**
     * Single launcher instance. The constructor that takes the marker only delegates to the
     * no-argument one.
     */
    public static final ActivityLauncher Companion = new ActivityLauncher(null);
    /**
     * Built on the first delete click and reused afterwards. onDestroy dismisses and clears it.
     */
    public TextDialog dialog;
    /**
     * Parsed from the start intent. It stays null if the extra is missing or parses to null, and
     * then finishWithResult sets no result.
     */
    public MediaItem item;
    /**
     * Tick state read from the intent, updated by the checkbox and returned in the result.
     */
    public boolean checked;
    public AnimatorSet animator;

    public static void finishWithResult$default(DownloadDetailActivity downloadDetailActivity, boolean isDelete, int mask, Object marker) {
        // Bit 0 of mask selects the default. With mask 1, isDelete becomes false whatever was
        // passed; with mask 0 the argument is kept. The marker is ignored.
        if ((mask & 1) != 0) {
            isDelete = false;
        }
        downloadDetailActivity.finishWithResult(isDelete);
    }

    public static final void onCloseClick(DownloadDetailActivity activity, View it) {
        // A non-delete result is recorded before finish() so the caller still gets the item and
        // tick state.
        finishWithResult$default(activity, false, 1, null);
        activity.finish();
    }

    // Accessors used by the delete confirmation action.
    public static final TextDialog getDialog(DownloadDetailActivity activity) {
        return activity.dialog;
    }

    public static final void onOpenClick(MediaItem item, DownloadDetailActivity activity, View it) {
        // A non-empty URI is opened directly. Otherwise the file path, or an empty path if there
        // is none, is opened through a content URI.
        if (!TextUtils.isEmpty(item.getUri())) {
            FileOpener.openUri(activity, Uri.parse(item.getUri()));
        } else {
            String path = "";
            if (item != null) {
                String itemPath = item.getPath();
                if (itemPath != null) {
                    path = itemPath;
                }
            }
            FileOpener.openWithContentUri(activity, new File(path));
        }
    }

    public static final void onCheckedChanged(DownloadDetailActivity activity, CompoundButton button, boolean isCheck) {
        // Only stored here. It reaches the caller through finishWithResult.
        activity.checked = isCheck;
    }

    public static final void onDeleteClick(DownloadDetailActivity activity, View view) {
        // The dialog and its action are created once, and later clicks show the same instance.
        if (activity.dialog == null) {
            final class DeleteConfirmAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    confirmDelete();
                    return Unit.INSTANCE;
                }

                public final void confirmDelete() {
                    // The item is read through the accessor at confirm time. A null item skips the
                    // event, but the delete result is still set and the activity still finishes.
                    MediaItem media = DownloadDetailActivity.getItem(activity);
                    if (media != null) {
                        EventBus.getDefault().post(new DownCleanItemBean(media, 0));
                    }
                    // The result is set before finish() so the caller sees isDelete as true.
                    DownloadDetailActivity.sendResult(activity, true);
                    activity.finish();
                    BaseDialog shownDialog = DownloadDetailActivity.getDialog(activity);
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }

                public DeleteConfirmAction() {
                    super(0);
                }
            }
            // Mask 28 leaves the three null arguments at their defaults.
            activity.dialog = new TextDialog(view.getContext(),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new DeleteConfirmAction(), 28, null);
        }
        TextDialog textDialog = activity.dialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    /**
     * Static bridge so the confirm action can set the result.
     */
    public static final void sendResult(DownloadDetailActivity activity, boolean isDelete) {
        activity.finishWithResult(isDelete);
    }

    public static final MediaItem getItem(DownloadDetailActivity activity) {
        return activity.item;
    }

    /**
     * Runs only after the item has parsed. It fills the views from that item and attaches the
     * click and checkbox listeners.
     */
    public final void bindItem(MediaItem item) {
        Intent intent = getIntent();
        String checkKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        int lastIndex2 = 0;
        // Tick state defaults to false when the extra is absent.
        this.checked = intent.getBooleanExtra(checkKey, false);
        String path = item.getPath();
        // Searches backwards from the last character for the separator key and gets -1 when it is
        // not found. A null path gives 0 here but is treated as empty below.
        int lastIndex = path == null ? 0
                : StringsKt.lastIndexOf(path, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(path), false);
        String path2 = item.getPath();
        String detailText = "";
        String iconKey;
        if (path2 != null) {
            // Takes the text after the separator. With the separator at index 3 in a 10-character
            // path, substring(4) gives the last 6 characters; with -1, substring(0) gives the
            // whole path. IconMapper picks the icon from that tail.
            iconKey = path2.substring(lastIndex + 1);
            if (iconKey == null) {
                iconKey = "";
            }
        } else {
            iconKey = "";
        }
        this.binding.summary.setImageResource(IconMapper.INSTANCE.getIconResource(iconKey));
        String path3 = item.getPath();
        if (path3 != null) {
            // The same backward search, repeated to get the tail shown as the subtitle.
            lastIndex2 = StringsKt.lastIndexOf(path3, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringsKt.getLastIndex(path3), false);
        }
        String path4 = item.getPath();
        if (path4 != null) {
            String tail = path4.substring(lastIndex2 + 1);
            if (tail != null) {
                detailText = tail;
            }
        }
        this.binding.subtitle.setText(detailText);
        // A fixed prefix followed by the item time, formatted with a pattern taken from
        // StringDecryptor.
        this.binding.footer.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{})).format(Long.valueOf(item.getTime()))));
        this.binding.date.setText(Intrinsics.stringPlus(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), item.getPath()));
        // Size text comes from SizeFormatter.
        this.binding.caption.setText(SizeFormatter.formatFileSize(item.getSize()));
        this.binding.label.setOnClickListener(view -> onOpenClick(item, this, view));
        this.binding.note.setOnClickListener(view -> onDeleteClick(this, view));
        // The checkbox is set before its listener is attached, so the initial value does not call
        // onCheckedChanged.
        this.binding.checkBox.setChecked(this.checked);
        this.binding.checkBox.setOnCheckedChangeListener((button, isCheck) -> onCheckedChanged(this, button, isCheck));
        this.binding.avatar.setOnClickListener(view -> onCloseClick(this, view));
    }

    @Override
    public void initView(ExtendedItemBinding binding, Bundle savedInstanceState) {
        // Window setup happens before the item is loaded and bound.
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        loadItemFromIntent();
    }

    public final void loadItemFromIntent() {
        String json = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // When the extra is missing or the JSON parses to null, item stays null and no view is
        // bound or wired.
        if (json != null) {
            MediaItem fromJson = JsonUtils.fromJson(json, MediaItem.class);
            this.item = fromJson;
            if (fromJson != null) {
                bindItem(fromJson);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any animator and clears the listeners set on both fragment companions. The dialog
        // is dismissed before the field is cleared.
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        DownCleanListFragment.Companion.setListener(null);
        DownloadCleanFragment.Companion.setListener(null);
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        this.dialog = null;
    }

    /**
     * Builds a result with three extras: tick state, item JSON and delete flag. It does not finish
     * the activity; callers call finish() themselves.
     */
    public final void finishWithResult(boolean isDelete) {
        Intent data = new Intent();
        MediaItem it = this.item;
        // Without an item, no result is set at all.
        if (it == null) {
            return;
        }
        String itemJson = JsonUtils.toJson(it);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.checked);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), itemJson);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isDelete);
        // -1 is Activity.RESULT_OK.
        setResult(-1, data);
    }

    @Override
    public ExtendedItemBinding inflateBinding(LayoutInflater inflater) {
        return ExtendedItemBinding.inflate(inflater);
    }

    public static final class ActivityLauncher {
        public ActivityLauncher() {
        }

        // Clears three fields of the item before it is serialized into the intent.
        public final Intent buildIntent(Context ctx, MediaItem item, boolean isCheck) {
            // These setters act on the caller's object, so the passed item loses these values too.
            item.setIcon(null);
            item.setThumbnail(null);
            item.setExtra(null);
            Intent intent = new Intent(ctx, DownloadDetailActivity.class);
            String json = JsonUtils.toJson(item);
            // The item travels as a JSON string, and loadItemFromIntent parses it back with
            // JsonUtils.fromJson.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isCheck);
            return intent;
        }

        public ActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
