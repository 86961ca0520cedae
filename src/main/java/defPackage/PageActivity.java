/*
 * Base screen for a family of result pages, with page type codes from getType() and the pageType
 * field choosing the event names, item list and subtitle. onCreate reads the intent through the
 * subclass, loads the background colour and list mode, inflates a shared layout, binds its views
 * and lets the subclass fill them through setupLayout. A main-looper handler receives message 103,
 * timed from the enter transition, and sets the handled flag. Lifecycle callbacks drive the
 * optional tracker and timing events. Back and close both send a seek request carrying the message
 * text, then finish unless isFinishBlocked returns true.
 */
package defPackage;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.transition.TransitionSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import talroto.tuebr.uebuebhtuebs.tneueb.bundle.RequestKeys;
import talroto.tuebr.uebuebhtuebs.tneueb.bundle.BundleRequests;
import sdk.cleaner.core.startup.helper.Decryptor;
import sdk.cleaner.core.startup.item.BaseItem;
import app.core.common.feature.item.FallbackItem;
import talroto.tuebr.uebuebhtuebs.tneueb.transition.TransitionCompat;
import app.common.core.startup.ui.EventLogger;
import app.core.common.feature.support.AdPayload;
import app.common.core.startup.ui.SlotSelector;
import app.common.core.startup.ui.FixedHeightLayout;
import app.common.core.startup.ui.ValueTracker;
import app.ui.splash.progress.StringDecryptor;
import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

import trade.cleanup.matrices.viruscleaning.R;

public abstract class PageActivity extends ReportingActivity2 implements View.OnClickListener {

    public View rootView;
    public LinearLayout transitionLayout;
    public TextView labelView;
    public TextView titleView;
    public TextView messageView;
    public TextView countView;
    public ImageView backButton;

    public FixedHeightLayout tracker;
    /**
     * 0 keeps the animations row hidden; 2 shows it with the layout's own text colour and image;
     * any other non-zero value shows it with white message text and a swapped scan image.
     */
    public int layoutMode = 1;
    /**
     * Chooses the referrer name: 1 to 4 map to a string, while the initial -1 and every other
     * value give null.
     */
    public int variant = -1;
    public int extraId;
    /**
     * Replaced in onCreate by readListMode: 2 uses pickMultiple, 3 uses pickTwoRandom, and any
     * other value uses pickOneRandom.
     */
    public int listMode = 1;
    public int backgroundColor;
    /**
     * Only markHandled sets this, and nothing in this class resets it.
     */
    public boolean handled = false;
    public ObjectAnimator pulseAnimator;
    public RelativeLayout toolbarLayout;
    public View overlayView;
    public boolean trackingEnabled;
    public String pageName;
    /**
     * Elapsed-realtime stamp from onStart; onStop subtracts it to get the visible span when
     * isTrackingEnabled is true.
     */
    public long startRealtime;
    /**
     * Sent with the pause request in sendPageEvent, paired with the event name chosen from
     * pageType.
     */
    public String sourceId2;
    public Animation animation;

