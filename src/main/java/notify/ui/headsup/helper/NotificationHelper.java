/*
 * Builds a platform notification through a fluent builder and posts it, optionally also showing it
 * as an in-app swipeable popup that closes itself. The nested Builder passes each setter on to a
 * Notification.Builder and keeps a few values (icon, title, text, priority, defaults, heads-up
 * views) for decisions made in build(). build() produces the Notification, adjusts its view fields
 * by API level and wraps it with the heads-up views in a NotificationHelper. postNotification
 * hands it to NotificationManager and, when autoClose is set, schedules showPopup on the main
 * thread, where a timer dismisses the popup after five seconds.
 */
package notify.ui.headsup.helper;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import app.ui.splash.progress.StringDecryptor;

import notifier.floating.core.popup.BasePopupView;
import notifier.floating.core.popup.SwipeNotificationPopup;

import org.dorralor.notificationhelper.notificationhelperlib.R;

public class NotificationHelper {

    private Context context;
    private NotificationManager notificationManager;
    /**
     * Copied from the builder's customLayout in build(); decides whether postNotification also
     * shows the popup.
     */
    private boolean autoClose = false;

    public NotificationHelper(Context context, Notification notification, RemoteViews views){
        this.context = context;
        this.notification = notification;
        this.views = views;
        // Resolves a system service by a name returned from StringDecryptor and casts it to
        // NotificationManager; postNotification calls notify on it with no null check.
        notificationManager = (NotificationManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
    }

    public static class Builder {

        private Context context;
        private final NotificationManager notificationManager;
        private NotificationHelper helper;
        private Notification.Builder builder;
        private int smallIcon;
        private RemoteViews customContentView, bigContentView;
        private Notification builtNotification;
        private CharSequence title, text;
        private boolean hasContentView = false, hasBigContentView = false;
        private boolean customLayout = false;
        private RemoteViews headsUpContent;
        /**
         * -1 means the caller never set the value; build() reads these markers on API 21 to 25 to
         * choose high priority and all defaults.
         */
        private int defaults = -1;
        private int priority = -1;

        public Builder(final Context context, @Nullable String channelID) {
            // Keeps the application context, so the builder and the helper it creates do not hold
            // on to the caller's context.
            this.context = context.getApplicationContext();
            notificationManager = (NotificationManager) this.context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            // From Android O a builder needs a channel, so one is created with high importance
            // when the manager lacks it, and the builder is bound to it; with a null manager or an
            // older API the constructor without a channel is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
                // A null or empty channelID falls back to a channel id and name that are both
                // obtained from StringDecryptor.
                if (TextUtils.isEmpty(channelID)) {
                    if(notificationManager.getNotificationChannel(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) == null)
                        createChannel(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), notificationManager.IMPORTANCE_HIGH);
                    builder = new Notification.Builder(this.context, StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    // A caller-supplied channel that does not exist yet is created with its id
                    // also used as its visible name.
                    if(notificationManager.getNotificationChannel(channelID) == null)
                        createChannel(channelID, channelID, notificationManager.IMPORTANCE_HIGH);
                    builder = new Notification.Builder(this.context, channelID);
                }
            } else {
                builder = new Notification.Builder(this.context);
            }
        }

        public Builder setSmallIcon(int icon) {
            this.smallIcon = icon;
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setTitle(final CharSequence title) {
            this.title = title;
            builder.setContentTitle(title);
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            builder.setOngoing(ongoing);
            return this;
        }

        public Builder setSubtext(CharSequence text) {
            // setSubText exists from API 24; older versions show the same text as content info
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                builder.setSubText(text);
            else
                builder.setContentInfo(text);
            return this;
        }

        public Builder setWhen(final long time) {
            // From API 24 showWhen is switched on explicitly, so the given time is displayed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                builder.setShowWhen(true);
            builder.setWhen(time);
            return this;
        }

        public Builder setOnlyAlertOnce(boolean onlyAlertOnce) {
            builder.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        public Builder setGroup(String groupKey) {
            if (Build.VERSION.SDK_INT >= 20) {
                builder.setGroup(groupKey);
            }
            return this;
        }

        public Builder setProgress(int progress, int max, boolean indeterminate) {
            if (Build.VERSION.SDK_INT >= 14) {
                builder.setProgress(progress, max, indeterminate);
            }
            return this;
        }

        @Deprecated
        public Builder setPriority(final int priority) {
            this.priority = priority;
            builder.setPriority(priority);
            return this;
        }

        public Builder setDefaults(final int defaults) {
            this.defaults = defaults;
            builder.setDefaults(defaults);
            return this;
        }

        /**
         * On O or later, once a notification has been built with a channel, the sound goes onto
         * the channel object; otherwise it goes to the builder. Before build() getChannelId
         * returns an empty string, so calls made at that point take the builder path.
         */
        public Builder setSound(final Uri sound) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                builder.setSound(sound);
            }
            return this;
        }

        /**
         * Routed the same way as setSound: the channel's vibration pattern after build() on O or
         * later, the builder's vibration otherwise.
         */
        public Builder setVibrate(final long[] pattern) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !TextUtils.isEmpty(getChannelId())) {
                NotificationChannel channel = notificationManager.getNotificationChannel(getChannelId());
                if (channel != null) channel.setVibrationPattern(pattern);
            } else {
                builder.setVibrate(pattern);
            }
            return this;
        }

        public Builder setDeleteIntent(final PendingIntent intent) {
            builder.setDeleteIntent(intent);
            return this;
        }

        public Builder setContentIntent(final PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        public Builder setHeadsUpContent(RemoteViews content) {
            // Stored for build() and the popup on every version; from O it also goes to the
            // builder, and build() writes it straight onto the notification from API 21.
            headsUpContent = content;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                builder.setCustomHeadsUpContentView(content);
            return this;
        }

        public Builder setText(final CharSequence text) {
            this.text = text;
            builder.setContentText(text);
            return this;
        }

        /**
         * Reads the id from the built notification, so the result is empty before build() or below
         * O.
         */
        public String getChannelId() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && builtNotification != null) {
                return builtNotification.getChannelId();
            }
            return "";
        }

        /**
         * Null until build() has run.
         */
        public Notification getNotification() {
            return builtNotification;
        }

        public NotificationHelper build() {
            // On API 21 to 25 there is no channel, so urgency comes from priority and defaults;
            // values left unset become PRIORITY_HIGH and DEFAULT_ALL (-1).
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                if (priority == -1) {
                    builder.setPriority(Notification.PRIORITY_HIGH);
                }
                if (defaults == -1) {
                    builder.setDefaults(-1);
                }
            }
            builtNotification = builder.build();

            // From API 21 the heads-up view is assigned directly to the notification's field;
            // older versions have no such field, so a layout is generated only when customLayout
            // is set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builtNotification.headsUpContentView = headsUpContent;
            } else {
                if(customLayout)
                    createCustomView();
            }

            // Custom views are assigned after builder.build(), so they replace the views the
            // builder produced.
            if (hasContentView)
                builtNotification.contentView = customContentView;
            if (hasBigContentView && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                builtNotification.bigContentView = bigContentView;

            // The helper receives the heads-up views, which its popup later renders together with
            // the notification.
            helper = new NotificationHelper(context, builtNotification, headsUpContent);
            helper.autoClose = customLayout;
            return helper;
        }

        @TargetApi(Build.VERSION_CODES.O)
        private void createChannel(String channelId, String channelName, int channelImportance) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, channelImportance);
            notificationManager.createNotificationChannel(channel);
        }

        // Builds a default heads-up layout from the icon, title and text when none was set.
        private void createCustomView() {
            // No layout is generated when the caller already supplied heads-up views or when no
            // small icon was set, since 0 is the value before setSmallIcon is called.
            if(headsUpContent != null || smallIcon == 0) return;
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.crashDialogLayout);
            views.setImageViewResource(R.id.dialogTitle, smallIcon);
            views.setTextViewText(R.id.resultText, title);
            views.setTextViewText(R.id.dialogButton, text);
            // The generated views are stored through the same setter as caller-supplied ones, so
            // the O builder path and the popup both see them.
            setHeadsUpContent(views);
        }
    }

    /**
     * At most one popup at a time; null when none is on screen.
     */
    private SwipeNotificationPopup popup;
    private Notification notification;
    private RemoteViews views;

    /**
     * Bound to the main looper, so the popup and its timeout run on the UI thread whatever thread
     * posts the notification.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    // Dismisses the popup once its display time has run out.
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // The popup may already be gone after a swipe, which clears this field, so the task
            // checks for null first.
            if(popup != null)
                popup.dismissAnimated();
        }
    };

    private void showPopup() {
        // An existing popup is replaced; its listener is removed first so that dismissing it does
        // not run the dismissal callback, which would clear the field and cancel the timeout.
        if(popup != null) {
            popup.setOnDismissListener(null);
            popup.dismiss();
            popup = null;
        }

        popup = new SwipeNotificationPopup(context, views, notification);
        popup.setOnDismissListener(new BasePopupView.PopupDismissListener() {
            @Override
            public void onDismissed() {
                // Runs after any dismissal, by swipe or by timeout: the view leaves the window,
                // the field is cleared and any pending timeout is dropped.
                popup.removeFromWindow();
                popup = null;
                handler.removeCallbacks(timeoutTask);
            }
        });
        popup.setStateDraggingListener(new SwipeNotificationPopup.DragStateListener() {
            @Override
            public void onDragStarted() {
                // Dragging restarts the countdown: the pending timeout is cancelled and posted
                // again for another 5000 ms.
                handler.removeCallbacks(timeoutTask);
                handler.postDelayed(timeoutTask, 5000);
            }
        });
        popup.show();
        // Starts the 5000 ms countdown after which timeoutTask dismisses the popup with animation.
        handler.postDelayed(timeoutTask, 5000);
    }

    /**
     * Posts the notification and, if auto close is enabled, shows the popup.
     * @param id notification id
     */
    public void postNotification(final int id) {
        // The system notification is posted first, on the caller's thread; the popup follows later
        // through the main-thread handler.
        notificationManager.notify(id, notification);

        if(autoClose)
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showPopup();
                }
            });
    }
}
