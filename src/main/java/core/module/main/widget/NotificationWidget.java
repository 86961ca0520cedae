/*
 * Builds and refreshes a battery status notification from a custom RemoteViews layout, kept in a
 * lazily created process-wide singleton. cleanup inflates a fresh layout and calls updateViews
 * with force set. updateViews fills the text fields from the cached battery snapshot, attaches
 * three click PendingIntents, then builds content views through buildRemoteViews and posts the
 * notification under id 0. buildRemoteViews refreshes the cached BatteryInfo and mode before
 * filling its own layout, and registers a WidgetUpdate listener with BatteryMonitor. The fields
 * mode, battery and tag are shared by the view filling and the click routing, while the builder
 * and manager are created once and reused.
 */
package core.module.main.widget;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import app.core.shared.services.ActivityLauncher;
import app.core.shared.services.ContextCleaner;
import app.core.shared.services.FeatureGate;
import app.core.shared.services.UserSession;
import core.client.app.module.DebugFlags;
import app.core.common.support.util.TimeFormatter;
import app.ui.splash.progress.StringDecryptor;
import app.info.module.api.ConfigProvider;
import app.sdk.analytics.tracking.event.EventParams;
import appinit.lifecycle.api.AttributionType;
import battery.state.BatteryInfo;
import battery.state.BatteryMonitor;
import battery.state.BatteryStatus;
import app.util.PlayerService;

import trade.cleanup.matrices.notification.R;

public final class NotificationWidget implements ContextCleaner {
    @SuppressLint("StaticFieldLeak")
    public static NotificationWidget instance;

    public static final Companion Companion = new Companion(null);
    /**
     * Channel id handed to the NotificationCompat.Builder; it is computed once when the class
     * loads.
     */
    public static final String channelId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    // Display modes: stateOne while charging, stateTwo otherwise
    public final int stateOne = 1;
    public final int stateTwo = 2;
    /**
     * Created lazily by ensureBuilder and then reused, so each forced update reconfigures the same
     * builder instead of starting a new one.
     */
    public NotificationCompat.Builder builder;

    /**
     * Set lazily by ensureNotificationManager and never cleared.
     */
    public NotificationManager notificationManager;

    /**
     * Last snapshot taken by buildRemoteViews; updateViews reads it, and a null snapshot yields
     * empty time, temperature and level texts.
     */
    public BatteryInfo battery;

    /**
     * Starts as stateTwo, so an updateViews call made before any buildRemoteViews takes the
     * not-charging branch.
     */
    public int mode = stateTwo;
    /**
     * Attached to every analytics event this class reports.
     */
    public String tag = StringDecryptor.decrypt(new byte[]{}, new byte[]{});

    public static final class Companion {
        public Companion() {
        }

        /**
         * The outer check skips the lock once an instance exists; the inner check stops two
         * threads that both saw null from each creating one. The Unit assignment has no effect.
         */
        public final NotificationWidget getInstance() {
            if (NotificationWidget.getInstance() == null) {
                synchronized (NotificationWidget.class) {
                    if (NotificationWidget.getInstance() == null) {
                        NotificationWidget.setInstance(new NotificationWidget());
                    }
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                }
            }
            return NotificationWidget.getInstance();
        }

        /**
         * Delegates to the no-argument constructor; the static Companion field is built through
         * it.
         */
        public /* synthetic */ Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final void setInstance(NotificationWidget widget) {
        instance = widget;
    }

    public static final NotificationWidget getInstance() {
        return instance;
    }

    /**
     * The jump intent is built with the application context from AppInfo, not the passed context.
     * Request code 2 keeps this PendingIntent apart from the status click (0 or 1) and settings
     * (3) ones, because the system treats PendingIntents with equal intents and equal request
     * codes as the same.
     */
    public final PendingIntent buildAppIntent(Context context) {
        Intent intent = FeatureGate.LOCATOR.getFeatureGate().buildAxJumpIntent(app.context.AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        return PendingIntent.getActivity(context, 2, intent, 134217728);
    }

    /**
     * Only the first call creates the builder; the context and channel of later calls are ignored.
     */
    public final void ensureBuilder(Context context) {
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, channelId);
        }
    }

