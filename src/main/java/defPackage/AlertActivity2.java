/*
 * Shows a full-screen alert whose title, message, text size and vertical position come from the
 * launching intent's extras, then plays a Lottie animation together with a bundled sound. onCreate
 * reads the extras, picks a follow-up intent from the alert type, binds and positions the views,
 * and then starts playback either at once or through delayed handler messages. When the animation
 * ends or is cancelled, launchNextAndFinish opens the follow-up screen if one was prepared and
 * closes this one. The playbackStarted flag is shared by the direct start path and the handler, so
 * the handler does not start playback a second time.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.viruscleaning.R;

public class AlertActivity2 extends ReportingActivity2 implements View.OnClickListener {
    public static final String EXTRA_SUBTITLE;
    public static final String FLAG_EXTRA;
    public static final String POSITION_EXTRA;
    public static final String TEXT_EXTRA;
    public static final String TEXT_SIZE_EXTRA;
    public static final String TITLE_EXTRA;
    public static final String TYPE_EXTRA;
    /**
     * Reference view for vertical placement, used only when anchorY is 0.
     */
    public View anchorView = null;
    /**
     * Read from POSITION_EXTRA; getFloat returns 0 when the extra is absent, so 0 means no
     * explicit position was passed.
     */
    public float anchorY;
    public LottieAnimationView animationView;
    public AudioManager audioManager;
    public ImageView closeButton;
    public LinearLayout containerLayout;
    /**
     * Registered once in onCreate through registerFinishReceiver and unregistered in onDestroy.
     */
    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (!AlertActivity2.this.isFinishing()) {
                }
            }
        }
    };
    public boolean highlighted;
    /**
     * Stays -1 when TYPE_EXTRA is missing; only 305 and 315 produce a follow-up intent.
     */
    public int alertType = -1;
    public MediaPlayer mediaPlayer;
    /**
     * Null for every alert type other than 305 and 315, in which case the activity just finishes.
     */
    public Intent nextIntent;
    public int originalVolume;
    /**
     * Set by startAnimationAndSound and checked by the handler before it starts playback.
     */
    public boolean playbackStarted;
    /**
     * Guards against registering twice and lets unregisterFinishReceiver skip when nothing was
     * registered.
     */
    public boolean receiverRegistered;
    public TextView subtitleView;
    // 100: start now, 102: forward to 100, 103: start after the delay if nothing started yet
    public final Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int i = message.what;
            if (i != 100) {
                if (i != 102) {
                    // A delayed 103 becomes a start only if shouldAutoStart is false, no 100 is
                    // already queued, playback has not begun and the activity is not finishing;
                    // posting 100 keeps the actual start in a single branch.
                    if (i == 103 && !AlertActivity2.checkAutoStart(AlertActivity2.this) && !hasMessages(100) && !AlertActivity2.isPlaybackStarted(AlertActivity2.this) && !AlertActivity2.this.isFinishing()) {
                        AlertActivity2.getTimeoutHandler(AlertActivity2.this).sendEmptyMessage(100);
                    }
                } else {
                    sendEmptyMessage(100);
                }
            } else {
                // Dropping pending 102 and 103 first means a queued forward or timeout cannot post
                // another 100 after this start.
                removeMessages(102);
                removeMessages(103);
                if (AlertActivity2.isPlaybackStarted(AlertActivity2.this)) {
                    return;
                }
                AlertActivity2.startFromHandler(AlertActivity2.this);
            }
        }
    };
    public TextView messageView;
    public String messageText;
    public String titleText;
    /**
     * 0 keeps the layout's text size, because getInt returns 0 when TEXT_SIZE_EXTRA is absent.
     */
    public int textSize = 0;
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        TITLE_EXTRA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        TEXT_EXTRA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_SUBTITLE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        TEXT_SIZE_EXTRA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        POSITION_EXTRA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        TYPE_EXTRA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        FLAG_EXTRA = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSourceId() {
        // Reports one of two source ids, chosen by the boolean extra stored in highlighted.
        return this.highlighted ? StringDecryptor.decrypt(new byte[]{}, new byte[]{}) : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Because this returns false, onCreate always starts playback directly and never schedules the
     * 103 timeout.
     */
    public final boolean shouldAutoStart() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // alertType must be set before setupNextIntent, which decides the follow-up screen
            // from it.
            this.alertType = intent.getIntExtra(TYPE_EXTRA, -1);
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + this.alertType);
        }
        setupNextIntent();
        getIntent().getBooleanExtra(FLAG_EXTRA, false);
        this.highlighted = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        super.onCreate(bundle);
        setContentView(R.layout.activity_alert);
        setStatusBar(getResources().getColor(R.color.alert_background));
        // These reads need the intent to carry an extras bundle, since getExtras is dereferenced
        // without a check.
        this.messageText = getIntent().getExtras().getString(TEXT_EXTRA);
        getIntent().getExtras().getString(EXTRA_SUBTITLE);
        this.textSize = getIntent().getExtras().getInt(TEXT_SIZE_EXTRA);
        this.anchorY = getIntent().getExtras().getFloat(POSITION_EXTRA);
        this.titleText = getIntent().getExtras().getString(TITLE_EXTRA);
        registerFinishReceiver();
        boolean shouldAutoStart = shouldAutoStart();
        initViews();
        MediaPlayer player = this.mediaPlayer;
        // On a new instance the field is still null, so a player is created from the raw resource;
        // MediaPlayer.create can return null, which startAnimationAndSound tolerates.
        if (player == null) {
            this.mediaPlayer = MediaPlayer.create(this, R.raw.alert_sound);
        } else {
            if (player.isPlaying()) {
                this.mediaPlayer.stop();
            }
            this.mediaPlayer.reset();
        }
        AudioManager audioManager = (AudioManager) getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.audioManager = audioManager;
        // Records the current music stream volume before playback.
        this.originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        this.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, this.originalVolume, 0);
        if (!shouldAutoStart) {
            startAnimationAndSound();
        } else {
            // With auto-start on, playback waits for message 103 after 10000 ms instead of
            // starting here.
            this.timeoutHandler.sendEmptyMessageDelayed(103, 10000);
        }
    }

    public final void registerFinishReceiver() {
        if (!this.receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            // The receiver listens for a single action; a failed registration leaves
            // receiverRegistered false.
            intentFilter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            try {
                registerReceiver(this.finishReceiver, intentFilter);
                this.receiverRegistered = true;
            } catch (Exception unused) {
            }
        }
    }

    public final void initViews() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.root_layout);
        TextView textView = (TextView) findViewById(R.id.title_text);
        this.closeButton = (ImageView) findViewById(R.id.close_button);
        this.containerLayout = (LinearLayout) findViewById(R.id.container_layout);
        this.messageView = (TextView) findViewById(R.id.message_text);
        ViewCompat.setTransitionName(this.containerLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        int i = this.textSize;
        // A nonzero size also forces the message text to white (-1 is opaque white as an ARGB
        // int).
        if (i != 0) {
            this.messageView.setTextSize((float) i);
            this.messageView.setTextColor(-1);
        }
        this.subtitleView = (TextView) findViewById(R.id.subtitle_text);
        this.closeButton.setOnClickListener(this);
        updateMessage();
        // Falls back to the resource title when TITLE_EXTRA was missing or empty.
        if (TextUtils.isEmpty(this.titleText)) {
            this.titleText = getAlertTitle();
        }
        textView.setText(this.titleText);
        textView.setTextColor(-1);
        this.anchorView = findViewById(R.id.anchor_view);
        this.closeButton.setImageResource(R.drawable.ic_close);
        this.animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.alert_background));
        // Placement needs measured heights, so it waits for the container's first global layout.
        this.containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the placement run only on the first layout
                // pass.
                AlertActivity2.getContainerLayout(AlertActivity2.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Center the container on the anchor unless an explicit position was passed in
                int y = (int) (AlertActivity2.getAnchorView(AlertActivity2.this).getY() - AlertActivity2.getContainerLayout(AlertActivity2.this).getHeight() / 2);
                if (AlertActivity2.getAnchorY(AlertActivity2.this) != 0.0f) {
                    // With an explicit position, say anchorY 400, the container top goes to 400
                    // and the animation's bottom edge sits the animation_offset dimension above
                    // it.
                    AlertActivity2.getAnimationView(AlertActivity2.this).setY((AlertActivity2.getAnchorY(AlertActivity2.this) - AlertActivity2.this.getResources().getDimension(R.dimen.animation_offset)) - ((float) AlertActivity2.getAnimationView(AlertActivity2.this).getHeight()));
                    AlertActivity2.getContainerLayout(AlertActivity2.this).setY(AlertActivity2.getAnchorY(AlertActivity2.this));
                    return;
                }
                // Example: anchor at Y 800 and a 300 px container give y = 800 - 150 = 650, so the
                // container is centered on the anchor and the animation ends animation_offset
                // above 650; height/2 is integer division, so 301 px also gives 150.
                AlertActivity2.getAnimationView(AlertActivity2.this).setY((((float) y) - AlertActivity2.this.getResources().getDimension(R.dimen.animation_offset)) - ((float) AlertActivity2.getAnimationView(AlertActivity2.this).getHeight()));
                AlertActivity2.getContainerLayout(AlertActivity2.this).setY((float) y);
            }
        });
        // Both the end and the cancel of the animation lead to launchNextAndFinish.
        this.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                AlertActivity2.onAnimationDone(AlertActivity2.this);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                AlertActivity2.onAnimationDone(AlertActivity2.this);
            }
        });
    }

    public final void unregisterFinishReceiver() {
        if (this.receiverRegistered) {
            // The flag is cleared before unregistering, so a failed unregister is not retried and
            // its exception is ignored.
            this.receiverRegistered = false;
            try {
                unregisterReceiver(this.finishReceiver);
            } catch (Exception unused) {
            }
        }
    }

    public final void updateMessage() {
        // An empty message hides the view with GONE (8), which frees its space; the subtitle is
        // made INVISIBLE (4), which keeps its space in the layout.
        if (!TextUtils.isEmpty(this.messageText)) {
            this.messageView.setText(this.messageText);
        } else {
            this.messageView.setVisibility(8);
        }
        this.subtitleView.setVisibility(4);
    }

    public final String getAlertTitle() {
        String string = getString(R.string.alert_title);
        int i = this.alertType;
        // Returns the alert_title string resource; types 305 and 315 look it up through
        // getResources.
        return (i == 305 || i == 315) ? getResources().getString(R.string.alert_title) : string;
    }

    public final void setupNextIntent() {
        int i = this.alertType;
        // Type 305 opens ScanResultActivity as is, while 315 opens it with one extra string added.
        if (i != 305) {
            if (i == 315) {
                Intent intent = new Intent(this, ScanResultActivity.class);
                this.nextIntent = intent;
                intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        } else {
            this.nextIntent = new Intent(this, ScanResultActivity.class);
        }
        Intent nextIntent = this.nextIntent;
        if (nextIntent != null) {
            Intent intent = getIntent();
            if (!(intent == null || intent.getExtras() == null)) {
                // Every extra of the launching intent is copied, so the follow-up screen sees the
                // same title, text and type values.
                this.nextIntent.putExtras(getIntent().getExtras());
            }
        }
    }

    public final void launchNextAndFinish() {
        Intent intent = this.nextIntent;
        // With no follow-up intent the activity only finishes.
        if (intent != null) {
            startActivity(intent);
        }
        finish();
    }

    public final void startAnimationAndSound() {
        // The flag is set before anything starts, so a 100 message handled afterwards returns
        // early.
        this.playbackStarted = true;
        this.animationView.playAnimation();
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFinishReceiver();
        // Dropping every pending message keeps a delayed 100, 102 or 103 from reaching the handler
        // after destroy.
        this.timeoutHandler.removeCallbacksAndMessages(null);
        if (this.animationView.isAnimating()) {
            this.animationView.cancelAnimation();
        }
        MediaPlayer player = this.mediaPlayer;
        if (player != null) {
            // The player is released and nulled so the resource is not used again.
            player.release();
            this.mediaPlayer = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view == this.closeButton) {
            // The close button is handled through onBackPressed, so it behaves the same as the
            // back key.
            onBackPressed();
        }
    }

    /**
     * Static accessors let the anonymous handler and listeners reach instance fields and methods.
     */
    public static LinearLayout getContainerLayout(AlertActivity2 av) {
        return av.containerLayout;
    }

    public static View getAnchorView(AlertActivity2 av) {
        return av.anchorView;
    }

    public static LottieAnimationView getAnimationView(AlertActivity2 av) {
        return av.animationView;
    }

    public static float getAnchorY(AlertActivity2 av) {
        return av.anchorY;
    }

    public static boolean isPlaybackStarted(AlertActivity2 av) {
        return av.playbackStarted;
    }

    public static boolean checkAutoStart(AlertActivity2 av) {
        return av.shouldAutoStart();
    }

    public static Handler getTimeoutHandler(AlertActivity2 av) {
        return av.timeoutHandler;
    }

    public static void onAnimationDone(AlertActivity2 av) {
        av.launchNextAndFinish();
    }

    public static void startFromHandler(AlertActivity2 av) {
        av.startAnimationAndSound();
    }
}
