package defPackage;

import android.content.Context;

import app.core.shared.services.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NameAction extends Lambda implements Function1 {
    public static final NameAction INSTANCE = new NameAction();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        perform((Context) p1);
        return Unit.INSTANCE;
    }

    public NameAction() {
        super(1);
    }

    public final void perform(Context context) {
        WebViewActivity2.Launcher.openUrl$default(WebViewActivity2.LAUNCHER, context, StringProvider.locator.getInstance().getNameString(context), false, 4, null);
    }
}
