/*
 * A zero-argument Kotlin function that creates a ProfitItemCollector, used as the factory for the
 * lazy url source in Endpoints.
 */
package client.sdk.core.config;

import app.core.sdk.parser.ProfitItemCollector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfitItemCollectorSupplier extends Lambda<ProfitItemCollector> implements Function0<ProfitItemCollector> {
    public static final ProfitItemCollectorSupplier INSTANCE = new ProfitItemCollectorSupplier();

    public ProfitItemCollectorSupplier() {
        super(0);
    }

    @Override
    public final ProfitItemCollector invoke() {
        // Builds a new instance on each call; the lazy wrapper in Endpoints makes it run only
        // once.
        return new ProfitItemCollector();
    }
}
