package app.analytics.store;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.context.AppInfo;

/**
 * The distribution channel of the installed app.
 */
public final class ChannelReader {

    /** @return the channel id of the platform, or "" when it has none */
    public static String getChannel(Context context) {
        String channel = AppInfo.getChannelId();
        return channel == null ? "" : channel;
    }

    /** @return the further channels the app was published under; the platform knows none */
    public static List<String> getExtraChannels(Context context) {
        return new ArrayList<>();
    }
}
