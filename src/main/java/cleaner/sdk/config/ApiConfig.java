package cleaner.sdk.config;

/**
 * Where the scan engine's rule server lives (the host application supplies it).
 */
public interface ApiConfig {
    String getHost();

    String getPath();

    String getScheme();

    String getToken();
}
