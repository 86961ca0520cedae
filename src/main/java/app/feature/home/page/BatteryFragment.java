/*
 * Shows battery status on a home page and drives the page from a nine-value integer state. The
 * fragment reads a BatteryInfo snapshot from BatteryMonitor.locator and stores its level and two
 * durations. computeState turns the charging status, the plug status, the stored level and
 * time-stamped flags in PrefsHelper into a state, and refreshAll repaints every part of the layout
 * from that state. Updates come from the BatteryMarker callback registered with the monitor and
 * from EventBus StateRecord events, which can force the paused state and write the flags that
 * later computeState calls read. Click handlers built in initView send BasicPayload reports and
 * open screens or dialogs through service locators. onDestroy unregisters both update sources.
 */
package app.feature.home.page;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.core.platform.features.reporting.BasicPayload;
import app.core.common.base.BindingKind;
import app.common.core.base.ViewBindingFragment;
import app.core.common.config.state.StateRecord;
import app.core.common.support.util.TimeFormatter;
import app.ui.splash.progress.StringDecryptor;
import app.core.shared.services.ActivityLauncher;
import app.core.common.manager.ConfigManager;
import app.core.shared.services.ContextCleaner;
import app.core.shared.services.Notifier;
import app.core.shared.services.ParamSetter;
import app.core.shared.services.UserSession;
import app.feature.home.page.databinding.HomeLayoutBinding;

import battery.state.BatteryMarker;
import battery.state.BatteryInfo;
import battery.state.BatteryMonitor;
import battery.state.BatteryStatus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.storekit.data.kv.KeyValueStore;
import com.viewkit.ui.ext.ViewClicks;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import app.prefs.remote.PrefsHelper;

import trade.battery.matrices.paidhome.R;

public final class BatteryFragment extends ViewBindingFragment<HomeLayoutBinding> {
   /**
    * Shared factory created in the static initializer, which gives callers new fragments with the
    * source argument already set.
    */
   public static final Factory fragmentLocator;
   /**
    * Stopped and set to null in onDestroy so a running frame animation does not outlive the
    * fragment.
    */
   public AnimationDrawable animation;
   /**
    * Latest battery snapshot, or null when the monitor has none. Every reader falls back to zero
    * for level and durations when it is null.
    */
   public BatteryInfo batteryInfo;
   /**
    * Remaining time copied from BatteryInfo.getRemainingTime. In the five non-alert states
    * updateTexts shows it plus extraTime.
    */
   public long elapsedMs;
   /**
    * Time to full copied from BatteryInfo.getTimeToFull. In the four alert states updateTexts
    * shows it minus extraTime.
    */
   public long totalMs;
   /**
    * Battery level, expected to be 0 to 100. It selects the icon bands and the bands in
    * computeState and updateVisibility. Values outside that range fall through to the level-0
    * drawables and to STATE_IDLE in computeState.
    */
   public int level;
   /**
    * The callback most recently registered with BatteryMonitor; initView and onResume both
    * overwrite it. onDestroy unregisters only the callback this field holds at that moment.
    */
   public BatteryMarker listener;
   /**
    * Tick count from the last StateRecord event, persisted to KeyValueStore in onMessageEvent.
    * checkTimeout can reset it to zero before updateTexts uses it.
    */
   public long extraTime;
   /**
    * The nine state codes are 1 through 9 and are assigned in the constructor. Every branch
    * compares them by value, so any other number reaches each method's default branch.
    */
   public final int STATE_IDLE;
   public final int STATE_PAUSED;
   public final int STATE_CHARGED;
   public final int STATE_DISCHARGING;
   public final int STATE_FULL;
   public final int STATE_LOW;
   public final int STATE_CRITICAL;
   public final int STATE_OVERHEAT;
   public final int STATE_CHARGING;
   /**
    * Current state code. It stays STATE_IDLE until initView or onResume computes it from the
    * snapshot.
    */
   public int state;
   /**
    * States whose layout shows the three-step placeholder panel. onBatteryChanged uses membership
    * here to choose between updateVisibility and updateAnimation when only the numbers change.
    */
   public final List<Integer> alertStates;
   /**
    * Codes for what actionButton does: 1 opens the charge flow and 2 the discharge flow in
    * ActionClick.
    */
   public final int ACTION_CHARGE;
   public final int ACTION_DISCHARGE;
   /**
    * -1 means the button has no action, and ActionClick then does nothing. updateMessageView
    * resets it to -1 on every refresh before it picks a new value.
    */
   public int action;
   /**
    * Tag passed as the subtitle of most reports and to the screens opened from clicks. The
    * constructor gives it a default, and the "source" argument replaces it when present.
    */
   public String source;

   static {
      StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      fragmentLocator = new Factory(null);
   }

   /**
    * Fields are assigned in this order because alertStates reads the state codes. Building that
    * list before the codes are set would fill it with the default 0 for int fields.
    */
   public BatteryFragment() {
      this.STATE_IDLE = 1;
      this.STATE_PAUSED = 2;
      this.STATE_CHARGED = 3;
      this.STATE_DISCHARGING = 4;
      this.STATE_FULL = 5;
      this.STATE_LOW = 6;
      this.STATE_CRITICAL = 7;
      this.STATE_OVERHEAT = 8;
      this.STATE_CHARGING = 9;
      this.state = this.STATE_IDLE;
      // Holds LOW, CRITICAL, OVERHEAT and CHARGING, that is 6, 7, 8 and 9, boxed as Integer so
      // contains(newState) in onBatteryChanged matches by value.
      this.alertStates = CollectionsKt.listOf(new Integer[]{this.STATE_LOW, this.STATE_CRITICAL, this.STATE_OVERHEAT, this.STATE_CHARGING});
      this.ACTION_CHARGE = 1;
      this.ACTION_DISCHARGE = 2;
      this.action = -1;
      this.source = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
   }

   // Accessors used by the click handlers and callbacks.
   public static final void access$showDialog(BatteryFragment fragment, String message) {
      fragment.showDialog(message);
   }

   public static final String access$getSource$p(BatteryFragment fragment) {
      return fragment.source;
   }

   public static final int access$getACTION_DISCHARGE$p(BatteryFragment fragment) {
      return fragment.ACTION_DISCHARGE;
   }

   public static final int access$getAction$p(BatteryFragment fragment) {
      return fragment.action;
   }

   public static final int access$getACTION_CHARGE$p(BatteryFragment fragment) {
      return fragment.ACTION_CHARGE;
   }

