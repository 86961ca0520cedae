/*
 * Plays one video item and shows its name, size, path and date, letting the user confirm cleaning
 * it, cancel, or toggle a checkbox. Companion.createIntent serialises the MediaItem to JSON with a
 * boolean flag; initView parses it back into videoItem, fills the card and wires the buttons.
 * Confirming posts a DownCleanItemBean on the default EventBus, and both confirm and cancel call
 * putResult to return the item JSON, the checkbox state and a success flag with RESULT_OK before
 * finishing. onDestroy releases the player, ends the animator, clears CleanSelectFragment's
 * listener and dismisses the dialog.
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

import app.common.core.base.ViewBindingActivity;
import cleaner.core.common.feature.dialog.BaseDialog;
import cleaner.core.common.feature.dialog.TextDialog;
import app.core.common.support.util.SizeFormatter;
import app.core.base.common.widget.VideoControllerView;
import app.core.common.ui.databinding.CardItemBinding;
import cleaner.app.ui.download.clean.CleanSelectFragment;
import app.core.common.ui.util.FormatUtils;
import app.core.common.ui.util.JsonUtils;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import cleaner.sdk.model.MediaItem;
import toolkit.ui.ext.window.WindowHelper;

import trade.cleanup.matrices.downloadcleaning.bean.DownCleanItemBean;

public final class VideoPlayerActivity extends ViewBindingActivity<CardItemBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first download click, reused on later clicks, and set back to null in
     * onDestroy.
     */
    public TextDialog confirmDialog;
    /**
     * Starts from a boolean intent extra, follows the checkbox, and is returned by putResult.
     */
    public boolean checked;
    public AnimatorSet animator;
    /**
     * Stays null when the JSON extra is missing or parses to null; then the card is left empty and
     * putResult sets no result.
     */
    public MediaItem videoItem;

    /**
     * Bit 1 of mask forces isCleanSucceed to false whatever was passed; for example the cancel
     * handler passes false with mask 1 and the result carries false.
     */
    public static void putResult$default(VideoPlayerActivity videoPlayerActivity, boolean isCleanSucceed, int mask, Object marker) {
        if ((mask & 1) != 0) {
            isCleanSucceed = false;
        }
        videoPlayerActivity.putResult(isCleanSucceed);
    }

    @Override
    public void initView(CardItemBinding cardItemBinding, Bundle bundle) {
        WindowHelper.setupWindow(this);
        WindowHelper.setupFlags(this);
        // If this extra is absent nothing is displayed or loaded, but the click and checkbox
        // listeners below are still attached.
        String stringExtra = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[0], new byte[0]));
        if (stringExtra != null) {
            MediaItem mediaItem = JsonUtils.fromJson(stringExtra, MediaItem.class);
            this.videoItem = mediaItem;
            if (mediaItem != null) {
                this.checked = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), false);
                // A MediaItem without a path throws NullPointerException here, since the path is
                // needed for the cover, the detail text and the fallback playback source.
                Intrinsics.checkNotNull(mediaItem.getPath());
                cardItemBinding.date.setText(mediaItem.getName());
                cardItemBinding.subtitle.setText(String.valueOf(SizeFormatter.formatFileSize(mediaItem.getSize())));
                cardItemBinding.detail.setText(mediaItem.getPath());
                cardItemBinding.summary.setText(FormatUtils.formatDate(mediaItem.getTime()));
                VideoControllerView videoControllerView = new VideoControllerView(this);
                videoControllerView.loadCover(mediaItem.getPath());
                videoControllerView.setAudio(false);
                cardItemBinding.customView.setMediaController(videoControllerView);
                // Prefer the content URI when one is known, else play from the file path.
                if (mediaItem.getUri() != null) {
                    cardItemBinding.customView.setVideoURI(Uri.parse(mediaItem.getUri()));
                } else {
                    cardItemBinding.customView.setVideoPath(mediaItem.getPath());
                }
                // The duration is turned into an int through its string form; anything that is not
                // a whole number in int range makes parseInt throw NumberFormatException, and zero
                // or negative values leave the duration text unset.
                int parseInt = Integer.parseInt(String.valueOf(mediaItem.getDuration()));
                if (parseInt > 0) {
                    videoControllerView.setDurationText(parseInt);
                }
            }
        }
        this.binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoPlayerActivity.onDownloadClick$lambda$4(VideoPlayerActivity.this, view);
            }
        });
        this.binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                VideoPlayerActivity.onCheckChanged$lambda$5(VideoPlayerActivity.this, compoundButton, isChecked);
            }
        });
        this.binding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                VideoPlayerActivity.onCancelClick$lambda$6(VideoPlayerActivity.this, view);
            }
        });
        // Failures to open the video are passed to a callback that ignores every event, so no
        // error is shown.
        cardItemBinding.customView.setOpenFailErrorCallback(new NoOpOpenFailCallback());
    }

    @Override
    public CardItemBinding inflateBinding(LayoutInflater layoutInflater) {
        // The passed inflater is ignored and the activity's own inflater is used.
        return CardItemBinding.inflate(getLayoutInflater());
    }

    // Asks for confirmation, then queues the video for cleaning and closes the screen.
    public static final void onDownloadClick$lambda$4(VideoPlayerActivity videoPlayerActivity, View view) {
        // The dialog is built only once; later clicks show the same instance again.
        if (videoPlayerActivity.confirmDialog == null) {
            videoPlayerActivity.confirmDialog = new TextDialog(view.getContext(), StringDecryptor.decrypt(new byte[0], new byte[0]), null, null, null, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    invoke2();
                    return Unit.INSTANCE;
                }

                public final void invoke2() {
                    MediaItem videoItem = videoPlayerActivity.videoItem;
                    if (videoItem != null) {
                        // Subscribers on the default EventBus receive the item; nothing is posted
                        // when no item was loaded, yet the screen still finishes.
                        EventBus.getDefault().post(new DownCleanItemBean(videoItem, 0));
                    }
                    // The result is set before finish so it is the one delivered to the caller.
                    videoPlayerActivity.putResult(true);
                    videoPlayerActivity.finish();
                    BaseDialog confirmDialog = videoPlayerActivity.confirmDialog;
                    if (confirmDialog != null) {
                        confirmDialog.dismiss();
                    }
                }
            }, 28, null);
        }
        TextDialog textDialog = videoPlayerActivity.confirmDialog;
        if (textDialog != null) {
            textDialog.show();
        }
    }

    public static final void onCancelClick$lambda$6(VideoPlayerActivity videoPlayerActivity, View view) {
        // Reports the item back with isCleanSucceed false and closes the screen without asking for
        // confirmation.
        putResult$default(videoPlayerActivity, false, 1, null);
        videoPlayerActivity.finish();
    }

    public static final void onCheckChanged$lambda$5(VideoPlayerActivity videoPlayerActivity, CompoundButton compoundButton, boolean isChecked) {
        videoPlayerActivity.checked = isChecked;
    }

    /**
     * Puts the checkbox state, the item as JSON and the success flag into the result intent under
     * three keys from StringDecryptor, then sets it with RESULT_OK (-1).
     */
    public final void putResult(boolean isCleanSucceed) {
        Intent intent = new Intent();
        MediaItem mediaItem = this.videoItem;
        // Without a loaded item it returns before setResult, so any result set earlier stays in
        // place.
        if (mediaItem == null) {
            return;
        }
        String json = JsonUtils.toJson(mediaItem);
        intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), this.checked);
        intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), json);
        intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), isCleanSucceed);
        setResult(-1, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The video view is released and stopped here so playback does not continue after the
        // screen is destroyed.
        this.binding.customView.release();
        this.binding.customView.stop();
        AnimatorSet animatorSet = this.animator;
        if (animatorSet != null) {
            animatorSet.end();
        }
        this.animator = null;
        // The static listener on CleanSelectFragment's companion is cleared along with this
        // screen.
        CleanSelectFragment.Companion.setListener(null);
        BaseDialog dialog = this.confirmDialog;
        // Dismissing here keeps the dialog from staying on screen after the activity is destroyed,
        // including when it was still showing.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.confirmDialog = null;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * The three URL fields are set to null on the caller's own MediaItem before it is
         * serialised, so that object is changed too and the JSON carries no URLs. The flag z is
         * stored next to the JSON as the second extra.
         */
        public final Intent createIntent(Context context, MediaItem mediaItem, boolean z) {
            mediaItem.setCoverUrl(null);
            mediaItem.setSubtitleUrl(null);
            mediaItem.setDownloadUrl(null);
            Intent intent = new Intent(context, VideoPlayerActivity.class);
            String json = JsonUtils.toJson(mediaItem);
            intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), json);
            intent.putExtra(StringDecryptor.decrypt(new byte[0], new byte[0]), z);
            return intent;
        }
    }
}
