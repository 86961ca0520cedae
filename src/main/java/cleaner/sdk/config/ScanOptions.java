package cleaner.sdk.config;

/**
 * What the host application hands to SdkManager.init.
 */
public interface ScanOptions {
    String getAppId();

    ApiConfig getApiConfig();

    ScanConfig getScanConfig();
}
