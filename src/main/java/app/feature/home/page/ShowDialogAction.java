/*
 * A no-argument action that shows a notification for the fragment's activity, through the Notifier
 * service's defaults helper, each time it is invoked, and then returns Unit.
 */
package app.feature.home.page;

import app.core.shared.services.Notifier;
import app.ui.splash.progress.StringDecryptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowDialogAction extends Lambda implements Function0 {
    public final BatteryFragment this$0;

    public ShowDialogAction(BatteryFragment batteryFragment) {
        super(0);
        this$0 = batteryFragment;
    }

    @Override
    public Object invoke() {
        showDialog();
        return Unit.INSTANCE;
    }

    public final void showDialog() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke this only while it is attached. Both text arguments come from StringDecryptor.
        Notifier.Defaults.showNotificationWithDefaults(Notifier.locator.get(), this$0.requireActivity(), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 0, 8, (Object) null);
    }
}
