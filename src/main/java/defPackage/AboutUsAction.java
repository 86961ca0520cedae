/*
 * Menu row action that, given a Context, asks the feature gate from the shared locator to open the
 * about-us screen. MenuActivity runs it when its last row is tapped.
 */
package defPackage;

import android.content.Context;

import app.core.shared.services.FeatureGate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AboutUsAction extends Lambda implements Function1 {
    public static final AboutUsAction INSTANCE = new AboutUsAction();

    /**
     * Kotlin calls this untyped entry point; it casts to Context, so any other argument throws
     * ClassCastException, and it returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object context) {
        perform((Context) context);
        return Unit.INSTANCE;
    }

    public AboutUsAction() {
        super(1);
    }

    public final void perform(Context context) {
        FeatureGate.LOCATOR.getFeatureGate().startAboutUsActivity(context);
    }
}
