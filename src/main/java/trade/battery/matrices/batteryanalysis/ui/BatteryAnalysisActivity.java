/*
 * Shows a battery analysis screen. initView reads the current battery state into a summary of
 * voltage, scaled current, temperature and level. It then registers a marker and a charge-session
 * observer with BatteryRepository, starts a one-week counter load into the shared static entries
 * list, and puts the list fragment in the container. Two tabs swap the container between lazily
 * cached list and chart fragments, guarded by the chartSelected and listSelected flags. A dialog
 * flow asks the system to exempt the app from battery optimization and opens a guide,
 * onActivityResult reports the outcome, and onDestroy unregisters the marker that initView
 * registered.
 */
package trade.battery.matrices.batteryanalysis.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import app.core.common.shared.databinding.BatteryAnalysisBinding;
import app.feature.battery.analysis.ui.BatteryAnalysisMarker;
import app.feature.battery.analysis.ui.BatteryAnalysisFragment;
import app.feature.battery.analysis.ui.BatteryUsageFragment;
import app.core.common.shared.util.DateHelper;
import app.core.common.shared.util.DialogLauncher;
import app.battery.analysis.feature.util.FloatFormatter;
import app.ui.splash.progress.StringDecryptor;
import app.core.platform.features.reporting.BasicPayload;

import app.common.core.base.ViewBindingActivity;

import battery.screen.system.helper.ActivityHelper;
import battery.state.BatteryCounters;
import battery.state.BatteryMarker;
import battery.state.ChargeSession;
import battery.state.BatteryInfo;
import battery.state.BatteryRepository;
import battery.state.callback.LoadCallback;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import trade.battery.matrices.batteryanalysis.R;

public final class BatteryAnalysisActivity extends ViewBindingActivity<BatteryAnalysisBinding> {
      /**
       * Snapshot taken once in initView; refreshSummary reads it and updates nothing while it is
       * null.
       */
      public BatteryInfo batteryState;
      /**
       * Static, so it is shared across activity instances; ListUpdateCallback replaces its whole
       * contents on each load.
       */
      public static List<BatteryCounters> entries = new ArrayList<>();
      /**
       * Created lazily by showList and reused on later switches; the fragment initView installs is
       * a separate instance not kept here.
       */
      public BatteryAnalysisFragment analysisFragment;
      /**
       * Created lazily on the first switch to the chart tab and reused afterwards.
       */
      public BatteryUsageFragment usageFragment;
      /**
       * Registered in initView and unregistered in onDestroy; stays null if initView never ran.
       */
      public BatteryMarker batteryMarker;
      public static final Companion Companion = new Companion(null);
      /**
       * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
       */
      public static final long dayMillis = 86400000L * 1;
      /**
       * Seven days, 604,800,000 ms; initView uses it as the width of the counter load window.
       */
      public static final long weekMillis = 86400000L * 7;

      /**
       * The handlers keep exactly one tab flag true at a time; listSelected starts true because
       * initView shows the list content first.
       */
      public boolean chartSelected;

      public boolean listSelected = true;

      /**
       * Battery percentage shown in the summary; stays 10 until refreshSummary reads a state.
       */
      public int level = 10;
      /**
       * Passed to startActivityForResult so onActivityResult can recognise the reply from the
       * exemption request.
       */
      public final int ignoreOptimizationRequestCode = 1001;
      public final int writeSettingsRequestCode = 1002;
      /**
       * Replaced by a launch extra in reportPageView when one is present, otherwise reported as
       * initialised.
       */
      public String referrer = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      public String source = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

      /**
       * Static accessor so the nested callback and action classes can reach the binding field.
       */
      public static final ViewBinding getBinding(BatteryAnalysisActivity activity) {
            return activity.binding;
      }

