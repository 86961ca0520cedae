/*
 * Supplies one shared zero-argument function whose every invoke returns a new, empty, mutable
 * ArrayList of VipOrder, which serves as the initializer for the activity's lazily created order
 * list.
 */
package com.brilaria.lazyprofit.activity;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class RefundH5Activity$1 extends Lambda<List<VipOrder>> implements Function0<List<VipOrder>> {
    public static final RefundH5Activity$1 INSTANCE = new RefundH5Activity$1();

    public RefundH5Activity$1() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final List<VipOrder> invoke() {
        return new ArrayList<>();
    }
}