   /**
    * Plays the loading animation, setting its asset, repeat mode 1 and repeat count 2 each time.
    * It runs from a runnable posted in scheduleAnimation, so the null-binding check covers a view
    * that was destroyed before the runnable ran.
    */
   public static final void resetAnimation(BatteryFragment fragment) {
      HomeLayoutBinding binding = fragment.getBinding();
      if (binding == null) {
         return;
      }
      binding.loadingAnimation.setAnimation(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      binding.loadingAnimation.setRepeatMode(1);
      binding.loadingAnimation.setRepeatCount(2);
      binding.loadingAnimation.playAnimation();
   }

   /**
    * Shows iconFourth with the charging indicator only in STATE_CHARGING and hides it in every
    * other state.
    */
   public final void updateIcon() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      int current = this.state;
      int visibility = 0;
      // Only the charging state shows the indicator icon.
      int hidden = (current == STATE_IDLE || current == STATE_PAUSED || current == STATE_CHARGED
            || current == STATE_DISCHARGING || current == STATE_FULL || current == STATE_LOW
            || current == STATE_CRITICAL || current == STATE_OVERHEAT) || current != STATE_CHARGING ? 8 : 0;
      // With no activity attached, neither the image nor the visibility changes, so the icon keeps
      // its last appearance.
      FragmentActivity activity = getActivity();
      if (activity != null) {
         ImageView icon = binding.iconFourth;
         if (hidden == 0) {
            Glide.with(activity).load(R.drawable.drawableChargingIndicator).into(binding.iconFourth);
         } else {
            visibility = 8;
         }
         icon.setVisibility(visibility);
      }
   }

   /**
    * Picks one of four labels by level. The ranges overlap at 20 and 50 and the first match wins,
    * so 20 gets the first label and 50 the second. Level 0, levels above 80 and negative values
    * all get the last label. updateTexts uses the result as a fallback text in alert states.
    */
   public final String levelLabel() {
      int current = this.level;
      return (1 <= current && current < 21)
            ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            : (20 <= current && current < 51)
            ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            : (50 <= current && current < 81)
            ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
   }

   @Override
   public void initView(final HomeLayoutBinding binding, Bundle savedInstanceState) {
      EventBus.getDefault().register(this);
      BatteryInfo current = BatteryMonitor.locator.getCurrentStatus();
      this.batteryInfo = current;
      // A null snapshot leaves level, elapsedMs and totalMs at zero, and computeState then takes
      // its not-charging, not-plugged branch.
      this.level = current == null ? 0 : current.getLevel();
      BatteryInfo info = this.batteryInfo;
      this.elapsedMs = info == null ? 0L : info.getRemainingTime();
      BatteryInfo info2 = this.batteryInfo;
      this.totalMs = info2 != null ? info2.getTimeToFull() : 0L;
      this.state = this.computeState(this.batteryInfo);
      this.updateLevelText();
      this.refreshAll();
      // Kept in listener so onDestroy can unregister this same object from the monitor.
      ParentMarker callback = new ParentMarker(this);
      this.listener = callback;
      BatteryMonitor monitor = BatteryMonitor.locator;
      if (callback == null) {
         throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      monitor.register(callback);
      // Reads the argument that Factory.getFragment stores under the same key. A missing bundle or
      // a missing value keeps the current source.
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         String value = arguments.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (value != null) {
            this.source = value;
         }
      }

      // Reports a click. If an activity is attached, it tells ConfigManager the entry was clicked,
      // hides the iconEighth badge and launches through ActivityLauncher with a
      // TriggerCallbackAction built on the same config instance. In the launch call the 4 is the
      // Kotlin default-argument bitmask, so the third parameter takes its default value.
      final class PromoClick extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BasicPayload payload = new BasicPayload();
            payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.subtitle(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.createReporter().report();
            FragmentActivity activity = BatteryFragment.this.getActivity();
            if (activity != null) {
               ConfigManager config = ConfigManager.Companion.getInstance();
               config.onEntryClicked();
               binding.iconEighth.setVisibility(View.GONE);
               ActivityLauncher.Defaults.launch$default(ActivityLauncher.Locator.getInstance(), activity, new TriggerCallbackAction(config), null, 4, null);
            }
         }

         public PromoClick() {
            super(1);
         }
      }
      ViewClicks.onThrottledClick(binding.cardLayout, 0L, new PromoClick(), 1, null);
      // The badge is GONE once the config is loaded and VISIBLE before that, and PromoClick hides
      // it too.
      binding.iconEighth.setVisibility(ConfigManager.Companion.getInstance().isConfigLoaded() ? 8 : 0);

