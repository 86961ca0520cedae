/*
 * A zero-argument function that returns the Application from AppInfo. AppContext's lazy holder
 * runs it and keeps the result after the first successful read.
 */
package app.core.common.util;

import android.app.Application;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;


public final class ApplicationFactory extends Lambda<Application> implements Function0<Application> {
    public static final ApplicationFactory INSTANCE = new ApplicationFactory();

    public ApplicationFactory() {
        super(0);
    }

    @Override
    public final Application invoke() {
        return app.context.AppInfo.getApplication();
    }
}
