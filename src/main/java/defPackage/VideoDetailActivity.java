/*
 * Shows one media item passed in as JSON through the launching intent, plays it in a video view,
 * and returns a result to the caller. The companion's createIntent builds that intent, initView
 * decodes it into the video field and fills the layout, and the three click and check listeners
 * drive the rest. The checkbox updates audioOn, the icon returns a result with the audio flag
 * false, and the title opens a confirmation dialog whose action posts a delete event, returns a
 * result with the flag true and finishes. onDestroy tears down the animator, player, fragment
 * listener and dialog.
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

import toolkit.ui.ext.window.WindowHelper;

import cleaner.sdk.model.MediaItem;

import app.common.core.base.ViewBindingActivity;
import app.core.common.support.util.SizeFormatter;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.base.common.widget.VideoControllerView;
import app.ui.splash.progress.StringDecryptor;
import app.core.common.ui.databinding.CompactItemBinding;
import app.core.common.ui.util.FormatUtils;
import app.core.common.ui.util.JsonUtils;
import cleaner.app.ui.download.clean.DownCleanFragment;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import org.greenrobot.eventbus.EventBus;


import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class VideoDetailActivity extends ViewBindingActivity<CompactItemBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Built lazily on the first title click and reused afterwards; cleared in onDestroy.
     */
    public TextDialog confirmDialog;
    public MediaItem video;
    /**
     * Mirrors the checkbox state and is written into every result intent alongside the explicit
     * audio argument.
     */
    public boolean audioOn;
    public AnimatorSet animator;

    /**
     * Bit 1 of the mask replaces the passed flag with false, so onCancelClick, which passes 1,
     * always reports false.
     */
    public static void setResultData$default(VideoDetailActivity m, boolean audio, int resultData, Object marker) {
        if ((resultData & 1) != 0) {
            audio = false;
        }
        m.setResultData(audio);
    }

    public static final TextDialog getDialog(VideoDetailActivity activity) {
        return activity.confirmDialog;
    }

    public static final void onAudioToggled(VideoDetailActivity activity, CompoundButton button, boolean isChecked) {
        activity.audioOn = isChecked;
    }

    /**
     * Only the first call constructs the dialog; later calls just show the existing instance.
     */
    public static final void showConfirmDialog(final VideoDetailActivity activity, View path) {
        if (activity.confirmDialog == null) {
            // Deletes the shown item, reports the result and closes the screen
            final class ConfirmAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    onConfirm();
                    return Unit.INSTANCE;
                }

                /**
                 * The delete event is posted only when a video was parsed, but the result call and
                 * finish run either way; setResultData itself sets nothing when video is null.
                 */
                public final void onConfirm() {
                    MediaItem video = VideoDetailActivity.getVideo(activity);
                    if (video != null) {
                        EventBus.getDefault().post(new DownCleanItemBean(video, 0));
                    }
                    VideoDetailActivity.sendResult(activity, true);
                    activity.finish();
                    BaseDialog dialog = VideoDetailActivity.getDialog(activity);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }

                ConfirmAction() {
                    super(0);
                }
            }
            Context context = path.getContext();
            // The ConfirmAction instance is handed to the dialog as its callback, so the deletion
            // runs from inside the dialog.
            activity.confirmDialog = new TextDialog(context,
                    StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, null, null, new ConfirmAction(), 28,
                    null);
        }
        TextDialog textDialog = activity.confirmDialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    /**
     * Sets the result before finishing so the caller receives it when this screen closes.
     */
    public static final void onCancelClick(VideoDetailActivity activity, View path) {
        setResultData$default(activity, false, 1, null);
        activity.finish();
    }

    public static final void sendResult(VideoDetailActivity activity, boolean audio) {
        activity.setResultData(audio);
    }

    public static final MediaItem getVideo(VideoDetailActivity activity) {
        return activity.video;
    }

    @Override
    public void initView(CompactItemBinding binding, Bundle savedInstanceState) {
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        Intent intent = getIntent();
        String currentGallery = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}));
        // When the extra is missing or does not parse to a MediaItem, video stays null and the
        // layout is left unfilled, though the listeners below are still attached.
        MediaItem video = JsonUtils.fromJson(currentGallery, MediaItem.class);
        this.video = video;
        if (video != null) {
            CompactItemBinding binding2 = binding;
            binding2.subtitle.setText(video.getName());
            binding2.detail.setText(String.valueOf(SizeFormatter.formatFileSize(video.getSize())));
            binding2.date.setText(video.getPath());
            binding2.summary.setText(FormatUtils.formatDate(video.getTime()));
            VideoControllerView control = new VideoControllerView(this);
            control.setAudio(true);
            binding2.customView.setMediaController(control);
            // A content URI takes priority; the file path is the fallback for items without one.
            if (video.getUri() != null) {
                binding2.customView.setVideoURI(Uri.parse(video.getUri()));
            } else {
                binding2.customView.setVideoPath(video.getPath());
            }
            // The duration goes through its string form to an int, so a value beyond int range
            // makes parseInt throw; zero or negative durations leave the controller's text unset.
            int kethFieldNum3 = Integer.parseInt(String.valueOf(video.getDuration()));
            if (kethFieldNum3 > 0) {
                control.setDurationText(kethFieldNum3);
            }
        }
        binding.customView.setOpenFailErrorCallback(new BadgeView.ErrorCallback() {
            @Override
            public void onOpenFail() {
            }

            @Override
            public void onPrepared() {
            }

            @Override
            public void onStateChanged(boolean issuccess, boolean path) {
            }
        });
        // The lambdas capture this activity and go through the static helpers, which read and
        // write the same fields the confirm action uses.
        binding.checkBox.setOnCheckedChangeListener((button, isChecked) -> onAudioToggled(this, button, isChecked));
        binding.icon.setOnClickListener(view -> onCancelClick(this, view));
        binding.title.setOnClickListener(view -> showConfirmDialog(this, view));
    }

    @Override
    public CompactItemBinding inflateBinding(LayoutInflater inflater) {
        return CompactItemBinding.inflate(inflater);
    }

    /**
     * The intent carries three extras: the current checkbox state, the video re-serialized as
     * JSON, and the audio argument from the caller.
     */
    public final void setResultData(boolean audio) {
        Intent intent = new Intent();
        MediaItem media = this.video;
        if (media == null) {
            return;
        }
        String jsonVideo = JsonUtils.toJson(media);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.audioOn);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), jsonVideo);
        intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                new byte[]{}), audio);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
    }

    @Override
    public void onDestroy() {
        // Ending the animator before nulling it stops any running animation from touching the
        // destroyed view; the dialog is dismissed so it does not outlive the activity.
        super.onDestroy();
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        binding.customView.release();
        // Clears the static listener on DownCleanFragment so it no longer holds a callback once
        // this screen is gone.
        DownCleanFragment.Companion.setListener(null);
        binding.customView.stop();
        BaseDialog baseDialog = this.confirmDialog;
        if (baseDialog != null) {
            baseDialog.dismiss();
        }
        this.confirmDialog = null;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Mutates the caller's MediaItem: thumbnail, icon and bitmap are set to null on the passed
         * object itself before it is serialized, so the caller loses those values too.
         */
        public final Intent createIntent(Context context, MediaItem video, boolean navigation) {
            // Drop data that must not go into the JSON extra
            video.setThumbnail(null);
            video.setIcon(null);
            video.setBitmap(null);
            Intent intent = new Intent(context, VideoDetailActivity.class);
            String jsonData = JsonUtils.toJson(video);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), jsonData);
            // The navigation flag is stored as a separate boolean extra; initView reads only the
            // JSON extra.
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), navigation);
            return intent;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
