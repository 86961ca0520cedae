/*
 * Runs an eight-step guided check, tracked by stepIndex from 0 to 7, that combines an image pager,
 * sensor readings, a camera preview overlay and the flashlight, and reports analytics events at
 * each transition. Next and previous clicks go from onClick into goToStep. goToStep debounces the
 * click, logs the step being left through logStepEvent and logStepDuration, then changes stepIndex
 * and sets up the views for the step shown. The threshold callbacks feed the meter and labels. The
 * acceleration listener is registered from onDismiss, or from onResume once dismissed is set and
 * only below step 4. lastPageTime is shared by onResume, onPause and logStepDuration to time each
 * step, and the flash turned on at step 7 is turned off on finish or destroy.
 */
package defPackage;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.context.AppInfo;
import app.core.common.ui.base.BaseActivity;
import app.ui.splash.progress.StringDecryptor;
import app.core.lib.detector.FlashController;
import talroto.tuebr.uebuebhtuebs.euebnbk.adapter.ImagePagerAdapter;
import sdk.lan.core.net.scan.EventReporter;
import sdk.core.lib.feature.task.sensor.AccelerationListener;
import com.detector.app.core.sensor.motion.ThresholdListener;
import talroto.tuebr.uebuebhtuebs.euebnbk.event.EventTracker;
import com.detector.app.core.ui.CameraPreview;
import app.core.lib.detector.ui.CheckDialog;
import app.core.lib.detector.ui.CloseDialog;
import app.core.lib.detector.ui.DurationScroller;
import sdk.core.base.common.util.DeviceUtils;
import app.common.core.startup.ui.MessageDialog;
import detector.common.base.feature.util.report.Reporter;
import permission.request.lib.core.PermissionCallback;
import permission.request.lib.core.helper.PermissionManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.cameradection.R;

/**
 * Implements ThresholdListener for sensor readings, OnClickListener for every button it wires up,
 * and OnDismissListener for the check dialog shown from onCreate.
 */
