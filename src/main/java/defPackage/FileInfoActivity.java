/*
 * Shows one media item passed in as JSON, with its name, size, path, date and a Glide-loaded
 * preview, and lets the user tick it. It returns the tick state, the item JSON and a delete flag
 * as the activity result. onOpenClick shows a lazily built confirmation dialog. Confirming passes
 * a one-item list to ConfigSync's fetchConfig along with a DeleteCallback. When invoked, that
 * callback posts the removal event, sets the delete result, finishes and dismisses the dialog. The
 * static handlers share the item, checked and dialog fields.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import toolkit.ui.ext.window.WindowHelper;
import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.SizeFormatter;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.shared.services.ConfigSync;
import app.ui.splash.progress.StringDecryptor;
import base.core.common.feature.databinding.SimpleItemBinding;
import cleaner.app.ui.download.clean.CleanListFragment;
import app.core.common.ui.util.FormatUtils;
import app.core.common.ui.util.JsonUtils;

import com.bumptech.glide.Glide;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class FileInfoActivity extends ViewBindingActivity<SimpleItemBinding> {
    public static final ActivityLauncher Companion = new ActivityLauncher(null);
    /**
     * Created on the first click of the open button and reused afterwards. onDestroy dismisses and
     * clears it.
     */
    public TextDialog dialog;
    /**
     * Stays null when the extra is missing or does not parse.
     */
    public MediaItem item;
    /**
     * Tick state sent back by finishWithResult.
     */
    public boolean checked;
    public AnimatorSet animator;

    public static void finishWithResult$default(FileInfoActivity fileInfoActivity, boolean isDelete, int mask, Object marker) {
        // With mask 1, isDelete is forced to false; with mask 0, the argument is kept.
        if ((mask & 1) != 0) {
            isDelete = false;
        }
        fileInfoActivity.finishWithResult(isDelete);
    }

    // Accessors used by the delete confirmation action and DeleteCallback.
    public static final TextDialog getDialog(FileInfoActivity activity) {
        return activity.dialog;
    }

    public static final void onCheckedChanged(FileInfoActivity activity, CompoundButton button, boolean isCheck) {
        activity.checked = isCheck;
    }

    /**
     * Shows the delete confirmation, not a file viewer.
     */
    public static final void onOpenClick(FileInfoActivity activity, View view) {
        if (activity.dialog == null) {
            final class DeleteConfirmAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    confirmDelete();
                    return Unit.INSTANCE;
                }

                public final void confirmDelete() {
                    // A null item at confirm time does nothing: no request is made, no result is
                    // set and the activity stays open.
                    MediaItem media = FileInfoActivity.getItem(activity);
                    if (media != null) {
                        FileInfoActivity owner = activity;
                        ArrayList<MediaItem> list = new ArrayList<>();
                        list.add(media);
                        // The locator's version is passed as the request code argument.
                        Integer requestCode = ConfigSync.locator.get().getVersion();
                        // Finishing is left to the DeleteCallback that fetchConfig receives along
                        // with this activity and the one-item list.
                        ConfigSync.locator.get().fetchConfig(owner, requestCode, list, new DeleteCallback(media, owner));
                    }
                }

                public DeleteConfirmAction() {
                    super(0);
                }
            }
            // Mask 28 leaves the three null arguments at their defaults.
            activity.dialog = new TextDialog(view.getContext(),
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new DeleteConfirmAction(), 28,
                    null);
        }
        TextDialog textDialog = activity.dialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    public static final void onCloseClick(FileInfoActivity activity, View it) {
        // A non-delete result is set first so finish() delivers it.
        finishWithResult$default(activity, false, 1, null);
        activity.finish();
    }

    public static final void sendResult(FileInfoActivity activity, boolean isDelete) {
        activity.finishWithResult(isDelete);
    }

    public static final MediaItem getItem(FileInfoActivity activity) {
        return activity.item;
    }

    @Override
    public void initView(SimpleItemBinding binding, Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        String json = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (json != null) {
            MediaItem fromJson = JsonUtils.fromJson(json, MediaItem.class);
            this.item = fromJson;
            if (fromJson != null) {
                // Tick state is read only when the item parses. Otherwise checked stays false and
                // the views keep their layout values.
                this.checked = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                binding.selectCheckBox.setChecked(this.checked);
                binding.dateText.setText(fromJson.getName());
                binding.subtitleText.setText(String.valueOf(SizeFormatter.formatFileSize(fromJson.getSize())));
                binding.priceText.setText(fromJson.getPath());
                binding.timeText.setText(FormatUtils.formatDate(fromJson.getTime()));
                // Glide loads the preview from the file path and ties the request to this
                // activity.
                Glide.with(this).load(fromJson.getPath()).into(binding.thumbnailImage);
            }
        }
        // Listeners are attached even without an item. The result methods then set no result.
        this.binding.selectCheckBox.setOnCheckedChangeListener((button, isCheck) -> onCheckedChanged(this, button, isCheck));
        this.binding.iconImage.setOnClickListener(view -> onCloseClick(this, view));
        binding.openButton.setOnClickListener(view -> onOpenClick(this, view));
    }

    @Override
    public SimpleItemBinding inflateBinding(LayoutInflater inflater) {
        return SimpleItemBinding.inflate(getLayoutInflater());
    }

    public final void finishWithResult(boolean isDelete) {
        // Same three extras and RESULT_OK code as the detail activity. It does not finish the
        // activity.
        Intent data = new Intent();
        MediaItem it = this.item;
        if (it == null) {
            return;
        }
        String itemJson = JsonUtils.toJson(it);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.checked);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), itemJson);
        data.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isDelete);
        setResult(-1, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends any animator and clears the listener on CleanListFragment's companion. The dialog
        // is dismissed before the field is cleared.
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        CleanListFragment.Companion.setListener(null);
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        this.dialog = null;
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
            Intent intent = new Intent(ctx, FileInfoActivity.class);
            String json = JsonUtils.toJson(item);
            // The item travels as JSON, and initView parses it back with JsonUtils.fromJson.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isCheck);
            return intent;
        }

        public ActivityLauncher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
