package defPackage;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import app.core.base.common.widget.VideoControllerView;

/** The media player view of the preview pages: a VideoView under its VideoControllerView. */
public class BadgeView extends FrameLayout implements VideoControllerView.VideoPlayer {

    public interface ErrorCallback {
        void onOpenFail();

        void onStateChanged(boolean willOpenError, boolean firstError);

        void onPrepared();
    }

    public final VideoView videoView;
    public VideoControllerView controller;
    public ErrorCallback errorCallback;
    public boolean prepared;
    public boolean error;
    public boolean completed;
    public boolean stopped;

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            prepared = true;
            if (errorCallback != null) {
                errorCallback.onPrepared();
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            error = true;
            prepared = false;
            if (errorCallback != null) {
                errorCallback.onOpenFail();
            }
            return true;
        });
        videoView.setOnCompletionListener(mp -> completed = true);
    }

    public void setOpenFailErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setMediaController(VideoControllerView controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        controller.setVideoPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setVideoURI(Uri uri) {
        reset();
        videoView.setVideoURI(uri);
    }

    public void setVideoPath(String path) {
        reset();
        videoView.setVideoPath(path);
    }

    private void reset() {
        prepared = false;
        error = false;
        completed = false;
        stopped = false;
    }

    public void stop() {
        videoView.stopPlayback();
        prepared = false;
        stopped = true;
    }

    @Override
    public void start() {
        completed = false;
        videoView.start();
    }

    @Override
    public void pause() {
        videoView.pause();
    }

    @Override
    public int getDuration() {
        return prepared ? videoView.getDuration() : 0;
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public void seekTo(int pos) {
        videoView.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public boolean isLoading() {
        return !prepared && !error && !stopped;
    }

    @Override
    public boolean isError() {
        return error;
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void restart() {
        stopped = false;
        videoView.resume();
        videoView.start();
    }

    @Override
    public void release() {
        videoView.suspend();
        prepared = false;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void setControlsVisible(boolean visible, boolean resetTime) {
        if (controller != null) {
            controller.setBottomVisible(visible);
        }
    }
}
