/*
 * Menu action that starts AboutActivity. invoke casts its argument to Context, so a non-Context
 * argument throws ClassCastException. run passes it to AboutActivity.Companion.start, and invoke
 * returns Unit.
 */
package app.feature.cleanup.main;

import android.content.Context;

import defPackage.AboutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenAboutAction extends Lambda
        implements Function1 {
    public static final OpenAboutAction INSTANCE = new OpenAboutAction();

    @Override
    public Object invoke(Object obj) {
        run((Context) obj);
        return Unit.INSTANCE;
    }

    public final void run(Context context) {
        AboutActivity.Companion.start(context);
    }

    public OpenAboutAction() {
        super(1);
    }
}
