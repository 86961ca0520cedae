/*
 * Holds SDK settings as public fields: four strings taken from StringDecryptor, six boolean flags
 * defaulting to false, a timeout of 3 and a retry count of 1. The constructor is private, so
 * instances come only from code in this class, such as the nested Builder. Each Builder setter
 * forwards to a static setter that assigns the field and returns the value back. build returns the
 * Builder's own instance rather than a copy, so later Builder calls still change a config that was
 * already built. copy and clone both return a shallow field-by-field copy through Object.clone.
 */
package com.cmic.gen.sdk.config;

import app.ui.splash.progress.StringDecryptor;

public class SdkConfig implements Cloneable {
    /**
     * Field initializers run per instance, so each new config calls decrypt again for these four
     * defaults.
     */
    public String token = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public String accountId = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public String secret = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public String endpoint = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
    public boolean debugEnabled = false;
    public boolean cacheEnabled = false;
    public boolean retryEnabled = false;
    public boolean logEnabled = false;
    public boolean secureEnabled = false;
    public boolean httpsEnabled = false;
    /**
     * There is no range check: setTimeoutMillis stores any int, including zero or negative values.
     */
    public int timeoutMillis = 3;
    public int retryCount = 1;

    /**
     * Private, so only code inside this class, including Builder, can create instances.
     */
    private SdkConfig() {
    }

    public String getToken() {
        return this.token;
    }

    public String getAccountId() {
        return this.accountId;
    }

    public String getSecret() {
        return this.secret;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, which calls Object.clone; implementing Cloneable keeps that call from
        // throwing CloneNotSupportedException.
        return this.copy();
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public boolean isDebugEnabled() {
        return this.debugEnabled;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean isRetryEnabled() {
        return this.retryEnabled;
    }

    public boolean isLogEnabled() {
        return this.logEnabled;
    }

    public boolean isSecureEnabled() {
        return this.secureEnabled;
    }

    public boolean isHttpsEnabled() {
        return this.httpsEnabled;
    }

    public int getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public SdkConfig copy() throws CloneNotSupportedException {
        // Shallow copy: primitives are duplicated, and String fields share their references, which
        // does no harm because strings are immutable.
        return (SdkConfig)super.clone();
    }

    // 建造者类，是静态类，用于构建SdkConfig对象
    public static class Builder {
        /**
         * Each Builder creates one config eagerly, and every setter mutates this same object.
         */
        public final SdkConfig config = new SdkConfig();

        public Builder() {
        }

        public Builder setTimeoutMillis(int timeoutMillis) {
            // Example: new Builder().setTimeoutMillis(5).setRetryCount(2).build() yields a config
            // with timeoutMillis 5, retryCount 2, and every other field at its default.
            SdkConfig.setTimeoutMillis(this.config, timeoutMillis);
            return this;
        }

        public Builder setToken(String token) {
            SdkConfig.setToken(this.config, token);
            return this;
        }

        public Builder setDebugEnabled(boolean debugEnabled) {
            SdkConfig.setDebugEnabled(this.config, debugEnabled);
            return this;
        }

        public SdkConfig build() {
            // Returns the same instance on every call, so two build calls share one object; use
            // copy to get an independent snapshot.
            return this.config;
        }

        public Builder setRetryCount(int retryCount) {
            SdkConfig.setRetryCount(this.config, retryCount);
            return this;
        }

        public Builder setAccountId(String accountId) {
            SdkConfig.setAccountId(this.config, accountId);
            return this;
        }

        public Builder setCacheEnabled(boolean cacheEnabled) {
            SdkConfig.setCacheEnabled(this.config, cacheEnabled);
            return this;
        }

        public Builder setSecret(String secret) {
            SdkConfig.setSecret(this.config, secret);
            return this;
        }

        public Builder setRetryEnabled(boolean retryEnabled) {
            SdkConfig.setRetryEnabled(this.config, retryEnabled);
            return this;
        }

        public Builder setEndpoint(String endpoint) {
            SdkConfig.setEndpoint(this.config, endpoint);
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            SdkConfig.setLogEnabled(this.config, logEnabled);
            return this;
        }

        public Builder setSecureEnabled(boolean secureEnabled) {
            SdkConfig.setSecureEnabled(this.config, secureEnabled);
            return this;
        }

        public Builder setHttpsEnabled(boolean httpsEnabled) {
            SdkConfig.setHttpsEnabled(this.config, httpsEnabled);
            return this;
        }
    }

    /**
     * The static setters are public, so any caller can change the fields of a built config. Each
     * one returns the value it stored, not the previous value.
     */
    public static int setTimeoutMillis(SdkConfig config, int timeoutMillis) {
        config.timeoutMillis = timeoutMillis;
        return timeoutMillis;
    }

    public static String setToken(SdkConfig config, String token) {
        // Null is stored as given, and getToken then returns null instead of the default.
        config.token = token;
        return token;
    }

    public static boolean setDebugEnabled(SdkConfig config, boolean debugEnabled) {
        config.debugEnabled = debugEnabled;
        return debugEnabled;
    }

    public static int setRetryCount(SdkConfig config, int retryCount) {
        // Zero or negative retry counts are stored unchanged.
        config.retryCount = retryCount;
        return retryCount;
    }

    public static String setAccountId(SdkConfig config, String accountId) {
        config.accountId = accountId;
        return accountId;
    }

    public static boolean setCacheEnabled(SdkConfig config, boolean cacheEnabled) {
        config.cacheEnabled = cacheEnabled;
        return cacheEnabled;
    }

    public static String setSecret(SdkConfig config, String secret) {
        config.secret = secret;
        return secret;
    }

    public static boolean setRetryEnabled(SdkConfig config, boolean retryEnabled) {
        config.retryEnabled = retryEnabled;
        return retryEnabled;
    }

    public static String setEndpoint(SdkConfig config, String endpoint) {
        // Null or empty endpoints are stored as given, replacing the default.
        config.endpoint = endpoint;
        return endpoint;
    }

    public static boolean setLogEnabled(SdkConfig config, boolean logEnabled) {
        config.logEnabled = logEnabled;
        return logEnabled;
    }

    public static boolean setSecureEnabled(SdkConfig config, boolean secureEnabled) {
        config.secureEnabled = secureEnabled;
        return secureEnabled;
    }

    public static boolean setHttpsEnabled(SdkConfig config, boolean httpsEnabled) {
        // Like the other flag setters, this one overwrites the field on every call, even when the
        // value is unchanged.
        config.httpsEnabled = httpsEnabled;
        return httpsEnabled;
    }
}