      // Branches on action as set by the last updateMessageView. ACTION_CHARGE checks
      // getChargeCount and canCharge, and ACTION_DISCHARGE checks getDischargeCount and
      // canDischarge. A count of zero or less shows the first message. A positive count that is
      // allowed shows the launcher dialog, and a positive count that is refused shows the second
      // message. For example, a count of 3 with canCharge false reaches the last branch. With
      // action at -1 the click does nothing.
      final class ActionClick extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            // Read once per click. It gates only the analytics report, not the dialogs that
            // follow.
            boolean enabled = ActivityLauncher.Locator.getInstance().isEnabled();
            if (BatteryFragment.access$getAction$p(BatteryFragment.this) == BatteryFragment.access$getACTION_CHARGE$p(BatteryFragment.this)) {
               if (enabled) {
                  BasicPayload payload = new BasicPayload();
                  payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  payload.subtitle(BatteryFragment.access$getSource$p(BatteryFragment.this));
                  payload.createReporter().report();
               }
               ConfigManager session = ConfigManager.Companion.getInstance();
               BatteryFragment fragment = BatteryFragment.this;
               long count = session.getChargeCount();
               if (count <= 0L) {
                  BatteryFragment.access$showDialog(fragment, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               } else if (count > 0L && session.canCharge()) {
                  FragmentActivity activity = fragment.getActivity();
                  if (activity != null) {
                     // Calls ActivityLauncher's dialog method with its default-argument bitmask
                     // 32, so only the sixth parameter takes its default. The values 0, true and
                     // false are passed as they stand.
                     ActivityLauncher.Defaults.showDialog$default(ActivityLauncher.Locator.getInstance(), activity,
                           StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                           StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, true, false, 32, null);
                  }
               } else {
                  BatteryFragment.access$showDialog(fragment, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               }
            } else if (BatteryFragment.access$getAction$p(BatteryFragment.this) == BatteryFragment.access$getACTION_DISCHARGE$p(BatteryFragment.this)) {
               if (enabled) {
                  BasicPayload payload = new BasicPayload();
                  payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                  payload.subtitle(BatteryFragment.access$getSource$p(BatteryFragment.this));
                  payload.createReporter().report();
               }
               ConfigManager session = ConfigManager.Companion.getInstance();
               BatteryFragment fragment = BatteryFragment.this;
               long count = session.getDischargeCount();
               if (count <= 0L) {
                  BatteryFragment.access$showDialog(fragment, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               } else if (count > 0L && session.canDischarge()) {
                  FragmentActivity activity = fragment.getActivity();
                  if (activity != null) {
                     ActivityLauncher.Defaults.showDialog$default(ActivityLauncher.Locator.getInstance(), activity,
                           StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                           StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, true, false, 32, null);
                  }
               } else {
                  BatteryFragment.access$showDialog(fragment, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
               }
            }
         }

         public ActionClick() {
            super(1);
         }
      }
      ViewClicks.onThrottledClick(binding.actionButton, 0L, new ActionClick(), 1, null);

      // Reports the click and, when an activity is attached, asks Notifier to schedule a
      // notification tagged with the current source.
      final class IconClick extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BasicPayload payload = new BasicPayload();
            payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.subtitle(BatteryFragment.access$getSource$p(BatteryFragment.this));
            payload.createReporter().report();
            FragmentActivity activity = BatteryFragment.this.getActivity();
            if (activity != null) {
               BatteryFragment fragment = BatteryFragment.this;
               Notifier.locator.get()
                     .scheduleNotification(activity, BatteryFragment.access$getSource$p(fragment),
                     StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
         }

         public IconClick() {
            super(1);
         }
      }
      ViewClicks.onThrottledClick(binding.iconPrimary, 0L, new IconClick(), 1, null);

      // Reports the click and opens a screen through ActivityLauncher. requireActivity throws
      // IllegalStateException when the fragment is detached, whereas most other handlers here
      // check getActivity for null.
      final class LauncherClick extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BasicPayload payload = new BasicPayload();
            payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.subtitle(BatteryFragment.access$getSource$p(BatteryFragment.this));
            payload.createReporter().report();
            ActivityLauncher.Locator.getInstance()
                  .openScreen(BatteryFragment.this.requireActivity(), BatteryFragment.access$getSource$p(BatteryFragment.this),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         }

         public LauncherClick() {
            super(1);
         }
      }
      ViewClicks.onThrottledClick(binding.rowLayout, 0L, new LauncherClick(), 1, null);

      // Reports the click and passes the activity, the source and a fixed key to
      // ParamSetter.setParams. Like LauncherClick, it uses requireActivity and so requires an
      // attached fragment.
      final class PageClick extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BasicPayload payload = new BasicPayload();
            payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.subtitle(BatteryFragment.access$getSource$p(BatteryFragment.this));
            payload.createReporter().report();
            ParamSetter.Locator.getInstance()
                  .setParams(BatteryFragment.this.requireActivity(), BatteryFragment.access$getSource$p(BatteryFragment.this),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         }

         public PageClick() {
            super(1);
         }
      }
      ViewClicks.onThrottledClick(binding.listLayout, 0L, new PageClick(), 1, null);

      // Reports the click, then asks Notifier for a permission with request code 1 and a
      // ShowDialogAction built on this fragment as the result action. It does nothing beyond the
      // report when detached.
      final class RequestClick extends Lambda implements Function1 {
         @Override
         public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
         }

         public final void onClick(View view) {
            BasicPayload payload = new BasicPayload();
            payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            payload.subtitle(BatteryFragment.access$getSource$p(BatteryFragment.this));
            payload.createReporter().report();
            FragmentActivity activity = BatteryFragment.this.getActivity();
            if (activity != null) {
               BatteryFragment fragment = BatteryFragment.this;
               Notifier.locator.get().requestPermission(activity, 1, new ShowDialogAction(fragment));
            }
         }

