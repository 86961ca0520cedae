package app.feature.cleanup.main;

import android.content.Context;

import defPackage.WebViewActivity2;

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
        WebViewActivity2.Launcher.openUrl(WebViewActivity2.LAUNCHER, context,
                StringProvider.locator.getInstance().getNameString(context), false, 4, null);
    }

    public CacheAction() {
        super(1);
    }
}