      public static final void showChart(BatteryAnalysisActivity activity, FragmentManager fm, View it) {
            // Clicking the already active tab returns early so the fragment is not replaced again.
            if (activity.chartSelected) {
                  return;
            }
            activity.listSelected = false;
            activity.chartSelected = true;
            FragmentTransaction transaction = fm.beginTransaction();
            BatteryUsageFragment fragment = activity.usageFragment;
            if (fragment == null) {
                  BatteryUsageFragment created = BatteryUsageFragment.Companion.newInstance();
                  activity.usageFragment = created;
                  fragment = created;
            }
            // replace removes whatever fragment is in the container, so only one tab's fragment is
            // attached at a time.
            transaction.replace(R.id.fragment_container, fragment);
            // Allows the commit even after state has been saved, where commit() would throw; the
            // change may then be lost on restore.
            transaction.commitAllowingStateLoss();
            ((BatteryAnalysisBinding) activity.binding).title.setSelected(false);
            ((BatteryAnalysisBinding) activity.binding).label.setSelected(true);
            ((BatteryAnalysisBinding) activity.binding).title.setBackground(null);
            ((BatteryAnalysisBinding) activity.binding).label.setBackground(activity.getDrawable(R.drawable.bg_tab_selected));
      }

      public static final void showList(BatteryAnalysisActivity activity, FragmentManager fm, View it) {
            // Same guard as showChart; because listSelected starts true, this does nothing until
            // the chart tab has been chosen once.
            if (activity.listSelected) {
                  return;
            }
            activity.listSelected = true;
            activity.chartSelected = false;
            FragmentTransaction transaction = fm.beginTransaction();
            BatteryAnalysisFragment fragment = activity.analysisFragment;
            if (fragment == null) {
                  BatteryAnalysisFragment created = BatteryAnalysisFragment.INSTANCE.newInstance();
                  activity.analysisFragment = created;
                  fragment = created;
            }
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commitAllowingStateLoss();
            ((BatteryAnalysisBinding) activity.binding).title.setSelected(true);
            ((BatteryAnalysisBinding) activity.binding).label.setSelected(false);
            ((BatteryAnalysisBinding) activity.binding).label.setBackground(null);
            ((BatteryAnalysisBinding) activity.binding).title.setBackground(activity.getDrawable(R.drawable.bg_tab_selected));
      }

      public static final void closeOnClick(BatteryAnalysisActivity activity, View it) {
            activity.finish();
      }

      public static final class Companion {
          public Companion() {}

