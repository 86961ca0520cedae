package sdk.push.core;

/**
 * What the app tells the push client about itself: its channel, label and id. The app's start hands
 * its subclass to {@link AppStarter#start}.
 */
public abstract class AppInfoBase {

    public abstract String getChannelCode();

    public abstract String getAppLabel();

    public abstract String getAppId();
}