    /**
     * Chooses the target of a tap on the status text. Unpaid users whose config reports
     * AttributionType.UNNATURAL get the login intent with request code 0. Everyone else reports an
     * analytics event and gets request code 1, with a target picked from session timing and the
     * current mode.
     */
    public final PendingIntent buildClickIntent(Context context) {
        boolean isPaid = UserSession.locator.get().isPaid();
        boolean isSuOn = ConfigProvider.locator.get().provideConfig(app.context.AppInfo.getContext()) == AttributionType.UNNATURAL;
        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE is only added from API 23; below that FLAG_UPDATE_CURRENT is used alone.
        if (Build.VERSION.SDK_INT >= 23) {
            flag = PendingIntent.FLAG_IMMUTABLE | flag;
        }
        if (!isPaid && isSuOn) {
            Intent intent = UserSession.locator.get().createLoginIntent(context);
            intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            return
                    PendingIntent.getActivity(context, 0, intent, flag);
        } else {
            // The charging mode reads getRefreshedAt, while the other mode reads getSyncTime, so
            // the two modes route on different session values.
            if (mode == stateOne) {
                EventParams reportEvent = new EventParams();
                reportEvent.setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                reportEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                reportEvent.setTag(tag);
                reportEvent.build().report();
                Intent activityIntent;
                UserSession session = UserSession.locator.get();
                long remain = session.getRefreshedAt();
                // A non-positive value always leads to the default intent with putDefaultExtras.
                // In the else branch the value is already positive, so the choice there rests on
                // isTrial alone: trial sessions get the settings intent, others the default one.
                if (remain <= 0) {
                    activityIntent = ActivityLauncher.Locator.getInstance().createIntent(context);
                    putDefaultExtras(activityIntent);
                } else {
                    if (remain > 0 && session.isTrial()) {
                        activityIntent = ActivityLauncher.Locator.getInstance().createSettingsIntent(context);
                        activityIntent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        activityIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        activityIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        activityIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                        activityIntent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);
                    } else {
                        activityIntent = ActivityLauncher.Locator.getInstance().createIntent(context);
                        putDefaultExtras(activityIntent);
                    }
                }
                return
                        PendingIntent.getActivity(context, 1, activityIntent, flag);

            } else {
                // Mirrors the charging branch, but decides with getSyncTime and isActive and
                // writes its default extras inline rather than through putDefaultExtras.
                EventParams reportEvent = new EventParams();
                reportEvent.setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                reportEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                reportEvent.setTag(tag);
                reportEvent.build().report();
                Intent intent;
                UserSession session = UserSession.locator.get();
                long remain = session.getSyncTime();
                if (remain <= 0) {
                    intent = ActivityLauncher.Locator.getInstance().createIntent(context);
                    intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    if (remain > 0 && session.isActive()) {
                        intent = ActivityLauncher.Locator.getInstance().createSettingsIntent(context);
                        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0);
                        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), true);

                    } else {
                        intent = ActivityLauncher.Locator.getInstance().createIntent(context);
                        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
                return
                        PendingIntent.getActivity(context, 1, intent, flag);
            }
        }
    }

    /**
     * Looks up the system service by a decoded name and casts it to NotificationManager. A null
     * lookup throws NullPointerException, which cleanup catches and prints.
     */
    public final void ensureNotificationManager(Context context) {
        if (notificationManager == null) {
            Object systemService = context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            if (systemService == null) {
                throw new NullPointerException(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            } else {
                notificationManager = (NotificationManager) systemService;
            }
        }
    }

    @SuppressLint("RemoteViewLayout")
    public final RemoteViews buildRemoteViews(Context context) {
        // Each call inflates a new layout, takes a fresh battery snapshot, derives mode from it
        // and fills the views without posting, since force is false. Each call also registers a
        // new WidgetUpdate listener that holds this layout, so one forced update registers two
        // listeners.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_battery);
        battery = BatteryMonitor.locator.getCurrentStatus();
        mode = chargeState(battery);
        // battery and mode must be set before this call, because updateViews reads both of them.
        updateViews(context, remoteViews, false);
        BatteryMonitor.locator.addListener(new WidgetUpdate(this, context, remoteViews));
        return remoteViews;
    }

    public final int chargeState(BatteryInfo info) {
        // A null info gives a null status, which never equals CHARGING, so it maps to stateTwo;
        // only the CHARGING status maps to stateOne.
        return (info == null ? null : info.getStatus()) == BatteryStatus.BATTERY_STATUS_CHARGING ? stateOne : stateTwo;
    }

    /**
     * Fills five text fields and the config text, and binds three click targets. Every RemoteViews
     * call is guarded by a null check, so a null layout still reports the analytics event and,
     * with force set, still posts the notification.
     */
    public final void updateViews(Context context, RemoteViews remoteViews, boolean force) {
        String simpleTip;
        CharSequence timeToFull;
        String batteryLevel;
        String temperature;
        String status;
        int i;
        // Charging branch: the time text comes from the charge counter, and a full battery gets
        // its own tip.
        if (mode == stateOne) {
            EventParams reportEvent = new EventParams();
            reportEvent.setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportEvent.setTag(tag);
            reportEvent.build().report();
            BatteryInfo batteryInfo = battery;
            if (batteryInfo != null) {
                i = batteryInfo.getLevel();
            } else {
                // With no snapshot the level counts as 0, which sends it down the not-full path,
                // where the null snapshot then gives an empty time.
                i = 0;
            }
            // For example, level 100 gives the full tip and an empty time. Level 80 gives the
            // charging tip and a time from the stored setting or the formatted charge counter.
            if (i == 100) {
                simpleTip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                timeToFull = "";
            } else {
                BatteryInfo batteryInfo2 = battery;
                if (batteryInfo2 == null) {
                    timeToFull = "";
                } else {
                    long chargeCounter = batteryInfo2.getChargeCounter();
                    // A stored tip takes precedence over the computed duration
                    CharSequence manualTip = PlayerService.getInstance().readSetting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                    // A stored tip that is null or empty counts as absent, so the time falls back
                    // to TimeFormatter on chargeCounter.
                    if (manualTip == null || manualTip.length() == 0) {
                        manualTip = TimeFormatter.formatDuration(chargeCounter);
                    }
                    timeToFull = manualTip;
                }
                simpleTip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
            BatteryInfo batteryInfo2 = battery;
            // The temperature is divided by 10 with integer division, so 327 becomes "32" followed
            // by a decoded suffix. A null snapshot gives an empty string, which means the inner
            // null check never fires.
            String temperatureText = batteryInfo2 == null ? "" : String.valueOf(batteryInfo2 == null ? null : Integer.valueOf(batteryInfo2.getTemperature() / 10)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            BatteryInfo batteryInfo3 = battery;
            // For example, level 57 gives "57%"; a null snapshot gives an empty string.
            String levelText = batteryInfo3 == null ? "" : String.valueOf(batteryInfo3 != null ? Integer.valueOf(batteryInfo3.getLevel()) : null) + "%";
            temperature = temperatureText;
            batteryLevel = levelText;
            status = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        } else {
            EventParams reportEvent = new EventParams();
            reportEvent.setLabel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportEvent.setName(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            reportEvent.setTag(tag);
            reportEvent.build().report();
            // Not-charging branch: the tip is fixed, and the time comes from the stored setting
            // or, when that is null or empty, from the formatted remaining time.
            simpleTip = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            BatteryInfo batteryInfo = battery;
            if (batteryInfo == null) {
                timeToFull = "";
            } else {
                long remainingTime = batteryInfo.getRemainingTime();
                CharSequence manualTip = PlayerService.getInstance().readSetting(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), "");
                timeToFull = manualTip == null || manualTip.length() == 0 ? TimeFormatter.formatDuration(remainingTime) : manualTip;
            }
            BatteryInfo batteryInfo4 = battery;
            temperature = batteryInfo4 == null ? "" : String.valueOf(batteryInfo4 == null ? null : Integer.valueOf(batteryInfo4.getTemperature() / 10)) + StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            BatteryInfo batteryInfo5 = battery;
            batteryLevel = batteryInfo5 == null ? "" : String.valueOf(batteryInfo5 != null ? Integer.valueOf(batteryInfo5.getLevel()) : null) + "%";
            status = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tv_tip, simpleTip);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tv_time, timeToFull);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tv_temperature, temperature);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tv_level, batteryLevel);
        }
        if (remoteViews != null) {
            remoteViews.setTextViewText(R.id.tv_status, status);
        }
        if (remoteViews != null) {
            // The visibility of the settings entry follows DebugFlags on every update.
            remoteViews.setViewVisibility(R.id.settings_entry, DebugFlags.INSTANCE.isEnabled() ? 0 : 8);
        }

        // The config version selects one of five texts for tv_config, and any version outside 1 to
        // 4 falls to the default case.
        int version = app.core.shared.services.ConfigProvider.LOCATOR.getConfigProvider().getConfigVersion();
        switch (version) {
            case 1:
                if (remoteViews != null) {
                    remoteViews.setTextViewText(R.id.tv_config, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                } else {
                    break;
                }
            case 2:
                if (remoteViews != null) {
                    remoteViews.setTextViewText(R.id.tv_config, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                } else {
                    break;
                }
            case 3:
                if (remoteViews != null) {
                    remoteViews.setTextViewText(R.id.tv_config, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                } else {
                    break;
                }
            case 4:
                if (remoteViews != null) {
                    remoteViews.setTextViewText(R.id.tv_config, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                } else {
                    break;
                }
            default:
                if (remoteViews != null) {
                    remoteViews.setTextViewText(R.id.tv_config, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    break;
                } else {
                    break;
                }
        }
        if (remoteViews != null) {
            // The status click target depends on the mode and session state at the time of this
            // call, so it is rebuilt on every update.
            remoteViews.setOnClickPendingIntent(R.id.tv_status, buildClickIntent(context));
        }
        if (remoteViews != null) {
            remoteViews.setOnClickPendingIntent(R.id.app_entry, buildAppIntent(context));
        }
        if (remoteViews != null) {
            remoteViews.setOnClickPendingIntent(R.id.settings_entry, buildSettingsIntent(context));
        }
        // Only forced updates post anything. The builder gets the small icon plus two freshly
        // built layouts as normal and expanded content, and is then posted with id 0, so each post
        // replaces the previous notification rather than adding one.
        if (force) {
            ensureNotificationManager(context);
            ensureBuilder(context);
            NotificationCompat.Builder builder2 = builder;
            if (builder2 != null) {
                NotificationCompat.Builder smallIcon = builder2.setSmallIcon(R.drawable.ic_notification_small);
                if (smallIcon != null) {
                    // buildRemoteViews refreshes battery and mode first, so the posted views can
                    // reflect a newer snapshot than the remoteViews filled above.
                    NotificationCompat.Builder customView = smallIcon.setCustomContentView(buildRemoteViews(context));
                    if (customView != null) {
                        customView.setCustomBigContentView(buildRemoteViews(context));
                    }
                }
            }
            NotificationCompat.Builder builder3 = builder;
            if (builder3 != null) {
                NotificationCompat.Builder notificationBuilder = builder3;
                NotificationManager manager = notificationManager;
                // If the manager is still null nothing is posted; a failed lookup ends in an
                // exception before this point, not in a null here.
                if (manager != null) {
                    manager.notify(0, notificationBuilder.build());
                }
            }
        }
    }

    /**
     * Shared by both default targets of the charging branch in buildClickIntent.
     */
    public final void putDefaultExtras(Intent intent) {
        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public final PendingIntent buildSettingsIntent(Context context) {
        Intent intent = FeatureGate.LOCATOR.getFeatureGate().buildAxJumpIntent(app.context.AppInfo.getContext(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.setAction(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        intent.putExtra(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        // Request code 3 keeps this PendingIntent separate from the app entry one, which uses the
        // same kind of jump intent.
        return PendingIntent.getActivity(context, 3, intent, 134217728);
    }

    @Override
    public final void cleanup(Context context) {
        // Entry point through ContextCleaner: it fills a throwaway layout and forces a post. Any
        // exception, including the one from a failed notification service lookup, is printed and
        // swallowed, so the caller never sees a failure.
        try {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.notification_battery);
            updateViews(context, remoteViews, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
