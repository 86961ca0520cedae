/*
 * Stateless singleton Function1 that resolves the stringSlot20 resource through the Context passed
 * in. The text therefore follows that context's locale and configuration at call time.
 */
package trade.battery.matrices.batterysave.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.battery.matrices.batterysave.R;

public final class ResourceStringProviderC extends Lambda<String> implements Function1<Context, String> {
    public static final ResourceStringProviderC INSTANCE = new ResourceStringProviderC();

    @Override
    public final String invoke(Context context) {
        return context.getString(R.string.stringSlot20);
    }

    public ResourceStringProviderC() {
        super(1);
    }
}
