/*
 * Shows a full-screen ad page whose subclasses supply the intent handling, the view setup and the
 * type code. onCreate reads the placement key and ad type from the launching Intent, lets the
 * subclass read its own extras, inflates activity_ad and lets the subclass fill the views. It then
 * sends a pause request for the ad type, sets up the toolbar and picks ad slots from SlotSelector
 * according to a stored layout variant. Leaving through the back key, the close button or the
 * toolbar icon first sends a seek request carrying the current title text. The other lifecycle
 * callbacks bind and unbind the optional refresh timer and, when shouldTrackDuration is true, log
 * how long the page was visible.
 */
package defPackage;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import talroto.tuebr.uebuebhtuebs.tneueb.bundle.RequestKeys;
import talroto.tuebr.uebuebhtuebs.tneueb.bundle.BundleRequests;
import sdk.cleaner.core.startup.item.BaseItem;
import app.core.common.feature.item.FallbackItem;
import sdk.cleaner.core.startup.helper.Decryptor;
import app.core.common.feature.support.AdPayload;
import app.common.core.startup.ui.EventLogger;
import app.common.core.startup.ui.ValueTracker;
import app.common.core.startup.ui.FixedHeightLayout;
import app.common.core.startup.ui.SlotSelector;
import app.ui.splash.progress.StringDecryptor;
import org.greenrobot.eventbus.EventBus;


import java.io.Serializable;
import java.util.List;

import trade.cleanup.matrices.viruscleaning.R;

public abstract class AdActivity extends ReportingActivity2 implements View.OnClickListener {
    /**
     * Set to 1 by the constructor; any non-zero value shows the toolbar, and every non-zero value
     * except 2 switches the title to white with the light toolbar icon.
     */
    public int closeMode;
    public int adType;
    public String placementKey;
    /**
     * Starts at -1; getReferrerName maps only 1 to 4 to a name, so the default yields null.
     */
    public int buttonType;
    public String screenName;
    public int variant;

    /**
     * Overwritten in onCreate by readSettingInt, which passes 1 as its default; buildItems uses 2
     * for pickMultiple, 3 for pickTwoRandom and any other value for pickOneRandom.
     */
    public int layoutVariant = 1;

    public int backgroundColor;
    /**
     * Reported in onStop as the text "true" or "false" through String.valueOf.
     */
    public boolean adClicked = false;
    /**
     * Taken from elapsedRealtime in onStart, which does not jump when the wall clock changes; a
     * start at 10000 and a stop at 13500 log 3500 ms.
     */
    public long startTime;

    public RelativeLayout bannerLayout;

    public View rootView;
    public ImageView closeButton;
    public LinearLayout contentLayout;
    public TextView descriptionView;
    public TextView subtitleView;
    public TextView titleView;
    public TextView actionView;
    public ObjectAnimator pulseAnimator;


    public FixedHeightLayout refreshTimer;
    public Animation fadeAnimation;
    public View overlayView;

    // Decodes a string once when the class is loaded; the result is not kept.
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Runs after placementKey and adType are read but before setContentView, so implementations
     * can read extras but must not touch views.
     */
    public abstract void handleIntent(Intent intent);

    /**
     * onCreate compares the returned code with 303 and 305 for tracking, and getPlacementName
     * compares it with 305 and 315.
     */
    public abstract int getType();

    /**
     * Runs after the shared views are looked up and the root background is set, but before
     * titleView is assigned and before the toolbar is configured.
     */
    public abstract void setupViews();

    /**
     * Default of false turns off both the start timestamp and the duration log.
     */
    public boolean shouldTrackDuration() {
        return false;
    }

    public AdActivity() {
        closeMode = 1;
        buttonType = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there is no Intent, placementKey stays null and adType stays 0; a present Intent
        // without the type extra gives -1.
        Intent extra = getIntent();
        if (extra != null) {
            placementKey = extra.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            adType = extra.getIntExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1);
        }
        handleIntent(getIntent());
        // The colour must be loaded before setStatusBar and the root and toolbar backgrounds use
        // it.
        initBackgroundColor();
        layoutVariant = readSettingInt();
        setStatusBar(backgroundColor);
        setContentView(R.layout.activity_ad);
        rootView = findViewById(R.id.root_view);
        closeButton = findViewById(R.id.close_button);
        contentLayout = findViewById(R.id.content_layout);
        descriptionView = findViewById(R.id.description_text);
        subtitleView = findViewById(R.id.subtitle_text);
        TextView headerView = findViewById(R.id.header_text);
        bannerLayout = findViewById(R.id.banner_layout);
        TextView labelView = findViewById(R.id.label_text);
        ImageView imageView = findViewById(R.id.image);
        overlayView = findViewById(R.id.overlay);
        LinearLayout actionLayout = findViewById(R.id.action_layout);
        actionView = findViewById(R.id.action_text);
        ImageView arrowView = findViewById(R.id.arrow_image);
        ConstraintLayout contentConstraint = findViewById(R.id.content_constraint);
        TextView footerLabelView = findViewById(R.id.footer_label);
        TextView footerSubtitleView = findViewById(R.id.footer_subtitle);
        // Gives contentLayout a transition name so it can take part in a shared-element
        // transition.
        ViewCompat.setTransitionName(contentLayout, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        rootView.setBackgroundColor(backgroundColor);
        setupViews();
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        // Computed once here and reused by the page event sent in every onStop.
        screenName = getPlacementName();
        // Chooses the request from adType, the Intent value, rather than from getType.
        sendRequestForType();

        // titleView is assigned only here, after setupViews, which is why the back and click
        // handlers check it for null.
        titleView = findViewById(R.id.title_text);
        updateTitleText();
        if (closeMode != 0) {
            if (closeMode == 0 && closeButton != null) {
                closeButton.setVisibility(View.INVISIBLE);
            }
            LinearLayout toolbarLayout = findViewById(R.id.toolbar_layout);
            toolbarLayout.setBackgroundColor(backgroundColor);
            toolbarLayout.setVisibility(0);
            ImageView toolbarIcon = findViewById(R.id.toolbar_icon);
            toolbarIcon.setOnClickListener(this);
            if (closeMode != 2) {
                this.titleView.setTextColor(-1);
                toolbarIcon.setImageResource(R.drawable.toolbar_icon_light);
            }
        }
        Decryptor.decryptInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        buildItems();
        // Only types 303 and 305 are tracked, with codes 2 and 1 and the current wall-clock time;
        // other types send nothing.
        if (303 == getType()) {
            ValueTracker.getInstance().trackEvent(this, 2, System.currentTimeMillis());
        } else if (305 == getType()) {
            ValueTracker.getInstance().trackEvent(this, 1, System.currentTimeMillis());
        }
        if (getIntent() != null) {
            Serializable payload = getIntent().getSerializableExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (payload != null && payload instanceof AdPayload) {
                AdPayload adPayload = (AdPayload) payload;
            }
        }
    }

