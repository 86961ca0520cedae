/*
 * Contract for loading a presenter from event info and passing it to the given callback.
 */
package app.ads.core.listener;

import ads.listener.AdEventInfo;
import ads.listener.AdLoadCallback;
import ads.listener.AdPresenter;

public interface AdLoader<C extends AdEventInfo, T extends AdPresenter<?, C>> {
    void load(C info, AdLoadCallback<T> callback);
}
