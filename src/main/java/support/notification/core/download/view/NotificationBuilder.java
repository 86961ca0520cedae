package support.notification.core.download.view;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/** The notification of one download, as a ManagerFactory makes it. */
public class NotificationBuilder extends NotificationCompat.Builder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }
}
