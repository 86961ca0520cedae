/*
 * Shows one video with its name, size, path and date, loads it into the player view, and returns a
 * result to the screen that opened it. Callers build the launch Intent with
 * Companion.createIntent, which serializes the MediaItem to JSON, and initView reads it back and
 * attaches the listeners. Clicking pathText opens a confirm dialog whose action recycles the item
 * through RecycleManager, after which CleanupSizeObserver finishes the screen through
 * setResultFlag. The media and the checkbox state travel back in the Intent built by setResult2.
 */
package defPackage;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import app.core.common.ui.util.JsonUtils;
import cleaner.sdk.model.MediaItem;
import toolkit.ui.ext.window.WindowHelper;

import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.common.support.util.SizeFormatter;
import app.core.base.common.widget.VideoControllerView;
import app.ui.splash.progress.StringDecryptor;
import app.gallery.data.recycle.RecycleManager;
import talroto.tuebr.uebuebhtuebs.tnmnns.binding.ListItemBinding2;
import media.cleaner.core.ui.util.DateFormatter;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public final class VideoActivity extends ViewBindingActivity<ListItemBinding2> {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first showDialog call and reused after that; onDestroy dismisses and clears
     * it.
     */
    public TextDialog dialog;
    public MediaItem media;
    /**
     * Read from the launch extra, then updated by the checkbox listener; setResult2 sends it back.
     */
    public boolean checked;
    public AnimatorSet fadeAnim;
    public boolean showButton = true;

    @Override
    public void initView(ListItemBinding2 binding, Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        // If the extra is missing or parsing yields null, media stays null and the fields and
        // player are not set up, yet the listeners below are still attached.
        String json = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (json != null) {
            MediaItem mediaItem = JsonUtils.fromJson(json, MediaItem.class);
            this.media = mediaItem;
            if (mediaItem != null) {
                this.checked = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
                // Throws NullPointerException when the item has no path, since the cover and the
                // fallback video source both use it.
                Intrinsics.checkNotNull(mediaItem.getPath());
                binding.titleText.setText(mediaItem.getName());
                binding.sizeText.setText(String.valueOf(SizeFormatter.formatFileSize(mediaItem.getSize())));
                binding.durationText.setText(mediaItem.getPath());
                binding.dateText.setText(DateFormatter.formatDate(mediaItem.getTime()));
                VideoControllerView controller = new VideoControllerView(this);
                controller.loadCover(mediaItem.getPath());
                controller.setAudio(false);
                binding.badgeView.setMediaController(controller);
                // A Uri is preferred; the file path is used only when the item carries no Uri.
                if (mediaItem.getUri() != null) {
                    binding.badgeView.setVideoURI(Uri.parse(mediaItem.getUri()));
                } else {
                    binding.badgeView.setVideoPath(mediaItem.getPath());
                }
                // Duration is narrowed to int; a zero or negative value leaves the controller's
                // duration text unset.
                int duration = (int) mediaItem.getDuration();
                if (duration > 0) {
                    controller.setDurationText(duration);
                }
            }
        }
        // Defaults to true, so pathText is shown (0 is VISIBLE) unless the caller passed false,
        // which hides it (8 is GONE).
        this.showButton = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
        ((ListItemBinding2) this.binding).pathText.setVisibility(this.showButton ? 0 : 8);
        ((ListItemBinding2) this.binding).pathText.setOnClickListener(view -> showDialog(this, view));
        ((ListItemBinding2) this.binding).checkBox.setOnCheckedChangeListener((button, isChecked) -> onCheckedChanged(this, button, isChecked));
        ((ListItemBinding2) this.binding).coverImage.setOnClickListener(view -> onCloseClick(this, view));
        binding.badgeView.setOpenFailErrorCallback(new OpenFailCallback());
    }

    @Override
    public ListItemBinding2 inflateBinding(LayoutInflater layoutInflater) {
        ListItemBinding2 inflate = ListItemBinding2.inflate(getLayoutInflater());
        return inflate;
    }

    /**
     * Default-argument bridge: bit 1 of mask replaces flag with false, so onCloseClick, which
     * passes mask 1, always returns flag false.
     */
    public static void setResult2$default(VideoActivity videoActivity, boolean flag, int mask, Object marker) {
        if ((mask & 1) != 0) {
            flag = false;
        }
        videoActivity.setResult2(flag);
    }

    // Returns the media item and the checkbox state to the caller
    public final void setResult2(boolean flag) {
        // Without media no result is set here, so whatever result the activity already had stands.
        Intent intent = new Intent();
        MediaItem media = this.media;
        if (media != null) {
            String json = JsonUtils.toJson(media);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.checked);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), flag);
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
        }
    }

    @Override
    public void onDestroy() {
        // The player is released and stopped, then the animation and the dialog are ended and
        // cleared so they do not outlive the activity.
        super.onDestroy();
        ((ListItemBinding2) this.binding).badgeView.release();
        ((ListItemBinding2) this.binding).badgeView.stop();
        AnimatorSet animatorSet = this.fadeAnim;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.fadeAnim = null;
        BaseDialog baseDialog = this.dialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        this.dialog = null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 8 of mask marks showButton as omitted and sets it to true, matching the default
         * initView uses when reading that extra.
         */
        public static Intent createIntent$default(Companion companion, Context context, MediaItem mediaItem, boolean checked, boolean showButton, int mask, Object marker) {
            if ((mask & 8) != 0) {
                showButton = true;
            }
            return companion.createIntent(context, mediaItem, checked, showButton);
        }

        public final Intent createIntent(Context context, MediaItem media, boolean checked, boolean showButton) {
            // These fields are cleared on the caller's own MediaItem before serializing, so the
            // extra carries no values for them and they stay null for the caller afterwards.
            media.setThumbnail(null);
            media.setSubtitle(null);
            media.setCover(null);
            Intent intent = new Intent(context, VideoActivity.class);
            String json = JsonUtils.toJson(media);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), checked);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), showButton);
            return intent;
        }
    }

    public static final void showDialog(final VideoActivity activity, View view) {
        // The dialog is built once per activity; later clicks show the same instance.
        if (activity.dialog == null) {
            // Dialog action: hands the current media to the recycle manager
            final class ConfirmAction extends Lambda implements Function0 {
                public ConfirmAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    performAction();
                    return Unit.INSTANCE;
                }

                public final void performAction() {
                    // Media is read when the dialog is confirmed; if it is null, nothing is
                    // recycled.
                    MediaItem media = VideoActivity.getMedia(activity);
                    if (media != null) {
                        VideoActivity videoActivity = activity;
                        ArrayList list = CollectionsKt.arrayListOf(new MediaItem[]{media});
                        // The same one-item list goes to the manager and to the callback, so
                        // CleanupSizeObserver grows the counter by one.
                        RecycleManager.INSTANCE.recycleAsync(videoActivity, 3, list, new RecycleCallback(media, list, videoActivity));
                    }
                }
            }
            activity.dialog = new TextDialog(view.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new ConfirmAction(), 28, null);
        }
        TextDialog textDialog = activity.dialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    /**
     * Lets CleanupSizeObserver send the result with flag true from outside the activity.
     */
    public static final void setResultFlag(VideoActivity videoActivity, boolean flag) {
        videoActivity.setResult2(flag);
    }

    /**
     * Closing returns the media and checkbox state with flag false, then finishes.
     */
    public static final void onCloseClick(VideoActivity activity, View view) {
        setResult2$default(activity, false, 1, null);
        activity.finish();
    }

    public static final void onCheckedChanged(VideoActivity activity, CompoundButton compoundButton, boolean checked) {
        activity.checked = checked;
    }

    /**
     * Used by CleanupSizeObserver to dismiss the dialog before finishing.
     */
    public static final TextDialog getDialog(VideoActivity activity) {
        return activity.dialog;
    }

    /**
     * Used by ConfirmAction to fetch the item at confirm time.
     */
    public static final MediaItem getMedia(VideoActivity activity) {
        return activity.media;
    }
}
