/*
 * Service contract for attribution-driven behaviour: callers register listeners, initialize,
 * display and query, always passing an AttributionType alongside a Context. It also resolves a
 * parameter setter per Context, and Holder returns the AdStatusManager instance as the
 * implementation.
 */
package app.ui.splash.progress;

import android.content.Context;

import appinit.lifecycle.api.AttributionType;
import app.core.shared.services.ParamSetterProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface StatusApi extends ParamSetterProvider {
    public static final Holder HOLDER = Holder.INSTANCE;

    void addListener(Function1<? super AttributionType, Unit> function1);

    void display(Context context, AttributionType attributionTypeVar);

    void init(Context context, AttributionType attributionTypeVar);

    void query(Context context, Function1<? super AttributionType, Unit> function1);

    @Override
    AttributionType getParamSetter(Context context);

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        /**
         * Always returns the same AdStatusManager.INSTANCE, so every caller shares one provider.
         */
        public final StatusApi getProvider() {
            return AdStatusManager.INSTANCE;
        }
    }
}
