/*
 * A base screen for cleaner result pages. onCreate reads a source string and a page type from the
 * launching intent, then lets the subclass read its own extras through applyIntent and build its
 * views in initViews. It reports page events, sets the title and configures the title bar, with
 * the page type choosing which event, title and page name apply. onStart and onStop share
 * startTime to time the visit when shouldReportDuration allows it. Pause, resume and destroy are
 * forwarded to the optional DesiredHeightLayout, which is released on destroy together with any
 * running animations.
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

import app.cleaner.core.ui.widget.layout.DesiredHeightLayout;
import library.base.core.feature.data.repository.RandomPicker;
import core.module.main.support.text.table.StringTable;
import library.base.core.feature.event.EventBuilders;
import talroto.tuebr.uebuebhtuebs.euebnbk.event.EventFactory;
import talroto.tuebr.uebuebhtuebs.euebnbk.model.DefaultItem;
import talroto.tuebr.uebuebhtuebs.euebnbk.model.special.SpecialItem;
import library.base.core.feature.analytics.report.Reporter;
import app.ui.splash.progress.StringDecryptor;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import trade.cleanup.matrices.cameradection.R$color;
import trade.cleanup.matrices.cameradection.R$drawable;
import trade.cleanup.matrices.cameradection.R$id;
import trade.cleanup.matrices.cameradection.R$layout;
import trade.cleanup.matrices.cameradection.R$string;

public abstract class AbstractPageActivity extends ReportingActivity implements View.OnClickListener {
    public View topView;
    /**
     * Sent as a string in the duration report from onStop.
     */
    public boolean actionTaken;
    public ImageView backButton;
    public String pageName;
    public int subType;
    public ObjectAnimator animator;
    public String source;
    public LinearLayout contentLayout;
    public TextView titleView;
    /**
     * Comes from an intent extra and is -1 when that extra is absent, which matches none of the
     * 305, 315 or 337 branches.
     */
    public int pageType;
    /**
     * Set in onStart only when shouldReportDuration is true, and onStop reads it under the same
     * check.
     */
    public long startTime;
    public Animation animation;
    public int themeColor;
    public DesiredHeightLayout desiredHeightLayout;
    /**
     * 0 leaves the title bar untouched; 2 shows it but keeps the layout's title color and close
     * icon; any other value also turns the title white.
     */
    public int titleBarMode = 1;
    /**
     * Chooses the pickItems strategy: 2, 3 or any other value.
     */
    public int listMode = 1;

    // Decrypts a string at class load; the result is discarded.
    static {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Picks the event name from pageType; other types get an empty name, so no event is sent. The
     * source can be null when the intent lacked it.
     */
    public final void reportPageShown() {
        int pageType = this.pageType;
        String s;
        if (pageType == 305) {
            s = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else if (pageType == 315) {
            s = StringDecryptor.decrypt(new byte[]{},
                    new byte[]{});
        } else if (pageType == 337) {
            s = StringDecryptor.decrypt(new byte[]{},
                    new byte[]{});
        } else {
            s = "";
        }
        if (!TextUtils.isEmpty(s)) {
            EventFactory.create(s, source).send();
        }
    }

    /**
     * Reads an int through StringTable, defaulting to 1; onCreate stores it in listMode before
     * pickItems runs.
     */
    public final int readListMode() {
        return StringTable.decodeInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
    }

    /**
     * The nested assignment puts the resource id in themeColor for a moment, then the resolved
     * ARGB color replaces it.
     */
    public final void initThemeColor() {
        themeColor = ContextCompat.getColor(this, themeColor = R$color.rekekb);
    }

    @Override
    public String getClassName() {
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Mode 2 inserts the special item at index 2 only when more than two items came back, so 5
     * picked items become 6 with it third. Other modes append it at the end. The list from
     * RandomPicker must accept add.
     */
    public final List<DefaultItem> pickItems() {
        SpecialItem specialItem = getSpecialItem();
        int listMode = this.listMode;
        List<DefaultItem> pick;
        if (listMode == 2) {
            pick = RandomPicker.getInstance().pickMultiple(pageType, subType);
            if (pick.size() > 2 && specialItem != null) {
                pick.add(2, specialItem);
            }
        } else if (listMode == 3) {
            pick = RandomPicker.getInstance().pickTwoRandom(pageType, subType);
            if (specialItem != null) {
                pick.add(specialItem);
            }
        } else {
            pick = RandomPicker.getInstance().pickOneRandom(pageType, subType);
            if (specialItem != null) {
                pick.add(specialItem);
            }
        }
        return pick;
    }

    @Override
    public void onBackPressed() {
        // titleView is null until onCreate looks it up, so the label falls back to an empty
        // string.
        TextView titleView = this.titleView;
        String string = titleView != null ? titleView.getText().toString() : "";
        EventBuilders.SecondaryEventBuilder builder = EventBuilders.newSecondaryBuilder();
        builder.withSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        builder.withLabel(string);
        builder.send();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The close button and the back button share this handler: they send the same event as a
        // system back press and then finish the activity. Clicks on other views do nothing.
        if (view.getId() == R$id.ënkm || view.getId() == R$id.ehhn) {
            TextView titleView = this.titleView;
            String str = titleView != null ? titleView.getText().toString() : "";
            EventBuilders.SecondaryEventBuilder builder = EventBuilders.newSecondaryBuilder();
            builder.withSource(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            builder.withTag(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}));
            builder.withLabel(str);
            builder.send();
            finish();
        }
    }

    /**
     * The order matters. themeColor must exist before the status bar and topView are colored.
     * initViews runs after the base views are found. titleView must be found before updateTitle
     * dereferences it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            this.source = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            this.pageType = intent.getIntExtra(StringDecryptor.decrypt(new byte[]{},
                    new byte[]{}), -1);
        }
        // Runs after the base extras are read, so subclasses can override source or pageType. It
        // receives getIntent() even when that is null.
        applyIntent(getIntent());
        initThemeColor();
        listMode = readListMode();
        setStatusBarColor4(themeColor);
        setContentView(R$layout.hënëmes);
        this.topView = findViewById(R$id.ënëëh);
        this.backButton = (ImageView) findViewById(R$id.ehhn);
        this.contentLayout = (LinearLayout) findViewById(R$id.snb);
        TextView messageView = (TextView) findViewById(R$id.nës);
        TextView detailView = (TextView) findViewById(R$id.hërtënhrb);
        TextView hintView = (TextView) findViewById(R$id.nrë);
        RelativeLayout headerLayout = (RelativeLayout) findViewById(R$id.ër);
        TextView labelView = (TextView) findViewById(R$id.mrrëas);
        ImageView iconView = (ImageView) findViewById(R$id.shb);
        findViewById(R$id.ëëhtës);
        LinearLayout footerLayout = (LinearLayout) findViewById(R$id.aerhhbat);
        TextView summaryView = (TextView) findViewById(R$id.hbknnbha);
        ImageView badgeView = (ImageView) findViewById(R$id.nkëanak);
        ConstraintLayout cardLayout = (ConstraintLayout) findViewById(R$id.nnrësbrnh);
        TextView tipView = (TextView) findViewById(R$id.hs);
        TextView noteView = (TextView) findViewById(R$id.ntët);
        // Gives the content area a transition name so it can take part in shared-element
        // transitions.
        ViewCompat.setTransitionName(contentLayout,
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        this.topView.setBackgroundColor(this.themeColor);
        initViews();
        ImageView imageView2 = this.backButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(this);
        }
        // Uses getType() rather than the intent's pageType. The name is logged again in onStop.
        this.pageName = resolvePageName();
        reportPageShown();
        this.titleView = (TextView) findViewById(R$id.ëës);
        updateTitle();
        int titleBarMode = this.titleBarMode;
        // A nonzero mode shows the title bar in the theme color and wires the close button to
        // onClick.
        if (titleBarMode != 0) {
            if (titleBarMode == 0) {
                ImageView imageView3 = this.backButton;
                if (imageView3 != null) {
                    imageView3.setVisibility(4);
                }
            }
            LinearLayout titleBar = (LinearLayout) findViewById(R$id.ëb);
            titleBar.setBackgroundColor(this.themeColor);
            titleBar.setVisibility(0);
            ImageView closeButton = (ImageView) findViewById(R$id.ënkm);
            closeButton.setOnClickListener(this);
            if (this.titleBarMode != 2) {
                // -1 is 0xFFFFFFFF, opaque white.
                titleView.setTextColor(-1);
                closeButton.setImageResource(R$drawable.ëëseët);
            }
        }
        StringTable.decodeInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
        pickItems();
    }

    @Override
    public void onDestroy() {
        // Cancelling the animations stops them from calling back into views of a destroyed
        // activity.
        super.onDestroy();
        Animation animation = this.animation;
        if (animation != null) {
            animation.cancel();
        }
        ObjectAnimator animator = this.animator;
        if (animator != null && animator.isRunning()) {
            this.animator.cancel();
        }
        DesiredHeightLayout layout = this.desiredHeightLayout;
        if (layout != null) {
            layout.dispose();
        }
        // Removes this instance from the default EventBus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        DesiredHeightLayout layout = this.desiredHeightLayout;
        if (layout != null) {
            // Forwards the pause to the layout, and onResume undoes it with reset.
            layout.init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        DesiredHeightLayout layout = this.desiredHeightLayout;
        if (layout != null) {
            layout.reset();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (shouldReportDuration()) {
            // elapsedRealtime is monotonic, so wall-clock changes do not distort the measured
            // duration.
            this.startTime = SystemClock.elapsedRealtime();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logs the page name on every stop, whether or not duration reporting is enabled.
        logPage(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.pageName);
        if (shouldReportDuration()) {
            // Duration is now minus startTime. A start at 10,000 ms and a stop at 25,500 ms
            // reports 15,500 ms.
            Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), String.valueOf(this.actionTaken), getScreenName(),
                    SystemClock.elapsedRealtime() - this.startTime);
        }
    }

    public final void updateTitle() {
        int pageType = this.pageType;
        // Types 305 and 315 share one title, and 337 has its own. Any other type keeps the text
        // from the layout.
        if (pageType != 305 && pageType != 315) {
            if (pageType == 337) {
                titleView.setText(R$string.ttëba);
            }
        } else {
            titleView.setText(R$string.ëëhtës);
        }
    }

    public final String resolvePageName() {
        int type = getType();
        if (type != 305) {
            if (type != 315) {
                // Types other than 305 and 315 get an empty page name.
                return "";
            }
            return StringDecryptor.decrypt(new byte[]{},
                    new byte[]{});
        }
        return StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    }

    @Override
    public String getReportCategory() {
        return null;
    }

    /**
     * Supplies the page type that resolvePageName uses.
     */
    public abstract int getType();

    public abstract void applyIntent(Intent intent);

    /**
     * Returns false by default; subclasses override it to turn on the timing in onStart and
     * onStop.
     */
    public boolean shouldReportDuration() {
        return false;
    }

    /**
     * Called after the base views are found and topView is colored, but before the title is set
     * and the title bar is configured.
     */
    public abstract void initViews();

    @Override
    public boolean isReportSuppressed() {
        return true;
    }

    /**
     * Returns null, so pickItems adds no special item in any mode.
     */
    public final SpecialItem getSpecialItem() {
        return null;
    }
}
