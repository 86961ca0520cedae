/*
 * Menu action that opens WebActivity with the title text from the StringProvider2 locator for the
 * given Context, with false as the third launcher argument. MenuActivity runs it from the third
 * row, which HintLabel labels.
 */
package defPackage;

import android.content.Context;

import app.core.shared.services.StringProvider2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.raptor.matrix.ui.WebActivity;

public final class ShareAction extends Lambda implements Function1 {
    public static final ShareAction INSTANCE = new ShareAction();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object context) {
        perform((Context) context);
        return Unit.INSTANCE;
    }

    public ShareAction() {
        super(1);
    }

    public final void perform(Context context) {
        // The text is looked up again on every tap, not kept in this singleton.
        WebActivity.launcher.open(context, StringProvider2.locator.get().getTitleText(context), false);
    }
}
