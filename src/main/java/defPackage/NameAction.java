/*
 * Menu action that opens WebActivity with the name string that the StringProvider locator returns
 * for the given Context, passing false as the launcher's third argument. MenuActivity runs it when
 * the second row is tapped.
 */
package defPackage;

import android.content.Context;

import app.core.shared.services.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.raptor.matrix.ui.WebActivity;

public final class NameAction extends Lambda implements Function1 {
    public static final NameAction INSTANCE = new NameAction();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object context) {
        perform((Context) context);
        return Unit.INSTANCE;
    }

    public NameAction() {
        super(1);
    }

    public final void perform(Context context) {
        // The string is resolved on each tap from the locator's current instance.
        WebActivity.launcher.open(context, StringProvider.Locator.getInstance().getNameString(context), false);
    }
}
