package app.ads.core.listener;

public interface AdLoader<C extends AdEventInfo, T extends AdPresenter<?, C>> {
    void loadAd(C info, AdLoadCallback<T> callback);
}
