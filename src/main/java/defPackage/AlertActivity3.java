/*
 * Shows a full-screen completion screen: onCreate reads a title, subtitle, text size, vertical
 * offset and source type from the launching intent, prepares the intent for the next screen, lays
 * out the views and then plays a Lottie animation with a sound. When the animation ends or is
 * cancelled, openNextAndFinish starts that prepared intent and closes this screen. A Handler keyed
 * by message codes 100, 102 and 103 decides when playback begins, and the playbackStarted flag
 * stops a late message from starting it again. onDestroy undoes what onCreate set up: the receiver
 * registration, pending messages, the running animation and the media player.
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.ui.splash.progress.StringDecryptor;

import trade.cleanup.matrices.viruscleaning.R;

public class AlertActivity3 extends ReportingActivity2 implements View.OnClickListener {

    /**
     * Extra keys such as this one, EXTRA_TEXT_SIZE and EXTRA_TITLE are assigned once in the static
     * block when the class loads, and onCreate uses them as keys to read the launching intent.
     */
    public static final String EXTRA_LABEL;
    public static final String EXTRA_TEXT_SIZE;
    public static final String EXTRA_TITLE;
    /**
     * Created in onCreate from R.raw.complete_sound; MediaPlayer.create returns null when creation
     * fails, which is why startPlayback and onDestroy check for null.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Set by prepareIntent only for source types 305 and 315 and null otherwise, in which case
     * openNextAndFinish only closes the screen.
     */
    public Intent nextIntent;
    /**
     * Stays -1 when the intent has no type extra; getLabel and prepareIntent branch on 305 and
     * 315.
     */
    public int sourceType = -1;
    public ImageView backButton;
    public TextView subtitleView;
    public TextView hintView;
    public LottieAnimationView animationView;
    public LinearLayout contentLayout;
    public AudioManager audioManager;
    public int streamVolume;
    public View anchorView = null;
    /**
     * Top position for contentLayout taken from the intent; 0, which is also getFloat's default
     * when the extra is absent, means centre on anchorView instead.
     */
    public float offsetY;
    public final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            if (AlertActivity3.this.isFinishing()) {
            }
        }
    };
    /**
     * Becomes true only after registerReceiver succeeds, so a receiver is never registered twice
     * and unregistering is skipped when registration never happened.
     */
    public boolean receiverRegistered;
    public String title;
    /**
     * Set by startPlayback; message codes 100 and 103 check it, so a queued message cannot restart
     * animation and sound that are already running.
     */
    public boolean playbackStarted;
    /**
     * 0, the default when the extra is missing, keeps the layout's own subtitle size and colour.
     */
    public int textSize = 0;
    public String subtitle;
    /**
     * Read from a boolean extra in onCreate; it selects which of two ids getSourceId returns.
     */
    public boolean alternateSource;
    public static final String EXTRA_AD_TYPE;
    public static final String EXTRA_SUBTITLE;
    public static final String EXTRA_OFFSET_Y;
    public static final String EXTRA_FLAG;


    // 100 starts playback, 102 forwards to 100, 103 is the fallback after waiting for the ad.
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Clears any queued forward or timeout message, so a pending 102 or 103 cannot
                    // post a second start.
                    removeMessages(102);
                    removeMessages(103);
                    if (AlertActivity3.this.playbackStarted) {
                        return;
                    }
                    AlertActivity3.this.startPlayback();
                    return;
                case 102:
                    AlertActivity3.this.handler.sendEmptyMessage(100);
                    return;
                case 103:
                    // Backs off if the ad became ready, a start is already queued or playback has
                    // already run; only when none of these holds does the 10-second timeout from
                    // onCreate force playback.
                    if (AlertActivity3.this.isAdReady() || handler.hasMessages(100) || AlertActivity3.this.playbackStarted) {
                        return;
                    }
                    // Avoids starting animation and sound on a screen that is already closing.
                    if (AlertActivity3.this.isFinishing()) {
                        return;
                    }
                    AlertActivity3.this.handler.sendEmptyMessage(100);
                    return;
                default:
                    return;
            }
        }
    };

    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_TITLE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_SUBTITLE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_LABEL = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_TEXT_SIZE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_OFFSET_Y = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_AD_TYPE = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        EXTRA_FLAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Runs when the animation ends or is cancelled; with a null nextIntent it only calls finish.
     */
    public final void openNextAndFinish() {
        if (nextIntent != null) {
            startActivity(nextIntent);
        }
        finish();
    }


    /**
     * Left empty, so neither the system back action nor backButton, whose clicks are routed here,
     * closes the screen; it moves on through openNextAndFinish once the animation stops.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Fallback title for initViews when the intent supplied none; every branch, including 305 and
     * 315, resolves R.string.default_title.
     */
    public final String getLabel() {
        String label = getString(R.string.default_title);
        switch (this.sourceType) {
            case 305:
                label = getResources().getString(R.string.default_title);
                break;
            case 315:
                label = getResources().getString(R.string.default_title);
                break;
        }
        return label;
    }



    /**
     * The flag is set before anything starts, so handler messages that arrive later see playback
     * as already begun.
     */
    public final void startPlayback() {
        this.playbackStarted = true;
        this.animationView.playAnimation();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.start();
        }
    }


    /**
     * Clears the flag before unregistering and swallows any exception, so a repeat call or a
     * failed unregister cannot crash onDestroy.
     */
    public final void unregisterCloseReceiver() {
        if (!this.receiverRegistered) {
            return;
        }
        this.receiverRegistered = false;
        try {
            unregisterReceiver(this.closeReceiver);
        } catch (Exception e) {
        }
    }

    /**
     * Needs subtitle, title, textSize and offsetY to be read from the intent first, because it
     * applies them straight away; onCreate calls it after those reads.
     */
    public final void initViews() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.root_layout);
        TextView textView = (TextView) findViewById(R.id.title_text);
        this.backButton = (ImageView) findViewById(R.id.back_button);
        this.contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        this.subtitleView = (TextView) findViewById(R.id.subtitle_text);

        ViewCompat.setTransitionName(this.contentLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // setTextSize treats the value as scaled pixels, and -1 is opaque white in ARGB.
        if (this.textSize != 0) {
            this.subtitleView.setTextSize(this.textSize);
            this.subtitleView.setTextColor(-1);
        }
        this.hintView = (TextView) findViewById(R.id.hint_text);
        this.backButton.setOnClickListener(this);
        // bindTitle uses both subtitleView and hintView, so it has to run after both have been
        // looked up.
        bindTitle();
        // A null or empty title from the intent falls back to getLabel.
        if (TextUtils.isEmpty(this.title)) {
            this.title = getLabel();
        }
        textView.setText(this.title);
        textView.setTextColor(-1);
        this.anchorView = findViewById(R.id.anchor_view);
        this.animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        this.backButton.setImageResource(R.drawable.ic_back);
        linearLayout.setBackgroundColor(getResources().getColor(R.color.theme_color));
        // Positions are set once, after the first layout pass, when heights are known; the
        // listener removes itself so later layout passes do not move the views again.
        this.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AlertActivity3.this.contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Centres contentLayout on anchorView's Y using integer division: an anchor at 800
                // and a content height of 301 give 800 - 150 = 650.
                int centeredY = (int) (AlertActivity3.this.anchorView.getY() - (AlertActivity3.this.contentLayout.getHeight() / 2));
                if (AlertActivity3.this.offsetY != 0) {
                    // Places the animation above the content block, so its bottom edge sits one
                    // animation_offset above the content's top; for example, offsetY 650, offset
                    // 40 and height 200 put its top at 410.
                    AlertActivity3.this.animationView.setY(AlertActivity3.this.offsetY - AlertActivity3.this.getResources().getDimension(R.dimen.animation_offset) - AlertActivity3.this.animationView.getHeight());
                    AlertActivity3.this.contentLayout.setY(AlertActivity3.this.offsetY);
                    return;
                }
                AlertActivity3.this.animationView.setY(centeredY - AlertActivity3.this.getResources().getDimension(R.dimen.animation_offset) - AlertActivity3.this.animationView.getHeight());
                AlertActivity3.this.contentLayout.setY(centeredY);
            }
        });
        // Both end and cancel lead to the next screen, so the screen also moves on when the
        // animation is stopped early.
        this.animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animator) {
                super.onAnimationCancel(animator);
                AlertActivity3.this.openNextAndFinish();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                AlertActivity3.this.openNextAndFinish();
            }
        });

    }

    /**
     * Called in onCreate before super.onCreate, and it reads only the intent; both known types
     * target ScanResultActivity, and 315 adds one extra.
     */
    public final void prepareIntent() {
        switch (this.sourceType) {
            case 305:
                this.nextIntent = new Intent(this, ScanResultActivity.class);
                break;
            case 315:
                this.nextIntent = new Intent(this, ScanResultActivity.class);
                this.nextIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                        StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                break;
        }
        // Copies every extra from the launching intent, so its values reach the next screen; a
        // copied key with the same name replaces the extra that was put above.
        if (this.nextIntent != null) {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                this.nextIntent.putExtras(getIntent().getExtras());
            }
        }
    }


    @Override
    public void onClick(View view) {
        // backButton is the only view given this listener, in initViews.
        if (view == this.backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // Read before prepareIntent, which branches on it.
            this.sourceType = intent.getIntExtra(EXTRA_AD_TYPE, -1);
        }
        prepareIntent();
        getIntent().getBooleanExtra(EXTRA_FLAG, false);
        this.alternateSource = getIntent().getBooleanExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
        // The intent reads and prepareIntent come before super.onCreate because they need no
        // views.
        super.onCreate(bundle);
        setContentView(R.layout.activity_ad);
        setStatusBar(getResources().getColor(R.color.theme_color));
        this.subtitle = getIntent().getExtras().getString(EXTRA_SUBTITLE);
        getIntent().getExtras().getString(EXTRA_LABEL);
        this.textSize = getIntent().getExtras().getInt(EXTRA_TEXT_SIZE);
        this.offsetY = getIntent().getExtras().getFloat(EXTRA_OFFSET_Y);
        this.title = getIntent().getExtras().getString(EXTRA_TITLE);
        registerCloseReceiver();
        // Ad readiness is checked once, before the views exist, and decides below between waiting
        // and starting at once.
        boolean adReady = isAdReady();
        initViews();
        this.mediaPlayer = MediaPlayer.create(this, R.raw.complete_sound);
        this.audioManager = (AudioManager) getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Stream 3 is the music stream; its current volume is written back unchanged with no
        // flags, so the level stays as it was.
        int volume = this.streamVolume = this.audioManager.getStreamVolume(3);
        this.audioManager.setStreamVolume(3, volume, 0);
        // With an ad ready, message 103 forces playback after 10 seconds unless something started
        // it first; as shown isAdReady returns false, so playback starts at once.
        if (adReady) {
            this.handler.sendEmptyMessageDelayed(103, 10000L);
        } else {
            startPlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterCloseReceiver();
        // Drops any pending 100, 102 or 103 message so none can start playback after destruction.
        this.handler.removeCallbacksAndMessages(null);
        if (this.animationView.isAnimating()) {
            this.animationView.cancelAnimation();
        }
        // Releases the player's native resources; the field is null if creation failed.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
    }

    /**
     * The flag is set only after registerReceiver returns, so an exception leaves it false and
     * unregisterCloseReceiver does nothing.
     */
    public final void registerCloseReceiver() {
        if (!this.receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            try {
                registerReceiver(this.closeReceiver, intentFilter);
                receiverRegistered = true;
            } catch (Exception e) {
            }
        }
    }

    /**
     * An empty subtitle hides its view with GONE (8), so it takes no space; the hint is always set
     * to INVISIBLE (4), so it keeps its space.
     */
    public final void bindTitle() {
        if (TextUtils.isEmpty(this.subtitle)) {
            this.subtitleView.setVisibility(8);
        } else {
            this.subtitleView.setText(this.subtitle);
        }
        this.hintView.setVisibility(4);
    }

    /**
     * Always false, so onCreate calls startPlayback directly and never schedules the 103 timeout.
     */
    public final boolean isAdReady() {
        return false;
    }

    /**
     * Returns one of two ids depending on the alternateSource extra read in onCreate.
     */
    @Override
    public String getSourceId() {
        if (this.alternateSource) {
            return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }
}
