package cn.jiguang.api;

/**
 * The SDKs that run on the push core and name themselves to it.
 */
public enum SdkType {
    JVERIFICATION
}
