/*
 * Lazy initializer that PurchaseBridge uses for its goodsStore. Each invoke creates a new
 * ProfitItemCollector, and the Lazy wrapper calls it once per bridge.
 */
package core.plugin.sdk.purchase;

import app.core.sdk.parser.ProfitItemCollector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreFactory extends Lambda<ProfitItemCollector> implements Function0<ProfitItemCollector> {

    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(0);
    }

    @Override
    public final ProfitItemCollector invoke() {
        return new ProfitItemCollector();
    }
}
