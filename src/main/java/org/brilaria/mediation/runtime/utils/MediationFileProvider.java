/*
 * Runs at app start as a content provider, before Application.onCreate, and sets up
 * ActivityTracker with the application.
 */
package org.brilaria.mediation.runtime.utils;

import android.app.Application;

import androidx.core.content.FileProvider;

import app.lifecycle.tracker.core.impl.ActivityTracker;

public class MediationFileProvider extends FileProvider {
    @Override
    public boolean onCreate() {
        ActivityTracker.INSTANCE.init((Application) getContext().getApplicationContext());
        return true;
    }
}
