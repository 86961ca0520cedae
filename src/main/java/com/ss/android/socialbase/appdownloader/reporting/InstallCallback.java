package com.ss.android.socialbase.appdownloader.reporting;

/** A dialog provider that may stop the install on a package conflict. */
public interface InstallCallback {
    boolean isInterceptEnabled();
}