    @Override
    public boolean shouldReportOnCreate() {
        return true;
    }

    @Override
    public String getScreenName() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the animations and recycling the timer stops them from running after the
        // activity is destroyed.
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
        if (refreshTimer != null) {
            refreshTimer.onRecycle();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // The title text becomes the request source, with an empty string when there is no title
        // view.
        String name = titleView != null ? titleView.getText().toString() : "";
        BundleRequests.SeekRequestBuilder builder = BundleRequests.newSeekBuilder();
        builder.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.withTarget(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.withSource(name);
        builder.send();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar icon and the close button react; they send the same seek request as the
        // back key and then finish the activity.
        if (view.getId() == R.id.toolbar_icon || view.getId() == R.id.close_button) {
            String titleText = titleView != null ? titleView.getText().toString() : "";
            BundleRequests.SeekRequestBuilder builder = BundleRequests.newSeekBuilder();
            builder.withName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.withTarget(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.withSource(titleText);
            builder.send();
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer is bound only while the activity is resumed and is unbound again in onPause.
        if (refreshTimer != null) {
            refreshTimer.onBind();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            refreshTimer.onUnbind();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldTrackDuration()) {
            startTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The page event is sent on every stop, including when the app only goes to the
        // background.
        reportPageEvent(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), screenName);
        if (shouldTrackDuration()) {
            // The duration is the elapsed real time since onStart, in milliseconds.
            EventLogger.logEventWithValue(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                    String.valueOf(adClicked), getPageId(), SystemClock.elapsedRealtime() - startTime);
        }
    }

    public final void initBackgroundColor() {
        this.backgroundColor = ContextCompat.getColor(this, R.color.ad_background);
    }

    @Override
    public String getReferrerName() {
        // Types 1 to 4 each return their own referrer name, and anything else returns null.
        switch (buttonType) {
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
     * Only types 305 and 315 get a name; every other type keeps the empty string.
     */
    public final String getPlacementName() {
        String placementName = "";
        switch (getType()) {
            case 305:
                placementName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
            case 315:
                placementName = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                break;
        }
        return placementName;
    }

    public final int readSettingInt() {
        return Decryptor.decryptInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
    }

    public final FallbackItem getFallbackAd() {
        return null;
    }

    /**
     * With layoutVariant 2 and four picked slots, a non-null fallback is inserted at index 2 and
     * becomes the third of five; with two or fewer slots nothing is inserted. The other variants
     * append the fallback at the end.
     */
    public final List<BaseItem> buildItems() {
        List<BaseItem> fallbackList;
        FallbackItem fallbackItem = getFallbackAd();
        if (layoutVariant == 2) {
            fallbackList = SlotSelector.getInstance().pickMultiple(adType, variant);
            if (fallbackList.size() > 2 && fallbackItem != null) {
                fallbackList.add(2, fallbackItem);
            }
        } else if (layoutVariant == 3) {
            fallbackList = SlotSelector.getInstance().pickTwoRandom(adType, variant);
            if (fallbackItem != null) {
                fallbackList.add(fallbackItem);
            }
        } else {
            fallbackList = SlotSelector.getInstance().pickOneRandom(adType, variant);
            if (fallbackItem != null) {
                fallbackList.add(fallbackItem);
            }
        }
        return fallbackList;
    }

    public final void updateTitleText() {
        // Only ad types 305 and 315 set ad_title; other types keep the title text from the layout.
        int i = adType;
        if (i == 305 || i == 315) {
            titleView.setText(R.string.ad_title);
        }
    }

    public final void sendRequestForType() {
        String s = "";
        // Types 305, 315 and 337 each choose a request name; any other type leaves s as "" and no
        // pause request is sent.
        int i = adType;
        if (i == 305) {
            s = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (i == 315) {
            s = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (i == 337) {
            s = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (!TextUtils.isEmpty(s)) {
            RequestKeys.buildPauseRequest(s, placementKey).send();
        }
    }
}
