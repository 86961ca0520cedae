/*
 * Adds order submission to the paged order source; the outcome comes back through one callback
 * that takes a Boolean and a String.
 */
package app.sdk.core.order;

import com.brilaria.lazyprofit.bean.VipOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface VipOrderSubmitter extends VipOrderSource {
    void submitOrder(VipOrder order, String goodsCode, String goodsName, String price, int quantity, String userId, Function2<? super Boolean, ? super String, Unit> callback);
}
