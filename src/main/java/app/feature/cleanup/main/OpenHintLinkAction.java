/*
 * Opens the web screen with the hint text. invoke casts its argument to Context and calls run. run
 * takes getHintText from the StringProvider2 obtained through its locator and passes it to
 * WebActivity's launcher with false as the third argument. CleanupFragment attaches it to the
 * menu_log row.
 */
package app.feature.cleanup.main;

import android.content.Context;

import trade.raptor.matrix.ui.WebActivity;

import app.core.shared.services.StringProvider2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenHintLinkAction extends Lambda
        implements Function1 {
    public static final OpenHintLinkAction INSTANCE = new OpenHintLinkAction();

    @Override
    public Object invoke(Object obj) {
        run((Context) obj);
        return Unit.INSTANCE;
    }

    public final void run(Context context) {
        WebActivity.launcher.open(context,
                StringProvider2.locator.get().getHintText(context), false);
    }

    public OpenHintLinkAction() {
        super(1);
    }
}
