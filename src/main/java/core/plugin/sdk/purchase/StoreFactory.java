package core.plugin.sdk.purchase;

import app.core.sdk.parser.ProfitItemCollector;

import runtime.jvm.functions.Action;
import runtime.jvm.internal.Lambda;

public final class StoreFactory extends Lambda<ProfitItemCollector> implements Action<ProfitItemCollector> {

    public static final StoreFactory INSTANCE = new StoreFactory();

    public StoreFactory() {
        super(0);
    }

    @Override
    public final ProfitItemCollector invoke() {
        return new ProfitItemCollector();
    }
}
