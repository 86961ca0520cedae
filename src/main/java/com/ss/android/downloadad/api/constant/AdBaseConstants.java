package com.ss.android.downloadad.api.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdBaseConstants {
    /** The funnel an ad download goes through (1 the default). */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FunnelType {
    }
}
