/*
 * Stateless singleton Function1 that resolves the stringSlot39 resource through the Context passed
 * in. The text therefore follows that context's locale and configuration at call time.
 */
package trade.battery.matrices.batterysave.ui;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import trade.battery.matrices.batterysave.R;

public final class ResourceStringProviderB extends Lambda<String> implements Function1<Context, String> {
    public static final ResourceStringProviderB INSTANCE = new ResourceStringProviderB();

    @Override
    public final String invoke(Context context) {
        return context.getString(R.string.stringSlot39);
    }

    public ResourceStringProviderB() {
        super(1);
    }
}
