package app.client.core.payment.alipay;

import android.media.MediaPlayer;

import java.io.IOException;

import core.runtime.base.config.settings.AppConfig;

/**
 * The voice-over of the purchase pages: loads the audio the remote configuration names and plays it in a
 * loop until it is released; with no audio configured it stays stopped.
 */
public final class AudioPlayer {
    private MediaPlayer player;
    private boolean stopped = true;

    public final void start() {
        loadSheet();
    }

    public final void loadSheet() {
        release();
        String url = AppConfig.instance.getVoiceOverUrl();
        if (url.isEmpty()) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
        } catch (IOException | RuntimeException e) {
            mediaPlayer.release();
            return;
        }
        mediaPlayer.setLooping(true);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.prepareAsync();
        player = mediaPlayer;
        stopped = false;
    }

    public final void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    public final void resume() {
        if (player != null && !stopped && !player.isPlaying()) {
            player.start();
        }
    }

    public final boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public final boolean isStopped() {
        return stopped;
    }

    public final void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        stopped = true;
    }

    public final void destroy() {
        release();
    }
}
