package ads.listener;

public interface AdListener {
    void onAdImpression();

    void onAdError(KeyValuePair error);

    void onAdDismissed();

    void onAdClicked();
}