    // Message 103 triggers the deferred start once the enter transition has settled.
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            // Only code 103 is acted on; any other message code is ignored.
            if (msg.what == 103) {
                runDeferredStart(PageActivity.this);
            }
        }
    };
    public int pageType;

    static {
        // Runs one StringDecryptor call when the class is first loaded, before any instance
        // exists.
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Called by the handler on message 103; it only forwards to markHandled on the given activity.
     */
    public static void runDeferredStart(PageActivity activity) {
        activity.markHandled();
    }

    /**
     * Idempotent: a second call finds handled already true and does nothing.
     */
    public final void markHandled() {
        if (!this.handled) {
            this.handled = true;
        }
    }

    /**
     * Result becomes pageName in onCreate and is reported in onStop; types 302, 303, 305, 307 and
     * 315 get a decrypted string, and every other type, including 329, 337 and 815, gets the empty
     * string.
     */
    public final String resolveSourceId() {
        switch (getType()) {
            case 303:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 305:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 307:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 315:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 329:
            case 337:
            case 815:
            default:
                return "";
            // Although it sits after default, this label still matches 302, because a switch picks
            // labels by value, not by position.
            case 302:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
    }

    /**
     * onCreate stores the result in listMode before anything reads that field.
     */
    public final int readListMode() {
        return Decryptor.decryptInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
    }

    @SuppressLint({"LongLogTag"})
    public final void loadBackgroundColor() {
        // Must run before setStatusBar and rootView.setBackgroundColor in onCreate, because both
        // read this colour.
        this.backgroundColor = ContextCompat.getColor(this, R.color.ëëhtës);
    }

    /**
     * Picks items from SlotSelector for pageType and extraId according to listMode and adds the
     * optional item when one exists. In mode 2 it goes in at index 2, and only if more than two
     * items were picked, so five picks become six with it third. In any other mode it is appended
     * at the end. The add calls need SlotSelector to return a mutable list.
     */
    public final List<BaseItem> buildItemList() {
        FallbackItem optionalItem = getOptionalItem();
        if (this.listMode == 2) {
            List<BaseItem> pickMany = SlotSelector.getInstance().pickMultiple(this.pageType, this.extraId);
            if (pickMany.size() > 2 && optionalItem != null) {
                pickMany.add(2, optionalItem);
            }
            return pickMany;
        }
        if (this.listMode == 3) {
            List<BaseItem> pickTwoRandom = SlotSelector.getInstance().pickTwoRandom(this.pageType, this.extraId);
            if (optionalItem != null) {
                pickTwoRandom.add(optionalItem);
            }
            return pickTwoRandom;
        }
        List<BaseItem> pickOneRandom = SlotSelector.getInstance().pickOneRandom(this.pageType, this.extraId);
        if (optionalItem != null) {
            pickOneRandom.add(optionalItem);
        }
        return pickOneRandom;
    }

    /**
     * Only types 305 and 315 get the fixed subtitle; messageView must already be bound, which
     * onCreate does just before calling this.
     */
    public final void setDefaultSubtitle() {
        if (this.pageType == 305 || this.pageType == 315) {
            this.messageView.setText(R.string.rekekb);
        }
    }

    @Override
    public String getReferrerName() {
        switch (this.variant) {
            case 1:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 2:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 3:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            case 4:
                return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            default:
                return null;
        }
    }

    /**
     * Type code of the concrete page, compared here against 302 to 315, 329, 337 and 815.
     */
    public abstract int getType();

    /**
     * Called first in onCreate after super, before any view is bound, so fields it sets are seen
     * by every later step.
     */
    public abstract void readIntent(Intent intent);

    /**
     * While this returns null, buildItemList adds nothing to the picked items.
     */
    public final FallbackItem getOptionalItem() {
        return null;
    }

    /**
     * Runs after the transition setup but before messageView, pageName and the back listener are
     * set, so an override cannot use those yet.
     */
    public abstract void setupLayout();

    /**
     * The seek request is sent first either way; returning true only keeps the page open
     * afterwards.
     */
    public boolean isFinishBlocked() {
        return false;
    }

    @Override
    public boolean shouldReportOnCreate() {
        return true;
    }

    @Override
    public void onBackPressed() {
        // messageView is null if the layout lacks that view, and the request then carries an empty
        // source.
        String charSequence = this.messageView != null ? this.messageView.getText().toString() : "";
        BundleRequests.SeekRequestBuilder request = BundleRequests.newSeekBuilder();
        request.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        request.withTarget(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        request.withSource(charSequence);
        request.send();
        if (!isFinishBlocked()) {
            super.onBackPressed();
        }
    }

    public void onClick(View view) {
        // Matches the scan image and the back button, which both get this listener in onCreate;
        // clicks on other views do nothing here.
        if (view.getId() == R.id.hënëmes || view.getId() == R.id.ëteëses) {
            String charSequence = this.messageView != null ? this.messageView.getText().toString() : "";
            BundleRequests.SeekRequestBuilder request = BundleRequests.newSeekBuilder();
            request.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withTarget(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            request.withSource(charSequence);
            request.send();
            if (!isFinishBlocked()) {
                finish();
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before anything reads the page fields, so subclass values are in place for the rest
        // of this method.
        readIntent(getIntent());
        loadBackgroundColor();
        this.listMode = readListMode();
        setStatusBar(this.backgroundColor);
        setContentView(R.layout.ëëhtës);
        this.rootView = findViewById(R.id.hë);
        this.backButton = (ImageView) findViewById(R.id.ëteëses);
        this.transitionLayout = (LinearLayout) findViewById(R.id.astkketët);
        this.labelView = (TextView) findViewById(R.id.mkkkts);
        this.titleView = (TextView) findViewById(R.id.bskm);
        TextView descriptionView = (TextView) findViewById(R.id.hasnkkëe);
        this.toolbarLayout = (RelativeLayout) findViewById(R.id.bakkëkmë);
        TextView actionText = (TextView) findViewById(R.id.eb);
        ImageView actionIcon = (ImageView) findViewById(R.id.eënbk);
        this.overlayView = findViewById(R.id.tër);
        LinearLayout footerLayout = (LinearLayout) findViewById(R.id.tnmnns);
        this.countView = (TextView) findViewById(R.id.ëmëah);
        ImageView closeButton = (ImageView) findViewById(R.id.tneë);
        ConstraintLayout layout = (ConstraintLayout) findViewById(R.id.ënrëab);
        TextView extraView = (TextView) findViewById(R.id.ka);
        TextView footerView = (TextView) findViewById(R.id.ëëseët);
        FrameLayout videoLayout = (FrameLayout) findViewById(R.id.ëëhtës);

        // The shared-element name must match the one used by the launching screen for the
        // transition to pair the views.
        ViewCompat.setTransitionName(this.transitionLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.rootView.setBackgroundColor(this.backgroundColor);
        // With compat support, a 300 ms fallback 103 is queued. If a shared element starts, the
        // fallback is removed, and once it ends 103 is queued again after the enter transition
        // duration. Without support, 103 fires after the duration read with false.
        if (TransitionCompat.isCompatSupported()) {
            this.handler.sendEmptyMessageDelayed(103, 300);
            getWindow().setEnterTransition(new TransitionSet());
            setEnterSharedElementCallback(new SharedElementCallback() {
                public void onSharedElementStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    if (PageActivity.this.handler.hasMessages(103)) {
                        PageActivity.this.handler.removeMessages(103);
                    }
                }

                public void onSharedElementEnd(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots) {
                    PageActivity.this.handler.sendEmptyMessageDelayed(103, TransitionCompat.getTransitionDuration(PageActivity.this.getWindow(), true));
                }
            });
        } else {
            this.handler.sendEmptyMessageDelayed(103, TransitionCompat.getTransitionDuration(getWindow(), false));
        }
        setupLayout();
        if (this.backButton != null) {
            this.backButton.setOnClickListener(this);
        }
        this.pageName = resolveSourceId();
        sendPageEvent();
        // Bound only here, after setupLayout and sendPageEvent, and before setDefaultSubtitle and
        // the layoutMode block, which both use it.
        this.messageView = (TextView) findViewById(R.id.ëa);
        setDefaultSubtitle();
        if (this.layoutMode != 0) {
            if (this.layoutMode == 0) {
                if (this.backButton != null) {
                    this.backButton.setVisibility(4);
                }
            }
            LinearLayout animationsLayout = (LinearLayout) findViewById(R.id.hëtëke);
            animationsLayout.setBackgroundColor(this.backgroundColor);
            // 0 is View.VISIBLE; the row is shown in the page colour.
            animationsLayout.setVisibility(0);
            ImageView scanImage = (ImageView) findViewById(R.id.hënëmes);
            scanImage.setOnClickListener(this);
            if (this.layoutMode != 2) {
                // -1 as an ARGB int is 0xFFFFFFFF, opaque white.
                this.messageView.setTextColor(-1);
                scanImage.setImageResource(R.drawable.ëëhtës);
            }
        }
        Decryptor.decryptInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        buildItemList();
        // Type 303 records code 2 and type 305 code 1 with ValueTracker, stamped with wall-clock
        // time; other types record nothing.
        if (303 == getType()) {
            ValueTracker.getInstance().trackEvent(this, 2, System.currentTimeMillis());
        } else if (305 == getType()) {
            ValueTracker.getInstance().trackEvent(this, 1, System.currentTimeMillis());
        }
        if (getIntent() != null) {
            Serializable relatedApp = getIntent().getSerializableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (relatedApp != null && (relatedApp instanceof AdPayload)) {
                relatedApp = (AdPayload) relatedApp;
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.animation != null) {
            this.animation.cancel();
        }
        // Clears every pending message, including a queued 103, so the main-looper handler does
        // not act on a destroyed page.
        this.handler.removeCallbacksAndMessages(null);
        if (this.pulseAnimator != null && this.pulseAnimator.isRunning()) {
            this.pulseAnimator.cancel();
        }
        if (this.tracker != null) {
            this.tracker.onRecycle();
        }
        EventBus.getDefault().unregister(this);
    }

    public void onPause() {
        super.onPause();
        if (this.tracker != null) {
            // The tracker is unbound on pause and bound again in onResume; both steps are skipped
            // when no tracker was set.
            this.tracker.onUnbind();
        }
    }

    public void onResume() {
        super.onResume();
        if (this.tracker != null) {
            this.tracker.onBind();
        }
    }

    /**
     * Base pages report no timing; a subclass returning true makes onStart stamp startRealtime and
     * onStop log the elapsed span.
     */
    public boolean isTrackingEnabled() {
        return false;
    }

    public void onStart() {
        super.onStart();
        if (isTrackingEnabled()) {
            this.startRealtime = SystemClock.elapsedRealtime();
        }
    }

    public void onStop() {
        super.onStop();
        // pageName is reported on every stop, so a page stopped and restarted reports it more than
        // once.
        reportPageEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pageName);
        if (isTrackingEnabled()) {
            // The value is milliseconds since onStart: a start at 10,000 and a stop at 12,500 logs
            // 2,500.
            EventLogger.logEventWithValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(this.trackingEnabled), getPageId(), SystemClock.elapsedRealtime() - this.startRealtime);
        }
    }

    public String getScreenName() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Sends the pause request only when pageType maps to a non-empty name; types outside 302, 304,
     * 305, 307, 308, 315, 329, 337 and 815 send nothing.
     */
    public final void sendPageEvent() {
        String stringExtra = "";
        if (this.pageType == 307) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 305) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 315) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 308) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 302) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 304) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 815) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 337) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (this.pageType == 329) {
            stringExtra = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (!TextUtils.isEmpty(stringExtra)) {
            RequestKeys.buildPauseRequest(stringExtra, this.sourceId2).send();
        }
    }

}
