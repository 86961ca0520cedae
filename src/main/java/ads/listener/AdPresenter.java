package ads.listener;

import app.event.data.AdEventData;

/**
 * A loaded ad of one network, ready to be shown for the request it was loaded for; its listener hears
 * what happens to it on screen.
 */
public abstract class AdPresenter<L extends AdListener, C extends AdEventInfo> {
    public final C info;
    public L listener;
    public boolean shown;
    public boolean clicked;

    public AdPresenter(C info) {
        this.info = info;
    }

    public final C getInfo() {
        return info;
    }

    public final L getListener() {
        return listener;
    }

    public final void setListener(L listener) {
        this.listener = listener;
    }

    public String describe() {
        return getClass().getSimpleName() + "[" + info.getName() + ", " + info.getMediation() + "]";
    }

    public abstract String getCreativeId();

    public abstract Double getRevenue();

    public abstract int getAdFormat();

    public abstract String getAdnSlotName();

    public abstract boolean isReady();

    /** Lets go of the network's ad. */
    public abstract void load();

    public final void markShown() {
        shown = true;
    }

    public final void handleClick() {
        clicked = true;
    }

    /** Reports that the ad is about to be shown. */
    public final void reportLoad() {
        send(AdEventData.EMPTY.createDefault());
    }

    public final void reportError(KeyValuePair error) {
        send(AdEventData.EMPTY.build(String.valueOf(error.getKey().getCode()), String.valueOf(error.getValue())));
    }

    public final void sendResult(KeyValuePair result) {
        reportError(result);
    }

    private void send(AdEventData event) {
        event.setRequestId(info.getName());
        event.setAdSource(info.getMediation());
        event.setSlotId(getAdnSlotName());
        event.setPrice(getRevenue());
        event.setAdType(getCreativeId());
        event.send();
    }
}
