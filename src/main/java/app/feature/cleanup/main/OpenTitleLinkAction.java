package app.feature.cleanup.main;

import android.content.Context;

import defPackage.WebViewActivity2;

import app.core.shared.services.StringProvider2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OpenTitleLinkAction extends Lambda
        implements Function1 {
    public static final OpenTitleLinkAction INSTANCE = new OpenTitleLinkAction();

    @Override
    public Object invoke(Object obj) {
        run((Context) obj);
        return Unit.INSTANCE;
    }

    public final void run(Context context) {
        WebViewActivity2.Launcher.openUrl(WebViewActivity2.LAUNCHER, context,
                StringProvider2.locator.getInstance().getTitleText(context), false, 4, null);
    }

    public OpenTitleLinkAction() {
        super(1);
    }
}
