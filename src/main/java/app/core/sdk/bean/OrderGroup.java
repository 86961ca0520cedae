package app.core.sdk.bean;

import cysatix.talroto.uebuebhtuebs.bean.GoodsProfitParcel;

import java.util.List;

/**
 * One tagged group of goods from the goods list answer: its amount, priority, status and goods.
 */
public final class OrderGroup {
    private final String amount;
    private final String priority;
    private final int status;
    private final List<GoodsProfitParcel> entries;

    public OrderGroup(String amount, String priority, int status, List<GoodsProfitParcel> entries) {
        this.amount = amount;
        this.priority = priority;
        this.status = status;
        this.entries = entries;
    }

    public final int getLevel() {
        return this.status;
    }

    public final String getLabel() {
        return this.amount;
    }

    public final String getVendor() {
        return this.priority;
    }

    public final List<GoodsProfitParcel> getEntries() {
        return this.entries;
    }
}
