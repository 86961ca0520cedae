/*
 * An init step whose init passes the Application straight to TaskRunner.run; unlike AppRuntime,
 * the call is not wrapped in SafeCall.
 */
package app.core.platform.features.tasks;

import android.app.Application;

import appinit.modules.base.startup.once.SingleRunInit;

import lib.tasks.runner.impl.TaskRunner;

public final class InitTask extends SingleRunInit {

    public static final InitTask instance = new InitTask();

    @Override
    public void init(final Application app) {
        TaskRunner.run(app);
    }
}
