/*
 * Opens the web screen with a value string. invoke casts its argument to Context and calls run.
 * run takes getValueString from the StringProvider returned by Locator.getInstance and passes it
 * to WebActivity's launcher with false as the third argument. CleanupFragment attaches it to the
 * first menu row.
 */
package app.feature.cleanup.main;

import android.content.Context;

import trade.raptor.matrix.ui.WebActivity;

import app.core.shared.services.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlAction extends Lambda
        implements Function1 {
    public static final OpenUrlAction INSTANCE = new OpenUrlAction();

    @Override
    public Object invoke(Object obj) {
        run((Context) obj);
        return Unit.INSTANCE;
    }

    public final void run(Context context) {
        WebActivity.launcher.open(context,
                StringProvider.Locator.getInstance().getValueString(context), false);
    }

    public OpenUrlAction() {
        super(1);
    }
}
