/*
 * Starts the push SDK with the Application, passing PushIdentity as the class that supplies
 * identity strings.
 */
package app.launch.startup.tasks.push;

import android.app.Application;

import appinit.modules.base.startup.once.SingleRunInit;

import sdk.push.core.AppStarter;

public final class PushInitializer extends SingleRunInit{
    public static final PushInitializer instance = new PushInitializer();

    @Override
    public void init(Application application){
        AppStarter.start(application, PushIdentity.class);
    }
}