          /**
           * Builds an explicit intent carrying referrer and source as string extras;
           * reportPageView reads string extras back when the screen sets up.
           */
          public final void start(Context context, String source, String referrer) {
              Intent it = new Intent(context, BatteryAnalysisActivity.class);
              it.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), referrer);
              it.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
              context.startActivity(it);
          }

          public final long getWeekMillis() {
            return BatteryAnalysisActivity.getWeekMillis();
          }

          public final long getDayMillis() {
            return BatteryAnalysisActivity.getDayMillis();
          }

          public final List<BatteryCounters> getEntries() {
            return BatteryAnalysisActivity.getEntries();
          }

          /**
           * Delegates to the no-argument constructor; the marker argument is ignored.
           */
          public Companion(DefaultConstructorMarker marker) {
              this();
          }
      }

      public static final List getEntries() {
        return entries;
      }

      public static final long getWeekMillis() {
        return weekMillis;
      }

      public static final long getDayMillis() {
        return dayMillis;
      }

      /**
       * Shows a dialog with OpenGuideAction and NoOpAction as its two actions; only
       * OpenGuideAction starts the exemption request and the guide.
       */
      public final void checkOptimization() {
            final class OpenGuideAction extends Lambda implements Function0 {
                  public OpenGuideAction() {
                        super(0);
                  }

                  /**
                   * Starts the settings request first, then posts the guide launch on the content
                   * view 500 ms later so it runs on the main thread after the request.
                   */
                  public final void invokeVoid() {
                        BatteryAnalysisActivity activity = BatteryAnalysisActivity.this;
                        activity.requestIgnoreBatteryOptimization(activity);
                        ((BatteryAnalysisBinding) BatteryAnalysisActivity.getBinding(BatteryAnalysisActivity.this)).content.postDelayed(() -> openGuide(activity), 500L);
                  }

                  /**
                   * Function0 entry point: runs the action and returns Unit as a Kotlin function
                   * must.
                   */
                  @Override
                  public Object invoke() {
                        invokeVoid();
                        return Unit.INSTANCE;
                  }

                  public static final void openGuide(BatteryAnalysisActivity activity) {
                        BatteryPermissionGuideActivity.Companion.launch(activity);
                  }
            }
            DialogLauncher.INSTANCE.showDialog(this, new OpenGuideAction(), NoOpAction.INSTANCE);
      }

      /**
       * Does nothing below API 23, where battery-optimization exemptions do not exist; the reply
       * arrives in onActivityResult under ignoreOptimizationRequestCode.
       */
      public final void requestIgnoreBatteryOptimization(Activity activity) {
            if (Build.VERSION.SDK_INT >= 23) {
                  Intent it = new Intent();
                  it.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  // The data URI pairs a scheme with this app's package name, naming the package
                  // the request applies to.
                  it.setData(Uri.fromParts(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), getPackageName(), null));
                  // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                  it.setFlags(268468224);
                  activity.startActivityForResult(it, this.ignoreOptimizationRequestCode);
            }
      }

      @Override
      public void initView(BatteryAnalysisBinding viewBinding, Bundle savedInstanceState) {
            // Order matters: batteryState must be read before refreshSummary, which otherwise
            // skips every view update.
            ActivityHelper.attach(this);
            selectListTab();
            this.batteryState = BatteryRepository.INSTANCE.currentState();
            BatteryInfo currentState = this.batteryState;
            if (currentState != null) {
                currentState.getCurrent();
            }
            refreshSummary();
            // Kept in a field so onDestroy can unregister this same instance.
            BatteryMarker batteryMarker = new BatteryAnalysisMarker(this);
            this.batteryMarker = batteryMarker;
            BatteryRepository featureRegistry = BatteryRepository.INSTANCE;
            featureRegistry.register(batteryMarker);
            // For a non-null session the status line is made visible (0 is View.VISIBLE) with the
            // end level and time elapsed since the session ended; a null session hides it (8 is
            // View.GONE).
            BatteryRepository.INSTANCE.observeSessions(new LoadCallback<ChargeSession>() {
                @Override
                public void updateEntries(ChargeSession session) {
                    if (session != null) {
                        ((BatteryAnalysisBinding) BatteryAnalysisActivity.getBinding(BatteryAnalysisActivity.this)).status.setVisibility(0);
                        ((BatteryAnalysisBinding) BatteryAnalysisActivity.getBinding(BatteryAnalysisActivity.this)).status.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + Integer.valueOf(session.getEndLevel()) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + DateHelper.INSTANCE.formatDuration(System.currentTimeMillis() - session.getEndTime()) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        return;
                    }
                    ((BatteryAnalysisBinding) BatteryAnalysisActivity.getBinding(BatteryAnalysisActivity.this)).status.setVisibility(8);
                }
            });
            // Requests counters from one week ago until now; ListUpdateCallback copies the result
            // into entries.
            BatteryRepository.INSTANCE.loadRange(System.currentTimeMillis() - weekMillis, System.currentTimeMillis(), new ListUpdateCallback());
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // Initial content matches the list tab state set by selectListTab and listSelected.
            beginTransaction.replace(R.id.fragment_container, new BatteryAnalysisFragment());
            beginTransaction.commitAllowingStateLoss();
            bindClickListeners(viewBinding);
            // Reads the launch extras and sends one page-view report each time initView runs.
            reportPageView();
      }

      public final void selectListTab() {
            ((BatteryAnalysisBinding) this.binding).title.setSelected(true);
      }

      public final void bindClickListeners(BatteryAnalysisBinding binding) {
            // The year view acts as the close control and finishes the activity.
            binding.year.setOnClickListener(view -> closeOnClick(this, view));
            // One FragmentManager is captured and shared by both tab handlers.
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            ((BatteryAnalysisBinding) this.binding).title.setOnClickListener(view -> showList(this, supportFragmentManager, view));
            ((BatteryAnalysisBinding) this.binding).label.setOnClickListener(view -> showChart(this, supportFragmentManager, view));
      }

      public final void refreshSummary() {
            BatteryInfo batteryState = this.batteryState;
            // With no state the summary views keep their layout text and level keeps its previous
            // value.
            if (batteryState != null) {
                  this.level = batteryState == null ? 10 : batteryState.getLevel();
                  TextView textView = ((BatteryAnalysisBinding) this.binding).threshold;
                  BatteryInfo batteryState2 = this.batteryState;
                  // Voltage divided by 1000 before formatting, e.g. 4200 becomes 4.2, then a
                  // suffix is appended.
                  textView.setText(FloatFormatter.formatFloat(batteryState2.getVoltage() / 1000.0F) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  TextView textView2 = ((BatteryAnalysisBinding) this.binding).summary;
                  BatteryInfo batteryState3 = this.batteryState;
                  // Current scaled by the level percentage, (current × level) / 100 truncated to
                  // int: a current of 2000 at level 50 shows 1000.
                  textView2.setText(((int) ((batteryState3.getCurrent() * this.level) / ((byte) 0b000001100100))) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  TextView textView3 = ((BatteryAnalysisBinding) this.binding).detail;
                  BatteryInfo batteryState4 = this.batteryState;
                  // Temperature divided by 10 before formatting, so 315 becomes 31.5.
                  textView3.setText(FloatFormatter.formatFloat(batteryState4.getTemperature() / 10.0F) + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  // Percent label and progress view take the same level value.
                  updateLevel(this.level);
                  ((BatteryAnalysisBinding) this.binding).hint.removeAllViews();
                  ((BatteryAnalysisBinding) this.binding).hint.setVisibility(8);
            }
      }

      /**
       * Writes the level unchanged to both the percent text and the period progress.
       */
      public final void updateLevel(int level) {
            ((BatteryAnalysisBinding) this.binding).percent.setText(String.valueOf(level));
            ((BatteryAnalysisBinding) this.binding).period.setProgress(level);
      }

      /**
       * Annotated for API 23, the first level that has
       * PowerManager.isIgnoringBatteryOptimizations.
       */
      @Override
      @RequiresApi(api = (byte) 0b00000000000010111)
      public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Checks the actual exemption state rather than resultCode; a toast reports either
            // outcome, and on success the checkOptimization dialog flow runs again.
            if (requestCode == this.ignoreOptimizationRequestCode) {
                  // The returned service object is cast to PowerManager before querying the
                  // exemption.
                  Object systemService = getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  if (((PowerManager) systemService).isIgnoringBatteryOptimizations(getPackageName())) {
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (byte) 0b000000000000000).show();
                        checkOptimization();
                  } else {
                        Toast.makeText(this, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), (byte) 0b000000000000000).show();
                  }
            }
            if (requestCode == this.writeSettingsRequestCode) {
                  Settings.System.canWrite(this);
            }
      }

      @Override
      public void onDestroy() {
            // Unregisters only when initView created a marker, so a destroy before setup passes
            // nothing to the repository.
            super.onDestroy();
            BatteryMarker batteryMarker = this.batteryMarker;
            if (batteryMarker != null) {
                  BatteryRepository.INSTANCE.unregister(batteryMarker);
            }
      }

      public final void reportPageView() {
            // Each extra replaces its field only when present, so a missing extra keeps the
            // initial value.
            String stringExtra = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (stringExtra != null) {
                  this.referrer = stringExtra;
            }
            String stringExtra2 = getIntent().getStringExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (stringExtra2 != null) {
                  this.source = stringExtra2;
            }
            // The report carries a fixed label, the source as name and the referrer as subtitle.
            BasicPayload build = new BasicPayload();
            build.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            build.name(this.source);
            build.subtitle(this.referrer);
            build.createReporter().report();
      }

      @Override
      public BatteryAnalysisBinding inflateBinding(LayoutInflater layoutInflater) {
            BatteryAnalysisBinding inflate = BatteryAnalysisBinding.inflate(getLayoutInflater());
            return inflate;
      }
}
