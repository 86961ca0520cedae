/*
 * Menu action that opens the web screen. invoke casts its argument to Context, so a non-Context
 * argument throws ClassCastException. run then passes the StringProvider's name string to
 * WebActivity's launcher, with false as the third argument, and invoke returns Unit.
 */
package app.feature.cleanup.main;

import android.content.Context;

import trade.raptor.matrix.ui.WebActivity;

import app.core.shared.services.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CacheAction extends Lambda
        implements Function1 {
    public static final CacheAction INSTANCE = new CacheAction();

    @Override
    public Object invoke(Object obj) {
        run((Context) obj);
        return Unit.INSTANCE;
    }

    public final void run(Context context) {
        WebActivity.launcher.open(context,
                StringProvider.Locator.getInstance().getNameString(context), false);
    }

    public CacheAction() {
        super(1);
    }
}