         public RequestClick() {
            super(1);
         }
      }
      ViewClicks.onThrottledClick(binding.panelLayout, 0L, new RequestClick(), 1, null);

      // Five view reports with the current source go out on every initView, after the source
      // argument has been applied so they carry it.
      BasicPayload first = new BasicPayload();
      first.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      first.subtitle(this.source);
      first.createReporter().report();
      BasicPayload second = new BasicPayload();
      second.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      second.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      second.subtitle(this.source);
      second.createReporter().report();
      BasicPayload third = new BasicPayload();
      third.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      third.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      third.subtitle(this.source);
      third.createReporter().report();
      BasicPayload fourth = new BasicPayload();
      fourth.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      fourth.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      fourth.subtitle(this.source);
      fourth.createReporter().report();
      BasicPayload fifth = new BasicPayload();
      fifth.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      fifth.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      fifth.subtitle(this.source);
      fifth.createReporter().report();
      // Picks one of two tags by UserSession.isPaid. The same paid-state report is sent again from
      // onResume.
      String paidState = UserSession.locator.get().isPaid()
            ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      BasicPayload paid = new BasicPayload();
      paid.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      paid.extra(paidState);
      paid.createReporter().report();
   }

   /**
    * Paints the three-step panel with steps one and two active and step three pending;
    * updateVisibility uses it for CRITICAL, and for CHARGING at levels 81 to 95. Each frame is
    * emptied before its new ProgressBar is added, so repeated refreshes never stack bars. Compared
    * with showChargingPlaceholders, step one is done here and the top divider is active.
    */
   public final void showLoadingPlaceholders() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      binding.frameMiddle.removeAllViews();
      ProgressBar middle = new ProgressBar(requireContext());
      middle.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressDone));
      binding.frameMiddle.addView(middle);
      binding.iconSeventh.setImageResource(R.drawable.drawableStepOneIcon);
      binding.labelText.setTextColor(getResources().getColor(R.color.colorStepActive));
      binding.badgeView.setBackgroundResource(R.drawable.drawableStepActiveBackground);
      binding.frameBottom.removeAllViews();
      ProgressBar bottom = new ProgressBar(requireContext());
      bottom.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressActive));
      binding.frameBottom.addView(bottom);
      binding.footerLayout.setImageResource(R.drawable.drawableStepTwoIconActive);
      binding.hintText.setTextColor(getResources().getColor(R.color.colorStepActive));
      binding.spacerView.setBackgroundResource(R.drawable.drawableStepActiveBackground);
      binding.frameTop.removeAllViews();
      ProgressBar top = new ProgressBar(requireContext());
      top.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressPending));
      binding.frameTop.addView(top);
      binding.iconSixth.setImageResource(R.drawable.drawableStepThreeIcon);
      binding.detailText.setTextColor(getResources().getColor(R.color.colorStepInactive));
      binding.bottomDivider.setBackgroundResource(R.drawable.drawableStepInactiveBackground);
      binding.topDivider.setBackgroundResource(R.drawable.drawableDividerActive);
      binding.middleDivider.setBackgroundResource(R.drawable.drawableDividerInactive);
   }

   /**
    * Loads the animation drawable through Glide into a custom target. setResource looks the
    * binding up again because the load can finish after the view is gone. It also starts the
    * result when it is an AnimationDrawable, since a frame animation set on an ImageView does not
    * start by itself.
    */
   public final void loadIcon(Activity activity, AnimationDrawable icon) {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      RequestBuilder<Drawable> request = Glide.with(activity).load(icon);
      ImageView target = binding.iconPrimary;
      request.into(new ImageViewTarget<Drawable>(target) {
         @Override
         public void setResource(Drawable resource) {
            HomeLayoutBinding current = BatteryFragment.this.getBinding();
            if (current != null) {
               current.iconPrimary.setImageDrawable(resource);
               if (resource instanceof AnimationDrawable) {
                  ((AnimationDrawable) resource).start();
               }
            }
         }
      });
   }

   /**
    * Maps the level to one of ten drawables. Each test starts one below the previous upper bound
    * and the first match wins, so the bands are 0–10, 11–20, … 91–100. For example, 10 gives
    * Level0, 55 gives Level5 and 100 gives Level9. Negative values and values above 100 give
    * Level0.
    */
   public final int getLevelIconRes() {
      int current = this.level;
      return (current >= 0 && current < 11) ? R.drawable.drawableLevel0
            : (10 <= current && current < 21) ? R.drawable.drawableLevel1
            : (20 <= current && current < 31) ? R.drawable.drawableLevel2
            : (30 <= current && current < 41) ? R.drawable.drawableLevel3
            : (40 <= current && current < 51) ? R.drawable.drawableLevel4
            : (50 <= current && current < 61) ? R.drawable.drawableLevel5
            : (60 <= current && current < 71) ? R.drawable.drawableLevel6
            : (70 <= current && current < 81) ? R.drawable.drawableLevel7
            : (80 <= current && current < 91) ? R.drawable.drawableLevel8
            : (90 <= current && current < 101) ? R.drawable.drawableLevel9 : R.drawable.drawableLevel0;
   }

   /**
    * Opens a screen through ActivityLauncher with a fixed key and the given message, and does
    * nothing when no activity is attached. ActionClick reaches it through access$showDialog.
    */
   public final void showDialog(String message) {
      FragmentActivity activity = getActivity();
      if (activity != null) {
         ActivityLauncher.Locator.getInstance()
               .openScreen(activity, StringDecryptor.decrypt(new byte[]{}, new byte[]{}), message);
      }
   }

   /**
    * Picks the status image for iconFifth: the default for states 1 to 6, and dedicated images for
    * CRITICAL, OVERHEAT and CHARGING. Any other code keeps the default, and nothing loads without
    * an activity.
    */
   public final void updateStatusIcon() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      int icon = R.drawable.drawableStatusDefault;
      int current = this.state;
      if (current == STATE_IDLE || current == STATE_FULL || current == STATE_PAUSED
            || current == STATE_CHARGED || current == STATE_DISCHARGING || current == STATE_LOW) {
         icon = R.drawable.drawableStatusDefault;
      } else if (current == STATE_CRITICAL) {
         icon = R.drawable.drawableStatusCritical;
      } else if (current == STATE_OVERHEAT) {
         icon = R.drawable.drawableStatusOverheat;
      } else if (current == STATE_CHARGING) {
         icon = R.drawable.drawableStatusCharging;
      }
      FragmentActivity activity = getActivity();
      if (activity != null) {
         Glide.with(activity).load(icon).into(binding.iconFifth);
      }
   }

   /**
    * Chooses what iconPrimary shows. IDLE and FULL show the background-level image, PAUSED the
    * small level icon, and CHARGED and DISCHARGING the level icon. The four alert states show the
    * charging frame animation. In the non-alert branches a running frame animation is stopped
    * before Glide replaces it with a static image.
    */
   public final void updateAnimation() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      int current = this.state;
      if (current == STATE_IDLE || current == STATE_FULL) {
         if (binding.iconPrimary.getDrawable() != null && binding.iconPrimary.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) binding.iconPrimary.getDrawable();
            if (drawable != null) {
               drawable.stop();
            }
         }
         FragmentActivity activity = getActivity();
         if (activity != null) {
            Glide.with(activity).load(getBackgroundRes()).into(binding.iconPrimary);
         }
      } else if (current == STATE_PAUSED) {
         if (binding.iconPrimary.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) binding.iconPrimary.getDrawable();
            if (drawable != null) {
               drawable.stop();
            }
         }
         FragmentActivity activity = getActivity();
         if (activity != null) {
            Glide.with(activity).load(getIconRes()).into(binding.iconPrimary);
         }
      } else if (current == STATE_CHARGED || current == STATE_DISCHARGING) {
         if (binding.iconPrimary.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable drawable = (AnimationDrawable) binding.iconPrimary.getDrawable();
            if (drawable != null) {
               drawable.stop();
            }
         }
         FragmentActivity activity = getActivity();
         if (activity != null) {
            Glide.with(activity).load(getLevelIconRes()).into(binding.iconPrimary);
         }
      } else if (current == STATE_LOW || current == STATE_CRITICAL || current == STATE_OVERHEAT || current == STATE_CHARGING) {
         FragmentActivity activity = getActivity();
         if (activity != null) {
            // The cast below requires drawableChargingAnimation to inflate as an
            // AnimationDrawable. A null result throws before loadIcon is reached.
            Drawable drawable = ContextCompat.getDrawable(activity, getDefaultIconRes());
            if (drawable == null) {
               throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
            loadIcon(activity, (AnimationDrawable) drawable);
         }
      }
   }

   /**
    * Tells the base fragment which binding kind this page uses.
    */
   public BindingKind getBindingKind() {
      return BindingKind.BATTERY;
   }

   /**
    * Sets a flag to true and stores the current time under a second key. onMessageEvent calls it
    * when a type-2 event arrives while the button's action is ACTION_DISCHARGE. Without a context
    * nothing is written.
    */
   public final void recordSessionStart() {
      if (getContext() != null) {
         PrefsHelper.putBoolean(getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
         PrefsHelper.putLong(getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
      }
   }

   /**
    * Paints the three-step panel with only step one active: its progress uses the active drawable,
    * and steps two and three and both dividers are inactive. updateVisibility uses it for LOW, and
    * for CHARGING at levels 0 to 80.
    */
   public final void showChargingPlaceholders() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      binding.frameMiddle.removeAllViews();
      ProgressBar middle = new ProgressBar(requireContext());
      middle.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressActive));
      binding.frameMiddle.addView(middle);
      binding.iconSeventh.setImageResource(R.drawable.drawableStepOneIcon);
      binding.labelText.setTextColor(getResources().getColor(R.color.colorStepActive));
      binding.badgeView.setBackgroundResource(R.drawable.drawableStepActiveBackground);
      binding.frameBottom.removeAllViews();
      ProgressBar bottom = new ProgressBar(requireContext());
      bottom.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressPending));
      binding.frameBottom.addView(bottom);
      binding.footerLayout.setImageResource(R.drawable.drawableStepTwoIcon);
      binding.hintText.setTextColor(getResources().getColor(R.color.colorStepInactive));
      binding.spacerView.setBackgroundResource(R.drawable.drawableStepInactiveBackground);
      binding.frameTop.removeAllViews();
      ProgressBar top = new ProgressBar(requireContext());
      top.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressPending));
      binding.frameTop.addView(top);
      binding.iconSixth.setImageResource(R.drawable.drawableStepThreeIcon);
      binding.detailText.setTextColor(getResources().getColor(R.color.colorStepInactive));
      binding.bottomDivider.setBackgroundResource(R.drawable.drawableStepInactiveBackground);
      binding.topDivider.setBackgroundResource(R.drawable.drawableDividerInactive);
      binding.middleDivider.setBackgroundResource(R.drawable.drawableDividerInactive);
   }

   /**
    * Applies a monitor update and ignores null. computeState runs before the new level is copied,
    * so the state is judged on the previous level, and a band crossing shows up on the next
    * update.
    */
   public final void onBatteryChanged(BatteryInfo info) {
      if (info == null) {
         return;
      }
      int newState = this.computeState(info);
      // In the same state with no changed numbers nothing is repainted. When a number changed,
      // only the three values are copied and batteryInfo keeps the older snapshot. Alert states
      // refresh the placeholder panel, while other states reload the level image through
      // updateAnimation. For example, CHARGED going from 85 to 86 runs updateLevelText,
      // updateTexts and updateAnimation.
      if (this.state == newState) {
         if (this.level != info.getLevel() || this.elapsedMs != info.getRemainingTime() || this.totalMs != info.getTimeToFull()) {
            this.level = info.getLevel();
            this.elapsedMs = info.getRemainingTime();
            this.totalMs = info.getTimeToFull();
            if (this.alertStates.contains(newState)) {
               this.updateLevelText();
               this.updateTexts();
               this.updateVisibility();
            } else {
               this.updateLevelText();
               this.updateTexts();
               this.updateAnimation();
            }
         }
      } else {
         // A state change replaces the snapshot and repaints everything through refreshAll.
         this.batteryInfo = info;
         this.level = info.getLevel();
         this.elapsedMs = info.getRemainingTime();
         this.totalMs = info.getTimeToFull();
         this.state = newState;
         this.updateLevelText();
         this.refreshAll();
      }
   }

   /**
    * Sets up the action button or the header title for the current state. IDLE and any unknown
    * code show the primary button with ACTION_CHARGE. DISCHARGING and FULL show the secondary
    * button with ACTION_CHARGE, and LOW and CRITICAL the secondary button with ACTION_DISCHARGE.
    * PAUSED, CHARGED, OVERHEAT and CHARGING hide the button and show a title instead, leaving
    * action at -1.
    */
   public final void updateMessageView() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      // Reset first so a state that hides the button cannot keep the previous state's action for
      // ActionClick.
      this.action = -1;
      int current = this.state;
      if (current == STATE_IDLE) {
         BasicPayload payload = new BasicPayload();
         payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.subtitle(this.source);
         payload.createReporter().report();
         // Each state that shows the button also sends a view report and replays the loading
         // animation on the next frame.
         this.scheduleAnimation();
         binding.actionButton.setVisibility(View.VISIBLE);
         binding.actionButton.setBackgroundResource(R.drawable.drawableButtonPrimary);
         binding.actionButton.setText(this.getResources().getString(R.string.actionButtonText));
         binding.headerLayout.setVisibility(View.GONE);
         this.action = this.ACTION_CHARGE;
      } else if (current == STATE_PAUSED) {
         binding.actionButton.setVisibility(View.GONE);
         binding.headerLayout.setVisibility(View.VISIBLE);
         binding.titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      } else if (current == STATE_CHARGED) {
         binding.actionButton.setVisibility(View.GONE);
         binding.headerLayout.setVisibility(View.VISIBLE);
         binding.titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      } else if (current == STATE_DISCHARGING || current == STATE_FULL) {
         BasicPayload payload = new BasicPayload();
         payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.subtitle(this.source);
         payload.createReporter().report();
         this.scheduleAnimation();
         ((HomeLayoutBinding) requireBinding()).actionButton.setVisibility(View.VISIBLE);
         ((HomeLayoutBinding) requireBinding()).actionButton.setBackgroundResource(R.drawable.drawableButtonSecondary);
         ((HomeLayoutBinding) requireBinding()).actionButton.setText(this.getResources().getString(R.string.actionButtonText));
         ((HomeLayoutBinding) requireBinding()).headerLayout.setVisibility(View.GONE);
         this.action = this.ACTION_CHARGE;
      } else if (current == STATE_LOW || current == STATE_CRITICAL) {
         BasicPayload payload = new BasicPayload();
         payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.subtitle(this.source);
         payload.createReporter().report();
         this.scheduleAnimation();
         binding.actionButton.setVisibility(View.VISIBLE);
         binding.actionButton.setBackgroundResource(R.drawable.drawableButtonSecondary);
         binding.actionButton.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         binding.headerLayout.setVisibility(View.GONE);
         this.action = this.ACTION_DISCHARGE;
      } else if (current == STATE_OVERHEAT) {
         binding.actionButton.setVisibility(View.GONE);
         binding.headerLayout.setVisibility(View.VISIBLE);
         binding.titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      } else if (current == STATE_CHARGING) {
         binding.actionButton.setVisibility(View.GONE);
         binding.headerLayout.setVisibility(View.VISIBLE);
         binding.titleText.setText(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      } else {
         BasicPayload payload = new BasicPayload();
         payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.name(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         payload.subtitle(this.source);
         payload.createReporter().report();
         this.scheduleAnimation();
         binding.actionButton.setVisibility(View.VISIBLE);
         binding.actionButton.setBackgroundResource(R.drawable.drawableButtonPrimary);
         binding.actionButton.setText(this.getResources().getString(R.string.actionButtonText));
         binding.headerLayout.setVisibility(View.GONE);
         this.action = this.ACTION_CHARGE;
      }
   }

   /**
    * Maps the level to one of ten background drawables with the same bands as getLevelIconRes:
    * 0–10 gives Level0 up to 91–100 for Level9, and anything outside 0–100 gives Level0.
    */
   public final int getBackgroundRes() {
      int current = this.level;
      return (current >= 0 && current < 11) ? R.drawable.drawableBackgroundLevel0
            : (10 <= current && current < 21) ? R.drawable.drawableBackgroundLevel1
            : (20 <= current && current < 31) ? R.drawable.drawableBackgroundLevel2
            : (30 <= current && current < 41) ? R.drawable.drawableBackgroundLevel3
            : (40 <= current && current < 51) ? R.drawable.drawableBackgroundLevel4
            : (50 <= current && current < 61) ? R.drawable.drawableBackgroundLevel5
            : (60 <= current && current < 71) ? R.drawable.drawableBackgroundLevel6
            : (70 <= current && current < 81) ? R.drawable.drawableBackgroundLevel7
            : (80 <= current && current < 91) ? R.drawable.drawableBackgroundLevel8
            : (90 <= current && current < 101) ? R.drawable.drawableBackgroundLevel9 : R.drawable.drawableBackgroundLevel0;
   }

   @Override
   public HomeLayoutBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
      return HomeLayoutBinding.inflate(inflater, container, false);
   }

   // A saved flag younger than the configured number of minutes keeps the pending state;
   // otherwise the flag is cleared and the state follows the battery level.
   public final int computeState(BatteryInfo info) {
      // Without a context PrefsHelper cannot be read, so the state stays IDLE.
      int result = this.STATE_IDLE;
      if (this.getContext() == null) {
         return result;
      }
      // A null snapshot has no status and is not plugged, so it falls to the last branch.
      if ((info == null ? null : info.getStatus()) == BatteryStatus.BATTERY_STATUS_CHARGING) {
         boolean flagged = PrefsHelper.getBoolean(this.getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
         long since = PrefsHelper.getLong(this.getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
         // Whole minutes since the stored time are compared with the configured limit. For
         // example, with a limit of 10, 12 minutes counts as expired, while 10 minutes 59 seconds
         // truncates to 10 and does not. A missing timestamp reads as 0, so it always counts as
         // expired.
         int expired = (System.currentTimeMillis() - since) / 60000
               > ConfigManager.Companion.getInstance().getChargeResetMinutes() ? 1 : 0;
         if (flagged && expired == 0) {
            result = this.STATE_CHARGING;
         } else {
            // Any result other than the kept CHARGING state clears the flag and stamps the current
            // time, so every such call moves the timestamp forward.
            PrefsHelper.putBoolean(this.getContext(),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
            PrefsHelper.putLong(this.getContext(),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                  System.currentTimeMillis());
            // Charging bands use the stored level: 0–80 gives LOW, 81–95 gives CRITICAL and 96–100
            // gives OVERHEAT. Values outside 0–100 stay IDLE.
            int current = this.level;
            if (current >= 0 && current < 81) {
               result = this.STATE_LOW;
            } else if (80 <= current && current < 96) {
               result = this.STATE_CRITICAL;
            } else if (95 <= current && current < 101) {
               result = this.STATE_OVERHEAT;
            }
         }
      } else if (info != null && info.isPlugged()) {
         // Plugged in but not reporting the charging status is always IDLE, and no flags are read
         // or written.
         result = this.STATE_IDLE;
      } else {
         boolean flagged = PrefsHelper.getBoolean(this.getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
         long since = PrefsHelper.getLong(this.getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0L);
         // Same minute test as above, but against the discharge limit.
         int expired = (System.currentTimeMillis() - since) / 60000
               > ConfigManager.Companion.getInstance().getDischargeResetMinutes() ? 1 : 0;
         if (flagged && expired == 0) {
            result = this.STATE_PAUSED;
         } else {
            PrefsHelper.putBoolean(this.getContext(),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}), false);
            PrefsHelper.putLong(this.getContext(),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                  StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
                  System.currentTimeMillis());
            // Not-plugged bands: 0–20 gives FULL, 21–80 gives DISCHARGING and 81–100 gives
            // CHARGED. Values outside 0–100 stay IDLE.
            int current = this.level;
            if (current >= 0 && current < 21) {
               result = this.STATE_FULL;
            } else if (20 <= current && current < 81) {
               result = this.STATE_DISCHARGING;
            } else if (80 <= current && current < 101) {
               result = this.STATE_CHARGED;
            }
         }
      }
      return result;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      BatteryMarker current = this.listener;
      if (current != null) {
         BatteryMonitor.locator.unregister(current);
      }
      EventBus.getDefault().unregister(this);
      AnimationDrawable currentAnimation = this.animation;
      if (currentAnimation != null) {
         currentAnimation.stop();
      }
      this.animation = null;
   }

   /**
    * EventBus delivers this on the main thread, so it can touch views directly. The snapshot is
    * fetched only if none is stored yet.
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public final void onMessageEvent(StateRecord event) {
      if (this.batteryInfo == null) {
         this.batteryInfo = BatteryMonitor.locator.getCurrentStatus();
      }
      // Type 2 forces PAUSED and, depending on the button's action at that moment, writes one flag
      // pair: recordSessionReset for ACTION_CHARGE and recordSessionStart for ACTION_DISCHARGE.
      // This has to happen before refreshAll, because updateMessageView inside it resets action.
      // Numbers are then reloaded from the snapshot and the page is repainted.
      if (event.getType() == 2) {
         this.extraTime = event.getTicks();
         this.state = this.STATE_PAUSED;
         int currentAction = this.action;
         if (currentAction == this.ACTION_CHARGE) {
            this.recordSessionReset();
         } else if (currentAction == this.ACTION_DISCHARGE) {
            this.recordSessionStart();
         }
         BatteryInfo info = this.batteryInfo;
         this.level = info == null ? 0 : info.getLevel();
         BatteryInfo info2 = this.batteryInfo;
         this.elapsedMs = info2 == null ? 0L : info2.getRemainingTime();
         BatteryInfo info3 = this.batteryInfo;
         this.totalMs = info3 != null ? info3.getTimeToFull() : 0L;
         this.refreshAll();
      } else {
         // Other types only store the ticks and replay the stored snapshot through
         // onBatteryChanged, which may change the state because computeState reads the flags
         // again.
         this.extraTime = event.getTicks();
         this.onBatteryChanged(this.batteryInfo);
      }
      // The tick value is persisted under a fixed key on both paths.
      KeyValueStore.getDefault()
            .putLong(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), this.extraTime);
   }

   @Override
   public void onResume() {
      super.onResume();
      BatteryInfo current = BatteryMonitor.locator.getCurrentStatus();
      this.batteryInfo = current;
      this.level = current == null ? 0 : current.getLevel();
      BatteryInfo info = this.batteryInfo;
      this.elapsedMs = info == null ? 0L : info.getRemainingTime();
      BatteryInfo info2 = this.batteryInfo;
      this.totalMs = info2 != null ? info2.getTimeToFull() : 0L;
      this.state = this.computeState(this.batteryInfo);
      this.updateLevelText();
      this.refreshAll();
      ServiceHolder holder = new ServiceHolder(this);
      this.listener = holder;
      BatteryMonitor monitor = BatteryMonitor.locator;
      if (holder == null) {
         throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      }
      monitor.register(holder);
      Bundle arguments = this.getArguments();
      if (arguments != null) {
         String value = arguments.getString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
         if (value != null) {
            this.source = value;
         }
      }
      String paidState = UserSession.locator.get().isPaid()
            ? StringDecryptor.decrypt(new byte[]{}, new byte[]{})
            : StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      BasicPayload payload = new BasicPayload();
      payload.label(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
      payload.extra(paidState);
      payload.createReporter().report();
   }

   /**
    * Shows the level as a bare number. Like every painter here, it skips work when the binding is
    * gone.
    */
   public final void updateLevelText() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      binding.bodyText.setText(String.valueOf(this.level));
   }

   /**
    * Skipped while the fragment is being removed or is detached. Posting to the view defers
    * resetAnimation to the next pass of the main loop instead of running it mid-refresh.
    */
   public final void scheduleAnimation() {
      if (!this.isRemoving() && !this.isDetached()) {
         HomeLayoutBinding binding = getBinding();
         if (binding == null) {
            return;
         }
         binding.loadingAnimation.post(() -> resetAnimation(this));
      }
   }

   /**
    * Shows the step panel only in the four alert states. LOW, CRITICAL and OVERHEAT each map to a
    * fixed layout. CHARGING picks by level using the same 0–80, 81–95 and 96–100 bands as
    * computeState, and a level outside 0–100 shows the panel without repainting its frames.
    */
   public final void updateVisibility() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      int current = this.state;
      if (current == STATE_IDLE || current == STATE_PAUSED || current == STATE_CHARGED
            || current == STATE_DISCHARGING || current == STATE_FULL) {
         binding.contentLayout.setVisibility(View.GONE);
      } else if (current == STATE_LOW) {
         binding.contentLayout.setVisibility(View.VISIBLE);
         this.showChargingPlaceholders();
      } else if (current == STATE_CRITICAL) {
         binding.contentLayout.setVisibility(View.VISIBLE);
         this.showLoadingPlaceholders();
      } else if (current == STATE_OVERHEAT) {
         binding.contentLayout.setVisibility(View.VISIBLE);
         this.showWaitingPlaceholders();
      } else if (current == STATE_CHARGING) {
         binding.contentLayout.setVisibility(View.VISIBLE);
         int currentLevel = this.level;
         if (currentLevel >= 0 && currentLevel < 81) {
            this.showChargingPlaceholders();
         } else if (80 <= currentLevel && currentLevel < 96) {
            this.showLoadingPlaceholders();
         } else if (95 <= currentLevel && currentLevel < 101) {
            this.showWaitingPlaceholders();
         }
      } else {
         binding.contentLayout.setVisibility(View.GONE);
      }
   }

   /**
    * Reads the stored time, with -1 when absent. It counts as expired only when a time exists and
    * more than the configured minutes have passed; for example, a limit of 30 means more than
    * 1,800,000 ms. Multiplying by 60000L keeps the product in long arithmetic. Only while
    * ActivityLauncher reports active does it clear extraTime on expiry and stamp the current time.
    * Otherwise it changes nothing.
    */
   public final void checkTimeout() {
      long since = PrefsHelper.getLong(this.getContext(),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
            StringDecryptor.decrypt(new byte[]{}, new byte[]{}), -1L);
      long elapsed = System.currentTimeMillis() - since;
      int timeout = ConfigManager.Companion.getInstance().getTimeoutMinutes();
      int expired = since > 0L && elapsed > timeout * 60000L ? 1 : 0;
      if (ActivityLauncher.Locator.getInstance().isActive()) {
         if (expired != 0) {
            this.extraTime = 0L;
         }
         PrefsHelper.putLong(this.getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               System.currentTimeMillis());
      }
   }

   /**
    * Builds the main duration text, its caption and its color. Only IDLE gets the highlight color.
    * Non-alert states first call checkTimeout, which may zero extraTime, and then show elapsedMs
    * plus extraTime; for example, 3,600,000 plus 600,000 formats 4,200,000 ms. Alert states show
    * totalMs minus extraTime, and when the formatted text equals a fixed string, levelLabel's text
    * is used instead.
    */
   public final void updateTexts() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      String text = TimeFormatter.formatDuration(this.elapsedMs);
      String caption = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      int color = this.state == this.STATE_IDLE
            ? this.getResources().getColor(R.color.colorTextHighlight)
            : this.getResources().getColor(R.color.colorTextNormal);
      int current = this.state;
      if (current == STATE_IDLE || current == STATE_PAUSED || current == STATE_CHARGED
            || current == STATE_DISCHARGING || current == STATE_FULL) {
         this.checkTimeout();
         text = TimeFormatter.formatDuration(this.elapsedMs + this.extraTime);
         caption = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (current == STATE_LOW || current == STATE_CRITICAL || current == STATE_OVERHEAT || current == STATE_CHARGING) {
         text = TimeFormatter.formatDuration(this.totalMs - this.extraTime);
         if (Intrinsics.areEqual(text, StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
            text = this.levelLabel();
         }
         caption = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      }
      // The final text is stored under a fixed key, and ContextCleaner.cleanup runs on the
      // attached activity before the views are updated.
      KeyValueStore.getDefault()
            .putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), text);
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         ContextCleaner.Locator.getInstance().cleanup(activity);
      }
      binding.valueText.setTextColor(color);
      binding.valueText.setText(text);
      binding.captionText.setText(caption);
   }

   public final int getDefaultIconRes() {
      return R.drawable.drawableChargingAnimation;
   }

   /**
    * Repaints every part of the page from state, level, the two durations and extraTime, so those
    * must be set before calling it. updateMessageView runs last and sets the action that
    * ActionClick reads.
    */
   public final void refreshAll() {
      this.updateBackgrounds();
      this.updateAnimation();
      this.updateStatusIcon();
      this.updateColors();
      this.updateTexts();
      this.updateIcon();
      this.updateVisibility();
      this.updateMessageView();
   }

   /**
    * Same flag-and-timestamp write as recordSessionStart but under its own keys. onMessageEvent
    * calls it when a type-2 event arrives while the action is ACTION_CHARGE.
    */
   public final void recordSessionReset() {
      if (this.getContext() != null) {
         PrefsHelper.putBoolean(this.getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
         PrefsHelper.putLong(this.getContext(),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}),
               StringDecryptor.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
      }
   }

   /**
    * Maps the level to one of ten small drawables with the same bands as getLevelIconRes.
    * updateAnimation uses it for PAUSED.
    */
   public final int getIconRes() {
      int current = this.level;
      return (current >= 0 && current < 11) ? R.drawable.drawableSmallLevel0
            : (10 <= current && current < 21) ? R.drawable.drawableSmallLevel1
            : (20 <= current && current < 31) ? R.drawable.drawableSmallLevel2
            : (30 <= current && current < 41) ? R.drawable.drawableSmallLevel3
            : (40 <= current && current < 51) ? R.drawable.drawableSmallLevel4
            : (50 <= current && current < 61) ? R.drawable.drawableSmallLevel5
            : (60 <= current && current < 71) ? R.drawable.drawableSmallLevel6
            : (70 <= current && current < 81) ? R.drawable.drawableSmallLevel7
            : (80 <= current && current < 91) ? R.drawable.drawableSmallLevel8
            : (90 <= current && current < 101) ? R.drawable.drawableSmallLevel9 : R.drawable.drawableSmallLevel0;
   }

   /**
    * Picks matching tertiary and secondary images per state group: IDLE and FULL, PAUSED, CHARGED
    * and DISCHARGING, and the four alert states. An unknown code keeps the idle pair, and nothing
    * loads without an activity.
    */
   public final void updateBackgrounds() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      int tertiary = R.drawable.drawableTertiaryIdle;
      int secondary = R.drawable.drawableSecondaryIdle;
      int current = this.state;
      if (current == STATE_IDLE || current == STATE_FULL) {
         tertiary = R.drawable.drawableTertiaryIdle;
         secondary = R.drawable.drawableSecondaryIdle;
      } else if (current == STATE_PAUSED) {
         tertiary = R.drawable.drawableTertiaryPaused;
         secondary = R.drawable.drawableSecondaryPaused;
      } else if (current == STATE_CHARGED || current == STATE_DISCHARGING) {
         tertiary = R.drawable.drawableTertiaryLevel;
         secondary = R.drawable.drawableSecondaryLevel;
      } else if (current == STATE_LOW || current == STATE_CRITICAL || current == STATE_OVERHEAT || current == STATE_CHARGING) {
         tertiary = R.drawable.drawableTertiaryAlert;
         secondary = R.drawable.drawableSecondaryAlert;
      }
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         Glide.with(activity).load(tertiary).into(binding.iconTertiary);
         Glide.with(activity).load(secondary).into(binding.iconSecondary);
      }
   }

   /**
    * Paints the three-step panel with all three steps active: the first two show the done
    * progress, the third the active one, and both dividers are active. updateVisibility uses it
    * for OVERHEAT, and for CHARGING at levels 96 to 100.
    */
   public final void showWaitingPlaceholders() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      binding.frameMiddle.removeAllViews();
      ProgressBar middle = new ProgressBar(requireContext());
      middle.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressDone));
      binding.frameMiddle.addView(middle);
      binding.iconSeventh.setImageResource(R.drawable.drawableStepOneIcon);
      binding.labelText.setTextColor(getResources().getColor(R.color.colorStepActive));
      binding.badgeView.setBackgroundResource(R.drawable.drawableStepActiveBackground);
      binding.frameBottom.removeAllViews();
      ProgressBar bottom = new ProgressBar(requireContext());
      bottom.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressDone));
      binding.frameBottom.addView(bottom);
      binding.footerLayout.setImageResource(R.drawable.drawableStepTwoIconActive);
      binding.hintText.setTextColor(getResources().getColor(R.color.colorStepActive));
      binding.spacerView.setBackgroundResource(R.drawable.drawableStepActiveBackground);
      binding.frameTop.removeAllViews();
      ProgressBar top = new ProgressBar(requireContext());
      top.setIndeterminateDrawable(getResources().getDrawable(R.drawable.drawableProgressActive));
      binding.frameTop.addView(top);
      binding.iconSixth.setImageResource(R.drawable.drawableStepThreeIconActive);
      binding.detailText.setTextColor(getResources().getColor(R.color.colorStepActive));
      binding.bottomDivider.setBackgroundResource(R.drawable.drawableStepActiveBackground);
      binding.topDivider.setBackgroundResource(R.drawable.drawableDividerActive);
      binding.middleDivider.setBackgroundResource(R.drawable.drawableDividerActive);
   }

   /**
    * Sets the subtitle text and color. IDLE and FULL use the highlight color and every other state
    * the normal one. Each of the nine codes has its own label, and an unknown code keeps the
    * default label.
    */
   public final void updateColors() {
      HomeLayoutBinding binding = getBinding();
      if (binding == null) {
         return;
      }
      String label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      int current = this.state;
      int color = (current == STATE_IDLE || current == STATE_FULL)
            ? this.getResources().getColor(R.color.colorTextHighlight)
            : this.getResources().getColor(R.color.colorTextNormal);
      int value = this.state;
      if (value == this.STATE_IDLE) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_PAUSED) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_CHARGED) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_DISCHARGING) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_FULL) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_LOW) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_OVERHEAT) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_CRITICAL) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      } else if (value == this.STATE_CHARGING) {
         label = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
      }
      binding.subtitleText.setTextColor(color);
      binding.subtitleText.setText(label);
   }

   public static final class Factory {
      public Factory() {
      }

      /**
       * Stores source under the argument key that initView and onResume read. It creates a new
       * fragment on each call, so callers own the returned instance.
       */
      public final BatteryFragment getFragment(String source) {
         Bundle bundle = new Bundle();
         BatteryFragment fragment = new BatteryFragment();
         bundle.putString(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), source);
         fragment.setArguments(bundle);
         return fragment;
      }

      /**
       * Constructor taking the Kotlin default-constructor marker. It ignores the marker and
       * delegates to the no-argument constructor, and the static initializer calls it with null.
       */
      public Factory(DefaultConstructorMarker marker) {
         this();
      }
   }
}
