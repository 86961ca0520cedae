// Stand-in for the Kuaishou commercial logger's business types (the calls that the tree makes); the
// logger and its log server are not rebuilt.
package com.kwai.adclient.kscommerciallogger.model;

public enum BusinessType {
    TACHIKOMA,
    AD_INTERSTITIAL,
    AD_NATIVE
}
