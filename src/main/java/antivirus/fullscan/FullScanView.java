/*
 * Drives the full scan screen. A CountAnimator counts progress in tenths of a percent up to 1000,
 * and each counted value flows through updateProgress and setProgress into the percent and size
 * texts. The bar view reports edge events to progressCallback, which pops four random icons out
 * around a centre icon or shrinks them away again. Once the count has ended with scanComplete set
 * and no virus found, it instead shows 100% and asks the hosting activity to open the result.
 * Icons exist only after the first onSizeChanged with a positive width, so showing or hiding them
 * before then animates nothing. Buttons forward to the FullScanCallback.
 */
package antivirus.fullscan;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrobex.av.AntiVirusSettingsActivity;
import com.ralrobex.av.AntivirusFullScanActivity;
import com.ralrobex.av.R;
import com.ralrobex.av.ui.view.AntivirusFullScanBarView;

import app.core.common.util.DimensionUtils;
import sdk.helper.common.util.EventReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class FullScanView extends FrameLayout implements View.OnClickListener {
    /**
     * Full progress on the 0–1000 scale; refreshText divides by ten, so 1000 reads as 100%.
     */
    private static final int TARGET_PROGRESS = 1000;

    /**
     * Bound to the looper of the thread that builds the view; message 1 restarts the bar's
     * animation by setting its animating flag and redrawing it.
     */
    public final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && barView != null) {
                barView.animating = true;
                barView.invalidate();
            }
        }
    };

    /**
     * Pool of eight icon images; getIconResArray takes four neighbouring entries from it for each
     * showing.
     */
    public static final int[] iconResIds = new int[]{
            R.drawable.iconScan1,
            R.drawable.iconScan2,
            R.drawable.iconScan3,
            R.drawable.iconScan4,
            R.drawable.iconScan5,
            R.drawable.iconScan6,
            R.drawable.iconScan7,
            R.drawable.iconScan8
    };

    public AntivirusFullScanBarView barView;
    public CountAnimator countAnimator;
    public FullScanCallback callback;

    public View backgroundView;
    public View statusView;
    public TextView hintText;
    public TextView percentText;
    public TextView sizeText;
    public TextView statusText;

    public ScanIconView centerIcon;
    public RelativeLayout iconContainer;
    public final List<ScanIconView> iconViews = new ArrayList<ScanIconView>();
    public final Random random = new Random();

    public int originX;
    public int rangeX;
    public int baseY;
    public int maxY;
    public int viewWidth;
    public int viewHeight;
    public int iconSize;
    public int animStep;
    public int initialDelay;
    public int extraOffset;
    public int iconResStart;
    public int extraSpacing;
    public String statusFormat;
    public String sizeFormat;

    public int titleResId;
    public int fileSize;
    public int virusCount;
    public int extraCount;
    public int progressValue;
    /** The scan's progress in percent, as the page last reported it. */
    public int scanProgress;
    public boolean hasVirus;
    public boolean pendingScanComplete;
    public boolean scanComplete;

    /**
     * Event -1 either finishes the scan or shows the icons, event 1 hides them after a second, and
     * any other event does nothing; only the finishing branch returns true.
     */
    public final AntivirusFullScanBarView.Callback2 progressCallback = new AntivirusFullScanBarView.Callback2() {
        @Override
        public boolean onEdgeReached(View edgeView, int event) {
            AntivirusFullScanBarView view = (AntivirusFullScanBarView) edgeView;
            if (event == -1) {
                // Both flags must hold. scanComplete is copied from pendingScanComplete when the
                // count ends, and a known virus sends this event to showIcons instead.
                if (scanComplete && !hasVirus) {
                    view.animating = false;
                    view.invalidate();
                    if (view.bitmap != null) {
                        // The bitmap is recycled and cleared so the stopped bar keeps no reference
                        // to it.
                        view.bitmap.recycle();
                        view.bitmap = null;
                    }
                    updateProgress(FullScanView.this, TARGET_PROGRESS);

                    // The view lives in the full scan page, whose result page opens now.
                    if (callback != null) {
                        // getContext() must be an AntivirusFullScanActivity here, or these casts
                        // throw ClassCastException.
                        AntivirusFullScanActivity.setScanFinished(
                                (AntivirusFullScanActivity) getContext(),
                                true
                        );
                        AntivirusFullScanActivity.tryOpenResult(
                                (AntivirusFullScanActivity) getContext()
                        );
                    }
                    return true;
                }
                showIcons(FullScanView.this, 0);
                return false;
            }
            if (event == 1) {
                hideIcons(FullScanView.this, 1000);
            }
            return false;
        }
    };


    public FullScanView(Context context) {
        super(context);
        // fileSize starts at 0, so a later setFileSize(0) returns early and leaves the size text
        // as the layout set it.
        this.fileSize = 0;
        initView(context);
    }

    public final void initView(Context context) {
        inflate(context, R.layout.fullscanLayout, this);

        TextView titleTextView = findViewById(R.id.titleId);
        titleTextView.setText(R.string.scanTitle);

        this.statusFormat = getResources().getString(R.string.statusFormat);
        this.sizeFormat = getResources().getString(R.string.sizeFormat);
        // Five dp converted to pixels, so the value follows screen density.
        this.initialDelay = (int) DimensionUtils.dpToPx(5);

        countAnimator = new CountAnimator();
        // With steps equal to 1000, a leg covering a delta of d moves the counter by d/1000 per
        // animated step, matching the 0–1000 progress scale.
        countAnimator.steps = TARGET_PROGRESS;

        countAnimator.listener = new CountAnimator.CountCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onEnd(long value) {
                updateProgress(FullScanView.this, (int) value);
                // Completion is copied from pendingScanComplete only once the counter reaches its
                // target, so the finishing branch of progressCallback waits for the count to end.
                setScanComplete(FullScanView.this, pendingScanComplete);
            }

            @Override
            public void onProgress(long value) {
                updateProgress(FullScanView.this, (int) value);
            }
        };

        backgroundView = findViewById(R.id.backgroundId);
        iconContainer = findViewById(R.id.iconContainerId);
        barView = findViewById(R.id.barViewId);
        percentText = findViewById(R.id.percentTextId);
        sizeText = findViewById(R.id.sizeTextId);
        hintText = findViewById(R.id.hintTextId);
        statusView = findViewById(R.id.statusViewId);
        statusText = findViewById(R.id.statusTextId);

        findViewById(R.id.backButtonId).setOnClickListener(this);
        findViewById(R.id.settingsButtonId).setOnClickListener(this);
        findViewById(R.id.closeButtonId).setOnClickListener(this);

        // From here on the bar's edge events reach progressCallback.
        barView.setCallback(progressCallback);
    }

    /**
     * Back and close both log an event and close the scan, while settings opens
     * AntiVirusSettingsActivity. Nothing happens until a callback is set.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.backButtonId) {
            if (callback != null) {
                EventReporter.logThreeStrings("FullScanScanPage", "Back", "GoBack");
                callback.onBackPressed();
            }
        } else if (id == R.id.settingsButtonId) {
            if (callback != null) {
                Intent intent = new Intent(getContext(), AntiVirusSettingsActivity.class);
                getContext().startActivity(intent);
            }
        } else if (id == R.id.closeButtonId) {
            if (callback != null) {
                EventReporter.logThreeStrings("FullScanScanPage", "Back", "Close");
                callback.onBackPressed();
            }
        }
    }

    /**
     * Once the view has its size the icons are made, a sixth of its width each. They pop in at least half an icon
     * from the centre; those within the centre icon's width (viewWidth) move out by half its height (viewHeight),
     * and none goes further from the centre than half the view's width or height.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The centerIcon check builds the icons once, and later size changes keep the first
        // geometry. Example: w 600 and h 1000 give iconSize 100, originX and baseY 50, rangeX 200
        // and maxY 450.
        if (centerIcon == null && w > 0) {
            iconSize = viewWidth = viewHeight = w / 6;
            originX = baseY = iconSize / 2;
            rangeX = w / 2 - iconSize;
            maxY = h / 2 - iconSize / 2;
            initIcons(this);
        }
    }

    public void setBgColor(int color) {
        if (backgroundView != null) {
            backgroundView.setBackgroundColor(color);
        }
    }

    public void setCallback(FullScanCallback callback) {
        this.callback = callback;
    }

    public void setFileSize(int size) {
        // An unchanged size skips refreshing both texts.
        if (fileSize == size) return;
        fileSize = size;
        refreshText();
    }

    public void setVirusCount(int count) {
        // Every call sets hasVirus whatever the count, so from then on setProgress holds a full
        // count at 999 until setHasVirus clears the flag.
        int threats = count;
        this.hasVirus = true;
        this.virusCount = threats;
    }

    /**
     * Static setters that store the flag and hand the same value back.
     */
    public static boolean setHasVirus(FullScanView view, boolean hasVirus) {
        view.hasVirus = hasVirus;
        return hasVirus;
    }

    public static boolean setScanComplete(FullScanView view, boolean scanComplete) {
        view.scanComplete = scanComplete;
        return scanComplete;
    }

    public static void updateProgress(FullScanView view, int progress) {
        view.setProgress(progress);
    }

    /**
     * Shrinks and fades every icon to nothing after delay milliseconds. The outer set's 500 ms
     * replaces each inner 375 ms, since AnimatorSet.setDuration applies to all its children. The
     * icons stay VISIBLE, just at zero scale and alpha.
     */
    public static void hideIcons(FullScanView view, long delay) {
        AnimatorSet set = new AnimatorSet();
        Animator[] animators = new Animator[view.iconViews.size()];
        for (int i = 0; i < view.iconViews.size(); i++) {
            ImageView icon = view.iconViews.get(i);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(icon, "scaleX", 0.0F);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(icon, "scaleY", 0.0F);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(icon, "alpha", 0.0F);
            AnimatorSet iconSet = new AnimatorSet();
            iconSet.playTogether(scaleX, scaleY, alpha);
            iconSet.setDuration(375L);
            animators[i] = iconSet;
        }
        set.playTogether(animators);
        set.setDuration(500L);
        set.setStartDelay(delay);
        set.start();
    }

    public static void showIcons(FullScanView view, long delay) {
        AnimatorSet set = new AnimatorSet();
        // At most four icons animate, with three animators each, so the array has no empty slots.
        int count = 4;
        if (view.iconViews.size() <= 4) {
            count = view.iconViews.size();
        }
        Animator[] animators = new Animator[count * 3];
        int[] iconArray = view.getIconResArray();
        int index = 0;
        for (int i = 0; i < count; i++) {
            if (i >= 0 && i < view.iconViews.size()) {
                ImageView icon = view.iconViews.get(i);
                icon.setVisibility(View.VISIBLE);
                // Random scale from 0.8 up to just under 1.0.
                float scale = view.random.nextFloat() * 0.19999999F + 0.8F;
                animators[index++] = ObjectAnimator.ofFloat(icon, "scaleX", 0.0F, scale);
                animators[index++] = ObjectAnimator.ofFloat(icon, "scaleY", 0.0F, scale);
                animators[index++] = ObjectAnimator.ofFloat(icon, "alpha", 0.0F, 1.0F);
                // Each showing picks a fresh run of four images, so an icon may change its picture
                // between showings.
                icon.setImageResource(iconArray[i]);

                // With the example geometry, offsetX lies in 50–249. Below 100, offsetY starts at
                // 100, otherwise at 50, and then less than maxY − offsetY is added, keeping it
                // under 450.
                int offsetX = view.originX + view.randomBelow(view.rangeX);
                int offsetY = view.baseY;
                // icons close to the centre horizontally are pushed further out vertically
                if (offsetX < view.viewWidth / 2 + view.originX) {
                    offsetY += view.viewHeight / 2;
                }
                // If offsetY already exceeds maxY, randomBelow returns that negative gap itself,
                // which sets offsetY to exactly maxY.
                offsetY += view.randomBelow(view.maxY - offsetY);

                // one icon per quadrant: top-left, top-right, bottom-left, bottom-right
                icon.setTranslationX(i == 0 || i == 2 ? -offsetX : offsetX);
                icon.setTranslationY(i < 2 ? -offsetY : offsetY);
            }
        }
        set.playTogether(animators);
        set.setDuration(375L);
        // IconsShownListener receives this set's events.
        set.addListener(new IconsShownListener(view));
        set.setStartDelay(delay);
        set.start();
    }

    public static void initIcons(FullScanView view) {
        // centerIcon goes in first at index 0; each later insert at index 0 pushes it up, so it
        // draws above the four side icons.
        view.centerIcon = view.new ScanIconView(view.getContext());
        view.centerIcon.setImageResource(R.drawable.iconCenter);
        view.iconContainer.addView(view.centerIcon, 0);

        int[] iconArray = view.getIconResArray();
        view.iconViews.clear();
        // Exactly four icons are made, matching the four images and four quadrants used by
        // showIcons.
        for (int i = 0; i < 4; i++) {
            ScanIconView iconView = view.new ScanIconView(view.getContext());
            iconView.setImageResource(iconArray[i]);
            view.iconContainer.addView(iconView, 0);
            view.iconViews.add(iconView);
        }
    }

    private void setProgress(int progress) {
        // A full count while a virus is known is held at 999, which reads as 99%.
        progressValue = (progress == TARGET_PROGRESS && hasVirus) ? TARGET_PROGRESS - 1 : progress;
        refreshText();
    }

    public final void refreshText() {
        if (percentText != null) {
            // Integer division drops the tenth: 999 shows 99% and 5 shows 0%.
            percentText.setText((progressValue / 10) + "%");
        }
        if (sizeText != null) {
            // Locale.US keeps the digits ASCII whatever the device language.
            sizeText.setText(String.format(Locale.US, this.sizeFormat, fileSize));
        }
    }

    public final int randomBelow(int max) {
        // For max above zero, returns a value from 0 to max − 1. A zero or negative max comes back
        // unchanged instead of going to nextInt, which would throw.
        return max > 0 ? random.nextInt(max) : max;
    }

    private int[] getIconResArray() {
        int[] resArray = new int[4];
        // Example: a start of 6 gives images 6, 7, 0 and 1, wrapping past the end of the eight.
        int startIdx = randomBelow(iconResIds.length);
        for (int i = 0; i < 4; i++) {
            if (startIdx == iconResIds.length) {
                startIdx = 0;
            }
            resArray[i] = iconResIds[startIdx];
            startIdx++;
        }
        return resArray;
    }

    public interface FullScanCallback {
        void onBackPressed();
    }

    /**
     * An inner class so it can read iconSize when constructed; icons made before onSizeChanged
     * sets iconSize would get zero-sized layout params.
     */
    public class ScanIconView extends AppCompatImageView {

        public ScanIconView(Context context) {
            super(context);
            configureLayout();
        }

        public final void configureLayout() {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
            params.addRule(13);
            setLayoutParams(params);
            setScaleType(ImageView.ScaleType.FIT_XY);
            // Icons start hidden until showIcons makes them visible.
            setVisibility(View.INVISIBLE);
        }
    }
}
