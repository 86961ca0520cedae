/*
 * Shows one audio recording item that arrives as JSON, lets the user toggle its selection or
 * delete it, and reports the outcome to the launching screen. Launcher puts the item and a
 * show-delete flag into an intent and starts this screen for a result. initView runs bindData,
 * which parses the item, records its starting selection in initialChose and fills the views and
 * the player, and then runs bindListeners. The check box edits the item in place. Back press and
 * the icon button compare it with initialChose to decide whether to return it with a false flag,
 * and confirming the delete dialog returns it with a true flag before finishing.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.core.common.ui.util.JsonUtils;
import lib.ui.core.util.StatusBarUtils;

import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingActivity;
import app.core.base.common.widget.VideoControllerView;
import app.core.common.support.util.SizeFormatter;
import app.core.common.support.util.ToastHelper;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import talroto.tuebr.uebuebhtuebs.rekekb.binding.RecordingItemBinding;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import java.text.SimpleDateFormat;

import trade.cleanup.matrices.audiocleaning.R;
import trade.cleanup.matrices.audiocleaning.bean.AudioCleanItemBean;

public final class AudioCleanPreviewActivity extends ViewBindingActivity<RecordingItemBinding> {
    /**
     * Intent key for the boolean that controls whether the delete button is visible; bindData
     * reads it with a default of true, matching Launcher's default.
     */
    public static final String EXTRA_SHOW_VIEW = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    /**
     * Shared instance through which callers start this screen.
     */
    public static final Launcher launcher = new Launcher(null);
    /**
     * Parsed from the intent in bindData; it stays null when the extra is missing, empty or
     * unparseable, and every reader checks for that.
     */
    public AudioCleanItemBean item;
    /**
     * Created on the first delete tap and reused after that; onDestroy dismisses and clears it.
     */
    public TextDialog dialog;
    /**
     * Ended and cleared in onDestroy when set.
     */
    public AnimatorSet animator;
    /**
     * Selection state when the screen opened, used to tell whether the user changed it.
     */
    public boolean initialChose;

    /**
     * Lets ConfirmAction reach the current dialog so it can dismiss it.
     */
    public static final TextDialog access$getDialog$p(AudioCleanPreviewActivity activity) {
        return activity.dialog;
    }

    /**
     * Compares the new check state with the item's current choice, treating a missing item as
     * false, and writes it only when they differ, so a repeated value does nothing. With no item
     * the write is skipped.
     */
    public static final void onChoseChanged(AudioCleanPreviewActivity activity, CompoundButton butt, boolean isChecked) {
        boolean chose;
        AudioCleanItemBean it = activity.item;
        if (it == null) {
            chose = false;
        } else {
            chose = it.getChose();
        }
        boolean initialized = chose;
        if (initialized != isChecked) {
            AudioCleanItemBean current = activity.item;
            if (current != null) {
                current.setChose(isChecked);
            }
        }
    }

    /**
     * Sets a result with the flag false only if the choice now differs from initialChose, then
     * finishes either way. For example, opening with chose=false and ticking the box gives
     * chose=true, so a result is sent; ticking and then unticking sends none.
     */
    public static final void onConfirmClick(AudioCleanPreviewActivity activity, View button) {
        boolean chose = true;
        boolean initalChoose = activity.initialChose;
        AudioCleanItemBean current = activity.item;
        if (current == null) {
            chose = false;
        } else {
            chose = current.getChose();
        }
        if (initalChoose != chose) {
            returnResultDefault$default(activity, false, 1, null);
        }
        activity.finish();
    }

    /**
     * Used by the delete confirmation to report a successful clean.
     */
    public static final void finishWithResult(AudioCleanPreviewActivity activity, boolean result) {
        activity.returnResult(result);
    }

    // Bit 0 of the mask selects the default value for the flag
    public static void returnResultDefault$default(AudioCleanPreviewActivity audioCleanPreviewActivity, boolean isCleanSucceed, int mask, Object marker) {
        // A set bit means the caller left the flag out, so false replaces whatever value was
        // passed.
        if ((mask & 1) != 0) {
            isCleanSucceed = false;
        }
        audioCleanPreviewActivity.returnResult(isCleanSucceed);
    }

    // Sends the current item back to the caller as JSON
    public final void returnResult(boolean isCleanSucceed) {
        // With no parsed item this returns before setResult, so the caller gets no result from
        // this call. Otherwise the item, including any selection change made here, goes back as
        // JSON with the flag under result code 202.
        Intent intent = new Intent();
        AudioCleanItemBean current = this.item;
        if (current == null) {
            return;
        }
        Intrinsics.checkNotNull(current);
        String json = JsonUtils.toJson(current);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), isCleanSucceed);
        setResult(202, intent);
    }

    @Override
    public void initView(RecordingItemBinding binding, Bundle savedInstanceState) {
        StatusBarUtils.makeStatusBarTransparent(this);
        StatusBarUtils.applyStatusBarStyle(this);
        // Data is bound before listeners are attached, so setting the check box's initial state in
        // bindData does not trigger onChoseChanged.
        bindData();
        bindListeners();
    }

    @Override
    public RecordingItemBinding inflateBinding(LayoutInflater inflater) {
        return RecordingItemBinding.inflate(inflater);
    }

    @Override
    public void onBackPressed() {
        // Uses the same change check as onConfirmClick. The result is set before
        // super.onBackPressed finishes the activity, so it reaches the caller.
        boolean chose = true;
        boolean initalChoose = this.initialChose;
        AudioCleanItemBean current = this.item;
        if (current == null) {
            chose = false;
        } else {
            chose = current.getChose();
        }
        if (initalChoose != chose) {
            returnResultDefault$default(this, false, 1, null);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Ends the animator, releases and stops the player and dismisses the dialog so none of
        // them outlive the activity; nulling the fields drops the references.
        super.onDestroy();
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        binding.waveform.release();
        binding.waveform.stop();
        BaseDialog textDialog = this.dialog;
        if (textDialog != null) {
            textDialog.dismiss();
        }
        this.dialog = null;
    }

    public final void bindData() {
        long size;
        // A missing extra becomes an empty string, so one isEmpty check covers both cases and
        // leaves every view unfilled.
        String extra = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        String fileName = "";
        if (extra == null) {
            extra = "";
        }
        String content = extra;
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // A parse that yields null also stops binding here, leaving item null.
        this.item = JsonUtils.fromJson(content, AudioCleanItemBean.class);
        if (this.item == null) {
            return;
        }
        boolean showDel = getIntent().getBooleanExtra(EXTRA_SHOW_VIEW, true);
        binding.deleteButton.setVisibility(showDel ? View.VISIBLE : View.GONE);
        AudioCleanItemBean current = this.item;
        boolean chose = false;
        if (current == null) {
            chose = false;
        } else {
            chose = current.getChose();
        }
        // Stored before the check box is set. No listener is attached yet, so the checked state
        // below is not written back to the item.
        this.initialChose = chose;
        binding.selectBox.setChecked(this.initialChose);
        binding.thumbnail.setImageResource(R.drawable.placeholder_image);
        AudioCleanItemBean itemForPath = this.item;
        MediaItem mediaForPath;
        String itemPath;
        // Index of the first occurrence of the separator in the path, or 0 when any link in the
        // chain is null. When the separator is absent, indexOf gives -1 and substring(-1 + 1)
        // keeps the whole path.
        int separatorIndex = (itemForPath == null || (mediaForPath = itemForPath.getItem()) == null || (itemPath = mediaForPath.getPath()) == null) ? 0 : StringsKt.indexOf(itemPath, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, false);
        AudioCleanItemBean itemForName = this.item;
        if (itemForName != null) {
            MediaItem mediaForName = itemForName.getItem();
            if (mediaForName != null) {
                String path = mediaForName.getPath();
                if (path != null) {
                    // Everything after the separator becomes the displayed name; a separator at
                    // index 5 starts the name at index 6.
                    String name = path.substring(separatorIndex + 1);
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                    if (name != null) {
                        fileName = name;
                    }
                }
            }
        }
        // The file name is shown in dateView; it stays empty when there is no path.
        binding.dateView.setText(fileName);
        String label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        AudioCleanItemBean itemForTime = this.item;
        MediaItem mediaForTime;
        Long time;
        if (itemForTime != null && (mediaForTime = itemForTime.getItem()) != null) {
            time = mediaForTime.getTime();
        } else {
            time = null;
        }
        // The media item's timestamp is formatted with the pattern and placed after the label.
        String timeText = Intrinsics.stringPlus(label, simpleDateFormat.format(time));
        binding.timeView.setText(timeText);
        String pathLabel = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        AudioCleanItemBean itemForPathText = this.item;
        MediaItem mediaForPathText;
        String pathText = Intrinsics.stringPlus(pathLabel, (itemForPathText == null || (mediaForPathText = itemForPathText.getItem()) == null) ? null : mediaForPathText.getPath());
        // The label plus the full path is shown in sizeView.
        binding.sizeView.setText(pathText);
        TextView textView = binding.sizeLabel;
        AudioCleanItemBean itemForSize = this.item;
        MediaItem mediaForSize;
        if (itemForSize != null && (mediaForSize = itemForSize.getItem()) != null) {
            size = mediaForSize.getSize();
        } else {
            size = 0;
        }
        // Size falls back to 0 when there is no media item and is formatted for display in
        // sizeLabel.
        textView.setText(SizeFormatter.formatFileSize(size));
        // The controller is switched to audio mode before it is attached to the player.
        VideoControllerView controller = new VideoControllerView(this);
        controller.setAudio(true);
        binding.waveform.setMediaController(controller);
        AudioCleanItemBean itemForUri = this.item;
        MediaItem mediaForUri;
        String uri = (itemForUri == null || (mediaForUri = itemForUri.getItem()) == null) ? null : mediaForUri.getUri();
        // A URI is preferred, and the file path is used only when the media item has no URI.
        if (uri != null) {
            AudioCleanItemBean itemForVideoUri = this.item;
            MediaItem mediaForVideoUri;
            binding.waveform.setVideoURI(Uri.parse((itemForVideoUri == null || (mediaForVideoUri = itemForVideoUri.getItem()) == null) ? null : mediaForVideoUri.getUri()));
        } else {
            AudioCleanItemBean itemForVideoPath = this.item;
            MediaItem mediaForVideoPath;
            binding.waveform.setVideoPath((itemForVideoPath == null || (mediaForVideoPath = itemForVideoPath.getItem()) == null) ? null : mediaForVideoPath.getPath());
        }
        AudioCleanItemBean itemForDuration = this.item;
        MediaItem mediaForDuration;
        // The duration is narrowed to int. The controller's duration text is set only for positive
        // values, so a zero or missing duration leaves it untouched.
        int duration = (itemForDuration == null || (mediaForDuration = itemForDuration.getItem()) == null) ? 0 : (int) mediaForDuration.getDuration();
        if (duration > 0) {
            controller.setDurationText(duration);
        }
    }

    public final void bindListeners() {
        // Only a failed open gets a response, a toast; the state and prepared callbacks do
        // nothing.
        binding.waveform.setOpenFailErrorCallback(new BadgeView.ErrorCallback() {
            @Override
            public void onOpenFail() {
                ToastHelper.showToast(AudioCleanPreviewActivity.this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 4, null);
            }

            @Override
            public void onStateChanged(boolean willOpenError, boolean firstError) {
            }

            @Override
            public void onPrepared() {
            }
        });
        // Delete asks for confirmation instead of acting at once.
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                AudioCleanPreviewActivity.showConfirmDialog(AudioCleanPreviewActivity.this, v);
            }
        });
        // Check box changes go straight into the item and are compared with initialChose only on
        // exit.
        binding.selectBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                AudioCleanPreviewActivity.onChoseChanged(AudioCleanPreviewActivity.this, button, isChecked);
            }
        });
        // The icon acts as the confirm and close button.
        binding.icon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                AudioCleanPreviewActivity.onConfirmClick(AudioCleanPreviewActivity.this, v);
            }
        });
    }

    public static final void showConfirmDialog(AudioCleanPreviewActivity activity, View button) {
        // The dialog is built once, and later taps show the same instance again.
        if (activity.dialog == null) {
            // Runs when the user confirms the dialog
            final class ConfirmAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onConfirm();
                    return Unit.INSTANCE;
                }

                /**
                 * Sets the success result, then finishes and dismisses the dialog; the result is
                 * set before finish so it is delivered.
                 */
                public final void onConfirm() {
                    AudioCleanPreviewActivity.finishWithResult(activity, true);
                    activity.finish();
                    BaseDialog shownDialog = AudioCleanPreviewActivity.access$getDialog$p(activity);
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    }
                }

                public ConfirmAction() {
                    super(0);
                }
            }
            // The 28 mask is 4+8+16, which marks the three null arguments as defaults, so only the
            // message and the confirm action are passed explicitly.
            activity.dialog = new TextDialog(button.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new ConfirmAction(), 28, null);
        }
        TextDialog textDialog = activity.dialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    public static final class Launcher {

        public Launcher() {
        }

        /**
         * The marker overload creates the shared instance and delegates to the plain constructor.
         */
        public Launcher(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Bit 2 of the mask selects the default value for showDelete
        public static void startActivity$default(Launcher launcher, Activity activity, AudioCleanItemBean audioCleanItemBean, boolean showDelete, int mask, Object marker) {
            launcher.startActivity(activity, audioCleanItemBean, (mask & 4) != 0 ? true : showDelete);
        }

        /**
         * Sends the item as JSON with request code 101; results come back under code 202 from
         * returnResult, and only when a result was set.
         */
        public final void startActivity(Activity activity, AudioCleanItemBean item, boolean showDelete) {
            Intent intent = new Intent(activity, AudioCleanPreviewActivity.class);
            String json = JsonUtils.toJson(item);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showDelete);
            activity.startActivityForResult(intent, 101);
        }
    }
}