public class CameraGuideActivity extends BaseActivity
        implements View.OnClickListener, ThresholdListener, DialogInterface.OnDismissListener {
    public TextView nextButton;
    public TextView prevButton;
    public ViewPager viewPager;
    /**
     * Current step, starting at 0; goToStep finishes the activity when called with a value of 7 or
     * more.
     */
    public int stepIndex;
    /**
     * Read from the launching intent in onCreate and passed to the final report in goToStep; null
     * when the intent or its extra is absent.
     */
    public String sourceId;
    public TextView valueText;
    public TextView statusText;
    public BarChartView meter;
    public RelativeLayout overlayContainer;
    /**
     * Camera preview hosted in overlayContainer during the camera step; set back to null each time
     * it is released.
     */
    public CameraPreview overlayView;
    /**
     * Hint label created once on first use and reused, re-added to overlayContainer whenever the
     * preview is shown.
     */
    public TextView hintText;
    public LinearLayout bottomLayout;
    public LinearLayout contentLayout;
    public TextView titleText;
    public ImageView illustration;
    /**
     * Installed into the pager by replacePagerScroller; stays null if the reflection there fails
     * before it is built.
     */
    public DurationScroller pageScroller;
    /**
     * Set on the first below-threshold reading so that event goes out once; onClick also chooses
     * its settings-guide event by this flag.
     */
    public boolean startSent;
    /**
     * Set on the first above-threshold reading so that event goes out once; onClick chooses the
     * settings event by this flag.
     */
    public boolean aboveSent;
    /**
     * True once the check dialog has been dismissed or skipped, which gates sensor registration in
     * onDismiss and onResume.
     */
    public boolean dismissed;
    /**
     * Never reset, so onCloseRequested shows at most one CloseDialog per activity instance.
     */
    public boolean closeShown;
    /**
     * Time of the last next or previous click, rejected ones included, used for the 800 ms
     * debounce in goToStep.
     */
    public long lastClickTime = 0;
    /**
     * Start of the current step's timing window; reset by onResume and by logStepDuration for most
     * steps.
     */
    public long lastPageTime = 0;

    @Override
    public void onBelowThreshold(double value) {
        // Only the first below-threshold reading sends the details event; every reading still
        // updates the meter and labels.
        if (!startSent) {
            startSent = true;
            Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        meter.addValue(value);
        // The label is the raw double followed by a suffix string, so a reading of 12.5 shows as
        // 12.5 plus that suffix.
        String text = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        valueText.setText(text);
        int color = Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        valueText.setTextColor(color);
        statusText.setTextColor(color);
        statusText.setText(R.string.status_below_threshold);
    }

    @Override
    public void onCloseRequested() {
        // A second request, or one that arrives while the activity is finishing, opens no dialog.
        if (!closeShown) {
            if (!isFinishing()) {
                closeShown = true;
                new CloseDialog(this).show();
            }
        }
    }

    /**
     * Binds views and click listeners, then builds the pager. It must run after setContentView,
     * because every lookup uses the inflated layout.
     */
    public final void initViews() {
        illustration = findViewById(R.id.iv_illustration);
        findViewById(R.id.btn_close).setOnClickListener(this);
        findViewById(R.id.btn_settings).setOnClickListener(this);
        nextButton = findViewById(R.id.btn_next);
        prevButton = findViewById(R.id.btn_prev);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        viewPager = findViewById(R.id.view_pager);
        findViewById(R.id.btn_settings_guide)
                .setOnClickListener(this);
        valueText = findViewById(R.id.tv_value);
        statusText = findViewById(R.id.tv_status);
        meter = findViewById(R.id.meter_view);
        overlayContainer = findViewById(R.id.layout_overlay);
        bottomLayout = findViewById(R.id.layout_bottom);
        contentLayout = findViewById(R.id.layout_content);
        titleText = findViewById(R.id.tv_title);
        // Six pages, indices 0 to 5, in step order.
        List<Integer> urlList = new ArrayList<>();
        urlList.add(R.drawable.guide_page_1);
        urlList.add(R.drawable.guide_page_2);
        urlList.add(R.drawable.guide_page_3);
        urlList.add(R.drawable.guide_page_4);
        urlList.add(R.drawable.guide_page_5);
        urlList.add(R.drawable.guide_page_6);
        // Runs after viewPager is assigned, because the replacement scroller is built from the
        // pager's context.
        replacePagerScroller();
        viewPager.setAdapter(new ImagePagerAdapter(urlList, this));
        Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (overlayContainer != null) {
                    // Selecting any page past index 3 sets the overlay height to 203 dp converted
                    // to pixels; selecting a lower page does not restore it.
                    if (position > 3) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) overlayContainer.getLayoutParams();
                        layoutParams.height = MessageDialog.dpToPx(overlayContainer.getContext(), 203);
                        overlayContainer.setLayoutParams(layoutParams);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Sends the navigation event for the step being left, keyed by stepIndex before goToStep
     * changes it. Going forward first closes that step's timing window through
     * logStepDuration(false); going back reports no duration. Step 0 sends only on forward, steps
     * 1 to 3 send a different event for each direction, and steps 4 to 7 send the same event
     * either way.
     */
    public final void logStepEvent(boolean isPrev) {
        if (!isPrev) {
            logStepDuration(false);
        }
        switch (stepIndex) {
            case 0:
                if (!isPrev) {
                    Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                }
                break;
            case 1:
                if (!isPrev) {
                    Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                } else {
                    Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                }
                break;
            case 2:
                if (!isPrev) {
                    Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                } else {
                    Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                }
                break;
            case 3:
                if (!isPrev) {
                    Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                } else {
                    Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                }
                break;
            case 4:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 5:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 6:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 7:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
        }
    }

    @Override
    public void onAboveThreshold(double value) {
        if (!aboveSent) {
            aboveSent = true;
            Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        DeviceUtils.dismissNotice();
        meter.addValue(value);
        String text = value + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        valueText.setText(text);
        int color = Color.parseColor(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        valueText.setTextColor(color);
        statusText.setTextColor(color);
        statusText.setText(R.string.status_above_threshold);
    }

    /**
     * Sends the exit event for the step where close was pressed. Steps 4 and 5 share one event,
     * steps 6 and 7 share another, and a stepIndex outside 0 to 7 sends nothing.
     */
    public final void logExit() {
        switch (stepIndex) {
            case 0:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 1:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 2:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 3:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 4:
            case 5:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
            case 6:
            case 7:
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
                break;
        }
    }

    /**
     * Moves forward when isBack is false and back when it is true. The order is: end check,
     * debounce, camera cleanup, permission gate, logging of the step being left, index update,
     * then view setup for stepToShow.
     */
    public final void goToStep(boolean isBack) {
        // Any call at step 7 or above ends the guide: the flash goes off, the result is reported
        // with sourceId and the fixed code 337, and the activity finishes. This check runs before
        // the debounce, so the debounce never blocks it.
        if (stepIndex >= 7) {
            Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            FlashController.getInstance().turnOffFlash();
            Log.i(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + EventReporter.getInstance().getListener());
            EventReporter.getInstance().getListener().report(AppInfo.getContext(), getString(R.string.result_title), getString(R.string.result_message), sourceId, 337);
            finish();
            return;
        }
        // Ignore clicks that follow the previous one too closely
        long currentTimeMillis = System.currentTimeMillis();
        // A rejected click still moves lastClickTime, so a burst of taps stays blocked until 800
        // ms pass with no tap. With taps at 0, 500 and 1000 ms only the first is accepted, and the
        // next accepted tap must come at 1800 ms or later.
        if (currentTimeMillis - lastClickTime < 800) {
            lastClickTime = currentTimeMillis;
            return;
        }
        lastClickTime = currentTimeMillis;
        // Leaving step 5 releases the camera and detaches the preview before any later step is set
        // up.
        if (stepIndex == 5) {
            if (overlayView != null) {
                overlayView.releaseCamera();
                overlayContainer.removeView(overlayView);
                overlayView = null;
            }
        }
        // Previous is hidden from step 4 on; the switch below can also hide it for steps 0 and 4.
        if (stepIndex >= 4) {
            prevButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
        }
        // Step 4 needs a runtime permission, whose name comes from StringDecryptor, before the
        // camera step. If the permission is missing, the request callback takes over and this call
        // returns without logging or changing the step.
        if (stepIndex == 4) {
            if (!PermissionManager.hasPermissions(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                PermissionManager.requestPermission(this, new PermissionCallback() {
                    @Override
                    public void onGranted(@NonNull String permission) {
                        super.onGranted(permission);
                        Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        nextButton.setText(R.string.next_step);
                        contentLayout.setVisibility(View.GONE);
                        overlayContainer.setVisibility(View.VISIBLE);
                        if (overlayView == null) {
                            overlayView = new CameraPreview(CameraGuideActivity.this);
                        }
                        if (hintText == null) {
                            hintText = new TextView(CameraGuideActivity.this);
                            hintText.setText(R.string.camera_hint);
                            hintText.setTextColor(Color.WHITE);
                            hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.bottomMargin = MessageDialog.dpToPx(CameraGuideActivity.this, 60);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                            hintText.setLayoutParams(layoutParams);
                        }
                        // Detaching a view from any previous parent first avoids the
                        // IllegalStateException that addView throws for a child that already has a
                        // parent.
                        if (overlayView.getParent() != null) {
                            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
                        }
                        overlayContainer.addView(overlayView);
                        if (hintText.getParent() != null) {
                            ((ViewGroup) hintText.getParent()).removeView(hintText);
                        }
                        overlayContainer.addView(hintText);
                        stepIndex++;
                    }

                    @Override
                    public void onDenied(@NonNull String permission, boolean neverAskAgain) {
                        super.onDenied(permission, neverAskAgain);
                        Toast.makeText(CameraGuideActivity.this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
                    }
                }, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // Logged before stepIndex changes, so the event and duration belong to the step being
        // left.
        logStepEvent(isBack);
        nextButton.setText(R.string.next_step);
        int stepToShow;
        // Going back from step n shows n - 1 and decrements, except at 4, where page 3 is shown
        // but the index stays 4; back at 0 shows step 0 again. Going forward from n shows and
        // stores n + 1. Because stepIndex is below 7 here the modulo never wraps: forward from 6
        // gives 7.
        if (isBack) {
            if (stepIndex > 0) {
                stepToShow = (stepIndex - 1) % 8;
                if (4 != stepIndex) {
                    stepIndex--;
                }
            } else {
                stepToShow = 0;
            }
        } else {
            stepToShow = (stepIndex + 1) % 8;
            stepIndex++;
        }
        // Content is made visible for every step; case 5 hides it again when it opens the preview.
        contentLayout.setVisibility(View.VISIBLE);
        switch (stepToShow) {
            case 0: {
                EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
                eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventBuilder.send();
                viewPager.setCurrentItem(0);
                // There is no earlier step, so previous is hidden.
                prevButton.setVisibility(View.GONE);
                break;
            }
            case 1: {
                EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
                eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventBuilder.send();
                viewPager.setCurrentItem(1);
                break;
            }
            case 2: {
                EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
                eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventBuilder.send();
                viewPager.setCurrentItem(2);
                break;
            }
            case 3: {
                EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
                eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventBuilder.send();
                viewPager.setCurrentItem(3);
                break;
            }
            case 4: {
                // Step 4 introduces the camera: the acceleration listener is unregistered, the
                // bottom panel is hidden and next is relabelled to start the camera.
                titleText.setText(R.string.title_camera_step);
                EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
                eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventBuilder.send();
                viewPager.setCurrentItem(4);
                bottomLayout.setVisibility(View.GONE);
                AccelerationListener.getInstance(this).unregister();
                nextButton.setText(R.string.start_camera);
                prevButton.setVisibility(View.GONE);
                break;
            }
            case 5:
                // Reached by next from step 4 when the permission was already held. The visibility
                // check keeps the preview and hint from being added again if the overlay is
                // already showing.
                titleText.setText(R.string.title_camera_step);
                Reporter.sendDetails(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                if (overlayContainer.getVisibility() != View.VISIBLE) {
                    nextButton.setText(R.string.next_step);
                    contentLayout.setVisibility(View.GONE);
                    overlayContainer.setVisibility(View.VISIBLE);
                    if (overlayView == null) {
                        overlayView = new CameraPreview(this);
                        TextView textView = new TextView(this);
                        textView.getLayoutParams();
                    }
                    if (hintText == null) {
                        hintText = new TextView(this);
                        hintText.setText(R.string.camera_hint);
                        hintText.setTextColor(Color.WHITE);
                        hintText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        RelativeLayout.LayoutParams hintParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        hintParams.bottomMargin = MessageDialog.dpToPx(this, 60);
                        hintParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        hintParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        hintText.setLayoutParams(hintParams);
                    }
                    overlayContainer.addView(overlayView);
                    overlayContainer.addView(hintText);
                }
                break;
            case 6: {
                // Leaving the camera step: the pager grows to 260 dp and jumps to item 6 without
                // animation, and the preview is released and removed, along with the hint, before
                // the overlay is hidden. hintText stays allocated for reuse.
                illustration.setVisibility(View.VISIBLE);
                EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
                eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventBuilder.send();
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                layoutParams.height = MessageDialog.dpToPx(this, 260);
                viewPager.setLayoutParams(layoutParams);
                viewPager.setCurrentItem(6, false);
                nextButton.setText(R.string.next_check);
                titleText.setText(R.string.title_last_steps);
                if (overlayView != null) {
                    overlayView.releaseCamera();
                    overlayContainer.removeView(overlayView);
                    overlayView = null;
                }
                if (hintText != null) {
                    overlayContainer.removeView(hintText);
                }
                overlayContainer.setVisibility(View.GONE);
                break;
            }
            case 7: {
                // The final step turns the flash on; goToStep at step 7 and onDestroy are where it
                // is turned off.
                illustration.setBackgroundResource(R.drawable.guide_final_background);
                titleText.setText(R.string.title_last_steps);
                viewPager.setCurrentItem(7);
                EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
                eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                eventBuilder.send();
                nextButton.setText(R.string.finish_check);
                FlashController.getInstance().turnOnFlash(AppInfo.getContext());
                break;
            }
        }
    }

    /**
     * Called from onCreate. When alerts are enabled, CheckDialog is shown and its dismissal,
     * handled in onDismiss, starts the sensor. Otherwise dismissed is set at once so onResume
     * registers the sensor instead. If the activity is finishing, the dialog is built but not
     * shown and dismissed stays false.
     */
    public final void showCheckDialog() {
        if (DeviceUtils.isAlertEnabled()) {
            Dialog checkDialog = new CheckDialog(this);
            checkDialog.setOnDismissListener(this);
            if (!isFinishing()) {
                checkDialog.show();
            }
        } else {
            dismissed = true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2001 advances stepIndex by one, shows pager item 6 with the next-check
        // label and hides previous; other codes reach only the superclass.
        if (2001 == requestCode) {
            nextButton.setText(R.string.next_check);
            stepIndex++;
            viewPager.setCurrentItem(6);
            prevButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Stops the sensor before the superclass handles back.
        AccelerationListener.getInstance(this).unregister();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_settings_guide) {
            if (!startSent) {
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            } else {
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            }
            Intent intent = new Intent(this, SettingsActivity2.class);
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            startActivity(intent);
        } else if (id == R.id.btn_close) {
            logExit();
            finish();
        } else if (id == R.id.btn_settings) {
            if (!aboveSent) {
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            } else {
                Reporter.sendOrdered(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), null);
            }
            Intent intent = new Intent(this, SettingsActivity2.class);
            startActivity(intent);
        } else if (id == R.id.btn_next) {
            goToStep(false);
        } else if (id == R.id.btn_prev) {
            goToStep(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initViews so the lookups succeed; showCheckDialog runs
        // once the views and sourceId are set.
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        setLightStatusBar(true);
        setContentView(R.layout.activity_camera_guide);
        initViews();
        Intent intent = getIntent();
        if (intent != null) {
            sourceId = intent.getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        showCheckDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FlashController.getInstance().turnOffFlash();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!dismissed && !isFinishing()) {
            AccelerationListener.getInstance(this).register();
            EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
            eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventBuilder.send();
        }
        dismissed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        logStepDuration(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dismissed && stepIndex < 4) {
            AccelerationListener.getInstance(this).register();
            EventTracker.PrimaryEventBuilder eventBuilder = EventTracker.newPrimaryBuilder();
            eventBuilder.withTag(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            eventBuilder.send();
        }
        lastPageTime = System.currentTimeMillis();
    }

    @Override
    public void onStop() {
        super.onStop();
        AccelerationListener.getInstance(this).unregister();
    }

    // Swaps the pager's internal scroller by reflection so page changes use a fixed duration
    public final void replacePagerScroller() {
        // The field name comes from StringDecryptor. Any failure, such as a missing field or
        // denied access, is swallowed and the pager keeps its own scroller.
        try {
            Class<ViewPager> viewpagerClass = ViewPager.class;
            Field scroller = viewpagerClass.getDeclaredField(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            scroller.setAccessible(true);
            pageScroller = new DurationScroller(viewPager.getContext());
            pageScroller.setDuration(500);
            scroller.set(viewPager, pageScroller);
        } catch (Exception e) {
        }
    }

    /**
     * Reports how long the current step has been on screen, as now minus lastPageTime. Steps 0 to
     * 3 and 5 report and restart the window on every call. Steps 4 and 6 report only on pause and
     * never restart it, so their time is folded into the next step's report, and step 7 reports
     * without restarting. With lastPageTime 10000 and now 13500 on step 2, it sends 3500 and moves
     * lastPageTime to 13500.
     */
    public final void logStepDuration(boolean isPause) {
        long currentTimeMillis = System.currentTimeMillis();
        switch (stepIndex) {
            case 0:
                Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                lastPageTime = currentTimeMillis;
                break;
            case 1:
                Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                lastPageTime = currentTimeMillis;
                break;
            case 2:
                Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                lastPageTime = currentTimeMillis;
                break;
            case 3:
                Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                lastPageTime = currentTimeMillis;
                break;
            case 4:
                if (isPause) {
                    Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                }
                break;
            case 5:
                Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                lastPageTime = currentTimeMillis;
                break;
            case 6:
                if (isPause) {
                    Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                }
                break;
            case 7:
                Reporter.sendDuration(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "", StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentTimeMillis - lastPageTime);
                break;
        }
    }

}
