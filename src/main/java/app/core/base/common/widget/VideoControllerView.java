/*
 * Draws a media overlay with a cover image, play and action buttons, a seek bar and position and
 * duration labels, and passes taps and seeks on to a VideoPlayer. setVideoPlayer must be called
 * before any click, seek or progress refresh, because those paths call the player without a null
 * check. The player updates the view through setControllerState, which takes a state from -1 to 7,
 * and through setVideoPlayBtnImg. Entering state 2 starts a Runnable that refreshes the bar and
 * labels every 500 ms on this view's Handler. When audioOnly is set, loadCover and
 * setControllerState never make the action button visible.
 */
package app.core.base.common.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.core.common.support.util.TimeFormatter;
import com.bumptech.glide.Glide;
import app.ui.splash.progress.StringDecryptor;

import java.io.File;

import trade.cleanup.matrices.base.R;

public class VideoControllerView extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public interface VideoPlayer {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        boolean isLoading();

        boolean isError();

        int getBufferPercentage();

        boolean isPrepared();

        boolean isStopped();

        void restart();

        void release();

        boolean isCompleted();

        void setControlsVisible(boolean visible, boolean resetTime);

    }

    public Context context;
    public ImageView coverImage;
    public View bottomBar;
    public TextView positionText;
    public TextView durationText;
    public SeekBar progressBar;
    /**
     * A new animator is created each time setBottomVisible shows the bar; cancelBottomAnimation
     * stops it only while it is running.
     */
    public ObjectAnimator bottomAnimator;

    public ImageView playButton;
    public LinearLayout controlsLayout;
    public ImageView actionButton;
    public boolean audioOnly;
    public FrameLayout touchArea;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the view, and progressUpdater runs on that thread.
     */
    public Handler handler = new Handler();
    public VideoPlayer player;

    public VideoControllerView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    /**
     * Refreshes the seek bar and time labels of the given view.
     */
    public static void refreshProgress(VideoControllerView view) {
        view.updateProgress();
    }

    /**
     * Shows the cover and, unless in audio-only mode, the action button, then has Glide load the
     * local file at path as a file Uri. Returns this so calls can be chained.
     */
    public VideoControllerView loadCover(String path) {
        coverImage.setVisibility(VISIBLE);
        if (!audioOnly)
            actionButton.setVisibility(VISIBLE);
        Glide.with(context)
                .load(Uri.fromFile(new File(path)))
                .into(coverImage);

        return this;
    }

    public void setAudio(boolean audio) {
        this.audioOnly = audio;
    }

    /**
     * Called from the constructor, so every view field is set before any other method runs. Each
     * control, including bottomBar, reports to this object as its click or seek listener.
     */
    public final void initViews() {
        inflate(context, R.layout.hënëmes, this);
        coverImage = findViewById(R.id.bskm);
        bottomBar = findViewById(R.id.ëëhtës);
        bottomBar.setOnClickListener(this);
        positionText = findViewById(R.id.ka);
        durationText = findViewById(R.id.eb);
        progressBar = findViewById(R.id.ërtrnëbs);
        playButton = findViewById(R.id.ëëmhë);
        controlsLayout = findViewById(R.id.ëëseët);
        actionButton = findViewById(R.id.tër);
        touchArea = findViewById(R.id.ënrëab);

        actionButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        touchArea.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click, including one on bottomBar, first toggles the player's controls: it hides
        // them while playing and otherwise calls setControlsVisible(true, true).
        if (player.isPlaying())
            player.setControlsVisible(false, false);
        else
            player.setControlsVisible(true, true);

        // Only these three views change playback; a click on bottomBar stops after the toggle
        // above.
        if (view == playButton || view == actionButton || view == touchArea) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                // When not playing, the first matching state wins: prepared starts, stopped
                // restarts, and error or completed releases the player before starting it. Any
                // other state does nothing.
                if (player.isPrepared())
                    player.start();
                else if (player.isStopped()) {
                    player.restart();
                } else if (player.isError()) {
                    player.release();
                    player.start();
                } else if (player.isCompleted()) {
                    player.release();
                    player.start();
                }
            }
        }
    }

    public void cancelBottomAnimation() {
        if (bottomAnimator != null && bottomAnimator.isRunning()) {
            bottomAnimator.cancel();
        }
    }


    public void hideCover() {
        if (coverImage != null)
            coverImage.setVisibility(GONE);
    }

    /**
     * touchArea is made non-clickable first, so only states 3 and 4 leave it clickable; state 4
     * does so because setOnClickListener also makes a view clickable. A value outside -1..7 only
     * makes touchArea non-clickable.
     */
    public void setControllerState(int state) {
        touchArea.setClickable(false);
        switch (state) {
            case -1:
                coverImage.setVisibility(GONE);
                controlsLayout.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                // States -1, 0 and 5 stop the 500 ms refresh loop.
                cancelProgressUpdate();
                break;
            case 0:
                coverImage.setVisibility(VISIBLE);
                controlsLayout.setVisibility(GONE);
                if (!audioOnly)
                    actionButton.setVisibility(VISIBLE);
                cancelProgressUpdate();
                break;
            case 1:
                coverImage.setVisibility(VISIBLE);
                controlsLayout.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                playButton.setImageResource(R.drawable.bakkëkmë);
                break;
            case 2:
                coverImage.setVisibility(VISIBLE);
                if (!audioOnly)
                    actionButton.setVisibility(VISIBLE);
                playButton.setImageResource(R.drawable.bakkëkmë);
                controlsLayout.setVisibility(GONE);
                // Starts the refresh loop that progressUpdater keeps reposting.
                scheduleProgressUpdate();
                break;

            case 3:
                touchArea.setClickable(true);
                actionButton.setVisibility(GONE);
                controlsLayout.setVisibility(GONE);
                playButton.setImageResource(R.drawable.eënbk);
                break;
            case 4:
                touchArea.setOnClickListener(this);
                coverImage.setVisibility(GONE);
                controlsLayout.setVisibility(GONE);
                if (!audioOnly)
                    actionButton.setVisibility(VISIBLE);
                playButton.setImageResource(R.drawable.bakkëkmë);
                break;
            case 5:

                coverImage.setVisibility(GONE);
                controlsLayout.setVisibility(GONE);
                playButton.setImageResource(R.drawable.bakkëkmë);
                if (!audioOnly)
                    actionButton.setVisibility(VISIBLE);
                // Pins the display to the end: the position label shows the full duration and the
                // bar is set to 100, the same scale that updateProgress uses.
                positionText.setText(TimeFormatter.formatDuration(player.getDuration()));
                progressBar.setProgress(100);
                cancelProgressUpdate();
                break;
            case 6:
                coverImage.setVisibility(GONE);
                controlsLayout.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                playButton.setImageResource(R.drawable.eënbk);
                break;
            case 7:
                coverImage.setVisibility(GONE);
                actionButton.setVisibility(GONE);
                controlsLayout.setVisibility(GONE);
                playButton.setImageResource(R.drawable.bakkëkmë);
                break;

        }
    }

    /**
     * The image for true is the one states 1, 2, 4, 5 and 7 set; the image for false matches
     * states 3 and 6.
     */
    public void setVideoPlayBtnImg(boolean isPlaying) {
        if (isPlaying) {
            playButton.setImageResource(R.drawable.bakkëkmë);
        } else {
            playButton.setImageResource(R.drawable.eënbk);
        }
    }

    /**
     * Refreshes first and then reposts itself, so it repeats every 500 ms until
     * cancelProgressUpdate removes it from handler.
     */
    public Runnable progressUpdater = new Runnable() {
        public void run() {
            refreshProgress(VideoControllerView.this);
            scheduleProgressUpdate();
        }
    };

    public void scheduleProgressUpdate() {
        handler.postDelayed(progressUpdater, 500);
    }

    public void cancelProgressUpdate() {
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Returns early when duration is 0, which avoids dividing by zero and leaves the bar and
     * labels unchanged. The buffer percentage is used directly as secondary progress on the same 0
     * to 100 scale.
     */
    public final void updateProgress() {
        int position = player.getCurrentPosition();
        int duration = player.getDuration();
        if (duration == 0) {
            return;
        }
        int bufferPercentage = player.getBufferPercentage();
        progressBar.setSecondaryProgress(bufferPercentage);
        // Computed in float and then truncated, for example position 999 and duration 1000 give
        // 99.9, which becomes 99; position 30000 and duration 120000 give 25.
        int progress = (int) (100.0F * ((float) position) / ((float) duration));
        progressBar.setProgress(progress);

        positionText.setText(TimeFormatter.formatDuration(position));
        durationText.setText(TimeFormatter.formatDuration(duration));
    }

    /**
     * Animates only when the bar was not already visible, so repeated calls do not restart the
     * animation. The property named by StringDecryptor.decrypt goes from 0 to 0.7 over 200 ms.
     * Hiding uses INVISIBLE, so the bar keeps its layout space.
     */
    public void setBottomVisible(boolean visible) {
        if (visible) {
            if (bottomBar.getVisibility() != VISIBLE) {
                bottomBar.setVisibility(VISIBLE);

                bottomAnimator = ObjectAnimator.ofFloat(bottomBar, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 0.7f);
                bottomAnimator.setDuration(200);
                bottomAnimator.start();
            }
        } else
            bottomBar.setVisibility(View.INVISIBLE);
    }

    public void setVideoPlayTimePosition(int progress) {
        positionText.setText(TimeFormatter.formatDuration(progress));
    }

    public void setVideoPlaySeekBarProgress(int progress) {
        progressBar.setProgress(progress);
    }

    public void setVideoPlayer(VideoPlayer videoPlayer) {
        player = videoPlayer;
    }

    public void setDurationText(int duration) {
        if (durationText != null) {
            durationText.setText(TimeFormatter.formatDuration(duration));
        }
    }

    /**
     * Dragging changes nothing here; the seek happens only when the touch is released.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A stopped or loading player is restarted before the seek is applied.
        if (player.isStopped() || player.isLoading()) {
            player.restart();
        }
        // Scales the bar's 0 to 100 progress to the duration, for example progress 25 with
        // duration 120000 seeks to 30000.
        int time = (int) (player.getDuration() * seekBar.getProgress() / 100.0F);
        player.seekTo(time);
    }
}
