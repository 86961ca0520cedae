/*
 * Shows a full-screen alert that plays a Lottie animation together with a bundled sound, then
 * moves on to a follow-up screen once the animation stops. onCreate reads the type and display
 * values from the launching intent and builds the follow-up intent. It then binds and positions
 * the views and starts playback, either at once or later through the message handler. The animator
 * listener set up in bindViews ends the flow: on end or cancel it starts nextIntent, if there is
 * one, and finishes. onDestroy undoes the receiver registration, pending messages, the running
 * animation and the media player.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.cameradection.R;

public class AlertActivity extends ReportingActivity2 implements View.OnClickListener {

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    public static final String titleKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String subtitleKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String extraKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String textSizeKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String anchorKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String typeKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public static final String autoStartKey = StringDecryptor.decrypt(new byte[]{}, new byte[]{});


    /**
     * Picks which of the two source ids getSourceId returns; it is read from a boolean extra in
     * onCreate.
     */
    public boolean altMode;

    /**
     * Music-stream volume captured in onCreate and written back to the stream unchanged at that
     * moment.
     */
    public int savedVolume;
    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;
    public Intent nextIntent;
    public String subtitle;
    public String title;
    /**
     * 0 keeps the layout's subtitle size and colour; any other value makes bindViews override the
     * size and switch the text to white.
     */
    public int textSize = 0;

    /**
     * When nonzero, the panel is placed at this Y instead of being centred on the anchor view.
     */
    public float anchorY;
    public boolean receiverRegistered;
    /**
     * Set by startPlayback and never cleared, so message 100 cannot restart playback once it has
     * begun.
     */
    public boolean playing;

    public LinearLayout panelLayout;
    public TextView subtitleView;
    public TextView hiddenView;
    public ImageView closeButton;

    public LottieAnimationView animationView;
    public View anchorView = null;
    /**
     * Stays -1 when there is no intent; 337 selects the alternate title and a ScanResultActivity
     * follow-up.
     */
    public int screenType = -1;

    /**
     * Registered through registerFinishReceiver in onCreate and unregistered in onDestroy.
     */
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            if (isFinishing()) return;
        }
    };


    // 100 starts playback, 102 re-posts 100, 103 is the delayed start check
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Clearing queued 102 and 103 messages means a start request leaves no second
                    // request waiting behind it.
                    removeMessages(102);
                    removeMessages(103);

                    if (playing) {
                        break;
                    }
                    startPlayback();
                    break;
                case 102:
                    sendEmptyMessage(100);
                    break;
                case 103:
                    if (shouldDelayPlayback()) {
                        break;
                    }

                    // Queues 100 only when none is already queued, playback has not begun and the
                    // activity is still alive.
                    if (!(hasMessages(100) || playing || isFinishing())) {

                        AlertActivity.this.messageHandler.sendEmptyMessage(100);
                    }
            }
        }
    };

    /**
     * Used only when no title extra was given; screenType 337 chooses the alternate string
     * resource.
     */
    public final String getDefaultTitle() {
        String def = getString(R.string.alert_title_default);

        return screenType == 337 ? getResources().getString(R.string.alert_title_alt) : def;
    }


    /**
     * Must run after setContentView and after subtitle, title and textSize are read from the
     * extras, because it applies them immediately.
     */
    public final void bindViews() {
        LinearLayout rootLayout = findViewById(R.id.layout_root);
        TextView titleTextView = findViewById(R.id.tv_title);
        closeButton = findViewById(R.id.iv_back);
        panelLayout = findViewById(R.id.layout_panel);
        subtitleView = findViewById(R.id.tv_subtitle);
        ViewCompat.setTransitionName(panelLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (textSize != 0) {
            subtitleView.setTextSize(textSize);
            subtitleView.setTextColor(Color.WHITE);
        }
        hiddenView = findViewById(R.id.tv_hint);
        closeButton.setOnClickListener(this);

        // Needs subtitleView and hiddenView to be bound already, which is why it comes after those
        // lookups.
        updateSubtitle();
        if (TextUtils.isEmpty(title)) {
            title = getDefaultTitle();
        }
        titleTextView.setText(title);
        titleTextView.setTextColor(Color.WHITE);
        anchorView = findViewById(R.id.view_anchor);

        closeButton.setImageResource(R.drawable.ic_close);
        animationView = findViewById(R.id.lottie_animation);

        rootLayout.setBackgroundColor(getResources().getColor(R.color.alert_background));
        // Heights are 0 before the first layout pass, so positions are computed in this listener,
        // which removes itself so the placement happens once.
        panelLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                panelLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Centres the panel on the anchor: an anchor at y=800 with a panel height of 200
                // gives panelY=700.
                int panelY = (int) (anchorView.getY() - (panelLayout.getHeight() / 2));

                if (anchorY != 0.0f) {

                    // The animation is placed above the panel and separated by animation_offset;
                    // with the panel at 700, an offset of 24px and an animation height of 300, its
                    // top lands at 376.
                    animationView.setY((anchorY - getResources().getDimension(R.dimen.animation_offset)) - animationView.getHeight());
                    panelLayout.setY(anchorY);
                    return;
                }
                animationView.setY((panelY - getResources().getDimension(R.dimen.animation_offset)) - animationView.getHeight());
                panelLayout.setY(panelY);
            }
        });
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Cancel is handled like end, so both routes lead to the follow-up screen.
                launchNextAndFinish();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                launchNextAndFinish();
            }
        });

    }

    public final void registerFinishReceiver() {
        // The flag guards against registering twice; if registerReceiver throws, the flag stays
        // false and unregistering is skipped.
        if (receiverRegistered) return;
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        try {
            registerReceiver(finishReceiver, filter);
            receiverRegistered = true;
        } catch (Exception exception) {
        }
    }

    public final void unregisterFinishReceiver() {
        if (!receiverRegistered) return;
        // The flag is cleared before unregistering, so a failed unregister is not attempted again.
        receiverRegistered = false;
        try {
            unregisterReceiver(finishReceiver);
        } catch (Exception exception) {
        }
    }

    /**
     * With no subtitle the view is removed from layout; the hint view is always made invisible but
     * keeps its space.
     */
    public final void updateSubtitle() {
        if (!TextUtils.isEmpty(subtitle)) {
            subtitleView.setText(subtitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
        hiddenView.setVisibility(View.INVISIBLE);
    }

    public final void startPlayback() {
        // Set before starting so the handler's checks see playback as begun; mediaPlayer is null
        // when MediaPlayer.create fails, so the sound is optional.
        playing = true;
        animationView.playAnimation();
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }


    public final void launchNextAndFinish() {
        // nextIntent is null for any screenType other than 337, in which case the screen just
        // closes.
        if (nextIntent != null) {
            startActivity(nextIntent);
        }
        finish();
    }


    @Override
    public void onClick(View view) {
        if (view == closeButton) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // screenType must be set before prepareNextIntent, which depends on it.
            this.screenType = intent.getIntExtra(typeKey, -1);
        }
        prepareNextIntent();
        getIntent().getBooleanExtra(autoStartKey, false);
        this.altMode = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        super.onCreate(bundle);
        setContentView(R.layout.activity_alert);
        setStatusBarColor(getResources().getColor(R.color.alert_background));
        // Requires the launching intent to carry extras, since getExtras() is dereferenced
        // directly from here on.
        this.subtitle = getIntent().getExtras().getString(subtitleKey);
        getIntent().getExtras().getString(extraKey);
        this.textSize = getIntent().getExtras().getInt(textSizeKey);
        this.anchorY = getIntent().getExtras().getFloat(anchorKey);
        this.title = getIntent().getExtras().getString(titleKey);

        registerFinishReceiver();
        // Decided before the views are bound; it is currently always false, so playback starts
        // right away.
        boolean shouldDelayPlayback = shouldDelayPlayback();
        bindViews();
        this.mediaPlayer = MediaPlayer.create(this, R.raw.alert_sound);
        AudioManager manager = (AudioManager) getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.audioManager = manager;
        // Stream 3 is AudioManager.STREAM_MUSIC; flags 0 applies the volume without showing any
        // volume UI.
        int currentVolume = manager.getStreamVolume(3);
        this.savedVolume = currentVolume;
        this.audioManager.setStreamVolume(3, currentVolume, 0);
        if (shouldDelayPlayback) {
            // After 10 seconds, message 103 re-checks the conditions and queues 100 if playback
            // still has not started.
            this.messageHandler.sendEmptyMessageDelayed(103, 10000L);
        } else {
            startPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFinishReceiver();
        // Drops any pending 100, 102 or 103 message so playback cannot start after destruction.
        this.messageHandler.removeCallbacksAndMessages(null);
        if (this.animationView.isAnimating()) {
            this.animationView.cancelAnimation();
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    public final void prepareNextIntent() {
        // Only type 337 creates a follow-up, and it receives copies of all the launching extras.
        if (this.screenType == 337) {
            this.nextIntent = new Intent(this, ScanResultActivity.class);
            if (!(getIntent() == null || getIntent().getExtras() == null)) {
                this.nextIntent.putExtras(getIntent().getExtras());
            }
        }
        if (this.nextIntent != null) {
            Intent intent = getIntent();
            if (!(intent == null || intent.getExtras() == null)) {
                this.nextIntent.putExtras(getIntent().getExtras());
            }
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public String getSourceId() {
        return this.altMode ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Always returns false, so the 103 path never holds playback back.
     */
    public final boolean shouldDelayPlayback() {
        return false;
    }
}
